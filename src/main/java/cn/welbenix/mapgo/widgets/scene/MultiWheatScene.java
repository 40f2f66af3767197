/*
 * Shows the mic seats of the current chat room as a four-column grid inside a scene view, filled
 * from a server request. Instances are cached per layout id in a SparseArray kept on the scene
 * root's tag, so repeated lookups return one scene. getGiftData refills mikeModelList on the main
 * thread, hands it to the adapter and then calls an optional callback. setItemModel later patches
 * one occupant's state in place and redraws only the changed rows.
 */
package cn.welbenix.mapgo.widgets.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MultiRoomAdapter;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.model.radio.MikeModel;
import cn.welbenix.mapgo.model.radio.MultiMikeModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MultiWheatScene extends BaseScene{

    private static final int WHAT_GIFT_ADD = 100;
    private static final int GIFT_STAY_TIME = 3000;
    private int giftNum = 3;
    private MultiRoomAdapter giftAdapter;
    private LiveGiftListModel liveGiftListModel;
    private RecyclerView rv_wheat_view;
    /**
     * Cleared and refilled in place rather than reassigned, so callers of getGiftCacheList keep
     * holding the same object that is also passed to the adapter.
     */
    private List<MikeModel> mikeModelList = new ArrayList<>();
    public MultiWheatScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    @NonNull
    public static MultiWheatScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context){
        // The same tag key is used by the other scene classes in this package, so one root must
        // not hold different scene types under the same layout id, or the assignment from
        // scenes.get below fails with a ClassCastException.
        SparseArray<MultiWheatScene> scenes = (SparseArray<MultiWheatScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if(scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        MultiWheatScene scene = scenes.get(layoutId);
        if(scene != null) {
            return scene;
        }else {
            // Inflates without attaching to the root; the new scene is stored so the next call
            // with this layout id returns it.
            scene = new MultiWheatScene(sceneRoot,layoutId,context);
            scenes.put(layoutId, scene);
        }
        return scene;
    }

    private MultiWheatScene(ViewGroup sceneRoot,int layoutId,Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId,sceneRoot,false));
    }
    private void initView(){
        liveGiftListModel = new LiveGiftListModel();
        rv_wheat_view = mSceneView.findViewById(R.id.rv_wheat_view);
        rv_wheat_view.setLayoutManager(new GridLayoutManager(rv_wheat_view.getContext(),4));
        giftAdapter= new MultiRoomAdapter(mikeModelList);
        rv_wheat_view.setAdapter(giftAdapter);
        // The first load passes no callback, so it only fills the grid.
        initGiftData();
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public LiveGiftListModel getLiveGiftListModel() {
        return liveGiftListModel;
    }

    private void initGiftData() {
        getGiftData(null);
    }

    /**
     * Posts the room id from LivePlayerManager, runs the request on the io scheduler and delivers
     * the result on the main thread, where the list and adapter are touched; wheatInfo may be
     * null.
     */
    public void getGiftData(WheatInfo wheatInfo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("chatRoomId",LivePlayerManager.get().getRoomId());
        HttpClient.getApi(RadioApi.class).getmikeList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MikeModel>>(){
                    @Override
                    public void onNext2(List<MikeModel> list) {
                        // A null response leaves the previous seats on screen and skips the
                        // callback.
                        if (list == null){
                            return;
                        }
                        mikeModelList.clear();
                        mikeModelList.addAll(list);
                        setGiftCacheList(mikeModelList);
                        if (wheatInfo != null){
                            wheatInfo.getWheatInfo(list);
                        }
                    }

                    // Failures are ignored: the grid keeps its last list and the callback is not
                    // called.
                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    public interface WheatInfo{
        void getWheatInfo(List<MikeModel> list);
    }

    public List<MikeModel> getGiftCacheList() {
        return mikeModelList;
    }

    public void setGiftCacheList(List<MikeModel> list) {
        giftAdapter.setTalentListModels(list);
    }

    /**
     * Each seat whose occupant's userId equals the given one gets type as its isShutUp value, and
     * only that row is redrawn; seats without a voiceUserVo are skipped, and with no match nothing
     * changes.
     */
    public void setItemModel(MultiMikeModel multiMikeModel,int type){
        // update the mute state of the matching user on the mic
        for (int i=0;i<mikeModelList.size();i++){
            if (mikeModelList.get(i).voiceUserVo != null && multiMikeModel.userId == mikeModelList.get(i).voiceUserVo.userId){
                mikeModelList.get(i).voiceUserVo.isShutUp = type;
                giftAdapter.notifyItemChanged(i);
            }
        }

    }
}
