/*
 * Shows a list of MyMoreModel entries as RecyclerView rows built from item_my_more. Each row shows
 * a picture, a title and an optional dot. When the picture URL is empty, the picture comes from a
 * drawable resource; otherwise ImageLoader loads it from the URL. A row click first sends a
 * "clickInmy" analytics event carrying the row title, then passes the position and model to the
 * listener given at construction. Holders read the shared list at both bind and click time, so
 * replace it through setTalentListModels so every row is redrawn against the new data.
 */
package cn.welbenix.mapgo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.mine.MyMoreModel;
import cn.welbenix.mapgo.widgets.QuenePushPopWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineMoreAdapter extends RecyclerView.Adapter<MineMoreAdapter.MultiAvaterrHolder> {

    /**
     * Holders index this list by the position captured at bind time, so changing it in place
     * without notifying the adapter can make a click report a different model or go out of range.
     */
    List<MyMoreModel> talentListModels;
    /**
     * Called directly on every row click with no null check, so it has to be supplied to the
     * constructor.
     */
    private onMineMoreClickListener listener;
    QuenePushPopWindow quenePushPopWindow;
    public MineMoreAdapter(ArrayList<MyMoreModel> models, onMineMoreClickListener listener) {
        this.talentListModels = models;
        this.listener = listener;
    }

    @Override
    public MultiAvaterrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiAvaterrHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_more, parent, false));
    }

    @Override
    public void onBindViewHolder(MultiAvaterrHolder holder, int position) {
        holder.bind(position);
    }

    public List<MyMoreModel> getTalentListModels() {
        return talentListModels;
    }

    /**
     * Swaps the list and redraws all rows; getItemCount then reports the new list's size.
     */
    public void setTalentListModels(List<MyMoreModel> talentListModels) {
        this.talentListModels = talentListModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return talentListModels.size();
    }

    public interface onMineMoreClickListener{
        void onClick(int position, MyMoreModel model);
    }
    class MultiAvaterrHolder extends RecyclerView.ViewHolder {
        ImageView iv_user_avatar, iv_user_flag;
        TextView tv_user_name, tv_dot;

        SparseLongArray userArray = new SparseLongArray();

        public MultiAvaterrHolder(View view) {
            super(view);
            this.iv_user_avatar = (ImageView) view.findViewById(R.id.iv_user_avatar);
            this.tv_user_name = (TextView) view.findViewById(R.id.tv_name);
            this.iv_user_flag = (ImageView) view.findViewById(R.id.iv_user_flag);
            this.tv_dot = (TextView) view.findViewById(R.id.tv_dot);
        }

        /**
         * The position passed in is captured by the click listener below, so a click reports the
         * index the row had at its last bind.
         */
        public void bind(final int position) {
            // TextUtils.isEmpty covers both null and "", and either one falls back to the model's
            // drawable resource.
            if (TextUtils.isEmpty(talentListModels.get(position).getPicUrl())) {
                iv_user_avatar.setImageResource(talentListModels.get(position).getResDrawable());
            }else{
                ImageLoader.loadImage(iv_user_avatar,talentListModels.get(position).getPicUrl());
            }

            tv_user_name.setText(talentListModels.get(position).getTitle());
            // The dot is shown or hidden explicitly on each bind, because a recycled row could
            // still carry the previous item's visibility.
            if (talentListModels.get(position).isDotShow()){
                tv_dot.setVisibility(View.VISIBLE);
            }else{
                tv_dot.setVisibility(View.GONE);
            }

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Tracking is wrapped so that a failure building the event is only printed and
                    // never stops the listener call below.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("$element_name", talentListModels.get(position).getTitle());
                        SensorsDataUtils.track("clickInmy",jsonObject);
                    } catch (Exception E) {
                        E.printStackTrace();
                    }
                    // The model passed on is read from the list at click time, at the position
                    // captured when the row was bound.
                    listener.onClick(position, talentListModels.get(position));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
