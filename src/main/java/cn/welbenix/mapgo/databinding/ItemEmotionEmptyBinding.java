/*
 * Shows an empty-state item: a title text and one of two images, picked by a boolean on an
 * EmotionEmptyListVM. setViewModel and changes to the model's two observable fields each set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the
 * instance lock, rereads only the affected model fields, re-registers observers on them and pushes
 * visibility and text to the views. The static inflate and bind factories create instances and
 * check the root view's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Keeps the four layout views and the current model, and all updates to those views happen in
 * executeBindings.
 */
public class ItemEmotionEmptyBinding extends ViewDataBinding  {

    /**
     * With no included layouts and no id map, mapBindings resolves only the four bound views by
     * their index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM mViewModel;

    public ItemEmotionEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots, which updateRegistration and onFieldChange use as
        // local ids 0 and 1.
        super(bindingComponent, root, 2);
        // The casts below depend on the index order returned for this layout: 0 is the root, 1 and
        // 2 are images, and 3 is the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the 0x8 bit and schedules the first pass,
        // and 0x8 sits in both masks 0xd and 0xe, so every view gets set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x8 alone already makes every
                // branch of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending, even one that the scheduled pass has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted. Any other id returns false and changes nothing, and an object of
        // the wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: the next pass unregisters both fields and shows the image state for
     * false and a null title.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new model refreshes the images and the
            // text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is isShowEmotionImg and 1 is
        // titleField. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowEmotionImg((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowEmotionImg(android.databinding.ObservableBoolean ViewModelIsShowEmotionImg, int fieldId) {
        // Only property id 0 counts as a change. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags together, so a change that arrives during this pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so a setViewModel call on another thread cannot swap it halfway
        // through this pass.
        cn.welbenix.mapgo.vm.list.emotion.EmotionEmptyListVM viewModel = mViewModel;
        int viewModelIsShowEmotionImgViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        int viewModelIsShowEmotionImgViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelIsShowEmotionImg = null;
        boolean viewModelIsShowEmotionImg_get = false;
        java.lang.String viewModelTitleFieldGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1 together. For example, a title change alone sets 0x2, 0x2 &
            // 0xd is 0, so the images are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowEmotionImg
                        viewModelIsShowEmotionImg = viewModel.isShowEmotionImg;
                    }
                    // Points slot 0 at the current observable, or at nothing when it is null, so
                    // later changes arrive through onFieldChange with id 0.
                    updateRegistration(0, viewModelIsShowEmotionImg);


                    // A missing model or field keeps the value false, so the images fall back to
                    // the false layout.
                    if (viewModelIsShowEmotionImg != null) {
                        // read viewModel.isShowEmotionImg.get()
                        viewModelIsShowEmotionImg_get = viewModelIsShowEmotionImg.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsShowEmotionImg_get) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isShowEmotionImg.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowEmotionImgViewVISIBLEViewGONE = ((viewModelIsShowEmotionImg_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowEmotionImg.get() ? View.GONE : View.VISIBLE
                    viewModelIsShowEmotionImgViewGONEViewVISIBLE = ((viewModelIsShowEmotionImg_get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is 0x8, 0x4 and 0x2 together, so an image-flag change (0x1) does not touch the
            // text.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(1, viewModelTitleField);


                    // A missing model or field leaves the text as null.
                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
        }
        // If the flag is true, mboundView1 becomes GONE and mboundView2 VISIBLE. If it is false or
        // there is no model, the reverse.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelIsShowEmotionImgViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewModelIsShowEmotionImgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleFieldGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemEmotionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return (ItemEmotionEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.item_emotion_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmotionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.item_emotion_empty, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEmotionEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, judged by its tag. The exception
        // message shows the tag that was found.
        if (!"layout/item_emotion_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotionEmptyBinding(bindingComponent, view);
    }
}
