/*
 * Builds the view model for one system-message row. The constructor copies a SystemMesModel into
 * observable fields, colours parts of the content for message types 10 and 24, and derives flags
 * for whether content exists, whether the request is agreed, and whether the group-approval
 * controls show. The row's actions then read those fields. otherInfo opens the sender's profile,
 * and agreeJoinGroup sends an approval to the server and sets isAgreeField when it succeeds.
 * viewAnInstance opens a web page chosen by message type, and it is the only reader of the stored
 * model.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.message.SystemMesModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SystemMessageListVM extends ListVM {

    public ObservableField<String> avatarField = new ObservableField<>();
    public ObservableField<String> messageTitleField = new ObservableField<>();
    public ObservableField<SpannableString> messageContentField = new ObservableField<>();
    public ObservableField<String> messageUrlField = new ObservableField<>();
    public ObservableField<String> messageIdField = new ObservableField<>();
    public ObservableField<Long> userIdField = new ObservableField<>();
    public ObservableField<String> messageNoticeTimeField = new ObservableField<>();
    //1 邀请你加入群
    public ObservableField<Integer> messageTypeField = new ObservableField<>();
    public ObservableField<Boolean> isHaveContentField = new ObservableField<>();
    public ObservableField<String> nickField = new ObservableField<>();
    public ObservableField<String> pushTimeField = new ObservableField<>();
    public ObservableField<String> keywordUrlField = new ObservableField<>();
    /**
     * Starts true, but the constructor always overwrites it from getIsAgree, so the initial value
     * only matters before construction finishes.
     */
    public ObservableField<Boolean> isAgreeField = new ObservableField<>(true);
    /**
     * Set to true only for message type 1 and false for every other type.
     */
    public ObservableField<Boolean> isShowGroupAgreeField = new ObservableField<>(false);
    public ObservableField<Long> groupIdField = new ObservableField<>();
    public ObservableField<String> groupNameField = new ObservableField<>();
    private SystemMesModel systemMesModel;

    public SystemMessageListVM(SystemMesModel systemMesModel) {
        this.systemMesModel = systemMesModel;
        keywordUrlField.set(systemMesModel.getKeywordUrl());
        avatarField.set(systemMesModel.getAvatar());
        messageTitleField.set(systemMesModel.getMessageTitle());
        // A null content becomes an empty string so that length and spans work, while
        // isHaveContentField below still records that there was no content.
        SpannableString spannableString = new SpannableString(systemMesModel.getMessageContent() == null ? "" : systemMesModel.getMessageContent());
        int endIndex = spannableString.length();
        // The length check of more than four keeps endIndex - 4 at 1 or above. For a 20-character
        // content, substring(16, 20) takes the last four characters.
        if(systemMesModel.getMessageType() == 10 && systemMesModel.getMessageContent() != null && systemMesModel.getMessageContent().length() > 4){
            String string = systemMesModel.getMessageContent();
            String beginnningk = string.substring(endIndex - 4, endIndex);
            if(beginnningk.equals("发单流程")){
                // Colours exactly those last four characters blue, and only when they match the
                // keyword.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#007AFF")), endIndex - 4, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        //未通过审核申述
        if(systemMesModel.getMessageType() == 24 && systemMesModel.getMessageContent() != null && systemMesModel.getMessageContent().contains("未通过审核")){
            // The span covers the last five characters of the whole content, counted from
            // endIndex, whenever the content contains the phrase anywhere.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#eb3255")), endIndex - 5, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        messageContentField.set(spannableString);
        // True only when the content is non-null and has at least one character.
        if(systemMesModel.getMessageContent()==null){
            isHaveContentField.set(false);
        }else{
            if(systemMesModel.getMessageContent().length()==0){
                isHaveContentField.set(false);
            }else {
                isHaveContentField.set(true);
            }
        }
        messageUrlField.set(systemMesModel.getMessageUrl());
        messageIdField.set(systemMesModel.getMessageId());
        userIdField.set(systemMesModel.getUserId());
        messageNoticeTimeField.set(systemMesModel.getMessageNoticeTime());
        messageTypeField.set(systemMesModel.getMessageType());
        nickField.set(systemMesModel.getNick());
        groupIdField.set(systemMesModel.getCommonId());
        groupNameField.set(systemMesModel.getCommonName());
        // Any value other than 0 counts as agreed.
        if(systemMesModel.getIsAgree() == 0){
            isAgreeField.set(false);
        }else{
            isAgreeField.set(true);
        }
        if(systemMesModel.getMessageType()==1){
            isShowGroupAgreeField.set(true);
        }else{
            isShowGroupAgreeField.set(false);
        }
    }

    public void otherInfo(){
        // Passes only the sender id taken from the model, with fixed values for the other
        // arguments.
        Navigation.startOthersInfo(userIdField.get(),"",0,"其它");
    }


    /**
     * 群主同意加入群聊
     */
    public void agreeJoinGroup(){
        // Nothing is sent when the group id is 0 or the request is already agreed, so repeated
        // taps after success do nothing.
        if(groupIdField.get() == 0 ||isAgreeField.get()){

        }else{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupId",groupIdField.get());
            jsonObject.put("beUserId",userIdField.get());
            // joinState is always sent as 0 from this screen.
            jsonObject.put("joinState",0);
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so the callbacks can show toasts and update bound fields directly.
            HttpClient.getApi(MessageApi.class)
                    .masterCheckUserJoinGroup(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonModel>() {
                        @Override
                        public void onNext2(@NonNull CommonModel commonModel) {
                            UIUtils.toastMessage("此群同意");
                            // Setting this flag makes any later agreeJoinGroup call return without
                            // a request.
                            isAgreeField.set(true);
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            // On failure isAgreeField stays false, so the user can tap again to
                            // retry.
                            UIUtils.toastMessage(e.getMessage());
                        }

                    });
        }
    }
    /**
     * 查看真相
     */
    public void viewAnInstance() {
        // Type 10 opens keywordUrl, and type 27 opens the model's jump URL with a title. Any other
        // type does nothing.
        if (messageTypeField.get() == 10) {
            Navigation.startWebView(keywordUrlField.get(),"","0");
        }else if(messageTypeField.get() == 27){
            Navigation.startWebView(systemMesModel.getJumpURL(),"填写信息","0");
        }
    }
}
