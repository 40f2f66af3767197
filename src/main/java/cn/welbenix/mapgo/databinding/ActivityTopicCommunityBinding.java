/*
 * Connects the topic community layout to a TopicCommunityActivityVM, where ivBack calls finish,
 * ivPublish calls topicPublish, and a RecyclerView shows the view model's items list.
 * setViewModel, or a change in the registered items list, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings consumes those bits and re-reads the view model's items, onItemBind and
 * adapter. On a full invalidation it also installs the click listeners and a linear layout
 * manager. Every factory method reaches the constructor, either through DataBindingUtil or through
 * bind, which checks the root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.discover.TopicCommunityActivityVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityTopicCommunityBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 4 to 7 of the mapBindings result, and the views get no bindings.
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.rf_layout, 7);
    }

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPublish;
    @NonNull
    public final View line;
    @NonNull
    public final RecyclerView list;
    @Nullable
    private TopicCommunityActivityVM mViewModel;
    /**
     * Bit 0x1 marks a change in items, 0x2 a new view model and 0x4 a full invalidation; the
     * constructor replaces the all-bits start value with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback158;
    @Nullable
    private final View.OnClickListener mCallback159;
    @NonNull
    public final SmartRefreshLayout rfLayout;
    @NonNull
    public final RelativeLayout toolBar;
    @NonNull
    public final TextView tvTitle;

    public ActivityTopicCommunityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The single observable slot holds the view model's items list.
        super(bindingComponent, root, 1);
        // Eight slots: 0 to 3 are found by binding tag and 4 to 7 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivPublish = (ImageView) bindings[2];
        this.ivPublish.setTag(null);
        this.line = (View) bindings[6];
        this.list = (RecyclerView) bindings[3];
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rfLayout = (SmartRefreshLayout) bindings[7];
        this.toolBar = (RelativeLayout) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback158 = new OnClickListener(this, 1);
        // Source ids 1 and 2 select the finish and topicPublish branches of
        // _internalCallbackOnClick.
        mCallback159 = new OnClickListener(this, 2);
        // Called last, so the first pass finds the listener objects already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 on its own satisfies both masks in executeBindings, so the pass rebinds the
            // listeners, the layout manager and the adapter.
            this.mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; other ids return false, and an object of another
        // type fails the cast.
        if (5 == variableId) {
            setViewModel((TopicCommunityActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TopicCommunityActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Makes the adapter block read the new view model; the listener block is skipped
            // because 0x4 is not set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TopicCommunityActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so bits set by a change during this pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        OnItemBind viewModelOnItemBind = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        TopicCommunityActivityVM viewModel = mViewModel;

        // Example: after a list change the flags are 1, so 1&7 re-reads the view model and
        // refreshes the adapter, while 1&4 is 0 and leaves the listeners alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.onItemBind
                    viewModelOnItemBind = viewModel.onItemBind;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                // Moves the slot-0 listener to the current items list, so a list from an earlier
                // view model stops triggering rebinds.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback158);
            this.ivPublish.setOnClickListener(mCallback159);
            // The layout manager is set once per full invalidation, before the adapter call below.
            BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rebinds with whatever items, onItemBind and adapter were read, all null when there
            // is no view model.
            BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(viewModelOnItemBind), viewModelItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases read mViewModel into a local before checking it, so the call uses the same
        // object that passed the null check; with no view model a click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                TopicCommunityActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TopicCommunityActivityVM viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.topicPublish();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityTopicCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTopicCommunityBinding) DataBindingUtil.<ActivityTopicCommunityBinding>inflate(inflater, R.layout.activity_topic_community, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTopicCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_topic_community, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTopicCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicCommunityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout is rejected with a RuntimeException that reports the tag it
        // found.
        if (!"layout/activity_topic_community_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicCommunityBinding(bindingComponent, view);
    }
}
