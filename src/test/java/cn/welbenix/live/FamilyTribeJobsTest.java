package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
 * and creating a tribe.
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
    }

    /** Taps join on the first family and confirms the dialog with the reason. */
    private static void apply(FamilyListActivity list, String reason) {
        list.findViewById(R.id.tv_join).performClick();
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("joinDialog");
        find(dialog.getView(), EditText.class, null).setText(reason);
        find(dialog.getView(), TextView.class, "确定").performClick();
        AppDriver.run(Duration.ofMillis(500));
    }

    public static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
