/*
 * Binds a mixed list of beauty levels, filters, stickers and MVs to one RecyclerView, picking the
 * view type from each model's class. Beauty levels get a square TextView sized from the screen
 * width. The other three share one inflated layout whose EffectsHolder sets the icon, download
 * badge, progress ring and selection mark from the model's flags. Each bind stores the position
 * and model as tags on the item view, and the click handler reads them back for the
 * OnItemClickListener. mSelectedPosition drives the selected look, but only callers change it, and
 * they must refresh the adapter themselves.
 */
package cn.welbenix.video.widgets.dialog.tab;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.ScreenUtil;
import cn.welbenix.base.widget.CircleImageView;
import cn.welbenix.video.R;
import cn.welbenix.video.widgets.CircleProgressBar;
import cn.welbenix.video.widgets.dialog.tab.model.BaseModel;
import cn.welbenix.video.widgets.dialog.tab.model.BeautifyModel;
import cn.welbenix.video.widgets.dialog.tab.model.FilterModel;
import cn.welbenix.video.widgets.dialog.tab.model.MvModel;
import cn.welbenix.video.widgets.dialog.tab.model.StickerModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频特效适配器
 */

public class VideoEffectMultiLayoutAdapter extends RecyclerView.Adapter<VideoEffectMultiLayoutAdapter.BaseViewHolder> {

    /**
     * Codes returned by getItemViewType; only TYPE_BEAUTIFY gets its own holder, and the rest
     * share EffectsHolder.
     */
    public static final int TYPE_BEAUTIFY = 0;
    public static final int TYPE_FILTER = 1;
    public static final int TYPE_STICKER = 2;
    public static final int TYPE_MV = 3;

    /**
     * Adapter-owned copy filled by setData; the caller's list is not kept.
     */
    private List<BaseModel> list = new ArrayList<>();
    /**
     * -1 means nothing is selected; any value that matches no position leaves every item
     * unselected.
     */
    private int mSelectedPosition = -1;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    class BeautifyHolder extends BaseViewHolder {

        public TextView tvBeautifyLevel;

        public BeautifyHolder(TextView itemView) {
            super(itemView);
            this.tvBeautifyLevel = itemView;
        }

        @Override
        void bind(int position, Object bean) {
            super.bind(position, bean);
            if (bean instanceof BeautifyModel) {
                BeautifyModel beautifyModel = (BeautifyModel) bean;
                tvBeautifyLevel.setText(beautifyModel.level);
                tvBeautifyLevel.setSelected(position == mSelectedPosition);
            }
        }
    }

    class EffectsHolder extends BaseViewHolder {

        CircleImageView ivEffect;
        ImageView ivDownload;
        CircleProgressBar progressBar;
        ImageView ivSelect;
        TextView tvEffectName;

        EffectsHolder(View itemView) {
            super(itemView);
            ivEffect = (CircleImageView) itemView.findViewById(R.id.iv_effect);
            ivDownload = itemView.findViewById(R.id.iv_download);
            progressBar = itemView.findViewById(R.id.pb_progress);
            progressBar.isFilled(true);
            ivSelect = itemView.findViewById(R.id.iv_select);
            tvEffectName = itemView.findViewById(R.id.tv_effect_name);
        }

