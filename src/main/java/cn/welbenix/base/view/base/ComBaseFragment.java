package cn.welbenix.base.view.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.vm.BaseVM;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 类描述： Fragment 基类
 * <p>
 * Inflates {@link #getLayoutResId()} as {@link #cvb}, creates {@link #viewModel} and hands it to
 * the binding. Tracks whether the fragment is visible to the user (resumed, not hidden, and the
 * current page of its pager): {@link #onLazyInitView(Bundle)} runs the first time it becomes
 * visible, {@link #onSupportVisible()} and {@link #onSupportInvisible()} each time it is shown or
 * left.
 *
 * @param <CVB> binding of the fragment layout
 * @param <VM>  view model of the fragment
 */
public abstract class ComBaseFragment<CVB extends ViewDataBinding, VM extends BaseVM> extends RxFragment {

    protected String tag = getClass().getSimpleName();

    protected CVB cvb;
    protected VM viewModel;

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        View root = createContentView(inflater, container);
        if (viewModel != null) {
            viewModel.detach();
        }
        viewModel = createViewModel();
        bindViewModel();
        afterOnCreateView(inflater, container, savedInstanceState);
        return root;
    }

    /**
     * Inflates the fragment layout as {@link #cvb} and returns the view to show.
     */
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        cvb = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return cvb.getRoot();
    }

    /**
     * Hands the view model to the binding under the view model variable.
     */
    protected void bindViewModel() {
        if (cvb != null && viewModel != null) {
            cvb.setVariable(ComBaseActivity.VARIABLE_VIEW_MODEL, viewModel);
        }
        if (viewModel != null) {
            viewModel.onViewModelCreated();
        }
    }

    protected abstract int getLayoutResId();

    /**
     * @return the view model, made once the binding {@link #cvb} exists
     */
    protected abstract VM createViewModel();

    /**
     * Runs after the layout and the view model are created.
     */
    protected abstract void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * @return the name under which the page is reported in statistics
     */
    public abstract String getStatName();

    /**
     * Runs once, the first time the fragment becomes visible to the user.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Runs each time the fragment becomes visible to the user.
     */
    public void onSupportVisible() {

    }

    /**
     * Runs each time the fragment stops being visible to the user.
     */
    public void onSupportInvisible() {

    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!supportVisible && isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            if (isVisibleToUser && !supportVisible && isShownToUser()) {
                dispatchSupportVisible(true);
            } else if (!isVisibleToUser && supportVisible) {
                dispatchSupportVisible(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            if (!hidden && !supportVisible && isShownToUser()) {
                dispatchSupportVisible(true);
            } else if (hidden && supportVisible) {
                dispatchSupportVisible(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
        supportVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detach();
        }
    }

    private boolean isShownToUser() {
        if (isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof ComBaseFragment) {
            return ((ComBaseFragment) parent).isSupportVisible();
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchSupportVisible(boolean visible) {
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            if (!TextUtils.isEmpty(getStatName())) {
                MobclickAgent.onPageStart(getStatName());
            }
            onSupportVisible();
        } else {
            if (!TextUtils.isEmpty(getStatName())) {
                MobclickAgent.onPageEnd(getStatName());
            }
            onSupportInvisible();
        }
        // Child fragments (pages inside this fragment) follow their parent's visibility.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof ComBaseFragment && child.isResumed()) {
                ComBaseFragment<?, ?> page = (ComBaseFragment<?, ?>) child;
                if (visible && !page.supportVisible && page.isShownToUser()) {
                    page.dispatchSupportVisible(true);
                } else if (!visible && page.supportVisible) {
                    page.dispatchSupportVisible(false);
                }
            }
        }
    }
}
