/*
 * Shows a star-crown effect overlay for a live room in one of two ways. getSceneForLayout keeps
 * one scene per layout id in a SparseArray stored on the root view's tag, so repeated calls return
 * the same instance and views. startAnimator slides the scene down, pulses the banner and may spin
 * a light behind the icon, then hides the scene 2s after the pulse ends. startSvgaAnimator shows
 * the scene at rest and hands SVGA playback to LiveEffectManager. Both entry points bump
 * mAnimGeneration, so a pending hide from an older startAnimator run is dropped.
 */
package cn.welbenix.live.view.activity.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveEffectManager;
import cn.welbenix.live.model.StarCrownModel;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

public class LiveStarCrownEffectScene extends BaseScene {

    private ImageView iv_star_crown_icon;
    private ImageView iv_star_crown_banner;
    private ImageView iv_star_crown_up_light;
    private SVGAImageView svg_view;
    /**
     * Run counter. Each startAnimator or startSvgaAnimator call increments it, and the delayed
     * reset compares it with the value captured when its run began.
     */
    private int mAnimGeneration;


    /**
     * Creates a LiveStarCrownEffectScene based on a layout resource ID.与布局关联
     *
     * @param sceneRoot    The root of the scene hierarchy.
     * @param layoutId     The id of a standard layout resource file.
     * @param context      The context used to obtain necessary {@link android.view.LayoutInflater}
     *                     and {@link android.content.res.Resources}.
     * @return The scene describing the layout.
     */
    @NonNull
    public static LiveStarCrownEffectScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                         @LayoutRes int layoutId,
                                                         @NonNull Context context) {
        // The cache lives under the transition library's layout-id tag on sceneRoot and is created
        // on first use.
        @SuppressWarnings("unchecked")
        SparseArray<LiveStarCrownEffectScene> scenes
                = (SparseArray<LiveStarCrownEffectScene>) sceneRoot.getTag(
                android.support.transition.R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(android.support.transition.R.id.transition_scene_layoutid_cache, scenes);
        }
        // A cached hit returns the existing scene, so each layout is inflated and looked up only
        // once per root.
        LiveStarCrownEffectScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        }

        scene = new LiveStarCrownEffectScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    private LiveStarCrownEffectScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // Inflated with attachToRoot false, so sceneRoot only supplies layout params and the view
        // is handed to BaseScene unattached.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private LiveStarCrownEffectScene(@NonNull ViewGroup sceneRoot, @NonNull View sceneView) {
        super(sceneRoot, sceneView);
        // Runs after super(...) because every lookup in initView reads mSceneView.
        initView();
    }

    private void initView() {
        iv_star_crown_up_light = (ImageView) mSceneView.findViewById(R.id.iv_star_crown_up_light);
        iv_star_crown_icon = (ImageView) mSceneView.findViewById(R.id.iv_star_crown_icon);
        iv_star_crown_banner = (ImageView) mSceneView.findViewById(R.id.iv_star_crown_banner);
        svg_view = (SVGAImageView) mSceneView.findViewById(R.id.svg_view);
    }

    /**
     * 开始动画
     *
     * @param isUp
     * @param starCrownModel
     */
    @Deprecated
    public void startAnimator(boolean isUp, StarCrownModel starCrownModel) {
        // An "up" call is ignored for STAGE_1, and for STAGE_3 unless luckStage is 1. For example,
        // isUp with starStage 3 and luckStage 2 returns here. A "down" call (isUp false) always
        // plays.
        if (isUp && (starCrownModel.starStage == LiveStarCrownFuncScene.STAGE_1 || (starCrownModel.starStage == LiveStarCrownFuncScene.STAGE_3 && starCrownModel.luckStage != 1))) {
            return;
        }

        // Captured before any animation starts, so this run's delayed reset can tell whether a
        // newer run has begun.
        final int generation = ++mAnimGeneration;
        // Puts the view back at the hidden start position 300dp up, even if an earlier run left it
        // mid-slide.
        resetStarCrown();
        mSceneView.setVisibility(View.VISIBLE);
        // Reads 0 if the view has never been measured, in which case the slide ends at half the
        // screen height.
        int height = mSceneView.getMeasuredHeight();
        iv_star_crown_up_light.setVisibility(isUp ? View.VISIBLE : View.INVISIBLE);


        // Slides from 300dp above to the offset that centres the view. With a 1920px screen and a
        // 400px view, it ends at (1920 - 400) / 2 = 760.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mSceneView, "translationY", new float[]{-UIUtils.dip2px(300), (UIUtils.getScreenHeight(mSceneView.getContext()) - height) / 2});
        translationAnimator.setDuration(500);
        translationAnimator.setInterpolator(new AccelerateInterpolator());
        translationAnimator.start();
        // Adding the listener after start() still works, because the end callback arrives on a
        // later animation frame.
        translationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Pulses the banner to 1.5x and back within 500ms, then hides the whole scene 2s
                // later. A later call makes the earlier pending reset do nothing.
                ValueAnimator va = ValueAnimator.ofFloat(1f, 1.5f, 1f);
                va.setDuration(500);
                va.setInterpolator(new DecelerateInterpolator());
                va.start();
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        iv_star_crown_banner.setScaleX((Float) animation.getAnimatedValue());
                        iv_star_crown_banner.setScaleY((Float) animation.getAnimatedValue());
                    }
                });
                va.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mSceneView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (generation == mAnimGeneration) {
                                    resetStarCrown();
                                }
                            }
                        }, 2000);
                    }
                });
            }
        });

        if (isUp) {
            // STAGE_2 selects the "2" artwork, and any other stage that gets past the filter above
            // (in practice STAGE_3 with luckStage 1) selects the "3" artwork.
            iv_star_crown_icon.setImageResource(starCrownModel.starStage == LiveStarCrownFuncScene.STAGE_2 ? R.drawable.ic_star_crown_up2 : R.drawable.ic_star_crown_up3);
            iv_star_crown_banner.setImageResource(starCrownModel.starStage == LiveStarCrownFuncScene.STAGE_2 ? R.drawable.ic_star_crown_banner_up2 : R.drawable.ic_star_crown_banner_up3);
            iv_star_crown_up_light.setImageResource(starCrownModel.starStage == LiveStarCrownFuncScene.STAGE_2 ? R.drawable.ic_star_crown_up_light2 : R.drawable.ic_star_crown_up_light3);

            // One turn takes 1.5s. A repeat count of 3 gives four turns, or 6s of spinning in
            // total.
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(iv_star_crown_up_light, "rotation", new float[]{0f, 360f});
            rotationAnimator.setDuration(1500);
            rotationAnimator.setRepeatCount(3);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.start();
        } else {
            // On the down path STAGE_1 selects down2 art, and every other stage selects down3.
            iv_star_crown_icon.setImageResource(starCrownModel.starStage == LiveStarCrownFuncScene.STAGE_1 ? R.drawable.ic_star_crown_down2 : R.drawable.ic_star_crown_down3);
            iv_star_crown_banner.setImageResource(R.drawable.ic_star_crown_banner_down);
        }
    }

    /**
     * 重置动画数据
     */
    private void resetStarCrown() {
        // INVISIBLE rather than GONE keeps the view's layout space.
        mSceneView.setVisibility(View.INVISIBLE);
        // Matches the slide's start value, so the next run begins from the same place.
        mSceneView.setTranslationY(-UIUtils.dip2px(300));
    }

    /**
     * 开始动画
     *
     * @param starCrownModel
     */
    public void startSvgaAnimator(StarCrownModel starCrownModel) {
        // Incrementing the generation drops any pending hide from startAnimator, and translation 0
        // clears any slide offset it left behind.
        mSceneView.setVisibility(View.VISIBLE);
        mAnimGeneration++;
        mSceneView.setTranslationY(0);

        // The drawable is set and started only in the success callback. On failure nothing is
        // shown.
        LiveEffectManager.get().startSvgAnimator(mSceneView.getContext(), starCrownModel.gift_effect, new LiveEffectManager.SvgAnimatorPlayListener() {
            @Override
            public void onPlaySuccess(SVGADrawable drawable) {
                svg_view.setImageDrawable(drawable);
                svg_view.startAnimation();
            }

            @Override
            public void onPlayFailed() {

            }
        });
    }
}
