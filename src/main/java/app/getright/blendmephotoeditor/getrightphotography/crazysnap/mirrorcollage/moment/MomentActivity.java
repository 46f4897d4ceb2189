/*
 * Shows one photo for saving. The photo is the bitmap MainActivity keeps in its static snapBitmap,
 * which the Snap button fills, or else one picked here with request code 1. onPhotoPicked ignores
 * the code and replaces whatever is shown.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.moment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.ToolActivity;

/**
 * Moment screen: shows the photo the Snap button picked, or picks one when there is none. Done
 * saves it.
 */
public class MomentActivity extends ToolActivity {

    ImageView momentImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen(R.layout.bland_activity_moment);
        momentImage = (ImageView) findViewById(R.id.momentImage);

        // The static field outlives any one screen, so an earlier Snap pick is reused here until
        // something resets it.
        if (MainActivity.snapBitmap != null) {
            momentImage.setImageBitmap(MainActivity.snapBitmap);
        } else {
            pickPhoto(1);
        }
    }

    @Override
    protected void onPhotoPicked(int requestCode, Bitmap photo) {
        momentImage.setImageBitmap(photo);
    }

    @Override
    protected View getSavedArea() {
        return momentImage;
    }
}
