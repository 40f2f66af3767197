/*
 * Binds the emotion area layout to an EmotionAreaActivityVM. A header TextView sends clicks to the
 * view model's clickBack. A RecyclerView gets a linear wrap-content layout manager and an adapter
 * fed from the model's items, itemBinding, adapter and itemIds. setViewModel, invalidateAll and
 * changes to the items list each set bits in mDirtyFlags and lead to a rebind; executeBindings
 * then takes and clears those bits and redoes only the work they cover.
 */
package cn.welbenix.mapgo.databinding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionAreaActivityVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityEmotionareaBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the refresh layout is looked up by id; it lands at index 3 of the array from
    // mapBindings, after the tagged views at indices 0 to 2.
    sViewsWithIds.put(R.id.rf_layout, 3);
  }
  
  /**
   * Bit 0x1 marks a change in the items list, 0x2 a new view model and 0x4 a full invalidation;
   * the constructor's invalidateAll replaces this all-ones start value with 0x4.
   */
  private long mDirtyFlags = -1L;
  
  @Nullable
  private EmotionAreaActivityVM mViewModel;
  
  @NonNull
  private final LinearLayout mboundView0;
  
  @NonNull
  private final TextView mboundView1;
  
  @NonNull
  private final RecyclerView mboundView2;
  
  @Nullable
  private final View.OnClickListener mCallback376;
  
  @NonNull
  public final SmartRefreshLayout rfLayout;
  
  public ActivityEmotionareaBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // The 1 is the number of observable slots this binding keeps, matching its single registration
    // of the items list in slot 0.
    super(paramDataBindingComponent, paramView, 1);
    // 4 is the total number of bound views: the three tagged views plus the refresh layout.
    Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView)arrayOfObject[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RecyclerView)arrayOfObject[2];
    this.mboundView2.setTag(null);
    this.rfLayout = (SmartRefreshLayout)arrayOfObject[3];
    setRootTag(paramView);
    // The click wrapper carries source id 1 and routes clicks to _internalCallbackOnClick.
    this.mCallback376 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeViewModelItems(ObservableList paramObservableList, int paramInt) {
    // Only change id 0 marks the list dirty; returning true tells the caller a rebind is needed,
    // while any other id returns false.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    } 
    return false;
  }
  
  @NonNull
  public static ActivityEmotionareaBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionareaBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent) {
    // Rejects a view whose tag does not name this layout, so a wrong view fails here rather than
    // at a cast further on.
    if (!"layout/activity_emotionarea_0".equals(paramView.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag()); 
    return new ActivityEmotionareaBinding(paramDataBindingComponent, paramView);
  }
  
  @NonNull
  public static ActivityEmotionareaBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionareaBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent) {
    return bind(paramLayoutInflater.inflate(R.layout.activity_emotionarea, null, false), paramDataBindingComponent);
  }
  
  @NonNull
  public static ActivityEmotionareaBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionareaBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent) {
    return (ActivityEmotionareaBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.activity_emotionarea, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }
  
  /**
   * The source id is ignored because there is only one callback. The model is read at click time,
   * so a model set later takes effect without rebinding the listener, and with no model the click
   * does nothing.
   */
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    boolean bool;
    EmotionAreaActivityVM emotionAreaActivityVM = this.mViewModel;
    if (emotionAreaActivityVM != null) {
      bool = true;
    } else {
      bool = false;
    } 
    if (bool)
      emotionAreaActivityVM.clickBack(); 
  }
  
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      // Flags are copied and cleared under the lock, so a change that arrives while binding runs
      // marks a new pass instead of being lost.
      this.mDirtyFlags = 0L;
    }
    EmotionAreaActivityVM emotionAreaActivityVM = this.mViewModel;
    OnItemBind itemBinding = null;
    ObservableList itemObservableList = null;
    LoggingRecyclerViewAdapter loggingRecyclerViewAdapter = null;
    BindingRecyclerViewAdapter.ItemIds itemIds = null;
    // Mask 0x7: a changed list, a new model or a full invalidation can each change what the
    // adapter shows, so any dirty bit reloads the list settings.
    if ((l & 0x7L) != 0L) {
      if (emotionAreaActivityVM != null) {
        itemBinding = emotionAreaActivityVM.itemBinding;
        itemObservableList = emotionAreaActivityVM.items;
        loggingRecyclerViewAdapter = emotionAreaActivityVM.adapter;
        itemIds = emotionAreaActivityVM.itemIds;
      }
      // Re-registers slot 0 on the current model's list, passing null when there is no model, so
      // that later edits to the list mark bit 0x1.
      updateRegistration(0, itemObservableList);
    }
    // The listener and layout manager use nothing from the model, so they are set only on a full
    // invalidation.
    if ((l & 0x4L) != 0L) {
      this.mboundView1.setOnClickListener(this.mCallback376);
      BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linearWrapContent());
    } 
    if ((l & 0x7L) != 0L) {
      // With no model, every adapter argument except the view is null, so the list is bound with
      // no items.
      BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(itemBinding), itemObservableList, loggingRecyclerViewAdapter, itemIds, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (IItemDataBinding)null);
    } 
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    }
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // This assignment replaces the flags rather than ORing them in, because bit 0x4 alone
      // already runs both the 0x4 block and the 0x7 blocks in executeBindings.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 0:
        break;
    } 
    // Slot 0 is the items list, the only field this binding observes.
    return onChangeViewModelItems((ObservableList)paramObject, paramInt2);
  }
  
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    boolean bool = true;
    // Variable id 5 is the only one this binding accepts; any other id returns false to show it
    // was not handled.
    if (5 == paramInt) {
      setViewModel((EmotionAreaActivityVM)paramObject);
      return bool;
    } 
    return false;
  }
  
  public void setViewModel(@Nullable EmotionAreaActivityVM paramEmotionAreaActivityVM) {
    this.mViewModel = paramEmotionAreaActivityVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of variable 5, then asks for a rebind that will see bit 0x2.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
