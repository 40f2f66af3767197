package cn.welbenix.mapgo.util.callback;

/**
 * Asked for the next page of a list, or told that a panel was shown.
 */
public interface LoadMoreCallback {

    void onLoadMore();
}
