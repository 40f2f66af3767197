/*
 * Shows one user's avatar, nickname and a number formatted from connectSort with a cancel button,
 * above a ten-column grid of other users. init fetches the list for the room's actorId, passing
 * 10. The last entry goes to showWheatUser and the rest fill the grid through wheatUserModels.
 * Pressing cancel sends cancelWheat and switches scene through switchListener straight away.
 * clearWheatUser later removes single users from the grid.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.WheatUserListAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.WheatUserModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveWheatWaitScene extends BaseScene {

    private ImageView iv_avatar;
    private TextView tv_nick;
    private TextView tv_wheat_num;
    private TextView tv_wheat_cancel;

    private WheatUserListAdapter wheatUserListAdapter;

    private List<WheatUserModel> wheatUserModels = new ArrayList<>();

    private LiveWheatWaitScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    @NonNull
    public static LiveWheatWaitScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<LiveWheatWaitScene> scenes = (SparseArray<LiveWheatWaitScene>)
                sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveWheatWaitScene scene = scenes.get(layoutId);
        if (scene != null)
            return scene;
        scene = new LiveWheatWaitScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    private LiveWheatWaitScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot,
                LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private void initView() {
        iv_avatar = mSceneView.findViewById(cn.welbenix.live.R.id.iv_avatar);
        tv_nick = mSceneView.findViewById(cn.welbenix.live.R.id.tv_nick);
        tv_wheat_num = mSceneView.findViewById(cn.welbenix.live.R.id.tv_wheat_num);
        RecyclerView rv_wheat_list = mSceneView.findViewById(cn.welbenix.live.R.id.rv_wheat_list);
        tv_wheat_cancel = mSceneView.findViewById(cn.welbenix.live.R.id.tv_wheat_cancel);
        rv_wheat_list.setLayoutManager(new GridLayoutManager(mSceneView.getContext(), 10));
        // This grid uses adapter mode 1, while the list scene uses mode 0.
        rv_wheat_list.setAdapter(wheatUserListAdapter = new WheatUserListAdapter(1, wheatUserModels));
    }

    public void init() {
        // The request is keyed by the room's actorId, read from UserOperationManager at call time,
        // so the live room scene must already be set when init runs.
        LiveCMD.wheatList(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId, 10, new BaseObserver<List<WheatUserModel>>() {
            @Override
            public void onNext2(List<WheatUserModel> data) {
                if (data.size() > 0) {
                    // The last entry is taken out of data and shown in the header, so it does not
                    // appear in the grid. For example, four entries put the fourth in the header
                    // and the first three in the grid. An empty result leaves the header unchanged
                    // and clears the grid.
                    showWheatUser(data.remove(data.size() - 1));
                }
                wheatUserModels.clear();
                wheatUserModels.addAll(data);
                wheatUserListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable t) {
                // On failure only a toast is shown, and the grid keeps its previous rows.
                UIUtils.toastMessage(t.getMessage());
            }
        });
    }

    private void showWheatUser(WheatUserModel model) {
        if (model == null) return;
        ImageLoader.loadCircleImage(iv_avatar.getContext(), iv_avatar, model.avatar);
        tv_nick.setText(model.nick);
        // The number text comes from the wheat_num_format string, with the model's connectSort as
        // its argument.
        tv_wheat_num.setText(tv_wheat_num.getContext().getString(cn.welbenix.live.R.string.wheat_num_format, model.connectSort));
        // Each call sets a new click listener on the cancel button, replacing any earlier one.
        tv_wheat_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The cancel request and the scene switch run independently: switchListener fires
                // right after the request is sent, without waiting for its result. A success needs
                // no handling, and a failure only shows a toast.
                LiveCMD.cancelWheat(UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId,
                        new BaseObserver<Object>() {
                            @Override
                            public void onNext2(Object o) {
                            }

                            @Override
                            public void onError2(Throwable t) {
                                UIUtils.toastMessage(t.getMessage());
                            }
                        });
                if (switchListener != null) {
                    switchListener.onSwitch(mSceneView);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Removes the first grid entry with a matching userId, if there is one, and redraws the grid
     * either way. The header user is not touched.
     */
    public void clearWheatUser(long userId) {
        Iterator<WheatUserModel> iterator = wheatUserModels.iterator();
        while (iterator.hasNext()) {
            WheatUserModel model = iterator.next();
            if (userId == model.userId) {
                iterator.remove();
                break;
            }
        }
        wheatUserListAdapter.notifyDataSetChanged();
    }

}
