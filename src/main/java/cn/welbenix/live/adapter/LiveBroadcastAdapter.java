/*
 * Shows live-room broadcast messages as single text lines. A string format is chosen by message
 * type and, for gift messages, by gift_type. Clicks go to an optional listener along with the
 * bound position. The list is held by reference and may be null, in which case the adapter reports
 * no rows.
 */
package cn.welbenix.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.utils.FormatTime;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveMessageModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveBroadcastAdapter extends RecyclerView.Adapter<LiveBroadcastAdapter.BroadcastViewHolder> {

    /**
     * Package-private so the inner holder can read it on every bind.
     */
    List<LiveMessageModel> broadcastList;
    private OnItemClickListener onItemClickListener;

    public LiveBroadcastAdapter(List<LiveMessageModel> broadcastList) {
        this.broadcastList = broadcastList;
    }

    @Override
    public BroadcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BroadcastViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_broadcast, parent, false));
    }

    @Override
    public void onBindViewHolder(BroadcastViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bind is never reached with a null list.
        return broadcastList == null ? 0 : broadcastList.size();
    }

    class BroadcastViewHolder extends RecyclerView.ViewHolder {

        TextView tv_broadcast;

        public BroadcastViewHolder(View itemView) {
            super(itemView);
            tv_broadcast = (TextView) itemView.findViewById(R.id.tv_broadcast);
        }

        /**
         * The click listener captures position as it was at bind time; it is replaced on each
         * bind.
         */
        public void bind(final int position) {
            // 6：送礼消息，17：礼物中奖消息
            if (broadcastList.get(position).type == 6){
                // gift_type 2 uses a format that also takes a time and puts the count before the
                // gift name; other gift types put the name before the count.
                if(broadcastList.get(position).data.gift_type == 2){
                    tv_broadcast.setText(String.format(
                            tv_broadcast.getContext().getString(R.string.live_gift_send_format_height),
                            broadcastList.get(position).data.nick,
                            FormatTime.getHourAndMin(System.currentTimeMillis()),
                            broadcastList.get(position).data.receiver_nick,
                            broadcastList.get(position).data.gift_num,
                            broadcastList.get(position).data.gift_name));

                }else {
                    tv_broadcast.setText(String.format(
                            tv_broadcast.getContext().getString(R.string.live_gift_send_format),
                            broadcastList.get(position).data.nick,
                            broadcastList.get(position).data.receiver_nick,
                            broadcastList.get(position).data.gift_name,
                            broadcastList.get(position).data.gift_num));
                }
            } else if(broadcastList.get(position).type == 17){
                tv_broadcast.setText(String.format(
                        tv_broadcast.getContext().getString(R.string.live_gift_win_format),
                        broadcastList.get(position).data.nick,
                        String.valueOf(broadcastList.get(position).data.scale),
                        broadcastList.get(position).data.gift_name));
            }
            // A fresh listener is attached on each bind, replacing the one left on the recycled
            // view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the clicked view and the bind-time position.
                        onItemClickListener.onItemClick(v, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
