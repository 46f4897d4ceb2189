/*
 * Gives the editing screens their shared plumbing. setupScreen installs the toolbar. pickPhoto
 * opens the gallery, and onActivityResult decodes the returned image for the subclass's
 * onPhotoPicked. Done renders getSavedArea to a cache PNG and sends its path to
 * FinalImageSaveActivity.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.collagebland.FinalImageSaveActivity;
import app.getright.blendmephotoeditor.collagebland.ImageUtils;
import app.getright.blendmephotoeditor.collagebland.IntentKeys;

import java.io.File;
import java.io.IOException;

/**
 * Base of the Collage, Mirror and Moment screens: the toolbar with back and Done, the gallery
 * pick, and Done saving the screen's image area for FinalImageSaveActivity.
 */
public abstract class ToolActivity extends AppCompatActivity {

    /** Sets the layout and makes its toolbar the action bar. */
    protected void setupScreen(int layoutId) {
        setContentView(layoutId);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must follow it.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_unpresed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** Asks the gallery for a photo, which onPhotoPicked gets with the same request code. */
    protected void pickPhoto(int requestCode) {
        final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    protected abstract void onPhotoPicked(int requestCode, Bitmap photo);

    /** The view that Done saves. */
    protected abstract View getSavedArea();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the gallery, is ignored and onPhotoPicked is
        // not called.
        if (resultCode == RESULT_OK) {
            try {
                // The request code is passed through unchanged, so a subclass can tell which of
                // several picks returned.
                onPhotoPicked(requestCode, MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
            } catch (IOException e) {
                // A read failure is only printed, and onPhotoPicked is not called.
                e.printStackTrace();
            }
        }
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
                // The image goes to a file in the cache folder and is handed over by path rather
                // than as a bitmap in the Intent.
                File file = ImageUtils.saveView(getApplicationContext(), getSavedArea());
                Intent intent = new Intent(getApplicationContext(), FinalImageSaveActivity.class);
                intent.putExtra(IntentKeys.imagePath, file.getAbsolutePath());
                startActivity(intent);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }
}
