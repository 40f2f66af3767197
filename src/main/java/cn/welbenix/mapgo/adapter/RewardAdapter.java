/*
 * Shows reward gifts in a RecyclerView, one row per RewardModel with count, icon, name and
 * selected state. Row clicks go to an optional OnItemClickListener that the host sets. The
 * listener gets the count TextView and the position and decides what to do; the adapter only
 * reflects each model's state when it rebinds.
 */
package cn.welbenix.mapgo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.RewardModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardHolder> {
    private Context context;
    private List<RewardModel> list;
//   点击事件
    private OnItemClickListener onItemClickListener;

    public RewardAdapter(Context context, List<RewardModel> list){
        this.context = context;
        this.list = list;
    }



    @Override
    public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root gets no layout params from the RecyclerView.
        View view = View.inflate(context, R.layout.item_reward,null);
        return new RewardHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardHolder holder, final int position) {
        final TextView rewardNumView = holder.tv_item_reward;
        rewardNumView.setText(String.valueOf(list.get(position).getRewardNum()));
        // The icon URL is cached in the row's tag, so a rebind with the same icon skips reloading
        // the image. A recycled row showing a different gift, or a fresh row with a null tag,
        // loads again.
        if(holder.rl_item_reward.getTag() == null || !holder.rl_item_reward.getTag().equals(list.get(position).getGiftIcon())){
            ImageLoader.loadImage(holder.iv_item_reward,list.get(position).getGiftIcon());
            holder.rl_item_reward.setTag(list.get(position).getGiftIcon());
        }
        holder.mTextViewGiftName.setText(list.get(position).getGiftName());
        // The selected flag comes from the model on every bind, so a change in selection shows
        // only after the host updates models and rebinds.
        holder.rl_item_reward.setSelected(list.get(position).isState());
        holder.rl_item_reward.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Does nothing when no listener is set; otherwise passes the count TextView, so
                // the host can change the shown number directly.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(rewardNumView,position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so the list passed to the constructor must not be null.
        return list.size();
    }

    protected static class RewardHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_reward;
        private ImageView iv_item_reward;
        private RelativeLayout rl_item_reward;
        private TextView mTextViewGiftName;

        protected RewardHolder(View itemView) {
            super(itemView);
            tv_item_reward = itemView.findViewById(R.id.tv_item_reward);
            iv_item_reward = itemView.findViewById(R.id.iv_item_reward);
            rl_item_reward = itemView.findViewById(R.id.rl_item_reward);
            mTextViewGiftName=itemView.findViewById(R.id.tv_name);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the host to react to a gift row tap; position is the adapter position
     * captured at bind time.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
