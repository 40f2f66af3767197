/*
 * Lottery result scene, cached per layout id on the scene root in the same way as the other
 * scenes. setTicketModel records the ticket used and clears the old text. setResultModel then
 * writes the ticket's draw count line followed by one line per reward won. Taps on the background
 * send null to switchListener, and taps on the again text send that text view.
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

import cn.welbenix.live.model.LiveRewardListModel;

import cn.welbenix.live.BaseScene;

/**
 * 抽奖结果页：显示这次用的礼券和抽中的奖品。点结果再抽一次，点空白处关闭结果。
 */
public class LiveLotteryResultScene extends BaseScene {

    private TextView tv_result;
    private TextView tv_again;
    /**
     * Written by setTicketModel and read by setResultModel. Set the ticket first; otherwise the
     * previous ticket's draw count, or none, heads the result.
     */
    private LiveRewardListModel.LiveTicketModel ticketModel;

    @NonNull
    public static LiveLotteryResultScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LiveLotteryResultScene> scenes;

        // Shares the transition library's cache key with the other scenes on this root, so layout
        // ids must not overlap between scene classes.
        @SuppressWarnings("unchecked")
        SparseArray<LiveLotteryResultScene> tempScenes = (SparseArray<LiveLotteryResultScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LiveLotteryResultScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveLotteryResultScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveLotteryResultScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LiveLotteryResultScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        ViewGroup root = (ViewGroup) mSceneView;
        tv_result = new TextView(mSceneView.getContext());
        tv_again = new TextView(mSceneView.getContext());
        // The label comes from the app's R class, not from the transition R imported for the cache
        // key.
        tv_again.setText(cn.welbenix.live.R.string.pk_restart);
        root.addView(tv_result);
        root.addView(tv_again);
        // A null view only closes the result; the again button's view also restarts the draw.
        mSceneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchListener != null) switchListener.onSwitch(null);
            }
        });
        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchListener != null) switchListener.onSwitch(v);
            }
        });
    }

    public void setTicketModel(LiveRewardListModel.LiveTicketModel ticketModel) {
        this.ticketModel = ticketModel;
        // Clears the previous draw's text so it does not show while the new result is awaited.
        tv_result.setText(null);
    }

    public void setResultModel(LiveRewardListModel resultModel) {
        StringBuilder builder = new StringBuilder();
        // The draw count line is left out when there is no ticket or its drawNum is null.
        if (ticketModel != null && ticketModel.drawNum != null) builder.append(ticketModel.drawNum).append("\n");
        // resultModel must not be null. A null reward list leaves only the ticket line, or empty
        // text.
        if (resultModel.lotteryRewardList != null) {
            for (LiveRewardListModel.LiveRewardModel reward : resultModel.lotteryRewardList) {
                // One line per reward: a reward "Rose" with number 3 gives "Rose x3" followed by a
                // newline.
                builder.append(reward.rewardName).append(" x").append(reward.rewardNum).append("\n");
            }
        }
        tv_result.setText(builder.toString());
    }
}
