package com.example.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.example.social.controller.view.activity.SocialSignBoardDetailsActivity;
import com.example.social.widget.dialog.SignBoardDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.fragment.MineFragment;
import cn.welbenix.mapgo.vm.fragment.MineFragmentVM;

/**
 * The daily sign-in from the Mine tab: pick a mood on the sign board, then the details count the day and
 * the day's coins reach the user's bubble coins.
 */
@RunWith(RobolectricTestRunner.class)
public class SignBoardJobTest {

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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void signInWithAMoodShowsItOnTheDetails() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000001");
        AppDriver.tap(((cn.welbenix.mapgo.databinding.ActivityMainBinding) AppDriver.binding(main)).tabMine);
        AppDriver.run(Duration.ofMillis(800));
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        java.lang.reflect.Field field = ComBaseFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        MineFragmentVM vm = (MineFragmentVM) field.get(mine);
        MineFragment fragment = mine;

        AppDriver.tap(((cn.welbenix.mapgo.databinding.FragmentMineBinding) AppDriver.binding(fragment)).ivMineQiandao);
        AppDriver.run(Duration.ofMillis(500));
        SignBoardDialog board = (SignBoardDialog) fragment.getChildFragmentManager().findFragmentByTag("SignBoardDialog");
        TextView first = board.getDialog().findViewById(com.example.social.R.id.tv_one);
        android.support.v7.widget.RecyclerView days = board.getDialog().findViewById(com.example.social.R.id.rv_sign_in_collar_bubble);
        AppDriver.waitFor(() -> "开心".contentEquals(first.getText()) && days.getAdapter().getItemCount() > 0);
        // The moods, the days and their coins read on the board's own backing.
        assertEquals("[]", AppDriver.unreadWords(board.getDialog().getWindow().getDecorView()).toString());
        AppDriver.tap(board.getDialog().findViewById(com.example.social.R.id.rl_one));

        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(200)) instanceof SocialSignBoardDetailsActivity);
        Activity details = AppDriver.top();
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && AppDriver.visibleTexts(details).contains("连续签到：1天"));
        assertTrue(AppDriver.visibleTexts(details).contains("累计签到：1天"));
        // Today's mood reads with its picture, and the five moods' pictures head the weekly chart, each standing out.
        assertTrue(AppDriver.visibleTexts(details).contains("元气满满"));
        for (int id : new int[] {R.id.iv_today_mood, R.id.iv_mood_one, R.id.iv_mood_two, R.id.iv_mood_three, R.id.iv_mood_four, R.id.iv_mood_five}) {
            AppDriver.picture(details.findViewById(id));
            AppDriver.standsOut(details.findViewById(id));
        }
        // Over them the day's card (+5泡币, 知道了) reads on its own backing.
        android.support.v4.app.DialogFragment card = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("signBoardDetailsDialog");
        assertEquals("[]", AppDriver.unreadWords(card.getDialog().getWindow().getDecorView()).toString());

        // The first day's 5 coins are in the Mine tab's bubble coins (the seed user held 100).
        vm.getData();
        AppDriver.waitFor(() -> vm.mUserInfoModel != null && vm.mUserInfoModel.getBubbleAmount() == 105);
    }
}
