/*
 * Exposes the top banner row's LiveBanner and root layout as fields and keeps a LiveListVM handed
 * in through setVariable or setViewModel. Setting the model neither marks the binding dirty nor
 * schedules a pass, and executeBindings updates no view, so the model has no effect on the views
 * here. The banner is reachable as a public field. After mapping its two views the constructor
 * invalidates once; the static inflate and bind overloads build instances, and bind rejects a root
 * with the wrong tag.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.R;

/**
 * Binds item_live_home_banner_top: the banner row at the top of the live list; LiveHomeListVM fills the
 * banner when the row is bound. No expressions.
 */
public class ItemLiveHomeBannerTopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The banner has an id and no expression, so it is found by id and stored at slot 1.
        sViewsWithIds.put(R.id.banner_live, 1);
    }
    // views
    @NonNull
    public final cn.welbenix.live.widgets.LiveBanner bannerLive;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private cn.welbenix.live.vm.listitem.LiveListVM mViewModel;

    public ItemLiveHomeBannerTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The banner comes from slot 1 and the root from slot 0; only the root, found by tag, has
        // its tag cleared.
        this.bannerLive = (cn.welbenix.live.widgets.LiveBanner) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding pending with bit 1; the resulting pass only resets the flags.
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
        // Accepts id 5 as the model variable; other ids are refused with false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.listitem.LiveListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No dirty bit, notification or rebind request follows the store, so no pass is scheduled by
     * this call.
     */
    public void setViewModel(@Nullable cn.welbenix.live.vm.listitem.LiveListVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.live.vm.listitem.LiveListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting under the lock is all the pass does, so hasPendingBindings turns false
            // afterwards.
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.listitem.LiveListVM viewModel = mViewModel;
    }

    @NonNull
    public static ItemLiveHomeBannerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveHomeBannerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with DataBindingUtil, which constructs this binding for the inflated root.
        return DataBindingUtil.<ItemLiveHomeBannerTopBinding>inflate(inflater, R.layout.item_live_home_banner_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLiveHomeBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveHomeBannerTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.item_live_home_banner_top, null, false), bindingComponent);
    }

    @NonNull
    public static ItemLiveHomeBannerTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveHomeBannerTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag from another layout is refused with an exception, since its views would not
        // fit the casts.
        if (!"layout/item_live_home_banner_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLiveHomeBannerTopBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
