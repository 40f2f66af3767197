/*
 * Builds the flash chat screen by putting sub-scenes into four frame containers: a top bar, a gift
 * animation track, a main audio or video area and a tool bar. It also sends incoming IM gift
 * messages to the gift track. setFlashChatModel must be called before init. init joins the IM
 * group, gets the cached sub-scenes or creates them, enters each through TransitionManager, wires
 * the tool callbacks, then starts the session. One text-message listener serves both the group and
 * the gift-send popup. onDestroy removes that listener, leaves the group and tears down the
 * sub-scenes.
 */
package cn.welbenix.mapgo.view.activity.flashchat.scene;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.TransitionManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.welbenix.base.utils.SoftKeyBoardListener;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.model.FlashChatGiftModel;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.view.activity.scene.LiveGiftTrackScene;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.widgets.popup.MultiGiftSendWindow;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @desc 闪聊主Scene
 */
public class FlashChatMainScene extends BaseScene implements View.OnClickListener {

    /**
     * Containers looked up in the inflated layout; each one is the scene root of a sub-scene built
     * in init.
     */
    private FrameLayout fl_main;
    private FrameLayout fl_tool;
    private FrameLayout fl_top;
    private FrameLayout fl_gift_view;

    /**
     * Session data set through setFlashChatModel; init returns at once while it is null.
     */
    private FlashChatModel flashChatModel;

    /**
     * Created in init. Only one of the audio and video scenes is created, chosen by flashChatType,
     * so the other stays null.
     */
    private FlashChatTopScene flashChatTopScene;
    private FlashChatAudioScene flashChatAudioScene;
    private FlashChatVideoScene flashChatVideoScene;
    private FlashChatToolScene flashChatToolScene;
    private LiveGiftTrackScene liveGiftTrackScene;

    private FlashChatMainScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    /**
     * Keeps one instance per layout id in a SparseArray stored as a tag on sceneRoot. The first
     * call for a layout inflates it and stores the scene; a later call with the same root and
     * layout returns that same instance without inflating again.
     */
    @NonNull
    public static FlashChatMainScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                       @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<FlashChatMainScene> scenes = (SparseArray<FlashChatMainScene>) sceneRoot.getTag(
                R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<FlashChatMainScene>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        FlashChatMainScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        }
        scene = new FlashChatMainScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    /**
     * Inflates with attachToRoot false, so the view is added to sceneRoot only when the scene is
     * entered.
     */
    private FlashChatMainScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private void initView() {
        fl_main = mSceneView.findViewById(R.id.fl_main);
        fl_tool = mSceneView.findViewById(R.id.fl_tool);
        fl_top = mSceneView.findViewById(R.id.fl_top);
        fl_gift_view = mSceneView.findViewById(R.id.fl_gift_view);
    }

    /**
     * isNeedShowTip is handed to the tool scene, whose init uses it to decide whether the time tip
     * starts visible.
     */
    public void init(boolean isNeedShowTip) {
        if (flashChatModel == null) {
            return;
        }
        // The group is joined and messageListener installed before the sub-scenes exist. The
        // listener uses liveGiftTrackScene, which is assigned a few lines below.
        joinGroup();
        flashChatTopScene = FlashChatTopScene.getSceneForLayout(fl_top, R.layout.scene_flash_chat_top, mSceneView.getContext());
        flashChatTopScene.setFlashChatModel(flashChatModel);
        liveGiftTrackScene = LiveGiftTrackScene.getSceneForLayout(fl_gift_view, R.layout.scene_live_gift_track, mSceneView.getContext());
        liveGiftTrackScene.setGiftType(2);
        liveGiftTrackScene.setGiftNum(2);

        // flashChatType 1 selects the audio layout and 0 selects the video layout; any other value
        // leaves the main container empty.
        if (flashChatModel.flashChatType == 1) {
            flashChatAudioScene = FlashChatAudioScene.getSceneForLayout(fl_main, R.layout.scene_flash_chat_audio, mSceneView.getContext());
            flashChatAudioScene.setFlashChatModel(flashChatModel);
        } else if (flashChatModel.flashChatType == 0) {
            flashChatVideoScene = FlashChatVideoScene.getSceneForLayout(fl_main, R.layout.scene_flash_chat_video, mSceneView.getContext());
            flashChatVideoScene.setFlashChatModel(flashChatModel);
        }
        flashChatToolScene = FlashChatToolScene.getSceneForLayout(fl_tool, R.layout.scene_flash_chat_tool, mSceneView.getContext());
        flashChatToolScene.setFlashChatModel(flashChatModel);
        flashChatToolScene.setShowTip(isNeedShowTip);

        // Each sub-scene is entered with no transition and replaces what its container showed.
        TransitionManager.go(flashChatTopScene, null);
        TransitionManager.go(liveGiftTrackScene, null);
        if (flashChatAudioScene != null) {
            TransitionManager.go(flashChatAudioScene, null);
        }
        if (flashChatVideoScene != null) {
            TransitionManager.go(flashChatVideoScene, null);
        }
        // The tool scene shows the camera checkbox only for video chats (flashChatType 0), the
        // only case in which flashChatVideoScene is created.
        flashChatToolScene.setOnToolCallback(new FlashChatToolScene.OnToolCallback() {
            @Override
            public void onCamera(boolean b) {
                flashChatVideoScene.toggleCamera(b);
            }

            @Override
            public void onGift() {
                showGiftWindow();
            }
        });
        TransitionManager.go(flashChatToolScene, null);

        // Runs after every scene has been entered and the callbacks are set.
        startFlashChat();
    }

