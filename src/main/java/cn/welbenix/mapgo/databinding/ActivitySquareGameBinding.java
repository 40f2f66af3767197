/*
 * Binds the activity_square_game layout to a SquareGameVM: it fills the RecyclerView ivSquareGame
 * from the model's list inputs, shows or hides rlEmtpy from an ObservableBoolean, and routes an
 * image click to the model's gotoBack. Setting the model or changing an observed field sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and
 * updates only the views they cover. Unlike ActivitySquareCommendBinding, the click goes through
 * one callback object built in the constructor. That callback reads the current model at click
 * time, so it is installed once on the setup pass and never rebound.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SquareGameListVM;
import cn.welbenix.mapgo.vm.activity.SquareGameVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivitySquareGameBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions: the refresh layout at index 4 and the
        // empty-state image at index 5. Their tags are not cleared.
        sViewsWithIds.put(R.id.srl_square_game, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
    }

    // views
    public final ImageView ivEmpty;
    public final RecyclerView ivSquareGame;
    public final RelativeLayout rlEmtpy;
    public final SmartRefreshLayout srlSquareGame;
    // variables
    private SquareGameVM mViewModel;
    // directly bound
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    private final ImageView mImageView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * The bits are 0x1 items, 0x2 isEmptyViewShow, 0x4 the model, 0x8 setup. The value -1 keeps
     * hasPendingBindings true until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySquareGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observable slots: 0 for items and 1 for isEmptyViewShow.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivEmpty = (ImageView) bindings[5];
        this.ivSquareGame = (RecyclerView) bindings[2];
        this.ivSquareGame.setTag(null);
        this.mLinearLayout = (LinearLayout) bindings[0];
        this.mLinearLayout.setTag(null);
        this.mImageView = (ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.rlEmtpy = (RelativeLayout) bindings[3];
        this.rlEmtpy.setTag(null);
        this.srlSquareGame = (SmartRefreshLayout) bindings[4];
        setRootTag(root);
        // Created once, with the binding itself as the listener. Source id 1 is passed back to
        // _internalCallbackOnClick when the image is clicked.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask (0xf, 0xd, 0xe, 0x8), so the first pass computes all values and
            // also installs the layout manager and the click callback.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id accepted here. Any other id returns false.
        if (5 == variableId) {
            setViewModel((SquareGameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SquareGameVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is part of masks 0xd and 0xe, so a new model refreshes the adapter and the
            // empty-view visibility. It does not touch the setup-only layout manager or the
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareGameVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings. An unknown slot
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<SquareGameListVM>) object, fieldId);
            case 1:
                return onChangeViewModelIsEmptyViewShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<SquareGameListVM> ViewModelItems, int fieldId) {
        // Only the catch-all fieldId 0 marks the list as dirty and reports a handled change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyViewShow(ObservableBoolean ViewModelIsEmptyViewShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBind viewModelItemBinding = null;
        int viewModelIsEmptyViewShowShowsInVisible = 0;
        boolean viewModelIsEmptyViewShowGet = false;
        IItemDataBinding viewModelIItemDataBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        SquareGameVM viewModel = mViewModel;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList viewModelItems = null;
        ObservableBoolean viewModelIsEmptyViewShow = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is items, model and setup. All five adapter inputs, including the model's
            // IItemDataBinding, are read together for one setAdapter call.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iItemDataBinding
                        viewModelIItemDataBinding = viewModel.iItemDataBinding;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                // Moves the slot-0 observer to the current list, or drops it when the list is
                // null, so list changes from an old model no longer trigger rebinds.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isEmptyViewShow
                        viewModelIsEmptyViewShow = viewModel.isEmptyViewShow;
                    }
                // Re-registers slot 1 so that later sets on the boolean mark 0x2 and update only
                // the empty view.
                updateRegistration(1, viewModelIsEmptyViewShow);


                if (viewModelIsEmptyViewShow != null) {
                    // read viewModel.isEmptyViewShow.get()
                    viewModelIsEmptyViewShowGet = viewModelIsEmptyViewShow.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelIsEmptyViewShowGet) {
                            // 0x20 and 0x10 record which branch of the condition was taken, as the
                            // flag mapping lists.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read viewModel.isEmptyViewShow?View.VISIBLE:View.GONE
                viewModelIsEmptyViewShowShowsInVisible = ((viewModelIsEmptyViewShowGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // This is the setup-only bit. mCallback does not depend on the model, so it only has
            // to be attached on the pass after invalidateAll.
            BindingRecyclerViewAdapters.setLayoutManager(this.ivSquareGame, LayoutManagers.linear());
            this.mImageView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Unlike the commend binding, this call passes the model's IItemDataBinding instead of
            // null; the view-holder factory is still null.
            BindingRecyclerViewAdapters.setAdapter(this.ivSquareGame, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIItemDataBinding);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs whenever the model or the flag changes, so the visibility always matches the
            // current model.
            this.rlEmtpy.setVisibility(viewModelIsEmptyViewShowShowsInVisible);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SquareGameVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.gotoBack();
        }
    }
    @NonNull
    public static ActivitySquareGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every inflate overload ends in a binding for R.layout.activity_square_game. This one
        // uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySquareGameBinding>inflate(inflater, R.layout.activity_square_game, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySquareGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.activity_square_game, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySquareGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag. Any other view fails the
        // check with a RuntimeException that shows the tag it found.
        if (!"layout/activity_square_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySquareGameBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.isEmptyViewShow
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isEmptyViewShow.get() is false
        flag 5 (0x20L): viewModel.isEmptyViewShow.get() is true
    flag mapping end*/
}
