package cn.welbenix.mapgo.view.base;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.app.IStatLabel;

/**
 * <p>
 * desc   : Fragment 基类. Layout, view model and visibility come from {@link ComBaseFragment}.
 * Besides view-model pages it serves the presenter pages: they give their layout through
 * {@link #getLayoutId()}, their presenter through {@link #onCreatePresenter()} (or
 * {@link #initPresenter()}) and set up their views in {@link #initView}; their binding is
 * {@link #dataBinding}.
 * </p>
 */
public abstract class BaseFragment<CVB extends ViewDataBinding, VM extends BaseVM> extends ComBaseFragment<CVB, VM> implements IStatLabel {

    protected final String TAG = getClass().getSimpleName();

    /**
     * The host activity, set when the fragment is attached.
     */
    protected FragmentActivity activity;

    /**
     * The same binding as cvb, for presenter pages that cast it to their own binding class.
     */
    protected ViewDataBinding dataBinding;
    protected ViewDataBinding binding;

    protected BasePresenter basePresenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FragmentActivity) {
            this.activity = (FragmentActivity) activity;
        }
    }

    @Override
    protected void bindViewModel() {
        dataBinding = cvb;
        binding = cvb;
        super.bindViewModel();
        basePresenter = initPresenter();
    }

    /**
     * The layout of a view-model page; presenter pages give it through {@link #getLayoutId()}.
     */
    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    /**
     * The page's view model; presenter pages have none.
     */
    @Override
    protected VM createViewModel() {
        return null;
    }

    protected BasePresenter initPresenter() {
        return onCreatePresenter();
    }

    protected BasePresenter onCreatePresenter() {
        return null;
    }

    /**
     * Runs once the layout, view model and presenter exist; presenter pages set up their views in
     * {@link #initView}.
     */
    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initView(inflater, container, savedInstanceState);
    }

    protected void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    public String getPageName() {
        return TAG;
    }

    @Override
    public String getStatName() {
        return getPageName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        afterDestroy();
    }

    /**
     * Runs when the page is destroyed; pages unregister their listeners here.
     */
    protected void afterDestroy() {
    }
}
