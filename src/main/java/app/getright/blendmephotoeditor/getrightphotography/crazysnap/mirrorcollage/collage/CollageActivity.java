package app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.collage;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.collagebland.FinalImageSaveActivity;
import app.getright.blendmephotoeditor.collagebland.ImageUtils;
import app.getright.blendmephotoeditor.collagebland.IntentKeys;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Collage screen: a grid of as many cells as the EXTRA_MODE extra says, in rows of
 * ceil(sqrt(count)) cells. Tapping a cell picks a photo for it; Done saves the grid as one image.
 */
public class CollageActivity extends AppCompatActivity {

    LinearLayout gridLayout;
    ArrayList<ImageView> cells = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bland_activity_collage);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        h().b(true);
        h().a(R.drawable.back_unpresed);
        h().a(true);

        setupGrid(Integer.parseInt(getIntent().getStringExtra(CrazySnapExtras.EXTRA_MODE)));
    }

    /**
     * Adds rows of equal height to the grid, and cells of equal width to each row; a last row
     * that isn't full keeps the cells' width.
     */
    private void setupGrid(int count) {
        gridLayout = (LinearLayout) findViewById(R.id.collageGrid);
        int columns = (int) Math.ceil(Math.sqrt(count));
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(this);
                row.setWeightSum(columns);
                gridLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            ImageView cell = new ImageView(this);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setOnClickListener(new CellClickListener(i));
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            cells.add(cell);
        }
    }

    class CellClickListener implements View.OnClickListener {
        int index;

        CellClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // The cell's index is the request code, so the result lands in that cell.
            final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, index);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode < cells.size()) {
            try {
                cells.get(requestCode).setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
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
                File file = ImageUtils.saveView(getApplicationContext(), gridLayout);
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
