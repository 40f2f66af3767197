/*
 * Row view model for one entry in a room's user queue list. The constructor copies the queued
 * user's nick, avatar, tag label and sex into bindable fields. It also derives the 1-based order
 * and the status badge from the list index. Clicking the row calls wheatup, which sends the room
 * id from LivePlayerManager and the row's user id to the ChatApi userTop request on an IO thread,
 * with results delivered on the main thread. Badge visibility depends on the static
 * QuenePushPopWindow.isAnchor flag, which is read only at construction, so it must be set before
 * rows are built.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.model.chat.ChatIndexModel;
import cn.welbenix.mapgo.model.chat.UserQueueListModel;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.widgets.QuenePushPopWindow;

import com.alibaba.fastjson.JSONObject;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QueneBossListVM extends ListVM {

    public static int fromtype = 0;
    public static int isBoss = 0;


    public final ObservableField<String> queneorder = new ObservableField<>();
    public final ObservableField<String> quenename = new ObservableField<>();
    public final ObservableField<String> quenestatus = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<Boolean> isShowSta = new ObservableField<>();

    public ObservableField<Boolean> isBoy = new ObservableField<>();
    public ObservableField<String> sex = new ObservableField<>();

    private TXLivePushConfig mTXLivePushConfig;
    private TXLivePusher txLivePusher;

    public UserQueueListModel topicModel;
    private int position;
    private long topicId;
    private int index;
    private BaseFragment baseFragment;
    private BaseRvVM baseRvVM;

    /**
     * index is the zero-based row position; it feeds both the displayed order and the badge rule,
     * so the caller must pass the position the row will occupy.
     */
    public QueneBossListVM(BaseFragment baseFragment, UserQueueListModel topicModel, int index, BaseRvVM baseRvVM) {
        this.baseFragment = baseFragment;
        this.topicModel = topicModel;
        this.baseRvVM = baseRvVM;
        this.index = index;
        // Display order is 1-based: index 0 shows "1", index 4 shows "5".
        queneorder.set(String.valueOf(index + 1));
        quenename.set(topicModel.nick);
        avatarUrlField.set(topicModel.avatarPath);

        // 非主播不显示状态，主播时除第一位外显示"优先"
        if (!QuenePushPopWindow.isAnchor) {
            isShowSta.set(false);
        } else {
            // When isShowSta ends up false, quenestatus is left unset, so the first row never
            // carries the "优先" text.
            if (index != 0) {
                quenestatus.set("优先");
                isShowSta.set(true);
            } else {
                isShowSta.set(false);
            }
        }
        // isBoy is true only when sex is exactly 0; any other value, including unknown codes,
        // gives false.
        isBoy.set(topicModel.sex == 0 ? true : false);
        sex.set(topicModel.tagLabel);
        topicId = topicModel.userId;
    }

    public void clickItem() {
        wheatup();
    }



    /**
     * Reads the room id at call time rather than caching it, so the request targets whatever room
     * LivePlayerManager holds when the row is clicked.
     */
    public void wheatup() {
        JSONObject object = new JSONObject();
        object.put("roomId", LivePlayerManager.get().getRoomId());
        object.put("beUserId", topicModel.userId);

        HttpClient.getApi(ChatApi.class)
                .userTop(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatIndexModel>() {
                    @Override
                    public void onNext2(ChatIndexModel model) {

                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Failures surface only as a toast of the exception message.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    @Override
    public int getViewType() {
        return 1;
    }


}
