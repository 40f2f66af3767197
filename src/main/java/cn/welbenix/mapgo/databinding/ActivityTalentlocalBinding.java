/*
 * Binds the talent-local screen's layout to a TalentLocalActivityVM. Three observable string
 * fields fill the search box and two text views, and clicks on four views go back into the view
 * model. Each change ORs a bit into mDirtyFlags and schedules executeBindings. That method takes
 * and clears the bits under the lock, then re-reads only the fields those bits cover. The search
 * box is two-way: edits flow back through etSearchandroidTextAttrChanged into searchContentField.
 * A binding is built through inflate or bind, which check that the root view's tag names this
 * layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.talent.TalentLocalActivityVM;

import com.amap.api.maps.MapView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityTalentlocalBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings only needs the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an android:id but no binding expression to their slots 8 to 10 in
        // the bindings array. Slots 0 to 7 hold the bound views, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.map, 10);
    }
    // views
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final MapView map;
    /**
     * These bound views have no id and are only reached from executeBindings, so they stay
     * private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    public final TextView tvSearch;
    // variables
    @Nullable
    private TalentLocalActivityVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickClearAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes. It reads the current text and writes it into
        // viewModel.searchContentField, and does nothing when the view model or that field is
        // null. The write notifies the field, which sets bit 0x4 and schedules a rebind that
        // pushes the value back into etSearch.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchContentField.get()
            //         is viewModel.searchContentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TalentLocalActivityVM viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.searchContentField : null
            android.databinding.ObservableField<java.lang.String> viewModelSearchContentField = null;
            // viewModel.searchContentField != null
            boolean viewModelSearchContentFieldJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {

                viewModelSearchContentField = (viewModel.searchContentField);
                viewModelSearchContentFieldJavaLangObjectNull = (viewModelSearchContentField) != (null);
                if (viewModelSearchContentFieldJavaLangObjectNull) {

                    viewModelSearchContentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Dirty bits are 0x1 addressFields, 0x2 nameFields, 0x4 searchContentField, 0x8 viewModel and
     * 0x10 full refresh. The value is -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    public ActivityTalentlocalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable fields this binding can watch, matching local ids 0 to 2
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the 11 views under root into one array, placing id-only views by sViewsWithIds
        // and bound views by their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[2];
        // Clears the view's tag once the view has been captured into its field.
        this.etSearch.setTag(null);
        this.ivClose = (ImageView) bindings[3];
        this.ivClose.setTag(null);
        this.ivSearch = (ImageView) bindings[9];
        this.map = (MapView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.tvSearch = (TextView) bindings[8];
        // Tags the root with this binding so it can be found from the root view later.
        setRootTag(root);
        // listeners
        mCallback552 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback550 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback551 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Queues the first, full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 alone matches every mask
                // tested in executeBindings, so all fields are re-read and every listener is
                // attached.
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
        // Variable id 5 is routed to setViewModel; any other id is reported as not handled by
        // returning false.
        if (5 == variableId) {
            setViewModel((TalentLocalActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TalentLocalActivityVM ViewModel) {
        // Bit 0x8 makes executeBindings re-read all three fields from the new view model and
        // re-point the clear listener. notifyPropertyChanged then tells observers of this binding
        // that variable 5 changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public TalentLocalActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is addressFields, 1 nameFields
        // and 2 searchContentField. It returns true only when a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddressFields((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameFields((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddressFields(android.databinding.ObservableField<java.lang.String> ViewModelAddressFields, int fieldId) {
        // fieldId 0 means the whole ObservableField changed; any other id is ignored and needs no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameFields(android.databinding.ObservableField<java.lang.String> ViewModelNameFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchContentField(android.databinding.ObservableField<java.lang.String> ViewModelSearchContentField, int fieldId) {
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
        // Snapshots and clears the bits under the lock. A change that arrives while this method
        // runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.addressFields.get()
        java.lang.String viewModelAddressFieldsGet = null;
        // viewModel.searchContentField.get()
        java.lang.String viewModelSearchContentFieldGet = null;
        // viewModel.nameFields.get()
        java.lang.String viewModelNameFieldsGet = null;
        // viewModel::clickClear
        OnClickListenerImpl viewModelClickClearAndroidViewViewOnClickListener = null;
        // viewModel
        TalentLocalActivityVM viewModel = mViewModel;
        // viewModel != null ? viewModel.addressFields : null
        android.databinding.ObservableField<java.lang.String> viewModelAddressFields = null;
        // viewModel != null ? viewModel.nameFields : null
        android.databinding.ObservableField<java.lang.String> viewModelNameFields = null;
        // viewModel != null ? viewModel.searchContentField : null
        android.databinding.ObservableField<java.lang.String> viewModelSearchContentField = null;

        // 0x1f covers every bit, so with none set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: after setViewModel the flags are 0x8, and 0x8 & 0x18 is nonzero, so the
            // cached listener is pointed at the new view model. With a null view model the local
            // stays null and ivClose ends up with no click listener.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // reuse the cached listener, bound to the current viewModel
                    if (mViewModelClickClearAndroidViewViewOnClickListener == null) {
                        mViewModelClickClearAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelClickClearAndroidViewViewOnClickListener = mViewModelClickClearAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // 0x19 covers addressFields, viewModel or a full refresh. updateRegistration moves
            // slot 0's observer to the current field, or drops it when the field is null, so later
            // changes come back as bit 0x1.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel != null ? viewModel.addressFields : null
                    viewModelAddressFields = ((viewModel) == (null)) ? null : viewModel.addressFields;

                    updateRegistration(0, viewModelAddressFields);

                if (viewModelAddressFields != null) {
                    // read viewModel.addressFields.get()
                    viewModelAddressFieldsGet = viewModelAddressFields.get();
                }
            }
            // nameFields follows the same pattern in slot 1 under mask 0x1a.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.nameFields : null
                    viewModelNameFields = ((viewModel) == (null)) ? null : viewModel.nameFields;

                    updateRegistration(1, viewModelNameFields);

                if (viewModelNameFields != null) {
                    // read viewModel.nameFields.get()
                    viewModelNameFieldsGet = viewModelNameFields.get();
                }
            }
            // searchContentField follows the same pattern in slot 2 under mask 0x1c. A null view
            // model or field leaves the search text null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.searchContentField : null
                    viewModelSearchContentField = ((viewModel) == (null)) ? null : viewModel.searchContentField;

                    updateRegistration(2, viewModelSearchContentField);

                if (viewModelSearchContentField != null) {
                    // read viewModel.searchContentField.get()
                    viewModelSearchContentFieldGet = viewModelSearchContentField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchContentFieldGet);
        }
        // Only a full refresh attaches the text watcher and the three fixed click listeners. Those
        // listeners read mViewModel at click time, so swapping view models needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback550);
            this.mboundView4.setOnClickListener(mCallback551);
            this.mboundView7.setOnClickListener(mCallback552);
        }
        // Example: setting the view model to null gives 0x8, the mask matches, and ivClose's
        // listener is replaced by null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivClose.setOnClickListener(viewModelClickClearAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView5 shows nameFields, and mboundView6 below shows addressFields.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNameFieldsGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAddressFieldsGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was created with. 1 on mboundView1 calls clickFinish, 2
        // on mboundView4 calls clickMyLocation, and 3 on mboundView7 calls clickComfirm. Each case
        // reads mViewModel once into a local and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TalentLocalActivityVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickFinish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TalentLocalActivityVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickMyLocation();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                TalentLocalActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickComfirm();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The instance is kept across rebinds; setValue re-points it instead of allocating a new
         * listener.
         */
        private TalentLocalActivityVM value;
        public OnClickListenerImpl setValue(TalentLocalActivityVM value) {
            this.value = value;
            // Returning null lets executeBindings clear ivClose's listener when there is no view
            // model.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to clickClear, then reports the click to the Sensors Data
            // tracker.
            this.value.clickClear(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * The fixed click listeners are created in the constructor and are final because they target
     * this binding.
     */
    @Nullable
    private final View.OnClickListener mCallback552;
    @Nullable
    private final View.OnClickListener mCallback550;
    @Nullable
    private final View.OnClickListener mCallback551;


    @NonNull
    public static ActivityTalentlocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTalentlocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding built for it.
        return DataBindingUtil.<ActivityTalentlocalBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_talentlocal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTalentlocalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTalentlocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, and then checks the tag in
        // bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_talentlocal, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTalentlocalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTalentlocalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. A view from any other layout, or an
        // untagged one, is rejected with a RuntimeException.
        if (!"layout/activity_talentlocal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTalentlocalBinding(bindingComponent, view);
    }

}
