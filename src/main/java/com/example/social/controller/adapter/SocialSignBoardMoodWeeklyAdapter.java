/*
 * A pager adapter that gives each week of mood data one page holding a BeeLineView chart. Pages
 * are inflated on demand, and their points are drawn 100 ms after creation. Because
 * getItemPosition always returns POSITION_NONE, a refreshData call makes the pager drop every page
 * and build them again from the new list.
 */
package com.example.social.controller.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;
import com.example.social.controller.view.activity.SocialSignBoardDetailsActivity;
import com.example.social.model.sign_board.SignBoardDetailsMoodWeeklyModel;
import com.example.social.widget.BeeLineView;

import java.util.ArrayList;

/**
 * describe:打卡详情页 近四周心情溯源 ViewPager适配器
 */
public class SocialSignBoardMoodWeeklyAdapter extends PagerAdapter {

    /**
     * Read by getCount and by the delayed draw, which uses whichever list is held when the
     * runnable runs.
     */
    private ArrayList<SignBoardDetailsMoodWeeklyModel> mData;
    private boolean updateData;
    private SocialSignBoardDetailsActivity socialSignBoardDetailsActivity;
    private ArrayList<Integer> indexArray = new ArrayList<>();

    public boolean isUpdateData() {
        return updateData;
    }

    public void setUpdateData(boolean updateData) {
        this.updateData = updateData;
    }

    private int isHavePage = 1;

    public SocialSignBoardMoodWeeklyAdapter(SocialSignBoardDetailsActivity socialSignBoardDetailsActivity, ArrayList<SignBoardDetailsMoodWeeklyModel> mData) {
        this.socialSignBoardDetailsActivity = socialSignBoardDetailsActivity;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with no parent and added to the container by hand. The returned view is itself
        // the page key that isViewFromObject compares.
        View inflate = LayoutInflater.from(socialSignBoardDetailsActivity).inflate(R.layout.social_vp_item_sign_board_mood_weekly, null);
        final BeeLineView beeLineView = inflate.findViewById(R.id.blv);
        beeLineView.setComBaseActivity(socialSignBoardDetailsActivity);
        // initArray runs before the delayed drawOtherPoint, which is called with false as its
        // second argument.
        beeLineView.initArray();
        inflate.postDelayed(new Runnable() {
            @Override
            public void run() {
                beeLineView.drawOtherPoint(mData.get(position).getList(), false);
            }
        }, 100);

        inflate.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);

        container.addView(inflate);

        return inflate;
    }

    /**
     * Replaces the list reference without copying, so later changes to the caller's list show up
     * here.
     */
    public void refreshData(ArrayList<SignBoardDetailsMoodWeeklyModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager treat every page as removed on each notify, so all pages
        // are instantiated again.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
