package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivitySquareSearchResultBinding;
import cn.welbenix.mapgo.vm.activity.SquareSearchCommendVM;

/**
 * The square's search offers the server's skills as tags; a typed key or a tapped tag is what the
 * result screen is asked to search for, and that screen lists the cards found.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareSearchTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void tagsAndTypedKeyStartTheSearch() {
        AppDriver.startAsGuest();
        // The page of recommended activities opens with its head row laid out above them.
        Navigation.startSquareSearchCommend();
        SquareSearchCommendVM commend = AppDriver.viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> !commend.items.isEmpty());
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(AppDriver.top())).contains("推荐"));

        Navigation.startSquareSearchResult("首页");
        SquareSearchResultActivity search = (SquareSearchResultActivity) AppDriver.run(Duration.ofMillis(500));
        ActivitySquareSearchResultBinding form = AppDriver.binding(search);
        AppDriver.waitFor(() -> form.frgMineCommend.getChildCount() == 3);
        assertEquals("唱歌", ((RadioButton) form.frgMineCommend.getChildAt(1)).getText().toString());

        AppDriver.tap(form.frgMineCommend.getChildAt(2));
        Intent tapped = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(SquareSearchSecondActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("摄影", tapped.getStringExtra("extra_for_search"));

        form.etSquareSearchCommend.setText("王者");
        form.etSquareSearchCommend.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent typed = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals("王者", typed.getStringExtra("extra_for_search"));

        // Its cards are listed, with no 没有结果 under them.
        android.app.Activity found = AppDriver.start(typed);
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null
                && AppDriver.visibleTexts(AppDriver.layOut(found)).contains("王者荣耀"));
        assertTrue(!AppDriver.visibleTexts(found).contains("没有结果"));
    }
}
