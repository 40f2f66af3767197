/*
 * Binds the activity_edit_code layout to an IntroCodeVM. The constructor finds nine views.
 * setViewModel or setVariable stores the model and marks it dirty, and executeBindings later
 * copies model values into the views. The model's submitEnabled and paopao observable fields are
 * registered as local fields 0 and 1, so their changes come in through onFieldChange and set their
 * own dirty bits. The bits in mDirtyFlags, read and written while synchronized on this, decide
 * which groups of views a pass updates. Clicks on the two buttons go through reusable listener
 * objects that forward to the model.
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
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.login.IntroCodeVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityEditCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.rl_pwd, 6);
        sViewsWithIds.put(R.id.psw_error, 7);
        sViewsWithIds.put(R.id.textpswerror, 8);
    }
    // views
    @NonNull
    public final ClearableEditText editPwd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final ImageView pswError;
    @NonNull
    public final android.widget.RelativeLayout rlPwd;
    @NonNull
    public final TextView textpswerror;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvSure;
    // variables
    private OnClickListenerImpl mViewModelSubmitAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelPublishMomentAndroidViewViewOnClickListener;
    @Nullable
    private IntroCodeVM mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local observable fields, which matches localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Nine slots: indexes 0 to 4 hold views located by tag, and indexes 5 to 8 hold the views
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.editPwd = (ClearableEditText) bindings[3];
        // Clears the tag that located this view, so it doesn't remain on the view. Views found by
        // id keep their tags.
        this.editPwd.setTag(null);
        this.ivBack = (ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pswError = (ImageView) bindings[7];
        this.rlPwd = (android.widget.RelativeLayout) bindings[6];
        this.textpswerror = (TextView) bindings[8];
        this.tvPublish = (TextView) bindings[1];
        this.tvPublish.setTag(null);
        this.tvSure = (TextView) bindings[4];
        this.tvSure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which falls inside every mask executeBindings tests (0xd, 0xe and
                // 0xc), so the next pass refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 5 is accepted, and it is the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (5 == variableId) {
            setViewModel((IntroCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IntroCodeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is flag 2, which is in all three masks. A new model therefore re-reads both
            // fields, re-registers them and rebuilds the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public IntroCodeVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument to updateRegistration in executeBindings: 0 for
        // submitEnabled and 1 for paopao.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPaopao((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true. Any other id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaopao(ObservableField<String> ViewModelPaopao, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under one lock. A change that arrives during the pass
        // then sets fresh bits for the next pass instead of being wiped out afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSubmitEnabledGet = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelPaopao = null;
        cn.welbenix.mapgo.vm.activity.login.IntroCodeVM viewModel = mViewModel;
        boolean viewModelSubmitEnabledGetBoolean = false;
        cn.welbenix.mapgo.databinding.ActivityEditCodeBinding.OnClickListenerImpl1 viewModelPublishMomentAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPaopaoGet = null;
        java.util.List<android.widget.EditText> viewModelEditList = null;
        cn.welbenix.mapgo.databinding.ActivityEditCodeBinding.OnClickListenerImpl viewModelSubmitAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers flags 0, 2 and 3, so this runs when submitEnabled changed, a new model
            // was set, or invalidateAll ran.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    // When the model is null this passes null, which drops the registration for
                    // slot 0.
                    updateRegistration(0, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing model or an empty
                    // field leaves tvSure disabled.
                    viewModelSubmitEnabledGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelSubmitEnabledGet);
            }
            // 0xe covers flags 1, 2 and 3. Example: a paopao change sets 0x2. Then 0x2 & 0xd is 0,
            // so the block above is skipped; 0x2 & 0xe is 0x2, so this block runs; and 0x2 & 0xc
            // is 0, so the listeners are left alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paopao
                        viewModelPaopao = viewModel.paopao;
                    }
                    updateRegistration(1, viewModelPaopao);


                    if (viewModelPaopao != null) {
                        // read viewModel.paopao.get()
                        viewModelPaopaoGet = viewModelPaopao.get();
                    }
            }
            // 0xc covers only flags 2 and 3, because the text watcher and click listeners depend
            // on the model reference, not on its observed fields.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                        // read viewModel.editList
                        viewModelEditList = viewModel.editList;
                    }


                        if (mViewModelSubmitAndroidViewViewOnClickListener == null) {
                            mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null for a null model, so the button gets a null
                        // listener instead of one holding no model.
                        viewModelSubmitAndroidViewViewOnClickListener = mViewModelSubmitAndroidViewViewOnClickListener.setValue(viewModel);

                        if (mViewModelPublishMomentAndroidViewViewOnClickListener == null) {
                            mViewModelPublishMomentAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelPublishMomentAndroidViewViewOnClickListener = mViewModelPublishMomentAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // The views are written only after every value has been read, and each write uses the same
        // mask that guarded its read.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setOnTextWatcher(this.editPwd, viewModelTextChangedCommand, viewModelEditList);
            this.tvPublish.setOnClickListener(viewModelPublishMomentAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null model or field, viewModelPaopaoGet stays null and is passed as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPaopaoGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvSure.setEnabled(viewModelSubmitEnabledGetBoolean);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IntroCodeVM value;
        /**
         * One instance is reused across passes and is re-pointed at the current model each time.
         * It returns itself only when the model is non-null.
         */
        public OnClickListenerImpl setValue(IntroCodeVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.submit(arg0);
            // The Sensors Data click tracking call runs after the model's submit returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private IntroCodeVM value;
        /**
         * Same pattern as OnClickListenerImpl, but onClick forwards to publishMoment.
         */
        public OnClickListenerImpl1 setValue(IntroCodeVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.publishMoment(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    @NonNull
    public static ActivityEditCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the component,
        // attaching to root only if attachToRoot is true.
        return (ActivityEditCodeBinding)DataBindingUtil.<ActivityEditCodeBinding>inflate(inflater, R.layout.activity_edit_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_edit_code, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one without
        // the tag, throws instead of being cast to the wrong binding.
        if (!"layout/activity_edit_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditCodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.submitEnabled
        flag 1 (0x2L): viewModel.paopao
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
