/*
 * Connects a layout with images, title and summary texts and a submit button to a
 * FlashChatCertificateResultActivityVM. It copies seven observable fields of the view model onto
 * the views and sends two clicks back to the model. setViewModel and the onChange handlers only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose bits are set. Each observable is registered under a local id
 * 0–6, and local id n sets bit 1<<n. Bit 0x80 marks a new view model, and 0x100 marks a full
 * refresh that also attaches the click listeners.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatCertificateResultActivityVM;

public class ActivityFlashchatCertificateResultBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // There are no included layouts. iv_status is looked up by its id into slot 7 rather than
        // by a binding tag, so the constructor casts ivStatus but never clears its tag.
        sViewsWithIds.put(R.id.iv_status, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnSumit;
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private FlashChatCertificateResultActivityVM mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // Callback Arms
    private final android.view.View.OnClickListener mCallback483;
    private final android.view.View.OnClickListener mCallback484;

    /**
     * Receives the inflated root and tells the base class there are seven observable slots,
     * matching the local ids 0–6 used by updateRegistration and onFieldChange.
     */
    public ActivityFlashchatCertificateResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        // Collects eight views into an array indexed by slot. Slots 0–6 are found by binding tag,
        // and each of those has its tag cleared just below once found. Slot 7 comes from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSumit = (android.widget.Button) bindings[5];
        this.btnSumit.setTag(null);
        this.ivStatus = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback483 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 is attached to
        // mboundView1 and 2 to btnSumit.
        mCallback484 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist because the first pass attaches them. Since 0x100 is in
        // every mask executeBindings tests (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0), this
        // single bit makes the first pass read and apply every field.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, so the all-ones start value becomes 0x100. Nothing pending is
     * lost, because 0x100 alone selects every group in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including field changes that arrived after the last
     * executeBindings cleared the flags.
     */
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
     * Only variable id 5 is accepted, the same id setViewModel passes to notifyPropertyChanged.
     * Other ids return false and change nothing. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((FlashChatCertificateResultActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every field mask, so the next pass re-reads and re-registers all seven fields
     * of the new model; for example 0x80 & 0x184 = 0x80, so the isThird block runs. Null is
     * allowed: texts become null, the button and mboundView6 are hidden, and the button is
     * disabled.
     */
    public void setViewModel(@Nullable FlashChatCertificateResultActivityVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FlashChatCertificateResultActivityVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so case n must stay
     * paired with updateRegistration(n, ...). Returning true tells the base class to request a
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusSummaryField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsThird((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowBtn((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStatusTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableField or ObservableBoolean reports when its value is
     * set, marks bit 0x1. Any other fieldId is ignored. The handlers below repeat this pattern
     * with bits 0x2 through 0x40.
     */
    private boolean onChangeViewModelBtnTextField(android.databinding.ObservableField<java.lang.String> ViewModelBtnTextField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusSummaryField(android.databinding.ObservableField<java.lang.String> ViewModelStatusSummaryField, int fieldId) {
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
     * Bit 0x4 leads only to mboundView6's visibility being recomputed and set.
     */
    private boolean onChangeViewModelIsThird(android.databinding.ObservableBoolean ViewModelIsThird, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads only to btnSumit's visibility being recomputed and set.
     */
    private boolean onChangeViewModelIsShowBtn(android.databinding.ObservableBoolean ViewModelIsShowBtn, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusTitleField(android.databinding.ObservableField<java.lang.String> ViewModelStatusTitleField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only btnSumit's enabled state.
     */
    private boolean onChangeViewModelIsEnable(android.databinding.ObservableBoolean ViewModelIsEnable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock first. A change that arrives while views are
     * being updated therefore sets fresh bits for a later pass instead of being wiped. Each field
     * block runs when its own bit, 0x80 or 0x100 is set. Example: a titleField change gives 0x10;
     * 0x10 & 0x190 is non-zero but 0x10 & 0x181 is zero, so only the title is read and set on
     * mboundView2.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.btnTextField.get()
        java.lang.String viewModelBtnTextFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBtnTextField = null;
        // viewModel.statusSummaryField.get()
        java.lang.String viewModelStatusSummaryFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatusSummaryField = null;
        // viewModel.isThird.get()
        boolean viewModelIsThirdGet = false;
        android.databinding.ObservableBoolean viewModelIsThird = null;
        // viewModel.isThird.get() ? View.VISIBLE : View.GONE
        int viewModelIsThirdViewVISIBLEViewGONE = 0;
        // viewModel.isShowBtn.get()
        boolean viewModelIsShowBtnGet = false;
        android.databinding.ObservableBoolean viewModelIsShowBtn = null;
        // viewModel.isShowBtn.get() ? View.VISIBLE : View.GONE
        int viewModelIsShowBtnViewVISIBLEViewGONE = 0;
        // viewModel.titleField.get()
        java.lang.String viewModelTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        // viewModel.statusTitleField.get()
        java.lang.String viewModelStatusTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatusTitleField = null;
        // viewModel.isEnable.get()
        boolean viewModelIsEnableGet = false;
        android.databinding.ObservableBoolean viewModelIsEnable = null;
        // viewModel
        FlashChatCertificateResultActivityVM viewModel = mViewModel;

        // 0x1ff covers bits 0–8, the only bits mDirtyFlags ever holds, so this skips all reads
        // only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnTextField
                        viewModelBtnTextField = viewModel.btnTextField;
                    }
                    // Registers the current btnTextField, or null when there is no model, under
                    // slot 0, so later changes come back through onFieldChange case 0. Repeating
                    // this on each new model keeps the tracked field in step with mViewModel.
                    updateRegistration(0, viewModelBtnTextField);


                    if (viewModelBtnTextField != null) {
                        // read viewModel.btnTextField.get()
                        viewModelBtnTextFieldGet = viewModelBtnTextField.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusSummaryField
                        viewModelStatusSummaryField = viewModel.statusSummaryField;
                    }
                    updateRegistration(1, viewModelStatusSummaryField);


                    if (viewModelStatusSummaryField != null) {
                        // read viewModel.statusSummaryField.get()
                        viewModelStatusSummaryFieldGet = viewModelStatusSummaryField.get();
                    }
            }
            // isThird is turned into VISIBLE or GONE before any view is touched. A null model or
            // null field leaves the flag false, so mboundView6 ends up GONE.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isThird
                        viewModelIsThird = viewModel.isThird;
                    }
                    updateRegistration(2, viewModelIsThird);


                    if (viewModelIsThird != null) {
                        // read viewModel.isThird.get()
                        viewModelIsThirdGet = viewModelIsThird.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelIsThirdGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isThird.get() ? View.VISIBLE : View.GONE
                    viewModelIsThirdViewVISIBLEViewGONE = viewModelIsThirdGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same conversion for isShowBtn: true shows btnSumit, and false or a missing
            // model/field hides it with GONE, which removes it from layout.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBtn
                        viewModelIsShowBtn = viewModel.isShowBtn;
                    }
                    updateRegistration(3, viewModelIsShowBtn);


                    if (viewModelIsShowBtn != null) {
                        // read viewModel.isShowBtn.get()
                        viewModelIsShowBtnGet = viewModelIsShowBtn.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsShowBtnGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isShowBtn.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowBtnViewVISIBLEViewGONE = viewModelIsShowBtnGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(4, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusTitleField
                        viewModelStatusTitleField = viewModel.statusTitleField;
                    }
                    updateRegistration(5, viewModelStatusTitleField);


                    if (viewModelStatusTitleField != null) {
                        // read viewModel.statusTitleField.get()
                        viewModelStatusTitleFieldGet = viewModelStatusTitleField.get();
                    }
            }
            // A missing model or field leaves viewModelIsEnableGet false, so the button is
            // disabled rather than left in its old state.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnable
                        viewModelIsEnable = viewModel.isEnable;
                    }
                    updateRegistration(6, viewModelIsEnable);


                    if (viewModelIsEnable != null) {
                        // read viewModel.isEnable.get()
                        viewModelIsEnableGet = viewModelIsEnable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Each update below tests the same mask as the block that read its value, so a view is
            // set only in a pass that re-read it.
            this.btnSumit.setEnabled(viewModelIsEnableGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSumit, viewModelBtnTextFieldGet);
        }
        // Listeners are attached only on a full refresh (0x100), not on setViewModel. The
        // callbacks read mViewModel at click time, so they follow model changes without being
        // reattached.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnSumit.setOnClickListener(mCallback484);
            this.mboundView1.setOnClickListener(mCallback483);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.btnSumit.setVisibility(viewModelIsShowBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusSummaryFieldGet);
        }
        // mboundView6 is the only view isThird affects; its text is not bound here.
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView6.setVisibility(viewModelIsThirdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelStatusTitleFieldGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel once into a local for each click. A click made while no view model is
        // set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                FlashChatCertificateResultActivityVM viewModel = mViewModel;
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
                FlashChatCertificateResultActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickBtn();
                }
                break;
            }
        }
    }
    /**
     * Overloads without a component fall back to DataBindingUtil's default component. This one
     * lets DataBindingUtil inflate the layout into root and create the binding.
     */
    public static ActivityFlashchatCertificateResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFlashchatCertificateResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFlashchatCertificateResultBinding)android.databinding.DataBindingUtil.<ActivityFlashchatCertificateResultBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_result, root, attachToRoot, bindingComponent);
    }
    public static ActivityFlashchatCertificateResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the root-tag check
     * applies.
     */
    public static ActivityFlashchatCertificateResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_flashchat_certificate_result, null, false), bindingComponent);
    }
    public static ActivityFlashchatCertificateResultBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view carrying this layout's root tag; any other view, including one with a
     * null tag, throws RuntimeException that names the tag found.
     */
    public static ActivityFlashchatCertificateResultBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_flashchat_certificate_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashchatCertificateResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.btnTextField
        flag 1 (0x2L): viewModel.statusSummaryField
        flag 2 (0x4L): viewModel.isThird
        flag 3 (0x8L): viewModel.isShowBtn
        flag 4 (0x10L): viewModel.titleField
        flag 5 (0x20L): viewModel.statusTitleField
        flag 6 (0x40L): viewModel.isEnable
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isShowBtn.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isShowBtn.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isThird.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isThird.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
