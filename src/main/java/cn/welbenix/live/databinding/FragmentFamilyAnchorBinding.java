/*
 * Holds a linear root with a refresh container and a recycler view, found once by slot and left
 * for the caller to configure. The layout has no expressions, so the view model is stored but
 * never read, and a rebind only clears the dirty flags. With no includes and nothing observed,
 * invalidation and pending checks concern only this binding's own flag word.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.R;

/**
 * Binds fragment_family_anchor: a refresh layout around the anchor list, whose adapter the view model
 * sets. No expressions.
 */
public class FragmentFamilyAnchorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. The refresh container takes slot 1 and the recycler view slot 2, with the
        // root at slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rv_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    // variables
    @Nullable
    private cn.welbenix.live.vm.family.FamilyAnchorVM mViewModel;

    public FragmentFamilyAnchorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no data change can reach this binding.
        super(bindingComponent, root, 0);
        // Three slots map to the root, the refresh container and the recycler view assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[1];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Queues the first pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 so a pass is queued. The pass reads no flags, so which bit is
                // set makes no difference.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while a bit is set, since nothing else here can hold pending work.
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
        // Id 5 is routed to setViewModel. Other ids return false and change nothing.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.family.FamilyAnchorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a flag or queuing a rebind.
     */
    public void setViewModel(@Nullable cn.welbenix.live.vm.family.FamilyAnchorVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.live.vm.family.FamilyAnchorVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change callback is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags is all this pass does; afterwards hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.family.FamilyAnchorVM viewModel = mViewModel;
    }

    @NonNull
    public static FragmentFamilyAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFamilyAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it only if attachToRoot is true, and
        // builds this binding.
        return DataBindingUtil.<FragmentFamilyAnchorBinding>inflate(inflater, R.layout.fragment_family_anchor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFamilyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFamilyAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_family_anchor, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFamilyAnchorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFamilyAnchorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check and throws, with the tag that was found in the
        // message.
        if (!"layout/fragment_family_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFamilyAnchorBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