        @Override
        void bind(int position, Object bean) {
            super.bind(position, bean);
            if (bean instanceof FilterModel) {
                FilterModel filter = (FilterModel) bean;
                progressBar.setVisibility(View.GONE);
                ivDownload.setVisibility(View.GONE);
                ImageLoader.loadImage(ivEffect, filter.imagePath);
                // Filters need no download, so the progress and download views are hidden and
                // selection depends only on position.
                ivSelect.setVisibility(position == mSelectedPosition ? View.VISIBLE : View.GONE);
                tvEffectName.setText(filter.name);
                tvEffectName.setVisibility(View.VISIBLE);
            }
            else if (bean instanceof StickerModel) {
                StickerModel effectsRes = (StickerModel) bean;
                // The ring follows isLoading and the download badge shows until isLocalRes is set.
                // A sticker looks selected only when it is also local, so a selected position
                // whose download failed shows no mark.
                progressBar.setVisibility(effectsRes.isLoading ? View.VISIBLE : View.GONE);
                progressBar.setProgress(effectsRes.progress);
                ivDownload.setVisibility(effectsRes.isLocalRes ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(ivEffect, effectsRes.icon);
                ivSelect.setVisibility((position == mSelectedPosition && effectsRes.isLocalRes) ? View.VISIBLE : View.GONE);
                tvEffectName.setText(effectsRes.name);
                tvEffectName.setVisibility(View.GONE);
                itemView.setSelected(position == mSelectedPosition && effectsRes.isLocalRes);
            }
            else if (bean instanceof MvModel) {
                MvModel mvModel = (MvModel) bean;
                progressBar.setVisibility(mvModel.isLoading ? View.VISIBLE : View.GONE);
                progressBar.setProgress(mvModel.progress);
                ivDownload.setVisibility(mvModel.isLocalRes ? View.GONE : View.VISIBLE);
                ImageLoader.loadImage(ivEffect, mvModel.icon);
                // Unlike stickers, the MV check mark follows position alone, while the item's
                // selected state also requires isLocalRes.
                ivSelect.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.GONE);
                tvEffectName.setText(mvModel.name);
                tvEffectName.setVisibility(View.VISIBLE);
                itemView.setSelected(position == mSelectedPosition && mvModel.isLocalRes);
            }
        }
    }

    abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
            // One listener per holder, set at creation; it reads the position and model from the
            // tags, so it always uses the item most recently bound to this view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int pos = (int) v.getTag(R.id.tag_position);
                    BaseModel bean = (BaseModel) v.getTag(R.id.tag_value);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(pos, bean, v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        void bind(int position, Object bean) {
            // Written on every bind so that the click listener sees the current position and
            // model, not those from the holder's first use.
            itemView.setTag(R.id.tag_position, position);
            itemView.setTag(R.id.tag_value, bean);
        }
    }


    public VideoEffectMultiLayoutAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BEAUTIFY) {
            TextView mTextView = new TextView(mContext);
            // Fits list.size() squares and list.size()+1 gaps of 20dp across the screen. For
            // example, on a 1080px screen where 20dp is 60px, 4 items give (1080 - 60*5) / 4 =
            // 195px. It counts the whole list, so it assumes a list of beauty items only.
            int with = (ScreenUtil.getWidthScreen(mContext) - DisplayUtils.dp2px(mContext, 20) * (list.size() + 1)) / list.size();
            mTextView.setLayoutParams(new ViewGroup.LayoutParams(with, with));
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextSize(16);
            mTextView.setTextColor(mContext.getResources().getColorStateList(R.color.selector_beautify_item_txt_color));
            mTextView.setBackgroundResource(R.drawable.seletor_beautify_item);
            return new BeautifyHolder(mTextView);
        }
        else {
            return new EffectsHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_video_effects_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        holder.bind(i, list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseModel bean = list.get(position);
        if (bean instanceof BeautifyModel) {
            return TYPE_BEAUTIFY;
        }
        else if (bean instanceof FilterModel) {
            return TYPE_FILTER;
        }
        else if (bean instanceof StickerModel) {
            return TYPE_STICKER;
        }
        else if (bean instanceof MvModel) {
            return TYPE_MV;
        }
        // Unknown model types fall back to the default type 0, which equals TYPE_BEAUTIFY and so
        // gets a TextView.
        return super.getItemViewType(position);
    }

    public void setData(List<BaseModel> data) {
        // Clearing before copying replaces the contents; a null argument leaves the adapter empty.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not notify; callers follow with notifyDataSetChanged or notifyItemChanged.
        this.mSelectedPosition = selectedPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, BaseModel bean, View itemView);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one.
     */
    public void setOnItemCLickListener(OnItemClickListener onItemCLickListener) {
        this.mOnItemClickListener = onItemCLickListener;
    }
}
