/*
 * Connects the landing screen's views to a LandingActivityVM and keeps the two in step. The view
 * model's observable fields are each registered in a numbered slot, so a change to one sets a
 * matching bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits and touches only the views whose bits are set. Text typed into the three edit fields goes
 * back into the view model through inverse listeners. Clicks reach the view model through numbered
 * callbacks, or through OnClickListenerImpl for the login button.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.login.LandingActivityVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Acts as the click target for the eight numbered OnClickListener callbacks. Each callback passes
 * its source id back to _internalCallbackOnClick, which picks the view model method to call.
 */
public class ActivityLandingBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps plain view ids to fixed positions 15 to 28 in the array built by mapBindings. Positions
     * 0 to 14 are filled from views tagged in the layout, so these two ranges must never overlap.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rL, 15);
        sViewsWithIds.put(R.id.phone_error, 16);
        sViewsWithIds.put(R.id.text_error, 17);
        sViewsWithIds.put(R.id.view_line_phone, 18);
        sViewsWithIds.put(R.id.iv_psw_error, 19);
        sViewsWithIds.put(R.id.tv_psw_error, 20);
        sViewsWithIds.put(R.id.view_line_psw, 21);
        sViewsWithIds.put(R.id.tv_title_phone, 22);
        sViewsWithIds.put(R.id.tv_description, 23);
        sViewsWithIds.put(R.id.rela_phone, 24);
        sViewsWithIds.put(R.id.phone_error_ver, 25);
        sViewsWithIds.put(R.id.text_error_ver, 26);
        sViewsWithIds.put(R.id.view_line_ver, 27);
        sViewsWithIds.put(R.id.rl_three_party_login, 28);
    }
    // views
    @NonNull
    public final ClearableEditText editPhone;
    @NonNull
    public final ClearableEditText editPhoneVer;
    @NonNull
    public final ClearableEditText editPwd;
    @NonNull
    public final android.widget.ImageView ivPswError;
    @NonNull
    public final android.widget.ImageView ivPwdEye;
    @NonNull
    public final android.widget.ImageView ivQq;
    @NonNull
    public final android.widget.ImageView ivWeibo;
    @NonNull
    public final android.widget.ImageView ivWeixin;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    public final android.widget.ImageView phoneError;
    @NonNull
    public final android.widget.ImageView phoneErrorVer;
    @NonNull
    public final android.widget.RelativeLayout rL;
    @NonNull
    public final android.widget.RelativeLayout relaPhone;
    @NonNull
    public final android.widget.RelativeLayout rlThreePartyLogin;
    @NonNull
    public final android.widget.TextView textError;
    @NonNull
    public final android.widget.TextView textErrorVer;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvPswError;
    @NonNull
    public final android.widget.TextView tvSendVcode;
    @NonNull
    public final android.widget.TextView tvTitlePhone;
    @NonNull
    public final android.view.View viewLinePhone;
    @NonNull
    public final android.view.View viewLinePsw;
    @NonNull
    public final android.view.View viewLineVer;
    // variables
    @Nullable
    private LandingActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback388;
    @Nullable
    private final android.view.View.OnClickListener mCallback392;
    @Nullable
    private final android.view.View.OnClickListener mCallback389;
    @Nullable
    private final android.view.View.OnClickListener mCallback386;
    @Nullable
    private final android.view.View.OnClickListener mCallback390;
    @Nullable
    private final android.view.View.OnClickListener mCallback387;
    @Nullable
    private final android.view.View.OnClickListener mCallback391;
    @Nullable
    private final android.view.View.OnClickListener mCallback385;
    /**
     * Created once and reused on later rebinds, with setValue repointing it at the current view
     * model. A new view model therefore does not allocate a new login listener.
     */
    private OnClickListenerImpl mViewModelClickLoginAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberField.get()
            //         is viewModel.phoneNumberField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            // localize variables for thread safety
            // viewModel
            LandingActivityVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumberField
            android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberField = null;
            // viewModel.phoneNumberField != null
            boolean viewModelPhoneNumberFieldJavaLangObjectNull = false;

            // Runs whenever the user edits editPhone, so the typed text ends up in
            // phoneNumberField. If either the view model or the field is null, the text is dropped
            // silently. Setting the field notifies its observers, which sets bit 0x2 and leads to
            // a rebind. The library's setText adapter leaves the view alone when the text already
            // matches, so this round trip does not loop.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhoneNumberField = viewModel.phoneNumberField;

                viewModelPhoneNumberFieldJavaLangObjectNull = (viewModelPhoneNumberField) != (null);
                if (viewModelPhoneNumberFieldJavaLangObjectNull) {
                    viewModelPhoneNumberField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the editPhone listener, but reads editPhoneVer and writes
     * phoneNumberFieldVer. A later change to that field comes back as dirty bit 0x10.
     */
    private android.databinding.InverseBindingListener editPhoneVerandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberFieldVer.get()
            //         is viewModel.phoneNumberFieldVer.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPhoneVer);
            // localize variables for thread safety
            // viewModel
            LandingActivityVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumberFieldVer
            android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberFieldVer = null;
            // viewModel.phoneNumberFieldVer != null
            boolean viewModelPhoneNumberFieldVerJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhoneNumberFieldVer = viewModel.phoneNumberFieldVer;

                viewModelPhoneNumberFieldVerJavaLangObjectNull = (viewModelPhoneNumberFieldVer) != (null);
                if (viewModelPhoneNumberFieldVerJavaLangObjectNull) {
                    viewModelPhoneNumberFieldVer.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the password box. Text from editPwd goes into psw, and a change to psw
     * comes back as dirty bit 0x40.
     */
    private android.databinding.InverseBindingListener editPwdandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.psw.get()
            //         is viewModel.psw.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPwd);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LandingActivityVM viewModel = mViewModel;
            // viewModel.psw
            android.databinding.ObservableField<java.lang.String> viewModelPsw = null;
            // viewModel.psw != null
            boolean viewModelPswJavaLangObjectNotNull = false;

            // The boolean is named for null but holds true when viewModel is not null, so the
            // write only happens with a live view model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPsw = viewModel.psw;

                viewModelPswJavaLangObjectNotNull = (viewModelPsw) != (null);
                if (viewModelPswJavaLangObjectNotNull) {
                    viewModelPsw.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Gets its views from mapBindings, sets up the fixed click callbacks and then forces a full
     * first bind. Both static bind and inflate reach this constructor.
     */
    public ActivityLandingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, 0 to 7, that updateRegistration and
        // onFieldChange use. These match the eight bits 0x1 through 0x80.
        super(bindingComponent, root, 8);
        // 29 is the size of the views array, positions 0 to 28. This is one more than the highest
        // index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.editPhone = (ClearableEditText) bindings[4];
        // Bound views have their tag cleared once they are found. Views located only by id, such
        // as ivPswError below, are left untouched.
        this.editPhone.setTag(null);
        this.editPhoneVer = (ClearableEditText) bindings[10];
        this.editPhoneVer.setTag(null);
        this.editPwd = (ClearableEditText) bindings[5];
        this.editPwd.setTag(null);
        this.ivPswError = (android.widget.ImageView) bindings[19];
        this.ivPwdEye = (android.widget.ImageView) bindings[6];
        this.ivPwdEye.setTag(null);
        this.ivQq = (android.widget.ImageView) bindings[12];
        this.ivQq.setTag(null);
        this.ivWeibo = (android.widget.ImageView) bindings[13];
        this.ivWeibo.setTag(null);
        this.ivWeixin = (android.widget.ImageView) bindings[14];
        this.ivWeixin.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.phoneError = (android.widget.ImageView) bindings[16];
        this.phoneErrorVer = (android.widget.ImageView) bindings[25];
        this.rL = (android.widget.RelativeLayout) bindings[15];
        this.relaPhone = (android.widget.RelativeLayout) bindings[24];
        this.rlThreePartyLogin = (android.widget.RelativeLayout) bindings[28];
        this.textError = (android.widget.TextView) bindings[17];
        this.textErrorVer = (android.widget.TextView) bindings[26];
        this.tvDescription = (android.widget.TextView) bindings[23];
        this.tvLogin = (android.widget.TextView) bindings[7];
        this.tvLogin.setTag(null);
        this.tvPswError = (android.widget.TextView) bindings[20];
        this.tvSendVcode = (android.widget.TextView) bindings[11];
        this.tvSendVcode.setTag(null);
        this.tvTitlePhone = (android.widget.TextView) bindings[22];
        this.viewLinePhone = (android.view.View) bindings[18];
        this.viewLinePsw = (android.view.View) bindings[21];
        this.viewLineVer = (android.view.View) bindings[27];
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback388 = new OnClickListener(this, 4);
        // Each callback carries a source id from 1 to 8, which _internalCallbackOnClick uses to
        // route the click. These are set on their views only once, in executeBindings under bit
        // 0x200.
        mCallback392 = new OnClickListener(this, 8);
        mCallback389 = new OnClickListener(this, 5);
        mCallback386 = new OnClickListener(this, 2);
        mCallback390 = new OnClickListener(this, 6);
        mCallback387 = new OnClickListener(this, 3);
        mCallback391 = new OnClickListener(this, 7);
        mCallback385 = new OnClickListener(this, 1);
        // mDirtyFlags starts as all ones, so hasPendingBindings already reports true before this
        // call. invalidateAll then sets it to just the 0x200 bit that means "bind everything".
        invalidateAll();
    }

    /**
     * Setting only 0x200 is enough for a full bind. Every mask checked in executeBindings, such as
     * 0x301 or 0x380, includes 0x200, so each block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits instead of adding to them. Nothing is
                // lost, because the 0x200 bit already covers them all.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one left by a field change that has not been bound yet, counts as
     * pending work.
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
     * Only variable id 5, the view model, is known here. For any other id this returns false and
     * leaves the binding unchanged. A wrong object type for id 5 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((LandingActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted. executeBindings then unregisters every slot, clears the text
     * fields and turns off the login listener.
     */
    public void setViewModel(@Nullable LandingActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every field's mask, for example 0x302, so a new view model
            // rereads every field and re-registers every slot. The watchers and login listener,
            // under mask 0x300, are rebound as well.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings. notifyPropertyChanged(5) only tells observers of this binding
        // that the view model has changed.
        super.requestRebind();
    }
    @Nullable
    public LandingActivityVM getViewModel() {
        return mViewModel;
    }

    /**
     * The slot number here is the same index passed to updateRegistration. Slot 0 is
     * submitEnabled, slot 1 is phoneNumberField, and so on up to slot 7, btnTitle. Slot n sets
     * dirty bit 1 << n. A true return means the change was recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumberField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowPswLogin((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubmitVerEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneNumberFieldVer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEyeSelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPsw((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBtnTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(android.databinding.ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        // Only a fieldId of 0 counts as a change. Any other fieldId returns false and sets no bit.
        // The seven handlers below follow the same rule, each setting its own bit from 0x2 up to
        // 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberField(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNumberField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPswLogin(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowPswLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitVerEnabled(android.databinding.ObservableBoolean ViewModelSubmitVerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberFieldVer(android.databinding.ObservableField<java.lang.String> ViewModelPhoneNumberFieldVer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEyeSelected(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsEyeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPsw(android.databinding.ObservableField<java.lang.String> ViewModelPsw, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnTitle(android.databinding.ObservableField<java.lang.String> ViewModelBtnTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. It first reads every value whose mask meets the dirty bits, then writes
     * to only those views. Example: when phoneNumberField changes, dirtyFlags is 0x2. Mask 0x302
     * matches, so editPhone gets the new text. Mask 0x300 does not match, so the watchers and
     * login listener stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // binding sets fresh bits and asks for another rebind instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean viewModelSubmitEnabledGet = false;
        java.lang.String viewModelPhoneNumberFieldGet = null;
        int viewModelIsShowPswLoginViewVISIBLEViewGONE = 0;
        int viewModelIsShowPswLoginViewGONEViewVISIBLE = 0;
        boolean viewModelSubmitVerEnabledGet = false;
        java.lang.String viewModelPhoneNumberFieldVerGet = null;
        boolean viewModelIsEyeSelectedGet = false;
        java.lang.String viewModelPswGet = null;
        java.lang.String viewModelBtnTitleGet = null;
        // viewModel.textChangedCommandPhone
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommandPhone = null;
        // viewModel.textChangedCommandPhoneVer
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommandPhoneVer = null;
        // viewModel.textChangedCommandPsw
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommandPsw = null;
        // viewModel.editList
        java.util.List<android.widget.EditText> viewModelEditList = null;
        // viewModel.editListVer
        java.util.List<android.widget.EditText> viewModelEditListVer = null;
        // viewModel::clickLogin
        OnClickListenerImpl viewModelClickLoginAndroidViewViewOnClickListener = null;
        // localize variables for thread safety
        // viewModel
        LandingActivityVM viewModel = mViewModel;

        // 0x3ff covers bits 0x1 through 0x200. If none of them are set, every read is skipped and
        // the write checks below compare against defaults.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block is run by its own field bit, by a view model change (0x100) or by a full
            // bind (0x200). For submitEnabled that gives 0x1 | 0x100 | 0x200 = 0x301.
            if ((dirtyFlags & 0x301L) != 0) {
                    // viewModel.submitEnabled
                    android.databinding.ObservableBoolean viewModelSubmitEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    // Ties slot 0 to the field just read, so a later change reaches onFieldChange
                    // as slot 0. With a null view model, null is passed and the slot stops
                    // observing.
                    updateRegistration(0, viewModelSubmitEnabled);

                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // viewModel.phoneNumberField
                    android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberField = null;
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
            if ((dirtyFlags & 0x304L) != 0) {
                    // viewModel.isShowPswLogin
                    android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowPswLogin = null;
                    if (viewModel != null) {
                        // read viewModel.isShowPswLogin
                        viewModelIsShowPswLogin = viewModel.isShowPswLogin;
                    }
                    updateRegistration(2, viewModelIsShowPswLogin);

                    // read safeUnbox(viewModel.isShowPswLogin.get())
                    boolean viewModelIsShowPswLoginGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowPswLogin != null ? viewModelIsShowPswLogin.get() : null);
                // This repeats the enclosing check. The bits it adds live only in the local copy
                // and are never moved into mDirtyFlags.
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsShowPswLoginGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // the password layout and the code layout are shown alternately
                    viewModelIsShowPswLoginViewVISIBLEViewGONE = ((viewModelIsShowPswLoginGet) ? (android.view.ViewStub.VISIBLE) : (android.view.ViewStub.GONE));
                    // A null or missing isShowPswLogin unboxes to false. That hides mboundView3
                    // and shows mboundView9, the reverse of the true case.
                    viewModelIsShowPswLoginViewGONEViewVISIBLE = ((viewModelIsShowPswLoginGet) ? (android.view.ViewStub.GONE) : (android.view.ViewStub.VISIBLE));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // viewModel.submitVerEnabled
                    android.databinding.ObservableBoolean viewModelSubmitVerEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.submitVerEnabled
                        viewModelSubmitVerEnabled = viewModel.submitVerEnabled;
                    }
                    updateRegistration(3, viewModelSubmitVerEnabled);

                    if (viewModelSubmitVerEnabled != null) {
                        // read viewModel.submitVerEnabled.get()
                        viewModelSubmitVerEnabledGet = viewModelSubmitVerEnabled.get();
                    }
            }
            // Only a new view model (0x100) or a full bind (0x200) runs this block. The commands,
            // edit lists and login listener are plain fields, not observables, so no slot watches
            // them.
            if ((dirtyFlags & 0x300L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.textChangedCommandPsw
                                viewModelTextChangedCommandPsw = viewModel.textChangedCommandPsw;
                                // read viewModel.editList
                                viewModelEditList = viewModel.editList;
                                // read viewModel.textChangedCommandPhone
                                viewModelTextChangedCommandPhone = viewModel.textChangedCommandPhone;
                                // read viewModel.textChangedCommandPhoneVer
                                viewModelTextChangedCommandPhoneVer = viewModel.textChangedCommandPhoneVer;
                                // Created lazily on the first bind that has a non-null view model,
                                // then kept for later binds.
                                if (mViewModelClickLoginAndroidViewViewOnClickListener == null) {
                                    mViewModelClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                // setValue returns null for a null view model, but this branch
                                // only runs with a non-null one. So tvLogin always gets the cached
                                // listener here.
                                viewModelClickLoginAndroidViewViewOnClickListener = mViewModelClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                                // read viewModel.editListVer
                                viewModelEditListVer = viewModel.editListVer;
                        }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // viewModel.phoneNumberFieldVer
                    android.databinding.ObservableField<java.lang.String> viewModelPhoneNumberFieldVer = null;
                    if (viewModel != null) {
                        // read viewModel.phoneNumberFieldVer
                        viewModelPhoneNumberFieldVer = viewModel.phoneNumberFieldVer;
                    }
                    updateRegistration(4, viewModelPhoneNumberFieldVer);

                    if (viewModelPhoneNumberFieldVer != null) {
                        // read viewModel.phoneNumberFieldVer.get()
                        viewModelPhoneNumberFieldVerGet = viewModelPhoneNumberFieldVer.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    // viewModel.isEyeSelected
                    android.databinding.ObservableField<java.lang.Boolean> viewModelIsEyeSelected = null;
                    if (viewModel != null) {
                        // read viewModel.isEyeSelected
                        viewModelIsEyeSelected = viewModel.isEyeSelected;
                    }
                    updateRegistration(5, viewModelIsEyeSelected);

                    // read safeUnbox(viewModel.isEyeSelected.get())
                    viewModelIsEyeSelectedGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsEyeSelected != null ? viewModelIsEyeSelected.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // viewModel.psw
                    android.databinding.ObservableField<java.lang.String> viewModelPsw = null;
                    if (viewModel != null) {
                        // read viewModel.psw
                        viewModelPsw = viewModel.psw;
                    }
                    updateRegistration(6, viewModelPsw);

                    if (viewModelPsw != null) {
                        // read viewModel.psw.get()
                        viewModelPswGet = viewModelPsw.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // viewModel.btnTitle
                    android.databinding.ObservableField<java.lang.String> viewModelBtnTitle = null;
                    if (viewModel != null) {
                        // read viewModel.btnTitle
                        viewModelBtnTitle = viewModel.btnTitle;
                    }
                    updateRegistration(7, viewModelBtnTitle);

                    if (viewModelBtnTitle != null) {
                        // read viewModel.btnTitle.get()
                        viewModelBtnTitleGet = viewModelBtnTitle.get();
                    }
            }
        }

        // editPhone gets a null string when the view model or field is null.
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelPhoneNumberFieldGet);
        }
        // editPhone and editPwd both receive editList, while editPhoneVer receives editListVer.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindingAdapter.setOnTextWatcher(this.editPhone, viewModelTextChangedCommandPhone, viewModelEditList);
            ViewBindingAdapter.setOnTextWatcher(this.editPhoneVer, viewModelTextChangedCommandPhoneVer, viewModelEditListVer);
            ViewBindingAdapter.setOnTextWatcher(this.editPwd, viewModelTextChangedCommandPsw, viewModelEditList);
            this.tvLogin.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
        }
        // Only a full bind sets these inverse watchers and fixed click callbacks. The callbacks
        // read mViewModel when clicked, so a later view model swap needs no rebinding here.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhoneVer, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneVerandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPwd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPwdandroidTextAttrChanged);
            // Source ids route the clicks as follows: 1 is mboundView1, 2 is mboundView2, 3 is
            // ivPwdEye, 4 is mboundView8, 5 is tvSendVcode, and 6, 7 and 8 are ivQq, ivWeibo and
            // ivWeixin.
            this.ivPwdEye.setOnClickListener(mCallback387);
            this.ivQq.setOnClickListener(mCallback390);
            this.ivWeibo.setOnClickListener(mCallback391);
            this.ivWeixin.setOnClickListener(mCallback392);
            this.mboundView1.setOnClickListener(mCallback385);
            this.mboundView2.setOnClickListener(mCallback386);
            this.mboundView8.setOnClickListener(mCallback388);
            this.tvSendVcode.setOnClickListener(mCallback389);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneVer, viewModelPhoneNumberFieldVerGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPwd, viewModelPswGet);
        }
        // Passes false when isEyeSelected or its value is null, because safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x320L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.ivPwdEye, viewModelIsEyeSelectedGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBtnTitleGet);
        }
        // The two containers always receive opposite visibilities from the single isShowPswLogin
        // value.
        if ((dirtyFlags & 0x304L) != 0) {
            this.mboundView3.setVisibility(viewModelIsShowPswLoginViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIsShowPswLoginViewGONEViewVISIBLE);
        }
        // tvLogin is disabled whenever the view model or submitEnabled is null, because the value
        // then stays false.
        if ((dirtyFlags & 0x301L) != 0) {
            this.tvLogin.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.tvSendVcode.setEnabled(viewModelSubmitVerEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LandingActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Every case reads the view model once, at click time. A click made while no view model is
        // set does nothing. Ids 6, 7 and 8 all reach threePartyLandings, passing 1, 2 and 3 in
        // that order.
        switch(sourceId) {
            case 4: {
                // viewModel.startResetPassword()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startResetPassword();
                }
                break;
            }
            case 8: {
                // viewModel.threePartyLandings(3)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.threePartyLandings(3);
                }
                break;
            }
            case 5: {
                // viewModel.sendMsg()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendMsg();
                }
                break;
            }
            case 2: {
                // viewModel.switchLayout()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.switchLayout();
                }
                break;
            }
            case 6: {
                // viewModel.threePartyLandings(1)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.threePartyLandings(1);
                }
                break;
            }
            case 3: {
                // viewModel.clickEye()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickEye();
                }
                break;
            }
            case 7: {
                // viewModel.threePartyLandings(2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.threePartyLandings(2);
                }
                break;
            }
            case 1: {
                // viewModel.finish()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finish();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component. This overload and the next one go through
     * DataBindingUtil, which attaches to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLandingBinding>inflate(inflater, R.layout.activity_landing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLandingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that depend on a parent are not applied. The
        // view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_landing, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLandingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLandingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. A view from another layout, or one with no
        // tag, throws a RuntimeException instead of being bound wrongly.
        if (!"layout/activity_landing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLandingBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the view model that the login click calls. setValue replaces it on every rebind
         * that includes bit 0x100 or 0x200.
         */
        private LandingActivityVM value;

        public OnClickListenerImpl setValue(LandingActivityVM value) {
            this.value = value;
            // Returning null for a null view model means tvLogin ends up with no click listener
            // instead of one that would call a null value.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The view model's clickLogin runs first, and the click is reported to the analytics
            // auto-track helper after it.
            this.value.clickLogin(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
