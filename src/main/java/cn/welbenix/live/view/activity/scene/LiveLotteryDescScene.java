/*
 * Lottery description scene. It keeps one instance per layout id on each scene root, in a
 * SparseArray stored in the root's tag under the transition library's scene cache key, so repeated
 * lookups return the same object. When it is built, it adds a text view to the inflated layout and
 * requests the description text. A tap anywhere on the scene passes the tapped view to
 * switchListener.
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

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.dao.LiveCMD;

import cn.welbenix.live.BaseScene;

/**
 * 抽奖说明页：显示服务器给的抽奖描述，点一下回到抽奖转盘。
 */
public class LiveLotteryDescScene extends BaseScene {

    private TextView tv_desc;

    @NonNull
    public static LiveLotteryDescScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LiveLotteryDescScene> scenes;

        // The array under this key holds scenes of every class that caches itself here on the same
        // root. A layout id must therefore belong to only one scene class on that root, or the
        // typed get returns an object of another class.
        @SuppressWarnings("unchecked")
        SparseArray<LiveLotteryDescScene> tempScenes = (SparseArray<LiveLotteryDescScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        // On a cache hit, the existing scene comes back with its views, its listener and its
        // loaded text.
        LiveLotteryDescScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveLotteryDescScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveLotteryDescScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // Inflated with sceneRoot for layout params but not attached to it.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LiveLotteryDescScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        // The text view is appended as the last child of the layout, whose root must be a
        // ViewGroup for the cast.
        tv_desc = new TextView(mSceneView.getContext());
        ((ViewGroup) mSceneView).addView(tv_desc);
        mSceneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may not be set yet; a tap before then does nothing.
                if (switchListener != null) switchListener.onSwitch(v);
            }
        });
        // Runs once per instance, during construction. Because instances are cached, the
        // description is not fetched again on later lookups.
        LiveCMD.describeList(new BaseObserver<String>() {
            @Override
            public void onNext2(String desc) {
                tv_desc.setText(desc);
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }
}
