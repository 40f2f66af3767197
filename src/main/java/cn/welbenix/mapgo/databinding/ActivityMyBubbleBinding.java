/*
 * Connects the bubble screen layout to a MyBubbleVM. Its one behavior is a click listener on
 * boundView1 that calls finish on the view model. invalidateAll sets flag 0x2, under which
 * executeBindings installs that listener. setViewModel sets 0x1, which executeBindings never
 * tests, so a new view model changes only which object the click handler reads. The tab layout,
 * pager, back container and top line are exposed as public fields with no bound values.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.MyBubbleVM;

public class ActivityMyBubbleBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Gives the four id-only views slots 2 to 5 of the bindings array. Slots 0 and 1 hold the
    // tagged root and boundView1.
    sViewsWithIds.put(R.id.line_top, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  // views
  @NonNull
  public final RelativeLayout ivBack;
  @NonNull
  public final View lineTop;
  @NonNull
  private final RelativeLayout boundView0;
  @NonNull
  private final ImageView boundView1;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager viewPager;
  // variables
  @Nullable
  private MyBubbleVM mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMyBubbleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 means this binding tracks no observable fields, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    // Collects 6 slots from the view tree: the two tagged views plus the four id-mapped ones.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivBack = (android.widget.RelativeLayout) bindings[3];
    this.lineTop = (android.view.View) bindings[2];
    this.boundView0 = (android.widget.RelativeLayout) bindings[0];
    // The tags used to locate the root and boundView1 are cleared once both are captured.
    this.boundView0.setTag(null);
    this.boundView1 = (android.widget.ImageView) bindings[1];
    this.boundView1.setTag(null);
    this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
    this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
    setRootTag(root);
    // listeners
    mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Sets flag 0x2 so the first executeBindings attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns 0x2 rather than ORing, which drops any pending 0x1. Nothing is lost, because
            // executeBindings ignores 0x1.
            mDirtyFlags = 0x2L;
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
    // Id 5 is the view model's variable id. Other ids return false to signal that the variable is
    // not on this layout.
    if (5 == variableId) {
      setViewModel((MyBubbleVM) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable MyBubbleVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Flag 0x1 marks the change, but executeBindings acts only on 0x2, so the resulting pass
      // updates no views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public MyBubbleVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observables registered, no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock so a change during the pass sets fresh bits
      // instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    cn.welbenix.mapgo.vm.activity.mine.MyBubbleVM viewModel = mViewModel;



    // True only after invalidateAll, so the listener is set on the first pass and whenever all
    // bindings are invalidated.
    if ((dirtyFlags & 0x2L) != 0) {

        this.boundView1.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    cn.welbenix.mapgo.vm.activity.mine.MyBubbleVM viewModel = mViewModel;


    // The view model is read at click time. If none is set, the click is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.finish();
    }
  }

  @NonNull
  public static ActivityMyBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyBubbleBinding>inflate(inflater, R.layout.activity_my_bubble, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_my_bubble, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityMyBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBubbleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag, otherwise a RuntimeException shows the tag that was
    // found.
    if (!"layout/activity_my_bubble_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyBubbleBinding(bindingComponent, view);
  }
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
}
