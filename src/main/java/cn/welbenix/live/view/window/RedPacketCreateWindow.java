/*
 * Shows a bottom popup for creating a red packet, switching one container between a create scene
 * and a rule scene. doInitData builds both scenes and their transitions and wires each scene's
 * switch callback to move to the other or to close. Each showAtLocation call fetches the creation
 * info from the server and resets the container to the create scene.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.RedPacketCreateInfoModel;
import cn.welbenix.live.view.activity.scene.RedPacketCreateScene;
import cn.welbenix.live.view.activity.scene.RedPacketRuleScene;

public class RedPacketCreateWindow extends BasePopupWindow{

    private FrameLayout fl_container;
    private RedPacketCreateScene redPacketCreateScene;
    private RedPacketRuleScene redPacketRuleScene;
    private Transition mSceneEnterTransition;
    private Transition mSceneExitTransition;

    public RedPacketCreateWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_red_packet_create;
    }

    @Override
    public void doInitView() {
        fl_container = (FrameLayout) fv(R.id.fl_container);
    }

    @Override
    public void doInitData() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        // ADJUST_RESIZE makes the window resize when the soft keyboard opens, so input fields in
        // the create scene are not covered.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Both transitions are inflated from the top activity given by ActivityUtils.peek(); the
        // enter one is used going to the rules and the exit one going back.
        mSceneEnterTransition = TransitionInflater.from(ActivityUtils.peek()).inflateTransition(R.transition.transition_red_packet_create_enter);
        mSceneExitTransition = TransitionInflater.from(ActivityUtils.peek()).inflateTransition(R.transition.transition_red_packet_create_exit);
        redPacketCreateScene = RedPacketCreateScene.getSceneForLayout(fl_container, R.layout.scene_red_packet_create, mContext);
        redPacketRuleScene = RedPacketRuleScene.getSceneForLayout(fl_container, R.layout.scene_red_packet_rule, mContext);

        redPacketCreateScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
            @Override
            public void onSwitch(View v) {
                // A non-null view from the create scene opens the rules; null closes the popup.
                if(v != null) {
                    TransitionManager.go(redPacketRuleScene, mSceneEnterTransition);
                }
                else{
                    dismiss();
                }
            }
        });

        redPacketRuleScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
            @Override
            public void onSwitch(View v) {
                TransitionManager.go(redPacketCreateScene, mSceneExitTransition);
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Every showing triggers a fresh info request and starts on the create scene with no
        // transition, even if the rules were open when the popup was last closed.
        initRedInfo();
        TransitionManager.go(redPacketCreateScene, null);
    }

    private void initRedInfo(){
        LiveCMD.createRedPacketInfo(new BaseObserver<RedPacketCreateInfoModel>() {
            @Override
            public void onNext2(RedPacketCreateInfoModel redPacketCreateInfoModel) {
                // A null model leaves both scenes as they were; a failed request only shows a
                // toast.
                if(redPacketCreateInfoModel != null) {
                    redPacketCreateScene.initDesc(redPacketCreateInfoModel);
                    redPacketRuleScene.setRule(redPacketCreateInfoModel.ruleDescribe);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }
}
