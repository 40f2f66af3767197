/*
 * Wraps an inflated layout whose linear root holds one included sub-binding, a custom toolbar, a
 * refresh container and three title-and-list pairs, each found once by slot when the binding is
 * built. The layout has no binding expressions, so a rebind only runs the pending work of the
 * included binding. Invalidation, pending checks and the lifecycle owner are passed to the
 * include, so its state moves with the parent. The view model is stored for callers and never read
 * here.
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
 * Binds activity_tribe_welfare: the toolbar, three welfare lists with their titles inside a refresh
 * layout, and the included network error view. No expressions of its own.
 */
public class ActivityTribeWelfareBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the included binding, and 2 to 9 are the views found by
        // id. The same count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The includes sit directly under the root (slot 0).
        sIncludes.setIncludes(0,
            new String[] {"include_network_error"},
            new int[] {1},
            new int[] {R.layout.include_network_error});
        // After the toolbar (2) and refresh container (3), each title takes the slot just before
        // its list: 4 and 5, 6 and 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.tv_reach_title, 4);
        sViewsWithIds.put(R.id.rv_reach_list, 5);
        sViewsWithIds.put(R.id.tv_not_reach_title, 6);
        sViewsWithIds.put(R.id.rv_not_reach_list, 7);
        sViewsWithIds.put(R.id.tv_not_open_title, 8);
        sViewsWithIds.put(R.id.rv_not_open_list, 9);
    }
    // views
    @NonNull
    public final cn.welbenix.live.databinding.IncludeNetworkErrorBinding includeNetworkError;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNotOpenList;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNotReachList;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvReachList;
    @NonNull
    public final cn.welbenix.base.widget.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvNotOpenTitle;
    @NonNull
    public final android.widget.TextView tvNotReachTitle;
    @NonNull
    public final android.widget.TextView tvReachTitle;
    // variables
    @Nullable
    private cn.welbenix.live.vm.tribe.TribeWelfareVM mViewModel;

    public ActivityTribeWelfareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no data change can dirty this binding by itself.
        super(bindingComponent, root, 0);
        // The array is indexed by the slots from the static block. For example, rvReachList comes
        // from slot 5 and tvReachTitle from slot 4, so each cast must match its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.includeNetworkError = (cn.welbenix.live.databinding.IncludeNetworkErrorBinding) bindings[1];
        // Marks the include as held by this binding, so rebinds it requests go through this one.
        setContainedBinding(this.includeNetworkError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root was found by, before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[3];
        this.rvNotOpenList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvNotReachList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvReachList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.toolbar = (cn.welbenix.base.widget.CustomToolbar) bindings[2];
        this.tvNotOpenTitle = (android.widget.TextView) bindings[8];
        this.tvNotReachTitle = (android.widget.TextView) bindings[6];
        this.tvReachTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x2 and drops any other pending bits. executeBindings
                // never reads them, so which bit is set changes nothing.
                mDirtyFlags = 0x2L;
        }
        includeNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit of its own, or pending work in the include, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 reaches setViewModel, where an object that is not a TribeWelfareVM fails
        // the cast with ClassCastException. Other ids return false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.tribe.TribeWelfareVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without marking a dirty bit or queuing a rebind.
     */
    public void setViewModel(@Nullable cn.welbenix.live.vm.tribe.TribeWelfareVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.live.vm.tribe.TribeWelfareVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        includeNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change callback is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.tribe.TribeWelfareVM viewModel = mViewModel;
        // The include's pending bindings run here, inside this parent's pass.
        executeBindingsOn(includeNetworkError);
    }

    @NonNull
    public static ActivityTribeWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTribeWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation, the optional attach to root and building the binding all happen inside
        // DataBindingUtil.inflate.
        return DataBindingUtil.<ActivityTribeWelfareBinding>inflate(inflater, R.layout.activity_tribe_welfare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTribeWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTribeWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_tribe_welfare, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTribeWelfareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTribeWelfareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails this equals check and throws, with the
        // actual tag in the message.
        if (!"layout/activity_tribe_welfare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTribeWelfareBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
