package cn.welbenix.mapgo.app;

import cn.jpush.android.api.JPushInterface;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.component.map.MapgoBubbleManager;

/**
 * State of the map screen kept across its pages: the step of the bubble flow and the place picked
 * for it. It also holds what the older screens share: request codes, page addresses, report
 * reasons and this device's push id.
 */
public class AppState {

    /** The third-party platforms that the older login screen signs in with. */
    public static class Platform {
        public static final int WEIXIN = 1;
        public static final int WEIBO = 2;
    }

    /** Request codes of the older screens' permission requests. */
    public static final int LOCATION_PERMISSION_REQUEST = 101;
    public static final int REQUEST_CODE_LOCATION = 102;
    public static final int REQUEST_CODE_CAMERA = 103;

    /** The pages that the older screens show in their web screen. */
    public static final String AGREEMENT_URL = "http://app.example/new/protocol.html";
    public static final String SOCIAL_PACT_URL = "http://app.example/new/pact.html";
    public static final String PRIVACY_POLICY_URL = "http://app.example/new/privacy.html";
    public static final String ABOUT_URL = "http://app.example/new/about.html";

    /** The reasons a user can be reported for, in the order of the report dialog's boxes. */
    public static final String[] complainTypes = {"色情低俗", "垃圾广告", "虚假信息", "敏感信息"};

    private static final AppState instance = new AppState();

    public static AppState getInstance() {
        return instance;
    }

    /**
     * The push registration id of this device, which the server sends its notices to.
     */
    public static String getClientId() {
        return JPushInterface.getRegistrationID(BaseConfig.getContext());
    }

    /**
     * Forgets the flow's state, so the next bubble starts again at the location step.
     */
    public static void reset() {
        MapgoBubbleManager.getInstance().setPosition(0);
        MapgoBubbleManager.getInstance().setGeoModel(null);
    }
}
