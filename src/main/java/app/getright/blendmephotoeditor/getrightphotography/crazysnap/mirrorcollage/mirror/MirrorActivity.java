package app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.mirror;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.collagebland.FinalImageSaveActivity;
import app.getright.blendmephotoeditor.collagebland.ImageUtils;
import app.getright.blendmephotoeditor.collagebland.IntentKeys;

import java.io.File;
import java.io.IOException;

/**
 * Mirror screen: picks a photo on opening and shows it with its left half reflected onto its
 * right half. Done saves it.
 */
public class MirrorActivity extends AppCompatActivity {

    ImageView mirrorImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bland_activity_mirror);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        h().b(true);
        h().a(R.drawable.back_unpresed);
        h().a(true);

        mirrorImage = (ImageView) findViewById(R.id.mirrorImage);

        final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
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

        canvas.save();
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.restore();

        // Flipped about the centre, so source column x lands in column width - 1 - x.
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postTranslate(width, 0);
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawBitmap(source, matrix, null);
        return mirrored;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                mirrorImage.setImageBitmap(mirrorLeftHalf(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData())));
            } catch (IOException e) {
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
                File file = ImageUtils.saveView(getApplicationContext(), mirrorImage);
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
