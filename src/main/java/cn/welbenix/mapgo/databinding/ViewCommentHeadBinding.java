/*
 * Binds a comment header's image, title, location text and two visibility switches to observable
 * fields of a CommonCommentListVM. Each of the five observed fields, and the view model itself,
 * owns a bit in mDirtyFlags. A change ORs in that bit and requests a rebind. executeBindings then
 * takes and clears the bits under the object lock, re-reads only the fields behind set bits, and
 * updates just the views those bits guard. The isShowPic and isShowLocationIcon flags map to
 * VISIBLE or GONE on the image and on the location container. Instances come from the inflate and
 * bind factories, and bind rejects any view whose tag does not name this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.CommonCommentListVM;

public class ViewCommentHeadBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_content and ll_tags are found by id into slots 5 and 6 so they can be exposed as
        // public fields. No binding writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.ll_tags, 6);
    }
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvTitle;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    // variables
    @Nullable
    private CommonCommentListVM mViewModel;

    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x40, which
     * every mask below contains, so the first pass sets every bound view.
     */
    private long mDirtyFlags = -1;


    public ViewCommentHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, matching the local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // There are 7 slots. Slots 0 to 4 hold the root, image, title, location container and
        // location text, and slots 5 and 6 come from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        // The two views found only by id keep their tags; only bound views have their tags
        // cleared.
        this.llTags = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rlContent = (RelativeLayout) bindings[5];
        this.tvLocation = (TextView) bindings[4];
        this.tvLocation.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the rebind it schedules writes to those
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 alone is enough, because every dirty mask tested in executeBindings
            // contains it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and a value of another type throws ClassCastException on
        // the cast. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((CommonCommentListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommonCommentListVM ViewModel) {
        // Bit 0x20 is in every mask, so a new model rebinds everything. With null, both flags read
        // as false, which hides the image and the location container, and both texts become null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that variable 5 changed, separately from the rebind
        // requested next.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public CommonCommentListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type that was registered in that slot by executeBindings. Ids
        // outside 0 to 4 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrlField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowLocationIcon((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowPic((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLocationField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrlField(ObservableField<String> ViewModelImageUrlField, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, marks the bit. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowLocationIcon(ObservableField<Boolean> ViewModelIsShowLocationIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPic(ObservableField<Boolean> ViewModelIsShowPic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationField(ObservableField<String> ViewModelLocationField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving mid-pass marks
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowLocationIconViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleField = null;
        java.lang.String viewModelImageUrlField = null;
        java.lang.String viewModelLocationField = null;
        // Read once so the whole pass works against one model even if setViewModel runs
        // concurrently.
        CommonCommentListVM viewModel = mViewModel;
        int viewModelIsShowPicViewVISIBLEViewGONE = 0;

        // Mask 0x7f covers bits 0 to 6, every trigger bit.
        if ((dirtyFlags & 0x7fL) != 0) {
                    // Mask 0x61 covers the image URL field, the model and invalidateAll.
                    if ((dirtyFlags & 0x61L) != 0) {
                        ObservableField<String> imageUrlField = null;
                        if (viewModel != null) {
                            imageUrlField = viewModel.imageUrlField;
                        }
                        // Passing a null observable drops any earlier registration in slot 0.
                        updateRegistration(0, imageUrlField);
                        if (imageUrlField != null) {
                            // read viewModel.imageUrlField
                            viewModelImageUrlField = imageUrlField.get();
                        }
                    }
                    if((dirtyFlags & 0x62L) != 0) {
                        ObservableField<String> titleField = null;
                        if (viewModel != null) {
                            titleField = viewModel.titleField;
                        }
                        updateRegistration(1, titleField);
                        if (titleField != null) {
                            // read viewModel.titleField
                            viewModelTitleField = titleField.get();
                        }
                    }
                    // Mask 0x64 covers isShowLocationIcon, the model and invalidateAll.
                    if((dirtyFlags & 0x64L) != 0) {
                        ObservableField<Boolean> isShowLocationIcon = null;
                        if (viewModel != null) {
                            isShowLocationIcon = viewModel.isShowLocationIcon;
                        }
                        updateRegistration(2, isShowLocationIcon);
                        // read viewModel.isShowLocationIcon
                        boolean viewModelIsShowLocationIcon = ViewDataBinding.safeUnbox(isShowLocationIcon != null ? isShowLocationIcon.get() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsShowLocationIcon) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isShowLocationIcon ? View.VISIBLE : View.GONE
                    viewModelIsShowLocationIconViewVISIBLEViewGONE = ((viewModelIsShowLocationIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x68 covers isShowPic, the model and invalidateAll. A missing field or a
                // null value unboxes to false, so the image gets GONE and takes no space in the
                // layout. Boolean.TRUE gives VISIBLE.
                if((dirtyFlags & 0x68L) != 0) {
                    ObservableField<Boolean> isShowPic = null;
                    if (viewModel != null) {
                        isShowPic = viewModel.isShowPic;
                    }
                    updateRegistration(3, isShowPic);
                    // read viewModel.isShowPic
                    boolean viewModelIsShowPic = ViewDataBinding.safeUnbox(isShowPic != null ? isShowPic.get() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsShowPic) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isShowPic ? View.VISIBLE : View.GONE
                    viewModelIsShowPicViewVISIBLEViewGONE = ((viewModelIsShowPic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x70 covers the location field, the model and invalidateAll.
                if((dirtyFlags & 0x70L) != 0) {
                    ObservableField<String> locationField = null;
                    if (viewModel != null) {
                        locationField = viewModel.locationField;
                    }
                    updateRegistration(4, locationField);
                    if (locationField != null) {
                        // read viewModel.locationField
                        viewModelLocationField = locationField.get();
                    }
                }
        }
        // Visibility and the image load are guarded by different bits. A change to isShowPic alone
        // (0x8) therefore toggles visibility without loading the image again.
        if ((dirtyFlags & 0x68L) != 0) {
                this.image.setVisibility(viewModelIsShowPicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // Reloads only when the URL field, the model or invalidateAll is dirty. A null
                // Drawable and fixed numbers are passed with the URL, which may itself be null.
                ViewBindingAdapter.setRoundImage(this.image, viewModelImageUrlField, (Drawable) null, 4, 84, 84);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // Shows or hides the whole location container at binding index 3, not just its
                // text.
                this.mboundView3.setVisibility(viewModelIsShowLocationIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // Sets null when the location field or its value is missing.
                TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationField);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // Sets null when the title field or its value is missing.
                TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleField);
        }
    }

    @NonNull
    public static ViewCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for R.layout.view_comment_head, and the result is
        // cast to this class.
        return (ViewCommentHeadBinding) DataBindingUtil.inflate(inflater, R.layout.view_comment_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the new root's
        // tag is checked like any other view's.
        return bind(inflater.inflate(R.layout.view_comment_head, null, false), bindingComponent);
    }

    @NonNull
    public static ViewCommentHeadBinding bind(@NonNull View view) {
        // Delegates with the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCommentHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag string. Any other view, including one with a null
        // tag, fails with a RuntimeException that names the tag it found.
        if (!"layout/view_comment_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // bindingComponent is passed on as given, even when it is null.
        return new ViewCommentHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrlField
        flag 1 (0x2L): viewModel.titleField
        flag 2 (0x4L): viewModel.isShowLocationIcon
        flag 3 (0x8L): viewModel.isShowPic
        flag 4 (0x10L): viewModel.locationField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): viewModel.isShowPic is false
        flag 8 (0x100L): viewModel.isShowPic is true
        flag 9 (0x200L): viewModel.isShowLocationIcon is false
        flag 10 (0x400L): viewModel.isShowLocationIcon is true
    flag mapping end*/
}
