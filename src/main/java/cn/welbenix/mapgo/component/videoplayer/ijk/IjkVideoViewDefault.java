/*
 * Implements a video player view that inflates its own layout (texture container, top and bottom
 * control bars, seek bar, loading indicator, replay overlay and social buttons) and drives a
 * player manager looked up by key through IjkMediaManagerImplControl. setUp turns the URL into a
 * cache proxy URL, releases the old player and calls startVideo. startVideo attaches a fresh
 * IjkResizeTextureView to the container and registers this view under the key. The public hooks
 * onPrepared, onInfo, setBufferProgress and completion update state and UI from player events. The
 * int field currentState decides which buttons act and whether the 300 ms progress timer repaints
 * the seek bar and time labels. Hiding the control bar uses a Handler message, a Timer shared by
 * all instances, and fade animations.
 */
package cn.welbenix.mapgo.component.videoplayer.ijk;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.component.videoplayer.utils.VideoCacheUtil;
import cn.welbenix.mapgo.component.videoplayer.widget.IjkResizeTextureView;
import cn.welbenix.mapgo.model.CommonCommentModel;
import cn.welbenix.mapgo.model.VideoListItemModel;
import cn.welbenix.mapgo.view.activity.MomentCommentActivity;
import cn.welbenix.mapgo.view.activity.SkillCommentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click, seek-bar and touch listener. Every player operation goes through
 * IjkMediaManagerImplControl.getInstance().getFinalManager(key), and most methods skip the call
 * when that returns null, so playback needs setKey or setUp to supply a key that has a manager.
 */
public class IjkVideoViewDefault extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    //正常
    public static final int CURRENT_STATE_NORMAL = 0;
    //准备中
    public static final int CURRENT_STATE_PREPARING = 1;

    public static final int CURRENT_STATE_PREPARING_CHANGING_URL = 2;
    //播放中
    public static final int CURRENT_STATE_PLAYING = 3;
    //暂停
    public static final int CURRENT_STATE_PAUSE = 4;
    //暂停
    public static final int CURRENT_STATE_ON_PAUSE = 5;
    //停止
    public static final int CURRENT_STATE_ON_DESTROY = 6;

    public static final int CURRENT_STATE_ON_STOP = 6;

    //自动结束
    public static final int CURRENT_STATE_AUTO_COMPLETE = 7;
    //错误
    public static final int CURRENT_STATE_ERROR = 8;

    /**
     * Set by completion(). It is a separate value from CURRENT_STATE_AUTO_COMPLETE, which is the
     * one dissmissControlView tests for.
     */
    public static final int CURRENT_STATE_COMPLETION = 9;

    /**
     * Set in onStartTrackingTouch while the thumb is dragged. ProgressTimerTask ignores this
     * state, so timer ticks cannot move the thumb under the finger.
     */
    public static final int CURRENT_STATE_SEEK_BAR = 10;

    /**
     * Set when a drag ends that did not start from a paused state. ProgressTimerTask skips this
     * state, so the bar stays still until something sets CURRENT_STATE_PLAYING again, for example
     * onInfo's buffering-end case or videoStart.
     */
    public static final int CURRENT_STATE_SEEK_BAR_START = 11;

    /**
     * Set by onInfo when buffering starts while the loading indicator is hidden. Like the other
     * seek states, it pauses progress repaints until buffering ends.
     */
    public static final int CURRENT_STATE_SEEK_BAR_END = 12;

//    实时更新time定时器
    protected Timer UPDATE_PROGRESS_TIMER;

