/*
 * Plays a banner showing a message's text, one banner at a time, and queues messages that arrive
 * while one is showing. carEffectList holds the message on screen and carEffectCacheList the
 * waiting ones. Each run slides the banner in from the left over 300 ms after a 200 ms delay,
 * holds it for 1500 ms and fades it out over 500 ms. It then resets the view, and removeCarInfo
 * feeds the next queued message back through addCarInfo.
 */
package cn.welbenix.mapgo.widgets.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.live.BaseScene;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.mapgo.R;

import java.util.ArrayList;
import java.util.List;

public class RadioNewPersonScene extends BaseScene {

    private FrameLayout fl_live_car_prompt_view;
    private TextView tv_user_name;
    /**
     * Waiting messages in arrival order; removeCarInfo takes them from index 0.
     */
    private List<LiveMessageModel> carEffectCacheList = new ArrayList<>();
    private List<LiveMessageModel> carEffectList = new ArrayList<>();

    private RadioNewPersonScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    @NonNull
    public static RadioNewPersonScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context){
        SparseArray<RadioNewPersonScene> scenes = (SparseArray<RadioNewPersonScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if(scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        RadioNewPersonScene scene = scenes.get(layoutId);
        if(scene != null) {
            return scene;
        }else {
            scene = new RadioNewPersonScene(sceneRoot,layoutId,context);
            scenes.put(layoutId, scene);
        }
        return scene;
    }

    private RadioNewPersonScene(ViewGroup sceneRoot,int layoutId,Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId,sceneRoot,false));
    }

    private void initView(){
        fl_live_car_prompt_view = mSceneView.findViewById(R.id.fl_live_car_prompt_view);
        tv_user_name = mSceneView.findViewById(R.id.tv_user_name);
    }

    /**
     * While a banner is showing, a message whose receiveUserId matches the one on screen is
     * dropped and any other is queued. The check is made only against the message on screen, so
     * the queue can hold repeats. With nothing showing, the message is shown at once.
     */
    public void addCarInfo(LiveMessageModel messageModel){
        if (carEffectList.size() > 0){
            for (LiveMessageModel model:carEffectList) {
                if (model.data.receiveUserId == messageModel.data.receiveUserId){
                    return;
                }
            }
            carEffectCacheList.add(messageModel);
        }else {
            carEffectList.add(messageModel);
            startCarAnimator(messageModel);
        }
    }

    private void removeCarInfo(){
        if(carEffectList.size() > 0){
            // Removing the finished message empties carEffectList, so the addCarInfo call below
            // takes its show-now branch and starts the next banner; with an empty queue the banner
            // stays idle until the next addCarInfo.
            carEffectList.remove(carEffectList.size()-1);
            if(carEffectCacheList.size() > 0){
                addCarInfo(carEffectCacheList.remove(0));
            }
        }
    }

    private void startCarAnimator(LiveMessageModel model){
        tv_user_name.setText(model.data.message);
        // Places the banner one full width to the left, for example at -600 when it is 600 px
        // wide; before layout getWidth returns 0 and the banner appears without sliding.
        fl_live_car_prompt_view.setTranslationX(-fl_live_car_prompt_view.getWidth());
        fl_live_car_prompt_view.setAlpha(1);
        ViewCompat.animate(fl_live_car_prompt_view)
                .translationX(0)
                .setDuration(300L)
                .setStartDelay(200)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        ViewCompat.animate(fl_live_car_prompt_view)
                                .alpha(0)
                                .setDuration(500L)
                                .setStartDelay(1500)
                                .setInterpolator(new LinearInterpolator())
                                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(View view) {
                                        super.onAnimationEnd(view);
                                        // Returns the view to the hidden start position at full
                                        // opacity, so the next startCarAnimator begins from the
                                        // same state.
                                        fl_live_car_prompt_view.setTranslationX(-fl_live_car_prompt_view.getWidth());
                                        fl_live_car_prompt_view.setAlpha(1);
                                        removeCarInfo();
                                    }
                                }).start();
                    }
                }).start();
    }
    /**
     * Empties only the queue; a banner already animating still finishes and calls removeCarInfo.
     */
    public void onDestroy() {
        carEffectCacheList.clear();
    }
}