    /**
     * When oldGroupId is non-empty, quits that group first, then joins groupId and installs
     * messageListener.
     */
    private void joinGroup() {
        if (!TextUtils.isEmpty(flashChatModel.oldGroupId)) {
            LiveIMManager.getInstance().quitGroup(flashChatModel.oldGroupId);
        }
        LiveIMManager.getInstance().joinGroup(flashChatModel.groupId, false, null);
        LiveIMManager.getInstance().setTimMessageListener(messageListener);
    }

    /**
     * Acts only on parsed messages with type 2 and subType 1. It copies the send* and gift* fields
     * into the user, photo, nick and gift fields of data, builds a LiveGiftModel from data and
     * adds it to the gift track. Parse or field errors are caught and printed, so a malformed
     * message is dropped.
     */
    private LiveIMManager.OnTextMessageListener messageListener = new LiveIMManager.OnTextMessageListener() {
        @Override
        public void onTextMessage(String message) {
            Log.i("LiveIMManager", "onTextMessage: " + message);
            if (TextUtils.isEmpty(message)) {
                return;
            }
            try {
                LiveMessageModel liveMessageModel = JSON.parseObject(message, LiveMessageModel.class);
                if (liveMessageModel.type == 2 && liveMessageModel.subType == 1) {
                    //礼物消息
                    liveMessageModel.data.user_id = liveMessageModel.data.sendUserId;
                    liveMessageModel.data.sender_photo_url = liveMessageModel.data.sendAvatar;
                    liveMessageModel.data.nick = liveMessageModel.data.sendNick;

                    liveMessageModel.data.gift_url = liveMessageModel.data.giftIcon;
                    liveMessageModel.data.gift_num = liveMessageModel.data.giftCount;
                    liveMessageModel.data.gift_name = liveMessageModel.data.giftName;
                    LiveGiftModel liveGiftModel = new LiveGiftModel(liveMessageModel.data);

                    liveGiftTrackScene.addGift(liveGiftModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Clears the soft keyboard listener on the host, so the context must be an Activity for the
     * cast to succeed.
     */
    private void showGiftWindow() {
        SoftKeyBoardListener.setListener(((Activity) mSceneView.getContext()), null);
        if (flashChatModel == null) {
            return;
        }
        // Reuses the gift track's list model and fills it with this chat's channel and peer
        // details before handing it to the popup.
        LiveGiftListModel liveGiftListModel = liveGiftTrackScene.getLiveGiftListModel();
        liveGiftListModel.roomId = flashChatModel.channel;
        liveGiftListModel.anchorName = flashChatModel.nick;
        liveGiftListModel.anchorUserId = flashChatModel.userId;
        liveGiftListModel.anchorAvatar = flashChatModel.avatar;
        MultiGiftSendWindow multiGiftSendWindow = new MultiGiftSendWindow(mSceneView.getContext());
        multiGiftSendWindow.setRoomType(2);
        multiGiftSendWindow.setLiveRoomModel(null);
        multiGiftSendWindow.setLiveGiftListModel(liveGiftListModel);
        // The popup gets the same listener that handles group messages.
        multiGiftSendWindow.setMessageListener(messageListener);
        multiGiftSendWindow.setFromType(0);

        multiGiftSendWindow.setFlashChatGiftCallBack(new MultiGiftSendWindow.FlashChatGiftCallBack() {
            @Override
            public void setFlashChatGiftData(FlashChatGiftModel flashChatGiftModel) {
                // State 0 shows the tool scene's time tip and state 1 hides it; any other state
                // leaves the tip as it is.
                if (flashChatGiftModel.state == 0) {
                    flashChatToolScene.showTimeTip();
                } else if (flashChatGiftModel.state == 1) {
                    flashChatToolScene.hideTimeTip();
                }
            }
        });
        multiGiftSendWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Needs init to have created the top scene, the tool scene, and the audio or video scene that
     * matches flashChatType.
     */
    private void startFlashChat() {
        flashChatTopScene.init();
        flashChatToolScene.init();

        if (flashChatModel.flashChatType == 1) {
            flashChatAudioScene.startAudio();
        } else if (flashChatModel.flashChatType == 0) {
            flashChatVideoScene.startVideo();
        }
    }

    /**
     * The listener is cleared and the group left only when the top scene exists, which means init
     * got past its null-model check.
     */
    public void onDestroy() {
        if (flashChatTopScene != null) {
            if (flashChatModel != null) {
                LiveIMManager.getInstance().setTimMessageListener(null);
                LiveIMManager.getInstance().quitGroup(flashChatModel.groupId);
            }
            flashChatTopScene.onDestroy();
        }
        if (flashChatAudioScene != null) {
            flashChatAudioScene.onDestroy();
        }
        if (flashChatVideoScene != null) {
            flashChatVideoScene.onDestroy();
        }
        if (flashChatToolScene != null) {
            flashChatToolScene.onDestroy();
        }
    }

    /**
     * Does nothing until init has created the top scene.
     */
    public void onKeyDown() {
        if (flashChatTopScene != null) {
            flashChatTopScene.activeEnd();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public FlashChatModel getFlashChatModel() {
        return flashChatModel;
    }

    public void setFlashChatModel(FlashChatModel flashChatModel) {
        this.flashChatModel = flashChatModel;
    }

}
