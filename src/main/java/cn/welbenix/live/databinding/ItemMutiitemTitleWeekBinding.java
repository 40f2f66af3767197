/*
 * Binds the item_mutiitem_title_week layout, a ConstraintLayout root with one title TextView, to a
 * LiveRankListPresentItemVM through the Android data binding library. The static inflate and bind
 * overloads all end in the constructor, and bind accepts only a view whose tag names this layout.
 * After mapping the views, the constructor marks the binding dirty and schedules a rebind. Setting
 * the view model only stores the reference, since nothing in the layout reads from it, and
 * executeBindings simply takes and clears the pending flags.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.live.R;
import cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM;

public class ItemMutiitemTitleWeekBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvTitleMuti;
    @Nullable
    private LiveRankListPresentItemVM mViewModel;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title view's id is mapped to index 1 of the bindings array; index 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.tv_title_muti, 1);
    }

    public ItemMutiitemTitleWeekBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled: the root view and the TextView found through the id map above.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's layout tag comes before setRootTag, which reuses that tag slot to
        // hold this binding object.
        this.rootLayout.setTag(null);
        this.tvTitleMuti = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 is the only way this binding becomes dirty; it stays nonzero until
            // executeBindings runs.
            this.mDirtyFlags = 2L;
        }

        // The rebind is posted rather than done inline, so several invalidations before the next
        // frame collapse into one executeBindings pass.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and it must hold a LiveRankListPresentItemVM or the cast
        // throws ClassCastException; other ids give false so the caller can tell the variable was
        // not used.
        if (5 == variableId) {
            this.setViewModel((LiveRankListPresentItemVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable LiveRankListPresentItemVM ViewModel) {
        // Stores the model without marking anything dirty or requesting a rebind, because no view
        // in this layout depends on it.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public LiveRankListPresentItemVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered (the constructor passes 0 to the base class), so no
        // change callback can reach this method.
        return false;
    }

    protected void executeBindings() {
        // Reading and zeroing the flags under the same lock that invalidateAll uses makes
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemMutiitemTitleWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMutiitemTitleWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMutiitemTitleWeekBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.item_mutiitem_title_week, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMutiitemTitleWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMutiitemTitleWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is detached and the XML root's layout params are
        // not applied; bind then checks its tag and builds the binding.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_mutiitem_title_week, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemMutiitemTitleWeekBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMutiitemTitleWeekBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/item_mutiitem_title_week_0"; a view from another layout,
        // or one with no tag, raises a RuntimeException that quotes the tag found.
        if (!"layout/item_mutiitem_title_week_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemMutiitemTitleWeekBinding(bindingComponent, view);
        }
    }
}
