/*
 * Callback for comment input, list refresh, and loading a given page.
 */
package cn.welbenix.mapgo.app;

public interface ICommentChange {
    void intputStr(String str, long parent);
    void onRefresh();
    void onLoadMore(int page);
}
