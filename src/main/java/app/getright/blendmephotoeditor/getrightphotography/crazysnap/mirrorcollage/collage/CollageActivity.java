/*
 * Builds a photo grid whose cell count comes from the launching intent, and hands the grid to the
 * base screen for saving. onCreate reads the count and lays out the cells. Each cell's listener
 * asks for a photo, using the cell's index as the request code, and onPhotoPicked uses that code
 * to find the cell again in cells.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.collage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.getright.blendmephotoeditor.R;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.mirrorcollage.ToolActivity;
import app.getright.blendmephotoeditor.getrightphotography.crazysnap.util.CrazySnapExtras;

import java.util.ArrayList;

/**
 * Collage screen: a grid of as many cells as the EXTRA_MODE extra says, in rows of
 * ceil(sqrt(count)) cells. Tapping a cell picks a photo for it; Done saves the grid as one image.
 */
public class CollageActivity extends ToolActivity {

    LinearLayout gridLayout;
    /**
     * Holds the cells in the order they are created, so a cell's position here equals the request
     * code its listener sends.
     */
    ArrayList<ImageView> cells = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen(R.layout.bland_activity_collage);
        // The extra must be a decimal string; Integer.parseInt throws if it is missing or not a
        // number.
        setupGrid(Integer.parseInt(getIntent().getStringExtra(CrazySnapExtras.EXTRA_MODE)));
    }

    /**
     * Adds rows of equal height to the grid, and cells of equal width to each row; a last row
     * that isn't full keeps the cells' width.
     */
    private void setupGrid(int count) {
        gridLayout = (LinearLayout) findViewById(R.id.collageGrid);
        // Example: 9 cells give 3 columns and three full rows. 5 cells give ceil(2.24) = 3
        // columns: a row of 3, then a row of 2.
        int columns = (int) Math.ceil(Math.sqrt(count));
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // The check is true at i = 0, so a row exists before the first cell is added. A count
            // of zero or less adds nothing.
            if (i % columns == 0) {
                row = new LinearLayout(this);
                // The weight sum is fixed at the column count, so each cell of weight 1 takes one
                // column's share even in a row that holds fewer cells.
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
            // The cell's index is the request code, so the photo lands in that cell.
            pickPhoto(index);
        }
    }

    @Override
    protected void onPhotoPicked(int requestCode, Bitmap photo) {
        // Request codes at or beyond the cell count are ignored.
        if (requestCode < cells.size()) {
            cells.get(requestCode).setImageBitmap(photo);
        }
    }

    @Override
    protected View getSavedArea() {
        return gridLayout;
    }
}
