/*
 * Runs the screen shown after a flash chat call ends. It reads the call model and a send-finish
 * flag from the launching intent and fills the header with the peer's nickname, avatar, age label
 * and gender styling. It then asks the server for the call summary, which is the duration and the
 * gift count. When the flag is set and the summary arrives, it also sends an IM message to the
 * other party with the duration text. The continue button requests a new call, sends a
 * call-request message, and on a successful send closes this screen and opens the prepare screen.
 * onNewIntent repeats the same setup, so a reused activity shows the new call.
 */
package cn.welbenix.mapgo.vm.activity.flashchat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.view.widgets.BottomUserOperationDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.databinding.ActivityFlashChatFinishBinding;
import cn.welbenix.mapgo.im.FinishRTC;
import cn.welbenix.mapgo.im.RequestRTC;
import cn.welbenix.mapgo.model.flashchat.FlashChatCallRequestModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatFinishModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.view.activity.flashchat.FlashChatFinishActivity;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FlashChatFinishActivityVM extends BaseVM implements View.OnClickListener {

    private ActivityFlashChatFinishBinding cvb;
    private FlashChatFinishActivity activity;
    /**
     * The call being summarized, read from the intent extra and replaced by onNewIntent;
     * callRequest, showReport and the message builders use it without a null check, so they rely
     * on it being set.
     */
    private FlashChatModel flashChatModel;
    /**
     * When true, a successful summary response also triggers sendFinishMsg; it defaults to false
     * when the extra is absent.
     */
    private boolean sendFinish;
    private Drawable drawableBoy, drawableGirl;

    public FlashChatFinishActivityVM(ActivityFlashChatFinishBinding cvb, FlashChatFinishActivity activity) {
        this.activity = activity;
        this.cvb = cvb;
        flashChatModel = activity.getIntent().getParcelableExtra("flash_chat_model");
        sendFinish = activity.getIntent().getBooleanExtra("flash_chat_send_finish", false);
        // The header is filled first, and the asynchronous summary later fills only the time and
        // gift fields.
        initView();
        flashChatCallInfo();
    }

    private void initView() {
        drawableBoy = activity.getResources().getDrawable(R.drawable.icon_boy_blue_2_2);
        drawableGirl = activity.getResources().getDrawable(R.drawable.icon_girl_pink_2_2);

        // A missing model leaves the header unfilled, and flashChatCallInfo then skips the
        // summary request.
        if (flashChatModel == null) {
            return;
        }
        // Role 1 hides the continue button, so only other roles can start a new call from this
        // screen.
        if (flashChatModel.getRole() == 1) {
            cvb.tvContinue.setVisibility(View.GONE);
        } else {
            cvb.tvContinue.setVisibility(View.VISIBLE);
        }
        // Sex 0 and 1 each set a matching background, icon and text colour; any other value leaves
        // whatever styling tvLevel already had, which carries over when onNewIntent reuses the
        // views.
        if (flashChatModel.sex == 0) {
            cvb.tvLevel.setBackgroundResource(R.drawable.bg_dynamic_details_age);
            cvb.tvLevel.setCompoundDrawablesWithIntrinsicBounds(drawableBoy, null, null, null);
            cvb.tvLevel.setTextColor(ContextCompat.getColor(activity, R.color.color_ffe552));
        } else if (flashChatModel.sex == 1) {
            cvb.tvLevel.setBackgroundResource(R.drawable.bg_dynamic_details_age_girl);
            cvb.tvLevel.setCompoundDrawablesWithIntrinsicBounds(drawableGirl, null, null, null);
            cvb.tvLevel.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
        }
        cvb.tvLevel.setText(flashChatModel.ageLabel);
        cvb.tvTitle.setText(flashChatModel.nick);
        ImageLoader.loadCircleImage(activity, cvb.ivAvatar, flashChatModel.avatar);
        // Type 1 labels the gift count as sent and any other type labels it as received.
        cvb.tvLabel.setText(flashChatModel.type == 1 ? "送出礼物" : "收到礼物");

        // Listeners are attached only after the null check, so with a missing model none of the
        // buttons respond.
        cvb.ivClose.setOnClickListener(this);
        cvb.ivMore.setOnClickListener(this);
        cvb.tvContinue.setOnClickListener(this);
    }

    private void flashChatCallInfo() {
        if (flashChatModel == null) {
            return;
        }
        // The summary is looked up by the call's channel.
        FlashChatCMD.flashChatCallInfo(flashChatModel.channel, new BaseObserver<FlashChatFinishModel>() {
            @Override
            public void onNext2(FlashChatFinishModel bean) {
                refreshView(bean);
                // The finish message waits for the summary so that it can carry the duration
                // reported by the server.
                if (sendFinish) {
                    sendFinishMsg(bean);
                }
            }

            @Override
            public void onError2(Throwable e) {
                ApiException ex = (ApiException) e;
                // Error code 1001 shows a zeroed summary, 00:00 and 0 gifts, instead of a toast;
                // every other error only shows its message.
                if (ex.getCode() == 1001) {
                    FlashChatFinishModel bean = new FlashChatFinishModel();
                    bean.callTime = "00:00";
                    bean.rewardNumber = 0;
                    refreshView(bean);
                } else {
                    UIUtils.toastMessage(e.getMessage());
                }
            }
        });
    }

    private void sendFinishMsg(FlashChatFinishModel bean) {

        StringBuilder stringBuilder = new StringBuilder();
        // flashChatType 1 adds a voice-call prefix and 0 adds a video-call prefix; any other value
        // sends the bare duration.
        if (flashChatModel.flashChatType == 1) {
            stringBuilder.append("语音通话时长 ");
        } else if (flashChatModel.flashChatType == 0) {
            stringBuilder.append("视频通话时长 ");
        }
        stringBuilder.append(bean.callTime);

        FinishRTC flashChatFinish = null;
        // The recipient is whichever phone is not the local alias. If the local alias equals
        // senderPhone, the message goes to talentPhone; otherwise it goes to senderPhone.
        if (TextUtils.equals(BaseConfig.getAlias(), flashChatModel.senderPhone)) {
            flashChatFinish = new FinishRTC(BaseConfig.getAlias(), flashChatModel.talentPhone, flashChatModel.flashChatType, flashChatModel.timestamp, stringBuilder.toString());
        } else {
            flashChatFinish = new FinishRTC(BaseConfig.getAlias(), flashChatModel.senderPhone, flashChatModel.flashChatType, flashChatModel.timestamp, stringBuilder.toString());
        }
        Message finishMsg = flashChatFinish.getMessage();
        // Only a zero result code is acted on, and then only by logging; a failed send produces no
        // user-visible effect.
        finishMsg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    Log.i("ysl", "挂断消息发送成功啦");
                }
            }
        });
        JMessageClient.sendMessage(finishMsg, true);
    }

    private void refreshView(FlashChatFinishModel model) {
        cvb.tvTime.setText(model.callTime);
        cvb.tvGift.setText(String.valueOf(model.rewardNumber));
    }

    private void callRequest() {
        // A new call of the same type is requested with the same peer userId; the server reply
        // feeds sendRequestMsg.
        FlashChatCMD.callRequest(flashChatModel.flashChatType, flashChatModel.userId, new BaseObserver<FlashChatCallRequestModel>() {
            @Override
            public void onNext2(FlashChatCallRequestModel bean) {
                sendRequestMsg(bean);
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    private void showReport() {
        BottomUserOperationDialog dialog = BottomUserOperationDialog.newInstance();
        dialog.setMtype("0", false);
        dialog.setUserId(flashChatModel.userId);
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Both extras are read from the new intent instead of activity.getIntent(), and then initView
     * and the summary request run again.
     */
    public void onNewIntent(Intent intent) {
        flashChatModel = intent.getParcelableExtra("flash_chat_model");
        sendFinish = intent.getBooleanExtra("flash_chat_send_finish", false);
        initView();
        flashChatCallInfo();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_close) {
            activity.finish();
        } else if (i == R.id.iv_more) {
            showReport();
        } else if (i == R.id.tv_continue) {
            callRequest();
        }
        // Click tracking is recorded for every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void sendRequestMsg(FlashChatCallRequestModel model) {
        if (model == null)
            return;
        // The request goes to the talent phone returned by the server, and the JSON payload
        // attached under the key msg carries the channel, the group ids and the caller's own
        // identity.
        RequestRTC requestRTC = new RequestRTC(BaseConfig.getAlias(), model.talentPhone, flashChatModel.flashChatType);
        Message msg = requestRTC.getMessage();
        JSONObject data = new JSONObject();
        // The message carries beUserToken for the callee, while jumpFlashChatPrepare keeps
        // userToken for the local side.
        data.put("token", model.beUserToken);
        data.put("channel", model.channelId);
        data.put("userId", BaseConfig.getUserId());
        data.put("type", flashChatModel.flashChatType);
        data.put("nickName", BaseConfig.getUserName());
        data.put("avatar", BaseConfig.getUserAvatar());
        data.put("groupId", model.newGroupId);
        data.put("oldGroupId", model.beforeTalentGroupId);
        data.put("senderPhone", BaseConfig.getAlias());
        data.put("talentPhone", model.talentPhone);
        requestRTC.setStringValue("msg", data.toString());
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Only a successful send closes this screen and opens the prepare screen; on
                // failure the user stays here with no feedback.
                if (i == 0) {
                    activity.finish();
                    // The request's own timestamp is passed on, so the new prepare model and the
                    // sent message share one timestamp.
                    jumpFlashChatPrepare(model, requestRTC.getTimestamp());
                }
            }
        });
        JMessageClient.sendMessage(msg, true);
    }

    private void jumpFlashChatPrepare(FlashChatCallRequestModel model, String timestamp) {
        // This local variable shadows the field, so this.flashChatModel is used to copy the
        // previous peer's details. type is fixed at 1, which makes
        // FlashChatPrepareActivityVM.cancelFlashChat ignore incoming cancel messages.
        FlashChatModel flashChatModel = new FlashChatModel();
        flashChatModel.nick = this.flashChatModel.nick;
        flashChatModel.avatar = this.flashChatModel.avatar;
        flashChatModel.type = 1;
        flashChatModel.flashChatType = this.flashChatModel.flashChatType;
        flashChatModel.userId = this.flashChatModel.userId;
        flashChatModel.channel = model.channelId;
        flashChatModel.timestamp = timestamp;
        flashChatModel.token = model.userToken;
        flashChatModel.senderPhone = BaseConfig.getAlias();
        flashChatModel.talentPhone = model.talentPhone;
        flashChatModel.groupId = model.newGroupId;
        flashChatModel.oldGroupId = model.beforeUserGroupId;
        Navigation.startFlashChatPrepare(flashChatModel);
    }
}
