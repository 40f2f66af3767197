/*
 * Keeps one complaint-reason row in step with an OrderComplainTagListVM. The two observables,
 * reasonField and isTagSelected, are registered as slots 0 and 1. A change to either one arrives
 * through onFieldChange and sets only its own dirty bit. executeBindings then re-reads and
 * re-applies only the values whose bits are set. The row's tap handler is a single callback that
 * is installed once and looks up the current model when tapped.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.OrderComplainTagListVM;

/**
 * Binds OrderComplainTagListVM to the item_order_complain_reason_tag layout: the reason's text follows
 * reasonField, its selected state follows isTagSelected, and a tap on the row goes to itemClick.
 */
public class ItemOrderComplainReasonTagBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private OrderComplainTagListVM mViewModel;
    private long mDirtyFlags = -1;

    public ItemOrderComplainReasonTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots this binding registers, slot 0 for reasonField and
        // slot 1 for isTagSelected.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Callback id 1 routes a tap on the row to _internalCallbackOnClick.
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public static ItemOrderComplainReasonTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderComplainReasonTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderComplainReasonTagBinding) DataBindingUtil.<ItemOrderComplainReasonTagBinding>inflate(inflater, R.layout.item_order_complain_reason_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderComplainReasonTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderComplainReasonTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_order_complain_reason_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemOrderComplainReasonTagBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 appears in both field masks (0xd and 0xe) and is the only bit that attaches the
            // click listener, so a full refresh rewrites everything.
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setViewModel((OrderComplainTagListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderComplainTagListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both field masks, because a new model means both observables must be read
            // again and re-registered.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OrderComplainTagListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
                // Only a whole-value change (fieldId 0) marks the slot dirty, and every other
                // field id is ignored.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 0 sets 0x1 and slot 1 sets 0x2; for example, toggling isTagSelected
                    // dirties only the selected state, not the text.
                    this.mDirtyFlags |= 1L << localFieldId;
                }
                return true;
            default:
                return false;
        }
    }

    /** Bit layout: 0x1 reasonField, 0x2 isTagSelected, 0x4 view model replaced, 0x8 full refresh. */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change during the pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderComplainTagListVM viewModel = this.mViewModel;
        ObservableField<String> viewModelReasonField = null;
        ObservableBoolean viewModelIsTagSelected = null;
        String viewModelReasonFieldGet = null;
        boolean viewModelIsTagSelectedGet = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, so the text is re-read when reasonField changes, the model
            // is replaced or a full refresh runs. A change to isTagSelected alone (0x2) skips this
            // block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.reasonField
                    viewModelReasonField = viewModel.reasonField;
                }
                // Re-registering with the current field, or with null when there is no model,
                // drops the listener on a replaced model's field.
                this.updateRegistration(0, viewModelReasonField);
                if (viewModelReasonField != null) {
                    viewModelReasonFieldGet = viewModelReasonField.get();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same pattern as above for isTagSelected.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTagSelected
                    viewModelIsTagSelected = viewModel.isTagSelected;
                }
                this.updateRegistration(1, viewModelIsTagSelected);
                if (viewModelIsTagSelected != null) {
                    // With no model or no observable, the value stays false, so the tag shows as
                    // not selected.
                    viewModelIsTagSelectedGet = viewModelIsTagSelected.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full refresh, because the callback reads
            // mViewModel at tap time and a new model needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelReasonFieldGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setSelected(viewModelIsTagSelectedGet);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OrderComplainTagListVM viewModel = mViewModel;
        // A tap while no model is set does nothing; sourceId is not checked, because 1 is the only
        // callback id here.
        if (viewModel != null) {
            viewModel.itemClick();
        }
    }
}
