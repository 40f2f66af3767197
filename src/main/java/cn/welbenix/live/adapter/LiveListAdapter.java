/*
 * Binds selectable rows that show either gift quantity options or users, depending on the model's
 * type. With type 1, each row comes from a numList string split on spaces, whose first token is a
 * count and whose second is a label. With any other type, each row shows a user's avatar and nick.
 * selectPosition in the shared model marks the highlighted row, and clicks are forwarded with
 * their position to the listener set through setOnItemClickListener.
 */
package cn.welbenix.live.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.adapter.OnItemClickListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveSelectModel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ListViewHolder> {

    private LiveSelectModel liveSelectModel;
    private OnItemClickListener onItemClickListener;

    public LiveListAdapter(LiveSelectModel liveSelectModel) {
        this.liveSelectModel = liveSelectModel;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_list_select, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder listViewHolder, int position) {
        listViewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Type 1 counts quantity strings and any other type counts users; bind makes the same
        // choice, so positions index the same list.
        if (liveSelectModel.type == 1) {
            return liveSelectModel.numList.size();
        } else {
            return liveSelectModel.userModelList.size();
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout fl_select_view;
        private ImageView iv_select_image;
        private TextView tv_select_content;
        private TextView item_name;
        ListViewHolder(@NonNull View itemView) {
            super(itemView);

            fl_select_view = itemView.findViewById(R.id.fl_select_view);
            iv_select_image = itemView.findViewById(R.id.iv_select_image);
            tv_select_content = itemView.findViewById(R.id.tv_select_content);
            item_name = itemView.findViewById(R.id.item_name);
        }

        public void bind(final int position) {
            if (liveSelectModel.type == 1) {
                // Example: "10 label" splits into "10" and "label"; the count is shown in
                // tv_select_content and the label in item_name.
                String[] split = liveSelectModel.numList.get(position).split(" ");
                // A count of exactly 0 shows no text and an icon instead, selected or unselected
                // by selectPosition. isDigitsOnly is checked first so that Integer.valueOf only
                // sees digits.
                if (TextUtils.isDigitsOnly(split[0]) && Integer.valueOf(split[0]) == 0) {
                    tv_select_content.setText(null);
                    tv_select_content.setBackgroundResource((position == liveSelectModel.selectPosition)?
                            R.drawable.ic_gift_num_selected : R.drawable.ic_gift_num_select);
                } else {
                    tv_select_content.setText(split[0]);
                    // Clears any icon left over from a zero-count row, since view holders are
                    // reused.
                    tv_select_content.setBackground(null);
                }
                // The selected row's text uses live_message_default and every other row uses
                // white.
                tv_select_content.setTextColor((position == liveSelectModel.selectPosition) ?
                        ContextCompat.getColor(tv_select_content.getContext(), R.color.live_message_default) : Color.WHITE);
                item_name.setText(split[1]);
            } else {
                ImageLoader.loadCircleImage(iv_select_image.getContext(), iv_select_image, liveSelectModel.userModelList.get(position).getAvatar());
                item_name.setText(liveSelectModel.userModelList.get(position).getNick());
            }
            // Frame selection follows selectPosition for both row types, so a new selectPosition
            // shows only after the rows are rebound.
            fl_select_view.setSelected(position == liveSelectModel.selectPosition);

            // The listener is replaced on every bind, so the captured position is always the one
            // just bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }

                    // Click tracking runs whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
