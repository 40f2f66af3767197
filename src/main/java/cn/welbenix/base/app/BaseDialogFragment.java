package cn.welbenix.base.app;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.welbenix.base.callback.ResultCallback;

/**
 * 类描述： DialogFragment 基类
 * <p>
 * Inflates {@link #getLayoutId()} as {@link #rootView}; once the view exists the window and
 * views are set up in this order: {@link #initDialog()}, {@link #beforeOnViewCreated()},
 * {@link #setupWindow()}, {@link #initViews()}, {@link #afterOnViewCreated()}. The dialog exists at
 * that point, so {@link #getDialog()} may be used in each of them.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View rootView;
    /**
     * Receives the dialog's result, when the caller set one.
     */
    protected ResultCallback resultCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog();
        beforeOnViewCreated();
        setupWindow();
        initViews();
        afterOnViewCreated();
    }

    protected abstract int getLayoutId();

    /**
     * Sets up the dialog (window background, cancel behaviour).
     */
    protected void initDialog() {

    }

    /**
     * Runs before the views are set up; the window is usually sized here.
     */
    protected void beforeOnViewCreated() {

    }

    /**
     * Sizes and places the dialog window.
     */
    protected void setupWindow() {

    }

    /**
     * Finds and sets up the views of {@link #rootView}.
     */
    protected void initViews() {

    }

    /**
     * Runs once the views are set up.
     */
    protected void afterOnViewCreated() {

    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * @return the view with the id in the dialog layout, or null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public View findView(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Shows the dialog even after the activity has saved its state (a late answer from the server).
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
