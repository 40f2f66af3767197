package jiguang.chat.application;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;
import jiguang.chat.utils.SharePreferenceManager;

/**
 * Application of the chat module: starts the IM and push clients and the module's preferences.
 * The app's own Application extends it.
 */
public class JGApplication extends Application {
    public static final String CONV_TITLE = "conv_title";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String DRAFT = "draft";
    public static final String GROUP_ID = "groupId";
    private static final String JCHAT_CONFIGS = "JChat_configs";

    public static Context context;
    /** Messages deleted elsewhere (e.g. from a message browser) that open chat screens drop on resume. */
    public static List<Message> ids = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SharePreferenceManager.init(context, JCHAT_CONFIGS);
        JMessageClient.init(context);
        JPushInterface.init(context);
    }
}
