/*
 * Binds the activity_about layout to an AboutVM. The constructor locates five views, and each
 * rebind puts a click listener on maopaoRemark that forwards taps to the view model's
 * clickProtocal and reports them to the Sensors Data analytics tracker. Pending work is kept in
 * mDirtyFlags under the instance lock: setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears those bits before it touches any view. The static
 * inflate and bind methods are the entry points, and bind rejects any root view whose tag does not
 * name this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityAboutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1 are not listed here
     * because those two views are found by their tags, which is why the constructor clears the
     * tags of only those two.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.maopao_version, 2);
        sViewsWithIds.put(R.id.tv_company, 3);
        sViewsWithIds.put(R.id.company_remark, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView companyRemark;
    @NonNull
    public final android.widget.TextView maopaoRemark;
    @NonNull
    public final android.widget.TextView maopaoVersion;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCompany;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.mine.AboutVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickProtocalAndroidViewViewOnClickListener;

    public ActivityAboutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 0 passed to super means no observable fields are watched. Of the five slots, 0 is
        // the root LinearLayout, 1 is maopaoRemark, and 2 to 4 come from sViewsWithIds.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.companyRemark = (android.widget.TextView) bindings[4];
        this.maopaoRemark = (android.widget.TextView) bindings[1];
        this.maopaoRemark.setTag(null);
        this.maopaoVersion = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompany = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty so the first pass sets the listener state even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value. Flag 1
                // alone is enough, because executeBindings tests both bits with the 0x3 mask: 0x2
                // & 0x3 = 0x2, which is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has run after the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this binding takes. Any other id returns false and leaves
        // state untouched, and a value of another type fails at the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.mine.AboutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.mine.AboutVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Flag 0x1 marks the view model as changed and falls inside the 0x3 mask. The notify
        // reports the change on this binding, and the rebind request schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.mine.AboutVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a change made while views are being
            // updated sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.mine.AboutVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickProtocalAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the local listener stays null, so maopaoRemark is left
                // with no click listener.
                if (viewModel != null) {
                    // read viewModel::clickProtocal
                    if (this.mViewModelClickProtocalAndroidViewViewOnClickListener == null) {
                        // One listener object is created on first use and then re-pointed at the
                        // current view model on each pass.
                        this.mViewModelClickProtocalAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelClickProtocalAndroidViewViewOnClickListener = this.mViewModelClickProtocalAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.maopaoRemark.setOnClickListener(viewModelClickProtocalAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAboutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. A view from any other layout fails here, and
        // its actual tag is shown in the message.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding watches no observable fields.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null view model, so the caller installs no listener. As a
         * result, onClick only runs with a non-null value, and it calls clickProtocal before
         * reporting the click to the tracker.
         */
        private cn.welbenix.mapgo.vm.activity.mine.AboutVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.mine.AboutVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.clickProtocal(arg0);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
