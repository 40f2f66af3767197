/*
 * Binds one day of the sign-in coin strip: the day label, the coin amount and the bubble image.
 * Each of these is chosen from the item's integer flags, where 1 means set.
 * SocialSignBoardDetailsAdapter builds this adapter over its own paged list, so every cell is
 * drawn again entirely from its item on each bind.
 */
package com.example.social.controller.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;

import com.example.social.R;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.model.sign_board.SignBoardCollarCoinModel;

import java.util.List;

/**
 * describe: 打卡心情预览 领走金币气泡区 适配器
 */
public class SocialSignBoardCollarCoinAdapter extends BaseQuickAdapter<SignBoardCollarCoinModel.SignBoardCollarListCoinModel ,BaseViewHolder> {
    /**
     * The layout id and list go straight to the base adapter. The details adapter passes the
     * bubble item layout and its shared list, which it later fills and then notifies.
     */
    public SocialSignBoardCollarCoinAdapter(int layoutResId, @Nullable List<SignBoardCollarCoinModel.SignBoardCollarListCoinModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBoardCollarCoinModel.SignBoardCollarListCoinModel item) {
        // Every view lookup is null-checked, so a layout without one of these ids simply skips
        // that part of the cell.
        TextView mTvDays = helper.getView(R.id.tv_days);
        //日期数字
        if (mTvDays != null) {
            // Today shows a fixed label instead of its day number. It takes the accent colour
            // #FF4C69 only when signInStatus is 1, and otherwise stays grey like every other day.
            if (item.getIsToday() == 1) {
                mTvDays.setText("今天");
                if (item.getSignInStatus() != 1) {
                    mTvDays.setTextColor(Color.parseColor("#999999"));
                } else {
                    mTvDays.setTextColor(Color.parseColor("#FF4C69"));
                }
            } else {
                mTvDays.setText(String.valueOf(item.getDays()));
                mTvDays.setTextColor(Color.parseColor("#999999"));
            }
        }
        //领走金币数量
        TextView mTvGoldNum = helper.getView(R.id.tv_gold_num);
        if (mTvGoldNum != null) {
            // Special days get white coin text and all others get color_AF871F. The colour is set
            // before the visibility check, so it applies even when the text ends up hidden.
            if (item.getIsSpecial() == 1) {
                mTvGoldNum.setTextColor(BaseConfig.getContext().getResources().getColor(R.color.white));
            } else {
                mTvGoldNum.setTextColor(BaseConfig.getContext().getResources().getColor(R.color.color_AF871F));
            }
            // An isOld value of 1 hides the amount with INVISIBLE, which keeps the view's layout
            // space, unlike GONE. Any other value shows the coin count with a leading plus sign.
            if (item.getIsOld() == 1) {
                mTvGoldNum.setVisibility(View.INVISIBLE);
            } else {
                mTvGoldNum.setText("+" + String.valueOf(item.getCoin()));
                mTvGoldNum.setVisibility(View.VISIBLE);
            }
        }
        //领走金币气泡
        ImageView mIvStatusGold = helper.getView(R.id.iv_gold);
        // The missed-sign marker appears only for signInStatus 0; status 1 and every other value
        // hide it. Within each status, the special flag picks between two bubble drawables, giving
        // six images in all.
        ImageView mIvMissedSign = helper.getView(R.id.iv_missed_sign);
        if (mIvStatusGold != null) {
            if (item.getSignInStatus() == 1) {
                if (mIvMissedSign != null) {
                    mIvMissedSign.setVisibility(View.GONE);
                }
                if (item.getIsSpecial() == 1) {
                    mIvStatusGold.setImageResource(R.drawable.ic_sign_in_collor_bublle_already_reward_gold);//(已经领取/可以领取)
                } else {
                    mIvStatusGold.setImageResource(R.drawable.ic_sign_in_collar_bubble_alreay_sign_gray_gold);//(已经领取/可以领取)
                }
            } else if (item.getSignInStatus() == 0) {//未领取(灰色气泡)
                if (mIvMissedSign != null) {
                    mIvMissedSign.setVisibility(View.VISIBLE);
                }
                if (item.getIsSpecial() == 1) {
                    mIvStatusGold.setImageResource(R.drawable.ic_sign_in_collar_bubble_reward_gray_gold);//(未领取)
                } else {
                    mIvStatusGold.setImageResource(R.drawable.ic_sign_in_collar_bubble_gray_gold);//(未领取)
                }
            } else {
                if (mIvMissedSign != null) {
                    mIvMissedSign.setVisibility(View.GONE);
                }
                if (item.getIsSpecial() == 1) {
                    mIvStatusGold.setImageResource(R.drawable.ic_sign_in_collar_bubble_reward_gold);//未达到领取条件
                } else {
                    mIvStatusGold.setImageResource(R.drawable.ic_sign_in_collar_bubble_default_gold);//未达到领取条件
                }
            }
        }
    }
}
