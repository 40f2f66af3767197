/*
 * Builds the recording control bar from the view_video_control layout and turns user input on its
 * children into calls on a single OnControlListener. Music, prop, beautify and import clicks pass
 * a fast-click check and reach the listener only while that child is selected, so the selected
 * state works as an enable flag that the setters change. The record button's touch handling
 * depends on the picker's mode and on the isRecording flag, which only setRecording changes, so
 * the owner must keep it current after its start and stop callbacks. setVideoIsRecord swaps the
 * bar between its recording and idle looks, restoring the rate bar and complete button from the
 * visibility last asked for through their setters.
 */
package cn.welbenix.video.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.utils.FastClickUtil;
import cn.welbenix.base.widget.UCRippleView;
import cn.welbenix.video.R;

import com.example.social.sensors.video.ShortVideoSensorsManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;

public class VideoControlView extends LinearLayout {

    /**
     * 视频播放倍率选择view
     */
    private VideoRateView mViewRate;
    /**
     * 音乐选择
     */
    private LinearLayout mLayoutSelectMusic;
    private MarqueeText mTvMusic;

    /**
     * True only while the picker sits at position 1, the long-press mode; it starts false to match
     * the picker's initial position 0.
     */
    private boolean isLongClickRecord = false;

    /**
     * 道具
     */
    private TextView mTvProp;

    /**
     * 美化
     */
    private TextView mTvBeautify;

    /**
     * 录制按钮
     */
    private UCRippleView mViewRipple;
    private ImageView mIvVideoRecord;
    private boolean isSingleClickStartRecord;

    /**
     * 视频导入
     */
    private LinearLayout mLayoutVideoImport;

    /**
     * 视频录制完成
     */
    private LinearLayout mLayoutComplete;

    /**
     * Remembers the visibility last asked for through setLayoutVideoCompleteVisible, so leaving
     * the recording look can restore it after setVideoIsRecord(true) hid the button.
     */
    private boolean isLayoutCompleteVisible;

    /**
     * Never changed by this view's own touch handling; the owner sets it through setRecording, and
     * the record button reads it to choose between start and stop.
     */
    private boolean isRecording = false;

