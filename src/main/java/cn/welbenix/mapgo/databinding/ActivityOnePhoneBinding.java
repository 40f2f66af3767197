/*
 * Binds activity_one_phone to a SetOneBPhoneVM: one text view shows the view model's observable
 * phone string, and tvSure forwards clicks to clickBindPhone. Setting the view model or changing
 * the phone value only sets bits in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits, re-reads and re-registers the phone field, and repoints the click listener only
 * when the view-model or initial bit is set. The listener is one cached OnClickListenerImpl whose
 * target is swapped on each rebind.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.SetOneBPhoneVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityOnePhoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ll_top is found by id at index 3 rather than by binding tag, so the constructor leaves
        // its tag untouched.
        sViewsWithIds.put(R.id.ll_top, 3);
    }

    @NonNull
    public final LinearLayout llTop;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tvSure;
    @Nullable
    private SetOneBPhoneVM mViewModel;
    /**
     * Cached across rebinds so one listener object is reused and only its target view model
     * changes.
     */
    private OnClickListenerImpl mViewModelClickBindPhoneAndroidViewViewOnClickListener;

    // bit 0x1: viewModel.phone, bit 0x2: viewModel, bit 0x4: initial rebind
    private long mDirtyFlags = -1L;

    public ActivityOnePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; executeBindings uses slot 0 for viewModel.phone.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llTop = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSure = (TextView) bindings[2];
        this.tvSure.setTag(null);
        setRootTag(root);
        // Sets the initial bit 0x4, which lies in both the 0x7 and 0x6 masks, so the first pass
        // sets the text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false. A non-SetOneBPhoneVM object
        // fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((SetOneBPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SetOneBPhoneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model re-reads the phone text and repoints
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SetOneBPhoneVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot returns false.
                return onChangeViewModelPhone((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only a fieldId of 0 marks the phone bit and asks for a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps bits set during the bindings for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        OnClickListenerImpl viewModelClickBindPhoneAndroidViewViewOnClickListener = null;
        SetOneBPhoneVM viewModel = mViewModel;

        // Example: a phone change sets 0x1. That passes this 0x7 test, so the text is re-read and
        // set, but 0x1 & 0x6 is 0, so the listener is not touched.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Registers before reading the value so later sets on this field flag bit 0x1.
                // With no view model, null is registered and the text view is given null.
                updateRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }

                if ((dirtyFlags & 0x6L) != 0) {

                        // Creates the shared listener on first use and points it at the current
                        // view model. With a null view model the local stays null, so tvSure
                        // receives a null listener below.
                        if (viewModel != null) {
                            // read viewModel::clickBindPhone
                            viewModelClickBindPhoneAndroidViewViewOnClickListener = (mViewModelClickBindPhoneAndroidViewViewOnClickListener == null) ? (mViewModelClickBindPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickBindPhoneAndroidViewViewOnClickListener;
                            mViewModelClickBindPhoneAndroidViewViewOnClickListener.setValue(viewModel);
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for the initial or view-model bit, so phone edits never reinstall the
            // listener.
            this.tvSure.setOnClickListener(viewModelClickBindPhoneAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click; set by executeBindings before the listener is installed.
         */
        private SetOneBPhoneVM value;
        public OnClickListenerImpl setValue(SetOneBPhoneVM value) {
            this.value = value;
            // Returns null for a null target and this otherwise. executeBindings ignores the
            // result and installs the cached field.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The view model handles the click first; SensorsDataAutoTrackHelper.trackViewOnClick
            // then reports it.
            this.value.clickBindPhone(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @NonNull
    public static ActivityOnePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOnePhoneBinding)DataBindingUtil.<ActivityOnePhoneBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_one_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOnePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_one_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOnePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this exact string; anything else throws RuntimeException and
        // no binding is created.
        if (!"layout/activity_one_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnePhoneBinding(bindingComponent, view);
    }
}
