package cn.welbenix.mapgo.view.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;

/**
 * Activity 基类 of the screens that stack fragments of their own (the map's bubble panel): finds
 * them by class and adds them with {@link #getFragmentHelper()}.
 * It also serves the plain screens of the older generation: they give their layout through
 * {@link #getLayoutId()}, look their views up with {@link #findView(int)} in {@link #initViews()}
 * or {@link #initView()}, and load in {@link #initData()}; they have no binding and no view model.
 */
public abstract class BaseActivity<CVB extends ViewDataBinding, VM extends BaseVM> extends ComBaseActivity<CVB, VM> {

    @Override
    protected int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected VM createViewModel() {
        return null;
    }

    /**
     * Runs once the layout is in place: the views first, then the data.
     */
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        initViews();
        initView();
        initData();
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public String getStatName() {
        return getClass().getSimpleName();
    }

    /**
     * The view with the id in the screen's layout.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /**
     * The fragment of that class that the screen holds (tagged with the class's simple name), or
     * null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> cls) {
        return (T) getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
    }

    public FragmentHelper getFragmentHelper() {
        return new FragmentHelper();
    }

    /**
     * Adds fragments to the screen's containers, with the animations set before.
     */
    public class FragmentHelper {

        private int enter;
        private int exit;

        public FragmentHelper setAnimations(int enter, int exit) {
            this.enter = enter;
            this.exit = exit;
            return this;
        }

        /**
         * @param addToBackStack back takes the fragment away again
         * @param allowStateLoss commits even after the screen saved its state
         */
        public void addFragment(int containerId, Fragment fragment, boolean addToBackStack, boolean allowStateLoss) {
            String tag = fragment.getClass().getSimpleName();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(enter, exit, enter, exit)
                    .add(containerId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }
}
