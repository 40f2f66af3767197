/*
 * Connects a layout that has only a root LinearLayout to a MusicEmptyListVM that is stored but not
 * used by any view. It follows the same life cycle as ItemMusicBinding, but with no observables:
 * executeBindings only clears the dirty mask, and the static inflate and bind methods build
 * instances after the root tag is checked.
 */
package cn.welbenix.video.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemMusicEmptyBinding extends ViewDataBinding {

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
    private cn.welbenix.video.vm.list.MusicEmptyListVM mViewModel;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMusicEmptyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are reserved because nothing in the layout listens to the view
        // model.
        super(bindingComponent, root, 0);
        // One entry is returned, the root at index 0; no views are listed by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which is enough to make hasPendingBindings true until the next
                // executeBindings.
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
        // Uses the same variable id 5 as ItemMusicBinding; any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.video.vm.list.MusicEmptyListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.video.vm.list.MusicEmptyListVM ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because no
        // view reads it.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public cn.welbenix.video.vm.list.MusicEmptyListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so every change report is ignored and no rebind is
        // scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask is the whole bind; after it, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_music_empty and builds this binding from the root's tag.
        return android.databinding.DataBindingUtil.<cn.welbenix.video.databinding.ItemMusicEmptyBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_music_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_music_empty, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicEmptyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicEmptyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tag other than "layout/item_music_empty_0", including null, throws a
        // RuntimeException instead of binding.
        if (!"layout/item_music_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.video.databinding.ItemMusicEmptyBinding(bindingComponent, view);
    }
}
