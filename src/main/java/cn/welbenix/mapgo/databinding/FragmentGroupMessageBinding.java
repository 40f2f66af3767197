/*
 * Binds the fragment_group_message layout to a GroupMessageFragmentVM. The RecyclerView gets a
 * linear layout manager once, plus an adapter built from the view model's items, item binding,
 * adapter and item ids. The SpringView gets the view model's refresh and load-more listeners. The
 * items ObservableList is watched, so list changes, setViewModel and invalidateAll all set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then updates only the parts whose bits are
 * set, using mask 0x4 for the layout manager, 0x7 for the adapter and 0x6 for the listeners.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.ptr.SpringView;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.GroupMessageFragmentVM;
import cn.welbenix.mapgo.vm.list.GroupMessageListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentGroupMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the empty-state image is found by id, in slot 3; the root, the SpringView and the
        // RecyclerView come from layout tags in slots 0 to 2.
        sViewsWithIds.put(R.id.iv_empty_group, 3);
    }
    // views
    @NonNull
    public final ImageView ivEmptyGroup;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SpringView springView;
    // variables
    @Nullable
    private GroupMessageFragmentVM mViewModel;

    public FragmentGroupMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field is tracked: local field 0, the items list.
        super(bindingComponent, root, 1);
        // Fills a 4-slot array with the root and child views so each can be cast into its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivEmptyGroup = (ImageView) bindings[3];
        this.list = (RecyclerView) bindings[2];
        this.list.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.springView = (SpringView) bindings[1];
        this.springView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that also sets the layout manager; it falls inside both
                // the 0x7 and 0x6 masks, so every other binding is refreshed too.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 goes to setViewModel; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((GroupMessageFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GroupMessageFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads every view model field, moves the items registration and re-applies
            // the adapter and listeners, but it does not reset the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public GroupMessageFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the items list registered in executeBindings.
                return onChangeViewModelItems((ObservableList<GroupMessageListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<GroupMessageListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and triggers a rebind; any other id is ignored.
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
            // The bits are copied and cleared under the lock, so a list change that arrives during
            // this pass causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        GroupMessageFragmentVM viewModel = mViewModel;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.GroupMessageListVM> viewModelItems = null;
        cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener viewModelOnLoadMoreListener = null;
        cn.welbenix.base.widget.ptr.listener.OnRefreshListener viewModelOnRefreshListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // All four values are read together because setAdapter takes them all; with a null
                // view model every one of them stays null.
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
                // Moves the change registration onto the current items list, so changes to a list
                // that has been replaced no longer reach onFieldChange.
                updateRegistration(0, viewModelItems);

            // The listeners are read only when bit 0x2 or 0x4 is set; a change to the items alone,
            // bit 0x1, skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onLoadMoreListener
                        viewModelOnLoadMoreListener = viewModel.onLoadMoreListener;
                        // read viewModel.onRefreshListener
                        viewModelOnRefreshListener = viewModel.onRefreshListener;
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The layout manager is set only on the first pass and after invalidateAll, so a new
            // view model keeps the existing one.
            BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: adding an item gives dirty bits 0x1, so 0x1 & 0x7 re-applies the adapter
            // with the same list, while 0x1 & 0x4 and 0x1 & 0x6 are zero and the layout manager
            // and listeners stay untouched. No view holder factory or item data binding is
            // supplied.
            BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the listener values read under the 0x6 test; they are null only when that test
            // failed, and in that case this call is skipped too.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setPtrListener(this.springView, viewModelOnRefreshListener, viewModelOnLoadMoreListener);
        }
    }

    @NonNull
    public static FragmentGroupMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGroupMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which places the layout in root when attachToRoot is
        // true and returns its binding.
        return DataBindingUtil.<FragmentGroupMessageBinding>inflate(inflater, R.layout.fragment_group_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGroupMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_group_message, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGroupMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGroupMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout and reports the tag that view actually
        // carries.
        if (!"layout/fragment_group_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGroupMessageBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
