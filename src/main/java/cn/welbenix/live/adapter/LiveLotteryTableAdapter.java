/*
 * Two-page pager where each page is a LiveLotteryTablePagerScene built into a FrameLayout and
 * entered through TransitionManager with the transition inflated from transition_null. Scenes are
 * stored by page position so that setTableData, startLottery and getTicketPosition can reach them
 * later. The switch listener must be set before pages are instantiated, since each scene receives
 * it at creation.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveRewardListModel;
import cn.welbenix.live.view.activity.scene.LiveLotteryTablePagerScene;

import java.util.List;

public class LiveLotteryTableAdapter extends PagerAdapter {

    private BaseScene.OnSceneSwitchListener switchListener;

    private SparseArray<LiveLotteryTablePagerScene> adapterSparseArray = new SparseArray<>();

    /**
     * Inflated with the context from ActivityUtils.peek() when the adapter is constructed, so an
     * activity must be available at that point.
     */
    private Transition mSceneTransition = TransitionInflater.from(ActivityUtils.peek()).inflateTransition(R.transition.transition_null);

    public LiveLotteryTableAdapter() {

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        FrameLayout frameLayout = new FrameLayout(container.getContext());

        LiveLotteryTablePagerScene tablePagerScene = LiveLotteryTablePagerScene.getSceneForLayout(frameLayout, R.layout.scene_lottery_table_pager, container.getContext());

        // Page position doubles as the table type, so page 0 shows type 0 and page 1 shows type 1.
        tablePagerScene.setTableType(position);
        tablePagerScene.setSwitchListener(switchListener);
        // Entering the scene fills the FrameLayout with the scene layout before the frame is added
        // to the pager.
        TransitionManager.go(tablePagerScene, mSceneTransition);

        adapterSparseArray.put(position, tablePagerScene);
        container.addView(frameLayout);
        return frameLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setTableData(List<LiveRewardListModel> liveRewardListModels) {
        // The whole update is skipped when fewer models are given than scenes are stored.
        if (liveRewardListModels == null || liveRewardListModels.size() < adapterSparseArray.size()) return;
        for (int i = 0 ; i < adapterSparseArray.size() ; i++) {
            // Iterates in key order, so the i-th stored scene gets the i-th model; with both pages
            // built, page 0 gets model 0 and page 1 gets model 1.
            adapterSparseArray.get(adapterSparseArray.keyAt(i)).initLotteryTableData(liveRewardListModels.get(i));
        }
    }

    public void setSwitchListener(BaseScene.OnSceneSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public void startLottery(int position) {
        // position is an index into the stored keys, which matches the page position once both
        // pages are built.
        adapterSparseArray.get(adapterSparseArray.keyAt(position)).startLottery();
    }

    public int getTicketPosition(int position) {
        return adapterSparseArray.get(adapterSparseArray.keyAt(position)).getTicketPosition();
    }
}
