/*
 * Small popup listing an anchor's gifts from last week in a horizontal list, titled with the
 * anchor's nickname.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.LiveWeeklyPresentAdapter;
import cn.welbenix.live.model.LiveAnchorWeekPresentModel;
import cn.welbenix.live.model.LiveRoomModel;

import java.util.List;

/**
 * @描述 上周之星弹窗
 */
public class LiveLastWeekStarWindow extends BasePopupWindow {
    RecyclerView rv_week_star;
    TextView tv_week_star_prompt;
    List<LiveAnchorWeekPresentModel> lastWeekPresentModels;
    LiveWeeklyPresentAdapter weeklyPresentAdapter;
    LiveRoomModel liveRoomModel;

    public LiveLastWeekStarWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_last_week_star;
    }

    @Override
    public void doInitView() {
        tv_week_star_prompt = fv(R.id.tv_week_star_prompt);
        rv_week_star = fv(R.id.rv_week_star);
    }

    @Override
    public void doInitData() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the horizontal layout is set here; the adapter arrives later in
        // setLastWeekPresentModels.
        rv_week_star.setLayoutManager(new LinearLayoutManager(rv_week_star.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
        // Requires a non-null model; its nick fills the title format's placeholder.
        tv_week_star_prompt.setText(String.format(view.getContext().getString(R.string.live_week_star_title_format), liveRoomModel.nick));
    }

    public void setLastWeekPresentModels(List<LiveAnchorWeekPresentModel> lastWeekPresentModels) {
        this.lastWeekPresentModels = lastWeekPresentModels;
        // Each call builds a new adapter over the given list, passing null as its third argument,
        // and replaces the previous adapter.
        rv_week_star.setAdapter(weeklyPresentAdapter = new LiveWeeklyPresentAdapter(rv_week_star.getContext(), lastWeekPresentModels, null));
    }
}
