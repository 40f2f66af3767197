/*
 * Binds a layout made of a pull-to-refresh SpringView, a RecyclerView list and an empty-state
 * panel to a MyOrginizeFragmentVM. setViewModel and the two watched observables, isEmptyField and
 * items, each OR a bit into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes those bits and clears them in one locked step. It rereads only the
 * view-model fields whose masks match, and writes them into the list adapter, the panel's
 * visibility and the SpringView listeners. The static inflate and bind helpers create instances,
 * and bind refuses a root whose tag names another layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.ptr.SpringView;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.mine.MyOrginizeFragmentVM;
import cn.welbenix.mapgo.vm.list.SquareListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentMyOrganizeBinding extends ViewDataBinding {
    @Nullable
            private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
            private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_empty, 4);
    }

    // views
    @NonNull
            public final TextView imgEmpty;
    @NonNull
            public final RecyclerView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
            public final SpringView springView;
    // variables
    @Nullable
    private MyOrginizeFragmentVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentMyOrganizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 given to the base class is the number of observable slots, the same slots 0 and 1
        // that updateRegistration uses later.
        super(bindingComponent, root, 2);
        // Fills indices 0 to 4 with the layout's five views. Only img_empty comes from its id
        // (slot 4); the others come from binding tags, which the setTag(null) calls below clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgEmpty = (TextView) bindings[4];
        this.list = (RecyclerView) bindings[2];
        this.list.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.springView = (SpringView) bindings[1];
        this.springView.setTag(null);
        setRootTag(root);
        // Called once every view field is set. It swaps the initial -1 flags for 0x8, a bit inside
        // every mask, so the first pass installs the layout manager and reads every view-model
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, discarding pending bits. This is harmless, since 0x8
                // by itself satisfies masks 0xc, 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero flags, including the -1 present before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one handled. Other ids change nothing and return false.
        if (5 == variableId) {
            setViewModel((MyOrginizeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyOrginizeFragmentVM ViewModel) {
        // Bit 0x4 is part of masks 0xc, 0xd and 0xe, so a new model, null included, refreshes the
        // adapter inputs, the visibility and the listeners in the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers using the same id 5 that setVariable handles, then schedules a pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MyOrginizeFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration slots: 0 is isEmptyField and 1 is items. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<SquareListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit belongs to mask 0xd only, so just the panel's
        // visibility is redone. Returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<SquareListVM> ViewModelItems, int fieldId) {
        // Bit 0x2 belongs to mask 0xe only, so an edit to the list rebinds the adapter and leaves
        // the listeners and visibility alone.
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
        // Reading and zeroing the flags together under the lock means a change arriving mid-pass
        // sets new bits and triggers another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelIsEmptyFieldGet = false;
        // The model is read into a local once. If it is null, every derived value below keeps its
        // null or false default, and those defaults are applied to the views.
        MyOrginizeFragmentVM viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsEmptyField = null;
        ObservableList<SquareListVM> viewModelItems = null;
        OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        OnRefreshListener viewModelOnRefreshListener = null;
        OnLoadMoreListener viewModelOnLoadMoreListener = null;
        int viewModelIsEmptyFieldViewVISIBLEViewGONE = 0;

        // 0xf spans all four change bits; with none set, the reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {


                // The listener fields are not observable, so they are reread only for a new model
                // (0x4) or a full invalidation (0x8).
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onLoadMoreListener
                            viewModelOnLoadMoreListener = viewModel.onLoadMoreListener;
                            // read viewModel.onRefreshListener
                            viewModelOnRefreshListener = viewModel.onRefreshListener;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isEmptyField
                            viewModelIsEmptyField = viewModel.isEmptyField;
                        }
                        // Registers slot 0 on the field just read, so only the current model's
                        // field sets bit 0x1 from now on.
                        updateRegistration(0, viewModelIsEmptyField);


                        if (viewModelIsEmptyField != null) {
                            // read viewModel.isEmptyField.get()
                            ViewModelIsEmptyFieldGet = ViewDataBinding.safeUnbox(viewModelIsEmptyField.get());
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(ViewModelIsEmptyFieldGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.isEmptyField.get() ? View.VISIBLE : View.GONE
                        viewModelIsEmptyFieldViewVISIBLEViewGONE = ((ViewModelIsEmptyFieldGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {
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
                        // Registering slot 1 on this list makes later edits to it set bit 0x2.
                        updateRegistration(1, viewModelItems);
                }
        }
        // The linear layout manager is installed only on a full invalidation, such as the
        // constructor's; model and list changes leave it in place.
        if ((0x8L & dirtyFlags) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((0xeL & dirtyFlags) != 0) {

                // Item binding, items, adapter and item ids are passed to the library's
                // RecyclerView binding in one call, so a change to any of them rebinds all four.
                // The view holder factory and item data binding are null.
                BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((0xdL & dirtyFlags) != 0) {

                // Example: isEmptyField set to true makes panel 3 View.VISIBLE; false or null
                // makes it View.GONE.
                this.mboundView3.setVisibility(viewModelIsEmptyFieldViewVISIBLEViewGONE);
        }
        if ((0xcL & dirtyFlags) != 0) {

                // Hands both pull-to-refresh listeners to the SpringView through the app's
                // ViewBindingAdapter; both are null when there is no model.
                ViewBindingAdapter.setPtrListener(this.springView, viewModelOnRefreshListener, viewModelOnLoadMoreListener);
        }
    }

    public static FragmentMyOrganizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrganizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and attaches it only when attachToRoot is
        // true.
        return DataBindingUtil.<FragmentMyOrganizeBinding>inflate(inflater, R.layout.fragment_my_organize, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyOrganizeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrganizeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then lets bind check the root's tag.
        return bind(inflater.inflate(R.layout.fragment_my_organize, null, false), bindingComponent);
    }
    public static FragmentMyOrganizeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyOrganizeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws, so a view inflated from a different layout can
        // never be wrapped here.
        if (!"layout/fragment_my_organize_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyOrganizeBinding(bindingComponent, view);
    }
}
