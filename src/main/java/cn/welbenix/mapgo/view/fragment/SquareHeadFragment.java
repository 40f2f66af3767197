/*
 * Builds the top-level square screen on SquareHeadVM, adjusts a header view to the OS version and
 * recolors the hsv strip as the app bar collapses and expands. Visibility changes reported by the
 * pager are tracked in hasStarted, and onDestroy asks the view model to stop its RxJava work.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentSquareHeadBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.SquareHeadVM;
import cn.welbenix.mapgo.widgets.behavior.AppBarStateChangeListener;

/**
 * 广场最外层Fragment
 */

public class SquareHeadFragment extends BaseFragment<FragmentSquareHeadBinding, SquareHeadVM> {

    public static SquareHeadFragment newInstance() {
        return new SquareHeadFragment();
    }

    @Override
    protected SquareHeadVM createViewModel() {
        return new SquareHeadVM(cvb, this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCurrentStatusBar();
        cvb.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully collapsed state turns the strip white; expanded and every
                // in-between state use color_F7F7F7.
                if (state == State.EXPANDED) {
                    //展开状态
                    cvb.hsv.setBackgroundResource(R.color.color_F7F7F7);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    cvb.hsv.setBackgroundResource(R.color.white);
                } else {
                    //中间状态
                    cvb.hsv.setBackgroundResource(R.color.color_F7F7F7);
                }
            }

        });
    }

    private void setCurrentStatusBar() {
        // Below API level 23 the viewSquareHead view is set to GONE, so it takes no space in the
        // layout.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            cvb.viewSquareHead.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_square_head;
    }

    @Override
    public String getStatName() {
        return "广场最外层";
    }
    /**
     * Set true when the fragment becomes visible to the user and false when it stops being
     * visible; nothing else in this class reads it.
     */
    private boolean hasStarted = false;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager adapters can call setUserVisibleHint before the view exists, so neither branch
        // touches views.
        if (!isVisibleToUser) {//相当于Fragment的onPause
            if (hasStarted) {
                hasStarted = false;
            }
        }
        else {//相当于fragment的onResume

            Log.i("lindawu", "do this -->>首页 开始");
            hasStarted = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and ends whatever the view model started with RxJava.
        viewModel.stopRxjava();
    }
}
