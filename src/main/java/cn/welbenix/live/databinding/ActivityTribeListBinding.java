/*
 * Binds the tribe list screen's layout to typed fields: a toolbar, a SmartRefreshLayout around a
 * RecyclerView, and two included layouts for the empty and network-error states, each hosted in
 * its own FrameLayout. The constructor asks the data binding runtime to map the inflated tree into
 * an eight-slot array and copies each slot into a field. A bit mask of dirty flags, guarded by the
 * instance lock, records what has changed. invalidateAll and the change callbacks set bits, and
 * executeBindings clears them and runs the pending bindings of the two includes. The view model is
 * only stored and handed back.
 */
package cn.welbenix.live.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;

import cn.welbenix.base.widget.CustomToolbar;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.tribe.TribeListVM;

public class ActivityTribeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeEmptyViewBinding includeEmptyView;
    @Nullable
    public final IncludeNetworkErrorBinding includeNetworkError;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvLiveHome;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    /**
     * Bit 1 marks the network-error include as changed, bit 2 the empty-view include, and 8 is the
     * value invalidateAll writes; starting at -1 sets every bit so the first pass is treated as
     * dirty.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TribeListVM mViewModel;

    public ActivityTribeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Slot numbers come from the static tables: 0 to 2 are the tagged root and frames, 3 and 4
        // the includes, and 5 to 7 the views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includeEmptyView = (IncludeEmptyViewBinding) bindings[3];
        // Registering each include as a contained binding lets its changes reach onFieldChange
        // under local ids 0 and 1.
        this.setContainedBinding(this.includeEmptyView);
        this.includeNetworkError = (IncludeNetworkErrorBinding) bindings[4];
        this.setContainedBinding(this.includeNetworkError);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The three tagged views have their tags reset to null once mapped, so only the root keeps
        // a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[6];
        this.rvLiveHome = (RecyclerView) bindings[7];
        this.toolbar = (CustomToolbar) bindings[5];
        this.setRootTag(root);
        // invalidateAll runs last, after every field is assigned, because it dereferences both
        // include bindings.
        this.invalidateAll();
    }

    public static ActivityTribeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil so the view can be attached to
        // that parent.
        return (ActivityTribeListBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.activity_tribe_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityTribeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and passed to bind, which checks the
        // root tag before building the binding.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_tribe_list, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityTribeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag; any other tag, including null, throws instead
        // of binding a mismatched layout.
        if (!"layout/activity_tribe_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTribeListBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits, so a full rebind is pending
            // whatever was set before.
            this.mDirtyFlags = 8;
        }

        // The includes are invalidated too, so their own bindings rerun along with this one.
        this.includeEmptyView.invalidateAll();
        this.includeNetworkError.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports true if this binding's flags are non-zero, and otherwise asks each include in turn;
     * it is false only when all three are clean.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.includeEmptyView.hasPendingBindings()) {
            return true;
        } else {
            if (this.includeNetworkError.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 5 is the view model; any other id returns false so the caller knows this
            // layout has no such variable. An object of the wrong type makes the cast throw.
            case 5:
                this.setViewModel((TribeListVM) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TribeListVM viewModel) {
        // Only the reference is stored: no flag is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Nullable
    public TribeListVM getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included layouts tied to the same lifecycle as this
        // binding.
        this.includeEmptyView.setLifecycleOwner(lifecycleOwner);
        this.includeNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the network-error include and 1 the empty-view include.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeNetworkError((IncludeNetworkErrorBinding) object, fieldId);
            case 1:
                return this.onChangeIncludeEmptyView((IncludeEmptyViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeNetworkError(IncludeNetworkErrorBinding IncludeNetworkError, int fieldId) {
        // Only field id 0 sets a bit and returns true; any other field id is reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeIncludeEmptyView(IncludeEmptyViewBinding IncludeEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads and clears the flags together under the lock, so a change that arrives during the pass
     * sets fresh bits for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // No view of its own is updated here; the pass only runs each include's pending bindings.
        this.executeBindingsOn(this.includeEmptyView);
        this.executeBindingsOn(this.includeNetworkError);
    }

    static {
        // Sized for all eight binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // For example, include_empty_view is placed inside slot 2, the second FrameLayout, and its
        // binding lands in slot 3.
        sIncludes.setIncludes(2, new String[]{"include_empty_view"}, new int[]{3}, new int[]{R.layout.include_empty_view});
        sIncludes.setIncludes(1, new String[]{"include_network_error"}, new int[]{4}, new int[]{R.layout.include_network_error});
        // Maps view ids to slots for views that have no binding expression but are still exposed
        // as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        // The refresh id, like the layout resource, is read from cn.welbenix.mapgo.R, while the
        // other ids come from cn.welbenix.live.R.
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.refresh, 6);
        sViewsWithIds.put(R.id.rv_live_home, 7);
    }
}
