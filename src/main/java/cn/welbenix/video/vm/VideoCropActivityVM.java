/*
 * Runs a video trim-and-crop screen: it plays the chosen file on a TextureView, lets the user pick
 * a time range with a two-thumb slice seek bar and pan an oversized video inside a fixed-ratio
 * frame, then turns the pan position into a pixel rectangle for cropping. A MediaPlayer is created
 * once the texture surface is available. A Handler loop polls every 100 ms to move the frame
 * marker, and it restarts at mStartTime once mEndTime is passed. playState, isPause and
 * needPlayStart together decide whether a tap, a seek or a lifecycle event restarts, pauses or
 * resumes playback. Crop requests go through CropVideoUtils, whose listener callbacks close the
 * progress dialog, store the result in ShortVideoManager and open the edit page.
 */
package cn.welbenix.video.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.video.Navigation;
import cn.welbenix.video.adapter.VideoTrimAdapter;
import cn.welbenix.video.constants.VideoConstants;
import cn.welbenix.video.databinding.ActivityVideoCropBinding;
import cn.welbenix.video.utils.media.FrameExtractor10;
import cn.welbenix.video.videoutils.CropVideoUtils;
import cn.welbenix.video.videoutils.RecordVideoUtils;
import cn.welbenix.video.view.VideoCropActivity;
import cn.welbenix.video.widgets.HorizontalListView;
import cn.welbenix.video.widgets.VideoSliceSeekBar;
import cn.welbenix.video.widgets.VideoTrimFrameLayout;

import com.aliyun.common.utils.FileUtils;
import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.example.social.manager.ShortVideoFileUtils;
import com.example.social.manager.ShortVideoManager;
import com.example.social.sensors.video.ShortVideoSensorsManager;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * 视频裁剪
 */
