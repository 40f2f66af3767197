/*
 * Drives the home page for one user, who may be the signed-in user, and exposes observable fields
 * that the data-binding layout reads. setUserId must run first: it records the target id, builds
 * the three-tab pager through init and starts getUserInfo, whose response fills personalDataModel
 * and the bound fields, picks the default tab and starts the blacklist and prop lookups. Most
 * click handlers return early until personalDataModel is set. Follow, reward, share, report, block
 * and background changes go out through network or IM calls and send event-bus notifications.
 * Short-video upload progress arrives through listeners registered in init, and detach removes
 * those listeners and stops the status timer.
 */
package cn.welbenix.mapgo.vm.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.video.VideoPlayerManager;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.adapter.LiveHomePagerAdapter;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.dao.BlackInfo;
import cn.welbenix.mapgo.dao.DatabaseManager;
import cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.event.FreshUserInfoEvent;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.event.RefreshSearchUserEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.mine.PersonalDataModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.sensors.map.base.BaseSensorsManager;
import cn.welbenix.mapgo.sensors.map.base.OrderSensorModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.utils.NoScrollBehavior;
import cn.welbenix.mapgo.view.fragment.MyPersonalDataFragment;
import cn.welbenix.mapgo.widgets.behavior.AppBarStateChangeListener;
import cn.welbenix.mapgo.widgets.dialog.AddFriendDialog;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.social.app.Navigation;
import com.example.social.controller.view.fragment.SocialPersonalDynamicFragment;
import com.example.social.controller.view.fragment.video.ShortVideoOtherInfoFragment;
import com.example.social.manager.ShortVideoManager;
import com.example.social.manager.ShortVideoUploadManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * State is shared across asynchronous callbacks that all run on the main thread: network results,
 * IM callbacks, dialog listeners and upload listeners each read or write the same fields, so
 * personalDataModel, isMe and isInBlacklist reflect whichever callback ran last.
 */
public class OthersHomePageVM extends BaseRvVM {
    /**
     * Host activity, used for the fragment manager that shows every dialog and pager page, for
     * lifecycle-bound requests, for permission checks and for resource strings.
     */
    private ComBaseActivity activity;
    private ActivityOthersHomePageBinding binding;
    public ObservableField<String> drawableBackground = new ObservableField<>(); //个人资料背景
    public final ObservableBoolean isGF = new ObservableBoolean(false);//是否是国风画梦
    public final ObservableBoolean isTutor = new ObservableBoolean(false);//是否是创作导师
    /**
     * Filled in setUserInfo from getIsTeacher() == 1, not from a field of the same name; together
     * with isGF and isTutor it decides isShowAvatarIcon.
     */
    public final ObservableBoolean isTalent = new ObservableBoolean(false);//是否是达人
    public final ObservableBoolean isShowAvatarIcon = new ObservableBoolean();//是否显示头像的小图标
    public final ObservableBoolean isShowLive = new ObservableBoolean(false);//是否显示直播标识
    public final ObservableField<String> userAvatar = new ObservableField<>();//用户头像
    /**
     * True when getSex() returns 0; any other value counts as not a boy.
     */
    public final ObservableBoolean isBoy = new ObservableBoolean(false);//性别
    public final ObservableField<String> sex = new ObservableField<>();//性别
    public final ObservableField<CharSequence> nickname = new ObservableField<>();//用户昵称
    public final ObservableBoolean isRealNameShow = new ObservableBoolean(false);//用户实名
    public final ObservableBoolean isPrettyShow = new ObservableBoolean(false);//佩戴靓号
    public final ObservableField<String> fansNum = new ObservableField<>();//粉丝数
    public final ObservableField<String> focusNum = new ObservableField<>();//关注数
    /**
     * Holds "ID:" plus the server label, but getUserProp replaces it with the bare name of an
     * enabled prop when one exists.
     */
    public final ObservableField<String> mpLabel = new ObservableField<>();
    public final ObservableBoolean isMe = new ObservableBoolean(false);//是否是我
    /**
     * Starts from the server's getIsFocus() == 1 and is then flipped locally by doFocus and
     * unFocus, without a new profile fetch.
     */
    public final ObservableBoolean isFocus = new ObservableBoolean(false);//是否已关注
    /**
     * Decides what publishAndChat does: true opens dynamic publishing, false starts a chat; only
     * setBottomBtnShow changes it.
     */
    public final ObservableBoolean isPublish = new ObservableBoolean();//是否是发布按钮
    public final ObservableBoolean isShowBottomLargeBtn = new ObservableBoolean();//底部两个按钮
    public final ObservableBoolean isShowBottomSmallBtn = new ObservableBoolean();//底部一个按钮
    public final ObservableBoolean headNickShow = new ObservableBoolean();//头部的昵称
    public final ObservableBoolean isFlashChat = new ObservableBoolean(false);//闪聊主播
    public final ObservableBoolean isVisiblePublishDynamicField = new ObservableBoolean();
    /**
     * The next three fields drive the upload indicator: progressNum shows either a percentage,
     * with progressSizeLarge true, or a short status word, with progressSizeLarge false.
     */
    public final ObservableBoolean isProgresShow = new ObservableBoolean();
    public final ObservableField<String> progressNum = new ObservableField<>();
    public ObservableBoolean progressSizeLarge = new ObservableBoolean(true);

