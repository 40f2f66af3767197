/*
 * Drives the PK matchmaking popup: a switch turns PK mode on or off on the server, and one button
 * moves through four scenes in a shared container (prepare, search, reject and no-match). pkStatus
 * holds the current scene, and every change goes through switchScene. switchScene also owns two
 * delayed runnables posted on fl_container: one sends startMatch after one second, the other falls
 * back to no-match after ten. initModel must run before the switch, the match button or the help
 * icon is used, because each of them reads the room id or theme text from the model. initPrepare
 * fills the theme choices and shows the prepare scene, and matchFailed and matchReject let outer
 * code move to the end scenes.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.graphics.Color;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LivePkThemeModel;
import cn.welbenix.live.view.activity.scene.LivePkNoMatchScene;
import cn.welbenix.live.view.activity.scene.LivePkPrepareScene;
import cn.welbenix.live.view.activity.scene.LivePkRejectScene;
import cn.welbenix.live.view.activity.scene.LivePkSearchScene;
import cn.welbenix.live.widgets.LineBreakLayout;

public class LivePKPrepareWindow extends BasePopupWindow {
    public static final int PK_STATUS_PREPARE =0;
    private static final int PK_STATUS_SEARCH =1;
    public static final int PK_STATUS_REJECT =2;
    private static final int PK_STATUS_NO_MATCH =3;
    private ImageView iv_pk_desc;
    private TextView search_random;
    private Switch sw_pk;
    private FrameLayout fl_container;
    private Transition noTransition;

    private LivePkPrepareScene livePkPrepareScene;//准备发布
    private LivePkSearchScene livePkSearchScene;//正在搜索
    private LivePkRejectScene livePkRejectScene;//匹配被拒绝
    private LivePkNoMatchScene livePkNoMatchScene;//没有匹配到对手

    private LivePkThemeModel livePkThemeModel;
    /**
     * Set only in switchScene; the button handler reads it to choose between starting and
     * cancelling a search.
     */
    private int pkStatus = PK_STATUS_PREPARE;
    private CompoundButton.OnCheckedChangeListener onPkCheckedChangeListener;
    private boolean isStartPked;
    /**
     * Last theme text reported by the prepare scene's selection listener, sent with startMatch; it
     * stays null until the listener fires.
     */
    private String currentTheme;

    public LivePKPrepareWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_pk_prepare;
    }

    @Override
    public void doInitView() {
        iv_pk_desc = fv(R.id.iv_pk_desc);
        sw_pk = fv(R.id.sw_pk);
        fl_container = fv(R.id.fl_container);
        search_random = fv(R.id.search_random);
        search_random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every scene other than searching starts a search, so the same button reads start
                // in prepare and restart after a reject or no-match.
                if (pkStatus==PK_STATUS_PREPARE||pkStatus==PK_STATUS_REJECT||pkStatus==PK_STATUS_NO_MATCH){
                    //开始搜索
                    switchScene(PK_STATUS_SEARCH);
                }else if (pkStatus==PK_STATUS_SEARCH){
                    //取消搜索
                    switchScene(PK_STATUS_PREPARE);
                    // Dropping the pending one-second runnable means a cancel within the first
                    // second never reaches the server, because startMatch has not run yet.
                    fl_container.removeCallbacks(matchPrepareBack);
                    // The server is told to cancel only while isStartPked is set, that is once
                    // startMatch has been sent and not refused.
                    if(isStartPked) cancelMatch();
                }
            }
        });
        iv_pk_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs initModel first. Explanations are numbered from 1, one per line, so a list
                // of two items gives "1. first\n2. second\n"; an empty or null list opens nothing.
                if (livePkThemeModel.themeExplain!=null&&livePkThemeModel.themeExplain.size()>0){
                    LiveRoomHelpWindow liveRoomHelpWindow = new LiveRoomHelpWindow(v.getContext());
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < livePkThemeModel.themeExplain.size(); i++) {
                        builder.append(i+1).append(". ").append(livePkThemeModel.themeExplain.get(i)).append("\n");
                    }
                    // Anchored to the decor view of the activity returned by ActivityUtils.peek(),
                    // so the help window centres on that activity's whole window rather than on
                    // this popup.
                    liveRoomHelpWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(), Gravity.CENTER,0,0);
                    liveRoomHelpWindow.initData("PK主题说明",builder.toString());
                }

            }
        });
        initData();
    }

    private void initData() {
        sw_pk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The enabled state and colour follow the switch on every change, including
                // changes made from code by setPkSwitch or by the revert in switchPk.
                search_random.setEnabled(isChecked);
                search_random.setTextColor(isChecked ? ContextCompat.getColor(search_random.getContext(), R.color.color_333333) :Color.parseColor("#AFA66F"));
                // Only a change made by the user's touch reaches the server. Programmatic changes,
                // such as the revert after a failed request, return here, so a revert never sends
                // a second request.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Turning PK off while searching drops back to the prepare scene and discards the
                // unsent match request at once, without waiting for the server's answer.
                if (!isChecked) {
                    switchScene(PK_STATUS_PREPARE);
                    fl_container.removeCallbacks(matchPrepareBack);
                }
                switchPk(buttonView, isChecked);
            }
        });
    }

    @Override
    public void doInitData() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        // Shared by every scene change in switchScene.
        noTransition = TransitionInflater.from(mContext).inflateTransition(R.transition.transition_null);
        // All four scenes use fl_container as their root, so only one is shown at a time and each
        // switch replaces its content.
        livePkPrepareScene = LivePkPrepareScene.getSceneForLayout(fl_container, R.layout.scene_pk_prepare, mContext);
        livePkSearchScene = LivePkSearchScene.getSceneForLayout(fl_container, R.layout.scene_pk_search, mContext);
        livePkRejectScene = LivePkRejectScene.getSceneForLayout(fl_container, R.layout.scene_pk_reject, mContext);
        livePkNoMatchScene = LivePkNoMatchScene.getSceneForLayout(fl_container, R.layout.scene_pk_no_match, mContext);
    }

    public void initModel(LivePkThemeModel livePkThemeModel) {
        this.livePkThemeModel = livePkThemeModel;
    }

    public void initPrepare() {
        // Theme names reach the scene only when a model was set; the selection callback stores the
        // picked text in currentTheme.
        if (livePkThemeModel!=null) livePkPrepareScene.initTheme(livePkThemeModel.themeName,selectedListener);
        switchScene(PK_STATUS_PREPARE);
    }

    private LineBreakLayout.OnSelectedListener selectedListener=new LineBreakLayout.OnSelectedListener() {
        @Override
        public void onSelected(String text) {
            currentTheme=text;
        }
    };

    //没有匹配到对手
    public void matchFailed(){
        switchScene(PK_STATUS_NO_MATCH);
    }
    //匹配被拒绝
    public void matchReject(){
        switchScene(PK_STATUS_REJECT);
    }

    /**
     * Ten-second timeout for a search: it stops the search animation and shows no-match.
     * switchScene removes it on every call, so it fires only if the search scene stayed shown the
     * whole time.
     */
    private Runnable searchEndBack=new Runnable() {
        @Override
        public void run() {
            livePkSearchScene.stopAnimation();
            switchScene(PK_STATUS_NO_MATCH);
        }
    };
    /**
     * Sends the match request once the search scene has been shown for one second; only the cancel
     * paths in the button and switch handlers remove it.
     */
    private Runnable matchPrepareBack=new Runnable() {
        @Override
        public void run() {
            startMatch();
        }
    };




    private void switchScene(int status){
        // Leaving the search scene stops its animation; switching to the same status leaves the
        // animation running.
        if (pkStatus!=status&&pkStatus==PK_STATUS_SEARCH) livePkSearchScene.stopAnimation();
        pkStatus=status;
        // Clearing the timeout on every switch means entering search again restarts the ten-second
        // count instead of stacking two timers.
        fl_container.removeCallbacks(searchEndBack);
        // A failure in any transition is only printed; pkStatus has already been updated by then.
        try {
            switch (status){
                case PK_STATUS_PREPARE:
                    TransitionManager.go(livePkPrepareScene,noTransition);
                    search_random.setText(R.string.pk_start);
                    break;
                case PK_STATUS_REJECT:
                    TransitionManager.go(livePkRejectScene,noTransition);
                    search_random.setText(R.string.pk_restart);
                    break;
                case PK_STATUS_NO_MATCH:
                    TransitionManager.go(livePkNoMatchScene,noTransition);
                    search_random.setText(R.string.pk_restart);
                    break;
                case PK_STATUS_SEARCH:
                    TransitionManager.go(livePkSearchScene,noTransition);
                    livePkSearchScene.startAnimation();
                    search_random.setText(R.string.pk_cancel);
                    //10秒后仍未匹配到对手则显示无匹配
                    fl_container.postDelayed(searchEndBack,10000L);
                    //延时1秒通知服务器搜索对手
                    fl_container.postDelayed(matchPrepareBack,1000L);
                    break;
            }
            // The help icon shows only on the prepare scene.
            iv_pk_desc.setVisibility(status==PK_STATUS_PREPARE?View.VISIBLE:View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 开始随机匹配
     */
    private void startMatch() {
        // Marks a request in flight or accepted so a cancel knows to reach the server; it is
        // cleared only when the request fails.
        isStartPked=true;
        // Sends the room id from the model and currentTheme as last reported by the selection
        // listener.
        LiveCMD.startMatch(livePkThemeModel.roomId, currentTheme, new BaseObserver<Object>() {
            @Override
            public void onError2(Throwable e) {
               isStartPked=false;
            }

            @Override
            public void onNext2(Object bean) {
            }
        });
    }

    /**
     * 取消随机匹配
     */
    private void cancelMatch() {
        // A failed cancel only shows the error text; pkStatus has already returned to prepare, and
        // isStartPked is left as it was.
        LiveCMD.cancelMatch(livePkThemeModel.roomId, new BaseObserver<Object>() {
            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }

            @Override
            public void onNext2(Object bean) {
            }
        });
    }

    /**
     * 开启或关闭pk模式
     */
    private void switchPk(final CompoundButton buttonView, final boolean isChecked) {
        // Disabled while the request runs, so the user cannot queue a second toggle.
        sw_pk.setEnabled(false);
        // The server is sent 1 to turn PK on and 0 to turn it off.
        LiveCMD.startPk(livePkThemeModel.roomId, isChecked ? 1 : 0, new BaseObserver<Object>() {
            @Override
            public void onError2(Throwable e) {
                sw_pk.setEnabled(true);
                // Puts the switch back to its old state. This change is not pressed, so the
                // listener updates the button but sends nothing.
                sw_pk.setChecked(!isChecked);
            }

            @Override
            public void onNext2(Object bean) {
                sw_pk.setEnabled(true);
                if (onPkCheckedChangeListener != null) {
                    // Outer code hears of the change only after the server has accepted it.
                    onPkCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    public void setOnPkCheckedChangeListener(CompoundButton.OnCheckedChangeListener onPkCheckedChangeListener) {
        this.onPkCheckedChangeListener = onPkCheckedChangeListener;
    }

    public void setPkSwitch(boolean isChecked) {
        // Changes made here update the search button but never call the server, because the switch
        // is not pressed.
        sw_pk.setChecked(isChecked);
    }
}
