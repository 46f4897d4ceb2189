/*
 * Shows the image at the file path passed in KEY_IMAGE_PATH in a square crop frame, lets the user
 * turn it in quarter turns, and crops it when done is chosen. The crop is asynchronous:
 * getCroppedImageAsync in onOptionsItemSelected starts it, and onCropImageComplete receives the
 * bitmap and hands it on through the static MainActivity.pixelBitmap. A load failure reported to
 * onSetImageUriComplete shows a dialog that closes the screen. setupRotateToolbar must run before
 * setupCropView, which attaches listeners to the rotate buttons found in the toolbar.
 */
package app.getright.blendmephotoeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.getright.blendmephotoeditor.app.mylib.util.ToastUtils;
import app.getright.blendmephotoeditor.collagebland.CropItem;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Initial crop screen, crop selected image according to given aspect ratio and position.
 */

public class InitialCropActivity extends AppCompatActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    /* crop image view to display selected image */
    CropImageView cropImageView;

    String mode;
    public static ArrayList<CropItem> cropItems = new ArrayList<>();
    Toolbar toolbar;
    ImageView leftRotateButton, rightRotateButton;

    public static int selectedIndex = 0;
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bland_activity_initial_crop);

        setupRotateToolbar();

        setupCropView();

    }

    /**
     * Sets custom toolbar and views on toolbar.
     */
    private void setupRotateToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbarRotate);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn_selector);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        leftRotateButton = (ImageView) toolbar.findViewById(R.id.leftRotate);
        rightRotateButton = (ImageView) toolbar.findViewById(R.id.rightRotate);

    }

    /**
     * Sets up the crop view and loads the image passed in the intent.
     */
    private void setupCropView() {

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        // Both listeners are registered before the image is loaded, so the load and crop callbacks
        // reach this activity.
        cropImageView.setOnSetImageUriCompleteListener(this);

        cropImageView.setOnCropImageCompleteListener(this);

        // Requests a 1:1 (square) crop frame.
        cropImageView.setAspectRatio(1, 1);

        // Guidelines are drawn only while the frame is being touched.
        cropImageView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);

        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);

        // Callers must supply this extra; the value is opened below as a local file.
        imagePath = getIntent().getExtras().getString(CrazySnapExtras.KEY_IMAGE_PATH);

        mode = getIntent().getExtras().getString(CrazySnapExtras.KEY_MODE);

        // Loading is asynchronous; success or failure arrives in onSetImageUriComplete.
        cropImageView.setImageUriAsync(Uri.fromFile(new File(imagePath)));

        leftRotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -90 here and 90 on the other button turn the image a quarter turn in opposite
                // directions.
                cropImageView.rotateImage(-90);

            }

        });

        rightRotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.rotateImage(90);

            }


        });

    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

        // Only a failed load gets a response; on success the view already shows the image.
        if (error != null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(getResources().getString(R.string.sdcard_error));
            dialog.setPositiveButton("Ok", new ErrorDialogListener());
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    class ErrorDialogListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closing through this dialog sets no result, so a caller such as BlendActivity gets
            // RESULT_CANCELED and ignores it.
            finish();
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

        // A failed crop is told and the screen stays open. The bitmap is handed over through the
        // static MainActivity.pixelBitmap. Opened for a result (by BlendActivity), it returns
        // RESULT_OK; otherwise (the Pixel path) it starts a new BlendActivity.
        if (result.getError() == null) {
            MainActivity.pixelBitmap = result.getBitmap();
            if (getCallingActivity() != null) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            Intent intent = new Intent(getApplicationContext(), BlendActivity.class);
            intent.putExtra(CrazySnapExtras.KEY_MODE, "1");
            startActivity(intent);
            this.finish();
        } else {
            ToastUtils.show(this, "Image could not be cropped");
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without setting a result.
        this.finish();
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_done:
                // Only starts the crop; the bitmap or error arrives later in onCropImageComplete.
                cropImageView.getCroppedImageAsync();
                return true;

            case android.R.id.home:
                // Home behaves like the back key.
                onBackPressed();
                return true;
        }
        return false;
    }
}
