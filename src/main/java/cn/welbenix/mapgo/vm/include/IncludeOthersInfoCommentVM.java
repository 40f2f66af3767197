/*
 * Backs the info strip under a dynamic. It copies the location, time, comment and praise counts
 * and text from a Dynamicable into observable fields for data binding, and turns taps into share,
 * comment, reward, report and delete actions. The host supplies the activity, the owner's user id
 * and, for rewards, the BubbleDynamicListModel through setters, because the dialogs and ownership
 * checks read them. Share opens a bottom dialog whose callback goes to a social platform, to
 * report, or to a delete confirmation. Reward opens a picker whose listener callbacks either call
 * the reward API or show a recharge prompt. Network calls run on the io scheduler and report back
 * on the main thread.
 */
package cn.welbenix.mapgo.vm.include;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.DeleteEvent;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.Dynamicable;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态的评论数、分享、打赏、删除、举报等交互展示区
 */
public class IncludeOthersInfoCommentVM extends BaseVM implements RewardBottomDialog.OnRewardListener {

    //定位文案
    public final ObservableField<String> locationField = new ObservableField<>();
    //时间文案
    public final ObservableField<String> timeField = new ObservableField<>();
    //评论数文案
    public final ObservableField<String> commentNum = new ObservableField<>();
    //赞文案
    public final ObservableField<String> thumbNum = new ObservableField<>();
    //是否赞过
    public final ObservableBoolean isThumbSelected = new ObservableBoolean(false);
    //是否显示日期
    public final ObservableBoolean isShowDate = new ObservableBoolean(true);
    //是否显示地点
    public final ObservableBoolean isShowLocation = new ObservableBoolean(true);
    //是否显示评论
    public final ObservableBoolean isShowCommentIcon = new ObservableBoolean(true);
    //文字
    public final ObservableField<String> wordsField = new ObservableField<>();
    //是否显示打赏的按钮
    public final ObservableBoolean isShowReward = new ObservableBoolean(true);


    /**
     * Source dynamic, kept by reference; share, comment, reward, report and delete all read it
     * again when they run.
     */
    private Dynamicable model;
    private BubbleDynamicListModel infoModel;
    /**
     * Owner of the dynamic, 0 until set. It is compared with the logged-in user id to pick the
     * share dialog items and to block rewarding oneself.
     */
    private long dynamicUserId;
    private ComBaseActivity activity;//依赖的Activity
    /**
     * When this is null or empty, share falls back to a fixed default URL.
     */
    private String shardUrl;//分享的链接
    private String imageUrl;//不是视频的时候传参数
    private String videoUrl;
    /**
     * Starts as an empty list and is passed as it is to the comment page.
     */
    private List<String> picList = new ArrayList<>();


    public IncludeOthersInfoCommentVM(Dynamicable model) {
        this.model = model;
        locationField.set(model.getLocation());
        timeField.set(model.getTime());
        // The comment icon flag is true only for zero comments: a count of 0 shows the icon, and
        // any other count hides it.
        if (model.getCommentNum() == 0) {
            isShowCommentIcon.set(true);
        } else {
            isShowCommentIcon.set(false);
        }
        commentNum.set(FormatUtils.toFormatNum(model.getCommentNum()));
        thumbNum.set(FormatUtils.toFormatNum(model.getPraiseNum()));
        // Praise starts selected; setPraise overrides it.
        isThumbSelected.set(true);
        // A null or empty location hides the location view.
        if (TextUtils.isEmpty(model.getLocation())) {
            isShowLocation.set(false);
        } else {
            isShowLocation.set(true);
        }
        wordsField.set(model.getWords());
    }

    public BubbleDynamicListModel getInfoModel() {
        return infoModel;
    }

    public void setInfoModel(BubbleDynamicListModel infoModel) {
        this.infoModel = infoModel;
    }

    public long getDynamicUserId() {
        return dynamicUserId;
    }

    public void setDynamicUserId(long dynamicUserId) {
        this.dynamicUserId = dynamicUserId;
    }

    public void setShowDate(boolean isShow) {
        isShowDate.set(isShow);
    }

    public void setPraise(boolean isPraise) {
        isThumbSelected.set(isPraise);
    }

    public ComBaseActivity getActivity() {
        return activity;
    }

    public void setActivity(ComBaseActivity activity) {
        this.activity = activity;
    }

    public String getShardUrl() {
        return shardUrl;
    }

