/*
 * Shows a list of MediaInfo as a grid of pictures, using the same cell layout as the editable
 * grid. Each bind hides that layout's play and delete icons and loads the item's compressed path.
 * The placeholder drawable also stands in when loading fails. Each bind sets a click that posts a
 * fresh event to the default EventBus. The event carries only the item's path, for whichever
 * subscriber listens.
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
 * Read-only photo grid: no add tile and no delete badge. Tapping a photo posts a
 * {@link ModifyMyPhotoEvent} with operation 13 (preview).
 */
public class NormolArtiAdapter extends RecyclerView.Adapter<NormolArtiAdapter.MyViewHolder> {
    private final LayoutInflater mLayoutInflater;
    private final List<MediaInfo> mDatas;
    private final Activity mContext;

    public NormolArtiAdapter(Activity context, List<MediaInfo> datas) {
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
        // Both icons are hidden on every bind because the shared layout has them and this grid
        // never shows either.
        holder.iv_play.setVisibility(View.GONE);
        holder.iv_delete.setVisibility(View.GONE);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions()
                .placeholder(mContext.getResources().getDrawable(R.drawable.pic_user))
                .error(mContext.getResources().getDrawable(R.drawable.pic_user));
        ImageLoader.loadAddImage(holder.imageView, item.getCompressPath(), options);
        // The listener is replaced on each bind, so a recycled cell always posts the item it
        // currently shows.
        holder.imageView.setOnClickListener(v -> {
            ModifyMyPhotoEvent event = new ModifyMyPhotoEvent();
            event.setOperation(13);
            MediaInfo mediaInfo = new MediaInfo();
            // A null path is sent as an empty string, so the event's media info holds "" instead
            // of null.
            mediaInfo.setCompressPath(item.getCompressPath() == null ? "" : item.getCompressPath());
            event.setMediaInfo(mediaInfo);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes if items before it are added or
        // removed.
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
