/*
 * Binds theme cards with a resized picture and a name, and reports a tapped card to the
 * TopicSelectedListener set by the owner.
 */
package com.example.social.controller.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;

import com.example.social.R;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.model.HomePageThemeListModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * <p>描述：主题左右滑动</p>
 */
public class HomePageThemeListAdapter extends BaseQuickAdapter<HomePageThemeListModel,BaseViewHolder> {

    private TopicSelectedListener listener;
    public HomePageThemeListAdapter(@Nullable List<HomePageThemeListModel> data, int layoutItemId) {
        super(layoutItemId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageThemeListModel item) {
        // An item with id 0 is shown as an empty row with no image, no name and no tap action.
        if (item.getId() == 0) {
            ((ImageView) helper.getView(R.id.iv_theme_image)).setImageDrawable(null);
            ((TextView) helper.getView(R.id.tv_theme_name)).setText("");
            // Clearing the listener stops a recycled row from keeping the tap action of its
            // previous item.
            helper.getView(R.id.ll_root).setOnClickListener(null);
            return;
        }
        // A missing picture skips the load; the image view is not cleared on this path.
        if (item.getPicture() != null) {
            // Requests a 100 by 55 variant of the picture URL through ImageUtil.
            ImageLoader.loadImage((ImageView) helper.getView(R.id.iv_theme_image), ImageUtil.getSpecificUrl(item.getPicture().getUrl(), 100, 55));
        }

        TextView textView = helper.getView(R.id.tv_theme_name);
        // A null or empty name is shown as an empty string.
        textView.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        helper.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The listener may be unset; in that case the tap is only tracked.
                if (listener != null) {
                    listener.selected(view, item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setTopicSelectedListener(TopicSelectedListener listener) {
        this.listener = listener;
    }

    public interface TopicSelectedListener {
        void selected(View v,HomePageThemeListModel homePageThemeListModel);
    }
}
