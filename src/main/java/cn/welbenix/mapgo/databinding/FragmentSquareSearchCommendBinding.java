/*
 * Binds the fragment_square_search_commend layout to a SquareSearchCommendVM. The view model's
 * items, item binding, adapter and item ids fill a RecyclerView with a linear layout manager, and
 * its isEmptyField shows or hides an empty-state container. isEmptyField is registered at local
 * field 0 and items at local field 1. Their callbacks, setViewModel and invalidateAll each set
 * their own bit in mDirtyFlags. executeBindings takes those bits and uses masks so each kind of
 * change redoes only the view work that depends on it.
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
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SquareCommendListVM;
import cn.welbenix.mapgo.vm.fragment.SquareSearchCommendVM;

public class FragmentSquareSearchCommendBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the refresh layout in slot 3 and imgEmpty in slot 4 of the bindings array; these
     * views are found by id because they carry no binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView imgEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout squareCommendSrl;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * While this is null the empty-state container is GONE and the adapter gets null items.
     */
    @Nullable
    private SquareSearchCommendVM mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.square_commend_srl, 3);
        sViewsWithIds.put(R.id.img_empty, 4);
    }

    /**
     * Bit 0x1 marks a new isEmptyField value, 0x2 a change inside items, 0x4 a new view model and
     * 0x8 a full refresh. Starting at -1 sets every bit until invalidateAll in the constructor
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentSquareSearchCommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves registration slots for isEmptyField and items.
        super(bindingComponent, root, 2);
        // Five slots: 0 root, 1 RecyclerView, 2 the empty-state container, 3 the refresh layout, 4
        // imgEmpty.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgEmpty = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        // Binding tags are cleared once mapBindings has used them to find these views; the views
        // found by id keep theirs.
        this.mboundView2.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.squareCommendSrl = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside 0xf, 0xd, 0xe and the layout manager check, so every step of the
            // next pass runs.
            mDirtyFlags = 0x8L;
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
        // Any id other than 5 returns false, so the caller learns this layout has no such
        // variable.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((SquareSearchCommendVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SquareSearchCommendVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareSearchCommendVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids follow the order of the updateRegistration calls in executeBindings: 0 is
        // isEmptyField and 1 is items.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmptyField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelItems((android.databinding.ObservableList<SquareCommendListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyField, int fieldId) {
        // ObservableField.set reports field id 0 via notifyChange; returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(android.databinding.ObservableList<SquareCommendListVM> ViewModelItems, int fieldId) {
        // List callbacks use field id 0 for every kind of list change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive during this pass; they
            // set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmptyFieldGet = false;
        int viewModelIsEmptyFieldViewVISIBLEViewGONE = 0;
        SquareSearchCommendVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyField = null;
        java.lang.Boolean viewModelIsEmptyFieldGetBoolean = null;
        android.databinding.ObservableList<SquareCommendListVM> viewModelItems = null;

        // 0xf covers every bit, so any pending change reads the view model's fields again.
        if ((dirtyFlags & 0xfL) != 0) {


            // With no view model every input stays null, which hides the empty-state container and
            // gives the adapter null items.
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.isEmptyField
                viewModelIsEmptyField = viewModel.isEmptyField;
                // read viewModel.itemIds
                viewModelItemIds = viewModel.itemIds;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            // Moves each listener to the current field and list, or drops it when they are null;
            // the slot numbers must match the cases in onFieldChange.
            updateRegistration(0, viewModelIsEmptyField);
            updateRegistration(1, viewModelItems);


            // 0xd is 0x1 | 0x4 | 0x8. A lone items change gives 0x2 & 0xd = 0, so the visibility
            // is not recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.isEmptyField.get()
                viewModelIsEmptyFieldGetBoolean = viewModelIsEmptyField != null ? viewModelIsEmptyField.get() : null;

                if ((dirtyFlags & 0xdL) != 0) {
                    if (ViewDataBinding.safeUnbox(viewModelIsEmptyFieldGetBoolean)) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // unbox, a missing value counts as false
                viewModelIsEmptyFieldGet = ViewDataBinding.safeUnbox(viewModelIsEmptyFieldGetBoolean);
                // read viewModelIsEmptyFieldGet ? View.VISIBLE : View.GONE
                viewModelIsEmptyFieldViewVISIBLEViewGONE = ((viewModelIsEmptyFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Uses the same mask as the computation, so the view only receives a value computed on
        // this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, isEmptyField holding true gives View.VISIBLE; false, null or no view
            // model gives View.GONE.
            this.mboundView2.setVisibility(viewModelIsEmptyFieldViewVISIBLEViewGONE);
        }
        // Only a full refresh (0x8) installs the linear layout manager, so later view model or
        // list changes keep the existing one.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // 0xe is 0x2 | 0x4 | 0x8. An isEmptyField-only change leaves 0x1 & 0xe = 0 and does not
        // reset the adapter.
        if ((dirtyFlags & 0xeL) != 0) {

            // toItemBinding wraps the view model's OnItemBind; no view holder factory or item data
            // binding is given.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
    }

    @NonNull
    public static FragmentSquareSearchCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and obtains this class through the binding mapper,
        // which ends in the constructor above.
        return (FragmentSquareSearchCommendBinding) DataBindingUtil.<FragmentSquareSearchCommendBinding>inflate(inflater, R.layout.fragment_square_search_commend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSquareSearchCommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes do not
        // become layout params, then binds the root.
        return bind(inflater.inflate(R.layout.fragment_square_search_commend, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSquareSearchCommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchCommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws instead of being mapped
        // into these fields.
        if (!"layout/fragment_square_search_commend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSquareSearchCommendBinding(bindingComponent, view);
    }

}
