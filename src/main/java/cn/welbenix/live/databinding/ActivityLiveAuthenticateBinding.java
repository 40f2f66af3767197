/*
 * Binds the live authentication screen layout to a LiveAuthenticateVM, with a single action: a
 * click on the verify text view calls goVerify on the current view model. The constructor resolves
 * three views, creates one click listener and marks the bindings dirty, and the first
 * executeBindings pass attaches that listener. mDirtyFlags, accessed under a lock on this,
 * coordinates setViewModel and invalidateAll with the binding pass, and the static inflate and
 * bind overloads create instances.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.R;

public class ActivityLiveAuthenticateBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar is found by id and goes into slot 2, after the root in slot 0 and the tagged
        // verify text view in slot 1.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final cn.welbenix.base.widget.CustomToolbar toolbar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvVerify;
    // variables
    @Nullable
    private cn.welbenix.live.vm.LiveAuthenticateVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback365;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLiveAuthenticateBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (cn.welbenix.base.widget.CustomToolbar) bindings[2];
        // tvVerify fills slot 1 as a tagged view and has its tag cleared like the root; the
        // toolbar, found by id, is not changed.
        this.tvVerify = (android.widget.TextView) bindings[1];
        this.tvVerify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback365 = new OnClickListener(this, 1);
        // Requests the first pass with the listener flag 0x2 set, so tvVerify receives its click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops a pending 0x1; executeBindings ignores
                // that flag anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one handled, and others return false. A value of another type
        // fails the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.LiveAuthenticateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.LiveAuthenticateVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 alone causes no view update; the new view model is used when the next click
            // reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.live.vm.LiveAuthenticateVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so flags set during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.LiveAuthenticateVM viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.tvVerify.setOnClickListener(mCallback365);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is not checked because only one listener, with id 1, exists. The local copy
        // makes the null check and the goVerify call use the same object, and a click before any
        // view model is set does nothing.
        cn.welbenix.live.vm.LiveAuthenticateVM viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goVerify();
        }
    }
    @NonNull
    public static ActivityLiveAuthenticateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveAuthenticateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiveAuthenticateBinding)DataBindingUtil.<ActivityLiveAuthenticateBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_live_authenticate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveAuthenticateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_live_authenticate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveAuthenticateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveAuthenticateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects a view inflated from another layout; a mismatched or null tag
        // throws a RuntimeException.
        if (!"layout/activity_live_authenticate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveAuthenticateBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registers no observable fields, so nothing here drives a
        // rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
