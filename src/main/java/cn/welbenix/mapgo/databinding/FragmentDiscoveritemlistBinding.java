/*
 * Gives typed access to an inflated fragment_discoveritemlist tree: a private root and four
 * children found by id. Inflate and bind paths end in the constructor, which resolves each view
 * once and schedules a pass. No view is ever updated from the view model, which is only stored and
 * returned.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds fragment_discoveritemlist: the tab strip over the discover pager, the publish button and the
 * empty view. No expressions.
 */
public class FragmentDiscoveritemlistBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slot numbers in the mapBindings array; tablayout is slot 1 and the pager
        // slot 2 while the fields are declared in name order, so each cast in the constructor must
        // use the slot from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.iv_publish, 3);
        sViewsWithIds.put(R.id.view_empty, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPublish;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.design.widget.TabLayout tablayout;
    @NonNull
    public final android.view.View viewEmpty;
    @NonNull
    public final cn.welbenix.mapgo.widgets.TabViewPager viewPager;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.DiscoverFragmentVM mViewModel;

    public FragmentDiscoveritemlistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivPublish = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapped; a second bind on it then sees no tag and
        // throws.
        this.mboundView0.setTag(null);
        this.tablayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewEmpty = (android.view.View) bindings[4];
        this.viewPager = (cn.welbenix.mapgo.widgets.TabViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2 rather than or-ing, so earlier bits are replaced;
                // executeBindings checks no bit, so only zero versus nonzero matters.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from the constructor until the first executeBindings pass, and again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setViewModel after a cast; a value of another class throws
        // ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.DiscoverFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.DiscoverFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.mapgo.vm.fragment.DiscoverFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id: with nothing registered there is no change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a concurrent invalidateAll lands
        // either before the read or after the clear and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.fragment.DiscoverFragmentVM viewModel = mViewModel;
    }

    @NonNull
    public static FragmentDiscoveritemlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveritemlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding class produced here depends on DataBindingUtil's mapping for the layout id,
        // not on code in this class.
        return DataBindingUtil.<FragmentDiscoveritemlistBinding>inflate(inflater, R.layout.fragment_discoveritemlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDiscoveritemlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveritemlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes null as parent, so the root's XML layout_ attributes are not turned into layout
        // parameters.
        return bind(inflater.inflate(R.layout.fragment_discoveritemlist, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDiscoveritemlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveritemlistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_discoveritemlist and not yet bound carries this tag.
        if (!"layout/fragment_discoveritemlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoveritemlistBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
