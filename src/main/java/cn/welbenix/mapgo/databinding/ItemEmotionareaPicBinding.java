/*
 * Shows one picture item: the image view loads the view model's picUrl through setRoundImage, and
 * a click on it calls the view model's clickInto. State sits in one bit mask, mDirtyFlags: 0x1
 * means picUrl's content changed, 0x2 means the view model was replaced, and 0x4 means a full
 * refresh. setViewModel, onFieldChange and invalidateAll set bits and ask for a rebind.
 * executeBindings then reads and clears the mask under a lock and applies only the updates those
 * bits select. Instances come from inflate or bind, which check the root view's layout tag before
 * the constructor runs.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.vm.list.emotion.EmotionAreaPicListVM;

public class ItemEmotionareaPicBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // variables
    @Nullable
    private EmotionAreaPicListVM mViewModel;

    /**
     * Starts with every bit set, so any mask test passes before the constructor narrows the value
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;


    public ItemEmotionareaPicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the registration on picUrl.
        super(bindingComponent, root, 1);
        // sViewsWithIds is null because no view here is looked up by id; the root image is at
        // index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback123 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first binding pass, which installs the click listener and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 rather than OR-ing it still covers everything: 4 & 0x7 is nonzero, so
            // the image reloads, and 4 & 0x4 is nonzero, so the listener is set.
            mDirtyFlags = 4L;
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
        // Only variable id 5 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (5 == variableId) {
            setViewModel((EmotionAreaPicListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmotionAreaPicListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so picUrl is re-read and re-registered from the
            // new model. It is outside 0x4, so the listener is not set again; the listener reads
            // mViewModel at click time anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionAreaPicListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the picUrl field.
                return onChangeViewModelPicUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPicUrl(android.databinding.ObservableField<java.lang.String> ViewModelPicUrl, int fieldId) {
        // Only fieldId 0 marks picUrl dirty; any other id returns false and no rebind follows.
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
            // The lock covers both the read and the clear, so a change that lands mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPicUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPicUrl = null;
        cn.welbenix.mapgo.vm.list.emotion.EmotionAreaPicListVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.picUrl
                    viewModelPicUrl = viewModel.picUrl;
                }
                // Moves the slot 0 listener to the current picUrl field, or drops it when that is
                // null, so later set() calls on the field reach onFieldChange.
                updateRegistration(0, viewModelPicUrl);


                // With no view model or no field, the url stays null and is still passed to
                // setRoundImage.
                if (viewModelPicUrl != null) {
                    // read viewModel.picUrl.get()
                    viewModelPicUrlGet = viewModelPicUrl.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView0, viewModelPicUrlGet, null, 1, 0, 0);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.emotion.EmotionAreaPicListVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.clickInto();
        }
    }
    @NonNull
    public static ItemEmotionareaPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemEmotionareaPicBinding)DataBindingUtil.<ItemEmotionareaPicBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_emotionarea_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmotionareaPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_emotionarea_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEmotionareaPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaPicBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of this layout is accepted; any other view throws, and
        // the message shows the tag that was found.
        if (!"layout/item_emotionarea_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotionareaPicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.picUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
