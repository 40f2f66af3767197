/*
 * Binds the activity_preview layout to a PreviewVM. A size label and the delete and download icons
 * are driven by the model's sizeField, isShowDelete and isShowDownload observables, and the two
 * icons' clicks are forwarded to the model. Each observable has its own dirty bit (0x1 size, 0x2
 * delete, 0x4 download), with 0x8 for a new model and 0x10 for a full invalidation. onFieldChange
 * sets the bit of the observable that changed and setViewModel sets 0x8; executeBindings then
 * rereads and rewrites only the views whose mask shares a bit with the captured flags.
 * Registration slots 0 to 2 tie each observable to its onFieldChange case, so the slot numbers in
 * executeBindings and the switch must agree.
 */
package cn.welbenix.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.vm.PreviewVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import jiguang.chat.R;

public class ActivityPreviewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 are the views found by id. Slots 1 to 3 are the tagged delete, size and
     * download views, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(cn.welbenix.base.R.id.circle_indicator, 5);
        sViewsWithIds.put(cn.welbenix.base.R.id.rl_title, 6);
        sViewsWithIds.put(cn.welbenix.base.R.id.rl_bottom, 7);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.CirclePageIndicator circleIndicator;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView deleteView;
    @NonNull
    private final android.widget.TextView sizeView;
    @NonNull
    private final android.widget.ImageView downloadView;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final cn.welbenix.base.widget.CustomViewPager viewPager;
    // variables
    @Nullable
    private PreviewVM mViewModel;
    // listeners
    private OnClickListenerImpl1 mViewModelDownloadClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on first need and reused across passes; only their target
     * model changes, through setValue.
     */
    private OnClickListenerImpl mViewModelDeleteClickAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = -1L;

    public ActivityPreviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three observable slots, one for each model field watched in executeBindings.
        super(bindingComponent, root, 3);
        // Eight slots: the root, three tagged views and four id-mapped views. The casts below rely
        // on these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.circleIndicator = (cn.welbenix.base.widget.CirclePageIndicator) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteView = (android.widget.ImageView) bindings[1];
        // Each tagged view has its binding tag cleared once it has been mapped.
        this.deleteView.setTag(null);
        this.sizeView = (android.widget.TextView) bindings[2];
        this.sizeView.setTag(null);
        this.downloadView = (android.widget.ImageView) bindings[3];
        this.downloadView.setTag(null);
        this.rlBottom = (android.widget.RelativeLayout) bindings[7];
        this.rlTitle = (android.widget.RelativeLayout) bindings[6];
        this.viewPager = (cn.welbenix.base.widget.CustomViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls within every mask in executeBindings, so the next pass rewrites the
                // listeners and all three observable-driven views.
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
        // Id 5 selects the view model. Other ids return false and change nothing.
        if (5 == variableId) {
            setViewModel((PreviewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PreviewVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model redoes the listeners and all three observable
            // reads.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 5 changed, then schedules a pass so the
        // views pick up the new model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PreviewVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the size field, 1 the delete
        // flag and 2 the download flag. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSizeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowDelete((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowDownload((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSizeField(android.databinding.ObservableField<java.lang.String> ViewModelSizeField, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes, as after set. Any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the size bit is set, so the next pass touches only the size label. For
                    // example, flags 0x1 meet mask 0x19 but miss 0x18, 0x1a and 0x1c.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDelete(android.databinding.ObservableBoolean ViewModelIsShowDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the delete-visibility bit, which mask 0x1a picks up.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDownload(android.databinding.ObservableBoolean ViewModelIsShowDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the download-visibility bit, which mask 0x1c picks up.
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
            // The flags are captured and cleared under the lock, so a change arriving mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when there is no model: both visibility flags false, the text null
        // and both listeners null.
        boolean viewModelIsShowDeleteGet = false;
        android.databinding.ObservableBoolean viewModelIsShowDownload = null;
        java.lang.String viewModelSizeFieldGet = null;
        // The model is read once into a local, so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        cn.welbenix.base.vm.PreviewVM viewModel = mViewModel;
        boolean viewModelIsShowDownloadGet = false;
        android.databinding.ObservableBoolean viewModelIsShowDelete = null;
        android.databinding.ObservableField<java.lang.String> viewModelSizeField = null;
        OnClickListenerImpl1 viewModelDownloadClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelDeleteClickAndroidViewViewOnClickListener = null;

        // 0x1f covers every bit; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners are refreshed only when the model changed or everything was invalidated.
            // With a null model they stay null and are detached below.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                // read viewModel::clickDownload
                if (mViewModelDownloadClickAndroidViewViewOnClickListener == null) {
                    mViewModelDownloadClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                // setValue points the shared listener at the model and returns it, or returns null
                // for a null model.
                viewModelDownloadClickAndroidViewViewOnClickListener = mViewModelDownloadClickAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel::deleteMedia
                if (mViewModelDeleteClickAndroidViewViewOnClickListener == null) {
                    mViewModelDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelDeleteClickAndroidViewViewOnClickListener = mViewModelDeleteClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::sizeField
                        viewModelSizeField = viewModel.sizeField;
                    }
                    // Slot 0 now observes this sizeField. Passing null drops any earlier
                    // registration, so a removed model's field no longer triggers changes.
                    updateRegistration(0, viewModelSizeField);


                    // A null field leaves the text null.
                    if (viewModelSizeField != null) {
                        // read viewModel::sizeField.get()
                        viewModelSizeFieldGet = viewModelSizeField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::isShowDelete
                        viewModelIsShowDelete = viewModel.isShowDelete;
                    }
                    // Slot 1 tracks isShowDelete in the same way.
                    updateRegistration(1, viewModelIsShowDelete);


                    if (viewModelIsShowDelete != null) {
                        // read viewModel::isShowDelete.get()
                        viewModelIsShowDeleteGet = viewModelIsShowDelete.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel::isShowDownload
                        viewModelIsShowDownload = viewModel.isShowDownload;
                    }
                    // Slot 2 tracks isShowDownload in the same way.
                    updateRegistration(2, viewModelIsShowDownload);


                    if (viewModelIsShowDownload != null) {
                        // read viewModel::isShowDownload.get()
                        viewModelIsShowDownloadGet = viewModelIsShowDownload.get();
                    }
            }
        }
        // Worked case: a new model sets 0x8, which meets 0x18, 0x19, 0x1a and 0x1c, so the
        // listeners, the text and both visibilities are all rewritten.
        if ((dirtyFlags & 0x18L) != 0) {

            this.deleteView.setOnClickListener(viewModelDeleteClickAndroidViewViewOnClickListener);
            this.downloadView.setOnClickListener(viewModelDownloadClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hands the boolean to the project's visibility adapter for the delete icon.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.deleteView, viewModelIsShowDeleteGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The library adapter skips the write when the new text equals the current one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, viewModelSizeFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Same visibility adapter, applied to the download icon.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.downloadView, viewModelIsShowDownloadGet);
        }
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_preview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_preview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails fast on a view whose tag is not this layout's root marker.
        if (!"layout/activity_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPreviewBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to; executeBindings sets it before the listener is attached.
         */
        private cn.welbenix.base.vm.PreviewVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.base.vm.PreviewVM value) {
            this.value = value;
            // Returning null for a null model makes executeBindings attach no listener, so onClick
            // runs only while a model is attached.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model first, then reports it to the analytics helper.
            this.value.clickDownload(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl1, but sends the delete icon's clicks to
     * deleteMedia.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.welbenix.base.vm.PreviewVM value;
        public OnClickListenerImpl setValue(cn.welbenix.base.vm.PreviewVM value) {
            this.value = value;
            // A null model yields null, so the delete icon gets no listener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.deleteMedia(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

}
