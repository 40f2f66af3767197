/*
 * Shows a list of MediaInfo as editable photo cells and picks each cell's look by its type. Type 3
 * draws the fixed camera-board image stretched to the cell. Any other type loads its compressed
 * path, cropped, and shows a delete badge. Every tap goes through post, which copies the item's
 * path and type into a new MediaInfo and sends it on the default EventBus with an operation code.
 * This adapter never changes mDatas itself; any change is left to whoever receives the event.
 */
package cn.welbenix.mapgo.adapter.modifyitem;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.event.ModifyMyPhotoEvent;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Editable photo grid of the profile: the photos, then the type-3 "add" tile. Taps are posted as a
 * {@link ModifyMyPhotoEvent}: 11 on the add tile, 12 on a photo's delete badge, 13 on a photo.
 */
public class PostArticleImgAdapter extends RecyclerView.Adapter<PostArticleImgAdapter.MyViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private final List<MediaInfo> mDatas;
    private final Activity mContext;

    public PostArticleImgAdapter(Activity context, List<MediaInfo> datas) {
        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.item_photo_publish, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MediaInfo item = mDatas.get(position);
        // The play icon is hidden for every type, since the shared cell layout contains one.
        holder.iv_play.setVisibility(View.GONE);
        if (item.getType() == 3) {
            // Both branches set the badge's visibility, because a holder that showed a photo can
            // be reused for the add tile and the reverse.
            holder.iv_delete.setVisibility(View.GONE);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options = new RequestOptions()
                    .placeholder(mContext.getResources().getDrawable(R.drawable.bubble_issue_cameraboard))
                    .error(mContext.getResources().getDrawable(R.drawable.bubble_issue_cameraboard));
            ImageLoader.loadAdImage(holder.imageView, R.drawable.bubble_issue_cameraboard, options);
            holder.imageView.setOnClickListener(v -> post(11, item));
        } else {
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions options = new RequestOptions()
                    .placeholder(mContext.getResources().getDrawable(R.drawable.pic_user))
                    .error(mContext.getResources().getDrawable(R.drawable.pic_user));
            ImageLoader.loadAddImage(holder.imageView, item.getCompressPath(), options);
            // Photo taps and badge taps post the same item and differ only in the operation code:
            // tapping the badge of a photo at position 2 posts 12 with that photo's path and type.
            holder.imageView.setOnClickListener(v -> post(13, item));
            holder.iv_delete.setOnClickListener(v -> post(12, item));
        }
    }

    private void post(int operation, MediaInfo item) {
        ModifyMyPhotoEvent event = new ModifyMyPhotoEvent();
        event.setOperation(operation);
        MediaInfo mediaInfo = new MediaInfo();
        // A null path becomes an empty string. The type is copied as well, so the receiver can
        // tell the add tile (3) from a photo.
        mediaInfo.setCompressPath(item.getCompressPath() == null ? "" : item.getCompressPath());
        mediaInfo.setType(item.getType());
        event.setMediaInfo(mediaInfo);
        EventBus.getDefault().post(event);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids move when photos before an item are removed or reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iv_delete;
        ImageView iv_play;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.sqv_imge);
            iv_play = view.findViewById(R.id.iv_play);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }
}
