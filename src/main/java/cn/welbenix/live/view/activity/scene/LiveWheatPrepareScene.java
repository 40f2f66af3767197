/*
 * Displays one user's circular avatar and nickname. getSceneForLayout inflates the layout and
 * caches the scene on the root, the constructor looks up the two views, and init fills them from a
 * model.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.model.WheatUserModel;

import java.util.ArrayList;
import java.util.List;

public class LiveWheatPrepareScene extends BaseScene {

    private ImageView iv_avatar;
    private TextView tv_nick;

    private boolean isRefresh;
    private int currentPage = 1;
    private long roomId;
    private List<WheatUserModel> wheatUserModels = new ArrayList<>();

    private LiveWheatPrepareScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    @NonNull
    public static LiveWheatPrepareScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<LiveWheatPrepareScene> scenes = (SparseArray<LiveWheatPrepareScene>)
                sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveWheatPrepareScene scene = scenes.get(layoutId);
        if (scene != null)
            return scene;
        scene = new LiveWheatPrepareScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    private LiveWheatPrepareScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot,
                LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private void initView() {
        iv_avatar = mSceneView.findViewById(cn.welbenix.live.R.id.iv_avatar);
        tv_nick = mSceneView.findViewById(cn.welbenix.live.R.id.tv_nick);
    }

    /**
     * A null model leaves the views showing whatever they held before.
     */
    public void init(WheatUserModel model) {
        if (model == null) return;
        // The avatar is loaded from model.avatar through ImageLoader as a circle, using the image
        // view's own context.
        ImageLoader.loadCircleImage(iv_avatar.getContext(), iv_avatar, model.avatar);
        tv_nick.setText(model.nick);
    }

}
