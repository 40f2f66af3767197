/*
 * Binds one list row, the item_class_teacher_perpare layout, to a ClassPrepareListVM. Four
 * observable strings on the view model fill a time, a title, a content text and the button label,
 * and a tap on the button calls the view model's clickItem. Bits 0x1 to 0x8 mark the four fields,
 * 0x10 a new view model and 0x20 a full refresh, all held in one mask under synchronized(this).
 * Setters and change callbacks set bits and request a rebind. executeBindings consumes the bits,
 * re-registers listeners on the current fields and sets the matching views. Construction goes
 * through the static inflate and bind methods, which require the layout's tag on the root.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.vm.list.emotion.ClassPrepareListVM;

public class ItemClassTeacherPerpareBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view used here is found through its binding tag; none is looked up by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.Button btnView;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView titleView;
    // variables
    @Nullable
    private ClassPrepareListVM mViewModel;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemClassTeacherPerpareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 allows four observable fields to be listened to at once, local ids 0 to 3.
        super(bindingComponent, root, 4);
        // Fills 5 slots by tag: 0 row, 1 time, 2 title, 3 content, 4 button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag is needed only for the mapping above and is then cleared.
        this.itemLayout.setTag(null);
        this.btnView = (android.widget.Button) bindings[4];
        this.btnView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[3];
        this.contentView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[1];
        this.timeView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit 0x20 so the first pass reads every field and attaches the
        // button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed, but 0x20 is in every mask tested by
                // executeBindings, so nothing is skipped.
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
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false, and an object of another class
        // throws ClassCastException.
        if (5 == variableId) {
            setViewModel((ClassPrepareListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ClassPrepareListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in the masks 0x31, 0x32, 0x34 and 0x38, so all four fields are re-read
            // from the new model, but the listener guarded by 0x20 is not set again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ClassPrepareListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used in updateRegistration: 0 button text, 1 time, 2
        // title, 3 content.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnStrField((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeField((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelContentField((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnStrField(android.databinding.ObservableField<String> ViewModelBtnStrField, int fieldId) {
        // fieldId 0 is the whole-value notification ObservableField.set sends; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeField(android.databinding.ObservableField<String> ViewModelTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(android.databinding.ObservableField<String> ViewModelContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy-then-clear under the lock keeps changes that arrive during this pass as pending
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBtnStrFieldGet = null;
        android.databinding.ObservableField<String> viewModelBtnStrField = null;
        java.lang.String viewModelTimeFieldGet = null;
        android.databinding.ObservableField<String> viewModelTimeField = null;
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<String> viewModelTitleField = null;
        java.lang.String viewModelContentFieldGet = null;
        ClassPrepareListVM viewModel = mViewModel;
        android.databinding.ObservableField<String> viewModelContentField = null;

        // 0x31 combines the button-text bit 0x1, the view-model bit 0x10 and full refresh 0x20.
        // For example, a change to timeField alone (0x2) skips this block.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.btnStrField
                    viewModelBtnStrField = viewModel.btnStrField;
                }
                // Re-registering every pass moves slot 0 to the current model's field, so an old
                // model's field stops marking this row dirty; null unregisters.
                updateRegistration(0, viewModelBtnStrField);


                // A null model or field leaves the text null, which clears the button label.
                if (viewModelBtnStrField != null) {
                    // read viewModel.btnStrField.get()
                    viewModelBtnStrFieldGet = viewModelBtnStrField.get();
                }
        }
        // Each of the four blocks repeats this pattern with its own bit: time 0x2, title 0x4,
        // content 0x8.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.timeField
                    viewModelTimeField = viewModel.timeField;
                }
                updateRegistration(1, viewModelTimeField);


                if (viewModelTimeField != null) {
                    // read viewModel.timeField.get()
                    viewModelTimeFieldGet = viewModelTimeField.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.titleField;
                }
                updateRegistration(2, viewModelTitleField);


                if (viewModelTitleField != null) {
                    // read viewModel.titleField.get()
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.contentField
                    viewModelContentField = viewModel.contentField;
                }
                updateRegistration(3, viewModelContentField);


                if (viewModelContentField != null) {
                    // read viewModel.contentField.get()
                    viewModelContentFieldGet = viewModelContentField.get();
                }
        }
        // The setText calls reuse the same masks as the read blocks, so a view is written only
        // when its value was read this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelTimeFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnView, viewModelBtnStrFieldGet);
        }
        // Only full refresh attaches the listener, because the callback object is fixed for the
        // binding's lifetime; it is set on the button, not on the row.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnView.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ClassPrepareListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, a button tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickItem();
        }
    }
    @NonNull
    public static ItemClassTeacherPerpareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassTeacherPerpareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding.
        return DataBindingUtil.<ItemClassTeacherPerpareBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_class_teacher_perpare, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClassTeacherPerpareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassTeacherPerpareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated unattached and then checked by bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_class_teacher_perpare, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClassTeacherPerpareBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassTeacherPerpareBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks the tag and causes a RuntimeException.
        if (!"layout/item_class_teacher_perpare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassTeacherPerpareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.btnStrField
        flag 1 (0x2L): viewModel.timeField
        flag 2 (0x4L): viewModel.titleField
        flag 3 (0x8L): viewModel.contentField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
