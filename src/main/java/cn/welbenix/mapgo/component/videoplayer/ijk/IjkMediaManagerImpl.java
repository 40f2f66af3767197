/*
 * Wraps an ijkplayer IMediaPlayer for a video list screen: it builds and configures the player
 * from a URL, draws it into a TextureView's SurfaceTexture, and passes player events to the video
 * view that IjkMediaManagerImplControl returns for the activity's key. Playback begins in
 * prepare(), reached either through prepareImpl() posting it to the handler or through the first
 * onSurfaceTextureAvailable call, and onPrepared then starts the player. The fields mediaPlayer,
 * surface, savedSurfaceTexture and isFinishCreate are shared by the texture callbacks, the
 * lifecycle methods and the release path; a kept SurfaceTexture lets a new player draw into the
 * same texture once the view is attached again. The info, buffering and size callbacks post their
 * view work to the handler, while the prepared, completion and error callbacks act on the thread
 * that calls them. setPlaySource and setmContext must run before prepare, because prepare and
 * createPlayer read url, mUrl and mSettings.
 */
package cn.welbenix.mapgo.component.videoplayer.ijk;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.component.videoplayer.media.FileMediaDataSource;
import cn.welbenix.mapgo.component.videoplayer.media.Settings;
import cn.welbenix.mapgo.component.videoplayer.utils.VideoCacheUtil;
import cn.welbenix.mapgo.component.videoplayer.widget.IjkResizeTextureView;
import cn.welbenix.mapgo.model.VideoListItemModel;
import cn.welbenix.mapgo.view.activity.VideoListActivity;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.TextureMediaPlayer;

public class IjkMediaManagerImpl implements IjkMediaManager, TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnSeekCompleteListener {

    private boolean isLoop;
    private Settings mSettings;
    /**
     * The current player. It is null before the first prepare and after releaseMedia, and
     * onResumeMoreVideoList may swap it for an entry of mediaPlayerSparseArray.
     */
    private IMediaPlayer mediaPlayer;
    private static final String TAG = "IjkMediaManagerImpl1";
    private IjkResizeTextureView textureView;
    /**
     * Built over savedSurfaceTexture in prepare and handed to the player; onResumeMoreVideoList
     * may swap it for an entry of mSurfaceArray.
     */
    public Surface surface;
    private static final int MSG_RELEASE = 0x02;
    /**
     * Texture kept across view detach so a later view or player can reuse it; while it is set,
     * onSurfaceTextureDestroyed returns false, so the TextureView does not release it.
     */
    private SurfaceTexture savedSurfaceTexture;
    /**
     * Bound to the looper of the thread that built this object; every posted and delayed runnable
     * below runs there.
     */
    private Handler mainThreadHandler;
    private Uri mUrl;
    public static IjkMediaManagerImpl ijkMediaManager;
    private VideoListActivity activity;
    private Point videoSize;
    /**
     * Set by the first onSurfaceTextureAvailable and cleared when the texture is destroyed or the
     * player is released. It decides whether a texture callback prepares a player or only attaches
     * the surface again.
     */
    private boolean isFinishCreate;
    private boolean isCreateSize = false;
    private Context mContext;
    private Map<String, String> mHeaders;
    private HttpProxyCacheServer sCacheServer;
    private Map<String, String> headerData;
    private String url;
    private List<OnVideoStatusUpdateListener> videoStatusUpdateListeners;

    /**
     * Read only by onResumeMoreVideoList, which calls get(size() - 1); SparseArray.get looks up a
     * key, so this returns the last entry only when the keys run 0 to size() - 1.
     */
    private SparseArray<IMediaPlayer> mediaPlayerSparseArray = new SparseArray<>();
    private SparseArray<Surface> mSurfaceArray = new SparseArray<>();

    public SparseArray<IMediaPlayer> getMediaPlayerSparseArray() {
        return mediaPlayerSparseArray;
    }

    public void setMediaPlayerSparseArray(SparseArray<IMediaPlayer> mediaPlayerSparseArray) {
        this.mediaPlayerSparseArray = mediaPlayerSparseArray;
    }

    public SparseArray<Surface> getmSurfaceArray() {
        return mSurfaceArray;
    }

