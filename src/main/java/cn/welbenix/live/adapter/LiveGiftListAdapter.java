/*
 * Backs the gift picker grid. A null or empty list shows a single placeholder row; otherwise there
 * is one cell per gift with price, icon, count, flags and a highlight for checked gifts. Clicking
 * a cell reports the gift position and an adapterPosition supplied with the listener, then marks
 * that gift checked and rebinds it. The click only ever sets isChecked to true, so unchecking
 * other gifts has to come from the caller.
 */
package cn.welbenix.live.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveGiftModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 描述：送礼列表
 */

public class LiveGiftListAdapter extends RecyclerView.Adapter {

    /**
     * View types: NULL for the placeholder row, LIST for a gift cell.
     */
    private static final int ITEM_TYPE_NULL = 0;
    private static final int ITEM_TYPE_LIST = 1;
    List<LiveGiftModel> liveGiftModels;
    OnClickItemListener onClickItemListener;
    /**
     * A value stored together with the listener and passed back unchanged in every click.
     */
    int adapterPosition;

    public LiveGiftListAdapter(List<LiveGiftModel> liveGiftModels) {
        this.liveGiftModels = liveGiftModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LIST) {
            LiveGiftListHolder holder = new LiveGiftListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift_list, parent, false));
            // Sets the minimum width to a quarter of the parent's width, e.g. 270 px for a 1080 px
            // parent; it is 0 if the parent has not been laid out yet.
            holder.itemView.setMinimumWidth(parent.getWidth() / 4);
            return holder;
        }
        // Any other view type, in practice ITEM_TYPE_NULL, gets the placeholder layout.
        return new LiveGiftNUllHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift_null, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder has nothing to bind.
        if (holder instanceof LiveGiftListHolder) {
            ((LiveGiftListHolder) holder).bind(position);
        }
    }

    class LiveGiftListHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_gift_bg;
        ImageView iv_gift_pic;
        TextView tv_gift_gold;
        TextView tv_gift_name;
        TextView tv_gift_num;
        ImageView iv_gift_flag_week;
        ImageView iv_gift_flag_continue;

        public LiveGiftListHolder(View itemView) {
            super(itemView);

            cl_gift_bg = (ConstraintLayout) itemView.findViewById(R.id.cl_gift_bg);
            iv_gift_pic = (ImageView) itemView.findViewById(R.id.iv_gift_pic);
            tv_gift_gold = (TextView) itemView.findViewById(R.id.tv_gift_gold);
            // The count TextView is found under the uc_gift_num_view id.
            tv_gift_num = (TextView) itemView.findViewById(R.id.uc_gift_num_view);
            tv_gift_name = (TextView) itemView.findViewById(R.id.tv_gift_name);
            iv_gift_flag_week = (ImageView) itemView.findViewById(R.id.iv_gift_flag_week);
            iv_gift_flag_continue = (ImageView) itemView.findViewById(R.id.iv_gift_flag_continue);
        }

        public void bind(final int position) {
            //type 为 -1 时价格旁显示热度图标，否则显示金币图标
            if (liveGiftModels.get(position).type == -1) {
                tv_gift_gold.setText(String.valueOf(liveGiftModels.get(position).presentMoney));
                tv_gift_gold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hot_livehome, 0, 0, 0);
            } else {
                tv_gift_gold.setText(String.valueOf(liveGiftModels.get(position).presentMoney));
                tv_gift_gold.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_gold_unit, 0, 0, 0);
            }
            // A count of zero or less hides the count label entirely.
            if (liveGiftModels.get(position).presentNum > 0) {
                tv_gift_num.setVisibility(View.VISIBLE);
                tv_gift_num.setText(FormatUtils.getLivePoint(liveGiftModels.get(position).presentNum));
            } else {
                tv_gift_num.setVisibility(View.GONE);
            }

            tv_gift_name.setText(liveGiftModels.get(position).presentName);
            // Resource 0 clears the background, so a recycled cell drops an earlier highlight.
            cl_gift_bg.setBackgroundResource(liveGiftModels.get(position).isChecked ? R.color.color_312938 : 0);
            // Each flag shows only when its field is exactly 1.
            iv_gift_flag_week.setVisibility(liveGiftModels.get(position).isWeeklyStar == 1 ? View.VISIBLE : View.GONE);
            iv_gift_flag_continue.setVisibility(liveGiftModels.get(position).isHandPainted == 1 ? View.VISIBLE : View.GONE);
            ImageLoader.loadImage(iv_gift_pic, liveGiftModels.get(position).presentIcon);
            Log.i("presentIcon","presentIcon:"+liveGiftModels.get(position).presentIcon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        // The listener runs before isChecked is set, so it sees the gift's
                        // previous state.
                        onClickItemListener.onClickItem(v, position, adapterPosition);
                    }
                    liveGiftModels.get(position).isChecked = true;
                    // Rebinds only this cell; other cells keep their highlight until the caller
                    // clears their flags and refreshes them.
                    notifyItemChanged(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    class LiveGiftNUllHolder extends RecyclerView.ViewHolder {

        TextView tv_gift_null;

        public LiveGiftNUllHolder(View itemView) {
            super(itemView);
            tv_gift_null = (TextView) itemView.findViewById(R.id.tv_gift_null);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: placeholder when the list is null or empty, gift cell
        // otherwise.
        return liveGiftModels == null || liveGiftModels.size() == 0 ? ITEM_TYPE_NULL : ITEM_TYPE_LIST;
    }

    @Override
    public int getItemCount() {
        // Reports 1 when empty so the placeholder row appears; onBindViewHolder skips it.
        return liveGiftModels == null || liveGiftModels.size() == 0 ? 1 : liveGiftModels.size();
    }

    public interface OnClickItemListener {
        void onClickItem(View v, int position, int adapterPosition);
    }

    /**
     * Sets both together; adapterPosition is echoed back in every later click.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener, int adapterPosition) {
        this.onClickItemListener = onClickItemListener;
        this.adapterPosition = adapterPosition;
    }
}
