/*
 * Binds the first registration screen's views to a RegisterOneVM. The constructor finds the views
 * by slot index, and each rebind runs executeBindings, which reads the view model and puts its
 * values and listeners onto the views. mDirtyFlags has three bits: 0x1 means the observed
 * submitEnabled field changed, 0x2 means a new view model was set, and 0x4 means everything was
 * invalidated. Text watchers and the three click listeners are refreshed only for bits 0x2 or 0x4,
 * but the register button's enabled state is refreshed for any bit. Every static inflate and bind
 * method ends in the constructor.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.RegisterOneVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;
import cn.welbenix.mapgo.widgets.CountdownButton;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActivityRegisterOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array and supplies slots 6 to 15; slots 0 to 5
     * are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_main, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.rl_phone, 8);
        sViewsWithIds.put(R.id.phone_error, 9);
        sViewsWithIds.put(R.id.texterror, 10);
        sViewsWithIds.put(R.id.rl_code, 11);
        sViewsWithIds.put(R.id.img_code_error, 12);
        sViewsWithIds.put(R.id.textcodeerror, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.tv_pro, 15);
    }

    // views
    @NonNull
    public final CountdownButton countdownButton;
    @NonNull
    public final ClearableEditText editPhone;
    @NonNull
    public final ClearableEditText editVerifyCode;
    @NonNull
    public final ImageView imgCodeError;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final ImageView phoneError;
    @NonNull
    public final RelativeLayout rlCode;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView textcodeerror;
    @NonNull
    public final TextView texterror;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvPro;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvRegisterProtocol;
    @NonNull
    public final View view;
    /**
     * Each click handler has one cached listener, created on the first rebind that has a view
     * model and reused after that; setValue only changes which view model it calls.
     */
    private OnClickListenerImpl mViewModelClickProtocalAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickRegisterOneAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;
    private OnClickListenerImpl2 mViewModelClickVerifyCodeAndroidViewViewOnClickListener;
    // variables
    @Nullable
    private RegisterOneVM mViewModel;

    public ActivityRegisterOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed-field slot, slot 0, which executeBindings fills
        // with submitEnabled through updateRegistration.
        super(bindingComponent, root, 1);
        // Collects 16 views into an array indexed by binding slot; each cast below depends on its
        // slot holding the stated view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.countdownButton = (CountdownButton) bindings[3];
        // Clears the tag mapBindings used to find this view; the same is done for each slot from 0
        // to 5.
        this.countdownButton.setTag(null);
        this.editPhone = (ClearableEditText) bindings[1];
        this.editPhone.setTag(null);
        this.editVerifyCode = (ClearableEditText) bindings[2];
        this.editVerifyCode.setTag(null);
        this.imgCodeError = (ImageView) bindings[12];
        this.llMain = (LinearLayout) bindings[6];
        this.phoneError = (ImageView) bindings[9];
        this.rlCode = (RelativeLayout) bindings[11];
        this.rlPhone = (RelativeLayout) bindings[8];
        this.scroll = (ScrollView) bindings[0];
        this.scroll.setTag(null);
        this.textcodeerror = (TextView) bindings[13];
        this.texterror = (TextView) bindings[10];
        this.toolBar = (CustomToolbar) bindings[7];
        this.tvPro = (TextView) bindings[15];
        this.tvRegister = (TextView) bindings[5];
        this.tvRegister.setTag(null);
        this.tvRegisterProtocol = (TextView) bindings[4];
        this.tvRegisterProtocol.setTag(null);
        this.view = (View) bindings[14];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; nothing from the view model reaches the views until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 alone already passes both the 0x7 and 0x6
            // masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some change has not yet been used by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((RegisterOneVM) variable);
        } else {
            // Any other variable id is reported as not handled and leaves the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterOneVM ViewModel) {
        // The field is assigned before the flag is raised, so the rebind requested below reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next run re-read submitEnabled, the text command, the edit list
            // and all three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public RegisterOneVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field, the submitEnabled observable; any other
                // slot returns false.
                return onChangeViewModelSubmitEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId) {
        // 0 means the whole field changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 alone refreshes only tvRegister's enabled state; returning true asks the
                // base class for a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this run sets
        // new bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSubmitEnableddoubleValue = false;
        ReplyCommand<String> viewModelTextChangedCommand = null;
        android.databinding.ObservableField<Boolean> viewModelSubmitEnabled = null;
        OnClickListenerImpl2 viewModelClickVerifyCodeAndroidViewViewOnClickListener = null;
        List<EditText> viewModelEditList = null;
        OnClickListenerImpl viewModelClickProtocalAndroidViewViewOnClickListener = null;
        RegisterOneVM viewModel = mViewModel;
        OnClickListenerImpl1 viewModelClickRegisterOneAndroidViewViewOnClickListener = null;

        // Mask 0x7 covers every bit, so any change re-reads submitEnabled. Example: if only
        // submitEnabled toggled, dirtyFlags is 0x1, which passes here but fails the 0x6 tests, so
        // listeners and watchers are left untouched.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.submitEnabled
                viewModelSubmitEnabled = viewModel.submitEnabled;
            }
            // Points slot 0 at the current observable, or at null when there is no view model, and
            // drops the observable registered from an earlier view model so its changes no longer
            // arrive.
            updateRegistration(0, viewModelSubmitEnabled);


            // read viewModel.submitEnabled.get()
            viewModelSubmitEnableddoubleValue = android.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null);

            // The text command and edit list are read only when the view model changed or
            // everything was invalidated; with no view model they stay null and are passed on as
            // null.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textChangedCommand
                    viewModelTextChangedCommand = viewModel.textChangedCommand;
                    // read viewModel.editList
                    viewModelEditList = viewModel.editList;
                }
            }


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::clickProtocalAndroidViewViewOnClickListener
                    viewModelClickProtocalAndroidViewViewOnClickListener = (mViewModelClickProtocalAndroidViewViewOnClickListener == null) ? (mViewModelClickProtocalAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickProtocalAndroidViewViewOnClickListener;
                    // setValue returns null when given null, but here the view model is non-null,
                    // so the cached instance comes back pointing at it.
                    viewModelClickProtocalAndroidViewViewOnClickListener = viewModelClickProtocalAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickRegisterOneAndroidViewViewOnClickListener
                    viewModelClickRegisterOneAndroidViewViewOnClickListener = (mViewModelClickRegisterOneAndroidViewViewOnClickListener == null) ? (mViewModelClickRegisterOneAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickRegisterOneAndroidViewViewOnClickListener;
                    viewModelClickRegisterOneAndroidViewViewOnClickListener = viewModelClickRegisterOneAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickVerifyCodeAndroidViewViewOnClickListener
                    viewModelClickVerifyCodeAndroidViewViewOnClickListener = (mViewModelClickVerifyCodeAndroidViewViewOnClickListener == null) ? (mViewModelClickVerifyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickVerifyCodeAndroidViewViewOnClickListener;
                    viewModelClickVerifyCodeAndroidViewViewOnClickListener = viewModelClickVerifyCodeAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        }
        // Applied only for bits 0x2 and 0x4. When the view model is null, all three listeners are
        // null, so the three views lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            this.countdownButton.setOnClickListener(viewModelClickVerifyCodeAndroidViewViewOnClickListener);
            // Both edit fields get the same command and the same edit list.
            ViewBindingAdapter.setOnTextWatcher(this.editPhone, viewModelTextChangedCommand, viewModelEditList);
            ViewBindingAdapter.setOnTextWatcher(this.editVerifyCode, viewModelTextChangedCommand, viewModelEditList);
            this.tvRegister.setOnClickListener(viewModelClickRegisterOneAndroidViewViewOnClickListener);
            this.tvRegisterProtocol.setOnClickListener(viewModelClickProtocalAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns null into false, so the register button is disabled when the view
            // model, its submitEnabled or the stored Boolean is null.
            this.tvRegister.setEnabled(viewModelSubmitEnableddoubleValue);
        }
    }

    @NonNull
    public static ActivityRegisterOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterOneBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_register_one, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view to bind for the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_register_one, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout; any other view, including one with no
        // tag, raises RuntimeException with the tag found.
        if (!"layout/activity_register_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterOneBinding(bindingComponent, view);
    }

    /**
     * Calls clickProtocal on the stored view model and then reports the click to the analytics
     * helper; if the view model throws, the report is skipped.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private RegisterOneVM value;

        /**
         * Returns this only for a non-null value, so executeBindings can use the result directly
         * as the listener or as null to clear it.
         */
        public OnClickListenerImpl setValue(RegisterOneVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View arg0) {
            this.value.clickProtocal(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * Follows the same pattern as OnClickListenerImpl but calls clickRegisterOne; attached to
     * tvRegister.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private RegisterOneVM value;

        public OnClickListenerImpl1 setValue(RegisterOneVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View arg0) {
            this.value.clickRegisterOne(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * Follows the same pattern but calls clickVerifyCode; attached to countdownButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private RegisterOneVM value;

        public OnClickListenerImpl2 setValue(RegisterOneVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View arg0) {
            this.value.clickVerifyCode(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

        }
    }
}
