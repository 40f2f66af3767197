/*
 * Binds activity_my_soap_details to a MySoapDetailsVM. The image at index 1 gets a click listener
 * that calls the view model's finish. The RecyclerView at index 2 gets a linear layout manager and
 * an adapter built from the view model's itemBinding, items and adapter. Only items is observed:
 * setViewModel, invalidateAll and list changes set bits in mDirtyFlags and request a rebind, and
 * executeBindings applies them. The header, refresh and state layouts are found by id and exposed
 * as fields without bound values.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ActivityMySoapDetailsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by id at indexes 3 to 5 and keep their tags.
        sViewsWithIds.put(R.id.rela_header, 3);
        sViewsWithIds.put(R.id.refresh_soap_details, 4);
        sViewsWithIds.put(R.id.state_soap_details, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView2;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refreshSoapDetails;
    @NonNull
    public final android.widget.RelativeLayout relaHeader;
    @NonNull
    public final cn.welbenix.base.widget.StateLayout stateSoapDetails;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.order.MySoapDetailsVM mViewModel;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback397;
    // dirty flags
    private long mDirtyFlags = -1L;
    
    public ActivityMySoapDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, is reserved for the items list.
        super(bindingComponent, root, 1);
        // Six views, indexes 0 to 5 in bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshSoapDetails = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[4];
        this.relaHeader = (android.widget.RelativeLayout) bindings[3];
        this.stateSoapDetails = (cn.welbenix.base.widget.StateLayout) bindings[5];
        setRootTag(root);
        // listeners
        mCallback397 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings sets the listener, layout manager
        // and adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener and layout manager. Both
                // are set once per invalidateAll, not per view-model change.
                mDirtyFlags = 0x4L;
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
        // Only id 5 is accepted; other ids return false and leave the binding unchanged.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.order.MySoapDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.order.MySoapDetailsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in mask 0x7, so a new view model re-reads all its members and rebuilds
            // the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.order.MySoapDetailsVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items list registered in executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM> ViewModelItems, int fieldId) {
        // The list observer reports its changes with fieldId 0, so any list change sets bit 0x1
        // and schedules a rebind.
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets changes made during binding set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelItemBinding = null;
        cn.welbenix.mapgo.vm.activity.order.MySoapDetailsVM viewModel = mViewModel;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM> viewModelItems = null;

        // Mask 0x7 covers items, view model and full refresh. itemBinding and adapter are plain
        // fields, so their new values reach the RecyclerView only when one of these three bits is
        // set.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Watches the current items list, or unregisters slot 0 when the view model or
                    // list is null.
                    updateRegistration(0, viewModelItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback397);
            // Layout manager and click listener are only set on a full refresh, never by a new
            // view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rebuilt on any of the three bits. With a null view model, a null item binding, list
            // and adapter are passed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.order.MySoapDetailsVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local before the null check. The single callback id 1
        // makes sourceId irrelevant.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A click with no view model set does nothing.
            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityMySoapDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMySoapDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_my_soap_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMySoapDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMySoapDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMySoapDetailsBinding>inflate(inflater, R.layout.activity_my_soap_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMySoapDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMySoapDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, null included, makes bind throw
        // RuntimeException.
        if (!"layout/activity_my_soap_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMySoapDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
