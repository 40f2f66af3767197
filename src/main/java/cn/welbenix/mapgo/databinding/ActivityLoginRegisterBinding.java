/*
 * Binds the login/register screen to a LoginRegisterVM. Two tab containers get click listeners
 * that forward to the view model's clickLoginTab or clickRegisterTab, and two arrow image views
 * follow the view model's left and right arrow visibility fields. Field changes and setViewModel
 * raise bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits
 * and updates only the views whose bits are set. The two listener classes are cached per binding
 * and pointed at the current view model on each pass, while the view pager is only exposed for the
 * host to drive.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.welbenix.base.widget.TabViewPager;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.LoginRegisterVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityLoginRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds one id-only view: the view pager is found by R.id.viewpager and stored at index 5 of
     * the mapped array, which is why its tag is not cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 1 right arrow, 2 left arrow, 4 view model replaced, 8 full rebind.
     */
    private long mDirtyFlags;

    @NonNull
    public final ImageView ivArrowLeft;
    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Both listener objects are created on demand in executeBindings and reused across passes;
     * setValue swaps the view model they call.
     */
    private OnClickListenerImpl mViewModelClickLoginTabAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickRegisterTabAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout mboundView3;

    @Nullable
    private LoginRegisterVM mViewModel;

    @NonNull
    public final TabViewPager viewpager;

    public ActivityLoginRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: 0 right arrow field, 1 left arrow field, matching updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Array positions: 0 root, 1 login tab container, 2 left arrow, 3 register tab container,
        // 4 right arrow, 5 view pager.
        Object object[] = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivArrowLeft = (ImageView) object[2];
        this.ivArrowLeft.setTag(null);
        this.ivArrowRight = (ImageView) object[4];
        this.ivArrowRight.setTag(null);
        this.mboundView0 = (LinearLayout) object[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) object[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) object[3];
        this.mboundView3.setTag(null);
        this.viewpager = (TabViewPager) object[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.viewpager, 5);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 8 is part of every mask in executeBindings, so no
            // pending update is skipped.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 5, the id setViewModel reports, is accepted; other ids return false.
     */
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean variableSet = true;
        switch (variableId) {
            case 5: {
                this.setViewModel((LoginRegisterVM) object);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final LoginRegisterVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 12, 13 and 14, so a new view model refreshes both arrows and both
            // tab listeners.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LoginRegisterVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean localFieldId1 = false;
        switch (localFieldId) {
            case 0: {
                localFieldId1 = this.onChangeViewModelIsRightArrowVisible((ObservableField<Boolean>) object, fieldId);
                break;
            }
            case 1: {
                localFieldId1 = this.onChangeViewModelIsLeftArrowVisible((ObservableField<Boolean>) object, fieldId);
                break;
            }
        }
        return localFieldId1;
    }

    private boolean onChangeViewModelIsRightArrowVisible(final ObservableField<Boolean> viewModelIsRightArrowVisible, final int fieldId) {
        // Only field id 0 marks the bit; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLeftArrowVisible(final ObservableField<Boolean> viewModelIsLeftArrowVisible, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long mDirtyFlags = 0L;
        boolean viewModelIsLeftArrowVisibleGet = false;
        boolean viewModelIsRightArrowVisibleGet = false;

        // Reads and clears the flags together under the lock, so changes arriving mid-pass set new
        // bits for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl viewModelClickLoginTabAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl1 viewModelClickRegisterTabAndroidViewViewOnClickListener1 = null;
        final LoginRegisterVM viewModel = this.mViewModel;
        // 15 covers all bits; 13 is right arrow, 14 left arrow, 12 the listeners. Example: only
        // the left arrow field changed, flags 2: only 2 & 14 is nonzero, so ivArrowLeft alone is
        // updated.
        if ((mDirtyFlags & 15L) != 0L) {
            if ((mDirtyFlags & 13L) != 0L) {

                ObservableField<Boolean> viewModelIsRightArrowVisible = null;
                if (viewModel != null) {
                    viewModelIsRightArrowVisible = viewModel.isRightArrowVisible;
                }
                this.updateRegistration(0, viewModelIsRightArrowVisible);

                if (viewModelIsRightArrowVisible != null) {
                    // safeUnbox turns a null Boolean into false, so a field holding null is passed
                    // on as false.
                    viewModelIsRightArrowVisibleGet = ViewDataBinding.safeUnbox(viewModelIsRightArrowVisible.get());
                }
            }
            // Listeners are prepared only for a non-null view model; otherwise both locals stay
            // null and the tab containers get null click listeners below.
            if ((mDirtyFlags & 12L) != 0L && viewModel != null) {
                OnClickListenerImpl viewModelClickLoginTabAndroidViewViewOnClickListener2 = null;
                if (this.mViewModelClickLoginTabAndroidViewViewOnClickListener == null) {
                    viewModelClickLoginTabAndroidViewViewOnClickListener2 = new OnClickListenerImpl();
                    this.mViewModelClickLoginTabAndroidViewViewOnClickListener = viewModelClickLoginTabAndroidViewViewOnClickListener2;
                } else {
                    viewModelClickLoginTabAndroidViewViewOnClickListener2 = this.mViewModelClickLoginTabAndroidViewViewOnClickListener;
                }
                // setValue returns the same cached object for a non-null view model, so the
                // container keeps one listener instance across passes.
                viewModelClickLoginTabAndroidViewViewOnClickListener1 = viewModelClickLoginTabAndroidViewViewOnClickListener2.setValue(viewModel);
                OnClickListenerImpl1 viewModelClickRegisterTabAndroidViewViewOnClickListener2 = null;
                if (this.mViewModelClickRegisterTabAndroidViewViewOnClickListener == null) {
                    viewModelClickRegisterTabAndroidViewViewOnClickListener2 = new OnClickListenerImpl1();
                    this.mViewModelClickRegisterTabAndroidViewViewOnClickListener = viewModelClickRegisterTabAndroidViewViewOnClickListener2;
                } else {
                    viewModelClickRegisterTabAndroidViewViewOnClickListener2 = this.mViewModelClickRegisterTabAndroidViewViewOnClickListener;
                }
                viewModelClickRegisterTabAndroidViewViewOnClickListener1 = viewModelClickRegisterTabAndroidViewViewOnClickListener2.setValue(viewModel);
            }
            if ((mDirtyFlags & 14L) != 0L) {

                ObservableField<Boolean> viewModelIsLeftArrowVisible = null;
                if (viewModel != null) {
                    viewModelIsLeftArrowVisible = viewModel.isLeftArrowVisible;
                }
                // A null field unregisters slot 1 and the left arrow is set with false.
                this.updateRegistration(1, viewModelIsLeftArrowVisible);

                if (viewModelIsLeftArrowVisible != null) {
                    viewModelIsLeftArrowVisibleGet = ViewDataBinding.safeUnbox(viewModelIsLeftArrowVisible.get());
                }
            }
        }

        if ((mDirtyFlags & 14L) != 0L) {
            // The boolean goes to the app's own visibility adapter, one call per arrow.
            ViewBindingAdapter.setVisibility(this.ivArrowLeft, viewModelIsLeftArrowVisibleGet);
        }
        if ((mDirtyFlags & 13L) != 0L) {
            ViewBindingAdapter.setVisibility(this.ivArrowRight, viewModelIsRightArrowVisibleGet);
        }
        if ((mDirtyFlags & 12L) != 0L) {
            // Both containers are updated together because mask 12 covers both listeners.
            this.mboundView1.setOnClickListener(viewModelClickLoginTabAndroidViewViewOnClickListener1);
            this.mboundView3.setOnClickListener(viewModelClickRegisterTabAndroidViewViewOnClickListener1);
        }
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginRegisterBinding>inflate(inflater, R.layout.activity_login_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginRegisterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginRegisterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, with a RuntimeException, before the
        // constructor casts views.
        if (!"layout/activity_login_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginRegisterBinding(bindingComponent, view);
    }

    /**
     * Forwards register-tab clicks to the view model held in value, then reports the click to the
     * analytics helper; value is set through setValue before the listener is attached.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LoginRegisterVM value;

        @SensorsDataInstrumented
        @Override
        public void onClick(final View view) {
            this.value.clickRegisterTab(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Returning null for a null view model lets a caller attach no listener; executeBindings
         * only calls this with a non-null view model.
         */
        public OnClickListenerImpl1 setValue(final LoginRegisterVM value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Login-tab counterpart of OnClickListenerImpl1: calls clickLoginTab on the stored view model,
     * then reports the click to the analytics helper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginRegisterVM value;

        @SensorsDataInstrumented
        @Override
        public void onClick(final View view) {
            this.value.clickLoginTab(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public OnClickListenerImpl setValue(final LoginRegisterVM value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

}
