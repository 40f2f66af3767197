/*
 * Connects the activity_family_detail layout to a FamilyDetailVM, where only ivBack gets behaviour
 * from the binding. The constructor gathers fifteen view slots and exposes them as public fields
 * with no values bound, creates one numbered click listener and sets the full-invalidation bit
 * 0x2. The first executeBindings then attaches that listener to ivBack, and a click reaches
 * _internalCallbackOnClick, which calls finish on the view model current at click time.
 * mDirtyFlags, guarded by the instance lock, tracks pending work, and setViewModel's bit 0x1
 * leaves the listener unchanged. The static inflate and bind methods create instances after
 * checking the root's layout tag.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.live.vm.family.FamilyDetailVM;
import cn.welbenix.live.widgets.xtablayout.XTabLayout;
import cn.welbenix.mapgo.R;

public class ActivityFamilyDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 14 are views located by id only, with no expressions bound; slot 0 is the
        // root and slot 1 is ivBack.
        sViewsWithIds.put(R.id.tv_operation, 2);
        sViewsWithIds.put(jiguang.chat.R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_quit, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.tv_member, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.rv_content, 9);
        sViewsWithIds.put(R.id.fl_notice, 10);
        sViewsWithIds.put(R.id.tv_notice, 11);
        sViewsWithIds.put(R.id.view_notice, 12);
        sViewsWithIds.put(cn.welbenix.live.R.id.tab, 13);
        sViewsWithIds.put(cn.welbenix.live.R.id.viewPager, 14);
    }

    @NonNull
    public final FrameLayout flNotice;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llRoot;
    @Nullable
    private FamilyDetailVM mViewModel;
    @Nullable
    private final View.OnClickListener mCallback601;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final XTabLayout tab;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvMember;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvOperation;
    @NonNull
    public final TextView tvQuit;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View viewNotice;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Every bit is set from creation until invalidateAll in the constructor sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityFamilyDetailBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots, 0 to 14; the casts below assume each slot holds the type the layout
        // places there, e.g. slot 13 an XTabLayout and slot 14 a ViewPager.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.flNotice = (FrameLayout) bindings[10];
        this.ivBack = (ImageView) bindings[1];
        // Only slots found through a binding tag, ivBack and llRoot, have that tag cleared.
        this.ivBack.setTag(null);
        this.ivLogo = (ImageView) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rvContent = (RecyclerView) bindings[9];
        this.tab = (XTabLayout) bindings[13];
        this.tvId = (TextView) bindings[6];
        this.tvMember = (TextView) bindings[7];
        this.tvName = (TextView) bindings[5];
        this.tvNotice = (TextView) bindings[11];
        this.tvOperation = (TextView) bindings[2];
        this.tvQuit = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[8];
        this.viewNotice = (View) bindings[12];
        this.viewPager = (ViewPager) bindings[14];
        setRootTag(root);
        // The single listener is numbered 1, though the click handler below does not read the
        // number.
        this.mCallback601 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Nullable
    public FamilyDetailVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set, not ORed, because a full pass covers a pending view-model change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit remains, including the initial -1 before the
            // constructor finishes.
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
        // Only variable id 5 is accepted; other ids return false so callers know this layout lacks
        // them.
        if (5 == variableId) {
            setViewModel((FamilyDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FamilyDetailVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets bit 0x1, which executeBindings does not test; the click handler picks up the
            // new view model because it reads mViewModel on every click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means no change is lost between the read and the
        // reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FamilyDetailVM viewModel = this.mViewModel;

        // Only a snapshot containing 0x2, e.g. 0x2 or 0x3, attaches the listener.
        if ((dirtyFlags & 2) != 0) {
            this.ivBack.setOnClickListener(this.mCallback601);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
                // sourceId is not consulted, so any click routed here calls finish; the only
                // listener that routes here is the one numbered 1.
                FamilyDetailVM viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, attaching to root only when
        // attachToRoot is true.
        return (ActivityFamilyDetailBinding)DataBindingUtil.<ActivityFamilyDetailBinding>inflate(inflater, R.layout.activity_family_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned view is the layout's own top view, then binds
        // it.
        return bind(inflater.inflate(R.layout.activity_family_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFamilyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly; otherwise a RuntimeException reports the tag
        // actually found.
        if (!"layout/activity_family_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFamilyDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
