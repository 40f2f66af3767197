/*
 * Keeps one shared MediaPlayer for course audio and gates playback on the isPrepare flag. The flag
 * is cleared whenever a new source is loaded and set again by a prepared callback. Next and
 * previous come from URLs handed out by CourseDataManager. A 100 ms Timer repeatedly calls the
 * registered TimeTask while playing, and the single onLoadMedia listener hears of URL changes,
 * preparation and completion. onClickItem starts a course in one of two ways. It either starts
 * SuspensionService and shows the bottom play popup, asking for overlay permission first from API
 * 23, or, when a suspension already exists, loads the catalog and prepares the current item's URL.
 */
package cn.welbenix.mapgo.utils;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.service.SuspensionService;
import cn.welbenix.mapgo.dao.cmd.AudioCourseCMD;
import cn.welbenix.mapgo.event.CoursePlayEvent;
import cn.welbenix.mapgo.model.audiocourse.CatalogListModel;
import cn.welbenix.mapgo.utils.ext.Act1;
import cn.welbenix.mapgo.widgets.popup.CoursePlayPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CourseMediaPlayUtils {

    /**
     * Sentinel returned by playNexUrl or playPreviousUrl instead of a URL; setPlayState and
     * setPreviousUrl then show the buy dialog rather than playing.
     */
    public static final String COURSE_LOCK = "lock";
    /**
     * Sentinel for running past the last item; it ends in a toast rather than a prepare.
     */
    public static final String COURSE_END = "end";
    /**
     * Set true only by the prepared callbacks of prepareLocal and prepareAsync or by setPrepare.
     * play, replay, seekTo, pause and getDuration do nothing until it is true.
     */
    private boolean isPrepare;
    /**
     * Created once in the constructor and nulled only by release; every method except setDisplay
     * returns early or returns a default when it is null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CourseMediaPlayUtils mMediaPlayUtil;
    /**
     * Non-null only between startTime and stopTime, so at most one ticker runs at a time.
     */
    private Timer timer;
    private TimeTask timeTask;
    private TextView tv_festive_title;
    /**
     * The intended play state, kept apart from MediaPlayer.isPlaying: set by play, replay and
     * setmPlaying, and cleared by pause, stop, release and the end branches of setPlayState and
     * setPreviousUrl.
     */
    private boolean mPlaying;
    private ImageView image_play;
    /**
     * A single listener; setOnLoadMedia replaces any earlier one.
     */
    private onLoadMedia onLoadMedia;


    private CourseMediaPlayUtils() {
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * 设置播放完成后的回调方法
     */
    public void setPlayOnCompleteListener(final Act1<MediaPlayer> act1) {
        if (mMediaPlayer != null){
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Cleared before act1 runs, so play, seekTo and pause are refused from inside
                    // act1 and after it until a new source is prepared.
                    isPrepare = false;
                    act1.run(mp);
                    if (onLoadMedia != null){
                        onLoadMedia.onComplete();
                    }
                }
            });
        }

    }

    /**
     * 设置指定播放位置完成之后的回调方法
     */
    public void setOnSeekCompleteListener(final Act1<MediaPlayer> act1) {
        if (mMediaPlayer != null){
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    act1.run(mp);
                    if (onLoadMedia != null){
                        // Seek completion fires the same onComplete as playback completion, so a
                        // listener cannot tell the two apart from this callback alone.
                        onLoadMedia.onComplete();
                    }
                }
            });
        }

    }

    /**
     * 准备的时候的回调方法
     */
    public void setPrepareListener(MediaPlayer.OnPreparedListener listener) {
        if (mMediaPlayer != null){
            // The player holds one prepared listener, and prepareLocal and both prepareAsync
            // overloads install their own, so whichever is set last wins.
            mMediaPlayer.setOnPreparedListener(listener);
        }

    }

    public void setErrorListener(MediaPlayer.OnErrorListener listener) {
        if (mMediaPlayer != null){
            mMediaPlayer.setOnErrorListener(listener);
        }

    }

    /**
     * changeUrl comes after every next or previous step, including the lock and end cases; prepare
     * comes only from prepareLocal's callback; onComplete comes after playback or seek completion.
     */
    public interface onLoadMedia{
        void changeUrl();
        void prepare();
        void onComplete();
    }


    /**
     * 获取实例
     *
     * @return CourseMediaPlayUtils
     */
    public static CourseMediaPlayUtils getInstance() {
        // After release nulls the singleton, the next call builds a fresh instance with a new
        // MediaPlayer.
        if (mMediaPlayUtil == null) {
            synchronized (CourseMediaPlayUtils.class) {
                if (mMediaPlayUtil == null) {
                    mMediaPlayUtil = new CourseMediaPlayUtils();
                }
            }
        }
        return mMediaPlayUtil;
    }

    /**
     * 传入本地文件路径，准备播放
     *
     * @param uri 本地文件uri
     */
    public void prepareLocal(Uri uri,final Act1<MediaPlayer> act1) {
        if (mMediaPlayer == null)
            return;
        try {
            isPrepare = false;
            // Only a playing player is stopped: stopping an idle, freshly reset or still preparing
            // one raises IllegalStateException, which would skip setDataSource below.
            if (mMediaPlayer.isPlaying())
                mMediaPlayer.stop();
            // reset returns the player to the idle state, which setDataSource requires, whatever
            // source was loaded before.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(BaseConfig.getContext(), uri);
            mMediaPlayer.prepareAsync();//异步
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    // CourseDataManager.stopload runs before the caller's act1 and before
                    // onLoadMedia.prepare.
                    CourseDataManager.getInstance().stopload();
                    act1.run(mp);
                    if (onLoadMedia != null){
                        onLoadMedia.prepare();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 传入h5 url路径，准备播放
     *
     * @param uri 在线文件url
     */
    public void preparenoLocal(Uri uri) {
        // These steps run before the null check, so the ticker is stopped and the loading calls
        // reach CourseDataManager even after release.
        stopTime();
        CourseDataManager.getInstance().stopload();
        CourseDataManager.getInstance().playload();
        if (mMediaPlayer == null)
            return;
        try {
            // This method sets no prepared listener, so isPrepare becomes true again only through
            // one set earlier with setPrepareListener, prepareLocal or prepareAsync, or through
            // setPrepare.
            isPrepare = false;
            if (mMediaPlayer.isPlaying())
                mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(BaseConfig.getContext(), uri);
            mMediaPlayer.prepareAsync();//异步
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 传入在线url路径，异步准备播放
     *
     * @param url 在线文件url或者实际路径
     */
    public void prepareAsync(String url) {
        if (mMediaPlayer == null)
            return;
        try {
            // Cleared before the reset, as in the Uri variants, so play and seekTo wait for this
            // source to be prepared.
            isPrepare = false;
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();//异步
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    isPrepare = true;
                    // Playback starts as soon as the source is ready; play also starts the ticker.
                    play();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, except that starting playback is left to act.
     */
    public void prepareAsync(String url , final Act1<MediaPlayer> act) {
        if (mMediaPlayer == null)
            return;
        try {
            isPrepare = false;
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();//异步
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = true;
                    act.run(mp);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放
     */
    public void play() {
        // Ignored until a prepared callback or setPrepare has set isPrepare; startTime adds no
        // second ticker if one is running.
        if (mMediaPlayer == null || !isPrepare)
            return;
        mPlaying = true;
        mMediaPlayer.start();
        startTime();
    }

    public void replay() {
        if (mMediaPlayer == null || !isPrepare) {
            return;
        }
        // Starts only from a non-playing state and posts CoursePlayEvent first; unlike play it
        // does not start the ticker.
        if (!mMediaPlayer.isPlaying()) {
            Log.d("CourseMediaPlayUtils", "CourseMediaPlayUtils..replay");
            mPlaying = true;
            EventBus.getDefault().post(new CoursePlayEvent());
            mMediaPlayer.start();
        }
    }

    /**
     * 设置播放位置
     *
     * @param pos 位置
     */
    public void seekTo(int pos) {
        if (mMediaPlayer == null || !isPrepare())
            return;
        // Clamps into the range 0 to duration: with a 60000 ms track, 75000 becomes 60000 and -500
        // becomes 0.
        if (pos > mMediaPlayer.getDuration()){
            pos = mMediaPlayer.getDuration();
        }else if (pos < 0){
            pos = 0;
        }
        mMediaPlayer.seekTo(pos);
    }

    /**
     * 暂停
     */
    public void pause() {
        if (mMediaPlayer == null || !isPrepare())
            return;
        mMediaPlayer.pause();
        mPlaying = false;
    }

    /**
     * 停止播放
     */
    public void stop() {
        // isPrepare is cleared only when the player was actually playing, and mPlaying is cleared
        // in every case.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                // A stopped player must be prepared again before start or pause.
                isPrepare = false;
            }
        }
        mPlaying = false;
    }

    /**
     * 释放所有资源
     */
    public void release() {
        // Nulls the singleton first, so later getInstance calls get a new instance while this one
        // keeps a null player and ignores further calls.
        mMediaPlayUtil = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlaying = false;
    }

    /**
     * 获取 相应播放位置
     *
     * @return int
     */
    public int getCurrentPosition() {
        if (mMediaPlayer != null) {
            // Not gated on isPrepare, unlike getDuration.
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取 当前音乐总时长
     */
    public int getDuration() {
        if (mMediaPlayer == null || !isPrepare()) {
            return 0;
        }
        int dutaion = mMediaPlayer.getDuration();
        Log.d("qhm", "duration === " + dutaion);
        return dutaion;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public void setDisplay(SurfaceHolder holder) {
        // No null check here, so this must not be called after release.
        mMediaPlayer.setDisplay(holder);
    }

    /**
     * Moves to the next item. With the lock sentinel it stops the ticker, marks not playing and
     * shows the buy dialog. With the end sentinel it shows a toast. Any other value is parsed as a
     * Uri and loaded through preparenoLocal, which resets the player.
     */
    public void setPlayState() {
        String url = CourseDataManager.getInstance().playNexUrl();
        Log.i("CourseMediaPlayUtils", "CourseMediaPlayUtils..next" + url);
        if (COURSE_LOCK.equals(url)) {
            stopTime();
            mPlaying = false;
            CourseDataManager.getInstance().showBuyDialog();
        } else if (COURSE_END.equals(url)) {
            stopTime();
            mPlaying = false;
            UIUtils.toastMessage("本课程已经学习完毕");
        } else {
            stopTime();
            preparenoLocal(Uri.parse(url));
        }
        if (onLoadMedia != null) {
            onLoadMedia.changeUrl();
        }
    }

    /**
     * Mirrors setPlayState for the previous item, except that the lock branch leaves mPlaying
     * unchanged.
     */
    public void setPreviousUrl() {
        String url = CourseDataManager.getInstance().playPreviousUrl();
        Log.i("CourseMediaPlayUtils", "CourseMediaPlayUtils..previous" + url);
        if (COURSE_LOCK.equals(url)) {
            stopTime();
            CourseDataManager.getInstance().showBuyDialog();
        } else if (COURSE_END.equals(url)) {
            stopTime();
            mPlaying = false;
            UIUtils.toastMessage("本课程已经学习完毕");
        } else {
            stopTime();
            preparenoLocal(Uri.parse(url));
        }
        if (onLoadMedia != null) {
            onLoadMedia.changeUrl();
        }
    }

    public void setOnLoadMedia(onLoadMedia onLoadMedia) {
        this.onLoadMedia = onLoadMedia;
    }


    public boolean isPrepare() {
        return isPrepare;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    public boolean ismPlaying() {
        return mPlaying;
    }

    public void setmPlaying(boolean mPlaying) {
        this.mPlaying = mPlaying;
    }

    /**
     * Fires at once and then every 100 ms on the Timer's own background thread, so onStartMessage
     * runs off the main thread; setTimeTask must come first.
     */
    public void startTime() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new PopWindowTask(), 0, 100);
        }
    }

    class PopWindowTask extends TimerTask {
        @Override
        public void run() {
            timeTask.onStartMessage();
        }
    }

    public interface TimeTask {
        void onStartMessage();
    }

    /**
     * Also nulls the field, since a cancelled Timer cannot be scheduled again; the next startTime
     * creates a new one.
     */
    public void stopTime() {  //外部调用
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public TimeTask getTimeTask() {
        return timeTask;
    }

    public void setTimeTask(TimeTask timeTask) {
        this.timeTask = timeTask;
    }

    /**
     * Request code for the overlay settings screen opened from requestDrawOverlay.
     */
    private static final int REQUEST_OVERLAY = 100;

    public void onClickItem(final long id, final int from) {
        // When from is 1 and the course is already the current one with a suspension present, the
        // call only shows a toast.
        if (from == 1 && (id == CourseDataManager.getInstance().getCourseId() && CourseDataManager.getInstance().isHavaSuspension())) {
            UIUtils.toastMessage("你已经在学习该门课程了");
            return;
        }
        CourseDataManager.getInstance().setCanShowGif(true);
        CourseDataManager.getInstance().setCourseId((int) id);
        AudioCourseCMD.emotionDryGoodsDetails((int) id);
        // With no suspension yet, the service and popup are started, and the window is dimmed to
        // 0.5. From API 23 this first requires overlay permission, otherwise the permission dialog
        // is shown instead.
        if (!CourseDataManager.getInstance().isHavaSuspension()) {
            Intent intent_suspension = new Intent(BaseConfig.getCurrentActivity(), SuspensionService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(BaseConfig.getCurrentActivity())) {
                    BaseConfig.getCurrentActivity().startService(intent_suspension);
                    CourseDataManager.getInstance().setShowPlayPop(true);
                    CoursePlayPopupWindow coursePlayPopupWindow = new CoursePlayPopupWindow(BaseConfig.getContext(), (int) id, from);
                    coursePlayPopupWindow.showAtLocation(((ViewGroup) BaseConfig.getCurrentActivity().getWindow().getDecorView()).getChildAt(0), Gravity.BOTTOM, 0, 0);
                    setBackgroundAlpha(0.5f);
                } else {
                    requestDrawOverlay();
                }
            } else {
                BaseConfig.getCurrentActivity().startService(intent_suspension);
                CourseDataManager.getInstance().setShowPlayPop(true);
                CoursePlayPopupWindow coursePlayPopupWindow = new CoursePlayPopupWindow(BaseConfig.getContext(), (int) id, from);
                coursePlayPopupWindow.showAtLocation(((ViewGroup) BaseConfig.getCurrentActivity().getWindow().getDecorView()).getChildAt(0), Gravity.BOTTOM, 0, 0);
                setBackgroundAlpha(0.5f);
            }
        } else {
            // With a suspension present, the catalog comes from the per-id cache or from the
            // network, and the current item's URL is prepared. When from is 1, playFirst runs
            // first.
            if (!CourseDataManager.getInstance().isHaveCataList(String.valueOf(id))) {
                AudioCourseCMD.getCataCommentList(id, new BaseObserver<List<CatalogListModel>>() {
                    @Override
                    public void onNext2(List<CatalogListModel> catalogListModels) {
                        // An empty or null catalog leaves the cache and the player untouched.
                        if (catalogListModels == null || catalogListModels.size() == 0) {
                            return;
                        }
                        // The cache gets its own copy of the list, while the popup list takes the
                        // fetched list itself.
                        CourseDataManager.getInstance().setCataList(String.valueOf(id), new ArrayList<>(catalogListModels));
                        CourseDataManager.getInstance().getCoursePopListModels().clear();
                        CourseDataManager.getInstance().setCoursePopListModels(catalogListModels);
                        if (from == 1) {
                            CourseDataManager.getInstance().playFirst();
                        }
                        Uri uri = Uri.parse(CourseDataManager.getInstance().getCoursePopListModel().url);
                        CourseMediaPlayUtils.getInstance().preparenoLocal(uri);
                    }

                    @Override
                    public void onError2(Throwable e) {
                    }
                });
            } else {
                CourseDataManager.getInstance().getCoursePopListModels().clear();
                CourseDataManager.getInstance().setCoursePopListModels(CourseDataManager.getInstance().getCataList(String.valueOf(id)));
                if (from == 1) {
                    CourseDataManager.getInstance().playFirst();
                }
                Uri uri = Uri.parse(CourseDataManager.getInstance().getCoursePopListModel().url);
                // stopTime here matches the fetch branch, where preparenoLocal stops the ticker
                // itself.
                CourseMediaPlayUtils.getInstance().stopTime();
                CourseMediaPlayUtils.getInstance().preparenoLocal(uri);
            }

        }
    }

    /**
     * 是否可以显示情感悬浮球
     *
     * @return Boolean
     */
    public boolean isCanShowSusp() {
        // Checks overlay permission only from API 26, whereas onClickItem checks it from API 23;
        // below 26 this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(BaseConfig.getCurrentActivity())) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private void requestDrawOverlay() {
        final OrderCancelDialog cusDialog = OrderCancelDialog.newInstance();
        cusDialog.setTitle("收听情感课程需要请求悬浮窗权限");
        cusDialog.setStrComfirm("去开通");
        cusDialog.setStrCancel(BaseConfig.getContext().getString(R.string.cancel));
        cusDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialogFragment, int index) {
                // Index 1 opens the system overlay permission screen; the dialog is dismissed for
                // any index.
                if (index == 1) {
                    // 自定义打开
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    ((ComBaseActivity) BaseConfig.getCurrentActivity()).startActivityForResult(intent, REQUEST_OVERLAY);
                }
                cusDialog.dismiss();
            }
        });
        cusDialog.show(((ComBaseActivity) BaseConfig.getCurrentActivity()).getSupportFragmentManager(), "QuitDialog");
    }

    public void setBackgroundAlpha(float f) {
        // Sets alpha on the current activity's window attributes, dimming the whole window, for
        // example to 0.5 behind the popup; restoring it is left to the caller.
        WindowManager.LayoutParams lp = BaseConfig.getCurrentActivity().getWindow().getAttributes();
        lp.alpha = f;
        BaseConfig.getCurrentActivity().getWindow().setAttributes(lp);
    }
}
