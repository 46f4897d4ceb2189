package app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.moment;

import android.content.Intent;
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
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.MainActivity;

import java.io.File;
import java.io.IOException;

/**
 * Moment screen: shows the photo the Snap button picked, or picks one when there is none. Done
 * saves it.
 */
public class MomentActivity extends AppCompatActivity {

    ImageView momentImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bland_activity_moment);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        h().b(true);
        h().a(R.drawable.back_unpresed);
        h().a(true);

        momentImage = (ImageView) findViewById(R.id.momentImage);

        if (MainActivity.snapBitmap != null) {
            momentImage.setImageBitmap(MainActivity.snapBitmap);
        } else {
            final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                momentImage.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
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
                File file = ImageUtils.saveView(getApplicationContext(), momentImage);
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
