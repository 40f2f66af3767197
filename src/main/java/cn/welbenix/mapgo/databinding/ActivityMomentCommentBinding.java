/*
 * Connects the moment-comment screen layout to a MomentCommentActivityVM. The constructor collects
 * the inflated views into typed fields. setViewModel and the observable-change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings reads and clears those bits, then pushes
 * only the affected values into the views. The two EditTexts share the view model's
 * commentTextField in both directions: typed text flows back through the inverse listeners, and
 * field changes are written to both inputs. Clicking tvSend goes through mCallback2 to
 * _internalCallbackOnClick, and the static inflate and bind methods are how callers obtain an
 * instance.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.MomentCommentActivityVM;
import cn.welbenix.mapgo.widgets.CustomRecyclerView;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class ActivityMomentCommentBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the layout ids of views that have no bound expressions to their slots in the bindings
    // array. Slots 0 to 4 hold the tagged, bound views and slots 5 to 20 hold these views, 21
    // slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_face, 5);
    sViewsWithIds.put(R.id.smart_refresh_layout, 6);
    sViewsWithIds.put(R.id.face_line, 7);
    sViewsWithIds.put(R.id.ll_face, 8);
    sViewsWithIds.put(R.id.vp_contains, 9);
    sViewsWithIds.put(R.id.iv_image, 10);
    sViewsWithIds.put(R.id.fl_edit, 11);
    sViewsWithIds.put(R.id.rl_edit, 12);
    sViewsWithIds.put(R.id.rl_send, 13);
    sViewsWithIds.put(R.id.ll_edit, 14);
    sViewsWithIds.put(R.id.btn_face, 15);
    sViewsWithIds.put(R.id.iv_expression, 16);
    sViewsWithIds.put(R.id.iv_support, 17);
    sViewsWithIds.put(R.id.ll_edit_bottom, 18);
    sViewsWithIds.put(R.id.btn_face_bottom, 19);
    sViewsWithIds.put(R.id.iv_expression_bottom, 20);
  }

  // views
  @NonNull
  public final ImageButton btnFace;
  @NonNull
  public final ImageView btnFaceBottom;
  @NonNull
  public final EditText editComment;
  @NonNull
  public final EditText etSendBottom;
  @NonNull
  public final View faceLine;
  @NonNull
  public final FrameLayout flEdit;
  @NonNull
  public final FaceRelativeLayout flFace;
  @NonNull
  public final ImageView ivExpression;
  @NonNull
  public final ImageView ivExpressionBottom;
  @NonNull
  public final LinearLayout ivImage;
  @NonNull
  public final TextView ivSupport;
  @NonNull
  public final CustomRecyclerView list;
  @NonNull
  public final LinearLayout llEdit;
  @NonNull
  public final LinearLayout llEditBottom;
  @NonNull
  public final RelativeLayout llFace;
  @NonNull
  public final RelativeLayout rlEdit;
  @NonNull
  public final LinearLayout rlSend;
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  @NonNull
  public final TextView tvSend;
  @NonNull
  public final ViewPager vpContains;
  // variables
  @Nullable
  private MomentCommentActivityVM mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener editCommentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
      // Runs when editComment's text changes and copies the text into viewModel.commentTextField.
      // Nothing happens if no view model or field is set. A successful set fires
      // onChangeViewModelCommentTextField, which marks flag 0x2, so the next pass writes the same
      // text into both EditTexts.
      @Override
      public void onChange() {
          // Inverse of viewModel.commentTextField.get()
          //         is viewModel.commentTextField.set((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editComment);
          // localize variables for thread safety
          // viewModel
          cn.welbenix.mapgo.vm.activity.MomentCommentActivityVM viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.commentTextField
          android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;
          // viewModel.commentTextField != null
          boolean viewModelCommentTextFieldJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelCommentTextField = viewModel.commentTextField;

              viewModelCommentTextFieldJavaLangObjectNull = (viewModelCommentTextField) != (null);
              if (viewModelCommentTextFieldJavaLangObjectNull) {




                  viewModelCommentTextField.set(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  private android.databinding.InverseBindingListener etSendBottomandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
      // Mirror of the editComment listener for etSendBottom. Both listeners write the same field,
      // which keeps the two inputs showing the same text.
      @Override
      public void onChange() {
          // Inverse of viewModel.commentTextField.get()
          //         is viewModel.commentTextField.set((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSendBottom);
          // localize variables for thread safety
          // viewModel
          cn.welbenix.mapgo.vm.activity.MomentCommentActivityVM viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.commentTextField
          android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;
          // viewModel.commentTextField != null
          boolean viewModelCommentTextFieldJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelCommentTextField = viewModel.commentTextField;

              viewModelCommentTextFieldJavaLangObjectNull = (viewModelCommentTextField) != (null);
              if (viewModelCommentTextFieldJavaLangObjectNull) {




                  viewModelCommentTextField.set(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mDirtyFlags starts as all ones but is overwritten by invalidateAll at the end of this
   * constructor. Its bits follow the mapping at the bottom of the class: 0x1 mergeItems, 0x2
   * commentTextField, 0x4 viewModel, 0x8 one-time setup.
   */
  public ActivityMomentCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observable slots this binding tracks: slot 0 is mergeItems and slot 1
    // is commentTextField, both registered through updateRegistration in executeBindings.
    super(bindingComponent, root, 2);
    // Walks the view tree and fills 21 slots, finding bound views by their tags and the rest by
    // the ids in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
    this.btnFace = (android.widget.ImageButton) bindings[15];
    this.btnFaceBottom = (android.widget.ImageView) bindings[19];
    this.editComment = (android.widget.EditText) bindings[2];
    // The tag used to locate this bound view is cleared once the view is captured.
    this.editComment.setTag(null);
    this.etSendBottom = (android.widget.EditText) bindings[4];
    this.etSendBottom.setTag(null);
    this.faceLine = (android.view.View) bindings[7];
    this.flEdit = (android.widget.FrameLayout) bindings[11];
    this.flFace = (cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout) bindings[5];
    this.ivExpression = (android.widget.ImageView) bindings[16];
    this.ivExpressionBottom = (android.widget.ImageView) bindings[20];
    this.ivImage = (android.widget.LinearLayout) bindings[10];
    this.ivSupport = (android.widget.TextView) bindings[17];
    this.list = (cn.welbenix.mapgo.widgets.CustomRecyclerView) bindings[1];
    this.list.setTag(null);
    this.llEdit = (android.widget.LinearLayout) bindings[14];
    this.llEditBottom = (android.widget.LinearLayout) bindings[18];
    this.llFace = (android.widget.RelativeLayout) bindings[8];
    this.rlEdit = (android.widget.RelativeLayout) bindings[12];
    this.rlSend = (android.widget.LinearLayout) bindings[13];
    this.rootView = (android.widget.FrameLayout) bindings[0];
    this.rootView.setTag(null);
    this.smartRefreshLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[6];
    this.tvSend = (android.widget.TextView) bindings[3];
    this.tvSend.setTag(null);
    this.vpContains = (android.support.v4.view.ViewPager) bindings[9];
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Sets flag 0x8, so the first executeBindings installs the text watchers, the layout manager
    // and the click listener. Because 0x8 also lies inside masks 0xd and 0xe, that first pass also
    // sets the adapter and the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs: 0x8 alone already passes every mask tested in
            // executeBindings (0x8 & 0xd = 0x8, 0x8 & 0xe = 0x8), so one flag triggers a full
            // pass.
            mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This layout has no included child bindings, so pending work depends only on this binding's
      // own flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 is the view model's variable id, the same id passed to notifyPropertyChanged in
    // setViewModel. For any other id the method returns false so the caller knows the variable
    // does not belong to this layout.
    if (5 == variableId) {
      setViewModel((MomentCommentActivityVM) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable MomentCommentActivityVM viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Flag 0x4 passes both 0xd and 0xe but not 0x8, so a new view model refreshes the adapter
      // and the comment text without reinstalling the watchers or the click listener. For example,
      // 0x4 & 0xd = 0x4 and 0x4 & 0x8 = 0.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public MomentCommentActivityVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the first argument of updateRegistration in executeBindings. Unknown
    // ids return false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMergeItems((MergeObservableList<ListVM>) object, fieldId);
      case 1 :
        return onChangeViewModelCommentTextField((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMergeItems(MergeObservableList<ListVM> ViewModelMergeItems, int fieldId) {
    // Only fieldId 0 counts as a change. Returning true makes the base class request a rebind, and
    // flag 0x1 then reruns the adapter branch.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCommentTextField(ObservableField<java.lang.String> ViewModelCommentTextField, int fieldId) {
    // Flag 0x2 reaches only the 0xe branches, so a text change rewrites both EditTexts but leaves
    // the list adapter alone.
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
    // Snapshots and clears the flags under the lock. Changes that arrive during this pass set
    // fresh bits and schedule another pass instead of being erased at the end.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    cn.welbenix.mapgo.vm.activity.MomentCommentActivityVM viewModel = mViewModel;
    // viewModel.commentTextField.get()
    java.lang.String viewModelCommentTextFieldGet = null;
    // viewModel.itemBinding
    OnItemBind viewModelItemBinding = null;
    // viewModel.commentTextField
    android.databinding.ObservableField<java.lang.String> viewModelCommentTextField = null;
    // viewModel.mergeItems
    me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM> viewModelMergeItems = null;
    // viewModel.adapter
    cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;

    // 0xf covers all four flags. Each branch inside narrows to the flags that affect it.
    if ((dirtyFlags & 0xfL) != 0) {



                // 0xd combines mergeItems, viewModel and setup. Even a list-only change rereads
                // itemBinding and adapter, because setAdapter below takes all three together.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.mergeItems
                        viewModelMergeItems = viewModel.mergeItems;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                    }
                    // Re-registers slot 0 against the current list. With a null view model this
                    // passes null, so later changes to the previous list no longer set flag 0x1.
                    updateRegistration(0, viewModelMergeItems);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentTextField
                        viewModelCommentTextField = viewModel.commentTextField;
                    }
                    // Registers slot 1 against the current field, so set() calls on it from the
                    // view model or from the inverse listeners reach
                    // onChangeViewModelCommentTextField.
                    updateRegistration(1, viewModelCommentTextField);


                    // If the view model or its field is null, viewModelCommentTextFieldGet stays
                    // null and both EditTexts are given null text.
                    if (viewModelCommentTextField != null) {
                        // read viewModel.commentTextField.get()
                        viewModelCommentTextFieldGet = viewModelCommentTextField.get();
                    }
                }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

        // TextViewBindingAdapter.setText skips text that is already equal. That keeps the inverse
        // listener from firing again when the field only echoes what was typed.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.editComment, viewModelCommentTextFieldGet);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.etSendBottom, viewModelCommentTextFieldGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The watcher calls the inverse listener after each text change. It is installed under the
        // setup flag 0x8 only, so a new view model reuses the existing watchers.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCommentandroidTextAttrChanged);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSendBottom, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSendBottomandroidTextAttrChanged);
        // Set once during setup. Later adapter changes under 0xd reuse this linear, wrap-content
        // layout manager.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linearWrapContent());
        this.tvSend.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Rebuilt whenever the list, the view model or the setup flag changes. The item binding is
        // wrapped from the view model's OnItemBind, with no item ids, view-holder factory or item
        // data binding supplied.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelMergeItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    cn.welbenix.mapgo.vm.activity.MomentCommentActivityVM viewModel = mViewModel;



    // The view model is read at click time, so a view model set after setup is used without
    // re-registering the listener. With no view model the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.sendComment();
    }
  }

  @NonNull
  public static ActivityMomentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMomentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_moment_comment through DataBindingUtil, which builds the binding for that
    // layout and attaches the root to the parent when attachToRoot is true.
    return DataBindingUtil.<ActivityMomentCommentBinding>inflate(inflater, R.layout.activity_moment_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMomentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, which checks the root's tag before
    // constructing.
    return bind(inflater.inflate(R.layout.activity_moment_comment, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityMomentCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMomentCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view's tag must equal this layout's tag. Any other view, or one with no tag, raises
    // a RuntimeException that shows the tag it found.
    if (!"layout/activity_moment_comment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMomentCommentBinding(bindingComponent, view);
  }
  /* flag mapping
    flag 0 (0x1L): viewModel.mergeItems
    flag 1 (0x2L): viewModel.commentTextField
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): null
  flag mapping end*/
}
