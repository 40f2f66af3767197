/*
 * Keeps a message item in step with a SystemMessageListVM. The title, the spannable content and
 * the push time go to three text views, and isHaveContentField shows or hides the content view.
 * Four ObservableFields have observer slots 0 to 3 and dirty bits 0x1 to 0x8; the model is 0x10
 * and a full invalidation is 0x20. executeBindings updates only the views whose masks overlap the
 * snapshot of those bits. A click on the root calls viewAnInstance on the model current at click
 * time.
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
 * Binds a system message about a new version to a SystemMessageListVM: its title, its text and when.
 */
public class ItemSystemMessageUpdateVersionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: no included layouts and no views known only by id.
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
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.SystemMessageListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSystemMessageUpdateVersionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observer slots, 0 to 3, one for each ObservableField read in executeBindings.
        super(bindingComponent, root, 4);
        // Four tagged views: index 0 is the root, then the title, content and time text views.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every per-field mask, so this one bit rereads all fields and
                // attaches the root listener.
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
        // Only variable id 5 is accepted; for any other id the method returns false.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.SystemMessageListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.SystemMessageListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in all four masks (0x31 to 0x38), so a new model causes every field to be
            // read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.SystemMessageListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            // Slots above 3, or a non-zero fieldId for a single property, cause no rebind.
            return false;
        }
        synchronized(this) {
                // Slot n becomes bit 1 << n. For example, isHaveContentField (slot 2) sets 0x4,
                // which only the 0x34 mask matches, so the next pass only changes mboundView2's
                // visibility.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps any change that arrives during
            // the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.SystemMessageListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMessageTitleField = null;
        java.lang.String viewModelMessageTitleFieldGet = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelMessageContentField = null;
        android.text.SpannableString viewModelMessageContentFieldGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveContentField = null;
        java.lang.Boolean viewModelIsHaveContentFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPushTimeField = null;
        java.lang.String viewModelPushTimeFieldGet = null;

        // 0x3f covers all six bits; any bit that is set leads into the read stage.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 combines the title bit with the model bit 0x10 and the full bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageTitleField
                    viewModelMessageTitleField = viewModel.messageTitleField;
                }
                // A null field is registered too, which detaches the observer from a previous
                // model's field.
                updateRegistration(0, viewModelMessageTitleField);
                if (viewModelMessageTitleField != null) {
                    viewModelMessageTitleFieldGet = viewModelMessageTitleField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messageContentField
                    viewModelMessageContentField = viewModel.messageContentField;
                }
                updateRegistration(1, viewModelMessageContentField);
                if (viewModelMessageContentField != null) {
                    viewModelMessageContentFieldGet = viewModelMessageContentField.get();
                }
            }
            // 0x34 combines the has-content bit 0x4 with the model and full bits.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isHaveContentField
                    viewModelIsHaveContentField = viewModel.isHaveContentField;
                }
                updateRegistration(2, viewModelIsHaveContentField);
                if (viewModelIsHaveContentField != null) {
                    // The value stays boxed here and is unboxed only when the visibility is set.
                    viewModelIsHaveContentFieldGet = viewModelIsHaveContentField.get();
                }
            }
            // 0x38 combines the push-time bit 0x8 with the model and full bits.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pushTimeField
                    viewModelPushTimeField = viewModel.pushTimeField;
                }
                updateRegistration(3, viewModelPushTimeField);
                if (viewModelPushTimeField != null) {
                    viewModelPushTimeFieldGet = viewModelPushTimeField.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full invalidation attaches the listener, because the callback reads
            // mViewModel when clicked.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageTitleFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageContentFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // safeUnbox treats null as false, so the content view stays GONE until the field holds
            // true, and it is also GONE with no model.
            this.mboundView2.setVisibility(ViewDataBinding.safeUnbox(viewModelIsHaveContentFieldGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPushTimeFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cn.welbenix.mapgo.vm.list.SystemMessageListVM viewModel = mViewModel;
        // With no model, a click on the root does nothing.
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.viewAnInstance();
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemSystemMessageUpdateVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSystemMessageUpdateVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSystemMessageUpdateVersionBinding) DataBindingUtil.inflate(inflater, R.layout.item_system_message_update_version, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSystemMessageUpdateVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSystemMessageUpdateVersionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout is rejected here, with its tag in the exception message.
        if (!"layout/item_system_message_update_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSystemMessageUpdateVersionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.messageTitleField
        flag 1 (0x2L): viewModel.messageContentField
        flag 2 (0x4L): viewModel.isHaveContentField
        flag 3 (0x8L): viewModel.pushTimeField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
