/*
 * Lists the users who received a red packet, one row from item_red_packet_get per
 * RedPacketDetailModel.UserModel, showing an avatar, a shortened nick, a time and the amount
 * received. Rows have no click handling. RedPacketGetHolder fills every view from the list on each
 * bind and marks the row whose bestHand is 1 with a badge, a flag and an avatar background.
 */
package cn.welbenix.live.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.holder.BaseViewHolder;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.RedPacketDetailModel;

import java.util.List;

public class RedPacketGetAdapter extends RecyclerView.Adapter<RedPacketGetAdapter.RedPacketGetHolder> {

    private List<RedPacketDetailModel.UserModel> userModelList;

    public RedPacketGetAdapter(List<RedPacketDetailModel.UserModel> userModelList) {
        this.userModelList = userModelList;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return userModelList == null ? 0 : userModelList.size();
    }

    @NonNull
    @Override
    public RedPacketGetHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RedPacketGetHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_red_packet_get, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RedPacketGetHolder redPacketGetHolder, int i) {
        redPacketGetHolder.bind(i);
    }

    class RedPacketGetHolder extends BaseViewHolder {

        ImageView iv_user_avatar;

        ImageView iv_user_luck_flag;

        TextView tv_user_name;

        TextView tv_time;

        TextView tv_luck_best;

        TextView tv_luck_gold;

        RedPacketGetHolder(View itemView) {
            super(itemView);
            iv_user_avatar = itemView.findViewById(R.id.iv_user_avatar);
            iv_user_luck_flag = itemView.findViewById(R.id.iv_user_luck_flag);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_luck_best = itemView.findViewById(R.id.tv_luck_best);
            tv_luck_gold = itemView.findViewById(R.id.tv_luck_gold);
        }

        @Override
        public void bind(int position) {
            ImageLoader.loadCircleImage(iv_user_avatar.getContext(),iv_user_avatar,userModelList.get(position).avatar);
            // Nicks longer than 8 characters are cut to the first 8 plus an ellipsis, so a
            // 10-character nick shows 8 characters and …; an 8-character, empty or null nick is
            // used unchanged.
            String str = (!TextUtils.isEmpty(userModelList.get(position).nick) && userModelList.get(position).nick.length() > 8)?(userModelList.get(position).nick.substring(0,8) + "…"):userModelList.get(position).nick;
            tv_user_name.setText(str);
            tv_time.setText(userModelList.get(position).time);
            // getMoney is shown through String.valueOf, with no formatting.
            tv_luck_gold.setText(String.valueOf(userModelList.get(position).getMoney));
            // Each best-hand view is set in both directions because holders are recycled between
            // rows.
            tv_luck_best.setVisibility(userModelList.get(position).bestHand == 1?View.VISIBLE:View.GONE);
            // Passing 0 clears the background, so a recycled holder that last showed the best hand
            // does not keep its background.
            iv_user_avatar.setBackgroundResource(userModelList.get(position).bestHand == 1?R.drawable.shape_user_luck_bg:0);
            iv_user_luck_flag.setVisibility(userModelList.get(position).bestHand == 1?View.VISIBLE:View.GONE);
        }
    }
}
