/*
 * Builds one picker page as a four-column grid of PAGE_SIZE cells. The pick state lives in static
 * fields of InitialCropActivity and is shared by all pages. When a page is created while nothing
 * is picked, pickedImages is rebuilt as an unpicked copy of the root cropItems, so index i in both
 * lists means drawable "s" + i. A tap turns the cell into a global index, flips that entry,
 * adjusts pickedCount and passes the count as text to the hosting OverlayActivity.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.getright.blendmephotoeditor.R;

/**
 * One page of the sticker picker: a grid of 26 stickers, page p showing s(26p) to s(26p+25).
 * A tap marks or unmarks a sticker in InitialCropActivity.pickedImages, which pairs by index with
 * the root InitialCropActivity.cropItems, and shows the picked count.
 */
public class StickerFragment extends android.support.v4.app.Fragment {

    static final int PAGE_SIZE = 26;

    private int page;
    private StickerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page number comes from the "position" argument; with no arguments the page is 0.
        page = getArguments() == null ? 0 : getArguments().getInt("position");
        // Nothing is picked yet, so start again from an unpicked copy of the sticker list.
        if (InitialCropActivity.pickedCount == 0) {
            ArrayList<CropItem> cropItems = app.getright.blendmephotoeditor.InitialCropActivity.cropItems;
            InitialCropActivity.pickedImages.clear();
            for (int i = 0; i < cropItems.size(); i++) {
                InitialCropActivity.pickedImages.add(new CropItem(cropItems.get(i).getName(), false));
            }
        }
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(4);
        adapter = new StickerAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Page 1, cell 3 gives index 26 + 3 = 29.
                toggle(page * PAGE_SIZE + position);
            }
        });
        return gridView;
    }

    /**
     * Marks or unmarks sticker i and shows the new count.
     */
    void toggle(int i) {
        // pickedImages must hold an entry for every cell of the page, at least 26(p + 1) entries
        // for page p, or get throws.
        CropItem item = InitialCropActivity.pickedImages.get(i);
        item.setSelected(!item.isSelected());
        // The count follows the new state, +1 when marked and -1 when unmarked, so it equals the
        // number of marked entries as long as it started at 0 with all entries unmarked.
        InitialCropActivity.pickedCount += item.isSelected() ? 1 : -1;
        // Rebinding the grid redraws the border of the tapped cell.
        adapter.notifyDataSetChanged();
        ((OverlayActivity) getActivity()).setStickerCount(String.valueOf(InitialCropActivity.pickedCount));
    }

    class StickerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Every page shows 26 cells, whether or not that many stickers exist.
            return PAGE_SIZE;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Activity activity = getActivity();
            int index = page * PAGE_SIZE + position;
            // Recycled views are reused, so every value below is set on each bind.
            View itemView = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.bland_adapter_background, parent, false);
            ImageView image = (ImageView) itemView.findViewById(R.id.imageView);
            RelativeLayout border = (RelativeLayout) itemView.findViewById(R.id.border);
            // The drawable is looked up by name; getIdentifier returns 0 when no drawable has that
            // name.
            image.setImageResource(activity.getResources().getIdentifier("s" + index, "drawable", activity.getPackageName()));
            // The bounds check shows cells past the end of the list as unpicked instead of
            // throwing.
            boolean selected = index < InitialCropActivity.pickedImages.size()
                    && InitialCropActivity.pickedImages.get(index).isSelected();
            border.setBackgroundResource(selected ? R.drawable.stroke_visible : R.drawable.stroke_invisible);
            return itemView;
        }
    }
}
