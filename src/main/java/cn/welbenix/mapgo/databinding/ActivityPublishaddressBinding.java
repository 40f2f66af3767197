/*
 * Connects the publish-address screen to a PublishAddressActivityVM. The screen is a root
 * LinearLayout that holds a back ImageView and an address RecyclerView. Pending work is kept as
 * bits in mDirtyFlags: 0x1 means the view model's items list changed, 0x2 means a new view model
 * was set, and 0x4 means a full invalidate. Each setter or change handler sets its bit under the
 * lock and asks for a rebind. executeBindings then takes and clears the bits and passes the view
 * model's item binding, list, adapter and ids to the RecyclerView. Back clicks go through
 * _internalCallbackOnClick to the view model's clickExit.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.PublishAddressActivityVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityPublishaddressBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private PublishAddressActivityVM mViewModel;

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rcvAddress;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    public ActivityPublishaddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed slot, localFieldId 0, which the items list uses through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects the three tagged views into an array indexed 0 to 2: the root, the back icon
        // and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Clears the lookup tag once the view has been captured.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvAddress = (RecyclerView) bindings[2];
        this.rcvAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new OnClickListener(this, 1);
        // Schedules the first bind, which installs the click listener and the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1 with just 0x4; the 0x7 masks
                // in executeBindings still treat 0x4 as a change to everything.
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
        // 5 is the id of the viewModel variable; any other id returns false so the caller knows
        // this layout does not use it.
        if (5 == variableId) {
            setViewModel((PublishAddressActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublishAddressActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks a view-model change, then notifies observers of this binding for variable 5
            // and schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PublishAddressActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list registered in executeBindings.
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets the items bit and returns true; any other id is ignored.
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
            // Takes and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel.itemBinding
        OnItemBind viewModelItemBinding = null;
        // field viewModel.adapter
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        // field viewModel.items
        ObservableList<ListVM> viewModelItems = null;
        // field viewModel.itemIds
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        // field viewModel
        cn.welbenix.mapgo.vm.activity.PublishAddressActivityVM viewModel = mViewModel;

        // 0x7 covers items, view model and invalidate; any of them causes the list inputs to be
        // read again.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model all four inputs stay null.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
            // Moves the list listener to the current list; passing null just drops the old
            // registration.
            updateRegistration(0, viewModelItems);
        }
        // Only a full invalidate sets 0x4, so the click listener and the linear layout manager are
        // set once, not on every list change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback166);
            BindingRecyclerViewAdapters.setLayoutManager(this.rcvAddress, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the current list, adapter and ids together with null view-holder-factory and
            // item-data-binding arguments.
            BindingRecyclerViewAdapters.setAdapter(this.rcvAddress, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.PublishAddressActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local, so a click made while no view model is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clickExit();
        }
    }
    @NonNull
    public static ActivityPublishaddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishaddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishaddressBinding)DataBindingUtil.<ActivityPublishaddressBinding>inflate(inflater, R.layout.activity_publishaddress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishaddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishaddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_publishaddress, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishaddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishaddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; binding any other view throws instead of
        // mis-casting its children.
        if (!"layout/activity_publishaddress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishaddressBinding(bindingComponent, view);
    }
}
