/*
 * Shows one purchase row for a BuyRecordListVM. consumeTitle and consumeTime sit in observer slots
 * 0 and 1 with dirty bits 0x1 and 0x2; the model is bit 0x4, and a full rebind is 0x8. Setters and
 * field changes only set bits and request a rebind. executeBindings then rewrites just the
 * TextViews whose masks hit: 0xd for the title and 0xe for the time.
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
 * Binds one purchase record to a BuyRecordListVM: the coins spent and when.
 */
public class ItemBuyRecordBinding extends ViewDataBinding {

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
    private cn.welbenix.mapgo.vm.list.BuyRecordListVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemBuyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots, one per text field, matching the 0 and 1 that onFieldChange accepts.
        super(bindingComponent, root, 2);
        // 3 views by index: the root LinearLayout at 0 and the two TextViews at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks below, 0xd and 0xe, so a full pass re-reads both fields
                // and sets both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings, including a model that was set but
        // not yet applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 5 is the only variable accepted. The cast throws ClassCastException for a model of
        // another type, and other ids return false.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.BuyRecordListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.BuyRecordListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is shared by 0xd and 0xe, so a new model refreshes both texts and re-registers
            // both slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.BuyRecordListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        // Worked case: consumeTime changes in slot 1 and sets bit 1L << 1 = 0x2. Since 0x2 & 0xd
        // is zero and 0x2 & 0xe is not, only the time TextView is rewritten.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock that guards the setters also guards this swap to zero, so bits raised during
        // the pass carry over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model, even if the model is replaced meanwhile.
        cn.welbenix.mapgo.vm.list.BuyRecordListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelConsumeTitle = null;
        java.lang.String viewModelConsumeTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelConsumeTime = null;
        java.lang.String viewModelConsumeTimeGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.consumeTitle
                    viewModelConsumeTitle = viewModel.consumeTitle;
                }
                // Slot 0 is re-pointed to the current title field, or to nothing when there is no
                // model.
                updateRegistration(0, viewModelConsumeTitle);
                if (viewModelConsumeTitle != null) {
                    viewModelConsumeTitleGet = viewModelConsumeTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.consumeTime
                    viewModelConsumeTime = viewModel.consumeTime;
                }
                updateRegistration(1, viewModelConsumeTime);
                if (viewModelConsumeTime != null) {
                    viewModelConsumeTimeGet = viewModelConsumeTime.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, both texts are passed on as null values.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelConsumeTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelConsumeTimeGet);
        }
    }

    @NonNull
    public static ItemBuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBuyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBuyRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_buy_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBuyRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBuyRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted. Any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_buy_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBuyRecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.consumeTitle
        flag 1 (0x2L): viewModel.consumeTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
