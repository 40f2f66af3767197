/*
 * Draws a two-sided live PK overlay over the video: blurred covers, a score bar with gift counts,
 * avatars, crown icons, a countdown and a gift box with its own open and disappear countdowns.
 * getSceneForLayout creates or reuses one instance per root and layout. The constructor binds
 * views and registers a player listener. startPKInAnimator then loads data, starts either the PK
 * or the punish countdown and slides elements in with staggered posts, while startPKOutAnimator
 * cancels the PK timers and slides them out. setProgress feeds scores and sets boxEnable, which
 * the timers read to wiggle the box; onDestroy cancels all four timers and the win spin and
 * removes the listener.
 */
package cn.welbenix.live.view.activity.scene;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.transition.R;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.ReceiveBoxModel;
import cn.welbenix.live.utils.BitmapUtils;
import cn.welbenix.live.view.widgets.MarqueeText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;

/**
 * 说明：直播PK布局
 * <p>
 * 1:没有连麦模式
 * 2:连麦pk模式
 */

public class LiveWheatPKScene extends BaseScene implements View.OnClickListener {

    public static final int PK_TYPE_ANCHOR = 1;
    /**
     * Values for the winDir argument of animatorWinRotation: WIN_LEFT shows the left win badge,
     * and any other value shows the right one.
     */
    public static final int WIN_LEFT = 1;
    public static final int WIN_RIGHT = 2;
    public static final int PK_TYPE_WHEAT = 2;

    //攻守类型
    public static final int LIVE_TYPE_ATTACK = 1;
    public static final int LIVE_TYPE_DEFEND = 2;

    /**
     * Seconds. The box disappear countdown multiplies it by 1000, so 30 gives a 30000 ms
     * countdown.
     */
    private static final long DEFAULT_BOX_DISAPPEAR_TIME = 30;//默认宝箱消失时间,30秒
    /**
     * Seconds; startBoxOpenTimer multiplies it by 1000, so 60 gives a 60000 ms countdown.
     */
    private static final long DEFAULT_BOX_OPEN_TIME = 60;//默认宝箱开启时间,60秒
    /**
     * Combined score both sides must reach before setProgress marks the box as earned.
     */
    private static final int DEFAULT_BOX_VALUE = 5000;//默认宝箱开启值
    /**
     * Seconds; startPKTimer multiplies it by 1000, so 300 runs a 300000 ms (5:00) countdown.
     */
    private static final int DEFAULT_PK_TIME = 300;//默认PK时间,300秒
    /**
     * Starts at 0, which matches neither type constant; until setAnchorPkType runs, setProgress
     * skips the counts and the bar but still updates the box.
     */
    private int anchor_pk_type;//本方在PK中是进攻方还是防守方
    /**
     * Seconds, used as the length of the punish countdown built in startPKPunishTimer.
     */
    private static final int DEFAULT_PK_PUNISH_TIME = 120;//默认惩罚PK时间,120秒

    private ImageView iv_cover_left;//直播窗口左边封面
    private ImageView iv_cover_right;//直播窗口右边封面
    private ImageView iv_box;//礼物箱
    private ImageView iv_progress_bg_left;//进度条背景左
    private ImageView iv_progress_bg_right;//进度条背景右
    private ImageView iv_avatar_left;//头像左
    private ImageView iv_avatar_right;//头像右
    private ImageView iv_pk_left;//pk皇冠 左
    private ImageView iv_pk_right;//pk皇冠 右

    private TextView tv_time;//时间区域
    private TextView tv_gift_num_left;//礼物数量
    private TextView tv_gift_num_right;
    private TextView tv_name_left;//头像名称
    private TextView tv_name_right;
    private TextView tv_punish_stop;

    private RelativeLayout rl_pk_info_left;
    private RelativeLayout rl_pk_info_right;

    private TextView tv_dec_left;//pk标志描述信息
    private TextView tv_dec_right;//pk标志描述信息
    private TextView tv_box_progress;//礼物宝箱进度
    private LiveRoomModel liveRoomModel;

    private RelativeLayout rl_pk_win_left;
    private RelativeLayout rl_pk_win_right;
    private ImageView iv_win_bg_left;//胜利背景
    private ImageView iv_win_bg_right;//胜利背景
    private ImageView iv_win_scale_left;//胜利背景
    private ImageView iv_win_scale_right;//胜利背景

    private View view_avatar_left;//头像左 边框
    private View view_avatar_right;//头像右 边框

    private ProgressBar progress;
    private MarqueeText tv_topic;//主题

    private LinearLayout ll_cover;
    private Guideline guideline;
    private RelativeLayout rl_time;
    private ConstraintLayout cl_content;

    /**
     * The four timers are kept in fields so each start method can cancel the earlier one before
     * replacing it, and onDestroy can stop them all; otherwise two countdowns would write to the
     * same text.
     */
    private CountDownTimer pkCountDownTimer;//PK倒数计时器
    private CountDownTimer punishCountDownTimer;//惩罚PK倒数计时器
    private CountDownTimer boxOpenCountDownTimer;//宝箱开启倒数计时器
    private CountDownTimer boxDisappearCountDownTimer;//宝箱消失倒数计时器
    /**
     * Box wiggle animator, built lazily once in animatorBoxRotation and then restarted; the local
     * of the same name in animatorWinRotation is a different object.
     */
    private ObjectAnimator rotateAnimation;
    /**
     * Repeats forever, so it must be cancelled in startPKOutAnimator, in a later
     * animatorWinRotation call, or in onDestroy.
     */
    private ObjectAnimator winRotateAnimation;//胜利背景旋转动画
    private LivePlayerManager.LivePlayListenerAdapter livePlayListenerAdapter;
    private OnAnchorClick onAnchorClick;
    /**
     * Set from the opponent model's user_id and sent as roomId when a viewer taps the right
     * avatar.
     */
    private long pkEqualID;//平手拉天下，好友曝光，看平手主播
    private String pkEqualAvatar;//平手拉天下，好友曝光，看平手主播
    /**
     * Current timing and box parameters; they start at the defaults and are overwritten by the
     * setters that startPKInAnimator and startPKPunishTimer call.
     */
    private int pkTime = DEFAULT_PK_TIME;
    private int pkPunishTime = DEFAULT_PK_PUNISH_TIME;
    private long boxOpenTime = DEFAULT_BOX_OPEN_TIME;
    private long boxDisappearTime = DEFAULT_BOX_DISAPPEAR_TIME;
    private int boxValue = DEFAULT_BOX_VALUE;//默认宝箱开启值

