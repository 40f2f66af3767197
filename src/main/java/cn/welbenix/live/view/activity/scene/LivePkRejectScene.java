/*
 * Holds the screen shown when the PK opponent declines. Its only behaviour is being created and
 * cached per scene root and layout id through getSceneForLayout.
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

import cn.welbenix.live.BaseScene;

/**
 * PK 匹配：对手拒绝了匹配时的提示页。
 */
public class LivePkRejectScene extends BaseScene {

    /**
     * A miss creates the cache array on sceneRoot's tag if needed, then inflates and stores a new
     * scene. A hit returns the stored one without inflating again.
     */
    @NonNull
    public static LivePkRejectScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LivePkRejectScene> scenes;

        @SuppressWarnings("unchecked")
        SparseArray<LivePkRejectScene> tempScenes = (SparseArray<LivePkRejectScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LivePkRejectScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LivePkRejectScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LivePkRejectScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // The layout is inflated with sceneRoot for its layout parameters but is not attached to
        // it.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LivePkRejectScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
    }
}
