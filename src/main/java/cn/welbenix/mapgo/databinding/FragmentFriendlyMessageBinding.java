/*
 * Binds the fragment_friendly_message layout to a FriendlyMessageFragmentVM. The only bound values
 * are the view model's refresh and load-more listeners, which go to the SpringView through
 * ViewBindingAdapter.setPtrListener. The list, side bar and text views are only exposed as fields
 * so the fragment can use them directly. Nothing observable is watched, so a rebind happens only
 * after setViewModel or invalidateAll. Each of these sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings then reads the listeners once and passes them on.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.ptr.SpringView;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.FriendlyMessageFragmentVM;
import cn.welbenix.mapgo.widgets.SideBarView;

public class FragmentFriendlyMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id, each with its slot in the bindings array; slots 0 and 1, the root and
        // the SpringView, are found by layout tag instead.
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.tv_suspend_title, 3);
        sViewsWithIds.put(R.id.sv, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.tv_inside_share_empty, 6);
    }
    // views
    @NonNull
    public final ListView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SpringView springView;
    @NonNull
    public final SideBarView sv;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvInsideShareEmpty;
    @NonNull
    public final TextView tvSuspendTitle;
    // variables
    @Nullable
    private FriendlyMessageFragmentVM mViewModel;

    public FragmentFriendlyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        // Fills a 7-slot array with the root and child views so each can be cast into its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.list = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.springView = (SpringView) bindings[1];
        // After mapping, the binding tags on the root and the SpringView are reset to null.
        this.springView.setTag(null);
        this.sv = (SideBarView) bindings[4];
        this.tvEmpty = (TextView) bindings[5];
        this.tvInsideShareEmpty = (TextView) bindings[6];
        this.tvSuspendTitle = (TextView) bindings[3];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the bindings dirty so the first executeBindings passes the listeners to the
        // SpringView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is tested together with 0x1 under the mask 0x3, so invalidateAll
                // re-reads and re-applies the listeners just as a new view model would.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 goes to setViewModel; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((FriendlyMessageFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FriendlyMessageFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; the listeners it carries are read only at the next
            // executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FriendlyMessageFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendlyMessageFragmentVM viewModel = mViewModel;
        cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener viewModelOnLoadMoreListener = null;
        cn.welbenix.base.widget.ptr.listener.OnRefreshListener viewModelOnRefreshListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both listeners stay null, and setPtrListener receives
                // null for both.
                if (viewModel != null) {
                    // read viewModel.onLoadMoreListener
                    viewModelOnLoadMoreListener = viewModel.onLoadMoreListener;
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListener = viewModel.onRefreshListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener fields are read once per pass, so assigning new listeners to the same
            // view model has no effect until setViewModel or invalidateAll sets a dirty bit.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setPtrListener(this.springView, viewModelOnRefreshListener, viewModelOnLoadMoreListener);
        }
    }

    @NonNull
    public static FragmentFriendlyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFriendlyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which places the layout in root when attachToRoot is
        // true and returns its binding.
        return DataBindingUtil.<FragmentFriendlyMessageBinding>inflate(inflater, R.layout.fragment_friendly_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFriendlyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFriendlyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_friendly_message, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFriendlyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFriendlyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout and reports the tag that view actually
        // carries.
        if (!"layout/fragment_friendly_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFriendlyMessageBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
