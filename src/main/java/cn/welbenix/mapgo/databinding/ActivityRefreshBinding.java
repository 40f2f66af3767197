/*
 * Binds a layout made of a SmartRefreshLayout root around a RecyclerView to a RefreshVM. The view
 * model's merged item list, item binding, adapter and item ids are fed into the RecyclerView.
 * Changes arrive through setViewModel or through change notices from the observed merged list, and
 * each one sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only what they cover. The static inflate and bind
 * factories all end in the constructor, which schedules a full first pass.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.base.RefreshVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ActivityRefreshBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  // variables
  @Nullable
  private RefreshVM mViewModel;

  /**
   * Dirty bits: 1 means the observed merged list changed, 2 means a new view model was set, and 4
   * means a full rebind. Starting at -1 marks everything dirty until invalidateAll in the
   * constructor narrows it to the full-rebind bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The third argument reserves one observable slot, used as local field id 0 for the view
    // model's merged list.
    super(bindingComponent, root, 1);
    // Two view slots: index 0 is the refresh layout root and index 1 the list, both found by
    // binding tag. Their tags are cleared next so they are not matched again.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.smartRefreshLayout = (SmartRefreshLayout) bindings[0];
    this.smartRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only the full-rebind bit is set, but it falls inside both masks in executeBindings, so
        // every view is refreshed.
        mDirtyFlags = 4L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 5 is accepted; any other id leaves the binding untouched and returns false
    // so the caller knows nothing was applied.
    if (5 == variableId) {
      setViewModel((RefreshVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RefreshVM ViewModel) {
    // executeBindings copies mViewModel into a local once, so swapping it here does not disturb a
    // pass that is already running.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public RefreshVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 is the merged list registered in executeBindings; other ids are not
    // observed and report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMergeItems((MergeObservableList<ListVM>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMergeItems(MergeObservableList<ListVM> ViewModelMergeItems, int fieldId) {
    // Only a notice with field id 0 sets the list bit; returning true tells the base class that a
    // rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared in one locked step, so a change that arrives during this
      // pass is kept for the next one rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    cn.welbenix.mapgo.vm.base.RefreshVM viewModelObj = mViewModel;
    // viewModel.mergeItems
    MergeObservableList viewModelMergeItems = null;
    // viewModel.itemBinding
    OnItemBindClass viewModelItemBinding = null;
    // viewModel.adapter
    LoggingRecyclerViewAdapter viewModelAdapter = null;
    // viewModel.itemIds
    BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;


    if ((dirtyFlags & 0x7L) != 0) {
        // With no view model, all four values stay null and are passed on as null to registration
        // and to the adapter setter.
        if (viewModelObj != null) {
            // read viewModel.itemBinding
            viewModelItemBinding = viewModelObj.itemBinding;
            // read viewModel.mergeItems
            viewModelMergeItems = viewModelObj.mergeItems;
            // read viewModel.adapter
            viewModelAdapter = viewModelObj.adapter;
            // read viewModel.itemIds
            viewModelItemIds = viewModelObj.itemIds;
        }
        // Registering slot 0 on every pass moves the observer to the current list, or drops it
        // when the list is null.
        updateRegistration(0, viewModelMergeItems);
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // The layout manager is set only on a full rebind, that is the first pass and later
            // invalidateAll calls, because it does not depend on the view model.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.focusLinear());
    }
    if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits rebinds the adapter. For example, setting a new view model
            // gives dirtyFlags 2; 2 & 0x7 is non-zero, so this runs, while 2 & 0x4 is zero, so the
            // layout manager step is skipped.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergeItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
    }
  }

  @NonNull
  public static ActivityRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, inflation goes through DataBindingUtil, which can attach the result to root.
    return DataBindingUtil.<ActivityRefreshBinding>inflate(inflater, R.layout.activity_refresh, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and binds the detached view directly.
    return bind(inflater.inflate(R.layout.activity_refresh, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefreshBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout tag; any other view, including one with no tag, throws
    // before a binding is built.
    if (!"layout/activity_refresh_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRefreshBinding(bindingComponent, view);
  }
}
