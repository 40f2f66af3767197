/*
 * Binds the media-confirm screen's views to a MediaConfirmVM. The view model's isShowVideo flag
 * shows either the IjkVideoView or the still image, never both. The still image loads the URL held
 * in imageUrlField, and two image views send their clicks to the view model's cancel and confirm.
 * Setting the view model, or a change in either observable, ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes those bits, resets them to zero and redoes only the
 * work whose bits are set: 1 is isShowVideo, 2 is imageUrlField, 4 is the view model itself and 8
 * is a full rebind.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.component.videoplayer.media.IjkVideoView;
import cn.welbenix.mapgo.vm.activity.MediaConfirmVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityMediaConfirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Cancel listener, created on the first bind that has a non-null view model and then reused,
     * with only its target view model replaced.
     */
    private OnClickListenerImpl mViewModelCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelConfirmAndroidViewViewOnClickListener;
    /**
     * Bitmask of pending updates. It is only touched inside synchronized(this) and is read and
     * cleared by executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    public final IjkVideoView ijkVideoView;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView4;
    @Nullable
    private MediaConfirmVM mViewModel;

    public ActivityMediaConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots. Slot 0 is isShowVideo and slot 1 is
        // imageUrlField, matching the updateRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll narrows them to the full-rebind bit just below.
        mDirtyFlags = -1;
        // Collects the 5 tagged views into an array ordered by binding index. sIncludes and
        // sViewsWithIds are both null, so every view here is found through its binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ijkVideoView = (IjkVideoView) bindings[2];
        // The tag was only needed to find the view, so it is cleared once the view is held in a
        // field.
        ijkVideoView.setTag(null);
        ivCancel = (ImageView) bindings[3];
        ivCancel.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView4 = (ImageView) bindings[4];
        mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views reflect the view model, or its defaults when none
        // is set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. The 8 bit falls in every mask executeBindings tests (14, 13
            // and 12), so the next pass reapplies every binding.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the view model. Any other id returns false, telling the caller this layout
     * has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((MediaConfirmVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MediaConfirmVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 falls in masks 14, 13 and 12. A new view model therefore re-reads both
            // observables, re-registers them and rebuilds both click listeners.
            mDirtyFlags |= 4;
        }
        // Tells anyone observing this binding that its view model property (id 5) changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MediaConfirmVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration. A true result tells the base class a
     * rebind is needed, while unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowVideo((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelImageUrlField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowVideo(ObservableBoolean ViewModelIsShowVideo, int fieldId) {
        // Observable fields report a value change with field id 0. Any other id is ignored and
        // leaves the dirty bits untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrlField(ObservableField<String> ViewModelImageUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsShowVideoBoolean0 = false;
        int viewModelIsShowVideoViewVISIBLEViewGONE2 = 0;
        int viewModelIsShowVideoViewGONEViewVISIBLE3 = 0;
        cn.welbenix.mapgo.vm.activity.MediaConfirmVM viewModel = mViewModel;
        java.lang.String viewModelImageUrlFieldGet2 = null;
        android.databinding.ObservableField<java.lang.String> viewModelImageUrlField = null;
        android.databinding.ObservableBoolean viewModelIsShowVideo = null;

        android.view.View.OnClickListener viewModelCancelAndroidViewViewOnClickListener5 = null;
        android.view.View.OnClickListener viewModelConfirmAndroidViewViewOnClickListener6 = null;

        // Copies the bits and resets them under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 14 is 2|4|8: the image URL is reread when the field fired, the view model was replaced,
        // or a full rebind was requested.
        if ((dirtyFlags & 14) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageUrlField
                    viewModelImageUrlField = viewModel.imageUrlField;
                }
                // Moves slot 1's listener onto the current field, or drops it when the field or
                // view model is null, so later set() calls reach onChangeViewModelImageUrlField.
                updateRegistration(1, viewModelImageUrlField);


                if (viewModelImageUrlField != null) {
                    // read viewModel.imageUrlField.get()
                    viewModelImageUrlFieldGet2 = viewModelImageUrlField.get();
                }
        }
        // 13 is 1|4|8: visibility depends on the flag itself, the view model reference or a full
        // rebind.
        if ((dirtyFlags & 13) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowVideo
                    viewModelIsShowVideo = viewModel.isShowVideo;
                }
                // Re-registers slot 0 on the current ObservableBoolean so its changes set bit 1.
                updateRegistration(0, viewModelIsShowVideo);


                if (viewModelIsShowVideo != null) {
                    // read viewModel.isShowVideo.get()
                    viewModelIsShowVideoBoolean0 = viewModelIsShowVideo.get();
                }
            if((dirtyFlags & 13) != 0) {
                if(viewModelIsShowVideoBoolean0) {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                }
                else {
                        dirtyFlags |= 16;
                        dirtyFlags |= 64;
                }
            }
            // Example: isShowVideo true gives the video VISIBLE and the image GONE. False, or a
            // null view model leaving the default false, gives the video GONE and the image
            // VISIBLE.
            if((dirtyFlags & 13) != 0) {

                    // read viewModelIsShowVideo ? View.VISIBLE : View.GONE
                    viewModelIsShowVideoViewVISIBLEViewGONE2 = ((viewModelIsShowVideoBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModelIsShowVideo ? View.GONE : View.VISIBLE
                    viewModelIsShowVideoViewGONEViewVISIBLE3 = ((viewModelIsShowVideoBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 12 is 4|8: listeners depend only on the view model reference, not on either observable.
        if ((dirtyFlags & 12) != 0) {



                // With a null view model both listener locals stay null, and the two views get
                // null click listeners.
                if (viewModel != null) {
                    // read viewModel::cancel
                    viewModelCancelAndroidViewViewOnClickListener5 = (((mViewModelCancelAndroidViewViewOnClickListener == null) ? (mViewModelCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelCancelAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::confirm
                    viewModelConfirmAndroidViewViewOnClickListener6 = (((mViewModelConfirmAndroidViewViewOnClickListener == null) ? (mViewModelConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelConfirmAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }

        if ((dirtyFlags & 13) != 0) {

            this.ijkVideoView.setVisibility(viewModelIsShowVideoViewVISIBLEViewGONE2);
            this.mboundView1.setVisibility(viewModelIsShowVideoViewGONEViewVISIBLE3);
        }
        if ((dirtyFlags & 12) != 0) {

            this.ivCancel.setOnClickListener(viewModelCancelAndroidViewViewOnClickListener5);
            this.mboundView4.setOnClickListener(viewModelConfirmAndroidViewViewOnClickListener6);
        }
        if ((dirtyFlags & 14) != 0) {

            // Passes the current URL, or null when the view model or field is missing, to
            // ViewBindingAdapter.setImage with both Drawable arguments null.
            ViewBindingAdapter.setImage(this.mboundView1, viewModelImageUrlFieldGet2, (Drawable) null, (Drawable) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that receives the click. It is replaced on each rebind that has a non-null
         * view model.
         */
        private cn.welbenix.mapgo.vm.activity.MediaConfirmVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.MediaConfirmVM value) {
            this.value = value;
            // Returns null for a null view model, so the caller would set no listener rather than
            // one that dereferences null.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
             // Runs the view model's cancel first, then reports the click to the SensorsData
             // auto-track helper.
             this.value.cancel(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.MediaConfirmVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.MediaConfirmVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
             // Same order as the cancel listener: confirm on the view model, then the click
             // tracking call.
             this.value.confirm(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            
        }
    }
    @NonNull
    public static ActivityMediaConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_media_confirm and creates this binding for the
        // layout's root.
        return (ActivityMediaConfirmBinding)DataBindingUtil.<ActivityMediaConfirmBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_media_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMediaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the resulting root.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_media_confirm, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMediaConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMediaConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, or one with no tag,
        // throws and reports the tag it actually had.
        if (!"layout/activity_media_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMediaConfirmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowVideo
        flag 1 (0x2L): viewModel.imageUrlField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShowVideo ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isShowVideo ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isShowVideo ? false : true
        flag 7 (0x80L): viewModel.isShowVideo ? true : false
    flag mapping end*/
}
