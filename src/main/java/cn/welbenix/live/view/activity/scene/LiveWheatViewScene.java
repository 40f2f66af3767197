/*
 * Shows users in a two-column grid, slides that grid depending on how many entries there are, and
 * shows a card that opens a PK window only to the room's actor. setMessageWheatModelList is the
 * update path: it sets the card's visibility, places the grid through startAnimation, then
 * replaces the backing list and notifies the adapter. Tapping a cell opens a details window for
 * that entry's receiver_user_id. wheatDownCheck finds the entry for the id from
 * BaseConfig.getUserId() and passes its index to the adapter's requestWheatDown. The actor check
 * compares the live room model's actorId from UserOperationManager with that same id.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveWheatUserInfoAdapter;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.view.window.LiveWheatPKWindow;
import cn.welbenix.live.view.window.UserDetailsPopWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class LiveWheatViewScene extends BaseScene {

    private CardView cv_wheat_pk;
    private RecyclerView rv_user_info;
    private LiveWheatUserInfoAdapter wheatUserInfoAdapter;

    /**
     * These are the entries shown in the grid. The item click handler indexes into this list by
     * adapter position, so it has to match what the adapter shows.
     */
    private List<MessageWheatModel> messageWheatModelList = new ArrayList<>();

    private LiveWheatViewScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    @NonNull
    public static LiveWheatViewScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<LiveWheatViewScene> scenes = (SparseArray<LiveWheatViewScene>)
                sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveWheatViewScene scene = scenes.get(layoutId);
        if (scene != null)
            return scene;
        scene = new LiveWheatViewScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    private LiveWheatViewScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot,
                LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private void initView() {
        rv_user_info = mSceneView.findViewById(cn.welbenix.live.R.id.rv_user_info);
        cv_wheat_pk = mSceneView.findViewById(cn.welbenix.live.R.id.cv_wheat_pk);
        // The grid starts shifted right by half the screen width, the same offset startAnimation
        // uses for any size other than 2. For example, a screen 1080 px wide gives an offset of
        // 540.
        rv_user_info.setTranslationX(UIUtils.getScreenWidth(mSceneView.getContext()) / 2);
        rv_user_info.setLayoutManager(new GridLayoutManager(mSceneView.getContext(), 2));
        rv_user_info.setAdapter(wheatUserInfoAdapter = new LiveWheatUserInfoAdapter(messageWheatModelList));
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv_wheat_pk.getLayoutParams();
        // The card's top margin is the height getLivePKHeight derives from the screen width plus
        // 20 dp converted to pixels, which places the card below that area.
        layoutParams.setMargins(0, FormatUtils.getLivePKHeight(UIUtils.getScreenWidth(mSceneView.getContext())) + UIUtils.dip2px(20), 0, 0);
        cv_wheat_pk.setOnClickListener(new View.OnClickListener() {

            LiveWheatPKWindow liveWheatPKWindow;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                new LiveWheatPKWindow(LiveWheatViewScene.this.mSceneView.getContext())
                        .showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        wheatUserInfoAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The position from the adapter selects the entry whose receiver_user_id the
                // details window opens for.
                new UserDetailsPopWindow(mSceneView.getContext(), messageWheatModelList.get(position).receiver_user_id)
                        .showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    public void setMessageWheatModelList(List<MessageWheatModel> list) {
        // The card shows only when there is more than one entry and the id from BaseConfig matches
        // the room's actorId. For example, two entries with the actor viewing show the card, and a
        // single entry hides it.
        if (list.size() > 1 && UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId == BaseConfig.getUserId()) {
            cv_wheat_pk.setVisibility(View.VISIBLE);
        } else {
            cv_wheat_pk.setVisibility(View.GONE);
        }
        startAnimation(list.size());
        messageWheatModelList.clear();
        messageWheatModelList.addAll(list);
        wheatUserInfoAdapter.notifyDataSetChanged();
    }

    public void startAnimation(int size) {
        // Any running animation on the grid is cancelled first so it cannot override the
        // translation set below.
        ViewCompat.animate(rv_user_info).cancel();
        // Exactly two entries bring the grid to translation 0. Any other count, including 0 and 3,
        // moves it back by half the screen width.
        if (size == 2) {
            rv_user_info.setTranslationX(0.0f);
        } else {
            rv_user_info.setTranslationX(UIUtils.getScreenWidth(mSceneView.getContext()) / 2);
        }
    }

    public void setPkButtonVisibility(boolean visibility) {
        // Passing true still hides the card unless the current id equals the room's actorId.
        if (visibility && UserOperationManager.get().getLiveRoomScene().getLiveRoomModel().actorId == BaseConfig.getUserId()) {
            cv_wheat_pk.setVisibility(View.VISIBLE);
        } else {
            cv_wheat_pk.setVisibility(View.GONE);
        }
    }

    public boolean isShowPkButton() {
        if (cv_wheat_pk.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean wheatDownCheck(OrderCancelDialog.OnDialogClick listener) {
        if (wheatUserInfoAdapter != null) {
            for (int i = 0; i < messageWheatModelList.size(); i++) {
                // Only the first entry matching the current id is acted on. The method returns
                // true once requestWheatDown has been called with that index and the listener, and
                // false when no entry matched.
                if (BaseConfig.getUserId() == messageWheatModelList.get(i).receiver_user_id) {
                    wheatUserInfoAdapter.requestWheatDown(i, listener);
                    return true;
                }
            }
        }
        return false;
    }

}
