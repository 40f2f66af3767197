/*
 * Binds the modify-password screen's layout to a ModifyPasswordVM, in both directions. The
 * constructor collects the views in one mapBindings pass. After that, changes to the view model's
 * observable fields, or to the view model itself, set bits in mDirtyFlags. executeBindings then
 * reads a snapshot of those bits and updates only the views whose sources changed. Text typed into
 * the new-password, verify-code and phone inputs flows back into the matching ObservableField
 * through three inverse listeners, and three reusable click listener classes forward taps to the
 * view model. The static inflate and bind methods are the entry points; all of them end in the
 * constructor, which schedules a full first rebind.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.ModifyPasswordVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;
import cn.welbenix.mapgo.widgets.CountdownButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActivityModifyPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CountdownButton countdownButton;
    @NonNull
    public final ClearableEditText editInputAgain;
    @NonNull
    public final ClearableEditText editNewPassword;
    @NonNull
    public final ClearableEditText editVerifyCode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPwdEye;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvInputAgain;
    @NonNull
    public final TextView tvNewPassword;
    @NonNull
    public final TextView tvPhoneNumber;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvVerifyCode;
    @NonNull
    public final View view2;
    /**
     * The only bound variable, and it may be null. The inverse listeners read it when they fire,
     * so a swapped view model takes effect at once without reinstalling watchers.
     */
    @Nullable
    private ModifyPasswordVM mViewModel;
    /**
     * Bit layout: 1 submitEnabled, 2 phoneNumberField, 4 newPasswordField, 8 isEyeSelected, 16
     * verifyCodeField, 32 the view model reference, 64 a full rebind. It is guarded by
     * synchronized(this) because observable callbacks may set bits while executeBindings clears
     * them.
     */
    private long mDirtyFlags;
    /**
     * Each of these pushes one view's current text into a view model field. The three are
     * installed as text watchers only when bit 64 is set.
     */
    private InverseBindingListener editNewPasswordandroidTextAttrChanged;
    private InverseBindingListener editVerifyCodeandroidTextAttrChanged;
    /**
     * Cached click listeners are created once on first need and re-pointed with setValue on later
     * binds, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl mViewModelClickEyeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickVerifyCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSubmitAndroidViewViewOnClickListener;
    private InverseBindingListener mboundView4androidTextAttrChanged;

    public ActivityModifyPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of local observable slots. It matches the five cases 0 to
        // 4 in onFieldChange and the five updateRegistration slots in executeBindings.
        super(bindingComponent, root, 5);
        this.editNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String editNewPasswordtext = TextViewBindingAdapter.getTextString(editNewPassword);
                ModifyPasswordVM vModifyPasswordVM = mViewModel;
                boolean vModifyPasswordVMJavaLangObjectAny = false;
                // If no view model is set yet, the typed text is dropped rather than stored
                // anywhere. It is not replayed when a view model arrives later.
                if ((vModifyPasswordVM != null)) {
                    vModifyPasswordVMJavaLangObjectAny = true;
                }
                if (vModifyPasswordVMJavaLangObjectAny) {
                    // The field is read from the current view model on every change, so a view
                    // model swapped in later gets the text without reinstalling the watcher.
                    ObservableField<String> mystring = vModifyPasswordVM.newPasswordField;
                    boolean myObservableFieldStringnull = false;
                    if ((mystring != null)) {
                        myObservableFieldStringnull = true;
                    }
                    if (myObservableFieldStringnull) {
                        mystring.set(editNewPasswordtext);
                    }
                }
            }
        };
        this.editVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String editVerifyCodetext = TextViewBindingAdapter.getTextString(editVerifyCode);
                ModifyPasswordVM vModifyPasswordVM = mViewModel;
                boolean vModifyPasswordVMJavaLangObjectAny = false;
                if ((vModifyPasswordVM != null)) {
                    vModifyPasswordVMJavaLangObjectAny = true;
                }
                if (vModifyPasswordVMJavaLangObjectAny) {
                    ObservableField<String> mystring = vModifyPasswordVM.verifyCodeField;
                    boolean myObservableFieldStringnull = false;
                    if ((mystring != null)) {
                        myObservableFieldStringnull = true;
                    }
                    if (myObservableFieldStringnull) {
                        mystring.set(editVerifyCodetext);
                    }
                }
            }
        };
        this.mboundView4androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same pattern for the phone number view, which is a plain TextView and not one of
                // the clearable inputs.
                String mboundView4txt = TextViewBindingAdapter.getTextString(mboundView4);
                ModifyPasswordVM vModifyPasswordVM = mViewModel;
                boolean vModifyPasswordVMJavaLangObjectAny = false;
                if ((vModifyPasswordVM != null)) {
                    vModifyPasswordVMJavaLangObjectAny = true;
                }
                if (vModifyPasswordVMJavaLangObjectAny) {
                    ObservableField<String> mystring = vModifyPasswordVM.phoneNumberField;
                    boolean myObservableFieldStringnull = false;
                    if ((mystring != null)) {
                        myObservableFieldStringnull = true;
                    }
                    if (myObservableFieldStringnull) {
                        mystring.set(mboundView4txt);
                    }
                }
            }
        };
        // Every bit is marked dirty while the views are mapped. The invalidateAll call at the end
        // replaces this with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns 14 slots. Tagged views land at 0 to 7 by their
        // layout tag, and id-only views land at the indexes given in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.countdownButton = (CountdownButton) bindings[6];
        // Clearing the binding tag is done only for the views tagged in the layout. The id-only
        // views at indexes 8 to 13 keep their tags.
        this.countdownButton.setTag(null);
        this.editInputAgain = (ClearableEditText) bindings[7];
        this.editInputAgain.setTag(null);
        this.editNewPassword = (ClearableEditText) bindings[2];
        this.editNewPassword.setTag(null);
        this.editVerifyCode = (ClearableEditText) bindings[5];
        this.editVerifyCode.setTag(null);
        this.ivBack = (ImageView) bindings[8];
        this.ivPwdEye = (ImageView) bindings[3];
        this.ivPwdEye.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvInputAgain = (TextView) bindings[13];
        this.tvNewPassword = (TextView) bindings[9];
        this.tvPhoneNumber = (TextView) bindings[10];
        this.tvSure = (TextView) bindings[1];
        this.tvSure.setTag(null);
        this.tvVerifyCode = (TextView) bindings[11];
        this.view2 = (View) bindings[12];
        // Attaches this binding to the root view, so the data binding library can find the same
        // binding from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment rather than an OR, because bit 64 alone already reaches every block in
            // executeBindings: each mask there includes 0x40.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left from a field change, a view model change or invalidateAll counts as
            // pending until executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted. The id here is the same one setViewModel
        // passes to notifyPropertyChanged, and any other id returns false without changing state.
        if (5 == variableId) {
            setViewModel((ModifyPasswordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ModifyPasswordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings. Swapping the view model therefore
            // re-reads all five observables and re-points the click listeners. For example, flags
            // 32 give 0x20 & 0x61 != 0, so submitEnabled is reread.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ModifyPasswordVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings. For
        // example, slot 3 is isEyeSelected, which sets bit 8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPhoneNumberField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelNewPasswordField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsEyeSelected((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelVerifyCodeField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        // Only a whole-value change, reported as BR._all, marks the view dirty. Any other property
        // id returns false and schedules no rebind.
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumberField(ObservableField<String> ViewModelPhoneNumberField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewPasswordField(ObservableField<String> ViewModelNewPasswordField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEyeSelected(ObservableBoolean ViewModelIsEyeSelected, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVerifyCodeField(ObservableField<String> ViewModelVerifyCodeField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are taken and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean viewModelSubmitEnabledGet = false;
        java.lang.String viewModelVerifyCodeFieldGet = null;
        java.lang.String viewModelPhoneNumberFieldGet = null;
        ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        cn.welbenix.mapgo.vm.activity.ModifyPasswordVM viewModel = mViewModel;
        java.lang.String viewModelNewPasswordFieldGet = null;
        android.databinding.ObservableBoolean viewModelSubmitEnabled = null;
        List<EditText> viewModelEditList = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberField = null;
        boolean viewModelIsEyeSelectedGet = false;
        OnClickListenerImpl viewModelClickEyeAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPasswordField = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerifyCodeField = null;
        OnClickListenerImpl1 viewModelClickVerifyCodeAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewModelIsEyeSelected = null;
        OnClickListenerImpl2 viewModelSubmitAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven bits. When it is zero, nothing is read, and each view block below
        // is also skipped because its mask is a subset.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                // Re-registers slot 0 on the current observable, replacing any listener on the old
                // one. Passing null drops the registration when there is no view model.
                updateRegistration(0, viewModelSubmitEnabled);


                // With no view model or a null field, the value stays false, so the submit button
                // ends up disabled.
                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumberField
                    viewModelPhoneNumberField = viewModel.phoneNumberField;
                }
                updateRegistration(1, viewModelPhoneNumberField);


                if (viewModelPhoneNumberField != null) {
                    // read viewModel.phoneNumberField.get()
                    viewModelPhoneNumberFieldGet = viewModelPhoneNumberField.get();
                }
            }
            // Reads the members that are not observable: the text-changed command, the edit list
            // and the click targets. They change only when the view model is replaced or on a full
            // rebind.
            if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read viewModel.textChangedCommand
                    viewModelTextChangedCommand = viewModel.textChangedCommand;
                }


                if (viewModel != null) {
                    // read viewModel.editList
                    viewModelEditList = viewModel.editList;
                }

                // setValue returns null when given a null view model, so the views then get a null
                // click listener instead of one with no target.
                if (viewModel != null) {
                    // read viewModel::clickEye
                    viewModelClickEyeAndroidViewViewOnClickListener = (((mViewModelClickEyeAndroidViewViewOnClickListener == null) ? (mViewModelClickEyeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickEyeAndroidViewViewOnClickListener).setValue(viewModel));
                }

                if (viewModel != null) {
                    // read viewModel::clickVerifyCode
                    viewModelClickVerifyCodeAndroidViewViewOnClickListener = (((mViewModelClickVerifyCodeAndroidViewViewOnClickListener == null) ? (mViewModelClickVerifyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickVerifyCodeAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::submit
                    viewModelSubmitAndroidViewViewOnClickListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPasswordField
                    viewModelNewPasswordField = viewModel.newPasswordField;
                }
                updateRegistration(2, viewModelNewPasswordField);


                if (viewModelNewPasswordField != null) {
                    // read viewModel.newPasswordField.get()
                    viewModelNewPasswordFieldGet = viewModelNewPasswordField.get();
                }
            }
            // Example: the eye icon toggles isEyeSelected, onFieldChange(3) sets bit 8, and the
            // snapshot 0x08 passes only the 0x68 checks. So only the eye icon's selected state is
            // rewritten.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEyeSelected
                    viewModelIsEyeSelected = viewModel.isEyeSelected;
                }
                updateRegistration(3, viewModelIsEyeSelected);


                if (viewModelIsEyeSelected != null) {
                    // read viewModel.isEyeSelected.get()
                    viewModelIsEyeSelectedGet = viewModelIsEyeSelected.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verifyCodeField
                    viewModelVerifyCodeField = viewModel.verifyCodeField;
                }
                updateRegistration(4, viewModelVerifyCodeField);


                if (viewModelVerifyCodeField != null) {
                    // read viewModel.verifyCodeField.get()
                    viewModelVerifyCodeFieldGet = viewModelVerifyCodeField.get();
                }
            }
        }
        // Both clearable inputs share one command and one edit list, and the confirmation input
        // gets neither.
        if ((dirtyFlags & 0x60L) != 0) {

            this.countdownButton.setOnClickListener(viewModelClickVerifyCodeAndroidViewViewOnClickListener);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.editNewPassword, viewModelTextChangedCommand, viewModelEditList);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.editVerifyCode, viewModelTextChangedCommand, viewModelEditList);
            this.ivPwdEye.setOnClickListener(viewModelClickEyeAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
        // The new-password field is written into the new-password input only; the confirmation
        // input keeps what the user typed there.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNewPassword, viewModelNewPasswordFieldGet);
        }
        // Only a full rebind sets bit 64, so the three inverse-binding watchers are installed once
        // after construction and on later invalidateAll calls. They are not reinstalled when the
        // view model changes, because the watchers read mViewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNewPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editNewPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editVerifyCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
        }
        // Same pattern as the new-password text: the text is written only when the verify-code
        // field or the view model changed. The watcher installed above feeds edits back the other
        // way.
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editVerifyCode, viewModelVerifyCodeFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.ivPwdEye, viewModelIsEyeSelectedGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The phone number view is bound both ways, like the two inputs. The watcher installed
            // under bit 64 writes its text into phoneNumberField.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPhoneNumberFieldGet);
        }
        // Runs last, but it depends only on bit 1 or on a view model change, not on the text
        // fields. Edits to the inputs re-enable the button only if the view model updates
        // submitEnabled itself.
        if ((dirtyFlags & 0x61L) != 0) {

            this.tvSure.setEnabled(viewModelSubmitEnabledGet);
        }
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component and attaches to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityModifyPasswordBinding) DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params from a parent are applied, and then goes
        // through bind, which checks the root tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_modify_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including a null tag,
        // throws with the actual tag in the message before any binding is made.
        if (!"layout/activity_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPasswordBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks on the eye icon to the view model and then reports the click to the
     * analytics auto-track helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ModifyPasswordVM value;

        public OnClickListenerImpl setValue(ModifyPasswordVM value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings hand the view a null
            // listener directly. The same instance is kept in its field and re-pointed on later
            // binds.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.clickEye(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks on the countdown button to
     * clickVerifyCode.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ModifyPasswordVM value;

        public OnClickListenerImpl1 setValue(ModifyPasswordVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.clickVerifyCode(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards clicks on the confirm text to submit.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private ModifyPasswordVM value;

        public OnClickListenerImpl2 setValue(ModifyPasswordVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    static {
        // These six views have ids but no expressions, so they get fixed slots after the eight
        // tagged views. Their tags are left untouched in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_new_password, 9);
        sViewsWithIds.put(R.id.tv_phone_number, 10);
        sViewsWithIds.put(R.id.tv_verify_code, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.tv_input_again, 13);
    }
}
