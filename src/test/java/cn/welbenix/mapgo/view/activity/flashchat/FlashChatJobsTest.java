package cn.welbenix.mapgo.view.activity.flashchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.net.Uri;
import android.widget.Chronometer;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.live.FamilyTribeJobsTest;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.databinding.ActivityFlashchatBinding;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateBinding;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateResultBinding;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateSecondBinding;
import cn.welbenix.mapgo.databinding.ActivityFlashchatDetailsBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatActivityVM;
import cn.welbenix.mapgo.vm.list.flashchat.FlashChatListVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;

/**
 * Browse the flash-chat hosts and go online, call a host (the call's clock runs once picked up, its gift
 * panel shows the gifts' pictures), certify as a host.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashChatJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static ActivityFlashchatBinding openFlashChat() {
        Navigation.startFlashChatList();
        FlashChatActivity screen = (FlashChatActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityFlashchatBinding list = AppDriver.binding(screen);
        AppDriver.waitFor(() -> !list.getViewModel().items.isEmpty());
        return list;
    }

    private static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static FlashChatListVM host(ActivityFlashchatBinding list, int i) {
        return (FlashChatListVM) list.getViewModel().items.get(i);
    }

    @Test
    public void hostGoesOfflineAndTheListShowsIt() {
        AppDriver.startLoggedIn("13800000002");
        ActivityFlashchatBinding list = openFlashChat();
        FlashChatActivityVM vm = list.getViewModel();
        assertEquals("阿杰", host(list, 0).nameField.get());
        assertTrue(host(list, 0).isShowTag.get());
        AppDriver.waitFor(() -> vm.isOnLineStatus.get() && vm.isHasCertificate.get());

        vm.clickToggle();
        AppDriver.waitFor(() -> !vm.isOnLineStatus.get());
        vm.onRefresh(list.rfLayout);
        AppDriver.waitFor(() -> !vm.items.isEmpty() && !host(list, 0).isShowTag.get());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the panel drawn as the phone draws it
    public void aCallBeyondTheCoinsIsRefusedAndAnAffordableOneRings() throws Exception {
        // The host's video page, as the device's player would load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("seed/flashchat/ajie.mp4"), new ShadowMediaPlayer.MediaInfo(15000, 0));
        AppDriver.startLoggedIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host(openFlashChat(), 0).clickItem();
        FlashChatDetailsActivity details = (FlashChatDetailsActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityFlashchatDetailsBinding page = AppDriver.binding(details);
        page.cbState.setChecked(true);
        AppDriver.waitFor(() -> "阿杰".equals(page.getViewModel().nickField.get()) && page.getViewModel().isShowNormalBg.get());

        // A video minute costs 200 coins; the caller has 100.
        page.getViewModel().clickCall();
        AppDriver.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("CloseDialog") != null);
        OrderCancelDialog refused = (OrderCancelDialog) details.getSupportFragmentManager().findFragmentByTag("CloseDialog");
        AppDriver.run(Duration.ofMillis(200));
        assertTrue(texts(refused.getView()).contains("泡泡币不足200，请先充值"));
        assertTrue(details == AppDriver.top());
        refused.dismiss();

        // Topped up, the video call goes out and rings.
        backend.store.usersByPhone.get("13800000001").bubbleMoney = 1000;
        Thread.sleep(1600);
        page.getViewModel().clickCall();
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof FlashChatPrepareActivity);
        Activity ringing = AppDriver.top();
        AppDriver.run(Duration.ofMillis(300));
        assertTrue(AppDriver.visibleTexts(ringing).contains("阿杰"));
        assertTrue(AppDriver.visibleTexts(ringing).contains("正在呼叫…"));

        // The host's phone picks up: it tells the server and joins the call's channel. The call runs, and its clock.
        FlashChatModel call = ringing.getIntent().getParcelableExtra("flash_chat_model");
        backend.Store.User host = backend.store.usersByPhone.get("13800000002");
        com.alibaba.fastjson.JSONObject answer = new com.alibaba.fastjson.JSONObject();
        answer.put("channelId", call.channel);
        answer.put("talentId", host.userId);
        answer.put("type", call.flashChatType);
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url("http://127.0.0.1:" + BackendServer.PORT + "/flashChat/callConnect")
                .header("token", backend.store.newSession(host))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), answer.toJSONString())).build()).execute().close();
        LiveManager.get().getMpRtcEngineEventHandler().onUserJoined((int) host.userId, 0);
        // Robolectric keeps windows hidden (their views see GONE), so a Chronometer never ticks: the call's window is
        // shown, as on the phone.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(ringing.getWindow().getDecorView(), "getViewRootImpl"),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        AppDriver.run(Duration.ofMillis(3500));
        Chronometer clock = ringing.findViewById(R.id.chronometer);
        assertTrue(clock.isShown());
        assertEquals("00:03", clock.getText().toString());
        TextView camera = ringing.findViewById(R.id.cb_camera);
        assertEquals("关闭摄像头", camera.getText().toString());
        assertTrue(AppDriver.bounds(AppDriver.onScreen(clock)).height() > 0 && AppDriver.unreadWords(clock, camera).isEmpty());
        for (int button : new int[] {R.id.iv_recharge, R.id.iv_focus, R.id.iv_more, R.id.iv_close}) {
            AppDriver.standsOut(ringing.findViewById(button));
        }
        // The other's video takes the screen that the call's bars leave: more than half of it.
        android.graphics.Rect video = AppDriver.bounds(ringing.findViewById(R.id.video_view));
        assertTrue(video.toString(), video.height() > 960);

        // The call's gift panel shows each gift with its picture, as its address serves it (the rose's is red).
        AppDriver.tap(ringing.findViewById(R.id.tv_gift));
        AppDriver.run(Duration.ofMillis(500));
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.waitFor(() -> {
            panel.getViewTreeObserver().dispatchOnPreDraw();
            ImageView pic = panel.findViewById(R.id.iv_gift_pic);
            return pic != null && pic.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap rose = ((BitmapDrawable) ((ImageView) panel.findViewById(R.id.iv_gift_pic)).getDrawable()).getBitmap();
        assertEquals(0xffe53935, rose.getPixel(rose.getWidth() / 2, rose.getHeight() / 2));
        // It draws its own backing, where its words read.
        assertEquals("[]", AppDriver.unreadWords(panel).toString());

        // The panel's close icon shows, and closes it.
        AppDriver.tap(panel.findViewById(R.id.iv_window_close));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // A finger on the video call's 特效 opens its effects: a finger on 滤镜 brings the filter scene, and the tabs'
        // words read on the panel.
        AppDriver.touch(AppDriver.find(ringing.getWindow().getDecorView(), "特效"));
        AppDriver.run(Duration.ofMillis(300));
        View effects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(1080, effects.getWidth()); // a panel across the screen's bottom
        int sceneHeight = AppDriver.bounds(AppDriver.onScreen(effects.findViewById(R.id.fl_scene_container))).height();
        AppDriver.touch(AppDriver.find(effects, "滤镜"));
        ViewGroup scene = effects.findViewById(R.id.fl_scene_container);
        assertTrue(scene.findViewById(R.id.rv_content) != null && scene.findViewById(R.id.sb_progress) == null && scene.findViewById(R.id.iv_dynamic_none) == null);
        assertEquals("[]", AppDriver.unreadWords(effects).toString());
        // 动效 brings its row of effects, no taller than 美颜's scene as the panel opened, so a finger on 美颜 and then
        // on 滤镜 switches back. The first effect was downloaded before; the others show the download badge.
        cn.welbenix.base.helpers.other_helper.SPUtil.setString("dynamic_purplecat", "/data/live_material/purplecat");
        AppDriver.touch(AppDriver.find(effects, "动效"));
        assertTrue(scene.findViewById(R.id.iv_dynamic_none) != null);
        int dynamicHeight = AppDriver.bounds(AppDriver.onScreen(scene)).height();
        assertTrue(dynamicHeight + " px, 美颜's " + sceneHeight, dynamicHeight <= sceneHeight);
        ViewGroup dynamics = scene.findViewById(R.id.rv_content);
        assertFalse(dynamics.getChildAt(0).findViewById(R.id.iv_dynamic_download).isShown());
        AppDriver.standsOut(dynamics.getChildAt(1).findViewById(R.id.iv_dynamic_download));
        // A finger on the downloaded effect picks it: its mark shows.
        AppDriver.touch(dynamics.getChildAt(0));
        AppDriver.onScreen(dynamics);
        AppDriver.standsOut(dynamics.getChildAt(0).findViewById(R.id.view_dynamic_selected));
        // The "no effect" picture shows; a finger on it unpicks the effect.
        AppDriver.standsOut(scene.findViewById(R.id.iv_dynamic_none));
        AppDriver.touch(scene.findViewById(R.id.iv_dynamic_none));
        assertFalse(((ViewGroup) AppDriver.onScreen(dynamics)).getChildAt(0).findViewById(R.id.view_dynamic_selected).isShown());
        AppDriver.touch(AppDriver.find(effects, "美颜"));
        assertTrue(scene.findViewById(R.id.sb_progress) != null);
        AppDriver.touch(AppDriver.find(effects, "滤镜"));
        assertTrue(scene.findViewById(R.id.rv_content) != null && scene.findViewById(R.id.sb_progress) == null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // The caller hangs up with the call's close button and confirms: the call ends on its finish screen.
        AppDriver.tap(ringing.findViewById(R.id.iv_close));
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.tapText(((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) ringing)
                .getSupportFragmentManager().findFragmentByTag("QuitDialog")).getView(), "退出直播间");
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof FlashChatFinishActivity);
        assertTrue(ringing.isFinishing());
        // The end screen's age tag (阿杰's, a man's) reads on its backing.
        TextView age = AppDriver.top().findViewById(R.id.tv_level);
        AppDriver.waitFor(() -> age.getText().length() > 0);
        assertEquals("[]", AppDriver.unreadWords(age).toString());
        AppDriver.standsOut(AppDriver.top().findViewById(R.id.iv_close));
    }

    /** The agreement that the dial prompt asks the caller to accept opens before it is accepted. */
    @Test
    public void theAgreementOpensBeforeItIsAccepted() {
        AppDriver.startLoggedIn("13800000001");
        host(openFlashChat(), 0).clickItem();
        FlashChatDetailsActivity details = (FlashChatDetailsActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityFlashchatDetailsBinding page = AppDriver.binding(details);
        AppDriver.waitFor(() -> "阿杰".equals(page.getViewModel().nickField.get()));
        assertFalse(page.cbState.isChecked());
        AppDriver.tapText(details, "《闪聊协议》");
        Activity web = AppDriver.run(Duration.ofMillis(300));
        assertTrue(String.valueOf(web), web instanceof cn.welbenix.mapgo.view.activity.WebViewActivity);
    }

    /** The engine reports the host's first video frame from its own thread: the call shows the host's video. */
    @Test
    public void theHostsFirstVideoFrameShowsWhenTheEngineReportsItFromItsThread() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        backend.Store.User host = backend.store.usersByPhone.get("13800000002");
        FlashChatModel call = new FlashChatModel("阿杰", "", FlashChatModel.TYPE_START_LAUNCH, FlashChatModel.TYPE_VIDEO);
        call.userId = host.userId;
        call.channel = 1;
        Navigation.startFlashChatPrepare(call);
        Activity calling = AppDriver.run(Duration.ofMillis(300));
        LiveManager.get().getMpRtcEngineEventHandler().onUserJoined((int) host.userId, 0);
        AppDriver.layOut(calling);
        View remote = calling.findViewById(R.id.fl_remote);
        Throwable[] thrown = new Throwable[1];
        Thread engine = new Thread(() -> LiveManager.get().getMpRtcEngineEventHandler().onFirstRemoteVideoDecoded((int) host.userId, 540, 960, 0));
        engine.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        engine.start();
        engine.join();
        AppDriver.run(Duration.ofMillis(100));
        assertEquals(null, thrown[0]);
        assertEquals(View.VISIBLE, remote.getVisibility());
        assertEquals(View.GONE, calling.findViewById(R.id.tv_notice).getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void certifiesAsAVoiceHostThenWaitsForTheReview() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Navigation.startFlashCertificate(1);
        FlashChatCertificateActivity first = (FlashChatCertificateActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityFlashchatCertificateBinding media = AppDriver.binding(first);

        // A photo from the gallery, and a recording that the record screen hands back.
        File photo = new File(first.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File voice = new File(first.getCacheDir(), "voice.aac");
        java.nio.file.Files.write(voice.toPath(), new byte[] {1, 2, 3, 4});
        // 下一步 looks off until both are in.
        AppDriver.looksOffUntilFilled(AppDriver.find(first.getWindow().getDecorView(), "下一步"), () -> {
            AppDriver.tap(media.ivPic);
            Intent gallery = shadowOf(first).getNextStartedActivity();
            shadowOf(first).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            AppDriver.tap(media.ivRecord);
            Intent recorder = shadowOf(first).getNextStartedActivity();
            assertEquals(FlashChatRecordActivity.class.getName(), recorder.getComponent().getClassName());
            shadowOf(first).receiveResult(recorder, 1, new Intent().putExtra("filePath", voice.getPath()).putExtra("time", "12"));
        });
        // The recording's length shows in its card, which the voice host's screen shows in place of the video's.
        AppDriver.layOut(first);
        ViewGroup card = (ViewGroup) media.ivRecord.getParent();
        assertTrue(card.getHeight() > 0 && AppDriver.find(card, "12") != null);
        assertFalse(media.ivVideo.isShown());
        AppDriver.touch(AppDriver.find(first.getWindow().getDecorView(), "下一步"));

        FlashChatCertificateSecondActivity second = (FlashChatCertificateSecondActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityFlashchatCertificateSecondBinding intro = AppDriver.binding(second);
        AppDriver.waitFor(() -> intro.rcvList.getAdapter() != null && intro.rcvList.getChildCount() == 2);
        AppDriver.run(Duration.ofMillis(100));
        TextView label = (TextView) intro.rcvList.getChildAt(0).findViewById(R.id.tv_attr_tag);
        assertEquals("声控福利", label.getText().toString());
        // 完成 looks off until a label is picked and the words are written; then a finger on it sends them.
        TextView done = AppDriver.find(second.getWindow().getDecorView(), "完成");
        AppDriver.looksOffUntilFilled(done, () -> {
            AppDriver.tap(label);
            intro.etInput.setText("会唱歌，声音好听");
        });
        AppDriver.touch(done);

        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof FlashChatCertificateResultActivity);
        ActivityFlashchatCertificateResultBinding result = AppDriver.binding(AppDriver.top());
        AppDriver.waitFor(() -> "审核中，请耐心等待".equals(result.getViewModel().statusTitleField.get()));

        // Under review, the new host can't take calls yet.
        ActivityFlashchatBinding list = openFlashChat();
        list.getViewModel().clickToggle();
        AppDriver.run(Duration.ofMillis(800));
        assertFalse(list.getViewModel().isOnLineStatus.get());
    }

    /** The record screen's ring, moved to half, covers half its turn once the move has run. */
    @Test
    public void theRecordRingMovesToTheHalfItIsGiven() {
        cn.welbenix.mapgo.widgets.UCRecordView ring = new cn.welbenix.mapgo.widgets.UCRecordView(RuntimeEnvironment.getApplication());
        ring.setMax(30);
        ring.setPercentData(50, null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(15, ring.getProgress());
    }
}
