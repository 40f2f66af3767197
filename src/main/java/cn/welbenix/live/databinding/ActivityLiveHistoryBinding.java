/*
 * Holds the history page's views and wires their clicks to the view model. Setting the view model
 * marks a flag and asks for a rebind. On the next pass, executeBindings gives the back button and
 * the tabs one reusable listener per action, or null when there is no view model. The dirty flags
 * record what still needs binding between those two steps, and they are guarded by the binding's
 * own lock.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.R;

/**
 * Binds activity_live_history: three tab labels that switch the history pager (LiveHistoryVM.selectTab)
 * and a back button; the pager itself is filled by the view model.
 */
public class ActivityLiveHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager is looked up by id, at slot 5 of the bindings array. The other views are
        // matched by their binding tags.
        sViewsWithIds.put(R.id.viewpager_history, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView tvTab1;
    @NonNull
    public final android.widget.TextView tvTab2;
    @NonNull
    public final android.widget.TextView tvTab3;
    @NonNull
    public final android.support.v4.view.ViewPager viewpagerHistory;
    // variables
    @Nullable
    private cn.welbenix.live.vm.LiveHistoryVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelFinishAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSelectTabAndroidViewViewOnClickListener;

    public ActivityLiveHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, the back button, the three tabs and the pager. They are indexed in
        // the same order as the fields assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTab1 = (android.widget.TextView) bindings[2];
        this.tvTab1.setTag(null);
        this.tvTab2 = (android.widget.TextView) bindings[3];
        this.tvTab2.setTag(null);
        this.tvTab3 = (android.widget.TextView) bindings[4];
        this.tvTab3.setTag(null);
        this.viewpagerHistory = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full rebind. Together with 0x1 for the view model, it
                // forms the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as a pending rebind, including the all-ones value a new binding
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts. Any other id is refused with false, so
        // the caller can tell it was not applied.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.LiveHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.LiveHistoryVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.live.vm.LiveHistoryVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A change made while bindings run therefore
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.LiveHistoryVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelFinishAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSelectTabAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model both listeners stay null, so all four views end up with no
                // click listener.
                if (viewModel != null) {
                    // viewModel::finish
                    if (this.mViewModelFinishAndroidViewViewOnClickListener == null) {
                        this.mViewModelFinishAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a view model and null otherwise.
                    // The same listener object is reused across passes, and only its target
                    // changes.
                    viewModelFinishAndroidViewViewOnClickListener = this.mViewModelFinishAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::selectTab
                    if (this.mViewModelSelectTabAndroidViewViewOnClickListener == null) {
                        this.mViewModelSelectTabAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelSelectTabAndroidViewViewOnClickListener = this.mViewModelSelectTabAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelFinishAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three tabs share one listener. selectTab receives the clicked view, so it can
            // tell the tabs apart.
            this.tvTab1.setOnClickListener(viewModelSelectTabAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTab2.setOnClickListener(viewModelSelectTabAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTab3.setOnClickListener(viewModelSelectTabAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.live.vm.LiveHistoryVM value;
        public OnClickListenerImpl setValue(cn.welbenix.live.vm.LiveHistoryVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is always set before the listener reaches a view, because setValue hands out
            // null for a null view model.
            this.value.finish();
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cn.welbenix.live.vm.LiveHistoryVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.live.vm.LiveHistoryVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectTab(arg0);
        }
    }

    @NonNull
    public static ActivityLiveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveHistoryBinding>inflate(inflater, R.layout.activity_live_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the result. The other inflate overload goes
        // through DataBindingUtil with the given parent.
        return bind(inflater.inflate(R.layout.activity_live_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLiveHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different tag and is refused here.
        if (!"layout/activity_live_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and calls invalidateAll, so a new binding always has a
        // rebind pending.
        return new ActivityLiveHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
