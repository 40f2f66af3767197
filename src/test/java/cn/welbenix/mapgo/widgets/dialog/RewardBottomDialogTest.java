package cn.welbenix.mapgo.widgets.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding;
import cn.welbenix.mapgo.view.activity.OthersHomePageActivity;
import cn.welbenix.mapgo.vm.activity.OthersHomePageVM;

/** Tipping another user with bubble coins from their homepage; a tip above the balance offers to recharge. */
@RunWith(RobolectricTestRunner.class)
public class RewardBottomDialogTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static RewardBottomDialog openReward(OthersHomePageActivity profile, OthersHomePageVM vm, String balance) {
        vm.clickReward();
        AppDriver.run(Duration.ofMillis(300));
        RewardBottomDialog dialog = (RewardBottomDialog) profile.getSupportFragmentManager().findFragmentByTag("reward");
        TextView count = dialog.getDialog().findViewById(R.id.tv_count);
        AppDriver.waitFor(() -> balance.contentEquals(count.getText()));
        return dialog;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void tipTakesTheGiftsCoinsAndTooLargeATipOffersRecharge() {
        AppDriver.startLoggedIn("13800000001");
        long other = backend.store.usersByPhone.get("13800000002").userId;
        Navigation.startOthersInfo(other, "", 0, "test");
        Activity screen = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + screen, screen instanceof OthersHomePageActivity);
        OthersHomePageActivity profile = (OthersHomePageActivity) screen;
        ActivityOthersHomePageBinding binding = AppDriver.binding(profile);
        OthersHomePageVM vm = binding.getViewModel();

        // A finger picks the 10-coin rose out of 100 coins; each price reads on its row, picked or not, and so do 打赏 and the balance.
        RewardBottomDialog dialog = openReward(profile, vm, "100");
        View gifts = AppDriver.onScreen(dialog.getDialog().findViewById(R.id.rcv_reward));
        // Each gift shows its own picture, as its address serves it, standing out where it lies, and again once a finger picks it
        // (on its yellow); no two alike.
        Set<Integer> pictures = new HashSet<>();
        java.util.function.Function<String, View> picture = gift -> ((View) AppDriver.find(gifts, gift).getParent()).findViewById(R.id.iv_item_reward);
        for (String gift : List.of("棒棒糖", "玫瑰", "跑车")) {
            AppDriver.picture(picture.apply(gift));
            pictures.add(AppDriver.standsOut(picture.apply(gift)));
            AppDriver.touch(AppDriver.find(gifts, gift));
            AppDriver.picture(picture.apply(gift));
            AppDriver.standsOut(picture.apply(gift));
        }
        assertEquals(3, pictures.size());
        AppDriver.touch(AppDriver.find(gifts, "玫瑰"));
        assertEquals(List.of(), AppDriver.unreadWords(gifts.getRootView()));
        AppDriver.touch(dialog.getDialog().findViewById(R.id.btn_reward));
        AppDriver.waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));

        // 90 left: the 100-coin car is more than that.
        RewardBottomDialog again = openReward(profile, vm, "90");
        again.onItemClick(null, 2);
        again.getDialog().findViewById(R.id.btn_reward).performClick();
        AppDriver.run(Duration.ofMillis(500));
        assertNotNull(profile.getSupportFragmentManager().findFragmentByTag("充值"));
    }
}
