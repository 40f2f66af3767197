/*
 * Drives the short-video editing screen. It builds an editor over the current project JSON file,
 * sizes the preview to the screen, and starts playback. A time label and a touch-disabled seek bar
 * follow the playback callbacks. Bottom popup dialogs for MV, filter and volume feed their choices
 * straight into the editor, and a picked music track replaces the single music stream. Saving
 * composes an mp4 under the editor directory and, on success, records its path in
 * ShortVideoManager and opens publishing. The activity must forward its lifecycle and result
 * calls, because onPause records the playback state that onResume restores.
 */
package cn.welbenix.video.vm;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.MultifunctionalBottomDialog;
import cn.welbenix.video.Navigation;
import cn.welbenix.video.R;
import cn.welbenix.video.databinding.ActivityVideoEditBinding;
import cn.welbenix.video.model.MusicModel;
import cn.welbenix.video.utils.CommonUtils;
import cn.welbenix.video.videoutils.EditorCallBackImpl;
import cn.welbenix.video.videoutils.EditorVideoUtils;
import cn.welbenix.video.view.VideoEditActivity;
import cn.welbenix.video.widgets.dialog.tab.BeautifyCellData;
import cn.welbenix.video.widgets.dialog.tab.CustomTabViewDialog;
import cn.welbenix.video.widgets.dialog.tab.PropCellData;
import cn.welbenix.video.widgets.dialog.tab.VolumeCellData;
import cn.welbenix.video.widgets.dialog.tab.model.BaseModel;
import cn.welbenix.video.widgets.dialog.tab.model.FilterModel;
import cn.welbenix.video.widgets.dialog.tab.model.MvModel;
import cn.welbenix.video.widgets.dialog.tab.model.VolumeModel;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.vod.common.utils.DensityUtil;
import com.example.social.manager.ShortVideoFileUtils;
import com.example.social.manager.ShortVideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 视频编辑的时候viewModel
 **/
public class VideoEditActivityVM extends BaseVM implements EditorVideoUtils.OnFilterAnimationRestoredListener {
    public final ObservableField<String> titleField = new ObservableField<>(); //顶部中间文字
    public final ObservableField<String> currentField = new ObservableField<>(); //播放多长时间
    public final ObservableField<String> allField = new ObservableField<>(); //视频总共多少时间
    public final ObservableBoolean isShowTitle = new ObservableBoolean(false); //顶部中间文字显示不显示
    public final ObservableBoolean isShowPause = new ObservableBoolean(false); //是否显示暂停状态
    /**
     * Equals 30,000. onPlayProgress compares it with play duration minus current position; inside
     * that window, and only while mUseAnimationFilter is set, mCanAddAnimation becomes false.
     */
    private final long USE_ANIMATION_REMAIN_TIME = 30 * 1000L;
    private ActivityVideoEditBinding binding;
    private VideoEditActivity activity;

