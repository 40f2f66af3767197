/*
 * Binds one emotion-comment list row to an EmotionCommentListVM, feeding the avatar view, a
 * nickname, a last-time text and a comment body from four observable fields. Each field has its
 * own listener slot and dirty bit. A change notification sets that bit and requests a rebind.
 * executeBindings then reads only the fields whose own bit is set, or whose view-model or
 * full-invalidate bit is set, and pushes the values into the views. The factories build the object
 * and its constructor marks everything dirty; setViewModel supplies the model, and clicking the
 * avatar forwards to the model's clickToOther.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.emotion.EmotionCommentListVM;

/**
 * Implements the click Listener so that mCallback545 can route avatar clicks back into
 * _internalCallbackOnClick on this binding.
 */
public class ItemEmotioncommentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final UcAvatarView avatar;
    @Nullable
    private final View.OnClickListener mCallback545;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bit layout: 0x1 textField, 0x2 userAvatarField, 0x4 lastTimeField, 0x8 userNickNameField,
     * 0x10 view model replaced, 0x20 full invalidate. It starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x20. It is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private EmotionCommentListVM mViewModel;

    public ItemEmotioncommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable listener slots, matching registration ids 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4);
        // Looks up the five bound views at indices 0 to 4; the casts below depend on the layout
        // placing each view at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        avatar = (UcAvatarView) bindings[1];
        avatar.setTag((Object) null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag((Object) null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag((Object) null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag((Object) null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag((Object) null);
        // Records this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);

        // The only click callback, with source id 1, so _internalCallbackOnClick does not need to
        // check sourceId.
        mCallback545 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit and schedules the first pass, which is also the pass that
        // attaches the click listener.
        invalidateAll();
    }

    @NonNull
    public static ItemEmotioncommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotioncommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemEmotioncommentBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_emotioncomment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmotioncommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotioncommentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so bind below performs the layout-tag check on the new root.
        return bind(inflater.inflate(R.layout.item_emotioncomment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEmotioncommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotioncommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_emotioncomment carries this tag. Any other view,
        // including one with a null tag, throws instead of having the wrong views cast.
        if (!"layout/item_emotioncomment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotioncommentBinding(bindingComponent, view);
    }

    private boolean onChangeViewModelLastTimeField(ObservableField<String> ObservableField, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends. Any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextField(ObservableField<SpannableString> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserAvatarField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserNickNameField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock. A change that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<SpannableString> viewModelTextField = null;
        java.lang.String viewModelLastTimeFieldGet = null;
        java.lang.String viewModelUserAvatarFieldGet = null;
        cn.welbenix.mapgo.vm.list.emotion.EmotionCommentListVM viewModel = mViewModel;
        android.text.SpannableString viewModelTextFieldGet = null;
        java.lang.String viewModelUserNickNameFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserAvatarField = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastTimeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserNickNameField = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the field's own bit plus 0x10 and 0x20. Example: a change to
            // userAvatarField alone sets 0x2, and 0x2 & 0x31 is 0 while 0x2 & 0x32 is nonzero, so
            // only the avatar is reread and only setCircleAvatar runs.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textField
                    viewModelTextField = viewModel.textField;
                }
                // Moves slot 0's listener onto the current field object and drops the listener on
                // any previous model's field. Passing null leaves the slot unregistered.
                updateRegistration(0, viewModelTextField);


                // With no view model every value stays null, and that null is what the views below
                // receive.
                if (viewModelTextField != null) {
                    // read viewModel.textField.get()
                    viewModelTextFieldGet = viewModelTextField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userAvatarField
                    viewModelUserAvatarField = viewModel.userAvatarField;
                }
                updateRegistration(1, viewModelUserAvatarField);


                if (viewModelUserAvatarField != null) {
                    // read viewModel.userAvatarField.get()
                    viewModelUserAvatarFieldGet = viewModelUserAvatarField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastTimeField
                    viewModelLastTimeField = viewModel.lastTimeField;
                }
                updateRegistration(2, viewModelLastTimeField);


                if (viewModelLastTimeField != null) {
                    // read viewModel.lastTimeField.get()
                    viewModelLastTimeFieldGet = viewModelLastTimeField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userNickNameField
                    viewModelUserNickNameField = viewModel.userNickNameField;
                }
                updateRegistration(3, viewModelUserNickNameField);


                if (viewModelUserNickNameField != null) {
                    // read viewModel.userNickNameField.get()
                    viewModelUserNickNameFieldGet = viewModelUserNickNameField.get();
                }
            }
        }
        // The callback object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.avatar.setOnClickListener(mCallback545);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelUserAvatarFieldGet, 0, false, 0, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNickNameFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLastTimeFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTextFieldGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. 0x20 alone selects every block in executeBindings because
            // each field mask contains it.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after any
            // field change or setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id passed to notifyPropertyChanged in
        // setViewModel. An object of the wrong type throws ClassCastException in the cast.
        if (5 == variableId) {
            setViewModel((EmotionCommentListVM) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls, so slot 0 is textField, 1
        // userAvatarField, 2 lastTimeField and 3 userNickNameField.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTextField((ObservableField<SpannableString>) object, fieldId);
            case 1:
                return onChangeViewModelUserAvatarField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelLastTimeField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelUserNickNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.emotion.EmotionCommentListVM viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A click while no view model is set does nothing.
            viewModel.clickToOther();
        }
    }

    @Nullable
    public EmotionCommentListVM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable EmotionCommentListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 appears in every field mask, so the next pass rereads all four fields from the
            // new model and moves all four registrations onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings; the views change only when that pass runs, not during this
        // call.
        super.requestRebind();
    }
}
