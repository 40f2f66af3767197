/*
 * Binds a media list cell to a MediaListVM: a FrameLayout holding an image, a title TextView and
 * an icon. pictureUrl goes to ViewBindingAdapter.setRoundImage for the image and skillNameFields
 * fills the title. isSkillFields shows or hides the title and icon together, and a click anywhere
 * on the container calls clickPicture. setViewModel and changes to the three observables set bits
 * in mDirtyFlags and request a rebind. executeBindings then clears those bits and redraws only the
 * affected views, using the bit meanings listed in the mapping block at the end.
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
import cn.welbenix.mapgo.vm.list.MediaListVM;

public class ItemMediaBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivMedia;
    @NonNull
    private final android.widget.FrameLayout containerLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView skillIconView;
    // variables
    @Nullable
    private MediaListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // runtime status for pending updates
    private long mDirtyFlags = -1L;

    /**
     * Three observable slots match registration ids 0 to 2. Four views are mapped, with the
     * container at index 0. The callback exists before invalidateAll so the first pass can attach
     * it to the container.
     */
    public ItemMediaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivMedia = (android.widget.ImageView) bindings[1];
        this.ivMedia.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.skillIconView = (android.widget.ImageView) bindings[3];
        this.skillIconView.setTag(null);
        setRootTag(root);
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x10. Every mask in executeBindings contains it, so the first pass
        // refreshes the image, title, visibility and click listener.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it must be a MediaListVM. Other ids return false.
        if (5 == variableId) {
            setViewModel((MediaListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MediaListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x19, 0x1a and 0x1c, so a new model rereads all three
            // observables and moves the registrations onto its fields. A null model passes a null
            // url and a null title and hides the title and icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MediaListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 isSkillFields, 1 skillNameFields, 2
        // pictureUrl. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSkillFields((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSkillNameFields((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPictureUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSkillFields(android.databinding.ObservableBoolean ViewModelIsSkillFields, int fieldId) {
        // Field id 0 is the whole-value change of the observable. Returning true schedules a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillNameFields(android.databinding.ObservableField<java.lang.String> ViewModelSkillNameFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPictureUrl(android.databinding.ObservableField<java.lang.String> ViewModelPictureUrl, int fieldId) {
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
        // The snapshot and clear happen under one lock, so a change made during the view updates
        // leaves bits set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSkillFieldsViewVISIBLEViewGONE = 0;
        boolean viewModelIsSkillFieldsGet = false;
        java.lang.String viewModelSkillNameFieldsGet = null;
        cn.welbenix.mapgo.vm.list.MediaListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSkillNameFields = null;
        android.databinding.ObservableBoolean viewModelIsSkillFields = null;
        java.lang.String viewModelPictureUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPictureUrl = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isSkillFields, viewModel and the full-refresh bit. Example: flipping
            // isSkillFields sets only 0x1, and both 0x1 & 0x1a and 0x1 & 0x1c are 0, so the
            // visibility changes but neither the title nor the picture is reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSkillFields
                        viewModelIsSkillFields = viewModel.isSkillFields;
                    }
                    // Slot 0 tracks the current model's isSkillFields. A null field leaves the
                    // flag false, which hides the title and icon.
                    updateRegistration(0, viewModelIsSkillFields);


                    if (viewModelIsSkillFields != null) {
                        // read viewModel.isSkillFields.get()
                        viewModelIsSkillFieldsGet = viewModelIsSkillFields.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsSkillFieldsGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.isSkillFields.get() ? View.VISIBLE : View.GONE
                    viewModelIsSkillFieldsViewVISIBLEViewGONE = ((viewModelIsSkillFieldsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is skillNameFields, viewModel and the full-refresh bit. This block is the only
            // path that refreshes the title text.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skillNameFields
                        viewModelSkillNameFields = viewModel.skillNameFields;
                    }
                    // Slot 1 is re-pointed here so that later text changes from the new model's
                    // field reach onFieldChange.
                    updateRegistration(1, viewModelSkillNameFields);


                    if (viewModelSkillNameFields != null) {
                        // read viewModel.skillNameFields.get()
                        viewModelSkillNameFieldsGet = viewModelSkillNameFields.get();
                    }
            }
            // 0x1c is pictureUrl, viewModel and the full-refresh bit. Example: a new url alone
            // sets 0x4, so only this block and the image update run.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pictureUrl
                        viewModelPictureUrl = viewModel.pictureUrl;
                    }
                    updateRegistration(2, viewModelPictureUrl);


                    if (viewModelPictureUrl != null) {
                        // read viewModel.pictureUrl.get()
                        viewModelPictureUrlGet = viewModelPictureUrl.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The url is passed on as read, null included, together with a null drawable and three
            // zero arguments.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivMedia, viewModelPictureUrlGet, (Drawable) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener goes on the whole container, not just the image, and is set only
            // on a full refresh.
            this.containerLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The title and icon share one visibility value: VISIBLE when isSkillFields is true,
            // GONE when it is false or the model or field is null.
            this.titleText.setVisibility(viewModelIsSkillFieldsViewVISIBLEViewGONE);
            this.skillIconView.setVisibility(viewModelIsSkillFieldsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSkillNameFieldsGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.MediaListVM viewModel = mViewModel;


        // The model is read once into a local so the null check and the call see the same object.
        // A click with no model is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickPicture();
        }
    }
    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMediaBinding)DataBindingUtil.<ItemMediaBinding>inflate(inflater, R.layout.item_media, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_media, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's binding tag; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/item_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMediaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSkillFields
        flag 1 (0x2L): viewModel.skillNameFields
        flag 2 (0x4L): viewModel.pictureUrl
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
