/*
 * Connects the balance bill screen's layout to a BalanceBillVM. The constructor picks the views
 * out of the inflated tree. setViewModel and the observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits and applies only the work
 * they call for: it puts the coin text into a TextView, and the list, item binding and adapter
 * into the RecyclerView. The bits are 0x1 for moneyCoinField, 0x2 for items, 0x4 for a replaced
 * view model, and 0x8 for the one-time first pass. Every inflate and bind factory ends in a tag
 * check against this layout before a binding is built.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

public class ActivityBalanceBillBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private cn.welbenix.mapgo.vm.activity.order.BalanceBillVM mViewModel;

    static {
        sIncludes = null;
        // Views found by id go into slots 3 to 9 of the bindings array. Slots 0 to 2 hold the
        // views that carry binding tags: the root, the coin text and the recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.icon_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_choose, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.tv_cointype, 8);
        sViewsWithIds.put(R.id.rf_layout, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView iconBack;
    @NonNull
    public final android.widget.LinearLayout llChoose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rfLayout;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.RelativeLayout toolBar;
    @NonNull
    public final android.widget.TextView tvCointype;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ActivityBalanceBillBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observables this binding can watch: local ids 0 (coin field) and
        // 1 (item list), the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2);
        // The 10 is the slot count, covering indices 0 through 9 that the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.iconBack = (android.widget.TextView) bindings[4];
        this.llChoose = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been found, so the tag does not stay on the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.rfLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[9];
        this.textView = (android.widget.TextView) bindings[7];
        this.toolBar = (android.widget.RelativeLayout) bindings[3];
        this.tvCointype = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Schedules the first executeBindings pass. Without it, nothing is shown until the model
        // or a field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by 0x8
                // alone. That is still enough, because 0x8 falls inside both masks in
                // executeBindings (0xe and 0xd), so every value is read again.
                mDirtyFlags = 0x8L;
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
        // Only variable id 5, the viewModel, is accepted. Any other id returns false, so the
        // caller knows the variable was not used.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.order.BalanceBillVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.order.BalanceBillVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xe and 0xd. A new model therefore makes the next pass re-read
            // the items, item binding, adapter and coin field from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.order.BalanceBillVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. Returning true
        // marks the binding dirty and leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMoneyCoinField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMoneyCoinField(android.databinding.ObservableField<java.lang.String> ViewModelMoneyCoinField, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the observable as a whole changed. Other ids are ignored and return
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while binding sets
            // fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoneyCoinFieldGet = null;
        cn.welbenix.mapgo.vm.activity.order.BalanceBillVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelItemBinding = null;
        android.databinding.ObservableList viewModelItems = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoneyCoinField = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xe covers items (0x2), a new model (0x4) and the first pass (0x8). A change to the
            // coin field alone skips the list work.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Points the listener for local id 1 at the current list, or at nothing when the
                // model or list is null. Changes on a replaced list then stop setting 0x2.
                updateRegistration(1, viewModelItems);
            }

            // 0xd covers the coin field (0x1), a new model (0x4) and the first pass (0x8), but not
            // 0x2. A change to the list leaves the text alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.moneyCoinField
                    viewModelMoneyCoinField = viewModel.moneyCoinField;
                }
                updateRegistration(0, viewModelMoneyCoinField);


                // With no model, or a null field, the text stays null and the TextView is cleared.
                if (viewModelMoneyCoinField != null) {
                    // read viewModel.moneyCoinField.get()
                    viewModelMoneyCoinFieldGet = viewModelMoneyCoinField.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMoneyCoinFieldGet);
        }
        // Only the first pass sets the linear layout manager, because 0x8 is set only by
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for 0x2, 0x4 or 0x8. For example, a list change gives flags 0x2, and 0x2 & 0xe
            // is nonzero, so the adapter is set again with the same list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
    }

    @NonNull
    public static ActivityBalanceBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBalanceBillBinding) DataBindingUtil.inflate(inflater, R.layout.activity_balance_bill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBalanceBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_balance_bill, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBalanceBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceBillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, since the constructor's casts depend on
        // that layout's views.
        if (!"layout/activity_balance_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceBillBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.moneyCoinField
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
