/*
 * Binds the recommend-tab fragment layout, exposing its list and refresh layout as fields and
 * holding a SocialHomePageRecommendFragmentVM. No view reads the view-model or any observable, so
 * setViewModel only stores it, and executeBindings merely clears the dirty flags without touching
 * a view.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;
import com.example.social.vm.fragment.SocialHomePageRecommendFragmentVM;

public class SocialFragmentHomePageRecommendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both mapped views are reached by id. Slot 0 is the root, found by its binding tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.s_rl_recommend, 1);
        sViewsWithIds.put(R.id.rv_recommend, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvRecommend;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout sRlRecommend;
    // variables
    @Nullable
    private SocialHomePageRecommendFragmentVM mViewModel;

    public SocialFragmentHomePageRecommendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots and a bindings array of 3, indexes 0 to 2.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvRecommend = (android.support.v7.widget.RecyclerView) bindings[2];
        this.sRlRecommend = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single invalidation bit so hasPendingBindings reports true until the
                // next pass clears it.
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
        if (5 == variableId) {
            setViewModel((SocialHomePageRecommendFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view-model without setting a dirty bit or requesting a rebind, because no binding
     * expression depends on it.
     */
    public void setViewModel(@Nullable SocialHomePageRecommendFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public SocialHomePageRecommendFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }

    /**
     * Overloads with a parent go through DataBindingUtil.inflate with the default component when
     * none is given.
     */
    @NonNull
    public static SocialFragmentHomePageRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentHomePageRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SocialFragmentHomePageRecommendBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.social_fragment_home_page_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialFragmentHomePageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then binds through the tag check.
     */
    @NonNull
    public static SocialFragmentHomePageRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.social_fragment_home_page_recommend, null, false), bindingComponent);
    }

    @NonNull
    public static SocialFragmentHomePageRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root whose tag is not this layout's tag string causes a RuntimeException that reports the
     * tag found.
     */
    @NonNull
    public static SocialFragmentHomePageRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/social_fragment_home_page_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialFragmentHomePageRecommendBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
