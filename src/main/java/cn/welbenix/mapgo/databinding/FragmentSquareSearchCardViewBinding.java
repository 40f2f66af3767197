/*
 * Binds the fragment_square_search_card_view layout to a SquareSearchCardViewVM. The view model's
 * items, item binding, adapter, item ids and item data binding feed a RecyclerView adapter. Its
 * isEmptyField switches an empty-state container between VISIBLE and GONE. Two observables are
 * registered, isEmptyField at local field 0 and items at local field 1. Their callbacks, together
 * with setViewModel and invalidateAll, set separate bits in mDirtyFlags, and executeBindings masks
 * those bits so that an items change touches only the adapter and an isEmptyField change touches
 * only the visibility.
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
import cn.welbenix.mapgo.vm.SquareCardViewListVM;
import cn.welbenix.mapgo.vm.fragment.SquareSearchCardViewVM;

public class FragmentSquareSearchCardViewBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings receives null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the refresh layout in slot 3 and imgEmpty in slot 4 of the bindings array; these
     * views have ids but no binding expressions.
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
     * While this is null the empty-state container is set to GONE and the adapter receives null
     * items.
     */
    @Nullable
    private SquareSearchCardViewVM mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.square_commend_srl, 3);
        sViewsWithIds.put(R.id.img_empty, 4);
    }

    /**
     * Bit 0x1 marks a new isEmptyField value, 0x2 a change inside the items list, 0x4 a new view
     * model and 0x8 a full refresh. The initial -1 sets every bit until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public FragmentSquareSearchCardViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registration slots, one for isEmptyField and one for
        // items.
        super(bindingComponent, root, 2);
        // Five slots: 0 root, 1 RecyclerView, 2 the empty-state container, 3 the refresh layout
        // and 4 imgEmpty; the last two are found by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgEmpty = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        // Binding tags only served to find these views in mapBindings, so they are cleared; the
        // views found by id keep their tags.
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
            // 0x8 lies inside 0xf, 0xd and 0xe, so this single assignment makes every step of
            // executeBindings run.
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
        // Any id other than 5 returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((SquareSearchCardViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SquareSearchCardViewVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that viewModel changed, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareSearchCardViewVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the order of the updateRegistration calls in executeBindings; swapping
        // either side would send list events to the isEmptyField handler.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmptyField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelItems((android.databinding.ObservableList<SquareCardViewListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyField, int fieldId) {
        // ObservableField.set reports field id 0 through notifyChange; returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(android.databinding.ObservableList<SquareCardViewListVM> ViewModelItems, int fieldId) {
        // List callbacks report field id 0 for any insert, removal, move or change.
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
            // The bits are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmptyFieldGet = false;
        int viewModelIsEmptyFieldViewVISIBLEViewGONE = 0;
        SquareSearchCardViewVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyField = null;
        java.lang.Boolean viewModelIsEmptyFieldGetBoolean = null;
        android.databinding.ObservableList<SquareCardViewListVM> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelIITEM_DATA_BINDING = null;

        // 0xf covers all four inputs, so any pending bit reads the view model's fields again.
        if ((dirtyFlags & 0xfL) != 0) {


            // With no view model every input stays null, which leads to GONE and a null item list
            // below.
            if (viewModel != null) {
                // read viewModel.iItemDataBinding
                viewModelIITEM_DATA_BINDING = viewModel.iItemDataBinding;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.itemIds
                viewModelItemIds = viewModel.itemIds;
                // read viewModel.isEmptyField
                viewModelIsEmptyField = viewModel.isEmptyField;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            // Replaces the listeners on the old field and list with ones on the current objects,
            // or drops them when those objects are null.
            updateRegistration(0, viewModelIsEmptyField);
            updateRegistration(1, viewModelItems);


            // 0xd is 0x1 | 0x4 | 0x8, so the visibility is recomputed only when isEmptyField's
            // value, the view model, or everything changed. A lone list change gives 0x2 & 0xd = 0
            // and skips it.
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
        // Uses the same mask as the computation, so setVisibility only runs on passes that
        // actually computed a value.
        if ((dirtyFlags & 0xdL) != 0) {

            // For example, isEmptyField holding true gives View.VISIBLE; false, null or no view
            // model gives View.GONE.
            this.mboundView2.setVisibility(viewModelIsEmptyFieldViewVISIBLEViewGONE);
        }
        // 0xe is 0x2 | 0x4 | 0x8, so the adapter is reset on a list change, a new view model or a
        // full refresh. An isEmptyField-only change (0x1 & 0xe = 0) leaves it alone.
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the view model's iItemDataBinding as the last argument; this binding sets no
            // layout manager on the RecyclerView.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIITEM_DATA_BINDING);
        }
    }

    @NonNull
    public static FragmentSquareSearchCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and obtains this class through the binding mapper,
        // which calls the constructor above.
        return (FragmentSquareSearchCardViewBinding) DataBindingUtil.<FragmentSquareSearchCardViewBinding>inflate(inflater, R.layout.fragment_square_search_card_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSquareSearchCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes do not
        // become layout params, then binds the root.
        return bind(inflater.inflate(R.layout.fragment_square_search_card_view, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSquareSearchCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchCardViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws rather than having the wrong views cast into
        // these fields.
        if (!"layout/fragment_square_search_card_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSquareSearchCardViewBinding(bindingComponent, view);
    }

}
