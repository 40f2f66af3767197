/*
 * Binds a layout whose root is a FrameLayout holding a refresh container and a RecyclerView, and
 * exposes those two views for a SocialPersonalDynamicVM-driven screen. No expression in the layout
 * reads the view model, so it tracks no observables, only a single full-refresh bit in
 * mDirtyFlags, and executeBindings does nothing beyond clearing that state. The static inflate and
 * bind methods all end in the constructor after checking the root view's tag.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;

import com.example.social.R;
import com.example.social.vm.fragment.SocialPersonalDynamicVM;

/**
 * Unlike the theme square binding, this class needs no click callback interface because the layout
 * binds no listeners.
 */
public class SocialFragmentPersonalDynamicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two id'd views take bindings slots 1 and 2; slot 0 is the root found by its tag.
        sViewsWithIds.put(R.id.refresh_personal_dynamic, 1);
        sViewsWithIds.put(R.id.rv_dynamic, 2);
    }
    // views
    @NonNull
    public final SmartRefreshLayout refreshPersonalDynamic;
    @NonNull
    public final RecyclerView rvDynamic;
    // variables
    @Nullable
    private SocialPersonalDynamicVM mViewModel;
    // values
    @NonNull
    private final FrameLayout mboundView0;

    public SocialFragmentPersonalDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Three slots cover the root and the two views mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshPersonalDynamic = (SmartRefreshLayout) bindings[1];
        this.rvDynamic = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag in use, so hasPendingBindings is true just until the
                // next executeBindings clears it.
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
        // Id 5 is the only accepted variable, the same id the theme square binding uses for its
        // view model.
        if (5 == variableId) {
            setViewModel((SocialPersonalDynamicVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the view model only stores the reference; no bit is set and no rebind is requested,
     * and executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable SocialPersonalDynamicVM ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public SocialPersonalDynamicVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch makes every call return false, so no field change ever schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock is the whole pass, since no view has a
            // bound value to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static SocialFragmentPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SocialFragmentPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SocialFragmentPersonalDynamicBinding)DataBindingUtil.<SocialFragmentPersonalDynamicBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.social_fragment_personal_dynamic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SocialFragmentPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SocialFragmentPersonalDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.social_fragment_personal_dynamic, null, false), bindingComponent);
    }
    @NonNull
    public static SocialFragmentPersonalDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SocialFragmentPersonalDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; any other view is refused with an exception before
        // the constructor casts its children.
        if (!"layout/social_fragment_personal_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialFragmentPersonalDynamicBinding(bindingComponent, view);
    }
}
