/*
 * Connects the topic card details layout to a TopicCardDetailsActivityVM, where ivBack calls
 * finish, ivPublish calls rightButton, mboundView4 calls replyDialog, and a RecyclerView shows the
 * view model's merged list. setViewModel, or a change in the registered mergeItems list, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later reads those bits to decide what to
 * refresh. The click listeners are built once in the constructor and pass through
 * _internalCallbackOnClick, which calls whichever view model is set when the click happens. Each
 * factory reaches the constructor either through DataBindingUtil or through bind's tag check.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.discover.TopicCardDetailsActivityVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityTopicCardDetailsBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id and get no bindings; each value is the view's slot in the
        // mapBindings result, after slots 0 to 4, which the tagged views use.
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.rf_layout, 8);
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
    private TopicCardDetailsActivityVM mViewModel;
    /**
     * Bit 0x1 means the observed mergeItems list changed, 0x2 that the view model was replaced,
     * and 0x4 a full invalidation, which also installs the listeners and the layout manager. It
     * starts with every bit set and is replaced by 4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView4;
    @Nullable
    private final View.OnClickListener mCallback613;
    @Nullable
    private final View.OnClickListener mCallback614;
    @Nullable
    private final View.OnClickListener mCallback612;
    @NonNull
    public final SmartRefreshLayout rfLayout;
    @NonNull
    public final RelativeLayout toolBar;
    @NonNull
    public final TextView tvTitle;

    public ActivityTopicCardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, which holds the view model's mergeItems list.
        super(bindingComponent, root, 1);
        // Nine slots: 0 to 4 are tagged views wired in executeBindings, and 5 to 8 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // Tagged views have the tag that mapBindings found them by cleared; views taken from
        // sViewsWithIds keep theirs.
        this.ivBack.setTag(null);
        this.ivPublish = (ImageView) bindings[2];
        this.ivPublish.setTag(null);
        this.line = (View) bindings[7];
        this.list = (RecyclerView) bindings[3];
        this.list.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rfLayout = (SmartRefreshLayout) bindings[8];
        this.toolBar = (RelativeLayout) bindings[5];
        this.tvTitle = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback613 = new OnClickListener(this, 2);
        // The second constructor argument is the source id passed back to
        // _internalCallbackOnClick: 1 for ivBack, 2 for ivPublish and 3 for mboundView4.
        mCallback614 = new OnClickListener(this, 3);
        mCallback612 = new OnClickListener(this, 1);
        // Comes after the listener objects are built, because the first pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 on its own passes both the 0x4 and 0x7 checks in
            // executeBindings, so everything is bound again.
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
        // Variable id 5 is the only one handled; any other id returns false.
        if (5 == variableId) {
            setViewModel((TopicCardDetailsActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TopicCardDetailsActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read itemBind, mergeItems and adapter, and
            // notifyPropertyChanged tells observers of this binding that variable 5 changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TopicCardDetailsActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list that updateRegistration(0, ...) registers in
                // executeBindings.
                return onChangeViewModelMergeItems((MergeObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMergeItems(MergeObservableList<ListVM> ViewModelMergeItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true asks the base class to schedule a rebind,
        // and returning false ignores the event.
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
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBind viewModelItemBind = null;
        MergeObservableList<ListVM> viewModelMergeItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        TopicCardDetailsActivityVM viewModel = mViewModel;

        // Any of the three bits makes the pass re-read the view model. For example, setViewModel
        // right after construction leaves 4|2=6: 6&7 is non-zero, so the values are read, and 6&4
        // also installs the listeners. A later list change leaves 1, which rebinds the adapter but
        // skips the listener block.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the three locals stay null, and those nulls are passed on to
                // the adapter call below.
                if (viewModel != null) {
                    // read viewModel.itemBind
                    viewModelItemBind = viewModel.itemBind;
                    // read viewModel.mergeItems
                    viewModelMergeItems = viewModel.mergeItems;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }
                // Moves the slot-0 listener onto the current mergeItems list, so changes to a list
                // bound earlier no longer mark this binding dirty.
                updateRegistration(0, viewModelMergeItems);
        }
        // Only a full invalidation installs these. The listeners read mViewModel when clicked, so
        // replacing the view model does not require installing them again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback612);
            this.ivPublish.setOnClickListener(mCallback613);
            BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linearWrapContent());
            this.mboundView4.setOnClickListener(mCallback614);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Item ids, the view holder factory and the item data binding are all passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelMergeItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so a concurrent
        // setViewModel(null) cannot clear it between the check and the call; a click with no view
        // model does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                TopicCardDetailsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.rightButton();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                TopicCardDetailsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.replyDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                TopicCardDetailsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finish();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityTopicCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTopicCardDetailsBinding) DataBindingUtil.<ActivityTopicCardDetailsBinding>inflate(inflater, R.layout.activity_topic_card_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTopicCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_topic_card_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTopicCardDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicCardDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before the constructor casts its children.
        if (!"layout/activity_topic_card_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicCardDetailsBinding(bindingComponent, view);
    }
}
