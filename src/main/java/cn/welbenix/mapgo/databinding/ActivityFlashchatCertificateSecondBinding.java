/*
 * Binds a layout holding an image, a title text, an input field, a list and a button to a
 * FlashChatCertificateSecondActivityVM. The title text follows titleField, the button's enabled
 * state follows isEnable, and clicks on the image and button call clickFinish and clickComplete.
 * setViewModel and the two field-change handlers only set bits in mDirtyFlags and request a
 * rebind; executeBindings then takes and clears the bits and updates the views they select. Bits
 * 0x1 and 0x2 track the two fields, 0x4 a new view model and 0x8 a full refresh. etInput and
 * rcvList are only exposed, never set by the bindings.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatCertificateSecondActivityVM;

public class ActivityFlashchatCertificateSecondBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The input field and list are looked up by id into slots 4 and 5, so the constructor
        // casts them but does not clear their tags.
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.rcv_list, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvList;
    // variables
    @Nullable
    private FlashChatCertificateSecondActivityVM mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // Callback Arms
    private final android.view.View.OnClickListener mCallback269;
    private final android.view.View.OnClickListener mCallback270;

    /**
     * Declares two observable slots, titleField at 0 and isEnable at 1, and maps six views. The
     * closing invalidateAll sets 0x8 so the first pass fills both bindings and attaches both click
     * callbacks.
     */
    public ActivityFlashchatCertificateSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etInput = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.rcvList = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback269 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback270 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x8. That bit is part of the title mask 0xd, the enable mask 0xe and
     * the listener mask, so it alone forces a complete refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 5 is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((FlashChatCertificateSecondActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both 0xd and 0xe (for example 0x4 & 0xd = 0x4), so a new model re-reads and
     * re-registers both fields. With null, the title becomes null and the button is disabled.
     */
    public void setViewModel(@Nullable FlashChatCertificateSecondActivityVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FlashChatCertificateSecondActivityVM getViewModel() {
        return mViewModel;
    }

    /**
     * Slot numbers must match the updateRegistration calls in executeBindings: 0 is titleField and
     * 1 is isEnable. Unknown slots return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, reported when the field's value is set, marks bit 0x1.
     */
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x2, which refreshes nothing but the button's enabled state.
     */
    private boolean onChangeViewModelIsEnable(android.databinding.ObservableBoolean ViewModelIsEnable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * The lock-protected copy-and-clear lets changes during the update set new bits for the next
     * pass. 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. So an isEnable change alone (0x2) skips the
     * title block and only sets mboundView3's enabled state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.titleField.get()
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        // viewModel
        FlashChatCertificateSecondActivityVM viewModel = mViewModel;
        // viewModel.isEnable.get()
        boolean viewModelIsEnableGet = false;
        android.databinding.ObservableBoolean viewModelIsEnable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    // Registering under slot 0 routes later titleField changes to onFieldChange
                    // case 0; with no model this registers null.
                    updateRegistration(0, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnable
                        viewModelIsEnable = viewModel.isEnable;
                    }
                    updateRegistration(1, viewModelIsEnable);


                    // A missing model or field leaves viewModelIsEnableGet false, so the button is
                    // disabled.
                    if (viewModelIsEnable != null) {
                        // read viewModel.isEnable.get()
                        viewModelIsEnableGet = viewModelIsEnable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh; the callbacks look up mViewModel at click time, so
            // a later setViewModel needs no reattachment.
            this.mboundView1.setOnClickListener(mCallback269);
            this.mboundView3.setOnClickListener(mCallback270);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setEnabled(viewModelIsEnableGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the image (clickFinish), and 2 is the button (clickComplete). The model
        // is read once into a local, and a click with no model set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                FlashChatCertificateSecondActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickFinish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FlashChatCertificateSecondActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickComplete();
                }
                break;
            }
        }
    }
    public static ActivityFlashchatCertificateSecondBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFlashchatCertificateSecondBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFlashchatCertificateSecondBinding)android.databinding.DataBindingUtil.<ActivityFlashchatCertificateSecondBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_second, root, attachToRoot, bindingComponent);
    }
    public static ActivityFlashchatCertificateSecondBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and passes through bind, so the root-tag check applies.
     */
    public static ActivityFlashchatCertificateSecondBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_second, null, false), bindingComponent);
    }
    public static ActivityFlashchatCertificateSecondBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view without this layout's root tag, including a null tag, makes this throw
     * RuntimeException naming the tag found.
     */
    public static ActivityFlashchatCertificateSecondBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_flashchat_certificate_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashchatCertificateSecondBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.titleField
        flag 1 (0x2L): viewModel.isEnable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
