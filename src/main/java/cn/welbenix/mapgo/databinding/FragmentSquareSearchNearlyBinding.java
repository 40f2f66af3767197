/*
 * Binds a SquareSearchNearlyVM to a layout that holds a RecyclerView and a relative layout whose
 * visibility follows the view model's isEmptyField flag. Setters and observable callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, then pushes only the affected values into the views. Two observables are watched:
 * isEmptyField in slot 0 and items in slot 1, and each is re-registered on every pass that reads
 * it. Instances come from the static inflate and bind methods, which check the root view's tag
 * first.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.SquareNormalListVM;
import cn.welbenix.mapgo.vm.fragment.SquareSearchNearlyVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentSquareSearchNearlyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of the two views that have no binding expression to slots 3 and 4 of the
     * array that mapBindings fills, so the constructor can cast them directly.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView imgEmpty;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout squareSearchNormalSrl;
    @Nullable
    private SquareSearchNearlyVM mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.square_search_normal_srl, 3);
        sViewsWithIds.put(R.id.img_empty, 4);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x8. The
     * bits mean: 0x1 isEmptyField changed, 0x2 items changed, 0x4 view model replaced, 0x8 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentSquareSearchNearlyBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 2 reserves two observable registration slots, which updateRegistration(0, ...) and
        // updateRegistration(1, ...) fill in executeBindings.
        super(bindingComponent, root, 2);
        // Collects 5 views: indices 0 to 2 are located by their binding tags, and 3 and 4 through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgEmpty = (TextView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags of the tag-located views are reset to null after mapping, while the two
        // id-located views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.squareSearchNormalSrl = (SmartRefreshLayout) bindings[3];
        setRootTag(root);
        // Schedules the first full bind, which also installs the layout manager; the views show no
        // model data until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 on its own makes every branch of
            // executeBindings run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (5 == variableId) {
            setViewModel((SquareSearchNearlyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null view model is allowed: the next pass then hides mboundView2 and hands null items,
     * adapter, item binding and ids to the RecyclerView.
     */
    public void setViewModel(@Nullable SquareSearchNearlyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners of this binding are notified first, then the rebind that will pick up bit 0x4
        // is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareSearchNearlyVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList<SquareNormalListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField,
            int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(
            ObservableList<SquareNormalListVM> ViewModelItems, int fieldId) {
        // The items list follows the same rule: fieldId 0 sets bit 0x2.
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
            // Reading and clearing the flags inside one lock means a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one view model even if mViewModel is replaced
        // partway through.
        SquareSearchNearlyVM viewModel = mViewModel;
        // viewModel.isEmptyField.get() ? View.VISIBLE : View.GONE
        int viewModelIsEmptyFieldVisibility = View.VISIBLE;
        OnItemBind viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        // 0xf covers bits 0x1 to 0x8, and the inner masks split it: 0xd is everything except an
        // items change, and 0xe is everything except an isEmptyField change.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.isEmptyField
                ObservableField<Boolean> ViewModelIsEmptyField = null;
                if (viewModel != null) {
                    ViewModelIsEmptyField = viewModel.isEmptyField;
                }
                // Moves the slot 0 listener to the current field; with a null view model the slot
                // is given null.
                updateRegistration(0, ViewModelIsEmptyField);

                // read viewModel.isEmptyField.get()
                boolean ViewModelIsEmptyFieldGet = safeUnbox(
                        ViewModelIsEmptyField != null ? ViewModelIsEmptyField.get() : null);
                if (ViewModelIsEmptyFieldGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                // safeUnbox turns a missing field or a null value into false. Example: a null view
                // model gives false, so the visibility becomes GONE; only a true value keeps
                // VISIBLE.
                if (!ViewModelIsEmptyFieldGet) {
                    viewModelIsEmptyFieldVisibility = View.GONE;
                }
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
                // Called even when viewModel is null, so slot 1 stops observing the previous list.
                updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The empty-state flag drives mboundView2, not the imgEmpty text view.
            this.mboundView2.setVisibility(viewModelIsEmptyFieldVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation (0x8), so replacing the view model keeps the existing
            // layout manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // All four view model values are passed together; with no view model, every one of
            // them is null. No view holder factory or item data binding is supplied.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView,
                    BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems,
                    viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null,
                    (IItemDataBinding) null);
        }
    }

    @NonNull
    public static FragmentSquareSearchNearlyBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchNearlyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_square_search_nearly, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSquareSearchNearlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchNearlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation and binding lookup for this layout to DataBindingUtil.
        return DataBindingUtil.<FragmentSquareSearchNearlyBinding>inflate(
            inflater,
            cn.welbenix.mapgo.R.layout.fragment_square_search_nearly,
            root,
            attachToRoot,
            bindingComponent);
    }

    @NonNull
    public static FragmentSquareSearchNearlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareSearchNearlyBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag differs from this layout's, for example a view inflated from
        // another layout.
        if (!"layout/fragment_square_search_nearly_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSquareSearchNearlyBinding(bindingComponent, view);
    }
}
