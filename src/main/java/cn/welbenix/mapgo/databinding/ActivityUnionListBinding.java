/*
 * Binds the union-list screen's layout to a ContractUnionVM. The constructor resolves the layout's
 * views into fields, creates two click callbacks and schedules a first binding pass. Pending work
 * is a bit set in mDirtyFlags: bit 1 records a new view model and bit 2 a full invalidation.
 * executeBindings drains the bits, and only bit 2 leads to work, which is attaching the click
 * listeners. Both the back and cancel images route through _internalCallbackOnClick, which calls
 * finish on the view model current at click time.
 */
package cn.welbenix.mapgo.databinding;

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
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.contract.ContractUnionVM;

public class ActivityUnionListBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each id-only view its slot in the array that mapBindings fills. Slots 0 to 2 hold the
     * root, cancel and back views, so these entries start at slot 3.
     */
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_operation, 3);
        sViewsWithIds.put(R.id.fl_search, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.state_family_list, 6);
        sViewsWithIds.put(R.id.refresh, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout flSearch;
    @NonNull
    public final ImageView ivBack;

    @NonNull

    public final LinearLayout llRoot;
    @NonNull

    private final ImageView ivCancel;
    @NonNull

    public final SmartRefreshLayout refresh;
    @NonNull

    public final RecyclerView rvContent;
    @NonNull

    public final StateLayout stateFamilyList;
    @NonNull

    public final TextView tvOperation;



    /**
     * Passing 0 to super means no observable fields are tracked, which is why onFieldChange
     * returns false. The 9-slot array covers slots 0 through 8.
     */
    public ActivityUnionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[5];
        this.flSearch = (FrameLayout) bindings[4];
        this.ivBack = (ImageView) bindings[2];
        // Clears the tag that let mapBindings find this view, so the tag is free again.
        this.ivBack.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivCancel = (ImageView) bindings[1];
        this.ivCancel.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[7];
        this.rvContent = (RecyclerView) bindings[8];
        this.stateFamilyList = (StateLayout) bindings[6];
        this.tvOperation = (TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        // The number is the source id passed back to _internalCallbackOnClick: mCallback1 carries
        // 2 and goes on ivBack, and mCallback0 carries 1 and goes on ivCancel.
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending bit 1 is dropped; executeBindings does
                // nothing for bit 1 anyway.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending; there are no included layouts to
            // check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted. A value of the wrong type makes the cast throw
        // ClassCastException, and other ids return false so the caller knows nothing was set.
        if (5 == variableId) {
            setViewModel((ContractUnionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ContractUnionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 alone gives executeBindings nothing to do, because the click handlers read
            // mViewModel when clicked rather than capturing it at bind time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ContractUnionVM getViewModel() {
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
            // Copy and clear happen under the same lock the setters use. A bit set after this
            // point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContractUnionVM viewModel = mViewModel;
        // The listener objects are final, so attaching them on a full invalidation is enough for
        // the life of the binding.
        if ((dirtyFlags & 2) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.ivCancel.setOnClickListener(mCallback0);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ContractUnionVM viewModel = mViewModel;

        // Ids 1 and 2 share one branch, so back and cancel act the same. A click while no view
        // model is set does nothing.
        switch(sourceId) {
            case 1:
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finish();
                }
                break;
            }
        }
    }
    @Nullable
    private ContractUnionVM mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    @NonNull
    public static ActivityUnionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUnionListBinding)DataBindingUtil.<ActivityUnionListBinding>inflate(inflater, R.layout.activity_union_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUnionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_union_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUnionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUnionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one without this tag, is rejected with a
        // RuntimeException that names the tag found.
        if (!"layout/activity_union_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnionListBinding(bindingComponent, view);
    }

}
