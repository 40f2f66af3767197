/*
 * Binds a layout whose only tracked view is its LinearLayout root. A SearchCommendRvVM can be
 * stored and read back, but executeBindings writes nothing to any view. The dirty-flag cycle still
 * runs: setViewModel or invalidateAll sets a bit and requests a rebind, and executeBindings clears
 * the bits, so hasPendingBindings returns false after one pass. inflate and bind create instances,
 * and bind rejects a view whose tag belongs to another layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds the head row of the recommended activities of the search page; it has nothing of the
 * SearchCommendRvVM to show.
 */
public class ItemSquareSearchCommendRvHeadviewBinding extends ViewDataBinding {

    /**
     * Both are null: there are no included layouts and no views known only by id for mapBindings
     * to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.SearchCommendRvVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemSquareSearchCommendRvHeadviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots, since no observable field of the model is read.
        super(bindingComponent, root, 0);
        // Only one tagged view exists, the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, which is separate from the model bit 0x1.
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
        // Only variable id 5 is accepted; for any other id the method returns false and nothing is
        // stored.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.SearchCommendRvVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.SearchCommendRvVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // With no bound expressions, this bit only keeps hasPendingBindings true until the
            // next executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.SearchCommendRvVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every call returns false and never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means the flags are used up even though no view changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.SearchCommendRvVM viewModel = mViewModel;

        // The block is empty, so whichever of the two bits is set, the pass updates no view.
        if ((dirtyFlags & 0x3L) != 0) {
        }
    }

    @NonNull
    public static ItemSquareSearchCommendRvHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareSearchCommendRvHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates this class's own layout; the cast holds because data binding maps that layout
        // to this class.
        return (ItemSquareSearchCommendRvHeadviewBinding) DataBindingUtil.inflate(inflater, R.layout.item_square_search_commend_rv_headview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareSearchCommendRvHeadviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareSearchCommendRvHeadviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check makes a view from another layout fail here, with its tag in the message.
        if (!"layout/item_square_search_commend_rv_headview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSquareSearchCommendRvHeadviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
