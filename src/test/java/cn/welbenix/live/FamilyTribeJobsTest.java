package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import backend.BackendServer;
import cn.welbenix.live.databinding.ActivityFamilyDetailBinding;
import cn.welbenix.live.databinding.ActivityTribeCreateBinding;
import cn.welbenix.live.view.activity.family.FamilyDetailActivity;
import cn.welbenix.live.view.activity.family.FamilyInformActivity;
import cn.welbenix.live.view.activity.family.FamilyListActivity;
import cn.welbenix.live.view.activity.tribe.TribeCreateActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.FragmentTribeHomeBinding;
import cn.welbenix.mapgo.view.activity.TribeHomeActivity;
import cn.welbenix.mapgo.view.fragment.TribeHomeFragment;

/**
 * The family list and applying to join, the family's detail, passing an application,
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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void chiefPassesAnApplicationAndTheFamilyGrows() {
        // The chief opens his family from the Mine tab's 家族, and its notice bar opens the inform list.
        Activity main = AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityMainBinding>binding(main).tabMine);
        AppDriver.run(Duration.ofSeconds(1));
        AppDriver.tapText(main, "家族");
        FamilyDetailActivity family = (FamilyDetailActivity) AppDriver.run(Duration.ofSeconds(1));
        AppDriver.tap(((ActivityFamilyDetailBinding) AppDriver.binding(family)).flNotice);
        FamilyInformActivity inform = (FamilyInformActivity) AppDriver.run(Duration.ofSeconds(1));
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(inform)).contains("暂无家族通知"));
        assertTrue(AppDriver.find(inform.findViewById(R.id.rela_header), "家族通知") != null); // the header shows the screen's title

        // 阿杰 applies from his phone while the chief looks at the empty list; a pull shows his application.
        JSONObject first = new JSONObject();
        first.put("familyId", 9001);
        first.put("reason", "想一起直播");
        first.put("type", 1);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "family/requestIntoFamily", first);
        pullDown(inform, AppDriver.<cn.welbenix.live.databinding.ActivityFamilyInformBinding>binding(inform).refreshFamilyInfo);
        AppDriver.run(Duration.ofSeconds(1));
        View application = row(inform, "想一起直播");
        assertFalse(AppDriver.visibleTexts(inform).contains("暂无家族通知"));
        assertTrue(AppDriver.find(application, "阿杰") != null && AppDriver.find(application, "通过") != null);
        AppDriver.tapText(application, "忽略");
        AppDriver.run(Duration.ofMillis(500));
        assertTrue(AppDriver.find(row(inform, "想一起直播"), "已忽略") != null);

        // He asks again from his phone; the chief pulls the list down to see it, and passes it.
        JSONObject again = new JSONObject();
        again.put("familyId", 9001);
        again.put("reason", "再申请一次");
        again.put("type", 1);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "family/requestIntoFamily", again);
        pullDown(inform, (View) row(inform, "想一起直播").getParent());
        AppDriver.run(Duration.ofSeconds(1));
        AppDriver.tapText(row(inform, "再申请一次"), "通过");
        AppDriver.run(Duration.ofMillis(500));
        assertTrue(AppDriver.find(row(inform, "再申请一次"), "已通过") != null);

        // Back on the family's detail, it counts him; its 家族设置 opens the settings.
        inform.onBackPressed();
        AppDriver.run(Duration.ofMillis(300));
        android.widget.TextView members = ((ActivityFamilyDetailBinding) AppDriver.binding(family)).tvMember;
        AppDriver.waitFor(() -> "成员：2".contentEquals(members.getText()));

        // The chief names the new member deputy: on the adding screen, its search box finds him by his name.
        AppDriver.tapText(family, "家族设置");
        Activity settings = AppDriver.run(Duration.ofSeconds(1));
        // The family has no notice yet: the chief writes the first one from its entry.
        AppDriver.tap(settings.findViewById(R.id.tv_notice));
        Activity notice = AppDriver.run(Duration.ofMillis(500));
        AppDriver.find(notice.getWindow().getDecorView(), EditText.class).setText("每晚八点开播");
        AppDriver.tapText(notice, "保存");
        AppDriver.waitFor(notice::isFinishing);
        AppDriver.run(Duration.ofMillis(300));
        android.widget.TextView entry = settings.findViewById(R.id.tv_notice);
        AppDriver.waitFor(() -> "每晚八点开播".contentEquals(entry.getText()));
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
        AppDriver.tap(AppDriver.row(add.findViewById(R.id.rv_content), "阿杰"));
        AppDriver.tap(add.findViewById(R.id.tv_operation));
        AppDriver.run(Duration.ofMillis(500));
        assertEquals("设置副族长成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void chiefSeesTheFamilyAndItsAnchors() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        // 阿杰 has joined: he applied from his phone and the chief passed him.
        JSONObject ask = new JSONObject();
        ask.put("familyId", 9001);
        ask.put("type", 1);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "family/requestIntoFamily", ask);
        ask.put("commonId", backend.store.usersByPhone.get(LiveRoomJobsTest.VIEWER).userId);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "family/confirmIntoFamily", ask);
        Navigation.startFamily();
        FamilyDetailActivity detail = (FamilyDetailActivity) AppDriver.run(Duration.ofSeconds(2));
        ActivityFamilyDetailBinding b = AppDriver.binding(detail);
        assertEquals("星光家族", b.tvName.getText().toString());
        assertEquals(View.INVISIBLE, b.tvQuit.getVisibility());
        assertTrue(AppDriver.visibleTexts(detail).contains("小林"));

        // On the member tab the chief touches 管理, 阿杰's tick and 移除: 阿杰 leaves the list.
        AppDriver.drawFrame(detail); // the tab bar's scroll settles as the phone draws its frames
        AppDriver.touch(AppDriver.find(b.tab, "家族成员"));
        AppDriver.drawFrame(detail);
        AppDriver.run(Duration.ofSeconds(1));
        View members = LiveRoomJobsTest.fragment(detail, cn.welbenix.live.view.FamilyMemberFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.layOut(detail) != null && AppDriver.find(members, "阿杰") != null);
        assertFalse("the remove bar waits for 管理", AppDriver.visibleTexts(detail).contains("移除"));
        AppDriver.touch(AppDriver.find(members, "管理"));
        AppDriver.layOut(detail);
        AppDriver.touch(((View) AppDriver.find(members, "阿杰").getParent()).findViewById(R.id.checkbox));
        AppDriver.touch(AppDriver.find(members, "移除"));
        AppDriver.waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(AppDriver.layOut(detail) != null && AppDriver.find(members, "阿杰") == null);
        // 家族排行 lists the chief under her anchor number, no special one.
        AppDriver.touch(AppDriver.find(b.tab, "家族排行"));
        String number = "主播ID：" + backend.store.usersByPhone.get(LiveRoomJobsTest.ANCHOR).userId;
        AppDriver.run(Duration.ofSeconds(1));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(detail)).contains("No.1"));
        assertTrue(AppDriver.visibleTexts(detail).toString(), AppDriver.visibleTexts(detail).contains(number));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void chiefTapsTheNoticeBarBeforeTheFamilyHasLoaded() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        java.util.concurrent.Semaphore permit = AppDriver.hold(backend, "family/familyInfo");
        try {
            Navigation.startFamily();
            FamilyDetailActivity family = (FamilyDetailActivity) AppDriver.run(Duration.ofMillis(500));
            ActivityFamilyDetailBinding b = AppDriver.binding(family);
            // The family's info is still on its way: the notice bar opens nothing yet.
            AppDriver.tap(b.flNotice);
            assertEquals(null, AppDriver.followStarts());
            permit.release();
            AppDriver.waitFor(() -> "星光家族".contentEquals(b.tvName.getText()));
            AppDriver.tap(b.flNotice);
            assertTrue(AppDriver.run(Duration.ofSeconds(1)) instanceof FamilyInformActivity);
        } finally {
            permit.release();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void chiefCancelsARemovalThenRemovesTheMember() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        JSONObject ask = new JSONObject();
        ask.put("familyId", 9001);
        ask.put("type", 1);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "family/requestIntoFamily", ask);
        ask.put("commonId", backend.store.usersByPhone.get(LiveRoomJobsTest.VIEWER).userId);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "family/confirmIntoFamily", ask);
        Navigation.startFamily();
        FamilyDetailActivity detail = (FamilyDetailActivity) AppDriver.run(Duration.ofSeconds(2));
        ActivityFamilyDetailBinding b = AppDriver.binding(detail);
        AppDriver.drawFrame(detail);
        AppDriver.touch(AppDriver.find(b.tab, "家族成员"));
        AppDriver.drawFrame(detail);
        AppDriver.run(Duration.ofSeconds(1));
        View members = LiveRoomJobsTest.fragment(detail, cn.welbenix.live.view.FamilyMemberFragment.class).getView();
        AppDriver.waitFor(() -> AppDriver.layOut(detail) != null && AppDriver.find(members, "阿杰") != null);
        // He ticks 阿杰 and cancels; back in 管理 the tick is gone, and ticking 阿杰 again removes him.
        AppDriver.touch(AppDriver.find(members, "管理"));
        AppDriver.layOut(detail);
        AppDriver.touch(((View) AppDriver.find(members, "阿杰").getParent()).findViewById(R.id.checkbox));
        AppDriver.touch(AppDriver.find(members, "取消"));
        AppDriver.touch(AppDriver.find(members, "管理"));
        AppDriver.layOut(detail);
        android.widget.CheckBox tick = ((View) AppDriver.find(members, "阿杰").getParent()).findViewById(R.id.checkbox);
        assertFalse(tick.isChecked());
        AppDriver.touch(tick);
        AppDriver.touch(AppDriver.find(members, "移除"));
        AppDriver.waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi", // the phone's own 1080×1920 screen
            shadows = cn.welbenix.mapgo.view.activity.talent.TalentJobsTest.HangzhouGeocoder.class) // it knows Hangzhou
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void userCreatesATribeAndLandsOnItsHome() {
        AppDriver.phoneAt(30.2741, 120.1551); // the app locates the user in Hangzhou
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        Navigation.startTribeHome();
        TribeHomeActivity home = (TribeHomeActivity) AppDriver.run(Duration.ofSeconds(1));
        // No tribe yet: the list to join names the level from which one may create a tribe.
        AppDriver.tapText(home, "加入部落");
        Activity none = AppDriver.run(Duration.ofSeconds(1));
        assertTrue(AppDriver.visibleTexts(none).toString(),
                AppDriver.visibleTexts(none).contains("目前暂无部落啦\n当你的等级达到\"LV.0\"时，可以在此创建部落"));
        none.onBackPressed();
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.tapText(home, "创建部落");
        TribeCreateActivity create = (TribeCreateActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityTribeCreateBinding form = AppDriver.binding(create);
        // Top to bottom: the toolbar, the name, the city the app located, the picture card, then 确认创建.
        assertEquals("杭州", form.tvTribeCityEdit.getText().toString());
        View picture = (View) form.ivTribeImage.getParent();
        View[][] order = {{form.toolbar}, {form.tvTribeName, form.edTribeName}, {form.tvTribeCityTitle, form.tvTribeCityEdit},
                {form.tvTribeImage}, {picture}, {form.tvCreateEnsure}};
        for (int i = 1; i < order.length; i++) {
            for (View above : order[i - 1]) for (View below : order[i]) {
                assertTrue(above + " above " + below, AppDriver.bounds(AppDriver.onScreen(above)).bottom <= AppDriver.bounds(AppDriver.onScreen(below)).top);
            }
        }
        assertEquals(List.of(), AppDriver.unreadWords(create.getWindow().getDecorView()));
        // The empty picture card stands out on the page, and its add picture on the card.
        AppDriver.standsOut(picture);
        AppDriver.standsOut(form.ivTribeImage);
        // A finger on the city opens the picker; its pick shows.
        AppDriver.touch(form.tvTribeCityEdit);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != null && picker.isShowing());
        AppDriver.touch(AppDriver.find(picker.getWindow().getDecorView(), "确定"));
        assertEquals("北京", form.tvTribeCityEdit.getText().toString());
        // A name and an uploaded picture turn 确认创建 on; a finger on it creates the tribe once the name is long enough.
        AppDriver.looksOffUntilFilled(form.tvCreateEnsure, () -> {
            form.edTribeName.setText("星");
            AppDriver.touch(picture);
            AppDriver.answerPermissions(create, true);
            AppDriver.run(Duration.ofMillis(300));
            DialogFragment choice = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog");
            AppDriver.touch(choice.getDialog().findViewById(R.id.tv_upload_from_local));
            try {
                java.io.File photo = AppDriver.album(create, 40);
                android.content.Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
                shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent()
                        .putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(photo)));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            AppDriver.waitFor(() -> "图片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        });
        AppDriver.touch(form.tvCreateEnsure);
        AppDriver.run(Duration.ofMillis(500));
        assertTrue(!create.isFinishing());

        form.edTribeName.setText("星火部落");
        AppDriver.touch(form.tvCreateEnsure);
        AppDriver.waitFor(create::isFinishing);
        JSONObject stored = AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "tribe/tribeInfo", new JSONObject(java.util.Map.of("tribeId",
                shadowOf(create).getResultIntent().getLongExtra(cn.welbenix.live.vm.tribe.TribeHomeEmptyVM.RESULT_DATA_TRIBE_ID, 0)))).getJSONObject("data");
        assertTrue(stored.toString(), "北京".equals(stored.getString("tribeLocation")) && stored.getString("tribeImage") != null);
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
        AppDriver.tapText(other, "加入部落");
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

        // The chief opens the tribe's detail: a finger on his own row opens nothing, on 小林's opens his homepage,
        // and on 小林's 升职, 降职 and 踢出 does only that and tells him so. Both took names of 12 characters (the most allowed).
        String chiefName = "阿杰爱唱歌也爱跳舞爱旅行", memberName = "小林每晚八点准时来直播间";
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "mine/updateNick", new JSONObject(java.util.Map.of("nick", chiefName)));
        AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "mine/updateNick", new JSONObject(java.util.Map.of("nick", memberName)));
        AppDriver.switchTo(LiveRoomJobsTest.VIEWER);
        Navigation.startTribeHome();
        TribeHomeActivity chief = (TribeHomeActivity) AppDriver.run(Duration.ofSeconds(1));
        AppDriver.touch(AppDriver.<FragmentTribeHomeBinding>binding(LiveRoomJobsTest.fragment(chief, TribeHomeFragment.class)).tvTribeName);
        View detail = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.waitFor(() -> AppDriver.onScreen(detail) != null && AppDriver.find(detail, memberName) != null);
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals(List.of(), AppDriver.unreadWords(detail)); // the tribe's head and rows read on the window's own backing
        android.support.v7.widget.RecyclerView members = detail.findViewById(R.id.rv_tribe_info);
        members.scrollBy(0, 2000); // a finger slides the list to its end: the chief's row, then 小林's
        AppDriver.run(Duration.ofSeconds(1)); // at its end the list asks for a further page (none)
        java.util.function.Function<String, View> member = name -> AppDriver.find(AppDriver.layOut(detail),
                v -> v.getId() == R.id.tv_user_name && name.contentEquals(((android.widget.TextView) v).getText()));
        View chiefRow = (View) member.apply(chiefName).getParent(); // its honour, name and type read apart
        AppDriver.readApart(chiefRow.findViewById(R.id.tv_honor), chiefRow.findViewById(R.id.tv_user_name), chiefRow.findViewById(R.id.tv_user_type));
        assertEquals(List.of(), AppDriver.unreadWords(chiefRow));
        AppDriver.touch(member.apply(chiefName));
        assertEquals(null, shadowOf(chief).getNextStartedActivity());
        AppDriver.touch(member.apply(memberName));
        assertTrue(shadowOf(chief).getNextStartedActivity() != null);
        String[][] steps = {{"升职", "已将其升为副酋长"}, {"降职", "已将其降为成员"}, {"踢出", "已将其移出部落"}};
        for (String[] step : steps) {
            members.scrollBy(0, 2000);
            AppDriver.run(Duration.ofSeconds(1)); // at its end the list asks for a further page (none)
            // Each row's name may end in …, but its honour, type, 升职 or 降职 and 踢出 show whole, on one line, on the screen.
            AppDriver.onScreen(detail);
            List<View> words = new java.util.ArrayList<>();
            for (int i = 0; i < members.getChildCount(); i++) {
                for (int id : new int[] {R.id.tv_honor, R.id.tv_user_type, R.id.tv_edit, R.id.tv_delete}) {
                    android.widget.TextView word = members.getChildAt(i).findViewById(id);
                    if (word != null && word.isShown()) {
                        String text = word.getText().toString();
                        assertTrue(step[0] + ": " + text + " at " + AppDriver.bounds(AppDriver.onScreen(word)), word.getLineCount() == 1
                                && word.getPaint().measureText(text) <= word.getWidth() - word.getTotalPaddingLeft() - word.getTotalPaddingRight());
                        words.add(word);
                    }
                }
            }
            assertEquals(List.of(), AppDriver.unreadWords(words.toArray(new View[0])));
            AppDriver.touch(AppDriver.find(AppDriver.onScreen(detail), step[0]));
            assertEquals(step[0], null, shadowOf(chief).getNextStartedActivity());
            AppDriver.waitFor(() -> step[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(AppDriver.find(AppDriver.onScreen(detail), memberName) == null);
        // Its close shows, and a finger on it closes the detail.
        AppDriver.standsOut(detail.findViewById(R.id.iv_close));
        AppDriver.touch(detail.findViewById(R.id.iv_close));
        assertFalse(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The row of the list on the screen that shows this text. */
    static View row(Activity screen, String text) {
        return AppDriver.row(AppDriver.layOut(screen).getWindow().getDecorView(), text);
    }

    /** Pulls the list down from its top and lets go, as a finger does to refresh it. */
    private static void pullDown(Activity screen, View list) {
        View root = AppDriver.layOut(screen.getWindow().getDecorView());
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 20;
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + 80 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + 800, 0));
    }

    /** Taps join on the first family and confirms the dialog with the reason. */
    private static void apply(FamilyListActivity list, String reason) {
        AppDriver.waitFor(() -> list.findViewById(R.id.tv_join) != null && list.findViewById(R.id.tv_join).isShown());
        AppDriver.tap(list.findViewById(R.id.tv_join));
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("joinDialog");
        AppDriver.find(dialog.getView(), EditText.class).setText(reason);
        AppDriver.tap(AppDriver.find(dialog.getView(), "确定"));
        AppDriver.run(Duration.ofMillis(500));
    }
}
