/*
 * Shows a placeholder prompt in an empty-state scene; callers get the cached instance from
 * getSceneForLayout and set its text with init.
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
import android.widget.TextView;

import cn.welbenix.live.BaseScene;

public class LiveWheatEmptyScene extends BaseScene {

    private TextView tv_empty_prompt;

    /**
     * One instance per layout id is cached on sceneRoot's transition tag, so a prompt set earlier
     * through init is still there on a later lookup.
     */
    @NonNull
    public static LiveWheatEmptyScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LiveWheatEmptyScene> scenes;

        @SuppressWarnings("unchecked")
        SparseArray<LiveWheatEmptyScene> tempScenes = (SparseArray<LiveWheatEmptyScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LiveWheatEmptyScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveWheatEmptyScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveWheatEmptyScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    /**
     * Binds the prompt view during construction, so init works on any instance the factory
     * returns.
     */
    private LiveWheatEmptyScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        tv_empty_prompt = mSceneView.findViewById(cn.welbenix.live.R.id.tv_empty_prompt);
    }

    /**
     * Replaces the prompt on each call; nothing else in the scene changes.
     */
    public void init(String prompt) {
        tv_empty_prompt.setText(prompt);
    }
}
