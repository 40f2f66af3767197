/*
 * Binds the invite-friend screen to an InviteFriendVM. The model's code text goes to tvCode, its
 * avatar string is loaded into the round image view through ViewBindingAdapter.setImage, and a
 * click on the first bound TextView calls gotoShare. The click goes through one callback object
 * built in the constructor, which routes back into _internalCallbackOnClick with source id 1 and
 * reads mViewModel at click time rather than at bind time. Dirty bits set by setViewModel and by
 * the code and avatar observers are consumed in executeBindings. That method re-registers the
 * observables and updates only the views whose bits are set.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.widget.CircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.InviteFriendVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

public class ActivityInviteFriendBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These five views are found by id and fill slots 4 to 8; slots 0 to 3 are the tagged root,
    // the share text, the avatar view and the code view.
    sViewsWithIds.put(R.id.invite_custom_toolbar, 4);
    sViewsWithIds.put(R.id.iv_share_top, 5);
    sViewsWithIds.put(R.id.tv_share_paopao, 6);
    sViewsWithIds.put(R.id.tv_share_remark, 7);
    sViewsWithIds.put(R.id.tv_share_info, 8);
  }

  @NonNull
  public final CustomToolbar inviteCustomToolbar;

  @NonNull
  public final ImageView ivShareTop;

  @NonNull
  public final CircleImageView shareCiv;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvShareInfo;

  @NonNull
  public final TextView tvSharePaopao;

  @NonNull
  public final TextView tvShareRemark;

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  // variables
  @Nullable
  private InviteFriendVM mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityInviteFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two registration slots: 0 observes code and 1 observes avatar, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.inviteCustomToolbar = (CustomToolbar) bindings[4];
    this.ivShareTop = (ImageView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.shareCiv = (CircleImageView) bindings[2];
    this.shareCiv.setTag(null);
    this.tvCode = (TextView) bindings[3];
    this.tvCode.setTag(null);
    this.tvShareInfo = (TextView) bindings[8];
    this.tvSharePaopao = (TextView) bindings[6];
    this.tvShareRemark = (TextView) bindings[7];
    setRootTag(root);
    // listeners
    mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, which is in every mask below and is the only bit that attaches the click
        // listener.
        mDirtyFlags = 0x8L;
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
      // Only variable id 5 is accepted; any other id returns false, and a value of the wrong type
      // throws ClassCastException at the cast.
      if (5 == variableId) {
          setViewModel((InviteFriendVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable InviteFriendVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is in both 0xd and 0xe, so a new model refreshes both the code text and the avatar.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public InviteFriendVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each registration slot to its handler; returning true makes the base class request a
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelCode((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
    // Only a fieldId of 0 marks the code text dirty; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
    // Sets 0x2 so that only the avatar is re-read and reloaded.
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
      // Snapshot and clear under the lock, so a change arriving mid-pass is kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InviteFriendVM viewModel = mViewModel;
    String viewModelCodeGet = null;
    ObservableField<String> viewModelCode = null;
    ObservableField<String> viewModelAvatar = null;
    String viewModelAvatarGet = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // Example: after a new avatar value, dirtyFlags is 0x2. 0x2 & 0xd = 0, so the code is
        // untouched, while 0x2 & 0xe = 0x2, so the avatar is re-read and the image reloaded.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.code
                viewModelCode = viewModel.code;
            }
            // Registering null when no model is set removes the observer from a previous model's
            // code field.
            updateRegistration(0, viewModelCode);


            if (viewModelCode != null) {
                // read viewModel.code.get()
                viewModelCodeGet = viewModelCode.get();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                // Re-registers slot 1, moving the observer to the current model's avatar field or
                // removing it when there is none.
                updateRegistration(1, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
        }
    }
    // The listener is attached only on a full invalidation; because the callback looks up the
    // model itself, later model swaps don't need it reattached.
    if ((dirtyFlags & 0x8L) != 0) {

        this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Both Drawable arguments are passed as null, and a null avatar string is passed through
        // unchanged.
        ViewBindingAdapter.setImage(this.shareCiv, viewModelAvatarGet, (Drawable)null, (Drawable)null);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.tvCode, viewModelCodeGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    InviteFriendVM viewModel = mViewModel;



    // mViewModel is copied to a local once and then null-checked, so a click while no model is set
    // does nothing. sourceId is not checked because only callback 1 exists.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.gotoShare();
    }
  }
  // Inflate
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and then goes through bind, so the tag check applies.
    return bind(inflater.inflate(R.layout.activity_invite_friend, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityInviteFriendBinding>inflate(inflater, R.layout.activity_invite_friend, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws for any root not inflated from this layout, including one with a null tag.
    if (!"layout/activity_invite_friend_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityInviteFriendBinding(bindingComponent, view);
  }

}
