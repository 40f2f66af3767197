/*
 * Binds the seven views of a member-management layout to fields and records whether a pass is due.
 * Construction is reached through bind or DataBindingUtil. It walks the tree once through
 * mapBindings, casts each slot to its field, clears the root's marker tag and marks the binding
 * dirty. A lock on the binding guards the dirty flags: invalidateAll sets them, and
 * executeBindings later clears them. The view model only sits in a field.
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
 * Binds fragment_family_member: the member list in a refresh layout, the manage button and the remove
 * bar (remove, cancel), whose clicks the view model handles itself. No expressions.
 */
public class FragmentFamilyMemberBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings: tv_controller 1, refresh 2, rv_content 3, ll_remove 4,
        // tv_remove 5, tv_cancel 6; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_controller, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.ll_remove, 4);
        sViewsWithIds.put(R.id.tv_remove, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRemove;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvController;
    @NonNull
    public final android.widget.TextView tvRemove;
    // variables
    @Nullable
    private cn.welbenix.live.vm.family.FamilyMemberVM mViewModel;

    public FragmentFamilyMemberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields: the layout reads nothing from the view model, so no listener is
        // ever registered.
        super(bindingComponent, root, 0);
        // Seven slots, the six views with ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, and each index must still match the
        // table above. Three TextViews share one type, so a swapped index would pass the cast and
        // silently wire the wrong view.
        this.llRemove = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the marker tag means this root cannot be passed to bind a second time.
        this.mboundView0.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[2];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvCancel = (android.widget.TextView) bindings[6];
        this.tvController = (android.widget.TextView) bindings[1];
        this.tvRemove = (android.widget.TextView) bindings[5];
        // Makes the binding retrievable from the root view through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the all-ones value from the field initializer is
                // dropped here on the first call.
                mDirtyFlags = 0x2L;
        }
        // Posts the pass instead of running it inline, so invalidations made before it runs cost
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains that executeBindings has not consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 reaches setViewModel. Other ids return false, and a mismatched type under id 5
        // throws ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.family.FamilyMemberVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.family.FamilyMemberVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.live.vm.family.FamilyMemberVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields this is never asked to react, and false means no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a bit set concurrently is
            // not wiped out before it is seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.family.FamilyMemberVM viewModel = mViewModel;
    }

    @NonNull
    public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent only lends layout params unless attachToRoot is true; DataBindingUtil then
        // binds the inflated root.
        return DataBindingUtil.<FragmentFamilyMemberBinding>inflate(inflater, R.layout.fragment_family_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFamilyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout params are ignored; bind then
        // validates the tag.
        return bind(inflater.inflate(R.layout.fragment_family_member, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFamilyMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFamilyMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root marker, including a root this
        // class has already bound.
        if (!"layout/fragment_family_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFamilyMemberBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
