package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding;
import cn.welbenix.mapgo.view.activity.mine.MyAttentionActivity;
import cn.welbenix.mapgo.view.activity.mine.MyFansActivity;
import cn.welbenix.mapgo.vm.activity.OthersHomePageVM;

/**
 * Another user's homepage shows them and lets the user follow them; the follow
 * list of the user and the fans list of the other show the follow.
 */
@RunWith(RobolectricTestRunner.class)
public class OthersHomePageTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static OthersHomePageVM openHomepage(long userId, String nick) {
        Navigation.startOthersInfo(userId, "", 0, "其它");
        Activity screen = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + screen, screen instanceof OthersHomePageActivity);
        OthersHomePageVM vm = AppDriver.<ActivityOthersHomePageBinding>binding(screen).getViewModel();
        AppDriver.waitFor(() -> vm.nickname.get() != null && nick.equals(vm.nickname.get().toString()));
        return vm;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void followFromTheHomepageThenFindThemInMyFollowsAndTheirFans() {
        AppDriver.startLoggedIn("13800000001");
        long me = backend.store.usersByPhone.get("13800000001").userId;
        long other = backend.store.usersByPhone.get("13800000002").userId;
        // 阿杰 publishes a moment of three pictures from his phone.
        com.alibaba.fastjson.JSONObject moment = new com.alibaba.fastjson.JSONObject().fluentPut("content", "三张照片").fluentPut("subType", "1");
        moment.put("images", java.util.List.of(backend.store.filesAddress + "seed/users/ajie.png",
                backend.store.filesAddress + "seed/users/xiaolin.png", backend.store.filesAddress + "seed/live/star.png"));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13800000002", "mapWriting/publishDynamic", moment).getIntValue("code"));

        OthersHomePageVM theirs = openHomepage(other, "阿杰");
        assertEquals("0", theirs.fansNum.get());
        // The age tag reads the birth years' label (阿杰 was born in 1993) on its coloured box.
        android.widget.TextView age = AppDriver.<ActivityOthersHomePageBinding>binding(AppDriver.layOut(AppDriver.top())).tvLabelAge;
        assertTrue("the age tag reads " + age.getText(), age.isShown() && "90后".contentEquals(age.getText()));
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(age));
        // The follow button, not followed yet, stands out too, and is drawn apart from its followed state.
        View follow = AppDriver.drawFrame(AppDriver.top()).findViewById(cn.welbenix.mapgo.R.id.iv_focus);
        int notFollowed = AppDriver.standsOut(follow);
        AppDriver.tap(follow);
        AppDriver.waitFor(theirs.isFocus::get);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // The head row's back arrow, gift icon and ⋯ show on the drawn page (each stands 3:1 or more against the
        // pixel drawn at its middle when it is hidden) and take a finger's touch: ⋯ opens the menu with 备注 and
        // 拉黑, the gift its dialog, the arrow closes the page.
        FragmentActivity page = (FragmentActivity) AppDriver.drawFrame(AppDriver.top());
        ActivityOthersHomePageBinding head = AppDriver.binding(page);
        View gift = AppDriver.find(page.findViewById(cn.welbenix.mapgo.R.id.rl_head),
                v -> v instanceof ImageView && v != head.ivBack && v != head.ivMore);
        for (View icon : new View[] {head.ivBack, gift, head.ivMore}) {
            AppDriver.standsOut(icon);
        }
        assertNotEquals(notFollowed, AppDriver.standsOut(follow)); // followed now
        AppDriver.touch(head.ivMore);
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment menu = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("BottomShareDialog");
        assertNotNull("⋯ opened no menu", menu);
        View items = AppDriver.layOut(menu.getDialog().getWindow().getDecorView());
        assertNotNull(AppDriver.find(items, "备注"));
        assertNotNull(AppDriver.find(items, "拉黑"));
        menu.dismiss();
        AppDriver.touch(gift);
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment reward = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("reward");
        assertNotNull("the gift icon opened no dialog", reward);
        reward.dismiss();
        AppDriver.run(Duration.ofMillis(300));
        // His moments' tab, by finger: a finger on the moment's second picture opens the previewer, which shows it over
        // the screen's middle.
        AppDriver.touch(AppDriver.find(head.tabOtherHomepage, "动态"));
        AppDriver.run(Duration.ofMillis(500));
        View second = AppDriver.find(AppDriver.drawFrame(page).getWindow().getDecorView(), v -> v.getId() == cn.welbenix.mapgo.R.id.iv_pic_two);
        android.graphics.Bitmap picture = AppDriver.picture(second);
        AppDriver.touch(second);
        Activity preview = AppDriver.run(Duration.ofMillis(300));
        assertTrue(String.valueOf(preview), preview instanceof cn.welbenix.base.view.PreviewActivity);
        PaoPaoCircleTest.previews(preview, picture, 1, 3);
        preview.finish();
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.touch(head.ivBack);
        assertTrue("the arrow left the page open", page.isFinishing());

        OthersHomePageVM mine = openHomepage(me, "小林");
        AppDriver.waitFor(() -> "1".equals(mine.focusNum.get()));
        AppDriver.tap(AppDriver.<ActivityOthersHomePageBinding>binding(AppDriver.top()).tvLikeNum);
        Activity follows = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + follows, follows instanceof MyAttentionActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(follows).contains("阿杰"));
        // His row's words read, and his sex mark stands out on his age tag.
        View followed = AppDriver.find(AppDriver.layOut(follows).getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        assertEquals("[]", AppDriver.unreadWords(followed).toString());
        AppDriver.standsOut(followed.findViewById(cn.welbenix.mapgo.R.id.iv_sex));

        // Their fans list, as the app opens it for a user id, holds the user (a woman) and a man who follows them too.
        backend.store.createUser("13800000003", "abc12345", false).birthday = "1998-03-01";
        com.alibaba.fastjson.JSONObject focus = new com.alibaba.fastjson.JSONObject();
        focus.put("refUserId", other);
        AppDriver.otherPhone(backend, "13800000003", "mine/addFocus", focus);
        Navigation.startMyFans(other, 1, 0);
        Activity fans = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + fans, fans instanceof MyFansActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(fans)).containsAll(java.util.List.of("小林", "用户0003")));
        // Its rows' age tags read the birth years' label (小林 was born in 1995).
        assertTrue("the row's age tag shows no words", AppDriver.visibleTexts(fans).contains("90后"));
        // Each row's age words read on its tag, and the sex mark in it stands out there, hers and his.
        View rows = AppDriver.find(fans.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        assertEquals("[]", AppDriver.unreadWords(rows).toString());
        for (String nick : new String[] {"小林", "用户0003"}) {
            AppDriver.standsOut(AppDriver.row(rows, nick).findViewById(cn.welbenix.mapgo.R.id.iv_sex));
        }
        // A search in their fans list searches their fans, not the caller's.
        android.widget.EditText search = fans.findViewById(cn.welbenix.mapgo.R.id.edit);
        search.setText("用户");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(fans)).contains("用户0003")
                && !AppDriver.visibleTexts(fans).contains("小林"));
    }
}
