/*
 * Binds a header row with three clickable cards, each holding an image loaded from one of three
 * observable URL strings on an EmotionAreaHeadListVM. Changes to each URL field, or a new model,
 * set their own bit in mDirtyFlags. executeBindings rereads and reloads only the images whose bits
 * are set. Card clicks come back through _internalCallbackOnClick and are mapped by source id to
 * middleBannerClick with index 0, 1 or 2. The three card listeners are attached only on a full
 * refresh. The static inflate and bind factories create instances after checking the root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Exposes the three cards and three images as public fields, while the root and the model stay
 * private.
 */
public class ItemEmotionareaHeadBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvAction1;
    @NonNull
    public final android.support.v7.widget.CardView cvAction2;
    @NonNull
    public final android.support.v7.widget.CardView cvAction3;
    @NonNull
    public final android.widget.ImageView ivAction1;
    @NonNull
    public final android.widget.ImageView ivAction2;
    @NonNull
    public final android.widget.ImageView ivAction3;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback279;
    @Nullable
    private final android.view.View.OnClickListener mCallback277;
    @Nullable
    private final android.view.View.OnClickListener mCallback278;

    public ItemEmotionareaHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observer slots 0 to 2: 0 holds the third URL field, 1 the second and 2
        // the first.
        super(bindingComponent, root, 3);
        // The views come in layout order: root at 0, then a card at 1, 3 and 5, each followed by
        // its image at 2, 4 and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cvAction1 = (android.support.v7.widget.CardView) bindings[1];
        this.cvAction1.setTag(null);
        this.cvAction2 = (android.support.v7.widget.CardView) bindings[3];
        this.cvAction2.setTag(null);
        this.cvAction3 = (android.support.v7.widget.CardView) bindings[5];
        this.cvAction3.setTag(null);
        this.ivAction1 = (android.widget.ImageView) bindings[2];
        this.ivAction1.setTag(null);
        this.ivAction2 = (android.widget.ImageView) bindings[4];
        this.ivAction2.setTag(null);
        this.ivAction3 = (android.widget.ImageView) bindings[6];
        this.ivAction3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback279 = new OnClickListener(this, 3);
        mCallback277 = new OnClickListener(this, 1);
        mCallback278 = new OnClickListener(this, 2);
        // Resets the flags to just 0x10, which is in every mask, so the first pass loads all three
        // images and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5 sets the model. Other ids return false, and an object of the wrong type fails
        // the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM ViewModel) {
        // A null model is allowed: every image gets a null URL, and clicks are ignored.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model reloads all three images but
            // does not re-attach the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own bit: slot 0 sets 0x1 (third URL), slot 1 sets 0x2 (second) and
        // slot 2 sets 0x4 (first).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBannerThreeUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMBannerTwoUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMBannerOneUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBannerThreeUrlField(android.databinding.ObservableField<java.lang.String> ViewModelMBannerThreeUrlField, int fieldId) {
        // Only property id 0 counts as a change to this field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBannerTwoUrlField(android.databinding.ObservableField<java.lang.String> ViewModelMBannerTwoUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBannerOneUrlField(android.databinding.ObservableField<java.lang.String> ViewModelMBannerOneUrlField, int fieldId) {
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
        // Takes and clears the flags under the lock, so a URL change during this pass sets a fresh
        // bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMBannerThreeUrlField = null;
        java.lang.String viewModelMBannerTwoUrlFieldGet = null;
        java.lang.String viewModelMBannerOneUrlFieldGet = null;
        java.lang.String viewModelMBannerThreeUrlFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMBannerTwoUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelMBannerOneUrlField = null;

        // 0x1f covers every input bit, and if it is zero there is nothing to reread.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1 together. For example, a change to only the second URL
            // sets 0x2, 0x2 & 0x19 is 0, so the third image is not reloaded.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBannerThreeUrlField
                        viewModelMBannerThreeUrlField = viewModel.mBannerThreeUrlField;
                    }
                    // Moves slot 0 to the current third-URL field, or to nothing when it or the
                    // model is null.
                    updateRegistration(0, viewModelMBannerThreeUrlField);


                    if (viewModelMBannerThreeUrlField != null) {
                        // read viewModel.mBannerThreeUrlField.get()
                        viewModelMBannerThreeUrlFieldGet = viewModelMBannerThreeUrlField.get();
                    }
            }
            // 0x1a is 0x10, 0x8 and 0x2 together: the second URL is reread on a full refresh, a
            // model swap or its own change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBannerTwoUrlField
                        viewModelMBannerTwoUrlField = viewModel.mBannerTwoUrlField;
                    }
                    // Slot 1 follows the second URL field.
                    updateRegistration(1, viewModelMBannerTwoUrlField);


                    if (viewModelMBannerTwoUrlField != null) {
                        // read viewModel.mBannerTwoUrlField.get()
                        viewModelMBannerTwoUrlFieldGet = viewModelMBannerTwoUrlField.get();
                    }
            }
            // 0x1c is 0x10, 0x8 and 0x4 together: the first URL is reread on a full refresh, a
            // model swap or its own change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBannerOneUrlField
                        viewModelMBannerOneUrlField = viewModel.mBannerOneUrlField;
                    }
                    // Slot 2 follows the first URL field.
                    updateRegistration(2, viewModelMBannerOneUrlField);


                    if (viewModelMBannerOneUrlField != null) {
                        // read viewModel.mBannerOneUrlField.get()
                        viewModelMBannerOneUrlFieldGet = viewModelMBannerOneUrlField.get();
                    }
            }
        }
        // Only a full refresh attaches the listeners. They never change, and the click handler
        // reads the model at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cvAction1.setOnClickListener(mCallback277);
            this.cvAction2.setOnClickListener(mCallback278);
            this.cvAction3.setOnClickListener(mCallback279);
        }
        // ivAction1 shows the first URL and uses the same 0x1c mask that read it. A null URL is
        // passed on as null, along with two null drawables.
        if ((dirtyFlags & 0x1cL) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAction1, viewModelMBannerOneUrlFieldGet, (Drawable) null, (Drawable) null);
        }
        // ivAction2 shows the second URL, gated by 0x1a.
        if ((dirtyFlags & 0x1aL) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAction2, viewModelMBannerTwoUrlFieldGet, (Drawable) null, (Drawable) null);
        }
        // ivAction3 shows the third URL, gated by 0x19, so each image reloads only when its own
        // field, the model or a full refresh changed.
        if ((dirtyFlags & 0x19L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAction3, viewModelMBannerThreeUrlFieldGet, (Drawable) null, (Drawable) null);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.emotion.EmotionAreaHeadListVM viewModel = mViewModel;



        // Source ids are one-based and the banner indexes are zero-based: id 1 (cvAction1) calls
        // middleBannerClick(0), id 2 calls 1 and id 3 calls 2.
        switch(sourceId) {
            case 3: {
                // viewModel.middleBannerClick(2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a model the click is dropped. Any source id other than 1, 2 or 3 matches
                // no case and does nothing.
                if (viewModelJavaLangObjectNull) {


                        viewModel.middleBannerClick(2);
                }
                break;
            }
            case 1: {
                // viewModel.middleBannerClick(0)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                        viewModel.middleBannerClick(0);
                }
                break;
            }
            case 2: {
                // viewModel.middleBannerClick(1)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                        viewModel.middleBannerClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mBannerThreeUrlField
        flag 1 (0x2L): viewModel.mBannerTwoUrlField
        flag 2 (0x4L): viewModel.mBannerOneUrlField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static ItemEmotionareaHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return (ItemEmotionareaHeadBinding) DataBindingUtil.inflate(inflater, R.layout.item_emotionarea_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmotionareaHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.item_emotionarea_head, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEmotionareaHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionareaHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the expected tag. Any other view throws, and the
        // message includes the tag that was found.
        if (!"layout/item_emotionarea_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotionareaHeadBinding(bindingComponent, view);
    }
}
