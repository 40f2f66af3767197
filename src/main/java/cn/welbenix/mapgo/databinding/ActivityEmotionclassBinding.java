/*
 * Binds the emotion class layout to an EmotionClassActivityVM. An ImageView sends clicks to the
 * model's clickBack, a TextView shows the string in the model's titleField, and a FrameLayout is
 * exposed for the caller to fill. Because the titleField is observed in slot 0, setting it comes
 * back through onFieldChange and sets bit 0x1; setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears the flags, rereads the title on any bit and sets the click
 * listener only on a full invalidation.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionClassActivityVM;

public class ActivityEmotionclassBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container is looked up by id at index 3 of the mapBindings array, after the tagged views
    // at indices 0 to 2.
    sViewsWithIds.put(R.id.fl_contair, 3);
  }
  
  @NonNull
  public final FrameLayout flContair;
  
  /**
   * Bit 0x1 marks a title field change, 0x2 a new view model and 0x4 a full invalidation; the
   * constructor's invalidateAll turns this all-ones start into 0x4.
   */
  private long mDirtyFlags = -1L;
  
  @Nullable
  private EmotionClassActivityVM mViewModel;
  
  @NonNull
  private final LinearLayout mboundView0;
  
  @NonNull
  private final ImageView mboundView1;
  
  @NonNull
  private final TextView mboundView2;
  
  @Nullable
  private final View.OnClickListener mCallback451;
  
  public ActivityEmotionclassBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // One observable slot, used by the title field.
    super(paramDataBindingComponent, paramView, 1);
    Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds);
    this.flContair = (FrameLayout)arrayOfObject[3];
    this.mboundView0 = (LinearLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView)arrayOfObject[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView)arrayOfObject[2];
    this.mboundView2.setTag(null);
    setRootTag(paramView);
    // The click wrapper carries source id 1 and routes clicks to _internalCallbackOnClick.
    this.mCallback451 = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeViewModelTitleField(ObservableField<String> paramObservableField, int paramInt) {
    // Only change id 0 marks the title dirty; true tells the caller a rebind is needed.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    } 
    return false;
  }
  
  @NonNull
  public static ActivityEmotionclassBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionclassBinding bind(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent) {
    // Fails at once on a view whose tag does not name this layout.
    if (!"layout/activity_emotionclass_0".equals(paramView.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag()); 
    return new ActivityEmotionclassBinding(paramDataBindingComponent, paramView);
  }
  
  @NonNull
  public static ActivityEmotionclassBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionclassBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent) {
    return bind(paramLayoutInflater.inflate(R.layout.activity_emotionclass, null, false), paramDataBindingComponent);
  }
  
  @NonNull
  public static ActivityEmotionclassBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityEmotionclassBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent) {
    return (ActivityEmotionclassBinding)DataBindingUtil.<ViewDataBinding>inflate(paramLayoutInflater, R.layout.activity_emotionclass, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }
  
  /**
   * The model is read at click time, so a null model makes the click do nothing.
   */
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    boolean bool;
    EmotionClassActivityVM emotionClassActivityVM = this.mViewModel;
    if (emotionClassActivityVM != null) {
      bool = true;
    } else {
      bool = false;
    } 
    if (bool)
      emotionClassActivityVM.clickBack(); 
  }
  
  protected void executeBindings() {
    long l3;
    synchronized (this) {
      l3 = this.mDirtyFlags;
      // Flags are copied and cleared under the lock, so a title set during binding marks a new
      // pass.
      this.mDirtyFlags = 0L;
    }
    EmotionClassActivityVM emotionClassActivityVM = this.mViewModel;
    String title = null;
    // Mask 0x7: each bit can change the title. For example, 0x1 alone follows a set on the field,
    // and 0x2 follows a model that holds a different field.
    if ((l3 & 0x7L) != 0L) {
      ObservableField<String> observableField;
      if (emotionClassActivityVM != null) {
        observableField = emotionClassActivityVM.titleField;
      } else {
        observableField = null;
      } 
      // Re-registers slot 0 on the current model's field, passing null when there is no model, so
      // later sets on that field mark bit 0x1.
      updateRegistration(0, observableField);
      if (observableField != null)
        title = observableField.get(); 
    }
    if ((l3 & 0x4L) != 0L) {
      // The listener uses nothing from the model, so it is set only on a full invalidation.
      this.mboundView1.setOnClickListener(this.mCallback451);
    } 
    if ((l3 & 0x7L) != 0L)
      TextViewBindingAdapter.setText(this.mboundView2, title); 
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
      // Setting 0x4 is enough because that bit alone runs every block in executeBindings.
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
    // Slot 0 is the title field, the only field this binding observes.
    return onChangeViewModelTitleField((ObservableField<String>)paramObject, paramInt2);
  }
  
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    boolean bool = true;
    // Only variable id 5 is accepted; any other id returns false.
    if (5 == paramInt) {
      setViewModel((EmotionClassActivityVM)paramObject);
      return bool;
    } 
    return false;
  }
  
  public void setViewModel(@Nullable EmotionClassActivityVM paramEmotionClassActivityVM) {
    this.mViewModel = paramEmotionClassActivityVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of variable 5 and then rebinds; bit 0x2 makes executeBindings reread the
    // title from the new model and move the registration to its field.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
}
