package cn.welbenix.base.view.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.OnLceCallback;
import cn.welbenix.base.databinding.ActivityBaseLceComBinding;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.StateLayout;

/**
 * 类描述： 带有 加载中 / 内容 / 空 / 错误 状态的 Fragment 基类
 * <p>
 * The fragment layout is placed in the content frame of activity_base_lce_com (its toolbar is
 * hidden); the state layout around it shows the state that the view model sets.
 */
public abstract class ComBaseLceFragment<CVB extends ViewDataBinding, VM extends LceVM> extends ComBaseFragment<CVB, VM>
        implements OnLceCallback, StateLayout.OnRetryClickListener {

    protected ActivityBaseLceComBinding lceBinding;

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        lceBinding = ActivityBaseLceComBinding.inflate(inflater, container, false);
        lceBinding.toolbar.setVisibility(View.GONE);
        lceBinding.tvRight.setVisibility(View.GONE);
        cvb = DataBindingUtil.inflate(inflater, getLayoutResId(), lceBinding.flContent, false);
        lceBinding.flContent.addView(cvb.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lceBinding.stateLayout.setOnRetryClickListener(this);
        return lceBinding.getRoot();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel != null) {
            viewModel.setLceCallback(this);
        }
        super.bindViewModel();
    }

    public void setEmptyDesc(String emptyDesc) {
        if (lceBinding != null) {
            lceBinding.stateLayout.setEmptyDesc(emptyDesc);
        }
    }

    @Override
    public void onLoading() {
        // The refresh header shows the loading; the content stays in place meanwhile.
        if (lceBinding != null) {
            lceBinding.stateLayout.showContent();
        }
    }

    @Override
    public boolean isLoading() {
        return viewModel != null && viewModel.isLoading();
    }

    @Override
    public void onContent() {
        if (lceBinding != null) {
            lceBinding.stateLayout.showContent();
        }
    }

    @Override
    public void onEmpty() {
        if (lceBinding != null) {
            lceBinding.stateLayout.showEmpty();
        }
    }

    @Override
    public void onError() {
        if (lceBinding != null) {
            lceBinding.stateLayout.showError();
        }
    }

    /**
     * Called when the user taps retry on the error view.
     */
    @Override
    public abstract void onRetryClick();
}
