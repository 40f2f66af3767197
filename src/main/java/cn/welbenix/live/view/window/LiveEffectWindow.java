/*
 * Hosts three effect panels (beauty, filter and dynamic) as scenes swapped into one container by a
 * radio group, with beauty shown first. The dynamic tab is gated by dynamicEnable. While that flag
 * is false, picking the tab snaps the selection back to the previous tab, closes this window and
 * shows LiveDynamicOpenPopupWindow, whose callback sets the flag and the tab's lock icon. Lock
 * state comes in through setActionLockInfoModel, and effectType is pushed to every scene whenever
 * it is set.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.model.ActionLockInfoModel;
import cn.welbenix.live.view.activity.scene.EffectBeautyScene;
import cn.welbenix.live.view.activity.scene.EffectDynamicScene;
import cn.welbenix.live.view.activity.scene.EffectFilterScene;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @描述 美颜特效设置弹窗
 */
public class LiveEffectWindow extends BasePopupWindow implements RadioGroup.OnCheckedChangeListener {
    public static final int TYPE_LIVE = 0;//直播间0 私聊间1
    public static final int TYPE_FLASH_CHAT = 1;
    private RadioGroup rg_effect;
    private RadioButton rb_beauty;
    private RadioButton rb_filter;
    private RadioButton rb_dynamic;
    private FrameLayout fl_scene_container;
    private Transition mSceneTransition;
    private EffectBeautyScene beautyScene;
    private EffectFilterScene filterScene;
    private EffectDynamicScene dynamicScene;

    private ActionLockInfoModel actionLockInfoModel;
    private boolean dynamicEnable = false;
    /**
     * Id of the last tab actually shown; the locked-dynamic path rolls back to it. It changes only
     * at the end of onCheckedChanged, which that path never reaches.
     */
    private int lastCheckedId;
    /**
     * Built on the first locked tap and then reused, so its texts keep the lock info from that
     * moment.
     */
    private LiveDynamicOpenPopupWindow liveDynamicOpenPopupWindow;
    private int effectType = TYPE_LIVE;

