/*
 * Connects a family-inform screen layout to a FamilyInformVM, so that a click on the back image
 * calls finish() on the view model and the RecyclerView shows the view model's items list. Bits in
 * mDirtyFlags record what has changed: the view model, the contents of its items list, or
 * first-time setup. executeBindings reads and clears those bits, then applies only the affected
 * parts. The items list is observed under local field id 0, and onFieldChange turns each change to
 * it into a dirty bit that leads to another bind pass. The static inflate and bind methods create
 * the binding, and bind rejects a view whose tag does not name this layout.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import cn.welbenix.base.widget.StateLayout;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.family.FamilyInformListItemVM;
import cn.welbenix.live.vm.family.FamilyInformVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityFamilyInformBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding tag to their slots in the bindings array, here slots 3 to
     * 5; slots 0 to 2 are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rela_header, 3);
        sViewsWithIds.put(R.id.state_family_inform, 4);
        sViewsWithIds.put(R.id.refresh_family_info, 5);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SmartRefreshLayout refreshFamilyInfo;
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final StateLayout stateFamilyInform;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    // variables
    @Nullable
    private FamilyInformVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback591;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFamilyInformBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable objects this binding can watch; only the items list
        // uses it, under local id 0.
        super(bindingComponent, root, 1);
        // 6 is the number of view slots filled; each cast below must match the view type at its
        // slot, or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshFamilyInfo = (SmartRefreshLayout) bindings[5];
        this.relaHeader = (RelativeLayout) bindings[3];
        this.stateFamilyInform = (StateLayout) bindings[4];
        setRootTag(root);
        // listeners
        mCallback591 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, yet executeBindings tests 0x7 as well as 0x4, so this one bit
                // makes both the one-time block and the adapter block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x4 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setViewModel((FamilyInformVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FamilyInformVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 5 and asks for a rebind. With flags at 0x2, the adapter block runs
        // because 0x2 & 0x7 is nonzero, and the click and layout-manager block is skipped because
        // 0x2 & 0x4 is zero.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FamilyInformVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the items list registered in executeBindings; changes from any other id
        // are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<FamilyInformListItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<FamilyInformListItemVM> ViewModelItems, int fieldId) {
        // A change with fieldId 0 sets 0x1, and returning true makes the base class schedule a
        // rebind; any other fieldId is ignored.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        final FamilyInformVM viewModel = mViewModel;
        ObservableList<FamilyInformListItemVM> viewModelItems = null;
        OnItemBind<FamilyInformListItemVM> viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        IItemDataBinding<FamilyInformListItemVM> viewModelItemDataBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, every value stays null, so the adapter is bound with a null
                // list.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.itemDataBinding
                    viewModelItemDataBinding = viewModel.itemDataBinding;
                }
                // Moves the list listener to the current items list, or removes it when the list
                // is null, so a list that has been replaced no longer triggers rebinds.
                updateRegistration(0, viewModelItems);
        }
        // dirty specific properties
        if ((dirtyFlags & 0x4L) != 0) {

                this.ivBack.setOnClickListener(mCallback591);
                // Runs once per invalidateAll: the click listener and a linear layout manager do
                // not depend on the view model.
                BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Passes the item binding, the list, the adapter, the item ids and the item data
                // binding from the view model to the binding collection adapter library, with no
                // custom view holder factory.
                BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.<FamilyInformListItemVM>toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelItemDataBinding);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final FamilyInformVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // object; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityFamilyInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil inflates the layout and attaches it
        // to root when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFamilyInformBinding)DataBindingUtil.<ActivityFamilyInformBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_family_inform, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFamilyInformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the result is checked against the layout
        // tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_family_inform, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFamilyInformBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilyInformBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this equals check and raises
        // RuntimeException with the tag in the message.
        if (!"layout/activity_family_inform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFamilyInformBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
