/*
 * Wraps an inflated layout whose linear root holds two included sub-bindings, a recycler list and
 * two text views, each found once by slot number when the binding is built. The layout binds no
 * expressions, so a rebind only runs the pending work of the two included bindings. Invalidation,
 * pending checks and the lifecycle owner are all passed from this binding to both includes, which
 * keeps their state in step with the parent.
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
 * Binds activity_tribe_shop: the shop list, its refresh labels and the included empty and network error
 * views, which the view model shows and hides. No expressions of its own.
 */
public class ActivityTribeShopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 is the root, 1 and 2 are the included bindings, and 3 to 5 are the
        // views found by id. The same count must be passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes sit directly under the root (slot 0).
        sIncludes.setIncludes(0,
            new String[] {"include_empty_view", "include_network_error"},
            new int[] {1, 2},
            new int[] {R.layout.include_empty_view, R.layout.include_network_error});
        // Views that have ids but no binding expressions get fixed slots here, so the constructor
        // can take them out of the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_shop_list, 3);
        sViewsWithIds.put(R.id.tv_refresh_gold, 4);
        sViewsWithIds.put(R.id.tv_refresh_time, 5);
    }
    // views
    @NonNull
    public final cn.welbenix.live.databinding.IncludeEmptyViewBinding includeEmptyView;
    @NonNull
    public final cn.welbenix.live.databinding.IncludeNetworkErrorBinding includeNetworkError;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvShopList;
    @NonNull
    public final android.widget.TextView tvRefreshGold;
    @NonNull
    public final android.widget.TextView tvRefreshTime;
    // variables
    @Nullable
    private cn.welbenix.live.vm.tribe.TribeShopVM mViewModel;

    public ActivityTribeShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so nothing in this layout is watched for data changes.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns an array indexed by the slots set up in
        // the static block. Each cast below must match the view type at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeEmptyView = (cn.welbenix.live.databinding.IncludeEmptyViewBinding) bindings[1];
        // Registering the include as contained makes rebinds it requests go through this parent
        // binding.
        setContainedBinding(this.includeEmptyView);
        this.includeNetworkError = (cn.welbenix.live.databinding.IncludeNetworkErrorBinding) bindings[2];
        setContainedBinding(this.includeNetworkError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has done its job in mapBindings and is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.rvShopList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvRefreshGold = (android.widget.TextView) bindings[4];
        this.tvRefreshTime = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Sets the initial dirty bit and queues the first pass, so the includes get bound without
        // any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x2 alone. Nothing
                // here reads the flags, so only the fact that a pass is queued matters.
                mDirtyFlags = 0x2L;
        }
        includeEmptyView.invalidateAll();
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
        if (includeEmptyView.hasPendingBindings()) {
            return true;
        }
        if (includeNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is routed to setViewModel. Any other id leaves the binding untouched
        // and returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.tribe.TribeShopVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting this marks no dirty bit and queues no rebind.
     */
    public void setViewModel(@Nullable cn.welbenix.live.vm.tribe.TribeShopVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.live.vm.tribe.TribeShopVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so any observed data inside them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyView.setLifecycleOwner(lifecycleOwner);
        includeNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change callback can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.tribe.TribeShopVM viewModel = mViewModel;
        // With no expressions of its own, the only work here is letting each include run its own
        // pending bindings.
        executeBindingsOn(includeEmptyView);
        executeBindingsOn(includeNetworkError);
    }

    @NonNull
    public static ActivityTribeShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTribeShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only if attachToRoot is true,
        // and builds this binding from the resulting view.
        return DataBindingUtil.<ActivityTribeShopBinding>inflate(inflater, R.layout.activity_tribe_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTribeShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTribeShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the view through bind so its layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_tribe_shop, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTribeShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTribeShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag fails the check instead of throwing
        // NullPointerException. A view from any other layout is rejected, and the message shows
        // the tag that was found.
        if (!"layout/activity_tribe_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTribeShopBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
