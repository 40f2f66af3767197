/*
 * Binds a media thumbnail cell to a PublishListVM. img loads roundImageUrl as a rounded image and
 * is color-filtered while isColorFilter is true, and videoPlayView is shown from isShowVideoPlay.
 * A click on the cell calls clickItemView, and a click on deleteImage calls deleteMedia. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits under the lock and updates only the views whose bits are set. The bits
 * are 0x1 isColorFilter, 0x2 isShowVideoPlay, 0x4 roundImageUrl, 0x8 new view model and 0x10 full
 * refresh.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.PublishListVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemPublishMdiaBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Public, so callers can reach the thumbnail view directly; the other views are driven only by
     * the bindings below.
     */
    @NonNull
    public final ImageView img;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RelativeLayout clickLayout;
    @NonNull
    private final ImageView deleteImage;
    @NonNull
    private final ImageView videoPlayView;
    @Nullable
    private PublishListVM mViewModel;
    /**
     * Pending bits, guarded by synchronized(this). The constructor's invalidateAll replaces the
     * initial all-ones value with 0x10.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl1 mClickItemListener;
    /**
     * Both listener holders are created lazily, the first time a view model is bound, and reused
     * after that. Every pass that sees a new view model points them at it through setValue.
     */
    private OnClickListenerImpl mDeleteMediaListener;

    public ItemPublishMdiaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 is isColorFilter, 1 is isShowVideoPlay and 2 is roundImageUrl.
        super(bindingComponent, root, 3);
        // Five views: index 0 is the root, 1 the clickable cell, 2 the image, 3 the delete image
        // and 4 the video play image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[2];
        this.img.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.clickLayout = (RelativeLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.deleteImage = (ImageView) bindings[3];
        this.deleteImage.setTag(null);
        this.videoPlayView = (ImageView) bindings[4];
        this.videoPlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask tested in executeBindings, so one pass re-reads all
                // three observables and reattaches both listeners.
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
        // Only id 5 is taken, as the view model; every other id returns false.
        if (5 == variableId) {
            setViewModel((PublishListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublishListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass read every field of the new view model and rebuild the
            // click wiring for it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PublishListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its slot. Each handler sets one bit and
        // returns true only for fieldId 0, the whole-value change that set() reports.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsColorFilter((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowVideoPlay((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelRoundImageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsColorFilter(ObservableBoolean ViewModelIsColorFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowVideoPlay(ObservableBoolean ViewModelIsShowVideoPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoundImageUrl(ObservableField<String> ViewModelRoundImageUrl, int fieldId) {
        // A URL change sets only 0x4, which reloads the image without touching the filter, the
        // play icon or the listeners.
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
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives during this pass
        // schedules a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelIsColorFilter = null;
        OnClickListenerImpl viewModelDeleteMediaAndroidViewViewOnClickListenerViewModelDeleteMediaViewModelAndroidViewViewOnClickListenerNull = null;
        boolean viewModelIsShowVideoPlayGet = false;
        java.lang.String viewModelRoundImageUrlGet = null;
        OnClickListenerImpl1 viewModelClickItemViewAndroidViewViewOnClickListenerViewModelClickItemClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelRoundImageUrl = null;
        android.databinding.ObservableBoolean viewModelIsShowVideoPlay = null;
        cn.welbenix.mapgo.vm.list.PublishListVM viewModel = mViewModel;
        boolean viewModelIsColorFilterGet = false;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 is 0x10|0x8. The listeners depend only on which view model is bound, not on its
            // observable values, so observable-only changes (0x1, 0x2, 0x4) skip this block.
            if ((dirtyFlags & 0x18L) != 0) {

                        // With a null view model both locals stay null, and the 0x18 step below
                        // removes the click handlers from the cell and the delete image.
                        if (viewModel != null) {
                            // read viewModel::deleteMedia
                            viewModelDeleteMediaAndroidViewViewOnClickListenerViewModelDeleteMediaViewModelAndroidViewViewOnClickListenerNull = (((mDeleteMediaListener == null) ? (mDeleteMediaListener = new OnClickListenerImpl()) : mDeleteMediaListener).setValue(viewModel));
                            // read viewModel::clickItemView
                            viewModelClickItemViewAndroidViewViewOnClickListenerViewModelClickItemClickListener = (((mClickItemListener == null) ? (mClickItemListener = new OnClickListenerImpl1()) : mClickItemListener).setValue(viewModel));
                        }
            }
            // 0x19 is 0x10|0x8|0x1. For example, dirtyFlags 0x4 after a new image URL gives 0x4 &
            // 0x19 = 0, so the filter is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isColorFilter
                            viewModelIsColorFilter = viewModel.isColorFilter;
                        }
                        // Points slot 0 at the current observable, or clears it when the view
                        // model is null, so changes on a previous view model stop reaching this
                        // binding.
                        updateRegistration(0, viewModelIsColorFilter);


                        // Without a view model or field, the filter flag stays false.
                        if (viewModelIsColorFilter != null) {
                            // read viewModel.isColorFilter.get()
                            viewModelIsColorFilterGet = viewModelIsColorFilter.get();
                        }
            }
            // 0x1a adds the isShowVideoPlay bit 0x2 to the two refresh bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowVideoPlay
                            viewModelIsShowVideoPlay = viewModel.isShowVideoPlay;
                        }
                        updateRegistration(1, viewModelIsShowVideoPlay);


                        if (viewModelIsShowVideoPlay != null) {
                            // read viewModel.isShowVideoPlay.get()
                            viewModelIsShowVideoPlayGet = viewModelIsShowVideoPlay.get();
                        }
            }
            // 0x1c adds the roundImageUrl bit 0x4 to the two refresh bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.roundImageUrl
                            viewModelRoundImageUrl = viewModel.roundImageUrl;
                        }
                        updateRegistration(2, viewModelRoundImageUrl);


                        // The URL stays null when the view model or field is null, and that null
                        // is passed on to the image adapter.
                        if (viewModelRoundImageUrl != null) {
                            // read viewModel.roundImageUrl.get()
                            viewModelRoundImageUrlGet = viewModelRoundImageUrl.get();
                        }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // Runs under the same 0x1c mask that read the URL, so a changed URL alone is
                // enough to reload the image.
                ViewBindingAdapter.setRoundImage(this.img, viewModelRoundImageUrlGet, (Drawable) null, 4, 0, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Passes the filter flag and the color resource resolved against img to the
                // color-filter adapter, under the same 0x19 mask that read the flag.
                cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setColorFilter(this.img, viewModelIsColorFilterGet, getColorFromResource(img, R.color.color_80000000));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // The same mask that built the listeners applies them, so null locals clear both
                // click handlers.
                this.clickLayout.setOnClickListener(viewModelClickItemViewAndroidViewViewOnClickListenerViewModelClickItemClickListener);
                this.deleteImage.setOnClickListener(viewModelDeleteMediaAndroidViewViewOnClickListenerViewModelDeleteMediaViewModelAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Shows or hides the play image through the app's visibility adapter, using the
                // flag read under mask 0x1a.
                ViewBindingAdapter.setVisibility(this.videoPlayView, viewModelIsShowVideoPlayGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.list.PublishListVM value;
        /**
         * Stores the model and returns this, or returns null for a null model, so the result can
         * go straight to setOnClickListener to attach or detach the handler.
         */
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.list.PublishListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is attached only when setValue returned
            // this. The click is forwarded with its view and then reported to the click-tracking
            // helper.
            this.value.deleteMedia(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, but it forwards to clickItemView instead of
     * deleteMedia.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.list.PublishListVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.list.PublishListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.clickItemView(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @NonNull
    public static ItemPublishMdiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishMdiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_publish_mdia into root, attaching it only if attachToRoot is true, and
        // returns the matching binding.
        return (ItemPublishMdiaBinding)DataBindingUtil.<ItemPublishMdiaBinding>inflate(inflater, R.layout.item_publish_mdia, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPublishMdiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishMdiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view.
        return bind(inflater.inflate(R.layout.item_publish_mdia, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPublishMdiaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishMdiaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_publish_mdia carries this tag; any other view fails with a
        // RuntimeException that names the tag it found.
        if (!"layout/item_publish_mdia_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishMdiaBinding(bindingComponent, view);
    }
}