    public LiveEffectWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_effect;
    }

    @Override
    public void doInitView() {
        fl_scene_container = fv(R.id.fl_scene_container);
        rg_effect = view.findViewById(R.id.rg_effect);
        rb_beauty = view.findViewById(R.id.rb_beauty);
        rb_filter = view.findViewById(R.id.rb_filter);
        rb_dynamic = view.findViewById(R.id.rb_dynamic);
    }

    @Override
    public void doInitData() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Scenes must exist before the listener is attached, because checking the beauty tab below
        // fires the listener and it switches scenes.
        initScene();
        rg_effect.setOnCheckedChangeListener(this);
        rb_beauty.setChecked(true);
        // Set explicitly because setChecked on a button that is already checked fires no change
        // event, which would leave lastCheckedId at 0.
        lastCheckedId = rb_beauty.getId();

    }

    /**
     * 初始化动画布局
     */
    private void initScene() {
        beautyScene = EffectBeautyScene.getSceneForLayout(fl_scene_container, R.layout.scene_effect_beauty, fl_scene_container.getContext());
        beautyScene.setEffectType(effectType);
        filterScene = EffectFilterScene.getSceneForLayout(fl_scene_container, R.layout.scene_effect_filter, fl_scene_container.getContext());
        filterScene.setEffectType(effectType);
        dynamicScene = EffectDynamicScene.getSceneForLayout(fl_scene_container, R.layout.scene_effect_dynamic, fl_scene_container.getContext());
        dynamicScene.setEffectType(effectType);
        // A null transition swaps in the beauty scene at once, without animation, so a panel is
        // visible as soon as the window opens.
        TransitionManager.go(beautyScene, null);
        notifyEffectType();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three tabs are reset to the normal colour first, and then the chosen one gets the
        // accent colour.
        toggleNormalTextColor(group.getContext());
        if (checkedId == R.id.rb_beauty) {
            rb_beauty.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorAccent));
            rb_beauty.setChecked(true);
            TransitionManager.go(beautyScene, mSceneTransition);
        } else if (checkedId == R.id.rb_filter) {
            rb_filter.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorAccent));
            rb_filter.setChecked(true);
            TransitionManager.go(filterScene, mSceneTransition);
        } else if (checkedId == R.id.rb_dynamic) {
            if (!dynamicEnable) {
                // Re-checks the previous tab so the locked tab does not stay selected. This needs
                // lastCheckedId to be the beauty or filter id, since passing the dynamic id here
                // while still locked would recurse without end.
                onCheckedChanged(rg_effect, lastCheckedId);
                // The window closes even when there is no lock info and nothing else opens.
                dismiss();
                if (actionLockInfoModel == null) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
                if (liveDynamicOpenPopupWindow == null) {
                    liveDynamicOpenPopupWindow = new LiveDynamicOpenPopupWindow(group.getContext(), actionLockInfoModel);
                    liveDynamicOpenPopupWindow.setOpenCallback(new LiveDynamicOpenPopupWindow.OpenCallback() {
                        @Override
                        public void openSuccess() {
                            setDynamicEnable(true);
                            notifyDynamicEnable();
                        }

                        @Override
                        public void openFail() {
                            setDynamicEnable(false);
                            notifyDynamicEnable();
                        }
                    });
                }
                // Anchored to the bottom of the top activity's decor view, since this window has
                // just been dismissed.
                liveDynamicOpenPopupWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                // Each early return records the click itself, because the tracking call at the end
                // is skipped.
                return;
            }
            rb_dynamic.setTextColor(ContextCompat.getColor(group.getContext(), R.color.colorAccent));
            TransitionManager.go(dynamicScene, mSceneTransition);
        }
        lastCheckedId = checkedId;
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    private void toggleNormalTextColor(Context context) {
        rb_beauty.setTextColor(ContextCompat.getColor(context, R.color.text_color_effect_normal));
        rb_dynamic.setTextColor(ContextCompat.getColor(context, R.color.text_color_effect_normal));
        rb_filter.setTextColor(ContextCompat.getColor(context, R.color.text_color_effect_normal));
    }

    /**
     * 动态特效是否解锁
     */
    public void notifyDynamicEnable() {
        // Only the left drawable changes: the selector when unlocked, the lock icon otherwise.
        if (dynamicEnable) {
            rb_dynamic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_effect_dynamic, 0, 0, 0);
        } else {
            rb_dynamic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_effect_dynamic_locked, 0, 0, 0);
        }
    }

    private void notifyEffectType() {
        // The null checks let setEffectType run before initScene has built the scenes; initScene
        // copies the value itself when it creates them.
        if (beautyScene != null) {
            beautyScene.setEffectType(effectType);
        }
        if (filterScene != null) {
            filterScene.setEffectType(effectType);
        }
        if (dynamicScene != null) {
            dynamicScene.setEffectType(effectType);
        }
    }

    public ActionLockInfoModel getActionLockInfoModel() {
        return actionLockInfoModel;
    }

    public void setActionLockInfoModel(ActionLockInfoModel actionLockInfoModel) {
        this.actionLockInfoModel = actionLockInfoModel;
        // isLock equal to 1 unlocks the dynamic tab and any other value locks it. A null model
        // throws here.
        setDynamicEnable(actionLockInfoModel.isLock == 1);
        notifyDynamicEnable();
    }

    public boolean isDynamicEnable() {
        return dynamicEnable;
    }

    public void setDynamicEnable(boolean dynamicEnable) {
        // Only stores the flag. The icon changes only when notifyDynamicEnable is called, as the
        // open callbacks and setActionLockInfoModel do.
        this.dynamicEnable = dynamicEnable;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
        notifyEffectType();
    }
}
