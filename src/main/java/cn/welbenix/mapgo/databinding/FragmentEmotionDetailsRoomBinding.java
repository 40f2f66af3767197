/*
 * Connects the emotion-details room layout to an EmotionDetailsRoomFragmentVM, feeding the view
 * model's items into the rcvList RecyclerView. mDirtyFlags records what changed: 0x1 when the
 * observed items list reports a change, 0x2 when a new view model is set, and 0x4 for a full
 * initial bind. Each setter or change callback sets its bit and asks for a rebind. executeBindings
 * then clears the flags and re-applies the list adapter whenever any bit is present, but sets the
 * layout manager only for 0x4. The static inflate and bind methods create the binding and check
 * that the root view belongs to this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.emotion.EmotionDetailsRoomFragmentVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentEmotionDetailsRoomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The refresh view has no binding tag, so it is located by id into array slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh, 2);
    }
    // views
    @NonNull
    public final RecyclerView rcvList;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private EmotionDetailsRoomFragmentVM mViewModel;

    // 0x1: viewModel.items, 0x2: viewModel, 0x4: initial binding
    private long mDirtyFlags = -1L;

    /**
     * Collects the three views from mapBindings and clears the tags on the two tagged ones. It
     * finishes with invalidateAll, so nothing appears until the first executeBindings.
     */
    public FragmentEmotionDetailsRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot; slot 0 tracks the items list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rcvList = (RecyclerView) bindings[1];
        this.rcvList.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags; 0x4 on its own makes executeBindings redo both the
        // layout manager and the adapter.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still waiting for executeBindings.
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
        // Only variable id 5 is handled; for any other id the method returns false and nothing
        // changes.
        if (5 == variableId) {
            setViewModel((EmotionDetailsRoomFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the view model, marking 0x2 and notifying id 5 happen before the rebind request, so
     * the pass it triggers sees the new view model.
     */
    public void setViewModel(@Nullable EmotionDetailsRoomFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionDetailsRoomFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from slot 0, the items list, is the only one acted on.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // A fieldId of 0 sets the 0x1 bit and returns true to schedule a rebind; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the field cleared in one locked step, so a change made during
        // binding sets new bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        LoggingRecyclerViewAdapter viewModelViewAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        EmotionDetailsRoomFragmentVM viewModel = mViewModel;
        OnItemBind viewModelViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model all four values stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.adapter
                    viewModelViewAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.itemBinding
                    viewModelViewModelItemBinding = viewModel.itemBinding;
                }
                // Re-registers slot 0 on whatever list is current, which also detaches the
                // listener from a previous view model's list.
                updateRegistration(0, viewModelItems);
        }
        // Only the initial or invalidateAll pass sets the layout manager; example: setViewModel
        // leaves 0x2, and 0x2 & 0x4 is 0, so only the adapter below runs.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.rcvList, LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rcvList, BindingCollectionAdapters.toItemBinding(viewModelViewModelItemBinding), viewModelItems, viewModelViewAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }

    @NonNull
    public static FragmentEmotionDetailsRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmotionDetailsRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEmotionDetailsRoomBinding)DataBindingUtil.<FragmentEmotionDetailsRoomBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_emotion_details_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEmotionDetailsRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmotionDetailsRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates a detached view, not attached to any parent, and hands it to bind, which checks
        // its tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_emotion_details_room, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEmotionDetailsRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmotionDetailsRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout lacks this tag and is rejected with a
        // RuntimeException.
        if (!"layout/fragment_emotion_details_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEmotionDetailsRoomBinding(bindingComponent, view);
    }
}
