/*
 * Backs a user profile page, either another user's or the viewer's own when the page's user id
 * equals the logged-in id: it loads the profile over HTTP, copies its values into data-binding
 * observables, and wires the collapsing app bar, the two-tab pager and the follow/edit button. The
 * constructor stores the activity and binding, reads the cached background, reads ids and sizes,
 * then requests the profile; the response triggers most of the UI setup. Follow, reward, block,
 * share and live actions each call a server or SDK, then update the shared observables or post bus
 * events. A background change runs through pick, crop, token, upload and save steps.
 */
package cn.welbenix.mapgo.vm.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.BlackInfo;
import cn.welbenix.mapgo.dao.DatabaseManager;
import cn.welbenix.mapgo.dao.UserInfo;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.databinding.ActivityOthersInfoBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.FreshUserInfoEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.event.RefreshSearchUserEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.flashchat.AuthenticateModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.utils.CoordinatorLayoutUtils;
import cn.welbenix.mapgo.view.activity.OthersInfoActivity;
import cn.welbenix.mapgo.view.activity.message.HailFellowActivity;
import cn.welbenix.mapgo.view.fragment.MineSkilsFragment;
import cn.welbenix.mapgo.view.fragment.OthersMomentFragment;
import cn.welbenix.mapgo.widgets.dialog.AddFriendDialog;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.api.BasicCallback;

import com.aliyun.common.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the reward dialog's listener: gotoReward registers this instance, so the dialog's
 * success and failure callbacks arrive in onSuccess and onFailed.
 */
public class OthersInfoVM extends BaseRvVM<ListVM> implements RewardBottomDialog.OnRewardListener {
    /**
     * getImgUrl joins this bucket name and the endpoint below into the host part of a saved
     * background's full URL.
     */
    public static final String BUCKET_IMG = "bubble-img";
    public static final String ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";

    private BottomShareDialog shareDialog;
    /**
     * Set once in the constructor; nearly every method reads the page's intent data, fragment
     * manager or lifecycle binding through it.
     */
    private OthersInfoActivity activity;
    private ActivityOthersInfoBinding cvb;

    /**
     * Copied from the activity in getParameter before the profile response arrives, so initView
     * and the follow requests can read it.
     */
    public long refUserId;//被关注用户的id
    /**
     * Null until getOtherInfo succeeds; afterwards it holds the latest profile, which the share,
     * reward, remark, block and chat code reads.
     */
    public MineDataModel mineDataModels;
    private OthersMomentFragment othersMomentFragment;
    private MineSkilsFragment mMineSkilsFragment;

    /**
     * Holds the tab count, taken from strings.length; the app-bar listener loops over this many
     * tabs.
     */
    private int tabTitle;//TAB TITLE 标题数量
    private int screenWidth;
    private int statusHeight;
    /**
     * The 53 dp converted to pixels, plus the status bar height.
     */
    private int minVerticalOffset;//折叠时最小高度
    /**
     * Total collapse distance taken from a 194 dp layout height; the app-bar listener compares
     * scroll offsets against three quarters of it.
     */
    private int allVerticalOffset;//折叠偏移量
    /**
     * Read from the activity's refUserType. If it is 1 when the profile arrives, the add-friend
     * dialog opens and the value becomes -1, so the dialog shows only once; it is set to 0 when
     * the user is already followed or accepts the dialog.
     */
    public int otherType;//为1时弹出加好友对话框

    private MyPagerAdapter myPagerAdapter;

    private List<Fragment> fragmentList;
    /**
     * Media chosen in the gallery or produced by the crop; onActivityResult replaces or refills
     * it.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();
    private ImageView mImageView;

    private String avatarPath;
    private String avatarUrl = "";
    /**
     * Becomes true once a crop has finished.
     */
    private boolean isChange = false;


    /**
     * Called by the reward dialog after a reward is chosen; it sends the reward request right
     * away.
     */
    @Override
    public void onSuccess(RewardModel rewardModel) {
        //去打赏
        doReward(rewardModel);
    }

    /**
     * Runs when the reward dialog reports failure; the recharge prompt opens after a 200 ms delay
     * through CallUtil.
     */
    @Override
    public void onFailed(RewardModel rewardModel) {
        String result = mineDataModels.getUserType() == 0 ? "普通用户" : "达人";
        if (mineDataModels.getAnchorType() == 1) {
            result += "/" + "主播";
        }
        CallUtil.asyncCall(200, () -> {
            showFailDialog();
        });
    }

