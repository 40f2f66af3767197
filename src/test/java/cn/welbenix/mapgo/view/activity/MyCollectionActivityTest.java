package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.view.activity.mine.MyBubbleActivity;
import cn.welbenix.mapgo.view.activity.mine.MyCollectionActivity;

/**
 * Job N77: my collection, my bubbles (joined, organized) and another user's joined bubbles, with
 * the bubbles of stubs/backend/mine.json.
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
        Activity top = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + top, screen.isInstance(top));
        return top;
    }

    @Test
    public void collectionAndAnotherUsersJoinedBubblesShowTheirBubbles() {
        AppDriver.startLoggedIn("13800000001");

        Navigation.startMyCollection();
        Activity collection = open(MyCollectionActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(collection).containsAll(List.of("周末西湖夜跑", "读书分享会")));
        collection.finish();

        Navigation.startOthersJoined(backend.store.usersByPhone.get("13800000002").userId);
        Activity theirs = open(OthersJoinedPaopaoActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(theirs).contains("读书分享会"));
        assertTrue(!AppDriver.visibleTexts(theirs).contains("周末西湖夜跑"));
    }

    @Test
    public void myBubblesShowWhatIJoinedAndWhatIOrganized() {
        AppDriver.startLoggedIn("13800000001");

        Navigation.startMyBubble();
        Activity bubbles = open(MyBubbleActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(bubbles).containsAll(List.of("周末西湖夜跑", "读书分享会")));
    }
}
