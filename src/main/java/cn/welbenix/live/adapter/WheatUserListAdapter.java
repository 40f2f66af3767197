/*
 * Shows a numbered list of users with avatar, nickname and level icon, in one of two layouts
 * chosen by listType for the whole adapter. getItemViewType returns listType for every position.
 * onCreateViewHolder therefore inflates the anchor layout for LIST_TYPE_ANCHOR and the user layout
 * for anything else. In anchor mode with wheat allowed, each row shows a start button whose click
 * goes to the registered OnItemClickListener with the row position.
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
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.model.WheatUserModel;

import java.util.List;

public class WheatUserListAdapter extends RecyclerView.Adapter<WheatUserListAdapter.ViewHolder> {

    /**
     * These are the values for listType. The anchor value also selects the anchor row layout.
     */
    public static final int LIST_TYPE_ANCHOR = 0;
    public static final int LIST_TYPE_USER = 1;
    private int listType;
    private List<WheatUserModel> wheatUserModels;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to true. setAllowWheat changes only rows bound afterward, since nothing here
     * triggers a rebind.
     */
    private boolean isAllowWheat = true;

    public WheatUserListAdapter(int listType, List<WheatUserModel> wheatUserModels) {
        this.listType = listType;
        this.wheatUserModels = wheatUserModels;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, so one adapter never mixes the two layouts.
        return listType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LIST_TYPE_ANCHOR) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_live_wheat_anchor, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_live_wheat_user, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return wheatUserModels == null ? 0 : wheatUserModels.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAllowWheat(boolean allowWheat) {
        isAllowWheat = allowWheat;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_wheat_num;
        private ImageView iv_wheat_avatar;
        private TextView tv_wheat_nick;
        private ImageView iv_wheat_level;
        private TextView tv_wheat_start;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_wheat_num = (TextView) itemView.findViewById(R.id.tv_wheat_num);
            iv_wheat_avatar = (ImageView) itemView.findViewById(R.id.iv_wheat_avatar);
            tv_wheat_nick = (TextView) itemView.findViewById(R.id.tv_wheat_nick);
            iv_wheat_level = (ImageView) itemView.findViewById(R.id.iv_wheat_level);
            tv_wheat_start = (TextView) itemView.findViewById(R.id.tv_wheat_start);
        }

        public void bind(int position) {
            // Numbers rows from 1, so position 0 shows "1".
            tv_wheat_num.setText(String.valueOf(position + 1));
            ImageLoader.loadCircleImage(iv_wheat_avatar.getContext(), iv_wheat_avatar,
                    wheatUserModels.get(position).avatar);
            tv_wheat_nick.setText(wheatUserModels.get(position).nick);
            // LiveParseHelper turns the numeric level into a drawable resource id for the level
            // icon.
            iv_wheat_level.setImageResource(LiveParseHelper.getUserLevelRes(wheatUserModels.get(position).level));
            // The button appears only for anchor lists while wheat is allowed. For user lists it
            // is always GONE, whatever isAllowWheat holds.
            tv_wheat_start.setVisibility(listType == LIST_TYPE_ANCHOR && isAllowWheat ? View.VISIBLE : View.GONE);
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks. The position passed is the one captured when the row was bound.
            tv_wheat_start.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }
}
