/*
 * Binds a list of short-video models into a full-height, immersive scrolling list, where each row
 * gets a video view, cover, avatar, counts and click targets. All rows share the single player
 * held by VideoPlayerManager: a row plays by rebinding that player onto its own MpVideoPlayerView,
 * and only the model whose playerStatus is 1 starts playback during convert. Playback goes through
 * playIfWifi, which stops the current video and then plays, shows a toast, or asks for mobile-data
 * permission based on the network and a flag kept by ShortVideoReadManager. Player events are
 * passed to an OnVideoPlayerListener with the row's position, and netChange, notifyByPosition,
 * changePraise and changeFocus let the host update on-screen rows without a full refresh.
 */
package com.example.social.controller.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.video.MpVideoPlayerView;
import cn.welbenix.base.widget.video.VideoPlayerManager;

import com.example.social.R;
import com.example.social.controller.adapter.brvah.BaseMultiItemQuickAdapter;
import com.example.social.controller.adapter.brvah.BaseViewHolder;
import com.example.social.manager.ShortVideoReadManager;
import com.example.social.model.video.ShortVideoModel;

import java.util.List;

/**
 * Item types: 0 wraps the row height, 1 is an empty row, and 2 makes the row fill the list's
 * height.
 */
public class VideoImmersionPlayAdapter extends BaseMultiItemQuickAdapter<ShortVideoModel, BaseViewHolder> {
    /**
     * The list reference given to the constructor, indexed by the positions the public methods
     * receive.
     */
    private List<ShortVideoModel> mList;
    public OnVideoPlayerListener getListener() {return mVideoPlayerListener;
    }

    public void setOnVideoPlayerListener(OnVideoPlayerListener mVideoPlayerListener) {
        this.mVideoPlayerListener=mVideoPlayerListener;
    }

    /**
     * Player callbacks in initVideoPlayer call this without a null check, so it must be set before
     * any video event fires.
     */
    private OnVideoPlayerListener mVideoPlayerListener;

