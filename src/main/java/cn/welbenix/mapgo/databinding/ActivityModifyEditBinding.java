/*
 * Binds the modify-edit screen's views to a ModifyEditVM, setting the city label, the click
 * handlers and the item list from that view model and refreshing them when it changes. The
 * constructor finds the views and schedules a full bind. Setting the view model or a change in its
 * currentCityField or items sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * pushes only the parts whose bits are set. Cancel and finish clicks go through two fixed
 * callbacks that read mViewModel at click time, so they are wired only once.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.ModifyEditVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ActivityModifyEditBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, indices
     * 6 to 11, after the bound views at 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    
    public final ClearableEditText etHome;
    @NonNull
    
    public final ClearableEditText etName;
    @NonNull
    
    public final ClearableEditText etRemark;
    @NonNull
    
    public final ClearableEditText etSchool;
    @NonNull
    
    public final TextView ivCancel;
    @NonNull
    
    public final LinearLayout llCity;
    @NonNull
    
    public final TextView llEmpty;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    
    public final TextView tvCity;
    @NonNull
    
    public final TextView tvFinish;
    @NonNull
    
    public final TextView tvTitle;
    @Nullable
    private ModifyEditVM mViewModel;
    private OnClickListenerImpl mViewModelClickCurrentCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickChooseCityAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means currentCityField changed, 0x2 means the items list changed, 0x4 means a new
     * view model was set, and 0x8 means a full bind. Guarded by synchronized(this) because
     * observers may set bits off the thread that binds.
     */
    private long mDirtyFlags;
    @Nullable
    private final android.view.View.OnClickListener mCallback521;
    @Nullable
    private final android.view.View.OnClickListener mCallback522;
    
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.et_remark, 8);
        sViewsWithIds.put(R.id.et_school, 9);
        sViewsWithIds.put(R.id.ll_city, 10);
        sViewsWithIds.put(R.id.ll_empty, 11);
    }
    
    
    public ActivityModifyEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots tracked: slot 0 for currentCityField and slot 1
        // for items, the same indices passed to updateRegistration.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Collects the 12 views of the layout by tag or id into one array; the casts below depend
        // on these fixed positions.
        final java.lang.Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        final ClearableEditText _oldetHome = (ClearableEditText) bindings[3];
        this.etHome = _oldetHome;
        // Clears the binding tag, so the view keeps no tag after this binding claims it; the same
        // holds for the other bound views.
        this.etHome.setTag(null);
        this.etName = (ClearableEditText) bindings[7];
        this.etRemark = (ClearableEditText) bindings[8];
        this.etSchool = (ClearableEditText) bindings[9];
        final TextView _oldivCancel = (TextView) bindings[1];
        this.ivCancel = _oldivCancel;
        this.ivCancel.setTag(null);
        this.llCity = (LinearLayout) bindings[10];
        this.llEmpty = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        final RecyclerView _oldrecyclerView = (RecyclerView) bindings[5];
        this.recyclerView = _oldrecyclerView;
        this.recyclerView.setTag(null);
        final TextView _oldtvCity = (TextView) bindings[4];
        this.tvCity = _oldtvCity;
        this.tvCity.setTag(null);
        final TextView _oldtvFinish = (TextView) bindings[2];
        this.tvFinish = _oldtvFinish;
        this.tvFinish.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        this.setRootTag(root);
        this.mCallback521 = new OnClickListener(this, 1);
        this.mCallback522 = new OnClickListener(this, 2);
        // Sets the full-bind bit, so the first executeBindings runs every branch, including the
        // one-time wiring under 0x8.
        this.invalidateAll();
    }
    
    
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 8 alone already covers every mask tested in
                // executeBindings, since each one includes 0x8.
                this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns false for any id other than 5, so a caller can tell the variable does not belong to
     * this layout.
     */
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            this.setViewModel((ModifyEditVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable ModifyEditVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks that every value read from the view model is stale, which triggers the
            // list, listener and city branches but not the one-time wiring.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ModifyEditVM getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the city field and 1 for the
        // item list. Any other slot reports no change.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelCurrentCityField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCityField(ObservableField<java.lang.String> ViewModelCurrentCityField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 dirties the city text; any other property id returns false and no
            // rebind is caused.
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Same rule as the city field: only fieldId 0 sets the items bit 0x2.
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during binding
        // sets its bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentCityFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCurrentCityField = null;
        cn.welbenix.mapgo.vm.activity.mine.ModifyEditVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickChooseCityAndroidViewViewOnClickListener = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        android.view.View.OnClickListener viewModelClickCurrentCityAndroidViewViewOnClickListener = null;
        android.databinding.ObservableList viewModelItems = null;
        OnItemBindClass viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        
        // 0xf is the union of all four bits, so nothing runs when no bit is set.
        if (((dirtyFlags & 0xfL) != 0)) {
            // 0xe covers items, view model and full bind. For example, flags 0x1 (city only) give
            // 0x1 & 0xe = 0, so the adapter is not reset.
            if (((dirtyFlags & 0xeL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Called even when viewModel is null; registering null in slot 1 drops any
                // observer on a previous items list.
                updateRegistration(1, viewModelItems);
            }
            // 0xc is view model or full bind only. Listener objects are reused, and setValue only
            // swaps the view model they forward to.
            if (((dirtyFlags & 0xcL) != 0)) {
                if (viewModel != null) {
                    // read viewModel::clickCurrentCity
                    viewModelClickCurrentCityAndroidViewViewOnClickListener = (((mViewModelClickCurrentCityAndroidViewViewOnClickListener == null) ? (mViewModelClickCurrentCityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickCurrentCityAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickChooseCity
                    viewModelClickChooseCityAndroidViewViewOnClickListener = (((mViewModelClickChooseCityAndroidViewViewOnClickListener == null) ? (mViewModelClickChooseCityAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickChooseCityAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // 0xd covers city, view model and full bind. For example, flags 0x1 give 0x1 & 0xd =
            // 1, so only this branch and the setText below run.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.currentCityField
                    viewModelCurrentCityField = viewModel.currentCityField;
                }
                // Observes the current field, or drops the old one when it is null, so later set()
                // calls land in onChangeViewModelCurrentCityField.
                updateRegistration(0, viewModelCurrentCityField);
                if (viewModelCurrentCityField != null) {
                    // read viewModel.currentCityField.get()
                    viewModelCurrentCityFieldGet = viewModelCurrentCityField.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            
            // With a null view model both listener variables stay null, so these calls remove the
            // click handlers.
            this.etHome.setOnClickListener(viewModelClickChooseCityAndroidViewViewOnClickListener);
            this.tvCity.setOnClickListener(viewModelClickCurrentCityAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            
            // Done only on a full bind: these callbacks fetch mViewModel at click time, and the
            // layout manager does not depend on the view model.
            this.ivCancel.setOnClickListener(mCallback521);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            this.tvFinish.setOnClickListener(mCallback522);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            
            // Hands item binding, list, adapter and item ids to the adapter helper together, so
            // any change among them re-runs the whole setup.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            
            // A null text results when there is no view model or no city field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelCurrentCityFieldGet);
        }
    }
    /**
     * Dispatches clicks from the two fixed callbacks by the id given in the constructor. A click
     * with no view model set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId)
        {
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.mine.ModifyEditVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                
                
                
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.mine.ModifyEditVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                
                
                
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickFinish();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityModifyEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout and may
        // attach it to root.
        return android.databinding.DataBindingUtil.<ActivityModifyEditBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_modify_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds through bind, so the root's layout tag is checked.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_modify_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyEditBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyEditBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout by comparing the tag the layout's root
        // carries.
        if (!"layout/activity_modify_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyEditBinding(bindingComponent, view);
    }
    
    
    
    /**
     * Forwards clicks to clickCurrentCity on the held view model, then reports the click to the
     * analytics helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ModifyEditVM value;
        public OnClickListenerImpl setValue(ModifyEditVM value) {
            this.value = value;
            // Returns null for a null view model, so the caller sets no listener rather than one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) { 
            // value is non-null here, since executeBindings attaches this listener only after
            // setValue got a non-null view model.
            this.value.clickCurrentCity(arg0); 
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwards to clickChooseCity; it is the listener
     * placed on etHome.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ModifyEditVM value;
        public OnClickListenerImpl1 setValue(ModifyEditVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) { 
            this.value.clickChooseCity(arg0); 
        SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
