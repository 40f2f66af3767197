/*
 * Has a member create a tribe through the API, then go from the tribe home into its shop. There
 * the member buys the first goods and pays for a refresh, confirming each step in a dialog found
 * by its tag. The test then checks the bought goods in the package, and finally that the tribe's
 * welfare shows its first perk. confirm is package-visible, so that other tests can tap the ensure
 * button of a dialog under a given tag.
 */
package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityTribeShopBinding;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.tribe.TribePackageActivity;
import cn.welbenix.live.view.activity.tribe.TribeShopActivity;
import cn.welbenix.live.view.activity.tribe.TribeWelfareActivity;
import cn.welbenix.live.vm.tribe.TribeShopVM;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.view.activity.TribeHomeActivity;

/**
 * From the tribe home, the tribe shop (buying, the paid refresh), the package that holds what was bought,
 * and the tribe's welfare.
 */
@RunWith(RobolectricTestRunner.class)
public class TribeShopJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // startBackend resets the singletons left behind by earlier tests, then starts the server.
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void memberBuysInTheShopRefreshesItAndFindsTheGoodsInThePackage() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        JSONObject create = new JSONObject();
        create.put("tribeName", "星火部落");
        // The tribe exists before the tribe home opens, because blockingFirst waits for the
        // answer.
        HttpClient.getApi(Liveapi.class).createTribe(create).blockingFirst();

        Navigation.startTribeHome();
        TribeHomeActivity home = (TribeHomeActivity) AppDriver.run(Duration.ofSeconds(1));
        // tapText lays the screen out, then climbs from the matching words to the nearest ancestor
        // that takes a tap.
        AppDriver.tapText(home, "部落商店");
        TribeShopActivity shop = (TribeShopActivity) AppDriver.run(Duration.ofSeconds(1));
        ActivityTribeShopBinding view = AppDriver.binding(shop);
        // The refresh costs 10.
        assertEquals("10", view.tvRefreshGold.getText().toString());
        List<String> texts = AppDriver.visibleTexts(shop);
        assertTrue(texts.toString(), texts.containsAll(List.of("跑车碎片*5", "玫瑰*3", "粉钻*1", "头像框*1")));

        // Tapping a row of goods asks first, in a dialog tagged "buyShop"; nothing is bought until
        // it is confirmed.
        AppDriver.tap(view.rvShopList.getChildAt(0));
        AppDriver.run(Duration.ofMillis(300));
        confirm(shop, "buyShop");
        AppDriver.run(Duration.ofSeconds(1));
        // Bought: the goods can't be bought again until a refresh.
        assertEquals(View.VISIBLE, view.rvShopList.getChildAt(0).findViewById(R.id.ll_progress_view).getVisibility());

        ((TribeShopVM) AppDriver.viewModel(shop)).refresh();
        AppDriver.run(Duration.ofMillis(300));
        confirm(shop, "tribeShopRefresh");
        AppDriver.run(Duration.ofSeconds(1));
        texts = AppDriver.visibleTexts(shop);
        assertTrue(texts.toString(), texts.containsAll(List.of("棒棒糖*2", "游艇碎片*2")));

        NavigationUtils.showTribePackage();
        TribePackageActivity bag = (TribePackageActivity) AppDriver.run(Duration.ofSeconds(1));
        // The check matches a part of the words, because the package's entry may show more than
        // the name.
        assertTrue(AppDriver.visibleTexts(bag).toString(), AppDriver.visibleTexts(bag).stream().anyMatch(t -> t.contains("跑车碎片")));

        // Back on the tribe home, its welfare: a tribe of one has reached the first perk.
        bag.onBackPressed();
        AppDriver.run(Duration.ofMillis(300));
        shop.onBackPressed();
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.tapText(home, "部落福利");
        TribeWelfareActivity welfare = (TribeWelfareActivity) AppDriver.run(Duration.ofSeconds(1));
        assertTrue(AppDriver.visibleTexts(welfare).toString(), AppDriver.visibleTexts(welfare).contains("部落徽章"));
    }

    /** Taps the confirm button of the app's dialog shown under that tag. */
    static void confirm(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A DialogFragment built without a content view has no getView, so its dialog's window is
        // searched instead.
        View root = dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();
        // The button is found by the ensure string, so a dialog that lacks it fails here on a null
        // view.
        TextView ok = AppDriver.find(root, activity.getString(R.string.ensure));
        AppDriver.tap(ok);
    }
}
