/*
 * Connects the broadcast text-edit screen to a BoardcastEditInfoActivityVM. etInput mirrors
 * textField in both directions and also passes text changes to textChangedCommand; the next
 * TextView shows textNumField, and the last one calls clickSend. Typing flows from etInput through
 * the inverse listener into textField, which marks its bit through onFieldChange and requests a
 * rebind. executeBindings then takes the pending bits and sets the text and the count on the views
 * again.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds activity_boardcast_editinfo: the text input (two-way with textField, changes also go to
 * textChangedCommand), its character count (textNumField) and the send button (clickSend).
 */
public class ActivityBoardcastEditinfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views looked up only by id; all four views come
        // from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickSendAndroidViewViewOnClickListener;
    // viewModel.textField is written back from the text of etInput
    private android.databinding.InverseBindingListener etInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM viewModel = mViewModel;
            if (viewModel != null && viewModel.textField != null) {
                viewModel.textField.set(callbackArg_0);
            }
        }
    };

    public ActivityBoardcastEditinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, textField and textNumField, and four mapped views; etInput is
        // public, so other code can reach the input directly.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etInput = (android.widget.EditText) bindings[1];
        this.etInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings (0xd, 0xe, 0xc, 0x8), so a full rebind
                // refreshes everything, and it is the only case that attaches the text watcher.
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
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new view model makes the next pass read both
            // fields, the command and the click listener again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is textField and slot 1 is textNumField, as registered in executeBindings; any
        // other slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextField(fieldId);
            case 1 :
                return onChangeViewModelTextNumField(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextField(int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextNumField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so changes that come in during the
            // update are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTextField = null;
        java.lang.String viewModelTextFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTextNumField = null;
        java.lang.String viewModelTextNumFieldGet = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        android.view.View.OnClickListener viewModelClickSendAndroidViewViewOnClickListener = null;
        // 0xd is 0x1 (textField) plus 0x4 (viewModel) plus 0x8 (full rebind). For example, a
        // change to the count alone gives 0x2, which skips this block and leaves etInput's text
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.textField
                    viewModelTextField = viewModel.textField;
                }
                // Re-subscribes slot 0 to the current textField, or stops listening when there is
                // none.
                updateRegistration(0, viewModelTextField);
                if (viewModelTextField != null) {
                    viewModelTextFieldGet = viewModelTextField.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.textNumField
                    viewModelTextNumField = viewModel.textNumField;
                }
                updateRegistration(1, viewModelTextNumField);
                if (viewModelTextNumField != null) {
                    viewModelTextNumFieldGet = viewModelTextNumField.get();
                }
        }
        // 0xc covers only a new view model or a full rebind; the command and the click listener
        // have no observers, so they are not read again on field changes.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.textChangedCommand
                    viewModelTextChangedCommand = viewModel.textChangedCommand;
                    // viewModel::clickSend
                    if (this.mViewModelClickSendAndroidViewViewOnClickListener == null) {
                        this.mViewModelClickSendAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Without a view model this block is skipped and the local listener stays
                    // null, so the send view gets a null listener.
                    viewModelClickSendAndroidViewViewOnClickListener = this.mViewModelClickSendAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelTextFieldGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener object never changes, so it is attached only on a full rebind.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.etInput, viewModelTextChangedCommand, (java.util.List)null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The count view is given the String from textNumField, or null when there is no view
            // model or no field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTextNumFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setOnClickListener(viewModelClickSendAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditInfoActivityVM value) {
            this.value = value;
            // A null view model gives back null, so no listener is set that would call a missing
            // object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set by setValue during executeBindings before this listener reaches the
            // view.
            this.value.clickSend();
        }
    }

    @NonNull
    public static ActivityBoardcastEditinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBoardcastEditinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBoardcastEditinfoBinding>inflate(inflater, R.layout.activity_boardcast_editinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBoardcastEditinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBoardcastEditinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_boardcast_editinfo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBoardcastEditinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBoardcastEditinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view is rejected with an exception.
        if (!"layout/activity_boardcast_editinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBoardcastEditinfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textField
        flag 1 (0x2L): viewModel.textNumField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