    /**
     * Target file of the last camera capture from pickAvatar; the 110 branch of onActivityResult
     * reads it to crop or delete the photo.
     */
    private File outputFile;
    /**
     * Null until the first successful getUserInfo response, which is why the public handlers check
     * it before acting.
     */
    private PersonalDataModel personalDataModel;
    /**
     * False until the asynchronous IM lookup in queryBlackStatus answers, so a share dialog opened
     * before that treats the user as not blocked.
     */
    private boolean isInBlacklist;//是否是黑名单用户

    private List<String> titleList;
    private List<Fragment> fragmentList;
    private LiveHomePagerAdapter adapter;
    /**
     * The three pages are created once in init; this one also receives the loaded profile and the
     * prop data from getUserProp.
     */
    private MyPersonalDataFragment myPersonalDataFragment;//个人资料
    private SocialPersonalDynamicFragment myDynamicFragment;//个人动态
    private ShortVideoOtherInfoFragment myShortVideoFragment;//短视频

    private long otherUid;
    /**
     * When it is 1 and the user is not yet followed, setUserInfo pops the add-friend dialog;
     * confirming in that dialog resets it to 0.
     */
    private int otherType;//type 0:点击触发的事件 1:自动跳出的事件
    /**
     * Local path of the cropped background image, set by the crop result branch and read by
     * uploadAvatarOss.
     */
    private String path;
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Index of the visible page, kept so that setBottomBtnShow can be rerun with the right
     * position once the profile arrives.
     */
    private int vpPosition = 0;
    private String from;
    /**
     * Label of the screen the user came from; it goes into the analytics record and decides in
     * isFromVideo whether the video player is resumed.
     */
    private String source = "其它";
    /**
     * Set after a successful follow or unfollow; the next getUserInfo call sees it, clears it and
     * skips the reload once, so the local isFocus value is not overwritten.
     */
    private boolean isClickFocusBtn;
    /**
     * Subscription of the status timer in changePublishBtnState, disposed in detach if it is still
     * running.
     */
    private Disposable disposable;
    private boolean isFirstCreate;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Only stores references and reads the "extra_from" extra; nothing loads until setUserId is
     * called.
     */
    public OthersHomePageVM(ActivityOthersHomePageBinding binding, ComBaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
        from = activity.getIntent().getStringExtra("extra_from");
    }

