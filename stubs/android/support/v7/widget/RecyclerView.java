/** Stand-in for the support library's RecyclerView, written for this app's calls. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling list that creates and binds a view for every item at once. Items sit in a
 * LinearLayout inside a HorizontalScrollView or ScrollView, as the layout manager says (vertical
 * until one is set). Setting the adapter, or its notifyDataSetChanged(), rebuilds all item views.
 */
public class RecyclerView extends FrameLayout {

    private LinearLayoutManager layoutManager;
    private Adapter<?> adapter;
    private LinearLayout list;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeList();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        makeList();
        rebuild();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            // Only the last RecyclerView an adapter was set on rebuilds on notifyDataSetChanged,
            // where the library lets one adapter serve several through observers.
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    /** Replaces the scroll view and its item list to suit the layout manager. */
    private void makeList() {
        removeAllViews();
        // With no layout manager the items still show vertically here, where the library lays out
        // nothing until one is set.
        boolean horizontal = layoutManager != null
                && layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
        list = new LinearLayout(getContext());
        FrameLayout scroller;
        if (horizontal) {
            list.setOrientation(LinearLayout.HORIZONTAL);
            scroller = new HorizontalScrollView(getContext());
            scroller.addView(list, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        } else {
            list.setOrientation(LinearLayout.VERTICAL);
            scroller = new ScrollView(getContext());
            scroller.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates and binds a fresh view for every item of the adapter. */
    private void rebuild() {
        list.removeAllViews();
        if (adapter != null) {
            boolean reverse = layoutManager != null && layoutManager.reverse;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                View item = adapter.createAndBind(list, i);
                list.addView(item, reverse ? 0 : list.getChildCount());
            }
        }
    }

    /** Adapter: count, create a holder, bind a holder to a position. */
    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView recyclerView;

        public abstract int getItemCount();

        /** Creates a holder for an item view; parent is the item list. */
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** Shows item position in the holder's view. */
        public abstract void onBindViewHolder(VH holder, int position);

        /** Redraws all items of the RecyclerView this adapter is set on. */
        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        View createAndBind(ViewGroup parent, int position) {
            // viewType is always 0 here, as there is no getItemViewType to override.
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    /** Holds one item view. */
    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            // A null itemView is kept here, unlike the library, which throws
            // IllegalArgumentException.
            this.itemView = itemView;
        }
    }
}