    private int mScreenWidth;
    private int mScreenHeight;
    private AliyunVideoParam mVideoParam;
    private EditorVideoUtils editorVideoUtils;
    private Uri mUri;
    private MusicModel musicModel = new MusicModel();
    private EffectBean lastMusicBean;
    private static final int TYPE_FILTER = 1;
    private static final int TYPE_MV = 2;
    private static final int TYPE_MUSIC = 3;
    private Bitmap mWatermarkBitmap;
    //默认音量为50%
    private int volume = 50;
    //时长文本
    private StringBuilder mDurationText = new StringBuilder(5);
    // 存放已应用的特效
    private LinkedHashMap<Integer, Object> mConflictEffects = new LinkedHashMap<>();
    /**
     * Set in onPause to whether the editor was playing, so onResume pauses again if playback had
     * already been stopped.
     */
    private boolean isNeedResume = true;
    private MvModel lastMvModel;
    /**
     * Stream id used for the original audio when the volume dialog applies its mix weight; nothing
     * in this class changes it from 0.
     */
    private int lastStreamId = 0;
    /**
     * Read from the intent extra "from" (default 0); clickFinish only offers the discard dialog
     * when it is 1.
     */
    private int fromType;
    /**
     * True while compose progress callbacks arrive, so onResume can cancel a compose left running
     * when the screen went away.
     */
    private boolean isCompose = false;
    private CustomTabViewDialog mFilterDialog;
    private CustomTabViewDialog mMvDialog;
    private CustomTabViewDialog mVolumeDialog;
    //是否需要应用MV动画滤镜
    private boolean mUseAnimationFilter = false;
    //视频最后30S内是否可以添加MV动画滤镜和Event特效
    private boolean mCanAddAnimation = true;
    //是否停止
    private boolean mIsStop = false;
    //是否已销毁
    private boolean mIsDestroyed = false;
    /**
     * Mix weights on a 0–100 scale, filled by the volume dialog; the music weight is also used as
     * the weight of each newly applied music bean.
     */
    private int currentMusicWeight = 50;
    private int currentOriginalWeight = 50;
    //是否是草稿箱
    private boolean isCrash;
    /**
     * Initialisation order matters: initEditor must run before the click listener, which queries
     * editorVideoUtils. mEditorCallback is a field initializer, so it is already set when
     * initEditor passes it to the editor.
     */
    public VideoEditActivityVM(ActivityVideoEditBinding binding, VideoEditActivity activity){
      this.binding = binding;
      this.activity = activity;
      titleField.set("");
      currentField.set("00:00");
      isCrash = ShortVideoManager.getInstance().isCrash();
      allField.set(CommonUtils.changeSecondToMS(ShortVideoManager.getInstance().getVideoTime()/ 1000));
      // The seek bar counts whole seconds. Its max divides the video time by 1000, while
      // onPlayProgress divides the play time by 1,000,000, so the two times arrive in different
      // units.
      binding.sbVideoMusic.setMax((int) (ShortVideoManager.getInstance().getVideoTime() / 1000));
      if (UIUtils.hasNotchInScreen(activity)){
          binding.rlTop.setPadding(0,UIUtils.getNotchHeight(activity),0,0);
      }
      mScreenWidth = DisplayUtils.getScreenWidth(activity);
      mScreenHeight = DisplayUtils.getScreenHeight(activity);
      fromType = activity.getIntent().getIntExtra("from",0);
      initEditor();
      initView();
      // Tapping the preview toggles playback; both helpers check isPlaying first, so a stale state
      // cannot double-pause.
      binding.playView.setOnClickListener(v -> {
          if (editorVideoUtils.isPlaying()) {
              playingPause();
          } else {
              playingResume();
          }
      });
    }

