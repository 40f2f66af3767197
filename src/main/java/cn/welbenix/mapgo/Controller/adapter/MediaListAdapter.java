/*
 * Shows VideoItem entries as square image cells whose thumbnails MediaScanner loads, and passes
 * long presses to one optional listener with the cell's current position. Items come in through
 * setData, which replaces the list outright, or addVideo, which appends to it. Both notify the
 * RecyclerView so that it rebinds. Each holder is a BubbleAdapter.Holder wrapping a bare
 * ImageView.
 */
package cn.welbenix.mapgo.Controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.Controller.Recorder.MediaScanner;
import cn.welbenix.mapgo.Controller.Recorder.VideoItem;

/**
 * The device's videos in a grid of square thumbnails; a long press goes to the listener.
 */
public class MediaListAdapter extends RecyclerView.Adapter<BubbleAdapter.Holder> {

    public interface MediaItemLongClickListener {
        boolean onItemLongClick(MediaListAdapter adapter, int position);
    }

    private final MediaScanner scanner;
    /**
     * Starts as an empty list so that getItemCount and addVideo work before any setData call.
     */
    private List<VideoItem> data = new ArrayList<>();
    private MediaItemLongClickListener longClickListener;

    public MediaListAdapter(MediaScanner scanner) {
        this.scanner = scanner;
    }

    public void setMediaItemLongClickListener(MediaItemLongClickListener listener) {
        longClickListener = listener;
    }

    /** Shows the list it is given, not a copy. */
    public void setData(List<VideoItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addVideo(VideoItem item) {
        data.add(item);
        // After the add, size - 1 is the new last row: a list of 3 becomes 4 and the insert is
        // reported at index 3.
        notifyItemInserted(data.size() - 1);
    }

    public VideoItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public BubbleAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Both sides are a quarter of the screen width in pixels, so a 1080-pixel-wide screen
        // gives 270-pixel squares.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new BubbleAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(BubbleAdapter.Holder holder, int position) {
        scanner.loadThumbnail(data.get(position), (ImageView) holder.itemView);
        // getAdapterPosition is read when the press happens, not the bound position, so the
        // listener gets the row's index after any inserts. The press is consumed only when a
        // listener exists and returns true.
        holder.itemView.setOnLongClickListener(v -> longClickListener != null
                && longClickListener.onItemLongClick(this, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
