/*
 * Binds a list of MediaInfo thumbnails into a RecyclerView and supports drag reordering and swipe
 * removal through the item touch helper interface. Each row's click handlers check the hosting
 * Activity against three activity types and pass preview or delete requests to that activity's
 * view model. For any other Activity, a click only reaches the analytics call. The handlers
 * capture the bound position, so moves and removals rebind the affected range to keep those
 * positions current. The adapter keeps the caller's list itself and changes it in place on move
 * and dismiss.
 */
package cn.welbenix.mapgo.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.interfaces.discover.ITopicPublishItemTouchHelperAdapter;
import cn.welbenix.mapgo.view.activity.discover.TopicDetailsActivity;
import cn.welbenix.mapgo.view.activity.discover.TopicPublishActivity;
import cn.welbenix.mapgo.view.activity.map.DynamicPublishActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopicPublishPicAdapter extends RecyclerView.Adapter<TopicPublishPicAdapter.MyHolder> implements ITopicPublishItemTouchHelperAdapter {

    /**
     * Must be an Activity, because its runtime class decides which view model receives row clicks.
     */
    private Activity context;
    private List<MediaInfo> medias;

    public List<MediaInfo> getMedias() {
        return medias;
    }

    /**
     * Replaces the list without notifying the RecyclerView; setData is the variant that refreshes
     * the shown rows.
     */
    public void setMedias(List<MediaInfo> medias) {
        this.medias = medias;
    }

    public TopicPublishPicAdapter(Activity context, List<MediaInfo> medias) {
        this.context = context;
        this.medias = medias;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_topic_publish_pic, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Type 2 items load from the file path and show the play overlay; every other type loads
        // the compressed path and hides it. Holders are recycled, so the overlay visibility has to
        // be set in both branches.
        if (medias.get(position).getType() == 2) {
            ImageLoader.loadImage(holder.mPicImageView, medias.get(position).getFilePath());
            holder.mPlayImageView.setVisibility(View.VISIBLE);
            // position is captured here, so this listener stays tied to the index it had at bind
            // time until the row is rebound.
            holder.mPicImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // For a DynamicPublishActivity host, type 2 items go to previewVideo rather
                    // than previewPic.
                    if (context instanceof TopicPublishActivity) {
                        ((TopicPublishActivity)context).getVm().previewPic(medias.get(position));
                    } else if (context instanceof TopicDetailsActivity) {
                        ((TopicDetailsActivity)context).getVm().previewPic(medias.get(position));
                    } else if (context instanceof DynamicPublishActivity) {
                        ((DynamicPublishActivity)context).getVm().previewVideo(medias.get(position));
                    }
                   SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            ImageLoader.loadImage(holder.mPicImageView, medias.get(position).getCompressPath());
            holder.mPlayImageView.setVisibility(View.GONE);
            holder.mPicImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (context instanceof TopicPublishActivity) {
                        ((TopicPublishActivity)context).getVm().previewPic(medias.get(position));
                    } else if (context instanceof TopicDetailsActivity) {
                        ((TopicDetailsActivity)context).getVm().previewPic(medias.get(position));
                    } else if (context instanceof DynamicPublishActivity) {
                        ((DynamicPublishActivity)context).getVm().previewPic(medias.get(position));
                    }
                   SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        holder.mDeleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // deletePic receives the backing list cast to ArrayList. The list given to the
                // constructor, setMedias or setData must therefore be an ArrayList, or this click
                // throws ClassCastException.
                if (context instanceof TopicPublishActivity) {
                    ((TopicPublishActivity)context).getVm().deletePic(medias.get(position), (ArrayList<MediaInfo>) medias);
                } else if (context instanceof TopicDetailsActivity) {
                    ((TopicDetailsActivity)context).getVm().deletePic(medias.get(position), (ArrayList<MediaInfo>) medias);
                } else if (context instanceof DynamicPublishActivity) {
                    ((DynamicPublishActivity)context).getVm().deletePic(medias.get(position), (ArrayList<MediaInfo>) medias);
                }
               SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Swaps in the new list and triggers a full rebind of all rows.
     */
    public void setData(List<MediaInfo> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges only the two end elements, and items between them stay put.
        // Rebinding the whole span refreshes the position captured by each listener in it.
        // Example: moving from 4 to 1 swaps elements 4 and 1, then rebinds start 1 count 4,
        // covering rows 1 through 4.
        Collections.swap(medias, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (fromPosition > toPosition) {
            notifyItemRangeChanged(toPosition, fromPosition - toPosition + 1);
        } else {
            notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Rows after the removed one are rebound so their listeners get the new positions.
        medias.remove(position);
        notifyItemRemoved(position);
        // Example: with six items, removing position 2 leaves five, so the range is start 2 count
        // 3, covering new positions 2 to 4.
        notifyItemRangeChanged(position, medias.size() - position);
    }

    /**
     * Caches the three image views from item_topic_publish_pic so binding does not repeat
     * findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView mPicImageView;
        ImageView mDeleteImageView;
        ImageView mPlayImageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mPicImageView = itemView.findViewById(R.id.iv_pic);
            mDeleteImageView = itemView.findViewById(R.id.iv_delete);
            mPlayImageView = itemView.findViewById(R.id.iv_play);
        }
    }
}
