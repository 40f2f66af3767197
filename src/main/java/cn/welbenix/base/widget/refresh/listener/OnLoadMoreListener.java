/*
 * Callback interface whose onLoadMore is handed the RefreshLayout, declared non-null.
 */
package cn.welbenix.base.widget.refresh.listener;

import android.support.annotation.NonNull;

import cn.welbenix.base.widget.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
