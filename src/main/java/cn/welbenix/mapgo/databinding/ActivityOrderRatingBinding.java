/*
 * Binds the order-rating screen to an OrderRatingVM in both directions. The comment box shows
 * viewModel.commentField and writes edits back into it, and the submit view is enabled from
 * viewModel.isSubmitEnabled and calls clickSubmit on tap. The two observable fields are registered
 * in slots 0 and 1, so their changes arrive in onFieldChange, set dirty bits 0x1 or 0x2 and
 * trigger executeBindings. executeBindings reads the flags once, fetches only the values whose
 * bits are set, and updates only the views that depend on them.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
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

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.OrderRatingVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import java.util.List;

/**
 * Description：订单评分页面
 */
public class ActivityOrderRatingBinding extends ViewDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    // Toolbar and rating star have no binding expression and are found by id into slots 3 and 4.
    // Slots 1 and 2 hold the tagged comment box and submit view, so mapBindings gets a count of 5.
    sViewsWithIds.put(R.id.rating_star, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.EditText commentEdit;
  @NonNull
  private final android.widget.TextView submitView;
  // variables
  @Nullable
  private OrderRatingVM mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener commentTextAttrChanged = new InverseBindingListener() {
      // Runs whenever the comment box text changes, through the watcher attached in
      // executeBindings, and copies that text back into the view model.
      @Override
      public void onChange() {
          // Inverse of viewModel.commentField.get()
          //         is viewModel.commentField.set((java.lang.String) callbackArg_0)
          String callbackArg_0 = TextViewBindingAdapter.getTextString(commentEdit);
          // localize variables for thread safety
          // viewModel.commentField
          ObservableField<String> viewModelCommentField = null;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.commentField != null
          boolean viewModelCommentFieldJavaLangObjectNull = false;
          // viewModel
          OrderRatingVM viewModel = mViewModel;



          // mViewModel is read once into a local. With no view model, or a null commentField, the
          // edit is simply not stored.
          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelCommentField = viewModel.commentField;

              viewModelCommentFieldJavaLangObjectNull = (viewModelCommentField) != (null);
              if (viewModelCommentFieldJavaLangObjectNull) {




                  // The set notifies the field's observers, so this binding gets onFieldChange for
                  // slot 0, marks 0x1, and passes the same text to setText on the next rebind.
                  viewModelCommentField.set(((String) (callbackArg_0)));
              }
          }
      }
  };


  @NonNull
  public final cn.welbenix.mapgo.widgets.rating.RatingStarView ratingStar;
  @NonNull
  public final CustomToolbar toolbar;

  public ActivityOrderRatingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityOrderRatingBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves two observed-field slots, matching ids 0 and 1 used with updateRegistration
    // and switched on in onFieldChange.
    super(bindingComponent, root, 2);

    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.commentEdit = (android.widget.EditText) bindings[1];
    this.commentEdit.setTag(null);
    this.submitView = (android.widget.TextView) bindings[2];
    this.submitView.setTag(null);
    this.ratingStar = (cn.welbenix.mapgo.widgets.rating.RatingStarView) bindings[4];
    this.toolbar = (CustomToolbar) bindings[3];
    setRootTag(root);
    // listeners
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Four bits are used: 0x1 for the comment field, 0x2 for the submit-enabled field, 0x4 for a new
   * view model, and 0x8 for a full refresh. invalidateAll replaces the initial -1 with 0x8.
   */
  private long mDirtyFlags = -1L;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x8 is enough for a full pass because every mask in executeBindings
        // includes that bit.
        mDirtyFlags = 8L;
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
         setViewModel((OrderRatingVM) variable);
      }
      else {
         variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable OrderRatingVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new view model causes all three of its
        // members to be refetched and both observed fields to be re-registered.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public OrderRatingVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for commentField, 1 for
    // isSubmitEnabled. Any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCommentField((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsSubmitEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCommentField(ObservableField<String> ViewModelCommentField, int fieldId) {
    // fieldId 0 is the whole-object change that set on ObservableField and ObservableBoolean
    // reports. Returning true asks for a rebind; any other id returns false and nothing is marked.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSubmitEnabled(ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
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
        mDirtyFlags = 0;
    }
    java.lang.String viewModelCommentFieldGet = null;
    boolean viewModelIsSubmitEnabledGet = false;
    ReplyCommand viewModelCommentChangedCommand = null;
      final OrderRatingVM viewModel = mViewModel;
    // observable fields
    ObservableField<String> viewModelCommentField = null;
    ObservableBoolean viewModelIsSubmitEnabled = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd combines 0x1, 0x4 and 0x8. The comment text is refetched when the field
        // changes, the view model is replaced or everything is refreshed. For example, flags of
        // 0x2 give 0x2 & 0xd = 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.commentField != null
                    boolean viewModelCommentFieldJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelCommentField = viewModel.commentField;
                    }
                    // Registering even when the field is null lets a replaced view model drop the
                    // old field's observer in slot 0 and pick up the new one.
                    updateRegistration(0, viewModelCommentField);


                    viewModelCommentFieldJavaLangObjectNull = (viewModelCommentField) != (null);
                    if (viewModelCommentFieldJavaLangObjectNull) {


                        viewModelCommentFieldGet = viewModelCommentField.get();
                    }
        }
        // Mask 0xe combines 0x2, 0x4 and 0x8. With no view model or no field, the enabled value
        // stays false.
        if ((dirtyFlags & 0xeL) != 0) {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                    }
                    updateRegistration(1, viewModelIsSubmitEnabled);


                    if (viewModelIsSubmitEnabled != null) {
                        viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                    }
        }
        // Mask 0xc combines 0x4 and 0x8. commentChangedCommand is a plain field with no observer,
        // so it is reread only when the view model is replaced or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelCommentChangedCommand = viewModel.commentChangedCommand;
                    }
        }
    }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.commentEdit, viewModelCommentFieldGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 is set only by invalidateAll, so the watcher feeding commentTextAttrChanged
            // and the submit click listener are attached once, not on every text change.
            TextViewBindingAdapter.setTextWatcher(this.commentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentTextAttrChanged);
            this.submitView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The command is null when no view model is set and is passed as is, together with a
            // null list.
            ViewBindingAdapter.setOnTextWatcher(this.commentEdit, viewModelCommentChangedCommand, (List) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // For example, after isSubmitEnabled flips to true the flags are 0x2, and 0x2 & 0xe is
            // nonzero, so the submit view is updated while the comment text is left alone.
            ViewBindingAdapter.setViewEnabled(this.submitView, viewModelIsSubmitEnabledGet);
        }
  }

  // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      OrderRatingVM viewModel = mViewModel;



      // A tap with no view model set does nothing. The local copy keeps the check and the call on
      // the same object.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModel.clickSubmit();
      }
  }

  @NonNull
  public static ActivityOrderRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityOrderRatingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_rating, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityOrderRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_order_rating, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityOrderRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view inflated from another layout carries a different root tag and fails here, with that
    // tag in the message.
    if (!"layout/activity_order_rating_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOrderRatingBinding(bindingComponent, view);
  }
  /* flag mapping
    flag 0 (0x1L): viewModel.commentField
    flag 1 (0x2L): viewModel.isSubmitEnabled
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): null
  flag mapping end*/
}
