/*
 * Row view model for one class in today's schedule. The constructor maps the numeric live state to
 * a status label and two flags: 0 is not started, 1 is live, and any other value is ended. It also
 * maps the appointment flag to a booked or unbooked label. A tap from a signed-in user checks the
 * live status and enters the room when it is LIVE. The booking button sends an appointment request
 * and, on success, flips the booked flag and label in place. The row reports view type 1.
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
import cn.welbenix.mapgo.model.emotion.ClassModel;
import cn.welbenix.mapgo.model.emotion.ClassStatusModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassTodayContentListVM extends ListVM {

    public final ObservableBoolean isClassClosed = new ObservableBoolean();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> teacherField = new ObservableField<>();
    public final ObservableField<String> statuField = new ObservableField<>();
    public final ObservableField<String> coverField = new ObservableField<>();
    /**
     * The defaults here are always overwritten by the constructor from the model; later changes
     * come only from a successful booking.
     */
    public final ObservableBoolean isHasOrder = new ObservableBoolean(false);
    /**
     * isToLive is true only when the live state is 0.
     */
    public final ObservableBoolean isToLive = new ObservableBoolean(false);
    public final ObservableField<String> orderStrField = new ObservableField<>("预约");


    private ClassModel model;

    public ClassTodayContentListVM(ClassModel model) {
        this.model = model;
        titleField.set(model.getTitle());
        teacherField.set(model.getTeacherName());
        coverField.set(model.getPicUrl());
        // The state decides all three fields together; for example, state 2, a negative value or
        // any unknown code falls into the last branch and shows ended.
        if (model.getLiveState() == 0) {
            isClassClosed.set(false);
            statuField.set("未开播");
            isToLive.set(true);
        } else if (model.getLiveState() == 1) {
            isClassClosed.set(false);
            statuField.set("直播中");
            isToLive.set(false);
        } else {
            isClassClosed.set(true);
            statuField.set("已结束");
            isToLive.set(false);
        }

        // Every nonzero appointment value, not just 1, counts as booked.
        if (model.getIsAppointment() == 0) {
            isHasOrder.set(false);
            orderStrField.set("预约");
        } else {
            isHasOrder.set(true);
            orderStrField.set("已预约");
        }


    }

    /**
     * 点击进入直播间
     */
    public void clickItem() {
        // When checkGuest returns true the tap does nothing further; only non-guests reach the
        // teacher comparison and the status check.
        if (!GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            if (model.getTeacherId() == BaseConfig.getUserId()) {
                checkStatus(true);
            } else {
                checkStatus(false);
            }
        }

    }

    /**
     * 进入房间前 判断状态 是否在直播 ？
     */
    private void checkStatus(final boolean isTeacher) {
        // The request body carries the class id and a fixed type of 0, the same as the other room
        // rows.
        JSONObject object = new JSONObject();
        object.put("openClassId", model.getOpenClassId());
        object.put("type", 0);
        HttpClient.getApi(EmotionApi.class)
                .getClassLiveStatus(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassStatusModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull ClassStatusModel model) {
                        // Inside the callback, "model" is the status reply. LIVE enters the room
                        // with role 0 for the teacher and 1 for others. WAIT shows the not-started
                        // toast, and every other state shows the ended toast.
                        if (model.getLiveState().equals("LIVE")) {
                            if (isTeacher) {
                                Navigation.enterClassRoom(ClassTodayContentListVM.this.model.getRoomId(), 0, ClassTodayContentListVM.this.model.getOpenClassId(), 1);
                            } else {
                                Navigation.enterClassRoom(ClassTodayContentListVM.this.model.getRoomId(), 1, ClassTodayContentListVM.this.model.getOpenClassId(), 1);
                            }
                        } else {
                            ToastUtils.showShort(model.getLiveState().equals("WAIT") ? "该课程当前未开播" : "该课程已结束");
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // Network or server errors show the exception message and leave the row
                        // unchanged.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 预约课程
     */
    public void clickOrder() {
        // The guest check runs first, then the local booked flag stops a request for a class
        // already booked.
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        if (isHasOrder.get()) {
            ToastUtils.showShort("你已经预约过了");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("openClassId", model.getOpenClassId());
        HttpClient.getApi(EmotionApi.class)
                .getAppointment(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext2(String s) {
                        // The booked flag and label change only here, after a successful reply, so
                        // taps before the reply arrives still pass the check above.
                        ToastUtils.showShort("预约成功，直播开课时为你提醒");
                        isHasOrder.set(true);
                        orderStrField.set("已预约");
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // On failure the flag stays false, so the user can book again; the toast
                        // is generic rather than the exception text.
                        ToastUtils.showShort("预约失败");
                    }
                });
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
