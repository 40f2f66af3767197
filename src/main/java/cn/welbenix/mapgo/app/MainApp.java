package cn.welbenix.mapgo.app;

import android.app.Activity;

import com.syritec.adsdk.AdsConfig;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.BuildConfig;

/**
 * The application named in the manifest. BaseApplication (and the chat module's application above it)
 * sets up the base library, the servers' addresses and the chat and push SDKs; this sets up the ad SDK.
 */
public class MainApp extends BaseApplication {

    private static MainApp instance;

    static {
        // Lists tag their image views with a row's position, so Glide keeps its request under an id of its own.
        com.bumptech.glide.request.target.ViewTarget.setTagId(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }

    /** Set once the user has been asked about playing video on a mobile network, so that it is asked once. */
    public boolean isShowCheckVideoNetDialog;

    /** The older screens that close together on logout ({@link #finishActivities}). */
    public static List<Activity> activities = new ArrayList<>();
    /** The older screens of the login flow, closed together once the user is in. */
    public static List<Activity> activityList = new ArrayList<>();
    /** Set when the system notices or the replies have unread items. */
    public static boolean hasNewNotice;

    public static MainApp getInstance() {
        return instance;
    }

    /**
     * Finishes every screen of the list and empties it.
     */
    public static void finishActivities(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            activity.finish();
        }
        list.clear();
    }

    @Override
    public void onCreate() {
        instance = this;
        context = this;
        super.onCreate();
        // The ad SDK that shows the native ads of the home feed, with its server from the build's settings.
        AdsConfig.newsBaseUrl = BuildConfig.AD_SERVER_URL;
        AdsConfig.initAdsWithAppId(this, BuildConfig.AD_APP_ID);
        // The live SDKs that the rooms use: the pusher's context, and the chat SDK of the rooms' chat groups.
        cn.welbenix.live.LivePushManger.get().init(this);
        cn.welbenix.live.dao.LiveIMManager.getInstance().init(this);
        // The app's small key-value store (the chosen city...), which logout clears.
        cn.welbenix.mapgo.utils.Session.tryInit(this);
        // The modules' cross-module routes (IntentRoute), turned into the app's screens; only a sender that holds
        // the app's signature permission is heard, so no other app can send one.
        registerReceiver(new RouteReceiver(), new android.content.IntentFilter(
                getPackageName() + cn.welbenix.base.helpers.aroute.IntentRoute.ROUTE_ACTION_SUFFIX),
                getPackageName() + cn.welbenix.base.helpers.aroute.IntentRoute.ROUTE_PERMISSION_SUFFIX, null);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /** Each login posts this: the short-video folders (music, records, crops, edits) of the user who logged in. */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(cn.welbenix.video.event.CopyShortVideoFile event) {
        com.example.social.manager.ShortVideoFileUtils.getInstance(this)
                .initVideoDir(String.valueOf(cn.welbenix.base.config.BaseConfig.getUserId()));
    }
}
