/*
 * Holds the ranking page's root, tab strip and pager, which the page fills and links itself; the
 * binding never writes to them. Its dirty flags and rebind requests follow the same pattern as the
 * other bindings, but executeBindings only resets the flags.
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
 * Binds activity_live_ranking: a tab strip over the ranking pager. No expressions.
 */
public class ActivityLiveRankingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab strip and the pager are found by id at slots 1 and 2. The root sits at slot 0.
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.viewpager_ranking, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tablayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewpagerRanking;
    // variables
    @Nullable
    private cn.welbenix.live.vm.LiveRankingVM mViewModel;

    public ActivityLiveRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the tab strip and the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here. The other two views are matched by id.
        this.mboundView0.setTag(null);
        this.tablayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewpagerRanking = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. There are no expressions, so the pass it asks for only
                // resets the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value counts as pending until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id accepted. Any other id returns false, so the caller can tell
        // the value was not applied.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.LiveRankingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.LiveRankingVM ViewModel) {
        // No flag is set and no rebind is requested, so setting a view model leaves
        // hasPendingBindings as it was.
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.live.vm.LiveRankingVM getViewModel() {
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
            // The flags are read and zeroed in one locked step, matching the lock taken by
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.LiveRankingVM viewModel = mViewModel;
    }

    @NonNull
    public static ActivityLiveRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveRankingBinding>inflate(inflater, R.layout.activity_live_ranking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLiveRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the result. The other inflate overload passes
        // the parent to DataBindingUtil.
        return bind(inflater.inflate(R.layout.activity_live_ranking, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLiveRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout carries a different tag and is refused with an exception.
        if (!"layout/activity_live_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor calls invalidateAll, so a new binding reports a pending rebind until its
        // first pass.
        return new ActivityLiveRankingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
