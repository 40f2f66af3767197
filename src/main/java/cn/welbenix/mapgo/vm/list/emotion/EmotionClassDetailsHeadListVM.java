/*
 * Turns one course-detail model into bindable header fields (cover, title, teacher, learner count,
 * chosen course type, hint and two visibility flags) in the constructor, then handles two clicks.
 * Choosing a course type opens a dialog over the host activity, and the pick is written back into
 * courseField and classTypeField and forwarded to the activity. Contacting the teacher fetches the
 * teacher's profile and opens a chat with it. Both clicks use the activity, so setActivity must be
 * called before either one runs.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.emotion.CourseModel;
import cn.welbenix.mapgo.model.emotion.EmotionClassDetailsModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.view.activity.emotion.EmotionClassDetailsActivity;
import cn.welbenix.mapgo.widgets.dialog.EmotionClassDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代码描述：课程详情，课程标题、老师信息、课程方案
 */

public class EmotionClassDetailsHeadListVM extends ListVM{

    /**
     * Source of every field set in initData; the click handlers also read it again for the teacher
     * id, nick and title.
     */
    private EmotionClassDetailsModel model;
    private EmotionClassDetailsActivity activity;

    public final ObservableField<String> picField = new ObservableField<>();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> hostAvatarField = new ObservableField<>();
    public final ObservableField<String> hostNickField = new ObservableField<>();
    public final ObservableField<String> hasLearnField = new ObservableField<>();
    public final ObservableField<String> classTypeField = new ObservableField<>();

    /**
     * Course type currently chosen in the dialog; null until the first pick, and handed back to
     * the dialog as its preselected item.
     */
    public final ObservableField<CourseModel> courseField = new ObservableField<>();
    /**
     * Course types offered by the dialog, taken from the model once; a null or empty list makes
     * clickCourseDialog do nothing.
     */
    private List<CourseModel> listOfCourse;

    public final ObservableBoolean isShow = new ObservableBoolean(false);
    public final ObservableField<String> hintField = new ObservableField<>();
    public final ObservableBoolean isShowChatField = new ObservableBoolean(false);

    @Override
    public int getViewType() {
        return 0;
    }

    public EmotionClassDetailsHeadListVM(EmotionClassDetailsModel model){
        this.model = model;
        initData();
    }

    private void initData(){
        picField.set(model.getPicUrl());
        titleField.set(model.getTitle());
        hostAvatarField.set(model.getTeacher().getAvatar());
        hostNickField.set(model.getTeacher().getNick());
        hasLearnField.set(model.getBuyNumber() + "人已学");
        // Stays empty until a type is chosen in the dialog.
        classTypeField.set("");
        listOfCourse=model.getCourseTypes();

        hintField.set(model.getHint());
        isShow.set(model.getTeacher().getUserType()==8);
        // The chat entry is hidden when the teacher is the logged-in user.
        isShowChatField.set(model.getTeacher().getUserId() != BaseConfig.getUserId());
    }

    /**
     * Must be set before clickCourseDialog or clickMes, because the dialog is shown through this
     * activity's fragment manager, the profile request is bound to its lifecycle, and the chosen
     * type is forwarded to it.
     */
    public void setActivity(EmotionClassDetailsActivity activity){
        this.activity = activity;
    }

    public void clickCourseDialog(){
        // With no types to choose from, no dialog opens and no analytics event is sent.
        if(listOfCourse == null || listOfCourse.size() == 0){
            return;
        }
        // The course's own teacher gets a toast instead of the purchase dialog.
        if (BaseConfig.getUserId() == model.getTeacherId()) {
            ToastUtils.showShort("当前情况无法完成此操作");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("teacherName", model.getTeacher().getNick());
            jsonObject.put("teacherID", model.getTeacher().getUserId() + "");
            jsonObject.put("courseName", model.getTitle());
            SensorsDataUtils.track("clickPurchase",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Inside this callback and the item listener below, model is the chosen CourseModel and
        // shadows the detail model field.
        EmotionClassDialog dialog = EmotionClassDialog.newInstance(new ReplyCommand<>(new Consumer<CourseModel>() {
            @Override
            public void accept(@NonNull CourseModel model) throws Exception {
                if(model != null){
                    classTypeField.set(model.getTypeName());
                }
            }
        }));
        dialog.setListOfCourse(listOfCourse);
        // Passing the current choice lets the dialog preselect it when it is reopened.
        dialog.setChooseModel(courseField.get());
        dialog.setUserTeacher(BaseConfig.getUserId() == model.getTeacherId());
        dialog.show(activity.getSupportFragmentManager(),"emotionclass");
        // A pick updates the stored choice, then the displayed type name, then the activity's
        // class parameters.
        dialog.setOnItemChooseListener(new EmotionClassDialog.onItemChooseListener() {
            @Override
            public void onItemChoose(CourseModel model) {
                courseField.set(model);
                classTypeField.set(model.getTypeName());
                activity.setClassParame(model);
            }
        });
    }

    //私聊老师
    public void clickMes(){
        // The request is asynchronous, so the clickConsult event below is tracked before the
        // teacher's profile arrives and whether or not the lookup succeeds.
        shareClass(model.getTeacherId() + "");

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("teacherName", model.getTeacher().getNick());
            jsonObject.put("teacherID", model.getTeacher().getUserId() + "");
            jsonObject.put("courseName", model.getTitle());
            jsonObject.put("source", "详情页中部");
            SensorsDataUtils.track("clickConsult",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void shareClass(String beUserId){

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("beUserId", beUserId);

        // The lookup runs on the io scheduler and delivers on the main thread for navigation and
        // toasts, and the subscription is tied to the activity lifecycle.
        HttpClient.getApi(MineApi.class)
                .queryOtherPersonData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<MineDataModel>(activity) {
                    @Override
                    public void onNext2(@NonNull MineDataModel mineDataModel) {
                        // The chat is opened with the returned nick as the first argument and the
                        // phone as the second.
                        String uuid = mineDataModel.getNick();
                        String uname = mineDataModel.getPhone();
                        Navigation.startJChat(uuid,uname);
                    }

                    // A failed lookup does not open the chat; the user is told with a toast.
                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

}
