/*
 * Backs one course or article row in a list. The constructor formats the cover, title, price,
 * learner count, time and teacher nick. The type passed in both selects the row layout and decides
 * what a click does. Type 1 opens course details straight away. Other types stop for guests;
 * otherwise they ask the server whether the content is still available and open it only when the
 * returned state is 0.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.emotion.ClassStatusModel;
import cn.welbenix.mapgo.model.emotion.EmotionClassModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class EmotionClassListVM extends ListVM {

    private EmotionClassModel model;

    public final ObservableField<String> classCoverField = new ObservableField<>();
    public final ObservableField<String> classTitleField = new ObservableField<>();

    public final ObservableField<String> classStrCountField = new ObservableField<>();
    public final ObservableField<String> classLearnedField = new ObservableField<>();
    public final ObservableField<String> classTimeField = new ObservableField<>();

    public final ObservableBoolean isShowLearn = new ObservableBoolean(true);

    public final ObservableField<String> teacherNick = new ObservableField<>();

    private int type;
    /**
     * Referrer user id forwarded to the details page; it is 0 unless setRefUserId is called before
     * the click.
     */
    private long refUserId;

    @Override
    public int getViewType() {
        // The same type that drives clickItem also serves as the adapter view type.
        return type;
    }

    public EmotionClassListVM(EmotionClassModel model, int type){
        this.model = model;
        this.type = type;
        initData();
    }

    private void initData(){
        classCoverField.set(model.getPicUrl());
        classTitleField.set(model.getTitle());
        // Differing bounds show a range, so 99 and 199 give "¥ 99～199"; equal bounds show a single
        // price.
        if(model.getFloorPrice() != model.getTopPrice()){
            String p = "¥ " + model.getFloorPrice() + "～" + model.getTopPrice();
            classStrCountField.set(p);
        }else{
            String p = "¥ " + model.getFloorPrice();
            classStrCountField.set(p);
        }
        classLearnedField.set(model.getBuyNumber() + "人已学");
        classTimeField.set(model.getTime());
        teacherNick.set(model.getNick());
    }

    public long getRefUserId() {
        return refUserId;
    }

    public void setRefUserId(long refUserId) {
        this.refUserId = refUserId;
    }

    public void clickItem(){
        // Type 1 rows skip the guest and availability checks and open by course id with the 我的课程
        // source.
        if(type == 1){
            Navigation.startEmotionDetails(model.getCourseId(),refUserId,false,"0","我的课程");
        }else if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        } else {
            checkStatus(type);
        }
    }

    private void checkStatus(int type){
//     type     1是课程 2是文章
        JSONObject jsonObject = new JSONObject();
        // Type 0 sends the class id with request type 1, and type 2 sends the article id with
        // request type 2; other types add nothing to the body.
        if(type == 0){
            jsonObject.put("openClassId", model.getId());
            jsonObject.put("type", 1);
        }else if(type == 2){
            jsonObject.put("openClassId", model.getRealStuffId());
            jsonObject.put("type", 2);
        }
        HttpClient.getApi(EmotionApi.class)
                .getClassLiveStatus(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassStatusModel>() {
                    @Override
                    public void onNext2(@NonNull ClassStatusModel classStatusModel) {
                        // Any state other than 0 is reported as missing content instead of
                        // navigating.
                        if(classStatusModel.getState() == 0){
                            if(type == 0){
                                Navigation.startEmotionDetails(model.getId(),refUserId,false,"0","课程列表");
                            }else if(type == 2){
                                Navigation.startEmotionArticles(model.getRealStuffId());
                            }
                        }else{
                            ToastUtils.showShort("内容不存在");
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

}
