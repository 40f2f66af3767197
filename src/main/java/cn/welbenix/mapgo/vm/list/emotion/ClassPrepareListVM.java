/*
 * Row view model for a class the user runs. It formats the begin time, copies the title and
 * description, and derives the open flag and button label from the model's live state, where only
 * 1 counts as open. A tap sends the class id and current state to the start-or-close endpoint. If
 * the row was not open, it enters the room from the reply. If the row was open, it stops the push
 * stream, deletes the chat group, marks the row closed and posts a FreshEvent. The row reports
 * view type 0.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.FreshEvent;
import cn.welbenix.mapgo.model.emotion.ClassModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ClassPrepareListVM extends ListVM {

    public final ObservableField<String> timeField = new ObservableField<>();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> contentField = new ObservableField<>();
    public final ObservableField<String> btnStrField = new ObservableField<>();
    public final ObservableBoolean isClassOpen = new ObservableBoolean();

    private ClassModel model;

    public ClassPrepareListVM(ClassModel model) {
        this.model = model;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The begin time is treated as epoch milliseconds and printed in the device's default time
        // zone as year-month-day hours:minutes.
        timeField.set(sdf.format(new Date(model.getBeginTime())));
        titleField.set(model.getTitle());
        contentField.set(model.getDescription());
        // Every state other than 1, including 0 and 2, counts as not open, so the button offers to
        // start.
        isClassOpen.set(model.getLiveState() == 1);
        btnStrField.set(isClassOpen.get() ? "关播" : "开课");
    }

    /**
     * 点击开播/关播
     */
    public void clickItem() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", model.getOpenClassId());
        // The current state is sent, not a target state; the reply branch below chooses by
        // isClassOpen, which was set from that same state.
        jsonObject.put("state", model.getLiveState());
        HttpClient.getApi(EmotionApi.class)
                .startOrClose(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveRoomModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull LiveRoomModel model) {
                        // Here "model" is the LiveRoomModel reply, so the room id and chat group
                        // id come from the server, while the class id comes from
                        // ClassPrepareListVM.this.model.
                        if (!isClassOpen.get()) {
                            Navigation.enterClassRoom(model.voiceRoomId, 0, ClassPrepareListVM.this.model.getOpenClassId(), 1);
                        } else {
                            ToastUtils.showShort("关播成功");
                            // The push stream is torn down before the chat group named in the
                            // reply is removed, and the row's bindable fields change only after
                            // both calls.
                            LivePushManger.get().destroyPush();
                            LiveIMManager.getInstance().deleteGroup(model.chatGroupId);
                            isClassOpen.set(false);
                            // The model takes the ended state 2, as a reload would show it.
                            ClassPrepareListVM.this.model.setLiveState(2);
                            btnStrField.set("开播");
                            // The event is posted without setting any fields, so subscribers
                            // receive it only as a signal to refresh.
                            FreshEvent freshEvent = new FreshEvent();
                            EventBus.getDefault().post(freshEvent);
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        // On failure nothing in the row changes; only the exception message is
                        // shown.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    private void createRoom() {

    }

    @Override
    public int getViewType() {
        return 0;
    }
}
