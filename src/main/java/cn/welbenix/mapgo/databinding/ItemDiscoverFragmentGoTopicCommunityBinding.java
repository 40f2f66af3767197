/*
 * Binds one list item whose root is a RelativeLayout to a DiscoverFragmentGoTopicCommunityListVM,
 * its only variable, so that tapping the root calls goTopicCommunity on it. The static inflate and
 * bind methods check the layout tag and then build the binding. The constructor creates one click
 * listener with source id 1 and then marks everything dirty. mDirtyFlags holds the pending work:
 * bit 0x1 means a new view model and 0x2 means a full invalidate. executeBindings clears the flags
 * under the lock before applying them. The view model is read only at click time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.welbenix.mapgo.vm.list.DiscoverFragmentGoTopicCommunityListVM;

public class ItemDiscoverFragmentGoTopicCommunityBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private DiscoverFragmentGoTopicCommunityListVM mViewModel;
    /**
     * All bits start set, so hasPendingBindings reports work right away. The constructor's
     * invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback538;

    public ItemDiscoverFragmentGoTopicCommunityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One binding slot, index 0, the root. With no includes and no id-only views, the root is
        // the only entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback538 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so an earlier 0x1 bit is dropped. That loses
                // nothing, because executeBindings only tests 0x2.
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
        // Only variable id 5 is accepted, and any other id returns false. An object of the wrong
        // type for id 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((DiscoverFragmentGoTopicCommunityListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiscoverFragmentGoTopicCommunityListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new view model by itself changes no
            // view. Clicks still reach it, because the click handler reads mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public DiscoverFragmentGoTopicCommunityListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps bits set during the apply for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverFragmentGoTopicCommunityListVM viewModel = mViewModel;
        // The click listener is attached only when bit 0x2 is set. That happens once after
        // construction, and again on each later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback538);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DiscoverFragmentGoTopicCommunityListVM viewModel = mViewModel;
        // mViewModel is read once into a local, so the null check and the call see the same
        // object. With a null view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goTopicCommunity();
        }
    }
    @NonNull
    public static ItemDiscoverFragmentGoTopicCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentGoTopicCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((ItemDiscoverFragmentGoTopicCommunityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_discover_fragment_go_topic_community, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static ItemDiscoverFragmentGoTopicCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentGoTopicCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_discover_fragment_go_topic_community, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFragmentGoTopicCommunityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFragmentGoTopicCommunityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not name this exact layout, with the _0 suffix, fails with a
        // RuntimeException before the constructor casts its slots.
        if (!"layout/item_discover_fragment_go_topic_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverFragmentGoTopicCommunityBinding(bindingComponent, view);
    }
}