public class VideoCropActivityVM extends BaseVM implements VideoTrimFrameLayout.OnVideoScrollCallBack,
        TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener, Handler.Callback,
        VideoSliceSeekBar.SeekBarChangeListener, HorizontalListView.OnScrollCallBack, CropVideoUtils.OnCropListener {

    /**
     * Message codes for playHandler. PLAY_VIDEO and PAUSE_VIDEO are also used as playState values.
     */
    private final static int PLAY_VIDEO = 1000;
    private final static int PAUSE_VIDEO = PLAY_VIDEO + 1;
    /**
     * END_VIDEO is the starting playState, so the first tap calls playVideo; nothing in this class
     * assigns it again afterwards.
     */
    private final static int END_VIDEO = 1003;
    /* 屏幕宽高 */
    private int screenWidth, screenHeight;
    /**
     * Both labels are filled in initData from the same stored video time, so at first the selected
     * length equals the total length.
     */
    public final ObservableField<String> allTimeField = new ObservableField<>();
    public final ObservableField<String> currentTimeField = new ObservableField<>();
    /**
     * Set when the selection, or the whole video at load, reaches 30000 + REVISE_VALUE ms;
     * clickNext refuses to continue while it is true.
     */
    public final ObservableBoolean isTimeOver = new ObservableBoolean(false);//超长
    /**
     * True while playback is paused by pauseVideo, false once playVideo or resumeVideo runs.
     */
    public final ObservableBoolean isShowPause = new ObservableBoolean(false);
    /**
     * True when the end thumb is at or before the start thumb, which makes the selected length
     * zero or negative.
     */
    public final ObservableBoolean isTimeIllegal = new ObservableBoolean(false);//选取时长不合法
    /**
     * Used both for the seek bar's minimum thumb gap in initView and for the length check in
     * clickNext.
     */
    private static int MIN_CROP_DURATION = 5000;        // 剪切区域最小值
    private static int MAX_CROP_DURATION = 30000;       // 剪切区域最大值
    /* 原始视频时长*/
    private long duration;
    /* 控件可操作区域宽高 */
    private int frameWidth,frameHeight;
    /* 视频原始的宽高 */
    private int videoWidth, videoHeight;
    /* 是否需要再次开始播放 */
    private boolean needPlayStart = false;
    /* 裁剪开始时的时间戳 */
    private long startCropTimestamp;
    /* 最后操作时间 */
    private long lastVideoSeekTime;
    /**
     * Crop instance used here only to read the video duration; it is disposed and nulled in
     * onDestroy.
     */
    private AliyunICrop crop;
    private boolean isHasCrop = false;
    /**
     * Set by onPause. onResume reads it, and so does the prepared callback of a player rebuilt
     * after the surface returns, to restore the paused frame.
     */
    private boolean isPause = false;
    /**
     * Blocks a second startCrop while one is running; onError, onComplete and onCancelComplete
     * clear it again.
     */
    private boolean isCropping = false;
    private int playState = END_VIDEO;
    /* 当前的裁剪比例模式（0:3:4，1:1:1，2:9:16） */
    private int ratioMode = 2;
    /* 视频横向滚动距离 */
    private int mScrollX;
    /* 视频纵向滚动距离 */
    private int mScrollY;
    /* 视频显示模式（填充或裁剪） */
    private VideoDisplayMode cropMode = VideoConstants.SCALE_FILL;
    /* 播放器 */
    private MediaPlayer mPlayer;
    /* 播放器的surface */
    private Surface mSurface;
    /**
     * Rebuilt on every startCrop from the current time in milliseconds, and read by onComplete to
     * publish the result.
     */
    private String outputPath;      // 裁剪之后视频输出地址
    /**
     * Estimated from wall-clock time in handleMessage rather than read from the player;
     * resumeVideo and the prepared callback use it to continue from the same spot.
     */
    private int currentPlayPos; //当前的播放时间
    private long mStartTime;//裁剪的开始时间
    private long mEndTime;//裁剪的结束时间
    /**
     * Built with this class as its callback, so PLAY_VIDEO and PAUSE_VIDEO messages run in
     * handleMessage on the looper of the constructing thread.
     */
    private Handler playHandler;
    private ActivityVideoCropBinding binding;//dataBinding
    private VideoCropActivity activity;

    private RecordVideoUtils recordVideoUtils;
    private CropVideoUtils cropVideoUtils;
    private String filePath;    //上个页面传递的视频路径

    /**
     * Order matters: initData must set duration before initView divides by it, and initSurface
     * sizes the video container last.
     */
    public VideoCropActivityVM(ActivityVideoCropBinding binding, VideoCropActivity activity) {
        playHandler = new Handler(this);
        this.binding = binding;
        this.activity = activity;

        recordVideoUtils = RecordVideoUtils.with(BaseConfig.getContext());
        cropVideoUtils = CropVideoUtils.with(BaseConfig.getContext());

        // When the intent carries no path, the path held by ShortVideoManager is used instead.
        filePath = activity.getIntent().getStringExtra("filepath");//得到录制的视频文件路径
        if (TextUtils.isEmpty(filePath)) {
            filePath = ShortVideoManager.getInstance().getCurrentVideoPath();
        }
        initData();
        initView();
        initSurface();

    }

    /**
     * 初始化裁剪需要使用的数据
     */
    private void initData() {
        // Screen size in pixels; the width drives the frame size, the thumbnail strip height and
        // the container width.
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

        // The stored time is divided by 1000 before formatting, so it is treated as milliseconds:
        // 45000 becomes 45 and then "00:45".
        allTimeField.set("总时长 " + secToMS((int) (ShortVideoManager.getInstance().getVideoTime()) / 1000));
        currentTimeField.set("已选取 " + secToMS((int) (ShortVideoManager.getInstance().getVideoTime()) / 1000));

        crop = AliyunCropCreator.createCropInstance(activity);
        // Duration is read for ShortVideoManager's current path and divided by 1000. The rest of
        // the class compares it with the same millisecond limits as mStartTime and mEndTime.
        duration = crop.getVideoDuration(ShortVideoManager.getInstance().getCurrentVideoPath()) / 1000L;
        mStartTime = 0;
        mEndTime = ShortVideoManager.getInstance().getVideoTime();
        // Example: a duration of 31000 is already at the 30000 + 1000 limit, so Next is rejected
        // until the range is trimmed.
        if (duration >= 30000 + REVISE_VALUE) {
            isTimeOver.set(true);
        } else {
            isTimeOver.set(false);
        }

        cropVideoUtils.setCropListener(this);
    }

    /**
     * Set in initView to 5 dp converted to pixels.
     */
    private static int OUT_STROKE_WIDTH;

    /**
     * Frame extractor over filePath; it is handed to the thumbnail adapter and released in
     * onDestroy.
     */
    private FrameExtractor10 kFrame;

    private VideoTrimAdapter adapter;

    /**
     * 视频裁剪时间误差
     */
    private static int REVISE_VALUE = 1000;

    /**
     * 初始化视频裁剪的控件
     */
    private void initView() {
        // Thumbnails are read from filePath, while the duration came from ShortVideoManager's
        // current path.
        OUT_STROKE_WIDTH = UIUtils.dip2px(5);
        kFrame = new FrameExtractor10();
        kFrame.setDataSource(filePath);

        binding.videosliceSeekbar.setSeekBarChangeListener(this);
        // Minimum thumb gap as a percentage of the bar, plus one to round up. With duration 20000:
        // 5000 / 20000 * 100 = 25, giving 26. A clip shorter than 5 s gives a value above 100,
        // which is clamped to 100.
        int minDiff = (int) ((float) MIN_CROP_DURATION / duration * 100) + 1;
        binding.videosliceSeekbar.setProgressMinDiff(minDiff > 100 ? 100 : minDiff);
        binding.hlv.setOnScrollCallBack(this);
        // The adapter gets the duration, the extractor and the seek bar, so thumbnails and thumbs
        // share one time scale.
        adapter = new VideoTrimAdapter(activity, duration, Integer.MAX_VALUE, kFrame, binding.videosliceSeekbar);
        binding.hlv.setAdapter(adapter);
        setListViewHeight();
    }

    private void setListViewHeight() {
        FrameLayout.LayoutParams listViewParams = (FrameLayout.LayoutParams) binding.hlv.getLayoutParams();//得到裁剪所用的横向listView的相关信息
        // One eighth of the screen width, for example 1080 px gives 135 px; the seek bar below
        // gets the same height so it lies over the strip.
        listViewParams.height = screenWidth / 8;//(屏宽/8)
        binding.hlv.setLayoutParams(listViewParams);
        binding.videosliceSeekbar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenWidth / 8));//seekBar与listView同高
    }


    /**
     * 初始化外界提供最外层的视频容器，用于显示视频
     */
    private void initSurface() {
        // The container reports pan gestures and single taps back to onVideoScroll and
        // onVideoSingleTapUp.
        binding.aliyunVideoSurfaceLayout.setOnScrollCallBack(this);
        resizeFrame();
        binding.aliyunVideoTextureview.setSurfaceTextureListener(this);
        // These sizes may still be zero if layout has not run yet. onVideoSizeChanged reads them
        // again, and startCrop aborts while either is zero.
        frameWidth = binding.aliyunVideoSurfaceLayout.getWidth();
        frameHeight = binding.aliyunVideoSurfaceLayout.getHeight();
    }

    /**
     * 调整最外层视频容器的宽高
     */
    private void resizeFrame() {
        RelativeLayout.LayoutParams frameLayoutParams = (RelativeLayout.LayoutParams) binding.aliyunVideoSurfaceLayout.getLayoutParams();//播放视频的最外层布局

        // ratioMode is 2 in this class, so the 9:16 branch is the one taken.
        switch (ratioMode) {
            case 0:// 3:4
                frameLayoutParams.width = screenWidth;
                frameLayoutParams.height = screenWidth * 4 / 3;//宽度为屏宽，高度固定
                break;
            case 1:// 1:1
                frameLayoutParams.width = screenWidth;
                frameLayoutParams.height = screenWidth;//实现1:1的效果
                break;
            case 2:// 9:16
                // Screen width minus 35 dp on each side. On a 1080 px screen at 3x density that is
                // 1080 - 210 = 870 wide and 870 * 16 / 9 = 1546 high.
                frameLayoutParams.width = screenWidth - UIUtils.dip2px(35) * 2;

                frameLayoutParams.height = frameLayoutParams.width * 16 / 9;
                break;
            default:
                frameLayoutParams.width = screenWidth;
                frameLayoutParams.height = frameLayoutParams.width * 16 / 9;
                break;
        }
        binding.aliyunVideoSurfaceLayout.setLayoutParams(frameLayoutParams);
    }

    /* 播放器显示的时间 */
    private long videoPos;

    /**
     * Runs when the player learns the video size. It reads the container size again now that
     * layout is done, resets the range to the full stored time, and lays out the texture in fill
     * or crop mode.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        frameWidth = binding.aliyunVideoSurfaceLayout.getWidth();
        frameHeight = binding.aliyunVideoSurfaceLayout.getHeight();

        videoWidth = width;
        videoHeight = height;
        mStartTime = 0;
        mEndTime = ShortVideoManager.getInstance().getVideoTime();
        if (cropMode == VideoConstants.SCALE_CROP) {
            scaleCrop(width, height);
        } else {
            scaleFill(width, height);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PLAY_VIDEO:
                if (mPlayer != null) {
                    // Position = position of the last seek plus wall time since then. For example,
                    // videoPos 2000 and 1500 ms elapsed gives 3500.
                    currentPlayPos = (int) (videoPos + (System.currentTimeMillis() - lastVideoSeekTime));
                    // Once the estimate passes mEndTime, playVideo seeks back to mStartTime, so
                    // the chosen range loops.
                    if (currentPlayPos < mEndTime) {
                        binding.videosliceSeekbar.showFrameProgress(true);
                        // Progress is a 0 to 1 fraction of duration, while the thumbs use 0 to
                        // 100.
                        binding.videosliceSeekbar.setFrameProgress(currentPlayPos / (float) duration);
                        // Re-posting itself keeps the poll going every 100 ms until pauseVideo
                        // removes pending PLAY_VIDEO messages.
                        playHandler.sendEmptyMessageDelayed(PLAY_VIDEO, 100);
                    } else {
                        playVideo();
                    }
                }
                break;
            case PAUSE_VIDEO:
                pauseVideo();
                playState = PAUSE_VIDEO;
                break;
        }
        // Returning false also lets the Handler run its own handleMessage after this one.
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A player is built only when none exists. onSurfaceTextureDestroyed nulls it, so a new
        // texture gets a fresh player.
        if (mPlayer == null) {
            mSurface = new Surface(surface);
            mPlayer = new MediaPlayer();
            mPlayer.setSurface(mSurface);
            try {
                mPlayer.setDataSource(filePath);
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (!isPause) {
                            playVideo();
                            playState = PLAY_VIDEO;
                        } else {
                            // After the surface was recreated while paused, the player starts,
                            // seeks to the last polled position and is paused by PAUSE_VIDEO 100
                            // ms later, so the view shows that frame.
                            isPause = false;
                            mPlayer.start();
                            mPlayer.seekTo(currentPlayPos);
                            playHandler.sendEmptyMessageDelayed(PAUSE_VIDEO, 100);
                        }
                    }
                });
                mPlayer.prepare();
            } catch (IOException e) {
                // On a data source or prepare failure, the player and surface are released and
                // nulled, so later play, pause and resume calls return early.
                e.printStackTrace();
                mPlayer.release();
                mPlayer = null;
                mSurface.release();
                mSurface = null;
                return;
            }

            // Size changes feed onVideoSizeChanged, which lays out the texture for the video's
            // real dimensions.
            mPlayer.setOnVideoSizeChangedListener(this);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the file ends, playback restarts from mStartTime instead of stopping.
                    playVideo();
                }
            });
        }

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Player and surface are released together and nulled, so onSurfaceTextureAvailable can
        // rebuild them later.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            mSurface.release();
            mSurface = null;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onScrollDistance(Long distanceTime, int type) {
    }


    @Override
    public void onVideoScroll(float distanceX, float distanceY) {
        // Pans the texture inside the container by changing its margins; nothing moves unless the
        // video is larger than the frame on some axis.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.aliyunVideoTextureview.getLayoutParams();
        // 当前视频的宽高
        int currentVideoWidth = layoutParams.width;
        int currentVideoHeight = layoutParams.height;

        // 只有当前视频超出容器时才做移动处理
        if (currentVideoWidth > frameWidth || currentVideoHeight > frameHeight) {
            int maxHorizontalMoveDistance = currentVideoWidth - frameWidth;// 当前视频可以横向滑动的距离
            int maxVerticalMoveDistance = currentVideoHeight - frameHeight;// 当前视频可以纵向滑动的距离

            // Each axis is clamped to plus or minus half the overflow so no video edge enters the
            // frame. Example: video 1200 wide in an 870 frame overflows by 330, so mScrollX stays
            // within -165..165.
            if (maxHorizontalMoveDistance > 0) {
                int halfDistance = maxHorizontalMoveDistance / 2;
                // The float distance is added to an int field, so the fraction is truncated on
                // each event.
                mScrollX += distanceX;
                if (mScrollX > halfDistance) {
                    mScrollX = halfDistance;
                }
                if (mScrollX < -halfDistance) {
                    mScrollX = -halfDistance;
                }
            }
            if (maxVerticalMoveDistance > 0) {
                int halfDistance = maxVerticalMoveDistance / 2;
                mScrollY += distanceY;
                if (mScrollY > halfDistance) {
                    mScrollY = halfDistance;
                }
                if (mScrollY < -halfDistance) {
                    mScrollY = -halfDistance;
                }
            }
            // 移动该视图到指定的边距
            layoutParams.setMargins(0, 0, mScrollX, mScrollY);
        }

        // Applied on every call, even when the video fits and the margins are unchanged.
        binding.aliyunVideoTextureview.setLayoutParams(layoutParams);
    }

    /**
     * 单击视频,当正在播放时,则暂停播放,当暂停播放时,则开始播放
     */
    @Override
    public void onVideoSingleTapUp() {
        // END_VIDEO plays from the start of the range, PLAY_VIDEO pauses and PAUSE_VIDEO resumes,
        // so taps cycle between play and pause.
        if (playState == END_VIDEO) {
            playVideo();
            playState = PLAY_VIDEO;
        } else if (playState == PLAY_VIDEO) {
            pauseVideo();
            playState = PAUSE_VIDEO;
        } else if (playState == PAUSE_VIDEO) {
            resumeVideo();
            playState = PLAY_VIDEO;
        }
    }

    /**
     * seek时间改变
     */

    @Override
    public void seekBarValueChanged(float leftProgress, float rightProgress, int currentSeekIndex) {
        // Progress values are percentages. Index 0 moves the start and index 1 the end; for
        // example, duration 20000 and left 25 gives mStartTime 5000.
        long time = 0;
        if (currentSeekIndex == 0) {
            time = (long) (duration * leftProgress / 100L);
            mStartTime = time;
        } else if (currentSeekIndex == 1) {
            time = (long) (duration * rightProgress / 100L);
            mEndTime = time;
        }

        isHasCrop = true;
        // A zero or negative length shows "00:00" and marks the selection illegal, which clickNext
        // then rejects.
        if ((mEndTime - mStartTime) <= 0) {
            binding.tvCurrenttime.setText("已选取 " + "00:00");
            isTimeIllegal.set(true);
        } else {
            // Example: range 5000..17000 is 12000 ms, 12 s, shown as "00:12".
            binding.tvCurrenttime.setText("已选取" + secToMS((int) (mEndTime - mStartTime) / 1000));
            isTimeIllegal.set(false);
        }
        // Same 31000 ms limit as in initData, now applied to the selected length.
        if ((mEndTime - mStartTime) >= 30000 + REVISE_VALUE) {
            isTimeOver.set(true);
        } else {
            isTimeOver.set(false);
        }
        if (mPlayer != null) {
            // Seeks to the thumb just moved so the preview shows that frame; for any other index
            // time stays 0.
            mPlayer.seekTo((int) time);
        }
    }

    @Override
    public void onSeekStart() {
        // Playback stops while a thumb is dragged so the poll does not fight the seeks.
        pauseVideo();
    }

    @Override
    public void onSeekEnd() {
        // needPlayStart makes the next resume restart from mStartTime. If playback was running, it
        // restarts from the new start right away.
        needPlayStart = true;
        if (playState == PLAY_VIDEO) {
            playVideo();
        }
    }

    /**
     * Without a player, playVideo returns early and isPause stays true, so the prepared callback
     * of the rebuilt player restores the paused frame instead.
     */
    public void onResume() {
        if (isPause) {
            playVideo();
            if (mPlayer != null) {
                playState = PLAY_VIDEO;
                isPause = false;
            }
        }
    }

    /**
     * isPause is set even when nothing was playing, so onResume always tries to play again.
     */
    public void onPause() {
        if (playState == PLAY_VIDEO) {
            pauseVideo();
            playState = PAUSE_VIDEO;
        }
        isPause = true;
    }

    public void onDestroy() {
        // Release both crop helpers and the frame reader when the page is destroyed.
        cropVideoUtils.dispose();
        // The media player is not released here; that happens in onSurfaceTextureDestroyed.
        kFrame.release();
        if (crop != null) {
            crop.dispose();
            crop = null;
        }
    }

    /**
     * 填充模式
     */
    private void scaleFill(int width, int height) {
        // Fits the whole video inside the frame. A landscape 1920x1080 video in an 870-wide frame
        // gets height 870 * 1080 / 1920 = 489, centered.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.aliyunVideoTextureview.getLayoutParams();
        int max = Math.max(width, height);
        int min = Math.min(width, height);
        float videoRatio = max / (float) min;
        float cropRatio = 16 / 9.0f;
        switch (ratioMode) {
            case 2:// 9:16
                cropRatio = 16 / 9.0f;
                break;
            case 0:// 3:4
                cropRatio = 4 / 3.0f;
                break;
            case 1:// 1:1
                cropRatio = 1.0f;
                break;
        }
        // For portrait video, videoRatio is long side over short side. A 1080x1920 video gives
        // 1.7777778, equal to 16 / 9.0f, so it takes the full frame height.
        if (width > height) {
            layoutParams.width = frameWidth;
            layoutParams.height = frameWidth * height / width;
            layoutParams.gravity = Gravity.CENTER;
        } else if (videoRatio >= cropRatio) {
            layoutParams.height = frameHeight;
            layoutParams.width = frameHeight * width / height;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else {
            // Portrait video squatter than the crop box: it takes the full frame width and its
            // height follows from the aspect ratio.
            layoutParams.width = frameWidth;
            layoutParams.height = frameWidth * height / width;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }
        layoutParams.setMargins(0, 0, 0, 0);
        binding.aliyunVideoTextureview.setLayoutParams(layoutParams);
        // Fill mode clears any pan margins and scroll, so a later crop starts centered.
        cropMode = VideoConstants.SCALE_FILL;
        binding.aliyunVideoTextureview.setActivated(false);
        resetScroll();
    }

    /**
     * 剪切模式
     */
    private void scaleCrop(int width, int height) {
        // Scales the video to cover the frame, leaving overflow on one axis that onVideoScroll can
        // pan.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.aliyunVideoTextureview.getLayoutParams();
        int max = Math.max(width, height);
        int min = Math.min(width, height);
        float videoRatio = max / (float) min;
        float cropRatio = 16 / 9.0f;
        switch (ratioMode) {
            case 2:// 9:16
                cropRatio = 16 / 9.0f;
                break;
            case 0:// 3:4
                cropRatio = 4 / 3.0f;
                break;
            case 1:// 1:1
                cropRatio = 1.0f;
                break;
        }
        // Landscape video matches the frame height, so its width overflows for horizontal panning.
        if (width > height) {
            layoutParams.height = frameHeight;
            layoutParams.width = frameHeight * width / height;
        } else if (videoRatio >= cropRatio) {
            // Portrait video at least as long as the crop box matches the frame width and
            // overflows vertically.
            layoutParams.width = frameWidth;
            layoutParams.height = frameWidth * height / width;
        } else {
            layoutParams.height = frameHeight;
            layoutParams.width = frameHeight * width / height;
        }
        layoutParams.setMargins(0, 0, 0, 0);
        binding.aliyunVideoTextureview.setLayoutParams(layoutParams);
        resetScroll();
    }

    private void resetScroll() {
        mScrollX = 0;
        mScrollY = 0;
    }

    /**
     * Always restarts from mStartTime and resets the clock that handleMessage uses to estimate the
     * position.
     */
    private void playVideo() {
        if (mPlayer == null) {
            return;
        }
        isShowPause.set(false);
        mPlayer.seekTo((int) mStartTime);
        mPlayer.start();
        videoPos = mStartTime;
        lastVideoSeekTime = System.currentTimeMillis();
        // Starts the 100 ms poll that drives the frame marker and the loop at mEndTime.
        playHandler.sendEmptyMessage(PLAY_VIDEO);
        needPlayStart = false;
    }

    /**
     * currentPlayPos keeps its last polled value, which resumeVideo continues from.
     */
    private void pauseVideo() {
        if (mPlayer == null) {
            return;
        }
        isShowPause.set(true);
        mPlayer.pause();
        playHandler.removeMessages(PLAY_VIDEO);
        binding.videosliceSeekbar.showFrameProgress(false);
        binding.videosliceSeekbar.invalidate();
    }


    private void resumeVideo() {
        if (mPlayer == null) {
            return;
        }
        if (needPlayStart) {
            playVideo();
            needPlayStart = false;
            return;
        }
        isShowPause.set(false);
        // Shifts the clock base so the next poll yields currentPlayPos plus the time since now.
        // Example: videoPos 2000, currentPlayPos 6000 and now 100000 give 96000; 300 ms later the
        // poll computes 2000 + 100300 - 96000 = 6300.
        lastVideoSeekTime = System.currentTimeMillis() + videoPos - currentPlayPos;
        mPlayer.start();
        playHandler.sendEmptyMessage(PLAY_VIDEO);
    }

    private void startCrop() {
        // A frame size of zero means layout never reported, so no rectangle can be scaled.
        if (frameWidth == 0 || frameHeight == 0) {
            isCropping = false;
            return;
        }
        // Ignores repeated Next taps while a crop is running.
        if (isCropping) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.aliyunVideoTextureview.getLayoutParams();

        int x = 0;//裁剪起点坐标
        int y = 0;
        int width = 0;
        int height = 0;

        //裁剪输出路径
        outputPath = ShortVideoFileUtils.DIR_VIDEO_CROP + File.separator + System.currentTimeMillis() + ".mp4";

        // The offset is converted from view pixels to source pixels and then rounded up to a
        // multiple of 4.
        int cropOffset = 0;
        // cropOffset holds the pixel offset of the crop rectangle along x or y.
        float videoRatio = (float) videoHeight / videoWidth;
        // Target height-to-width ratio, 9:16 by default; for portrait video it is flipped to 16/9.
        float cropRatio = 9 / 16.0f;
        switch (ratioMode) {
            case 0:// 3:4
                // Portrait video uses 4/3 and landscape uses 3/4, always as height over width.
                cropRatio = videoRatio > 1 ? 4 / 3.0f : 3 / 4.0f;
                break;
            case 1:// 1:1
                cropRatio = 1.0f;
                break;
            case 2:// 9:16
                if (videoRatio > 1) {
                    cropRatio = 16 / 9.0f;
                }
                break;
            default:
                if (videoRatio > 1) {
                    cropRatio = 16 / 9.0f;
                }
                break;
        }
        // Portrait source. If it is longer than the crop box, the box slides vertically; otherwise
        // it slides horizontally.
        if (videoRatio > 1) {//高大于宽
            if (videoRatio > cropRatio) {//视频比裁剪框更长,按纵向偏移裁剪
                int distance = Math.abs(layoutParams.height - frameHeight);//视频超出容器的高度
                // Half the overflow plus the pan, scaled by videoWidth / frameWidth. Example:
                // layout height 1700, frame 1546 gives 77; 77 * 1080 / 870 = 95, rounded up to 96.
                cropOffset = (distance / 2 + mScrollY) * videoWidth / frameWidth;//换算为原始视频中的偏移
                //起始坐标向上取整为4的倍数
                while (cropOffset % 4 != 0) {
                    cropOffset++ ;
                }
                //上起始
                y = cropOffset;
                width = videoWidth;
                // The box keeps the full source width, and its height comes from the mode; mode 2
                // on a 1080-wide source gives 1920.
                switch (ratioMode) {
                    case 0:
                        height = (int) (videoWidth * 4 / 3.0f);
                        break;
                    case 1:
                        height = videoWidth;
                        break;
                    case 2:
                        height = (int) (videoWidth * 16 / 9.0f);
                        break;
                }
            } else {//按横向偏移裁剪
                // Horizontal offset, scaled from view to source pixels by videoHeight /
                // frameHeight.
                int distance = Math.abs(layoutParams.width - frameWidth);
                cropOffset = (distance / 2 + mScrollX) * videoHeight / frameHeight;
                while (cropOffset % 4 != 0) {
                    cropOffset++ ;
                }
                x = cropOffset;
                height = videoHeight;
                switch (ratioMode) {
                    case 0:
                        width = (int) (videoHeight * 3 / 4.0f);
                        break;
                    case 1:
                        width = videoHeight;
                        break;
                    case 2:
                        width = (int) (videoHeight * 9 / 16.0f);
                        break;
                    default:
                        width = (int) (videoHeight * 9 / 16.0f);
                        break;
                }
            }
        } else if (videoRatio < cropRatio) {
            // Landscape or square source that is flatter than the crop box: the offset goes into
            // x.
            int distance = Math.abs(layoutParams.width - frameWidth);
            cropOffset = (distance / 2 + mScrollX) * videoHeight / frameHeight;
            while (cropOffset % 4 != 0) {
                cropOffset++ ;
            }
            x = cropOffset;
            width = videoWidth;
            switch (ratioMode) {
                case 0:
                    height = (int) (videoWidth * 3 / 4.0f);
                    break;
                case 1:
                    height = videoWidth;
                    break;
                case 2:
                    height = (int) (videoWidth * 9 / 16.0f);
                    break;
            }
        } else {
            // Remaining case, a source at least as tall in ratio as the box: the offset goes into
            // y and the box keeps the full source height.
            int distance = Math.abs(layoutParams.height - frameHeight);
            cropOffset = (distance / 2 + mScrollY) * videoWidth / frameWidth;
            while (cropOffset % 4 != 0) {
                cropOffset++ ;
            }
            y = cropOffset;

            height = videoHeight;
            switch (ratioMode) {
                case 0:
                    width = (int) (videoHeight * 4 / 3.0f);
                    break;
                case 1:
                    width = videoHeight;
                    break;
                case 2:
                    width = (int) (videoHeight * 16 / 9.0f);
                    break;
                default:
                    width = (int) (videoHeight * 16 / 9.0f);
                    break;
            }
        }
        // Logs the time range and duration passed to the crop.
        Log.i("CropDebug","do this --->>>>"+mStartTime+","+mEndTime+" -- during:"+duration);

        // The Rect spans x..x+width and y..y+height in source pixels and is passed with the
        // selected time range.
        cropVideoUtils.initCropParams(outputPath, filePath, new Rect(x, y, x + width, y + height),
                mStartTime, mEndTime);
        // A negative code means the crop did not start: the dialog is hidden, a toast is shown and
        // isCropping stays false so the user can retry.
        int cropResultCode = cropVideoUtils.startCrop();
        if(cropResultCode < 0){
            ProgressHUD.dismissHUD();
            UIUtils.toastMessage("视频裁剪失败");
            return;
        }

        // The slice bar stays locked until onError, onComplete or onCancelComplete unlocks it.
        startCropTimestamp = System.currentTimeMillis();
        isCropping = true;
        binding.videosliceSeekbar.setSliceBlocked(true);
    }

    /**
     * 返回上一页
     */

    public void clickBack() {
        // Deletes the crop output directory before leaving, which removes earlier crop results.
        ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_CROP);
        activity.onBackPressed();
    }

    /**
     * 处理点击下一步的点击事件
     */

    public void clickNext() {
        // Checks run in order: over-long, then illegal, then shorter than MIN_CROP_DURATION.
        if (isTimeOver.get()) {
            UIUtils.toastMessage("最大时长不能超过30秒哦");
            return;
        }
        if (isTimeIllegal.get()) {
            UIUtils.toastMessage("最小时长不能小于5秒哦");
            return;
        }
        // Also catches positive but short selections, for example 0..4000.
        if (mEndTime - mStartTime < MIN_CROP_DURATION) {
            UIUtils.toastMessage("最小时长不能小于5秒哦");
            return;
        }
        //神策统计
        ShortVideoSensorsManager.editShortVideos();

        // The dialog shown here is dismissed by startCrop's failure branch, onError or onComplete.
        ProgressHUD.show(activity, "", false, null);
        pauseVideo();
        startCrop();
    }

    /**
     * Splits seconds into minutes and seconds: 125 becomes "02:05". Minutes are not capped, so
     * 6000 gives "100:00".
     */
    private String secToMS(int second) {
        int v = second % 60;
        int v2 = second / 60;
        String diff = String.format("%02d:%02d", v2, v);
        return diff;
    }

    /**
     * Deletes the path on the AsyncTask thread pool, so the file work stays off the calling
     * thread.
     */
    private void deleteFile(final String outputPath) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                FileUtils.deleteFile(outputPath);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /*  视频裁剪 */
    @Override
    public void onProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    @Override
    public void onError(int errorCode) {
        // UI changes are posted with runOnUiThread, while isCropping is cleared at once on the
        // calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.videosliceSeekbar.setSliceBlocked(false);
                ProgressHUD.dismissHUD();
            }
        });
        isCropping = false;
    }

    @Override
    public void onComplete(long out) {
        final Random rand = new Random();
        final long thumbNailtimes = System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ProgressHUD.dismissHUD();
                binding.videosliceSeekbar.setSliceBlocked(false);
                // The cropped file becomes the current video, and its stored time becomes the
                // selected length.
                ShortVideoManager.getInstance().setCurrentVideoPath(outputPath);

                ShortVideoManager.getInstance().setVideoTime(mEndTime - mStartTime);

                // The project JSON for the output is recorded and cached before the edit page
                // opens.
                String currentProjectJsonPath = cropVideoUtils.getProjectJson(outputPath);
                ShortVideoManager.getInstance().setCurrentProjectJsonPath(currentProjectJsonPath);
                ShortVideoManager.getInstance().saveCacheMsg();
                Navigation.startVideoEdit("",0);
            }
        });
        isCropping = false;
    }

    /**
     * 复制文件
     */

    private void copyFile(final String filePath, final String targetPath) {
        // Delegates to ShortVideoFileUtils.
        ShortVideoFileUtils.getInstance(BaseConfig.getContext()).copyFile(filePath, targetPath);
    }

    @Override
    public void onCancelComplete() {
        // Unlocks the slice bar on the UI thread, then finishes the activity.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.videosliceSeekbar.setSliceBlocked(false);
            }
        });
        activity.finish();
        isCropping = false;
    }
}
