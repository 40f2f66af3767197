package cn.welbenix.mapgo.app;

import com.syritec.adsdk.AdsConfig;

import cn.welbenix.mapgo.BuildConfig;

/**
 * The application named in the manifest. BaseApplication (and the chat module's application above it)
 * sets up the base library, the servers' addresses and the chat and push SDKs; this sets up the ad SDK.
 */
public class MainApp extends BaseApplication {

    private static MainApp instance;

    /** Set once the user has been asked about playing video on a mobile network, so that it is asked once. */
    public boolean isShowCheckVideoNetDialog;

    /** Whether Glide's own view tag is set; a process sets it once, before its first image loads. */
    private static boolean glideTagSet;

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        context = this;
        // Lists tag their image views with a row's position, so Glide keeps its request under an id of its own.
        if (!glideTagSet) {
            com.bumptech.glide.request.target.ViewTarget.setTagId(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            glideTagSet = true;
        }
        super.onCreate();
        // The ad SDK that shows the native ads of the home feed, with its server from the build's settings.
        AdsConfig.newsBaseUrl = BuildConfig.AD_SERVER_URL;
        AdsConfig.initAdsWithAppId(this, BuildConfig.AD_APP_ID);
        // The live SDKs that the rooms use: the pusher's context, and the chat SDK of the rooms' chat groups.
        cn.welbenix.live.LivePushManger.get().init(this);
        cn.welbenix.live.dao.LiveIMManager.getInstance().init(this);
        // The app's small key-value store (the chosen city...), which logout clears.
        cn.welbenix.mapgo.utils.Session.tryInit(this);
        // The modules' cross-module routes (IntentRoute), turned into the app's screens.
        registerReceiver(new RouteReceiver(), new android.content.IntentFilter(
                getPackageName() + cn.welbenix.base.helpers.aroute.IntentRoute.ROUTE_ACTION_SUFFIX));
    }
}
