/*
 * Builds a full-screen camera recording screen in code: a GL preview surface with a clip timeline,
 * close, delete, lens and rate controls on top, a bottom control panel, and two pop-up effect
 * dialogs. User actions flow from the listeners set in addListener into the RecordVideoUtils
 * recorder. Recorder callbacks for progress, clip completion, maximum length and finish flow back
 * to update the timeline, the control panel and button visibility, mostly posted to the UI thread.
 * Shared state includes the running total in mRecordTime, the stop guard isStopToCompleteDuration,
 * the max-length flag, and the filter and MV choices in mConflictEffects. The host calls
 * startPreview, stopPreview and destroyRecorder in step with its lifecycle. Finishing merges the
 * clips on a background task, stores the result in ShortVideoManager and opens the crop screen.
 */
package cn.welbenix.video.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.dialog.MultifunctionalBottomDialog;
import cn.welbenix.video.Navigation;
import cn.welbenix.video.R;
import cn.welbenix.video.constants.VideoConstants;
import cn.welbenix.video.model.MusicModel;
import cn.welbenix.video.utils.OrientationDetector;
import cn.welbenix.video.videoutils.RecordVideoUtils;
import cn.welbenix.video.widgets.dialog.tab.BeautifyCellData;
import cn.welbenix.video.widgets.dialog.tab.CustomTabViewDialog;
import cn.welbenix.video.widgets.dialog.tab.PropCellData;
import cn.welbenix.video.widgets.dialog.tab.model.BaseModel;
import cn.welbenix.video.widgets.dialog.tab.model.BeautifyModel;
import cn.welbenix.video.widgets.dialog.tab.model.FilterModel;
import cn.welbenix.video.widgets.dialog.tab.model.MvModel;
import cn.welbenix.video.widgets.dialog.tab.model.StickerModel;

import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;
import com.example.social.manager.ShortVideoFileUtils;
import com.example.social.manager.ShortVideoManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the scale listener itself so two-finger pinches on the preview drive camera zoom
 * through onScale, while single-finger taps go to tap-to-focus instead.
 */
public class CustomVideoRecordView extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener{

    /**
     * Created in initRecorder, after the views exist; every listener built in initView reads this
     * field only when an event fires, so the later assignment is enough.
     */
    private RecordVideoUtils mRecorder;
    private RecordTimelineView mViewVideoProgress;
    private TextView mTvDelete;
    private TextView mTvLens, mTvRate;
    private VideoControlView mViewControl;
    private GLSurfaceView mGLSurfaceView;
    /**
     * Keys into mConflictEffects. The value type depends on the key, as cast in
     * restoreConflictEffect: a FilterModel for TYPE_FILTER, an MV folder path String for TYPE_MV,
     * and an EffectBean for TYPE_MUSIC.
     */
    public static final int TYPE_FILTER = 1;
    public static final int TYPE_MV = 2;
    public static final int TYPE_MUSIC = 3;
    /**
     * The sticker currently on the preview, kept so it can be removed before another is added and
     * re-added once the recorder reports ready.
     */
    private EffectPaster effectPaster;
    private boolean isOpenFailed;
    /**
     * Timeline colours are in ARGB; for example the background 0x40ffffff is white at alpha 0x40
     * out of 0xff, about a quarter opaque.
     */
    private int mVideoDurationColor = 0xffffe552;
    private int mVideoSelectColor = 0xffff4c80;
    private int mVideoOffsetColor = 0xffffffff;
    private int mVideoBackgroundColor = 0x40ffffff;
    /**
     * Zoom level kept between 0 and 1 across pinches; lastScaleFactor holds the detector's factor
     * from the previous onScale call so only the change is added.
     */
    private float scaleFactor;
    private float lastScaleFactor;
    /**
     * Total recorded milliseconds including the clip in progress, as computed in onProgress; it
     * decides whether the delete button and the complete layout are shown.
     */
    private int mRecordTime;
    /**
     * Prevents stopping the same clip twice: set when onStopRecord or onMaxDuration issues a stop,
     * cleared when that clip's onComplete arrives or a new recording starts.
     */
    private boolean isStopToCompleteDuration;
    private ImageView mIvClose;
    /**
     * Kept so destroyRecorder can cancel a merge that is still running.
     */
    private AsyncTask<Void, Void, Void> finishRecodingTask;
    private CustomTabViewDialog mBeautifyDialog;
    private CustomTabViewDialog mPropDialog;
    private static boolean faceInitResult;
    private MusicModel musicModel;
    private RotateImageView mIvRotateMusic;
    private boolean isUseFaceUnity = false;
    private int rotation;
    private OrientationDetector orientationDetector;
    /**
     * Set when the recorder reports the maximum length; cleared when a clip is deleted or dropped
     * as too short.
     */
    private boolean isMaxDuration = false;
    /**
     * LinkedHashMap keeps insertion order, so restoreConflictEffect re-applies effects in the
     * order they were stored.
     */
    private LinkedHashMap<Integer, Object> mConflictEffects = new LinkedHashMap();
    /**
     * True only while no clip is recorded; each change is mirrored into the prop dialog with
     * setCanChangeMv.
     */
    private boolean isAllowChangeMv = true;
    /**
     * Null when no MV is chosen; onMaxDuration and onStopRecord pause the MV only in that case.
     */
    private String effectMvPath;
    private MultifunctionalBottomDialog mCloseDialog;
    private FragmentActivity mActivity;

