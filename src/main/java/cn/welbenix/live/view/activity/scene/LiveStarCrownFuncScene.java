/*
 * Drives the star-crown activity widget in a live room: a bobbing icon over two pulsing background
 * rings, plus a stage label, a countdown, and either a star-value progress bar or a reward-box
 * count. Scenes are cached per root and layout id through the root view's tag. activityStatus
 * shows or hides the whole widget and starts or stops the looping AnimatorSet. initStarCrownStatus
 * shows or hides the data views, and switchStage fills them from a StarCrownModel and restarts the
 * single countdown timer. loadMotionUrl downloads the effect package for the current stage and
 * passes the SPUtil string saved under its zip name to LivePushManger on the UI thread. release
 * hides the data, stops the loop and cancels the timer.
 */
package cn.welbenix.live.view.activity.scene;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welbenix.base.helpers.other_helper.SPUtil;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.DownMaterialManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.model.StarCrownModel;
import cn.welbenix.live.model.StarCrownNoticeModel;
import cn.welbenix.live.view.window.LiveStarActorWindow;

import java.util.ArrayList;
import java.util.List;

public class LiveStarCrownFuncScene extends BaseScene {

    private ImageView iv_star_crown_icon;
    private ImageView iv_star_crown_bg1;
    private ImageView iv_star_crown_bg2;
    private FrameLayout fl_star_crown_value_view;
    private TextView tv_star_value_title;
    private TextView tv_reward_box_title;

    private TextView tv_star_value;
    private TextView tv_star_crown_stage;
    private TextView tv_star_crown_count_time;
    private TextView tv_reward_box;
    private ProgressBar pb_star_value;

    /**
     * Room passed to LiveStarActorWindow when the icon is tapped. It stays 0 until setRoomId is
     * called.
     */
    private long roomId;

    //星光皇冠
    public static final int STAGE_TYPE_STAR = 0;
    //幸运皇冠
    public static final int STAGE_TYPE_LUCK = 1;

    //普通状态(默认)
    public static final int STAGE_0 = 0;
    /**
     * STAGE_1 and STAGE_2 both show the star-value bar in switchStage and differ only in their
     * label text.
     */
    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;
    //幸运状态
    public static final int STAGE_3 = 3;

    /**
     * Last starStage received by switchStage. It returns to STAGE_0 whenever the data views are
     * hidden.
     */
    private int currentStage = STAGE_0;


    /**
     * Kept so startAnimator can avoid starting a second looping set and stopAnimator can cancel
     * this one.
     */
    private AnimatorSet animatorSet;

