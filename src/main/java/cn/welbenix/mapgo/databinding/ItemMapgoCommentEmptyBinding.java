/*
 * Keeps a two-view row, a LinearLayout root and one TextView, in step with a
 * MapgoCommentSelectionListVM. The model's isVisibleField picks VISIBLE or GONE for the root, and
 * selectionNameField supplies the text. setViewModel sets bit 0x4, invalidateAll sets bit 0x8, and
 * a change in either observable field reaches onFieldChange, which sets bit 0x1 or 0x2. Those
 * calls only mark work. executeBindings later takes and clears the bits under the instance lock
 * and touches only the views whose bits are set. The static inflate and bind methods create
 * instances from the item_mapgo_comment_empty layout or from a view already inflated from it.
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
 * Binds the row under the last comment of a moment to a MapgoCommentSelectionListVM: it says that no
 * more comments follow.
 */
public class ItemMapgoCommentEmptyBinding extends ViewDataBinding {

    /**
     * Both statics stay null because the layout has no included binding layouts and no views kept
     * only by id, so mapBindings collects just the tagged views.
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
    /**
     * Shows selectionNameField, while mboundView0, the root, is shown or hidden by isVisibleField.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.MapgoCommentSelectionListVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 2 passed to super is the number of observable slots, 0 and 1, that executeBindings
     * registers. The 2 passed to mapBindings is the number of bound views.
     */
    public ItemMapgoCommentEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tags are only needed for mapBindings to find the views, so they are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to its root view so the binding can later be found from that view.
        setRootTag(root);
        // mDirtyFlags starts at -1, and this narrows it to 0x8, so the first pass fills both
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 lies in every mask executeBindings tests (0xf,
                // 0xd, 0xe), so it alone redoes all work and older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // Queues a pass of executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 5, the viewModel variable, is handled. A value of another type throws
        // ClassCastException at the cast, and false for other ids tells the caller this layout
        // does not use that variable.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.MapgoCommentSelectionListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads and re-registers both fields of
     * the new model. A null model is accepted and ends in a hidden root and null text.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.MapgoCommentSelectionListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.MapgoCommentSelectionListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        // Slot 0 is isVisibleField and slot 1 is selectionNameField, so a new name arrives as
        // localFieldId 1 and sets 1L << 1 = 0x2. Returning true lets the base class schedule the
        // rebind.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under one lock. A change arriving during the pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.list.MapgoCommentSelectionListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleField = null;
        java.lang.Boolean viewModelIsVisibleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSelectionNameField = null;
        java.lang.String viewModelSelectionNameFieldGet = null;

        // 0xf is any bit. 0xd means visibility field, new model or full refresh, and 0xe means
        // name field, new model or full refresh.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVisibleField
                    viewModelIsVisibleField = viewModel.isVisibleField;
                }
                // This runs even when the field is null, so a listener left on an old model's
                // field is replaced and stops marking this binding.
                updateRegistration(0, viewModelIsVisibleField);
                if (viewModelIsVisibleField != null) {
                    viewModelIsVisibleFieldGet = viewModelIsVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectionNameField
                    viewModelSelectionNameField = viewModel.selectionNameField;
                }
                updateRegistration(1, viewModelSelectionNameField);
                if (viewModelSelectionNameField != null) {
                    viewModelSelectionNameFieldGet = viewModelSelectionNameField.get();
                }
            }
        }
        // Example: with only 0x2 set, 0x2 & 0xd is 0, so visibility is left alone while the text
        // below is reset.
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing model or unset field hides
            // the whole row.
            this.mboundView0.setVisibility(ViewDataBinding.safeUnbox(viewModelIsVisibleFieldGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or no name, null is passed as the text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSelectionNameFieldGet);
        }
    }

    @NonNull
    public static ItemMapgoCommentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapgoCommentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_mapgo_comment_empty and returns the binding it creates for
        // that layout.
        return (ItemMapgoCommentEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.item_mapgo_comment_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMapgoCommentEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapgoCommentEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the root of item_mapgo_comment_empty is accepted. Any
        // other view, including an untagged one, throws before a binding is made.
        if (!"layout/item_mapgo_comment_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMapgoCommentEmptyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleField
        flag 1 (0x2L): viewModel.selectionNameField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
