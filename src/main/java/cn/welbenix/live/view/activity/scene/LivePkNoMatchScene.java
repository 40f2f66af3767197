/*
 * Scene with no behaviour of its own: it inflates the given layout and wraps it in BaseScene. One
 * instance per layout id is cached in a SparseArray on the scene root's tag, under the same key
 * the other scenes use. Lookups with the same root and id therefore return the same object.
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
 * PK 匹配：没有匹配到对手时的提示页；也用作空白场景。
 */
public class LivePkNoMatchScene extends BaseScene {

    @NonNull
    public static LivePkNoMatchScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LivePkNoMatchScene> scenes;

        // The array may also hold other scene classes cached under this key, so the layout id must
        // map only to this class on the root.
        @SuppressWarnings("unchecked")
        SparseArray<LivePkNoMatchScene> tempScenes = (SparseArray<LivePkNoMatchScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LivePkNoMatchScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LivePkNoMatchScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LivePkNoMatchScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // Inflated with sceneRoot for layout params but not attached to it.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LivePkNoMatchScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        // No views are added and no listeners are set; the scene shows the layout as inflated.
        super(sceneRoot, layout);
    }
}