    /**
     * Creates a LiveStarCrownFuncScene based on a layout resource ID.与布局关联
     *
     * @param sceneRoot    The root of the scene hierarchy.
     * @param layoutId     The id of a standard layout resource file.
     * @param context      The context used to obtain necessary {@link android.view.LayoutInflater}
     *                     and {@link android.content.res.Resources}.
     * @return The scene describing the layout.
     */
    @NonNull
    public static LiveStarCrownFuncScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                           @LayoutRes int layoutId,
                                                           @NonNull Context context) {
        // Shares its tag key with the transition library's layout-id cache and creates the array
        // on first use.
        @SuppressWarnings("unchecked")
        SparseArray<LiveStarCrownFuncScene> scenes
                = (SparseArray<LiveStarCrownFuncScene>) sceneRoot.getTag(
                android.support.transition.R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(android.support.transition.R.id.transition_scene_layoutid_cache, scenes);
        }
        // A cached hit skips inflation, so one scene per layout id is reused for this root.
        LiveStarCrownFuncScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        }

        scene = new LiveStarCrownFuncScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    private LiveStarCrownFuncScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // Inflated without attaching, so sceneRoot only supplies layout params.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LiveStarCrownFuncScene(@NonNull ViewGroup sceneRoot, @NonNull View sceneView) {
        super(sceneRoot, sceneView);
        // Must follow super(...) because the lookups read mSceneView.
        initView();
    }

    private void initView() {
        iv_star_crown_bg1 = (ImageView) mSceneView.findViewById(R.id.iv_star_crown_bg1);
        iv_star_crown_bg2 = (ImageView) mSceneView.findViewById(R.id.iv_star_crown_bg2);
        iv_star_crown_icon = (ImageView) mSceneView.findViewById(R.id.iv_star_crown_icon);
        fl_star_crown_value_view = (FrameLayout) mSceneView.findViewById(R.id.fl_star_crown_value_view);
        tv_star_value_title = (TextView) mSceneView.findViewById(R.id.tv_star_value_title);
        tv_reward_box_title = (TextView) mSceneView.findViewById(R.id.tv_reward_box_title);
        tv_star_value = (TextView) mSceneView.findViewById(R.id.tv_star_value);
        tv_reward_box = (TextView) mSceneView.findViewById(R.id.tv_reward_box);
        tv_star_crown_stage = (TextView) mSceneView.findViewById(R.id.tv_star_crown_stage);
        tv_star_crown_count_time = (TextView) mSceneView.findViewById(R.id.tv_star_crown_count_time);
        pb_star_value = (ProgressBar) mSceneView.findViewById(R.id.pb_star_value);

        // Each tap opens a new window, using whatever roomId is set at that moment.
        iv_star_crown_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveStarActorWindow starActorWindow = new LiveStarActorWindow(mSceneView.getContext(), roomId);
                starActorWindow.showAtLocation(mSceneView, Gravity.CENTER, 0, 0);
            }
        });

        // The widget starts GONE with no animation, its data views hidden and its stage at
        // STAGE_0.
        activityStatus(false);
        initStarCrownStatus(false);

    }

    /**
     * 点星星皇冠的相关状态
     *
     * @param isEnable
     */
    public void activityStatus(boolean isEnable) {
        //插入活动信息状态
        mSceneView.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        // Disabling cancels the loop and clears the data state. Enabling only restarts the
        // animation: the data views stay hidden until initStarCrownStatus(true) is called.
        if (!isEnable) {
            //清空数据动画
            stopAnimator();
            //清空皇冠数据状态
            initStarCrownStatus(false);
        } else {
            //开始点星星皇冠动画
            startAnimator();
        }
    }


    /**
     * 初始化状态
     *
     * @param isEnable
     */
    public void initStarCrownStatus(boolean isEnable) {
        // INVISIBLE keeps the layout space, so the icon does not move when data appears.
        fl_star_crown_value_view.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        tv_star_crown_stage.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
        tv_star_crown_count_time.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);

        if (isEnable) {
            // Enabling zeroes the bar but keeps currentStage. Disabling resets the stage but
            // leaves the bar's value as it was.
            pb_star_value.setProgress(0);
        } else {
            currentStage = STAGE_0;
        }
    }

    /**
     * 动态更改星光皇冠图片
     *
     * @param starCrownNoticeModel
     */
    public void changedStarCrownIcon(StarCrownNoticeModel starCrownNoticeModel) {
        //更改星光皇冠的图片-icon、底图
        if (!TextUtils.isEmpty(starCrownNoticeModel.gift_url)) {
            // A null or empty URL leaves the current image in place. Both background rings load
            // the same gift_background_url.
            ImageLoader.loadImage(iv_star_crown_icon, starCrownNoticeModel.gift_url);
        }

        if (!TextUtils.isEmpty(starCrownNoticeModel.gift_background_url)) {
            ImageLoader.loadImage(iv_star_crown_bg1, starCrownNoticeModel.gift_background_url);
        }

        if (!TextUtils.isEmpty(starCrownNoticeModel.gift_background_url)) {
            ImageLoader.loadImage(iv_star_crown_bg2, starCrownNoticeModel.gift_background_url);
        }
    }

    /**
     * 根据阶段更改数据
     *
     * @param starCrownModel
     */
    public void switchStage(StarCrownModel starCrownModel) {
        // Stored before the switch, so getCurrentStage also reflects stages with no case (such as
        // STAGE_0), which change no views.
        currentStage = starCrownModel.starStage;
        switch (starCrownModel.starStage) {
            case STAGE_1:
                tv_star_value_title.setVisibility(View.VISIBLE);
                tv_star_value.setVisibility(View.VISIBLE);
                // The bar is made visible before setStarCrownProgress runs, because that method
                // picks its branch by this visibility.
                pb_star_value.setVisibility(View.VISIBLE);

                tv_reward_box_title.setVisibility(View.GONE);
                tv_reward_box.setVisibility(View.GONE);

                tv_star_crown_stage.setText(R.string.star_stage_1);
                // The max must be set before the progress, because setStarCrownProgress clamps
                // against getMax.
                pb_star_value.setMax(starCrownModel.starMaxValue);
                setStarCrownProgress(starCrownModel.starProgress);
                // Each stage switch cancels and replaces the running countdown.
                startCountTimer(starCrownModel.starCountDown, STAGE_TYPE_STAR);
                break;
            case STAGE_2:
                tv_star_value_title.setVisibility(View.VISIBLE);
                tv_star_value.setVisibility(View.VISIBLE);
                pb_star_value.setVisibility(View.VISIBLE);

                tv_reward_box_title.setVisibility(View.GONE);
                tv_reward_box.setVisibility(View.GONE);

                tv_star_crown_stage.setText(R.string.star_stage_2);
                pb_star_value.setMax(starCrownModel.starMaxValue);
                setStarCrownProgress(starCrownModel.starProgress);
                startCountTimer(starCrownModel.starCountDown, STAGE_TYPE_STAR);
                break;
            case STAGE_3:
                tv_star_value_title.setVisibility(View.GONE);
                tv_star_value.setVisibility(View.GONE);
                pb_star_value.setVisibility(View.GONE);

                tv_reward_box_title.setVisibility(View.VISIBLE);
                tv_reward_box.setVisibility(View.VISIBLE);
                //更新宝箱数据
                tv_reward_box.setText(String.valueOf(starCrownModel.jackpotProgress));
                startCountTimer(starCrownModel.luckCountDown, STAGE_TYPE_LUCK);
                // luckStage 1 and 2 have their own labels, and any other value falls back to
                // star_stage_3_3.
                if (starCrownModel.luckStage == 1)
                    tv_star_crown_stage.setText(R.string.star_stage_3_1);
                else if (starCrownModel.luckStage == 2)
                    tv_star_crown_stage.setText(R.string.star_stage_3_2);
                else
                    tv_star_crown_stage.setText(R.string.star_stage_3_3);
                break;
        }
    }

    /**
     * 设置点星星皇冠的进度
     *
     * @param starProgress
     */
    public void setStarCrownProgress(long starProgress) {
        // The branch is chosen by whether the progress bar is set visible. In stage 3 the bar is
        // GONE, so the value is written to the reward box instead. Before the scene is visible, it
        // still goes to the bar.
        if (pb_star_value.getVisibility() == View.VISIBLE) {
            // Only the bar is clamped; the text keeps the raw value. For example, with a max of
            // 40000 and progress of 45000, the bar shows 40000 while the text reads 45000 / 40000.
            if (pb_star_value.getMax() < starProgress) {
                pb_star_value.setProgress(pb_star_value.getMax());
            } else {
                // The cast is safe in range here because the value is at most the bar's int max.
                pb_star_value.setProgress((int) starProgress);
            }
            formatProgressText(starProgress, pb_star_value.getMax());
        } else {
            tv_reward_box.setText(String.valueOf(starProgress));//更新宝箱数据
        }
    }


    /**
     * 对外加载动效
     *
     * @param starCrownModel
     */
    public void loadMotionUrl(final StarCrownModel starCrownModel) {
        // starStage is 1-based into the list of URLs containing "Android". Stage 2 picks the
        // second match, and a list with fewer matches is skipped.
        if (starCrownModel.startCrownUrl == null || starCrownModel.startCrownUrl.size() <= 0 || starCrownModel.starStage <= 0)
            return;

        // The filter keeps the original order, so stage positions follow the order the server
        // sent.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < starCrownModel.startCrownUrl.size(); i++) {
            if (starCrownModel.startCrownUrl.get(i).contains("Android")) {
                strings.add(starCrownModel.startCrownUrl.get(i));
            }
        }
        if (strings.size() < starCrownModel.starStage)
            return;
        // The same chosen URL supplies both the download address and the zip name used as the
        // SPUtil key.
        final String zipName = LiveParseHelper.getZipName(strings.get(starCrownModel.starStage - 1));
        DownMaterialManager.get().downMaterial(zipName, zipName, strings.get(starCrownModel.starStage - 1), new DownMaterialManager.DownMaterialAdapter() {
            @Override
            public void onDownMaterialSuccess(String zipPath) {
                super.onDownMaterialSuccess(zipPath);
                // A fresh download and an already-present file are handled identically: both read
                // the stored string and show the effect.
                showAnchorEffect(SPUtil.getString(zipName));
            }

            @Override
            public void onDownMaterialHaveFile(String zipPath) {
                super.onDownMaterialHaveFile(zipPath);
                showAnchorEffect(SPUtil.getString(zipName));
            }
        });
    }
    public void downloadMotionUrl(List<String> startCrownUrl) {
        // A list must hold more than three URLs, so null lists and lists of 0 to 3 URLs trigger no
        // downloads.
        if (startCrownUrl == null || startCrownUrl.size() <= 3) return;

        for (int i = 0; i < startCrownUrl.size(); i++) {
            if (startCrownUrl.get(i).contains("Android")) {
                final String zipName = LiveParseHelper.getZipName(startCrownUrl.get(i));
                // A null listener makes this a prefetch only: the files are fetched and nothing is
                // shown.
                DownMaterialManager.get().downMaterial(zipName, zipName, startCrownUrl.get(i),null);
            }
        }
    }


    private void showAnchorEffect(final String effectUrl) {
        // Posted to the view's queue, so the LivePushManger calls run on the main thread rather
        // than inside the download callback.
        mSceneView.post(new Runnable() {
            @Override
            public void run() {
                //屏蔽系统礼物动效
                LivePushManger.get().setBanNormalMotion(true);
                //点星星皇冠动效
                LivePushManger.get().setHeightMotionTmpl(effectUrl);
            }

        });
    }


    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }


    public int getCurrentStage() {
        return currentStage;
    }

    /**
     * 设置进度值 36444 / 40000
     *
     * @param starProgress
     * @param starMaxValue
     */
    private void formatProgressText(long starProgress, long starMaxValue) {
        // Both numbers go through FormatUtils.getLivePoint before being placed into
        // star_value_format.
        String formatText = tv_star_value.getContext().getString(R.string.star_value_format, FormatUtils.getLivePoint(starProgress), FormatUtils.getLivePoint(starMaxValue));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(formatText);
        // Only the text before the first "/" is coloured. For "36444 / 40000", that is "36444 ".
        int textLen = formatText.indexOf("/");
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF4C9B")),
                0,
                textLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文本
        tv_star_value.setText(spannableString);
    }

    /**
     * A single timer serves both stage types, so starting one stage's countdown ends the other's.
     */
    private CountDownTimer pkCountDownTimer;

    /**
     * 记时
     *
     * @param countTime
     */
    private void startCountTimer(long countTime, final int type) {
        // Cancelling the old timer first keeps two timers from writing to the label in turn.
        if (pkCountDownTimer != null) {
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
        // countTime is in seconds and ticks once per second, so 90 runs for 90000 ms. A value of 0
        // or less gives no ticks, and the label keeps its old text.
        pkCountDownTimer = new CountDownTimer(countTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The type only selects the label format: STAGE_TYPE_STAR uses format 1 and
                // anything else uses format 2.
                if (type == STAGE_TYPE_STAR) {
                    tv_star_crown_count_time.setText(mSceneView.getContext().getString(R.string.star_count_time_format_1, FormatUtils.getFormatMinTime(millisUntilFinished)));
                } else {
                    tv_star_crown_count_time.setText(mSceneView.getContext().getString(R.string.star_count_time_format_2, FormatUtils.getFormatMinTime(millisUntilFinished)));
                }
            }

            @Override
            public void onFinish() {
            }
        };
        pkCountDownTimer.start();
    }

    /**
     * 开始动画
     */
    public void startAnimator() {
        // Calling again while the set runs does nothing, so repeated enables do not stack
        // animations.
        if (animatorSet != null && animatorSet.isRunning())
            return;
        // Ring 1 fades 0 to 1 to 0 while it grows from 0 to 1.5x, both within 1.3s, which together
        // give an expanding pulse.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1f, 0);
        va.setDuration(1300);
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setRepeatMode(ValueAnimator.RESTART);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                iv_star_crown_bg1.setAlpha((Float) animation.getAnimatedValue());
            }
        });

        ValueAnimator va2 = ValueAnimator.ofFloat(0, 1.5f);
        va2.setDuration(1300);
        va2.setRepeatCount(ValueAnimator.INFINITE);
        va2.setRepeatMode(ValueAnimator.RESTART);
        va2.setInterpolator(new LinearInterpolator());
        va2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                iv_star_crown_bg1.setScaleX((Float) animation.getAnimatedValue());
                iv_star_crown_bg1.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        // Ring 2 repeats ring 1's motion. The 500ms delay applies only before the first run and is
        // not re-applied on repeats, so ring 2 stays 500ms behind ring 1.
        ValueAnimator va3 = ValueAnimator.ofFloat(0, 1f, 0);
        va3.setStartDelay(500);
        va3.setDuration(1300);
        va3.setRepeatCount(ValueAnimator.INFINITE);
        va3.setRepeatMode(ValueAnimator.RESTART);
        va3.setInterpolator(new LinearInterpolator());
        va3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                iv_star_crown_bg2.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        ValueAnimator va4 = ValueAnimator.ofFloat(0, 1.5f);
        va4.setStartDelay(500);
        va4.setDuration(1300);
        va4.setRepeatCount(ValueAnimator.INFINITE);
        va4.setRepeatMode(ValueAnimator.RESTART);
        va4.setInterpolator(new LinearInterpolator());
        va4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                iv_star_crown_bg2.setScaleX((Float) animation.getAnimatedValue());
                iv_star_crown_bg2.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        // REVERSE makes the icon bob down 22dp and back up, for a full cycle of 1.4s.
        ValueAnimator va5 = ValueAnimator.ofFloat(0, UIUtils.dip2px(22));
        va5.setDuration(700);
        va5.setRepeatCount(ValueAnimator.INFINITE);
        va5.setRepeatMode(ValueAnimator.REVERSE);
        va5.setInterpolator(new LinearInterpolator());
        va5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                iv_star_crown_icon.setTranslationY((Float) animation.getAnimatedValue());
            }
        });


        animatorSet = new AnimatorSet();//组合动画
        // Every child repeats forever, so the set never ends on its own and stays running until it
        // is cancelled.
        animatorSet.playTogether(va, va3, va2, va4, va5); //设置动画
        animatorSet.start();//启动动画
    }

    private void stopAnimator() {
        // Cancelling leaves alpha, scale and translation at whatever values they held at that
        // moment.
        if (animatorSet != null && animatorSet.isRunning())
            animatorSet.cancel();
    }

    /**
     * 页面销毁
     */
    public void release() {
        //星光皇冠
        initStarCrownStatus(false);
        // The view's visibility is left unchanged here. Only the data, the animation and the timer
        // are cleared.
        stopAnimator();
        if (pkCountDownTimer != null) {
            pkCountDownTimer.cancel();
            pkCountDownTimer = null;
        }
    }

}
