/*
 * Turns one interaction-message model into the bindable state of a single list row, and handles
 * that row's taps. The constructor copies the model into observable fields once. It also decides
 * how the content is styled and whether the follow button and picture show, both by message type.
 * Later taps read those fields, and the model kept in interactionMesModel, to choose a screen to
 * open. focusUser first records an analytics event, then calls the follow API only while
 * stateBooleanField is false, and sets it true on success so the button updates and later taps
 * skip the request.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.helper.map.MapBusinessSkipGetIntent;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.message.InteractionMesModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.widgets.facelib.util.FaceConversionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionMessageListVM extends ListVM {
    public ObservableField<String> messageTitleField = new ObservableField<>();//消息标题
    public ObservableField<SpannableString> messageContentField = new ObservableField<>();//消息内容
    public ObservableField<String> messageUrlField = new ObservableField<>();//消息图片链接 如果有的话
    public ObservableField<String> messageIdField = new ObservableField<>();//消息id
    public ObservableField<Long> userIdField = new ObservableField<>();//用户id
    public ObservableField<String> messageNoticeTimeField = new ObservableField<>();//消息通知时间
    public ObservableField<Integer> messageTypeField = new ObservableField<>();//消息类型
    public ObservableField<Boolean> isShowConcernField = new ObservableField<>(false);//关注按钮的显示与隐藏
    public ObservableField<String> nickField = new ObservableField<>();//昵称
    public ObservableField<String> avatarField = new ObservableField<>();//头像
    public ObservableField<Boolean> stateBooleanField = new ObservableField<>(false);//关注状态
    public ObservableField<Long> commonIdField = new ObservableField<>();//评论或动态id
    public ObservableField<Long> targetIdField = new ObservableField<>();//目标id
    public ObservableField<String> dynamicContentField = new ObservableField<>();//动态没有图片时候，显示的内容
    public ObservableField<String> locationField = new ObservableField<>();//位置
    public ObservableField<String> keyWordField = new ObservableField<>();//关键字
    public ObservableField<Boolean> isShowPicField = new ObservableField<>();
    /**
     * Kept after construction because focusUser reads analytics values from it and the click
     * handlers read its hide state; the constructor always assigns it from its parameter.
     */
    private InteractionMesModel interactionMesModel;

    public InteractionMessageListVM(InteractionMesModel messageModel) {
        interactionMesModel = messageModel;
        keyWordField.set(messageModel.getKeyWord());
        messageTitleField.set(messageModel.getMessageTitle());
        // For type 5 the keyword is coloured instead of running the text through face conversion.
        // If the keyword is missing or absent from the content, no colour is applied. Example:
        // content "abcKEY", keyword "KEY" gives start 3 and end 6.
        if (messageModel.getMessageType() == 5) {//高亮显示关键字
            String keyWord = messageModel.getKeyWord();
            // indexOf finds only the first occurrence, so a keyword that appears twice is coloured
            // once. A null keyword gives -1 here, which skips the span below.
            int startPosition = keyWord == null ? -1 : messageModel.getMessageContent().indexOf(keyWord);
            SpannableString info = new SpannableString(messageModel.getMessageContent());
            if (startPosition >= 0) {
                // The end offset is the start plus the keyword length.
                int endPosition = startPosition + keyWord.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4C91E3"));
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the keyword from
                // taking on the colour.
                info.setSpan(colorSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);           //字体颜色,起始位置,结束位置,类型
            }
            messageContentField.set(info);
        } else {
            // Types other than 5 pass their content through getExpressionString with the
            // application context, so no view or activity context is needed.
            messageContentField.set(FaceConversionUtil.getInstace()
                    .getExpressionString(MainApp.getInstance().getApplicationContext(), messageModel.getMessageContent()));
        }

        messageUrlField.set(messageModel.getMessageUrl());
        messageIdField.set(messageModel.getMessageId());
        userIdField.set(messageModel.getUserId());
        messageNoticeTimeField.set(messageModel.getMessageNoticeTime());
        messageTypeField.set(messageModel.getMessageType());
        nickField.set(messageModel.getNick());
        avatarField.set(messageModel.getAvatar());
        targetIdField.set(messageModel.getTargetId());
        dynamicContentField.set(messageModel.getDynamicContent());
        locationField.set(messageModel.getLocation());
        commonIdField.set(messageModel.getCommonId());
        // Only an isFocus of exactly 0 means not followed; any other value, such as 1 or 2, counts
        // as followed.
        if (messageModel.getIsFocus() == 0) {//未关注
            stateBooleanField.set(false);
        } else {
            stateBooleanField.set(true);//已关注
        }
        // Types 5 and 6 show the follow button unless the message's user is the logged-in user,
        // and they never show the picture. For example, type 6 from user 42 seen by user 7 shows
        // the button and no picture. All other types always hide the button.
        if (messageModel.getMessageType() == 5 || messageModel.getMessageType() == 6) {
            if (userIdField.get() == BaseConfig.getUserId()) {
                isShowConcernField.set(false);//隐藏关注按钮
            } else {
                isShowConcernField.set(true);//显示关注按钮
            }
            isShowPicField.set(false);//隐藏图片

        } else {//其它消息隐藏关注按钮
            isShowConcernField.set(false);
            isShowPicField.set(true);//显示图片
            // A picture shows only when the URL is non-null and non-empty; this undoes the true
            // set just above.
            if (messageModel.getMessageUrl() == null || messageModel.getMessageUrl().length() == 0) {
                isShowPicField.set(false);//隐藏图片
            }
        }
    }

    /**
     * 关注用户
     */
    public void focusUser() {
        // The analytics event is sent before the followed check, so tapping an already-followed
        // user still records it. A JSONException only skips the event, not the follow.
        try {
            JSONObject params = new JSONObject();
            params.put("anchorID", interactionMesModel.getUserId());
            params.put("anchorNickname", interactionMesModel.getNick());
            params.put("anchorLevel", interactionMesModel.getAnchorLv());
            params.put("attentionEntrance", "互动消息");
            params.put("anchorType", interactionMesModel.getAnchorTitle());
            params.put("talentNickname", interactionMesModel.getNick());
            SensorsDataUtils.track("attention", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (stateBooleanField.get()) {//已关注，不请求关注接口
            return;
        }
        //构造请求RequestBody
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("userId", BaseConfig.getUserId());
        obj.put("refUserId", userIdField.get());
        HttpClient.getApi(MessageApi.class).addFocus(obj)
                .subscribeOn(Schedulers.io())//请求在io线程执行
                .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                .subscribe(new BaseObserver<CommonModel>() {
                    @Override
                    public void onNext2(@NonNull CommonModel commonModel) {
                        UIUtils.toastMessage("关注成功");
                        // Setting the flag updates the bound button and makes any later call
                        // return early before sending another request.
                        stateBooleanField.set(true);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure the throwable's own message is shown, and the followed flag
                        // stays false so the user can retry.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 点击跳转到评论/动态界面
     */
    public void itemClick(View view) {
        // Types 1 and 3 open the moment comment screen, while 2 and 4 open the skill comment
        // screen; both build the same comment model with head type 0. Type 7, and any type not
        // listed, does nothing.
        switch (messageTypeField.get()) {
            case 1://评论的评论
            case 3://点赞评论
                CommonCommentModel commonCommentModel = new CommonCommentModel();
                commonCommentModel.setImageUrl(messageUrlField.get());
                // String.valueOf on a Long object gives the text "null" when the field holds no
                // id.
                commonCommentModel.setId(String.valueOf(commonIdField.get()));
                commonCommentModel.setLocation(locationField.get());
                commonCommentModel.setCommentHeadType(0);
                commonCommentModel.setContent(dynamicContentField.get());
                Navigation.startMomentComment(commonCommentModel);
                break;
            case 2://动态评论
            case 4://点赞动态
                CommonCommentModel commonCommentModelActivity = new CommonCommentModel();
                commonCommentModelActivity.setImageUrl(messageUrlField.get());
                commonCommentModelActivity.setId(String.valueOf(commonIdField.get()));
                commonCommentModelActivity.setLocation(locationField.get());
                commonCommentModelActivity.setCommentHeadType(0);
                commonCommentModelActivity.setContent(dynamicContentField.get());
                Navigation.startSkillComment(commonCommentModelActivity);
                break;
            case 5://系统消息
            case 6://关注消息
                // Opens the sender's profile with an empty nickname, 0, and a source label.
                Navigation.startOthersInfo(userIdField.get(), "", 0, "其它");
                break;
            case 7:
                break;
            case 24://抢车位
                clickGame();
                break;
            case 32://首页个人点赞动态
            case 33://首页个人收藏动态
            case 34://首页个人评论动态

                // Types 32 to 34 put the target id, as a string, and show type 1 into an Intent
                // for the home-page dynamic details screen.
                if (interactionMesModel != null) {//跳转到首页动态详情界面
                    Intent intent = new Intent();
                    intent.putExtra("dynamic_id", String.valueOf(targetIdField.get()));
                    intent.putExtra("dynamic_details_show_type", 1);
                    com.example.social.app.Navigation.startHomePageDynamicDetails(intent);
                }
                break;
            case 35://首页话题
            case 36:
                // Topic types open topic details from the target id, with 5 as the second
                // parameter.
                Navigation.startTopicDetails(MapBusinessSkipGetIntent.getMapBusinessDetailsTwoParameterIntent(String.valueOf(targetIdField.get()), 5));
                break;
            case 37://地图动态
            case 38:
                if (interactionMesModel != null) {
                    // Map dynamic types pass both the target id and the comment or dynamic id,
                    // plus a new empty DiscoverSensorsModel.
                    Navigation.startTopicCardDetails(String.valueOf(targetIdField.get()), String.valueOf(commonIdField.get()), new DiscoverSensorsModel());
                }
                break;
            case 39:
                // Type 39 opens the map profile of commonIdField, not userIdField, with code 6; a
                // hide state of 2 blocks it.
                if (interactionMesModel != null && interactionMesModel.getHideState() != 2) {
                    Navigation.startMapOtherInfo(String.valueOf(commonIdField.get()), 6);
                }
                break;

        }
    }

    /**
     * Returns the same spannable that the constructor built, so type 5 rows keep their coloured
     * keyword.
     */
    public SpannableString getText() {
        return messageContentField.get();
    }

    public void lookOtherInfo(View view) {//个人资料界面
        // Types 32 to 39 open the map profile of the row's user with code 6, unless the hide state
        // is 2. Every other type opens the regular profile screen, which is also what itemClick
        // does for types 5 and 6.
        if (messageTypeField.get() == 32 || messageTypeField.get() == 33 || messageTypeField.get() == 34 || messageTypeField.get() == 35 ||
                messageTypeField.get() == 36 || messageTypeField.get() == 37 || messageTypeField.get() == 38 || messageTypeField.get() == 39) {//首页点赞收藏评论个人动态，地图个人
            if (interactionMesModel == null || interactionMesModel.getHideState() == 2) {
                return;
            }
            Navigation.startMapOtherInfo(String.valueOf(userIdField.get()), 6);
        } else {
            Navigation.startOthersInfo(userIdField.get(), "", 0, "其它");
        }
    }

    /**
     * 点击抢车位
     */
    private void clickGame() {
        // The screen size in pixels comes from the default display and is added to the web page
        // query with the user id. For example, a 1080×1920 screen adds width=1080 and height=1920.
        WindowManager windowManager = (WindowManager) MainApp.getInstance().context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        String url = "https://parking.example/uid=" + BaseConfig.getUserId() + "&width=" + width + "&height=" + height;
        Navigation.startWebView(url, "抢车位", "1");
    }


}
