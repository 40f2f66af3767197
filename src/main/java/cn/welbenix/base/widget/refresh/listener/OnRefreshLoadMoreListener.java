package cn.welbenix.base.widget.refresh.listener;

/**
 * Both listeners in one, for screens that refresh and load more from the same place.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
