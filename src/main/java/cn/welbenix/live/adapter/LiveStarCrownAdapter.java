/*
 * Lists the anchors of the star crown ranking, one row per StarCrownActorModel, with star icon,
 * avatar, nickname, level badge, a not-promoted marker and a formatted star value. Rows read the
 * caller's list by position on each bind, and a tap reports only the position to the listener set
 * with setOnItemClickListener.
 */
package cn.welbenix.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.model.StarCrownActorListModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 星冠列表adapter
 */

public class LiveStarCrownAdapter extends RecyclerView.Adapter<LiveStarCrownAdapter.StarCrownViewHolder> {

    /**
     * The caller's list, held by reference; getItemCount treats null as empty.
     */
    List<StarCrownActorListModel.StarCrownActorModel> crownActorModelList;

    /**
     * Stays null until set, in which case clicks only reach the tracking call.
     */
    private OnItemClickListener onItemClickListener;

    public LiveStarCrownAdapter(List<StarCrownActorListModel.StarCrownActorModel> crownActorModelList) {
        this.crownActorModelList = crownActorModelList;
    }

    @Override
    public StarCrownViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StarCrownViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_act_actor_content, parent, false));
    }

    @Override
    public void onBindViewHolder(StarCrownViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return crownActorModelList == null ? 0 : crownActorModelList.size();
    }


    class StarCrownViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_star_icon;
        ImageView iv_anchor_avatar;
        TextView tv_anchor_name;
        ImageView iv_anchor_level;
        ImageView iv_not_level_up;
        TextView tv_star_value;


        /**
         * Looks each child view up once here, so bind only assigns values to them.
         */
        private StarCrownViewHolder(View itemView) {
            super(itemView);
            iv_star_icon = (ImageView) itemView.findViewById(R.id.iv_star_icon);
            iv_anchor_avatar = (ImageView) itemView.findViewById(R.id.iv_anchor_avatar);
            tv_anchor_name = (TextView) itemView.findViewById(R.id.tv_anchor_name);
            iv_anchor_level = (ImageView) itemView.findViewById(R.id.iv_anchor_level);
            iv_not_level_up = (ImageView) itemView.findViewById(R.id.iv_not_level_up);
            tv_star_value = (TextView) itemView.findViewById(R.id.tv_star_value);
        }

        public void bind(final int position) {
            // Both images load from URLs on the model through ImageLoader.
            ImageLoader.loadImage(iv_star_icon, crownActorModelList.get(position).starUrl);
            ImageLoader.loadImage(iv_anchor_avatar, crownActorModelList.get(position).avatarUrl);
            tv_anchor_name.setText(crownActorModelList.get(position).nick);
            // LiveParseHelper turns the numeric level into a drawable resource id for the badge.
            iv_anchor_level.setImageResource(LiveParseHelper.getAnchorStyleLevel(crownActorModelList.get(position).level));
            // Only isPromoted == 1 hides the marker; 0 or any other value shows it.
            iv_not_level_up.setVisibility(crownActorModelList.get(position).isPromoted == 1 ? View.GONE : View.VISIBLE);
            // The raw star value is passed through FormatUtils.getWanPoint before display rather
            // than shown as-is.
            tv_star_value.setText(FormatUtils.getWanPoint(crownActorModelList.get(position).starValue));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the position captured at bind time; the caller looks the model up
                        // in its own list.
                        onItemClickListener.onItemClick(v, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Replaces any earlier listener; rows bound before the call also use the new one, since the
     * click handler reads the field when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
