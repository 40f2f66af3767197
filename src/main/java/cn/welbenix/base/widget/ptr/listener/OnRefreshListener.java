/*
 * Declares a no-argument callback for refreshing the content.
 */
package cn.welbenix.base.widget.ptr.listener;

public interface OnRefreshListener {
    void onRefresh();
}
