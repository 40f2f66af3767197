/*
 * Edits the price of a course offered to another user, then notifies that user over JMessage chat.
 * The constructor reads the other user's id, the course id, a CourseModel, an image path and a
 * title from the launching intent, then loads that user's profile into the header view model.
 * clickChange posts the edited time, note and price. Only after that request succeeds does
 * getPersonalInfo fetch the user's phone and nickname, send a custom price-change message to the
 * conversation keyed by that phone, and open the chat screen. The values read in the constructor
 * are used by both later steps.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.databinding.ObservableField;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityEmotionChangepageBinding;
import cn.welbenix.mapgo.model.PersonInfoModel;
import cn.welbenix.mapgo.model.emotion.CourseModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.view.activity.emotion.EmotionChangePageActivity;
import cn.welbenix.mapgo.vm.include.IncludeEmotionSaleTopVM;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.Conversation;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EmotionChangePageActivityVM extends BaseVM {
    private ActivityEmotionChangepageBinding binding;
    private EmotionChangePageActivity activity;
    public IncludeEmotionSaleTopVM topVm;

    public final ObservableField<IncludeEmotionSaleTopVM> topVMField = new ObservableField<>();
    public final ObservableField<String> textContentField = new ObservableField<>();
    public final ObservableField<String> textNumField = new ObservableField<>();
    /**
     * Id of the user whose course is edited. It stays 0 when the intent has no
     * "extra_other_userid" extra, and every request here sends it as beUserId.
     */
    private long refUserId = 0;
    private long courseId;
    private int time = 1;
    /**
     * Taken from the "demol" extra. Its id and type price go into the change request as
     * courseTypeId and primeCost, and into the chat message as typesId and oldPrice.
     */
    private CourseModel courseModel;
    private String remark = "";
    private double afterPrice = 1000;
    private String icon;
    private String title;
    private String classIcon;
    public EmotionChangePageActivityVM(ActivityEmotionChangepageBinding binding, EmotionChangePageActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // The extras are read before getUserInfo runs, because that request sends refUserId.
        refUserId = activity.getIntent().getLongExtra("extra_other_userid", 0);
        courseId = activity.getIntent().getLongExtra("courseId", 0);
        courseModel = (CourseModel)activity.getIntent().getSerializableExtra("demol");
        icon = activity.getIntent().getStringExtra("extra_image_path");
        title = activity.getIntent().getStringExtra("title");
        getUserInfo();
    }
    public void clickBack(){
        activity.onBackPressed();
    }
    /**
     * Sends the time, note and price exactly as typed in their fields, next to the course's
     * original type price.
     */
    public void clickChange(){
        //信息修改
        JSONObject object = new JSONObject();
        object.put("beUserId", refUserId);
        object.put("courseId", courseId);
        object.put("courseTypeId", courseModel.getId());
        object.put("time", binding.etTime.getText().toString());
        object.put("remark", binding.etNote.getText().toString());
        final String submittedPrice = binding.etPrice.getText().toString();
        object.put("modifyPrice", submittedPrice);
        object.put("primeCost", courseModel.getTypePrice());

        HttpClient.getApi(EmotionApi.class)
                .setModifyPrice(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext2(@NonNull String responseModel) {
                        ToastUtils.showShort("修改成功");
                        // The chat notification starts only from this success path, so a failed
                        // change sends no message.
                        getPersonalInfo(submittedPrice);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }
    /**
     * Looks up the other user's data to get the phone number and nickname that identify them in
     * JMessage. The message itself is built from fields set in the constructor and from the price
     * passed in.
     */
    private void getPersonalInfo(String submittedPrice) {
        JSONObject object = new JSONObject();
        object.put("beUserId", refUserId);
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonData(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<MineDataModel>(activity) {
                    @Override
                    public void onNext2(@NonNull MineDataModel mineDataModel) {
                        CustomContent customContent = new CustomContent();
                        // customMsgType is stored as a number and every other field as a string,
                        // so ids and prices are converted with String.valueOf first.
                        customContent.setNumberValue("customMsgType", 1);
                        customContent.setStringValue("courseId", String.valueOf(courseId));
                        customContent.setStringValue("typesId", String.valueOf(courseModel.getId()));
                        customContent.setStringValue("userId", String.valueOf(refUserId));
                        customContent.setStringValue("content", title);
                        customContent.setStringValue("icon", icon);
                        customContent.setStringValue("oldPrice", String.valueOf(courseModel.getTypePrice()));
                        // nowPrice is the price submitted with the change request, so an edit made
                        // while the requests were in flight is not what gets sent.
                        customContent.setStringValue("nowPrice", submittedPrice);
                        customContent.setStringValue("isPriceChange", "1");
                        // Conversations are keyed by the phone number. When none exists yet, one
                        // is created, so the first message to this user can still be sent.
                        Conversation conversation = JMessageClient.getSingleConversation(mineDataModel.getPhone());
                        if (conversation == null){
                            conversation = Conversation.createSingleConversation(mineDataModel.getPhone());
                        }
                        JMessageClient.sendMessage(conversation.createSendMessage(customContent),true);
                        // The message is handed to JMessageClient before the chat screen opens for
                        // the same nickname and phone.
                        Navigation.startJChat(mineDataModel.getNick(), mineDataModel.getPhone());

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });

    }
    /**
     * Counts characters from textContentField rather than from the argument s, then formats that
     * count into the f_text_num_140 string. For example, 12 typed characters pass 12 as the format
     * argument.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<String>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            int count = textContentField.get().length();
            textNumField.set(activity.getString(R.string.f_text_num_140, count));
        }
    });
    private void getUserInfo(){
        JSONObject object = new JSONObject();
        object.put("beUserId", refUserId);
        HttpClient.getApi(EmotionApi.class)
                .getUserInfoForEmotion(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<PersonInfoModel>() {
                    @Override
                    public void onNext2(@NonNull PersonInfoModel responseModel) {
                        // A null body leaves topVMField as it was, so the header keeps its earlier
                        // content.
                        if (responseModel == null)return;
                        // The public topVm field and topVMField get the same instance; setting
                        // topVMField is what notifies bound views of the new header.
                        topVm = new IncludeEmotionSaleTopVM(responseModel);
                        topVMField.set(topVm);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

}