    public CustomVideoRecordView(Context context) {
        this(context, null);
    }

    public CustomVideoRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to FragmentActivity, so this view works only inside one; any other
     * context throws ClassCastException. initView runs first because initRecorder hands the GL
     * surface that initView creates to the recorder.
     */
    public CustomVideoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (FragmentActivity)context;
        initView(context);
        initRecorder();
    }

    private void initView(Context context) {
        mGLSurfaceView = new GLSurfaceView(getContext());
        final ScaleGestureDetector scaleGestureDetector =  new ScaleGestureDetector(context, this);
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent event) {
                // The tap position is divided by the surface size to give focus coordinates from 0
                // to 1; for example a tap at x 540 on a 1080-pixel-wide surface gives 0.5.
                float xp = event.getX() / mGLSurfaceView.getWidth();
                float yp = event.getY() / mGLSurfaceView.getHeight();
                mRecorder.setFocus(xp, yp);
                return true;
            }
        });
        mGLSurfaceView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Multi-touch events go only to the pinch detector and single-touch events only to
                // the tap detector, so a pinch does not also trigger focus. Returning true
                // consumes every event so the surface keeps receiving the rest of the gesture.
                if (motionEvent.getPointerCount() >= 2) {
                    scaleGestureDetector.onTouchEvent(motionEvent);
                } else if (motionEvent.getPointerCount() == 1) {
                    gestureDetector.onTouchEvent(motionEvent);
                }
                return true;
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mGLSurfaceView, params);

        // 视频进度条
        mViewVideoProgress = new RecordTimelineView(context);
        // Timeline bounds are in milliseconds: 5000 minimum and 30000 maximum.
        mViewVideoProgress.setMinDuration(5000);
        mViewVideoProgress.setMaxDuration(30000);
        mViewVideoProgress.setColor(mVideoDurationColor, mVideoSelectColor, mVideoOffsetColor, mVideoBackgroundColor);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 4));
        params.setMargins(DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, 12), DisplayUtils.dp2px(context, 15), 0);
        addView(mViewVideoProgress, params);

        // 关闭图标
        mIvClose = new ImageView(context);
        mIvClose.setImageResource(R.drawable.ic_video_close);
        mIvClose.setPadding(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10));
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils.dp2px(context, 15), DisplayUtils.dp2px(context, 20), 0, 0);
        addView(mIvClose, params);

        // 删除文字按钮
        mTvDelete = new TextView(context);
        mTvDelete.setText(getResources().getText(R.string.video_delete));
        mTvDelete.setTextSize(16.0F);
        mTvDelete.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_video_delete_txt_color));
        mTvDelete.setPadding(DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10), DisplayUtils.dp2px(context, 10));
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtils.dp2px(context, 33), 0, 0);
        params.addRule(CENTER_HORIZONTAL);
        addView(mTvDelete, params);
        // Hidden until a clip exists; checkDeleteViewStatus, setViewVisible and the delete handler
        // show it again when the recorded duration is positive.
        mTvDelete.setVisibility(View.GONE);

        // 背景音乐图标
        mIvRotateMusic = new RotateImageView(context);
        mIvRotateMusic.setImageResource(R.drawable.ic_video_record_music);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
        params.setMargins(0, DisplayUtils.dp2px(context, 26), DisplayUtils.dp2px(context, 15), 0);
        params.addRule(ALIGN_PARENT_END);
        addView(mIvRotateMusic, params);
        // Hidden at first; setViewVisible shows it, spinning, while recording with music chosen.
        mIvRotateMusic.setVisibility(View.GONE);

        // 镜头图标
        mTvLens = new TextView(context);
        mTvLens.setText(getResources().getText(R.string.video_lens));
        mTvLens.setTextSize(11.0F);
        mTvLens.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_video_control_txt_color));
        mTvLens.setSelected(true);
        mTvLens.setGravity(Gravity.CENTER);
        mTvLens.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_video_lens), null, null);
        mTvLens.setCompoundDrawablePadding(DisplayUtils.dp2px(context, 4));
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtils.dp2px(context, 26), DisplayUtils.dp2px(context, 15), 0);
        params.addRule(ALIGN_PARENT_END);
        addView(mTvLens, params);

        // 速度图标
        mTvRate = new TextView(context);
        mTvRate.setText(getResources().getText(R.string.video_rate));
        mTvRate.setTextSize(11.0F);
        mTvRate.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_video_control_txt_color));
        mTvRate.setSelected(true);
        mTvRate.setGravity(Gravity.CENTER);
        mTvRate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_video_rate), null, null);
        mTvRate.setCompoundDrawablePadding(DisplayUtils.dp2px(context, 4));
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtils.dp2px(context, 97), DisplayUtils.dp2px(context, 15), 0);
        params.addRule(ALIGN_PARENT_END);
        params.addRule(BELOW, mTvLens.getId());
        addView(mTvRate, params);

        // 控制组件
        mViewControl = new VideoControlView(context);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtils.dp2px(context, 17), 0, DisplayUtils.dp2px(context, 17), 0);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(mViewControl, params);
        // Both dialogs are built before addListener, whose handlers open them.
        initPropDialog(context);
        initBeautifyDialog(context);
        addListener();
    }

    private void initRecorder() {
        // Sets up the front camera with beauty on at level 60 and internal face tracking for up to
        // three faces, reading the tracking model from a folder under the short-video model
        // directory.
        mRecorder = RecordVideoUtils.with(getContext());
        mRecorder.setDisplayView(mGLSurfaceView);
        mRecorder.setCameraType(VideoConstants.CAMERA_TYPE_FRONT);
        mRecorder.setBeautyStatus(true);
        mRecorder.setBeautyLevel(60);
        mRecorder.needFaceTrackInternal(true);
        mRecorder.setFaceTrackInternalMaxFaceCount(3);
        String modelPath = ShortVideoFileUtils.DIR_MODEL + File.separator + "model";
        mRecorder.setFaceTrackInternalModelPath(modelPath);
        initOritationDetector();
        // The recorder's video parameters are cached in ShortVideoManager here and again in
        // onFinish, so later screens read the same settings.
        ShortVideoManager.getInstance().setVideoParam(mRecorder.getVideoParam());
        ShortVideoManager.getInstance().saveCacheMsg();
        mRecorder.setRecordFrameListener(new RecordVideoUtils.OnRecordFrameListener() {
            public Camera.Size onChoosePreviewSize(List<Camera.Size> list, Camera.Size size) {
                return null;
            }

            public void openFailed() {
                //相机初始化失败
                isOpenFailed = true;
            }

            @Override
            public void onFrameBack(byte[] bytes, int width, int height, Camera.CameraInfo info) {

            }
        });
        mRecorder.setRecordListener(new RecordVideoUtils.OnRecordListener() {
            public void onInitReady() {
                // Posted so the work runs on the UI thread. Once the recorder is ready, the stored
                // filter and MV are applied again and the current sticker is replaced with a fresh
                // paster on the same path.
                post(new Runnable() {
                    public void run() {
                        restoreConflictEffect();
                        if (effectPaster != null) {
                            addEffectToRecord(effectPaster.getPath());
                        }
                    }
                });
            }

            public void onDrawReady() {

            }

            // Reached after finishRecording merges the clips. It dismisses the progress dialog and
            // stores the output path, total duration, project JSON path and video parameters in
            // ShortVideoManager. It then saves them and opens the crop screen with the output.
            public void onFinish(final String outputPath) {
                post(new Runnable() {
                    public void run() {
                        Log.i("test", "拍摄合成之后的路径outputPath" + outputPath);
                        ProgressHUD.dismissHUD();
                        mViewControl.setRecording(false);
                        int duration = mRecorder.getDuration();
                        String projectJson = mRecorder.getProjectJson(outputPath, mRecorder.getDuration());
                        ShortVideoManager.getInstance().setCurrentVideoPath(outputPath);
                        ShortVideoManager.getInstance().setVideoTime(duration);
                        Log.d("qhm", "duration == " + duration);
                        ShortVideoManager.getInstance().setCurrentProjectJsonPath(projectJson);
                        ShortVideoManager.getInstance().setVideoParam(mRecorder.getVideoParam());
                        ShortVideoManager.getInstance().saveCacheMsg();
                        Navigation.startVideoCrop(outputPath,0);
                    }
                });
            }

            public void onComplete(final boolean validClip, final long clipDuration) {
                post(new Runnable() {
                    public void run() {
                        isStopToCompleteDuration = false;
                        handleStopCallback(validClip, clipDuration);
                        // On reaching max duration, a valid final clip over 200 ms triggers
                        // stopRecord once more to finalize. isMaxDuration is set in onMaxDuration
                        // and cleared in handleStopCallback for too-short clips and on delete.
                        if (isMaxDuration && validClip && clipDuration > 200) {
                            mRecorder.stopRecord(true, false);
                            mViewControl.setRecording(false);
                        }
                    }
                });
            }

            public void onError(int errorCode) {
                // Treated as an invalid clip of length zero: handleStopCallback clears the live
                // timeline segment and resets the recording state, but deletes no recorder part.
                handleStopCallback(false, 0L);
            }

            // The duration passed in is the clip being recorded; adding the recorder's total of
            // finished clips gives mRecordTime. For example, 4000 ms already recorded plus a 1500
            // ms live clip gives 5500, and finish is enabled once that reaches the recorder's
            // minimum record time. Music choice and import are locked as soon as progress arrives.
            public void onProgress(long duration) {
                mViewControl.setCanSelectMusic(false);
                mViewControl.setCanImportVideo(false);
                mViewVideoProgress.setDuration((int) duration);
                mRecordTime = (int) duration + mRecorder.getDuration();
                mRecorder.setRecordVideoTime(mRecordTime);
                mViewControl.setVideoRecordCanFinish(mRecordTime >= mRecorder.getMinRecordTime());
            }

            public void onMaxDuration() {
                // Read by onComplete, which uses it to stop once more after the final clip.
                isMaxDuration = true;
                mViewControl.setVideoIsRecord(false);
                setAllViewVisible(true);
                // Skips the stop if the user has already stopped this clip or the panel is not
                // recording, so only one stop is issued per clip.
                if (mRecorder != null && !isStopToCompleteDuration && mViewControl.isRecording()) {
                    isStopToCompleteDuration = true;
                    mRecorder.stopRecord(true, false);
                    mViewControl.setRecording(false);
                    // With no MV chosen the MV playback is paused along with the clip.
                    if (TextUtils.isEmpty(effectMvPath)) {
                        mRecorder.pauseMv();
                    }
                }
            }

            public void onPictureBack(Bitmap bitmap) {

            }

            public void onPictureDataBack(byte[] data) {

            }
        });
        mRecorder.setOnTextureIdCallback(new RecordVideoUtils.OnTextureIdCallBackListener() {
            public int onScaledIdBack(int id, int width, int height, float[] matrix) {
                return id;
            }

            public int onTextureIdBack(int id, int width, int height, float[] matrix) {
                return id;
            }
        });
    }

    private void initOritationDetector() {
        // Uses the application context so the detector does not hold this view's activity. On each
        // orientation change the rotation is recomputed and passed to the recorder.
        orientationDetector = new OrientationDetector(getContext().getApplicationContext());
        orientationDetector.setOrientationChangedListener(new OrientationDetector.OrientationChangedListener() {
            @Override
            public void onOrientationChanged() {
                int newRotation = getPictureRotation();
                rotation = newRotation;
                mRecorder.setRotation(rotation);
            }
        });
    }

    /**
     * Maps the device orientation in degrees to a picture rotation. For example, orientation 100
     * gives 180 and orientation 250 gives 0. Orientation 10 or 330 falls into no range and keeps
     * the default 90.
     */
    private int getPictureRotation() {
        int orientation = orientationDetector.getOrientation();
        int rotation = 90;
        if (orientation >= 45 && orientation < 135) {
            rotation = 180;
        }
        if (orientation >= 135 && orientation < 225) {
            rotation = 270;
        }
        if (orientation >= 225 && orientation < 315) {
            rotation = 0;
        }
        // For the front camera any non-zero rotation is mirrored as 360 minus it. For example,
        // orientation 200 gives 270, which becomes 90, and the default 90 becomes 270, while 0
        // stays 0.
        if (mRecorder.getCameraType() == VideoConstants.CAMERA_TYPE_FRONT) {
            if (rotation != 0) {
                return 360 - rotation;
            } else {
                return rotation;
            }
        }
        return rotation;
    }

    /**
     * Beauty values set the recorder's beauty level directly. A chosen filter is applied and also
     * stored under TYPE_FILTER so restoreConflictEffect can apply it again later.
     */
    private void initBeautifyDialog(Context context) {
        mBeautifyDialog = new CustomTabViewDialog(context);
        mBeautifyDialog.bindData(new BeautifyCellData(BeautifyCellData.Beautify.OBTAIN_BEAUTIFY_AND_FILTER), new CustomTabViewDialog.CallBack() {
            @Override
            public void callback(BaseModel data) {
                if (data instanceof BeautifyModel) {
                    BeautifyModel model = (BeautifyModel) data;
                    if (mRecorder != null) {
                        mRecorder.setBeautyLevel(model.value);
                    }
                } else if (data instanceof FilterModel) {
                    FilterModel model = (FilterModel) data;
                    mRecorder.applyFilter(model.path);
                    mConflictEffects.put(CustomVideoRecordView.TYPE_FILTER, model);
                }
            }

            @Override
            public void isSeekEnd(boolean b) {

            }
        });
        mBeautifyDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Passes the dialog's own showing state, so the controls come back only once it is
                // actually gone.
                setAllViewVisible(!mBeautifyDialog.isShowing());
            }
        });
    }

    private void initPropDialog(Context context) {
        mPropDialog = new CustomTabViewDialog(context);
        // Sticker picks replace the current paster; the "none" sticker passes a null path.
        mPropDialog.bindData(new PropCellData(PropCellData.Prop.ONLY_STICKER), new CustomTabViewDialog.CallBack() {
            @Override
            public void callback(BaseModel data) {
                if (data instanceof StickerModel) {
                    StickerModel model = (StickerModel) data;
                    addEffectToRecord(model.isNone ? null : model.path);
                } else if (data instanceof MvModel) {
                    MvModel model = (MvModel) data;
                    // An MV may only change while no clip is recorded (total duration 0).
                    // Otherwise the dialog is locked and the MV entry is kept in
                    // mConflictEffects.
                    isAllowChangeMv = mRecorder.getDuration() <= 0;
                    mPropDialog.setCanChangeMv(isAllowChangeMv);
                    if (isAllowChangeMv) {
                        // Removed first, so picking "none" leaves no MV entry for
                        // restoreConflictEffect to re-apply. A new pick re-inserts it at the end of
                        // the map, so it is re-applied after the filter.
                        mConflictEffects.remove(TYPE_MV);
                        if (model.isNone) {
                            // The MV entry was already removed, so this re-applies only the stored
                            // filter; applyMv then receives null.
                            restoreConflictEffect();
                            effectMvPath = null;
                        } else {
                            // The MV folder is a fixed subfolder under the chosen model's path;
                            // the same string is stored for restoreConflictEffect to apply again.
                            effectMvPath = model.path + File.separator + "folder9.16";
                            mConflictEffects.put(TYPE_MV, effectMvPath);
                        }
                        mRecorder.applyMv(effectMvPath);
                    }
                }
            }

            @Override
            public void isSeekEnd(boolean b) {

            }
        });
        mPropDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAllViewVisible(!mPropDialog.isShowing());
            }
        });
    }
    /**
     * Called from the close icon; an unfinished clip is cancelled first, so getDuration below
     * counts only finished clips.
     */
    public void backEventCall(){
        if (mViewControl.isRecording()) {
            mRecorder.cancelRecording();
            mViewControl.setRecording(false);
        }

        // With any finished clip the user must confirm. Only option index 0 is handled: it deletes
        // the record directory and closes the activity, and any other result leaves the screen
        // open.
        if (mRecorder.getDuration() > 0) {
            mCloseDialog = new MultifunctionalBottomDialog();
            ArrayList<String> list = new ArrayList<>();
            list.add("放弃");
            mCloseDialog.setTitleArray(list);
            mCloseDialog.show(mActivity.getSupportFragmentManager(),"video_delete");
            mCloseDialog.setCallBack(new MultifunctionalBottomDialog.CallBack() {
                @Override
                public void click(int item) {
                    if(item==0){
                        ShortVideoFileUtils.getInstance(BaseConfig.getContext()).deleteFile(ShortVideoFileUtils.DIR_VIDEO_RECORD);
                        mActivity.finish();
                    }
                }
            });
        } else {
            mActivity.finish();
        }
    }
    private void addListener() {
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clears a pending delete selection before leaving.
                checkDeleteViewStatus();
                backEventCall();
                // Reports the click to the analytics library.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        // Delete takes two taps: the first highlights the last timeline segment, the second
        // removes it.
        mTvDelete.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mTvDelete.isSelected()) {
                    // The timeline and the recorder must both drop their last clip so they stay in
                    // step; mRecordTime then falls back to the remaining total.
                    mViewVideoProgress.deleteLast();
                    mRecorder.deletePart();
                    isMaxDuration = false;
                    mRecordTime = mRecorder.getDuration();
                    mTvDelete.setSelected(false);
                    // With clips left, MV stays locked and finish is allowed only if the remainder
                    // still meets the minimum duration. With none left, the screen returns to its
                    // initial state, where music, import and MV changes are allowed again.
                    if (mRecorder.getDuration() > 0) {
                        isAllowChangeMv = false;
                        mTvDelete.setVisibility(View.VISIBLE);
                        mViewControl.setCanSelectMusic(false);
                        mViewControl.setCanImportVideo(false);
                        mViewControl.setVideoRecordCanFinish(!(mRecorder.getDuration() < mRecorder.getMinDuration()));
                    } else {
                        isAllowChangeMv = true;
                        mTvDelete.setVisibility(View.GONE);
                        mViewControl.setCanSelectMusic(true);
                        mViewControl.setCanImportVideo(true);
                        mViewControl.setVideoRecordCanFinish(false);
                        mViewControl.setLayoutVideoCompleteVisible(false);
                    }
                    mPropDialog.setCanChangeMv(isAllowChangeMv);
                } else {
                    // First tap: the selected state is what the next tap checks, and
                    // checkDeleteViewStatus clears it if another action comes first.
                    mTvDelete.setSelected(true);
                    mViewVideoProgress.selectLast();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        mTvLens.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                checkDeleteViewStatus();
                // Clears any pending delete selection first, then switches between the front and
                // back cameras.
                mRecorder.switchCamera();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        mTvRate.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Toggles the speed bar in the control panel; the selected rate reaches the
                // recorder through onRateChange.
                mViewControl.setVideoRateBarVisible(!mViewControl.isVideoRateBarVisible());
                checkDeleteViewStatus();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        mViewControl.setOnControlListener(new VideoControlView.OnControlListener() {
            public void onRateChange(RecordRate rate) {
                checkDeleteViewStatus();
                mRecorder.setVideoRate(rate.getRate());
            }

            public void onSelectMusic(View v) {
                checkDeleteViewStatus();
                // Passes the current music's name and id to the list; with no music chosen, an
                // empty name and id 0 are sent.
                if (musicModel == null) {
                    Navigation.startMusicList("",0);
                }else {
                    Navigation.startMusicList(musicModel.getMusicName(), musicModel.getMusicId());
                }
            }

            public void onProp(View v) {
                checkDeleteViewStatus();
                mPropDialog.showAtLocation(mViewControl.getRootView(), Gravity.BOTTOM, 0, 0);
                setAllViewVisible(!mPropDialog.isShowing());
            }

            public void onBeautify(View v) {
                checkDeleteViewStatus();
                mBeautifyDialog.showAtLocation(mViewControl.getRootView(), Gravity.BOTTOM, 0, 0);
                setAllViewVisible(!mBeautifyDialog.isShowing());
            }

            public void onStartRecord(View view) {
                // Refuses to start once the finished clips already fill the recorder's maximum
                // record time.
                if (mRecorder.getDuration() >= mRecorder.getMaxRecordTime()) {
                    UIUtils.toastMessage("拍摄时长已达上限啦");
                    return;
                }
                mViewControl.setVideoIsRecord(true);
                checkDeleteViewStatus();
                // Hides only the top controls, so the panel stays visible and can stop the
                // recording; if music is chosen the spinning music icon appears instead.
                setViewVisible(false);
                // Each clip gets its own file, named by the current time in milliseconds, inside
                // the record directory.
                String recordPath = ShortVideoFileUtils.DIR_VIDEO_RECORD + File.separator + System.currentTimeMillis() + ".mp4";
                mRecorder.startRecord(recordPath);
                mViewControl.setRecording(true);
                isStopToCompleteDuration = false;
            }

            public void onStopRecord(View view) {
                mViewControl.setVideoIsRecord(false);
                setAllViewVisible(true);
                // Same guard as onMaxDuration, so a stop already issued when the maximum length
                // was reached is not issued twice.
                if (null != mRecorder && !isStopToCompleteDuration && mViewControl.isRecording()) {
                    mRecorder.stopRecord(true, false);
                    mViewControl.setRecording(false);
                    isStopToCompleteDuration = true;
                    if (TextUtils.isEmpty(effectMvPath)) {
                        mRecorder.pauseMv();
                    }
                }
            }

            public void onVideoImport(View view) {
                checkDeleteViewStatus();
                // Opens the picker for one video; the host activity receives the result with
                // request code 1.
                ImageHelper.selectSingleVideo(mActivity,1);
            }

            public void onVideoComplete(View v) {
                checkDeleteViewStatus();
                // Merging starts only once the finished clips reach the recorder's minimum
                // duration; otherwise a toast asks for another clip.
                if (mRecorder.getDuration() < mRecorder.getMinDuration()) {
                    UIUtils.toastMessage("最少需要拍摄5s，再拍一段吧");
                } else {
                    finishRecording();
                }
            }
        });
    }

    /**
     * Showing restores the top controls and stops the music icon; the delete button appears only
     * when mRecordTime is positive.
     */
    private void setViewVisible(boolean isVisible) {
        if (isVisible) {
            mIvClose.setVisibility(VISIBLE);
            mTvDelete.setVisibility(mRecordTime > 0 ? VISIBLE : GONE);
            mTvRate.setVisibility(VISIBLE);
            mTvLens.setVisibility(VISIBLE);
            mIvRotateMusic.setVisibility(GONE);
            mIvRotateMusic.stopAnim();
        } else {
            mIvClose.setVisibility(GONE);
            mTvDelete.setVisibility(GONE);
            mTvRate.setVisibility(GONE);
            mTvLens.setVisibility(GONE);

            if (musicModel != null) {
                mIvRotateMusic.setVisibility(VISIBLE);
                mIvRotateMusic.startAnim();
            }
        }
    }

    /**
     * The complete layout follows mRecordTime whatever isVisible is. Hiding everything also hides
     * and stops the music icon that setViewVisible may have shown, so it does not appear while a
     * dialog is open.
     */
    private void setAllViewVisible(boolean isVisible) {
        setViewVisible(isVisible);
        mViewControl.setVisibility(isVisible ? VISIBLE : GONE);
        mViewControl.setLayoutVideoCompleteVisible(mRecordTime > 0);
        if (!isVisible) {
            mIvRotateMusic.setVisibility(GONE);
            mIvRotateMusic.stopAnim();
        }
    }

    public void setRecordMute(boolean isMute) {
        if (mRecorder != null) {
            mRecorder.setRecordMute(isMute);
        }
    }

    /**
     * Effects are re-applied after the preview starts; orientation tracking is turned on only if
     * the device can detect orientation.
     */
    public void startPreview() {
        if (mRecorder != null) {
            mRecorder.startPreview();
            restoreConflictEffect();
        }

        if (orientationDetector != null) {
            if (orientationDetector.canDetectOrientation()) {
                orientationDetector.enable();
            }
        }
    }

    /**
     * Clears the MV and cancels an unfinished clip instead of keeping it, then stops the camera
     * and orientation tracking. mConflictEffects is left unchanged, so startPreview applies the
     * stored MV again.
     */
    public void stopPreview() {
        mViewControl.setVideoIsRecord(false);
        mRecorder.cleanMv(null);
        if (mViewControl.isRecording()) {
            mRecorder.cancelRecording();
            mViewControl.setRecording(false);
        }
        mRecorder.stopPreview();

        if (orientationDetector != null) {
            orientationDetector.disable();
        }
    }

    /**
     * Keeps at most one sticker: any previous paster is removed before the new one is added. A
     * null path, from the "none" sticker, still creates and adds a paster.
     */
    private void addEffectToRecord(String path) {
        if (effectPaster != null) {
            mRecorder.removePaster(effectPaster);
        }
        effectPaster = new EffectPaster(path);
        mRecorder.addPaster(effectPaster);
    }

    /**
     * Cancels a running merge before destroying the recorder, then detaches the orientation
     * listener so it no longer calls into the recorder.
     */
    public void destroyRecorder() {
        if (finishRecodingTask != null) {
            finishRecodingTask.cancel(true);
            finishRecodingTask = null;
        }

        if (mRecorder != null) {
            mRecorder.destroyRecord();
        }

        if (orientationDetector != null) {
            orientationDetector.setOrientationChangedListener(null);
        }
    }

    /**
     * Called before most actions so a half-finished two-tap delete is cancelled: the highlight on
     * the last segment is removed, and the button shows only when clips exist.
     */
    private void checkDeleteViewStatus() {
        mTvDelete.setVisibility(mRecorder.getDuration() > 0 ? VISIBLE : GONE);
        if (mTvDelete.isSelected()) {
            mTvDelete.setSelected(false);
            mViewVideoProgress.unSelectLast();
        }
    }

    /**
     * Clips of 200 ms or less count as too short: the live timeline segment is cleared and, if the
     * clip was valid, the recorder drops that part. For example, a valid 150 ms clip is deleted,
     * and if it was the only clip the screen returns to its no-clip state with MV changes allowed.
     */
    private void handleStopCallback(final boolean isValid, final long duration) {
        post(new Runnable() {
            @Override
            public void run() {
                mRecorder.getVideoPathList();
                // A clip longer than 200 ms is closed as a finished segment at its final length.
                if (isValid && duration > 200) {
                    if (mViewVideoProgress != null) {
                        mViewVideoProgress.setDuration((int) duration);
                        mViewVideoProgress.clipComplete();
                    }
                } else {
                    if (mViewVideoProgress != null) {
                        mViewVideoProgress.setDuration(0);
                    }
                }
                if (mViewControl != null) {
                    mViewControl.setRecording(false);
                }

                // Invalid clips skip this block, leaving MV permission and the recorder's parts
                // unchanged.
                if (isValid) {
                    if (duration > 200) {
                        isAllowChangeMv = false;
                    } else {
                        mRecorder.deletePart();
                        mRecordTime = mRecorder.getDuration();
                        if (mRecorder.getDuration() == 0) {
                            isAllowChangeMv = true;
                            mTvDelete.setVisibility(View.GONE);
                            mViewControl.setLayoutVideoCompleteVisible(false);
                        }
                        isMaxDuration = false;
                    }
                    mPropDialog.setCanChangeMv(isAllowChangeMv);
                }
            }
        });

    }

    /**
     * Runs the recorder's merge off the UI thread; the recorder then reports through onFinish. The
     * weak reference is used only to check that the view is still reachable before merging.
     */
    public class FinishRecodingTask extends AsyncTask<Void, Void, Void> {

        WeakReference<CustomVideoRecordView> weakReference;

        FinishRecodingTask(CustomVideoRecordView view) {
            weakReference = new WeakReference(view);
        }

        protected Void doInBackground(Void... params) {
            if (weakReference.get() != null) {
                mRecorder.finishRecording();
            }

            return null;
        }

        protected void onPostExecute(Void aVoid) {
            // Dismisses the progress dialog here as well as in onFinish.
            ProgressHUD.dismissHUD();
        }
    }


    public void setRecordParams() {
        mRecorder.setRecordParams();
    }

    private void finishRecording() {
        ProgressHUD.show(mActivity, "视频合成中...", false, new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Runs on the shared thread-pool executor; the returned task is stored so destroyRecorder
        // can cancel it.
        finishRecodingTask = new FinishRecodingTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The detector's factor is cumulative since the pinch began, so only the difference from
        // the last call is added. For example, from zoom 0.3 with the last factor at 1.0, a factor
        // of 1.2 adds 0.2 to give 0.5, and a following 1.5 adds 0.3 to give 0.8.
        float scaleFactorDiff = detector.getScaleFactor() - lastScaleFactor;
        scaleFactor+=scaleFactorDiff;
        lastScaleFactor = detector.getScaleFactor();
        // Clamps zoom to the range 0 to 1, so pinching past either end does nothing more.
        if(scaleFactor<0.0f) {
            scaleFactor = 0.0f;
        }
        if(scaleFactor>1.0f) {
            scaleFactor = 1.0f;
        }
        mRecorder.setZoom(scaleFactor);
        // Returning false tells the detector the event was not handled, so it keeps measuring from
        // the start of the gesture; the difference above relies on this.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Starting from the detector's initial factor makes the first onScale add only the change
        // since the fingers landed; returning true accepts the gesture.
        lastScaleFactor = detector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Applies each stored effect again in insertion order, casting each value by its key. It is
     * called when the recorder reports ready, after the preview restarts, and when the MV is set
     * to none.
     */
    private void restoreConflictEffect() {
        if (!mConflictEffects.isEmpty()) {
            for (Map.Entry<Integer, Object> entry : mConflictEffects.entrySet()) {
                switch(entry.getKey()) {
                    case TYPE_FILTER:
                        mRecorder.applyFilter(((FilterModel)entry.getValue()).path);
                        break;
                    case TYPE_MV:
                        mRecorder.applyMv((String)entry.getValue());
                        break;
                    case TYPE_MUSIC:
                        EffectBean music = (EffectBean)entry.getValue();
                        // A null music entry is skipped.
                        if (music != null) {
                            mRecorder.setMusic(music.getPath(), (int)music.getStartTime(), (int)music.getDuration());
                        }
                }
            }

        }
    }

    /**
     * The model must not be null. The panel shows the music's name, or the default music label if
     * the name is empty, and the recorder plays the track from 0 for its full duration.
     */
    public void setMusic(MusicModel musicModel) {
        ShortVideoManager.getInstance().setMusicId(musicModel.getMusicId());
        this.musicModel = musicModel;
        mViewControl.setMusicName(TextUtils.isEmpty(musicModel.getMusicName())?getContext().getString(R.string.video_music):musicModel.getMusicName());
        if (mRecorder != null) {
            mRecorder.setMusic(this.musicModel.getLocalMusicPath(), 0, (int)this.musicModel.getDuration());
        }
    }
}
