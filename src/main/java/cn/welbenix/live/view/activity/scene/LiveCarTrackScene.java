/*
 * Queues car-entry messages and plays them one at a time. Each entry shows a slide-in banner with
 * the sender's avatar and text, an SVGA vehicle effect, and light and star animations layered on
 * top. addCarInfo either starts playback at once when nothing is playing or parks the message in a
 * FIFO cache. The SVGA onFinished callback, or a failed effect load, calls removeCarInfo, which
 * drops the playing entry and feeds the next cached message back through addCarInfo. Instances are
 * cached per layout id on the root view's tag, so callers that share a root and layout share one
 * queue.
 */
package cn.welbenix.live.view.activity.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.R;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.dao.LiveEffectManager;
import cn.welbenix.live.model.LiveMessageModel;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveCarTrackScene extends BaseScene {

    private SVGAImageView svg_view;
    private FrameLayout fl_live_car_prompt_view;
    private ImageView iv_car_light;
    private ImageView iv_car_star_small, iv_car_star_small_2, iv_car_star_small_3;
    private ImageView iv_car_star_big, iv_car_star_big_2;
    private ImageView iv_user_avatar;
    private TextView tv_user_name;
    /**
     * Messages waiting to play, in arrival order; removeCarInfo takes them from index 0.
     */
    private List<LiveMessageModel> carEffectCacheList = new ArrayList<>();
    /**
     * The message now playing; holds at most one entry because addCarInfo only appends when it is
     * empty.
     */
    private List<LiveMessageModel> carEffectList = new ArrayList<>();

    @NonNull
    public static LiveCarTrackScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                      @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<LiveCarTrackScene> scenes;
        // The per-root cache is stored as a tag on sceneRoot, so it lasts as long as that view and
        // is created lazily on the first call.
        scenes = (SparseArray<LiveCarTrackScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        // Returning the cached instance keeps its queue and wired views; a new scene is inflated
        // only on the first request for this layoutId.
        LiveCarTrackScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveCarTrackScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveCarTrackScene(@NonNull ViewGroup sceneRoot, @NonNull View sceneView) {
        super(sceneRoot, sceneView);
        // initView looks its views up in mSceneView, so it runs only after super(...) has received
        // the inflated view.
        initView();
    }

    private LiveCarTrackScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // With attachToRoot false the layout gets sceneRoot's layout params but is not added to
        // sceneRoot here.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private void initView() {
        fl_live_car_prompt_view = (FrameLayout) mSceneView.findViewById(cn.welbenix.live.R.id.fl_live_car_prompt_view);
        iv_car_light = (ImageView) mSceneView.findViewById(cn.welbenix.live.R.id.iv_car_light);
        iv_car_star_small = (ImageView) mSceneView.findViewById(cn.welbenix.live.R.id.iv_car_star_small);
        iv_car_star_small_2 = (ImageView) mSceneView.findViewById(cn.welbenix.live.R.id.iv_car_star_small_2);
        iv_car_star_small_3 = (ImageView) mSceneView.findViewById(cn.welbenix.live.R.id.iv_car_star_small_3);
        iv_car_star_big = (ImageView) mSceneView.findViewById(cn.welbenix.live.R.id.iv_car_star_big);
        iv_car_star_big_2 = (ImageView) mSceneView.findViewById(cn.welbenix.live.R.id.iv_car_star_big_2);
        iv_user_avatar = (ImageView) mSceneView.findViewById(cn.welbenix.live.R.id.iv_user_avatar);
        tv_user_name = (TextView) mSceneView.findViewById(cn.welbenix.live.R.id.tv_user_name);
        svg_view = (SVGAImageView) mSceneView.findViewById(cn.welbenix.live.R.id.svg_view);
        // Only onFinished acts: the end of SVGA playback is what ends the current car entry and
        // advances the queue through removeCarInfo.
        svg_view.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                removeCarInfo();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * Starts playback at once when nothing is playing; otherwise caches the message unless its
     * data.user_id matches the one playing. Example: with user 7 playing, a new message from user
     * 7 is dropped and one from user 9 is cached. The cache itself is not checked, so two messages
     * from user 9 both queue.
     */
    public void addCarInfo(LiveMessageModel liveMessageModel) {
        if (carEffectList.size() > 0) {
            boolean isNeedCache = true;
            for (LiveMessageModel carEffect : carEffectList) {
                if (carEffect.data.user_id == liveMessageModel.data.user_id) {
                    isNeedCache = false;
                    break;
                }
            }
            if (isNeedCache) {
                carEffectCacheList.add(liveMessageModel);
            }
        } else {
            carEffectList.add(liveMessageModel);
            startCarAnimator(liveMessageModel);
        }
    }

    private void removeCarInfo() {
        if (carEffectList.size() > 0) {
            // Removes the single playing entry; with at most one element, size() - 1 is index 0.
            carEffectList.remove(carEffectList.size() - 1);
            if (carEffectCacheList.size() > 0) {
                LiveMessageModel liveMessageModel = carEffectCacheList.remove(0);
                // Re-entering addCarInfo while carEffectList is empty makes the next cached
                // message start playing at once.
                addCarInfo(liveMessageModel);
            }
        }
    }

    /**
     * Fills in the banner content, then starts the banner slide and the SVGA load side by side;
     * the light and star effects start later, from the SVGA success path.
     */
    private void startCarAnimator(LiveMessageModel liveMessageModel) {
        //加载文字
        ImageLoader.loadCircleImage(mSceneView.getContext(), iv_user_avatar, liveMessageModel.data.sender_photo_url);
        tv_user_name.setText(liveMessageModel.data.content);
        //缩进屏幕主视图左侧
        fl_live_car_prompt_view.setTranslationX(-fl_live_car_prompt_view.getWidth());
        fl_live_car_prompt_view.setAlpha(1);
        //先移动进屏幕
        ViewCompat
                .animate(fl_live_car_prompt_view)
                .translationX(0)
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator())
                .setStartDelay(200)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        //再缓慢消失地出屏幕
                        ViewCompat
                                .animate(fl_live_car_prompt_view)
                                .alpha(0)
                                .setDuration(500)
                                .setStartDelay(1500)
                                .setInterpolator(new LinearInterpolator())
                                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(View view) {
                                        super.onAnimationEnd(view);
                                        //重置视图
                                        fl_live_car_prompt_view.setTranslationX(-fl_live_car_prompt_view.getWidth());
                                        fl_live_car_prompt_view.setAlpha(1);
                                    }
                                })
                                .start();
                    }
                })
                .start();
        //播放动画
        startSvgaAnimator(liveMessageModel);
    }

    /**
     * Sweeps the light image across the banner's width. It stays hidden through the 700 ms start
     * delay and becomes visible in onAnimationStart, so it never shows at rest at the left edge.
     * Because this runs 600 ms after the SVGA starts, the sweep lasts from about 1300 ms to 1900
     * ms.
     */
    private void startLightAnimator() {
        iv_car_light.setTranslationX(0);
        iv_car_light.setVisibility(View.GONE);
        //在动画开始前载重置
        ViewCompat
                .animate(iv_car_light)
                .translationX(fl_live_car_prompt_view.getWidth())
                .setDuration(600)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setStartDelay(700)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        super.onAnimationStart(view);
                        iv_car_light.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * Pops all five stars in and spins them. Both animators share a 600 ms start delay, and this
     * method is itself posted 600 ms after the SVGA starts, so both begin at about 1200 ms.
     */
    private void startStarAnimator() {
        //放大动画跳入屏幕
        ValueAnimator bigAnimator = ValueAnimator.ofFloat(0, 1.1f);
        bigAnimator.setDuration(600);
        bigAnimator.setInterpolator(new OvershootInterpolator());
        bigAnimator.setStartDelay(600);
        bigAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                iv_car_star_big.setScaleX((Float) valueAnimator.getAnimatedValue());
                iv_car_star_big.setScaleY((Float) valueAnimator.getAnimatedValue());
                iv_car_star_big_2.setScaleX((Float) valueAnimator.getAnimatedValue());
                iv_car_star_big_2.setScaleY((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small.setScaleX((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small.setScaleY((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small_2.setScaleX((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small_2.setScaleY((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small_3.setScaleX((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small_3.setScaleY((Float) valueAnimator.getAnimatedValue());
            }
        });
        bigAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Alpha is reset when the animation starts because stopStarAnimator leaves the
                // stars at alpha 0 after the previous run.
                iv_car_star_big.setAlpha(1);
                iv_car_star_big_2.setAlpha(1);
                iv_car_star_small.setAlpha(1);
                iv_car_star_small_2.setAlpha(1);
                iv_car_star_small_3.setAlpha(1);
            }
        });
        //星星多圈旋转动画
        ValueAnimator starAnimator = ValueAnimator.ofInt(0, 360);
        starAnimator.setDuration(1000);
        starAnimator.setInterpolator(new LinearInterpolator());
        starAnimator.setStartDelay(600);
        // A repeat count of 2 gives three full 0–360 turns, 3000 ms in all, before onAnimationEnd
        // fires.
        starAnimator.setRepeatCount(2);
        starAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                iv_car_star_big.setRotation((Integer) valueAnimator.getAnimatedValue());
                iv_car_star_big_2.setRotation((Integer) valueAnimator.getAnimatedValue());
                iv_car_star_small.setRotation((Integer) valueAnimator.getAnimatedValue());
                iv_car_star_small_2.setRotation((Integer) valueAnimator.getAnimatedValue());
                iv_car_star_small_3.setRotation((Integer) valueAnimator.getAnimatedValue());
            }
        });
        starAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The fade-out waits for the rotation to end, so the stars vanish about 1200 +
                // 3000 = 4200 ms after the SVGA start; the shorter scale animator does not delay
                // it.
                stopStarAnimator();
            }
        });
        //组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bigAnimator, starAnimator);
        animatorSet.start();
    }

    /**
     * Fades all five stars from opaque to invisible over 200 ms and leaves their scale and
     * rotation unchanged.
     */
    private void stopStarAnimator() {
        ValueAnimator stopAnimator = ValueAnimator.ofFloat(1f, 0f);
        stopAnimator.setDuration(200);
        stopAnimator.setInterpolator(new LinearInterpolator());
        stopAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                iv_car_star_big.setAlpha((Float) valueAnimator.getAnimatedValue());
                iv_car_star_big_2.setAlpha((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small.setAlpha((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small_2.setAlpha((Float) valueAnimator.getAnimatedValue());
                iv_car_star_small_3.setAlpha((Float) valueAnimator.getAnimatedValue());
            }
        });
        stopAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        stopAnimator.start();
    }

    /**
     * 开始svga动画
     */
    private void startSvgaAnimator(LiveMessageModel liveMessageModel) {
        // Loads the effect named by data.vehicle_effect. On failure, removeCarInfo advances the
        // queue at once, so a bad effect does not hold up later messages.
        LiveEffectManager.get().startSvgAnimator(mSceneView.getContext(), liveMessageModel.data.vehicle_effect, new LiveEffectManager.SvgAnimatorPlayListener() {
            @Override
            public void onPlaySuccess(SVGADrawable svgaDrawable) {
                svg_view.setImageDrawable(svgaDrawable);
                svg_view.startAnimation();
                // The 600 ms delay starts the light and stars partway into the vehicle effect
                // instead of together with it.
                svg_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLightAnimator();
                        startStarAnimator();
                    }
                }, 600);
            }

            @Override
            public void onPlayFailed() {
                removeCarInfo();
            }
        });
    }

    /**
     * Drops all waiting messages so nothing more is started from the cache, then stops the SVGA
     * view.
     */
    public void onDestroy() {
        carEffectCacheList.clear();
        svg_view.stopAnimation(true);
    }

}
