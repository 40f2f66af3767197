/*
 * Connects the register-screen layout to a RegisterFragmentVM. setViewModel, a change in the
 * model's submitEnabled field and invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later reads those bits to push click listeners, text watchers and the
 * register button's enabled state onto the views. Bit 0x1 means submitEnabled changed, 0x2 means
 * the view model was replaced, and 0x4 means everything must be rebound. Each click listener is a
 * small holder that forwards the click to one view-model method and then reports it to SensorsData
 * tracking.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.RegisterFragmentVM;
import cn.welbenix.mapgo.widgets.CountdownButton;
import cn.welbenix.mapgo.widgets.CustomEditTextLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FragmentRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll_third_login has no binding expression, but it is mapped to slot 10 so the constructor
        // can still expose it as llThirdLogin.
        sViewsWithIds.put(R.id.ll_third_login, 10);
    }

    @NonNull
    public final CountdownButton countdownButton;
    @NonNull
    public final CustomEditTextLayout editPhone;
    @NonNull
    public final CustomEditTextLayout editPwd;
    @NonNull
    public final CustomEditTextLayout editVerifyCode;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivWeibo;
    @NonNull
    public final ImageView ivWx;
    @NonNull
    public final LinearLayout llThirdLogin;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvRegisterProtocol;
    /**
     * The six listener objects are cached across rebinds, so a new view model only changes the
     * target they forward to and does not allocate new listeners.
     */
    private OnClickListenerImpl3 mViewModelAuthWeiboAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickProtocalAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelClickRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelClickVerifyCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelLoginWeixinAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelStartQQAndroidViewViewOnClickListener;
    /**
     * Bit set read and cleared by executeBindings: 0x1 submitEnabled changed, 0x2 view model
     * replaced, 0x4 full rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private RegisterFragmentVM mViewModel;

    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observables this binding watches; local field 0 is
        // viewModel.submitEnabled.
        super(bindingComponent, root, 1);
        // Setting every bit here is replaced straight away by invalidateAll, which sets 0x4.
        this.mDirtyFlags = -1;
        // mapBindings walks the tree and fills an 11-slot array: tagged views go at their tag
        // index and ll_third_login goes at 10 from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.countdownButton = (CountdownButton) bindings[3];
        // Clears the binding tag the layout placed on each bound view; ll_third_login carries
        // none, so it is skipped.
        this.countdownButton.setTag(null);
        this.editPhone = (CustomEditTextLayout) bindings[1];
        this.editPhone.setTag(null);
        this.editPwd = (CustomEditTextLayout) bindings[4];
        this.editPwd.setTag(null);
        this.editVerifyCode = (CustomEditTextLayout) bindings[2];
        this.editVerifyCode.setTag(null);
        this.ivQq = (ImageView) bindings[8];
        this.ivQq.setTag(null);
        this.ivWeibo = (ImageView) bindings[9];
        this.ivWeibo.setTag(null);
        this.ivWx = (ImageView) bindings[7];
        this.ivWx.setTag(null);
        this.llThirdLogin = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRegister = (TextView) bindings[6];
        this.tvRegister.setTag(null);
        this.tvRegisterProtocol = (TextView) bindings[5];
        this.tvRegisterProtocol.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks used in executeBindings (0x6 and 0x7), so every step of
            // the next pass runs.
            this.mDirtyFlags = 0x4L;
        }
        // The binding pass is scheduled, not run here; hasPendingBindings stays true until it
        // happens.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable id this binding accepts, and it is the same id setViewModel
        // reports through notifyPropertyChanged; any other id returns false so the caller knows it
        // was not set.
        if (5 == variableId) {
            this.setViewModel((RegisterFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterFragmentVM ViewModel) {
        // A null model is accepted; the next pass then detaches every listener and disables
        // tvRegister.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public RegisterFragmentVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration made in executeBindings, so other ids are
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmitEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId) {
        // A whole-value set on the ObservableField reports fieldId 0; returning true marks 0x1 and
        // lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterFragmentVM viewModel = this.mViewModel;
        ReplyCommand<String> viewModelTextChangedCommand = null;
        List<CustomEditTextLayout> viewModelEditList = null;
        ObservableField<Boolean> viewModelSubmitEnabled = null;
        boolean viewModelSubmitEnabledGet = false;
        OnClickListenerImpl viewModelClickRegisterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelLoginWeixinAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelClickProtocalAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelAuthWeiboAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelStartQQAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelClickVerifyCodeAndroidViewViewOnClickListener = null;

        // Any of the three bits re-reads submitEnabled, because a new model or a full rebind can
        // also change it.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.submitEnabled
                viewModelSubmitEnabled = viewModel.submitEnabled;
            }
            // Moves the observer to the current model's field, or removes it when there is no
            // model, so an old model's field no longer triggers rebinds.
            updateRegistration(0, viewModelSubmitEnabled);

            // safeUnbox turns a missing field or null value into false, so with no model
            // tvRegister ends up disabled.
            viewModelSubmitEnabledGet = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null);
            // Listeners and the text command are fetched only for 0x2 or 0x4; a pure submitEnabled
            // change (0x1) leaves them alone.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {

                    // read viewModel::clickRegister
                    viewModelClickRegisterAndroidViewViewOnClickListener = ((this.mViewModelClickRegisterAndroidViewViewOnClickListener == null) ? (this.mViewModelClickRegisterAndroidViewViewOnClickListener = new FragmentRegisterBinding.OnClickListenerImpl()) : this.mViewModelClickRegisterAndroidViewViewOnClickListener).setValue(viewModel);
                    // Each listener is created on first use and then pointed at the current model;
                    // setValue returns the listener itself here because viewModel is non-null.
                    viewModelLoginWeixinAndroidViewViewOnClickListener = ((this.mViewModelLoginWeixinAndroidViewViewOnClickListener == null) ? (this.mViewModelLoginWeixinAndroidViewViewOnClickListener = new FragmentRegisterBinding.OnClickListenerImpl1()) : this.mViewModelLoginWeixinAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.textChangedCommand
                    viewModelTextChangedCommand = viewModel.textChangedCommand;
                    viewModelClickProtocalAndroidViewViewOnClickListener = ((this.mViewModelClickProtocalAndroidViewViewOnClickListener == null) ? (this.mViewModelClickProtocalAndroidViewViewOnClickListener = new FragmentRegisterBinding.OnClickListenerImpl2()) : this.mViewModelClickProtocalAndroidViewViewOnClickListener).setValue(viewModel);
                    viewModelAuthWeiboAndroidViewViewOnClickListener = ((this.mViewModelAuthWeiboAndroidViewViewOnClickListener == null) ? (this.mViewModelAuthWeiboAndroidViewViewOnClickListener = new FragmentRegisterBinding.OnClickListenerImpl3()) : this.mViewModelAuthWeiboAndroidViewViewOnClickListener).setValue(viewModel);
                    viewModelStartQQAndroidViewViewOnClickListener = ((this.mViewModelStartQQAndroidViewViewOnClickListener == null) ? (this.mViewModelStartQQAndroidViewViewOnClickListener = new FragmentRegisterBinding.OnClickListenerImpl4()) : this.mViewModelStartQQAndroidViewViewOnClickListener).setValue(viewModel);
                    viewModelClickVerifyCodeAndroidViewViewOnClickListener = ((this.mViewModelClickVerifyCodeAndroidViewViewOnClickListener == null) ? (this.mViewModelClickVerifyCodeAndroidViewViewOnClickListener = new FragmentRegisterBinding.OnClickListenerImpl5()) : this.mViewModelClickVerifyCodeAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.editList
                    viewModelEditList = viewModel.editList;
            }
        }
        // With no model every value below is null, so clicks are detached and the watchers get a
        // null command and list.
        if ((dirtyFlags & 0x6L) != 0) {

            this.countdownButton.setOnClickListener(viewModelClickVerifyCodeAndroidViewViewOnClickListener);
            // All three edit fields share one command and one edit list, so the model sees them as
            // a group.
            ViewBindingAdapter.setOnTextWatcher(this.editPhone,viewModelTextChangedCommand,viewModelEditList);
            ViewBindingAdapter.setOnTextWatcher(this.editPwd,viewModelTextChangedCommand,viewModelEditList);
            ViewBindingAdapter.setOnTextWatcher(this.editVerifyCode,viewModelTextChangedCommand,viewModelEditList);
            this.ivQq.setOnClickListener(viewModelStartQQAndroidViewViewOnClickListener);
            this.ivWeibo.setOnClickListener(viewModelAuthWeiboAndroidViewViewOnClickListener);
            this.ivWx.setOnClickListener(viewModelLoginWeixinAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(viewModelClickRegisterAndroidViewViewOnClickListener);
            this.tvRegisterProtocol.setOnClickListener(viewModelClickProtocalAndroidViewViewOnClickListener);
        }
        // Example: only submitEnabled changed gives flags 0x1, so 0x1 & 0x6 is 0 and listeners are
        // skipped, but 0x1 & 0x7 is non-zero and only setEnabled runs.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvRegister.setEnabled(viewModelSubmitEnabledGet);
        }
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so layout params from a parent are not
        // applied.
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly "layout/fragment_register_0" is accepted; any other
        // view throws with its actual tag.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
    /**
     * Holder that forwards a click to clickRegister on the stored model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterFragmentVM value;
        public OnClickListenerImpl setValue(RegisterFragmentVM value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener clear the click handler
            // instead of installing one that would fail.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The model handler runs first; if it throws, trackViewOnClick is not reached.
            this.value.clickRegister(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    /**
     * Same holder pattern, forwarding to loginWeixin; wired to ivWx.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterFragmentVM value;
        public OnClickListenerImpl1 setValue(RegisterFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.loginWeixin(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    /**
     * Same holder pattern, forwarding to clickProtocal; wired to tvRegisterProtocol.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private RegisterFragmentVM value;
        public OnClickListenerImpl2 setValue(RegisterFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickProtocal(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    /**
     * Same holder pattern, forwarding to authWeibo; wired to ivWeibo.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private RegisterFragmentVM value;
        public OnClickListenerImpl3 setValue(RegisterFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.authWeibo(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    /**
     * Same holder pattern, forwarding to startQQ; wired to ivQq.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private RegisterFragmentVM value;
        public OnClickListenerImpl4 setValue(RegisterFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.startQQ(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    /**
     * Same holder pattern, forwarding to clickVerifyCode; wired to countdownButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private RegisterFragmentVM value;
        public OnClickListenerImpl5 setValue(RegisterFragmentVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickVerifyCode(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
