/*
 * Connects the settings screen layout to a SettingVM so that eight clickable views each call their
 * own view-model handler. Calling setViewModel sets dirty bit 0x1, and invalidateAll sets bit 0x2;
 * both then ask for a rebind. executeBindings copies and clears the dirty flags under the lock. If
 * either bit is set, it points one cached listener per view at the current view model and attaches
 * it, or attaches null everywhere when there is no view model. Each listener passes the click to
 * the view model and then reports it through SensorsDataAutoTrackHelper. The inflate and bind
 * factories build instances, and bind first checks the root view's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SettingVM;
import cn.welbenix.mapgo.widgets.CustomContentItem;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivitySettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Index 3 in the bindings array. It is the only public row, and it receives the clean-data
     * listener.
     */
    @NonNull
    public final CustomContentItem dateCache;
    /**
     * The listener objects are created lazily and kept across rebinds, so a new view model only
     * re-points them instead of allocating new ones.
     */
    private OnClickListenerImpl mViewModelClickAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickOpinionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickBlackListAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClickCleanDataAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelClickSetAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelClickCustomerAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelClickModifyPasswordAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelLogoutAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the view model changed and 0x2 means a full invalidate. The starting value of
     * -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomContentItem mboundView1;
    @NonNull
    private final CustomContentItem mboundView2;
    @NonNull
    private final CustomContentItem mboundView4;
    @NonNull
    private final CustomContentItem mboundView5;
    @NonNull
    private final CustomContentItem mboundView6;
    @NonNull
    private final CustomContentItem mboundView7;
    /**
     * The text view that triggers logout.
     */
    @NonNull
    private final TextView mboundView8;

    /**
     * Null until setViewModel is called. While it is null, executeBindings clears every click
     * listener.
     */
    @Nullable
    private SettingVM mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 9 covers indices 0 to 8, and each index below must match the tag order in
        // the layout or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.dateCache = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[3];
        // Clears the lookup tag that mapBindings used, so the view's tag is free for other uses.
        // The same is done for every view below.
        this.dateCache.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root so DataBindingUtil can later return it for that view.
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but a pending 0x1 is still handled because
                // executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 5 is the only variable this binding accepts, and it goes to setViewModel. Any other
        // ID returns false, which tells the caller the variable does not belong to this layout.
        if (5 == variableId) {
            setViewModel((SettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingVM ViewModel) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed, using the same ID that
        // setVariable checks.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SettingVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setViewModel or invalidateAll can cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingVM viewModel = mViewModel;
        OnClickListenerImpl viewModelClickAboutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClickOpinionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelClickBlackListAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 viewModelLogoutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelClickCleanDataAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelClickSetAccountAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelClickCustomerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 viewModelClickModifyPasswordAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. For example, calling setViewModel before the first pass
        // leaves 0x2|0x1 = 0x3, and both changes are handled in one pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // When viewModel is null, every local listener stays null, so the block at the
                // attach step removes all click handling.
                if (viewModel != null) {
                    // read viewModel::clickAbout(android.view.View)
                    if (mViewModelClickAboutAndroidViewViewOnClickListener == null) {
                        mViewModelClickAboutAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same cached object here because viewModel is known to
                    // be non-null. It would return null for a null argument.
                    viewModelClickAboutAndroidViewViewOnClickListener = mViewModelClickAboutAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickOpinion(android.view.View)
                    if (mViewModelClickOpinionAndroidViewViewOnClickListener == null) {
                        mViewModelClickOpinionAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelClickOpinionAndroidViewViewOnClickListener = mViewModelClickOpinionAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickBlackList(android.view.View)
                    if (mViewModelClickBlackListAndroidViewViewOnClickListener == null) {
                        mViewModelClickBlackListAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelClickBlackListAndroidViewViewOnClickListener = mViewModelClickBlackListAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::logout(android.view.View)
                    if (mViewModelLogoutAndroidViewViewOnClickListener == null) {
                        mViewModelLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    viewModelLogoutAndroidViewViewOnClickListener = mViewModelLogoutAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickCleanData(android.view.View)
                    if (mViewModelClickCleanDataAndroidViewViewOnClickListener == null) {
                        mViewModelClickCleanDataAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelClickCleanDataAndroidViewViewOnClickListener = mViewModelClickCleanDataAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickSetAccount(android.view.View)
                    if (mViewModelClickSetAccountAndroidViewViewOnClickListener == null) {
                        mViewModelClickSetAccountAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    viewModelClickSetAccountAndroidViewViewOnClickListener = mViewModelClickSetAccountAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickCustomer(android.view.View)
                    if (mViewModelClickCustomerAndroidViewViewOnClickListener == null) {
                        mViewModelClickCustomerAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    viewModelClickCustomerAndroidViewViewOnClickListener = mViewModelClickCustomerAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::clickModifyPassword(android.view.View)
                    if (mViewModelClickModifyPasswordAndroidViewViewOnClickListener == null) {
                        mViewModelClickModifyPasswordAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    viewModelClickModifyPasswordAndroidViewViewOnClickListener = mViewModelClickModifyPasswordAndroidViewViewOnClickListener.setValue(viewModel);
        }

        }
        // Uses the same mask as above, so listeners are reattached on either kind of change,
        // including a change to a null view model.
        if ((dirtyFlags & 0x3L) != 0) {

            // Mapping from view to handler: dateCache→clickCleanData, 1→clickSetAccount,
            // 2→clickModifyPassword, 4→clickOpinion, 5→clickBlackList, 6→clickCustomer,
            // 7→clickAbout, 8→logout.
            this.dateCache.setOnClickListener(viewModelClickCleanDataAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewModelClickSetAccountAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelClickModifyPasswordAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelClickOpinionAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelClickBlackListAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelClickCustomerAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelClickAboutAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelLogoutAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_setting and returns the binding attached to it, which
        // is then cast to this class.
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not "layout/activity_setting_0". An untagged view fails
        // because equals(null) is false, and the exception message includes the actual tag.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    /**
     * Holds the target view model. setValue returns null for a null argument, so the binding
     * attaches no listener rather than one with nothing to call.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SettingVM value;
        public OnClickListenerImpl setValue(SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The view model is called before tracking, so if clickAbout throws, the click is not
            // reported.
            this.value.clickAbout(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
    }

    /**
     * Follows the same pattern and calls clickOpinion.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SettingVM value;
        public OnClickListenerImpl1 setValue(SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickOpinion(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
    }

    /**
     * Follows the same pattern and calls clickBlackList.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private SettingVM value;
        public OnClickListenerImpl2 setValue(SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickBlackList(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
    }

    /**
     * Follows the same pattern and calls clickCleanData. It is attached to dateCache.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private SettingVM value;
        public OnClickListenerImpl3 setValue(SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickCleanData(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
    }

    /**
     * Follows the same pattern and calls clickSetAccount.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private SettingVM value;
        public OnClickListenerImpl4 setValue(SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickSetAccount(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
    }

    /**
     * Follows the same pattern and calls clickCustomer.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private SettingVM value;
        public OnClickListenerImpl5 setValue(SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickCustomer(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
    }

    /**
     * Follows the same pattern and calls clickModifyPassword.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private SettingVM value;
        public OnClickListenerImpl6 setValue(SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickModifyPassword(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
    }

    /**
     * Follows the same pattern and calls logout. It is attached to the text view at index 8.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private SettingVM value;
        public OnClickListenerImpl7 setValue(SettingVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.logout(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);        }
    }
}
