/*
 * Shows a single button that sends an applyWheat request for the current room's anchor and reports
 * the outcome through the switchListener field from BaseScene. Instances come from
 * getSceneForLayout, which caches one scene per layout id on the root view's tag. Success, or the
 * server error code 70112, hands mSceneView to the listener; any other error hands it null.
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

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.dao.LiveCMD;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LiveWheatApplyScene extends BaseScene {

    private ImageView iv_wheat_button;

    /**
     * Same per-root, per-layout-id cache as the other scenes, stored in sceneRoot's transition
     * tag.
     */
    @NonNull
    public static LiveWheatApplyScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                    @NonNull Context context) {

        SparseArray<LiveWheatApplyScene> scenes;

        @SuppressWarnings("unchecked")
        SparseArray<LiveWheatApplyScene> tempScenes = (SparseArray<LiveWheatApplyScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LiveWheatApplyScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveWheatApplyScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveWheatApplyScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LiveWheatApplyScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        iv_wheat_button = mSceneView.findViewById(cn.welbenix.live.R.id.iv_wheat_button);
        iv_wheat_button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Disabled until the request answers, so repeated taps do not send duplicate
                // applications; both callbacks enable it again.
                iv_wheat_button.setEnabled(false);
                applyWheat();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void applyWheat() {
        // Requires UserOperationManager to already hold the live room scene with its room model
        // set.
        long actorId = UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId;
        LiveCMD.applyWheat(actorId, new BaseObserver<Object>() {
            @Override
            public void onNext2(Object o) {
                // The listener is optional; without one, success only re-enables the button.
                if (switchListener != null) {
                    switchListener.onSwitch(mSceneView);
                }
                iv_wheat_button.setEnabled(true);
            }

            @Override
            public void onError2(Throwable e) {
                iv_wheat_button.setEnabled(true);
                // The server message is shown for every error before the branch below.
                UIUtils.toastMessage(e.getMessage());
                if (((ApiException) e).getCode() == 70112) {
                    //已经加入连麦
                    if (switchListener != null) {
                        switchListener.onSwitch(mSceneView);
                    }
                } else {
                    if (switchListener != null) {
                        switchListener.onSwitch(null);
                    }
                }
            }
        });
    }

}
