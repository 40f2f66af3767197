/*
 * A recycler adapter for the four-week mood chart pages. Each bind sets the first and last date
 * labels, draws the week's points on a BeeLineView and then runs its point animation.
 * SocialSignBoardDetailsAdapter creates it once over the view model's weekly list and pages
 * through it with a snap helper.
 */
package com.example.social.controller.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.example.social.R;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.controller.view.activity.SocialSignBoardDetailsActivity;
import com.example.social.model.sign_board.SignBoardDetailsMoodWeeklyModel;
import com.example.social.widget.BeeLineView;

import java.util.List;

/**
 * describe:打卡详情页 近四周心情溯源 RecyclerView适配器
 */
public class SocialSignBoardMoodWeeklyRvAdapter extends BaseQuickAdapter<SignBoardDetailsMoodWeeklyModel, BaseViewHolder> {
    /**
     * Its own reference to the list, returned by getData instead of the base class's. setData
     * swaps only this reference and notifies nothing.
     */
    private List<SignBoardDetailsMoodWeeklyModel> data;

    @NonNull
    @Override
    public List<SignBoardDetailsMoodWeeklyModel> getData() {
        return data;
    }

    public void setData(List<SignBoardDetailsMoodWeeklyModel> data) {
        this.data = data;
    }

    private SocialSignBoardDetailsActivity socialSignBoardDetailsActivity;

    public SocialSignBoardDetailsActivity getSocialSignBoardDetailsActivity() {
        return socialSignBoardDetailsActivity;
    }

    public void setSocialSignBoardDetailsActivity(SocialSignBoardDetailsActivity socialSignBoardDetailsActivity) {
        this.socialSignBoardDetailsActivity = socialSignBoardDetailsActivity;
    }

    /**
     * The same list goes to the base class and to the local field, so both see one list until
     * setData replaces the local one.
     */
    public SocialSignBoardMoodWeeklyRvAdapter(int layoutResId, @Nullable List<SignBoardDetailsMoodWeeklyModel> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBoardDetailsMoodWeeklyModel item) {
        final BeeLineView beeLineView = helper.getView(R.id.blv);
        // item.getList() must hold at least one entry, since an empty list throws on get(0). The
        // start label comes from the first entry and the end label from the last.
        int size = item.getList().size();
        helper.setText(R.id.tv_start_time , item.getList().get(0).getDateTime());
        helper.setText(R.id.tv_end_time,item.getList().get(size-1).getDateTime());
        beeLineView.setComBaseActivity(socialSignBoardDetailsActivity);
        beeLineView.initArray();
        // Points are drawn after 10 ms and the animation starts after 20 ms, so the drawing is
        // queued ahead of the animation.
        beeLineView.postDelayed(new Runnable() {
            @Override
            public void run() {
                beeLineView.drawOtherPoint(item.getList(), false);
            }
        }, 10);
        beeLineView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When showWeeklyAnim is already true, the item-open animation runs first. The end
                // callback, set on every bind, turns the flag true once the all-point animation
                // finishes, so an item plays the open animation only from a later bind onward.
                if (item.isShowWeeklyAnim()) {
                    beeLineView.setStartAnimForItemOpen();
                }
                    beeLineView.setIAnimationEnd(new BeeLineView.IAnimationEnd() {
                        @Override
                        public void callBack() {
                            item.setShowWeeklyAnim(true);
                        }
                    });
                    beeLineView.startAnimForAllPoint();

            }
        }, 20);

        TextView tvTmpty = helper.getView(R.id.tv_empty);
        // A haveData value of 0 shows the empty text, and any other value hides it.
        if (item.getHaveData() == 0) {
            tvTmpty.setVisibility(View.VISIBLE);
        } else {
            tvTmpty.setVisibility(View.GONE);
        }
    }
}
