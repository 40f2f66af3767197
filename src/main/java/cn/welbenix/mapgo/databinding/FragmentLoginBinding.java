/*
 * Binds the login layout to a LoginFragmentVM. Both ClearableEditText inputs get one shared
 * text-watcher command, eight views get click listeners that forward to view model methods, the
 * eye icon's selected state follows isEyeSelected, and the login button's enabled state follows
 * submitEnabled. setViewModel and the two observable callbacks set bits in mDirtyFlags under the
 * instance lock. executeBindings then swaps the mask out and reruns only the groups whose mask
 * overlaps it. Listener wrappers are cached per binding and retargeted at the current view model.
 * updateRegistration keeps the binding subscribed to whichever observables the current view model
 * holds.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.LoginFragmentVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to slots 11 to 18. This lets mapBindings
     * still hand them out for the public fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ClearableEditText editPhone;
    @NonNull
    public final ClearableEditText editPwd;
    @NonNull
    public final ImageView ivPwdEye;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivWeibo;
    @NonNull
    public final ImageView ivWx;
    @NonNull
    public final LinearLayout llThirdLogin;
    @NonNull
    public final ImageView phoneError;
    @NonNull
    public final ImageView pswError;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final RelativeLayout rlPwd;
    @NonNull
    public final TextView texterror;
    @NonNull
    public final TextView textpswerror;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvTheThirdTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    @Nullable
    private LoginFragmentVM mViewModel;
    /**
     * Listener wrappers are cached one per view model method. Each is created on first use and
     * afterwards only retargeted through setValue, never reallocated.
     */
    private OnClickListenerImpl2 mViewModelClickEyeAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelClickQQAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelClickRegisterTabAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClickWeiboAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelClickWeixinAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelStartResetPasswordAndroidViewViewOnClickListener;
    /**
     * Bits follow the mapping at the end of the class: 0x1 submitEnabled, 0x2 isEyeSelected, 0x4
     * viewModel, 0x8 full rebind. Starting at -1 reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, ids 0 and 1. updateRegistration fills them and
        // onFieldChange receives their change callbacks.
        super(bindingComponent, root, 2);
        // Nineteen slots: 0 to 10 are views the layout binds expressions to, and 11 to 18 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.editPhone = (ClearableEditText) bindings[2];
        this.editPhone.setTag(null);
        this.editPwd = (ClearableEditText) bindings[3];
        this.editPwd.setTag(null);
        this.ivPwdEye = (ImageView) bindings[4];
        this.ivPwdEye.setTag(null);
        this.ivQq = (ImageView) bindings[9];
        this.ivQq.setTag(null);
        this.ivWeibo = (ImageView) bindings[10];
        this.ivWeibo.setTag(null);
        this.ivWx = (ImageView) bindings[8];
        this.ivWx.setTag(null);
        this.llThirdLogin = (LinearLayout) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.phoneError = (ImageView) bindings[12];
        this.pswError = (ImageView) bindings[15];
        this.rlPhone = (RelativeLayout) bindings[11];
        this.rlPwd = (RelativeLayout) bindings[14];
        this.texterror = (TextView) bindings[13];
        this.textpswerror = (TextView) bindings[16];
        this.tvLogin = (TextView) bindings[5];
        this.tvLogin.setTag(null);
        this.tvRegister = (TextView) bindings[1];
        this.tvRegister.setTag(null);
        this.tvTheThirdTitle = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x8 still reruns everything. Each group mask tested in
                // executeBindings (0xd, 0xc, 0xe) contains that bit.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this binding knows. Any other id returns false.
        if (5 == variableId) {
            setViewModel((LoginFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every group mask contains 0x4. A new view model therefore rereads both observables,
            // rebuilds all listeners and refreshes both view states.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LoginFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateRegistration: 0 for submitEnabled
        // and 1 for isEyeSelected. Unknown ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEyeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId) {
        // Field id 0 means the observable as a whole changed. Returning true asks the base class
        // to schedule a rebind, while other field ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass reruns the 0xd group that rereads
                    // submitEnabled and sets tvLogin's enabled state, skipping listeners.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEyeSelected(ObservableBoolean ViewModelIsEyeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x2 is set, so the next pass reruns the 0xe group that rereads
                    // isEyeSelected and updates the eye icon.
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
            dirtyFlags = mDirtyFlags;
            // The mask is cleared under the lock so that changes arriving during this pass stay
            // recorded for the next one.
            mDirtyFlags = 0;
        }
        java.util.List<EditText> viewModelEditList = null;
        cn.welbenix.mapgo.vm.fragment.LoginFragmentVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        ObservableBoolean viewModelIsEyeSelected = null;
        boolean viewModelIsEyeSelectedGet = false;
        boolean viewModelSubmitEnabledGet = false;
        OnClickListenerImpl2 viewModelClickEyeAndroidViewViewOnClickListener = null;
        ReplyCommand<String> viewModelTextChangedCommand = null;
        OnClickListenerImpl6 viewModelClickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelClickQQAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelClickWeiboAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelClickRegisterTabAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelClickWeixinAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelStartResetPasswordAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits, so this guard skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = submitEnabled | viewModel | full. For example, if only submitEnabled changed,
            // the mask is 0x1. Then 0x1 & 0xd = 1 runs this group, while 0x1 & 0xc = 0 skips the
            // listener group.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    // Slot 0 is registered even when the value is null. This moves or drops the
                    // subscription from the previous view model's field, and later changes arrive
                    // at onChangeViewModelSubmitEnabled.
                    updateRegistration(0, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = ViewDataBinding.safeUnbox(viewModelSubmitEnabled.get());
                    }
            }
            // 0xc = viewModel | full. The listeners, edit list and text command depend only on the
            // view model reference, not on either observable.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::clickEye
                        viewModelClickEyeAndroidViewViewOnClickListener = (mViewModelClickEyeAndroidViewViewOnClickListener == null) ? (mViewModelClickEyeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickEyeAndroidViewViewOnClickListener;
                        // With a non-null view model, setValue retargets the cached wrapper and
                        // returns it, so the field keeps its instance for later passes.
                        mViewModelClickEyeAndroidViewViewOnClickListener = mViewModelClickEyeAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickWeixin
                        viewModelClickWeixinAndroidViewViewOnClickListener = (mViewModelClickWeixinAndroidViewViewOnClickListener == null) ? (mViewModelClickWeixinAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickWeixinAndroidViewViewOnClickListener;
                        mViewModelClickWeixinAndroidViewViewOnClickListener = mViewModelClickWeixinAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickRegisterTab
                        viewModelClickRegisterTabAndroidViewViewOnClickListener = (mViewModelClickRegisterTabAndroidViewViewOnClickListener == null) ? (mViewModelClickRegisterTabAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelClickRegisterTabAndroidViewViewOnClickListener;
                        mViewModelClickRegisterTabAndroidViewViewOnClickListener = mViewModelClickRegisterTabAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickWeibo
                        viewModelClickWeiboAndroidViewViewOnClickListener = (mViewModelClickWeiboAndroidViewViewOnClickListener == null) ? (mViewModelClickWeiboAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelClickWeiboAndroidViewViewOnClickListener;
                        mViewModelClickWeiboAndroidViewViewOnClickListener = mViewModelClickWeiboAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::startResetPassword
                        viewModelStartResetPasswordAndroidViewViewOnClickListener = (mViewModelStartResetPasswordAndroidViewViewOnClickListener == null) ? (mViewModelStartResetPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelStartResetPasswordAndroidViewViewOnClickListener;
                        mViewModelStartResetPasswordAndroidViewViewOnClickListener = mViewModelStartResetPasswordAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickQQ
                        viewModelClickQQAndroidViewViewOnClickListener = (mViewModelClickQQAndroidViewViewOnClickListener == null) ? (mViewModelClickQQAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelClickQQAndroidViewViewOnClickListener;
                        mViewModelClickQQAndroidViewViewOnClickListener = mViewModelClickQQAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickLogin
                        viewModelClickLoginAndroidViewViewOnClickListener = (mViewModelClickLoginAndroidViewViewOnClickListener == null) ? (mViewModelClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelClickLoginAndroidViewViewOnClickListener;
                        mViewModelClickLoginAndroidViewViewOnClickListener = mViewModelClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.editList
                        viewModelEditList = viewModel.editList;
                        // read viewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                    }
            }
            // 0xe = isEyeSelected | viewModel | full.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEyeSelected
                        viewModelIsEyeSelected = viewModel.isEyeSelected;
                    }
                    // Slot 1 tracks the current view model's isEyeSelected. A null view model
                    // registers null, which ends the old subscription.
                    updateRegistration(1, viewModelIsEyeSelected);


                    if (viewModelIsEyeSelected != null) {
                        // read viewModel.isEyeSelected.get()
                        viewModelIsEyeSelectedGet = viewModelIsEyeSelected.get();
                    }
            }
        }
        // With a null view model, every local here is still null. All click listeners are then
        // cleared, and the text-watcher adapter receives a null command and list.
        if ((dirtyFlags & 0xcL) != 0) {
            // Both inputs share the same command and the view model's list of EditTexts.
            ViewBindingAdapter.setOnTextWatcher(this.editPhone, viewModelTextChangedCommand, viewModelEditList);
            ViewBindingAdapter.setOnTextWatcher(this.editPwd, viewModelTextChangedCommand, viewModelEditList);
            this.ivPwdEye.setOnClickListener(viewModelClickEyeAndroidViewViewOnClickListener);
            this.ivQq.setOnClickListener(viewModelClickQQAndroidViewViewOnClickListener);
            this.ivWeibo.setOnClickListener(viewModelClickWeiboAndroidViewViewOnClickListener);
            this.ivWx.setOnClickListener(viewModelClickWeixinAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelStartResetPasswordAndroidViewViewOnClickListener);
            // Two separate views both start password reset through the same listener instance.
            this.mboundView7.setOnClickListener(viewModelStartResetPasswordAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(viewModelClickRegisterTabAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When no isEyeSelected field is available, the icon is set to unselected (false).
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.ivPwdEye, viewModelIsEyeSelectedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When a new view model arrives, this runs in the same pass as the listener group.
            // tvLogin then gets its listener and enabled state together.
            this.tvLogin.setEnabled(viewModelSubmitEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value;
        /**
         * Returns null for a null view model and this same wrapper otherwise. The executeBindings
         * branch that calls it only runs with a non-null view model.
         */
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because only the non-null
            // branch retargets and attaches it. After the view model handles the click, the
            // analytics helper records the tap.
            this.value.clickWeixin(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards taps on mboundView6 and mboundView7 alike, then records them with the
            // analytics helper.
            this.value.startResetPassword(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value;
        public OnClickListenerImpl2 setValue(cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards taps on ivPwdEye to clickEye before recording them. The icon's selected
            // state is set separately from isEyeSelected.
            this.value.clickEye(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value;
        public OnClickListenerImpl3 setValue(cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards taps on ivWeibo to clickWeibo, then records the tap.
            this.value.clickWeibo(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value;
        public OnClickListenerImpl4 setValue(cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards taps on tvRegister to clickRegisterTab, then records the tap.
            this.value.clickRegisterTab(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value;
        public OnClickListenerImpl5 setValue(cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards taps on ivQq to clickQQ, then records the tap.
            this.value.clickQQ(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value;
        public OnClickListenerImpl6 setValue(cn.welbenix.mapgo.vm.fragment.LoginFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards taps on tvLogin to clickLogin. The button's enabled state comes from
            // submitEnabled, so the tap only arrives while the button is enabled.
            this.value.clickLogin(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentLoginBinding)android.databinding.DataBindingUtil.<FragmentLoginBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the layout tag is still checked.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws a RuntimeException naming
        // the tag found.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.isEyeSelected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. These views get their
        // public fields but no listeners or state from the view model.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_phone, 11);
        sViewsWithIds.put(R.id.phone_error, 12);
        sViewsWithIds.put(R.id.texterror, 13);
        sViewsWithIds.put(R.id.rl_pwd, 14);
        sViewsWithIds.put(R.id.psw_error, 15);
        sViewsWithIds.put(R.id.textpswerror, 16);
        sViewsWithIds.put(R.id.tv_the_third_title, 17);
        sViewsWithIds.put(R.id.ll_third_login, 18);
    }

}
