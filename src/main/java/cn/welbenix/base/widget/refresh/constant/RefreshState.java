package cn.welbenix.base.widget.refresh.constant;

/**
 * States of a {@link cn.welbenix.base.widget.refresh.SmartRefreshLayout}: idle, pulling either
 * way, past the release line, or busy refreshing / loading more.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading;

    public boolean isDragging() {
        return this == PullDownToRefresh || this == ReleaseToRefresh
                || this == PullUpToLoad || this == ReleaseToLoad;
    }
}
