/*
 * Binds the reset-password layout to a ResetPasswordVM. The constructor pulls fourteen views out
 * of the inflated tree. executeBindings pushes the view model's title, the two password texts, the
 * skip visibility, the eye selection and the submit-enabled state into those views. A bit mask,
 * mDirtyFlags, records which of those sources changed: setViewModel, onFieldChange and
 * invalidateAll set bits and request a rebind, and executeBindings consumes them. Text typed into
 * the two password boxes flows back into the view model through two inverse listeners. Clicks
 * reach the view model either through _internalCallbackOnClick or through the two listener stub
 * classes.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.ResetPasswordVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Implements the callback Listener so that the two numbered click callbacks built in the
 * constructor report back to _internalCallbackOnClick with their source ids.
 */
public class ActivityResetPasswordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the six views that have an id but no binding their slots 8 to 13 in the bindings
        // array. Slots 0 to 7 are the bound views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rL, 8);
        sViewsWithIds.put(R.id.rl_pwd, 9);
        sViewsWithIds.put(R.id.view_line_psw, 10);
        sViewsWithIds.put(R.id.psw_error, 11);
        sViewsWithIds.put(R.id.textpswerror, 12);
        sViewsWithIds.put(R.id.tv_input_again, 13);
    }
    // views
    @NonNull
    public final ClearableEditText editInputAgain;
    @NonNull
    public final ClearableEditText editPwd;
    /**
     * Its selected state follows isEyeSelected, and clicks go to viewModel.clickEye through
     * OnClickListenerImpl.
     */
    @NonNull
    public final ImageView ivPwdEye;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Clicks go through callback 1 to viewModel.finish().
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Visible only while isSkipShow holds true, otherwise GONE; clicks go through callback 2 to
     * viewModel.skip().
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Shows viewModel.title.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final ImageView pswError;
    @NonNull
    public final RelativeLayout rL;
    @NonNull
    public final RelativeLayout rlPwd;
    @NonNull
    public final TextView textpswerror;
    @NonNull
    public final TextView tvInputAgain;
    /**
     * Enabled only while submitEnabled holds true; clicks go to viewModel.submit through
     * OnClickListenerImpl1.
     */
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final View viewLinePsw;
    // variables
    @Nullable
    private ResetPasswordVM mViewModel;
    /**
     * Sends clicks on mboundView1 to _internalCallbackOnClick with source id 1. It is built once
     * in the constructor and attached only when bit 0x80 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback569;
    /**
     * Sends clicks on mboundView2 to _internalCallbackOnClick with source id 2, attached under the
     * same 0x80 rule.
     */
    @Nullable
    private final View.OnClickListener mCallback570;
    // listeners
    private OnClickListenerImpl mViewModelClickEyeAndroidViewViewOnClickListener;
    /**
     * Both stub fields are cached across rebinds. executeBindings creates each one lazily and
     * re-points it at the current view model instead of allocating a new listener on every pass.
     */
    private OnClickListenerImpl1 mViewModelSubmitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editInputAgainandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text of editInputAgain changes. It reads the current text and writes it
        // into viewModel.newPasswordAgainField, and does nothing if the view model or that field
        // is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordAgainField.get()
            //         is viewModel.newPasswordAgainField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editInputAgain);
            // localize variables for thread safety
            // viewModel.newPasswordAgainField != null
            boolean viewModelNewPasswordAgainFieldJavaLangObjectNull = false;
            // viewModel.newPasswordAgainField
            android.databinding.ObservableField<java.lang.String> viewModelNewPasswordAgainField = null;
            // viewModel
            cn.welbenix.mapgo.vm.activity.ResetPasswordVM viewModel = mViewModel;


            // The same boolean serves both null checks, first on the view model and then on its
            // field.
            viewModelNewPasswordAgainFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPasswordAgainFieldJavaLangObjectNull) {



                viewModelNewPasswordAgainField = viewModel.newPasswordAgainField;

                viewModelNewPasswordAgainFieldJavaLangObjectNull = (viewModelNewPasswordAgainField) != (null);
                if (viewModelNewPasswordAgainFieldJavaLangObjectNull) {




                    viewModelNewPasswordAgainField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener editPwdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // The same write-back as above, for editPwd into viewModel.newPasswordField, with the same
        // two null guards.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPasswordField.get()
            //         is viewModel.newPasswordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPwd);
            // localize variables for thread safety
            // viewModel.newPasswordField != null
            boolean viewModelNewPasswordFieldJavaLangObjectNull = false;
            // viewModel
            cn.welbenix.mapgo.vm.activity.ResetPasswordVM viewModel = mViewModel;
            // viewModel.newPasswordField
            android.databinding.ObservableField<java.lang.String> viewModelNewPasswordField = null;


            viewModelNewPasswordFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNewPasswordFieldJavaLangObjectNull) {




                viewModelNewPasswordField = viewModel.newPasswordField;

                viewModelNewPasswordFieldJavaLangObjectNull = (viewModelNewPasswordField) != (null);
                if (viewModelNewPasswordFieldJavaLangObjectNull) {




                    viewModelNewPasswordField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityResetPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six watched observables, registered under local ids 0 to 5 and dispatched by
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Fills 14 slots: the bound views 0 to 7 are taken by the casts below, and 8 to 13 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.editInputAgain = (cn.welbenix.mapgo.widgets.ClearableEditText) bindings[6];
        this.editInputAgain.setTag(null);
        this.editPwd = (cn.welbenix.mapgo.widgets.ClearableEditText) bindings[4];
        this.editPwd.setTag(null);
        this.ivPwdEye = (android.widget.ImageView) bindings[5];
        this.ivPwdEye.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pswError = (android.widget.ImageView) bindings[11];
        this.rL = (android.widget.RelativeLayout) bindings[8];
        this.rlPwd = (android.widget.RelativeLayout) bindings[9];
        this.textpswerror = (android.widget.TextView) bindings[12];
        this.tvInputAgain = (android.widget.TextView) bindings[13];
        this.tvSure = (android.widget.TextView) bindings[7];
        this.tvSure.setTag(null);
        this.viewLinePsw = (android.view.View) bindings[10];
        setRootTag(root);
        // listeners
        mCallback569 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback570 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Comes after both callbacks exist, because the first binding pass attaches them. Before
        // this call mDirtyFlags starts as all ones, so hasPendingBindings reports true from the
        // moment of construction.
        invalidateAll();
    }

    /**
     * Setting only 0x80 is enough to refresh everything, because every mask tested in
     * executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0, 0xff) contains that bit. It
     * replaces any pending bits rather than adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the full-refresh bit 0x80, until executeBindings clears
     * them.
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
     * Accepts only variable id 5 and casts the value to ResetPasswordVM, so a value of another
     * type throws ClassCastException. Any other id returns false, telling the caller the variable
     * was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((ResetPasswordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 makes executeBindings re-read every view-model value, but it does not set 0x80, so
     * the text watchers and the two numbered callbacks are not attached again. A null view model
     * leaves defaults: null texts, a disabled submit button, a GONE skip view, and cleared eye and
     * submit listeners.
     */
    public void setViewModel(@Nullable ResetPasswordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ResetPasswordVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. Each handler sets
     * the dirty bit listed in the flag mapping and returns true so that a rebind is scheduled. An
     * id outside 0 to 5 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPasswordAgainField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSkipShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPasswordField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEyeSelected((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 dirty; any other field id returns false and triggers no rebind.
     * The five handlers below follow the same rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeViewModelSubmitEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordAgainField(android.databinding.ObservableField<java.lang.String> ViewModelNewPasswordAgainField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSkipShow(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsSkipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordField(android.databinding.ObservableField<java.lang.String> ViewModelNewPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Takes an ObservableBoolean rather than an ObservableField, so its value is read later as a
     * primitive without unboxing.
     */
    private boolean onChangeViewModelIsEyeSelected(android.databinding.ObservableBoolean ViewModelIsEyeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during the pass
     * sets fresh bits for another pass instead of being lost. Each block reads its value only when
     * its own bit, the view-model bit 0x40 or the full-refresh bit 0x80 is set. For example, a
     * title change alone sets 0x2: only 0x2 & 0xc2 is nonzero, so only mboundView3's text is
     * rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.title
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel
        cn.welbenix.mapgo.vm.activity.ResetPasswordVM viewModel = mViewModel;
        // viewModel.isEyeSelected.get()
        boolean viewModelIsEyeSelectedBoolean = false;
        // viewModel.submitEnabled.get()
        boolean viewModelSubmitEnabledGet = false;
        // viewModel.isSkipShow.get() ? View.VISIBLE : View.GONE
        int viewModelIsSkipShowViewVISIBLEGONE = 0;
        // viewModel.submitEnabled
        android.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        // viewModel.isSkipShow.get()
        boolean viewModelIsSkipShowGet = false;
        // viewModel.isSkipShow
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsSkipShow = null;
        // viewModel.newPasswordField
        android.databinding.ObservableField<java.lang.String> viewModelNewPasswordField = null;
        // viewModel.isEyeSelected
        android.databinding.ObservableBoolean viewModelIsEyeSelected = null;
        // viewModel.newPasswordAgainField.get()
        java.lang.String viewModelNewPasswordAgainFieldGet = null;
        // viewModel.title.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.textChangedCommand
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        // Stays null when the view model is null, so the later setOnClickListener calls clear the
        // eye and submit listeners.
        OnClickListenerImpl viewModelClickEyeAndroidViewViewOnClickListener = null;
        java.util.List<android.widget.EditText> viewModelEditList = null;
        // viewModel.newPasswordAgainField
        android.databinding.ObservableField<java.lang.String> viewModelNewPasswordAgainField = null;
        // viewModel.newPasswordField.get()
        java.lang.String viewModelNewPasswordFieldGet1 = null;
        OnClickListenerImpl1 viewModelSubmitAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    // Moves the local id 0 registration onto the current field, or drops it when
                    // that field is null. This way replacing the view model also moves change
                    // tracking to the new object's field.
                    updateRegistration(0, viewModelSubmitEnabled);


                    // safeUnbox turns a null Boolean into false, so an empty field leaves the
                    // submit button disabled.
                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = safeUnbox(viewModelSubmitEnabled.get());
                    }
                }

            // The listeners, the text-changed command and the edit list depend only on the view
            // model reference. They refresh on bit 0x40 or 0x80, never on a single field change.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::clickEye
                        viewModelClickEyeAndroidViewViewOnClickListener = (((mViewModelClickEyeAndroidViewViewOnClickListener == null) ? (mViewModelClickEyeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickEyeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                        // read viewModel.editList
                        viewModelEditList = viewModel.editList;
                        // read viewModel::submit
                        viewModelSubmitAndroidViewViewOnClickListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Each registration slot here must match its case number in onFieldChange; a
                    // mismatch would send changes to the wrong handler and set the wrong dirty
                    // bit.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPasswordAgainField
                        viewModelNewPasswordAgainField = viewModel.newPasswordAgainField;
                    }
                    updateRegistration(2, viewModelNewPasswordAgainField);


                    if (viewModelNewPasswordAgainField != null) {
                        // read viewModel.newPasswordAgainField.get()
                        viewModelNewPasswordAgainFieldGet = viewModelNewPasswordAgainField.get();
                    }
                }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSkipShow
                        viewModelIsSkipShow = viewModel.isSkipShow;
                    }
                    updateRegistration(3, viewModelIsSkipShow);


                    // A null isSkipShow field, or a null value inside it, unboxes to false, which
                    // gives View.GONE below.
                    if (viewModelIsSkipShow != null) {
                        // read viewModel.isSkipShow.get()
                        viewModelIsSkipShowGet = safeUnbox(viewModelIsSkipShow.get());
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsSkipShowGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewModel.isSkipShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsSkipShowViewVISIBLEGONE = ((viewModelIsSkipShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPasswordField
                        viewModelNewPasswordField = viewModel.newPasswordField;
                    }
                    updateRegistration(4, viewModelNewPasswordField);


                    if (viewModelNewPasswordField != null) {
                        // read viewModel.newPasswordField.get()
                        viewModelNewPasswordFieldGet1 = viewModelNewPasswordField.get();
                    }
                }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEyeSelected
                        viewModelIsEyeSelected = viewModel.isEyeSelected;
                    }
                    updateRegistration(5, viewModelIsEyeSelected);


                    if (viewModelIsEyeSelected != null) {
                        // read viewModel.isEyeSelected.get()
                        viewModelIsEyeSelectedBoolean = viewModelIsEyeSelected.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {
            // Writes the stored confirm text into the box; the inverse listener attached in the
            // 0x80 block carries user edits back the other way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editInputAgain, viewModelNewPasswordAgainFieldGet);
        }
        // Wiring that does not depend on the view model happens only on a full refresh. That means
        // the inverse text watchers on both password boxes and the numbered callbacks on
        // mboundView1 and mboundView2.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editInputAgain, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editInputAgainandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPwdandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback569);
            this.mboundView2.setOnClickListener(mCallback570);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPwd, viewModelNewPasswordFieldGet1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Hands the view model's text-changed command and edit list to editPwd through the
            // project's adapter. This runs on view-model changes, separately from the inverse
            // watcher set under 0x80.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.editPwd, viewModelTextChangedCommand, viewModelEditList);
            this.ivPwdEye.setOnClickListener(viewModelClickEyeAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The eye icon's selected state is set through the app's own adapter from the unboxed
            // isEyeSelected value.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.ivPwdEye, viewModelIsEyeSelectedBoolean);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView2.setVisibility(viewModelIsSkipShowViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.tvSure.setEnabled(viewModelSubmitEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback569 on mboundView1 and calls finish; id 2 comes from
        // mCallback570 on mboundView2 and calls skip. A click with no view model set, or with any
        // other id, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.ResetPasswordVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.ResetPasswordVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.skip();
                }
                break;
            }
        }
    }
    /**
     * The overloads without a component use DataBindingUtil's default component. This one and its
     * four-argument form inflate activity_reset_password through DataBindingUtil.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then binds, so the returned root is not attached to any
     * container.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_reset_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view's tag must equal layout/activity_reset_password_0. Any other tag, including none,
     * throws RuntimeException before a binding is built.
     */
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.ResetPasswordVM value;
        /**
         * Returns null for a null view model, so the caller ends up setting a null click listener
         * instead of this stub.
         */
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.ResetPasswordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Calls submit first, then records the click with the auto-track helper.
            this.value.submit(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.ResetPasswordVM value;
        /**
         * Same null rule as the submit stub; the stored view model receives clickEye.
         */
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.ResetPasswordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.clickEye(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.newPasswordAgainField
        flag 3 (0x8L): viewModel.isSkipShow
        flag 4 (0x10L): viewModel.newPasswordField
        flag 5 (0x20L): viewModel.isEyeSelected
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isSkipShow.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isSkipShow.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