    /**
     * Titles and fragments are added in the same order, so index 0 is the profile, 1 the dynamics
     * and 2 the short videos; setBottomBtnShow and setDefaultChoose depend on these positions.
     */
    private void init() {
        titleList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        titleList.add("个人");
        titleList.add("动态");
        titleList.add("视频");
        myPersonalDataFragment = MyPersonalDataFragment.newInstance(String.valueOf(otherUid), "");
        myDynamicFragment = SocialPersonalDynamicFragment.newInstance(String.valueOf(otherUid), "");
        myShortVideoFragment = ShortVideoOtherInfoFragment.newInstance(otherUid);
        // isMe must already be set here, which setUserId guarantees; only on one's own page do the
        // dynamics and video pages get the shared publish button view.
        if (isMe.get()) {
            myDynamicFragment.setBtnView(binding.releBtnPublish);
            myShortVideoFragment.setBtnView(binding.releBtnPublish);
        }
        fragmentList.add(myPersonalDataFragment);
        fragmentList.add(myDynamicFragment);
        fragmentList.add(myShortVideoFragment);
        adapter = new LiveHomePagerAdapter(activity.getSupportFragmentManager(),
                titleList, fragmentList);
        binding.viewpagerOtherHomepage.setAdapter(adapter);
        // An offscreen limit of 2 keeps all three pages alive whichever one is shown, so switching
        // tabs does not recreate a fragment.
        binding.viewpagerOtherHomepage.setOffscreenPageLimit(2);
        // Each page change records the index and recomputes the bottom buttons for it.
        binding.viewpagerOtherHomepage.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        vpPosition = position;
                        setBottomBtnShow(position);
                    }
                }
        );
        binding.tabOtherHomepage.setupWithViewPager(binding.viewpagerOtherHomepage);

        // The nickname in the top bar is shown only while the app bar is fully collapsed; expanded
        // and intermediate states hide it.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    headNickShow.set(true);
                } else {
                    headNickShow.set(false);
                }
            }
        });

        // New layout params replace the ones from the layout, carrying a NoScrollBehavior as the
        // app bar's coordinator behavior.
        CoordinatorLayout.LayoutParams appBarLayoutParams = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarLayoutParams.setBehavior(new NoScrollBehavior());
        binding.appBarLayout.setLayoutParams(appBarLayoutParams);
        // Listeners registered here stay with ShortVideoUploadManager until detach removes them.
        setUploadProgressListener();
    }

    /**
     * isMe is only ever set to true, and it must be set before init because init reads it;
     * getUserInfo then loads the profile.
     */
    public void setUserId(long otherUid, int type) {
        this.otherUid = otherUid;
        this.otherType = type;
        if (otherUid == BaseConfig.getUserId()) {
            isMe.set(true);
        }
        init();
        getUserInfo();
    }

    /**
     * Sets the short-video manager type to 3 before opening the publish menu, with the page name
     * as the origin label.
     */
    public void dynamicPublish() {
        ShortVideoManager.getInstance().setType(3);
        Navigation.startPublishMenu("个人主页");
    }


    /**
     * 设置底部按钮状态
     *
     * @param position
     */
    private void setBottomBtnShow(int position) {
        // On one's own page, tab 1 shows the publish field and makes the right button publish, tab
        // 0 hides both, and tab 2 only shows the field and leaves isPublish as the previous tab
        // set it; moving from tab 1 to tab 2 therefore keeps publishing. Other users get one small
        // button if they are flash-chat hosts, or else two large ones.
        if (isMe.get()) {
            if (position == 1) {
                isShowBottomLargeBtn.set(false);
                isVisiblePublishDynamicField.set(true);
                isPublish.set(true);
            } else if (position == 2) {
                isVisiblePublishDynamicField.set(true);
            } else {
                isShowBottomLargeBtn.set(false);
                isVisiblePublishDynamicField.set(false);
                isPublish.set(false);
            }
        } else {
            if (isFlashChat.get()) {
                isShowBottomLargeBtn.set(false);
                isShowBottomSmallBtn.set(true);
            } else {
                isShowBottomLargeBtn.set(true);
                isShowBottomSmallBtn.set(false);
            }
        }
    }

    /**
     * 返回键点击
     */
    public void finish() {
        activity.finish();
    }

    /**
     * 打赏
     */
    public void clickReward() {
        // The reward dialog reports success with the chosen RewardModel, which is sent by
        // doReward; on failure the recharge prompt is deferred through CallUtil.asyncCall with a
        // delay value of 200.
        if (personalDataModel == null) return;
        RewardBottomDialog dialog = RewardBottomDialog.newInstance();
        if (activity != null) {
            dialog.show(activity.getSupportFragmentManager(), "reward");
            dialog.setOnRewardListener(new RewardBottomDialog.OnRewardListener() {
                @Override
                public void onSuccess(RewardModel model) {
                    doReward(model);
                }

                @Override
                public void onFailed(RewardModel model) {
                    CallUtil.asyncCall(200, () -> showFailDialog());
                }
            });
        }
    }
    /**
     * 编辑个人资料
     */
    public void editPersonalData() {
        if (personalDataModel == null) return;
        cn.welbenix.mapgo.app.Navigation.startMineSettingInfo();
    }

    /**
     * 关注
     */
    public void addFocus() {
        // Toggles on the current local state: already following means unFollow, otherwise follow.
        if (personalDataModel == null) return;
        if (isFocus.get()) {
            unFocus();
        } else {
            doFocus();
        }
    }
    /**
     * 底部更多
     */
    public void clickMore() {
        if (personalDataModel == null) return;
        showShareDialog();
    }

    /**
     * 粉丝
     */
    public void clickFans() {
        if (personalDataModel == null) return;
        // The fans and following lists open only on one's own page; on another user's page these
        // taps do nothing.
        if (isMe.get()) {
            cn.welbenix.mapgo.app.Navigation.startMyFans(otherUid, personalDataModel.getFansCount(), 0);
        }
    }
    /**
     * 关注
     */
    public void clickAttention() {
        if (personalDataModel == null) return;
        if (isMe.get()) {
            cn.welbenix.mapgo.app.Navigation.startMyAttention(otherUid, personalDataModel.getFocusCount(), 0);
        }
    }
    /**
     * 底部左侧发起聊天按钮
     */
    public void goToChat() {
        if (personalDataModel == null) return;
        sayHello();
    }
    /**
     * 闪聊主播要求下单
     */
    public void doOrder() {
        if (personalDataModel == null) return;
        // Uses the user id from the loaded profile rather than otherUid.
        cn.welbenix.mapgo.app.Navigation.startFlashChatDetails(personalDataModel.getUserId());
    }

    /**
     * 底部右侧按钮
     */
    public void publishAndChat() {
        if (personalDataModel == null) return;
        // The same button publishes on one's own dynamics tab and starts a chat everywhere else.
        if (isPublish.get()) {
            Intent intent = new Intent();
            intent.putExtra("dynamic_publish_origin", 3);
            cn.welbenix.mapgo.app.Navigation.startDynamicPublish(intent);
        } else {
            goToChat();
        }
    }

    /**
     * 跳转至直播间
     */
    public void gotoLiveRoom() {
        // Checks whether the user's live room is currently on before navigating: isStart == 1
        // opens the player with the room's chat group and picture, any other value opens the
        // finished-live screen for that room.
        if (isMe.get()) return;
        if (personalDataModel == null) return;
        int roomId = personalDataModel.getLiveId();
        LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel model) {
                if (model.isStart == 1) {
                    NavigationUtils.showLivePlayer(roomId, model.oldChatGroupId,
                            "",
                            "个人主页",
                            model.actorPicture);
                } else {
                    NavigationUtils.startLiveFinishActivity(new LiveExitReturnModel(false, roomId, model), true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * 根据不同情况返回展示的昵称
     */
    private CharSequence getUserRemarkName(String nick, String remark, boolean hasRemark) {
        // With no remark flag or an empty remark the plain nickname is returned. Otherwise, for
        // nick "Amy" and remark "Bo", the text is "Bo(Amy)" and characters 2 to 7, the bracketed
        // nickname, are drawn at 0.6 of normal size.
        if (!hasRemark || TextUtils.isEmpty(remark)) {
            return nick;
        }
        SpannableString spannableName = new SpannableString(remark + "(" + nick + ")");
        spannableName.setSpan(new RelativeSizeSpan(0.6f), remark.length(), spannableName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableName;
    }

    /**
     * 初始化用户资料
     *
     * @param personalDataModel
     */
    private void setUserInfo(PersonalDataModel personalDataModel) {
        // The model is stored first because addFriend, sensorData and the calls made after this
        // method read it from the field.
        this.personalDataModel = personalDataModel;
        drawableBackground.set(personalDataModel.getBackground());
        isTalent.set(personalDataModel.getIsTeacher() == 1);
        isGF.set(personalDataModel.getUserType() == 2);
        isTutor.set(personalDataModel.getIsTutor() == 1);
        // The small avatar badge shows if any one of the three identity flags is set.
        isShowAvatarIcon.set(isTalent.get() || isGF.get() || isTutor.get());
        isFlashChat.set(personalDataModel.getIsFlashChat() == 1);
        isShowLive.set(personalDataModel.getIsAnchor() == 1);
        userAvatar.set(personalDataModel.getAvatar());
        isBoy.set(personalDataModel.getSex() == 0);
        sex.set(personalDataModel.getTagLabel());
        // The remark flag is derived from the remark text itself, so an empty remark always shows
        // the plain nickname.
        nickname.set(getUserRemarkName(personalDataModel.getNick(), personalDataModel.getRemark(),
                !TextUtils.isEmpty(personalDataModel.getRemark())));
        isRealNameShow.set(personalDataModel.getAuths().getRealName() == 1);
        fansNum.set(String.valueOf(personalDataModel.getFansCount()));
        focusNum.set(String.valueOf(personalDataModel.getFocusCount()));
        mpLabel.set("ID:" + personalDataModel.getMpLabel());
        isFocus.set(personalDataModel.getIsFocus() == 1);
        personalDataModel.getUserType();
        // Auto-opened pages, where otherType is 1, prompt to add a user who is not yet followed;
        // pages opened by a tap never do.
        if (!isFocus.get() && otherType == 1) {
            addFriend();
        }
        sensorData();
    }

    /**
     * 查询个人信息
     */
    public void getUserInfo() {
        // One call is skipped right after a follow or unfollow; the flag is cleared so the call
        // after that loads normally.
        if (isClickFocusBtn) {
            isClickFocusBtn = false;
            return;
        }
        // The progress overlay is dismissed in onComplete; onError2 calls onComplete itself so
        // that a failed request also removes it.
        ProgressHUD.showIMLogin(activity, true, null);
        JSONObject object = new JSONObject();
        object.put("beUserId", otherUid);
        HttpClient.getApi(MineApi.class).getUserInfoNew(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver<PersonalDataModel>() {
                    @Override
                    public void onNext2(PersonalDataModel model) {
                        if (model == null) return;
                        // Order matters: setUserInfo must run first because setBottomBtnShow reads
                        // isFlashChat and queryBlackStatus reads the phone from the stored model.
                        setUserInfo(model);
                        myPersonalDataFragment.setPersonalDataModel(model);
                        setBottomBtnShow(vpPosition);
                        queryBlackStatus();
                        getUserProp();
                        setDefaultChoose(model);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ProgressHUD.dismissIMHUD();
                    }

                });
    }

    /**
     * 设置默认选择
     *
     * @param model
     */
    private void setDefaultChoose(PersonalDataModel model) {
        // A user with all five role values at 0, meaning no special type, talent, anchor, tutor or
        // flash-chat role, opens on the dynamics tab (1); anyone with a role opens on the profile
        // tab (0).
        if (model.getUserType() == 0 && model.getIsTeacher() == 0 && model.getAnchorType() == 0
                && model.getIsTutor() == 0 && model.getIsFlashChat() == 0) {
            binding.viewpagerOtherHomepage.setCurrentItem(1);
        } else {
            binding.viewpagerOtherHomepage.setCurrentItem(0);
        }
    }

    /**
     * 获取佩戴靓号
     */
    private void getUserProp() {
        // Each entry with isEnable == 1 overwrites mpLabel, so if several are enabled the last one
        // wins. A null or empty list leaves the "ID:" label as set by setUserInfo, and errors are
        // ignored.
        JSONObject object = new JSONObject();
        object.put("beUserId", otherUid);
        cn.welbenix.live.network.HttpClient.getApi(Liveapi.class).getUserProp(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver<MyPropModel>() {

                    @Override
                    public void onNext2(MyPropModel model) {
                        if (model == null) return;
                        myPersonalDataFragment.setPropData(model);
                        List<MyPropModel.MyPropBean> list = model.LiangList;
                        if (list != null && list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isEnable == 1) {
                                    isPrettyShow.set(true);
                                    mpLabel.set(list.get(i).name);
                                }
                            }
                        } else {
                            return;
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 关注某人
     */
    private void doFocus() {
        // On success the local state flips and several listeners are told: the mine page's
        // following count (type 0), the page header, the inner message views and the
        // recommended-user lists. On failure only the recommended lists get a refresh, marked as
        // not followed.
        JSONObject object = new JSONObject();
        object.put("refUserId", otherUid);
        HttpClient.getApi(MessageApi.class).addFocus(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver<CommonModel>(activity, false) {
                    @Override
                    public void onNext2(@NonNull CommonModel model) {
                        isClickFocusBtn = true;
                        isFocus.set(true);
                        UIUtils.toastMessage("关注成功");
                        // 刷新我的页面我的关注张数
                        FreshUserInfoEvent event = new FreshUserInfoEvent();
                        event.setType(0);
                        EventBus.getDefault().post(event);
                        // 关注和取消通知个人主页头部
                        OnFouceEvent fouceEvent = new OnFouceEvent(0, (int) otherUid);
                        EventBus.getDefault().post(fouceEvent);
                        // 通知里面的信息
                        RxBus.get().send(new FreshEvent());
                        // 刷新社区推荐用户数据
                        sendRefreshEvent(otherUid, true);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        // 刷新社区推荐用户数据
                        sendRefreshEvent(otherUid, false);
                    }
                });
    }

    /**
     * 取消关注
     */
    private void unFocus() {
        // Mirrors doFocus with type 1 events. A failure is reported as still followed (true), the
        // state before the attempt.
        JSONObject object = new JSONObject();
        object.put("refUserId", otherUid);
        HttpClient.getApi(MessageApi.class).delFocus(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver<CommonModel>(activity, false) {
                    @Override
                    public void onNext2(@NonNull CommonModel model) {
                        isClickFocusBtn = true;
                        isFocus.set(false);
                        UIUtils.toastMessage("取消关注成功");
                        // 刷新我的页面我的关注张数
                        FreshUserInfoEvent event = new FreshUserInfoEvent();
                        event.setType(1);
                        EventBus.getDefault().post(event);
                        OnFouceEvent fouceEvent = new OnFouceEvent(1, (int) otherUid);
                        EventBus.getDefault().post(fouceEvent);
                        // 刷新社区推荐用户数据
                        sendRefreshEvent(otherUid, false);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        sendRefreshEvent(otherUid, true);
                    }
                });
    }

    /**
     * 刷新关注或者取消关注后的动态数据
     *
     * @param userId
     * @param concern 是否已关注
     */
    private void sendRefreshEvent(long userId, boolean concern) {
        // Type option 101 marks the event as coming from a home-page follow change; receivers get
        // the user id and the new follow state.
        RefreshSearchUserEvent refreshEvent = new RefreshSearchUserEvent();

        // 101 个人主页关注和取消关注
        refreshEvent.setTypeOption(101);
        refreshEvent.setUserId(userId);
        refreshEvent.setConcern(concern);
        EventBus.getDefault().post(refreshEvent);
    }

    /**
     * 打赏请求
     */
    private void doReward(RewardModel model) {
        // Sends a reward on channel 3 with commonId 0 for this user. On success the returned total
        // is stored as the cached balance via Double.longValue, which drops any fraction, so a
        // total of 12.9 is saved as 12.
        JSONObject object = new JSONObject();
        object.put("channel", 3);
        object.put("commonId", 0);
        object.put("beRewardUserId", otherUid);
        object.put("rewardId", model.getRewardId());
        HttpClient.getApi(CommonApi.class).doReward(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver<RewardCoinModel>() {
                    @Override
                    public void onNext2(@NonNull RewardCoinModel model) {
                        if (model == null) return;
                        ToastUtils.showShort("打赏成功");
                        PPMoneyModel money = AppConfig.getAppConfig().queryPPMoney();
                        money.setBubbleMoney(new Double(model.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(money);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Shown when a reward fails: the dialog cannot be dismissed by back or outside taps, cancel
     * does nothing beyond closing, and confirm opens recharge.
     */
    private void showFailDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "充值");
        dialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        dialog.cancel("取消", new ReplyCommand(new Consumer() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) {
            }
        }));
        dialog.confirm("充值", new ReplyCommand(new Action() {
            @Override
            public void run() {
                cn.welbenix.mapgo.app.Navigation.startRecharge();
            }
        }));
    }

    /**
     * 主动搭讪
     */
    public void sayHello() {
        // Chat needs the record-audio permission; without it the permission is requested with code
        // 201 and the chat is not opened, so the user must tap again. Unlike goToChat this does
        // not check personalDataModel, so callers must make sure it is loaded.
        String[] perms = new String[]{Manifest.permission.RECORD_AUDIO};
        if (PermissionChecker.hasPermissions(activity, perms)) {
            cn.welbenix.mapgo.app.Navigation.startJChat(personalDataModel.getNick(),personalDataModel.getPhone());
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_voice), 201, perms);
        }

    }

    /**
     * 右上角的 分享 举报
     */
    private void showShareDialog() {
        // The share content is built when an item is picked, from the profile's share URL and
        // avatar; the five share items map one-to-one to their share platforms, while report,
        // block and remark open their own flows.
        BottomShareDialog dialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull BottomShareDialog.BottomShareEnum bse) {
                ShareModel model = new ShareModel();
                model.setUrl(personalDataModel.getShareUrl());
                model.setTitle("我在泡多多上发现了一个很有趣的人，认识一下吧");
                model.setDescription("点击查看ta的主页");
                model.setImageUrl(personalDataModel.getAvatar());
                switch (bse) {
                    case WEIXIN_FRIEND:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, model);
                        break;
                    case WEIXIN_CIRCLE:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, model);
                        break;
                    case QQ:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ, model);
                        break;
                    case SINA:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA, model);
                        break;
                    case QZONE:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE, model);
                        break;
                    case REPORT:
                        cn.welbenix.mapgo.app.Navigation.startReport(String.valueOf(otherUid),
                                0);
                        break;
                    case SHIELD:
                        // Blocking twice is refused with a hint pointing to the settings blacklist
                        // screen.
                        if (isInBlacklist) {
                            UIUtils.toastMessage("用户已经在黑名单了\n请前往\"我\" => \"设置\" => \n\"黑名单\" 查看");
                        } else {
                            addToBlack();
                        }
                        break;
                    case REMARK:
                        cn.welbenix.mapgo.app.Navigation.startNoteNick(otherUid, personalDataModel.getNick(),
                                personalDataModel.getRemark());
                        break;
                    default:
                        break;
                }
            }
        }));
        dialog.show(activity.getSupportFragmentManager(), "BottomShareDialog");
        // Which bottom items show depends on three cases: one's own page hides them all plus extra
        // tools, a followed user gets two items, anyone else gets one.
        if (isMe.get()) {
            dialog.setBottomItemVisiable(false, false, false, false, false);
            dialog.setIsVisiblePaoPao(false);
            dialog.setToolVisible(false);
        } else if (isFocus.get()) {
            dialog.setBottomItemVisiable(false, true, false, true, false);
        } else {
            dialog.setBottomItemVisiable(false, false, false, true, false);
        }
        dialog.setShareVisiable(true);
        dialog.setBlackStatus(isInBlacklist);

    }

    /**
     * 请求黑名单状态
     */
    private void queryBlackStatus() {
        // The IM user is looked up by phone number; a blacklist value of 1 means blocked, and a
        // null user info leaves the flag unchanged.
        JMessageClient.getUserInfo(personalDataModel.getPhone(), new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                if (userInfo == null) return;
                userInfo.getBlacklist();
                isInBlacklist = userInfo.getBlacklist() == 1;
            }
        });
    }

    /**
     * 拉黑
     */
    private void addToBlack() {
        // Blocks through the IM client by phone number; only result code 0 counts as success, and
        // then the block is also written to the local database with the signed-in user as owner.
        List<String> list = new ArrayList<>();
        list.add(personalDataModel.getPhone());
        JMessageClient.addUsersToBlacklist(list, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    isInBlacklist = true;
                    BlackInfo blackInfo = new BlackInfo();
                    blackInfo.setUserId(BaseConfig.getUserId());
                    blackInfo.setBlackId(String.valueOf(personalDataModel.getUserId()));
                    blackInfo.setBlackAvatar(personalDataModel.getAvatar());
                    blackInfo.setBlackNick(personalDataModel.getNick());
                    blackInfo.setBlackBirthday(personalDataModel.getTagLabel());
                    blackInfo.setBlackSex(String.valueOf(personalDataModel.getSex()));
                    DatabaseManager.getInstance(activity).insertBlacklist(blackInfo);
                    UIUtils.toastMessage("拉黑成功");
                } else {
                    UIUtils.toastMessage("拉黑失败");
                }
            }
        });
    }

    /**
     * 添加好友弹窗
     */
    private void addFriend() {
        // Button value 0 only closes the dialog; value 1 clears otherType so the prompt is not
        // raised again, then follows through addFocus.
        AddFriendDialog dialog = AddFriendDialog.newInstance();
        dialog.setTitle(personalDataModel.getNick());
        dialog.setAvaUrl(personalDataModel.getAvatar());
        dialog.setContetnt(activity.getString(R.string.add_friend));
        dialog.setCancelable(false);
        dialog.setClickListener(value -> {
            switch (value) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    otherType = 0;
                    addFocus();
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "AddFriendDialog");
    }

    /**
     * 点击 达人
     */
    public void gotoMeeting() {
        if (personalDataModel == null) return;
        // The contract page opens only for users with at least one skill; an empty skill list
        // shows a hint instead.
        if (personalDataModel.getSkills().size() != 0) {
            cn.welbenix.mapgo.app.Navigation.startContractPeople(personalDataModel.getUserId(), "");
        } else {
            UIUtils.toastMessage("该用户暂未认证技能");
        }
    }

    /**
     * 修改背景图
     */
    public void changeBackground() {
        // Only the owner of the page can change its background, and the camera and storage
        // permissions are requested with code 101 when missing.
        if (personalDataModel == null) return;
        if (!isMe.get()) return;
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, perms)) {
            showPickDialog("background");
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, perms);
        }
    }

    /**
     * The picker is not shown while the activity is finishing, since showing a dialog fragment
     * then is not possible; the method string becomes the dialog's tag.
     */
    public void showPickDialog(String method) {
        if (activity != null && !activity.isFinishing()) {
            BottomPhotoPickDialog.newInstance().show(activity.getSupportFragmentManager(), method);
        }
    }

    /**
     * Type 0 captures a photo into a timestamp-named file remembered in outputFile; type 1 opens
     * the gallery with request code 111. Other types do nothing.
     */
    public void pickAvatar(View view, int type) {
        switch (type) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectPicture(activity, null, 111);
                break;
        }
    }

    /**
     * Results chain into each other: a camera (110) or gallery (111) result starts a crop, the
     * crop result sets path, previews the image and starts the upload through clickComplete.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                if (outputFile == null) {
                    return;
                }
                Uri uri;
                // Below API 24 a plain file URI is built; from 24 on the FileProvider with
                // authority package name plus ".FileProvider" is used, which needs a matching
                // provider declaration in the manifest.
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(outputFile);
                } else {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile == null || uri == null) {
                    return;
                }
                // A result code of 0 is RESULT_CANCELED, so the unused capture file is deleted;
                // any other code crops it.
                if (resultCode == 0) {
                    outputFile.delete();
                } else {
                    ImageHelper.startCrop(activity, outputFile.getAbsolutePath());
                }
                break;
            case 111:
                // Only the first picked item is cropped.
                if (data != null) {
                    selectedList.clear();
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    if (selectedList != null && selectedList.size() > 0) {
                        ImageHelper.startCrop(activity, selectedList.get(0).getPath());
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                // A crop counts only with RESULT_OK and data; the preview falls back to a default
                // drawable if the image cannot be loaded.
                if (data != null && resultCode == android.app.Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    String uriPath = resultUri.getPath();
                    LocalMedia media = new LocalMedia();
                    media.setCompressPath(uriPath);
                    selectedList.clear();
                    selectedList.add(media);
                    path = uriPath;
                    RequestOptions options = new RequestOptions();
                    options.error(R.drawable.mine_bg_sing);
                    Glide.with(activity).load(uriPath).apply(options).into(binding.ivBackground);
                    clickComplete();
                }
                break;
            case 113:
                if (data != null) {
                    selectedList = PictureSelector.obtainMultipleResult(data);
                }
                break;
            // Returning through 1006 or 1008 restarts the video player, but only when the page was
            // opened from a short-video screen.
            case 1006:
                if (isFromVideo()) {
                    VideoPlayerManager.get().prepare();
                }
                break;
            case 1008:
                if (isFromVideo()) {
                    VideoPlayerManager.get().prepare();
                }
                break;
        }
    }


    /**
     * 确定，保存
     */
    public void clickComplete() {
        // A fresh STS token is fetched first because the upload helper is built from it; on
        // success the image at path is uploaded.
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel model) {
                        if (model == null) return;
                        uploadAvatarOss(model);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Must run after path has been set by the crop branch of onActivityResult.
     */
    private void uploadAvatarOss(OSSModel model) {
        OSSHelper ossHelper = OSSHelper.getInstance(model);
        // The upload runs synchronously on an io thread, and only the resulting URL is posted back
        // to the main thread. An upload failure is reported with a toast.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                String imageUrl = ossHelper.uploadImageSync(path);
                emitter.onNext(imageUrl);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String avatarUrl) {
                        saveInfo(avatarUrl);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }
                });
    }

    /**
     * On success the local user record for otherUid gets the full image address from getImgUrl,
     * while the server receives the raw upload result.
     */
    private void saveInfo(String avatarUrl) {
        JSONObject object = new JSONObject();
        object.put("background", avatarUrl);
        HttpClient.getApi(MineApi.class).saveBackground(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new cn.welbenix.mapgo.app.observer.BaseObserver<String>(activity, true) {

                    @Override
                    public void onNext2(String result) {
                        UIUtils.toastMessage("修改背景图成功");
                        String imgUrl = getImgUrl(avatarUrl);
                        DatabaseManager.getInstance(activity).setUserInfo(String.valueOf(otherUid), imgUrl);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * A non-empty value gets the fixed image host prepended, so "a/b.jpg" becomes that base plus
     * "a/b.jpg"; an empty string stays empty, and a null argument would throw on isEmpty.
     */
    private static String getImgUrl(String url) {
        if (!url.isEmpty()) {
            url = "http://images.example/" + url;
        } else {
            url = "";
        }
        return url;
    }

    /**
     * Unlike setUserInfo this trusts the event's own remark flag instead of deriving it from the
     * remark text.
     */
    public void refreshRemark(NoteRemarkNameEvent event) {
        nickname.set(getUserRemarkName(event.getNickName(), event.getRemarkName()
                , event.isHasRemarkName()));
    }

    /**
     * 神策数据
     */
    private void sensorData() {
        // Builds a comma-joined identity for the analytics record: a talent who is also a
        // flash-chat host yields "达人,闪聊主播", and a user with no matching role is recorded as
        // "普通用户". The anchor part checks getAnchorType() == 1, not the isAnchor flag used for
        // isShowLive.
        if (personalDataModel == null) return;
        String identity = null;
        if (isTalent.get()) {
            identity = "达人";
        }
        if (personalDataModel.getAnchorType() == 1) {
            if (TextUtils.isEmpty(identity)) {
                identity = "主播";
            } else {
                identity = identity + ",主播";
            }
        }
        if (personalDataModel.getIsFlashChat() == 1) {
            if (TextUtils.isEmpty(identity)) {
                identity = "闪聊主播";
            } else {
                identity = identity + ",闪聊主播";
            }
        }
        if (TextUtils.isEmpty(identity)) {
            identity = "普通用户";
        }
        OrderSensorModel model = new OrderSensorModel();
        model.setSource(source);
        model.setNickname(personalDataModel.getNick());
        model.setUserIdentify(identity);
        BaseSensorsManager.browserPersonalHomepage(model);
    }

    /**
     * Shows the percentage in the large style, so 42 becomes "42%", and moves the circular bar to
     * the same value.
     */
    public void receiveProgress(int progress) {
        isProgresShow.set(true);
        progressSizeLarge.set(true);
        progressNum.set(progress + "%");
        binding.circleProgressbar.setProgress(progress);
    }

    /**
     * Before any percentage arrives a status word is shown in the small style.
     */
    private void onProgressStart() {
        isProgresShow.set(true);
        progressSizeLarge.set(false);
        progressNum.set("准备中");
    }

    private void onProgressFinish() {

    }

    /**
     * intervalRange(0, 3, 0, 2, SECONDS) emits 0 at once, 1 after two seconds and 2 after four,
     * then completes: 0 shows the upload-success text, 1 the under-review text, 2 changes nothing,
     * and completion hides the indicator and restores the large style.
     */
    private void changePublishBtnState() {
        isProgresShow.set(true);
        progressSizeLarge.set(false);
        binding.circleProgressbar.setProgress(0);
        disposable = Flowable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long count) throws Exception {
                        if (count == 0) {
                            progressNum.set("上传成功");
                        } else if (count == 1) {
                            progressNum.set("审核中");
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        isProgresShow.set(false);
                        progressSizeLarge.set(true);
                    }
                })
                .subscribe();
    }

    /**
     * Registration goes through static methods of the manager, so it outlives this object unless
     * detach removes both listeners.
     */
    private void setUploadProgressListener() {
        ShortVideoUploadManager.addUploadProgressListener(progressListener);
        ShortVideoUploadManager.addResultListener(resultListener);
    }

    /**
     * Must be called when the page goes away, to stop the status timer and unregister both
     * listeners from the upload manager.
     */
    @Override
    public void detach() {
        super.detach();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (progressListener != null) {
            ShortVideoUploadManager.removeUploadProgressListener(progressListener);
        }
        if (resultListener != null) {
            ShortVideoUploadManager.removeResultListener(resultListener);
        }
    }

    /**
     * Initialized at declaration, so it already exists when init registers it from setUserId.
     */
    private ShortVideoUploadManager.UploadProgressListener progressListener = new ShortVideoUploadManager.UploadProgressListener() {
        @Override
        public void onStart() {
            onProgressStart();
        }

        @Override
        public void onProgress(int progress) {
            receiveProgress(progress);
        }

        @Override
        public void onFinish() {
            onProgressFinish();
        }
    };

    /**
     * Success runs the timed status sequence; an error hides the indicator and resets the bar to
     * zero at once.
     */
    private ShortVideoUploadManager.ResultListener resultListener = new ShortVideoUploadManager.ResultListener() {
        @Override
        public void onSucess() {
            changePublishBtnState();
        }

        @Override
        public void onError() {
            isProgresShow.set(false);
            progressSizeLarge.set(true);
            binding.circleProgressbar.setProgress(0);
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * True only when source equals one of the three short-video screen labels exactly; any other
     * or null source returns false.
     */
    private boolean isFromVideo() {
        return "短视频首页".equals(source)
                || "短视频列表页".equals(source)
                || "短视频详情页".equals(source);

    }
}
