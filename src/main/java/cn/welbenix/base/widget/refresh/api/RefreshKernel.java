package cn.welbenix.base.widget.refresh.api;

import android.support.annotation.NonNull;

/**
 * Handed to a header or footer when it is attached, so it can reach the layout that hosts it.
 */
public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();
}
