package com.example.social.controller.adapter.video;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.GuestJudgeUtils;

import com.example.social.R;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.controller.view.fragment.video.ShortVideoListPageFragment;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of people who liked a short video (as {@code HomePageSupportListAdapter} for the feed):
 * their avatars, each opening that person's page, and at isShowSupportSizePosition the badge with
 * the number of likes. Avatars are not loaded while the list scrolls.
 */
public class ShortVideoSupportListAdapter extends BaseQuickAdapter<ShortVideoModel.PraisePeopleModel, BaseViewHolder> {

    private int allSupportSize;
    private int isShowSupportSizePosition;
    private boolean scrolling;

    public ShortVideoSupportListAdapter(int layoutResId, @Nullable List<ShortVideoModel.PraisePeopleModel> data,
                                       int isShowSupportSizePosition, ShortVideoListPageFragment fragment) {
        super(layoutResId, data);
        // The page of the list is handed in by the caller; the row itself needs nothing of it.
        this.isShowSupportSizePosition = isShowSupportSizePosition;
    }

    public void setAllSupportSize(int allSupportSize) {
        this.allSupportSize = allSupportSize;
    }

    public void setIsShowSupportSizePosition(int isShowSupportSizePosition) {
        this.isShowSupportSizePosition = isShowSupportSizePosition;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShortVideoModel.PraisePeopleModel item) {
        FrameLayout mFlMore = helper.getView(R.id.fl_bg_support_size);
        CircleImageView civAvatar = helper.getView(R.id.iv_avatar);
        helper.setText(R.id.tv_num, allSupportSize > 99 ? "99+" : "" + allSupportSize);
        if (mFlMore == null) {
            return;
        }
        if (!scrolling) {
            ImageLoader.loadImage(civAvatar, item.getAvatar(), mContext.getResources()
                    .getDrawable(R.drawable.bg_shape_oval_d8d8d8_place_holder));
        }
        if (helper.getAdapterPosition() == isShowSupportSizePosition) {
            mFlMore.setVisibility(View.VISIBLE);
            civAvatar.setOnClickListener(null);
            return;
        }
        mFlMore.setVisibility(View.GONE);
        civAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                    return;
                }
                IntentRoute.getIntentRoute()
                        .withType(3)
                        .withExtra(String.valueOf(item.getUserId()))
                        .withExtra2("0")
                        .withExtra4("短视频列表页")
                        .navigation();
            }
        });
    }

    /**
     * The avatars that fit in allWidth at width each; the count badge sits on the last of them.
     * No likes give an empty list.
     */
    public static List<ShortVideoModel.PraisePeopleModel> changeData(int width, int allWidth, List<ShortVideoModel.PraisePeopleModel> data) {
        List<ShortVideoModel.PraisePeopleModel> dataList = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return dataList;
        }
        int avatarNum = allWidth / width;
        for (int i = 0; i < avatarNum && i < data.size(); i++) {
            dataList.add(data.get(i));
        }
        return dataList;
    }
}
