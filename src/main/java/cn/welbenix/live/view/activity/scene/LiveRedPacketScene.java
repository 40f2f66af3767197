/*
 * Shows a red packet entry in the live room and keeps the packet it stands for. The entry view
 * starts hidden. setRedPacketInfoModel stores the model and shows the entry only when one is
 * given, and setRedPacketStatus updates the stored status and hides the entry when the status
 * becomes 2. Clicks go to whatever listener the room sets through setOnClickListener.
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
import cn.welbenix.live.model.RedPacketInfoModel;

/**
 * summary:直播间红包入口，有红包时显示，点击交给房间处理
 */
public class LiveRedPacketScene extends BaseScene {

    private View ll_red_packet_view;
    private RedPacketInfoModel redPacketInfoModel;

    /**
     * Returns the scene cached for this layout id on sceneRoot's tag, inflating and caching a new
     * one on the first call.
     */
    @NonNull
    public static LiveRedPacketScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                       @NonNull Context context) {
        SparseArray<LiveRedPacketScene> scenes = (SparseArray<LiveRedPacketScene>) sceneRoot.getTag(R.id
                .transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveRedPacketScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveRedPacketScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveRedPacketScene(ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private LiveRedPacketScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        ll_red_packet_view = mSceneView.findViewById(cn.welbenix.live.R.id.ll_red_packet_view);
        if (ll_red_packet_view == null) {
            // The room tells the click apart by this id, so the root carries it when the layout
            // has no own entry view.
            ll_red_packet_view = mSceneView;
            ll_red_packet_view.setId(cn.welbenix.live.R.id.ll_red_packet_view);
        }
        // Hidden until a red packet arrives.
        ll_red_packet_view.setVisibility(View.GONE);
    }

    /**
     * The click reaches the listener with the entry view, whose id is ll_red_packet_view.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // initView always leaves ll_red_packet_view non-null, so this can be called any time after
        // getSceneForLayout.
        ll_red_packet_view.setOnClickListener(onClickListener);
    }

    public void setRedPacketInfoModel(RedPacketInfoModel redPacketInfoModel) {
        this.redPacketInfoModel = redPacketInfoModel;
        // Passing null clears the model and hides the entry. A non-null model shows the entry
        // whatever its status.
        ll_red_packet_view.setVisibility(redPacketInfoModel != null ? View.VISIBLE : View.GONE);
    }

    public RedPacketInfoModel getRedPacketInfoModel() {
        return redPacketInfoModel;
    }

    /**
     * Status 2 means this user has taken the red packet, so the entry goes away.
     */
    public void setRedPacketStatus(int status) {
        // Without a model there is nothing to update, and visibility stays as it is.
        if (redPacketInfoModel == null) {
            return;
        }
        redPacketInfoModel.status = status;
        // Other statuses are stored but neither show nor hide the entry; for example, status 1 on
        // a visible entry leaves it visible.
        if (status == 2) {
            ll_red_packet_view.setVisibility(View.GONE);
        }
    }
}
