/*
 * Binds the emotion area details layout to an EmotionAreaDetailsActivityVM. The only binding is an
 * ImageView whose clicks call the model's clickBack; the tab layout and TabViewPager are exposed
 * as public fields for the caller to set up. No observable fields are watched, so mDirtyFlags
 * changes only through setViewModel (bit 0x1) and invalidateAll (bit 0x2), and executeBindings
 * attaches the click listener on a 0x2 pass.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.base.widget.TabViewPager;
import cn.welbenix.live.widgets.xtablayout.XTabLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionAreaDetailsActivityVM;

public class ActivityEmotionareaDetailsBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xtab, 2);
    // The tab layout and pager are looked up by id at indices 2 and 3 of the mapBindings array,
    // after the tagged root and image at indices 0 and 1.
    sViewsWithIds.put(R.id.view_pager, 3);
  }
  
  private long mDirtyFlags = -1L;
  
  @Nullable
  private EmotionAreaDetailsActivityVM mViewModel;
  
  @NonNull
  private final LinearLayout mboundView0;
  
  @NonNull
  private final ImageView mboundView1;
  
  @Nullable
  private final View.OnClickListener mCallback539;
  
  @NonNull
  public final TabViewPager viewPager;
  
  @NonNull
  public final XTabLayout xtab;
  
  public ActivityEmotionareaDetailsBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // Zero observable slots, which is why onFieldChange has nothing to handle.
    super(paramDataBindingComponent, paramView, 0);
    // Four views in total: the two tagged views and the two views found by id.
    Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView)arrayOfObject[1];
    this.mboundView1.setTag(null);
    this.viewPager = (TabViewPager)arrayOfObject[3];
    this.xtab = (XTabLayout)arrayOfObject[2];
    setRootTag(paramView);
    // The click wrapper carries source id 1 and routes clicks to _internalCallbackOnClick.
    this.mCallback539 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  @NonNull
  public static ActivityEmotionareaDetailsBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionareaDetailsBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent) {
    // Fails at once on a view whose tag does not name this layout.
    if (!"layout/activity_emotionarea_details_0".equals(paramView.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag()); 
    return new ActivityEmotionareaDetailsBinding(paramDataBindingComponent, paramView);
  }
  
  @NonNull
  public static ActivityEmotionareaDetailsBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionareaDetailsBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent) {
    return bind(paramLayoutInflater.inflate(R.layout.activity_emotionarea_details, null, false), paramDataBindingComponent);
  }
  
  @NonNull
  public static ActivityEmotionareaDetailsBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionareaDetailsBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent) {
    return (ActivityEmotionareaDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(paramLayoutInflater, R.layout.activity_emotionarea_details, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }
  
  /**
   * The model is read at click time: a null model makes the click do nothing, and a newly set
   * model is used without touching the listener.
   */
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    boolean bool;
    EmotionAreaDetailsActivityVM emotionAreaDetailsActivityVM = this.mViewModel;
    if (emotionAreaDetailsActivityVM != null) {
      bool = true;
    } else {
      bool = false;
    } 
    if (bool)
      emotionAreaDetailsActivityVM.clickBack(); 
  }
  
  protected void executeBindings() {
    long l1;
    synchronized (this) {
      l1 = this.mDirtyFlags;
      // Flags are copied and cleared under the lock, so bits set while binding runs start a new
      // pass.
      this.mDirtyFlags = 0L;
    }
    EmotionAreaDetailsActivityVM emotionAreaDetailsActivityVM = this.mViewModel;
    // Only a full invalidation sets the listener. A new model alone (0x1) changes no views,
    // because the callback looks up the model on each click.
    if ((l1 & 0x2L) != 0L)
      this.mboundView1.setOnClickListener(this.mCallback539); 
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
      // The constructor's call replaces the initial all-ones flags with 0x2.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No fields are registered, so every field change is reported as unhandled.
    return false;
  }
  
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    boolean bool = true;
    // Only variable id 5 is accepted; any other id returns false.
    if (5 == paramInt) {
      setViewModel((EmotionAreaDetailsActivityVM)paramObject);
      return bool;
    } 
    return false;
  }
  
  public void setViewModel(@Nullable EmotionAreaDetailsActivityVM paramEmotionAreaDetailsActivityVM) {
    this.mViewModel = paramEmotionAreaDetailsActivityVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    // Fires the change for variable 5 and then requests a rebind; with only bit 0x1 set, that pass
    // changes no views.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
