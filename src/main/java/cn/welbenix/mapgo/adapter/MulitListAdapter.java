/*
 * Shows a list of strings, one per item_mulit_list_select row. Row clicks are forwarded, with the
 * clicked view and the row position, to an OnItemClickListener that can be set after construction.
 */
package cn.welbenix.mapgo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MulitListAdapter extends RecyclerView.Adapter<MulitListAdapter.ListViewHolder> {

    private List<String> itemList;

    /**
     * Stays null until setOnItemClickListener is called; while it is null, clicks only reach the
     * analytics call.
     */
    private OnItemClickListener onItemClickListener;

    public MulitListAdapter(List<String> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mulit_list_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Can be set or replaced at any time, because each click reads this field when it happens
     * rather than at bind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ListViewHolder extends RecyclerView.ViewHolder{

        private TextView item_name;

        public ListViewHolder(View itemView) {
            super(itemView);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
        }

        /**
         * Sets the row text and installs a click listener that captures this bind's position.
         */
        public void bind(final int position){
            item_name.setText(itemList.get(position));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The null check lets the adapter be used before a listener is set, or with
                    // none at all.
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(v, position);
                    }
                    // Runs on every click, whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }
}
