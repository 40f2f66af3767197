/*
 * Runs the tool bar of a flash chat. It shows controls by chat kind, runs a repeating 60-second
 * countdown, asks the server for call status and toggles the time tip. The host sets the model,
 * the show-tip flag and an OnToolCallback, then calls init. Gift taps and camera changes go back
 * through the callback, while the earpiece and camera controls also call LiveManager directly.
 * When the model's type is 1, callUnderway runs at init and at every countdown finish. Its reply
 * can close the activity or show or hide the tip. onDestroy stops the timer.
 */
package cn.welbenix.mapgo.view.activity.flashchat.scene;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.view.window.LiveEffectWindow;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.model.flashchat.FlashChatCallUnderwayModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.sensors.map.radio.QuickChatSensorModel;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @desc 闪聊工具Scene
 */
public class FlashChatToolScene extends BaseScene implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Implemented by the main scene. onCamera receives the camera checkbox state, and onGift fires
     * when the gift label is tapped.
     */
    public interface OnToolCallback {
        void onCamera(boolean b);

        void onGift();
    }

    private CheckBox cb_camera, cb_earpiece;
    private TextView tv_gift, tv_effect;

    private LiveEffectWindow mLiveEffectWindow;

    private FlashChatModel flashChatModel;

    private ConstraintLayout cl_tip;
    private TextView tv_time;
    private ImageView iv_recharge;
    private TextView tv_notice;

    /**
     * Read only in init; showTimeTip and hideTimeTip can still change the tip afterwards.
     */
    private boolean showTip;//是否显示时间提示

    private OnToolCallback onToolCallback;


    /**
     * Countdown length in seconds. startTimer multiplies it by 1000, giving a 60000 ms cycle with
     * ticks every 1000 ms.
     */
    private static final int COUNT_DOWN_TIME = 60;
    private CountDownTimer countDownTimer;

    /**
     * Keeps one scene per layout id in a SparseArray tag on sceneRoot, so a second call with the
     * same layout reuses the instance.
     */
    @NonNull
    public static FlashChatToolScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                       @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<FlashChatToolScene> scenes = (SparseArray<FlashChatToolScene>) sceneRoot.getTag(
                R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<FlashChatToolScene>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        FlashChatToolScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        }
        scene = new FlashChatToolScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    private FlashChatToolScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private FlashChatToolScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    /**
     * This scene listens to its own views, so onClick and onCheckedChanged pick the action by view
     * id.
     */
    private void initView() {
        cb_camera = mSceneView.findViewById(R.id.cb_camera);
        cb_earpiece = mSceneView.findViewById(R.id.cb_earpiece);
        tv_gift = mSceneView.findViewById(R.id.tv_gift);
        tv_effect = mSceneView.findViewById(R.id.tv_effect);
        tv_time = mSceneView.findViewById(R.id.tv_time);
        tv_notice = mSceneView.findViewById(R.id.tv_notice);
        cl_tip = mSceneView.findViewById(R.id.cl_tip);
        iv_recharge = mSceneView.findViewById(R.id.iv_recharge);

        tv_gift.setOnClickListener(this);
        tv_effect.setOnClickListener(this);
        iv_recharge.setOnClickListener(this);
        cb_camera.setOnCheckedChangeListener(this);
        cb_earpiece.setOnCheckedChangeListener(this);
    }

    /**
     * Audio chats (flashChatType 1) show the earpiece and gift controls and hide camera and
     * effect. Video chats (0) show gift and effect and hide the earpiece, and show the camera only
     * when type is 1. Any other flashChatType keeps the visibility set by the layout.
     */
    public void init() {
        if (flashChatModel == null) {
            return;
        }
        if (flashChatModel.flashChatType == 1) {
            cb_camera.setVisibility(View.GONE);
            cb_earpiece.setVisibility(View.VISIBLE);

            tv_effect.setVisibility(View.GONE);
            tv_gift.setVisibility(View.VISIBLE);
        } else if (flashChatModel.flashChatType == 0) {
            if (flashChatModel.type == 1) {
                cb_camera.setVisibility(View.VISIBLE);
            } else if (flashChatModel.type == 3) {
                cb_camera.setVisibility(View.GONE);
            } else if (flashChatModel.type == 2) {
                cb_camera.setVisibility(View.GONE);
            }
            tv_gift.setVisibility(View.VISIBLE);

            cb_earpiece.setVisibility(View.GONE);
            tv_effect.setVisibility(View.VISIBLE);
        }
        if (showTip) {
            showTimeTip();
        } else {
            hideTimeTip();
        }
        // Checks call status once at start for type 1; later checks come from the timer's
        // onFinish.
        if (flashChatModel.type == 1) {
            callUnderway();
        }
        startTimer();
    }

    /**
     * Cancels any running timer first, so calling init again leaves only one timer ticking.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(COUNT_DOWN_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For type 1, shows the time left in the current cycle, formatted by FormatUtils.
                if (flashChatModel.type == 1) {
                    tv_time.setText(String.format("剩余泡币还可聊 %1$s", FormatUtils.getFormatMinTime(millisUntilFinished)));
                }
                // Hides the notice once more than 10 s of the cycle have passed. Example: with
                // millisUntilFinished at 49000, elapsed is 60000 - 49000 = 11000, which is over
                // 10000, so the notice is hidden. The visibility check stops repeated
                // setVisibility calls.
                if (COUNT_DOWN_TIME * 1000 - millisUntilFinished > 10 * 1000) {
                    if (tv_notice.getVisibility() != View.GONE)
                        tv_notice.setVisibility(View.GONE);
                }
            }

            // For type 1, the same timer starts again after each status request, so checks repeat
            // about every 60 s until onDestroy. For other types the countdown stops after one
            // cycle.
            @Override
            public void onFinish() {
                if (flashChatModel.type == 1) {
                    callUnderway();
                    countDownTimer.start();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Sends this chat's channel, peer user id and chat kind. Reply state 0 opens the finish screen
     * and closes the activity, 1 shows the tip and 2 hides it. A null reply or any other state
     * changes nothing.
     */
    private void callUnderway() {
        FlashChatCMD.callUnderway(flashChatModel.channel, flashChatModel.userId, flashChatModel.flashChatType, new BaseObserver<FlashChatCallUnderwayModel>() {
            @Override
            public void onNext2(FlashChatCallUnderwayModel flashChatCallUnderwayModel) {
                if (flashChatCallUnderwayModel != null) {
                    if (flashChatCallUnderwayModel.state == 0) {
                        Navigation.startFlashChatFinish(flashChatModel, true);
                        ((ComBaseActivity) mSceneView.getContext()).finish();
                    } else if (flashChatCallUnderwayModel.state == 1) {
                        showTimeTip();
                    } else if (flashChatCallUnderwayModel.state == 2) {
                        hideTimeTip();
                    }
                }
            }

            // Any request error closes the activity. The context must be a ComBaseActivity for the
            // cast.
            @Override
            public void onError2(Throwable e) {
                ((ComBaseActivity) mSceneView.getContext()).finish();
            }
        });
    }

    /**
     * Public so the main scene's gift popup can show or hide the tip from its callback.
     */
    public void showTimeTip() {
        cl_tip.setVisibility(View.VISIBLE);
    }

    public void hideTimeTip() {
        cl_tip.setVisibility(View.GONE);
    }

    /**
     * Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
     * views and sending status requests.
     */
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch ends by reporting the click to the analytics helper.
        switch (v.getId()) {
            case R.id.tv_gift:
                if (onToolCallback != null) {
                    onToolCallback.onGift();
                }
                // For type 1 the analytics entertainer is the peer from the model; otherwise it is
                // the current user from BaseConfig.
                QuickChatSensorModel quickChatSensorModel = new QuickChatSensorModel();
                if (flashChatModel.type == 1) {
                    quickChatSensorModel.setEntertainerID(String.valueOf(flashChatModel.userId));
                    quickChatSensorModel.setEntertainerName(flashChatModel.nick);
                } else {
                    quickChatSensorModel.setEntertainerID(String.valueOf(BaseConfig.getUserId()));
                    quickChatSensorModel.setEntertainerName(BaseConfig.getUserName());
                }
                quickChatSensorModel.setEntertainerType(String.valueOf(flashChatModel.flashChatType));
                RadioSensorsManager.clickGiftQuickChat(quickChatSensorModel);
                break;
            case R.id.tv_effect:
                // The effect window is created once and reused. Dynamic effects and effect type 1
                // are set again before each showing.
                if (mLiveEffectWindow == null) {
                    mLiveEffectWindow = new LiveEffectWindow(mSceneView.getContext());
                }
                mLiveEffectWindow.setDynamicEnable(true);
                mLiveEffectWindow.notifyDynamicEnable();
                mLiveEffectWindow.setEffectType(1);
                mLiveEffectWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                break;
            // Opens recharge and records a recharge click with an empty sensor model.
            case R.id.iv_recharge:
                Navigation.startRecharge();
                QuickChatSensorModel sensorModel = new QuickChatSensorModel();
                RadioSensorsManager.clickRechargeB(sensorModel);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Checked turns the speakerphone on; the label switches between two fixed strings to
            // match.
            case R.id.cb_earpiece:
                LiveManager.get().setEnableSpeakerphone(isChecked);
                cb_earpiece.setText(isChecked ? "免提" : "听筒");
                break;
            // The checked state goes to the callback, picks the label string, and is passed
            // unchanged as the mute flag to muteLocalVideoStream.
            case R.id.cb_camera:
                if (onToolCallback != null) {
                    onToolCallback.onCamera(isChecked);
                }
                if (isChecked) {
                    cb_camera.setText(mSceneView.getContext().getResources().getString(R.string.flashchat_camera_open));
                } else {
                    cb_camera.setText(mSceneView.getContext().getResources().getString(R.string.flashchat_camera_close));
                }
                LiveManager.get().muteLocalVideoStream(isChecked);
                break;
            default:
                break;
        }
        // Reports the change as a view click to the analytics helper, whichever box changed.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public FlashChatModel getFlashChatModel() {
        return flashChatModel;
    }

    public void setFlashChatModel(FlashChatModel flashChatModel) {
        this.flashChatModel = flashChatModel;
    }

    public OnToolCallback getOnToolCallback() {
        return onToolCallback;
    }

    public void setOnToolCallback(OnToolCallback onToolCallback) {
        this.onToolCallback = onToolCallback;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }
}
