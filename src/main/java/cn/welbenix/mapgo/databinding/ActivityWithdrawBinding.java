/*
 * Binds the withdraw screen's views to a WithdrawVM. Pending changes are kept as a bit set, and
 * executeBindings pushes only the values whose bits are set into the views. Seven observable
 * members of the view model are watched through listener slots 0–6, and each change sets one bit.
 * Bit 0x80 marks a new view model and bit 0x100 marks a full refresh. Text typed into etWithdraw
 * flows back into withdrawAmountField through an inverse listener. Three views send clicks through
 * numbered callbacks that look up the current view model at click time. Instances come from the
 * static inflate and bind methods, which require the root view to carry this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.WithdrawVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActivityWithdrawBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views have an id but no binding expression, so mapBindings places them by id in
        // slots 12 and 13 of its 14-slot array; every other slot is found through the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_withdraw, 12);
        sViewsWithIds.put(R.id.tv_rmb, 13);
    }
    // views
    @NonNull
    public final EditText etWithdraw;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvRmb;
    @NonNull
    public final TextView tvWithdraw;
    @NonNull
    public final TextView tvWithdrawAll;
    /**
     * Click callbacks keyed 3, 1 and 2. Each one forwards its key to _internalCallbackOnClick, so
     * the same objects stay valid when the view model is replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback209;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;
    // variables
    @Nullable
    private WithdrawVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelFinishThisAndroidViewViewOnClickListener;
    /**
     * These listener wrappers are built once and reused across binding passes; setValue swaps in
     * the current view model instead of creating a new listener on every pass.
     */
    private OnClickListenerImpl1 mViewModelPublishMomentAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etWithdrawandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etWithdraw's text changes and copies the text into
        // viewModel.withdrawAmountField, doing nothing if the view model or that field is null.
        // When the value differs, the field's set reports a change on slot 2, which sets bit 0x4
        // so the field is read again on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.withdrawAmountField.get()
            //         is viewModel.withdrawAmountField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etWithdraw);
            // localize variables for thread safety
            // viewModel
            WithdrawVM viewModel = mViewModel;
            // viewModel.withdrawAmountField
            android.databinding.ObservableField<java.lang.String> viewModelWithdrawAmountField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.withdrawAmountField != null
            boolean viewModelWithdrawAmountFieldJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWithdrawAmountField = viewModel.withdrawAmountField;

                viewModelWithdrawAmountFieldJavaLangObjectNull = (viewModelWithdrawAmountField) != (null);
                if (viewModelWithdrawAmountFieldJavaLangObjectNull) {

                    viewModelWithdrawAmountField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Combined Long Values
    private long mDirtyFlags = -1L;

    /**
     * The count 7 is the number of observable slots, matching local field ids 0–6 in onFieldChange
     * and updateRegistration. Each view is taken from the binding array by index and its binding
     * tag is cleared. The click callbacks are keyed 3, 1 and 2 for mboundView11, mboundView4 and
     * tvWithdrawAll. Finally invalidateAll replaces the initial -1 flags with 0x100 and schedules
     * the first full pass.
     */
    public ActivityWithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etWithdraw = (EditText) bindings[6];
        this.etWithdraw.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPublish = (TextView) bindings[2];
        this.tvPublish.setTag(null);
        // Slots 13 and 12 were filled by id through sViewsWithIds, so unlike the other views their
        // tags are left untouched.
        this.tvRmb = (TextView) bindings[13];
        this.tvWithdraw = (TextView) bindings[12];
        this.tvWithdrawAll = (TextView) bindings[7];
        this.tvWithdrawAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback209 = new OnClickListener(this, 3);
        mCallback207 = new OnClickListener(this, 1);
        mCallback208 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, yet every mask in executeBindings includes
                // 0x100. The next pass therefore rereads every value and attaches the fixed
                // listeners again.
                mDirtyFlags = 0x100L;
        }
        // Invalidations made before the pass runs are merged into mDirtyFlags, so one pass handles
        // them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 belongs to this layout; any other id leaves the binding untouched and
        // returns false.
        if (5 == variableId) {
            setViewModel((WithdrawVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithdrawVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask in executeBindings. A new view model therefore
            // causes all seven fields to be reread and registered again, along with the listeners
            // and command taken from the view model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public WithdrawVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and slots 0
        // to 6 map to bits 0x1 to 0x40. Returning true reports that a rebind is needed; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAliAccountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWithdrawEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelWithdrawAmountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsErrorTipVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsAliAccountVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCanWithdrawAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelWithdrawErrorTip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAliAccountField(android.databinding.ObservableField<java.lang.String> ViewModelAliAccountField, int fieldId) {
        // Only fieldId 0 is treated as a change to this field's value; any other id returns false
        // and sets no bit. The six handlers below follow the same pattern, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsWithdrawEnabled(android.databinding.ObservableBoolean ViewModelIsWithdrawEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawAmountField(android.databinding.ObservableField<java.lang.String> ViewModelWithdrawAmountField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorTipVisible(android.databinding.ObservableBoolean ViewModelIsErrorTipVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsAliAccountVisible(android.databinding.ObservableBoolean ViewModelIsAliAccountVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCanWithdrawAmount(android.databinding.ObservableField<java.lang.String> ViewModelCanWithdrawAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWithdrawErrorTip(android.databinding.ObservableField<java.lang.String> ViewModelWithdrawErrorTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWithdrawAmountFieldGet = null;
        java.lang.String viewModelCanWithdrawAmountGet = null;
        boolean viewModelIsWithdrawEnabledGet = false;
        android.databinding.ObservableBoolean viewModelIsErrorTipVisible = null;
        android.databinding.ObservableField<java.lang.String> viewModelCanWithdrawAmount = null;
        java.lang.String viewModelWithdrawErrorTipGet = null;
        boolean viewModelIsErrorTipVisibleViewGONEViewVISIBLEJavaLangObjectNull = false;
        android.databinding.ObservableField<java.lang.String> viewModelWithdrawAmountField = null;
        boolean viewModelIsErrorTipVisibleGet = false;
        android.databinding.ObservableBoolean viewModelIsWithdrawEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelWithdrawErrorTip = null;
        android.databinding.ObservableField<java.lang.String> viewModelAliAccountField = null;
        android.databinding.ObservableBoolean viewModelIsAliAccountVisible = null;
        boolean viewModelIsAliAccountVisibleViewGONEViewVISIBLEJavaLangObjectNull = false;
        ReplyCommand<String> viewModelWithdrawAmountChangedCommand = null;
        OnClickListenerImpl viewModelFinishThisAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelPublishMomentAndroidViewViewOnClickListener = null;
        cn.welbenix.mapgo.vm.activity.order.WithdrawVM viewModel = mViewModel;
        boolean viewModelIsAliAccountVisibleGet = false;
        java.lang.String viewModelAliAccountFieldGet = null;

        // 0x1ff covers all nine bits. Each inner mask is one field bit plus 0x80 (new view model)
        // and 0x100 (full refresh). For example, after setViewModel alone dirtyFlags is 0x80; 0x80
        // & 0x181 is nonzero, so aliAccountField is read again.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Field references are read only when the view model is non-null. Otherwise they stay
            // null and the defaults (null text, false flags) are applied further down.
            if (((dirtyFlags & 0x181L) != 0) && (viewModel != null)) {
                // read viewModel.aliAccountField
                viewModelAliAccountField = viewModel.aliAccountField;
            }
            if (((dirtyFlags & 0x182L) != 0) && (viewModel != null)) {
                // read viewModel.isWithdrawEnabled
                viewModelIsWithdrawEnabled = viewModel.isWithdrawEnabled;
            }
            if (((dirtyFlags & 0x184L) != 0) && (viewModel != null)) {
                // read viewModel.withdrawAmountField
                viewModelWithdrawAmountField = viewModel.withdrawAmountField;
            }
            if (((dirtyFlags & 0x188L) != 0) && (viewModel != null)) {
                // read viewModel.isErrorTipVisible
                viewModelIsErrorTipVisible = viewModel.isErrorTipVisible;
            }
            if (((dirtyFlags & 0x190L) != 0) && (viewModel != null)) {
                // read viewModel.isAliAccountVisible
                viewModelIsAliAccountVisible = viewModel.isAliAccountVisible;
            }
            if (((dirtyFlags & 0x1a0L) != 0) && (viewModel != null)) {
                // read viewModel.canWithdrawAmount
                viewModelCanWithdrawAmount = viewModel.canWithdrawAmount;
            }
            // The mask 0x180 has no field bit because these members are read once per view model
            // and are not observed. When the view model is null this block is skipped, so both
            // listeners and the command stay null.
            if (((dirtyFlags & 0x180L) != 0) && (viewModel != null)) {
                // read viewModel::publishMoment
                viewModelPublishMomentAndroidViewViewOnClickListener = ((mViewModelPublishMomentAndroidViewViewOnClickListener == null) ? (mViewModelPublishMomentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelPublishMomentAndroidViewViewOnClickListener).setValue(viewModel);
                // read viewModel::finishThis
                viewModelFinishThisAndroidViewViewOnClickListener = ((mViewModelFinishThisAndroidViewViewOnClickListener == null) ? (mViewModelFinishThisAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelFinishThisAndroidViewViewOnClickListener).setValue(viewModel);
                viewModelWithdrawAmountChangedCommand = viewModel.withdrawAmountChangedCommand;
            }
            if (((dirtyFlags & 0x1c0L) != 0) && (viewModel != null)) {
                // read viewModel.withdrawErrorTip
                viewModelWithdrawErrorTip = viewModel.withdrawErrorTip;
            }

            // updateRegistration points slot 0 at the current field object, so later changes to it
            // reach onFieldChange as localFieldId 0. If the field is null, no value is read and
            // the text ends up null.
            if ((dirtyFlags & 0x181L) != 0) {
                    updateRegistration(0, viewModelAliAccountField);

                    if (viewModelAliAccountField != null) {
                        // read viewModel.aliAccountField.get()
                        viewModelAliAccountFieldGet = viewModelAliAccountField.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    updateRegistration(1, viewModelIsWithdrawEnabled);

                    if (viewModelIsWithdrawEnabled != null) {
                        // read viewModel.isWithdrawEnabled.get()
                        viewModelIsWithdrawEnabledGet = viewModelIsWithdrawEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    updateRegistration(2, viewModelWithdrawAmountField);

                    if (viewModelWithdrawAmountField != null) {
                        // read viewModel.withdrawAmountField.get()
                        viewModelWithdrawAmountFieldGet = viewModelWithdrawAmountField.get();
                    }
            }
            // The negated flag goes to the other view of a pair. With a null view model or field,
            // get is skipped, the value stays false, and the negation is true.
            if ((dirtyFlags & 0x188L) != 0) {
                    updateRegistration(3, viewModelIsErrorTipVisible);

                    if (viewModelIsErrorTipVisible != null) {
                        // read viewModel.isErrorTipVisible.get()
                        viewModelIsErrorTipVisibleGet = viewModelIsErrorTipVisible.get();
                    }

                    // read !viewModel.isErrorTipVisible.get()
                    viewModelIsErrorTipVisibleViewGONEViewVISIBLEJavaLangObjectNull = !viewModelIsErrorTipVisibleGet;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    updateRegistration(4, viewModelIsAliAccountVisible);

                    if (viewModelIsAliAccountVisible != null) {
                        // read viewModel.isAliAccountVisible.get()
                        viewModelIsAliAccountVisibleGet = viewModelIsAliAccountVisible.get();
                    }

                    // read !viewModel.isAliAccountVisible.get()
                    viewModelIsAliAccountVisibleViewGONEViewVISIBLEJavaLangObjectNull = !viewModelIsAliAccountVisibleGet;
            }
            // Slot 5 tracks canWithdrawAmount; its string is shown unchanged in mboundView5.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    updateRegistration(5, viewModelCanWithdrawAmount);

                    if (viewModelCanWithdrawAmount != null) {
                        // read viewModel.canWithdrawAmount.get()
                        viewModelCanWithdrawAmountGet = viewModelCanWithdrawAmount.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    updateRegistration(6, viewModelWithdrawErrorTip);

                    if (viewModelWithdrawErrorTip != null) {
                        // read viewModel.withdrawErrorTip.get()
                        viewModelWithdrawErrorTipGet = viewModelWithdrawErrorTip.get();
                    }
            }
        }
        // Each group of views is touched only when its bit is set. Groups whose bits are clear are
        // skipped, so the default locals from above never overwrite views that did not change.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.etWithdraw, viewModelWithdrawAmountFieldGet);
        }
        // Only invalidateAll sets bit 0x100, so the text watcher and the three numbered click
        // callbacks are attached once per full refresh. They need no rebinding for a new view
        // model because _internalCallbackOnClick reads mViewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse-binding listener is passed; the before, on and after text callbacks
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.etWithdraw, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etWithdrawandroidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback209);
            this.mboundView4.setOnClickListener(mCallback207);
            this.tvWithdrawAll.setOnClickListener(mCallback208);
        }
        // With a null view model, the back and publish click listeners are set to null and the
        // text-change command is passed as null.
        if ((dirtyFlags & 0x180L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.etWithdraw, viewModelWithdrawAmountChangedCommand, (List)null);
            this.ivBack.setOnClickListener(viewModelFinishThisAndroidViewViewOnClickListener);
            this.tvPublish.setOnClickListener(viewModelPublishMomentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelWithdrawErrorTipGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // mboundView11 is enabled according to isWithdrawEnabled, and the flag is false when
            // the view model or the field is null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView11, viewModelIsWithdrawEnabledGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelAliAccountFieldGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // mboundView3 receives isAliAccountVisible and mboundView4 its negation, so the two
            // always get opposite flags. mboundView8 and mboundView9 below get the negated and
            // plain isErrorTipVisible in the same way.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView3, viewModelIsAliAccountVisibleGet);
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView4, viewModelIsAliAccountVisibleViewGONEViewVISIBLEJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelCanWithdrawAmountGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView8, viewModelIsErrorTipVisibleViewGONEViewVISIBLEJavaLangObjectNull);
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView9, viewModelIsErrorTipVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the key given to each OnClickListener in the constructor. Key 1
        // (mboundView4) calls clickAddAliAccount, key 2 (tvWithdrawAll) calls clickWithdrawAll,
        // and key 3 (mboundView11) calls clickWithdraw. A click with no view model set, or with
        // any other id, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                WithdrawVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickAddAliAccount();
                }
                break;
            }
            case 2: {
                // viewModel
                WithdrawVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickWithdrawAll();
                }
                break;
            }
            case 3: {
                // viewModel
                WithdrawVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickWithdraw();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private WithdrawVM value;
        public OnClickListenerImpl setValue(WithdrawVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the view's click listener
            // instead of installing one with no target.
            return value == null ? null : this;        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Calls finishThis on the stored view model and then reports the click to the tracking
            // helper.
            this.value.finishThis(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private WithdrawVM value;
        public OnClickListenerImpl1 setValue(WithdrawVM value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Calls publishMoment on the stored view model, then reports the click the same way as
            // the back button.
            this.value.publishMoment(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0); 
        }
    }
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates R.layout.activity_withdraw, optionally attaches it to
        // root, and returns the binding for it.
        return (ActivityWithdrawBinding)DataBindingUtil.<ActivityWithdrawBinding>inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view is left detached, then passes it through the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, fails with a RuntimeException that includes the tag
        // found.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }


}
