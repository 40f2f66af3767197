/*
 * Binds the activity_official layout to an OfficialActivityVM. The layout has a back image, a
 * RecyclerView fed from the view model's list, and a SmartRefreshLayout that is only exposed as a
 * field. setViewModel and list-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and applies only the view
 * updates the bits cover. The image's click listener is wired once, on the first pass, and reads
 * the current view model at click time, so swapping the view model needs no listener change.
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
import android.widget.LinearLayout;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.OfficialActivityVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Implements OnClickListener.Listener so that mCallback1, created with source id 1, routes image
 * clicks into _internalCallbackOnClick.
 */
public class ActivityOfficialBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rf_layout has no binding tag, so it is found by id and placed at index 3 of the
        // mapBindings array, which the constructor reads back as rfLayout.
        sViewsWithIds.put(R.id.rf_layout, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final SmartRefreshLayout rfLayout;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private OfficialActivityVM mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // bit 0x1: viewModel.items, bit 0x2: viewModel, bit 0x4: static bindings
    private long mDirtyFlags = -1L;

    public ActivityOfficialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observable slot, which executeBindings uses as slot 0 for
        // viewModel.items.
        super(bindingComponent, root, 1);
        // Four views are mapped. Indices 0 to 2 come from tagged views, whose tags are then
        // cleared. Index 3 comes from the id table, and its tag is left as is.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rcv = (RecyclerView) bindings[2];
        this.rcv.setTag(null);
        this.rfLayout = (SmartRefreshLayout) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the static bit so the first executeBindings wires the click listener and layout
        // manager. Because 0x4 is also inside the 0x7 mask, that pass reads the view model too;
        // with none set, it hands setAdapter null items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the static bit. That
                // still runs every block in executeBindings, since both masks include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the static bit left by invalidateAll, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is recognised; any other id returns false and changes nothing. The
        // cast throws ClassCastException if the object is not an OfficialActivityVM.
        if (5 == variableId) {
            setViewModel((OfficialActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OfficialActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit. The next pass re-reads the list, adapter, item
            // binding and item ids and calls setAdapter again, but skips the static listener and
            // layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public OfficialActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, registered for viewModel.items, is observed; any other slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // A fieldId of 0 sets the items bit and returns true, so the base class schedules a
        // rebind. Any other id returns false and nothing is rebound.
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
            // Reading and zeroing the flags in one synchronized block means bits set while the
            // bindings run land in the fresh field and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        OnItemBind viewModelItemBinding = null;
        ObservableList<ListVM> viewModelItems = null;
        OfficialActivityVM viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x2. 0x2 & 0x7 is nonzero, so the view model's
        // fields are read, while 0x2 & 0x4 is 0, so the static block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Points slot 0 at the list just read, replacing whatever it observed before; a
                // null view model registers null, so no list is observed.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            // The linear wrap-content layout manager is set only on the static pass; later
            // view-model swaps keep it.
            BindingRecyclerViewAdapters.setLayoutManager(this.rcv, LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModel.itemBinding is an OnItemBind, so it is wrapped with toItemBinding before
            // being passed. No view-holder factory or item data binding is supplied.
            BindingRecyclerViewAdapters.setAdapter(this.rcv, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OfficialActivityVM viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The source id is not checked because mCallback1 is the only callback. A click with
            // no view model set does nothing.
            viewModel.clickFinish();
        }
    }

    @NonNull
    public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOfficialBinding)DataBindingUtil.<ActivityOfficialBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_official, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies to
        // this path too.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_official, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOfficialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOfficialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this exact string; any other tag, or none, throws
        // RuntimeException before a binding is built.
        if (!"layout/activity_official_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOfficialBinding(bindingComponent, view);
    }
}
