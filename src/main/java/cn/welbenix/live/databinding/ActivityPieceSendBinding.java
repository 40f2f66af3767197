/*
 * Binds the piece-send screen's layout, which embeds two included layouts, an empty-state view and
 * a network-error view, each with its own child binding. The constructor maps views and both child
 * bindings by slot and registers the children as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both children, so they refresh together
 * with this binding. A whole-object change reported for a child sets a bit in mDirtyFlags through
 * onFieldChange. executeBindings clears the flags and runs the children's pending work; the view
 * model is only stored and is read by no view here.
 */
package cn.welbenix.live.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityPieceSendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(8) is sized to the 8 binding slots. The calls below say the container in
        // slot 2 holds include_empty_view bound into slot 3, and the container in slot 1 holds
        // include_network_error bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"include_empty_view"},
            new int[] {3},
            new int[] {cn.welbenix.live.R.layout.include_empty_view});
        sIncludes.setIncludes(1, 
            new String[] {"include_network_error"},
            new int[] {4},
            new int[] {cn.welbenix.live.R.layout.include_network_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar, refresh layout and list are found by id into slots 5 to 7, after the include
        // slots.
        sViewsWithIds.put(cn.welbenix.live.R.id.toolbar, 5);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.refresh, 6);
        sViewsWithIds.put(cn.welbenix.live.R.id.rv_package_list, 7);
    }
    // views
    @Nullable
    public final cn.welbenix.live.databinding.IncludeEmptyViewBinding includeEmptyView;
    @Nullable
    public final cn.welbenix.live.databinding.IncludeNetworkErrorBinding includeNetworkError;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPackageList;
    @NonNull
    public final cn.welbenix.base.widget.CustomToolbar toolbar;
    // variables
    @Nullable
    private cn.welbenix.live.vm.tribe.PieceSendVM mViewModel;

    public ActivityPieceSendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 declares two observed local field ids, 0 and 1, which onFieldChange maps to the
        // network-error child and the empty-view child.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includeEmptyView = (cn.welbenix.live.databinding.IncludeEmptyViewBinding) bindings[3];
        // Once a child is contained, a rebind it requests is passed up to this parent, so both are
        // executed in the same pass.
        setContainedBinding(this.includeEmptyView);
        this.includeNetworkError = (cn.welbenix.live.databinding.IncludeNetworkErrorBinding) bindings[4];
        setContainedBinding(this.includeNetworkError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[6];
        this.rvPackageList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.toolbar = (cn.welbenix.base.widget.CustomToolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 replaces the initial all-ones value. Both children are then
                // invalidated as well, so a full refresh reaches the included layouts too.
                mDirtyFlags = 0x8L;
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
        // Pending work in either child counts even when this binding's own flags are zero.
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
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.tribe.PieceSendVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.tribe.PieceSendVM ViewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public cn.welbenix.live.vm.tribe.PieceSendVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layouts observe lifecycle-aware data under the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyView.setLifecycleOwner(lifecycleOwner);
        includeNetworkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the network-error child and 1 is the empty-view child. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNetworkError((cn.welbenix.live.databinding.IncludeNetworkErrorBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEmptyView((cn.welbenix.live.databinding.IncludeEmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNetworkError(cn.welbenix.live.databinding.IncludeNetworkErrorBinding IncludeNetworkError, int fieldId) {
        // fieldId 0 denotes a change to the whole child rather than one property. Only that case
        // marks bit 0x1 and returns true, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmptyView(cn.welbenix.live.databinding.IncludeEmptyViewBinding IncludeEmptyView, int fieldId) {
        // Same rule as for the network-error child, but this one marks bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, although this pass branches on none
            // of them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the children within this pass, the empty view first, then
        // the network error.
        executeBindingsOn(includeEmptyView);
        executeBindingsOn(includeNetworkError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static cn.welbenix.live.databinding.ActivityPieceSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityPieceSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<cn.welbenix.live.databinding.ActivityPieceSendBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_piece_send, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityPieceSendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityPieceSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_piece_send, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityPieceSendBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityPieceSendBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or with a null tag, is rejected with a RuntimeException
        // before it is cast.
        if (!"layout/activity_piece_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.live.databinding.ActivityPieceSendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeNetworkError
        flag 1 (0x2L): includeEmptyView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