    public void setmSurfaceArray(SparseArray<Surface> mSurfaceArray) {
        this.mSurfaceArray = mSurfaceArray;
    }

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(IMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public static void setIjkMediaManager(IjkMediaManagerImpl ijkMediaManager) {
        IjkMediaManagerImpl.ijkMediaManager = ijkMediaManager;
    }

    /**
     * prepare() runs on the main thread. new Handler() binds to the constructing thread's looper,
     * so this object must be built on a thread that has one, normally the main thread.
     */
    public IjkMediaManagerImpl() {
        sCacheServer = VideoCacheUtil.getInstance(BaseConfig.getContext());
        headerData = new HashMap<>();
        Log.e(TAG, "onCreate->");
        // CopyOnWriteArrayList lets listeners be added or removed while another thread iterates
        // the list.
        videoStatusUpdateListeners = new CopyOnWriteArrayList<>();
        videoSize = new Point();
        isFinishCreate = false;
        mainThreadHandler = new Handler();
    }


    public SurfaceTexture getSavedSurfaceTexture() {
        return savedSurfaceTexture;
    }

    public void setSavedSurfaceTexture(SurfaceTexture savedSurfaceTexture) {
        // The previous texture is released before the new one is stored; passing null releases the
        // old texture and leaves none kept.
        if (this.savedSurfaceTexture != null) {
            this.savedSurfaceTexture.release();
        }
        this.savedSurfaceTexture = null;
        this.savedSurfaceTexture = savedSurfaceTexture;
    }

    public VideoListActivity getActivity() {
        return activity;
    }

    public void setActivity(VideoListActivity activity) {
        this.activity = activity;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setPlaySource(String url) {
        // Both the string and the parsed Uri are stored: createPlayer checks url, and prepare
        // reads mUrl's scheme and path.
        this.url = url;
        mUrl = Uri.parse(url);
        L.d(TAG, "setPlaySource: " + url);
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
        // The Settings built here supply the media-data-source flag read in prepare and the
        // detached-texture flag read in createPlayer.
        mSettings = new Settings(mContext);
    }

    @Override
    public String getCurrentPlaySource() {
        return url;
    }

    @Override
    public void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    public boolean isLoop() {
        return isLoop;
    }

    @Override
    public void prepare() {
        // The earlier player is stopped, detached from any display and released before a new one
        // is made, so one manager holds one native player at a time.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.setDisplay(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = createPlayer(2);

        // Registering this object for every callback sends all player events back into the methods
        // below.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        //当seek操作完成后执行
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        String scheme = mUrl.getScheme();
        try {
            // The file-backed data source is used only on API 23 or later and only when the
            // setting enables it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    mSettings.getUsingMediaDataSource() &&
                    (TextUtils.isEmpty(scheme) || scheme.equalsIgnoreCase("file"))) {
                FileMediaDataSource dataSource = new FileMediaDataSource(new File(TextUtils.isEmpty(scheme) ? mUrl.toString() : mUrl.getPath()));
                mediaPlayer.setDataSource(dataSource);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The Uri overload carries mHeaders; the bare string overload below is used only
                // before API 14.
                mediaPlayer.setDataSource(mContext, mUrl, mHeaders);
            } else {

                mediaPlayer.setDataSource(mUrl.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A data-source failure is reported through onError on a later handler turn. prepare
            // returns before the surface is set and before prepareAsync, so the player is never
            // prepared.
            mainThreadHandler.post(() -> onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
            return;
        }
        //用保存的纹理重新创建 surface
        if (savedSurfaceTexture != null) {
            // The old Surface is released before a new one wraps the same kept texture. With no
            // kept texture, the existing surface, which may be null, is passed on unchanged.
            if (surface != null) {
                surface.release();
                surface = null;
            }
            surface = new Surface(savedSurfaceTexture);
        }
        try {
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once, and onPrepared later moves the view to state 1 and
            // starts playback. Exceptions here are only logged, so the player stays unprepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        try {
            // Any exception, including one caused by a null player, is caught and logged.
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取回最后一个 surface 和播放器，如果处于暂停，需要重新播放
    public void onResumeMoreVideoList(IjkVideoViewDefault videoViewDefault, VideoListItemModel model) {
        //需要获取上一次的surface
        if (mSurfaceArray.size() > 0) {
            surface = mSurfaceArray.get(mSurfaceArray.size() - 1);
        }
        if (mediaPlayerSparseArray.size() > 0) {
            mediaPlayer = mediaPlayerSparseArray.get(mediaPlayerSparseArray.size() - 1);
        }
        // A resume happens only when a player was found, the view is in state 5 and playback has
        // not completed. Otherwise, with no player and a final video in state 6, the view is set
        // up again from the model's URL and key.
        if (mediaPlayer != null && videoViewDefault.currentState == 5 && !videoViewDefault.isCompletion()) {//恢复视频
            if (!mediaPlayer.isPlaying()) {
                try {

                    // After a 500 ms delay the view state is checked again, because it may have
                    // changed meanwhile. The player is then reset, given the URL again, prepared
                    // and started, and the surface is attached again.
                    mainThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (videoViewDefault.currentState == 5) {
                                mediaPlayer.reset();
                                try {
                                    mediaPlayer.setDataSource(activity.getApplicationContext(), Uri.parse(url));
                                    mediaPlayer.prepareAsync();
                                    mediaPlayer.start();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (mediaPlayer != null) mediaPlayer.setSurface(surface);
                                videoViewDefault.mImageViewHoldVideo.setVisibility(View.GONE);
                                videoViewDefault.setImageViewControlPlay(R.drawable.icon_video_list_suspend);
                                videoViewDefault.onStatePlaying();
                            } else {
                                videoViewDefault.mImageViewHoldVideo.setVisibility(View.GONE);
                            }
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (mediaPlayer == null && IjkMediaManagerImplControl.getInstance()
                .getFinalVideo(activity.getKey()).currentState == 6) {
            videoViewDefault.setUp(model.getVideoUrl(), model.getKey());
            videoViewDefault.setModel(model);
        }
    }

    @Override
    public void onResume() {
        // Each step looks the view up again through getFinalVideo(activity.getKey()), and the
        // method returns at once when there is no view.
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) == null) return;
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).isCompletion()) {
            // A view whose playback has completed is moved to state 9, so the resume branch below,
            // which requires no completion, is skipped.
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setCurrentStatus(9);
        }
        if (mediaPlayer != null && IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey())
                .currentState == 5
                && !IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).isCompletion()) {
            if (!mediaPlayer.isPlaying()) {

                try {
                    // After 500 ms the surface is attached again first. Playback restarts and the
                    // pause icon is shown only if the view is still in state 5; otherwise only the
                    // placeholder image is hidden.
                    mainThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mediaPlayer != null) mediaPlayer.setSurface(surface);
                            if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey())
                                    .currentState == 5) {
                                mediaPlayer.start();
                                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).mImageViewHoldVideo.setVisibility(View.GONE);
                                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setImageViewControlPlay(R.drawable.icon_video_list_suspend);
                                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).onStatePlaying();
                            } else {
                                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).mImageViewHoldVideo.setVisibility(View.GONE);
                            }
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                    // This catch covers only the posting; an exception thrown later inside the
                    // delayed runnable does not reach it.
                    IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setUp(url, activity.getKey());
                }
            }
        }
    }

    @Override
    public void pause() {
        try {
            // The player pauses only while it is playing; a null player or an illegal state is
            // caught and logged.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reStart() {

        // Starts the player with no check on whether it is prepared; does nothing when there is no
        // player.
        if (mediaPlayer != null) mediaPlayer.start();
    }

    public void goneView() {
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null)
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setViewINV();
    }

    @Override
    public void onPause() {
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) == null) return;
        // The view is moved to state 5 unless it is already in state 4. The play icon is shown and
        // the player is paused without checking whether it is playing.
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).currentState != 4) {
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setCurrentStatus(5);
        }
        IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setImageViewControlPlay(R.drawable.icon_video_list_play);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public boolean getVideoIsPlaying() {

        // Returns true when no view is found; when a view exists it asks the player, which must
        // then be non-null.
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null)
            return mediaPlayer.isPlaying();
        return true;
    }


    @Override
    public void onStop() {
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) == null) return;
        // Only the view is touched: state 6, completeAll, then destroyHandler. The player is left
        // as it is.
        IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setCurrentStatus(6);
        IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).completeAll();
        IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).destroyHandler();

    }

    /**
     * The player is released before the view state is closed. Both handler queues are then
     * cleared and the handler thread is quit, so a queued prepare or a delayed resume cannot run
     * after destroy.
     */
    @Override
    public void onDestroy() {
        // The player and texture are released first, then the native profile is ended. Pending
        // view work is shut down after that.
        release();
        endNativeProfileEnd();
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).currentState = 6;
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).completeAll();
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).destroyHandler();
        }
        // Only runnables still queued are removed; one that is already running finishes. System.gc
        // below is only a request.
        if (mainThreadHandler != null) mainThreadHandler.removeCallbacksAndMessages(null);
        System.gc();
    }

    @Override
    public void stop() {
        try {
            // Any exception, including one caused by a null player, is caught and logged.
            mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isStartIjkSo() {
        return isStartIjkSo;
    }

    public void setStartIjkSo(boolean startIjkSo) {
        isStartIjkSo = startIjkSo;
    }

    public void endNativeProfileEnd() {
        try {
            // IjkMediaPlayer.native_profileEnd runs only after setStartIjkSo(true); the flag
            // starts false.
            if (isStartIjkSo)
                IjkMediaPlayer.native_profileEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isStartIjkSo = false;

    @Override
    public void release() {
        releaseMediaPlayer();
    }

    @Override
    public long getVideoDuration() {
        // Needs a player; getDuration below returns 0 when there is none.
        return mediaPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 when no player exists.
        if (mediaPlayer == null) return 0;
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void setVideoSize(Point videoSize) {
        // Replaces the Point object held here; onVideoSizeChanged writes into whichever Point is
        // held, and releaseMedia resets it to 0×0.
        this.videoSize = videoSize;
    }

    @Override
    public Point getVideoSize() {
        return videoSize;
    }


    @Override
    public void setTextureView(IjkResizeTextureView textureView) {

        // The listener is set only on a non-null view; a previous view keeps this object as its
        // listener.
        this.textureView = null;
        this.textureView = textureView;
        if (textureView != null) {
            this.textureView.setSurfaceTextureListener(this);
        }
    }

    @Override
    public IjkResizeTextureView getTextureView() {
        return textureView;
    }

    /**
     * The old player and texture are dropped first, then preparation is posted to the main
     * thread, where the texture callbacks and the releases also build and drop the player and
     * surface, so those fields are never written from two threads.
     */
    public void prepareImpl() {
        releaseMediaPlayer();
        // prepare runs on a later handler turn, after the release above has finished.
        mainThreadHandler.post(() -> prepare());

    }

    @Override
    public void releaseMedia() {
        // The size is reset to 0×0 so a later video starts from no known size. A kept texture
        // whose view was already destroyed is released here; one still shown is only dropped.
        videoSize.set(0, 0);
        if (textureView != null) {
            textureView.destroyDrawingCache();
        }
        textureView = null;
        // When isFinishCreate is false the kept texture is not on screen, so it and its Surface
        // are released here. When it is true, only the texture reference is dropped and the
        // Surface stays.
        if (savedSurfaceTexture != null && !isFinishCreate) {
            savedSurfaceTexture.release();
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }
        savedSurfaceTexture = null;
        if (mediaPlayer != null) {
            // The player is released without a prior stop, and the field is cleared so later null
            // checks see no player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void addVideoStatusListener(OnVideoStatusUpdateListener listener) {
        videoStatusUpdateListeners.add(listener);
    }

    @Override
    public void removeVideoStatusListener(OnVideoStatusUpdateListener listener) {
        // Removal happens only when indexOf finds the listener; an absent listener is a no-op.
        if (videoStatusUpdateListeners.indexOf(listener) >= 0 &&
                videoStatusUpdateListeners.indexOf(listener) < videoStatusUpdateListeners.size()) {
            videoStatusUpdateListeners.remove(listener);
        }
    }

    @Override
    public void removeAllVideoStatusListener() {
        if (videoStatusUpdateListeners != null) {
            videoStatusUpdateListeners.clear();
        }
    }

    @Override
    public void seekTo(long position) {
        try {
            if (mediaPlayer != null) {
                // The position is cast to int, so values above Integer.MAX_VALUE wrap:
                // 3_000_000_000L becomes -1_294_967_296. Only IllegalStateException is caught
                // here.
                mediaPlayer.seekTo((int) position);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getDuration() {
        // Returns 0 when no player exists, while getVideoDuration has no such check.
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public boolean isFinishCreate() {
        return isFinishCreate;
    }

    public void setFinishCreate(boolean finishCreate) {
        isFinishCreate = finishCreate;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // On the first call with no kept texture, the new texture is kept and a player is prepared
        // on it. With a kept texture, the view is switched back to that texture instead. Later
        // calls only give the current surface to the player again.
        if (!isFinishCreate) {
            isFinishCreate = true;
            if (savedSurfaceTexture == null) {
                savedSurfaceTexture = surfaceTexture;
                prepare();
            } else {
                textureView.setSurfaceTexture(savedSurfaceTexture);
            }
        } else {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        L.d(TAG, "onSurfaceTextureDestroyed");
        // Clearing the flag makes the next available callback take the first-time branch.
        isFinishCreate = false;
        // Returning false while a texture is kept tells the TextureView not to release it, so it
        // can be attached again. With nothing kept, the view releases the texture itself.
        return savedSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // The view moves to state 1 and the player field is started, not the callback argument.
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setCurrentStatus(1);
        }
        mediaPlayer.start();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        L.d(TAG, "onCompletion");
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) == null) return;
        // Completion handling is handed entirely to the view's completion().
        IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).completion();

    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        L.d(TAG, "onError, what == " + what + " ,extra == " + extra);
        // Nothing happens when the player has already been cleared. Otherwise the toast text
        // depends on BaseConfig.isIsHaveNet(), the view moves to state 8, the replay control is
        // shown, and the placeholder and controls are hidden.
        if (mediaPlayer != null) {
            if (BaseConfig.isIsHaveNet()){
                UIUtils.toastMessage("视频出问题了");
            }else {
                UIUtils.toastMessage("还没有网络，去设置网络吧");
            }
            if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null){
                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setCurrentStatus(8);
                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setVideoAgainPlayIsVisible(View.VISIBLE);
                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).mImageViewHoldVideo.setVisibility(View.GONE);
                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setVideoControlIsVisible(View.GONE, View.GONE, View.GONE);
            }

        }
        // Returning true marks the error as handled, so the player does not follow it with an
        // onCompletion call.
        return true;
    }

    @Override
    public boolean onInfo(final IMediaPlayer iMediaPlayer, final int what, final int extra) {
        L.d(TAG, " info" + what);
        //用于播放控件的应答
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) == null)
                    return;
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    //移动网络播放视频时提醒
                    if (AppConfig.isIsHaveNet() && AppConfig.isIs4G()&& activity != null && !MainApp.getInstance().isShowCheckVideoNetDialog) {
                        activity.showVideoCheckNetDialog();
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
                                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).videoPause();
                                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).sendVideoControlDismiss();
                            }
                        }
                        return;
                    }
                    if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null)
                        IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).onPrepared();
                } else {
                    // Every info code other than rendering start goes to the view's onInfo; the
                    // null check at the top of run covers this call.
                    IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).onInfo(what, extra);
                }

            }
        });
        // Returns false, so ijkplayer treats the info as not consumed.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        L.d(TAG, " onBufferingUpdate"+i);
        try {
            // The view is checked on the calling thread and looked up again inside the posted
            // lambda.
            if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) == null)
                return;
            mainThreadHandler.post(() -> IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setBufferProgress(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {

        L.d(TAG, "onVideoSizeChanged width == " + width + " ,height == " + height);
        isCreateSize = true;
        // The size is written into the shared Point at once, and the view is updated on a later
        // handler turn. By then releaseMedia may have cleared textureView, which is why it is
        // checked for null.
        videoSize.set(width, height);
        mainThreadHandler.post(() -> {
            if (textureView != null) {
                textureView.setVideoSize(videoSize);
            }

        });

    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) == null) return;
    }

    public IMediaPlayer createPlayer(int type) {
        IMediaPlayer mediaPlayer = null;
        // With a url set, an IjkMediaPlayer is made at debug log level with the mediacodec and
        // mediacodec-auto-rotate player options set to 1. With no url, only the wrapper below can
        // produce a player.
        if (url != null) {
            IjkMediaPlayer ijkMediaPlayer = null;
            ijkMediaPlayer = new IjkMediaPlayer();
            mediaPlayer = ijkMediaPlayer;
            ijkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        }
        // When the detached-texture setting is on, the player, or null, is wrapped in a
        // TextureMediaPlayer.
        if (mSettings.getEnableDetachedSurfaceTextureView()) {
            mediaPlayer = new TextureMediaPlayer(mediaPlayer);
        }

        return mediaPlayer;
    }

    /**
     * This and the five forwarders after it pass the call to the activity and do nothing when no
     * activity is set.
     */
    public void shareVideo(VideoListItemModel model) {
        if (activity != null)
            activity.shareVideo(model);
    }

    public void reward(VideoListItemModel model) {
        if (activity != null)
            activity.Reward(model);
    }

    public void changeSamll() {
        if (activity != null)
            activity.changeSamll();
    }

    public void gotoYueta(String finalDate, String finalTime, VideoListItemModel model) {
        if (activity != null)
            activity.gotoYueTa(finalDate, finalTime, model);
    }

    public void againPlayVideo() {
        if (activity != null)
            activity.againPlayVideo();
    }

    public void finish() {
        if (activity != null)
            activity.deStory();
    }

    public void autoPlayNextVideo() {
        if (activity != null)
            activity.autoPlayNextVideo();
    }

    public void releaseMediaPlayer() {
        // releaseMedia reads isFinishCreate before it is cleared here, which decides whether the
        // texture is released; afterwards the next texture-available callback prepares from
        // scratch.
        releaseMedia();
        isFinishCreate = false;
    }

    public void quitBack() {
        releaseMediaPlayer();
    }

    public void showView() {
        // showView and hideView forward to the view only when getFinalVideo finds one for the
        // activity's key.
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null)
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).showView();
    }

    public void hideView() {
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null)
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).hideView();
    }
}
