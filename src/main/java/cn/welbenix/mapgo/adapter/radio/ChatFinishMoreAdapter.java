/*
 * Shows finished-chat results as a list in which each item holds two participants side by side.
 * Each ChatFinishListModel supplies a firstModel and a secondModel. bind fills one half of the row
 * from each model and hides any half whose model is null. The list reference comes from the
 * constructor or from setChatFinishItemModels, and the view holder reads it from the outer adapter
 * at bind time.
 */
package cn.welbenix.mapgo.adapter.radio;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MineMoreAdapter;
import cn.welbenix.mapgo.model.chat.ChatFinishListModel;
import cn.welbenix.mapgo.widgets.QuenePushPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ChatFinishMoreAdapter extends RecyclerView.Adapter<ChatFinishMoreAdapter.ChatFinisViewHolder> {
    //一页两个正好
    //用数据传这两个人的信息

    List<ChatFinishListModel> chatFinishItemModels;
    QuenePushPopWindow quenePushPopWindow;

    /**
     * Accepts an ArrayList here, though the setter accepts any List.
     */
    public ChatFinishMoreAdapter(ArrayList<ChatFinishListModel> chatFinishItemModels) {
        this.chatFinishItemModels = chatFinishItemModels;
    }

    private MineMoreAdapter.onMineMoreClickListener listener;

    @Override
    public ChatFinisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the RecyclerView's
        // layout params while the RecyclerView itself attaches the view.
        return new ChatFinisViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_finish, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatFinisViewHolder holder, int position) {
        holder.bind(position);
    }

    public List<ChatFinishListModel> getChatFinishItemModels() {
        return chatFinishItemModels;
    }

    public void setChatFinishItemModels(List<ChatFinishListModel> chatFinishItemModels) {
        // Keeps the given list itself and rebinds every row, since notifyDataSetChanged carries no
        // per-item change information.
        this.chatFinishItemModels = chatFinishItemModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; a null list from the constructor or setter makes this throw.
        return chatFinishItemModels.size();
    }

    /**
     * This is a non-static inner class, so it reads chatFinishItemModels from the enclosing
     * adapter, and a setter call changes what later binds see.
     */
    class ChatFinisViewHolder extends RecyclerView.ViewHolder {

        ImageView item_first_avatar, item_second_avatar;
        TextView item_first_name, item_first_income, item_first_time;
        TextView item_second_name, item_second_income, item_second_time;
        ConstraintLayout cl_1, cl_2;

        SparseLongArray userArray = new SparseLongArray();

        public ChatFinisViewHolder(View view) {
            super(view);
            cl_1 = view.findViewById(R.id.cl_first);
            cl_2 = view.findViewById(R.id.cl_second);
            item_first_avatar = view.findViewById(R.id.item_first_avatar);
            item_second_avatar = view.findViewById(R.id.item_second_avatar);
            item_first_name = view.findViewById(R.id.item_first_name);
            item_first_income = view.findViewById(R.id.item_first_income);
            item_first_time = view.findViewById(R.id.item_first_time);
            item_second_name = view.findViewById(R.id.item_second_name);
            item_second_income = view.findViewById(R.id.item_second_income);
            item_second_time = view.findViewById(R.id.item_second_time);
        }

        /**
         * Each half of the row depends only on its own model, so a row can show both participants,
         * one, or neither.
         */
        public void bind(int position) {
            if (chatFinishItemModels.get(position).firstModel != null) {
                // Setting VISIBLE again matters because holders are recycled: a holder last bound
                // to a row with a null model would otherwise keep this half hidden.
                cl_1.setVisibility(View.VISIBLE);
                ImageLoader.loadCircleImage(BaseConfig.getContext(), item_first_avatar, chatFinishItemModels.get(position).firstModel.avatarPath);
                item_first_name.setText(chatFinishItemModels.get(position).firstModel.nick);
                item_first_income.setText(FormatUtils.formatShort(chatFinishItemModels.get(position).firstModel.profit));
                item_first_time.setText(FormatUtils.HaosecToHMS(chatFinishItemModels.get(position).firstModel.liveTime));
            } else {
                // GONE rather than INVISIBLE removes the half from layout, so it takes no space in
                // the row.
                cl_1.setVisibility(View.GONE);
            }

            if (chatFinishItemModels.get(position).secondModel != null) {
                cl_2.setVisibility(View.VISIBLE);
                ImageLoader.loadCircleImage(BaseConfig.getContext(), item_second_avatar, chatFinishItemModels.get(position).secondModel.avatarPath);
                item_second_name.setText(chatFinishItemModels.get(position).secondModel.nick);
                item_second_income.setText(FormatUtils.formatShort(chatFinishItemModels.get(position).secondModel.profit));
                item_second_time.setText(FormatUtils.HaosecToHMS(chatFinishItemModels.get(position).secondModel.liveTime));
            } else {
                cl_2.setVisibility(View.GONE);
            }
        }

    }
}
