/*
 * Shows weekly present icons in a RecyclerView, each with a rank badge only when the rank is
 * positive. Taps are forwarded to an optional LiveWeekPresentListener with the row's current
 * adapter position.
 */
package cn.welbenix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveAnchorWeekPresentModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveWeeklyPresentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LiveAnchorWeekPresentModel> list;
    private LiveWeekPresentListener listener;
    public LiveWeeklyPresentAdapter(Context context, List<LiveAnchorWeekPresentModel> list,LiveWeekPresentListener listener ) {
        this.list=list;
        this.listener=listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_weeklypresent,parent,false);

        return new MyWeeklyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds MyWeeklyViewHolder, so this check holds for every row.
        if (holder instanceof MyWeeklyViewHolder) {
            // Both branches set visibility, so a recycled holder never keeps an old badge. For
            // example, rank 3 shows "3", while rank 0 or below hides the badge.
            if(list.get(position).getRank()>0){
                ((MyWeeklyViewHolder) holder).tvRank.setVisibility(View.VISIBLE);
                ((MyWeeklyViewHolder) holder).tvRank.setText(String.valueOf(list.get(position).getRank()));
            }else{
                ((MyWeeklyViewHolder) holder).tvRank.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(((MyWeeklyViewHolder) holder).ivPresent, list.get(position).getPresentIcon());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                     if(listener!=null){
                         // The position is read when the tap happens, not when the row was bound,
                         // so it follows later moves. It can be RecyclerView.NO_POSITION (-1)
                         // while the row is being removed.
                         listener.onItemClick(holder.getAdapterPosition());
                     }
                     SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public  class MyWeeklyViewHolder extends RecyclerView.ViewHolder{
        ImageView ivPresent;
        TextView tvRank;
        public MyWeeklyViewHolder(View view) {
            super(view);
            ivPresent=view.findViewById(R.id.iv_icon_present);
            tvRank=view.findViewById(R.id.tv_rank_present);
        }
    }
    /**
     * Receives the adapter position of the tapped present.
     */
    public  interface LiveWeekPresentListener{
        void onItemClick(int position);
    }
}
