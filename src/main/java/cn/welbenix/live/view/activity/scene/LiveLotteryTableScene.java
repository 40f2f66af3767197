/*
 * Lottery table scene: a ViewPager of table pages fed by LiveLotteryTableAdapter, with a winners
 * line below it. initReward fetches the tables into the adapter and starts a timer that reloads
 * the winners every 10 seconds until stopTimer is called. startLottery and getCurrentTicketModel
 * act on the page currently shown. Events from the pages and from the title all reach this scene's
 * switchListener; title taps arrive as null.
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
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.adapter.LiveLotteryTableAdapter;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveRewardListModel;
import cn.welbenix.live.model.LotteryBroadcastModel;

import java.util.List;

import cn.welbenix.live.BaseScene;

/**
 * 抽奖转盘：两页奖品表（免费、购买），下面滚动显示最近的中奖名单，定时刷新。点标题进入说明页。
 */
public class LiveLotteryTableScene extends BaseScene {

    /**
     * 10000 ms, so the winners reload every 10 seconds.
     */
    private static final long WINNERS_REFRESH_MILLIS = 10000L;
    private TextView tv_winners;
    private ViewPager vp_table;
    private LiveLotteryTableAdapter tableAdapter;
    private List<LiveRewardListModel> rewardListModels;
    /**
     * Each run reposts itself, so loading repeats until stopTimer removes it. The delay counts
     * from when the request is sent, not from when its answer arrives.
     */
    private final Runnable winnersTimer = new Runnable() {
        @Override
        public void run() {
            loadWinners();
            mSceneView.postDelayed(this, WINNERS_REFRESH_MILLIS);
        }
    };

    @NonNull
    public static LiveLotteryTableScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {

        SparseArray<LiveLotteryTableScene> scenes;

        // Shares the transition library's cache key with the other scenes, so layout ids must not
        // overlap between scene classes on one root.
        @SuppressWarnings("unchecked")
        SparseArray<LiveLotteryTableScene> tempScenes = (SparseArray<LiveLotteryTableScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LiveLotteryTableScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveLotteryTableScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveLotteryTableScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LiveLotteryTableScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView() {
        ViewGroup root = (ViewGroup) mSceneView;
        // The layout's title opens the description page.
        if (root.getChildCount() > 0) {
            root.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (switchListener != null) switchListener.onSwitch(null);
                }
            });
        }
        vp_table = new ViewPager(mSceneView.getContext());
        // The pager is created in code, so it is given a unique id at runtime.
        vp_table.setId(View.generateViewId());
        tableAdapter = new LiveLotteryTableAdapter();
        // The pages' draw events go straight to this scene's own listener.
        tableAdapter.setSwitchListener(new OnSceneSwitchListener() {
            @Override
            public void onSwitch(View layoutId) {
                if (switchListener != null) switchListener.onSwitch(layoutId);
            }
        });
        vp_table.setAdapter(tableAdapter);
        // With a LinearLayout root, a height of 0 and a weight of 1 let the pager take the space
        // the winners line leaves free.
        root.addView(vp_table, new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        tv_winners = new TextView(mSceneView.getContext());
        root.addView(tv_winners);
    }

    /**
     * Loads both reward tables and starts the winners refresh; stopTimer ends it.
     */
    public void initReward() {
        LiveCMD.awardList(new BaseObserver<List<LiveRewardListModel>>() {
            @Override
            public void onNext2(List<LiveRewardListModel> list) {
                // Kept so getCurrentTicketModel can map a pager page to the same index in this
                // list.
                rewardListModels = list;
                tableAdapter.setTableData(list);
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
        // Removes any pending timer before posting, so calling initReward twice does not start two
        // loops.
        stopTimer();
        // post makes the first load run on the next pass of the main loop instead of waiting 10
        // seconds.
        mSceneView.post(winnersTimer);
    }

    private void loadWinners() {
        LiveCMD.lotteryWinnersList(new BaseObserver<List<LotteryBroadcastModel>>() {
            @Override
            public void onNext2(List<LotteryBroadcastModel> list) {
                StringBuilder builder = new StringBuilder();
                if (list != null) {
                    for (LotteryBroadcastModel model : list) {
                        // All winners go on one line, separated by two spaces. A winner "A" with
                        // reward "Rose" and number 2 adds "A Rose x2  ".
                        builder.append(model.nick).append(" ").append(model.rewardName).append(" x").append(model.rewardNum).append("  ");
                    }
                }
                tv_winners.setText(builder.toString());
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    public void stopTimer() {
        mSceneView.removeCallbacks(winnersTimer);
    }

    public void startLottery() {
        // The index of the page shown tells the adapter which table to draw from.
        tableAdapter.startLottery(vp_table.getCurrentItem());
    }

    /**
     * The ticket chosen on the page shown, or null when there is none.
     */
    public LiveRewardListModel.LiveTicketModel getCurrentTicketModel() {
        int page = vp_table.getCurrentItem();
        // Null before the tables have loaded, or when the page index is past the loaded list.
        if (rewardListModels == null || page >= rewardListModels.size()) return null;
        int position = tableAdapter.getTicketPosition(page);
        List<LiveRewardListModel.LiveTicketModel> tickets = rewardListModels.get(page).ticketList;
        // -1 from the adapter means the page has no ticket.
        return position < 0 || tickets == null ? null : tickets.get(position);
    }
}
