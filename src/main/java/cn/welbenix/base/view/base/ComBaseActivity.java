package cn.welbenix.base.view.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.welbenix.base.R;
import cn.welbenix.base.databinding.ActivityBaseComBinding;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.delegate.ComBaseActivityDelegate;
import cn.welbenix.base.vm.BaseVM;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： Activity 基类
 * <p>
 * Lays out activity_base_com, inflates the subclass layout ({@link #getLayoutResId()}) into its
 * content container as {@link #cvb}, creates {@link #viewModel} ({@link #createViewModel()}) and
 * hands it to the binding as its view model variable. Lifecycle calls are forwarded to the
 * activity delegate ({@link #createActivityDelegate()}); Rx streams are bound with
 * {@link #bindToLifecycle()}.
 *
 * @param <CVB> binding of the subclass layout
 * @param <VM>  view model of the screen
 */
public abstract class ComBaseActivity<CVB extends ViewDataBinding, VM extends BaseVM> extends RxAppCompatActivity
        implements PermissionChecker.PermissionCallbacks {

    /**
     * Binding variable id under which layouts declare their view model.
     */
    public static final int VARIABLE_VIEW_MODEL = 5;
    /**
     * Binding variable id of the base layout's view model.
     */
    public static final int VARIABLE_BASE_VM = 1;

    /**
     * Colour scheme of the status bar: LIGHT puts light content on the primary colour, DARK puts
     * dark content on a white bar.
     */
    public enum ToolbarStyle {
        LIGHT,
        DARK
    }

    protected String tag = getClass().getSimpleName();

    protected ActivityBaseComBinding baseBinding;
    protected CVB cvb;
    protected VM viewModel;

    private ComBaseActivityDelegate activityDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclasses can act before the window exists.
        beforeOnCreate(savedInstanceState);

        super.onCreate(savedInstanceState);

        activityDelegate = createActivityDelegate();
        if (activityDelegate != null) {
            activityDelegate.onCreate(savedInstanceState);
        }

        setStatusBar();

        int layoutId = getLayoutResId();
        if (layoutId <= 0) {
            throw new IllegalArgumentException("layout is not a inflate");
        }

        initContentView(layoutId);

        // Intent extras are read before the view model is made, so its constructor can use them.
        getBundle();

        viewModel = createViewModel();
        afterOnCreateViewModel();
        if (baseBinding != null) {
            baseBinding.setBaseVM(viewModel);
        }
        if (cvb != null && viewModel != null) {
            cvb.setVariable(VARIABLE_VIEW_MODEL, viewModel);
        }

        afterOnCreate(savedInstanceState);

        // After afterOnCreate, so the view model's first load can use what the screen set up there.
        if (viewModel != null) {
            viewModel.onViewModelCreated();
        }
    }

    /**
     * Sets the base layout as content view and inflates the subclass layout into it.
     */
    protected void initContentView(int layoutId) {
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_com);
        cvb = inflateContent(getLayoutInflater(), layoutId, baseBinding.content);
    }

    /**
     * Inflates the subclass layout into the container as the screen's binding; a layout without
     * data binding is added as a plain view and leaves the binding null.
     */
    protected CVB inflateContent(LayoutInflater inflater, int layoutId, ViewGroup container) {
        CVB binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        View root = binding != null ? binding.getRoot() : inflater.inflate(layoutId, container, false);
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return binding;
    }

    /**
     * @return the view model of the screen, made once the binding {@link #cvb} exists
     */
    protected abstract VM createViewModel();

    protected abstract int getLayoutResId();

    /**
     * Runs right after {@link #createViewModel()}, before the view model is handed to the binding.
     */
    protected void afterOnCreateViewModel() {

    }

    /**
     * Init with save instance state before layout initialized.
     */
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Init with save instance state after layout and view model are initialized, before
     * {@link BaseVM#onViewModelCreated()}.
     */
    protected abstract void afterOnCreate(@Nullable Bundle savedInstanceState);

    /**
     * Reads the intent extras; runs after the layout and before {@link #createViewModel()}.
     */
    protected void getBundle() {

    }

    /**
     * @return the name under which the page is reported in statistics
     */
    public abstract String getStatName();

    /**
     * @return true if page statistics are reported by fragments instead of this activity.
     */
    protected boolean hasFragment() {
        return false;
    }

    public ComBaseActivityDelegate createActivityDelegate() {
        return new ComBaseActivityDelegate(this, tag, hasFragment());
    }

    public ComBaseActivityDelegate getActivityDelegate() {
        return activityDelegate;
    }

    protected ToolbarStyle toolbarStyle() {
        return ToolbarStyle.LIGHT;
    }

    protected void setStatusBar() {
        if (toolbarStyle() == ToolbarStyle.DARK) {
            StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Sets the toolbar as action bar with the given title and a back button that leaves the page.
     */
    protected void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back handling; subclasses override it to act before or after leaving the page.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (activityDelegate != null) {
            activityDelegate.onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (activityDelegate != null) {
            activityDelegate.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (activityDelegate != null) {
            activityDelegate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (activityDelegate != null) {
            activityDelegate.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (activityDelegate != null) {
            activityDelegate.onStop();
        }
    }

    /**
     * A popup of this screen registers here (setPopupWindow) so that the screen can close it with itself; fragments
     * that the popup pages find their container in its views (findViewById).
     */
    protected PopupWindow popupWindow;

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /** A view of this screen, or else of its registered popup. */
    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        if (view == null && popupWindow != null && popupWindow.getContentView() != null) {
            view = popupWindow.getContentView().findViewById(id);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        if (viewModel != null) {
            viewModel.detach();
        }
        if (activityDelegate != null) {
            activityDelegate.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (activityDelegate != null) {
            activityDelegate.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityDelegate != null) {
            activityDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Splits the answer into granted and denied permissions and reports each non-empty list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            onPermissionsDenied(requestCode, denied);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.d(tag, "onPermissionsGranted == " + requestCode + ", granted permissions == " + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.d(tag, "onPermissionsDenied == " + requestCode + ", denied permissions == " + perms);
    }
}
