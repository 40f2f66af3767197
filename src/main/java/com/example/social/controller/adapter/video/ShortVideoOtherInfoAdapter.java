/*
 * Shows a user's short videos in a three-column grid without inflating any layout. Each cell is
 * built in code as a FrameLayout holding a cover image and a likes label. convert then finds those
 * two children by index and fills them with the cover URL and the formatted like count.
 */
package com.example.social.controller.adapter.video;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;

import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.model.video.ShortVideoModel;

import java.util.List;

/**
 * A user's short videos in a grid: each cell the video's cover, square across its column, with the
 * number of likes in its lower left corner. Taps go to the item click listener.
 */
public class ShortVideoOtherInfoAdapter extends BaseQuickAdapter<ShortVideoModel, BaseViewHolder> {

    /** Columns of the grid the cells are sized for. */
    private static final int SPAN_COUNT = 3;

    /**
     * Passes no layout id, so the base adapter's layout stays 0; it is never inflated because
     * createItemView below builds each cell itself.
     */
    public ShortVideoOtherInfoAdapter(@Nullable List<ShortVideoModel> data) {
        super(data);
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        FrameLayout cell = new FrameLayout(parent.getContext());
        // Cell height is the list width over SPAN_COUNT, so each cell is as tall as its column is
        // wide, e.g. a 1080 px list gives 360 px columns and 360 px tall cells.
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / SPAN_COUNT));

        ImageView cover = new ImageView(parent.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setBackgroundColor(Color.parseColor("#D8D8D8"));
        cell.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView praise = new TextView(parent.getContext());
        praise.setTextColor(Color.WHITE);
        praise.setTextSize(12);
        praise.setShadowLayer(2, 0, 1, Color.argb(0x80, 0, 0, 0));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.BOTTOM);
        // Six dp converted to pixels, e.g. 18 px at density 3, used as the label's gap from the
        // left and bottom edges.
        int margin = (int) (6 * density);
        params.setMargins(margin, 0, 0, margin);
        cell.addView(praise, params);
        return cell;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoModel item) {
        // Child 0 is the cover and child 1 the likes label, in the order createItemView adds them,
        // so any change to that order must be made here too.
        FrameLayout cell = (FrameLayout) helper.itemView;
        ImageLoader.loadImage((ImageView) cell.getChildAt(0), item.getCoverUrl());
        ((TextView) cell.getChildAt(1)).setText(FormatUtils.getWanPoint(item.getPraiseNum()));
    }
}
