/*
 * Binds the image-clip screen's layout to an ImageClipVM so that its cancel and finish text views
 * call the model's clickCancel and clickChoose. The constructor maps the inflated view tree into
 * fields. setViewModel records a dirty bit and asks for a rebind, and executeBindings later reads
 * and clears those bits to attach or detach the two click listeners. The static inflate and bind
 * methods are the entry points, and bind only accepts a root whose tag is
 * layout/activity_image_clip_0. Dirty state is one long guarded by the binding's own monitor, so
 * setters can run between passes without losing bits.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.ImageClipVM;
import cn.welbenix.mapgo.widgets.imageclip.ClipImageLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityImageClipBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the clip layout is looked up by resource id, and it lands in slot 3 of the mapped
    // array; slots 0 to 2 hold the tagged root and the two tagged text views.
    sViewsWithIds.put(R.id.clip_image_layout, 3);
  }

  @NonNull
  public final TextView clipCancle;

  @NonNull
  public final TextView clipFinish;

  @NonNull
  public final ClipImageLayout clipImageLayout;
  /**
   * Listener objects are created on first need and then reused across rebinds; each pass only
   * swaps the model they hold through setValue.
   */
  private OnClickListenerImpl mViewModelClickCancelAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mViewModelClickChooseAndroidViewViewOnClickListener;

  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  @Nullable
  private ImageClipVM mViewModel;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityImageClipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots are mapped. Tags are cleared on the three views found by tag, while the clip
    // layout, found by id, keeps its tag.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.clipCancle = (TextView) bindings[1];
    this.clipCancle.setTag(null);
    this.clipFinish = (TextView) bindings[2];
    this.clipFinish.setTag(null);
    this.clipImageLayout = (ClipImageLayout) bindings[3];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass set both listeners, even before any view model is
    // supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses assignment rather than OR, because bit 0x2 alone is in the only mask that
        // executeBindings tests.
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
      // Only variable id 5 is accepted, and any other id returns false so the caller can tell the
      // value was ignored. For id 5, a value that is not an ImageClipVM throws ClassCastException
      // at the cast.
      if (5 == variableId) {
          setViewModel((ImageClipVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable ImageClipVM ViewModel) {
    // The field is written outside the lock and only the flag update is synchronized. Passing null
    // is allowed and leaves both click listeners null on the next pass.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public ImageClipVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered by this binding, so field change notifications never mark it
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
      // for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageClipVM viewModel = mViewModel;
    OnClickListenerImpl viewModelClickCancelAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 viewModelClickChooseAndroidViewViewOnClickListener = null;

    // Example: after setViewModel only, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
    // listeners are rebuilt; with a null model both locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel::clickCancel
                if (mViewModelClickCancelAndroidViewViewOnClickListener == null) {
                    mViewModelClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelClickCancelAndroidViewViewOnClickListener = mViewModelClickCancelAndroidViewViewOnClickListener.setValue(viewModel);
                // read viewModel::clickChoose
                if (mViewModelClickChooseAndroidViewViewOnClickListener == null) {
                    mViewModelClickChooseAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelClickChooseAndroidViewViewOnClickListener = mViewModelClickChooseAndroidViewViewOnClickListener.setValue(viewModel);
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null model sets null listeners here, which detaches any handlers from a previous
        // model.
        this.clipCancle.setOnClickListener(viewModelClickCancelAndroidViewViewOnClickListener);
        this.clipFinish.setOnClickListener(viewModelClickChooseAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      /**
       * setValue returns null for a null model, so a listener is attached only while it holds a
       * model; onClick then calls clickCancel and reports the click to the Sensors Data auto-track
       * helper.
       */
      private ImageClipVM value;
      public OnClickListenerImpl setValue(ImageClipVM value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      @SensorsDataInstrumented
      public void onClick(android.view.View arg0) { this.value.clickCancel(arg0);
          SensorsDataAutoTrackHelper.trackViewOnClick(arg0);}
  }
  /**
   * Same pattern as OnClickListenerImpl, but it forwards to clickChoose for the finish view.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
      private ImageClipVM value;
      public OnClickListenerImpl1 setValue(ImageClipVM value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      @SensorsDataInstrumented
      public void onClick(android.view.View arg0) { this.value.clickChoose(arg0);
          SensorsDataAutoTrackHelper.trackViewOnClick(arg0);}
  }
  // Inflate
  @NonNull
  public static ActivityImageClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityImageClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the root tag check applies here too.
    return bind(inflater.inflate(R.layout.activity_image_clip, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityImageClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityImageClipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, DataBindingUtil inflates the layout and builds the binding itself.
    return DataBindingUtil.<ActivityImageClipBinding>inflate(inflater, R.layout.activity_image_clip, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityImageClipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityImageClipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws for any view not inflated from this layout, including one with a null tag; the
    // message shows the tag that was found.
    if (!"layout/activity_image_clip_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityImageClipBinding(bindingComponent, view);
  }

}