//    隐藏控制栏定时器
    protected static Timer DISMISS_CONTROL_VIEW_TIMER;

    public TextView mTxVideoCurrentTime;
    public TextView mTxVideoDuration;
    public RelativeLayout mRlVideoControl;
    public RelativeLayout mRlVideoControlBottom;
    public ImageView mImageViewControlPlay;
    public ImageView mImageViewVideoAgain;
    public RelativeLayout mImageViewHoldVideo;
    public FrameLayout mTexture_container;
    public RelativeLayout mRelativeLayoutVideoAgain;
    public RelativeLayout mRLTopView;
    private RelativeLayout rl_info;
    public ImageView mIvShare;
    public ImageView mIvFinish;
    public ImageView mVideoAgainFinish;
    public ImageView mIvReward;
    public ImageView mIvComment;
    public RelativeLayout rl_service;
    public RelativeLayout rl_gift;
    public RelativeLayout rl_meet;
    public TextView mTvName;
    public TextView mTvTime;
    public ImageView mImageView;
    public TextView mVideoContent;
    public ImageView mProgressBar;
    public RelativeLayout mRelativeLayoutALl;
    public LinearLayout ll_bottom;

    /**
     * In small mode, taps on the control area do not toggle the bars, and setSmall hides the info
     * row and avatar.
     */
    public boolean isSmall = false;
    /**
     * The start value -1 matches none of the state constants. Until a state method runs, the play
     * button does nothing, and getCurrentPositionWhenPlaying returns 0.
     */
    public int currentState = -1;
    public String url;
    public String TAG = "IjkVideoViewDefault";
    Context context;
    protected ProgressTimerTask mProgressTimerTask;
    protected DismissControlViewTimerTask mDismissControlViewTimerTask;
    public SeekBar mSeekBar;
    AlphaAnimation enterAlphaAnim;
    AlphaAnimation exitAlphaAnim;
    /**
     * True while the bottom control bar and the top view are shown. The rl_video_control case of
     * onClick flips it on each tap and hides or shows both views to match.
     */
    public boolean isShowAll = true;
    /**
     * Cleared by onPrepared and set by completion, so it tells whether the current source has
     * played to the end.
     */
    private boolean isCompletion = false;
    /**
     * Looked up by the same id as avatar, so both fields refer to the same view: the click
     * listener is set through this one, and visibility is changed through the other.
     */
    public SupCircleImageView mUcAvatarView;
    private SupCircleImageView avatar;

    public boolean isSmall() {
        return isSmall;
    }

    /**
     * Keeps the flag and the visibility of the info row and avatar in step. It must be called
     * after init has found those views.
     */
    public void setSmall(boolean small) {
        this.isSmall = small;
        if (isSmall) {
            rl_info.setVisibility(GONE);
            avatar.setVisibility(GONE);
        } else {
            rl_info.setVisibility(VISIBLE);
            avatar.setVisibility(VISIBLE);
        }
    }

    private String firstFrameUrl;

    public String getFirstFrameUrl() {
        return firstFrameUrl;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }

    /**
     * Asks the keyed manager for the total length. It returns 0 when there is no manager or the
     * call throws, and callers divide by this value or multiply with it.
     */
    public long getDuration() {
        long duration = 0;
        try {
            if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
                //获取总共的视频时长
                duration = IjkMediaManagerImplControl.getInstance().getFinalManager(key).getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return duration;
    }

    /**
     * Passed to seekTo by onStatePrepared, right after the player reports it is prepared.
     */
    public int seekToInAdvance = 11;
    /**
     * Names the manager held by IjkMediaManagerImplControl. Every player call in this class looks
     * the manager up again with this key, so changing it redirects all later calls.
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the view, normally the main thread. That makes it safe to touch mRlVideoControl
     * from handleMessage.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 fades the control bar out: the enter fade is cancelled first so the two
            // animations do not fight, and exitAlphaAnim's end listener then sets the bar GONE.
            switch (msg.what) {
                case 1:
                    enterAlphaAnim.cancel();
                    mRlVideoControl.startAnimation(exitAlphaAnim);
                    break;
            }
        }
    };

    /**
     * Clears every pending message and runnable on the handler and also cancels the static dismiss
     * timer. cancelHandler does only the first part.
     */
    public void destroyHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        cancelDismissControlViewTimer();
    }

    /**
     * Skips the idle, error, auto-complete and dragging states, so the controls stay on screen
     * while the user has to act on them. Otherwise, after 3000 ms, it attaches exitAlphaAnim to
     * the control bar.
     */
    public void dissmissControlViewDelayed() {
        if (currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_ERROR
                && currentState != CURRENT_STATE_AUTO_COMPLETE
                && currentState != CURRENT_STATE_SEEK_BAR) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRlVideoControl.setAnimation(exitAlphaAnim);//隐藏操作条UI;
                }
            }, 3000);
        }
    }

    /**
     * Runs from DismissControlViewTimerTask on the Timer thread, so the visibility change is
     * posted to the UI thread. It is skipped in the same states as dissmissControlViewDelayed.
     */
    public void dissmissControlView() {
        if (currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_ERROR
                && currentState != CURRENT_STATE_AUTO_COMPLETE
                && currentState != CURRENT_STATE_SEEK_BAR) {
            post(new Runnable() {
                @Override
                public void run() {
                    mRlVideoControl.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Acts as a debounce: removing any pending message 1 before sending a new one makes every call
     * restart a full 2000 ms countdown. Three calls 500 ms apart lead to one fade, 2000 ms after
     * the last call.
     */
    public void sendVideoControlDismiss() {
        if (handler != null) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    public IjkVideoViewDefault(@NonNull Context context) {
        super(context, null);
    }

    public VideoListItemModel getModel() {
        return model;
    }

    /**
     * model must not be null, because getType is called on it straight away. Type 1 hides the
     * bottom row, description text and bottom control bar. Nothing here makes them visible again;
     * showView and setViewVisiable do that.
     */
    public void setModel(VideoListItemModel model) {
        this.model = model;

        if (model.getType() == 1) {
            ll_bottom.setVisibility(GONE);
            mVideoContent.setVisibility(GONE);
            mRlVideoControlBottom.setVisibility(GONE);
        }
    }

    private VideoListItemModel model;

    public boolean isCompletion() {
        return isCompletion;
    }

    public void setCompletion(boolean completion) {
        isCompletion = completion;
    }

    /**
     * Inflates the layout and wires every listener through init, so the view fields are ready
     * after construction.
     */
    public IjkVideoViewDefault(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IjkVideoViewDefault(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Finds each child view in the inflated layout and registers this object as the listener for
     * clicks, seek-bar changes and touches. Methods that use these fields depend on this having
     * run.
     */
    private void init(final Context context) {
        this.context = context;
        inflate(context, R.layout.layout_ijk_video_view, this);
        mRelativeLayoutALl = (RelativeLayout) findViewById(R.id.root);
        mRelativeLayoutALl.setOnClickListener(this);
        mRlVideoControl = (RelativeLayout) findViewById(R.id.rl_video_control);
        mRlVideoControlBottom = (RelativeLayout) findViewById(R.id.rl_video_control_bottom);
        mRLTopView = (RelativeLayout) findViewById(R.id.rl_top_view);
        mRlVideoControl.setOnClickListener(this);
        mRlVideoControlBottom.setOnClickListener(this);
        mImageViewControlPlay = (ImageView) findViewById(R.id.iv_control_play);
        mImageViewControlPlay.setOnClickListener(this);
        mImageViewHoldVideo = (RelativeLayout) findViewById(R.id.iv_holder_pic);
        mImageView = (ImageView) findViewById(R.id.iv_holder_pic_inside);
        mTexture_container = (FrameLayout) findViewById(R.id.texture_container);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_video_external);
        mTexture_container.setOnTouchListener(this);
        mTexture_container.setOnClickListener(this);
        mIvShare = (ImageView) findViewById(R.id.iv_video_share);
        mIvReward = (ImageView) findViewById(R.id.iv_video_reward);
        mIvComment = (ImageView) findViewById(R.id.iv_video_comment);
        mIvFinish = (ImageView) findViewById(R.id.iv_finish);
        mVideoAgainFinish = (ImageView) findViewById(R.id.iv_finish_video_again);
        mVideoAgainFinish.setOnClickListener(this);
        mIvComment.setOnClickListener(this);
        mIvFinish.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mIvReward.setOnClickListener(this);
        mTxVideoCurrentTime = (TextView) findViewById(R.id.current);
        mSeekBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
        mTxVideoDuration = (TextView) findViewById(R.id.total);
        mVideoContent = (TextView) findViewById(R.id.tv_video_content);
        mProgressBar = (ImageView) findViewById(R.id.pb_loading);
        mRelativeLayoutVideoAgain = (RelativeLayout) findViewById(R.id.rl_video_again);
        mImageViewVideoAgain = (ImageView) findViewById(R.id.iv_video_again);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mUcAvatarView = (SupCircleImageView) findViewById(R.id.avatar);
        rl_info = findViewById(R.id.rl_info);
        avatar = findViewById(R.id.avatar);
        mUcAvatarView.setOnClickListener(this);
        mImageViewVideoAgain.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);
        mRlVideoControl.setTag(true);
        rl_service = (RelativeLayout) findViewById(R.id.rl_service_introduce);
        rl_gift = (RelativeLayout) findViewById(R.id.rl_video_gift);
        rl_meet = (RelativeLayout) findViewById(R.id.rl_video_meet);
        rl_meet.setOnClickListener(this);
        rl_gift.setOnClickListener(this);
        rl_service.setOnClickListener(this);
        // The touch listener on this view and on mTexture_container lets onTouch consume touches
        // while the cover picture is visible.
        setOnTouchListener(this);
        // Shows 00:00 on both time labels and empties the seek bar before any source is set.
        // Called here because the seek bar and labels are found just above.
        resetProgressAndTime();
        initAlphaAnim();
    }

    public void setViewINV() {
    }

    public void setImageViewControlPlay(int resource) {
        mImageViewControlPlay.setImageResource(resource);
    }

    /**
     * Handles clicks by view id. The analytics call after the switch runs for every id, including
     * the avatar case that breaks early.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.texture_container:
                if (currentState == CURRENT_STATE_COMPLETION
                        || mRelativeLayoutVideoAgain.getVisibility() == VISIBLE) {

                } else {

                }
                break;
            case R.id.rl_video_control:
                // Small mode ignores taps on the control area, so the bars keep their visibility
                // there.
                if (!isSmall) {
                    if (isShowAll) {
                        isShowAll = !isShowAll;
                        goneView();
                    } else {
                        isShowAll = !isShowAll;
                        visivableView();
                    }
                }
                break;
            case R.id.iv_finish_video_again:
                finish();
                break;
            case R.id.iv_control_play:
                // Only PLAYING pauses, and only PAUSE or ON_PAUSE resumes. In PREPARING, the seek
                // states or ERROR the play button does nothing.
                if (currentState == CURRENT_STATE_PLAYING) {
                    videoPause();
                } else if (currentState == CURRENT_STATE_PAUSE || currentState == CURRENT_STATE_ON_PAUSE) {
                    videoStart();
                }
                break;
            case R.id.iv_video_again:
                setImageViewControlPlay(R.drawable.icon_video_list_suspend);
                // After an error, the whole setUp chain runs again with the stored url and key. In
                // every other state the manager's againPlayVideo is asked to replay. The
                // pause-style icon is set first in both cases.
                if (currentState == CURRENT_STATE_ERROR) {
                    setUp(url, key);
                } else {
                    againPlayVideo();
                }
                break;
            case R.id.iv_video_comment:
                startComment();
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_video_share:
                shareVideo();
                break;
            case R.id.rl_video_gift:
                reward();
                break;
            case R.id.rl_video_meet:
                gotoYueTa();
                break;
            case R.id.iv_video_reward:
                startDismissControlViewTimer();
                reward();
                break;
            case R.id.rl_service_introduce:
                initIntroduce();
                break;
            case R.id.avatar:
                // Returns without navigation when there is no model or the user id is null or
                // empty.
                if (model == null || model.getUserId() == null || model.getUserId().length() == 0) {
                    break;
                }
                if (model != null && model.getType() == 1) {
                    Navigation.startMapOtherInfo(model.getUserId(), 11);
                } else {
                    // Here the user id must parse as a long: Long.valueOf throws
                    // NumberFormatException otherwise.
                    Navigation.startOthersInfo(Long.valueOf(model.getUserId()), "", 0, "卡片详情页");
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Passes the user id, skill name and whole model to the manager. Unlike the other forwarders
     * here, it reads the manager and model without a null check.
     */
    private void gotoYueTa() {
        IjkMediaManagerImplControl.getInstance().getFinalManager(key).gotoYueta(model.getUserId(), model.getSkillName(), model);
    }

    /**
     * Calls the manager's changeSamll, then hides the bottom row and the bottom control bar.
     * finish shows them again.
     */
    private void initIntroduce() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).changeSamll();
            ll_bottom.setVisibility(GONE);
            mRlVideoControlBottom.setVisibility(GONE);
        }
    }

    /**
     * Shows every overlay that hideView and setModel can hide, including the info row and avatar.
     */
    public void showView() {
        ll_bottom.setVisibility(VISIBLE);
        mVideoContent.setVisibility(VISIBLE);
        mRlVideoControlBottom.setVisibility(VISIBLE);
        rl_info.setVisibility(VISIBLE);
        avatar.setVisibility(VISIBLE);

    }

    /**
     * Restores only the bottom row and the description text, leaving the control bar, info row and
     * avatar unchanged.
     */
    public void setViewVisiable(){
        ll_bottom.setVisibility(VISIBLE);
        mVideoContent.setVisibility(VISIBLE);
    }

    /**
     * Hides the info row, avatar, bottom row, description and bottom control bar, the same set
     * that showView shows.
     */
    public void hideView() {
        Log.i("dev_tag", "do this ---");
        rl_info.setVisibility(GONE);
        avatar.setVisibility(GONE);
        ll_bottom.setVisibility(GONE);
        mVideoContent.setVisibility(GONE);
        mRlVideoControlBottom.setVisibility(GONE);
    }

    public void setVideoAgainPlayIsVisible(int isVisible) {
        mRelativeLayoutVideoAgain.setVisibility(isVisible);
    }

    /**
     * Calls addFlagScreen on the manager's activity, which videoPause undoes with clearFlagScreen.
     * It then starts the player and enters PLAYING, which restarts the progress timer.
     */
    public void videoStart() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null && IjkMediaManagerImplControl.getInstance().getFinalManager(key).getActivity() != null)
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).getActivity().addFlagScreen();

        mImageViewControlPlay.setImageResource(R.drawable.icon_video_list_suspend);
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).start();
        onStatePlaying();
    }

    /**
     * video check net  start/stop
     */
    public void videoStartCheckNetIng() {
        // Hides the cover picture and loading indicator first, so the video surface becomes
        // visible before playback resumes.
        if (mImageViewHoldVideo.getVisibility() == View.VISIBLE) {
            mImageViewHoldVideo.setVisibility(View.GONE);
        }
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
        mImageViewControlPlay.setImageResource(R.drawable.icon_video_list_suspend);
        IjkMediaManagerImplControl.getInstance().getFinalManager(key).start();
        onStatePlaying();
    }


    /**
     * Swaps in the play icon, pauses the player, clears the activity's screen flag set by
     * videoStart, and moves to PAUSE. The progress timer keeps running, because ProgressTimerTask
     * also repaints in PAUSE.
     */
    public void videoPause() {
        mImageViewControlPlay.setImageResource(R.drawable.icon_video_list_play);
        IjkMediaManagerImplControl.getInstance().getFinalManager(key).pause();
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null && IjkMediaManagerImplControl.getInstance().getFinalManager(key).getActivity() != null)
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).getActivity().clearFlagScreen();
        onStatePause();
    }

    /**
     * Does nothing without a model. Otherwise it builds the comment header from the cover,
     * description, an empty location and the dynamic id, then opens a comment screen.
     */
    public void startComment() {
        if (model == null) {
            return;
        }

        CommonCommentModel headerInfoModel = new CommonCommentModel();
        headerInfoModel.setImageUrl(model.getVideoCover());

        headerInfoModel.setContent(model.getDescription());
        headerInfoModel.setLocation("");
        headerInfoModel.setId(String.valueOf(model.getDynamicId()));

        // Video types 0 and 1 open SkillCommentActivity, and any other type opens
        // MomentCommentActivity. Both get the same two extras.
        if (model.getVideoType() == 0 || model.getVideoType() == 1) {
            Intent intent = new Intent();
            intent.putExtra("extra_comment_head", headerInfoModel);
            intent.putExtra("extra_video_enter_type", 1);
            ActivityUtils.push(SkillCommentActivity.class, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("extra_comment_head", headerInfoModel);
            intent.putExtra("extra_video_enter_type", 1);
            ActivityUtils.push(MomentCommentActivity.class, intent);

        }

    }

    /**
     * shareVideo, reward and againPlayVideo only forward to the keyed manager and do nothing when
     * it is missing.
     */
    public void shareVideo() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).shareVideo(model);
    }

    public void reward() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).reward(model);
    }


    public void againPlayVideo() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).againPlayVideo();
    }

    /**
     * The bottom row and control bar are made visible again only when a manager exists to finish.
     */
    public void finish() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).finish();
            ll_bottom.setVisibility(VISIBLE);
            mRlVideoControlBottom.setVisibility(VISIBLE);
        }
    }

    /**
     * Stopping the progress timer here means no later tick can overwrite the reset bar and labels.
     */
    public void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
        cancelProgressTimer();
    }


    /**
     * Returning true consumes the touch, so the view's own click handling does not run. While the
     * cover picture is visible, taps on the texture container and on this view are swallowed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.rl_video_again) {
            return true;
        }

        if (mImageViewHoldVideo.getVisibility() == VISIBLE) {
            return true;
        }
        if (v.getId() == R.id.rl_video_control_bottom) {
            return true;
        }
        return false;
    }


    /**
     * For a user drag, the time label previews the target as a share of the duration. With
     * progress 50 and a 120000 ms duration: 50 * 120000 / 100 = 60000 ms, shown as "01:00".
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            //拖动进度的时候
            //播放总时长
            long duration = getDuration();
            mTxVideoCurrentTime.setText(stringForTime((progress * duration / 100)));
        }
    }


    /**
     * Remembers whether playback was paused when the drag began, so onStopTrackingTouch can return
     * to PAUSE rather than leaving the seek state.
     */
    private boolean pausedBeforeSeek = false;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removing message 1 keeps the control bar from fading out while the thumb is held.
        // Cancelling the timer stops the 300 ms ticks from moving the thumb.
        Log.i(TAG, "seekBar->   onStartTrackingTouch ");
        //拖动进度的时候 关闭 进度 , 关闭操作控制显示器
        pausedBeforeSeek = currentState == CURRENT_STATE_PAUSE || currentState == CURRENT_STATE_ON_PAUSE;
        currentState = CURRENT_STATE_SEEK_BAR;
        handler.removeMessages(1);

        //暂停进度更新
        cancelProgressTimer();
        // Asks every ancestor not to intercept touches, so a scrolling or paging parent cannot
        // take over the horizontal drag. onStopTrackingTouch releases this in the same way.
        ViewParent vpdown = getParent();
        while (vpdown != null) {
            vpdown.requestDisallowInterceptTouchEvent(true);
            vpdown = vpdown.getParent();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.i(TAG, "seekBar -> onStopTrackingTouch");
        // PAUSE is restored if the drag started paused. Otherwise SEEK_BAR_START is set, in which
        // the restarted timer ticks but does not repaint until playback is marked PLAYING again.
        currentState = pausedBeforeSeek ? CURRENT_STATE_PAUSE : CURRENT_STATE_SEEK_BAR_START;
        //当拖动停止，进行重新定位播放,重新开始视频进度更新
        startProgressTimer();
        ViewParent vpup = getParent();
        while (vpup != null) {
            vpup.requestDisallowInterceptTouchEvent(false);
            vpup = vpup.getParent();
        }
        // Converts the 0 to 100 bar position into milliseconds. For example, progress 25 of a
        // 120000 ms duration seeks to 30000 ms.
        long time = (seekBar.getProgress() * getDuration() / 100);
        try {
            // A missing manager yields a NullPointerException here, which is swallowed, so the
            // drag then only moves the bar.
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).seekTo(time);
        } catch (NullPointerException e) {
        }
        Log.i(TAG, "seekBar ->seekTo " + time);
        // Shows the loading indicator until onInfo's buffering-end case hides it.
        mProgressBar.setVisibility(VISIBLE);

        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    /**
     * Restart the Media(Playing)
     */
    public void setUp(String url, String key) {
        // Stores the key first, because every manager lookup below and in startVideo uses
        // this.key.
        this.key = key;
        setVideoAgainPlayIsVisible(GONE);
        ImageLoader.loadImage(mProgressBar, R.drawable.loading_maopao);
        // The field keeps the proxy URL from the cache helper, not the URL passed in, and the
        // replay-after-error path passes this stored value back into setUp.
        this.url = VideoCacheUtil.getInstance(MainApp.getInstance().getApplicationContext())
                .getProxyUrl(url, true);
        // The old media player is released and the state reset before startVideo, so no earlier
        // source keeps playing into the new surface.
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).releaseMediaPlayer();
        onStateNormal();
        startVideo(this.url, key);
    }

    /**
     * key is a tag
     */
    public void startVideo(String playUrl, String key) {
        // Clears handler messages, resets the state and drops the old texture before the new
        // source is set. Everything after this needs a manager for the given key.
        completeAll();
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).setPlaySource(playUrl);
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).setmContext(context.getApplicationContext());

            initTextureView();
            addTextureView();
            onStatePreparing();
            // Registers this view under the key with the control singleton. That runs only after
            // the texture view is attached and the progress bar reset.
            IjkMediaManagerImplControl.getInstance().addIjkVideo(key, this);
        }
    }

    /**
     * create a new texture view for the current manager
     */
    private void initTextureView() {
        // Builds a new IjkResizeTextureView for each start and makes the manager its
        // SurfaceTextureListener, so the manager gets the surface once the view is attached by
        // addTextureView.
        removeTextureView();
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null) {
//        得到当前的values 并设置相关属性
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).setTextureView(new IjkResizeTextureView(getContext()));
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).getTextureView().setSurfaceTextureListener(IjkMediaManagerImplControl.getInstance().getFinalManager(key));
        }
    }

    /**
     * remove the old IjkTextureView surface
     */
    private void removeTextureView() {

        // Clears the saved SurfaceTexture and detaches the current texture view from whatever
        // parent holds it, so a view can be added to a container only once.
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) == null)
            return;
        IjkMediaManagerImplControl.getInstance().getFinalManager(key).setSavedSurfaceTexture(null);
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key).getTextureView() != null
                && IjkMediaManagerImplControl.getInstance().getFinalManager(key).getTextureView().getParent() != null) {
            ((ViewGroup) IjkMediaManagerImplControl.getInstance().getFinalManager(key).getTextureView().getParent()).removeView(IjkMediaManagerImplControl.getInstance().getFinalManager(key).getTextureView());
        }
    }

    private void addTextureView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // The container is emptied before adding, so it holds at most one texture view, which
        // fills it and is centred.
        mTexture_container.removeAllViews();
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) == null)
            return;
        mTexture_container.addView(IjkMediaManagerImplControl.getInstance().getFinalManager(key).getTextureView(), layoutParams);
    }

    /**
     * reset progress and time on start video
     */
    private void onStatePreparing() {
        // Preparing a new source only resets the seek bar and time labels to zero.
        resetProgressAndTime();
    }

    public void onStatePause() {
        Log.i(TAG, "onStatePause ");
        // Only the state changes. The timer keeps ticking and ProgressTimerTask still repaints in
        // PAUSE.
        currentState = CURRENT_STATE_PAUSE;
    }


    public void cancelDismissControlViewTimer() {
        // Only the shared Timer is cancelled. Because it is static, this also stops a pending
        // dismissal scheduled by another instance.
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }

    }

    private boolean isFirstBuffer = true;

    /**
     * <p>设置缓冲progress</p>
     */
    public void setBufferProgress(int bufferProgress) {
        Log.e(TAG, "- >" + bufferProgress);
        if (mSeekBar == null)
            return;

        // The first report of any value of 0 or more clears isFirstBuffer, which onInfo's
        // buffering-end case checks.
        if (isFirstBuffer && bufferProgress >= 0) {
            isFirstBuffer = false;
        }

        // Values above 90 fill the secondary bar fully, and 0 leaves it unchanged. For example, 95
        // shows 100, 40 shows 40, and 0 keeps the previous value.
        if (bufferProgress > 90) {
            mSeekBar.setSecondaryProgress(100);
        } else if (bufferProgress != 0) {
            mSeekBar.setSecondaryProgress(bufferProgress);
        }
    }

    public void completeAll() {
        // Cancelling the handler and returning to NORMAL happen even when no manager exists. The
        // texture cleanup below needs one.
        cancelHandler();
        onStateNormal();
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) == null)
            return;
        // The texture view leaves the container before its SurfaceTexture is released. The video
        // size is reset to 0 by 0 so the next source starts without an old size.
        mTexture_container.removeView(IjkMediaManagerImplControl.getInstance().getFinalManager(key).getTextureView());
        IjkMediaManagerImplControl.getInstance().getFinalManager(key).getVideoSize().set(0, 0);

        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key).getSavedSurfaceTexture() != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).getSavedSurfaceTexture()
                    .release();
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).setSavedSurfaceTexture(null);
        }

        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key).getTextureView() != null) {
            // Dropping the manager's texture view reference makes initTextureView build a new one
            // on the next start.
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).setTextureView(null);
        }
    }

    /**
     * Things to Do
     * <p>
     * 1.cancel the updateProgressTimer
     * 2.cancel the updateProgressTimerTask
     */
    public void cancelProgressTimer() {

        // Both the Timer and its task are cancelled. startProgressTimer then builds new ones,
        // since a cancelled Timer cannot take new tasks.
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    public void cancelHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * goneView and visivableView switch the bottom control bar and top view as a pair, following
     * isShowAll.
     */
    public void goneView() {
        mRlVideoControlBottom.setVisibility(GONE);
        mRLTopView.setVisibility(GONE);
    }

    public void visivableView() {
        mRlVideoControlBottom.setVisibility(VISIBLE);
        mRLTopView.setVisibility(VISIBLE);
    }

    public void sendHandler() {
        // Sends message 1 at once, starting the fade-out without the 2000 ms wait of
        // sendVideoControlDismiss.
        handler.sendEmptyMessage(1);
    }


    /**
     * get the current position while playing or paused
     */
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        // Only PLAYING and PAUSE read the position. ON_PAUSE and the seek states return 0, as does
        // a missing manager or a call that throws.
        if (currentState == CURRENT_STATE_PLAYING ||
                currentState == CURRENT_STATE_PAUSE) {
            try {
                if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
                    position = IjkMediaManagerImplControl.getInstance().getFinalManager(key).getCurrentPosition();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return position;
    }

    /**
     * Things to Do
     * <p>
     * 1.set the progress (already been played)
     * 2.set the timer text (already been played)
     * 3.set the end timer
     */
    public void setProgressAndText(int progress, long position, long duration) {
        // Zero progress and zero position are skipped, so a tick that reads 0 does not reset the
        // bar or show 00:00. In ON_PAUSE the position reads 0, and only the duration label
        // changes.
        if (progress != 0) {
            mSeekBar.setProgress(progress);
        }
        //避免进度条上面够给默认时间00:00
        if (position != 0) {
            mTxVideoCurrentTime.setText(stringForTime(position));
        }
        mTxVideoDuration.setText(stringForTime(duration));
        // A progress above 100 asks the manager to play the next video, unless completion has
        // already set COMPLETION.
        if (progress > 100) {
            if (currentState != CURRENT_STATE_COMPLETION) {
                if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
                    IjkMediaManagerImplControl.getInstance().getFinalManager(key).autoPlayNextVideo();
            }
        }


    }


    /**
     * The player is ready. Seeking to seekToInAdvance comes first, then PLAYING starts the
     * progress timer. The replay overlay is hidden and the pause-style icon is shown.
     */
    public void onPrepared() {
        /*开始播放视频要重置状态,重置为从准备开始播放*/
        isCompletion = false;
        onStatePrepared();
        onStatePlaying();
        setVideoAgainPlayIsVisible(GONE);
        ImageLoader.loadImage(mProgressBar, R.drawable.loading_maopao);
        mImageViewControlPlay.setImageResource(R.drawable.icon_video_list_suspend);
        currentState = CURRENT_STATE_PLAYING;
    }


    /**
     * Sets COMPLETION, which makes setProgressAndText skip its own next-video request. It stops
     * the dismiss timer and pending fade, hides the loading indicator, then asks the manager once
     * to play the next video.
     */
    public void completion() {
        currentState = CURRENT_STATE_COMPLETION;
        isCompletion = true;

        setVideoControlIsVisible(GONE, GONE, GONE);
        cancelDismissControlViewTimer();
        mProgressBar.setVisibility(GONE);
        if (handler != null) {
            handler.removeMessages(1);
        }
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null)
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).autoPlayNextVideo();

    }

    public boolean isFirstBuffer() {
        return isFirstBuffer;
    }

    public void setFirstBuffer(boolean firstBuffer) {
        isFirstBuffer = firstBuffer;
    }

    public void onInfo(int what, int extra) {
        switch (what) {
            // buffering start
            case 701:
                // When buffering starts, the cover is hidden only while already playing.
                if (currentState == CURRENT_STATE_PLAYING && mImageViewHoldVideo.getVisibility() == VISIBLE) {
                    mImageViewHoldVideo.setVisibility(GONE);
                }
                if (mProgressBar.getVisibility() == GONE) {
                    setVideoControlIsVisible(VISIBLE, GONE, 3);
                    // This state stops ProgressTimerTask from repainting during the stall until
                    // the buffering-end case restores PLAYING.
                    currentState = CURRENT_STATE_SEEK_BAR_END;
                }
                break;
            // buffering end
            case 702:
                // A paused player stays paused when buffering ends. Any other state, such as
                // SEEK_BAR_START or SEEK_BAR_END, returns to PLAYING so the timer repaints again.
                if (currentState != CURRENT_STATE_PAUSE && currentState != CURRENT_STATE_ON_PAUSE)
                    currentState = CURRENT_STATE_PLAYING;
                if (!isFirstBuffer && mProgressBar.getVisibility() == VISIBLE) {
                    mProgressBar.setVisibility(GONE);
                }
                if (mImageViewHoldVideo.getVisibility() == VISIBLE) {
                    mImageViewHoldVideo.setVisibility(GONE);
                }
                if (mProgressBar.getVisibility() == VISIBLE) {
                    mProgressBar.setVisibility(GONE);
                }
                break;
        }
    }


    /**
     * Runs on the Timer's background thread, so it only calls dissmissControlView, which posts the
     * UI change.
     */
    public class DismissControlViewTimerTask extends TimerTask {

        @Override
        public void run() {
            dissmissControlView();

        }
    }


    /**
     * Runs every 300 ms on the Timer thread. The state test is made there, but the reads and view
     * updates are posted to the UI thread.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING
                    || currentState == CURRENT_STATE_PAUSE
                    || currentState == CURRENT_STATE_ON_PAUSE
            ) {
                /*必须在 UI线程开始*/
                post(new Runnable() {
                    @Override
                    public void run() {
                        //获取当前播放的时长
                        long time = getCurrentPositionWhenPlaying();
                        Log.i(TAG, "POSITION" + time);
                        //获取总共的视频时长
                        long duration = getDuration();//duration is 0 will be divide.
                        // A zero duration is replaced by 1, so the integer division below cannot
                        // throw ArithmeticException.
                        if (duration == 0) {
                            duration = 1;
                        }
                        //当前播放进度
                        int progress = (int) (time * 100 / duration);
                        // Progress is the played share in percent, for example 30000 ms of 120000
                        // ms gives 30000 * 100 / 120000 = 25.
                        setProgressAndText(progress, time, duration);
                    }
                });
            }
        }
    }

    public void startProgressTimer() {
        //开启计时器时，取消旧的, 重新 新建Timer和TimerTask ，设置时间周期重新计时
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        // First tick at once, then every 300 ms until cancelProgressTimer.
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }


    public void startDismissControlViewTimer() {
        //开启计时器时，取消旧的, 重新 新建Timer和TimerTask ，设置时间周期重新计时
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        // A single run 2000 ms later. Timer and task are always new, because
        // cancelDismissControlViewTimer has just cancelled the shared timer.
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2000);
    }


    /**
     * Only asks the keyed manager to release its media, and does nothing without a manager.
     */
    public void release() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).releaseMedia();
        }
    }

    /**
     * Shows the control bar only when both it and the cover are gone, and starts the 2000 ms
     * dismissal. Any other tap hides the bar at once.
     */
    public void clickIjkPlayVideoControlIsVisible() {
        if (mRlVideoControl.getVisibility() == GONE && mImageViewHoldVideo.getVisibility() == GONE) {
            startDismissControlViewTimer();
            mRlVideoControl.setVisibility(VISIBLE);
        } else {
            mRlVideoControl.setVisibility(GONE);
        }
    }

    public void setVideoControlIsVisible(int controlVisibility, int bottomVisibility, int state) {

    }


    /**
     * Fades the control bar from opaque to clear over 1000 ms. The end listener sets it GONE,
     * because the animation alone leaves the view's visibility unchanged.
     */
    private void videoControlDismiss() {

        AlphaAnimation mDismissAlphaAnimation = new AlphaAnimation(1.0f, 0f);
        mDismissAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRlVideoControl.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mDismissAlphaAnimation.setDuration(1000);
        mRlVideoControl.setAnimation(mDismissAlphaAnimation);
        mDismissAlphaAnimation.start();
    }

    /**
     * Empties both seek-bar layers and sets both labels through stringForTime(0), which gives
     * "00:00".
     */
    public void resetProgressAndTime() {
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        mTxVideoCurrentTime.setText(stringForTime(0));
        mTxVideoDuration.setText(stringForTime(0));
    }

    /**
     * Builds two 500 ms fades. Their end listeners set the control bar VISIBLE or GONE, because
     * the alpha animation does not change the view's visibility.
     */
    private void initAlphaAnim() {
        enterAlphaAnim = new AlphaAnimation(0, 1);
        enterAlphaAnim.setDuration(500);

        enterAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRlVideoControl.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        exitAlphaAnim = new AlphaAnimation(1, 0);
        exitAlphaAnim.setDuration(500);
        exitAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRlVideoControl.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Turns milliseconds into "m:ss"-style text. Values of 0 or less, and of 24 hours or more,
     * give "00:00". For example, 65000 gives "01:05", and 3725000 gives 3725 s, which is 1 h, 2
     * min, 5 s, so "1:02:05".
     */
    public String stringForTime(long mediaPlayerTime) {
        if (mediaPlayerTime <= 0 || mediaPlayerTime >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = mediaPlayerTime / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * Sets the state with no side effects, so unlike onStatePlaying it does not start the progress
     * timer.
     */
    public void setCurrentStatus(int status) {
        currentState = status;
    }


    /**
     * Removing message 1 stops the pending fade from starting on the control bar after the view
     * has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    /**
     * A package-private alias of the platform audio-focus listener interface.
     */
    interface OnAudioFocusChangeListener extends AudioManager.OnAudioFocusChangeListener {
    }

    /**
     * 播放器准备完成之后，设置播放位置
     */
    public void onStatePrepared() {
        // Seeks to the fixed seekToInAdvance position, and does nothing when no manager is
        // registered for the key.
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(key) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(key).seekTo(seekToInAdvance);
        }
    }

    /**
     * Restarting the timer here is what resumes progress repaints after pauses, seeks and new
     * sources.
     */
    public void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
        startProgressTimer();
    }
}
