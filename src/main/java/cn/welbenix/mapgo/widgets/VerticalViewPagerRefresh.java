/*
 * A SmartRefreshLayout that also stores a current position, a current page and a VideoListAdapter
 * for outside code to set and read. Layout and touch handling are left to the base class. This
 * class does not keep the stored values in sync with scrolling or refreshing.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.adapter.VideoListAdapter;

public class VerticalViewPagerRefresh extends SmartRefreshLayout {

    /**
     * Both are plain holders; nothing in this class updates them when the user scrolls or pages.
     */
    private int currentPosition;
    private int currentPage;
    /**
     * Only kept as a reference; it is not attached to any view here.
     */
    private VideoListAdapter adapter;


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public VideoListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    public VerticalViewPagerRefresh(Context context) {
        super(context);
    }

    public VerticalViewPagerRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalViewPagerRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