    public void setShardUrl(String shardUrl) {
        this.shardUrl = shardUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    //分享
    public void clickShare() {
        // Does nothing until an activity is set, because the dialog needs its fragment manager.
        if (getActivity() != null) {
            share(getActivity());
        }
    }

    /**
     * 分享
     */
    public void share(ComBaseActivity context) {
        // The callback builds a new ShareModel each time an item is picked, so the text and
        // picture match the model at that moment.
        BottomShareDialog bottomShareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(s -> {
            ShareModel shareModel = new ShareModel();
            shareModel.setUrl(TextUtils.isEmpty(getShardUrl()) ? "http://www.share.example/" : getShardUrl());
            shareModel.setTitle("哎哟你看，泡多多上又有好玩的新鲜事了~");
            shareModel.setDescription(model.getWords());
            // Uses the dynamic's share picture when there is one; otherwise the launcher icon is
            // decoded into a bitmap and used as the image.
            if (!TextUtils.isEmpty(model.getFirstPic2Share())) {
                shareModel.setImageUrl(model.getFirstPic2Share());
            } else {
                //没有图片时使用应用图标
                shareModel.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.mp_launcher));
            }
            // The five platform cases share one model and differ only in the SHARE_MEDIA target;
            // REPORT and DELETE leave the share flow.
            switch (s) {
                case WEIXIN_FRIEND:
                    //微信好友
                    UMShareHelper.newInstance(context).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                    break;
                case WEIXIN_CIRCLE:
                    UMShareHelper.newInstance(context).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                    break;
                case QQ:
                    UMShareHelper.newInstance(context).doShare(SHARE_MEDIA.QQ, shareModel);
                    break;
                case SINA:
                    UMShareHelper.newInstance(context).doShare(SHARE_MEDIA.SINA, shareModel);
                    break;
                case QZONE:
                    UMShareHelper.newInstance(context).doShare(SHARE_MEDIA.QZONE, shareModel);
                    break;
                case REPORT:
                    report();
                    break;
                case DELETE:
                    showDelete();
                    //删除
                    break;
            }
        }));
        bottomShareDialog.show(context.getSupportFragmentManager(), "BottomShareDialog");
        bottomShareDialog.setShareVisiable(true);
        bottomShareDialog.setIsVisiblePaoPao(false);
        // The owner sees one set of bottom items and everyone else sees another. Which flag
        // position stands for which item is defined by BottomShareDialog.
        if (dynamicUserId == AppConfig.getUserId()) {
            bottomShareDialog.setBottomItemVisiable(false, false, false, false, true);
        } else {
            bottomShareDialog.setBottomItemVisiable(false, false, true, false, false);
        }
    }

    //评论
    public void clickComment() {
        // Type code for the comment page: 2 for a video, 1 for a non-video with a share picture,
        // and 0 otherwise. For example, a text-only post gives 0.
        int type = 0;
        if (model.isVideo()) {
            type = 2;
        } else {
            if (TextUtils.isEmpty(model.getFirstPic2Share())) {
                type = 0;
            } else {
                type = 1;
            }
        }
        // The dynamic id is sent as a string, along with the image URL, video URL and picture list
        // set through the setters.
        Navigation.startMomentComment(new CommonCommentModel(model.getDynamicId() + "", model.getWords(), model.getLocation(), 0, type, imageUrl, videoUrl, picList));
    }


    //点击整个动态的时候
    public void clickDynamic() {
    }


    //点击打赏
    public void clickReward() {
        // Stops a user from rewarding their own dynamic before the dialog opens. An activity must
        // be set, because its fragment manager hosts the dialog.
        if (dynamicUserId == AppConfig.getAppConfig().getUserModel().getUserId()) {
            ToastUtils.showShort("自己不能给自己打赏！");
            return;
        }
        RewardBottomDialog rewardBottomDialog = RewardBottomDialog.newInstance();
        rewardBottomDialog.show(activity.getSupportFragmentManager(), "reward");
        // This VM is the listener, so the dialog's result comes back through onSuccess or
        // onFailed.
        rewardBottomDialog.setOnRewardListener(this);
    }

    //打赏成功
    @Override
    public void onSuccess(RewardModel rewardModel) {
        String log = "";
        // infoModel must be set before a reward result arrives, because its user type and anchor
        // flag are read here.
        if (infoModel.getUserType() == 0) {
            log = "普通用户";
        } else {
            log = "达人";
        }
        if (infoModel.getIsAnchor() == 1) {
            log += "/主播";
        }
        // The reward reaches the server only here, through doReward.
        doReward(rewardModel);
    }

    //打赏失败
    @Override
    public void onFailed(RewardModel rewardModel) {
        String log = "";
        if (infoModel.getUserType() == 0) {
            log = "普通用户";
        } else {
            log = "达人";
        }
        if (infoModel.getIsAnchor() == 1) {
            log += "/主播";
        }
        // The recharge prompt is deferred through CallUtil.asyncCall with a delay of 200, instead
        // of being shown inside the picker callback.
        CallUtil.asyncCall(200, () -> showFailDialog());
    }


    /**
     * Builds the reward request with channel 1, the dynamic id as the target, the owner as the
     * receiver and the chosen reward item's id.
     */
    private void doReward(RewardModel rewardModel) {
        JSONObject jsonObject = new JSONObject();
        //打赏渠道
        jsonObject.put("channel", 1);
        //对应的id
        jsonObject.put("commonId", model.getDynamicId());
        //接受人
        jsonObject.put("beRewardUserId", dynamicUserId);
        //打赏项id
        jsonObject.put("rewardId", rewardModel.getRewardId());
        HttpClient.getApi(CommonApi.class)
                .doReward(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {
                    @Override
                    public void onNext2(@NonNull RewardCoinModel rewardCoinModel) {
                        //打赏成功
                        ToastUtils.showShort("打赏成功");
                        // On success the cached balance is refreshed: the stored PPMoneyModel is
                        // read, its bubble money is replaced by the server's total and it is saved
                        // back. longValue() drops any fraction, so 12.9 becomes 12.
                        PPMoneyModel ppMoneyModel = AppConfig.getAppConfig().queryPPMoney();
                        ppMoneyModel.setBubbleMoney(new Double(rewardCoinModel.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(ppMoneyModel);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure the throwable's message is used as the toast text.
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }


    /**
     * 余额不足时提示前往充值
     */
    private void showFailDialog() {
        // The dialog is not cancelable, so the user has to pick one of the two buttons; the cancel
        // button runs an empty command.
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setCancelable(false);
        confirmDialog.show(activity.getSupportFragmentManager(), "充值");
        confirmDialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        confirmDialog.cancel("取消", new ReplyCommand(o -> {
        }));
        confirmDialog.confirm("充值", new ReplyCommand(() -> {
            //充值页面
            Navigation.startRecharge();
        }));
    }

    /**
     * 删除[调用删除接口]
     */
    private void delete() {
        // Sends deleteType 0 and the dynamic id to the deleteComment endpoint.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deleteType", 0);
        jsonObject.put("commonId", model.getDynamicId());
        HttpClient.getApi(MainApi.class)
                .deleteComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommentCountModel>() {
                    @Override
                    public void onNext2(@NonNull CommentCountModel baseModel) {
                        //删除成功
                        ToastUtils.showShort("删除成功");
                        // On success, a DeleteEvent carrying the dynamic id is posted on the
                        // default EventBus so subscribers can react; nothing is posted on failure.
                        DeleteEvent event = new DeleteEvent();
                        event.setId(model.getDynamicId());
                        //发送获取回调结果
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtils.showShort("删除失败");
                    }
                });
    }

    /**
     * 举报[跳转举报页]
     */
    private void report() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Opens the report page with the dynamic id as a string and a fixed type of 1.
        Navigation.startReport(model.getDynamicId() + "", 1);
    }


    //显示是否删除
    private void showDelete() {
        TantanDialog grabRedPacketDialog = TantanDialog.newInstance();
        grabRedPacketDialog.setContetnt("确定要删除吗？");
        grabRedPacketDialog.setCancelable(false);
        // Index 0 only dismisses. Index 1 starts the delete request and then dismisses without
        // waiting for the response.
        grabRedPacketDialog.setClickListener(i -> {
            switch (i) {
                case 0:
                    grabRedPacketDialog.dismiss();
                    break;
                case 1:
                    //确定删除
                    delete();
                    grabRedPacketDialog.dismiss();
                    break;
            }
        });
        // Needs the activity to be set, because its fragment manager hosts the confirmation.
        grabRedPacketDialog.show(activity.getSupportFragmentManager(), "TantanDialog");
    }


    /**
     * 刷新UI
     *
     * @param dynamicUserId
     */
    public void updateUI(long dynamicUserId) {
        // Hides the reward button when the given id is the logged-in user's. It uses the argument,
        // not the stored dynamicUserId, so callers pass the owner id here as well.
        if (dynamicUserId == AppConfig.getAppConfig().getUserModel().getUserId()) {
            isShowReward.set(false);
        } else {
            isShowReward.set(true);
        }
    }
}
