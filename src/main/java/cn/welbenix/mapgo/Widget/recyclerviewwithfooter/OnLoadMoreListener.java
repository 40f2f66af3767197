package cn.welbenix.mapgo.Widget.recyclerviewwithfooter;

/**
 * Asked for the next page when a RecyclerViewWithFooter is scrolled to its footer.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
