/*
 * Binds a layout with a phone-number field, a submit button and a clickable image to a
 * ResetPwdOneVM view model. Changes to the view model, its submitEnabled field or its
 * phoneNumberField each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits and updates only the views that depend on them. Text typed into
 * editPhone flows back into phoneNumberField through an inverse listener. Clicks on the submit
 * button and the image are forwarded to the view model's submit and finish methods.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.ResetPwdOneVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityRepwdOneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the views without binding tags to indices 4 to 8 of the bindings array; tagged
        // views take indices 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rL, 4);
        sViewsWithIds.put(R.id.rl_phone, 5);
        sViewsWithIds.put(R.id.view_line_phone, 6);
        sViewsWithIds.put(R.id.phone_error, 7);
        sViewsWithIds.put(R.id.texterror, 8);
    }

    @NonNull
    public final ClearableEditText editPhone;

    @NonNull
    private final android.widget.ImageView mboundView1;

    @NonNull
    public final ImageView phoneError;

    @NonNull
    public final RelativeLayout rL;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView texterror;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final View viewLinePhone;
    // variables
    @Nullable
    private ResetPwdOneVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelSubmitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberField.get()
            //         is viewModel.phoneNumberField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // viewModel != null
            boolean viewModelPhoneNumberFieldJavaLangObjectNull = false;
            // viewModel
            ResetPwdOneVM viewModel = mViewModel;
            // viewModel.phoneNumberField
            android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberField = null;
            // viewModel.phoneNumberField != null
            boolean viewModelPhoneNumberFieldJavaLangObjectNullviewModelPhoneNumberFieldSetJavaLangStringCallbackArg_0 = false;



            viewModelPhoneNumberFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneNumberFieldJavaLangObjectNull) {




                viewModelPhoneNumberField = viewModel.phoneNumberField;

                viewModelPhoneNumberFieldJavaLangObjectNullviewModelPhoneNumberFieldSetJavaLangStringCallbackArg_0 = (viewModelPhoneNumberField) != (null);
                if (viewModelPhoneNumberFieldJavaLangObjectNullviewModelPhoneNumberFieldSetJavaLangStringCallbackArg_0) {




                    viewModelPhoneNumberField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback396;

    /**
     * Takes the views out of the bindings array by index, then marks every binding dirty so the
     * first pass fills all views.
     */
    public ActivityRepwdOneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding can watch: local id 0 for
        // submitEnabled and 1 for phoneNumberField.
        super(bindingComponent, root, 2);
        // The 9 is the total view count, indices 0 to 8, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.editPhone = (ClearableEditText) bindings[2];
        // Clearing the tags of bound views after mapping leaves the root tag, set below, as the
        // one that bind() checks.
        this.editPhone.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneError = (ImageView) bindings[7];
        this.rL = (RelativeLayout) bindings[4];
        this.rlPhone = (RelativeLayout) bindings[5];
        this.scroll = (ScrollView) bindings[0];
        this.scroll.setTag(null);
        this.texterror = (TextView) bindings[8];
        this.tvSure = (TextView) bindings[3];
        this.tvSure.setTag(null);
        this.viewLinePhone = (View) bindings[6];
        setRootTag(root);
        // listeners
        mCallback396 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x8, which every mask in executeBindings includes, so the first pass
        // recomputes everything and attaches the one-time listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags are read and written under this lock because observable callbacks may arrive
        // on another thread than the one running executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a field change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (5 == variableId) {
            setViewModel((ResetPwdOneVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ResetPwdOneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 covers every expression that reads the view model, so all
            // view-model-dependent views refresh on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ResetPwdOneVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the submitEnabled field and 1 is phoneNumberField, matching the
        // updateRegistration calls in executeBindings; unknown ids return false.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled(((android.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 1 :
                return onChangeViewModelPhoneNumberField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // Field id 0 means the whole observable value changed; other property ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumberField(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNumberField, int fieldId) {
        // Sets bit 0x2, which only the 0xe mask picks up, so only the editPhone text is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 submitEnabled changed, 0x2 phoneNumberField changed, 0x4 view model replaced,
        // 0x8 full invalidate.
        long dirtyFlags = 0;
        // Taking a copy and zeroing under the lock means a change arriving mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSubmitEnabledGetValue = false;
        // viewModel.phoneNumberField.get()
        java.lang.String viewModelPhoneNumberFieldGet = null;
        // viewModel.phoneNumberField
        android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberField = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        java.lang.Boolean viewModelSubmitEnabledGetBoxed = null;
        cn.welbenix.mapgo.vm.activity.ResetPwdOneVM viewModel = mViewModel;
        cn.welbenix.mapgo.vm.activity.ResetPwdOneVM viewModel_1 = null;
        // viewModel.submitEnabled
        android.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        android.view.View.OnClickListener viewModelSubmitAndroidViewViewOnClickListener = null;
        cn.welbenix.mapgo.vm.activity.ResetPwdOneVM viewModel_2 = null;
        java.util.List<android.widget.EditText> viewModelEditList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8; for example a submitEnabled change alone gives flags 0x1, which
            // passes this mask but fails 0xe (0x1&0xe=0) and 0xc, so only the button's enabled
            // state is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.submitEnabled : null
                    viewModel_1 = mViewModel;
                    // read viewModel != null ? viewModel.submitEnabled : null
                    viewModelSubmitEnabled = (viewModel_1 != null) ? viewModel_1.submitEnabled : null;

                    // Registering under local id 0 moves the watch from any earlier submitEnabled
                    // field to the current one, or drops it when the value is null.
                    updateRegistration(0, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGetBoxed = viewModelSubmitEnabled.get();
                    }

                    // safeUnbox turns a null Boolean into false, so the button is disabled when
                    // there is no view model or no value yet.
                    viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabledGetBoxed);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.phoneNumberField : null
                    viewModel = mViewModel;
                    // read viewModel != null ? viewModel.phoneNumberField : null
                    viewModelPhoneNumberField = (viewModel != null) ? viewModel.phoneNumberField : null;

                    // Watches the current phoneNumberField under local id 1, so later set calls
                    // reach onChangeViewModelPhoneNumberField.
                    updateRegistration(1, viewModelPhoneNumberField);


                    if (viewModelPhoneNumberField != null) {
                        // read viewModel.phoneNumberField.get()
                        viewModelPhoneNumberFieldGet = viewModelPhoneNumberField.get();
                    }
            }
            // 0xc is 0x4|0x8: the command, edit list and click listener depend only on which view
            // model is bound, not on its field values.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel != null
                    viewModel_2 = mViewModel;

                    // With no view model these stay null, so the text watcher gets nulls and the
                    // submit button's click listener is removed.
                    if (viewModel_2 != null) {
                        // read viewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel_2.textChangedCommand;
                        // read viewModel.editList
                        viewModelEditList = viewModel_2.editList;


                        // read (viewModel != null) ? viewModel::submit : null
                        viewModelSubmitAndroidViewViewOnClickListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel_2));
                    }
            }
        }
        // Pushes the field text into editPhone; a null field or view model passes null text.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneNumberFieldGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.editPhone, viewModelTextChangedCommand, viewModelEditList);
            this.tvSure.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
        // Only a full invalidate runs this block, so the inverse text listener and the image click
        // callback are attached once rather than on every rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            // The three null callbacks leave only editPhoneandroidTextAttrChanged, which writes
            // each text change back into phoneNumberField.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback396);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the value computed under the same 0xd mask, so it is never applied with a stale
            // default.
            this.tvSure.setEnabled(viewModelSubmitEnabledGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.activity.ResetPwdOneVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Reads mViewModel at click time, so the click goes to whichever view model is bound
            // then, and does nothing when none is bound.
            viewModel.finish();
        }
    }

    @NonNull
    public static ActivityRepwdOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component; the parent is used for layout parameters and
        // is attached to only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepwdOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRepwdOneBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_repwd_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRepwdOneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepwdOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag and builds the binding through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_repwd_one, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRepwdOneBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRepwdOneBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view, or one with no tag, throws
        // so the binding never casts views from a different layout.
        if (!"layout/activity_repwd_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepwdOneBinding(bindingComponent, view);
    }

    /**
     * One instance is kept in mViewModelSubmitAndroidViewViewOnClickListener and reused across
     * rebinds, with only its target view model swapped.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.ResetPwdOneVM value;

        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.ResetPwdOneVM value) {
            this.value = value;
            // Returns null for a null view model so the caller sets no click listener instead of
            // one that would call submit on null.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Calls submit with the clicked view, then reports the click to the analytics tracker.
            this.value.submit(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
