package cn.welbenix.mapgo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

/**
 * Binds the row of a bubble dynamic with one picture or a video (view types 1, 5 and 6) to a
 * PaoPaoCircleListVM, with the same header and comment bar as the text row, and between them the picture or the video's
 * cover (firstImageUrl, the play mark while isShowPlay), which a tap opens (itemClick(0)). The bits of mDirtyFlags are
 * listed in the flag mapping at the end. It owns two included bindings inside mboundView1.
 */
public class ActivityPpCircleItemVideoVerticalBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit in view 1; their bindings land at indices 5 and 6 of the mapBindings
        // array.
        sIncludes.setIncludes(1,
            new String[] {"activity_pp_circle_commont_info", "include_others_info_comment"},
            new int[] {5, 6},
            new int[] {R.layout.activity_pp_circle_commont_info,
                R.layout.include_others_info_comment});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final cn.welbenix.mapgo.databinding.ActivityPpCircleCommontInfoBinding mboundView11;
    @Nullable
    private final cn.welbenix.mapgo.databinding.IncludeOthersInfoCommentBinding mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback705;
    // variables
    @Nullable
    private PaoPaoCircleListVM mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityPpCircleItemVideoVerticalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 isDiscoverFields, 1 firstImageUrl, 2 isShowPlay.
        super(bindingComponent, root, 3);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivPic = (android.widget.ImageView) bindings[3];
        this.ivPic.setTag(null);
        this.ivPlay = (android.widget.ImageView) bindings[4];
        this.ivPlay.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cn.welbenix.mapgo.databinding.ActivityPpCircleCommontInfoBinding) bindings[5];
        // Ties the include to this binding, so it rebinds with the parent.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cn.welbenix.mapgo.databinding.IncludeOthersInfoCommentBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback705 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // A full invalidate cascades to both includes, so they rebind completely as well.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((PaoPaoCircleListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PaoPaoCircleListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 passes the model down to both includes on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PaoPaoCircleListVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes observe with the same owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDiscoverFields((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelFirstImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowPlay((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDiscoverFields(android.databinding.ObservableBoolean ViewModelIsDiscoverFields, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFirstImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelFirstImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlay(android.databinding.ObservableBoolean ViewModelIsShowPlay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelIsDiscoverFieldsViewGONEViewVISIBLE = 0;
        cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM viewModelCommentVM = null;
        PaoPaoCircleListVM viewModel = mViewModel;
        boolean viewModelIsDiscoverFieldsGet = false;
        android.databinding.ObservableBoolean viewModelIsDiscoverFields = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirstImageUrl = null;
        java.lang.String viewModelFirstImageUrlGet = null;
        boolean viewModelFirstImageUrlJavaLangObjectNull = false;
        android.databinding.ObservableBoolean viewModelIsShowPlay = null;
        boolean viewModelIsShowPlayGet = false;
        int viewModelIsShowPlayViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowPlayViewModelFirstImageUrlJavaLangObjectNull = false;
        int viewModelIsShowPlayViewModelFirstImageUrlJavaLangObjectNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // commentVM is read only when the model is set or everything is invalidated. Replacing
            // viewModel.commentVM on the same model has no effect until setViewModel is called
            // again.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commentVM
                    viewModelCommentVM = viewModel.commentVM;
                }
            }
            // isDiscoverFields is read whenever its bit, the model's or the full one is set,
            // because the visibility below depends on it.
            if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.isDiscoverFields
                viewModelIsDiscoverFields = viewModel.isDiscoverFields;
            }
            updateRegistration(0, viewModelIsDiscoverFields);
            if (viewModelIsDiscoverFields != null) {
                // read viewModel.isDiscoverFields.get()
                viewModelIsDiscoverFieldsGet = viewModelIsDiscoverFields.get();
            }
            if (viewModelIsDiscoverFieldsGet) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
                    // read viewModel.isDiscoverFields.get() ? View.GONE : View.VISIBLE
                    ViewModelIsDiscoverFieldsViewGONEViewVISIBLE = ((viewModelIsDiscoverFieldsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstImageUrl
                    viewModelFirstImageUrl = viewModel.firstImageUrl;
                }
                updateRegistration(1, viewModelFirstImageUrl);
                if (viewModelFirstImageUrl != null) {
                    // read viewModel.firstImageUrl.get()
                    viewModelFirstImageUrlGet = viewModelFirstImageUrl.get();
                }
            }
            // isShowPlay drives the play mark, and with firstImageUrl whether the picture shows,
            // so a change of either reads it again.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowPlay
                    viewModelIsShowPlay = viewModel.isShowPlay;
                }
                updateRegistration(2, viewModelIsShowPlay);
                if (viewModelIsShowPlay != null) {
                    // read viewModel.isShowPlay.get()
                    viewModelIsShowPlayGet = viewModelIsShowPlay.get();
                }
                if (viewModelIsShowPlayGet) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                    // read viewModel.isShowPlay.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowPlayViewVISIBLEViewGONE = ((viewModelIsShowPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        // Without the play mark the picture shows only when there is one: a moment of words
        // alone shows none, and nothing to tap.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstImageUrl
                    viewModelFirstImageUrl = viewModel.firstImageUrl;
                }
                updateRegistration(1, viewModelFirstImageUrl);
                if (viewModelFirstImageUrl != null) {
                    // read viewModel.firstImageUrl.get()
                    viewModelFirstImageUrlGet = viewModelFirstImageUrl.get();
                }
                // read viewModel.firstImageUrl.get() != null
                viewModelFirstImageUrlJavaLangObjectNull = (viewModelFirstImageUrlGet) != (null);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                // read viewModel.isShowPlay.get() ? true : viewModel.firstImageUrl.get() != null
                viewModelIsShowPlayViewModelFirstImageUrlJavaLangObjectNull = ((viewModelIsShowPlayGet) ? (true) : (viewModelFirstImageUrlJavaLangObjectNull));
            if (viewModelIsShowPlayViewModelFirstImageUrlJavaLangObjectNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
                // read viewModel.isShowPlay.get() ? true : viewModel.firstImageUrl.get() != null ? View.VISIBLE : View.GONE
                viewModelIsShowPlayViewModelFirstImageUrlJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelIsShowPlayViewModelFirstImageUrlJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null view model or a null field passes a null URL, and the image adapter handles
            // that case.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivPic, viewModelFirstImageUrlGet, (android.graphics.drawable.Drawable) null, 2, 0, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.ivPlay.setVisibility(viewModelIsShowPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.mboundView2.setVisibility(viewModelIsShowPlayViewModelFirstImageUrlJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // The click reads the view model when it happens, so it is attached once, on the full
        // rebind from the constructor's invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback705);
        }
        // The header include gets the same PaoPaoCircleListVM. The comment include gets its
        // commentVM, which is null when the model is null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModelCommentVM);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The comment block is hidden when isDiscoverFields is true; false or a missing field
            // shows it.
            this.mboundView12.getRoot().setVisibility(ViewModelIsDiscoverFieldsViewGONEViewVISIBLE);
        }
        // The includes bind after they receive their models, so new values appear in this same
        // pass. Each one checks its own dirty bits.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // Listener Stub Implementations

    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A video opens the video list at it, a picture the previewer.
            viewModel.itemClick(0);
        }
    }
    @NonNull
    public static ActivityPpCircleItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPpCircleItemVideoVerticalBinding)DataBindingUtil.<ActivityPpCircleItemVideoVerticalBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_pp_circle_item_video_vertical, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPpCircleItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemVideoVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_pp_circle_item_video_vertical, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPpCircleItemVideoVerticalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleItemVideoVerticalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_pp_circle_item_video_vertical_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPpCircleItemVideoVerticalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isDiscoverFields
        flag 1 (0x2L): viewModel.firstImageUrl
        flag 2 (0x4L): viewModel.isShowPlay
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isDiscoverFields.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isDiscoverFields.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isShowPlay.get() ? true : viewModel.firstImageUrl.get() != null
        flag 8 (0x100L): viewModel.isShowPlay.get() ? true : viewModel.firstImageUrl.get() != null
        flag 9 (0x200L): viewModel.isShowPlay.get() ? true : viewModel.firstImageUrl.get() != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isShowPlay.get() ? true : viewModel.firstImageUrl.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
