/*
 * Connects the activity_modify_text layout to a ModifySkillTextVM view model. It looks up the
 * layout's views once, keeps references to them, and pushes view-model values into them. Changes
 * are recorded as bits in mDirtyFlags: setViewModel, invalidateAll and the three observable-field
 * callbacks set bits and request a rebind, and executeBindings later consumes the bits and updates
 * only the views that depend on them. The observables tvnumberof, isSubmitEnabled and
 * locationField are registered under local ids 0 to 2, so their changes come back through
 * onFieldChange. Clicks reach the view model either through two reusable listener holders or
 * through two numbered callbacks dispatched by _internalCallbackOnClick.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.talent.ModifySkillTextVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Implementing OnClickListener.Listener lets the numbered click callbacks built in the constructor
 * route back into _internalCallbackOnClick.
 */
public class ActivityModifyTextBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because no included layouts are declared. sViewsWithIds puts views that
     * only have ids into binding slots 9 to 13, after slots 0 to 8, which hold views with binding
     * expressions.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 9);
        sViewsWithIds.put(R.id.rl_reason, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.tv_head_title, 12);
        sViewsWithIds.put(R.id.tv_skill_remark, 13);
    }
    // views
    @NonNull
    public final android.widget.EditText edtServiceDis;
    @NonNull
    public final android.widget.EditText edtServicePrice;
    @NonNull
    public final android.widget.EditText edtServiceRemark;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.RelativeLayout rlReason;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolBar;
    @NonNull
    public final android.widget.TextView tvHeadTitle;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvNumberof;
    @NonNull
    public final android.widget.TextView tvSkillRemark;
    // variables
    @Nullable
    private ModifySkillTextVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelFinishtitleAndroidViewViewOnClickListener;
    /**
     * Both listener holders are created lazily on the first rebind with a non-null view model and
     * then reused on every later rebind.
     */
    private OnClickListenerImpl1 mViewModelClickLoginAndroidViewViewOnClickListener;

    // callbacks
    @Nullable
    private final android.view.View.OnClickListener callbackClickVideo;
    /**
     * Like callbackClickVideo, this is fixed for the binding's lifetime and carries a source id (2
     * here, 1 for video); the view model is looked up only when a click arrives.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackClickServerArea;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityModifyTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed up is the number of observable local ids (0, 1, 2) that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 3);
        // The 14 slots are the nine expression views at 0 to 8 plus the five id-only views at 9 to
        // 13 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.edtServiceDis = (android.widget.EditText) bindings[5];
        // Views that carry bindings get their tags reset to null; id-only views such as ivHead,
        // rlReason and toolBar keep theirs.
        this.edtServiceDis.setTag(null);
        this.edtServicePrice = (android.widget.EditText) bindings[2];
        this.edtServicePrice.setTag(null);
        this.edtServiceRemark = (android.widget.EditText) bindings[6];
        this.edtServiceRemark.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[11];
        this.ivRight = (android.widget.ImageView) bindings[3];
        this.ivRight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rlReason = (android.widget.RelativeLayout) bindings[10];
        this.toolBar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[9];
        this.tvHeadTitle = (android.widget.TextView) bindings[12];
        this.tvLogin = (android.widget.TextView) bindings[8];
        this.tvLogin.setTag(null);
        this.tvNumberof = (android.widget.TextView) bindings[7];
        this.tvNumberof.setTag(null);
        this.tvSkillRemark = (android.widget.TextView) bindings[13];
        // Marks the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        callbackClickVideo = new android.databinding.generated.callback.OnClickListener(this, 1);
        callbackClickServerArea = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, so the fixed callbacks are attached even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 tvnumberof, 0x2 isSubmitEnabled, 0x4 locationField, 0x8 view model,
                // 0x10 full rebind. Assigning 0x10 alone is enough because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still waiting for executeBindings counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable, the same one passed to notifyPropertyChanged. Any
        // other id returns false and leaves state untouched.
        if (5 == variableId) {
            setViewModel((ModifySkillTextVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModifySkillTextVM ViewModel) {
        // A null model is accepted; the next pass then clears both texts, disables tvLogin and
        // removes the click listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 5 changed.
        // requestRebind then schedules executeBindings to consume bit 0x8.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ModifySkillTextVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Returning true
        // tells the caller a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvnumberof((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLocationField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTvnumberof(android.databinding.ObservableField<java.lang.String> ViewModelTvnumberof, int fieldId) {
        // Only fieldId 0, which stands for the whole observable, marks bit 0x1; any other field id
        // returns false and nothing is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(android.databinding.ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        // Same rule as for tvnumberof, but it marks bit 0x2, which drives tvLogin's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationField(android.databinding.ObservableField<java.lang.String> ViewModelLocationField, int fieldId) {
        // Same rule, but it marks bit 0x4, which drives edtServiceDis's text.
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
            // The snapshot and reset happen under the lock, so changes that arrive during this
            // pass set new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTvnumberofGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTvnumberof = null;
        boolean viewModelIsSubmitEnabledGet = false;
        List textWatcherExtras = null;
        android.databinding.ObservableBoolean viewModelIsSubmitEnabled = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        OnClickListenerImpl viewModelFinishtitleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClickLoginAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLocationFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocationField = null;
        // mViewModel is read once so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        cn.welbenix.mapgo.vm.activity.talent.ModifySkillTextVM viewModel = mViewModel;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelNickNameChangedCommand = null;

        // 0x1f covers all five bits; with none set, no value is read, though the view updates
        // below still test their own masks.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is tvnumberof, view model and full-rebind bits. For example, tvnumberof.set
            // alone leaves dirty at 0x1, so only this block and the tvNumberof text update run.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tvnumberof
                        viewModelTvnumberof = viewModel.tvnumberof;
                    }
                // Registering moves the change listener to the current observable. With a null
                // model, null is registered, so the old observable stops triggering rebinds.
                updateRegistration(0, viewModelTvnumberof);


                if (viewModelTvnumberof != null) {
                    // read viewModel.tvnumberof.get()
                    viewModelTvnumberofGet = viewModelTvnumberof.get();
                }
            }
            // 0x18 is only the view model or a full rebind. Commands and click handlers are plain
            // fields with no observation, so replacing them inside the model shows up only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                    }


                if(viewModel != null) {
                    // read viewModel::finishtitle
                    if (mViewModelFinishtitleAndroidViewViewOnClickListener == null) {
                        mViewModelFinishtitleAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same holder for a non-null model, so no new listener
                    // object is created per rebind.
                    viewModelFinishtitleAndroidViewViewOnClickListener = mViewModelFinishtitleAndroidViewViewOnClickListener.setValue(viewModel);
                    // read ViewModel.nickNameChangedCommand
                    viewModelNickNameChangedCommand = viewModel.nickNameChangedCommand;
                }
                if(viewModel != null) {
                    // read viewModel::clickLogin
                    if (mViewModelClickLoginAndroidViewViewOnClickListener == null) {
                        mViewModelClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelClickLoginAndroidViewViewOnClickListener = mViewModelClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // 0x1a adds the isSubmitEnabled bit to the view-model and full-rebind bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSubmitEnabled
                        viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                    }
                updateRegistration(1, viewModelIsSubmitEnabled);


                if (viewModelIsSubmitEnabled != null) {
                    // read viewModel.isSubmitEnabled.get()
                    viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                }
            }
            // 0x1c adds the locationField bit to the view-model and full-rebind bits.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.locationField
                        viewModelLocationField = viewModel.locationField;
                    }
                updateRegistration(2, viewModelLocationField);


                if (viewModelLocationField != null) {
                    // read viewModel.locationField.get()
                    viewModelLocationFieldGet = viewModelLocationField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Only edtServiceDis receives a value from the model; the price and remark fields get
            // text watchers and no bound text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtServiceDis, viewModelLocationFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // edtServiceDis and edtServicePrice both report to nickNameChangedCommand, and
            // edtServiceRemark reports to textChangedCommand. The extras list is never assigned,
            // so it is passed as null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServiceDis, viewModelNickNameChangedCommand, textWatcherExtras);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServicePrice, viewModelNickNameChangedCommand, textWatcherExtras);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServiceRemark, viewModelTextChangedCommand, textWatcherExtras);
            // With a null model both listeners are null here, which removes click handling from
            // ivRight and tvLogin.
            this.ivRight.setOnClickListener(viewModelFinishtitleAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
        }
        // Only the full-rebind bit attaches these callbacks. They need no reattaching on
        // setViewModel because they read mViewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(callbackClickVideo);
            this.mboundView4.setOnClickListener(callbackClickServerArea);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // If the model or its observable is null, the value stays false and tvLogin is
            // disabled.
            this.tvLogin.setEnabled(viewModelIsSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A missing model or observable leaves the value null, which is what tvNumberof is
            // given.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberof, viewModelTvnumberofGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId 1 comes from mboundView1 and 2 from mboundView4. The model is read at click
        // time, a click with no model does nothing, and other ids are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                cn.welbenix.mapgo.vm.activity.talent.ModifySkillTextVM viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickToVideo();
                }
                break;
            }
            case 2: {
                // viewModel
                cn.welbenix.mapgo.vm.activity.talent.ModifySkillTextVM viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickServerArea();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityModifyTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and lets the caller choose the parent and whether to
        // attach.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding in one step.
        return android.databinding.DataBindingUtil.<ActivityModifyTextBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_modify_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_modify_text, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyTextBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyTextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects any view that is not the root of this layout and throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_modify_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyTextBinding(bindingComponent, view);
    }
    /**
     * Holds the model and returns itself from setValue, or null for a null model, so the returned
     * value can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ModifySkillTextVM value;
        public OnClickListenerImpl setValue(ModifySkillTextVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.finishtitle(arg0);
            // Tracking runs after finishtitle returns, so an exception from the handler skips
            // SensorsDataAutoTrackHelper.trackViewOnClick.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern for tvLogin: the click goes to clickLogin and is then reported to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ModifySkillTextVM value;
        public OnClickListenerImpl1 setValue(ModifySkillTextVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.clickLogin(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
