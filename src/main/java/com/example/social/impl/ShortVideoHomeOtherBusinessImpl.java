/*
 * Fades the short-video list's publish button in and out with two 300 ms alpha animators, and
 * forwards refresh and loading events to the short-video fragment. isPublishDynamicVisible changes
 * currentType, and the animators' end listeners complete each transition and set the view's
 * visibility. A show request made during a fade-out is held as state 5 and replayed once the
 * fade-out ends. Without a fragment, finishRefresh does nothing.
 */
package com.example.social.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.databinding.ObservableField;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.welbenix.base.widget.ProgressHUD;

import com.example.social.controller.view.fragment.video.ShortVideoListPageFragment;
import com.example.social.interfaces.IShortVideoPageOtherBusiness;

public class ShortVideoHomeOtherBusinessImpl implements IShortVideoPageOtherBusiness {
    /**
     * 当前的状态 1：动画显示完毕（如果有判断条件，回到2），2：动画隐藏完毕（如果有判断条件，回到1）, 3: 正在执行隐藏动画，4：正在执行显示动画（完毕转为1）
     * 5：隐藏动画结束后需要再次执行显示动画
     */
    private int currentType = 1;
    private ObjectAnimator ivPublishVisibleAnim;
    private ObjectAnimator ivPublishGoneAnim;
    private View mPublishImageView;
    private boolean isVisible;
    ShortVideoListPageFragment mShortVideoListPageFragment;

    /**
     * Starts in state 1, shown, so an early hide request fades the button out at once.
     */
    public ShortVideoHomeOtherBusinessImpl(ObservableField<Boolean> isPublishVisible, ShortVideoListPageFragment socialHomePageFragmenet, View view) {
        mShortVideoListPageFragment = socialHomePageFragmenet;
        mPublishImageView = view;
        initAnim();
    }

    public ShortVideoHomeOtherBusinessImpl(View view) {
        mPublishImageView = view;
        initAnim();
    }

    private void initAnim() {
        // Alpha goes from 0 to 1. onAnimationEnd also runs after cancel, so cancelling mid-fade
        // still lands in state 1 and VISIBLE.
        ivPublishVisibleAnim = ObjectAnimator.ofFloat(mPublishImageView, "alpha", 0f, 1);
        ivPublishVisibleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        ivPublishVisibleAnim.setDuration(300);
        ivPublishVisibleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mPublishImageView.setVisibility(View.VISIBLE);
                currentType = 1;
            }
        });

        ivPublishGoneAnim = ObjectAnimator.ofFloat(mPublishImageView, "alpha", 1, 0f);
        ivPublishGoneAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        ivPublishGoneAnim.setDuration(300);
        ivPublishGoneAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden views are set to GONE; if state 5 was set during the fade-out, the
                // fade-in begins immediately and the state becomes 4.
                mPublishImageView.setVisibility(View.GONE);
                //执行到这里也需要判断 动画点位，然后是否需要再次执行显示动画
                if (currentType == 5) {
                    currentType = 4;
                    mPublishImageView.setVisibility(View.VISIBLE);
                    ivPublishVisibleAnim.start();
                    return;
                }
                currentType = 2;
            }
        });
    }


    @Override
    public void isPublishDynamicVisible(boolean isVisible) {
        this.isVisible = isVisible;
        if (isVisible) {
            //显示
            if (currentType == 2) {
                //正常
                currentType = 4;
                mPublishImageView.setVisibility(View.VISIBLE);
                ivPublishVisibleAnim.start();
            } else {
                //判断是否正在执行动画，执行到一半，点位赋值为5，下次显示动画时，先隐藏，再显示
                if (ivPublishVisibleAnim.isRunning()) {
                    return;
                } else {
                    currentType = 5;
                }
            }
        } else {
            // State 3 ignores hide requests; a fade-in (state 4) is cancelled, which sets state 1, then hidden.
            if (currentType == 4) {
                ivPublishVisibleAnim.cancel();
            }
            // State 3 is set before the start, so the fade-out's end listener moves to 2 rather
            // than replaying a show; state 2 ignores hide requests.
            if (currentType == 1 || currentType == 5) {
                currentType = 3;
                ivPublishGoneAnim.start();
            }
        }
    }

    @Override
    public void finishRefresh() {
        if (null == mShortVideoListPageFragment) {
            return;
        }
        // Closes the list's pull-to-refresh through the fragment's binding, passing true.
        mShortVideoListPageFragment.getShortVideoFragmentListVM().getBinding().refresh.finishRefresh(true);
    }

    @Override
    public void firstLoadSuccess() {
        // Works without a fragment, since it only dismisses the shared loading HUD.
        ProgressHUD.dismissIMHUD();
    }
}
