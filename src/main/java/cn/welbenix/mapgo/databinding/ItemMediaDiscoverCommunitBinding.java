/*
 * Binds a community image tile, a ConstraintLayout holding one ImageView, to a
 * MediaDiscoverCommunityListVM. The model's picField is passed to the base package's
 * ViewBindingAdapter.setImage, and a click on the whole tile calls topicDetails. setViewModel or a
 * change to picField sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears
 * the bits under the lock and reloads the image and, on a full refresh, the listener.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.MediaDiscoverCommunityListVM;

public class ItemMediaDiscoverCommunitBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView picImage;
    // variables
    @Nullable
    private MediaDiscoverCommunityListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // runtime status for pending updates
    private long mDirtyFlags = -1L;

    /**
     * One observable slot matches registration id 0 for picField. The callback is built before
     * invalidateAll so the first pass can attach it to the root layout.
     */
    public ItemMediaDiscoverCommunitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picImage = (android.widget.ImageView) bindings[1];
        this.picImage.setTag(null);
        setRootTag(root);
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x4. It falls inside both masks in executeBindings, so the
                // first pass sets the image and the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted. Any other id returns false.
        if (5 == variableId) {
            setViewModel((MediaDiscoverCommunityListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MediaDiscoverCommunityListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so a new model rereads picField and moves slot 0 onto
            // it. A null model passes a null picture.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MediaDiscoverCommunityListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPicField(android.databinding.ObservableField<java.lang.String> ViewModelPicField, int fieldId) {
        // Field id 0 marks a change of the field's own value and makes the base class schedule a
        // rebind.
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
            // Taking and zeroing the flags in one locked step keeps a change made during the
            // update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.MediaDiscoverCommunityListVM viewModel = mViewModel;
        java.lang.String viewModelPicFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPicField = null;

        // 0x7 is every bit: a picField change (0x1), a new model (0x2) or a full refresh (0x4).
        // Any one of them causes the field to be reread.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.picField
                    viewModelPicField = viewModel.picField;
                }
                // Slot 0 is pointed at the current model's picField, or at nothing when the model
                // is null.
                updateRegistration(0, viewModelPicField);


                if (viewModelPicField != null) {
                    // read viewModel.picField.get()
                    viewModelPicFieldGet = viewModelPicField.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached to the root layout only on a full refresh.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The url is passed as read, null included, with null for both drawable arguments.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.picImage, viewModelPicFieldGet, (Drawable) null, (Drawable) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.MediaDiscoverCommunityListVM viewModel = mViewModel;


        // The model is read once into a local so the check and the call agree. A click with no
        // model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.topicDetails();
        }
    }
    @NonNull
    public static ItemMediaDiscoverCommunitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMediaDiscoverCommunitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMediaDiscoverCommunitBinding)DataBindingUtil.<ItemMediaDiscoverCommunitBinding>inflate(inflater, R.layout.item_media_discover_communit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMediaDiscoverCommunitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMediaDiscoverCommunitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.item_media_discover_communit, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMediaDiscoverCommunitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMediaDiscoverCommunitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag throws a RuntimeException rather than being
        // bound.
        if (!"layout/item_media_discover_communit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMediaDiscoverCommunitBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.picField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
