/*
 * Gives typed access to an inflated fragment_discover_web tree: a private root LinearLayout and
 * two children found by id. Both bind methods and the two-argument inflate verify the root's tag
 * and call the constructor, while the four-argument inflate hands the work to DataBindingUtil.
 * Once the views are resolved, one dirty bit is set and a pass scheduled; that pass only resets
 * the bits, and the stored view model is returned by getViewModel.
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
 * Binds fragment_discover_web: the frame that the web view is added to and the empty view. No
 * expressions.
 */
public class FragmentDiscoverWebBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 belongs to the root; with two ids the array needs
        // 3 slots, the size given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.rl_empty, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlEmpty;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.discover.DiscoverWebFragmentVM mViewModel;

    public FragmentDiscoverWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields: this binding never calls updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fl = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag after mapping is why bind throws if called a second time on the
        // same view.
        this.mboundView0.setTag(null);
        this.rlEmpty = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        // The field initializer has run by now, so this overwrites the all-ones value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks work as pending; since executeBindings checks no bit, which bit is set
                // makes no difference.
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
        // Id 5 is the only id accepted; any other leaves the view model as it is and returns
        // false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.discover.DiscoverWebFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.discover.DiscoverWebFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.mapgo.vm.fragment.discover.DiscoverWebFragmentVM getViewModel() {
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
            // Resetting under the lock ends the pending state reported by hasPendingBindings; no
            // view is touched afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.fragment.discover.DiscoverWebFragmentVM viewModel = mViewModel;
    }

    @NonNull
    public static FragmentDiscoverWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDiscoverWebBinding>inflate(inflater, R.layout.fragment_discover_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDiscoverWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is returned unattached and bind checks its tag
        // before wrapping it.
        return bind(inflater.inflate(R.layout.fragment_discover_web, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDiscoverWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing tag throws a RuntimeException naming the tag found, so this method
        // only wraps a root of this layout.
        if (!"layout/fragment_discover_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoverWebBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
