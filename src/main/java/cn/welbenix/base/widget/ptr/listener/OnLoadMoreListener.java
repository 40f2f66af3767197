/*
 * Declares a no-argument callback for loading more items.
 */
package cn.welbenix.base.widget.ptr.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
