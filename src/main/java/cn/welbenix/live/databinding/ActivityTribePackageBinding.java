/*
 * Binds the tribe package screen's layout: a root FrameLayout holding a SmartRefreshLayout with a
 * RecyclerView, plus included empty-state and network-error layouts. The constructor maps the
 * inflated tree into a six-slot array and copies each slot into a typed field. Dirty bits, guarded
 * by the instance lock, track changes to the two includes and whole invalidations. executeBindings
 * clears the bits and then runs each include's pending bindings. The view model is kept only as a
 * reference for callers.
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

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.tribe.TribePackageVM;

public class ActivityTribePackageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeEmptyViewBinding includeEmptyView;
    @Nullable
    public final IncludeNetworkErrorBinding includeNetworkError;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvPackageList;
    /**
     * Bit 1 is the network-error include, bit 2 the empty-view include, and 8 a full invalidation;
     * -1 marks every bit dirty before the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TribePackageVM mViewModel;

    public ActivityTribePackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, one per include.
        super(bindingComponent, root, 2);
        // Slots 0 and 1 are the tagged frames, 2 and 3 the includes, and 4 and 5 the views looked
        // up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeEmptyView = (IncludeEmptyViewBinding) bindings[2];
        // Each include is registered as a contained binding so its changes arrive through
        // onFieldChange.
        this.setContainedBinding(this.includeEmptyView);
        this.includeNetworkError = (IncludeNetworkErrorBinding) bindings[3];
        this.setContainedBinding(this.includeNetworkError);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Once mapped, the tagged frames have their tags cleared; setRootTag then marks the root
        // as owned by this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[4];
        this.rvPackageList = (RecyclerView) bindings[5];
        this.setRootTag(root);
        // This call must follow the field assignments, because invalidateAll uses both include
        // fields.
        this.invalidateAll();
    }

    public static ActivityTribePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a possible parent goes through DataBindingUtil, which handles
        // attachToRoot.
        return (ActivityTribePackageBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.activity_tribe_package, root, attachToRoot, bindingComponent);
    }

    public static ActivityTribePackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and handed to bind, where the root tag is
        // verified.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_tribe_package, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityTribePackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTribePackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this string, or has no tag, throws rather than being
        // bound.
        if (!"layout/activity_tribe_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTribePackageBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The whole mask is overwritten with 8, dropping any partial bits in favour of a full
            // rebind.
            this.mDirtyFlags = 8;
        }

        this.includeEmptyView.invalidateAll();
        // Invalidating the includes as well makes their views rebind in the same pass.
        this.includeNetworkError.invalidateAll();
        this.requestRebind();
    }

    /**
     * True when this binding has dirty bits or either include still has pending work; checked in
     * that order.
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
            // Id 5 selects the view model, and an unknown id yields false. A value of another type
            // fails the cast.
            case 5:
                this.setViewModel((TribePackageVM) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TribePackageVM viewModel) {
        // The reference is stored without touching the dirty flags or requesting a rebind.
        this.mViewModel = viewModel;
    }

    @Nullable
    public TribePackageVM getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down to both includes as well as to this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeEmptyView.setLifecycleOwner(lifecycleOwner);
        this.includeNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the network-error include and 1 the empty-view include; others are
        // ignored.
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
        // Only field id 0 marks bit 2 and returns true.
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
     * The flags are taken and zeroed in one locked step, then each include's pending bindings run;
     * no view of this layout is set here.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.includeEmptyView);
        this.executeBindingsOn(this.includeNetworkError);
    }

    static {
        // Six slots, matching the mapBindings call.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"include_empty_view"}, new int[]{2}, new int[]{R.layout.include_empty_view});
        // The network-error layout is placed directly in slot 0, the root FrameLayout, while the
        // empty view goes into the frame at slot 1.
        sIncludes.setIncludes(0, new String[]{"include_network_error"}, new int[]{3}, new int[]{R.layout.include_network_error});
        sViewsWithIds = new SparseIntArray();
        // The refresh id is read from cn.welbenix.mapgo.R and rv_package_list from
        // cn.welbenix.live.R.
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.refresh, 4);
        sViewsWithIds.put(R.id.rv_package_list, 5);
    }
}
