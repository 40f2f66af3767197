/*
 * Binds the item_mutiitem_title layout, a ConstraintLayout root holding one TextView, to a
 * LiveMissionItemVM through the Android data binding library. Every inflate overload reaches the
 * constructor: two go through DataBindingUtil, and two inflate the view directly and pass it to
 * bind, which checks the root's layout tag first. The constructor maps the tagged views into
 * fields, marks the binding dirty and requests a rebind. The view model is only stored and drives
 * no view property, so executeBindings just clears the dirty state.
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
import cn.welbenix.live.vm.listitem.LiveMissionItemVM;

public class ItemMutiitemTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvTitleMuti;
    @Nullable
    private LiveMissionItemVM mViewModel;
    private long mDirtyFlags = -1L;

    static {
        // Puts the TextView's id in slot 1 of the bindings array so mapBindings can find it by id;
        // the root always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_muti, 1);
    }

    public ItemMutiitemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 2 is the array size: the root at index 0 and the title TextView at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tag has served its purpose once mapping is done; setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        this.tvTitleMuti = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding ever sets; any nonzero value makes hasPendingBindings
            // report true until executeBindings resets it to 0.
            this.mDirtyFlags = 2L;
        }

        // requestRebind schedules executeBindings for a later frame instead of running it on this
        // call.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 5 returns false, which tells the caller the variable does not belong
        // to this layout; a non-LiveMissionItemVM object under id 5 fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            this.setViewModel((LiveMissionItemVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable LiveMissionItemVM ViewModel) {
        // Sets no dirty bit and requests no rebind, so getViewModel returns the new value at once
        // but no view changes.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public LiveMissionItemVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observable fields, so there is never a registration whose
        // change would arrive here.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemMutiitemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMutiitemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMutiitemTitleBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.item_mutiitem_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMutiitemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMutiitemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached view; LayoutInflater then ignores
        // the layout params declared on the XML root.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_mutiitem_title, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemMutiitemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMutiitemTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout; a view with no tag also fails, and the
        // message then shows "null".
        if (!"layout/item_mutiitem_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemMutiitemTitleBinding(bindingComponent, view);
        }
    }
}
