package cn.welbenix.mapgo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Drives the app under Robolectric the way the phone would: the backend stand-in on its port, activities
 * started from the intents that the app sends, the main looper run while background calls answer.
 */
public class AppDriver {

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * Starts the backend stand-in for a test. Each test is a fresh start of the app, as a new process would
     * be: singletons that an earlier test's app left behind (they hold its context) are let go first.
     */
    public static BackendServer startBackend() throws java.io.IOException {
        try {
            java.lang.reflect.Field config = cn.welbenix.mapgo.app.AppConfig.class.getDeclaredField("sInstance");
            config.setAccessible(true);
            config.set(null, null);
            // So does the database behind AppConfig's settings (a create screen's last room type among them).
            java.lang.reflect.Field database = cn.welbenix.mapgo.dao.DatabaseManager.class.getDeclaredField("sDatabaseManager");
            database.setAccessible(true);
            database.set(null, null);
            // The chat server's stand-in keeps its accounts in the test's JVM: it starts afresh with the backend.
            Object chat = cn.jpush.im.android.api.JMessageStore.get();
            for (String name : new String[] {"accounts", "groups"}) {
                java.lang.reflect.Field map = chat.getClass().getDeclaredField(name);
                map.setAccessible(true);
                ((java.util.Map<?, ?>) map.get(chat)).clear();
            }
            java.lang.reflect.Field current = chat.getClass().getDeclaredField("current");
            current.setAccessible(true);
            current.set(chat, null);
            // An anchor's phone of an earlier test was still pushing its stream; a new process pushes nothing.
            java.lang.reflect.Field pushing = cn.welbenix.live.LivePushManger.class.getDeclaredField("isPushing");
            pushing.setAccessible(true);
            pushing.set(cn.welbenix.live.LivePushManger.get(), false);
            // So do the rooms' chat groups of the IM server.
            java.lang.reflect.Field groups = com.tencent.imsdk.TIMManager.class.getDeclaredField("groups");
            groups.setAccessible(true);
            ((java.util.Map<?, ?>) groups.get(com.tencent.imsdk.TIMManager.getInstance())).clear();
            // Nor room screens waiting for the voice channel's events.
            java.lang.reflect.Field handlers = cn.welbenix.base.live.LiveManager.MpRtcEngineEventHandler.class.getDeclaredField("handlers");
            handlers.setAccessible(true);
            ((List<?>) handlers.get(cn.welbenix.base.live.LiveManager.get().getMpRtcEngineEventHandler())).clear();
            // Nor screens of an earlier test's app still listening on the event bus; this app's own listening stays.
            java.lang.reflect.Field listening = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            listening.setAccessible(true);
            for (Object old : new ArrayList<>(((java.util.Map<?, ?>) listening.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
                if (old != org.robolectric.RuntimeEnvironment.getApplication()) org.greenrobot.eventbus.EventBus.getDefault().unregister(old);
            }
            // A new process has no screens in the app's own stack of them.
            for (Activity open; (open = cn.welbenix.base.utils.ActivityUtils.peek()) != null; ) {
                cn.welbenix.base.utils.ActivityUtils.remove(open);
            }
            // Nor the photo folders that FileProvider keeps (in a static): its providers take this test's.
            java.lang.reflect.Field folders = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((java.util.Map<?, ?>) folders.get(null)).clear();
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            for (String authority : new String[] {"cn.welbenix.mapgo.FileProvider", "cn.welbenix.mapgo.fileprovider"}) {
                org.robolectric.shadows.ShadowContentResolver.getProvider(android.net.Uri.parse("content://" + authority))
                        .attachInfo(app, app.getPackageManager().resolveContentProvider(authority, 0));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The phone's shared storage is there, so the app's folders go under it and not into this machine's root.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        return new BackendServer(BackendServer.PORT).start();
    }

    /** The stand-in's own answer on this path, for a test's answer put in its place to hand on to. */
    @SuppressWarnings("unchecked")
    public static BackendServer.Endpoint endpoint(BackendServer server, String path) {
        try {
            java.lang.reflect.Field endpoints = BackendServer.class.getDeclaredField("endpoints");
            endpoints.setAccessible(true);
            return ((java.util.Map<String, BackendServer.Endpoint>) endpoints.get(server)).get(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in keeps back its answers on this path until the returned permit is given. */
    public static java.util.concurrent.Semaphore hold(BackendServer server, String path) {
        BackendServer.Endpoint answer = endpoint(server, path);
        java.util.concurrent.Semaphore permit = new java.util.concurrent.Semaphore(0);
        server.on(path, (body, user) -> {
            permit.acquireUninterruptibly();
            permit.release();
            return answer.handle(body, user);
        });
        return permit;
    }

    /**
     * A request from the app on another phone, where the user of that phone number is logged in: the body goes to
     * the backend under that user's session, as the app there sends it. Returns the answer's envelope.
     */
    public static com.alibaba.fastjson.JSONObject otherPhone(BackendServer server, String phone, String path,
                                                             com.alibaba.fastjson.JSONObject body) {
        backend.Store.User user = server.store.usersByPhone.get(phone);
        String token = user.token != null && server.store.sessions.get(user.token) == user ? user.token : server.store.newSession(user);
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + BackendServer.PORT + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            c.setRequestProperty("token", token);
            c.getOutputStream().write(body.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return com.alibaba.fastjson.JSON.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Starts the activity of the launcher intent, as the home screen would. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * Starts the activity that the intent names; a singleTask one that runs already gets the intent instead.
     * The screen it covers is paused and stopped, as Android does.
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            settle();
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<? extends Activity> running : started) {
                    if (running.get().getClass() == cls) {
                        // The task is brought forward: the screens above it are finished, it gets the intent.
                        for (ActivityController<? extends Activity> above : started.subList(started.indexOf(running) + 1, started.size())) {
                            above.get().finish();
                        }
                        settle();
                        return running.newIntent(intent).get();
                    }
                }
            }
            ActivityController<? extends Activity> below = started.isEmpty() ? null : started.get(started.size() - 1);
            if (below != null) {
                below.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            if (below != null) {
                below.stop();
                stopped.add(below);
            }
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Screens that another covers: they resume when they come on top again. */
    private static final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    /**
     * Moves the screens through their lifecycle as Android does once one finishes: the finished screens are
     * paused, stopped and destroyed, and the screen that comes on top again is restarted and resumed.
     */
    private static void settle() {
        started.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication());
        stopped.removeIf(c -> !started.contains(c));
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> c : started) {
            if (c.get().isFinishing()) {
                finished.add(c);
            }
        }
        if (finished.isEmpty()) {
            return;
        }
        started.removeAll(finished);
        List<ActivityController<? extends Activity>> visible = new ArrayList<>();
        for (ActivityController<? extends Activity> c : finished) {
            if (!stopped.remove(c)) {
                visible.add(c.pause());
            }
        }
        ActivityController<? extends Activity> top = started.isEmpty() ? null : started.get(started.size() - 1);
        if (top != null && stopped.remove(top)) {
            top.restart().resume();
        }
        for (ActivityController<? extends Activity> c : finished) {
            (visible.contains(c) ? c.stop() : c).destroy();
        }
    }

    /** Password of the seed users (13800000001 and 13800000002) of stubs/backend/seed.json. */
    public static final String SEED_PASSWORD = "abc12345";

    /** Starts the app from its launcher as a first start does; it lands on the main screen as a guest. */
    public static Activity startAsGuest() {
        answerPermissions(launch(), true);
        return run(Duration.ofSeconds(6));
    }

    /** Starts the app, then logs the seed user of that phone in (see switchTo). */
    public static Activity startLoggedIn(String phone) {
        startAsGuest();
        return switchTo(phone);
    }

    /**
     * Logs the seed user of that phone in the way the app does it: back on the main screen, a user who is
     * logged in already logs out first (as the settings screen does), then the Mine tab sends the guest to the
     * landing screen, whose password login returns to the main screen.
     */
    public static Activity switchTo(String phone) {
        // Back to the main screen, as the back key would take the user there.
        cn.welbenix.mapgo.view.activity.MainActivity main = null;
        for (ActivityController<? extends Activity> c : new ArrayList<>(started)) {
            if (c.get() instanceof cn.welbenix.mapgo.view.activity.MainActivity) {
                main = (cn.welbenix.mapgo.view.activity.MainActivity) c.get();
            } else if (main != null) {
                c.get().finish();
            }
        }
        top();
        if (!cn.welbenix.base.config.BaseConfig.isGuest()) {
            boolean[] out = new boolean[1];
            cn.welbenix.mapgo.utils.LoginUtils.logout(main, new cn.welbenix.mapgo.utils.LoginUtils.LoginListener() {
                @Override
                public void onSuccess(cn.welbenix.mapgo.model.UserModel userModel) {
                    out[0] = true;
                }

                @Override
                public void onError(Throwable e) {
                    throw new AssertionError("logout failed", e);
                }
            });
            waitFor(() -> out[0]);
            run(Duration.ofMillis(300));
        }
        tap(((cn.welbenix.mapgo.databinding.ActivityMainBinding) binding(main)).tabMine);
        Activity landing = run(Duration.ofMillis(300));
        cn.welbenix.mapgo.databinding.ActivityLandingBinding form = binding(landing);
        form.editPhone.setText(phone);
        form.editPwd.setText(SEED_PASSWORD);
        form.getViewModel().clickLogin(null);
        waitFor(landing::isFinishing);
        return run(Duration.ofMillis(500));
    }

    /** The phone's camera answers the screen's ask: it writes a picture to the content address that it is handed. */
    public static void camera(Activity screen) throws java.io.IOException {
        android.content.Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.net.Uri out = ask.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        org.junit.Assert.assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE + " content", ask.getAction() + " " + out.getScheme());
        try (java.io.OutputStream file = screen.getContentResolver().openOutputStream(out)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, null);
    }

    /** Answers the system picker that the screen opened with a black side×side JPEG from the phone's files; returns the file. */
    public static java.io.File album(Activity screen, int side) throws java.io.IOException {
        return album(screen, side, 0xff000000);
    }

    /** As album(screen, side), the picture of that colour. */
    public static java.io.File album(Activity screen, int side, int color) throws java.io.IOException {
        java.io.File picked = new java.io.File(screen.getCacheDir(), "album-" + System.nanoTime() + ".jpg");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(side, side, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (java.io.OutputStream file = new java.io.FileOutputStream(picked)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, file);
        }
        // Robolectric's type table starts empty; the picker drops files of no known type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        android.content.Intent ask = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        return picked;
    }

    /** The photo picker (BottomPhotoPickDialog) that the screen shows, whatever its tag. */
    public static View photoPicker(android.support.v4.app.FragmentActivity screen) {
        run(Duration.ofMillis(200));
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog && ((android.support.v4.app.DialogFragment) f).getDialog().isShowing()) {
                return ((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no photo picker on " + screen);
    }

    /** Answers the activity's pending permission request as the user would, granting all or none. */
    public static void answerPermissions(Activity activity, boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Starts each activity that the app asked for since the last call; returns the last one, or null. */
    public static Activity followStarts() {
        Activity last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent for another app (a web page, the dialer) leaves this app where it is.
            if (next.getComponent() != null) {
                last = start(next);
            }
        }
        return last;
    }

    /** Runs the main looper (and lets background calls answer) until the condition holds, or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Lets the app run for a while: the clock advances in steps of 100 ms, background calls get time to
     * answer, and the activities that the app starts are started. Returns the screen on top.
     */
    public static Activity run(Duration duration) {
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            followStarts();
        }
        return top();
    }

    /**
     * Lays the screen out at a phone's size (1080×1920), then at a tall 1080×4000, so that the rows of its lists
     * are made and bound as on a phone that scrolls through them; returns the screen.
     */
    public static Activity layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int height : new int[] {1920, 4000}) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, height);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Lays the activity out at phone size and draws one frame of it, in which a pager slid to another page (a tapped
     * tab) finishes its slide, as the phone's frames finish it (the host draws none itself).
     */
    public static Activity drawFrame(Activity activity) {
        drawFrame(layOut(activity).getWindow().getDecorView());
        return activity;
    }

    /** Where the view lies in its window. */
    public static android.graphics.Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Draws one frame of a laid-out window's root (an activity's, or a popup's) on a phone's screen (1080×1920), which it returns. */
    public static android.graphics.Bitmap drawFrame(View root) {
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        return shot;
    }

    /**
     * The shown words under the parts that don't read on what their window draws behind them at a phone's size
     * (1080×1920, the words' ink clear): where nothing is drawn behind its middle, or the word's colour and that pixel
     * stand under 4.5:1 (a see-through pixel, such as a window's dim, over white or black alike). Words off that screen
     * (a pager's next page, a list's further entries) or clipped out of sight by their parents (a refresh list's pull
     * header) are passed over.
     */
    public static List<String> unreadWords(View... parts) {
        List<TextView> words = new ArrayList<>();
        for (View part : parts) {
            // Matches none, so it walks every shown view, and gathers the words on its way.
            find(part, v -> v instanceof TextView && ((TextView) v).getText().length() > 0 && !words.add((TextView) v));
        }
        View window = onScreen(parts[0]).getRootView();
        // The words' ink is made clear, so a word's own background stays in the frame.
        // Coloured spans keep their ink, so such words stand plain for the shot.
        List<android.content.res.ColorStateList> inks = new ArrayList<>();
        List<CharSequence> said = new ArrayList<>();
        words.forEach(word -> { inks.add(word.getTextColors()); said.add(word.getText()); word.setTextColor(android.graphics.Color.TRANSPARENT); });
        words.stream().filter(word -> spans(word).length > 0).forEach(word -> word.setText(word.getText().toString()));
        android.graphics.Bitmap shot = drawFrame(window);
        for (int i = 0; i < words.size(); i++) { words.get(i).setTextColor(inks.get(i)); if (said.get(i) != words.get(i).getText()) words.get(i).setText(said.get(i)); }
        List<String> unread = new ArrayList<>();
        for (TextView word : words) {
            android.graphics.Rect at = bounds(word);
            // The middle of its words, beside any picture it draws at a side.
            int x = at.left + (word.getCompoundPaddingLeft() + word.getWidth() - word.getCompoundPaddingRight()) / 2;
            int y = at.top + (word.getCompoundPaddingTop() + word.getHeight() - word.getCompoundPaddingBottom()) / 2;
            if (!new android.graphics.Rect(0, 0, 1080, 1920).contains(x, y) || !word.getGlobalVisibleRect(new android.graphics.Rect())) {
                continue;
            }
            int behind = shot.getPixel(x, y);
            List<Integer> colours = new ArrayList<>(List.of(word.getCurrentTextColor()));
            for (android.text.style.ForegroundColorSpan span : spans(word)) colours.add(span.getForegroundColor());
            for (int ink : colours) {
                if (behind >>> 24 == 0 || Math.min(contrast(ink, over(behind, 0xffffffff)), contrast(ink, over(behind, 0xff000000))) < 4.5) {
                    unread.add(word.getText() + " #" + Integer.toHexString(ink) + " on #" + Integer.toHexString(behind));
                }
            }
        }
        return unread;
    }

    /** The colours that parts of the words take apart from the rest (no typed words, which stay as typed). */
    private static android.text.style.ForegroundColorSpan[] spans(TextView word) {
        CharSequence text = word.getText();
        return text instanceof android.text.Spanned && !(word instanceof android.widget.EditText)
                ? ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.ForegroundColorSpan.class)
                : new android.text.style.ForegroundColorSpan[0];
    }

    /**
     * The colour that a control or mark draws at its middle, its window at a phone's size (1080×1920), which must stand
     * 3:1 or more on what is drawn there without it (without its picture, where it has one, so its own backing stays).
     */
    public static int standsOut(View icon) {
        android.graphics.Rect at = bounds(onScreen(icon));
        int drawn = drawFrame(icon.getRootView()).getPixel(at.centerX(), at.centerY());
        boolean picture = icon instanceof android.widget.ImageView && ((android.widget.ImageView) icon).getDrawable() != null;
        if (picture) ((android.widget.ImageView) icon).setImageAlpha(0); else icon.setVisibility(View.INVISIBLE);
        int behind = drawFrame(icon.getRootView()).getPixel(at.centerX(), at.centerY());
        if (picture) ((android.widget.ImageView) icon).setImageAlpha(255); else icon.setVisibility(View.VISIBLE);
        if (behind >>> 24 != 0xff || contrast(drawn, behind) < 3) {
            throw new AssertionError(String.format("%s at %s stands %.1f:1 (#%x on #%x), under 3:1", icon, at, contrast(drawn, behind), drawn, behind));
        }
        return drawn;
    }

    /**
     * The mark that words draw at their left (a row's sex mark on its age tag) stands 3:1 or more on what is drawn there
     * without it, its window at a phone's size.
     */
    public static void markStandsOut(android.widget.TextView words) {
        android.graphics.Rect at = bounds(onScreen(words));
        android.graphics.drawable.Drawable mark = words.getCompoundDrawables()[0];
        int x = at.left + words.getCompoundPaddingLeft() - words.getCompoundDrawablePadding() - mark.getBounds().width() / 2;
        int drawn = drawFrame(words.getRootView()).getPixel(x, at.centerY());
        mark.setAlpha(0);
        int behind = drawFrame(words.getRootView()).getPixel(x, at.centerY());
        mark.setAlpha(255);
        if (contrast(drawn, behind) < 3) {
            throw new AssertionError(String.format("the mark of %s stands %.1f:1 (#%x on #%x), under 3:1", words.getText(), contrast(drawn, behind), drawn, behind));
        }
    }

    /**
     * A form's submit control, drawn at the phone's size: off on the empty form, it looks apart from how it looks once
     * the fill readies it, its words reading 3:1 on its backing both ways.
     */
    public static void looksOffUntilFilled(TextView control, Runnable fill) {
        if (control.isEnabled()) throw new AssertionError(control + " is on before its form is filled");
        android.graphics.Bitmap off = look(control);
        wordsRead(control);
        fill.run();
        shadowOf(Looper.getMainLooper()).idle();
        if (!control.isEnabled()) throw new AssertionError(control + " stays off once its form is filled");
        if (off.sameAs(look(control))) throw new AssertionError(control + " looks alike off and on");
        wordsRead(control);
    }

    private static android.graphics.Bitmap look(android.view.View control) {
        android.graphics.Rect at = bounds(onScreen(control));
        return android.graphics.Bitmap.createBitmap(drawFrame(control.getRootView()), at.left, at.top, at.width(), at.height());
    }

    /** The control's words stand 3:1 on what is drawn behind their middle. */
    private static void wordsRead(TextView control) {
        int behind = backing(control);
        double contrast = contrast(control.getCurrentTextColor(), behind);
        if (contrast < 3) {
            throw new AssertionError(String.format("%s: #%x on #%x stands %.1f:1", control, control.getCurrentTextColor(), behind, contrast));
        }
    }

    /** What a control draws behind its words' middle, its window at the phone's size, its words' ink made clear. */
    public static int backing(TextView control) {
        android.content.res.ColorStateList ink = control.getTextColors();
        control.setTextColor(android.graphics.Color.TRANSPARENT);
        android.graphics.Rect at = bounds(onScreen(control));
        int behind = drawFrame(control.getRootView()).getPixel(at.centerX(), at.centerY());
        control.setTextColor(ink);
        return behind;
    }

    /** The colour that a see-through colour shows over an opaque one. */
    private static int over(int colour, int base) {
        int alpha = colour >>> 24, mixed = 0xff000000;
        for (int shift = 0; shift < 24; shift += 8) {
            mixed |= ((colour >> shift & 0xff) * alpha + (base >> shift & 0xff) * (255 - alpha)) / 255 << shift;
        }
        return mixed;
    }

    /** The contrast ratio of two colours (1 to 21), as WCAG reckons it. */
    public static double contrast(int a, int b) {
        double x = luminance(a) + 0.05, y = luminance(b) + 0.05;
        return Math.max(x, y) / Math.min(x, y);
    }

    private static double luminance(int color) {
        double sum = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = (color >> (16 - 8 * i) & 0xff) / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    /** The view, its window laid out at a phone's size (1080×1920), which must lie within that screen. */
    public static View onScreen(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        if (!new android.graphics.Rect(0, 0, 1080, 1920).contains(bounds(view))) {
            throw new AssertionError(view + " at " + bounds(view) + " lies off the screen");
        }
        return view;
    }

    /** The picture that the view shows, its window laid out at a phone's size, once loaded from its address. */
    public static android.graphics.Bitmap picture(View picture) {
        waitFor(() -> {
            onScreen(picture).getViewTreeObserver().dispatchOnPreDraw();
            return ((android.widget.ImageView) picture).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        });
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) picture).getDrawable()).getBitmap();
    }

    /** The words of a row read apart, on the phone's screen: each starts at least 18 px (6dp) after the one before ends. */
    public static void readApart(View... words) {
        for (int i = 1; i < words.length; i++) {
            if (bounds(onScreen(words[i - 1])).right + 18 > bounds(onScreen(words[i])).left) {
                throw new AssertionError(words[i] + " at " + bounds(words[i]) + " runs on from " + words[i - 1]);
            }
        }
    }

    /** A finger's tap on the middle of the view, through its window (the view must lie on the phone's screen). */
    public static void touch(View view) {
        android.graphics.Rect at = bounds(onScreen(view));
        long time = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag from the screen's right to its left across the view's middle, through its window. */
    public static void swipe(View view) {
        int y = bounds(view).centerY();
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 10, i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i < 10 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, 1000 - 90 * i, y, 0));
        }
    }

    /** The phone's last known location is that point now. */
    public static void phoneAt(double latitude, double longitude) {
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Taps the view as a user would: its window is laid out at a phone's size (1080×1920), the view must lie on
     * that screen and show, with a size in every container above it, and show something (a word, a picture or a colour).
     */
    public static void tap(View view) {
        View root = onScreen(view).getRootView();
        String name = view.toString();
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        for (View v = view; v != root; v = (View) v.getParent()) {
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError(name + ": " + v + " has no size");
            }
        }
        boolean shows = view.getBackground() != null
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || view instanceof TextView && (((TextView) view).getText().length() > 0
                        || java.util.Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(java.util.Objects::nonNull))
                || view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0;
        if (!shows) {
            throw new AssertionError(name + " shows nothing");
        }
        if (view.getParent() instanceof android.widget.AdapterView && !view.isClickable()) {
            // A cell of a grid or list: its list takes the tap.
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps, as a user would, what shows this text on the screen (or in its dialog), or the icon that it
     * describes: the view itself, or the row or button around it that takes the tap. The screen is laid out at
     * phone size first, so that its list rows are bound.
     */
    public static void tapText(Activity screen, String text) {
        layOut(screen);
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** Taps what shows this text (or the icon that it describes) under root, or the view around it that takes the tap. */
    public static void tapText(View root, String text) {
        View shown = find(root, text);
        if (shown == null) {
            throw new AssertionError("\"" + text + "\" is not shown");
        }
        View target = shown;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.hasOnClickListeners()) {
            throw new AssertionError("nothing around \"" + text + "\" takes a tap");
        }
        tap(target);
    }

    /** The first shown view under root that reads this text, or whose content description it is; null if none. */
    public static <V extends View> V find(View root, String text) {
        return find(root, text, false);
    }

    /** The first shown view under root that reads this text or is described by it; with tapped, one that takes taps itself. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, String text, boolean tapped) {
        return (V) find(root, v -> (v instanceof TextView && text.contentEquals(((TextView) v).getText())
                || text.equals(String.valueOf(v.getContentDescription()))) && (!tapped || v.hasOnClickListeners()));
    }

    /** The first shown view under root of that type; null if none. */
    public static <V extends View> V find(View root, Class<V> type) {
        return type.cast(find(root, type::isInstance));
    }

    public static View find(View view, java.util.function.Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list under root (a RecyclerView's child) that shows this text. */
    public static View row(View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** On a comment page of n comments, a finger on the other's words replies to 阿杰 with one's own, a finger on those and the dialog's button deletes them. */
    public static void repliesThenDeletes(android.support.v4.app.FragmentActivity page, TextView box, View send,
            List<cn.welbenix.mapgo.vm.list.CommentListVM> comments, int n, String others, String own, String dialog, String button) {
        waitFor(() -> comments.size() == n);
        touch(row(layOut(page).getWindow().getDecorView(), others));
        org.junit.Assert.assertEquals("回复：阿杰", String.valueOf(box.getHint()));
        box.setText(own);
        tap(send);
        waitFor(() -> comments.size() == n + 1);
        org.junit.Assert.assertEquals("阿杰", comments.get(0).getReplyUserName());
        touch(row(layOut(page).getWindow().getDecorView(), own));
        touch(find(((android.support.v4.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag(dialog))
                .getDialog().getWindow().getDecorView(), button));
        waitFor(() -> comments.size() == n);
    }

    /** A room's user card, opened by a finger on what opens it, once its details name that user. */
    public static android.widget.PopupWindow userCard(View opener, String nick) {
        touch(opener);
        android.widget.PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView name = card.getContentView().findViewById(R.id.tv_nick_name);
        waitFor(() -> nick.contentEquals(name.getText()));
        return card;
    }

    /** Lays a view of a popup or dialog out at a phone's width, as tall as it wants up to the screen's; returns it. */
    public static View layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The last started activity that is not finishing. */
    public static Activity top() {
        settle();
        return started.isEmpty() ? null : started.get(started.size() - 1).get();
    }

    /** The binding of the screen's or fragment's own layout, of the base classes. */
    @SuppressWarnings("unchecked")
    public static <B extends android.databinding.ViewDataBinding> B binding(Object screen) {
        return (B) baseField(screen, "cvb");
    }

    /** The view model of a screen or fragment of the base classes. */
    @SuppressWarnings("unchecked")
    public static <VM> VM viewModel(Object screen) {
        return (VM) baseField(screen, "viewModel");
    }

    private static Object baseField(Object screen, String name) {
        try {
            Class<?> owner = screen instanceof Activity ? cn.welbenix.base.view.base.ComBaseActivity.class
                    : cn.welbenix.base.view.base.ComBaseFragment.class;
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that the activity shows now, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
