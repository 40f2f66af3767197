/*
 * Binds a registration layout to a RegisterVM. The password field gets a text watcher built from
 * the view model's command and edit list, the eye icon and the register text get click listeners
 * that call back into the view model, the eye icon's selected state follows isEyeSelected, and the
 * register text is enabled by submitEnabled. setViewModel and change notices from the two
 * observables set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the lock and touches only the views whose bits are set. The static inflate and bind
 * factories all end in the constructor, which schedules a full first pass.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.login.RegisterVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActivityRegisterBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 4);
    sViewsWithIds.put(R.id.rl_pwd, 5);
    sViewsWithIds.put(R.id.psw_error, 6);
    sViewsWithIds.put(R.id.textpswerror, 7);
  }

  // views
  @NonNull
  public final ClearableEditText editPwd;

  @NonNull
  public final ImageView ivPwdEye;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  public final ImageView pswError;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final TextView textpswerror;

  @NonNull
  public final CustomToolbar toolBar;

  @NonNull
  public final TextView tvRegister;

  // variables
  @Nullable
  private RegisterVM mViewModel;

  // listeners
  private OnClickListenerImpl mViewModelClickEyeAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mViewModelClickRegisterAndroidViewViewOnClickListener;

  /**
   * Dirty bits: 1 means submitEnabled changed, 2 isEyeSelected changed, 4 a new view model was
   * set, and 8 a full rebind. The masks in executeBindings combine them: 0xc is a new view model
   * or a full rebind, 0xd adds submitEnabled, and 0xe adds isEyeSelected.
   */
  private long mDirtyFlags = -1L;

  public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observable slots: local field id 0 for submitEnabled and 1 for isEyeSelected.
    super(bindingComponent, root, 2);
    // Eight slots: 0 to 3 are the root, password field, eye icon and register text, found by
    // binding tag; 4 to 7 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.editPwd = (ClearableEditText) bindings[1];
    this.editPwd.setTag(null);
    this.ivPwdEye = (ImageView) bindings[2];
    this.ivPwdEye.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pswError = (ImageView) bindings[6];
    this.rlPwd = (RelativeLayout) bindings[5];
    this.textpswerror = (TextView) bindings[7];
    this.toolBar = (CustomToolbar) bindings[4];
    this.tvRegister = (TextView) bindings[3];
    this.tvRegister.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only the full-rebind bit is set; it falls inside every mask in executeBindings, so the
        // first pass touches every bound view.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 5 is accepted; other ids are ignored and false is returned.
    if (5 == variableId) {
      setViewModel((RegisterVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RegisterVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    // Notifies observers of this binding using the same id that setVariable accepts.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public RegisterVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local field ids match the slots passed to updateRegistration in executeBindings;
    // unknown ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSubmitEnabled((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsEyeSelected((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSubmitEnabled(ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId) {
    // Only a notice with field id 0 counts; returning true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsEyeSelected(ObservableBoolean ViewModelIsEyeSelected, int fieldId) {
    // Same rule as above, but this sets the eye bit, so only the eye icon's selected state is
    // refreshed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared in one locked step, so changes that arrive during the pass
      // are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    cn.welbenix.mapgo.vm.activity.login.RegisterVM viewModelObj = mViewModel;
    // viewModel.editList
    List<EditText> viewModelEditList = null;
    // viewModel.submitEnabled
    ObservableField<Boolean> viewModelSubmitEnabled = null;
    // viewModel.submitEnabled.get(), unboxed
    boolean viewModelSubmitEnabledGet = false;
    // viewModel.clickEye
    OnClickListenerImpl viewModelClickEye = null;
    // viewModel.textChangedCommand
    ReplyCommand<String> viewModelTextChangedCommand = null;
    // viewModel.clickRegister
    OnClickListenerImpl1 viewModelClickRegister = null;
    // viewModel.isEyeSelected
    ObservableBoolean viewModelIsEyeSelected = null;
    // viewModel.isEyeSelected.get()
    boolean viewModelIsEyeSelectedGet = false;

    if ((dirtyFlags & 0xfL) != 0) {



        // The listeners, the text command and the edit list are read only for a new view model or
        // a full rebind, because changes to the two observables cannot alter them.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null view model, the listeners and the command stay null, so the click
                // handlers below are removed rather than left pointing at the old model.
                if (viewModelObj != null) {
                    // read viewModel.editList
                    viewModelEditList = viewModelObj.editList;
                    // read viewModel.clickEye
                    viewModelClickEye = (((mViewModelClickEyeAndroidViewViewOnClickListener == null) ? (mViewModelClickEyeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickEyeAndroidViewViewOnClickListener).setValue(viewModelObj));
                    // read viewModel.textChangedCommand
                    viewModelTextChangedCommand = viewModelObj.textChangedCommand;
                    // read viewModel.clickRegister
                    viewModelClickRegister = (((mViewModelClickRegisterAndroidViewViewOnClickListener == null) ? (mViewModelClickRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickRegisterAndroidViewViewOnClickListener).setValue(viewModelObj));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelObj != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModelObj.submitEnabled;
                }
                // Registration runs even when the field is null, which moves the slot 0 observer
                // to the current field or drops it.
                updateRegistration(0, viewModelSubmitEnabled);


                // safeUnbox turns a null Boolean into false, so a missing or unset submitEnabled
                // leaves the register text disabled.
                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = ViewDataBinding.safeUnbox(viewModelSubmitEnabled.get());
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelObj != null) {
                    // read viewModel.isEyeSelected
                    viewModelIsEyeSelected = viewModelObj.isEyeSelected;
                }
                // Slot 1 is re-registered in the same way, so the observer follows whichever
                // isEyeSelected object the current view model holds.
                updateRegistration(1, viewModelIsEyeSelected);


                // With no observable, the selected state stays false.
                if (viewModelIsEyeSelected != null) {
                    // read viewModel.isEyeSelected.get()
                    viewModelIsEyeSelectedGet = viewModelIsEyeSelected.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
            // For example, a new view model gives dirtyFlags 4; 4 & 0xc, 4 & 0xe and 4 & 0xd are
            // all non-zero, so every view below is refreshed. A submitEnabled change gives 1,
            // which passes only the 0xd mask.
            ViewBindingAdapter.setOnTextWatcher(this.editPwd, viewModelTextChangedCommand, viewModelEditList);
            this.ivPwdEye.setOnClickListener(viewModelClickEye);
            this.tvRegister.setOnClickListener(viewModelClickRegister);
    }
    if ((dirtyFlags & 0xeL) != 0) {
            // Runs for an eye change, a new view model or a full rebind, and applies the unboxed
            // state read above.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.ivPwdEye, viewModelIsEyeSelectedGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            // Runs for a submitEnabled change, a new view model or a full rebind.
            this.tvRegister.setEnabled(viewModelSubmitEnabledGet);
    }
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, inflation goes through DataBindingUtil, which can attach the result to root.
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and binds the detached view directly.
    return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout tag; any other view, including one with no tag, throws
    // before a binding is built.
    if (!"layout/activity_register_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegisterBinding(bindingComponent, view);
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the target view model, replaced on each rebind through setValue.
         */
        private RegisterVM value;
      public OnClickListenerImpl setValue(RegisterVM value) {
            this.value = value;
        // Returning null for a null model lets executeBindings pass null to setOnClickListener,
        // which clears the handler instead of installing one that would fail when clicked.
        return value == null ? null : this;
      }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      // Forwards the click to the view model's clickEye, then reports the click to the analytics
      // auto-track helper.
      this.value.clickEye(view); SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterVM value;
      public OnClickListenerImpl1 setValue(RegisterVM value) {
            this.value = value;
        // Same null rule as the eye listener: a null model yields a null listener.
        return value == null ? null : this;
      }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
      // Forwards the click to the view model's clickRegister, then reports it to the analytics
      // auto-track helper.
      this.value.clickRegister(view); SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  }
}
