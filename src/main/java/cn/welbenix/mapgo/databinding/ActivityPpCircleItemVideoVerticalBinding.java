package cn.welbenix.mapgo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

/**
 * Binds the row of a bubble dynamic with one picture or a video (view types 1, 5 and 6) to a
 * PaoPaoCircleListVM, with the same header and comment bar as the text row. Bits in mDirtyFlags: 0x1 isDiscoverFields, 0x2 the
 * view model, 0x4 full invalidate. It owns two included bindings inside mboundView1.
 */
public class ActivityPpCircleItemVideoVerticalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit in view 1; their bindings land at indices 2 and 3 of the mapBindings
        // array.
        sIncludes.setIncludes(1,
            new String[] {"activity_pp_circle_commont_info", "include_others_info_comment"},
            new int[] {2, 3},
            new int[] {R.layout.activity_pp_circle_commont_info,
                R.layout.include_others_info_comment});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final cn.welbenix.mapgo.databinding.ActivityPpCircleCommontInfoBinding mboundView11;
    @Nullable
    private final cn.welbenix.mapgo.databinding.IncludeOthersInfoCommentBinding mboundView12;
    // variables
    @Nullable
    private PaoPaoCircleListVM mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ActivityPpCircleItemVideoVerticalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, id 0, used for isDiscoverFields.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (cn.welbenix.mapgo.databinding.ActivityPpCircleCommontInfoBinding) bindings[2];
        // Ties the include to this binding, so it rebinds with the parent.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (cn.welbenix.mapgo.databinding.IncludeOthersInfoCommentBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Bit 0x2 passes the model down to both includes on the next pass.
            mDirtyFlags |= 0x2L;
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

        if ((dirtyFlags & 0x7L) != 0) {
            // commentVM is read only when the model is set or everything is invalidated. Replacing
            // viewModel.commentVM on the same model has no effect until setViewModel is called
            // again.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commentVM
                    viewModelCommentVM = viewModel.commentVM;
                }
            }
            // isDiscoverFields is read whenever any of the three bits is set, because the
            // visibility below depends on it.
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
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
                    // read viewModel.isDiscoverFields.get() ? View.GONE : View.VISIBLE
                    ViewModelIsDiscoverFieldsViewGONEViewVISIBLE = ((viewModelIsDiscoverFieldsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The header include gets the same PaoPaoCircleListVM. The comment include gets its
        // commentVM, which is null when the model is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModelCommentVM);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The comment block is hidden when isDiscoverFields is true; false or a missing field
            // shows it.
            this.mboundView12.getRoot().setVisibility(ViewModelIsDiscoverFieldsViewGONEViewVISIBLE);
        }
        // The includes bind after they receive their models, so new values appear in this same
        // pass. Each one checks its own dirty bits.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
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
}
