/*
 * Feeds a ViewPager exactly two pages: page 0 is an empty FrameLayout and page 1 hosts the live
 * room scene. Callers set the room ids, model and listeners with init and the setters before page
 * 1 is instantiated, because instantiateItem copies them into the new LiveRoomScene only at that
 * moment. After copying, the scene is registered with LivePlayerManager, entered with the
 * live-enter transition and initialised with the live type and room id. getLiveRoomScene returns
 * that scene, or null while page 1 has not been built yet.
 */
package cn.welbenix.live.adapter;

import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.view.activity.scene.LiveRoomPagerScene;
import cn.welbenix.live.view.activity.scene.LiveRoomScene;
import cn.welbenix.live.view.window.LiveEffectWindow;

public class LiveRoomPagerAdapter extends PagerAdapter {

    /**
     * Inflated once in the constructor and reused each time page 1 is built.
     */
    private final Transition mSceneTransition;
    /**
     * Set only when page 1 is instantiated and replaced if it is instantiated again.
     */
    private LiveRoomScene liveRoomScene;

    private LiveEffectWindow mLiveEffectWindow;

    private int liveType;
    private long roomId;
    private String fromType;
    private String oldGroupId;
    private LiveRoomModel liveRoomModel;
    private BaseScene.OnSceneSwitchListener switchListener;
    private LiveRoomPagerScene.OnStartLiveListener onStartLiveListener;
    private LiveRoomPagerScene.OnSwitchRoomListener onSwitchRoomListener;
    private LiveRoomPagerScene.OnEnterRoomListener onEnterRoomListener;
    private LiveRoomPagerScene.OnPKListener onPKListener;
    private LiveRoomPagerScene.OnWheatListener onWheatListener;
    private LiveRoomPagerScene.OnDrawerChangedListener drawerChangedListener;

    public LiveRoomPagerAdapter() {
        // ActivityUtils.peek supplies the context for inflating the transition, so the adapter
        // must be constructed while it can provide one.
        mSceneTransition = TransitionInflater.from(ActivityUtils.peek()).inflateTransition(R.transition.transition_live_enter);
    }

    @Override
    public int getCount() {
        // Fixed at two; page 0 carries no content.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page root view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh root is made for every page, including the empty page 0, and is added to the
        // container so the pager has a view for each key.
        FrameLayout sceneRoot = new FrameLayout(container.getContext());
        if(position == 1){
            // Every parameter and listener below is copied now; setter calls made after this point
            // do not reach this scene.
            liveRoomScene = LiveRoomScene.getSceneForLayout(sceneRoot, R.layout.scene_live_room, container.getContext());
            liveRoomScene.setLiveRoomParameter(fromType, oldGroupId);
            liveRoomScene.setLiveRoomModel(liveRoomModel);
            liveRoomScene.setSwitchListener(switchListener);
            liveRoomScene.setOnStartLiveListener(onStartLiveListener);
            liveRoomScene.setOnSwitchRoomListener(onSwitchRoomListener);
            liveRoomScene.setOnEnterRoomListener(onEnterRoomListener);
            liveRoomScene.setOnPKListener(onPKListener);
            liveRoomScene.setOnWheatListener(onWheatListener);
            liveRoomScene.setDrawerChangedListener(drawerChangedListener);

            LivePlayerManager.get().setLiveRoomScene(liveRoomScene);
            TransitionManager.go(liveRoomScene, mSceneTransition);
            // Runs last, after the scene has all its parameters and listeners, has been registered
            // with the player manager and has been entered through the transition.
            liveRoomScene.init(liveType, roomId);
        }
        container.addView(sceneRoot);
        return sceneRoot;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only removes the view; liveRoomScene and the player manager's reference stay as they
        // were.
        container.removeView((View) object);
    }

    public LiveRoomScene getLiveRoomScene() {
        return liveRoomScene;
    }

    /**
     * Stored only; takes effect the next time page 1 is instantiated.
     */
    public void init(int liveType, long roomId) {
        this.liveType = liveType;
        this.roomId = roomId;
    }

    public void setLiveRoomParameter(String fromType, String oldGroupId) {
        this.fromType = fromType;
        this.oldGroupId = oldGroupId;
    }

    public void setLiveEffectWindow(LiveEffectWindow liveEffectWindow) {
        this.mLiveEffectWindow = liveEffectWindow;
    }

    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
    }

    public void setSwitchListener(BaseScene.OnSceneSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public void setOnStartLiveListener(LiveRoomPagerScene.OnStartLiveListener onStartLiveListener) {
        this.onStartLiveListener = onStartLiveListener;
    }

    public void setOnSwitchRoomListener(LiveRoomPagerScene.OnSwitchRoomListener onSwitchRoomListener) {
        this.onSwitchRoomListener = onSwitchRoomListener;
    }

    public void setOnEnterRoomListener(LiveRoomPagerScene.OnEnterRoomListener onEnterRoomListener) {
        this.onEnterRoomListener = onEnterRoomListener;
    }

    public void setOnPKListener(LiveRoomPagerScene.OnPKListener onPKListener) {
        this.onPKListener = onPKListener;
    }

    public void setOnWheatListener(LiveRoomPagerScene.OnWheatListener onWheatListener) {
        this.onWheatListener = onWheatListener;
    }

    public void setDrawerChangedListener(LiveRoomPagerScene.OnDrawerChangedListener drawerChangedListener) {
        this.drawerChangedListener = drawerChangedListener;
    }
}