    /**
     * Sends a reward to the profile owner: the body holds the owner's id as beRewardUserId and the
     * chosen reward's id, plus fixed channel and commonId values.
     */
    private void doReward(RewardModel rewardModel){
        String result = mineDataModels.getUserType() == 0 ? "普通用户" : "达人";
        if (mineDataModels.getAnchorType() == 1) {
            result += "/" + "主播";
        }

        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("channel", 3);
        object.put("commonId", 0);
        object.put("beRewardUserId", refUserId);
        object.put("rewardId", rewardModel.getRewardId());
        // The request runs on an IO thread and delivers its result on the main thread, where the
        // toast and the balance update must run.
        HttpClient.getApi(CommonApi.class).doReward(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {

                    @Override
                    public void onNext2(@NonNull RewardCoinModel rewardCoinModel) {
                        // A null result ends the handler with no toast and no balance change.
                        if (rewardCoinModel == null) {
                            return;
                        }
                        ToastUtils.showShort("打赏成功");
                        // Stores the returned total in the locally cached balance, so other
                        // screens that read queryPPMoney see the new amount without a refetch.
                        PPMoneyModel money = AppConfig.getAppConfig().queryPPMoney();
                        // longValue truncates toward zero, so a total of 12.7 is stored as 12.
                        money.setBubbleMoney(new Double(rewardCoinModel.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(money);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A network or server failure only shows the exception message; the cached
                        // balance stays unchanged.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Builds a recharge prompt that cannot be dismissed by back press or an outside tap, so the
     * user must pick one of its two buttons.
     */
    private void showFailDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "充值");
        dialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        // The cancel command has an empty body.
        dialog.cancel("取消", new ReplyCommand<>(v -> {

        }));
        // The confirm button opens the recharge screen.
        dialog.confirm("充值", new ReplyCommand(() -> {
            Navigation.startRecharge();
        }));
    }

    /**
     * Observable fields bound to the layout; getOtherInfo fills most of them from the profile
     * response.
     */
    public final ObservableField<String> other_distance = new ObservableField<>();
    public final ObservableField<String> other_nick = new ObservableField<>();
    public final ObservableField<String> other_temp_labelName = new ObservableField<>();
    public final ObservableField<Integer> other_sex = new ObservableField<>();
    public final ObservableField<String> other_birthday = new ObservableField<>();
    public final ObservableField<String> other_fansCount = new ObservableField<>();
    public final ObservableBoolean isMale = new ObservableBoolean(false);
    /**
     * Turned on in getOtherInfo once a profile has loaded.
     */
    public final ObservableField<Boolean> isSexVisibilityFile = new ObservableField<>(false);//是否显示标签和性别
    /**
     * True when the viewer has set a remark for this user; the title then shows the remark, and
     * the nickname appears in the secondary label.
     */
    public final ObservableBoolean isShowRemarkName = new ObservableBoolean(false);

    /**
     * Follow state as an integer, 1 for followed; it stays null until the profile loads, and
     * focus() does nothing while it is null.
     */
    public ObservableField<Integer> isFocusField = new ObservableField<>();
    /**
     * Boolean twin of isFocusField; the follow methods and getOtherInfo always set both together.
     */
    public ObservableBoolean isFocusBoolean = new ObservableBoolean(false);

    public ObservableField<Integer> isFansField = new ObservableField<>(0);
    public final ObservableField<String> userSex = new ObservableField<>();

    /**
     * Set to true in initView when the page shows the viewer's own profile.
     */
    public final ObservableBoolean isShowType = new ObservableBoolean(true);//当前显示的是自己头像还是他人
    /**
     * Cleared for the viewer's own profile and when loading the profile fails.
     */
    public final ObservableBoolean isBottom = new ObservableBoolean(true);
    public final ObservableBoolean isGF = new ObservableBoolean(false);
    public final ObservableBoolean isTutor = new ObservableBoolean(false);
    public final ObservableField<String> other_background_pic = new ObservableField<>();
    public final ObservableField<String> other_fansAmount = new ObservableField<>();

    public final ObservableField<String> other_guanzhu = new ObservableField<>();
    public final ObservableField<String> other_reward = new ObservableField<>();
    public final ObservableField<String> other_charge = new ObservableField<>();
    public final ObservableField<String> other_pingjia = new ObservableField<>();

    public final ObservableBoolean isBottomStyle = new ObservableBoolean(true);
    /**
     * Cleared for the viewer's own profile.
     */
    public final ObservableBoolean isShowDashang = new ObservableBoolean(true);

    /**
     * Cleared for the viewer's own profile.
     */
    public final ObservableBoolean isChat = new ObservableBoolean(true);
    public final ObservableField<String> userIcon = new ObservableField<>();

    public final ObservableBoolean isAlipay = new ObservableBoolean(false);
    public final ObservableBoolean isWechat = new ObservableBoolean(false);
    public final ObservableBoolean isRealname = new ObservableBoolean(false);
    /**
     * Set to true only when the profile marks the user as an anchor; nothing here sets it back to
     * false.
     */
    public final ObservableBoolean isShowLive = new ObservableBoolean(false);
    /**
     * Set by forViewInfo from the user type: false for type 0, true for types 1 to 3.
     */
    public final ObservableBoolean isShow = new ObservableBoolean(false);
    /**
     * Nothing in this class writes it after its initial true.
     */
    public final ObservableBoolean isClickable = new ObservableBoolean(true);

    /**
     * The follow/edit button from the binding; forViewInfo changes its background and click
     * handler for one's own profile versus someone else's.
     */
    private TextView tv_guanzhu;
    /**
     * True once the app bar is fully collapsed and false again at offset 0; the tab font
     * animations are skipped while it is true.
     */
    private boolean isCollapsed = false;
    /**
     * Guards the font enlargement at full expansion so it runs once per return to the top; the
     * app-bar listener resets it after a deep scroll.
     */
    private boolean half_slip = false;

    /**
     * Tab titles; the index order must match fragmentList in initFragment, because MyPagerAdapter
     * pairs them by position.
     */
    private String[] strings = {"技能", "动态"};

    private String objectKey;
    private File outputFile;
    private OSSHelper ossHelper;

    private OSSModel ossModel;

    /**
     * Local path of the last cropped image; uploadAvatarOss uploads from this path.
     */
    private String path = "";
    /**
     * Cached background record for this user id, or null if none is stored; getOtherInfo loads the
     * server background only when this is null.
     */
    private UserInfo bg;


    /**
     * Shows a cached background at once, before the network response, reading the value stored
     * under the user id in the local database.
     */
    private void initBackGround() {
        bg = DatabaseManager.getInstance(activity).getUserInfo(String.valueOf(activity.refUserId));
        if (bg != null) {
            String uriString = bg.getValue();
            RequestOptions options = new RequestOptions();
            // If Glide cannot load the cached value, it shows the default background drawable
            // instead.
            options.error(R.drawable.mine_bg_sing);
            Glide.with(activity).load(uriString).apply(options).into(mImageView);
        }
    }

    /**
     * Builds the pager pages, with skills first and moments second, to match the titles in
     * strings.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        othersMomentFragment = OthersMomentFragment.newInstance();
        mMineSkilsFragment = MineSkilsFragment.newInstance();
        fragmentList.add(mMineSkilsFragment);
        fragmentList.add(othersMomentFragment);
    }

    /**
     * Runs once, on the first profile response: initView is called only while fragmentList is
     * null, and initFragment sets that list.
     */
    private void initView() {
        cvb.tvTitle.setVisibility(View.INVISIBLE);
        // On the viewer's own page there is no bottom bar, so the coordinator's bottom margin is
        // removed and the follow button becomes an edit-profile button.
        if (refUserId == BaseConfig.getUserId()) {//如果是自己:
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) cvb.coordinator.getLayoutParams();
            contentParams.bottomMargin = 0;
            cvb.coordinator.setLayoutParams(contentParams);

            tv_guanzhu.setText("编辑资料");
            tv_guanzhu.setTextColor(activity.getResources().getColor(R.color.color_333333));
            tv_guanzhu.setBackground(activity.getResources().getDrawable(R.drawable.edit_info_bg));
            isShowType.set(true);
            isShowDashang.set(false);
            isChat.set(false);
            isBottom.set(false);

        }
        cvb.caToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        initFragment();
        myPagerAdapter = new MyPagerAdapter(activity.getSupportFragmentManager(), fragmentList);
        cvb.viewPager.setAdapter(myPagerAdapter);
        // A limit of 3 is more than the two pages, so both fragments stay alive while switching
        // tabs.
        cvb.viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager builds tabs from the adapter's getPageTitle, so tab labels come from
        // strings.
        cvb.tabLayout.setupWithViewPager(cvb.viewPager);
        // The built-in indicator is made transparent; the selected look comes from the tab
        // backgrounds that setIndicator applies.
        cvb.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.transparent));
        setIndicator(cvb.tabLayout, 0, 0);

    }


    /**
     * Builds custom two-tab views through CoordinatorLayoutUtils and keeps the pager page and the
     * tab font size in step with the selection.
     */
    private void initTabTabLayout() {

        CoordinatorLayoutUtils.getInstance().initTwoTab(cvb.tabLayout, strings, strings.length);
        cvb.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection enlarges the font only while the app bar is expanded; in the collapsed
                // bar the tabs keep the small size.
                CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity).setSelected(true);
                if (!isCollapsed) {
                    CoordinatorLayoutUtils.getInstance().animBigFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
                }
                cvb.viewPager.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Shrinks the deselected tab's font, again only while expanded.
                if (!isCollapsed) {
                    CoordinatorLayoutUtils.getInstance().animSmallFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reads the user id and type from the activity and precomputes the sizes used by the scroll
     * listener; the constructor calls it before getOtherInfo so refUserId is set before any
     * response handler reads it.
     */
    private void getParameter() {
        refUserId = activity.refUserId;
        otherType = activity.refUserType;

        tabTitle = strings.length;
        screenWidth = getScreenWidth();
        statusHeight = StatusBarUtil.getStatusBarHeight(activity);
        minVerticalOffset = UIUtils.dip2px(activity, 53) + statusHeight;
        allVerticalOffset = CoordinatorLayoutUtils.getInstance().getAllVerticalOffset(activity, 194);
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Reads the default display's metrics into a new DisplayMetrics object and returns its
        // width in pixels.
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 闪聊状态查询
     */
    private void getFlashChatState() {
        // Sets isBottomStyle from the viewer's verification state: false when isAutonym is 0,
        // false when both talent flags equal 4, otherwise true; errors are ignored and leave it
        // unchanged.
        FlashChatCMD.getAuthenticationInfoStatus(new BaseObserver<AuthenticateModel>() {
            @Override
            public void onNext2(AuthenticateModel authenticateModel) {
                if (authenticateModel.getIsAutonym() == 0) {
                    isBottomStyle.set(false);
                } else if (authenticateModel.getIsTalentVideo() == 4 &&
                        authenticateModel.getIsTalentVoice() == 4) {
                    isBottomStyle.set(false);

                } else {
                    isBottomStyle.set(true);
                }
            }

            @Override
            public void onError2(Throwable e) {
            }
        });
    }

    /**
     * Registers a scroll listener that fades the top bar from transparent to white, switches icon
     * colours and drives the tab font animations from the app-bar offset; getOtherInfo calls it on
     * each successful load.
     */
    private void initListener() {
        cvb.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing, so
                // it is negated to a positive distance.
                int absOffset = -verticalOffset;

                int alpha = 0;
                // Alpha rises linearly over the first 500 px: an offset of 250 gives 250 / 500 ×
                // 255 = 127.5, cast to 127; beyond 500 it stays at 255.
                if (absOffset <= 500) {
                    alpha = (int) (absOffset / 500f * 255);
                } else {
                    alpha = 255;
                }
                // Past 90 px the title appears and dark icons replace the white ones, because the
                // bar is turning white; at 90 px or less the bar stays transparent with white
                // icons.
                if (absOffset > 90) {
                    cvb.tvTitle.setVisibility(View.VISIBLE);
                    //背景色随滑动渐变为白色
                    cvb.rlOtherInfo.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    cvb.ivMore.setImageResource(R.drawable.ic_black_more_new);
                    cvb.ivBack.setImageResource(R.drawable.ic_back_drak);
                    StatusBarCompat.setStatusBarColor(activity, Color.parseColor("#00000000"), true);

                } else {
                    cvb.tvTitle.setVisibility(View.GONE);
                    //背景色透明
                    cvb.rlOtherInfo.setBackgroundColor(Color.TRANSPARENT);
                    cvb.ivMore.setImageResource(R.drawable.ic_social_more);
                    cvb.ivBack.setImageResource(R.drawable.ic_back_white);
                    StatusBarCompat.setStatusBarColor(activity, Color.parseColor("#00000000"), false);
                }

                // At full expansion the selected tab's font grows once; half_slip stops the growth
                // from repeating on every callback while the bar stays at 0.
                if (absOffset == 0) {
                    if (!half_slip) {
                        for (int i = 0; i < tabTitle; i++) {
                            TabLayout.Tab tab = cvb.tabLayout.getTabAt(i);
                            if (tab == null) {
                                break;
                            }
                            if (tab.isSelected()) {
                                // A selected tab without a custom view ends the loop, since
                                // getTabTextView needs that view.
                                if (tab.getCustomView() == null) {
                                    break;
                                }
                                CoordinatorLayoutUtils.getInstance().animBigFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
                            }
                        }
                        half_slip = true;
                    }
                }

                // Integer math multiplies before dividing: with allVerticalOffset 600, the limit
                // is 1800 / 4 = 450, and scrolling past it re-arms the enlargement for the next
                // return to the top.
                if (absOffset > allVerticalOffset * 3 / 4) {
                    half_slip = false;
                }

                // When the bar reaches its full scroll range, the selected tab's font shrinks
                // unless already collapsed, then isCollapsed is set.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    for (int i = 0; i < tabTitle; i++) {
                        TabLayout.Tab tab = cvb.tabLayout.getTabAt(i);
                        if (tab == null) {
                            // If any tab or its custom view is missing, the method returns before
                            // isCollapsed is set.
                            return;
                        }
                        if (tab.getCustomView() == null) {
                            return;
                        }
                        if (tab.isSelected()) {
                            if (!isCollapsed) {
                                CoordinatorLayoutUtils.getInstance().animSmallFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
                            }
                        }
                    }
                    isCollapsed = true;
                }
                // Returning to offset 0 clears the collapsed flag, so tab selection animates the
                // fonts again.
                if (absOffset == 0) {
                    isCollapsed = false;
                }
            }
        });
    }

    /**
     * 是否显示底部视图---自己和他人
     */
    private void isVisibility() {
        // On the viewer's own page, the reward, bottom-style and bottom-bar views are hidden.
        if (activity.refUserId == BaseConfig.getUserId()) {
            isShowDashang.set(false);
            isBottomStyle.set(false);
            isBottom.set(false);
        }
    }

    /**
     * Toggles the follow state: 1 unfollows; any other value records an analytics event and then
     * follows; a null state, before the profile loads, does nothing.
     */
    public void focus() {
        if(isFocusField.get() == null)return;
        if (isFocusField.get() == 1) {
            clickUnFocus();
        } else {
            try {
                // The analytics properties come from mineDataModels, which is set whenever
                // isFocusField is non-null, because both are filled by the same profile response.
                JSONObject properties = new JSONObject();
                properties.put("anchorID", mineDataModels.getUserId());
                properties.put("anchorNickname", mineDataModels.getNick());
                properties.put("anchorLevel", mineDataModels.getAnchorLv());
                properties.put("attentionEntrance", "个人主页");
                properties.put("anchorType", mineDataModels.getAnchorTitle());
                properties.put("talentNickname", mineDataModels.getNick());
                SensorsDataUtils.track("attention", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            clickFocus();
        }
    }

    /**
     * Follows the profile owner; the request is tied to the activity lifecycle, and its
     * BaseObserver is built with a false flag.
     */
    public void clickFocus() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("refUserId", refUserId);
        HttpClient.getApi(MessageApi.class).addFocus(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>(activity, false) {
                    @Override
                    public void onNext2(@NonNull CommonModel commonModel) {
                        ToastUtil.showToast(activity, "关注成功");
                        // A successful follow notifies other screens: a FreshUserInfoEvent of type
                        // 0, two OnFouceEvent posts, one with the profile's user id and one with
                        // refUserId cast to int, an RxBus FreshEvent, and a search-list refresh
                        // marked as followed.
                        FreshUserInfoEvent userInfoEvent = new FreshUserInfoEvent();
                        userInfoEvent.setType(0);
                        EventBus.getDefault().post(userInfoEvent);
                        OnFouceEvent event = new OnFouceEvent(0, mineDataModels.getUserId());
                        OnFouceEvent event2 = new OnFouceEvent(0, (int) refUserId);
                        EventBus.getDefault().post(event);
                        EventBus.getDefault().post(event2);
                        isFocusField.set(1);
                        isFocusBoolean.set(true);

                        RxBus.get().send(new FreshEvent());

                        sendRefreshEvent(refUserId, true);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure the state is forced to not-followed and the search list gets
                        // a not-followed refresh, so listeners still learn the result.
                        isFocusField.set(0);
                        isFocusBoolean.set(false);
                        ToastUtil.showToast(activity, e.getMessage());
                        sendRefreshEvent(refUserId, false);
                    }
                });
    }

    /**
     * Posts a search-list update for one user; typeOption 101 is the fixed value for every post
     * from this class, and concern carries the resulting follow state.
     */
    private void sendRefreshEvent(final long userId, final boolean concern) {
        RefreshSearchUserEvent refreshSearchUserEvent = new RefreshSearchUserEvent();
        refreshSearchUserEvent.setTypeOption(101);
        refreshSearchUserEvent.setUserId(userId);
        refreshSearchUserEvent.setConcern(concern);
        EventBus.getDefault().post(refreshSearchUserEvent);
    }

    /**
     * Unfollows the profile owner; it mirrors clickFocus, with type 1 events and a single
     * OnFouceEvent.
     */
    public void clickUnFocus() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("refUserId", refUserId);
        HttpClient.getApi(MessageApi.class).delFocus(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonModel>(activity, false) {
                    @Override
                    public void onNext2(@NonNull CommonModel commonModel) {
                        ToastUtil.showToast(activity, "取消关注成功");
                        FreshUserInfoEvent userInfoEvent = new FreshUserInfoEvent();
                        userInfoEvent.setType(1);
                        EventBus.getDefault().post(userInfoEvent);
                        OnFouceEvent event = new OnFouceEvent(1, mineDataModels.getUserId());
                        EventBus.getDefault().post(event);
                        isFocusField.set(0);
                        isFocusBoolean.set(false);

                        sendRefreshEvent(refUserId, false);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure the state is forced back to followed and the search list is
                        // told the user is still followed.
                        ToastUtil.showToast(activity, "取消关注失败");
                        isFocusField.set(1);
                        isFocusBoolean.set(true);

                        sendRefreshEvent(refUserId, true);
                    }
                });
    }

    /**
     * Requests the profile for the activity's user id and, on success, fills every observable,
     * runs the one-time UI setup, and handles the add-friend dialog and the first-visit analytics.
     */
    public void getOtherInfo() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("beUserId", activity.refUserId);
        HttpClient.getApi(MineApi.class).queryOtherPersonData(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<MineDataModel>(activity) {

                    @Override
                    public void onNext2(@NonNull MineDataModel dataModel) {
                        // A null profile is dropped without touching any state, so mineDataModels
                        // keeps its previous value.
                        if (dataModel == null) {
                            return;
                        }
                        mineDataModels = dataModel;

                        // The avatar URL is requested at 54 dp in both dimensions, converted to
                        // pixels.
                        userIcon.set(ImageUtil.getSpecificNewUrl(dataModel.getAvatar(), UIUtils.dip2px(54), UIUtils.dip2px(54)));
                        // Without a remark the nickname is the title and the secondary label is
                        // empty; with one, the remark is the title and the label shows the
                        // nickname.
                        if (TextUtils.isEmpty(dataModel.getRemark())) {
                            isShowRemarkName.set(false);
                            other_nick.set(dataModel.getNick());
                            other_temp_labelName.set("");

                        } else {
                            isShowRemarkName.set(true);
                            other_nick.set(dataModel.getRemark());
                            other_temp_labelName.set("昵称：" + dataModel.getNick());

                        }

                        // The sex code is boxed again for other_sex; 0 is treated as male
                        // throughout, for isMale, the label and getSex.
                        int sex = Integer.valueOf(dataModel.getSex());
                        other_sex.set(Integer.valueOf(sex));

                        if (sex == 0) {
                            isMale.set(true);
                        } else {
                            isMale.set(false);
                        }

                        isSexVisibilityFile.set(true);

                        // The label joins the tag label with a male or female word for codes 0 and
                        // 1; any other code leaves it empty.
                        String str = "";
                        if (dataModel.getSex() == 0) {
                            str = dataModel.getTagLabel() + "男生";
                        } else if (dataModel.getSex() == 1) {
                            str = dataModel.getTagLabel() + "女生";
                        }
                        userSex.set(str);

                        other_fansAmount.set(String.valueOf(dataModel.getFansCount()));
                        other_guanzhu.set(String.valueOf(dataModel.getFocusCount()));
                        other_reward.set(String.valueOf(dataModel.getReward()));
                        other_charge.set(String.valueOf(dataModel.getReceive()));
                        other_pingjia.set("(" + dataModel.getEvaluate() + "分" + ")");
                        isFocusField.set(dataModel.getIsFocus());

                        // Any isFocus value other than 0 counts as followed for the boolean twin.
                        if (dataModel.getIsFocus() == 0) {
                            isFocusBoolean.set(false);
                        } else {
                            isFocusBoolean.set(true);
                        }

                        // Each verification badge is shown only when its auth flag equals exactly
                        // 1.
                        if (mineDataModels.getAuths().getAlipay() == 1) {
                            isAlipay.set(true);
                        } else {
                            isAlipay.set(false);
                        }

                        if (mineDataModels.getAuths().getRealName() == 1) {
                            isRealname.set(true);
                        } else {
                            isRealname.set(false);
                        }

                        if (mineDataModels.getAuths().getWechat() == 1) {
                            isWechat.set(true);
                        } else {
                            isWechat.set(false);
                        }
                        isFansField.set(dataModel.getIsFans());
                        other_fansCount.set(String.valueOf(dataModel.getFansCount()));
                        // An already-followed user never gets the add-friend prompt, even when the
                        // page was opened with type 1.
                        if (dataModel.getIsFocus() == 1) {
                            otherType = 0;
                        }
                        // Setting otherType to -1 after the dialog opens keeps later profile
                        // reloads from showing it again.
                        if (otherType == 1) {
                            addFriend();
                            otherType = -1;
                        }

                        // forViewInfo runs before initView; on the viewer's own page initView then
                        // restyles the button as edit-profile.
                        forViewInfo();
                        if (fragmentList == null) {
                            initView();
                        }
                        // Only when no cached background was found at construction: an empty
                        // server background shows the default image, otherwise the URL is stored
                        // under the user id and loaded.
                        if (bg == null) {
                            if (dataModel.getBackground().isEmpty()) {
                                mImageView.setImageResource(R.drawable.mine_bg_sing);
                            } else {
                                DatabaseManager.getInstance(activity).setUserInfo(String.valueOf(activity.refUserId), dataModel.getBackground());
                                RequestOptions options = new RequestOptions();
                                options.error(R.drawable.mine_bg_sing);
                                Glide.with(activity).load(dataModel.getBackground()).apply(options).into(mImageView);
                            }
                        }

                        if (dataModel.getIsAnchor() == 1) {
                            isShowLive.set(true);
                        }

                        Log.e("isBackGround", "onNext2: " + dataModel.getBackground());

                        // These steps run on every successful response; queryBlackStatus needs
                        // mineDataModels for the phone number, so it must follow the assignment
                        // above.
                        initListener();
                        isVisibility();
                        queryBlackStatus();
                        // The homepage-view analytics event is sent once per view model, using the
                        // extra_from intent value as the entry source.
                        if (isFirstLoad) {
                            String skill = "";
                            if (mineDataModels.getSkills() != null) {
                                for (MineDataModel.Skills skills : mineDataModels.getSkills()) {
                                    // Skill names are joined with a leading space each, so skills
                                    // "A" and "B" give " A B".
                                    skill = skill + " " + skills.getSkillName();
                                }
                            }
                            String userIdentify = mineDataModels.getUserType() == 0 ? "普通用户" : "达人";
                            if (mineDataModels.getAnchorType() == 1) {
                                userIdentify += "/" + "主播";
                            }

                            try {
                                JSONObject object = new JSONObject();
                                object.put("pageEntrance", fromSrt);
                                object.put("nickname", mineDataModels.getNick());
                                object.put("userIdentify", userIdentify);
                                object.put("skillLabel", skill);
                                SensorsDataUtils.track("browserPersonalHomepage", object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            isFirstLoad = false;
                        }

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On any load failure the bottom bar is hidden, and a timeout gets its own
                        // message.
                        isBottom.set(false);
                        if (e instanceof InterruptedIOException) {
                            UIUtils.toastMessage("网络请求超时");
                        } else {
                            UIUtils.toastMessage(e.getMessage());
                        }
                        // After the error toast, a second toast appears when neither the mobile
                        // nor the Wi-Fi network reports connected; a null NetworkInfo counts as
                        // not connected.
                        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo gprs = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); // 获取手机2G/3G/4G网络连接状态
                        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI); // 获取手机的wifi网络连接状态
                        if ((gprs == null || !gprs.isConnected()) && (wifi == null || !wifi.isConnected())) {
                            UIUtils.toastMessage("你当前网络不可用请检查");
                        }
                    }
                });
    }

    /**
     * Restyles a "remark(nick)" title in place: the first remark.length() characters get 22 dp,
     * and the rest gets 16 dp and grey.
     */
    private void setRemark(String str) {
        // Null or empty text leaves the current title untouched.
        if (str == null || str.length() == 0) {
            return;
        }
        SpannableString styledText = new SpannableString(str);
        // The split index is the remark's length, so str must start with the current remark, as
        // fixRemark builds it; for remark "Ann" and text "Ann(Bob)", characters 0 to 3 are large
        // and 3 to 8 are small grey.
        styledText.setSpan(new AbsoluteSizeSpan(UIUtils.dip2px(16)), mineDataModels.getRemark().length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(UIUtils.dip2px(22)), 0, mineDataModels.getRemark().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), mineDataModels.getRemark().length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        cvb.tvMineName.setText(styledText);
    }

    /**
     * Writes the header name: the plain nickname with no remark, otherwise "remark(nickname)" then
     * restyled by setRemark. It reads mineDataModels, so it needs a loaded profile.
     */
    public void fixRemark() {
        if (TextUtils.isEmpty(mineDataModels.getRemark())) {
            cvb.tvMineName.setText(mineDataModels.getNick());
        } else {
            cvb.tvMineName.setText(mineDataModels.getRemark() + "(" + mineDataModels.getNick() + ")");
            setRemark(cvb.tvMineName.getText().toString());
        }
    }

    private boolean isFirstLoad = true;
    private String fromSrt = "";

    /**
     * Applies the user-type badges and the title, then sets the follow/edit button for the current
     * follow state.
     */
    public void forViewInfo() {
        fixRemark();
        // Types 1 to 3 all show the type area, 2 also sets isGF and 3 sets isTutor; an unknown
        // type changes nothing, and nothing here clears isGF or isTutor.
        if (mineDataModels.getUserType() == 0) {
            isShow.set(false);
        } else if (mineDataModels.getUserType() == 1) {
            isShow.set(true);
        } else if (mineDataModels.getUserType() == 2) {
            isShow.set(true);
            isGF.set(true);
        } else if (mineDataModels.getUserType() == 3) {
            isShow.set(true);
            isTutor.set(true);
        }

        // On the viewer's own page the button opens the profile editor; elsewhere its background
        // reflects the follow state at this moment, and a click toggles the follow.
        if (refUserId == BaseConfig.getUserId()) {//显示编辑资料
            tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    clickModifyUser();   // 进入我的资料页
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            if (isFocusField.get() == 1) {
                tv_guanzhu.setBackground(activity.getResources().getDrawable(R.drawable.mine_button_concerned));
            } else {
                tv_guanzhu.setBackground(activity.getResources().getDrawable(R.drawable.mine_button_concern));
            }
            tv_guanzhu.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    focus();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Reposts the given event unchanged on the default EventBus.
     */
    public void refreshSearchUser(RefreshSearchUserEvent refreshSearchUserEvent) {
        EventBus.getDefault().post(refreshSearchUserEvent);
    }

    /**
     * True only when the sex code is known and equals 0; it is false before the profile loads.
     */
    public boolean getSex() {
        return other_sex.get() != null && other_sex.get() == 0;
    }

    public void finish() {
        activity.finish();
    }

    /**
     * Opens a chat with this user, addressed by nickname and phone; because chat needs the
     * microphone, a missing RECORD_AUDIO permission is requested with code 201, and the chat does
     * not open on that call.
     */
    public void sayHello() {
        // Does nothing until the profile has loaded.
        if (mineDataModels != null) {
            String[] permission = new String[]{Manifest.permission.RECORD_AUDIO};
            boolean hasPermission = PermissionChecker.hasPermissions(activity, permission);
            if (hasPermission) {
                Navigation.startJChat(mineDataModels.getNick(), mineDataModels.getPhone());
            } else {
                PermissionChecker.requestPermissions(
                        activity, activity.getString(R.string.rational_voice), 201, permission);
            }
        }
    }

    /**
     * 打开直播
     */
    public void gotoLiveRoom() {
        // Reads the live room id from the loaded profile and checks whether that room is live.
        long roomId = mineDataModels.getLiveId();
        checkLiveStatus(roomId);
    }

    //校验直播状态
    private void checkLiveStatus(final long roomId) {
        LiveCMD.checkRoomOnline(roomId, new cn.welbenix.base.app.observer.BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel liveRoomModel) {
                // isStart 1 opens the live player with the room's chat group and picture; any
                // other value opens the live-finished screen for that room.
                if (liveRoomModel.isStart == 1) {//直播中
                    String source = "个人主页";
                    String sharePageSource = "";
                    NavigationUtils.showLivePlayer(roomId,liveRoomModel.oldChatGroupId,sharePageSource,source,liveRoomModel.actorPicture);
                } else {
                    NavigationUtils.startLiveFinishActivity(new LiveExitReturnModel(false, roomId, liveRoomModel), true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * Opens the share sheet; every menu choice builds the same share content from the profile, and
     * the sheet also offers report, block and remark actions.
     */
    public void clickMore() {
        shareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
                ShareModel shareModel = new ShareModel();
                shareModel.setUrl(mineDataModels.getShareUrl());
                shareModel.setTitle("我在泡多多上发现了一个很有趣的人，认识一下吧");
                shareModel.setDescription("点击查看ta的主页");
                shareModel.setImageUrl(mineDataModels.getAvatar());
                //更多类型
                switch (bottomShareEnum) {
                    case WEIXIN_FRIEND://微信好友
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                        break;
                    case WEIXIN_CIRCLE://微信朋友圈
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                        break;
                    case QQ://QQ好友
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ, shareModel);
                        break;
                    case SINA://微博
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA, shareModel);
                        break;
                    case QZONE://QQ空间
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE, shareModel);
                        break;
                    case REPORT://举报
                        Navigation.startReport(String.valueOf(activity.refUserId), 0);
                        break;
                    case SHIELD://屏蔽
                        // isInBlacklist comes from queryBlackStatus's asynchronous lookup; until
                        // that callback runs it is false, so a block request may be sent.
                        if (isInBlacklist) {
                            UIUtils.toastMessage("用户已经在黑名单了\n请前往\"我\" => \"设置\" => \n\"黑名单\" 查看");
                        } else {
                            addToBlack();
                        }
                        break;
                    case REMARK://备注
                        // The remark editor gets the nickname and the current remark: when a
                        // remark exists, other_nick holds the remark, so the two arguments swap.
                        Navigation.startNoteNick(refUserId, isShowRemarkName.get()?mineDataModels.getNick():other_nick.get(), isShowRemarkName.get()?other_nick.get():mineDataModels.getNick());
                        break;
                    default:
                        break;
                }
            }
        }));
        shareDialog.show(activity.getSupportFragmentManager(), "BottomShareDialog");

        // The flags are applied after show(). On the viewer's own page all five bottom flags are
        // false and the share sheet's social and tool rows are hidden; for others only the second
        // flag depends on the follow state.
        if (mineDataModels != null) {
            if (mineDataModels.getUserId() == AppConfig.getUserId()) {// 是自己
                shareDialog.setBottomItemVisiable(false, false, false, false, false);
                shareDialog.setIsVisiblePaoPao(false);//隐藏泡友泡圈
                shareDialog.setToolVisible(false);//隐藏工具栏
            } else {//是他人

                if (isFocusBoolean.get()) {//已关注
                    shareDialog.setBottomItemVisiable(false, true, false, true, false);
                } else {//未关注
                    shareDialog.setBottomItemVisiable(false, false, false, true, false);
                }
            }
        }

        shareDialog.setShareVisiable(true);

        // Passes the cached blacklist state so the sheet can reflect it.
        shareDialog.setBlackStatus(isInBlacklist);

    }

    /**
     * A share-only sheet: the social and tool rows are hidden, and every bottom flag is false
     * whether or not the profile is the viewer's own.
     */
    public void share() {
        BottomShareDialog mDailog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
                ShareModel shareModel = new ShareModel();
                shareModel.setUrl(mineDataModels.getShareUrl());
                shareModel.setTitle("我在泡多多上发现了一个很有趣的人，认识一下吧");
                shareModel.setDescription("点击查看ta的主页");
                shareModel.setImageUrl(mineDataModels.getAvatar());
                //更多类型
                switch (bottomShareEnum) {
                    case WEIXIN_FRIEND://微信好友
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                        break;
                    case WEIXIN_CIRCLE://微信朋友圈
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                        break;
                    case QQ://QQ好友
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ, shareModel);
                        break;
                    case SINA://微博
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA, shareModel);
                        break;
                    case QZONE://QQ空间
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE, shareModel);
                        break;
                    case REPORT://举报
                        Navigation.startReport(String.valueOf(activity.refUserId), 0);
                        break;
                    default:
                        break;
                }
            }
        }));
        mDailog.show(activity.getSupportFragmentManager(), "BottomShareDialog");
        //底部工具栏
        mDailog.setShareVisiable(true);
        mDailog.setIsVisiblePaoPao(false);
        mDailog.setToolVisible(false);

        // Reads mineDataModels, so it needs a loaded profile.
        if (mineDataModels.getUserId() == AppConfig.getUserId()) {// 是自己
            mDailog.setBottomItemVisiable(false, false, false, false, false);
        } else {//是他人
            mDailog.setBottomItemVisiable(false, false, false, false, false);
        }

    }


    //屏蔽功能----查询黑名单
    private void queryBlackStatus() {
        // Looks up the messaging account, whose username is the profile's phone number, and caches
        // whether it is on the viewer's blacklist, where a value of 1 means listed.
        JMessageClient.getUserInfo(mineDataModels.getPhone(), new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, cn.jpush.im.android.api.model.UserInfo userInfo) {
                // A failed lookup can give a null userInfo; the blacklist flag is then left as is.
                if (userInfo == null) return;
                userInfo.getBlacklist();
                isInBlacklist = userInfo.getBlacklist() == 1;
            }
        });

    }

    /**
     * Blacklist flag for the profile owner, written by queryBlackStatus and addToBlack and read by
     * clickMore.
     */
    private boolean isInBlacklist;

    //添加到黑名单
    private void addToBlack() {
        // Blocks the profile owner in the messaging SDK by phone username; result code 0 marks
        // success.
        List<String> mUsernames = new ArrayList<>();
        mUsernames.add(mineDataModels.getPhone());
        JMessageClient.addUsersToBlacklist(mUsernames, new BasicCallback() {
            @Override
            public void gotResult(int resultCode, final String s) {
                if (resultCode == 0) {
                    // On success the flag is set and a local blacklist row is stored, holding the
                    // profile's id, avatar, nickname, tag label and sex, so the blacklist screen
                    // can list the user without a server call.
                    isInBlacklist = true;
                    BlackInfo info = new BlackInfo();
                    info.setUserId(BaseConfig.getUserId());
                    info.setBlackId(String.valueOf(mineDataModels.getUserId()));
                    info.setBlackAvatar(mineDataModels.getAvatar());
                    info.setBlackNick(mineDataModels.getNick());
                    info.setBlackBirthday(mineDataModels.getTagLabel());
                    info.setBlackSex(String.valueOf(mineDataModels.getSex()));
                    DatabaseManager.getInstance(activity).insertBlacklist(info);

                    Toast.makeText(activity, "拉黑成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "拉黑失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Serves the prebuilt fragments by position and takes titles from strings at the same index,
     * so both lists must keep the same order and length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        private MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmentList = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    // 通过反射取 TabLayout 内部的 mTabStrip，调整每个 tab 的边距和背景
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reaches TabLayout's private mTabStrip field through reflection to edit each tab view;
        // this only works when the TabLayout class declares a field with that name.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The dp margins are converted with the system display metrics; initView passes 0 and 0,
        // so every margin becomes 0 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        int len = llTab.getChildCount();

        for (int i = 0; i < len; i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives each tab an equal share of the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // The first tab gets the left-hand selector background and every other tab the
            // right-hand one, giving the two tabs a joined look.
            if (i == 0) {
                child.setBackgroundResource(R.drawable.selector_other_tablayout);
            } else {
                child.setBackgroundResource(R.drawable.selector_other_tablayout_right);
            }
            child.invalidate();
        }
    }

    /**
     * The order matters: the fields must be set before initBackGround reads the activity and image
     * view, and getParameter must set refUserId before getOtherInfo's response reaches initView
     * and the follow code.
     */
    public OthersInfoVM(OthersInfoActivity activity, ActivityOthersInfoBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        tv_guanzhu = cvb.tvOtherGuanzhu;
        mImageView = cvb.mineBackground;
        // extra_from is used only for the first homepage-view analytics event.
        fromSrt   = activity.getIntent().getStringExtra("extra_from");
        initBackGround();
        getParameter();
        getOtherInfo();
    }

    /**
     * Opens the fans list only on the viewer's own page and once the profile has loaded, passing
     * the loaded fans count.
     */
    public void clickFans() {//查看粉丝列表

        if (activity.refUserId == BaseConfig.getUserId()) {// 是自己
            if (mineDataModels != null) {
                Navigation.startMyFans(activity.refUserId, mineDataModels.getFansCount(), 0);
            }
        }

    }

    /**
     * Same rules as clickFans, but opens the following list with the follow count.
     */
    public void clickAttention() {//查看关注列表
        if (activity.refUserId == BaseConfig.getUserId()) {// 是自己
            if (mineDataModels != null) {
                Navigation.startMyAttention(activity.refUserId, mineDataModels.getFocusCount(), 0);
            }

        }
    }

    /**
     * Shows a prompt that cannot be dismissed with back, showing the owner's name and avatar;
     * choice 0 closes it, and choice 1 follows the user and clears otherType.
     */
    public void addFriend() {
        Log.i("OthersInfoVM", "do this --->>>");
        final AddFriendDialog addFriendDialog = AddFriendDialog.newInstance();
        addFriendDialog.setTitle(mineDataModels.getNick());
        addFriendDialog.setAvaUrl(mineDataModels.getAvatar());
        addFriendDialog.setContetnt(activity.getString(R.string.add_friend));
        addFriendDialog.setCancelable(false);
        addFriendDialog.setClickListener(choice -> {
            switch (choice) {
                case 0:
                    addFriendDialog.dismiss();
                    break;
                case 1:
                    otherType = 0;
                    clickFocus();
                    addFriendDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        addFriendDialog.show(activity.getSupportFragmentManager(), "AddFriendDialog");
    }

    /**
     * Opens the fans screen for this user id, with list type 0.
     */
    public void startHailFellow() {
        Intent intent = new Intent();
        intent.putExtra("user_fans", activity.refUserId);
        intent.putExtra("user_fans_type", 0);
        ActivityUtils.push(HailFellowActivity.class, intent);
    }

    public void clickMyQr() {
        Navigation.startMyQr();
    }

    public void clickModifyUser() {
        Navigation.startMineSettingInfo();
    }

    /**
     * Users with at least one skill go to publish another skill, and users with none go to the
     * become-a-talent flow; getSkills must be non-null here.
     */
    public void clickGetMoney() {
        if (mineDataModels.getSkills().size() != 0) {
            Navigation.startPublishSkill();
        } else {
            Navigation.startBecomeTalent();
        }
    }

    /**
     * 去打赏
     */
    public void gotoReward() {
        // Stops when the profile is not loaded or is the viewer's own, comparing with the user id
        // in AppConfig's user model.
        if (mineDataModels == null) return;
        if (activity.refUserId == AppConfig.getAppConfig().getUserModel().getUserId()) {
            ToastUtils.showShort("自己不能给自己打赏！");
            return;
        }
        String userSkillName = "";
        String sikll = "";
        try {
            if (mineDataModels.getSkills() != null) {
                // Skill names are joined with leading spaces, while technique names are joined
                // with no separator.
                for (MineDataModel.Skills skills : mineDataModels.getSkills()) {
                    userSkillName = userSkillName + " " + skills.getSkillName();
                    sikll = sikll + skills.getOneTechniqueName();
                }
            }
            JSONObject properties = new JSONObject();
            properties.put("skillType", sikll);
            properties.put("skillLabel", userSkillName);
            properties.put("talentNickname", mineDataModels.getNick());
            properties.put("talentID", mineDataModels.getUserId() + "");
            properties.put("momentsType", "主页");
            properties.put("giftEntrance", "达人个人主页");
            SensorsDataUtils.track("gift", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener is set after show(), so the dialog reports back through onSuccess and
        // onFailed.
        RewardBottomDialog rewardBottomDialog = RewardBottomDialog.newInstance();
        if (activity != null) {
            rewardBottomDialog.show(activity.getSupportFragmentManager(), "reward");
            rewardBottomDialog.setOnRewardListener(OthersInfoVM.this);
        }
    }

    /**
     * 去闪聊
     */
    public void gotoMeeting() {
        if (mineDataModels == null) return;
        Navigation.startFlashChatDetails(mineDataModels.getUserId());
    }

    /**
     * Only the viewer can change their own background; camera and storage read access are both
     * required, and if either is missing the request uses code 101 and no picker opens.
     */
    public void changeBackground() {
        if (activity.refUserId == BaseConfig.getUserId()) {// 是自己

            String[] permissions = {Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            boolean hasPermission = PermissionChecker.hasPermissions(activity, permissions);
            if (hasPermission) {
                showPickDialog("background");
            } else {
                PermissionChecker.requestPermissions(activity,
                        activity.getString(R.string.rational_camera), 101, permissions);
            }
        }
    }

    /**
     * The picker is skipped when the activity is gone or finishing, because showing a dialog
     * fragment then can fail.
     */
    public void showPickDialog(String tag) {
        if (activity == null || activity.isFinishing()) return;
        BottomPhotoPickDialog.newInstance().show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * Callback for the photo picker: position 0 shoots a photo into a file named after the current
     * time and keeps it in outputFile, and position 1 opens the gallery with request code 111.
     */
    public void pickAvatar(View view, int position) {
        switch (position) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity,
                        System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectPicture(activity, null,
                        111);
                break;
        }
    }

    /**
     * Receives results in order: camera (110) or gallery (111) leads to a crop; the crop result
     * (69, the UCrop request code) shows the image and starts the upload chain; 113 only stores
     * the selection.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110://捕获照相返回
                // The URI is built to check that the file exists; on Android N and later it comes
                // from the app's FileProvider authority, otherwise from the file path.
                Uri inputUri = outputFile == null ? null : Build.VERSION.SDK_INT
                        < Build.VERSION_CODES.N ? Uri.fromFile(outputFile) : FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".FileProvider", outputFile);
                if (outputFile != null && inputUri != null) {
                    // A result code of 0 is RESULT_CANCELED, so the unused photo file is deleted;
                    // any other code sends the file to the cropper.
                    if (resultCode == 0) {
                        outputFile.delete();
                    } else {
                        ImageHelper.startCrop(activity, outputFile.getAbsolutePath());
                    }
                }
                break;
            case 111://从相册返回
                //图片、视频、音频选择结果回调
                if (data != null) {
                    // Only the first chosen item is cropped.
                    selectedList.clear();
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    if (selectedList != null && selectedList.size() > 0) {
                        ImageHelper.startCrop(activity, selectedList.get(0).getPath());
                    }
                }
                break;
            case 113:
                if (data != null) {
                    selectedList = PictureSelector.obtainMultipleResult(data);
                }
                break;
            case 69://裁剪返回
                // A crop output is used only when the result is RESULT_OK and data is present.
                if (data != null && resultCode == android.app.Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    // Only a finished crop has an output; a failed one carries none.
                    final String basePathUrl = resultUri.getPath();

                    LocalMedia media = new LocalMedia();
                    media.setCompressPath(basePathUrl);
                    selectedList.clear();
                    selectedList.add(media);
                    isChange = true;
                    // path is what uploadAvatarOss reads, so it must be set before clickComplete
                    // starts the chain.
                    path = basePathUrl;

                    RequestOptions options = new RequestOptions();
                    options.error(R.drawable.mine_bg_sing);
                    // Shows the cropped file at once as a preview, before the upload finishes.
                    Glide.with(activity).load(basePathUrl).apply(options).into(mImageView);
                    clickComplete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * First step of the upload: fetches temporary storage credentials, stores them in ossModel,
     * then starts the upload; a failed token request is ignored.
     */
    public void clickComplete() {
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        if (ossModel == null) return;
                        OthersInfoVM.this.ossModel = null;
                        OthersInfoVM.this.ossModel = ossModel;
                        uploadAvatarOss();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * The OSSHelper is re-created from the newest token on every upload. This subscription has no
     * lifecycle binding; an upload failure is reported with a toast.
     */
    private void uploadAvatarOss() {
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                // uploadImageSync blocks, so the whole body runs on an IO thread; it returns the
                // object key that saveInfo sends.
                e.onNext(ossHelper.uploadImageSync(path));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String objKey) {
                        // The key goes into avatarUrl, which saveInfo sends to the server as the
                        // new background.
                        objectKey = objKey;
                        avatarUrl = objectKey;
                        saveInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) {
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }
                });
    }

    /**
     * Saves the uploaded object key as the profile background; on success the full URL built by
     * getImgUrl is cached under the user id, so the next visit's initBackGround shows it.
     */
    private void saveInfo() {
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("background", avatarUrl);
        HttpClient.getApi(MineApi.class).saveBackground(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>(activity, true) {
                    @Override
                    public void onNext2(String s) {
                        UIUtils.toastMessage("修改背景图成功");
                        final String backUrl = getImgUrl(avatarUrl);
                        DatabaseManager.getInstance(activity).setUserInfo(String.valueOf(activity.refUserId), backUrl);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage("修改背景图失败");
                    }
                });
    }

    public void onPause() {
    }


    /**
     * 查看评价详情
     */
    public void clickToOrderComment() {
        // Opens the review details for this user with fixed mode arguments 0, 2 and 0.
        Navigation.gotoCommendDetails(0, 2, 0, refUserId);
    }


    public static String getImgUrl(String uuid) {
        if (!uuid.isEmpty()) {
            return new StringBuffer().append("http://").append(BUCKET_IMG)
                    .append(".").append(ENDPOINT).append("/").append(uuid).toString();
        }
        return "";
    }
}
