/*
 * Fills an order-message row from an OrderMseListVM. Eight ObservableField<String> values feed an
 * avatar image, the nickname, the message title, the push time, a skill cover image, the order
 * title, the description and the begin time. Each field is registered in its own slot, 0 to 7, so
 * a change to one field sets only bit 1 << slot, and the next executeBindings pass rewrites only
 * that view. Bits 0x100 (model replaced) and 0x200 (full refresh) appear in every field mask and
 * force all eight to be read again. The row's single click callback is installed on full refresh
 * and calls the current model's itemClick.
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
 * Binds one order message to an OrderMseListVM: who, what happened, the order and its skill, and
 * when; a click opens the order.
 */
public class ItemOrderMessageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.OrderMseListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemOrderMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots, one per field that executeBindings registers.
        super(bindingComponent, root, 8);
        // The nine entries are the root LinearLayout at index 0 and the eight child views at
        // indices 1 to 8, in the order the fields below write them.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is inside every mask used below. For example, 0x301 & 0x200 is non-zero,
                // so a full refresh also redraws the avatar.
                mDirtyFlags = 0x200L;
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
            setViewModel((cn.welbenix.mapgo.vm.list.OrderMseListVM) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 5, so the caller can tell that this layout has
            // no such variable.
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.OrderMseListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 is also in every field mask, so a new model causes all eight fields to be
            // re-read and moves each registration to the new model's fields.
            mDirtyFlags |= 0x100L;
        }
        // Uses id 5, the same id setVariable accepts, so observers of this binding learn that
        // viewModel changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.OrderMseListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 7) {
            // Non-zero field ids are ignored, and a slot outside 0 to 7 has no bit of its own, so
            // neither one marks anything dirty.
            return false;
        }
        synchronized(this) {
                // For example, a change in slot 3 (pushTimeField) sets 1 << 3 = 0x8, and only the
                // 0x308 block below reads and writes again.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a change that arrives during
            // the pass schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.OrderMseListVM viewModel = mViewModel;
        // Every local starts as null, so a missing model or a missing field hands null to the view
        // adapters below.
        android.databinding.ObservableField<java.lang.String> viewModelAvatarField = null;
        java.lang.String viewModelAvatarFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickField = null;
        java.lang.String viewModelNickFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMessageTitleField = null;
        java.lang.String viewModelMessageTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPushTimeField = null;
        java.lang.String viewModelPushTimeFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSkillCoverField = null;
        java.lang.String viewModelSkillCoverFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderTitleField = null;
        java.lang.String viewModelOrderTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderDescriptionField = null;
        java.lang.String viewModelOrderDescriptionFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBeginTimeField = null;
        java.lang.String viewModelBeginTimeFieldGet = null;

        // 0x3ff covers all ten bits; when none is set, no field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is slot 0's bit 0x1 plus the model bit 0x100 and the refresh bit 0x200. Each
            // following block uses the same pattern with its own slot bit, from 0x302 to 0x380.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarField
                    viewModelAvatarField = viewModel.avatarField;
                }
                // Registering the field that was just read, or null, moves the change listener off
                // a replaced model's field, so that field can no longer dirty this row.
                updateRegistration(0, viewModelAvatarField);
                if (viewModelAvatarField != null) {
                    viewModelAvatarFieldGet = viewModelAvatarField.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickField
                    viewModelNickField = viewModel.nickField;
                }
                // Slot 1 must match the 0x2 bit that onFieldChange sets for it, or nickname
                // changes would refresh the wrong view.
                updateRegistration(1, viewModelNickField);
                if (viewModelNickField != null) {
                    viewModelNickFieldGet = viewModelNickField.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageTitleField
                    viewModelMessageTitleField = viewModel.messageTitleField;
                }
                updateRegistration(2, viewModelMessageTitleField);
                if (viewModelMessageTitleField != null) {
                    viewModelMessageTitleFieldGet = viewModelMessageTitleField.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pushTimeField
                    viewModelPushTimeField = viewModel.pushTimeField;
                }
                // Slot 3 (0x8) is the push time, which is kept apart from the begin time in slot 7
                // (0x80).
                updateRegistration(3, viewModelPushTimeField);
                if (viewModelPushTimeField != null) {
                    viewModelPushTimeFieldGet = viewModelPushTimeField.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.skillCoverField
                    viewModelSkillCoverField = viewModel.skillCoverField;
                }
                updateRegistration(4, viewModelSkillCoverField);
                if (viewModelSkillCoverField != null) {
                    viewModelSkillCoverFieldGet = viewModelSkillCoverField.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderTitleField
                    viewModelOrderTitleField = viewModel.orderTitleField;
                }
                updateRegistration(5, viewModelOrderTitleField);
                if (viewModelOrderTitleField != null) {
                    viewModelOrderTitleFieldGet = viewModelOrderTitleField.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderDescriptionField
                    viewModelOrderDescriptionField = viewModel.orderDescriptionField;
                }
                updateRegistration(6, viewModelOrderDescriptionField);
                if (viewModelOrderDescriptionField != null) {
                    viewModelOrderDescriptionFieldGet = viewModelOrderDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.beginTimeField
                    viewModelBeginTimeField = viewModel.beginTimeField;
                }
                // Slot 7 is the highest slot that onFieldChange accepts, and its bit 0x80 is the
                // last field bit before the model bit 0x100.
                updateRegistration(7, viewModelBeginTimeField);
                if (viewModelBeginTimeField != null) {
                    viewModelBeginTimeFieldGet = viewModelBeginTimeField.get();
                }
            }
        }
        // The listener is attached only on full refresh, because the callback reads mViewModel
        // when tapped and a new model needs no new listener.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The avatar string goes through the app's setCircleImage adapter. The write is paired
            // with the read above through the same 0x301 mask, so the view always gets the value
            // just read.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleImage(this.mboundView1, viewModelAvatarFieldGet, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNickFieldGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelMessageTitleFieldGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPushTimeFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The skill cover string goes through the app's setRoundImage adapter, and its other
            // arguments are fixed.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView5, viewModelSkillCoverFieldGet, null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelOrderTitleFieldGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelOrderDescriptionFieldGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The begin time is written last, using the same 0x380 mask that guarded its read.
            TextViewBindingAdapter.setText(this.mboundView8, viewModelBeginTimeFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cn.welbenix.mapgo.vm.list.OrderMseListVM viewModel = mViewModel;
        if (viewModel != null) {
            // Only source id 1 exists (mCallback1), so any other id is ignored. A tap while no
            // model is set also does nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.itemClick();
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which finds this binding class from the layout id and
        // returns the new instance.
        return (ItemOrderMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_order_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names any other layout is rejected before any view is cast.
        if (!"layout/item_order_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarField
        flag 1 (0x2L): viewModel.nickField
        flag 2 (0x4L): viewModel.messageTitleField
        flag 3 (0x8L): viewModel.pushTimeField
        flag 4 (0x10L): viewModel.skillCoverField
        flag 5 (0x20L): viewModel.orderTitleField
        flag 6 (0x40L): viewModel.orderDescriptionField
        flag 7 (0x80L): viewModel.beginTimeField
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
