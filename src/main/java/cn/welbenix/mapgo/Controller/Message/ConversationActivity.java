/*
 * Hosts a RongIM conversation screen that is opened with a URI whose targetId and title query
 * parameters fill the header. initData registers RongIM behaviour listeners: a portrait tap opens
 * another user's profile unless it is the signed-in user, and a tap on a location message opens a
 * map screen carrying that message. When the network is up, initData also counts every outgoing
 * message in analytics and fetches the partner's profile from ApiClient into RongIM's user cache.
 * Without a data URI, none of this setup runs.
 */
package cn.welbenix.mapgo.Controller.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.view.activity.message.ChatMapActivity;
import cn.welbenix.mapgo.util.AnalyticsUtils;
import cn.welbenix.mapgo.util.callback.BiResultCallback;
import cn.welbenix.mapgo.view.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

public class ConversationActivity extends BaseActivity {

    private SharedPreferences preferences;
    private String targetId;
    private String title;
    private ImageView backButton;
    private TextView titleView;
    private String tag = ConversationActivity.class.getSimpleName();
    private Conversation.ConversationType conversationType;

    @Override
    protected int getLayoutId() {
        return R.layout.conversation;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        backButton.setOnClickListener(this::onBackClick);
        titleView = (TextView) findView(R.id.tv_title);
    }

    void onBackClick(View view) {
        onBackPressed();
    }

    private boolean initialized = false;
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null || intent.getData() == null) {
            return;
        }

        targetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        // Falls back to targetId when no title is given.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(targetId)) {
            titleView.setText(targetId);
        } else {
            titleView.setText(title);
        }
        // The listener is registered on RongIM itself rather than on this activity.
        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                // User ids must be numeric strings; Long.valueOf throws on anything else. A tap on
                // the signed-in user's own portrait does nothing here.
                long id = Long.valueOf(userInfo.getUserId());
                if (Session.getUserId().longValue() != id) {
                    context.startActivity(new Intent(context, cn.welbenix.mapgo.Controller.Main.OthersActivity.class).putExtra("userId", Long.valueOf(userInfo.getUserId()).longValue()));
                }
                // Every callback returns false, so none of them claims the event as consumed.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                if(message.getContent() instanceof LocationMessage) {
                    Intent intent = new Intent(context,ChatMapActivity.class);
                    intent.putExtra("location",message.getContent());
                    // NEW_TASK is needed because the supplied context may not be an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
        // Offline, neither the profile refresh nor the send listener is set up, and this is not
        // retried later.
        if (isNetworkAvailable(getApplicationContext())) {
            // If the URI has no targetId, String.valueOf yields "null", and Long.parseLong in
            // loadUserInfo throws on it.
            loadUserInfo(String.valueOf(targetId));
            setSendListener();
        }
    }

    private void loadUserInfo(String targetId) {
        // targetId must parse as a long. The response's id, nickname and avatar are cached as the
        // chat partner's RongIM profile, and a null avatar would fail in Uri.parse.
        ApiClient.getUserInfo(Long.parseLong(targetId), new BiResultCallback<Integer, LoginResponse>() {
            @Override
            public void onResult(Integer integer, LoginResponse response) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(response.userId), response.nickname, Uri.parse(response.avatar)));
            }
        });
    }

    /**
     * The result is true only when there is an active network that reports itself connected and is
     * in state CONNECTED. A missing service or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isConnected()) {
                if (networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setSendListener() {
        // onSend tracks each outgoing message once and returns it unchanged. onSent returns false
        // whatever the error code.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                AnalyticsUtils.track(ConversationActivity.this, getResources().getString(R.string.zhuge_sendmsg));
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });
    }

    private final String typingHint = "对方正在输入...";
    private final String talkingHint = "对方正在讲话...";
}