    private void initView(){
        initMvDialog();
        initFilterDialog();
        initVolumeDialog();
        // Returning true consumes every touch, so the bar only displays progress and can never
        // seek.
        binding.sbVideoMusic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//把进度条触摸禁用
            }
        });
    }
    private void initEditor(){
        // The editor is bound to a file URI of the current project JSON; the returned status is
        // checked only after the view and parameters are set up.
        String currentProjectJsonPath = ShortVideoManager.getInstance().getCurrentProjectJsonPath();
        mUri= Uri.fromFile(new File(currentProjectJsonPath));
        editorVideoUtils = EditorVideoUtils.with(mUri, mEditorCallback);
        int ret = editorVideoUtils.editorInit(activity.getApplicationContext());
        mVideoParam = ShortVideoManager.getInstance().getVideoParam();
        // Must follow editorInit and the mVideoParam assignment, because sizing reads the editor's
        // rotation and the output size.
        initGlSurfaceView();
        editorVideoUtils.setParam(mVideoParam,activity);
        editorVideoUtils.setDisplayMode();
        editorVideoUtils.setVolume(volume);
        //设置空白背景颜色
        editorVideoUtils.setFillBackgroundColor(Color.BLACK);
        editorVideoUtils.setDisplayView(binding.playView);
        // On a non-zero init status only a toast is shown and playback never starts.
        if (ret != 0) {
            UIUtils.toastMessage("编辑器初始化失败");
            return;
        }else {
            editorVideoUtils.play();
        }

    }
    /**
     * 返回
     */
    public void clickFinish(){
        // Only this status/source/draft combination asks first. Picking option 0 ("放弃") deletes
        // the editor and crop directories, resets the status to 0, clears the publish cache and
        // finishes. Any other case deletes the same directories at once and goes back.
        if (ShortVideoManager.getInstance().getVideoStatue() == 3 && fromType == 1 && isCrash){
            MultifunctionalBottomDialog dialog = new MultifunctionalBottomDialog();
            ArrayList<String> list = new ArrayList<>();
            list.add("放弃");
            dialog.setTitleArray(list);
            dialog.show(activity.getSupportFragmentManager(), "video_delete");
            dialog.setCallBack(index -> {
                if (index == 0){
                    ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_EDITOR);
                    ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_CROP);
                    ShortVideoManager.getInstance().setVideoStatue(0);
                    ShortVideoManager.getInstance().clearPublishCacheMsg();
                    activity.finish();
                }
            });
        }else {
            ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_EDITOR);
            ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_CROP);
            activity.onBackPressed();
        }
    }

    /**
     * 添加音乐
     */
    public void clickAddMusic(){
        Navigation.startMusicList(musicModel.getMusicName(),musicModel.getMusicId());
    }

    /**
     * 合成视频
     */
    public void clickSave(){
        compse();
    }

    /**
     * 合成视频
     */
    private void compse(){
        // The HUD stays up until a compose error, completion, or a non-zero start status dismisses
        // it.
        ProgressHUD.show(activity,"",false,null);

        AliyunVideoParam aliyunVideoParam = ShortVideoManager.getInstance().getVideoParam();
        String valueString = String.valueOf(BaseConfig.getUserId());
        // The file name is the current millisecond timestamp followed directly by the user id,
        // with no separator, inside the editor directory.
        final String compostVideoOutputpath = ShortVideoFileUtils.DIR_VIDEO_EDITOR + File.separator + System.currentTimeMillis() +valueString + ".mp4";
        int ret = editorVideoUtils.composeListener(aliyunVideoParam,compostVideoOutputpath, new EditorVideoUtils.OnComposeListener() {
            @Override
            public void onComposeError(int code) {
                Log.i("test","编辑合成错误"+code);
                isCompose =false;
                ProgressHUD.dismissHUD();
            }

            @Override
            public void onComposeProgress(int progress) {
                // Any progress report marks a compose as running; error and completion clear the
                // flag again.
                isCompose =true;
            }

            @Override
            public void onComposeCompleted() {
                Log.i("test","编辑合成完成");
                isCompose =false;
                ProgressHUD.dismissHUD();
                // Success sets the video status to 4, stores the output path and cached message,
                // clears the draft flag, and moves on to publishing.
                ShortVideoManager.getInstance().setVideoStatue(4);
                ShortVideoManager.getInstance().setCurrentVideoPath(compostVideoOutputpath);
                ShortVideoManager.getInstance().saveCacheMsg();
                ShortVideoManager.getInstance().setCrash(false);
                Navigation.startShortVideoPublish(new Intent());

            }
        });
        if (ret != 0){
            Log.i("yuhuizhong", "Compose error, error code " + ret);
            ProgressHUD.dismissHUD();
        }
        // Runs whatever the compose start status was.
        editorVideoUtils.saveEffectToLocal();//保存合成信息，供快速缩略图使用
    }


    /**
     * 应用水印
     */
    public void applyWaterMark() {
        File file = new File(ShortVideoFileUtils.DIR_WATER_MARK_IMAGE + "/markwater.png");
        if (file.exists()) {
            // The watermark image is decoded once and reused until it is recycled.
            if (mWatermarkBitmap == null || mWatermarkBitmap.isRecycled()) {
                mWatermarkBitmap = BitmapFactory.decodeFile(ShortVideoFileUtils.DIR_WATER_MARK_IMAGE + "/markwater.png");
            }
            // Posted so the preview has been laid out and getHeight returns its measured size.
            binding.playView.post(new Runnable() {
                @Override
                public void run() {
                    int mOutputWidth = mVideoParam.getOutputWidth();
                    int mOutputHeight = mVideoParam.getOutputHeight();
                    int offsetX = DensityUtil.dip2px(BaseConfig.getContext(), 30);
                    int offsetY = DensityUtil.dip2px(BaseConfig.getContext(), 30);
                    //水印图片可用时使用其尺寸
                    if (mWatermarkBitmap != null && !mWatermarkBitmap.isRecycled()) {
                        offsetX = mWatermarkBitmap.getWidth();
                        offsetY = mWatermarkBitmap.getHeight();

                    }
                    // 判断输出宽高的比例
                    if ((float) mOutputHeight / mOutputWidth > 1.5) {
                        offsetY = offsetY / 2;
                        int bottomBarHeight = BaseConfig.getContext().getResources().getDimensionPixelSize(R.dimen.peekHeightMin);
                        offsetY = binding.playView.getHeight() - (offsetY + bottomBarHeight);
                    } else {
                        offsetY = binding.playView.getHeight() - offsetY;
                    }
                }
            });
        }

    }

    private void initGlSurfaceView() {
        if (mVideoParam == null) {
            return;
        }
        RelativeLayout.LayoutParams glSurfaceLP = (RelativeLayout.LayoutParams)binding.flRoot.getLayoutParams();
        FrameLayout.LayoutParams svLP = (FrameLayout.LayoutParams)binding.playView.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = svLP;
        int orientation = editorVideoUtils.getRotation();
        int outputWidth = mVideoParam.getOutputWidth();
        int outputHeight = mVideoParam.getOutputHeight();
        // player需要翻转一下
        if (orientation == 90 || orientation == 270) {
            int temp = outputWidth;
            outputWidth = outputHeight;
            outputHeight = temp;

        }
        float videoAspectRatio;

        // Long side over short side, so the value is always at least 1 whatever the orientation.
        if (outputWidth >= outputHeight) {
            videoAspectRatio = outputWidth * 1.0f / outputHeight;
        } else {
            videoAspectRatio = outputHeight * 1.0f / outputWidth;
        }
        float heightAspectRatio = mScreenHeight * 1.0f / outputHeight;
        float widthAspectRatio = mScreenWidth * 1.0f / outputWidth;
        // 按屏幕宽高比例缩放
        if (heightAspectRatio > widthAspectRatio) {
            // 根据比例放大或者缩小
            svLP.width = mScreenWidth;
            svLP.height = Math.round(outputHeight * (mScreenWidth * 1.0f / outputWidth));
        } else {
            // 根据比例放大或者缩小
            svLP.width = Math.round(outputWidth * (mScreenHeight * 1.0f / outputHeight));
            svLP.height = mScreenHeight;
        }

        if (!(glSurfaceLP instanceof ViewGroup.MarginLayoutParams)) {
            mlp = new ViewGroup.MarginLayoutParams(mlp);
        }

        // 比例小于1.5或旋转时不留边距
        if (videoAspectRatio < 1.5 || orientation == 90 || orientation == 270) {
            mlp.setMargins(0, 0, 0, 0);
        } else if (outputWidth > outputHeight) {
            // 横屏不留边距
            mlp.setMargins(0, 0, 0, 0);
        }

        binding.flRoot.setLayoutParams(glSurfaceLP);
        binding.playView.setLayoutParams(mlp);
    }

    /**
     * 初始化MV
     * */
    private void initMvDialog(){
        mMvDialog = new CustomTabViewDialog(activity);
        PropCellData.Prop prop = PropCellData.Prop.ONLY_MV;
        PropCellData propCellData = new PropCellData(prop);
        mMvDialog.bindData(propCellData, new CustomTabViewDialog.CallBack() {
            @Override
            public void callback(BaseModel model) {
                if (model instanceof MvModel) {
                    final MvModel mvModel = (MvModel) model;
                    // The "none" item drops the MV and forgets lastMvModel. onActivityResult then
                    // uses plain music weight instead of resetting MV audio.
                    if (mvModel.isNone){
                        lastMvModel = null;
                        editorVideoUtils.clearMV();
                        editorVideoUtils.seekTo(0);
                        editorVideoUtils.resume();
                        switchPlayStateUI(false);
                    }else {
                        // The MV asset is read from the "folder9.16" subfolder of the chosen path.
                        // Both branches restart from 0 and show the playing state.
                        editorVideoUtils.applyMV(mvModel.path+ File.separator+"folder9.16");
                        editorVideoUtils.seekTo(0);
                        editorVideoUtils.resume();
                        switchPlayStateUI(false);
                        lastMvModel = mvModel;
                    }

                }

            }

            @Override
            public void isSeekEnd(boolean seekEnd) {
            }
        });
        // Each dialog hides the top title when dismissed, undoing what the matching click method
        // set.
        mMvDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowTitle.set(false);
            }
        });
    }

    /**
     * 初始化滤镜
     * */
    private void initFilterDialog(){
        mFilterDialog = new CustomTabViewDialog(activity);
        BeautifyCellData beautifyCellData = new BeautifyCellData(BeautifyCellData.Beautify.ONLY_FILTER);
        mFilterDialog.bindData(beautifyCellData, new CustomTabViewDialog.CallBack() {
            @Override
            public void callback(BaseModel model) {
                if (model instanceof FilterModel) {
                    FilterModel filterModel = (FilterModel) model;
                    editorVideoUtils.applyFilter(filterModel.path);
                    // Keyed by type, so a new filter replaces the previous entry instead of adding
                    // one.
                    mConflictEffects.put(TYPE_FILTER,filterModel);
                }
            }

            @Override
            public void isSeekEnd(boolean seekEnd) {
            }
        });
        mFilterDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowTitle.set(false);
            }
        });
    }
    /**
     *  初始化音量dialog
     * */
    private void initVolumeDialog(){
        mVolumeDialog = new CustomTabViewDialog(activity);
        VolumeCellData volumeCellData = new VolumeCellData();
        mVolumeDialog.bindData(volumeCellData, new CustomTabViewDialog.CallBack() {
            @Override
            public void callback(BaseModel model) {
                if (model instanceof VolumeModel) {
                    VolumeModel volumeModel = (VolumeModel) model;
                    // Slider steps are turned into 0–100 weights, and the original track is
                    // inverted. Example: original 3 gives 100−30=70.
                    currentMusicWeight = volumeModel.music * 10;
                    currentOriginalWeight = 100 - volumeModel.original * 10;
                }
            }

            @Override
            public void isSeekEnd(boolean seekEnd) {
                // Weights are only stored while dragging and applied to the editor once the seek
                // ends, then playback resumes.
                if (seekEnd){
                    // The music value was multiplied by 10 when stored, so music 5 is applied as 50.
                    editorVideoUtils.applyMusicMixWeight(editorVideoUtils.getMusicLastApplyId(), currentMusicWeight);
                    editorVideoUtils.applyMusicMixWeight(lastStreamId, currentOriginalWeight);
                    playingResume();
                }
            }
        });
        mVolumeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowTitle.set(false);
            }
        });
    }
    /**
     * 播放
     * */
   private  void  playingResume(){
        if (!editorVideoUtils.isPlaying()) {
            // Both play and resume are called; the isPlaying guard makes extra calls, such as the
            // one from onResume, do nothing.
            editorVideoUtils.play();
            editorVideoUtils.resume();
            switchPlayStateUI(false);
        }
    }
    /**
     * 暂停
     * */
  private   void   playingPause(){
        if (editorVideoUtils.isPlaying()) {
            editorVideoUtils.pause();
            switchPlayStateUI(true);
        }
    }

   private void   switchPlayStateUI(boolean isPause){
        // Drives the bound pause indicator; true shows the paused state.
        isShowPause.set(isPause);
    }

    private EditorCallBackImpl mEditorCallback = new EditorCallBackImpl() {
        @Override
        public void onPlayProgress(long time, long duration) {
            // The animation-window check is posted to the activity, while the time label and seek
            // bar are updated directly in the callback.
            activity.post(new Runnable() {
                @Override
                public void run() {
                    long currentTime = editorVideoUtils.getCurrentPlayPosition();
                    if (mUseAnimationFilter && (editorVideoUtils.getPlayDuration() - currentTime < USE_ANIMATION_REMAIN_TIME)) {
                        mCanAddAnimation = false;
                    } else {
                        mCanAddAnimation = true;
                    }
                }
            });
            currentField.set(convertDuration2Text(time));
            // 设置时间轴
            binding.sbVideoMusic.setProgress((int) (time/1000000));
        }
        @Override
        public void onError(int error) {
        }

        @Override
        public void onDataReady() {

        }

        @Override
        public void onEnd(int degree) {
            activity.post(new Runnable() {
                @Override
                public void run() {

                    // Without an animation filter the video replays, so the preview loops;
                    // otherwise it stops and shows the paused state.
                    if (!mUseAnimationFilter) {
                        editorVideoUtils.replay();
                    } else {
                        mCanAddAnimation = false;
                        switchPlayStateUI(true);
                    }
                }
            });
        }

        @Override
        public int onTextureRender(int textureId, int width, int height) {
            return 0;
        }

        @Override
        public int onCustomRender(int textureId, int width, int height) {
            return 0;
        }
    };

    /**
     * Each click opens its dialog at the bottom of the root view and shows a matching title in the
     * top bar.
     */
    public void clickAddFilter(){
        mFilterDialog.showAtLocation(binding.flRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        isShowTitle.set(true);
        titleField.set("滤镜");
    }
    public void clickAddMv(){
        mMvDialog.showAtLocation(binding.flRoot.getRootView(),Gravity.BOTTOM,0,0);
        isShowTitle.set(true);
        titleField.set("MV");
    }
    public void clickChangeAudio(){
        mVolumeDialog.showAtLocation(binding.flRoot.getRootView(),Gravity.BOTTOM,0,0);
        isShowTitle.set(true);
        titleField.set("音量");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with result data is handled; data == null leaves the current music
        // unchanged.
        if (requestCode == 100 && data != null) {
                musicModel = (MusicModel) data.getSerializableExtra("music_model");
            ShortVideoManager.getInstance().setMusicId(musicModel.getMusicId());
            // Only one music bean is kept: the previous one is removed before the new one is
            // applied.
            if (lastMusicBean != null) {
                editorVideoUtils.removeMusic(lastMusicBean);
            }
            lastMusicBean = new EffectBean();
            // The bean id is the music id cast to int. The duration multiplies the video time by
            // 1000 so the music spans the whole video from time 0.
            lastMusicBean.setId((int) musicModel.getMusicId());
            lastMusicBean.setPath(musicModel.getLocalMusicPath());
            lastMusicBean.setStartTime(0);
            lastMusicBean.setDuration(ShortVideoManager.getInstance().getVideoTime() * 1000);
            lastMusicBean.setWeight(currentMusicWeight);
            int streamId = editorVideoUtils.applyMusic(lastMusicBean);
            // With an MV applied, its audio is reset and the music is mixed; without one, a plain
            // weight is set. The preview then restarts from 0.
            if (lastMvModel != null) {
                editorVideoUtils.resetMvAudio();
                editorVideoUtils.applyMusicMixWeight(streamId, lastMusicBean.getWeight());
            } else {
                editorVideoUtils.applyMusicWeight(streamId, lastMusicBean.getWeight());
            }
            editorVideoUtils.seekTo(0);
            playingResume();

        }
    }

    private String convertDuration2Text(long timeUs) {
        // The builder is shared and cleared on each call, so the result must be copied out, which
        // toString does.
        mDurationText.delete(0, mDurationText.length());
        int min, sec;
        float fSec = (timeUs / 1000000f);
        // Minutes are taken modulo one hour, so hours are dropped. Example: 75,500,000 µs gives
        // 75.5 s, min 1 and sec 15, which yields "01:15"; 3725 s yields "02:05".
        min = (int) (fSec % 3600 / 60);
        sec = (int) (fSec % 60);
        if (min >= 10) {
            mDurationText.append(min);
        } else {
            mDurationText.append("0").append(min);
        }
        mDurationText.append(":");
        if (sec >= 10) {
            mDurationText.append(sec);
        } else {
            mDurationText.append("0").append(sec);
        }
        return mDurationText.toString();
    }

    @Override
    public void animationFilterRestored(List<EffectFilter> effectFilterList) {

    }
    public void onStart() {
        mIsStop = false;
    }

    public void onResume(){
        // 重新播放断开前的视频
        if (isCompose) {
            ProgressHUD.dismissHUD();
            editorVideoUtils.cancelCompose();
        }
        // Playback always resumes first and then pauses again if it was not playing when onPause
        // ran.
        playingResume();
        if (!isNeedResume) {
            playingPause();
        }
    }
    public void onPause(){
        // Must be read before playingPause, which would otherwise always make it false.
        isNeedResume = editorVideoUtils.isPlaying();
        playingPause();
        editorVideoUtils.saveEffectToLocal();//保存合成信息，供快速缩略图使用
    }
    public void onStop() {
        mIsStop = true;
    }

    public void onDestroy() {
        mIsDestroyed = true;
    }



}
