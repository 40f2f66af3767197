/*
 * Connects the account-bind screen's views to an AliPayBindVM. Two EditTexts mirror
 * AliAccountField and realNameField in both directions. The first TextView calls clickBind and is
 * enabled from isBindEnabled; the second calls clickNotice. Changes are recorded as bits in
 * mDirtyFlags: setViewModel, the observable callbacks and invalidateAll set bits under the lock,
 * and requestRebind schedules executeBindings, which takes and clears the bits and updates only
 * the views whose inputs changed. Text the user types flows back through the two inverse listeners
 * into the fields, which then mark their own bits.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds activity_alipay_bind: the account and real-name inputs (two-way with AliPayBindVM.AliAccountField and
 * realNameField, each also feeding its changed-command), the bind button, enabled by isBindEnabled, and
 * the notice link.
 */
public class ActivityAlipayBindBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up only by id: every view this binding
        // holds comes from a layout tag, at indices 0 to 4.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.order.AliPayBindVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickBindAndroidViewViewOnClickListener;
    /**
     * Both click listener objects are created once and then reused; each rebind only changes which
     * view model they call into.
     */
    private OnClickListenerImpl1 mViewModelClickNoticeAndroidViewViewOnClickListener;
    // viewModel.AliAccountField is written back from the text of mboundView1
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            cn.welbenix.mapgo.vm.activity.order.AliPayBindVM viewModel = mViewModel;
            // The field is written only when both the view model and its field exist, so text
            // typed before setViewModel is not stored anywhere.
            if (viewModel != null && viewModel.AliAccountField != null) {
                viewModel.AliAccountField.set(callbackArg_0);
            }
        }
    };
    // viewModel.realNameField is written back from the text of mboundView2
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            cn.welbenix.mapgo.vm.activity.order.AliPayBindVM viewModel = mViewModel;
            if (viewModel != null && viewModel.realNameField != null) {
                viewModel.realNameField.set(callbackArg_0);
            }
        }
    };

    public ActivityAlipayBindBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots this binding tracks: 0 for AliAccountField, 1 for
        // realNameField and 2 for isBindEnabled, matching the updateRegistration calls.
        super(bindingComponent, root, 3);
        // Five views are mapped from their tags, indices 0 to 4; the tags are cleared right after
        // so the views no longer carry them.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks a full rebind so that the first executeBindings sets every view and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit only a full rebind sets. Every mask in executeBindings includes
                // it, so all views refresh, and the watcher steps that test 0x10 alone run only in
                // this case.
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
        // Only variable id 5 is accepted; for any other id nothing changes and false is returned.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.order.AliPayBindVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.order.AliPayBindVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself as replaced. It is part of every read mask (0x19,
            // 0x1a, 0x1c, 0x18), so all fields, commands and listeners are read again from the new
            // object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.order.AliPayBindVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; unknown slots return false,
        // and only a true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAliAccountField(fieldId);
            case 1 :
                return onChangeViewModelRealNameField(fieldId);
            case 2 :
                return onChangeViewModelIsBindEnabled(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAliAccountField(int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRealNameField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBindEnabled(int fieldId) {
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
            // The bits are copied and reset under the lock, so a change that arrives while the
            // views are being updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.order.AliPayBindVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelAliAccountField = null;
        java.lang.String viewModelAliAccountFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRealNameField = null;
        java.lang.String viewModelRealNameFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsBindEnabled = null;
        boolean viewModelIsBindEnabledGet = false;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelAccountChangedCommand = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelNameChangedCommand = null;
        android.view.View.OnClickListener viewModelClickBindAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelClickNoticeAndroidViewViewOnClickListener = null;
        // 0x19 is 0x1 (AliAccountField) plus 0x8 (viewModel) plus 0x10 (full rebind). For example,
        // a change to realNameField alone gives 0x2, which skips this block and leaves the account
        // text untouched.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.AliAccountField
                    viewModelAliAccountField = viewModel.AliAccountField;
                }
                // Re-subscribes slot 0 to whichever field the view model holds now; with null it
                // stops listening, so a field that was replaced no longer triggers this binding.
                updateRegistration(0, viewModelAliAccountField);
                if (viewModelAliAccountField != null) {
                    viewModelAliAccountFieldGet = viewModelAliAccountField.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.realNameField
                    viewModelRealNameField = viewModel.realNameField;
                }
                updateRegistration(1, viewModelRealNameField);
                if (viewModelRealNameField != null) {
                    viewModelRealNameFieldGet = viewModelRealNameField.get();
                }
        }
        // 0x1c includes bit 0x4, so toggling isBindEnabled alone updates the bind button. The
        // value stays false when there is no view model or no isBindEnabled.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBindEnabled
                    viewModelIsBindEnabled = viewModel.isBindEnabled;
                }
                updateRegistration(2, viewModelIsBindEnabled);
                if (viewModelIsBindEnabled != null) {
                    viewModelIsBindEnabledGet = viewModelIsBindEnabled.get();
                }
        }
        // 0x18 covers only the viewModel and full-rebind bits. The commands and click listeners
        // are plain references with no observers, so they are read again only when the view model
        // changes.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountChangedCommand
                    viewModelAccountChangedCommand = viewModel.accountChangedCommand;
                    // read viewModel.nameChangedCommand
                    viewModelNameChangedCommand = viewModel.nameChangedCommand;
                    // viewModel::clickBind
                    if (this.mViewModelClickBindAndroidViewViewOnClickListener == null) {
                        this.mViewModelClickBindAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the cached listener at this view model. Without a view model
                    // this block is skipped and the local listener stays null, so the button gets
                    // a null listener.
                    viewModelClickBindAndroidViewViewOnClickListener = this.mViewModelClickBindAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::clickNotice
                    if (this.mViewModelClickNoticeAndroidViewViewOnClickListener == null) {
                        this.mViewModelClickNoticeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelClickNoticeAndroidViewViewOnClickListener = this.mViewModelClickNoticeAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Views are updated after all reads are done, each under the same mask as the read that
        // produced its value.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAliAccountFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse listener object never changes, so the two-way watcher is attached only
            // on a full rebind.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The account-changed command goes to the ViewBindingAdapter in cn.welbenix.base each
            // time the view model changes, in addition to the two-way watcher above.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.mboundView1, viewModelAccountChangedCommand, (java.util.List)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRealNameFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.mboundView2, viewModelNameChangedCommand, (java.util.List)null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setOnClickListener(viewModelClickBindAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView3, viewModelIsBindEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView4.setOnClickListener(viewModelClickNoticeAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.order.AliPayBindVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.order.AliPayBindVM value) {
            this.value = value;
            // A null view model gives back null, so the view ends up with no listener rather than
            // one that would call a missing object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this listener is handed to a view, by setValue during
            // executeBindings.
            this.value.clickBind();
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.order.AliPayBindVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.order.AliPayBindVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickNotice();
        }
    }

    @NonNull
    public static ActivityAlipayBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlipayBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAlipayBindBinding>inflate(inflater, R.layout.activity_alipay_bind, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAlipayBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlipayBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_alipay_bind, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAlipayBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlipayBindBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view inflated from another layout is rejected
        // with an exception instead of being cast wrongly.
        if (!"layout/activity_alipay_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlipayBindBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.AliAccountField
        flag 1 (0x2L): viewModel.realNameField
        flag 2 (0x4L): viewModel.isBindEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
