/*
 * Shows a row of avatars for an item's supporters, where one chosen position shows the total count
 * instead of an avatar. changeData trims the source list to as many avatars as fit the width and
 * appends a blank entry for the count cell. The adapter is built with isShowSupportSizePosition
 * pointing at that cell. convert either shows the count overlay at that position or loads an
 * avatar whose tap opens the user's page, with a source label chosen by type. Callers set
 * allSupportSize and source before binding; a later change shows only when rows bind again.
 */
package com.example.social.controller.adapter;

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
import com.example.social.controller.view.activity.video.ShortVideoDetailsActivity;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.widget.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述： 关注点赞数量</p>
 */
public class HomePageSupportListAdapter extends BaseQuickAdapter<HomePageItemAtNbRdModel.HomePageBrowseList, BaseViewHolder> implements Serializable {

    /**
     * 所有关注点赞个数
     **/
    private int allSupportSize;

    /**
     * 当前position
     **/
    private int isShowSupportSizePosition;

    /**
     * 关注来源
     **/
    private String source;

    /**
     * 短视频详情分为视频详情页和个人视频页，不能单纯用source区分
     **/
    private int type;
    /**
     * Of these type values, only SUPPORT_TYPE_SHORT_VIDEO changes behaviour in this class; any
     * other value falls back to the source field.
     */
    public static final int SUPPORT_TYPE_ONE = 1;
    public static final int SUPPORT_TYPE_TWO = 2;
    public static final int SUPPORT_TYPE_SHORT_VIDEO = 3;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getAllSupportSize() {
        return allSupportSize;
    }

    public void setAllSupportSize(int allSupportSize) {
        this.allSupportSize = allSupportSize;
    }

    public int getIsShowSupportSizePosition() {
        return isShowSupportSizePosition;
    }

    public void setIsShowSupportSizePosition(int isShowSupportSizePosition) {
        this.isShowSupportSizePosition = isShowSupportSizePosition;
    }


    /**
     * This constructor leaves isShowSupportSizePosition and type at 0, so position 0 shows the
     * count and avatar taps use source.
     */
    public HomePageSupportListAdapter(int layoutResId, @Nullable List<HomePageItemAtNbRdModel.HomePageBrowseList> data) {
        super(layoutResId, data);
    }


    public HomePageSupportListAdapter(int layoutResId, @Nullable List<HomePageItemAtNbRdModel.HomePageBrowseList> data, int isShowSupportSizePosition, int type) {
        super(layoutResId, data);
        this.isShowSupportSizePosition = isShowSupportSizePosition;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageItemAtNbRdModel.HomePageBrowseList item) {

        FrameLayout mFlMore = helper.getView(R.id.fl_bg_support_size);
        CircleImageView civAvatar = helper.getView(R.id.iv_avatar);
        // The count text is capped: 120 shows "99+" and 42 shows "42". It is set on every row, but
        // only the count cell makes its overlay visible.
        helper.setText(R.id.tv_num, allSupportSize > 99 ? "99+" : "" + allSupportSize);

        // When the layout has no fl_bg_support_size view, neither branch does anything, and no
        // avatar is loaded either.
        if (helper.getAdapterPosition() == isShowSupportSizePosition) {
            if (mFlMore != null) {
                mFlMore.setVisibility(View.VISIBLE);
                // The placeholder item in the count cell is marked as not clickable.
                item.setClick(false);
            }
        } else {
            if (mFlMore != null) {
                mFlMore.setVisibility(View.GONE);
                // Loads the avatar with an oval placeholder drawable while the image is not yet
                // shown.
                ImageLoader.loadImage(civAvatar, item.getAvatar(), mContext.getResources()
                        .getDrawable(R.drawable.bg_shape_oval_d8d8d8_place_holder));
                civAvatar.setOnClickListener(new View.OnClickListener() {

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // In short video mode the current ShortVideoDetailsActivity is flagged
                        // before navigating, and the source label is fixed instead of read from
                        // source.
                        if (type == SUPPORT_TYPE_SHORT_VIDEO) {
                            //标记短视频详情页已发生跳转
                            if (BaseConfig.getCurrentActivity() instanceof ShortVideoDetailsActivity && BaseConfig.getCurrentActivity() != null) {
                                ((ShortVideoDetailsActivity) BaseConfig.getCurrentActivity()).setHasIntent(true);
                            }

                            IntentRoute.getIntentRoute()
                                    .withType(3)
                                    .withExtra(item.getUserId())
                                    .withExtra2("0")
                                    .withExtra4("短视频详情页")
                                    .navigation();

                        } else {
                            // Other types pass the source set by the caller; it stays null unless
                            // setSource was called.
                            IntentRoute.getIntentRoute()
                                    .withType(3)
                                    .withExtra(item.getUserId())
                                    .withExtra2("0")
                                    .withExtra4(source)
                                    .navigation();
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        }
    }


    /**
     * @param width    当前宽度
     * @param allWidth 总宽
     */
    public static List<HomePageItemAtNbRdModel.HomePageBrowseList> changeData(int width, int allWidth, List<HomePageItemAtNbRdModel.HomePageBrowseList> data) {
        // Builds the list for the constructor. With allWidth 500 and width 100, showNum is 5, so
        // up to 4 avatars are copied and a blank fifth entry follows for the count. width must not
        // be 0, or the division throws ArithmeticException.
        List<HomePageItemAtNbRdModel.HomePageBrowseList> dataList = new ArrayList<>();

        // An empty input returns an empty list with no count cell.
        if (data.size() == 0) {
            return dataList;
        }

        //显示几个头像
        int showNum = allWidth / width;

        // One slot is kept for the count cell. If allWidth is less than width, avatarNum is -1 and
        // only the blank entry comes back.
        int avatarNum = showNum - 1;

        for (int i = 0; i < avatarNum; i++) {
            // With fewer users than avatarNum, all of them are copied, so the blank entry always
            // ends up at index dataList.size() - 1.
            if (i < data.size()) {
                dataList.add(data.get(i));
            }
        }

        // This blank model is the placeholder that the count cell binds to.
        dataList.add(new HomePageItemAtNbRdModel.HomePageBrowseList());
        return dataList;
    }
}
