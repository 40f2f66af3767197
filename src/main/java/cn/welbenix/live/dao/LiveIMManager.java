/*
 * Wraps the Tencent IM SDK for live rooms: setting up the SDK, login and logout, creating, joining
 * and leaving groups, sending text to a group, and forwarding received text to one listener. All
 * of it shares static state: the current group conversation, which getGroupConversation binds and
 * sendMessage uses, and the listener that receives text pulled from incoming messages. init must
 * run first, because it applies the SDK config and registers the message listener. createGroup and
 * joinGroup both check that BaseConfig holds a user sig before they act.
 */
package cn.welbenix.live.dao;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.constants.Constants;
import cn.welbenix.live.view.activity.scene.LiveRoomScene;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupAddOpt;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupAssistantListener;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMUserConfigGroupExt;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;
import com.tencent.imsdk.ext.sns.TIMFriendshipProxyListener;
import com.tencent.imsdk.ext.sns.TIMUserConfigSnsExt;

import java.util.List;

/**
 * des:
 */
public class LiveIMManager {

    private static final String tag = "LiveIMManager";
    /**
     * The group conversation that sendMessage writes to. It is null until getGroupConversation
     * runs, and because it is static every instance shares it.
     */
    private static TIMConversation conversation;
    private static LiveIMManager liveIMManager;
    /**
     * The one receiver for text pulled from incoming messages; setTimMessageListener replaces it,
     * and null stops forwarding.
     */
    private static OnTextMessageListener textMessageListener;

    public interface OnTextMessageListener {
        void onTextMessage(String message);
    }

    public interface OnJoinGroupListener {
        void onJoinGroup(String groupId);
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards; there is
     * no locking around the null check.
     */
    public static LiveIMManager getInstance() {
        if (liveIMManager == null) {
            liveIMManager = new LiveIMManager();
        }
        return liveIMManager;
    }


    public void init(Context context) {
        // Constants.TX_IM_APP_ID is read at this point, so it must already hold the real app id;
        // SDK logs are written to a logs folder on external storage.
        TIMSdkConfig config = new TIMSdkConfig(Constants.TX_IM_APP_ID);
        //是否开启崩溃日志上报功能，关闭则导致sdk崩溃的 log 会回滚
        config.enableCrashReport(false)
                .enableLogPrint(true)
                .setLogLevel(TIMLogLevel.DEBUG)
                .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/logs/");
        // The SDK is initialised before setUserConfig and addMessageListener below, because both
        // act on the initialised manager.
        TIMManager.getInstance().init(context, config);
        //基础用户配置
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        //被其他终端踢下线
                        BaseConfig.setUserSign(null);
                        Log.i(tag, "onForceOffline");
                    }

