/*
 * Shows the PK theme choice. getSceneForLayout hands out one cached instance per scene root and
 * layout id, and initTheme fills a line-wrapping label layout with the theme names and wires up
 * the selection listener. The label layout is created on the first initTheme call and kept in
 * themeLayout, so later calls only replace the labels.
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

import cn.welbenix.live.widgets.LineBreakLayout;

import java.util.List;

import cn.welbenix.live.BaseScene;

/**
 * PK 匹配：准备页，列出可选的 PK 主题。
 */
public class LivePkPrepareScene extends BaseScene {

    private LineBreakLayout themeLayout;

    /**
     * Looks the scene up in a SparseArray kept as a tag on sceneRoot under the transition
     * library's scene-cache key. On a miss it creates and stores both the array and the scene, so
     * later calls with the same root and layout id get the same instance back.
     */
    @NonNull
    public static LivePkPrepareScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LivePkPrepareScene> scenes;

        @SuppressWarnings("unchecked")
        SparseArray<LivePkPrepareScene> tempScenes = (SparseArray<LivePkPrepareScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LivePkPrepareScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LivePkPrepareScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LivePkPrepareScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // Inflates against sceneRoot without attaching, so the root only supplies layout
        // parameters.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LivePkPrepareScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
    }

    /**
     * Fills the theme labels; the chosen one is passed to the listener. The label layout is added
     * to the scene's root on first use.
     */
    public void initTheme(List<String> themeName, LineBreakLayout.OnSelectedListener listener) {
        // Reusing the one label layout keeps repeated calls from stacking extra label rows in the
        // root. mSceneView must be a ViewGroup for the add to work.
        if (themeLayout == null) {
            themeLayout = new LineBreakLayout(mSceneView.getContext());
            ((ViewGroup) mSceneView).addView(themeLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        themeLayout.setLabels(themeName, listener);
    }
}
