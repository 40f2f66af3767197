/*
 * Wires the activity_m_add_hail_fellow layout to an MAddHailFellowActivityVM through four
 * clickable rows and no data expressions. Each RelativeLayout at indices 1 to 4 gets its own
 * OnClickListener, and the listener's id selects the view-model call in _internalCallbackOnClick.
 * Row 1 calls setupGroup, and rows 2, 3 and 4 call share with 0, 1 and 2. executeBindings attaches
 * the listeners only after construction or invalidateAll, and every click reads the view model
 * current at that moment. The toolbar and the set-up-group text view are exposed by id, and bind
 * rejects a root whose tag names another layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.MAddHailFellowActivityVM;

public class ActivityMAddHailFellowBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so only this layout's own views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These two views are found by id rather than tag, and they take indices 5 and 6, after
        // the tagged views 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.set_up_group, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.TextView setUpGroup;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolBar;
    // variables
    @Nullable
    private MAddHailFellowActivityVM mViewModel;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback2;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMAddHailFellowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Seven entries: the five tagged views plus toolBar and setUpGroup.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tagged view has its tag cleared after lookup; toolBar and setUpGroup were found by
        // id and keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.setUpGroup = (android.widget.TextView) bindings[6];
        this.toolBar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[5];
        setRootTag(root);
        // listeners
        mClickCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mClickCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mClickCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClickCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Starts with only flag 0x2 pending, replacing the all-ones start value, so the first
        // executeBindings attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning here discards a pending 0x1. That is harmless, since executeBindings never
            // tests 0x1.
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
        // Only variable id 5 sets the view model; other ids return false and change nothing.
        if (5 == variableId) {
            setViewModel((MAddHailFellowActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MAddHailFellowActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 is set, but executeBindings reacts only to 0x2, so a new view model changes
            // no view. It still takes effect on the next click, because each click reads
            // mViewModel afresh.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 5 as changed to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MAddHailFellowActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots were reserved, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set while binding are kept
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.MAddHailFellowActivityVM viewModel = mViewModel;
        // Bit 0x2 comes only from the constructor or invalidateAll, so the listeners are attached
        // once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            // Row index matches callback id: row 1 gets callback 1, and so on up to row 4 with
            // callback 4.
            this.mboundView1.setOnClickListener(mClickCallback1);
            this.mboundView2.setOnClickListener(mClickCallback2);
            this.mboundView3.setOnClickListener(mClickCallback3);
            this.mboundView4.setOnClickListener(mClickCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 4 matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.MAddHailFellowActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local before the null test, so the checked
                // reference is the one called. With no view model, setupGroup is skipped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setupGroup();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.MAddHailFellowActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard, and the argument is sourceId minus 2, so callback 2 passes 0.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.share(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.MAddHailFellowActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Callback 3 passes 1 to share, again only when a view model is present.
                if (viewModelJavaLangObjectNull) {




                    viewModel.share(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.MAddHailFellowActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Callback 4 passes 2, the highest value share receives from this layout.
                if (viewModelJavaLangObjectNull) {




                    viewModel.share(2);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityMAddHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMAddHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_m_add_hail_fellow into the optional parent and returns
        // its binding.
        return (ActivityMAddHailFellowBinding)DataBindingUtil.<ActivityMAddHailFellowBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_m_add_hail_fellow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMAddHailFellowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMAddHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the root through bind for the
        // tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_m_add_hail_fellow, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMAddHailFellowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMAddHailFellowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's throws RuntimeException, so the constructor
        // never maps views of another layout.
        if (!"layout/activity_m_add_hail_fellow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMAddHailFellowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
