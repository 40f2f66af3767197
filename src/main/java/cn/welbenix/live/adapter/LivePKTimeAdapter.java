/*
 * Shows the PK duration options as a list of labels, one per LivePKTimeModel, with the selected
 * model drawn darker and marked selected. A click only reports the tapped position to the
 * listener; changing which model is selected and refreshing the list is left to the caller, since
 * the adapter keeps a reference to the caller's list and reads it on every bind.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LivePKTimeModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * PK 时间选择适配器
 */

public class LivePKTimeAdapter extends RecyclerView.Adapter<LivePKTimeAdapter.TimeViewHolder> {


    /**
     * The caller's list, read on every bind, so changes to it appear after the caller notifies the
     * adapter.
     */
    private List<LivePKTimeModel> livePKTimeModels;
    private OnItemClickListener onItemClickListener ;

    public LivePKTimeAdapter(List<LivePKTimeModel> livePKTimeModels) {
        this.livePKTimeModels = livePKTimeModels;
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TimeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lable, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder timeViewHolder, int i) {
        timeViewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return livePKTimeModels == null ? 0 : livePKTimeModels.size();
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {


        TextView tv_label;
        TimeViewHolder(View itemView) {
            super(itemView);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
            // -1 is MATCH_PARENT, so each label fills the row width rather than the width its
            // layout gives it.
            tv_label.getLayoutParams().width = -1;
        }

        public void bind(final int position) {
            tv_label.setText(livePKTimeModels.get(position).timeName);
            // isSelected drives both the text colour (333333 when selected, 999999 otherwise) and
            // the selected state used by the label's background.
            tv_label.setTextColor(livePKTimeModels.get(position).isSelected ? ContextCompat.getColor(tv_label.getContext(),R.color.color_333333) :  ContextCompat.getColor(tv_label.getContext(),R.color.color_999999));
            tv_label.setSelected(livePKTimeModels.get(position).isSelected);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onItemClickListener != null){

                        // Passes the position captured when bound, not the holder's current
                        // adapter position.
                        onItemClickListener.onItemClick(v,position);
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
