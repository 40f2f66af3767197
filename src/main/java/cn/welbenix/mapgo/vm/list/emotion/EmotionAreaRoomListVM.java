/*
 * Room list row for one class. It shows the picture, title and teacher name, and turns the begin
 * time into a morning or afternoon clock label. A tap from a non-guest user checks the class's
 * live status on the server. LIVE enters the room as role 0 for the teacher and 1 for others,
 * while WAIT or any other state shows a toast. The row reports view type 3.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableField;
import android.util.Log;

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

import java.util.Date;

/**
 * 直播间列表
 */
public class EmotionAreaRoomListVM extends ListVM {

    public final ObservableField<String> picField = new ObservableField<>();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> nickField = new ObservableField<>();
    public final ObservableField<String> timeField = new ObservableField<>();

    private ClassModel model;

    public EmotionAreaRoomListVM(ClassModel model) {
        this.model = model;
        picField.set(model.getPicUrl());
        titleField.set(model.getTitle());
        nickField.set(model.getTeacherName());
        // The begin time is read as epoch milliseconds; the Date hour and minute getters use the
        // device's default time zone.
        Date date = new Date(model.getBeginTime());
        Log.i("EmotionAreaRoom", date.getHours() + " ---");
        // 分钟补零显示为两位
        String minutes = (date.getMinutes() < 10 ? "0" : "") + date.getMinutes();
        // Hours from 12 count as afternoon and are shown on a 12-hour clock: 12:30 shows
        // "下午12:30", 15:05 shows "下午3:05".
        if (date.getHours() >= 12) {
            timeField.set("下午" + (date.getHours() > 12 ? date.getHours() - 12 : date.getHours()) + ":" + minutes + "开始");
        } else {
            // Morning hours get no padding and midnight stays 0, so 00:05 shows "上午0:05开始" and
            // 9:30 shows "上午9:30开始".
            timeField.set("上午" + date.getHours() + ":" + minutes + "开始");
        }
    }

    /**
     * 点击进入房间
     */
    public void clickRoom() {
        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
            return;
        }
        // A non-guest user is the teacher when the class's teacher id equals the current user id;
        // that only sets the role used on entry.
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
        object.put("openClassId", model.getOpenClassId());
        // The request body carries the class id and a fixed type of 0.
        object.put("type", 0);
        HttpClient.getApi(EmotionApi.class)
                .getClassLiveStatus(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassStatusModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull ClassStatusModel model) {
                        // Here "model" is the status reply and shadows the field, so the room id
                        // and class id come from EmotionAreaRoomListVM.this.model.
                        if (model.getLiveState().equals("LIVE")) {
                            if (isTeacher) {
                                Navigation.enterClassRoom(EmotionAreaRoomListVM.this.model.getRoomId(), 0, EmotionAreaRoomListVM.this.model.getOpenClassId(), 1);
                            } else {
                                Navigation.enterClassRoom(EmotionAreaRoomListVM.this.model.getRoomId(), 1, EmotionAreaRoomListVM.this.model.getOpenClassId(), 1);
                            }
                        } else {
                            ToastUtils.showShort(model.getLiveState().equals("WAIT") ? "该课程当前未开播" : "该课程已结束");
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // Request errors show the exception message and do not navigate.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
