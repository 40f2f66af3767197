/*
 * Binds the bind-new-phone screen to a BindNewPhoneVM in both directions. The model's phone and
 * verification-code fields fill the two edit texts. User edits flow back into those same fields
 * through two inverse listeners that are installed once. submitEnabled decides whether the confirm
 * text is enabled, while the countdown button and confirm text call clickVerifyCode and
 * clickBindPhone on the current model. Both edit texts also receive the model's text-changed
 * command and edit list. Setters and field callbacks only set bits in mDirtyFlags; executeBindings
 * consumes those bits and updates just the affected views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.BindNewPhoneVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;
import cn.welbenix.mapgo.widgets.CountdownButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActivityBindNewpBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvPhoneNumber and tvVerifyCode are found by id and placed at slots 5 and 6; they carry
        // no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_number, 5);
        sViewsWithIds.put(R.id.tv_verify_code, 6);
    }
    // views
    @NonNull
    public final CountdownButton countdownButton;
    @NonNull
    public final ClearableEditText editPhone;
    @NonNull
    public final ClearableEditText editVerifyCode;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    public final TextView tvPhoneNumber;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvVerifyCode;
    // variables
    @Nullable
    private BindNewPhoneVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickVerifyCodeOnClickListener;
    /**
     * The confirm text has its own cached listener class, separate from the verify-code one,
     * because each forwards to a different model method.
     */
    private OnClickListenerImpl1 mViewModelClickBindPhoneOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener editPhoneTextAttrChanged = new InverseBindingListener() {
        // Runs when the phone edit text changes: it reads the current text and writes it into the
        // model's phoneNumberField. If there is no model or no field, the typed text is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberField
            //         is viewModel.phoneNumberField.set((java.lang.String) callbackArg_0)
            ObservableField<String> viewModelPhoneNumberField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BindNewPhoneVM viewModel = mViewModel;
            // viewModel.phoneNumberField != null
            boolean viewModelPhoneNumberFieldJavaLangObjectNull = false;
            // callbackArg_0
            String callbackArg0 = TextViewBindingAdapter.getTextString(editPhone);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumberField = viewModel.phoneNumberField;

                viewModelPhoneNumberFieldJavaLangObjectNull = (viewModelPhoneNumberField) != (null);
                if (viewModelPhoneNumberFieldJavaLangObjectNull) {
                    // Setting the field makes it report a change, which marks flag 1 and rebinds
                    // the edit text. The library's setText leaves an equal value alone, which
                    // stops this round trip from looping.
                    viewModelPhoneNumberField.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener editVerifyCodeTextAttrChanged = new InverseBindingListener() {
        // Same round trip for the verification code: the edit text's content goes into
        // verifyCodeField, and nothing is stored when the model or field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeField
            //         is viewModel.verifyCodeField.set((java.lang.String) callbackArg_0)
            ObservableField<String> viewModelVerifyCodeField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BindNewPhoneVM viewModel = mViewModel;
            // viewModel.verifyCodeField != null
            boolean viewModelVerifyCodeFieldJavaLangObjectNull = false;
            // callbackArg_0
            String callbackArg0 = TextViewBindingAdapter.getTextString(editVerifyCode);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCodeField = viewModel.verifyCodeField;

                viewModelVerifyCodeFieldJavaLangObjectNull = (viewModelVerifyCodeField) != (null);
                if (viewModelVerifyCodeFieldJavaLangObjectNull) {
                    viewModelVerifyCodeField.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBindNewpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 is submitEnabled, 1 is phoneNumberField and 2 is
        // verifyCodeField.
        super(bindingComponent, root, 3);

        // Seven slots: the tagged views take 0 to 4 and the two id-mapped text views take 5 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.countdownButton = (CountdownButton) bindings[3];
        this.countdownButton.setTag(null);
        this.editPhone = (ClearableEditText) bindings[1];
        this.editPhone.setTag(null);
        this.editVerifyCode = (ClearableEditText) bindings[2];
        this.editVerifyCode.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvPhoneNumber = (TextView) bindings[5];
        // tvSure has a tagged slot because its enabled state and click listener are bound, unlike
        // the two id-mapped text views.
        this.tvSure = (TextView) bindings[4];
        this.tvSure.setTag(null);
        this.tvVerifyCode = (TextView) bindings[6];
        setRootTag(root);
        // Schedules the first full pass, which is also the pass that installs the inverse text
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, yet every mask below contains 0x10. The next pass therefore
                // rebinds all views and also reinstalls the inverse text listeners, which depend
                // on flag 4 alone.
                mDirtyFlags = 0x10L;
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
        // Accepts only variable id 5, the id also sent to notifyPropertyChanged; other ids return
        // false. A value that is not a BindNewPhoneVM throws ClassCastException.
        if (5 == variableId) {
            setViewModel((BindNewPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BindNewPhoneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 is part of masks 0x19, 0x1a, 0x1c and 0x18, so a new model, or null,
            // refreshes every model-dependent view and listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BindNewPhoneVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot given to updateRegistration to its flag handler. An unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumberField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyCodeField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        // Only field id 0, which ObservableBoolean.set reports, counts as a change. It marks flag
        // 0 so the next pass refreshes tvSure's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberField(ObservableField<String> ViewModelPhoneNumberField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeField(ObservableField<String> ViewModelVerifyCodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or a field is null: false leaves the confirm text
        // disabled, and null text or listeners are passed to the views.
        boolean viewModelSubmitEnabledGet = false;
        ObservableField<String> viewModelVerifyCodeField = null;
        ObservableField<String> viewModelPhoneNumberField = null;
        String viewModelVerifyCodeFieldGet = null;
        ReplyCommand<String> viewModelTextChangedCommand = null;
        String viewModelPhoneNumberFieldGet = null;
        ObservableBoolean viewModelSubmitEnabled = null;
        List<EditText> viewModelEditList = null;
        BindNewPhoneVM viewModel = mViewModel;
        OnClickListenerImpl1 viewModelClickBindPhoneOnClickListener = null;
        OnClickListenerImpl viewModelClickVerifyCodeOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read BindNewPhoneVM::submitEnabled
                            viewModelSubmitEnabled = viewModel.submitEnabled;
                        }
                        // Moves slot 0's listener to the current model's submitEnabled, or drops
                        // it when null, before reading the value.
                        updateRegistration(0, viewModelSubmitEnabled);
                        if (viewModelSubmitEnabled != null) {
                            // read BindNewPhoneVM::submitEnabled.get()
                            viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read BindNewPhoneVM::phoneNumberField
                            viewModelPhoneNumberField = viewModel.phoneNumberField;
                        }
                        updateRegistration(1, viewModelPhoneNumberField);
                        if (viewModelPhoneNumberField != null) {
                            // read BindNewPhoneVM::phoneNumberField.get()
                            viewModelPhoneNumberFieldGet = viewModelPhoneNumberField.get();
                        }
                }
                // The command, the edit list and both click listeners are plain reads with no
                // registration. They refresh only when the model changes or on a full pass, and
                // for a null model they all stay null.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                        // read BindNewPhoneVM::textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                        if (mViewModelClickVerifyCodeOnClickListener == null) {
                            mViewModelClickVerifyCodeOnClickListener = new OnClickListenerImpl();
                        }
                        // Returns the cached instance now pointing at the current model, so no new
                        // listener is created per pass.
                        viewModelClickVerifyCodeOnClickListener = mViewModelClickVerifyCodeOnClickListener.setValue(viewModel);
                        // read BindNewPhoneVM::editList
                        viewModelEditList = viewModel.editList;
                        if (mViewModelClickBindPhoneOnClickListener == null) {
                            mViewModelClickBindPhoneOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelClickBindPhoneOnClickListener = mViewModelClickBindPhoneOnClickListener.setValue(viewModel);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read BindNewPhoneVM::verifyCodeField
                            viewModelVerifyCodeField = viewModel.verifyCodeField;
                        }
                        // Slot 2 follows the current verifyCodeField, so both text typed back
                        // through the inverse listener and changes made by the model mark flag 2.
                        updateRegistration(2, viewModelVerifyCodeField);
                        if (viewModelVerifyCodeField != null) {
                            // read BindNewPhoneVM::verifyCodeField.get()
                            viewModelVerifyCodeFieldGet = viewModelVerifyCodeField.get();
                        }
                }
        }
        // Both edit texts receive the same command and edit list from the model. The countdown
        // button and confirm text get their click listeners in the same step.
        if ((dirtyFlags & 0x18L) != 0) {
            this.countdownButton.setOnClickListener(viewModelClickVerifyCodeOnClickListener);
            ViewBindingAdapter.setOnTextWatcher(this.editPhone, viewModelTextChangedCommand, viewModelEditList);
            ViewBindingAdapter.setOnTextWatcher(this.editVerifyCode, viewModelTextChangedCommand, viewModelEditList);
            this.tvSure.setOnClickListener(viewModelClickBindPhoneOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs after the model or the phone field changes. The library's setText skips a value
            // equal to the current text, such as one the user just typed.
            TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneNumberFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listeners are fixed objects that read mViewModel when an edit happens.
            // That is why they are installed once, on a full pass, and keep working across model
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.editPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editPhoneTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editVerifyCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editVerifyCodeTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.editVerifyCode, viewModelVerifyCodeFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // tvSure is enabled only when submitEnabled is true; with no model or no field it is
            // disabled.
            this.tvSure.setEnabled(viewModelSubmitEnabledGet);
        }
    }
    @NonNull
    public static ActivityBindNewpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindNewpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindNewpBinding)DataBindingUtil.<ActivityBindNewpBinding>inflate(inflater, R.layout.activity_bind_newp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBindNewpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindNewpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so bind's tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_bind_newp, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBindNewpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindNewpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must name this layout; any other view is rejected with a
        // RuntimeException.
        if (!"layout/activity_bind_newp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindNewpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.phoneNumberField
        flag 2 (0x4L): viewModel.verifyCodeField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private BindNewPhoneVM value;
        public OnClickListenerImpl setValue(BindNewPhoneVM value) {
            this.value = value;
            // A null model yields null, so executeBindings clears the countdown button's listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The verification-code request goes to the model first, then the click is reported to
            // the analytics helper.
            this.value.clickVerifyCode(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class  OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BindNewPhoneVM value;
        public OnClickListenerImpl1 setValue(BindNewPhoneVM value) {
            this.value = value;
            // Same null rule as the verify-code listener: the confirm text gets no listener when
            // there is no model.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Calls clickBindPhone on the model stored by the last pass, then reports the click to
            // the analytics helper.
            this.value.clickBindPhone(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
