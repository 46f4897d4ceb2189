/*
 * Reflects the left half of a picked photo onto its right half and shows the result for saving.
 * onCreate opens the picker at once, with request code 1. onPhotoPicked passes the photo through
 * mirrorLeftHalf, which draws the source twice into a new bitmap, each time under a different
 * clip.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.mirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.ToolActivity;

/**
 * Mirror screen: picks a photo on opening and shows it with its left half reflected onto its
 * right half. Done saves it.
 */
public class MirrorActivity extends ToolActivity {

    ImageView mirrorImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen(R.layout.bland_activity_mirror);
        mirrorImage = (ImageView) findViewById(R.id.mirrorImage);
        pickPhoto(1);
    }

    /**
     * Returns a new bitmap of the same size: the left half of the source as is, the right half
     * its mirror image.
     */
    static Bitmap mirrorLeftHalf(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap mirrored = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mirrored);

        // The save/restore pair drops the first clip. Without it, the second clip would intersect
        // with the left half, and the mirrored draw would show nothing.
        canvas.save();
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.restore();

        // Flipped about the centre, so source column x lands in column width - 1 - x.
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postTranslate(width, 0);
        // Example: for width 11 the clips are columns 0–4 and 5–10, so column 5 shows source
        // column 5 and column 10 shows source column 0.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawBitmap(source, matrix, null);
        return mirrored;
    }

    @Override
    protected void onPhotoPicked(int requestCode, Bitmap photo) {
        mirrorImage.setImageBitmap(mirrorLeftHalf(photo));
    }

    @Override
    protected View getSavedArea() {
        return mirrorImage;
    }
}
