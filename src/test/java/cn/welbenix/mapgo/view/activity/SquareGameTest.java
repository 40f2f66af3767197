/*
 * Starts a local backend before the test and stops it after. The test opens the game square as a
 * guest and waits until the view model holds two games. It then checks the shown texts, the second
 * game's name and that the two items carry view types 0 and 1. Finally it lays the list out,
 * checks both served pictures, and taps the second row, which must open WebViewActivity with that
 * game's page url.
 */
package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.databinding.ActivitySquareGameBinding;
import cn.welbenix.mapgo.vm.activity.SquareGameListVM;
import cn.welbenix.mapgo.vm.activity.SquareGameVM;

/** The game square lists the server's games, the first one large, and a game opens in the web screen. */
@RunWith(RobolectricTestRunner.class)
public class SquareGameTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Runs before each test; the server it returns is stopped in stopBackend even when the
        // test fails, since JUnit runs @After either way.
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void gamesAreListedAndOpenInWebView() {
        AppDriver.startAsGuest();
        SquareGameActivity square = (SquareGameActivity) AppDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), SquareGameActivity.class));
        SquareGameVM vm = ((ActivitySquareGameBinding) AppDriver.binding(square)).getViewModel();
        // The items arrive from the server after the screen starts. The wait ends only at exactly
        // two, so a list that settled at another size would not end it.
        AppDriver.waitFor(() -> vm.items.size() == 2);
        AppDriver.run(Duration.ofMillis(300));
        List<String> texts = AppDriver.visibleTexts(square);
        // The failure message is the whole list of visible texts, so a missing string can be
        // compared against what was on screen.
        assertTrue(texts.toString(), texts.contains("泡泡消消乐") && texts.contains("三消闯关，轻松一刻"));
        assertEquals("跳一跳", ((SquareGameListVM) vm.items.get(1)).game_name.get());
        // Type 0 belongs only to the first item, the large one; the next item has type 1.
        assertEquals(0, vm.items.get(0).getViewType());
        assertEquals(1, vm.items.get(1).getViewType());

        // findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so
        // the list must be laid out before the rows are read below.
        AppDriver.layOut(square);
        android.support.v7.widget.RecyclerView games = ((ActivitySquareGameBinding) AppDriver.binding(square)).ivSquareGame;
        // The first game's large picture and the next game's icon show the served pictures.
        for (android.view.View shown : new android.view.View[] {
                games.findViewHolderForAdapterPosition(0).itemView.findViewById(cn.welbenix.mapgo.R.id.iv_square_game_main),
                games.findViewHolderForAdapterPosition(1).itemView.findViewById(cn.welbenix.mapgo.R.id.iv_square_game_icon)}) {
            AppDriver.picture(shown);
            AppDriver.standsOut(shown);
        }
        // The second row is the game whose name was checked above, so its page url is the one
        // expected next.
        AppDriver.tap(games.findViewHolderForAdapterPosition(1).itemView);
        Activity web = AppDriver.run(Duration.ofMillis(300));
        assertTrue(String.valueOf(web), web instanceof WebViewActivity);
        // The url travels in a Bundle extra named bundle, not as a plain string extra on the
        // Intent.
        assertEquals("https://static.app.example/game/jump/index.html",
                web.getIntent().getBundleExtra("bundle").getString("url"));
    }
}
