/*
 * Shows a list of PackageModel items in a RecyclerView, one row per item from item_tribe_package,
 * each with an icon, a name, a held/required count and two buttons. The adapter holds the list and
 * an optional OnItemClickListener, and PackageHolder reads both when a row is bound or tapped.
 * Taps on either button go to the same listener with the row position, and the view argument tells
 * them apart: the exchange button passes null and the send button passes the tapped view.
 */
package cn.welbenix.live.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.adapter.holder.BaseViewHolder;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.PackageModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageHolder> {

    /**
     * Kept as the caller's own list, not a copy; after changing it the caller must notify the
     * adapter so the row count and positions stay in step.
     */
    private List<PackageModel> packageModels;
    private OnItemClickListener onItemClickListener;

    public PackageAdapter(List<PackageModel> packageModels) {
        this.packageModels = packageModels;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return packageModels == null ? 0 : packageModels.size();
    }

    @NonNull
    @Override
    public PackageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PackageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tribe_package, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackageHolder packageHolder, int i) {
        packageHolder.bind(i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class PackageHolder extends BaseViewHolder {

        private ViewGroup root_view;
        private ImageView iv_content_icon;
        private TextView tv_content_name;
        private TextView tv_content_desc;
        private TextView tv_exchange;
        private TextView tv_send;

        PackageHolder(View itemView) {
            super(itemView);
            root_view = itemView.findViewById(R.id.root_view);
            iv_content_icon = itemView.findViewById(R.id.iv_content_icon);
            tv_content_name = itemView.findViewById(R.id.tv_content_name);
            tv_content_desc = itemView.findViewById(R.id.tv_content_desc);
            tv_exchange = itemView.findViewById(R.id.tv_exchange);
            tv_send = itemView.findViewById(R.id.tv_send);
        }

        @Override
        public void bind(final int position) {
            // An empty or null backgroundColor falls back to a light default; any non-empty value
            // must be a form that Color.parseColor accepts, or binding throws.
            root_view.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(packageModels.get(position).backgroundColor)?"#F9FAFC":packageModels.get(position).backgroundColor));
            ImageLoader.loadImage(iv_content_icon, packageModels.get(position).contentURL);
            tv_content_name.setText(packageModels.get(position).contentName);
            // For example, contentNum 3 and composeNum 5 show as 3/5 followed by the suffix.
            tv_content_desc.setText(String.format(Locale.getDefault(), "%1$d/%2$d片", packageModels.get(position).contentNum, packageModels.get(position).composeNum));
            // Exchange is usable only once the held count reaches the required count: with 3 of 5
            // it is disabled and greyed, with 5 of 5 it is enabled. Both branches set the state
            // because holders are recycled between rows.
            if (packageModels.get(position).contentNum < packageModels.get(position).composeNum) {
                tv_exchange.setEnabled(false);
                tv_exchange.setTextColor(Color.parseColor("#BBBBBB"));
            } else {
                tv_exchange.setEnabled(true);
                tv_exchange.setTextColor(ContextCompat.getColor(tv_exchange.getContext(), R.color.color_333333));
            }
            tv_exchange.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != onItemClickListener){
                        // A null view marks an exchange tap, so listeners must check for null
                        // before using the view.
                        onItemClickListener.onItemClick(null,position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != onItemClickListener){
                        onItemClickListener.onItemClick(v,position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
