/*
 * Lists AttentionModel users in a RecyclerView, each row from item_piece_send showing an avatar,
 * the nick and a send button. The adapter keeps the caller's list and an optional
 * OnItemClickListener; SendHolder fills a row from the list at bind time and forwards send taps to
 * the listener with the tapped view and the row position.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.adapter.holder.BaseViewHolder;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.AttentionModel;
import cn.welbenix.live.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PieceSendAdapter extends RecyclerView.Adapter<PieceSendAdapter.SendHolder> {

    private List<AttentionModel> attentionModels;
    private OnItemClickListener onItemClickListener;

    public PieceSendAdapter(List<AttentionModel> attentionModels) {
        this.attentionModels = attentionModels;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return attentionModels == null ? 0 : attentionModels.size();
    }

    @NonNull
    @Override
    public SendHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SendHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_piece_send, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SendHolder sendHolder, int i) {
        sendHolder.bind(i);
    }

    /**
     * May be set to null to stop forwarding taps; rows already bound pick up the change, because
     * onClick reads the field when the tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class SendHolder extends BaseViewHolder {

        private ImageView iv_user_avatar;
        private TextView tv_user_name;
        private TextView tv_send;

        SendHolder(View itemView) {
            super(itemView);
            iv_user_avatar = itemView.findViewById(R.id.iv_user_avatar);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_send = itemView.findViewById(R.id.tv_send);
        }

        @Override
        public void bind(final int position) {
            ImageLoader.loadCircleImage(iv_user_avatar.getContext(), iv_user_avatar, attentionModels.get(position).getAvatar());
            tv_user_name.setText(attentionModels.get(position).getNick());
            // The position is fixed when the row is bound, so if the list changes without a notify
            // call, a tap reports the old index.
            tv_send.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != onItemClickListener){
                        onItemClickListener.onItemClick(v,position);
                    }
                    // Click tracking runs after the listener, whether or not one is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
