/*
 * Binds the add-media cell to a PublishAddListVM, and its only wiring is a click listener on
 * addImage that calls the view model's clickAdd. With no observable fields, the pending state has
 * just two bits: 0x1 when the view model is replaced and 0x2 from invalidateAll. executeBindings
 * takes and clears them under the lock and reattaches the listener whenever either bit is set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.PublishAddListVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemPublishMediaAddBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ImageView addImage;
    @Nullable
    private PublishAddListVM mViewModel;
    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x2 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListenerImpl mClickAddListener;

    public ItemPublishMediaAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing is ever registered with updateRegistration.
        super(bindingComponent, root, 0);
        // Two views: index 0 is the root layout and index 1 is the add image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.addImage = (ImageView) bindings[1];
        this.addImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so the first pass attaches the listener.
                mDirtyFlags = 0x2L;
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
        // Only id 5 is taken, as the view model; other ids return false.
        if (5 == variableId) {
            setViewModel((PublishAddListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublishAddListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Both bit 0x1 and the full-refresh bit 0x2 lead to the same listener update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PublishAddListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a view model set during the pass leaves a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelClickAddAndroidViewViewOnClickListenerViewModelClickAddViewModelAndroidViewViewOnClickListenerNull = null;
        cn.welbenix.mapgo.vm.list.PublishAddListVM viewModel = mViewModel;

        // 0x3 covers both bits. The nested check and the apply step below use the same mask, so a
        // pass either rebuilds and sets the listener or does nothing.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                        // With no view model the local stays null, and addImage loses its click
                        // handler.
                        if (viewModel != null) {
                            // read viewModel::clickAdd
                            viewModelClickAddAndroidViewViewOnClickListenerViewModelClickAddViewModelAndroidViewViewOnClickListenerNull = (((mClickAddListener == null) ? (mClickAddListener = new OnClickListenerImpl()) : mClickAddListener).setValue(viewModel));
                        }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives what setValue returned: the holder for a non-null model, null otherwise.
            this.addImage.setOnClickListener(viewModelClickAddAndroidViewViewOnClickListenerViewModelClickAddViewModelAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.list.PublishAddListVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.list.PublishAddListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the click to clickAdd on the stored model, then reports it to the
            // click-tracking helper. value is always set before the holder is attached.
            this.value.clickAdd(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @NonNull
    public static ItemPublishMediaAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishMediaAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_publish_media_add into root, attaching it only if attachToRoot is true,
        // and returns the matching binding.
        return (ItemPublishMediaAddBinding)DataBindingUtil.<ItemPublishMediaAddBinding>inflate(inflater, R.layout.item_publish_media_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPublishMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishMediaAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view.
        return bind(inflater.inflate(R.layout.item_publish_media_add, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPublishMediaAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPublishMediaAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_publish_media_add carries this tag; any other view fails with a
        // RuntimeException that names the tag it found.
        if (!"layout/item_publish_media_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPublishMediaAddBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end
    */
}