                    @Override
                    public void onUserSigExpired() {
                        // With the sig cleared, createGroup and joinGroup take their
                        // refresh-and-close path until BaseConfig holds a sig again.
                        BaseConfig.setUserSign(null);
                        LiveCMD.getUserSig();
                        Log.i(tag, "onUserSigExpired");
                    }
                })
                .setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        Log.i(tag, "onConnected");
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {

                        Log.i(tag, "onDisconnected");
                    }

                    @Override
                    public void onWifiNeedAuth(String s) {
                        Log.i(tag, "onWifiNeedAuth");
                    }
                })
                .setGroupEventListener(new TIMGroupEventListener() {
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
                        // Tip events are only logged, one line per affected user, and only while a
                        // group conversation is bound.
                        for (String user : timGroupTipsElem.getUserList()) {
                            if (conversation != null) {
                                Log.i(tag, "onGroupTipsEvent: " + timGroupTipsElem.getTipsType() + " user: " + user);
                            }
                        }
                    }
                })
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Log.i(tag, "onRefresh");
                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> list) {
                        Log.i(tag, "onRefreshConversation, conversation size: " + list.size());
                    }
                });

        // Each config layer wraps the one before it: message options, then friendship options,
        // then group options, all on top of userConfig. Only the outermost groupExt is handed to
        // the SDK, and it is built to carry every layer.
        TIMUserConfigMsgExt ext = new TIMUserConfigMsgExt(userConfig);
        ext.enableStorage(false)
                .enableReadReceipt(true);

        //关系链配置
        TIMUserConfigSnsExt snsExt = new TIMUserConfigSnsExt(ext);
        snsExt.enableFriendshipStorage(false)
                .setFriendshipProxyListener(new TIMFriendshipProxyListener() {
                    @Override
                    public void OnAddFriends(List<TIMUserProfile> list) {
                        Log.i(tag, "OnAddFriends");
                    }

                    @Override
                    public void OnDelFriends(List<String> list) {
                        Log.i(tag, "OnDelFriends");
                    }

                    @Override
                    public void OnFriendProfileUpdate(List<TIMUserProfile> list) {
                        Log.i(tag, "OnFriendProfileUpdate");
                    }

                    @Override
                    public void OnAddFriendReqs(List<TIMSNSChangeInfo> list) {
                        Log.i(tag, "OnAddFriendReqs");
                    }
                });

        TIMUserConfigGroupExt groupExt = new TIMUserConfigGroupExt(snsExt);
        groupExt.enableGroupStorage(false)
                .setGroupAssistantListener(new TIMGroupAssistantListener() {
                    @Override
                    public void onMemberJoin(String s, List<TIMGroupMemberInfo> list) {
                        Log.i(tag, "onMemberJoin");
                    }

                    @Override
                    public void onMemberQuit(String s, List<String> list) {
                        Log.i(tag, "onMemberQuit");
                    }

                    @Override
                    public void onMemberUpdate(String s, List<TIMGroupMemberInfo> list) {
                        Log.i(tag, "onMemberUpdate");
                    }

                    @Override
                    public void onGroupAdd(TIMGroupCacheInfo timGroupCacheInfo) {
                        Log.i(tag, "onGroupAdd");
                    }

                    @Override
                    public void onGroupDelete(String s) {
                        Log.i(tag, "onGroupDelete");
                    }

                    @Override
                    public void onGroupUpdate(TIMGroupCacheInfo timGroupCacheInfo) {
                        Log.i(tag, "onGroupUpdate");
                    }
                });
        // The static messageListener is added here, and only removeMessageListener takes it off
        // again.
        TIMManager.getInstance().setUserConfig(groupExt);
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * Passes the call straight to the SDK; the caller's callback gets the result, and nothing here
     * stores the identifier or the sig.
     */
    public void login(String identifier, String userSig, TIMCallBack timCallBack) {
        TIMManager.getInstance().login(identifier, userSig, timCallBack);
    }

    public void logout() {
        // The sig in BaseConfig is cleared only when logout succeeds; a failed logout just logs
        // and leaves the sig in place.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码 code 和错误描述 desc，可用于定位请求失败的原因

                Log.d(tag, "logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                //登出成功
                BaseConfig.setUserSign(null);
            }
        });
    }

    /**
     * Binds the shared conversation to the group and marks LiveRoomScene as joined, with no
     * network call. joinGroup calls this after a successful join to a group that is not big.
     */
    public void getGroupConversation(String groupId) {
        conversation =
                TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        LiveRoomScene.isJoinGroupSuccess = true;
    }

    public void createGroup(String groupName, TIMValueCallBack<String> callBack) {
        // An empty sig triggers a refresh, closes the top activity and shows a toast. Execution
        // then stops without creating the group.
        if (TextUtils.isEmpty(BaseConfig.getUserSign())) {
            LiveCMD.getUserSig();
            // The null check covers the case where no activity is on the stack; the toast is shown
            // either way.
            Activity activity = ActivityUtils.peek();
            if (activity != null) {
                activity.finish();
            }
            UIUtils.toastMessage(R.string.live_chat_create_error);
            return;
        }

        // The AVChatRoom type with TIM_GROUP_ADD_ANY lets any user join without approval; the new
        // group id arrives through callBack.
        TIMGroupManager.CreateGroupParam param =
                new TIMGroupManager.CreateGroupParam("AVChatRoom", groupName);
        // The introduction and notice are fixed text, the same for every group created.
        param.setIntroduction("hello world");
        param.setNotification("welcome to our group");
        param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
        TIMGroupManager.getInstance().createGroup(param, callBack);
    }

    public void deleteGroup(String groupId) {
        // The result is only logged: the caller is not told whether the group was removed, and the
        // shared conversation is left as it is.
        TIMGroupManager.getInstance().deleteGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(tag, "deleteGroup failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                Log.d(tag, "deleteGroup ");
            }
        });
    }


    public void joinGroup(final String groupId, final boolean isBigGroup, final OnJoinGroupListener onJoinGroupListener) {
        // Same empty-sig handling as createGroup: refresh, close the top activity, toast, then stop
        // without the join attempt.
        if (TextUtils.isEmpty(BaseConfig.getUserSign())) {
            LiveCMD.getUserSig();
            Activity activity = ActivityUtils.peek();
            activity.finish();
            UIUtils.toastMessage(R.string.live_chat_enter_error);
            return;
        }
        // On success, only groups that are not big get the conversation bound and the listener
        // called. For a big group, or on error, the caller hears nothing back. For example,
        // joinGroup(id, false, l) ends in l.onJoinGroup(id), while joinGroup(id, true, l) only
        // logs.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "some reason", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //接口返回了错误码code和错误描述desc，可用于代码中定位错误原因
                Log.e(tag, "join failed" + code + " desc: " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(tag, "join group success---is big group  " + isBigGroup);
                if (!isBigGroup) {
                    getGroupConversation(groupId);
                    if (onJoinGroupListener != null) {
                        onJoinGroupListener.onJoinGroup(groupId);
                    }
                }
            }
        });
    }

    public void quitGroup(String groupId) {
        // A null or empty id returns before any SDK call is made.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // Only group membership changes here; the shared conversation still points at this group
        // until getGroupConversation is called with another id.
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(tag, "quitGroup failed" + code + " desc： " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(tag, "quitGroup success");
            }
        });
    }

    /**
     * 发送文本信息
     *
     * @param message   信息
     * @param groupId   群组id
     * @param callBack  成功回调
     */
    public void sendMessage(String message, String groupId, TIMValueCallBack<TIMMessage> callBack) {
        // The target is the conversation last bound by getGroupConversation; with none bound, the
        // call does nothing and callBack is never invoked.
        if (conversation != null) {
            TIMMessage msg = new TIMMessage();
            TIMTextElem textElem = new TIMTextElem();
            textElem.setText(message);
            // Each message carries a single text element that holds the whole string.
            msg.addElement(textElem);
            conversation.sendMessage(msg, callBack);
        }
    }


    //注册消息监听器
    private static TIMMessageListener messageListener = new TIMMessageListener() {
        // Walks every element of every new message. Text elements and group system elements both
        // reach textMessageListener as plain strings; other element types are only logged by their
        // type.
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {//消息的内容解析请参考消息收发文档中的消息解析说明
            Log.i(tag, "onNewMessages: " + list.size());
            for (TIMMessage msg : list) {
                for (int i = 0; i < msg.getElementCount(); i++) {
                    //获取单个元素
                    TIMElem elem = msg.getElement(i);
                    TIMElemType elemType = elem.getType();
                    Log.i(tag, "elem type: " + elemType.name());
                    if (elemType == TIMElemType.Text) {
                        TIMTextElem textElem = (TIMTextElem) elem;
                        FormatUtils.printJson(tag, textElem.getText(), "onNewMessages : ");
                        if (textMessageListener != null) {
                            textMessageListener.onTextMessage(textElem.getText());
                        }
                    } else if (elemType == TIMElemType.GroupSystem) {
                        TIMGroupSystemElem systemElem = (TIMGroupSystemElem) elem;
                        TIMGroupSystemElemType sysType = systemElem.getSubtype();
                        // The system payload bytes become a String with the platform default
                        // charset, which is UTF-8 on Android, so senders must encode to match.
                        FormatUtils.printJson(tag, new String(systemElem.getUserData()), "onNewMessages : ");
                        if (textMessageListener != null) {
                            textMessageListener.onTextMessage(new String(systemElem.getUserData()));
                        }
                        if (sysType == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_CUSTOM_INFO) {

                        }
                    }
                }
            }
            // Returning true tells the SDK these messages have been handled, so listeners added
            // later do not receive them.
            return true;
        }
    };

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void setTimMessageListener(OnTextMessageListener listener) {
        textMessageListener = listener;
    }

    /**
     * Stops the SDK from delivering into messageListener; textMessageListener itself stays set
     * until it is replaced.
     */
    public void removeMessageListener() {
        TIMManager.getInstance().removeMessageListener(messageListener);
    }


}
