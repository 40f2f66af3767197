/*
 * Binds the home live screen layout to a LiveMainVM: the constructor resolves eight views from the
 * inflated tree, wraps three click sources in listeners and marks the bindings dirty, so the first
 * executeBindings pass attaches those listeners to the three image views. Clicks go through
 * _internalCallbackOnClick, which reads the current view model when the click happens and calls
 * startRanking, startSearch or startLive on it. mDirtyFlags, read and written under a lock on
 * this, coordinates the setters with the binding pass. The static inflate and bind overloads
 * create instances.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.R;

public class ActivityHomeLiveBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding-array slots 4 to 7, so mapBindings places those views after the
     * four tagged views in slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rela_header, 4);
        sViewsWithIds.put(R.id.state, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView3;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relaHeader;
    @android.support.annotation.NonNull
    public final cn.welbenix.base.widget.StateLayout state;
    @android.support.annotation.NonNull
    public final cn.welbenix.live.widgets.xtablayout.XTabLayout tab;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private cn.welbenix.live.vm.LiveMainVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback548;
    /**
     * Each callback carries the source id it was created with (546 is 1, 547 is 2, 548 is 3), and
     * that id selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback546;
    @Nullable
    private final android.view.View.OnClickListener mCallback547;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeLiveBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 3 come from tagged views in the layout and 4 to 7 from sViewsWithIds,
        // and the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Bound views have their tags cleared; only the root is tagged again, by setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.relaHeader = (android.widget.RelativeLayout) bindings[4];
        this.state = (cn.welbenix.base.widget.StateLayout) bindings[5];
        this.tab = (cn.welbenix.live.widgets.xtablayout.XTabLayout) bindings[6];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
        setRootTag(root);
        // listeners
        mCallback548 = new OnClickListener(this, 3);
        mCallback546 = new OnClickListener(this, 1);
        mCallback547 = new OnClickListener(this, 2);
        // Replaces the all-ones start value with only the listener flag 0x2 and requests a rebind,
        // so the first executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending view-model flag 0x1 is dropped;
                // executeBindings acts only on 0x2 anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setViewModel, even though that
            // flag leads to no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.LiveMainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.LiveMainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. Flag 0x1 alone makes executeBindings
            // do no view work, because clicks read mViewModel when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.live.vm.LiveMainVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.LiveMainVM viewModel = mViewModel;

        // Example: after the constructor the snapshot is 0x2, so the three listeners are attached;
        // a later setViewModel gives 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback546);
            this.mboundView2.setOnClickListener(mCallback547);
            this.mboundView3.setOnClickListener(mCallback548);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the first
        // image view, 2 for the second and 3 for the third.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.welbenix.live.vm.LiveMainVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Reading the field into a local once keeps the null check and the call on the
                // same object; with no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startRanking();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.welbenix.live.vm.LiveMainVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.welbenix.live.vm.LiveMainVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startLive();
                }
                break;
            }
            default:
                break;
        }
    }
    @NonNull
    public static ActivityHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with a layout from the cn.welbenix.mapgo R class and casts
        // the result to this type.
        return (ActivityHomeLiveBinding)DataBindingUtil.<ActivityHomeLiveBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_home_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then passes the view to bind, which checks its
        // tag before constructing.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_home_live, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityHomeLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag string; any other tag, including null, throws a
        // RuntimeException whose message includes the tag found.
        if (!"layout/activity_home_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeLiveBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0 to super, so no
        // field change ever triggers a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