    public boolean isRecording() {
        return isRecording;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    private StringScrollPicker mVideoClickPicker;


    /**
     * Every callback is skipped while this is null, so input before setOnControlListener is
     * dropped without error.
     */
    private OnControlListener mListener;

    public VideoControlView(Context context) {
        this(context, null);
    }

    public VideoControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Attaching to this LinearLayout puts the layout's children under this view, which every
        // findViewById call below relies on.
        LayoutInflater.from(context).inflate(R.layout.view_video_control, this, true);

        //播放速度调节布局
        mViewRate = findViewById(R.id.view_video_rate);
        mViewRate.setOnRateChangeListener(new VideoRateView.OnRateChangeListener() {
            @Override
            public void onRate(RecordRate rate) {
                // Every rate the rate view highlights reaches the listener, however soon after
                // another tap, so the recording rate matches the highlighted one.
                if (mListener != null) {
                    mListener.onRateChange(rate);
                }
            }
        });
        // Called only after mViewRate is found, since the setter uses it; this also sets
        // isRateViewCanVisible to false, so the rate bar stays hidden until asked for.
        setVideoRateBarVisible(false);

        //选择音乐布局
        mLayoutSelectMusic = findViewById(R.id.ll_video_select_music);
        mTvMusic = findViewById(R.id.tv_video_music);
        mTvMusic.setFocus(true);
        // The music row starts enabled; its click reaches onSelectMusic only while it stays
        // selected.
        setCanSelectMusic(true);
        mLayoutSelectMusic.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A fast click or a deselected row reaches no listener, but the tracking call
                // below still runs for every click.
                if (!FastClickUtil.isFastClick()) {
                    //点击选择音乐
                    if (mLayoutSelectMusic.isSelected()) {
                        if (mListener != null) {
                            mListener.onSelectMusic(v);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //道具
        mTvProp = findViewById(R.id.tv_video_prop);
        // Prop and beautify are marked selected here and no setter in this class clears them, so
        // their clicks pass the selected check whenever they are not fast clicks.
        mTvProp.setSelected(true);
        mTvProp.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!FastClickUtil.isFastClick()) {
                    if (mTvProp.isSelected()) {
                        if (mListener != null) {
                            mListener.onProp(v);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //美化
        mTvBeautify = findViewById(R.id.tv_video_beautify);
        mTvBeautify.setSelected(true);
        mTvBeautify.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!FastClickUtil.isFastClick()) {
                    if (mTvBeautify.isSelected()) {
                        if (mListener != null) {
                            mListener.onBeautify(v);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //录制按钮
        mViewRipple = findViewById(R.id.view_ripple);
        mIvVideoRecord = (ImageView) findViewById(R.id.iv_video_record);
        // Touches are handled by hand rather than as clicks so long-press mode can start on finger
        // down and stop on finger up or cancel.
        mIvVideoRecord.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // A down within one second of the last accepted down is left unconsumed by
                        // this listener and does not move lastActionDownTime; for example downs at
                        // 5000, 5600 and 6100 ms give 600 ms, so the second is ignored, then 1100
                        // ms, so the third is accepted. The field starts at 0, so the first down
                        // always passes.
                        if (System.currentTimeMillis() - lastActionDownTime < 1000){
                            return false;
                        }
                        // Runs for every accepted down in both modes, before any recording
                        // decision.
                        ShortVideoSensorsManager.shoot() ;
                        lastActionDownTime = System.currentTimeMillis();
                        if (isLongClickRecord) {
                            // In long-press mode a down while already recording starts nothing but
                            // still consumes the touch.
                            if (isRecording) {
                                return true;
                            }

                            if (mListener != null) {
                                mListener.onStartRecord(mIvVideoRecord);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // In long-press mode both finger up and cancel stop recording, without
                        // checking isRecording, so a cancelled or ended press always reaches
                        // onStopRecord.
                        if (isLongClickRecord) {
                            if (mListener != null) {
                                mListener.onStopRecord(mIvVideoRecord);
                            }
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            if (isRecording) {
                                if (mListener != null) {
                                    mListener.onStopRecord(mIvVideoRecord);
                                }
                            } else {
                                if (mListener != null) {
                                    mListener.onStartRecord(mIvVideoRecord);
                                }
                            }
                        }
                        break;
                }
                // Every touch that is not a too-early down is consumed, so the image gets no click
                // or long-click handling of its own.
                return true;
            }
        });


        //视频导入
        mLayoutVideoImport = findViewById(R.id.ll_video_import);
        setCanImportVideo(true);
        mLayoutVideoImport.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!FastClickUtil.isFastClick()) {
                    if (mLayoutVideoImport.isSelected()) {
                        if (mListener != null) {
                            mListener.onVideoImport(v);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //视频录制完成
        mLayoutComplete = findViewById(R.id.ll_video_complete);
        // INVISIBLE rather than GONE, so the hidden complete button keeps its place in the layout.
        setLayoutVideoCompleteVisible(false);
        mLayoutComplete.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // This click is not gated on the selected state; setVideoRecordCanFinish changes
                // only that state.
                if (!FastClickUtil.isFastClick()) {
                    if (mListener != null) {
                        mListener.onVideoComplete(v);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //短视频模式 单击还是长按选择
        mVideoClickPicker = findViewById(R.id.view_scroll_picker_string);
        // Position 0 is single-tap recording and position 1 is press-and-hold recording; the
        // listener below maps the same positions to isLongClickRecord and the button icon.
        mVideoClickPicker.setData(Arrays.asList("单击拍摄", "长按拍摄"));
        mVideoClickPicker.setSelectedPosition(0);
        mVideoClickPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int position) {
                // Only position 1 turns on long-press mode; any other position falls back to
                // single-click handling.
                isLongClickRecord = position == 1;
                mIvVideoRecord.setImageResource(position == 0 ? R.drawable
                        .ic_video_single_click_record : R.drawable.ic_video_long_click_record);
            }
        });

    }

    /**
     * Remembers the rate bar visibility last asked for, since setVideoIsRecord(true) hides the bar
     * and the idle branch restores it from this flag.
     */
    private boolean isRateViewCanVisible;
    /**
     * Time of the last accepted down on the record button, in System.currentTimeMillis units, used
     * for the one-second guard.
     */
    private long lastActionDownTime;

    /**
     * 是否能选择音乐
     * @param canSelect
     */
    public void setCanSelectMusic(boolean canSelect) {
        // The selected state is the flag the music click handler checks before calling
        // onSelectMusic.
        mLayoutSelectMusic.setSelected(canSelect);
    }

    public void setMusicName(String name) {
        // A null or empty name falls back to the select-music string resource, so the row never
        // shows blank text.
        String musicName = TextUtils.isEmpty(name) ? getResources()
                .getString(R.string.video_select_music) : name;
        mTvMusic.setText(musicName);
    }

    public void setCanImportVideo(boolean canImport) {
        mLayoutVideoImport.setSelected(canImport);
    }

    public void setVideoRateBarVisible(boolean visible) {
        // The flag is stored even while recording, so a change made mid-recording takes effect
        // when setVideoIsRecord(false) restores the bar.
        isRateViewCanVisible = visible;
        mViewRate.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isVideoRateBarVisible() {
        // Reads the real visibility, not the stored flag, so this returns false while recording
        // even if the bar was asked to be visible.
        return mViewRate.getVisibility() == VISIBLE;
    }

    public void setLayoutVideoCompleteVisible(boolean visible) {
        isLayoutCompleteVisible = visible;
        mLayoutComplete.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setVideoRecordCanFinish(boolean canFinish) {
        // Sets only the selected look of the complete button; its click handler does not read it.
        mLayoutComplete.setSelected(canFinish);
    }

    public void setVideoIsRecord(boolean isRecord) {
        // Expects to be called with true after recording starts and false after it stops; it
        // changes only visibility and icons, not isRecording.
        if (isRecord) {
            //拍摄中
            mIvVideoRecord.setImageResource(R.drawable.ic_video_recording);
            mViewRate.setVisibility(GONE);
            mTvProp.setVisibility(INVISIBLE);
            mTvBeautify.setVisibility(INVISIBLE);
            mLayoutVideoImport.setVisibility(INVISIBLE);
            mLayoutComplete.setVisibility(INVISIBLE);
            mVideoClickPicker.setVisibility(INVISIBLE);
            mViewRipple.setVisibility(VISIBLE);
            // Both branches call toggle on the ripple instead of setting it to a fixed state.
            mViewRipple.toggle();
        } else {
            //停止拍摄
            mIvVideoRecord.setImageResource(mVideoClickPicker.getSelectedPosition() == 0 ? R
                    .drawable.ic_video_single_click_record : R.drawable.ic_video_long_click_record);
            // The rate bar and complete button come back from their remembered flags, while prop,
            // beautify, import and the picker always become visible.
            mViewRate.setVisibility(isRateViewCanVisible ? VISIBLE : GONE);
            mTvProp.setVisibility(VISIBLE);
            mTvBeautify.setVisibility(VISIBLE);
            mLayoutVideoImport.setVisibility(VISIBLE);
            mLayoutComplete.setVisibility(isLayoutCompleteVisible ? VISIBLE : INVISIBLE);
            mVideoClickPicker.setVisibility(VISIBLE);
            mViewRipple.setVisibility(INVISIBLE);
            mViewRipple.toggle();
        }
    }

    public void setOnControlListener(OnControlListener listener) {
        // Replaces any earlier listener; passing null turns off all callbacks.
        this.mListener = listener;
    }


    /**
     * Callbacks fired by this view on the UI thread; view-based callbacks get the child that was
     * touched or clicked.
     */
    public interface OnControlListener {

        /**
         * 选择音乐
         */
        void onSelectMusic(View view);

        /**
         * 视频加速 减速
         */
        void onRateChange(RecordRate rate);

        /**
         * 道具
         */
        void onProp(View view);

        /**
         * 美化
         */
        void onBeautify(View view);

        /**
         * 开始录制
         */
        void onStartRecord(View view);

        /**
         * 停止录制
         */
        void onStopRecord(View view);

        /**
         * 导入视频
         */
        void onVideoImport(View view);

        /**
         * 视频录制结束
         */
        void onVideoComplete(View view);
    }

}
