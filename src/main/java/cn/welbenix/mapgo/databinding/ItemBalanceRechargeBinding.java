/*
 * Binds one selectable amount row to a BalaceRechargeListVM and routes its click back to the
 * model. Four observables (isTagSelected, ppCoinField, realMoneyField and isShowRight) sit in
 * observer slots 0 to 3 and own dirty bits 0x1 to 0x8. The model itself is bit 0x10, and a full
 * rebind is 0x20. executeBindings reads and registers only the observables whose masks hit, then
 * sets the selection, both texts and the second text's visibility. A click on the root goes
 * through mCallback1 to _internalCallbackOnClick, which calls clickTag on the model that is
 * current at click time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds one amount of the balance top-up to a BalaceRechargeListVM: the amount and its gift, marked
 * while chosen; a click chooses it.
 */
public class ItemBalanceRechargeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.BalaceRechargeListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemBalanceRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observer slots, one per observable field, matching the 0 to 3 range that onFieldChange
        // accepts.
        super(bindingComponent, root, 4);
        // Three views by index: the root LinearLayout at 0, the first TextView at 1 and the second
        // TextView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned just before this, so the full pass that follows finds it ready to
        // install on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 hits every mask below; for example, 0x20 & 0x31 and 0x20 & 0x38 are both
                // non-zero. All five view steps therefore run, and this is the only bit that
                // installs the click listener.
                mDirtyFlags = 0x20L;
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
        // Only id 5 is taken, and a value of the wrong type under it throws ClassCastException
        // from the cast. Any other id returns false.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.BalaceRechargeListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.BalaceRechargeListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in each field mask (0x31, 0x32, 0x34 and 0x38), so a new model re-reads all
            // four observables. It leaves the click listener as it was set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.BalaceRechargeListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        // Slot n sets bit 1L << n. For example, a change of ppCoinField in slot 1 sets 0x2; in the
        // next pass only the 0x32 mask matches, so only the first TextView's text is rewritten.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so bits set by a concurrent setter
        // or field change wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the model keeps every step of this pass on the same instance, even if
        // setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.list.BalaceRechargeListVM viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsTagSelected = null;
        // These defaults apply when there is no model or no field: false leaves the row unselected
        // and makes the second TextView GONE, and the texts stay null.
        boolean viewModelIsTagSelectedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelPpCoinField = null;
        java.lang.String viewModelPpCoinFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealMoneyField = null;
        java.lang.String viewModelRealMoneyFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsShowRight = null;
        boolean viewModelIsShowRightGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTagSelected
                    viewModelIsTagSelected = viewModel.isTagSelected;
                }
                // Slot 0 is re-pointed to the field just read, which is null when there is no
                // model.
                updateRegistration(0, viewModelIsTagSelected);
                if (viewModelIsTagSelected != null) {
                    viewModelIsTagSelectedGet = viewModelIsTagSelected.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ppCoinField
                    viewModelPpCoinField = viewModel.ppCoinField;
                }
                updateRegistration(1, viewModelPpCoinField);
                if (viewModelPpCoinField != null) {
                    viewModelPpCoinFieldGet = viewModelPpCoinField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.realMoneyField
                    viewModelRealMoneyField = viewModel.realMoneyField;
                }
                updateRegistration(2, viewModelRealMoneyField);
                if (viewModelRealMoneyField != null) {
                    viewModelRealMoneyFieldGet = viewModelRealMoneyField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowRight
                    viewModelIsShowRight = viewModel.isShowRight;
                }
                updateRegistration(3, viewModelIsShowRight);
                if (viewModelIsShowRight != null) {
                    viewModelIsShowRightGet = viewModelIsShowRight.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full rebind. The callback looks up mViewModel when the click happens,
            // so a later model swap needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The root's selected state follows isTagSelected and is refreshed on bit 0x1, on a
            // new model, or on a full rebind.
            this.mboundView0.setSelected(viewModelIsTagSelectedGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPpCoinFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The second TextView takes its text from realMoneyField (bit 0x4) and its visibility
            // from isShowRight (bit 0x8) in separate steps, so a change to one leaves the other
            // untouched.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRealMoneyFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView2.setVisibility(viewModelIsShowRightGet ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cn.welbenix.mapgo.vm.list.BalaceRechargeListVM viewModel = mViewModel;
        // A click with no model set does nothing. sourceId 1 is the id mCallback1 was built with,
        // and it is the only click source in this row.
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.clickTag();
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBalanceRechargeBinding) DataBindingUtil.inflate(inflater, R.layout.item_balance_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBalanceRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBalanceRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker string can be bound; any other tag, or no
        // tag, throws.
        if (!"layout/item_balance_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBalanceRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isTagSelected
        flag 1 (0x2L): viewModel.ppCoinField
        flag 2 (0x4L): viewModel.realMoneyField
        flag 3 (0x8L): viewModel.isShowRight
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
