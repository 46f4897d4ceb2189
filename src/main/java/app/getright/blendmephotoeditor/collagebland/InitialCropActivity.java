/*
 * Shows the image named by EXTRA_IMAGE_PATH in a cropper with a square frame, lets the user rotate
 * it in 90-degree steps, and crops it asynchronously when the done menu item is tapped. The result
 * arrives in onCropImageComplete, which stores the bitmap in MainActivity.pixelBitmap and opens
 * BlendActivity. A failed load shows a dialog that closes the screen; a failed crop shows a toast
 * and the screen stays open.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import app.getright.blendmephotoeditor.BlendActivity;
import app.getright.blendmephotoeditor.InterstitialAdHolderC;
import app.getright.blendmephotoeditor.InterstitialAdHolderD;
import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.app.mylib.util.ToastUtils;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class InitialCropActivity extends android.support.v7.app.AppCompatActivity implements  CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener
{

    public static ArrayList<CropItem>pickedImages=new ArrayList<>();

    public static int pickedCount=0;

    String imagePath;

    ImageView leftRotateView,rightRotateView;

    Toolbar mToolbar;

    CropImageView cropView;

    String sourceTag;

    /**
     * setupToolbar must run first: it finds the rotate buttons inside the toolbar, and
     * setupCropView attaches listeners to them. Holder D's load is called here; holder C's ad,
     * whose load the picker screen called, is shown if ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bland_activity_initial_crop);
        InterstitialAdHolderD.getInstance();
        InterstitialAdHolderD.load(this);
        InterstitialAdHolderC.getInstance();
        com.google.android.gms.ads.InterstitialAd interstitialAd = InterstitialAdHolderC.getInterstitialAd();
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        setupToolbar();
        setupCropView();
    }

    private void setupCropView()
    {
        cropView=(CropImageView)findViewById(R.id.cropImageView);
        cropView.setOnSetImageUriCompleteListener(this);
        cropView.setOnCropImageCompleteListener(this);
        // A 1:1 ratio keeps the crop frame square whatever the image's shape.
        cropView.setAspectRatio(1, 1);
        cropView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        cropView.setCropShape(CropImageView.CropShape.RECTANGLE);
        // The extras must be present: a missing bundle or path throws before the image loads.
        imagePath=getIntent().getExtras().getString(IntentExtras.EXTRA_IMAGE_PATH);
        sourceTag=getIntent().getExtras().getString(IntentExtras.EXTRA_SOURCE_TAG);
        // Loading runs in the background; its outcome arrives in onSetImageUriComplete.
        cropView.setImageUriAsync(Uri.fromFile(new File(imagePath)));
        leftRotateView.setOnClickListener(new RotateLeftListener());
        rightRotateView.setOnClickListener(new RotateRightListener());
    }

    private void setupToolbar()
    {
        mToolbar = (Toolbar) findViewById(R.id.toolbarRotate);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn_selector);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        leftRotateView=(ImageView)mToolbar.findViewById(R.id.leftRotate);
        rightRotateView=(ImageView)mToolbar.findViewById(R.id.rightRotate);
    }

    class RotateLeftListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            cropView.rotateImage(-90);
        }
    }

    class RotateRightListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            cropView.rotateImage(90);
        }
    }

    class ErrorDialogListener implements DialogInterface.OnClickListener
    {

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result=false;
        switch (item.getItemId())
        {
            case R.id.menu_done:
                // Returns at once; the cropped bitmap arrives in onCropImageComplete.
                cropView.getCroppedImageAsync();
                result=true;
                break;

            case android.R.id.home:
                onBackPressed();
                result=true;
                break;
        }
        return result;
    }


    /**
     * Only failures are handled, as on success the cropper already shows the image. The dialog
     * can't be cancelled, so Ok, which finishes, is the only way out.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error)
    {
        if (error!=null)
        {
            android.support.v7.app.AlertDialog.Builder sdCardErrorBuilder = new android.support.v7.app.AlertDialog.Builder(InitialCropActivity.this);
            sdCardErrorBuilder.setMessage(getResources().getString(R.string.sdcard_error));
            sdCardErrorBuilder.setPositiveButton("Ok", new ErrorDialogListener());
            sdCardErrorBuilder.setCancelable(false);
            sdCardErrorBuilder.show();
        }
    }

    /**
     * The source tag sent on is always "1", whatever sourceTag this screen received. When cropping
     * fails, the screen stays open and says so.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result)
    {
        if(result.getError()==null)
        {
            // The bitmap is passed on through a static field rather than inside the intent.
            MainActivity.pixelBitmap=result.getBitmap();
            Intent nextIntent = new Intent(getApplicationContext(), BlendActivity.class);
            nextIntent.putExtra(IntentExtras.EXTRA_SOURCE_TAG, "1");
            startActivity(nextIntent);
            // Finishing removes the crop screen, so Back from BlendActivity does not return here.
            finish();
        }
        else
        {
            ToastUtils.show(this, "Image could not be cropped");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds the done item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_done,menu);
        return super.onCreateOptionsMenu(menu);
    }
}
