/*
 * Binds the phone-binding screen to a BindPhoneVM: the constructor looks up the layout's views
 * once, then executeBindings copies the view model's submitEnabled, phoneNumberField and type
 * observables onto tvSure, editPhone and mboundView2. Pending work is kept as bits in mDirtyFlags:
 * 0x1 submitEnabled, 0x2 phoneNumberField, 0x4 type, 0x8 view model replaced, 0x10 full refresh.
 * onFieldChange and setViewModel set bits, requestRebind schedules executeBindings, and
 * executeBindings clears the bits and touches only the views whose mask matches. Text typed into
 * editPhone flows back into phoneNumberField through an inverse listener. A click on ivBack calls
 * the view model's finish(), and a click on tvSure calls clickVerifyCode.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.BR;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.BindPhoneVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Implementing OnClickListener.Listener lets click callbacks created with a source id, such as
 * mCallback268, land in _internalCallbackOnClick.
 */
public class ActivityBindPhoneBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expression are found by id and stored in bindings slots 5 to 11.
        // Slots 0 to 4 hold the views located by layout tags.
        sViewsWithIds.put(R.id.rL, 5);
        sViewsWithIds.put(R.id.lin_head, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.rl_phone, 8);
        sViewsWithIds.put(R.id.phone_error, 9);
        sViewsWithIds.put(R.id.texterror, 10);
        sViewsWithIds.put(R.id.view_line_phone, 11);
    }

    // views
    @NonNull
    public final ClearableEditText editPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout linHead;
    // variables
    private BindPhoneVM mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final ImageView phoneError;
    @NonNull
    public final RelativeLayout rL;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final TextView texterror;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final View viewLinePhone;
    // Inverse Binding Event Handlers
    private InverseBindingListener editPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberField.get()
            //         is viewModel.phoneNumberField.set((java.lang.String) callbackArg_0)

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumberField != null
            boolean viewModelPhoneNumberFieldJavaLangObjectNull = false;
            // viewModel
            cn.welbenix.mapgo.vm.activity.BindPhoneVM viewModel = mViewModel;
            // viewModel.phoneNumberField
            android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberField = null;
            // callbackArg_0
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPhoneNumberField = viewModel.phoneNumberField;

                viewModelPhoneNumberFieldJavaLangObjectNull = (viewModelPhoneNumberField) != (null);
                if (viewModelPhoneNumberFieldJavaLangObjectNull) {




                    viewModelPhoneNumberField.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final View.OnClickListener mCallback268;
    /**
     * Created lazily once and re-pointed at each new view model, so rebinds do not allocate new
     * listeners.
     */
    private OnClickListenerImpl mViewModelClickVerifyCodeListener;

    public ActivityBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the three observable slots, 0 to 2, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3);
        // Fills a 12-entry array, indices 0 to 11, matching the slots cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.editPhone = (ClearableEditText) bindings[3];
        // Clears the marker tag that mapBindings used to find this view. Id-located views such as
        // linHead keep their tags untouched.
        this.editPhone.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.linHead = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneError = (ImageView) bindings[9];
        this.rL = (RelativeLayout) bindings[5];
        this.rlPhone = (RelativeLayout) bindings[8];
        this.texterror = (TextView) bindings[10];
        this.tvDescription = (TextView) bindings[7];
        this.tvSure = (TextView) bindings[4];
        this.tvSure.setTag(null);
        this.viewLinePhone = (View) bindings[11];
        setRootTag(root);
        // listeners
        mCallback268 = new OnClickListener(this, 1);
        // Schedules the first full bind, which also installs the inverse text watcher and the
        // ivBack listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 belongs to every mask tested in executeBindings, so
            // any bits set earlier would be redundant anyway.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the variable id for viewModel, the same id notified in setViewModel. Any other id
        // is refused with false and leaves the binding unchanged.
        if (5 == variableId) {
            setViewModel((BindPhoneVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindPhoneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in masks 0x19, 0x1a, 0x18 and 0x1c, so every bound view re-reads from the
            // new model. Because it is not 0x10, the text watcher and the ivBack listener are not
            // reinstalled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public BindPhoneVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPhoneNumberField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(android.databinding.ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty and returns true, which
        // asks for a rebind. Any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumberField(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNumberField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelType(android.databinding.ObservableField<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSubmitEnabledGet = false;
        java.util.List<android.widget.EditText> viewModelEditList = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberField = null;
        java.lang.String typeGet = null;
        android.databinding.ObservableBoolean viewModelSubmitEnabled = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        java.lang.String phoneNumberFieldGet = null;
        OnClickListenerImpl viewModelClickVerifyCodeAndroidViewViewOnClickListener = null;
        cn.welbenix.mapgo.vm.activity.BindPhoneVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelType = null;

        // Read phase: values are gathered into locals first, and the views are written only after
        // the "batch finished" point. 0x1f means any bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1 combined, so this block runs on a full refresh, a new view
            // model, or a submitEnabled change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                // Re-registers slot 0 on the current observable, or on null when there is no
                // model. This drops the old model's field after a swap, so later changes reach
                // onFieldChange case 0.
                updateRegistration(0, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
            }
            // Worked example: typing sets phoneNumberField, so the flags become 0x2. 0x2 & 0x1a is
            // nonzero, so this block and the editPhone setText run. 0x2 & 0x19 and 0x2 & 0x1c are
            // both 0, so tvSure and mboundView2 are skipped.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumberField
                        viewModelPhoneNumberField = viewModel.phoneNumberField;
                    }
                updateRegistration(1, viewModelPhoneNumberField);


                if (viewModelPhoneNumberField != null) {
                    // read viewModel.phoneNumberField.get()
                    phoneNumberFieldGet = viewModelPhoneNumberField.get();
                }
            }
            // 0x18 fires only on a full refresh or a new view model. The click listener,
            // textChangedCommand and editList are plain fields with no observable slot, so they
            // are read only at those times.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickVerifyCode(View)
                        viewModelClickVerifyCodeAndroidViewViewOnClickListener = (((mViewModelClickVerifyCodeListener == null) ? (mViewModelClickVerifyCodeListener = new OnClickListenerImpl()) : mViewModelClickVerifyCodeListener).setValue(viewModel));
                        // read viewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                        // read viewModel.editList
                        viewModelEditList = viewModel.editList;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.type;
                    }
                updateRegistration(2, viewModelType);


                if (viewModelType != null) {
                    // read viewModel.type.get()
                    typeGet = viewModelType.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter leaves the text alone when it already matches. Without that check, the
            // value echoed back from the inverse listener would reset the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, phoneNumberFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Hands the view model's textChangedCommand and editList to the project's own adapter
            // for editPhone.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.editPhone, viewModelTextChangedCommand, viewModelEditList);
            // Receives null when there is no view model, because setValue returns null, and that
            // clears tvSure's click handling.
            this.tvSure.setOnClickListener(viewModelClickVerifyCodeAndroidViewViewOnClickListener);
        }
        // Runs only on a full refresh, so the inverse watcher and the ivBack listener are attached
        // once rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, editPhoneandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback268);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, typeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // tvSure's enabled state follows submitEnabled. It is false when the view model or its
            // field is null.
            this.tvSure.setEnabled(viewModelSubmitEnabledGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.activity.BindPhoneVM viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finish();
        }
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this screen's layout. DataBindingUtil builds the
        // binding, optionally attaching it to root.
        return (ActivityBindPhoneBinding) DataBindingUtil.<ActivityBindPhoneBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and unattached, then runs it through bind and its tag
        // check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_bind_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException reports the tag it
        // actually found.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindPhoneBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The view model that clicks are forwarded to. It is replaced on each setValue.
         */
        private BindPhoneVM value;

        public OnClickListenerImpl setValue(BindPhoneVM value) {
            this.value = value;
            // Returning null for a null model makes executeBindings install no listener, so
            // onClick only runs while value is set.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Invokes clickVerifyCode first, then reports the click to the analytics helper.
            this.value.clickVerifyCode(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
