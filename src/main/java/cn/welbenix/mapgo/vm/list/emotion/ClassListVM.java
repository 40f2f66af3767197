/*
 * Row view model for one class. The constructor copies the class's picture, title, teacher, online
 * count and room id from a ClassModel into bindable fields. A tap asks the server for the class's
 * live status and opens the class room only when the reply is LIVE, choosing the role by whether
 * the signed-in user is the class's teacher. Any other reply or an error shows a toast. The row
 * reports view type 1.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableField;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.emotion.ClassModel;
import cn.welbenix.mapgo.model.emotion.ClassStatusModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassListVM extends ListVM {

    public final ObservableField<String> imgField = new ObservableField<>();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> teacherField = new ObservableField<>();
    public final ObservableField<String> watchNumField = new ObservableField<>();
    public final ObservableField<Long> roomIdField = new ObservableField<>();

    /**
     * Kept so the click path can still read the teacher id, room id and class id after
     * construction.
     */
    private ClassModel model;

    public ClassListVM(ClassModel model) {
        this.model = model;
        imgField.set(model.getPicUrl());
        titleField.set(model.getTitle());
        teacherField.set(model.getTeacherName());
        // The online count is joined with a suffix, so 12 becomes "12人在线".
        watchNumField.set(model.getOnlineUsers() + "人在线");
        roomIdField.set(model.getRoomId());
    }

    /**
     * 进入房间
     */
    public void clickToRoom() {
        // The teacher id is compared with the current user id; the result only changes the role
        // passed on entry, not whether the status check runs.
        if (model.getTeacherId() == BaseConfig.getUserId()) {
            checkStatus(true);
        } else {
            checkStatus(false);
        }
    }

    /**
     * 进入房间前 判断状态 是否在直播 ？
     */
    private void checkStatus(final boolean isTeacher) {
        JSONObject object = new JSONObject();
        // The request body carries the class id and a fixed type of 0.
        object.put("openClassId", model.getOpenClassId());
        object.put("type", 0);
        // The request runs on the IO scheduler and its result is handled on the Android main
        // thread, where the toasts and navigation below run.
        HttpClient.getApi(EmotionApi.class)
                .getClassLiveStatus(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassStatusModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull ClassStatusModel model) {
                        // Here "model" is the status reply and shadows the field, so the class
                        // itself is reached through ClassListVM.this.model. LIVE enters the room
                        // with role 0 for the teacher and 1 for others, and the last argument is
                        // always 1. WAIT shows the not-started toast, and every other state shows
                        // the ended toast.
                        if (model.getLiveState().equals("LIVE")) {
                            if (isTeacher) {
                                Navigation.enterClassRoom(ClassListVM.this.model.getRoomId(), 0, ClassListVM.this.model.getOpenClassId(), 1);
                            } else {
                                Navigation.enterClassRoom(ClassListVM.this.model.getRoomId(), 1, ClassListVM.this.model.getOpenClassId(), 1);
                            }
                        } else {
                            ToastUtils.showShort(model.getLiveState().equals("WAIT") ? "该课程当前未开播" : "该课程已结束");
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // On any request failure, the exception's message is shown as is.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
