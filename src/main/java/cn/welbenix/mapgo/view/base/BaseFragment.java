package cn.welbenix.mapgo.view.base;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.IStatLabel;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;

/**
 * <p>
 * desc   : Fragment 基类. Layout, view model and visibility come from {@link ComBaseFragment}.
 * Besides view-model pages it serves the presenter pages: they give their layout through
 * {@link #getLayoutId()}, their presenter through {@link #onCreatePresenter()} (or
 * {@link #initPresenter()}) and set up their views in {@link #initView}; their binding is
 * {@link #dataBinding}.
 * Each time the page shows, the status bar takes the page's colour ({@link #setToolbarColor()});
 * the answers to its permission requests come to {@link #onPermissionsGranted} and
 * {@link #onPermissionsDenied}.
 * </p>
 */
public abstract class BaseFragment<CVB extends ViewDataBinding, VM extends BaseVM> extends ComBaseFragment<CVB, VM>
        implements IStatLabel, PermissionChecker.PermissionCallbacks, me.yokeyword.fragmentation.ISupportFragment {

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

    /**
     * The view with the id in the page's layout, from the moment the layout is inflated.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View root = cvb != null ? cvb.getRoot() : getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setToolbarColor();
    }

    /**
     * Gives the status bar the page's colour when the page shows; the app's primary colour unless
     * the page draws its own header.
     */
    protected void setToolbarColor() {
        if (getActivity() != null) {
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.d(TAG, "onPermissionsGranted == " + requestCode + ", granted permissions == " + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.d(TAG, "onPermissionsDenied == " + requestCode + ", denied permissions == " + perms);
    }

    /**
     * The title of the page where its host shows one (tabs); the page name unless the page has
     * its own.
     */
    public String getTitle() {
        return getPageName();
    }

    // Pages of the map flow call the fragment-stack methods of Fragmentation by its names (start,
    // findFragment, extraTransaction, onBackPressedSupport, onCreateFragmentAnimator), and lazy
    // init under its obfuscated name b_, as onLazyInitView is the base page's own. They are kept
    // here on the support fragment manager of the page's host.

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        b_(savedInstanceState);
    }

    /**
     * Runs once, the first time the page becomes visible (Fragmentation's lazy init).
     */
    public void b_(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Back was pressed while the page shows; true when the page handled it.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * The animator of the page's transactions; null for the default.
     */
    public me.yokeyword.fragmentation.anim.FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    /**
     * Shows the fragment over this page, in the same container; back returns to this page.
     */
    public void start(me.yokeyword.fragmentation.ISupportFragment fragment) {
        extraTransaction().start(fragment);
    }

    /**
     * The fragment of that class that the host's fragment manager holds, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends android.support.v4.app.Fragment> T findFragment(Class<T> cls) {
        return getFragmentManager() == null ? null : (T) getFragmentManager().findFragmentByTag(cls.getSimpleName());
    }

    /**
     * A transaction started from this page, for custom animations.
     */
    public Transaction extraTransaction() {
        return new Transaction();
    }

    public final class Transaction {

        private int enter;
        private int exit;
        private int popEnter;
        private int popExit;

        public Transaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
            return this;
        }

        /**
         * Hides this page and adds the fragment (tagged with its class's simple name) to the
         * container of this page, on the back stack.
         */
        public void start(me.yokeyword.fragmentation.ISupportFragment target) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) target;
            String tag = fragment.getClass().getSimpleName();
            android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction()
                    .setCustomAnimations(enter, exit, popEnter, popExit)
                    .hide(BaseFragment.this);
            if (!fragment.isAdded()) {
                transaction.add(((View) getView().getParent()).getId(), fragment, tag);
            } else {
                transaction.show(fragment);
            }
            transaction.addToBackStack(tag).commitAllowingStateLoss();
        }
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
