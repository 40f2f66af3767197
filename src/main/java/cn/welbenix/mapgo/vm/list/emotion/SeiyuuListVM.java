/*
 * Item view model for one voice-actor card, filled once from a SeiyuuModel in the constructor and
 * bound to the layout through its observable fields. Click handlers handle play and pause, liking,
 * sharing, tipping, booking and opening the profile. Network calls run on the io scheduler and
 * deliver results on the main thread, so their callbacks can update bound fields. The host
 * activity must be supplied through setActivity before any action that shows a dialog. Tipping
 * runs through RewardBottomDialog, which calls back into onSuccess or onFailed.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.SeiyuuEvent;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.emotion.SeiyuuModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.utils.MediaPlayUtils;
import cn.welbenix.mapgo.view.activity.emotion.SeiyuuListActivity;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SeiyuuListVM extends ListVM implements RewardBottomDialog.OnRewardListener {

    public final ObservableField<String> otherAvatar = new ObservableField<>();
    public final ObservableField<String> nickField = new ObservableField<>();
    public final ObservableBoolean isBoy = new ObservableBoolean(false);
    public final ObservableField<String> sexTag = new ObservableField<>();
    public final ObservableBoolean isAudioPlay = new ObservableBoolean(false);
    public final ObservableBoolean isLike = new ObservableBoolean(false);
    public final ObservableField<String> likeNumField = new ObservableField<>();
    public final ObservableField<Long> seiyuuIdField = new ObservableField<>();
    public final ObservableField<Integer> picField = new ObservableField<>();
    public final ObservableBoolean isShowDaren = new ObservableBoolean();
    /**
     * Hosts the share, reward and recharge dialogs; it stays null until setActivity is called.
     */
    private SeiyuuListActivity activity;
    /**
     * Source data for every field and request; its values are copied into the observables once and
     * are not re-read when the fields change later.
     */
    private SeiyuuModel model;

    public SeiyuuListVM(SeiyuuModel model) {
        this.model = model;
        seiyuuIdField.set(model.getSeiyuuId());
        otherAvatar.set(model.getAvatar());
        nickField.set(model.getNick());
        sexTag.set(model.getUserAge());
        likeNumField.set(model.getPraiseNum()+"");
        // Any value other than "OFF" counts as already liked; the call throws if getIsPraise
        // returns null.
        isLike.set(!model.getIsPraise().equals("OFF"));
        // Sex 1 leaves isBoy false; every other value sets it true.
        if (model.getSex() == 1) {
            isBoy.set(false);
        } else {
            isBoy.set(true);
        }
        picField.set(R.drawable.icon_seiyuu_no1);

       // User type 4 shows the expert badge; any other type hides it.
       if(model.getUserType()==4){
           isShowDaren.set(true);
       }else{
        isShowDaren.set(false);
       }
    }

    /**
     * Toggles the play flag first, so the bound icon changes at once. Pausing acts on the
     * MediaPlayUtils singleton directly. Starting only posts this card's model as an event and
     * does not begin playback here.
     */
    public void clickPlay() {
        if (isAudioPlay.get()) {
            isAudioPlay.set(false);
            MediaPlayUtils.getInstance().pause();
        } else {
            isAudioPlay.set(true);
            sendEventBus(model);
        }
    }

    private void sendEventBus(SeiyuuModel model) {
        SeiyuuEvent event = new SeiyuuEvent();
        event.setModel(model);
        EventBus.getDefault().post(event);
    }

    /**
     * 分享
     */
    public void clickShare() {
        // The callback's local ShareModel is named model and hides the field, so the voice-actor
        // data is read through SeiyuuListVM.this.model.
        BottomShareDialog dialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bse) {
                ShareModel model = new ShareModel();
                model.setUrl(SeiyuuListVM.this.model.getShareUrl());
                model.setTitle("泡多多，做你的耳边情人");
                model.setDescription("一个让声音让你心动的社交App");
                model.setImageUrl(SeiyuuListVM.this.model.getAvatar());
                // Each of the five handled targets maps to the matching SHARE_MEDIA platform and
                // then records a share event; any other value shares nothing and records nothing.
                switch (bse) {
                    case WEIXIN_FRIEND:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, model);
                        shareSensor();
                        break;
                    case WEIXIN_CIRCLE:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, model);
                        shareSensor();
                        break;
                    case QQ:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ, model);
                        shareSensor();
                        break;
                    case SINA:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA, model);
                        shareSensor();
                        break;
                    case QZONE:
                        UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE, model);
                        shareSensor();
                        break;
                }
            }
        }));
        // The flags are set after show() on the dialog returned by newInstance.
        dialog.show(activity.getSupportFragmentManager(), "BottomShareDialog");
        dialog.setIsVisiblePaoPao(false);
        dialog.setToolVisible(false);
    }

    /**
     * Returns early if the card is already liked, so the request is not sent a second time from
     * this card.
     */
    public void clickLike(){
        if(isLike.get()){
            return;
        }
        JSONObject object = new JSONObject();
        object.put("seiyuuId",model.getSeiyuuId());
        HttpClient.getApi(EmotionApi.class)
                .seiyuuLike(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext2(@NonNull String s) {
                        // Success marks the card liked and shows the model's count plus one, for
                        // example 5 becomes "6"; model.getPraiseNum itself is not changed.
                        ToastUtils.showShort("点赞成功");
                        isLike.set(true);
                        long mLongLike = model.getPraiseNum()+1;
                        likeNumField.set(""+mLongLike);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure isLike stays false, so the user can tap again to retry.
                        ToastUtils.showShort("点赞失败");
                    }
                });

    }


    /**
     * 打赏
     */
    public void clickReward() {
        // Registers this object as the listener, so the dialog's result arrives in onSuccess or
        // onFailed. The "gift" tracking event is sent as soon as the dialog opens, whatever the
        // user then chooses.
        RewardBottomDialog dialog = RewardBottomDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "reward");
        dialog.setOnRewardListener(this);
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("talentNickname",model.getNick());
            object.put("giftEntrance","声优专区");
            SensorsDataUtils.track("gift",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void clickYueTa(){
        //跳转到下单页面
        Navigation.startContractPeople(model.getUserId(),"");
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("source","声优专区");
            object.put("isseckill",false);
            object.put("talentNickname",model.getNick());
            object.put("talentID",model.getUserId()+"");
            SensorsDataUtils.track("order",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void clickOther(){
        Navigation.startOthersInfo(model.getUserId(),model.getNick(),0,"声优专区");
    }

    public SeiyuuListActivity getActivity() {
        return activity;
    }

    public void setActivity(SeiyuuListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(RewardModel model) {
        doReward(model);
    }

    @Override
    public void onFailed(RewardModel model) {
        //拉起充值框
        CallUtil.asyncCall(200, () -> showFailDialog());
    }

    /**
     * Here the parameter model is the chosen reward, and this.model is the voice actor being
     * tipped.
     */
    private void doReward(RewardModel model) {
        rewardSensor(model);
        JSONObject object = new JSONObject();
        object.put("channel", 5);
        object.put("commonId", this.model.getSeiyuuId());
        object.put("beRewardUserId", this.model.getUserId());
        object.put("rewardId", model.getRewardId());
        HttpClient.getApi(CommonApi.class)
                .doReward(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {
                    // The callback's model is the server's coin result, which hides both other
                    // models in this scope.
                    @Override
                    public void onNext2(@NonNull RewardCoinModel model) {
                        ToastUtils.showShort("打赏成功");
                        PPMoneyModel model1 = AppConfig.getAppConfig().queryPPMoney();
                        // Overwrites the cached bubble balance with the returned total amount,
                        // truncated toward zero, so 12.9 is stored as 12.
                        model1.setBubbleMoney(new Double(model.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(model1);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // The toast shows the error's message text as it is.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * The dialog cannot be dismissed by back or by tapping outside; the cancel button runs an
     * empty command, and confirm opens the recharge page.
     */
    private void showFailDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "充值");
        dialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        dialog.cancel("取消", new ReplyCommand<>(o -> {
        }));
        dialog.confirm("充值", new ReplyCommand<>(new Action() {
            @Override
            public void run() {
                Navigation.startRecharge();
            }
        }));
    }

    /**
     * Records one "forwardCast" event per share with the voice actor's nickname; a JSONException
     * only drops the event.
     */
    private void shareSensor(){
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("talentNickname",model.getNick());
            SensorsDataUtils.track("forwardCast",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void rewardSensor(RewardModel model){
    }
}