    /**
     * Types 0 and 2 share one layout and differ only in the root height set in convert. The shared
     * player is prepared here and set to autoplay, so a started URL plays without a separate play
     * call.
     */
    public VideoImmersionPlayAdapter(List<ShortVideoModel> data) {
        super(data);
        mList = data;
        VideoPlayerManager.get().prepare();
        VideoPlayerManager.get().setAutoPlay(true);
        addItemType(0, R.layout.video_item_immersion_play_list);
        addItemType(1, R.layout.item_video_immersion_empty);
        addItemType(2, R.layout.video_item_immersion_play_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShortVideoModel item) {
        // The row's root height is set again on every bind because a recycled view may still carry
        // the height of another item type.
        View view = helper.getView(R.id.view_root);
        //itemType：0、自适应高度  1、空布局  2、铺满高度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        switch (item.getItemType()) {
            case 0:
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
                break;
            case 1:
                break;
            case 2:
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(params);
                break;
            default:
        }
        /**
         * 获取视频宽高
         */
        int videoHeight = item.getHeight();
        // Integer division: 3840x1080 gives 3, 1280x720 gives 1 and a portrait 1080x1920 gives 0.
        // A height of 0 is mapped to 0 so there is no division by zero.
        int videoWidth = item.getWidth();
        int scale; //视频分辨率比例
        if (videoHeight == 0) {
            scale = 0;
        } else {
            scale = videoWidth / videoHeight;
        }

        //视频MpVideoPlayerView容器
        MpVideoPlayerView videoPlayer = (MpVideoPlayerView) helper.getView(R.id.view_mpvideo_player);
        //头像和封面图容器
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView ivCover = helper.getView(R.id.iv_cover);


        // The cast requires the player view to sit directly in a ConstraintLayout, because
        // dimensionRatio only applies there.
        ConstraintLayout.LayoutParams vLayoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();

        UIUtils.getScreenWidth(mContext);
         //横屏视频的
          if (scale > 1) {
              // Only a scale of 2 or more reaches this branch and keeps the source ratio, for
              // example "3840:1080". Every other video, including 1280x720, is shown in a square
              // frame.
              vLayoutParams.dimensionRatio = videoWidth + ":" + videoHeight;

              videoPlayer.setLayoutParams(vLayoutParams);

          } else {
              vLayoutParams.dimensionRatio = "1" + ":" + "1";

              videoPlayer.setLayoutParams(vLayoutParams);
          }
        //实例化视频播放器
        initVideoPlayer(videoPlayer, helper);

        //加载正常头像和封面
        ImageLoader.loadCircleImage(mContext, ivAvatar, item.getAvatar());
        ImageLoader.loadImage(ivCover, item.getCoverUrl());
        // The praise icon's selected state follows isPraise, and only the value 1 counts as
        // praised.
        helper.getView(R.id.iv_praise).setSelected(item.getIsPraise() == 1);

        //文案设置
        helper.setText(R.id.tv_nick, item.getNick())
                .setGone(R.id.tv_focus, BaseConfig.getUserId() != item.getUserId() && item.getIsFocus() == 0 ? true : false)//自己和已经关注了的人不显示关注按钮
                .setGone(R.id.view_mask, item.isHighLight() ? false : true)// 是否显示遮罩
                .setGone(R.id.iv_cover, true)// 是否显示封面
                .setGone(R.id.iv_btn_play, true)// 是否显示播放按钮
                .setText(R.id.tv_description, getDescription(item.getTheme(), item.getContent()))
                .setText(R.id.tv_praise_num, FormatUtils.getLivePoint(item.getPraiseNum()))
                .setText(R.id.tv_comment_num, FormatUtils.getLivePoint(item.getCommentNum()))
                .setText(R.id.tv_view_num, FormatUtils.getLivePoint(item.getBrowseNum()))
                .addOnClickListener(R.id.view_mask)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_nick)
                .addOnClickListener(R.id.tv_focus)
                .addOnClickListener(R.id.tv_description)
                .addOnClickListener(R.id.iv_share)
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.tv_praise_num)
                .addOnClickListener(R.id.iv_praise)
                .addOnClickListener(R.id.iv_view)
                .addOnClickListener(R.id.tv_view_num)
                .addOnClickListener(R.id.iv_comment)
                .addOnClickListener(R.id.tv_comment_num);


        // Playback is skipped only when this item's non-empty URL is already loaded in the shared
        // player and is playing. An empty URL, a different URL, or a paused player all go through
        // playIfWifi. The rebind comes first so the shared player draws into this row's view.
        if (item.getPlayerStatus() == 1) {
            VideoPlayerManager.get().reBindVideoPlayerView(videoPlayer);
            if (TextUtils.isEmpty(item.getVideoUrl())) {
                playIfWifi(item, videoPlayer);
            } else if (!item.getVideoUrl().equals(VideoPlayerManager.get().getPlayUrl())) {
                playIfWifi(item, videoPlayer);
            } else if (!VideoPlayerManager.get().isPlayerPlaying()) {
                playIfWifi(item, videoPlayer);
            }
        }
    }

    /**
     * 设置播放起止事件监听器
     *
     */
    private void initVideoPlayer(MpVideoPlayerView videoPlayer, BaseViewHolder helper) {
        // The position is read once at bind time, so every callback below reports that value until
        // the row is bound again.
        int position = helper.getAdapterPosition();
        //播放开始
        videoPlayer.setFirstFrameStartListener(new MpVideoPlayerView.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                int height = VideoPlayerManager.get().getAliyunVodPlayer().getVideoHeight();
                int width =VideoPlayerManager.get().getAliyunVodPlayer().getVideoWidth();
                Log.e(TAG, "onFirstFrameStart: "+width+"---"+height );
                // The listener is told playback started before the cover is hidden.
                mVideoPlayerListener.onStart(position);
                // The cover and play button are hidden only while the shared player is still
                // attached to this exact view. A view that has since lost the player keeps its
                // cover.
                if (VideoPlayerManager.get().getMpVideoPlayerView() == videoPlayer) {
                    helper.setGone(R.id.iv_cover, false).
                            setGone(R.id.iv_btn_play, false);
                }
            }
        });
        // 双击
        videoPlayer.setOnDoubleClickListener(new MpVideoPlayerView.OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // Double taps only pass the position to the host, which handles praise or anything
                // else.
                mVideoPlayerListener.onDoubleTap(position);
            }
        });
        //播放完成
        videoPlayer.setCompletionListener(new MpVideoPlayerView.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mVideoPlayerListener.onCompletion(position);
            }
        });
        //播放错误
        videoPlayer.setErrorListener(new MpVideoPlayerView.OnErrorListener() {
            @Override
            public void onError(int failcode, String msg) {
                // The player's fail code and message are passed on unchanged, together with the
                // row position.
                mVideoPlayerListener.onError(position, failcode, msg);
            }
        });
        // 跳转点击
        videoPlayer.setOnScreenJumpClickListener(new MpVideoPlayerView.OnScreenJumpClickListener() {
            @Override
            public void onScreenJumpClick() {
                mVideoPlayerListener.OnScreenJump(position);
            }
        });
        // 实时获取视频播放位置
        videoPlayer.setOnCurrentPositionListener(new MpVideoPlayerView.OnCurrentPositionListener() {
            @Override
            public void onCurrentPosition(int position) {
                // Each progress tick hides the cover and play button again, under the same
                // attachment check as the first-frame callback.
                if (VideoPlayerManager.get().getMpVideoPlayerView() == videoPlayer) {
                    if (VideoPlayerManager.get().getMpVideoPlayerView() == videoPlayer) {
                        helper.setGone(R.id.iv_cover, false).
                                setGone(R.id.iv_btn_play, false);

                    }
                }
            }
        });

    }

    /**
     * With theme "food" and content "tasty" this returns "#food tasty" with the first 5
     * characters, "#food", colored. An empty theme returns the content alone, with no span.
     */
    private CharSequence getDescription(String theme, String content) {
        String description = TextUtils.isEmpty(theme) ? content : "#" + theme + " " + content;
        SpannableString ss = new SpannableString(description);
        if (!TextUtils.isEmpty(theme)) {
            // The span runs to theme.length() + 1 to include the leading "#". INCLUSIVE_EXCLUSIVE
            // means text inserted at the start takes the color and text added at the end does not.
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_00cfe4)), 0, theme.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Returns true only for a connected active network of type WIFI. A missing ConnectivityManager
     * or no active network gives false.
     */
    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Values other than -1, 0 and 1 are ignored.
     */
    public void netChange(int netType) {

        switch (netType) {
            case -1://没网
                netDisconnected();
                break;
            case 0://4G,手机
                wifiTo4G();
                break;
            case 1://WIFI
                GToWifi();
                break;
        }
    }


    /**
     * 切换空itemView，只是空的itemView的高度变化导致的列表滚动
     *
     * @param isNotEmpty true:itemType = 2
     *                   false:itemType = 0
     */
    public void toggleEmptyView(boolean isNotEmpty) {
        //获取最后一个item
        ShortVideoModel mLastItem = mList.get(mList.size() - 1);
        // The type is written to the model before the view lookup, so a later bind uses it even
        // when the last row is off screen. The list must not be empty, since the index would be
        // -1.
        mLastItem.setItemType(isNotEmpty ? 2 : 0);
        View view = getViewByPosition(mList.size() - 1, R.id.view_root);
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        switch (mLastItem.getItemType()) {
            case 0:
                // Layout params are reassigned only when the height actually changes, which avoids
                // an extra layout pass.
                if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(params);
                }
                break;
            case 1:
                break;
            case 2:
                if (params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.setLayoutParams(params);
                }
                break;
            default:
        }
    }

    /**
     * 刷新当前position的图文
     */
    public void notifyByPosition(int lastPosition, int currentPosition) {

        // Rebinding the previous row through convert restores its mask (unless highlighted), cover
        // and play button.
        notifyItemChanged(lastPosition);
        ShortVideoModel item = mList.get(currentPosition);
        // The current row is not rebound; its mask is hidden in place and playback uses the same
        // three-way URL check as convert.
        if (getViewByPosition(currentPosition, R.id.view_mask) != null) {
            getViewByPosition(currentPosition, R.id.view_mask).setVisibility(View.GONE);
        }
        MpVideoPlayerView videoPlayer = (MpVideoPlayerView) getViewByPosition(currentPosition, R.id.view_mpvideo_player);
        if (videoPlayer != null) {
            if (TextUtils.isEmpty(item.getVideoUrl())) {
                playIfWifi(item, videoPlayer);
            } else if (!item.getVideoUrl().equals(VideoPlayerManager.get().getPlayUrl())) {
                playIfWifi(item, videoPlayer);
            } else if (!VideoPlayerManager.get().isPlayerPlaying()) {
                playIfWifi(item, videoPlayer);
            }

        } else {
            Log.d("qhm", "videoPlayer == null");
        }
    }

    public void playIfWifi(ShortVideoModel item, final MpVideoPlayerView mpVideoPlayerView) {
        // Playback is stopped before any network check, so the previous video stops even when this
        // call ends with a toast or the dialog.
        VideoPlayerManager.get().stop();
        // With no network, a toast asks the user to check and retry, and nothing plays.
        if (!BaseConfig.isNet()) {
            UIUtils.toastMessage("当前网络不稳定，请检查重试");
            return;
        }
        if (isWifi()) {
            //开始播放视频

            if (item.getVideoProgress() != 0) {
                // A nonzero saved progress resumes from that point; 0 starts from the beginning.
                VideoPlayerManager.get().startPlay(item.getVideoUrl(), item.getVideoProgress());
            } else {
                VideoPlayerManager.get().startPlay(item.getVideoUrl());
            }
            // The shared player is rebound to this view 130 ms later on the view's handler, not
            // right away.
            mpVideoPlayerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //重绑定视频控件
                    VideoPlayerManager.get().reBindVideoPlayerView(mpVideoPlayerView);
                }
            }, 130);

        } else {
            //判断是否处于不在wifi情况下继续播放
            if (ShortVideoReadManager.isNotWifiContinue()) {
                //开始播放视频
                if (item.getVideoProgress() != 0) {
                    // Off Wi-Fi, the video plays directly only after the user has allowed
                    // mobile-data playback, using the same resume and delayed-rebind steps as the
                    // Wi-Fi branch.
                    VideoPlayerManager.get().startPlay(item.getVideoUrl(), item.getVideoProgress());
                } else {
                    VideoPlayerManager.get().startPlay(item.getVideoUrl());
                }
                mpVideoPlayerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重绑定视频控件
                        VideoPlayerManager.get().reBindVideoPlayerView(mpVideoPlayerView);
                    }
                }, 130);
            } else {
                // Without that permission, nothing plays until the user confirms in the dialog.
                showWifiDialog(item);
            }
        }
    }

    /**
     * 弹出非wifi弹框
     */
    private void showWifiDialog(ShortVideoModel item) {


        // Button index 0 only closes the dialog. Index 1 saves the mobile-data permission, so
        // later calls to playIfWifi play without asking, and then starts this item.
        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle("非wifi下是否允许播放");
        dialog.setStrComfirm("确认");
        dialog.setStrCancel("取消");

        dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog clickedDialog, int position) {
                switch (position) {
                    case 0:
                        dialog.dismiss();
                        break;
                    case 1:
                        //允许非wifi状态下播放视频
                        ShortVideoReadManager.setNotWifiContinue(true);
                        //开始播放视频
                        if (item.getVideoProgress() != 0) {
                            VideoPlayerManager.get().startPlay(item.getVideoUrl(), item.getVideoProgress());
                        } else {
                            VideoPlayerManager.get().startPlay(item.getVideoUrl());
                        }
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // mContext must be a ComBaseActivity, because its support FragmentManager shows the
        // dialog.
        dialog.show(((ComBaseActivity) mContext).getSupportFragmentManager(), "wifi提示弹窗");
    }

    /**
     * 当前处于断网的状态下需要触发的事件
     */
    private void netDisconnected() {
        MpVideoPlayerView videoPlayer;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPlayerStatus() == 1) {
                videoPlayer = (MpVideoPlayerView) getViewByPosition(i, R.id.view_mpvideo_player);
            }
        }
    }

    /**
     * 当前处于wifi的状态，切换到4G环境需要触发的事件
     */
    private void wifiTo4G() {
        // Each item with playerStatus 1 whose player view is on screen goes back through
        // playIfWifi. That stops it, then either keeps playing with the saved permission or shows
        // the dialog.
        MpVideoPlayerView videoPlayer;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPlayerStatus() == 1) {
                videoPlayer = (MpVideoPlayerView) getViewByPosition(i, R.id.view_mpvideo_player);
                if (videoPlayer != null) {
                    playIfWifi(mList.get(i), videoPlayer);
                }
            }
        }
    }

    /**
     * 当前处于4G的状态，切换到wifi环境需要触发的事件
     */
    private void GToWifi() {
        // Same loop as wifiTo4G; on Wi-Fi, playIfWifi restarts the current item directly.
        MpVideoPlayerView videoPlayer;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getPlayerStatus() == 1) {
                videoPlayer = (MpVideoPlayerView) getViewByPosition(i, R.id.view_mpvideo_player);
                if (videoPlayer != null) {
                    playIfWifi(mList.get(i), videoPlayer);
                }
            }
        }
    }

    public void changePraise(int position) {
        // Praise only goes one way. An item already praised returns here, so repeated taps never
        // raise the count twice.
        if (mList.get(position).getIsPraise() == 1) {
            return;
        }
        mList.get(position).setIsPraise(1);
        ImageView imageView = (ImageView) getViewByPosition(position, R.id.iv_praise);
        TextView contentView = (TextView) getViewByPosition(position, R.id.tv_praise_num);
        if (imageView != null)
            imageView.setSelected(true);
        // The count goes up in the model; the text view is updated only when it is on screen,
        // and off-screen rows show the new number when they are bound again.
        mList.get(position).setPraiseNum(mList.get(position).getPraiseNum()+1);
        if(contentView!=null){
            // The on-screen text shows the raw number, while convert formats counts with
            // FormatUtils.getLivePoint.
            contentView.setText(String.valueOf(mList.get(position).getPraiseNum()));
        }

    }

    /**
     * Hides the follow button of the row at position when that row is on screen. The model's focus
     * flag is not changed here.
     */
    public void changeFocus(int position) {
        for (int i = 0; i < mList.size(); i++) {
            TextView contentView = (TextView) getViewByPosition(position, R.id.tv_focus);
            if(contentView!=null){
                contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 视频播放事件回调
     */
    public interface OnVideoPlayerListener {
        /**
         * Each method receives the position read when the row was last bound.
         */
        void onStart(int position);

        void onDoubleTap(int position);

        void onCompletion(int position);

        void onError(int position, int failcode, String msg);

        /**
         * Called when the player view reports its screen-jump click.
         */
        void OnScreenJump(int position);
    }
}
