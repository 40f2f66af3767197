/*
 * Wraps any adapter given to setAdapter in a FooterAdapter that adds one footer row after the list
 * once setupFooter has run, and forwards the inner adapter's change notices. The state, loading,
 * end or empty, picks the footer's text and icon; every setState clears asked and notifies the
 * wrapper. onScrolled calls the load-more listener when, while loading, the last attached child is
 * at the last position, and asked limits that to one call until the state is set again, so callers
 * set loading again after each page to allow the next.
 */
package cn.welbenix.mapgo.Widget.recyclerviewwithfooter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A RecyclerView with a footer row below the list that tells whether more is loading, that the
 * end was reached, or that the list is empty. While it is loading, scrolling the footer into view
 * asks the listener for the next page, once until the state is set again.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    private static final int STATE_LOADING = 0;
    private static final int STATE_END = 1;
    private static final int STATE_EMPTY = 2;

    private FooterAdapter footerAdapter;
    private boolean footerShown;
    /**
     * Starts as loading, so the first scroll to the footer asks for a page without any call to
     * setLoading.
     */
    private int state = STATE_LOADING;
    private String emptyText = "";
    private int emptyIcon;
    private boolean asked;
    private OnLoadMoreListener loadMoreListener;

    public RecyclerViewWithFooter(Context context) {
        super(context);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void useDefaultFooter() {
        setupFooter();
    }

    /**
     * Shows the footer row below the list.
     */
    public void setupFooter() {
        footerShown = true;
        // Before setAdapter there is no wrapper to tell; the flag is read by getItemCount once one
        // exists.
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoading() {
        setState(STATE_LOADING);
    }

    public void setEnd() {
        setState(STATE_END);
    }

    public void setLoadComplete() {
        setLoading();
    }

    public void setNoMoreData() {
        setEnd();
    }

    /**
     * Text and icon are only stored here; the notify in setState makes the footer rebind and show
     * them.
     */
    public void setEmpty(String text, int iconRes) {
        emptyText = text;
        emptyIcon = iconRes;
        setState(STATE_EMPTY);
    }

    private void setState(int state) {
        this.state = state;
        asked = false;
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The wrapper is what the base class holds, so getAdapter returns it rather than the
        // adapter passed in; null clears both.
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (state != STATE_LOADING || asked || loadMoreListener == null || footerAdapter == null) {
            return;
        }
        // The last attached child stands for the end of the list: with the footer shown and 20
        // inner rows, getItemCount() − 1 is 20, the footer's position. Without the footer it is
        // the inner list's last row that triggers the call.
        View last = getChildAt(getChildCount() - 1);
        if (last != null && getChildAdapterPosition(last) == footerAdapter.getItemCount() - 1) {
            asked = true;
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * The list's own rows, then the footer row.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {

        /**
         * Integer.MIN_VALUE marks the footer, so the inner adapter's view types must not use that
         * value.
         */
        private static final int TYPE_FOOTER = Integer.MIN_VALUE;
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter adapter) {
            inner = adapter;
            // Forwarded at the same positions, which line up because the footer comes after every
            // inner row.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 to innerCount − 1 belong to the inner adapter and innerCount is the
            // footer, e.g. 20 with 20 inner rows; that position only exists while getItemCount
            // counts the footer.
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_FOOTER) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            // In a staggered grid the footer spans every column so it sits alone across the
            // bottom.
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                footer.setLayoutParams(params);
            } else {
                footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(footer) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Inner rows bind at the same position, since nothing comes before them.
            if (getItemViewType(position) != TYPE_FOOTER) {
                inner.onBindViewHolder(holder, position);
                return;
            }
            TextView footer = (TextView) holder.itemView;
            // The empty state shows the stored text with its icon above; the other states clear
            // any icon left on the footer view.
            if (state == STATE_EMPTY) {
                footer.setText(emptyText);
                footer.setCompoundDrawablesWithIntrinsicBounds(0, emptyIcon, 0, 0);
            } else {
                footer.setText(state == STATE_END ? "没有更多了" : "正在加载...");
                footer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (footerShown ? 1 : 0);
        }
    }
}
