/*
 * Crop screen for the Pixel button: turns the shared picked URI into a file path, then runs the
 * root crop screen unchanged.
 */
package app.getright.blendmephotoeditor.imaging;

import android.os.Bundle;

import app.getright.blendmephotoeditor.InitialCropActivity;
import app.getright.blendmephotoeditor.collagebland.ImageUtils;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;

/**
 * Crops the image picked by the Pixel button: the root crop screen, given the path of
 * SharedImageHolder.selectedUri.
 */
public class CropActivity extends InitialCropActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The path goes on the intent before super.onCreate, so it is there when the base screen
        // reads imagePath during creation.
        getIntent().putExtra(CrazySnapExtras.KEY_IMAGE_PATH,
                ImageUtils.getRealPath(SharedImageHolder.selectedUri, this));
        super.onCreate(savedInstanceState);
    }
}
