/*
 * Connects the activity_family_deputy_operation layout to a FamilyDeputyOperationVM. Construction
 * collects eight view slots, creates two numbered click listeners and sets the full-invalidation
 * bit 0x2, so the first executeBindings attaches the listeners to ivBack and tvOperation. A click
 * returns through _internalCallbackOnClick, which calls finish for source 1 or operation for
 * source 2 on the view model current at that moment. mDirtyFlags, read and written under the
 * instance lock, records pending work; setViewModel sets bit 0x1, which leaves the listeners
 * untouched. Instances come from the static inflate and bind methods, which check the root's
 * layout tag.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.live.vm.family.FamilyDeputyOperationVM;

public class ActivityFamilyDeputyOperationBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 7 are for views found by id only; slots 0 to 2 hold the root, ivBack and
        // tvOperation, which the layout tags for binding.
        sViewsWithIds.put(jiguang.chat.R.id.tv_title, 3);
        sViewsWithIds.put(cn.welbenix.live.R.id.fl_search, 4);
        sViewsWithIds.put(cn.welbenix.live.R.id.et_search, 5);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.refresh, 6);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.rv_content, 7);
    }

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout flSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llRoot;
    @Nullable
    private FamilyDeputyOperationVM mViewModel;
    /**
     * This listener is given number 2 and mCallback341 number 1; the numbers, not the field order,
     * pick the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback342;
    @Nullable
    private final View.OnClickListener mCallback341;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvOperation;
    @NonNull
    public final TextView tvTitle;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFamilyDeputyOperationBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7; each cast below must match the view type the layout puts in that
        // slot.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[5];
        this.flSearch = (FrameLayout) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        // Clears the binding tag mapBindings used to find this view; llRoot and tvOperation get
        // the same treatment.
        this.ivBack.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[6];
        this.rvContent = (RecyclerView) bindings[7];
        this.tvOperation = (TextView) bindings[2];
        this.tvOperation.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        this.mCallback342 = new OnClickListener(this, 2);
        this.mCallback341 = new OnClickListener(this, 1);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Nullable
    public FamilyDeputyOperationVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, discarding a separate 0x1 bit, because a full pass covers it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles only variable id 5; other ids return false, and a value for id 5 that is not a
        // FamilyDeputyOperationVM throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((FamilyDeputyOperationVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FamilyDeputyOperationVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is recorded but executeBindings does not test it; the listeners still reach
            // the new view model because they read mViewModel on each click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set by another thread
        // afterwards start another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FamilyDeputyOperationVM viewModel = this.mViewModel;

        // Attaches listeners only when bit 0x2 is in the snapshot, as after construction or
        // invalidateAll.
        if ((dirtyFlags & 2) != 0) {
            this.ivBack.setOnClickListener(this.mCallback341);
            this.tvOperation.setOnClickListener(this.mCallback342);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                {
                    FamilyDeputyOperationVM viewModel = this.mViewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    // Clicks arriving before setViewModel, or after it was given null, do nothing.
                    if (viewModelJavaLangObjectNull) {



                        viewModel.finish();
                    }
                    break;
                }
            case 2:
                {
                    FamilyDeputyOperationVM viewModel = this.mViewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.operation();
                    }
                    break;
                }
        }
    }
    @NonNull
    public static ActivityFamilyDeputyOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyDeputyOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, returns its binding, and attaches the root to the
        // given parent only when attachToRoot is true.
        return (ActivityFamilyDeputyOperationBinding)DataBindingUtil.<ActivityFamilyDeputyOperationBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_family_deputy_operation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFamilyDeputyOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyDeputyOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view has no parent, so bind receives it as the root.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_family_deputy_operation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFamilyDeputyOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyDeputyOperationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout: a null or different tag throws a
        // RuntimeException showing the tag found.
        if (!"layout/activity_family_deputy_operation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFamilyDeputyOperationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
