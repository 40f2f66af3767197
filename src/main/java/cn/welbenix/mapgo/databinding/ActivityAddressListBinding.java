/*
 * Binds the activity_address_list layout to an AddressListActivityVM. Its only bound effect is to
 * hand the view model's refresh and load-more listeners to the SpringView through
 * ViewBindingAdapter.setPtrListener. The list, side bar, toolbar and other views are exposed as
 * fields for other code to drive directly. setViewModel and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings then takes the bits and, when
 * either one is set, passes the current pair of listeners, or two nulls when there is no view
 * model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

public class ActivityAddressListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 7 are found by view id. Slots 0 to 2 (the root LinearLayout, mboundView1 and
     * springView) are located by their tags, which the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.il_empty, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.tv_suspend_title, 6);
        sViewsWithIds.put(R.id.sv, 7);
    }
    // views
    @Nullable
    public final android.view.View ilEmpty;
    @NonNull
    public final android.widget.ListView list;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final cn.welbenix.base.widget.ptr.SpringView springView;
    @NonNull
    public final cn.welbenix.mapgo.widgets.SideBarView sv;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolBar;
    @NonNull
    public final android.widget.TextView tvSuspendTitle;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.AddressListActivityVM mViewModel;

    public ActivityAddressListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // There are eight slots in all. The 0 passed to super means no observable fields are
        // watched.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ilEmpty = (android.view.View) bindings[3];
        this.list = (android.widget.ListView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.springView = (cn.welbenix.base.widget.ptr.SpringView) bindings[2];
        this.springView.setTag(null);
        this.sv = (cn.welbenix.mapgo.widgets.SideBarView) bindings[7];
        this.toolBar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[4];
        this.tvSuspendTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Ensures the first pass calls setPtrListener even before a view model is set, in which
        // case it passes nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which replaces the all-ones start value. Since 0x2 & 0x3 is
                // nonzero, the next pass re-sends the listeners.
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
        // Id 5 is the only variable accepted. Other ids return false, and a value of another type
        // fails at the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.AddressListActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.AddressListActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 falls inside the 0x3 mask, so the next pass hands the new view model's
            // listeners to springView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.AddressListActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the pass set
            // a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.AddressListActivityVM viewModel = mViewModel;
        cn.welbenix.base.widget.ptr.listener.OnRefreshListener viewModelOnRefreshListener = null;
        cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener viewModelOnLoadMoreListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Both listeners are read as plain fields at bind time. Assigning new listener
                // objects on the view model later is not seen until setViewModel or invalidateAll
                // causes another pass.
                if (viewModel != null) {
                    // read viewModel.onLoadMoreListener
                    viewModelOnLoadMoreListener = viewModel.onLoadMoreListener;
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListener = viewModel.onRefreshListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both listeners go in one call, so they are always replaced as a pair. With no view
            // model, both arguments are null.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setPtrListener(this.springView, viewModelOnRefreshListener, viewModelOnLoadMoreListener);
        }
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddressListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_address_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_address_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. A view from any other layout fails here, and
        // its actual tag is shown in the message.
        if (!"layout/activity_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressListBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding watches no observable fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
