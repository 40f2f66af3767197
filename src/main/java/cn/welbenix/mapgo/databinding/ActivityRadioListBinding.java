/*
 * Binds the radio room list screen to a RadioRoomListVM: the view model's items list, item
 * binding, adapter and item ids feed rvLiveHome, a click on mboundView1 calls finish() and a click
 * on imgStart calls queryRadioStatus(). State flows through mDirtyFlags bits (0x1 items, 0x2 view
 * model, 0x4 full invalidate): setters and list callbacks set bits, requestRebind schedules
 * executeBindings, which takes and clears the bits under a lock and then pushes the four values
 * into the RecyclerView in one setAdapter call. Instances come from inflate and bind, which check
 * the root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.radio.RadioRoomListVM;

public class ActivityRadioListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 hold relaHeader, refresh and tvEmptyHomelive, which are reached by id only.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    @NonNull
    public final android.widget.ImageView imgStart;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout relaHeader;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLiveHome;
    @NonNull
    public final android.widget.TextView tvEmptyHomelive;
    // variables
    @Nullable
    private RadioRoomListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    /**
     * mCallback68 uses source id 1 and goes on mboundView1; mCallback69 uses source id 2 and goes
     * on imgStart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x4; 0x4 is inside 0x7, so the
     * first pass still sets the adapter.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rela_header, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.tv_empty_homelive, 6);
    }
    /**
     * 1 is the count of local observable ids: only 0, for items. mapBindings fills 7 slots;
     * indices 0 to 3 are the views with bindings, whose tags are cleared below.
     */
    public ActivityRadioListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgStart = (android.widget.ImageView) bindings[2];
        this.imgStart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[5];
        this.relaHeader = (android.widget.RelativeLayout) bindings[4];
        this.rvLiveHome = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvLiveHome.setTag(null);
        this.tvEmptyHomelive = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback68 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback69 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone satisfies both the 0x7 and the 0x4 checks, so a full invalidate
                // redoes the adapter and the listeners.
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
        // Only variable id 5 is accepted; any other returns false.
        if (5 == variableId) {
            setViewModel((RadioRoomListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RadioRoomListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 check but not the 0x4 one, so a new view model re-reads all
            // four values and resets the adapter while the click listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public RadioRoomListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the items list registered in executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.RadioItemListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.RadioItemListVM> ViewModelItems, int fieldId) {
        // Only field id 0 marks bit 0x1; a list change then leads to a pass that calls setAdapter
        // again with the four values read afresh from the view model.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.RadioItemListVM> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        RadioRoomListVM viewModel = mViewModel;

        // With a null view model all four values stay null; updateRegistration(0, null) still runs
        // so slot 0 stops following a previous list.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read ViewModel.items
                viewModelItems = viewModel.items;
                // read ViewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read ViewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read ViewModel.itemIds
                viewModelItemIds = viewModel.itemIds;
            }
            updateRegistration(0, viewModelItems);


        }
        // Listeners go on only for a full invalidate; clicks read mViewModel when they happen.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgStart.setOnClickListener(mCallback69);
            this.mboundView1.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All four values go in one call, with no view holder factory and no item data
            // binding; toItemBinding wraps the view model's OnItemBind into the item binding the
            // adapter takes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvLiveHome, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RadioRoomListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // Source id 2 comes from imgStart and calls queryRadioStatus(); source id 1 comes from
        // mboundView1 and calls finish(); a click with no view model is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.queryRadioStatus();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.finish();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRadioListBinding)DataBindingUtil.<ActivityRadioListBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_radio_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached and then calls bind, so the root tag is checked.
     */
    @NonNull
    public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_radio_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRadioListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including one with no tag, throws instead
        // of being bound.
        if (!"layout/activity_radio_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRadioListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
