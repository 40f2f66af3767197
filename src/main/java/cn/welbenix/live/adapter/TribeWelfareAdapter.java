/*
 * Shows tribe welfare items in one of three display modes, chosen once for the whole adapter. Each
 * row loads its icon, name and description from the list by position. The type field then decides
 * whether the row shows nothing extra, a progress bar with a "now/max" label, or a lock overlay
 * with the unlock text. There is no setter for type, so a different mode needs a new adapter.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welbenix.base.adapter.holder.BaseViewHolder;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.TribeWelfareModel;

import java.util.List;
import java.util.Locale;

public class TribeWelfareAdapter extends RecyclerView.Adapter<TribeWelfareAdapter.WelfareHolder> {
    /**
     * Held by reference, and a null list shows no rows.
     */
    private List<TribeWelfareModel.WelfareItemModel> welfareItemModels;
    //0已经领取  1领取进度  2未开始的
    private int type = 0;

    /**
     * type applies to every row. Any value other than 0 or 1 falls into the locked branch.
     */
    public TribeWelfareAdapter(List<TribeWelfareModel.WelfareItemModel> welfareItemModels, int type) {
        this.welfareItemModels = welfareItemModels;
        this.type = type;
    }

    @NonNull
    @Override
    public WelfareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WelfareHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_tribe_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WelfareHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return welfareItemModels == null ? 0 : welfareItemModels.size();
    }

    class WelfareHolder extends BaseViewHolder {
        private ImageView iv_content_icon;
        private TextView tv_content_name;
        private TextView tv_content_desc;
        private LinearLayout ll_progress_view;
        private TextView tv_progress;
        private ProgressBar pb_honor_progress;
        private LinearLayout ll_lock_view;
        private TextView tv_lock_content;

        WelfareHolder(View view) {
            super(view);
            iv_content_icon = view.findViewById(R.id.iv_content_icon);
            tv_content_name = view.findViewById(R.id.tv_content_name);
            tv_content_desc = view.findViewById(R.id.tv_content_desc);

            ll_progress_view = view.findViewById(R.id.ll_progress_view);
            tv_progress = view.findViewById(R.id.tv_progress);
            pb_honor_progress = view.findViewById(R.id.pb_honor_progress);

            ll_lock_view = view.findViewById(R.id.ll_lock_view);
            tv_lock_content = view.findViewById(R.id.tv_lock_content);
        }

        @Override
        public void bind(int position) {
            ImageLoader.loadImage(iv_content_icon, welfareItemModels.get(position).photoUrl);
            tv_content_name.setText(welfareItemModels.get(position).name);
            tv_content_desc.setText(welfareItemModels.get(position).desc);
            // Both overlays are set explicitly in every branch instead of relying on the layout's
            // defaults.
            if (type == 0) {
                ll_progress_view.setVisibility(View.GONE);
                ll_lock_view.setVisibility(View.GONE);
            } else if (type == 1) {
                ll_progress_view.setVisibility(View.VISIBLE);
                ll_lock_view.setVisibility(View.GONE);
                // Casting maxValue to float makes this a float division. With integer operands,
                // any nowValue below maxValue would give 0. For example, nowValue 3 and maxValue 8
                // give 0.375.
                float x =
                        welfareItemModels.get(position).nowValue / (float) welfareItemModels.get(position).maxValue;
                // Scales the fraction to a percentage and truncates toward zero, so 0.375 becomes
                // 37 and 0.999 becomes 99.
                pb_honor_progress.setProgress((int) (x * 100f));
                // Shows the raw counts rather than the percentage, for example "3/8".
                tv_progress.setText(String.format(Locale.getDefault(), "%1$d/%2$d", welfareItemModels.get(position).nowValue, welfareItemModels.get(position).maxValue));
            } else {
                ll_progress_view.setVisibility(View.GONE);
                ll_lock_view.setVisibility(View.VISIBLE);
                tv_lock_content.setText(welfareItemModels.get(position).unlockDesc);
            }
        }
    }
}
