/*
 * Binds the payment-result layout to an OrderPayResultVM and turns taps on its text view into a
 * call to the view model's clickCheckOrder. The constructor maps three views, creates one click
 * listener with source id 1 and schedules a full rebind. executeBindings attaches that listener
 * the first time it runs. Setting a view model marks flag 0x1 and requests a rebind, but the click
 * handler reads mViewModel at tap time, so the newest view model is used whether or not that
 * rebind has run.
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

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.OrderPayResultVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

/**
 * Description：支付结果展示界面
 */
public class ActivityOrderPayResultBinding extends ViewDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar has no binding expression and is found by id into slot 2. Slots 0 and 1 are the
    // root and the text view, found through their binding tags.
    sViewsWithIds.put(R.id.toolbar, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView textView;
  // variables
  @Nullable
  private OrderPayResultVM mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  @NonNull
  public final CustomToolbar toolbar;

  public ActivityOrderPayResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityOrderPayResultBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);

    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView = (android.widget.TextView) bindings[1];
    // The tag is cleared once mapping is done; the toolbar keeps its own tag since it was found by
    // id.
    this.textView.setTag(null);
    this.toolbar = (CustomToolbar) bindings[2];
    setRootTag(root);
    // listeners
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full refresh. The initial -1 sets every bit, but
   * the constructor's invalidateAll narrows it to 0x2 before the first rebind.
   */
  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
      if (5 == variableId) {
         setViewModel((OrderPayResultVM) variable);
      }
      else {
         variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable OrderPayResultVM ViewModel) {
    this.mViewModel = ViewModel;
    // The lock keeps this OR from being lost if executeBindings is reading and clearing the flags
    // at the same moment.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Id 5 is the same id setVariable routes here, so property-change listeners on this binding
    // hear of the new view model.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public OrderPayResultVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      final OrderPayResultVM viewModel = mViewModel;
        // Only a full refresh sets 0x2, so the listener is attached once. A later view-model
        // change sets just 0x1 and leaves it in place.
        if ((dirtyFlags & 0x2L) != 0) {
          this.textView.setOnClickListener(clickListener);
        }
  }

  // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      OrderPayResultVM viewModel = mViewModel;



      // The view model is read into a local once, so the null check and the call see the same
      // object. A tap with no view model set does nothing.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModel.clickCheckOrder();
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOrderPayResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_pay_result, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_order_pay_result, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityOrderPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderPayResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // For example, a view whose tag is "layout/activity_order_manage_0" fails here with its tag in
    // the message instead of being bound to the wrong fields.
    if (!"layout/activity_order_pay_result_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderPayResultBinding(bindingComponent, view);
  }
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
}
