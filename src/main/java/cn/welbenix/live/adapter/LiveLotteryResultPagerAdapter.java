/*
 * Pages lottery rewards three per page, each page a FrameLayout wrapping a RecyclerView whose
 * adapter shows an image, a count and a name. After notifyDataSetChanged(List) sets isInited, the
 * first page starts empty and centered if it has rewards. delayInsert then adds those rewards one
 * at a time every 250 ms and clears isInited after the last one, so later rebuilds show page 0 at
 * once. Other pages, and every page while isInited is false, bind their full list aligned to the
 * start.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveRewardListModel;
import cn.welbenix.live.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveLotteryResultPagerAdapter extends PagerAdapter {

    private List<List<LiveRewardListModel.LiveRewardModel>> liveGiftListModelsList;
    /**
     * Set by notifyDataSetChanged(List) and cleared when the animated insert on page 0 ends; it
     * decides whether page 0 animates.
     */
    private boolean isInited;

    private static final int REWARD_RESULT_ITEM_NUM = 3;

    public LiveLotteryResultPagerAdapter(List<LiveRewardListModel.LiveRewardModel> liveRewardModels) {
        this.liveGiftListModelsList = ListUtils.splitList(liveRewardModels, REWARD_RESULT_ITEM_NUM);
    }

    @Override
    public int getCount() {
        // An empty reward list still gives one empty page.
        return liveGiftListModelsList.size() == 0 ? 1 : liveGiftListModelsList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE forces every page to rebuild after a data change, which is what lets page
        // 0 run its animation again.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position){

        FrameLayout frameLayout = new FrameLayout(container.getContext());


        List<LiveRewardListModel.LiveRewardModel> liveRewardModels;

        if (liveGiftListModelsList.size() > 0) {
            liveRewardModels= liveGiftListModelsList.get(position);
        } else {
            liveRewardModels = new ArrayList<>();
        }

        RecyclerView recyclerView = new RecyclerView(container.getContext());
        // Adding the RecyclerView to a FrameLayout first gives it FrameLayout.LayoutParams, which
        // the cast below depends on.
        frameLayout.addView(recyclerView);
        // Holds the rewards actually bound: in the animated case it starts empty and grows,
        // otherwise it receives all of the page's rewards.
        List<LiveRewardListModel.LiveRewardModel> liveRewardModelList = new ArrayList<>(REWARD_RESULT_ITEM_NUM);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        LiveLotteryResultListAdapter resultListAdapter;
        // Animation needs page 0, a pending isInited flag and at least one reward; wrap-content
        // size with center gravity keeps the growing row in the middle.
        if (position ==0 && isInited && !liveRewardModels.isEmpty()) {
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            // The adapter is bound to the list that delayInsert grows, so each add followed by
            // notifyItemInserted shows one more reward.
            resultListAdapter = new LiveLotteryResultListAdapter(liveRewardModelList);
            delayInsert(0, liveRewardModels, liveRewardModelList, resultListAdapter, recyclerView);
        } else {
            params.gravity = Gravity.START;
            resultListAdapter = new LiveLotteryResultListAdapter(liveRewardModels);
            liveRewardModelList.addAll(liveRewardModels);
        }

        // This runs before any delayed insert, so an animated page holds 0 items here and gets the
        // horizontal layout. Otherwise a full page of 3 uses a three-column grid, and a page with
        // 1 or 2 rewards uses the horizontal layout.
        if (liveRewardModelList.size() == REWARD_RESULT_ITEM_NUM) {
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), REWARD_RESULT_ITEM_NUM));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        recyclerView.setLayoutParams(params);
        recyclerView.setAdapter(resultListAdapter);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setNestedScrollingEnabled(false);
        container.addView(frameLayout);
        return frameLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Each run adds the reward at index, notifies the insert and schedules the next index 250 ms
     * later on the RecyclerView. Example: 3 rewards appear at 250, 500 and 750 ms, and then
     * isInited becomes false.
     */
    private void delayInsert(final int index, final List<LiveRewardListModel.LiveRewardModel> liveRewardModels,
                             final List<LiveRewardListModel.LiveRewardModel> liveRewardModelList, final LiveLotteryResultListAdapter resultListAdapter, final RecyclerView recyclerView){
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                liveRewardModelList.add(liveRewardModels.get(index));
                resultListAdapter.notifyItemInserted(index);
                if ((index + 1) < liveRewardModels.size()) {
                    delayInsert(index + 1, liveRewardModels, liveRewardModelList, resultListAdapter, recyclerView);
                } else {
                    isInited = false;
                }
            }
        }, 250);
    }

    /**
     * Reads the list given at construction on each call, so items that delayInsert adds appear
     * once notifyItemInserted is called.
     */
    public class LiveLotteryResultListAdapter extends RecyclerView.Adapter<LiveLotteryResultListAdapter.ResultRewardHolder> {
        List<LiveRewardListModel.LiveRewardModel> liveRewardModels;
        LiveLotteryResultListAdapter(List<LiveRewardListModel.LiveRewardModel> liveRewardModels) {
            this.liveRewardModels = liveRewardModels;
        }

        @NonNull
        @Override
        public ResultRewardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ResultRewardHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lottery_result, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ResultRewardHolder resultRewardHolder, int i) {
            resultRewardHolder.bind(i);
        }

        @Override
        public int getItemCount() {
            return liveRewardModels == null ? 0 : liveRewardModels.size();
        }

        class ResultRewardHolder extends RecyclerView.ViewHolder {
            private ImageView iv_reward_image;
            private TextView tv_reward_num;
            private TextView tv_reward_name;
            ResultRewardHolder(@NonNull View itemView) {
                super(itemView);

                iv_reward_image = itemView.findViewById(R.id.iv_reward_image);
                tv_reward_num = itemView.findViewById(R.id.tv_reward_num);
                tv_reward_name = itemView.findViewById(R.id.tv_reward_name);

            }

            public void bind(int position) {
                ImageLoader.loadImage(iv_reward_image, liveRewardModels.get(position).rewardURL);
                // The count gets an "x" prefix, so 5 becomes "x5", formatted with the default
                // locale.
                tv_reward_num.setText(String.format(Locale.getDefault(), "x%1$d", liveRewardModels.get(position).rewardNum));
                tv_reward_name.setText(liveRewardModels.get(position).rewardName);
            }
        }
    }

    public void notifyDataSetChanged(List<LiveRewardListModel.LiveRewardModel> liveRewardModels) {
        // The flag is set before the rebuild so that the page 0 built by notifyDataSetChanged
        // animates.
        isInited = true;
        this.liveGiftListModelsList = ListUtils.splitList(liveRewardModels, REWARD_RESULT_ITEM_NUM);
        notifyDataSetChanged();
    }

}
