/*
 * Binds the fragment_square_nearly layout to a SquareNearlyVM. The view model's item list, item
 * binding, adapter and item ids are fed into a RecyclerView that uses a two-span staggered grid.
 * Setters and change callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and applies only the updates they cover. The items list
 * is observed through a registration at local field 0, so edits to the list come back in through
 * onFieldChange.
 */
package cn.welbenix.mapgo.databinding;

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
import android.widget.RelativeLayout;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.SquareNearlyVM;
import cn.welbenix.mapgo.vm.fragment.SquareNormalListVM;

public class FragmentSquareNearlyBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; here the refresh layout goes to slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout squareNormalSrl;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Null until setViewModel runs; executeBindings then treats every bound value as null.
     */
    @Nullable
    private SquareNearlyVM mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.square_normal_srl, 2);
    }

    /**
     * Bit 0x1 marks a change inside the items list, 0x2 a new view model and 0x4 a full refresh.
     * Starting at -1 sets every bit, and the constructor narrows it to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FragmentSquareNearlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable registration slot in the base class, the one used for the
        // items list.
        super(bindingComponent, root, 1);
        // Fills a three-slot array: 0 is the root layout, 1 the RecyclerView found by its binding
        // tag, 2 the refresh layout found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tag only served to locate the view during mapBindings, so it is cleared once
        // the view is captured; the refresh layout was found by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.squareNormalSrl = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first pass of executeBindings sets both the layout manager
        // and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x4 falls inside every mask in executeBindings, so any
            // bits it overwrites are covered anyway.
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
        // Any id other than 5 returns false, telling the caller this layout declares no such
        // variable.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((SquareNearlyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SquareNearlyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding object that its viewModel property changed, then
        // schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareNearlyVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that updateRegistration in executeBindings assigns to the
        // items list.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((android.databinding.ObservableList<SquareNormalListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(android.databinding.ObservableList<SquareNormalListVM> ViewModelItems, int fieldId) {
        // List callbacks report field id 0 for a change to the whole object; returning true makes
        // the base class schedule a rebind.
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SquareNearlyVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        android.databinding.ObservableList<SquareNormalListVM> viewModelItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;

        // Any of the three bits can change the adapter inputs. For example, a lone setViewModel
        // leaves 0x2, and 0x2 & 0x7 is nonzero, so the fields are read again.
        if ((dirtyFlags & 0x7L) != 0) {


            // With no view model every input stays null, so the adapter below receives null items.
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
            // Moves the list listener from the previously registered list to the current one, or
            // drops it when the list is null.
            updateRegistration(0, viewModelItems);
        }
        // Only a full refresh (0x4) resets the layout manager: 2 spans, with orientation 1, which
        // is StaggeredGridLayoutManager.VERTICAL. A list edit or a new view model leaves the
        // existing manager in place.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.staggeredGrid(2, 1));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the view model's OnItemBind; no view holder factory or item data
            // binding is passed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
    }

    @NonNull
    public static FragmentSquareNearlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareNearlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and obtains this class through the binding mapper,
        // which ends in the constructor above.
        return (FragmentSquareNearlyBinding) DataBindingUtil.<FragmentSquareNearlyBinding>inflate(inflater, R.layout.fragment_square_nearly, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSquareNearlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareNearlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root; with no parent,
        // the root's layout_ attributes do not become layout params.
        return bind(inflater.inflate(R.layout.fragment_square_nearly, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSquareNearlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareNearlyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one without the
        // tag, throws instead of being cast into the wrong fields.
        if (!"layout/fragment_square_nearly_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSquareNearlyBinding(bindingComponent, view);
    }

}
