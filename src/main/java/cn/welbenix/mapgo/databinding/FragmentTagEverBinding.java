/*
 * Connects a TagChooseVM to a layout with a LinearLayout root and a RecyclerView, supplying the
 * list's items, item binding and adapter from the view model. Replacing the view model or a change
 * on the observed items list ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then copies and clears those bits and updates the RecyclerView to match. Slot 0 is the only
 * observable registration and is refreshed on each pass. Instances come from the static inflate
 * and bind methods, which verify the root view's tag.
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

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.vm.activity.TagChooseVM;
import cn.welbenix.mapgo.vm.list.TagChooseListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class FragmentTagEverBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private TagChooseVM mViewModel;

    static {
        sIncludes = null;
        // Both bound views carry binding tags, so no id-to-slot map is needed.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the items list changed, 0x2 a new view model, and 0x4 a full invalidation. The
     * constructor's invalidateAll replaces the all-ones start with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentTagEverBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Reserves a single observable slot, used for the items list.
        super(bindingComponent, root, 1);
        // Two views are mapped: the root at index 0 and the RecyclerView at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Requests the first full pass, which is the one that sets the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 is enough, because it falls inside every mask executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts variable id 5 only; other ids report false and change nothing.
        if (5 == variableId) {
            setViewModel((TagChooseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * null is allowed and clears the adapter inputs on the next pass.
     */
    public void setViewModel(@Nullable TagChooseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property listeners are told first, then a rebind is scheduled to apply bit 0x2.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TagChooseVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; other slot numbers return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<TagChooseListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<TagChooseListVM> ViewModelItems,
            int fieldId) {
        // Only fieldId 0 marks the list dirty with 0x1; for other ids nothing is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset share one lock, so bits set by a change during binding survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagChooseVM viewModel = mViewModel;
        OnItemBindClass viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        // Any of the three bits passes the 0x7 mask, so each change re-reads all three view model
        // fields.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            // Also called with a null list, which drops the listener from any earlier list.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only under 0x4, so swapping the view model leaves the layout manager in place.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The view model supplies the item binding, items and adapter; item ids, view holder
            // factory and item data binding are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems,
                    viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }

    @NonNull
    public static FragmentTagEverBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTagEverBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used here, and the result passes through bind and its tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_tag_ever, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTagEverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTagEverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTagEverBinding>inflate(
            inflater,
            cn.welbenix.mapgo.R.layout.fragment_tag_ever,
            root,
            attachToRoot,
            bindingComponent);
    }

    @NonNull
    public static FragmentTagEverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTagEverBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A root view tagged for another layout is refused with a RuntimeException.
        if (!"layout/fragment_tag_ever_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTagEverBinding(bindingComponent, view);
    }
}
