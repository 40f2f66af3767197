/*
 * Binds the present ranking fragment layout to a LiveRankingPresentVM. The layout has a root, two
 * tab TextViews and a ViewPager. Inflating or binding creates this object, and its constructor
 * assigns the views and creates two click listeners. The first executeBindings pass gives one
 * listener to each tab, and every click goes through _internalCallbackOnClick to the view model's
 * selectTab with the pressed view. Pending work is tracked as bits in mDirtyFlags, guarded by the
 * object's lock.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.live.R;
import cn.welbenix.live.vm.LiveRankingPresentVM;

public class FragmentLiveRankingPresentBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the ViewPager is found by id, and it lands in slot 3 after the tagged slots 0 to 2.
    sViewsWithIds.put(R.id.viewpager_rangking_present, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  public final TextView tvTab1;
  @NonNull
  public final TextView tvTab2;
  @NonNull
  public final ViewPager viewpagerRangkingPresent;
  // variables
  @Nullable
  private LiveRankingPresentVM mViewModel;
  // dirty flag
  private long mDirtyFlags = -1L;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback136;
  @Nullable
  private final android.view.View.OnClickListener mCallback137;

  public FragmentLiveRankingPresentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root, 0);
      // mapBindings fills a 4-slot array: slot 0 is the root ConstraintLayout, slots 1 and 2 are
      // the tab TextViews, and slot 3 is the ViewPager.
      final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.tvTab1 = (TextView) bindings[1];
      this.tvTab1.setTag(null);
      this.tvTab2 = (TextView) bindings[2];
      this.tvTab2.setTag(null);
      this.viewpagerRangkingPresent = (ViewPager) bindings[3];
      setRootTag(root);
      // listeners
      mCallback136 = new OnClickListener(this, 1);
      // mCallback136 carries source id 1 and mCallback137 carries source id 2. executeBindings
      // gives them to tvTab1 and tvTab2, so the id tells _internalCallbackOnClick which tab was
      // pressed.
      mCallback137 = new OnClickListener(this, 2);
      // The listeners are created before this call because the rebind it requests attaches them.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x2 is the only bit that makes executeBindings set the tab listeners.
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Returns true from any setViewModel or invalidateAll until executeBindings clears the
          // flags.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only variable id 5 is handled. Other ids return false so the caller knows the variable was
      // not taken.
      if (5 == variableId) {
          setViewModel((LiveRankingPresentVM) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable LiveRankingPresentVM ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          // The new model sets only bit 0x1, which executeBindings does not check. The listeners
          // stay as they are and reach the new model because they read mViewModel when a click
          // arrives.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
  }
  @Nullable
  public LiveRankingPresentVM getViewModel() {
      return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Copying and zeroing under the lock means a change that arrives during this pass sets
          // fresh bits for the next pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      LiveRankingPresentVM viewModel = mViewModel;
        // Example: the constructor's invalidateAll leaves 0x2, so the first pass wires both tabs.
        // A later setViewModel leaves 0x1, and 0x1 & 0x2 is zero, so nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvTab1.setOnClickListener(mCallback136);
            this.tvTab2.setOnClickListener(mCallback137);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mViewModel once into a local, drop the click when it is null, and
        // otherwise pass the clicked view to selectTab.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                LiveRankingPresentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectTab(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                LiveRankingPresentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectTab(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentLiveRankingPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveRankingPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and returns this binding, attaching
        // it only when attachToRoot is true.
        return (FragmentLiveRankingPresentBinding)DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_live_ranking_present, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLiveRankingPresentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveRankingPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and validated by bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_live_ranking_present, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLiveRankingPresentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveRankingPresentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's name, null included, makes bind throw a
        // RuntimeException with the tag it found.
        if (!"layout/fragment_live_ranking_present_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveRankingPresentBinding(bindingComponent, view);
    }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