    //宝箱状态
    private boolean boxEnable = false;//宝箱按钮是否出现
    /**
     * Set true on the in animation and false on the out animation; the player listener checks the
     * player manager's own state, not this flag.
     */
    private boolean isPking = false;//是否pking


    /**
     * 根据布局id获取对应的场景,这个函数会从父布局中查找已经存在的场景
     *
     * @param sceneRoot    场景根布局
     * @param layoutId     场景布局id
     * @param livePKSceneC 上下文
     * @return 布局对应的场景
     */
    @NonNull
    public static LiveWheatPKScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                     @LayoutRes int layoutId, @NonNull Context livePKSceneC) {
        // The cache is a SparseArray stored as a tag on the root under the transition library's
        // tag id, keyed by layoutId. A second call with the same root and layout returns the first
        // instance, with its views and timers, instead of inflating again.
        SparseArray<LiveWheatPKScene> scenes = (SparseArray<LiveWheatPKScene>)
                sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        // A miss inflates a new scene and stores it, so the next call with this layoutId returns
        // it from the cache.
        LiveWheatPKScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        }
        scene = new LiveWheatPKScene(sceneRoot, layoutId, livePKSceneC);
        scenes.put(layoutId, scene);
        return scene;
    }


    /**
     * 如果你直接关联一个布局而不是某个场景，需要调用此函数创建
     *
     * @param sceneRoot       场景根布局
     * @param layoutId        场景布局id
     * @param liveWheatPKSceneC 上下文
     */
    private LiveWheatPKScene(ViewGroup sceneRoot, int layoutId, Context liveWheatPKSceneC) {
        // Inflated with attachToRoot false, so the view is built against the root's layout params
        // but is not added to the root here.
        this(sceneRoot, LayoutInflater.from(liveWheatPKSceneC).inflate(layoutId, sceneRoot, false));
    }

    /**
     * 如果你将场景用于动画安排，你不能再仅用根布局创建场景这种函数创建场景。你需要同时将根布局和容器布局传递到此函数中，
     * 这一构造函数，在Transitions框架中使用。
     * 将您的开始和结束场景布局分别封装在开始和结束场景中，将其传递到TransitionManager中，
     *
     * @param sceneRoot  场景的根布局
     * @param sceneLayout 当运行场景变化时要显示在场景根布局里的布局
     */
    private LiveWheatPKScene(@NonNull ViewGroup sceneRoot, @NonNull View sceneLayout) {
        // initView runs after the base constructor because it reads mSceneView, which is inherited
        // from the base scene.
        super(sceneRoot,sceneLayout);
        initView();
    }


    private void initView() {
        // Each view is looked up once; every later method assumes these ids exist in the inflated
        // layout and that the lookups are not null.
        ll_cover = mSceneView.findViewById(cn.welbenix.live.R.id.ll_cover);
        guideline = mSceneView.findViewById(cn.welbenix.live.R.id.guideline);
        rl_time = mSceneView.findViewById(cn.welbenix.live.R.id.rl_time);
        cl_content = mSceneView.findViewById(cn.welbenix.live.R.id.cl_content);
        iv_cover_left = mSceneView.findViewById(cn.welbenix.live.R.id.iv_cover_left);
        iv_cover_right = mSceneView.findViewById(cn.welbenix.live.R.id.iv_cover_right);
        iv_box = mSceneView.findViewById(cn.welbenix.live.R.id.iv_box);
        iv_progress_bg_left = mSceneView.findViewById(cn.welbenix.live.R.id.iv_progress_bg_left);
        iv_progress_bg_right = mSceneView.findViewById(cn.welbenix.live.R.id.iv_progress_bg_right);
        iv_avatar_left = mSceneView.findViewById(cn.welbenix.live.R.id.iv_avatar_left);
        iv_avatar_right = mSceneView.findViewById(cn.welbenix.live.R.id.iv_avatar_right);
        iv_pk_left = mSceneView.findViewById(cn.welbenix.live.R.id.iv_pk_left);
        iv_pk_right = mSceneView.findViewById(cn.welbenix.live.R.id.iv_pk_right);
        tv_time = mSceneView.findViewById(cn.welbenix.live.R.id.tv_time);
        tv_gift_num_left = mSceneView.findViewById(cn.welbenix.live.R.id.tv_gift_num_left);
        tv_gift_num_right = mSceneView.findViewById(cn.welbenix.live.R.id.tv_gift_num_right);
        tv_name_left = mSceneView.findViewById(cn.welbenix.live.R.id.tv_name_left);
        tv_name_right = mSceneView.findViewById(cn.welbenix.live.R.id.tv_name_right);
        tv_punish_stop = mSceneView.findViewById(cn.welbenix.live.R.id.tv_punish_stop);
        tv_box_progress = mSceneView.findViewById(cn.welbenix.live.R.id.tv_box_progress);
        rl_pk_info_left = mSceneView.findViewById(cn.welbenix.live.R.id.rl_pk_info_left);
        rl_pk_info_right = mSceneView.findViewById(cn.welbenix.live.R.id.rl_pk_info_right);
        tv_dec_left = mSceneView.findViewById(cn.welbenix.live.R.id.tv_dec_left);
        tv_dec_right = mSceneView.findViewById(cn.welbenix.live.R.id.tv_dec_right);
        rl_pk_win_left = mSceneView.findViewById(cn.welbenix.live.R.id.rl_pk_win_left);
        rl_pk_win_right = mSceneView.findViewById(cn.welbenix.live.R.id.rl_pk_win_right);
        iv_win_bg_left = mSceneView.findViewById(cn.welbenix.live.R.id.iv_win_bg_left);
        iv_win_bg_right = mSceneView.findViewById(cn.welbenix.live.R.id.iv_win_bg_right);
        iv_win_scale_left = mSceneView.findViewById(cn.welbenix.live.R.id.iv_win_scale_left);
        iv_win_scale_right = mSceneView.findViewById(cn.welbenix.live.R.id.iv_win_scale_right);
        view_avatar_left = mSceneView.findViewById(cn.welbenix.live.R.id.view_avatar_left);
        view_avatar_right = mSceneView.findViewById(cn.welbenix.live.R.id.view_avatar_right);
        progress = mSceneView.findViewById(cn.welbenix.live.R.id.progress);
        tv_topic = mSceneView.findViewById(cn.welbenix.live.R.id.tv_topic);

        // These four views share this class as click listener, and onClick tells them apart by
        // view id.
        tv_punish_stop.setOnClickListener(this);
        iv_box.setOnClickListener(this);
        iv_avatar_left.setOnClickListener(this);
        iv_avatar_right.setOnClickListener(this);

        //设置宽高因为是一定，50%
        mSceneView.post(new Runnable() {
            @Override
            public void run() {
                initWidgetSize();
                initDefaultPosition();
            }
        });
        // The manager keeps this listener until onDestroy removes it.
        initLivePlayListenerAdapter();
    }

    /**
     * 添加直播监听
     */
    private void initLivePlayListenerAdapter() {
        // While the player reports loading during a PK, covers slide back in over the video. When
        // the current user is the room's anchor (user id equals actorId) only the right cover
        // comes back; every other user gets both.
        livePlayListenerAdapter = new LivePlayerManager.LivePlayListenerAdapter() {
            @Override
            public void onPlayLoading() {
                super.onPlayLoading();
                //如果在pk中需要添加封面图,否则则不添加
                if (!LivePlayerManager.get().isPKing()) {
                    return;
                }
                if (liveRoomModel == null) {
                    return;
                }
                if (BaseConfig.getUserId() == liveRoomModel.actorId) {
                    iv_cover_right.setVisibility(View.VISIBLE);
                    animatorIn(iv_cover_right, null);
                } else {
                    iv_cover_left.setVisibility(View.VISIBLE);
                    iv_cover_right.setVisibility(View.VISIBLE);
                    animatorIn(iv_cover_left, null);
                    animatorIn(iv_cover_right, null);
                }
            }
        };
        LivePlayerManager.get().addLivePlayListenerAdapter(livePlayListenerAdapter);
    }

    /**
     * 初始化View的大小
     */
    private void initWidgetSize() {
        // The casts assume both covers sit directly in a LinearLayout. Each cover gets a weight of
        // half the root width and a height that FormatUtils derives from the full width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_cover_left.getLayoutParams();
        LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) iv_cover_right.getLayoutParams();
        params.weight = mSceneView.getWidth() / 2;
        params.height = FormatUtils.getLivePKHeight(mSceneView.getWidth());
        paramsRight.weight = mSceneView.getWidth() / 2;
        paramsRight.height = FormatUtils.getLivePKHeight(mSceneView.getWidth());
        iv_cover_left.setLayoutParams(params);
        iv_cover_right.setLayoutParams(paramsRight);
    }

    /**
     * 初始化view默认位置
     */
    private void initDefaultPosition() {
        // The left group is shifted left and the right group right, so animatorIn brings them in
        // by moving translationX back to 0. For example, with 540 px covers the left cover starts
        // at -540 and the right at +540. The info panels use their own widths instead.
        iv_cover_left.setTranslationX(-iv_cover_left.getWidth());
        iv_progress_bg_left.setTranslationX(-iv_cover_left.getWidth());
        iv_pk_left.setTranslationX(-iv_cover_left.getWidth());
        rl_pk_info_left.setTranslationX(-rl_pk_info_left.getWidth());

        iv_cover_right.setTranslationX(iv_cover_right.getWidth());
        iv_progress_bg_right.setTranslationX(iv_cover_right.getWidth());
        iv_pk_right.setTranslationX(iv_cover_right.getWidth());
        rl_pk_info_right.setTranslationX(rl_pk_info_right.getWidth());
    }

    /**
     * 开始PK进场动画
     *
     * @param livePKModel     连麦信息
     * @param livePKLeftModel 左边是否有大头像
     */
    public void startPKInAnimator(final LiveCommentModel livePKModel, final LiveCommentModel livePKLeftModel) {
        // When livePKLeftModel is null, the left side uses the room's own anchor (liveRoomModel
        // must be set), covers are loaded and blurred, the box is shown, the crowns scale and the
        // topic appears. Otherwise the left side uses the model's receiver fields, the crowns are
        // invisible and the box is hidden.
        isPking = true;
        boxEnable = false;
        LivePlayerManager.get().setLiveWheatPKScene(this);
        //头像地址和名称
        ImageLoader.loadCircleImage(mSceneView.getContext(), iv_avatar_left,
                livePKLeftModel == null ? liveRoomModel.pictureUrl : livePKLeftModel.receiver_avatar);
        ImageLoader.loadCircleImage(mSceneView.getContext(), iv_avatar_right,
                livePKModel.pictureUrl);
        tv_name_left.setText(livePKLeftModel == null ? liveRoomModel.nick : livePKLeftModel.receiver_nick);
        tv_name_right.setText(livePKModel.nick);
        // Kept for onClick, which uses it to switch the viewer to the opponent's room.
        pkEqualID = livePKModel.user_id;
        pkEqualAvatar = livePKModel.actorPicture;
        //pk封面
        if (livePKLeftModel == null) {
            // The cover image loads asynchronously. The callback checks for a missing context or a
            // null bitmap before blurring and setting the drawable.
            ImageLoader.loadImage(mSceneView.getContext(), liveRoomModel.actorPicture, new OnImageLoadFinishListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    if (mSceneView.getContext() == null||bitmap==null) return;
                    Bitmap blurBitmap = BitmapUtils.blur(mSceneView.getContext(), bitmap, 25, 0.6f);
                    iv_cover_left.setImageDrawable(new BitmapDrawable(mSceneView.getContext().getResources(), blurBitmap));
                }
            });
            ImageLoader.loadImage(mSceneView.getContext(), livePKModel.actorPicture, new OnImageLoadFinishListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    if (mSceneView.getContext() == null||bitmap==null) return;
                    Bitmap blurBitmap = BitmapUtils.blur(mSceneView.getContext(), bitmap, 25, 0.6f);
                    iv_cover_right.setImageDrawable(new BitmapDrawable(mSceneView.getContext().getResources(), blurBitmap));
                }
            });
        }
        //pk参数
        setPkTime(livePKModel.startPkTime);
        setPkPunishTime(livePKModel.punishPkTime);
        setBoxValue(livePKModel.openBoxPrice);
        //宝箱类型
        if (livePKLeftModel == null) {
            // showBox cancels any box timers and resets the text to 0/boxValue, which is why
            // setBoxValue runs first.
            showBox();
        } else {
            iv_pk_left.setVisibility(View.INVISIBLE);
            iv_pk_right.setVisibility(View.INVISIBLE);
            hideBox();
        }
        //pk主题
        if (!TextUtils.isEmpty(livePKModel.themeName)) {
            tv_topic.setText("本场主题：" + livePKModel.themeName);
        }
        //pk攻守类型
        setAnchorPkType(livePKModel.isAttack == 0 ? LIVE_TYPE_ATTACK : LIVE_TYPE_DEFEND);
        //宝箱状态是否可以领取
        boxEnable = livePKModel.boxState == 1;
        //1是PK中，其他是惩罚阶段
        if (livePKModel.pkState == 1) {
            startPKTimer();
        } else {
            startPKPunishTimer(livePKModel);
        }
        //封面进场
        cl_content.setTranslationX(0);
        if (livePKLeftModel == null) {
            iv_cover_left.setVisibility(View.VISIBLE);
            iv_cover_right.setVisibility(View.VISIBLE);
            // The left cover hides itself once it finishes sliding in; the right cover stays
            // visible.
            animatorIn(iv_cover_left, new OnAnimationEndCallback() {
                @Override
                public void onEnd() {
                    hideCoverLeft();
                }
            });
            animatorIn(iv_cover_right, null);
        }
        //pk进度背景
        mSceneView.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_progress_bg_left.setVisibility(View.VISIBLE);
                iv_progress_bg_right.setVisibility(View.VISIBLE);
                animatorIn(iv_progress_bg_left, null);
                animatorIn(iv_progress_bg_right, null);
                //pk信息
                if (livePKLeftModel == null) {
                    animatorIn(rl_pk_info_left, null);
                    animatorIn(rl_pk_info_right, null);
                }
                //pk内容
                mSceneView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animatorIn(iv_pk_left, null);
                        animatorIn(iv_pk_right, new OnAnimationEndCallback() {
                            @Override
                            public void onEnd() {
                                if (livePKLeftModel == null) {
                                    animatorScale();
                                    //pk主题，没有pk参数也不显示
                                    tv_topic.setVisibility(View.VISIBLE);
                                }
                                tv_gift_num_left.setVisibility(View.VISIBLE);
                                tv_gift_num_right.setVisibility(View.VISIBLE);
                                tv_time.setVisibility(View.VISIBLE);
                                progress.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }, 300);
            }
        }, 500);

    }

    /**
     * 开始PK出场动画
     */
    public void startPKOutAnimator() {
        //重置数据
        isPking = false;
        if (punishCountDownTimer != null) {
            punishCountDownTimer.cancel();
            punishCountDownTimer = null;
        }
        if (pkCountDownTimer != null) {
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
        // Both covers are made visible again (the left one was hidden after entry) so they can be
        // seen sliding out.
        iv_cover_left.setVisibility(View.VISIBLE);
        iv_cover_right.setVisibility(View.VISIBLE);
        tv_gift_num_left.setText("0");
        tv_gift_num_right.setText("0");

        if (!boxEnable) {
            hideBox();
        }
        rl_pk_win_left.setVisibility(View.GONE);
        rl_pk_win_right.setVisibility(View.GONE);
        if (winRotateAnimation != null) {
            winRotateAnimation.cancel();
            winRotateAnimation = null;
        }
        tv_punish_stop.setVisibility(View.INVISIBLE);

        //pk退出
        animatorOut(iv_pk_left, true, null);
        animatorOut(iv_pk_right, false, null);
        //pk信息
        mSceneView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animatorOut(rl_pk_info_left, true, null);
                animatorOut(rl_pk_info_right, false, null);

                //封面退出
                mSceneView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animatorOut(iv_cover_left, true, null);
                        animatorOut(iv_cover_right, false, new OnAnimationEndCallback() {
                            @Override
                            public void onEnd() {
                                tv_gift_num_left.setVisibility(View.GONE);
                                tv_gift_num_right.setVisibility(View.GONE);
                                tv_time.setVisibility(View.GONE);
                                tv_topic.setVisibility(View.GONE);
                                progress.setVisibility(View.GONE);
                                progress.setProgress(50);
                                iv_progress_bg_left.setVisibility(View.GONE);
                                iv_progress_bg_right.setVisibility(View.GONE);
                            }
                        });

                    }
                }, 300);
            }
        }, 500);

    }

    /**
     * 开始PK计时器
     */
    public void startPKTimer() {
        //开始PK阶段计时器
        if (pkCountDownTimer != null) {
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
        // Ticks every second and rewrites tv_time with the flag icon. The box wiggles only on even
        // remaining seconds: 298400 ms gives 298 and wiggles, 297400 ms gives 297 and skips. So an
        // earned box wiggles roughly every two seconds.
        pkCountDownTimer = new CountDownTimer(pkTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setCompoundDrawablesWithIntrinsicBounds(cn.welbenix.live.R.drawable.ic_live_pk_flag, 0, 0, 0);
                tv_time.setText(String.format(" %1$s", FormatUtils.getFormatMinTime(millisUntilFinished)));
                //旋转宝箱
                if (boxEnable && millisUntilFinished / 1000 % 2 == 0) {
                    animatorBoxRotation();
                }
            }

            @Override
            public void onFinish() {
                // Finishing only shows zero and clears the field; the punish phase starts only
                // when startPKPunishTimer is called.
                tv_time.setText(String.format(" %1$s", FormatUtils.getFormatMinTime(0L)));
                pkCountDownTimer = null;
            }
        };
        pkCountDownTimer.start();
    }

    /**
     * 开始惩罚PK计时器
     */
    public void startPKPunishTimer(final LiveCommentModel livePKModel) {
        //更新惩罚PK时间
        if (livePKModel != null) {
            // Refreshes the punish length from the model when one is passed; otherwise the stored
            // pkPunishTime is used.
            setPkPunishTime(livePKModel.punishPkTime);
        }
        //开始宝箱计时器
        if (boxEnable) {
            setBoxOpenTime(livePKModel.openBoxTime);
            startBoxOpenTimer();
            setBoxDisappearTime(livePKModel.getBoxTime);
        }
        //pk 惩罚阶段显示
        tv_time.setVisibility(View.VISIBLE);
        //胜利动画
        if (livePKModel.isWin == 1) {
            //如果是主播
            if (liveRoomModel.actorId == BaseConfig.getUserId()) {
                tv_punish_stop.setVisibility(View.VISIBLE);
            }
            animatorWinRotation(WIN_LEFT, 1);
        } else {
            animatorWinRotation(WIN_RIGHT, 1);
        }
        //开始惩罚PK阶段计时器
        if (pkCountDownTimer != null) {
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
        if (punishCountDownTimer != null) {
            punishCountDownTimer.cancel();
            punishCountDownTimer = null;
        }
        if (!boxEnable) {
            hideBox();
        }
        // Ticks clear the icon and show the punish label with the remaining time; on finish the
        // time and the early-stop button are hidden.
        punishCountDownTimer = new CountDownTimer(pkPunishTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_time.setText(String.format("惩罚：%1$s", FormatUtils.getFormatMinTime(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                tv_time.setVisibility(View.GONE);
                tv_punish_stop.setVisibility(View.INVISIBLE);
                punishCountDownTimer = null;
            }
        };
        punishCountDownTimer.start();
    }

    /**
     * 开启宝箱开启倒数计时器
     */
    public void startBoxOpenTimer() {
        // The full-box image and the full duration are shown before the countdown is created and
        // started.
        iv_box.setImageResource(cn.welbenix.live.R.drawable.ic_live_box_full);
        tv_box_progress.setText(FormatUtils.getFormatMinTime(boxOpenTime * 1000));
        //释放已有的
        if (boxOpenCountDownTimer != null) {
            boxOpenCountDownTimer.cancel();
            boxOpenCountDownTimer = null;
        }
        boxOpenCountDownTimer = new CountDownTimer(boxOpenTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //开启中
                tv_box_progress.setText(FormatUtils.getFormatMinTime(millisUntilFinished));
                //旋转宝箱
                if (boxEnable && millisUntilFinished / 1000 % 2 == 0) {
                    animatorBoxRotation();
                }
            }

            @Override
            public void onFinish() {
                // When opening ends, the box moves to its claimable phase, which starts the
                // disappear countdown.
                startBoxDisappearTimer();
            }
        };
        boxOpenCountDownTimer.start();
    }

    /**
     * 开启宝箱消失倒数计时器
     */
    public void startBoxDisappearTimer() {
        // The box becomes clickable here, the first place in this class that enables it; hideBox
        // and showBox both disable it.
        iv_box.setImageResource(cn.welbenix.live.R.drawable.ic_live_box_open);
        iv_box.setEnabled(true);
        tv_box_progress.setText(FormatUtils.getFormatMinTime(boxDisappearTime * 1000));
        //释放已有的
        if (boxOpenCountDownTimer != null) {
            boxOpenCountDownTimer.cancel();
            boxOpenCountDownTimer = null;
        }
        boxOpenCountDownTimer = null;
        // During this countdown the box shows the open image and the claim label. On finish
        // hideBox disables and hides it, so an unclaimed box lasts boxDisappearTime seconds.
        boxDisappearCountDownTimer = new CountDownTimer(boxDisappearTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //可开启
                iv_box.setImageResource(cn.welbenix.live.R.drawable.ic_live_box_open);
                tv_box_progress.setText("点击领取");
                //旋转宝箱
                if (boxEnable && millisUntilFinished / 1000 % 2 == 0) {
                    animatorBoxRotation();
                }
            }

            @Override
            public void onFinish() {
                hideBox();
            }
        };
        boxDisappearCountDownTimer.start();
    }
    /**
     * 更新pk进度和宝箱进度
     *
     * @param leftPKProgress  左pk进度
     * @param rightPKProgress 右pk进度
     */
    public void setProgress(int leftPKProgress, int rightPKProgress) {
        //如果左右都是0，则半屏显示
        if (leftPKProgress == 0 && rightPKProgress == 0) {
            progress.setProgress(50);
            return;
        }
        //老主播数据=主播 攻
        if (anchor_pk_type == LIVE_TYPE_ATTACK) {
            tv_gift_num_left.setText(String.valueOf(leftPKProgress));
            tv_gift_num_right.setText(String.valueOf(rightPKProgress));
            progress.setProgress(leftPKProgress * 100 / (leftPKProgress + rightPKProgress));
        }
        //老主播数据=主播 守
        else if (anchor_pk_type == LIVE_TYPE_DEFEND) {
            tv_gift_num_left.setText(String.valueOf(rightPKProgress));
            tv_gift_num_right.setText(String.valueOf(leftPKProgress));
            progress.setProgress(rightPKProgress * 100 / (leftPKProgress + rightPKProgress));
        }
        //宝箱
        int progress = leftPKProgress + rightPKProgress;
        if (progress < boxValue) {
            tv_box_progress.setText(progress + "/" + boxValue);
            boxEnable = false;
        } else {
            tv_box_progress.setText(boxValue + "/" + boxValue);
            boxEnable = true;
            iv_box.setImageResource(cn.welbenix.live.R.drawable.ic_live_box_full);
        }
    }

    /**
     * 动画旋转胜利背景
     *
     * @param winDir 1左边赢 2右边赢
     * @param langDir 横屏 1左右 竖屏 2上下
     */
    public void animatorWinRotation(int winDir, int langDir) {
        // The casts assume both badges sit in a ConstraintLayout; -1 clears a constraint. With
        // langDir 1 the badges hang from the time row beside the crowns. Otherwise they sit at the
        // bottom of the cover row, with the right badge starting at the guideline.
        ConstraintLayout.LayoutParams paramsLeft = (ConstraintLayout.LayoutParams) rl_pk_win_left.getLayoutParams();
        ConstraintLayout.LayoutParams paramsRight = (ConstraintLayout.LayoutParams) rl_pk_win_right.getLayoutParams();
        if (langDir == 1) { //如果是横屏
            paramsLeft.leftToLeft = -1;
            paramsLeft.bottomToBottom = -1;
            paramsLeft.topToTop = rl_time.getId();
            paramsLeft.rightToRight = iv_pk_left.getId();
            paramsRight.leftToLeft = iv_pk_right.getId();
            paramsRight.bottomToBottom = -1;
            paramsRight.topToTop = rl_time.getId();
            paramsRight.rightToRight = -1;
        } else {
            paramsLeft.leftToLeft = ll_cover.getId();
            paramsLeft.bottomToBottom = ll_cover.getId();
            paramsLeft.topToTop = -1;
            paramsLeft.rightToRight = -1;
            paramsRight.leftToLeft = guideline.getId();
            paramsRight.bottomToBottom = ll_cover.getId();
            paramsRight.topToTop = -1;
            paramsRight.rightToRight = -1;
        }
        rl_pk_win_left.setLayoutParams(paramsLeft);
        rl_pk_win_right.setLayoutParams(paramsRight);
        ObjectAnimator objectAnimatorX;
        ObjectAnimator objectAnimatorY;
        ObjectAnimator rotateAnimation;
        // The winner's badge is shown and the other one hidden. The winner icon shrinks from 2x to
        // 1x with overshoot over 300 ms while its background spins 360 degrees every 2500 ms at a
        // constant rate.
        if (winDir == WIN_LEFT) {
            rl_pk_win_left.setVisibility(View.VISIBLE);
            rl_pk_win_right.setVisibility(View.GONE);
            objectAnimatorX = ObjectAnimator.ofFloat(iv_win_scale_left, "scaleX", 2f, 1f);
            objectAnimatorY = ObjectAnimator.ofFloat(iv_win_scale_left, "scaleY", 2f, 1f);
            rotateAnimation = ObjectAnimator.ofFloat(iv_win_bg_left, "rotation", 0f, 360f);
        } else {
            rl_pk_win_right.setVisibility(View.VISIBLE);
            rl_pk_win_left.setVisibility(View.GONE);
            objectAnimatorX = ObjectAnimator.ofFloat(iv_win_scale_right, "scaleX", 2f, 1f);
            objectAnimatorY = ObjectAnimator.ofFloat(iv_win_scale_right, "scaleY", 2f, 1f);
            rotateAnimation = ObjectAnimator.ofFloat(iv_win_bg_right, "rotation", 0f, 360f);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.playTogether(objectAnimatorX,objectAnimatorY);
        animatorSet.start();
        rotateAnimation.setDuration(2500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 repeats forever. A reference is kept in winRotateAnimation so the
        // spin can be cancelled later from this class.
        rotateAnimation.setRepeatCount(-1);
        // Cancelling the previous spin before replacing the field keeps a badge from an earlier
        // call from spinning on.
        if (winRotateAnimation != null) {
            winRotateAnimation.cancel();
        }
        winRotateAnimation = rotateAnimation;
        rotateAnimation.start();

    }

    //老主播数据=主播 攻/守
    public void setAnchorPkType(int type) {
        // The stored type drives setProgress. Only LIVE_TYPE_ATTACK takes the first branch; any
        // other value gets the defend artwork, with the left side marked as defender.
        anchor_pk_type = type;
        //老主播数据=主播 攻
        if (type == LIVE_TYPE_ATTACK) {
            iv_progress_bg_left.setImageResource(cn.welbenix.live.R.drawable.ic_live_progress_attack_left);
            iv_progress_bg_right.setImageResource(cn.welbenix.live.R.drawable.ic_live_progress_defend_right);
            setProgressDrawable(progress, cn.welbenix.live.R.drawable.progress_live_pk_attack);
            rl_pk_info_left.setBackgroundResource(cn.welbenix.live.R.drawable.ic_live_attack_left);
            rl_pk_info_right.setBackgroundResource(cn.welbenix.live.R.drawable.ic_live_defend_right);

            view_avatar_left.setBackgroundResource(cn.welbenix.live.R.drawable.shape_live_pk_attack);
            view_avatar_right.setBackgroundResource(cn.welbenix.live.R.drawable.shape_live_pk_defend);

            iv_pk_left.setImageResource(cn.welbenix.live.R.drawable.ic_live_v_attack);
            iv_pk_right.setImageResource(cn.welbenix.live.R.drawable.ic_live_s_defend);
            tv_dec_left.setText("攻方");
            tv_dec_right.setText("守方");

        }
        //老主播数据=主播 守
        else {
            iv_progress_bg_left.setImageResource(cn.welbenix.live.R.drawable.ic_live_progress_defend_left);
            iv_progress_bg_right.setImageResource(cn.welbenix.live.R.drawable.ic_live_progress_attack_right);
            setProgressDrawable(progress, cn.welbenix.live.R.drawable.progress_live_pk_defend);
            rl_pk_info_left.setBackgroundResource(cn.welbenix.live.R.drawable.ic_live_defend_left);
            rl_pk_info_right.setBackgroundResource(cn.welbenix.live.R.drawable.ic_live_attack_right);

            view_avatar_left.setBackgroundResource(cn.welbenix.live.R.drawable.shape_live_pk_defend);
            view_avatar_right.setBackgroundResource(cn.welbenix.live.R.drawable.shape_live_pk_attack);

            iv_pk_left.setImageResource(cn.welbenix.live.R.drawable.ic_live_v_defend);
            iv_pk_right.setImageResource(cn.welbenix.live.R.drawable.ic_live_s_attack);
            tv_dec_left.setText("守方");
            tv_dec_right.setText("攻方");
        }
    }

    /**
     * 隐藏左遮罩
     */
    public void hideCoverLeft() {
        // Called after the left cover slides in, which uncovers what lies beneath it;
        // startPKOutAnimator makes it visible again before sliding it out.
        iv_cover_left.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏右方窗口
     */
    public void hideCoverRight() {
        iv_cover_right.setVisibility(View.INVISIBLE);
    }

    /**
     * Any running property animation on the view is cancelled first so that an exit slide cannot
     * fight the entry. The view then moves to translationX 0 after 200 ms over 600 ms, and the
     * optional callback runs in onAnimationEnd.
     */
    private void animatorIn(final View v, final OnAnimationEndCallback onAnimationEndCallback) {
        //取消已有动画
        ViewCompat.animate(v).cancel();
        ViewCompat.animate(v).translationX(0)
                .setDuration(600)
                .setInterpolator(new LinearInterpolator())
                .setStartDelay(200)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        if (onAnimationEndCallback != null) {
                            onAnimationEndCallback.onEnd();
                        }
                    }
                })
                .start();
    }

    /**
     * Every view moves by the left cover's width, left or right, whatever its own size. This
     * matches initDefaultPosition for covers, backgrounds and crowns, whereas the info panels were
     * first parked by their own widths.
     */
    private void animatorOut(final View v, boolean isLeft, final OnAnimationEndCallback onAnimationEndCallback) {
        //取消已有动画
        ViewCompat.animate(v).cancel();
        ViewCompat.animate(v).translationX(isLeft ? -iv_cover_left.getWidth() : iv_cover_left.getWidth())
                .setDuration(600)
                .setInterpolator(new LinearInterpolator())
                .setStartDelay(200)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        if (onAnimationEndCallback != null) {
                            onAnimationEndCallback.onEnd();
                        }
                    }
                })
                .start();
    }


    /**
     * Both crowns grow to 1.3x over 300 ms. The left one pivots on its bottom-right corner and the
     * right one on its bottom-left, so each grows away from the centre; the view animation does
     * not keep its end state.
     */
    private void animatorScale() {
        ScaleAnimation scaleAnimationLeft = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimationLeft.setDuration(300);
        iv_pk_left.startAnimation(scaleAnimationLeft);
        ScaleAnimation scaleAnimationRight = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimationRight.setDuration(300);
        iv_pk_right.startAnimation(scaleAnimationRight);
    }

    /**
     * One shared wiggle of ±15 degrees lasting 500 ms without repeat; with one-second ticks that
     * wiggle only on even seconds, this gives a wiggle followed by about 1.5 s of rest.
     */
    private void animatorBoxRotation() {
        if (rotateAnimation == null) {
            rotateAnimation = ObjectAnimator.ofFloat(iv_box, "rotation", 0, -15, 0, 15, 0, -15, 0, 15, 0);
            rotateAnimation.setDuration(500);
            rotateAnimation.setRepeatCount(0);
        }
        rotateAnimation.start();
    }

    /**
     * 隐藏宝箱
     */
    private void hideBox() {
        // Disables clicks, hides the box and its text, and resets them to the empty image and
        // 0/boxValue; running box timers are not cancelled here.
        iv_box.setEnabled(false);
        iv_box.setVisibility(View.GONE);
        iv_box.setImageResource(cn.welbenix.live.R.drawable.ic_live_box_empty);
        tv_box_progress.setVisibility(View.GONE);
        tv_box_progress.setText("0/" + boxValue);
    }

    /**
     * 显示宝箱
     */
    private void showBox() {
        //停止宝箱开启倒数计时器
        if (boxOpenCountDownTimer != null) {
            boxOpenCountDownTimer.cancel();
            boxOpenCountDownTimer = null;
        }
        //停止宝箱消失倒数计时器
        if (boxDisappearCountDownTimer != null) {
            boxDisappearCountDownTimer.cancel();
            boxDisappearCountDownTimer = null;
        }
        iv_box.setEnabled(false);
        iv_box.setVisibility(View.VISIBLE);
        iv_box.setImageResource(cn.welbenix.live.R.drawable.ic_live_box_empty);
        tv_box_progress.setVisibility(View.VISIBLE);
        tv_box_progress.setText("0/" + boxValue);
    }

    /**
     * 惩罚PK节点结束
     */
    private void closePk() {
        // Asks the server to end the punish phase early; errors are shown as a toast, and success
        // makes no change in this class.
        LiveCMD.closePk(new BaseObserver<Object>() {
            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }

            @Override
            public void onNext2(Object obj) {

            }
        });

    }


    /**
     * 领取宝箱
     */
    private void receiveBox() {
        // When the guest check returns true the claim is not sent. Both success and error hide the
        // box, so each appearance allows one claim request.
        if(GuestJudgeUtils.checkGuest(ActivityUtils.peek())) return;
        LiveCMD.receiveBox(liveRoomModel.actorId, new BaseObserver<ReceiveBoxModel>() {
            @Override
            public void onNext2(ReceiveBoxModel obj) {
                if (obj != null) {
                    UIUtils.toastMessage(obj.words);
                }
                hideBox();
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                hideBox();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches by id. The left avatar is registered as clickable but has no branch here, so
        // its click is only tracked.
        if (v.getId() == cn.welbenix.live.R.id.tv_punish_stop) {//是否提前结束惩罚
            closePk();
        } else if (v.getId() == cn.welbenix.live.R.id.iv_box) {//领取宝箱

            receiveBox();
        } else if (v.getId() == cn.welbenix.live.R.id.iv_avatar_right) {//pk平手拉天下
            // Only viewers who are not the room's anchor, and only when a callback is set, switch
            // rooms; the message carries pkEqualID as roomId and the opponent's picture.
            if (BaseConfig.getUserId() != liveRoomModel.actorId) {
                if (onAnchorClick != null) {
                    LiveMessageModel liveMessageModel = new LiveMessageModel();
                    liveMessageModel.data = new LiveCommentModel();
                    liveMessageModel.data.roomId = pkEqualID;
                    liveMessageModel.data.actorPicture = pkEqualAvatar;
                    onAnchorClick.onSwitchRoom(liveMessageModel);
                }
            }
        }
        // Analytics tracking runs for every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // All four countdowns and the infinite win spin are cancelled so none of them fires into
        // views after the scene is gone, and the player listener is removed from the manager.
        if (pkCountDownTimer != null) {
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
        if (punishCountDownTimer != null) {
            punishCountDownTimer.cancel();
            punishCountDownTimer = null;
        }
        if (boxOpenCountDownTimer != null) {
            boxOpenCountDownTimer.cancel();
            boxOpenCountDownTimer = null;
        }
        if (boxDisappearCountDownTimer != null) {
            boxDisappearCountDownTimer.cancel();
            boxDisappearCountDownTimer = null;
        }
        if (winRotateAnimation != null) {
            winRotateAnimation.cancel();
            winRotateAnimation = null;
        }
        if (livePlayListenerAdapter != null) {
            LivePlayerManager.get().removeLivePlayListenerAdapter(livePlayListenerAdapter);
        }
    }

    public LiveRoomModel getLiveRoomModel() {
        return liveRoomModel;
    }

    /**
     * Must be set before startPKInAnimator runs with a null left model, and before onClick or
     * receiveBox, because they read nick, pictures and actorId from it.
     */
    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
    }

    public int getPkTime() {
        return pkTime;
    }

    /**
     * Seconds; read when startPKTimer builds the next countdown, so a running countdown keeps its
     * old length.
     */
    public void setPkTime(int pkTime) {
        this.pkTime = pkTime;
    }

    public int getPkPunishTime() {
        return pkPunishTime;
    }

    /**
     * Seconds; read when the next punish countdown is built.
     */
    public void setPkPunishTime(int pkPunishTime) {
        this.pkPunishTime = pkPunishTime;
    }

    public long getBoxOpenTime() {
        return boxOpenTime;
    }

    /**
     * Seconds; read by startBoxOpenTimer for both the initial text and the countdown length.
     */
    public void setBoxOpenTime(long boxOpenTime) {
        this.boxOpenTime = boxOpenTime;
    }

    public long getBoxDisappearTime() {
        return boxDisappearTime;
    }

    /**
     * Seconds; read when the open countdown finishes and the disappear countdown begins.
     */
    public void setBoxDisappearTime(long boxDisappearTime) {
        this.boxDisappearTime = boxDisappearTime;
    }

    public int getBoxValue() {
        return boxValue;
    }

    /**
     * Also used as the threshold in setProgress and in the 0/boxValue texts that showBox and
     * hideBox write.
     */
    public void setBoxValue(int boxValue) {
        this.boxValue = boxValue;
    }

    public boolean isPking() {
        return isPking;
    }

    public OnAnchorClick getOnAnchorClick() {
        return onAnchorClick;
    }

    /**
     * The callback receives the room-switch message built when a viewer taps the right avatar.
     */
    public void setOnAnchorClick(OnAnchorClick onAnchorClick) {
        this.onAnchorClick = onAnchorClick;
    }

    /**
     * Below API 21 the private ProgressBar method tileify is called through reflection so that the
     * drawable is prepared as tiled. From API 21 the public setProgressDrawableTiled does the
     * same.
     */
    @SuppressLint("NewApi")
    public static void setProgressDrawable(@NonNull ProgressBar progress, @DrawableRes int id) {
        Drawable progressDrawable = progress.getResources().getDrawable(id);
        if (Build.VERSION.SDK_INT < 21) {
            Drawable d = getMethod("tileify", progress, new Object[]{progressDrawable, false});
            progress.setProgressDrawable(d);
        } else {
            progress.setProgressDrawableTiled(progressDrawable);
        }
    }

    /**
     * Looks the method up by name with fixed parameter types (Drawable, boolean) on ProgressBar
     * and invokes it on obj with args. Any exception is printed and null is returned.
     */
    private static Drawable getMethod(String name, Object obj, Object... args) {
        Drawable d = null;
        try {
            Class<?> claz = ProgressBar.class;
            Method method = claz.getDeclaredMethod(name, new Class[]{Drawable.class, boolean.class});
            method.setAccessible(true);
            d = (Drawable) method.invoke(obj, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;

    }

    /**
     * 断开连麦
     */
    private void downWheat() {
    }

    /**
     * 内部接口
     */
    interface OnAnchorClick {
        /**
         * pk右边主播点击，播放对应视频
         *
         * @param livePKPlayVideoP 平手主播信息
         */
        void onSwitchRoom(LiveMessageModel livePKPlayVideoP);
    }

    /**
     * 内部接口，动画结束回调
     */
    interface OnAnimationEndCallback {
        /**
         * 动画结束回调
         */
        void onEnd();
    }
}
