package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.live.databinding.ActivityFamilyDetailBinding;
import cn.welbenix.live.databinding.ActivityTribeCreateBinding;
import cn.welbenix.live.view.TribeHomeEmptyFragment;
import cn.welbenix.live.view.activity.family.FamilyDetailActivity;
import cn.welbenix.live.view.activity.family.FamilyInformActivity;
import cn.welbenix.live.view.activity.family.FamilyListActivity;
import cn.welbenix.live.vm.family.FamilyInformListItemVM;
import cn.welbenix.live.vm.family.FamilyInformVM;
import cn.welbenix.live.view.activity.tribe.TribeCreateActivity;
import cn.welbenix.live.vm.tribe.TribeCreateVM;
import cn.welbenix.live.vm.tribe.TribeHomeEmptyVM;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.FragmentTribeHomeBinding;
import cn.welbenix.mapgo.view.activity.TribeHomeActivity;
import cn.welbenix.mapgo.view.fragment.TribeHomeFragment;

/**
 * Jobs O82, O83, O84 and O85: the family list and applying to join, the family's detail, passing an application,
 * and creating a tribe, which another user joins from the tribe list.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTribeJobsTest {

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
    public void userFindsAFamilyAndAppliesOnlyOnce() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        Navigation.startFamilyList();
        FamilyListActivity list = (FamilyListActivity) AppDriver.run(Duration.ofSeconds(1));
        assertTrue(AppDriver.visibleTexts(list).contains("星光家族"));

        apply(list, "想一起直播");
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        apply(list, "再申请一次");
        assertEquals("已申请，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chiefPassesAnApplicationAndTheFamilyGrows() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        Navigation.startFamilyList();
        apply((FamilyListActivity) AppDriver.run(Duration.ofSeconds(1)), "想一起直播");

        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        NavigationUtils.jumpToFamilyInform(9001);
        FamilyInformActivity inform = (FamilyInformActivity) AppDriver.run(Duration.ofSeconds(1));
        FamilyInformVM vm = AppDriver.viewModel(inform);
        FamilyInformListItemVM application = vm.items.get(0);
        assertEquals("阿杰", application.nickname.get());
        assertEquals("申请中", application.status.get());
        application.pass();
        AppDriver.run(Duration.ofMillis(500));
        assertEquals("已通过", application.status.get());

        Navigation.startFamily();
        FamilyDetailActivity detail = (FamilyDetailActivity) AppDriver.run(Duration.ofSeconds(1));
        assertEquals("成员：2", ((ActivityFamilyDetailBinding) AppDriver.binding(detail)).tvMember.getText().toString());

        // The chief names the new member deputy: on the adding screen, its search box finds him by his name.
        NavigationUtils.jumpToFamilySetting();
        Activity settings = AppDriver.run(Duration.ofSeconds(1));
        android.support.v7.widget.RecyclerView deputies = settings.findViewById(R.id.rv_content);
        AppDriver.layOut(settings);
        AppDriver.tap(deputies.getChildAt(0));
        Activity add = AppDriver.run(Duration.ofSeconds(1));
        EditText box = add.findViewById(R.id.et_search);
        AppDriver.tap(box);
        assertTrue(add.findViewById(R.id.fl_search).getHeight() > 0);
        box.setText("阿杰");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.layOut(add);
        View row = AppDriver.find(add.findViewById(R.id.rv_content), "阿杰");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppDriver.tap(row);
        AppDriver.tap(add.findViewById(R.id.tv_operation));
        AppDriver.run(Duration.ofMillis(500));
        assertEquals("设置副族长成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chiefSeesTheFamilyAndItsAnchors() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        Navigation.startFamily();
        FamilyDetailActivity detail = (FamilyDetailActivity) AppDriver.run(Duration.ofSeconds(2));
        ActivityFamilyDetailBinding b = AppDriver.binding(detail);
        assertEquals("星光家族", b.tvName.getText().toString());
        assertEquals(View.INVISIBLE, b.tvQuit.getVisibility());
        assertTrue(AppDriver.visibleTexts(detail).contains("小林"));
    }

    @Test
    public void userCreatesATribeAndLandsOnItsHome() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        Navigation.startTribeHome();
        TribeHomeActivity home = (TribeHomeActivity) AppDriver.run(Duration.ofSeconds(1));
        TribeHomeEmptyFragment empty = LiveRoomJobsTest.fragment(home, TribeHomeEmptyFragment.class);
        ((TribeHomeEmptyVM) AppDriver.viewModel(empty)).goCreate();
        TribeCreateActivity create = (TribeCreateActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityTribeCreateBinding form = AppDriver.binding(create);
        TribeCreateVM vm = AppDriver.viewModel(create);

        form.edTribeName.setText("星");
        vm.ensureCreate();
        assertTrue(!create.isFinishing());

        form.edTribeName.setText("星火部落");
        vm.ensureCreate();
        AppDriver.waitFor(create::isFinishing);
        // The created tribe comes back to the tribe home as the create screen's result.
        shadowOf(home).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        AppDriver.run(Duration.ofSeconds(1));
        TribeHomeFragment tribe = LiveRoomJobsTest.fragment(home, TribeHomeFragment.class);
        FragmentTribeHomeBinding b = AppDriver.binding(tribe);
        assertEquals("星火部落", b.tvTribeName.getText().toString());
        assertEquals("成员 1/50", b.tvTribeMember.getText().toString());

        // Another user finds it in the tribe list; its card asks to confirm joining it by its name.
        AppDriver.switchTo(LiveRoomJobsTest.ANCHOR);
        Navigation.startTribeHome();
        TribeHomeActivity other = (TribeHomeActivity) AppDriver.run(Duration.ofSeconds(1));
        ((TribeHomeEmptyVM) AppDriver.viewModel(LiveRoomJobsTest.fragment(other, TribeHomeEmptyFragment.class))).goJoin();
        cn.welbenix.live.view.activity.tribe.TribeListActivity list = (cn.welbenix.live.view.activity.tribe.TribeListActivity) AppDriver.run(Duration.ofSeconds(1));
        android.support.v7.widget.RecyclerView rows = AppDriver.<cn.welbenix.live.databinding.ActivityTribeListBinding>binding(list).rvLiveHome;
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1 && AppDriver.layOut(list) != null && rows.getChildCount() == 1);
        AppDriver.tap(rows.getChildAt(0));
        AppDriver.run(Duration.ofSeconds(1));
        View card = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.waitFor(() -> {
            card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            card.layout(0, 0, 1080, 1920);
            return card.findViewById(R.id.tv_tribe_button) != null;
        });
        AppDriver.tap(card.findViewById(R.id.tv_tribe_button));
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment ask = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("TribeDialog");
        assertTrue(AppDriver.find(ask.getView(), "确定加入部落「星火部落」吗？") != null);
        AppDriver.tap(AppDriver.find(ask.getView(), "确定加入"));
        AppDriver.waitFor(list::isFinishing);
    }

    /** Taps join on the first family and confirms the dialog with the reason. */
    private static void apply(FamilyListActivity list, String reason) {
        AppDriver.tap(list.findViewById(R.id.tv_join));
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("joinDialog");
        AppDriver.find(dialog.getView(), EditText.class).setText(reason);
        AppDriver.tap(AppDriver.find(dialog.getView(), "确定"));
        AppDriver.run(Duration.ofMillis(500));
    }
}
