/*
 * Binds the income screen's layout to an IncomeVM, showing the model's coin text in one TextView
 * and feeding its items list, item binding and adapter into a RecyclerView. setViewModel and
 * change callbacks from the two observed members set bits in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock, re-reads only the model members behind the set bits,
 * re-registers the observables and then pushes values to the views. A linear layout manager is set
 * only on a full invalidation. Construction goes through bind or inflate, which check the root tag
 * before the views are mapped.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.IncomeListVM;
import cn.welbenix.mapgo.vm.activity.order.IncomeVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ActivityIncomeBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These eight views are found by id and fill slots 3 to 10; slots 0 to 2 are the tagged root,
    // the coin text view and the recycler view.
    sViewsWithIds.put(R.id.lin_bg, 3);
    sViewsWithIds.put(R.id.tool_bar, 4);
    sViewsWithIds.put(R.id.icon_back, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.ll_choose, 7);
    sViewsWithIds.put(R.id.textView, 8);
    sViewsWithIds.put(R.id.tv_cointype, 9);
    sViewsWithIds.put(R.id.rf_layout, 10);
  }

  @NonNull
  public final TextView iconBack;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rfLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvCointype;

  @NonNull
  public final TextView tvTitle;

  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Shows the model's coin text.
   */
  @NonNull
  private final TextView mboundView1;
  // variables
  @Nullable
  private IncomeVM mViewModel;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 gives the base class two registration slots: 0 for moneyCoinField and 1 for items,
    // matching the localFieldId cases in onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.iconBack = (TextView) bindings[5];
    this.linBg = (LinearLayout) bindings[3];
    this.llChoose = (LinearLayout) bindings[7];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.rfLayout = (SmartRefreshLayout) bindings[10];
    this.textView = (TextView) bindings[8];
    this.toolBar = (RelativeLayout) bindings[4];
    this.tvCointype = (TextView) bindings[9];
    this.tvTitle = (TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, which every mask in executeBindings includes; it is also the only bit
        // that makes the layout manager be set.
        mDirtyFlags = 0x8L;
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
      // Only variable id 5 is accepted; any other id returns false, and a value of the wrong type
      // throws ClassCastException at the cast.
      if (5 == variableId) {
          setViewModel((IncomeVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable IncomeVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // A new model dirties both branches, because 0x4 is in both 0xe and 0xd.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public IncomeVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and returning true makes the base
    // class request a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelMoneyCoinField((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelItems((ObservableList<IncomeListVM>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMoneyCoinField(ObservableField<String> ViewModelMoneyCoinField, int fieldId) {
    // Only a fieldId of 0 marks the coin text dirty; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableList<IncomeListVM> ViewModelItems, int fieldId) {
    // Sets 0x2 so that only the adapter branch reruns on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
      // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the
      // next pass.
      mDirtyFlags = 0;
    }
    IncomeVM viewModel = mViewModel;
    OnItemBindClass viewModelItemBinding = null;
    LoggingRecyclerViewAdapter viewModelAdapter = null;
    String viewModelMoneyCoinFieldGet = null;
    ObservableField<String> viewModelMoneyCoinField = null;
    ObservableList<IncomeListVM> viewModelItems = null;

    // 0xf covers every bit, so this read block runs whenever anything is dirty; the inner masks
    // then narrow what is read.
    if ((dirtyFlags & 0xfL) != 0) {


        // Example: after onChangeViewModelItems, dirtyFlags is 0x2. 0x2 & 0xe = 0x2, so the items
        // branch runs, while 0x2 & 0xd = 0, so the coin text is neither re-read nor re-set.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            // Runs even when the model is null: registering null removes the listener on the
            // previous list, so a replaced model's list stops dirtying this binding.
            updateRegistration(1, viewModelItems);
        }

        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.moneyCoinField
                    viewModelMoneyCoinField = viewModel.moneyCoinField;
                }
                // Same re-registration for slot 0, so a new model's coin field is observed and the
                // old one is dropped.
                updateRegistration(0, viewModelMoneyCoinField);


                // A null field leaves the text null, and that null is passed on to setText.
                if (viewModelMoneyCoinField != null) {
                    // read viewModel.moneyCoinField.get()
                    viewModelMoneyCoinFieldGet = viewModelMoneyCoinField.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, viewModelMoneyCoinFieldGet);
    }
    // Runs only on a full invalidation, such as the first pass after construction. Later model or
    // list changes keep the existing layout manager.
    if ((dirtyFlags & 0x8L) != 0) {

        BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Item ids, view holder factory and item data binding are passed as null. The item
        // binding, list and adapter all come from the model and are null when no model is set.
        BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
    }
  }
  // Inflate
  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the tag check applies.
    return bind(inflater.inflate(R.layout.activity_income, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, DataBindingUtil inflates the layout and builds the binding.
    return DataBindingUtil.<ActivityIncomeBinding>inflate(inflater, R.layout.activity_income, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws for any root not inflated from this layout, including one with a null tag.
    if (!"layout/activity_income_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityIncomeBinding(bindingComponent, view);
  }

}
