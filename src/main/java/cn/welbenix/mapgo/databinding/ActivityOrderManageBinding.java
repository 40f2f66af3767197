/*
 * Binds the order-management layout, a linear root holding a tab strip and a tab pager, to an
 * OrderManageVM. Every static inflate and bind helper ends in the public constructor, which uses
 * mapBindings to collect the views into a three-slot array and hands them to the private
 * constructor. No view is updated from the view model. executeBindings only clears the dirty flags
 * that invalidateAll set, so hasPendingBindings reports true from construction until the first
 * rebind runs.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.OrderManageVM;

/**
 * Description：订单管理界面
 */
public class ActivityOrderManageBinding extends ViewDataBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 of the mapped array is the root. The two views with no binding expression are looked
    // up by id into slots 1 and 2, which is why 3 is passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  // variables
  @Nullable
  private OrderManageVM mViewModel;

  @NonNull
  public final android.support.design.widget.TabLayout tabLayout;
  @NonNull
  public final cn.welbenix.base.widget.TabViewPager viewPager;

  public ActivityOrderManageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityOrderManageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument is 0 because this binding observes no observable fields, and
    // onFieldChange accordingly always returns false.
    super(bindingComponent, root, 0);

    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; the tab layout and pager were found by id rather than by
    // tag.
    this.rootLayout.setTag(null);
    this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
    this.viewPager = (cn.welbenix.base.widget.TabViewPager) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 stands for a full refresh. Writing it under the lock keeps it from racing with
        // executeBindings reading and clearing the same field.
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
      // Only id 5 is routed to setViewModel. Any other id returns false as not handled, and a
      // value of the wrong type would throw on the cast.
      if (5 == variableId) {
         setViewModel((OrderManageVM) variable);
      }
      else {
         variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable OrderManageVM ViewModel) {
    // Only the reference is stored; no dirty flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }
  @Nullable
  public OrderManageVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a flag set while a rebind is under
    // way is kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOrderManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_manage, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_order_manage, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityOrderManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view inflated from any other layout carries a different root tag, so this throws rather
    // than casting unrelated views into the fields.
    if (!"layout/activity_order_manage_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderManageBinding(bindingComponent, view);
  }
}
