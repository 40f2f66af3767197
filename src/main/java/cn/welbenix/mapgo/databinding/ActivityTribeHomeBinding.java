/*
 * Binds the tribe home layout, a FrameLayout root holding an included network-error layout that
 * has its own binding. There are no expressions of its own: executeBindings clears the dirty mask
 * and then runs the child's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass on to the child binding, and a change reported by the child marks
 * bit 0x1. setViewModel only stores the reference; it sets no dirty bit and schedules no pass.
 */
package cn.welbenix.mapgo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ActivityTribeHomeBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the include sits under slot 0, the root, and its binding fills slot 1 from
        // layout include_network_error.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_network_error"},
            new int[] {1},
            new int[] {R.layout.include_network_error});
        // No views are matched by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @Nullable
    public final cn.welbenix.live.databinding.IncludeNetworkErrorBinding includeNetworkError;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.TribeHomeVM mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTribeHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, which onFieldChange assigns to the included child
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[0];
        this.flContainer.setTag(null);
        this.includeNetworkError = (cn.welbenix.live.databinding.IncludeNetworkErrorBinding) bindings[1];
        // Registers the child as contained in this binding so that a rebind the child requests is
        // routed through this one.
        setContainedBinding(this.includeNetworkError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, then also invalidates the child so both sides redo a
                // full pass.
                mDirtyFlags = 0x4L;
        }
        includeNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding or the included child has any.
        if (includeNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.TribeHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.TribeHomeVM ViewModel) {
        // Only stores the reference; it marks no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.TribeHomeVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        includeNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNetworkError((cn.welbenix.live.databinding.IncludeNetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNetworkError(cn.welbenix.live.databinding.IncludeNetworkErrorBinding IncludeNetworkError, int fieldId) {
        // fieldId 0 marks bit 0x1 and asks for a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared in one locked step, but no bit is tested afterwards; each
        // pass ends by running the child's pending bindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(includeNetworkError);
    }
    @NonNull
    public static ActivityTribeHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTribeHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTribeHomeBinding)android.databinding.DataBindingUtil.<ActivityTribeHomeBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_tribe_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTribeHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTribeHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_tribe_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTribeHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTribeHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding gives this layout, otherwise a
        // RuntimeException shows the tag it found.
        if (!"layout/activity_tribe_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTribeHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeNetworkError
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
