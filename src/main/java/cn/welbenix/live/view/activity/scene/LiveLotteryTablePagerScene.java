/*
 * One page of the lottery table. initLotteryTableData stores the table, resets the chosen ticket
 * to the first one and lists the rewards. startLottery sends a draw for this page's tableType with
 * the chosen ticket id and a room id. It reports each phase to switchListener as a view: a view
 * tagged "startLottery" first, then either a view tagged with the result model or, on failure, an
 * untagged view.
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
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveRewardListModel;

import cn.welbenix.live.BaseScene;

/**
 * 抽奖转盘的一页（免费或购买）：列出奖品和礼券，选一张礼券后抽奖。抽奖开始时把标为 "startLottery" 的 view 交给监听，结果回来时把带结果的 view 交给监听。
 */
public class LiveLotteryTablePagerScene extends BaseScene {

    private TextView tv_rewards;
    /**
     * Set through setTableType and sent to the server unchanged with each draw.
     */
    private int tableType;
    /**
     * Reset to 0 by initLotteryTableData and assigned nowhere else in this class, so the first
     * ticket in the list is the one used.
     */
    private int ticketPosition;
    private LiveRewardListModel tableModel;

    @NonNull
    public static LiveLotteryTablePagerScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LiveLotteryTablePagerScene> scenes;

        // Same shared cache key as the other scenes; a layout id must map to only one scene class
        // on a root.
        @SuppressWarnings("unchecked")
        SparseArray<LiveLotteryTablePagerScene> tempScenes = (SparseArray<LiveLotteryTablePagerScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LiveLotteryTablePagerScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveLotteryTablePagerScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveLotteryTablePagerScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LiveLotteryTablePagerScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        tv_rewards = new TextView(mSceneView.getContext());
        ((ViewGroup) mSceneView).addView(tv_rewards);
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public void initLotteryTableData(LiveRewardListModel tableModel) {
        this.tableModel = tableModel;
        // A new table resets the choice, so a non-empty ticket list always has a valid index 0.
        ticketPosition = 0;
        StringBuilder builder = new StringBuilder();
        // A null reward list leaves the text empty.
        if (tableModel.rewardList != null) {
            for (LiveRewardListModel.LiveRewardModel reward : tableModel.rewardList) {
                builder.append(reward.rewardName).append(" x").append(reward.rewardNum).append("\n");
            }
        }
        tv_rewards.setText(builder.toString());
    }

    /**
     * Index of the chosen ticket in this table's ticket list, or -1 when the table has no ticket.
     */
    public int getTicketPosition() {
        // Also -1 before any table data has arrived.
        if (tableModel == null || tableModel.ticketList == null || tableModel.ticketList.isEmpty()) return -1;
        return ticketPosition;
    }

    public void startLottery() {
        int position = getTicketPosition();
        // Without a ticket the draw is sent with ticket id 0.
        int ticketId = position < 0 ? 0 : tableModel.ticketList.get(position).ticketId;
        View startView = new View(mSceneView.getContext());
        startView.setTag("startLottery");
        // The start signal goes out before the request, so the listener can react while the draw
        // is pending.
        if (switchListener != null) switchListener.onSwitch(startView);
        // Read from the "room_id" extra of the intent of the activity that ActivityUtils.peek
        // returns; 0 if the extra is absent.
        long roomId = ActivityUtils.peek().getIntent().getLongExtra("room_id", 0);
        LiveCMD.startLottery(tableType, ticketId, roomId, new BaseObserver<LiveRewardListModel>() {
            @Override
            public void onNext2(LiveRewardListModel result) {
                View resultView = new View(mSceneView.getContext());
                // The result travels in the view's tag, and the listener reads it back from there.
                resultView.setTag(result);
                if (switchListener != null) switchListener.onSwitch(resultView);
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                // An untagged view ends the draw so the table takes input again.
                if (switchListener != null) switchListener.onSwitch(new View(mSceneView.getContext()));
            }
        });
    }
}
