/*
 * Shows the picked media of a publish screen as a grid of thumbnails, capped at maxSize tiles.
 * Each tile's click posts a PublishEvent on EventBus instead of acting itself. An item of type 3
 * posts operation 11, and every other item posts operation 13 with a copy of its paths and type.
 * The delete icon hands the item to the hosting PublishSkillActivity's view model. The adapter
 * keeps the list it is given and only rebinds, through setData, when the host supplies new data.
 */
package cn.welbenix.mapgo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.event.PublishEvent;
import cn.welbenix.mapgo.view.activity.PublishActivity;
import cn.welbenix.mapgo.view.activity.talent.PublishSkillActivity;

import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishImgAdapter extends RecyclerView.Adapter<PublishImgAdapter.MyViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<MediaInfo> mDatas;
    /**
     * Kept as an Activity so the delete click can check which publish screen hosts the adapter.
     */
    private final Activity mContext;
    /**
     * Upper limit on shown tiles; getItemCount never returns more than this.
     */
    private int maxSize;
    public PublishImgAdapter(Activity context, List<MediaInfo> datas, int maxSize) {
        mDatas=datas;
        mContext=context;
        mLayoutInflater=LayoutInflater.from(context);
        this.maxSize=maxSize;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_photo_publish, parent,false));
        return holder;
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Type 3 items have neither delete nor play icon. Their click posts operation 11 with a
        // fresh type-1 MediaInfo whose compress path is empty.
        if (mDatas.get(position).getType()==3){
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    PublishEvent publishEvent=new PublishEvent();
                    publishEvent.setOperation(11);
                    MediaInfo mediaInfo=new MediaInfo();
                    mediaInfo.setCompressPath("");
                    mediaInfo.setType(1);
                    publishEvent.setMediaInfo(mediaInfo);
                    EventBus.getDefault().post(publishEvent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }else {
            // iv_play is hidden in both branches and turned back on below only for type 2, which
            // resets recycled holders.
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_play.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // Sends a new MediaInfo copying this item's compress path, type and file path,
                    // not the list's own object.
                    PublishEvent publishEvent=new PublishEvent();
                    publishEvent.setOperation(13);
                    MediaInfo mediaInfo=new MediaInfo();
                    mediaInfo.setCompressPath(mDatas.get(position).getCompressPath());
                    mediaInfo.setType(mDatas.get(position).getType());
                    mediaInfo.setFilePath(mDatas.get(position).getFilePath());
                    publishEvent.setMediaInfo(mediaInfo);
                    EventBus.getDefault().post(publishEvent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // A type 2 item is drawn from the first item's file path, not its compress path, and shows
        // the play overlay.
        if (mDatas.get(position).getType()==2){
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions options = new RequestOptions().
                placeholder(mContext.getResources().getDrawable(R.drawable.pic_user)).
                error(mContext.getResources().getDrawable(R.drawable.pic_user)).
                skipMemoryCache(false);
            ImageLoader.loadAddImage(holder.imageView, mDatas.get(0).getFilePath(), options);
            holder.iv_play.setVisibility(View.VISIBLE);
        }else {
            // While the list fits within maxSize, the last position shows the camera-board
            // drawable stretched with FIT_XY, and earlier positions load their compressed images.
            // For example, with maxSize 9 and 4 items, positions 0–2 load photos and position 3
            // shows the board.
            if (mDatas.size()<=maxSize){
                if (position!=mDatas.size()-1){
                    holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    RequestOptions options = new RequestOptions().
                        placeholder(mContext.getResources().getDrawable(R.drawable.pic_user)).
                        error(mContext.getResources().getDrawable(R.drawable.pic_user)).
                        skipMemoryCache(false);
                    Log.i("PublishImgAdapter","do this ----"+mDatas.get(position).getCompressPath());
                    ImageLoader.loadAddImage(holder.imageView, mDatas.get(position).getCompressPath(),options);
                }else {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    RequestOptions options = new RequestOptions().
                        placeholder(mContext.getResources().getDrawable(R.drawable.bubble_issue_cameraboard)).
                        error(mContext.getResources().getDrawable(R.drawable.bubble_issue_cameraboard)).
                        skipMemoryCache(false);
                    ImageLoader.loadAdImage(holder.imageView,R.drawable.bubble_issue_cameraboard,options);
                }
            }else {
                // With more items than maxSize, only maxSize rows are bound and each loads its
                // compressed image, so no board tile appears. With 10 items and maxSize 9,
                // positions 0–8 all show photos.
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RequestOptions options = new RequestOptions().
                    placeholder(mContext.getResources().getDrawable(R.drawable.pic_user)).
                    error(mContext.getResources().getDrawable(R.drawable.pic_user)).
                    skipMemoryCache(false);
                ImageLoader.loadAddImage(holder.imageView, mDatas.get(position).getCompressPath(), options);
            }
            // The image frame is hidden at position maxSize, and on every row once the list holds
            // more than one item and the first is type 2.
            if (position==maxSize){
                holder.relativeLayout.setVisibility(View.GONE);
            }else if (mDatas.size()>1&&mDatas.get(0).getType()==2){
                holder.relativeLayout.setVisibility(View.GONE);
            }else {
                holder.relativeLayout.setVisibility(View.VISIBLE);
            }
        }
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The adapter does not remove the item from mDatas itself; under
                // PublishSkillActivity the item goes to its view model's deletePic, and the host
                // must call setData to refresh.
                if (mContext instanceof PublishSkillActivity){
                    ((PublishSkillActivity) mContext).getVm().deletePic(mDatas.get(position));
                }else if (mContext instanceof PublishActivity){

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView iv_delete;
        FrameLayout relativeLayout;
        ImageView iv_play;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.sqv_imge);
            relativeLayout = view.findViewById(R.id.rl_image);
            iv_play = view.findViewById(R.id.iv_play);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Replaces the list reference and rebinds all rows.
     */
    public void setData(List<MediaInfo> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the count at maxSize; a null list gives 0.
        if (mDatas!=null&&mDatas.size()>maxSize){
            return maxSize;
        }else {
            return mDatas==null ? 0 : mDatas.size();
        }

    }

}
