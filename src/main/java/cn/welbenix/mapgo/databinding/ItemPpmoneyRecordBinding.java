/*
 * Keeps one record row in step with a PPMoneyRecordListVM: three observable strings of the view
 * model fill three text views, and there is no click handling. setViewModel, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and sets only the texts whose bits are set. The slot number given to
 * updateRegistration for each field is also its bit position in mDirtyFlags, which lets
 * onFieldChange shift 1L by the slot.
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
 * Binds one bubble coin record to a PPMoneyRecordListVM: what it was, when, and the coins.
 */
public class ItemPpmoneyRecordBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views; mapBindings receives null for both.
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
     * mboundView1 to mboundView3 take titleField, createTimeField and amountField in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.PPMoneyRecordListVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemPpmoneyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of observable slots and 4 the count of views gathered by mapBindings;
        // both must match what executeBindings and the view fields use.
        super(bindingComponent, root, 3);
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
        // Leaves only bit 0x10, which every mask in executeBindings contains, so the first pass
        // fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any other bits, which 0x10 already covers.
                mDirtyFlags = 0x10L;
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
        // 5: viewModel
        if (5 == variableId) {
            // Id 5 is viewModel; another type here throws ClassCastException, and any other id
            // returns false.
            setViewModel((cn.welbenix.mapgo.vm.list.PPMoneyRecordListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.PPMoneyRecordListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in each read mask (0x19, 0x1a, 0x1c), so all three fields are read and
            // registered again from the new view model. A null view model leaves all three texts
            // null.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that variable 5 changed; the views themselves update
        // later, when requestRebind runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.PPMoneyRecordListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                // Slot n sets bit 1L << n. For example, a change to amountField (slot 2) sets 0x4,
                // so the next pass matches only the 0x1c blocks and rewrites mboundView3 alone.
                // fieldId 0 is what an ObservableField reports when its value is set.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes made during the pass set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.PPMoneyRecordListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreateTimeField = null;
        java.lang.String viewModelCreateTimeFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAmountField = null;
        java.lang.String viewModelAmountFieldGet = null;

        // 0x1f covers all five bits; each inner mask is one slot bit plus 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.titleField;
                }
                // Moves slot 0's listener to the current titleField; a null or replaced field
                // drops the listener on the old one.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.createTimeField
                    viewModelCreateTimeField = viewModel.createTimeField;
                }
                updateRegistration(1, viewModelCreateTimeField);
                if (viewModelCreateTimeField != null) {
                    viewModelCreateTimeFieldGet = viewModelCreateTimeField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.amountField
                    viewModelAmountField = viewModel.amountField;
                }
                updateRegistration(2, viewModelAmountField);
                if (viewModelAmountField != null) {
                    viewModelAmountFieldGet = viewModelAmountField.get();
                }
            }
        }
        // All reads are done before any view is written. A block whose bit is clear keeps the text
        // it already had.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCreateTimeFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAmountFieldGet);
        }
    }

    @NonNull
    public static ItemPpmoneyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPpmoneyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_ppmoney_record through DataBindingUtil, which creates this binding for it.
        return (ItemPpmoneyRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_ppmoney_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPpmoneyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPpmoneyRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view without this layout's tag with a RuntimeException, before the constructor
        // casts any child view.
        if (!"layout/item_ppmoney_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPpmoneyRecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.titleField
        flag 1 (0x2L): viewModel.createTimeField
        flag 2 (0x4L): viewModel.amountField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
