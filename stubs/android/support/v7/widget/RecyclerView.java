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
 * until one is set). Setting the adapter, or its c(), rebuilds all item views.
 */
public class RecyclerView extends FrameLayout {

    private LinearLayoutManager layoutManager;
    private a<?> adapter;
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

    public void setAdapter(a<?> adapter) {
        if (this.adapter != null) {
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
            for (int i = 0; i < adapter.a(); i++) {
                View item = adapter.createAndBind(list, i);
                list.addView(item, reverse ? 0 : list.getChildCount());
            }
        }
    }

    /** Adapter: count, create a holder, bind a holder to a position. */
    public abstract static class a<VH extends w> {

        RecyclerView recyclerView;

        /** Number of items. */
        public abstract int a();

        /** Creates a holder for an item view; parent is the item list. */
        public abstract VH a(ViewGroup parent, int viewType);

        /** Shows item position in the holder's view. */
        public abstract void a(VH holder, int position);

        /** Redraws all items of the RecyclerView this adapter is set on. */
        public void c() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        View createAndBind(ViewGroup parent, int position) {
            VH holder = a(parent, 0);
            a(holder, position);
            return holder.itemView;
        }
    }

    /** Adapter under the real method names. */
    public abstract static class Adapter extends a<ViewHolder> {

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public ViewHolder a(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void a(ViewHolder holder, int position) {
            onBindViewHolder(holder, position);
        }
    }

    /** Holds one item view. */
    public static class w {

        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Holder under the real name. */
    public static class ViewHolder extends w {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
