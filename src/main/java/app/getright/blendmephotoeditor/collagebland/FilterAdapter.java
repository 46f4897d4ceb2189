/*
 * Shows filter names as a tappable list with at most one highlighted row. A row's border shows
 * only when its position equals selectedPosition. A tap stores that position, calls the hosting
 * activity's onFilterSelected and then rebinds every row, so the old border hides and the new one
 * shows. The activity is cast to Listener on every tap, so a host that does not implement it
 * throws ClassCastException at the first tap.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.getright.blendmephotoeditor.R;

/**
 * Filter name list. A tap marks the row and tells the activity, which must implement Listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    /**
     * Told the list position of a tapped filter.
     */
    public interface Listener {
        void onFilterSelected(int i);
    }

    Activity activity;
    ArrayList<FilterItem> items;
    /**
     * -1 matches no row, so nothing is highlighted until the first tap.
     */
    int selectedPosition = -1;

    public FilterAdapter(Activity activity, ArrayList<FilterItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(activity).inflate(R.layout.bland_adapter_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, final int position) {
        holder.label.setText(items.get(position).getName());
        holder.border.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.label.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPosition = position;
                ((Listener) activity).onFilterSelected(position);
                // A full refresh is used because the previously highlighted row could be anywhere
                // in the list.
                notifyDataSetChanged();
            }
        });
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        TextView label;
        RelativeLayout border;

        public FilterHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.textView);
            border = (RelativeLayout) itemView.findViewById(R.id.border);
        }
    }
}
