/*
 * Watches its own scrolling. A loading flag latches once the listener is called and stays set
 * until the caller reports completion, so continuous scroll callbacks ask only once.
 */
package jiguang.chat.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * The message list: scrolling to its top asks the listener (once, until onDropDownComplete) for
 * older messages, shown by a spinner in the header meanwhile.
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnDropDownListener {
        void onDropDown();
    }

    private final ProgressBar header;
    private OnDropDownListener onDropDownListener;
    private boolean loading;
    private int offset;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        // The header is not selectable, and it is added before any adapter so that the list wraps
        // the adapter to show it.
        addHeaderView(header, null, false);
        // The list is its own scroll listener; setting another one from outside would stop the
        // drop-down check.
        setOnScrollListener(this);
    }

    public void setOnDropDownListener(OnDropDownListener listener) {
        this.onDropDownListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // This needs the top row in view, rows that do not all fit on screen, no load running and
        // a listener: a header plus 3 messages all visible gives 4 of 4 and does not fire.
        if (firstVisibleItem == 0 && totalItemCount > getHeaderViewsCount() && visibleItemCount < totalItemCount
                && !loading && onDropDownListener != null) {
            loading = true;
            header.setVisibility(VISIBLE);
            onDropDownListener.onDropDown();
        }
    }

    public void onDropDownComplete() {
        loading = false;
        header.setVisibility(GONE);
    }

    public int getHeaderHeight() {
        return header.getVisibility() == VISIBLE ? header.getHeight() : 0;
    }

    /** How many older messages the last drop-down added. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
