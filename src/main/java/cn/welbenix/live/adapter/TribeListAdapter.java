/*
 * Lists tribes, one row each, with image, level icon, name and a current/max member count. Tapping
 * a row opens a TribeDetailWindow for that tribe's id and hands it this adapter's
 * OnTribeChangedListener. Join or exit results from the detail view therefore reach whoever set
 * the listener here.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.holder.BaseViewHolder;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.TribeItemModel;
import cn.welbenix.live.view.window.TribeDetailWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class TribeListAdapter extends RecyclerView.Adapter<TribeListAdapter.TribeHolder> {

    /**
     * Held by reference from the constructor; a null list gives zero rows.
     */
    private List<TribeItemModel> tribeItemModels;

    /**
     * Read when a row is clicked, not when it is bound, so a listener set later still reaches
     * windows opened afterwards; it may be null.
     */
    private TribeDetailAdapter.OnTribeChangedListener onTribeChangedListener;

    public TribeListAdapter(List<TribeItemModel> tribeItemModels) {
        this.tribeItemModels = tribeItemModels;
    }

    @NonNull
    @Override
    public TribeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TribeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribe_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TribeHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return tribeItemModels == null ? 0 : tribeItemModels.size();
    }

    public void setOnTribeChangedListener(TribeDetailAdapter.OnTribeChangedListener onTribeChangedListener) {
        this.onTribeChangedListener = onTribeChangedListener;
    }

    class TribeHolder extends BaseViewHolder {

        ImageView iv_tribe_image;

        TextView tv_tribe_name;

        TextView tv_tribe_member;

        ImageView iv_tribe_level;

        TribeHolder(View itemView) {
            super(itemView);
            iv_tribe_image = itemView.findViewById(R.id.iv_tribe_image);
            tv_tribe_name = itemView.findViewById(R.id.tv_tribe_name);
            tv_tribe_member = itemView.findViewById(R.id.tv_tribe_member);
            iv_tribe_level = itemView.findViewById(R.id.iv_tribe_level);
        }

        @Override
        public void bind(final int position) {
            ImageLoader.loadRoundImage(iv_tribe_image, tribeItemModels.get(position).tribeImage, 4);
            ImageLoader.loadImage(iv_tribe_level, tribeItemModels.get(position).tribeLevelUrl);
            tv_tribe_name.setText(tribeItemModels.get(position).tribeName);
            // Shows the current and maximum counts, for example 12 of 50 members as 成员 12/50.
            tv_tribe_member.setText(String.format(Locale.getDefault(), "成员 %1$d/%2$d",
                    tribeItemModels.get(position).tribeMember, tribeItemModels.get(position).tribeMaxMember));
            // The click uses the position from this bind to pick the tribe, and a new window is
            // built on each tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    TribeDetailWindow tribeDetailWindow = new TribeDetailWindow(v.getContext());
                    tribeDetailWindow.setTribeId(tribeItemModels.get(position).tribeId);
                    tribeDetailWindow.setOnTribeChangedListener(onTribeChangedListener);
                    // Shows the window over the tapped row with bottom gravity and no offset.
                    tribeDetailWindow.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
