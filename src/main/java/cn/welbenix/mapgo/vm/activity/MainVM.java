/*
 * Runs the main screen: a ViewPager driven by a bottom tab bar, with the selected page kept in
 * curPosition (0 home, 1 message, 2 live, 3 mine). The constructor selects home and starts several
 * one-shot requests: an update check, a daily popup, an intro check, a white list and pricing,
 * plus a play-record query. It also locks the drawer closed and posts refresh events when the
 * drawer opens or closes. Every tab click goes through toggleBoardStatus, which animates a
 * wave-board image and hides it after a ten-second timer. Once the live tab is chosen, a stored
 * flag hides the board for good, and detach disposes the timer.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.SPUtil;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.AudioCourseCMD;
import cn.welbenix.mapgo.databinding.ActivityMainBinding;
import cn.welbenix.mapgo.event.BaseEvent;
import cn.welbenix.mapgo.event.RefreshEvent;
import cn.welbenix.mapgo.model.SquareEveryoneModel;
import cn.welbenix.mapgo.model.UpdataAppModel;
import cn.welbenix.mapgo.model.main.IntroduceModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.widgets.dialog.ForceUpDateDialog;
import cn.welbenix.mapgo.widgets.dialog.HintUpdateDialog;
import cn.welbenix.mapgo.widgets.dialog.SquareEveryDayDialog;
import cn.welbenix.video.view.VideoGuidePopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.example.social.event.MainHomeTabClickEvent;
import com.example.social.sensors.SocialSensorsManager;
import com.example.social.sensors.SocialSensorsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MainVM extends BaseVM {
    /**
     * 奖励配置
     */
    public static final String KEY_REWARD_CONFIG = "reward_config";

    /**
     * Preference key set only when the live tab is chosen; once true, every tab switch just hides
     * the wave board, and neither the animation nor the timer starts again.
     */
    private static final String WAVE_BOARD_HOME = "wave_board_home";
    /**
     * Preference key stored after the short-video guide popup is shown, so later calls to
     * showShortVideoGuide return at once.
     */
    private static final String SHORT_VIDEO_GUIDE = "short_video_guide";

    /**
     * Selection flags the layout binds to; updateTabUI writes the home, live, message and mine
     * flags together on each tab change.
     */
    public final ObservableField<Boolean> isHomeTabSelectedField = new ObservableField<>();
    public final ObservableField<Boolean> isLiveTabSelectedField = new ObservableField<>();
    public final ObservableField<Boolean> isMsgTabSelectedField = new ObservableField<>();
    public final ObservableField<Boolean> isDiscoverTabSelectedField = new ObservableField<>();
    public final ObservableField<Boolean> isMineTabSelectedField = new ObservableField<>();

    private MainActivity activity;
    private ActivityMainBinding cvb;

    /**
     * Index of the visible page, matching the cases of setMainTab; it starts at 0 and is saved and
     * restored through the Bundle key "key_main_tab".
     */
    private int curPosition;

    /**
     * True between onAnimationStart and onAnimationEnd of waveAnim, so startAnim does not restart
     * an animation that is still running.
     */
    private boolean isAnimShow;
    /**
     * Loaded on the first startAnim and reused after that; its listener keeps isAnimShow up to
     * date.
     */
    private Animation waveAnim;
    /**
     * The pending ten-second hide timer, or null before the first startTimer; stopTimer disposes
     * it.
     */
    private Disposable subscribe;

    public MainVM(MainActivity activity, ActivityMainBinding binding) {
        this.activity = activity;
        this.cvb = binding;

        AppUtils.getYouMChannel(activity);
        // curPosition is still 0 here, so the pager starts on the home page; clickTabHome then
        // sets the home flags and starts the wave-board animation and timer.
        cvb.viewpager.setCurrentItem(curPosition);
        clickTabHome(cvb.tabHome);
        // Each request below subscribes on its own and handles its own result, so the order of
        // these calls does not fix the order in which results arrive.
        upDateApp();

        LiveParseHelper.downloadGiftInfo();
        everyDayDialog();
        // Its response opens another screen, either the introduction or startRegisterMain, on top
        // of this one.
        IsShowIntro();
        getWhiteList();
        updatePPMoney();
        getHistoryData();

        DrawerLayout drawerLayout = cvb.drawerLayout;
        // Locking closed stops the user from swiping the drawer open, so only code can open it;
        // the listener posts a RefreshEvent with type 10 on open and type 12 on close, and reports
        // both to the analytics helper.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerOpened(View drawerView) {
                //抽屉打开时发送刷新event
                BaseEvent event = new RefreshEvent();
                event.setType(10);
                EventBus.getDefault().post(event);
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerClosed(View drawerView) {
                //抽屉关闭时发送刷新event
                BaseEvent event = new RefreshEvent();
                event.setType(12);
                EventBus.getDefault().post(event);
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Only stores the index; it neither moves the pager nor updates the tab flags, which
     * setMainTab does.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
        showShortVideoGuide();
    }

    private void everyDayDialog() {
        HttpClient.getApi(MainApi.class)
                .getSquareEveryone(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SquareEveryoneModel>() {
                    @Override
                    public void onNext2(SquareEveryoneModel model) {
                        // A null model, or one whose id is 0, shows nothing; otherwise every field
                        // of the model is copied into a new SquareEveryDayDialog bound to this
                        // activity.
                        if (model != null && model.getId() != 0) {
                            SquareEveryDayDialog dialog = SquareEveryDayDialog.newInstance();
                            dialog.setType(model.getType());
                            dialog.setTitle(model.getTitle());
                            dialog.setPics(model.getPictures());
                            dialog.setUrl(model.getUrl());
                            dialog.setNick(model.getNick());
                            dialog.setContext(activity);
                            dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "首页弹窗");
                        }
                    }

                    // A failed request is ignored and no popup appears.
                    @Override
                    public void onError2(Throwable e) {
                    }
                });

    }

    public void IsShowIntro() {
        HttpClient.getApi(MainApi.class).getIntro(new JSONObject()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(activity.bindToLifecycle()).
                subscribe(new BaseObserver<IntroduceModel>() {
                    @Override
                    public void onNext2(@NonNull IntroduceModel model) {
                        /* value：0未看过，1看过 */
                        if (null != model) {
                            // Value 0 opens the introduction and any other value opens
                            // startRegisterMain; a null model opens nothing.
                            if (model.getValue() == 0) {
                                Navigation.startintroduce();
                            } else {
                                Navigation.startRegisterMain();
                            }
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A failed request falls back to startRegisterMain, the same screen as a
                        // non-zero value.
                        Navigation.startRegisterMain();
                    }
                });
    }

    private void getWhiteList() {
        HttpClient.getApi(MainApi.class).getWhiteList(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onNext2(List<String> list) {
                        // Only a non-empty list replaces the stored white list; a null list, an
                        // empty list or an error keeps the current one. The cast relies on the
                        // parsed list being an ArrayList.
                        if (list != null) {
                            if (list.size() != 0) {
                                BaseConfig.setWhiteList((ArrayList<String>) list);
                            }
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });

    }

    private void getHistoryData() {
        AudioCourseCMD.queryPlayRecord();
    }

    private void upDateApp() {
        JSONObject object = new JSONObject();
        HttpClient.getApi(MainApi.class)
                .getAppInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<UpdataAppModel>() {
                    @Override
                    public void onNext2(UpdataAppModel model) {
                        if (model != null) {
                            // Status 1 shows the force-update dialog and status 2 the optional
                            // hint; any other status shows nothing. Both dialogs get the content
                            // and receive the URL as the second argument of show.
                            if (model.getStatus() == 1) {
                                ForceUpDateDialog.newInstance()
                                        .setContent(model.getContent())
                                        .show(activity.getSupportFragmentManager(), model.getUrl());
                            } else if (model.getStatus() == 2) {
                                HintUpdateDialog.newInstance().setContent(model.getContent())
                                        .show(activity.getSupportFragmentManager(), model.getUrl());
                            }

                        }

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 更新陪聊定价
     */
    private void updatePPMoney(){
        HttpClient.getApi(OrderApi.class)
                .getPPMoney(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PPMoneyModel>() {
                    @Override
                    public void onNext2(PPMoneyModel model) {
                        // Stores the pricing in AppConfig only when a model arrives; a null model
                        // or an error leaves the stored pricing unchanged.
                        if (model != null){
                            AppConfig.getAppConfig().savePPMoney(model);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 保存当前位置索引
     */
    public void onSaveInstanceState(Bundle outState) {
        // Lets onRestoreInstanceState reselect the same tab after the activity is recreated.
        outState.putInt("key_main_tab", curPosition);
    }

    /**
     * 恢复当前位置索引
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A null Bundle leaves the current tab as it is. A Bundle without the key yields 0, the
        // home tab. setMainTab re-runs the click handler, so the guest check of tabs 1 and 3
        // applies again.
        if (savedInstanceState != null) {
            curPosition = savedInstanceState.getInt("key_main_tab");
            setMainTab(curPosition);
        }
    }

    /**
     * 当前为首页tab时发送首页tab点击event
     */
    private void sendMainHomeTabClickEvent(int position) {
        // Tests the field, not the argument; callers pass curPosition before changing it, so the
        // event is posted only when leaving home. Example: on home (0), clicking message posts
        // MainHomeTabClickEvent(0), and then curPosition becomes 1.
        if (curPosition == 0) {
            EventBus.getDefault().post(new MainHomeTabClickEvent(position));
        }
    }

    /**
     * 设置当前显示bottomBar
     **/
    public void setMainTab(int position) {
        // Indices 0 to 3 call the matching click handler with its tab view; any other index is
        // ignored and the current tab stays.
        switch (position) {
            case 0:
                clickTabHome(cvb.tabHome);
                break;
            case 1:
                clickTabMessage(cvb.tabMessage);
                break;
            case 2:
                clickLiveHome(cvb.tabLive);
                break;
            case 3:
                clickTabMine(cvb.tabMine);
                break;
            default:
                break;
        }
    }

    public void clickTabHome(View view) {
        // Unlike the other handlers it posts no home-tab event, and it has no guest check.
        toggleBoardStatus(false);
        curPosition = 0;
        // Passing false to setCurrentItem switches pages without the smooth-scroll animation;
        // every handler does the same.
        cvb.viewpager.setCurrentItem(curPosition, false);
        updateTabUI(true, false, false, false, false);
    }

    public void clickTabDiscover(View view) {
    }

    public void clickTabMessage(View view) {
        // A guest stops here: curPosition, the pager and the tab flags stay as they were.
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        toggleBoardStatus(false);
        //转场前发个event
        sendMainHomeTabClickEvent(curPosition);
        curPosition = 1;
        cvb.viewpager.setCurrentItem(curPosition, false);
        updateTabUI(false, true, false, false, false);
    }

    public void clickLiveHome(View view) {
        // Choosing live stores the wave-board flag, so the board stays hidden on every later tab
        // switch.
        toggleBoardStatus(true);
        //转场前发个event
        sendMainHomeTabClickEvent(curPosition);
        curPosition = 2;
        cvb.viewpager.setCurrentItem(curPosition, false);
        updateTabUI(false, false, true, false, false);
        // Reports the live sub-tab click to the analytics manager, using the localized tab_live
        // label as the tab name.
        SocialSensorsModel sensorsModel = new SocialSensorsModel();
        sensorsModel.setSubTabName(activity.getResources().getString(R.string.tab_live));
        SocialSensorsManager.clickSubTab(sensorsModel);
    }

    public void clickTabMine(View view) {
        // A guest stops here and the current tab is kept.
        if (GuestJudgeUtils.checkGuest(activity)) {
            return;
        }
        toggleBoardStatus(false);
        //转场前发个event
        sendMainHomeTabClickEvent(curPosition);
        curPosition = 3;
        cvb.viewpager.setCurrentItem(curPosition, false);
        updateTabUI(false, false, false, false, true);
    }

    /**
     * Each handler passes true for its own tab only, so after each switch exactly one of home,
     * message, live and mine reads true.
     */
    private void updateTabUI(boolean isHome, boolean isMsg, boolean isLIve, boolean isDiscover, boolean isMine) {
        this.isHomeTabSelectedField.set(isHome);
        this.isLiveTabSelectedField.set(isLIve);
        this.isMsgTabSelectedField.set(isMsg);
        this.isMineTabSelectedField.set(isMine);
    }


    /**
     * Controls the status of the broadcast board and whether to play animation
     **/
    private void toggleBoardStatus(boolean isLive) {
        // Once the flag is stored the board is only hidden; the GONE check skips setting a
        // visibility it already has.
        if (SPUtil.getBoolean(WAVE_BOARD_HOME)) {
            if (cvb.ivWaveBoard.getVisibility() != View.GONE) {
                cvb.ivWaveBoard.setVisibility(View.GONE);
            }
            return;
        }
        // Live tab: store the flag, hide the board and cancel both animation and timer. Other
        // tabs: cancel the pending timer before starting a new one, so only one hide is ever
        // pending and the old Disposable is not lost when subscribe is overwritten.
        if (isLive) {
            SPUtil.setBoolean(WAVE_BOARD_HOME, true);
            cvb.ivWaveBoard.setVisibility(View.GONE);
            stopAnim();
            stopTimer();
        } else {
            stopTimer();
            startAnim();
            startTimer();
        }
    }


    /**
     * start animation
     **/
    private void startAnim() {
        // Skips when the board flag is set, or when isAnimShow shows the animation still running.
        if (SPUtil.getBoolean(WAVE_BOARD_HOME, false)) {
            return;
        }
        if (isAnimShow) {
            return;
        }
        // Loaded and given its listener only once; later calls reuse the same Animation object.
        if (waveAnim == null) {
            waveAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_translate_wave_board_home);
            waveAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimShow = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimShow = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        cvb.ivWaveBoard.startAnimation(waveAnim);
    }

    /**
     * remove animation
     **/
    private void stopAnim() {
        cvb.ivWaveBoard.clearAnimation();
    }


    private void startTimer() {
        if (SPUtil.getBoolean(WAVE_BOARD_HOME)) {
            return;
        }
        // Fires once after ten seconds and is observed on the main thread, because the callback
        // changes the view. Example: switching from message to mine 7 seconds after the first
        // timer started disposes that timer and starts a new one. The board then hides 10 seconds
        // after the second switch, not 3.
        subscribe = Observable.timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // The board is hidden and its animation cleared only if an animation has
                        // been created.
                        if (waveAnim != null) {
                            cvb.ivWaveBoard.setVisibility(View.GONE);
                            stopAnim();
                        }
                    }
                });
    }

    private void stopTimer() {
        // subscribe is null before the first startTimer; a timer that is already disposed needs
        // nothing.
        if (subscribe == null)
            return;
        if (!subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * 显示短视频引导
     */
    private void showShortVideoGuide() {
        // Returns at once when the guide flag is stored, so the popup is not shown again.
        if (SPUtil.getBoolean(SHORT_VIDEO_GUIDE))
            return;
        VideoGuidePopupWindow guidePopupWindow = new VideoGuidePopupWindow(activity);
        // Posting to the decor view defers showAtLocation until that view runs the message, after
        // the window is set up; the flag is stored only once the show call has run.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                guidePopupWindow.showAtLocation(activity.getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, 0);
                SPUtil.setBoolean(SHORT_VIDEO_GUIDE, true);
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        // Cancels a pending hide timer so its callback does not touch the binding after detach.
        stopTimer();
    }
}
