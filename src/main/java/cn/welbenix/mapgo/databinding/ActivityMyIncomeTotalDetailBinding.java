/*
 * Binds the total income detail screen to a MyIncomeTotalDetailVM. It feeds the model's items
 * list, item binding and adapter into a RecyclerView with a linear layout manager, and sends the
 * back icon's click to finish. State changes are tracked in mDirtyFlags: 0x1 when the observed
 * list changes, 0x2 for a new view model and 0x4 for a full rebind. setViewModel, invalidateAll
 * and onFieldChange set these bits and request a rebind, and executeBindings clears them and
 * updates the list. tvTitle and the refresh layout are exposed but never set by this binding.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM;
import cn.welbenix.mapgo.vm.activity.order.MyIncomeTotalDetailVM;

/**
 * Implements the click callback so the back icon's listener, id 1, reaches
 * _internalCallbackOnClick.
 */
public class ActivityMyIncomeTotalDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The header, title and refresh layout are looked up by id into slots 3 to 5; slots 0 to 2
     * hold the tagged root, back icon and list.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rela_header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.refresh_income_total_detail, 5);
    }
    @NonNull
    private final LinearLayout mLlRoot;
    @NonNull
    private final ImageView mIvBack;
    @NonNull
    private final RecyclerView mRvItems;
    @NonNull
    public final SmartRefreshLayout refreshIncomeTotalDetail;
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private final android.view.View.OnClickListener mOnBackClick;
    @Nullable
    private MyIncomeTotalDetailVM mViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyIncomeTotalDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: the items list, registered at slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mLlRoot = (LinearLayout) bindings[0];
        this.mLlRoot.setTag(null);
        this.mIvBack = (ImageView) bindings[1];
        this.mIvBack.setTag(null);
        this.mRvItems = (RecyclerView) bindings[2];
        this.mRvItems.setTag(null);
        this.refreshIncomeTotalDetail = (SmartRefreshLayout) bindings[5];
        this.relaHeader = (RelativeLayout) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mOnBackClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full rebind also re-reads the list and resets
                // the adapter.
                mDirtyFlags = 0x4L;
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
        // Only variable id 5 is accepted here too. Other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (5 == variableId) {
            setViewModel((MyIncomeTotalDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyIncomeTotalDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass reads the new model's list and moves
            // the registration onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MyIncomeTotalDetailVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<BalanceBillListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<BalanceBillListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 counts as a list change. It marks 0x1 and returns true so that a rebind
        // follows.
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
        // The flags are taken and cleared under the lock, so changes made during the pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelItemBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        cn.welbenix.mapgo.vm.activity.order.MyIncomeTotalDetailVM viewModel = mViewModel;
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.activity.order.BalanceBillListVM> viewModelItems = null;

        // Any of the three bits re-reads the model. With a null model, all three values stay null
        // and updateRegistration(0, null) stops watching the old list.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(0, viewModelItems);
        }

        // The back listener and the layout manager are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mIvBack.setOnClickListener(mOnBackClick);
            me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory mboundView2RecyclerViewlayoutManagerLinear1 = ((me.tatarka.bindingcollectionadapter2.LayoutManagers.LayoutManagerFactory) (me.tatarka.bindingcollectionadapter2.LayoutManagers.linear()));

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(mRvItems, mboundView2RecyclerViewlayoutManagerLinear1);
        }
        // Runs for any of the three bits. Example: a change reported on the list sets 0x1, so 0x1
        // & 0x7 is nonzero and the list is passed to the RecyclerView again.
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRvItems, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null), ((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null), ((me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.welbenix.mapgo.vm.activity.order.MyIncomeTotalDetailVM viewModel = mViewModel;

        // sourceId is not checked because only one listener, id 1, is created. A null view model
        // makes the click do nothing.
        if (viewModel != null) {

            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityMyIncomeTotalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyIncomeTotalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyIncomeTotalDetailBinding)DataBindingUtil.<ActivityMyIncomeTotalDetailBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_my_income_total_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyIncomeTotalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyIncomeTotalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_my_income_total_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyIncomeTotalDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyIncomeTotalDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, throwing before the constructor
        // casts its children.
        if (!"layout/activity_my_income_total_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyIncomeTotalDetailBinding(bindingComponent, view);
    }
}
