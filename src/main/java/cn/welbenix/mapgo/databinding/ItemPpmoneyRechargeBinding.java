/*
 * Keeps one top-up package row in step with a PPMoneyRechargeListVM. Five observable values of the
 * view model drive the row's selected state, three texts and the visibility of the third text, and
 * a click on the row is passed to the view model's clickTag. setViewModel, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and touches only the views they select. Each observable sits in a numbered
 * slot, and that slot number must be the same in updateRegistration and onFieldChange.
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
 * Binds one package of the bubble coin top-up to a PPMoneyRechargeListVM: the coins, the price and
 * the first top-up gift, marked while chosen; a click chooses it.
 */
public class ItemPpmoneyRechargeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings receives null for both.
     */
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
    /**
     * mboundView1 to mboundView3 show ppCoinField, realMoneyField and presentNum in that order, as
     * set in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.PPMoneyRechargeListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 5 passed to super is the number of observable slots (0 to 4) used by updateRegistration,
     * and the 4 passed to mapBindings is the number of views collected into bindings; both have to
     * match what the rest of the class uses.
     */
    public ItemPpmoneyRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x40, which every mask in executeBindings includes, so the first pass
        // reads all five values and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every binding and
                // other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            // Id 5 is the viewModel variable; a value of another type throws ClassCastException
            // here.
            setViewModel((cn.welbenix.mapgo.vm.list.PPMoneyRechargeListVM) variable);
        }
        else {
            // This layout has no other variables, and false tells the caller that the id was not
            // used.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.PPMoneyRechargeListVM viewModel) {
        // The field is written before the lock is taken. Bit 0x20 is in every read mask (0x61,
        // 0x62, 0x64, 0x68, 0x70), so all five observables are read and registered again from the
        // new view model. The click listener, set only under 0x40, stays attached.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding itself that variable 5 changed.
        notifyPropertyChanged(5);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame fold into one pass.
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.PPMoneyRechargeListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized(this) {
                // fieldId 0 is what an ObservableField or ObservableBoolean reports when its value
                // is set. Slot n sets bit 1L << n. For example, a change in presentNum (slot 3)
                // sets 0x8, which only the 0x68 blocks test, so only mboundView3's text is
                // rewritten.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives while the views are
        // being set raises fresh bits and another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        cn.welbenix.mapgo.vm.list.PPMoneyRechargeListVM viewModel = mViewModel;
        // These defaults stay when the view model or a field is null: the texts are set to null,
        // the row is not selected, and mboundView3 is gone.
        android.databinding.ObservableBoolean viewModelIsTagSelected = null;
        boolean viewModelIsTagSelectedGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelPpCoinField = null;
        java.lang.String viewModelPpCoinFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealMoneyField = null;
        java.lang.String viewModelRealMoneyFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPresentNum = null;
        java.lang.String viewModelPresentNumGet = null;
        android.databinding.ObservableBoolean viewModelIsFirstRecharge = null;
        boolean viewModelIsFirstRechargeGet = false;

        // 0x7f is the union of all seven bits. 0x61 is slot 0's bit plus the view model bit and
        // the full-refresh bit, and each later mask swaps in its own slot bit in the same way.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTagSelected
                    viewModelIsTagSelected = viewModel.isTagSelected;
                }
                // Puts slot 0's listener on the current isTagSelected, so its changes reach
                // onFieldChange. A null or replaced observable drops the listener on the one held
                // before.
                updateRegistration(0, viewModelIsTagSelected);
                if (viewModelIsTagSelected != null) {
                    viewModelIsTagSelectedGet = viewModelIsTagSelected.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ppCoinField
                    viewModelPpCoinField = viewModel.ppCoinField;
                }
                updateRegistration(1, viewModelPpCoinField);
                if (viewModelPpCoinField != null) {
                    viewModelPpCoinFieldGet = viewModelPpCoinField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.realMoneyField
                    viewModelRealMoneyField = viewModel.realMoneyField;
                }
                updateRegistration(2, viewModelRealMoneyField);
                if (viewModelRealMoneyField != null) {
                    viewModelRealMoneyFieldGet = viewModelRealMoneyField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.presentNum
                    viewModelPresentNum = viewModel.presentNum;
                }
                updateRegistration(3, viewModelPresentNum);
                if (viewModelPresentNum != null) {
                    viewModelPresentNumGet = viewModelPresentNum.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFirstRecharge
                    viewModelIsFirstRecharge = viewModel.isFirstRecharge;
                }
                updateRegistration(4, viewModelIsFirstRecharge);
                if (viewModelIsFirstRecharge != null) {
                    viewModelIsFirstRechargeGet = viewModelIsFirstRecharge.get();
                }
            }
        }
        // The listener does not depend on the view model, so it is attached only on a full
        // refresh; mCallback1 reads mViewModel at the moment of the click.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView0.setSelected(viewModelIsTagSelectedGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPpCoinFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelRealMoneyFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPresentNumGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Shown only while isFirstRecharge is true; with no view model, or a null field, it
            // stays GONE.
            this.mboundView3.setVisibility(viewModelIsFirstRechargeGet ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the id given to mCallback1. With no view model set, a click does nothing.
        cn.welbenix.mapgo.vm.list.PPMoneyRechargeListVM viewModel = mViewModel;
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
    public static ItemPpmoneyRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPpmoneyRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_ppmoney_recharge and builds this binding for it, which is
        // what makes the cast hold.
        return (ItemPpmoneyRechargeBinding) DataBindingUtil.inflate(inflater, R.layout.item_ppmoney_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPpmoneyRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPpmoneyRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, is rejected with a RuntimeException
        // before the constructor casts any child view.
        if (!"layout/item_ppmoney_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPpmoneyRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isTagSelected
        flag 1 (0x2L): viewModel.ppCoinField
        flag 2 (0x4L): viewModel.realMoneyField
        flag 3 (0x8L): viewModel.presentNum
        flag 4 (0x10L): viewModel.isFirstRecharge
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
