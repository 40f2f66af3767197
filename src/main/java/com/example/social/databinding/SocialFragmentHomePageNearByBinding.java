/*
 * Binds the nearby-tab fragment layout to a SocialHomePageNearByFragmentVM. It exposes the refresh
 * layout, list and error views as fields and ties one observable Boolean,
 * isVisibleEmptyContentField, to the visibility of rlEmpty. setViewModel and the change handler
 * only set bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those
 * bits, re-registers the observable and applies VISIBLE or GONE.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;
import com.example.social.vm.fragment.SocialHomePageNearByFragmentVM;

public class SocialFragmentHomePageNearByBinding extends ViewDataBinding {

    /**
     * Slots 2 to 5 are for views reached by id only. Slots 0 and 1 hold the root and rlEmpty,
     * which are found by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.s_rl_near_by, 2);
        sViewsWithIds.put(R.id.rv_near_by, 3);
        sViewsWithIds.put(R.id.rl_net_error, 4);
        sViewsWithIds.put(R.id.iv_net_error, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivNetError;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlEmpty;
    @NonNull
    public final android.widget.RelativeLayout rlNetError;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNearBy;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout sRlNearBy;
    // variables
    @Nullable
    private SocialHomePageNearByFragmentVM mViewModel;

    /**
     * One observable slot (localFieldId 0) and a bindings array of 6, indexes 0 to 5. Only the two
     * bound views have their layout tags cleared.
     */
    public SocialFragmentHomePageNearByBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivNetError = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEmpty = (android.widget.RelativeLayout) bindings[1];
        this.rlEmpty.setTag(null);
        this.rlNetError = (android.widget.RelativeLayout) bindings[4];
        this.rvNearBy = (android.support.v7.widget.RecyclerView) bindings[3];
        this.sRlNearBy = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // Runs after every field is assigned, so the first pass can set rlEmpty's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (5 == variableId) {
            setViewModel((SocialHomePageNearByFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read isVisibleEmptyContentField from the new view-model.
     * Passing null hides rlEmpty.
     */
    public void setViewModel(@Nullable SocialHomePageNearByFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SocialHomePageNearByFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleEmptyContentField((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an observable field sends when its value is set. Marking bit 0x1 and
     * returning true schedules a rebind.
     */
    private boolean onChangeViewModelIsVisibleEmptyContentField(ObservableField<java.lang.Boolean> ViewModelIsVisibleEmptyContentField, int fieldId) {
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
        // Copy and clear under the lock, so a change during this pass sets new bits for a later
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.social.vm.fragment.SocialHomePageNearByFragmentVM viewModel = mViewModel;
        int viewModelIsVisibleEmptyContentFieldViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleEmptyContentField = null;
        java.lang.Boolean viewModelIsVisibleEmptyContentFieldGet = null;

        // 0x7 covers the field change, a new view-model and full invalidation, so all three
        // recompute the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isVisibleEmptyContentField
                    viewModelIsVisibleEmptyContentField = viewModel.isVisibleEmptyContentField;
                }
                // Moves the listener from the previous observable to the current one, or just
                // unregisters when the field or view-model is null.
                updateRegistration(0, viewModelIsVisibleEmptyContentField);


                // For example, a value of true gives VISIBLE. False, null, a missing field or no
                // view-model all unbox to false and give GONE.
                if (viewModelIsVisibleEmptyContentField != null) {
                    // read viewModel.isVisibleEmptyContentField.get()
                    viewModelIsVisibleEmptyContentFieldGet = viewModelIsVisibleEmptyContentField.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleEmptyContentFieldGet)) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read safeUnbox(viewModel.isVisibleEmptyContentField.get()) ? View.VISIBLE : View.GONE
                viewModelIsVisibleEmptyContentFieldViewVISIBLEViewGONE = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleEmptyContentFieldGet) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied under the same mask as the computation, so rlEmpty is updated only when its
            // input may have changed.
            this.rlEmpty.setVisibility(viewModelIsVisibleEmptyContentFieldViewVISIBLEViewGONE);
        }
    }

    /**
     * With a parent, inflation goes through DataBindingUtil.inflate; the default component is used
     * when none is given.
     */
    @NonNull
    public static SocialFragmentHomePageNearByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentHomePageNearByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SocialFragmentHomePageNearByBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.social_fragment_home_page_near_by, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialFragmentHomePageNearByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds through the tag check below.
     */
    @NonNull
    public static SocialFragmentHomePageNearByBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.social_fragment_home_page_near_by, null, false), bindingComponent);
    }

    @NonNull
    public static SocialFragmentHomePageNearByBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException with the actual tag when the root was not inflated from this
     * layout.
     */
    @NonNull
    public static SocialFragmentHomePageNearByBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/social_fragment_home_page_near_by_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialFragmentHomePageNearByBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleEmptyContentField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
