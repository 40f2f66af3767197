/*
 * Binds a list section to a BalanceBillListVM: nameField sets the title text, isShowState shows or
 * hides the state layout, and items together with itemBinding feed a RecyclerView adapter from the
 * bindingcollectionadapter2 library. Changes from setViewModel, invalidateAll or observed fields
 * set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, re-reads
 * the flagged sources, moves its listeners onto them and updates only the matching views. The
 * linear layout manager is installed only on an invalidateAll pass. The static inflate and bind
 * methods build instances after checking the root's layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ItemBalanceListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout stateLayout;
    @NonNull
    private final TextView titleText;
    // variables
    @Nullable
    private BalanceBillListVM mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    // status bit flag, each bit is used to represent whether a variable or
    // expression is valid or not.
    private long mDirtyFlags = -1L;

    /**
     * 3 observable slots cover nameField (0), items (1) and isShowState (2). The four tagged views
     * are taken by index, with index 0 being the root layout.
     */
    public ItemBalanceListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateLayout = (RelativeLayout) bindings[1];
        this.stateLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is set only here and is part of every view mask, so the next pass refreshes
            // everything and also installs the layout manager.
            mDirtyFlags = 0x10L;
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
        // Only variable id 5 is accepted; other ids leave the binding unchanged and return false.
        if (5 == variableId) {
            setViewModel((BalanceBillListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which is in the masks for all three sources, so all three are re-read and
     * re-registered from the new model on the next pass.
     */
    public void setViewModel(@Nullable BalanceBillListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public BalanceBillListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNameField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
            case 2:
                return onChangeViewModelIsShowState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNameField(ObservableField<String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // As with nameField, only fieldId 0 marks bit 0x2 and returns true; other ids schedule
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowState(ObservableField<Boolean> ViewModelIsShowState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock keeps changes made during this pass for a following
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBindClass ViewModelItemBinding = null;
        java.lang.String ViewModelNameFieldGet = null;
        int ViewModelIsShowStateViewVISIBLEViewGONE = 0;
        java.lang.Boolean ViewModelIsShowStateGetJavaLangBooleanFalse = false;
        android.databinding.ObservableList<cn.welbenix.base.vm.ListVM> ViewModelItems = null;
        cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM ViewModel = mViewModel;

        // 0x1f covers bits 0 to 4; with none set, the pass writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a is 0x10 | 0x8 | 0x2. itemBinding is read together with items, but only items is
            // observed, so replacing itemBinding on the same model is picked up only after an
            // items change, a new model or invalidateAll.
            if (((dirtyFlags & 0x1aL) != 0)) {
                if (ViewModel != null) {
                    // read ViewModel.itemBinding
                    ViewModelItemBinding = ViewModel.itemBinding;
                    // read ViewModel.items
                    ViewModelItems = ViewModel.items;
                }
                updateRegistration(1, ViewModelItems);
            }
            // 0x19 is 0x10 | 0x8 | 0x1; a null model, field or value gives null title text.
            if ((dirtyFlags & 0x19L) != 0) {
                // read ViewModel.nameField
                ObservableField<String> ViewModelNameField = null;
                if (ViewModel != null) {
                    // read ViewModel.nameField
                    ViewModelNameField = ViewModel.nameField;
                }
                updateRegistration(0, ViewModelNameField);


                if (ViewModelNameField != null) {
                    // read ViewModel.nameField.get()
                    ViewModelNameFieldGet = ViewModelNameField.get();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4; safeUnbox turns a missing value into false, which hides
            // stateLayout.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read ViewModel.isShowState
                ObservableField<Boolean> ViewModelIsShowState = null;
                if (ViewModel != null) {
                    // read ViewModel.isShowState
                    ViewModelIsShowState = ViewModel.isShowState;
                }
                updateRegistration(2, ViewModelIsShowState);


                if (ViewModelIsShowState != null) {
                    // read ViewModel.isShowState.get()
                    ViewModelIsShowStateGetJavaLangBooleanFalse = ViewModelIsShowState.get();
                }


                // read safeUnbox(ViewModel.isShowState.get())
                boolean ViewModelIsShowStateGetJavaLangBooleanFalseJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(ViewModelIsShowStateGetJavaLangBooleanFalse);
                // The 0x20 and 0x40 bits mark the chosen branch in the local copy only and are not
                // written back.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (ViewModelIsShowStateGetJavaLangBooleanFalseJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read safeUnbox(ViewModel.isShowState.get()) ? View.VISIBLE : View.GONE
                ViewModelIsShowStateViewVISIBLEViewGONE = ViewModelIsShowStateGetJavaLangBooleanFalseJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            this.stateLayout.setVisibility(ViewModelIsShowStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelNameFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on the 0x10 pass, so setting a new view model keeps the existing
            // linear layout manager.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Rebuilt whenever items, the model or a full pass is flagged; the item binding goes
            // through toItemBinding, and the remaining four arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(ViewModelItemBinding), ViewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<?>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding<?>)null);
        }
    }

    @NonNull
    public static ItemBalanceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBalanceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemBalanceListBinding>inflate(inflater, R.layout.item_balance_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBalanceListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBalanceListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_balance_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBalanceListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBalanceListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag along with the other mapped views, so binding the
        // same view a second time throws here.
        if (!"layout/item_balance_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBalanceListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.nameField
        flag 1 (0x2L): ViewModel.items
        flag 2 (0x4L): ViewModel.isShowState
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
