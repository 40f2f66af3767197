/*
 * Exercises a SmartRefreshLayout with one plain child, created and laid out at 720×1280 without an
 * activity. It feeds the layout synthetic touch sequences and calls its finish and auto methods.
 * Every listener callback is appended to calls, and the tests check the layout's RefreshState
 * after each step and the full call sequence at the end.
 */
package cn.welbenix.base.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.RefreshState;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;

/**
 * A drag refreshes or loads more and tells the listener; finishing returns the layout to idle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshLayoutTest {

    private SmartRefreshLayout layout;
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        layout.addView(new View(RuntimeEnvironment.getApplication()));
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                calls.add("loadMore");
            }
        });
        // Nothing else measures a layout that has no window. Measuring and laying it out here
        // gives it real bounds, so the touch coordinates in drag fall inside it.
        layout.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 720, 1280);
    }

    /**
     * Sends one down, ten evenly spaced moves and one up, all sharing the same down time, with x
     * fixed at 360, the middle of the width. For drag(200, 900), the moves step 70 pixels (270,
     * 340, …, 900) at 10 ms intervals, and the up comes at 200 ms.
     */
    private void drag(float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 360, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // The arithmetic is done in float, so the division by 10 keeps fractional positions.
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 360, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 360, toY, 0));
    }

    @Test
    public void dragRefreshesAndLoadsMoreUntilFinished() {
        // A 700-pixel downward pull, starting near the top.
        drag(200, 900);
        assertEquals(RefreshState.Refreshing, layout.getState());
        layout.finishRefresh();
        assertEquals(RefreshState.None, layout.getState());

        // A 700-pixel upward push, starting near the bottom, which is expected to trigger
        // load-more.
        drag(1000, 300);
        assertEquals(RefreshState.Loading, layout.getState());
        layout.finishLoadMore();
        assertEquals(RefreshState.None, layout.getState());

        // A short pull springs back without refreshing.
        drag(200, 240);
        assertEquals(RefreshState.None, layout.getState());
        // The short pull added no call, so the list holds exactly one refresh followed by one
        // load-more.
        assertEquals(List.of("refresh", "loadMore"), calls);
    }

    @Test
    public void autoRefreshAndNoMoreData() {
        layout.autoRefresh();
        // Idling the main looper runs any tasks autoRefresh posted, so the state check sees their
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RefreshState.Refreshing, layout.getState());
        layout.finishRefresh();

        // With no more data marked, the upward drag below must leave the state at None and must
        // not call onLoadMore. The only recorded call is the refresh from autoRefresh.
        layout.finishLoadMoreWithNoMoreData();
        drag(1000, 300);
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(List.of("refresh"), calls);
    }
}
