/*
 * Hosts the link-mic ("wheat") popup, a small state machine that swaps one of five scenes into
 * fl_container by status code. Codes 0 to 2 cover the anchor's list, prepare and empty states, and
 * 10 and 11 cover a viewer's camera preview and waiting state. switchScene is the single entry
 * point. It syncs the on/off switch from the room model, tears down or builds a camera preview
 * view, and records the shown code in wheatStatus. Scene callbacks, the switch toggle and list
 * confirmation all route back into switchScene, and dismiss stops any running preview.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.R;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.model.WheatUserModel;
import cn.welbenix.live.view.activity.scene.LiveWheatApplyScene;
import cn.welbenix.live.view.activity.scene.LiveWheatEmptyScene;
import cn.welbenix.live.view.activity.scene.LiveWheatListScene;
import cn.welbenix.live.view.activity.scene.LiveWheatPrepareScene;
import cn.welbenix.live.view.activity.scene.LiveWheatWaitScene;
import cn.welbenix.live.widgets.live.ProgressHUD;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public class LiveWheatWindow extends BasePopupWindow {

    /**
     * Anchor-side codes are 0 to 2 and viewer-side codes start at 10; any other value, such as -1,
     * reaches switchScene's default branch, which only records it.
     */
    public static final int WHEAT_STATUS_ANCHOR_LIST = 0;
    public static final int WHEAT_STATUS_ANCHOR_PREPARE = 1;
    public static final int WHEAT_STATUS_EMPTY = 2;
    public static final int WHEAT_STATUS_USER_PREPARE = 10;
    public static final int WHEAT_STATUS_USER_WAIT = 11;


    private FrameLayout fl_root_view;
    private Switch sw_wheat;
    private FrameLayout fl_container;
    private LiveWheatListScene liveWheatListScene;
    private LiveWheatPrepareScene liveWheatPrepareScene;
    private LiveWheatEmptyScene liveWheatEmptyScene;
    private LiveWheatApplyScene liveWheatApplyScene;
    private LiveWheatWaitScene liveWheatWaitScene;
    private View empty_view;
    private CardView cv_video_root;
    private TXLivePusher mTXLivePusher;
    /**
     * -1 means no scene has been shown yet; the wait scene's callback also resets it to -1.
     */
    private int wheatStatus = -1;
    private Transition noTransition;
    /**
     * Set by confirmWheat before its request and read when the prepare scene is initialised; it
     * stays null until some user has been confirmed.
     */
    private WheatUserModel prepareUserModel;
    /**
     * Supplied from outside through setMessageWheatModelList and passed to the list scene each
     * time the list is refreshed.
     */
    private List<MessageWheatModel> messageWheatModelList;
    private TextView tv_wheat_desc;

    public LiveWheatWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_wheat;
    }

    @Override
    public void doInitView() {
        empty_view = fv(R.id.empty_view);
        fl_root_view = (FrameLayout) fv(R.id.fl_root_view);
        cv_video_root = (CardView) fv(R.id.cv_video_root);
        tv_wheat_desc = (TextView) fv(R.id.tv_wheat_desc);
        sw_wheat = (Switch) fv(R.id.sw_wheat);
        fl_container = (FrameLayout) fv(R.id.fl_container);

        sw_wheat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls from code (in switchScene and on request failure) also fire
                // this listener, but then the view is not pressed, so only a real user toggle
                // sends a switch request.
                if (buttonView.isPressed()) {
                    switchWheat(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void doInitData() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        // This one inflated transition is passed to every TransitionManager.go call in
        // switchScene.
        noTransition = TransitionInflater.from(mContext).inflateTransition(R.transition.transition_null);


        // All five scenes are built over the same fl_container, so each TransitionManager.go call
        // replaces whatever scene the container currently shows.
        liveWheatListScene = LiveWheatListScene.getSceneForLayout(fl_container, R.layout.scene_wheat_list, mContext);
        liveWheatPrepareScene = LiveWheatPrepareScene.getSceneForLayout(fl_container, R.layout.scene_wheat_prepare, mContext);
        liveWheatEmptyScene = LiveWheatEmptyScene.getSceneForLayout(fl_container, R.layout.scene_wheat_empty, mContext);
        liveWheatApplyScene = LiveWheatApplyScene.getSceneForLayout(fl_container, R.layout.scene_wheat_apply, mContext);
        liveWheatWaitScene = LiveWheatWaitScene.getSceneForLayout(fl_container, R.layout.scene_wheat_wait, mContext);

        liveWheatListScene.setRoomId(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId);

        liveWheatListScene.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The HUD shown here is dismissed by confirmWheat's callbacks on both success and
                // error.
                ProgressHUD.show(mContext, "", false, null);
                confirmWheat(liveWheatListScene.getWheatUser(position));
            }
        });

        liveWheatListScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
            @Override
            public void onSwitch(View v) {
                // Moves to prepare using the last user stored by confirmWheat, which may still be
                // null if nobody has been confirmed.
                switchScene(WHEAT_STATUS_ANCHOR_PREPARE);
            }
        });

        liveWheatApplyScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
            @Override
            public void onSwitch(View v) {
                wheatStatus = WHEAT_STATUS_EMPTY;
                // A non-null view from the apply scene leads to the waiting scene; null leads to
                // the empty scene.
                switchScene(v != null ? WHEAT_STATUS_USER_WAIT : WHEAT_STATUS_EMPTY);
            }
        });

        liveWheatWaitScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
            @Override
            public void onSwitch(View v) {
                // Closes the popup first, then switchScene(-1) removes the preview view and
                // records -1 without showing any scene.
                dismiss();
                switchScene(-1);
            }
        });
        // The description is visible only when the logged-in user is the room's actor, i.e. the
        // anchor.
        tv_wheat_desc.setVisibility(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId == BaseConfig.getUserId() ? View.VISIBLE : View.GONE);

    }



    public  void switchScene(int status)
    {
        // The switch is re-synced from the room model's connectSwitch on every call; this
        // programmatic change does not trigger a request because the view is not pressed.
        sw_wheat.setChecked(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().connectSwitch == 1);
        // Leaving the preview state tears the camera down: stop the preview, destroy the video
        // view and detach it so a later preview starts from a fresh view.
        if(cv_video_root.getChildCount() > 0 && status != WHEAT_STATUS_USER_PREPARE)
        {
            TXCloudVideoView txCloudVideoView = (TXCloudVideoView) cv_video_root.getChildAt(0);
            stopPre();
            txCloudVideoView.onDestroy();
            cv_video_root.removeView(txCloudVideoView);
            cv_video_root.setVisibility(View.GONE);
        }

        cv_video_root.setVisibility(status == WHEAT_STATUS_USER_PREPARE ? View.VISIBLE : View.GONE);

        // By Java precedence this reads (user is anchor AND status is EMPTY) OR status is
        // ANCHOR_LIST, so in the list state the switch is shown regardless of who the user is.
        sw_wheat.setVisibility(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId == BaseConfig.getUserId()
                        &&
                        status == WHEAT_STATUS_EMPTY
                                ||status == WHEAT_STATUS_ANCHOR_LIST ? View.VISIBLE : View.GONE);
        switch (status) {
            case WHEAT_STATUS_ANCHOR_LIST:
                // Example: status 0 with the switch off recurses as switchScene(2), shows the
                // empty scene and stores 2; the early return stops this call from overwriting that
                // with 0.
                if (!sw_wheat.isChecked()) {
                    switchScene(WHEAT_STATUS_EMPTY);
                    return;
                } else {
                    liveWheatListScene.getData(messageWheatModelList);
                    // Data is refreshed every time, but the scene transition runs only when the
                    // list is not already the recorded scene.
                    if (wheatStatus != status) {
                        TransitionManager.go(liveWheatListScene, noTransition);
                    }
                }
                wheatStatus = status;
                break;
            case WHEAT_STATUS_ANCHOR_PREPARE:
                liveWheatPrepareScene.init(prepareUserModel);
                TransitionManager.go(liveWheatPrepareScene, noTransition);
                wheatStatus = status;
                break;
            case WHEAT_STATUS_EMPTY:
                // The empty-scene message differs by role: one string for the anchor and another
                // for a viewer.
                liveWheatEmptyScene.init(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId == BaseConfig.getUserId() ? fl_container.getContext().getString(R.string.wheat_switch_off) : fl_container.getContext().getString(R.string.wheat_switch_off_user));
                TransitionManager.go(liveWheatEmptyScene, noTransition);
                wheatStatus = status;
                break;
            case WHEAT_STATUS_USER_PREPARE:
                // The pusher is created once and reused across previews until release clears it.
                if (mTXLivePusher == null) {
                    mTXLivePusher = new TXLivePusher(mContext);
                    mTXLivePusher.setExposureCompensation(0.5f);
                }

                // Any older video view is destroyed and replaced, so the container holds exactly
                // one preview view.
                if(cv_video_root.getChildCount() > 0)
                {
                    TXCloudVideoView txCloudVideoView = (TXCloudVideoView) cv_video_root.getChildAt(0);
                    txCloudVideoView.onDestroy();
                    cv_video_root.removeView(txCloudVideoView);
                }
                TXCloudVideoView txCloudVideoView = new TXCloudVideoView(cv_video_root.getContext());
                txCloudVideoView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                cv_video_root.addView(txCloudVideoView);
                // The preview renders into the new view, which sits in cv_video_root made visible
                // above for this status.
                mTXLivePusher.startCameraPreview(txCloudVideoView);
                TransitionManager.go(liveWheatApplyScene, noTransition);
                wheatStatus = status;
                break;
            case WHEAT_STATUS_USER_WAIT:
                liveWheatWaitScene.init();
                TransitionManager.go(liveWheatWaitScene, noTransition);
                wheatStatus = status;
                break;
            default:
                wheatStatus = status;
                break;
        }
    }

    /**
     * Sets the code directly without swapping scenes, which changes whether switchScene(0) reruns
     * the list transition.
     */
    public void setWheatStatus(int wheatStatus) {
        this.wheatStatus = wheatStatus;
    }

    public int getWheatStatus() {
        return wheatStatus;
    }

    public void setMessageWheatModelList(List<MessageWheatModel> messageWheatModelList) {
        this.messageWheatModelList = messageWheatModelList;
    }

    /**
     * The switch stays disabled while the request is in flight, so repeated toggles cannot
     * overlap.
     */
    private void switchWheat(final boolean isChecked) {
        sw_wheat.setEnabled(false);
        LiveCMD.wheatSwitch(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId, isChecked ? 1 : 0, new BaseObserver<Object>() {
            @Override
            public void onNext2(Object o) {
                sw_wheat.setEnabled(true);
                // On success the room scene's link-mic button is updated to the new state, and
                // turning link-mic on also refreshes the PK button with false.
                UserOperationManager.get().getLiveRoomScene().refreshWheatButtonStatus(isChecked, true);
                if (isChecked) {
                    UserOperationManager.get().getLiveRoomScene().refreshPkButtonStatus(false);
                }
                // If the list is already showing, its data is reloaded before switchScene picks
                // list or empty from the new state.
                if (wheatStatus == WHEAT_STATUS_ANCHOR_LIST) {
                    liveWheatListScene.getData(messageWheatModelList);
                }
                switchScene(isChecked ? WHEAT_STATUS_ANCHOR_LIST : WHEAT_STATUS_EMPTY);
            }

            @Override
            public void onError2(Throwable e) {
                sw_wheat.setEnabled(true);
                // On failure the switch is flipped back to its previous value; because it is not
                // pressed, this does not send another request.
                sw_wheat.setChecked(!isChecked);
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * Stores the user first so the prepare scene has its data, then asks the server to confirm
     * that user for the room's actor; the scene changes only on success.
     */
    private void confirmWheat(WheatUserModel userModel) {
        prepareUserModel = userModel;
        LiveCMD.confirmWheat(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId, userModel.userId, new BaseObserver<Object>() {
            @Override
            public void onNext2(Object o) {
                switchScene(WHEAT_STATUS_ANCHOR_PREPARE);
                ProgressHUD.dismissHUD();
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                ProgressHUD.dismissHUD();
            }
        });
    }



    @Override
    public void dismiss() {
        super.dismiss();
        stopPre();
    }

    private void stopPre()
    {
        // Does nothing before the first preview or after release.
        if(null != mTXLivePusher)
            mTXLivePusher.stopCameraPreview(true);
    }

    /**
     * Drops the pusher without stopping it, so stopPre becomes a no-op and the next preview builds
     * a new pusher.
     */
    public void release(){
        mTXLivePusher = null;
    }

    /**
     * Anchors clear the user from the list scene and viewers clear it from the waiting scene,
     * judged by comparing the room's actorId with the logged-in user.
     */
    public void clearWheatUser(long userId)
    {
        if(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId == BaseConfig.getUserId())
        {
            liveWheatListScene.clearWheatUser(userId);
        }
        else{
            liveWheatWaitScene.clearWheatUser(userId);
        }
    }

    /**
     * Gives a view a rounded-rectangle outline that covers its full width and height, with the
     * corner radius fixed at construction.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

        /**
         * CornerRadius : 圆角角度
         */
        private float mRadius;

        public TextureVideoViewOutlineProvider(float radius) {
            mRadius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // 计算view的上下左右坐标
            Rect rect = new Rect();
            // The view's full width and height are used; the outline origin is
            // always (0,0) in the view's own coordinates.
            rect.set(0, 0, view.getWidth(), view.getHeight());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 用outline的setRoundRect方法裁剪出一个矩形区域
                outline.setRoundRect(
                        0,
                        0,
                        rect.right - rect.left - 0,
                        rect.bottom - rect.top - 0,
                        mRadius);
            }

        }
    }
}
