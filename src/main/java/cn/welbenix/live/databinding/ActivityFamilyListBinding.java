/*
 * Connects a family-list screen layout to a FamilyListVM, and its only bound behaviour is a click
 * on the back image, which calls finish() on the view model. The other views are exposed as public
 * fields for the screen to use directly. Nothing is observed, so bind passes happen only through
 * invalidateAll or setViewModel. The click listener is set up once, and it reads the current view
 * model at click time, so a view model replaced later takes effect without any rebinding of views.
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

import cn.welbenix.base.widget.StateLayout;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.live.vm.family.FamilyListVM;

import jiguang.chat.R;

public class ActivityFamilyListBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps untagged view ids to slots 2 to 8 of the bindings array; slots 0 and 1 are found
     * through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_operation, 3);
        sViewsWithIds.put(cn.welbenix.live.R.id.fl_search, 4);
        sViewsWithIds.put(cn.welbenix.live.R.id.et_search, 5);
        sViewsWithIds.put(cn.welbenix.live.R.id.state_family_list, 6);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.refresh, 7);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.rv_content, 8);
    }
    // views
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout flSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final StateLayout stateFamilyList;
    @NonNull
    public final TextView tvOperation;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private FamilyListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback480;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFamilyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means this binding watches no observable objects, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0);
        // 9 is the number of view slots; the casts below must match the view type at each slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[5];
        this.flSearch = (FrameLayout) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[7];
        this.rvContent = (RecyclerView) bindings[8];
        this.stateFamilyList = (StateLayout) bindings[6];
        this.tvOperation = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback480 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, so the first pass runs just the one-time block that attaches
                // the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((FamilyListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FamilyListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 requests a pass that applies nothing: executeBindings tests only 0x2, so
            // 0x1 & 0x2 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FamilyListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        final FamilyListVM viewModel = mViewModel;
        // dirty specific properties
        if ((dirtyFlags & 0x2L) != 0) {

                // Attached only when 0x2 is set, which happens at first bind and after any later
                // invalidateAll.
                this.ivBack.setOnClickListener(mCallback480);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final FamilyListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once; when it is null, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil to inflate and attach to root as attachToRoot requests.
        return (ActivityFamilyListBinding)DataBindingUtil.<ActivityFamilyListBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_family_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the layout tag through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_family_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFamilyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, raises RuntimeException.
        if (!"layout/activity_family_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFamilyListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
