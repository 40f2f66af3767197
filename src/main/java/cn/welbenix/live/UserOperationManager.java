/*
 * Keeps one process-wide store of live-room state that screens share through get(): the current
 * room and pager scenes, a focus-change listener, the gift list model, and lists of receiving
 * users, rewards and radio gifts. Getters hand out the stored objects and list references
 * themselves, so a change made by one caller is seen by every other. init takes the Application so
 * the manager holds the application context rather than an activity.
 */
package cn.welbenix.live;

import android.app.Application;
import android.content.Context;

import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveUserModel;
import cn.welbenix.live.model.RadioGiftModel;
import cn.welbenix.live.view.activity.scene.LiveRoomPagerScene;
import cn.welbenix.live.view.activity.scene.LiveRoomScene;

import java.util.ArrayList;
import java.util.List;

public class UserOperationManager {

    private LiveRoomScene liveRoomScene;

    private LiveRoomPagerScene liveRoomPagerScene;

    private OnFocusChangedListener onFocusChangedListener;

    private LiveGiftListModel liveGiftListModel;

    private Context mContext;

    /**
     * Starts empty and grows through addLiveReceiveUser or through callers changing the list that
     * getLiveUserModels returns.
     */
    private List<LiveUserModel> liveUserModels = new ArrayList<>();

    private List<LiveUserModel> liveRewards = new ArrayList<>();

    private List<RadioGiftModel> radioGiftModels = new ArrayList<>();

    public static UserOperationManager get() {
        // Holder idiom: the instance is created when SingletonHolder is first used, and JVM class
        // initialisation does that only once, even across threads.
        return SingletonHolder.instance;
    }

    public void init(Application application) {
        // Stores the application-level context, so keeping it for the life of the process does not
        // hold on to an activity.
        mContext = application.getApplicationContext();
    }

    public void setLiveGiftListModel(LiveGiftListModel liveGiftListModel) {
        this.liveGiftListModel = liveGiftListModel;
    }

    public LiveGiftListModel getLiveGiftListModel() {
        return liveGiftListModel;
    }

    public LiveRoomScene getLiveRoomScene() {
        return liveRoomScene;
    }

    public void setLiveRoomScene(LiveRoomScene liveRoomScene) {
        this.liveRoomScene = liveRoomScene;
    }

    public LiveRoomPagerScene getLiveRoomPagerScene() {
        return liveRoomPagerScene;
    }

    public void setLiveRoomPagerScene(LiveRoomPagerScene liveRoomPagerScene) {
        this.liveRoomPagerScene = liveRoomPagerScene;
    }

    public void setOnFocusChangedListener(OnFocusChangedListener onFocusChangedListener) {
        this.onFocusChangedListener = onFocusChangedListener;
    }

    public OnFocusChangedListener getOnFocusChangedListener() {
        return onFocusChangedListener;
    }

    public List<LiveUserModel> getLiveUserModels() {
        return liveUserModels;
    }

    public void addLiveReceiveUser(LiveUserModel liveUserModel) {
        // Linear scan: a model whose user id equals (by ==) one already stored is ignored, so
        // adding two models for user 42 keeps only the first.
        for (LiveUserModel model : liveUserModels) {
            if (model.getUserId() == (liveUserModel.getUserId())) {
                return;
            }
        }
        liveUserModels.add(liveUserModel);
    }

    public List<LiveUserModel> getLiveRewards() {
        return liveRewards;
    }

    public void setLiveRewards(List<LiveUserModel> liveRewards) {
        // Replaces the stored list reference instead of copying the elements, so later changes to
        // the passed list show up here.
        this.liveRewards = liveRewards;
    }

    public List<RadioGiftModel> getRadioGiftModels() {
        return radioGiftModels;
    }

    public void setRadioGiftModels(List<RadioGiftModel> radioGiftModels) {
        this.radioGiftModels = radioGiftModels;
    }

    public interface OnFocusChangedListener {
        void onFocusChanged(boolean focused);
    }

    private static class SingletonHolder {
        private static UserOperationManager instance = new UserOperationManager();
    }


}
