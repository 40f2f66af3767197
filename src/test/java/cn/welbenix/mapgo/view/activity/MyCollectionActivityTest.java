/*
 * Checks the collection, my bubbles and another user's joined bubbles against a stub backend
 * started before each test and stopped after. open lets the app run briefly and asserts which
 * screen came to the top, so it must follow a Navigation call. In the first test, a long press on
 * the first collected bubble opens a dialog, and its confirm button deletes the bubble, leaving
 * one row. The other user's joined list then shows only 读书分享会. The second test checks that my
 * bubbles shows both bubbles and that the back control stands out and closes the screen.
 */
package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMyCollectionBinding;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.view.activity.mine.MyBubbleActivity;
import cn.welbenix.mapgo.view.activity.mine.MyCollectionActivity;

/**
 * My collection (a bubble deleted from it by a long press), my bubbles (joined, organized)
 * and another user's joined bubbles, with the bubbles of stubs/backend/mine.json.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static Activity open(Class<? extends Activity> screen) {
        // 300 ms lets the started screen come up and begin loading before its type is checked.
        Activity top = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + top, screen.isInstance(top));
        return top;
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void collectionAndAnotherUsersJoinedBubblesShowTheirBubbles() {
        AppDriver.startLoggedIn("13800000001");

        Navigation.startMyCollection();
        Activity collection = open(MyCollectionActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(collection).containsAll(List.of("周末西湖夜跑", "读书分享会")));
        // Laying out first makes sure the empty-list placeholder would be found if it were shown.
        assertTrue(!AppDriver.visibleTexts(AppDriver.layOut(collection)).contains("暂无收藏"));
        RecyclerView list = ((ActivityMyCollectionBinding) AppDriver.binding(collection)).recyclerView;
        View row = list.getChildAt(0);
        // The press lands at the row's centre in the list's coordinates. For example, a row
        // spanning the full 1233 px width (411dp at 3×) gives x = 616.5.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Both events share one down time, so the list treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 800 ms between down and up is longer than Android's default 500 ms long-press timeout,
        // so the press counts as long.
        AppDriver.run(Duration.ofMillis(800));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // The confirm dialog is found by its fragment tag, "TantanDialog".
        DialogFragment ask = (DialogFragment) ((MyCollectionActivity) collection).getSupportFragmentManager().findFragmentByTag("TantanDialog");
        assertEquals(List.of(), AppDriver.unreadWords(ask.getDialog().getWindow().getDecorView()));
        ask.getDialog().findViewById(R.id.tv_comfirm).performClick();
        AppDriver.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // An extra run lets the list lay out again after the delete, before its children are
        // counted.
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(1, list.getChildCount());
        // Exactly one of the two titles must remain, whichever one the first row held.
        assertEquals(1, AppDriver.visibleTexts(collection).stream().filter(t -> t.equals("周末西湖夜跑") || t.equals("读书分享会")).count());
        collection.finish();

        // The other user's id comes from the backend's store, so it matches what the server
        // answers for.
        Navigation.startOthersJoined(backend.store.usersByPhone.get("13800000002").userId);
        Activity theirs = open(OthersJoinedPaopaoActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(theirs).contains("读书分享会"));
        // 13800000002's joined bubbles include 读书分享会 but not 周末西湖夜跑, so only the first may show.
        assertTrue(!AppDriver.visibleTexts(theirs).contains("周末西湖夜跑"));
    }

    /**
     * 360dp at xxhdpi (3×) gives the 1080 px width.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void myBubblesShowWhatIJoinedAndWhatIOrganized() {
        AppDriver.startLoggedIn("13800000001");

        Navigation.startMyBubble();
        Activity bubbles = open(MyBubbleActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(bubbles).containsAll(List.of("周末西湖夜跑", "读书分享会")));
        assertTrue(!AppDriver.visibleTexts(AppDriver.layOut(bubbles)).contains("暂无泡泡"));
        // Its back control stands out, and a finger on it leaves the screen.
        View back = ((android.view.ViewGroup) ((cn.welbenix.mapgo.databinding.ActivityMyBubbleBinding) AppDriver.binding(bubbles)).lineTop.getParent()).getChildAt(0);
        // Checked before the touch, while the screen is still showing.
        AppDriver.standsOut(back);
        AppDriver.touch(back);
        // isFinishing becomes true as soon as finish is called, so no extra run is needed after
        // the touch.
        assertTrue(bubbles.isFinishing());
    }
}
