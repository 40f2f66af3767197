/*
 * Binds the weekly present list layout to a LiveWeekPresentVM, feeding a RecyclerView inside a
 * SmartRefreshLayout from the view model's items list. On each rebind the view model's item
 * binding, adapter, item ids, items and item data binding are read and passed together to
 * BindingRecyclerViewAdapters.setAdapter. A linear layout manager is set only on a full
 * invalidation. The items list is watched as observed field 0 through updateRegistration, so a
 * change to it sets a dirty bit and schedules another executeBindings pass.
 */
package cn.welbenix.live.databinding;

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
import android.widget.FrameLayout;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.LiveWeekPresentVM;
import cn.welbenix.live.vm.listitem.LiveWeekPresentItemVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentLiveWeekPresentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The refresh layout is found by id into slot 2. The root and the RecyclerView come from
    // tagged slots 0 and 1.
    sViewsWithIds.put(R.id.refresh_week_present, 2);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView1;
  @NonNull
  public final SmartRefreshLayout refreshWeekPresent;
  // variables
  @Nullable
  private LiveWeekPresentVM mViewModel;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentLiveWeekPresentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The last argument, 1, reserves one observed field slot, which the items list uses as id 0.
      super(bindingComponent, root, 1);
      final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      this.mboundView0 = (FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (RecyclerView) bindings[1];
      this.mboundView1.setTag(null);
      this.refreshWeekPresent = (SmartRefreshLayout) bindings[2];
      setRootTag(root);
      // The first rebind runs with only bit 0x4 set, which installs both the layout manager and
      // the adapter.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x4 is the full-rebind bit. It alone causes the layout manager to be set, and
              // because it falls inside the 0x7 mask it also resets the adapter.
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
      // Variable id 5 goes to setViewModel. Any other id returns false.
      if (5 == variableId) {
          setViewModel((LiveWeekPresentVM) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable LiveWeekPresentVM ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          // Bit 0x2 makes executeBindings reread every view model field and reset the adapter,
          // while the layout manager is left as it is.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
  }
  @Nullable
  public LiveWeekPresentVM getViewModel() {
      return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the only observed field: the items list registered in executeBindings.
      // Other ids report no change.
      switch (localFieldId) {
          case 0 :
              return onChangeViewModelItems((ObservableList<LiveWeekPresentItemVM>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewModelItems(ObservableList<LiveWeekPresentItemVM> ViewModelItems, int fieldId) {
      // Only fieldId 0 marks bit 0x1 and returns true, which lets a rebind be scheduled. Other
      // field ids are ignored.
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
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      OnItemBind<LiveWeekPresentItemVM> viewModelItemBinding = null;
      LoggingRecyclerViewAdapter viewModelAdapter = null;
      BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
      LiveWeekPresentVM viewModel = mViewModel;
      ObservableList<LiveWeekPresentItemVM> viewModelItems = null;
      IItemDataBinding viewModelItemDataBinding = null;

      // Any of the three bits reloads the view model fields. With a null view model every local
      // stays null, and those nulls are passed on to setAdapter.
      if ((dirtyFlags & 0x7L) != 0) {



              if (viewModel != null) {
                  // read viewModel.itemBinding
                  viewModelItemBinding = viewModel.itemBinding;
                  // read viewModel.adapter
                  viewModelAdapter = viewModel.adapter;
                  // read viewModel.itemIds
                  viewModelItemIds = viewModel.itemIds;
                  // read viewModel.items
                  viewModelItems = viewModel.items;
                  // read viewModel.itemDataBinding
                  viewModelItemDataBinding = viewModel.itemDataBinding;
              }
              // Registering the current list replaces any earlier listener on field 0, so only the
              // latest view model's list triggers rebinds. A null list leaves nothing observed.
              updateRegistration(0, viewModelItems);
      }

      // Example: the first pass has flags 0x4, so the layout manager is set, and since 0x4 & 0x7
      // is non-zero the adapter is set too. A later setViewModel gives 0x2, which resets the
      // adapter but skips this step.
      if ((dirtyFlags & 0x4L) != 0) {

          BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
      }
      if ((dirtyFlags & 0x7L) != 0) {

          // The OnItemBind is wrapped by BindingCollectionAdapters.toItemBinding, and no
          // ViewHolderFactory is given. This runs after updateRegistration, so the list listener
          // is in place when the adapter receives the list.
          BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemDataBinding);
      }
    }
    @NonNull
    public static FragmentLiveWeekPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveWeekPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates this binding, attaching
        // it only if attachToRoot is true.
        return (FragmentLiveWeekPresentBinding)DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_live_week_present, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLiveWeekPresentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveWeekPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and handed to bind for the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_live_week_present, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLiveWeekPresentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveWeekPresentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's name, including null, makes bind throw a
        // RuntimeException naming the tag.
        if (!"layout/fragment_live_week_present_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveWeekPresentBinding(bindingComponent, view);
    }
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
