/*
 * Shows the picked MediaInfo images in a reorderable RecyclerView for the broadcast edit screen
 * and acts as the ITopicPublishItemTouchHelperAdapter that receives drag and swipe events. Moves
 * and dismissals edit the list in place, and getList returns that same list, so the activity reads
 * the new order from it. Tapping a picture hands its MediaInfo to the activity's view model for
 * preview.
 */
package cn.welbenix.mapgo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.interfaces.discover.ITopicPublishItemTouchHelperAdapter;
import cn.welbenix.mapgo.view.activity.emotion.BoardcastEditPicActivity;

import java.util.Collections;
import java.util.List;

public class BoardcastPicAdapter extends RecyclerView.Adapter<BoardcastPicAdapter.MyHolder> implements ITopicPublishItemTouchHelperAdapter {
    private List<MediaInfo> medias;
    private BoardcastEditPicActivity activity;

    public BoardcastPicAdapter(BoardcastEditPicActivity activity, List<MediaInfo> medias) {
        this.activity = activity;
        this.medias = medias;

    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new MyHolder(inflater.inflate(R.layout.item_boardcast_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Loads the compressed path, not the original file.
        ImageLoader.loadImage(holder.mPicImageView, medias.get(position).getCompressPath());
        // The listener keeps the position from bind time, which is why moves and removals rebind
        // the affected range.
        holder.mPicImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getVm().previewPic(medias.get(position));
            }
        });
    }

    /**
     * Replaces the list outright and redraws every row; later moves and removals then act on the
     * new list.
     */
    public void setData(List<MediaInfo> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView mPicImageView;
        ImageView mDeleteImageView;

        public MyHolder(View itemView) {
            super(itemView);
            mPicImageView = itemView.findViewById(R.id.iv_pic);
            mDeleteImageView = itemView.findViewById(R.id.iv_delete);
        }
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //交换dataList中的数据
        Collections.swap(medias, fromPosition, toPosition);
        //通过此方法去更新RecyclerView
        notifyItemMoved(fromPosition, toPosition);
        // Rebinds every row between the two positions, both ends included. Moving 4 to 1 gives
        // notifyItemRangeChanged(1, 4), rows 1 through 4, so each click listener picks up its
        // current index.
        if (fromPosition > toPosition) {
            notifyItemRangeChanged(toPosition, fromPosition - toPosition + 1);
        } else {
            notifyItemRangeChanged(fromPosition, toPosition - fromPosition + 1);
        }

    }

    public List<MediaInfo> getList() {
        return medias;
    }

    /**
     * Removal changes the shared list that getList returns. Positions after the removed one are
     * rebound.
     */
    @Override
    public void onItemDismiss(int position) {

        //从严格意义上来说，原理还是没变，dismiss之后就是删除数据，通知数据刷新。
        medias.remove(position);
        //因为删除了数据，所以要通知更新
        notifyItemRemoved(position);
        // The count is taken after removal: removing index 2 from five items leaves four, so rows
        // 2 and 3 are rebound.
        notifyItemRangeChanged(position, medias.size() - position);

    }

}
