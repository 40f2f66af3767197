/*
 * Binds the item_my_opin layout, a LinearLayout holding one ImageView, to an OpinAddVM. Setting
 * the view model or calling invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and applies only the matching updates. The
 * image gets the add_modifyinfo drawable through setRoundImage, and a tap on it goes to the
 * model's clickAdd through one reusable listener. The static inflate and bind factories create
 * instances, and bind checks the layout's root tag.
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

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.OpinAddVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemMyOpinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private OpinAddVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickAddAndroidViewViewOnClickListener;

    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, since the superclass is given 0 of them, so no
        // field change ever triggers a rebind.
        return false;
    }

    // bit 0: viewModel, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMyOpinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 and 1 of the returned array are the root LinearLayout and the ImageView, as the
        // casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass by replacing the all-ones initial mDirtyFlags with the full-rebind
        // bit 0x2, so the first executeBindings also sets the drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending viewModel bit, which does no harm
            // because 0x2 alone passes both masks tested in executeBindings (0x3 and 0x2).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was set.
        if (5 == variableId) {
            setViewModel((OpinAddVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OpinAddVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OpinAddVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpinAddVM viewModel = mViewModel;
        OnClickListenerImpl viewModelClickAddAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::clickAdd
                    if (mViewModelClickAddAndroidViewViewOnClickListener == null) {
                        mViewModelClickAddAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The same listener object is reused across passes, and setValue points it at
                    // the current model; with a null model this block is skipped and the local
                    // stays null, which clears the ImageView's click listener below.
                    viewModelClickAddAndroidViewViewOnClickListener = mViewModelClickAddAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelClickAddAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind because its inputs are fixed drawable resources and do
            // not depend on the view model; the same drawable is passed for both image arguments.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setRoundImage(this.mboundView1, getDrawableFromResource(mboundView1, R.drawable.add_modifyinfo), getDrawableFromResource(mboundView1, R.drawable.add_modifyinfo), 1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OpinAddVM value;
        public OnClickListenerImpl setValue(OpinAddVM value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            this.value.clickAdd(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    @NonNull
    public static ItemMyOpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyOpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyOpinBinding)DataBindingUtil.<ItemMyOpinBinding>inflate(inflater, R.layout.item_my_opin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyOpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyOpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_my_opin, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyOpinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyOpinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_my_opin carries this tag; any other view is rejected with
        // a RuntimeException.
        if (!"layout/item_my_opin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyOpinBinding(bindingComponent, view);
    }
}
