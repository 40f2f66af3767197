/*
 * Wraps SmartRefreshLayout behind a simpler API. One OnFreshListener with no-argument callbacks
 * serves both refresh and load more. Header and footer switches are kept in fields and passed on
 * to the layout.
 */
package cn.welbenix.base.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshFooter;
import cn.welbenix.base.widget.refresh.api.RefreshHeader;

/**
 * 下拉刷新、上拉加载布局，回调不带参数。拖动、状态和头尾部的行为同 {@link SmartRefreshLayout}；
 * 刷新或加载结束时调用 {@link #onFinishFreshAndLoad()}。
 */
public class SpringView extends SmartRefreshLayout {

    /**
     * How the header and footer move: FOLLOW, they follow the content.
     */
    public enum Type {
        FOLLOW
    }

    private Type type = Type.FOLLOW;
    private boolean enableHeader = true;
    private boolean enableFooter = true;

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setHeader(RefreshHeader header) {
        setRefreshHeader(header);
    }

    public void setFooter(RefreshFooter footer) {
        setRefreshFooter(footer);
    }

    public void setListener(final OnFreshListener listener) {
        // A null listener clears both layout listeners; otherwise each callback is wrapped in a
        // lambda that drops the layout argument.
        setOnRefreshListener(listener == null ? null : layout -> listener.onRefresh());
        setOnLoadMoreListener(listener == null ? null : layout -> listener.onLoadmore());
        // setOnLoadMoreListener may have switched loading more on or off by whether a listener is
        // set. Reapplying enableFooter lets the footer switch decide, and it also marks loading
        // more as set by hand, so later listener changes leave it alone.
        setEnableLoadMore(enableFooter);
    }

    /**
     * Ends a refresh or a load, whichever runs, and springs back.
     */
    public void onFinishFreshAndLoad() {
        // Each finish call acts only in its own state, so the call for whichever is not running
        // does nothing.
        finishRefresh();
        finishLoadMore();
    }

    /**
     * Starts a refresh from code, as if pulled down, so the listener's onRefresh runs.
     */
    public void callFresh() {
        // Nothing happens if the layout is busy or refreshing is switched off; the refresh itself
        // runs on the next main-loop turn.
        autoRefresh();
    }

    public void setEnableHeader(boolean enableHeader) {
        this.enableHeader = enableHeader;
        // The field mirrors the layout switch so isEnableHeader reports what was last set here.
        setEnableRefresh(enableHeader);
    }

    public boolean isEnableHeader() {
        return enableHeader;
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
        setEnableLoadMore(enableFooter);
    }

    public boolean isEnableFooter() {
        return enableFooter;
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }
}
