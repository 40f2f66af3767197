/*
 * Shows the PK search screen and makes it pulse while the search runs. startAnimation runs an
 * endless alpha animator on the scene view, and stopAnimation cancels it and restores full
 * opacity. The two calls share searchAnimator, and startAnimation calls stopAnimation first, so at
 * most one animator runs at a time.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import cn.welbenix.live.BaseScene;

/**
 * PK 匹配：正在搜索对手，搜索期间页面呼吸闪烁。
 */
public class LivePkSearchScene extends BaseScene {

    private ObjectAnimator searchAnimator;

    /**
     * Uses the same per-root, per-layout cache as the other scenes: the SparseArray on sceneRoot's
     * tag is created on first use, and later calls with the same layout id get the stored scene.
     */
    @NonNull
    public static LivePkSearchScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LivePkSearchScene> scenes;

        @SuppressWarnings("unchecked")
        SparseArray<LivePkSearchScene> tempScenes = (SparseArray<LivePkSearchScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LivePkSearchScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LivePkSearchScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LivePkSearchScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LivePkSearchScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
    }

    public void startAnimation() {
        stopAnimation();
        // Alpha goes from 1 to 0.3 in 600 ms, then REVERSE brings it back, so one full fade out
        // and in takes 1200 ms and repeats until cancelled.
        searchAnimator = ObjectAnimator.ofFloat(mSceneView, "alpha", 1f, 0.3f);
        searchAnimator.setDuration(600);
        searchAnimator.setRepeatMode(ValueAnimator.REVERSE);
        searchAnimator.setRepeatCount(ValueAnimator.INFINITE);
        searchAnimator.start();
    }

    public void stopAnimation() {
        if (searchAnimator != null) {
            searchAnimator.cancel();
            searchAnimator = null;
        }
        // cancel leaves the view at whatever alpha it had reached, for example 0.5, so alpha is
        // reset here. The reset also runs when no animator was active.
        mSceneView.setAlpha(1f);
    }
}
