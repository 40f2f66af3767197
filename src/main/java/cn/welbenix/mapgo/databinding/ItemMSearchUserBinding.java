/*
 * Binds one item_m_search_user row to an MSearchUserListVM. userAvatar, userNickName, remarkMerge
 * and stateBoolean are ObservableFields held in observable slots 0 to 3, the view model is bit
 * 0x10 and a full invalidation is bit 0x20. executeBindings re-reads a field and rewrites its view
 * when that field's bit, 0x10 or 0x20 is set. The nick and remark are SpannableStrings, so any
 * spans in them reach the TextViews. Two click listeners, on the root and on the ImageView, both
 * land in _internalCallbackOnClick and are told apart by source id.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds one user row of the search list to a MSearchUserListVM: avatar, nick (with the search
 * word marked), remark, and the follow button, which is selected once the user is followed. A
 * click on the row opens the user's profile; a click on the button follows the user.
 */
public class ItemMSearchUserBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.welbenix.base.widget.UcAvatarView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.MSearchUserListVM mViewModel;

    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 serves the root and mCallback2 the ImageView; their source ids, 1 and 2, choose
     * the action on tap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMSearchUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots and five mapped views: the root at index 0, then the avatar, two
        // TextViews and the ImageView at 1 to 4.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.welbenix.base.widget.UcAvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every test in executeBindings, since each per-view mask
                // contains it.
                mDirtyFlags = 0x20L;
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

    /**
     * Only id 5 is accepted and other ids return false; a value that is not an MSearchUserListVM
     * makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.MSearchUserListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.MSearchUserListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 appears in all four field masks, so a new view model re-reads every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.MSearchUserListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Slots 0 to 3 map to bits 0x1 to 0x8. For example, stateBoolean in slot 3 sets 1L << 3 = 0x8,
     * which only the 0x38 test matches, so only the ImageView's selected state is rewritten. Other
     * slots or a nonzero fieldId return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a change made during binding trigger the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.MSearchUserListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserAvatar = null;
        java.lang.String viewModelUserAvatarGet = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelUserNickName = null;
        android.text.SpannableString viewModelUserNickNameGet = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelRemarkMerge = null;
        android.text.SpannableString viewModelRemarkMergeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelStateBoolean = null;
        // Starts false, so with no view model or no stateBoolean field the ImageView ends up
        // unselected.
        boolean viewModelStateBooleanSafeUnbox = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask joins one field bit with 0x10 and 0x20: 0x31 = 0x20 | 0x10 | 0x1 for
            // userAvatar, and 0x32, 0x34 and 0x38 for userNickName, remarkMerge and stateBoolean.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userAvatar
                    viewModelUserAvatar = viewModel.userAvatar;
                }
                // Registered even when null, which drops the listener on a previous field in this
                // slot; slot numbers must stay in step with the bits tested below.
                updateRegistration(0, viewModelUserAvatar);
                if (viewModelUserAvatar != null) {
                    viewModelUserAvatarGet = viewModelUserAvatar.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userNickName
                    viewModelUserNickName = viewModel.userNickName;
                }
                updateRegistration(1, viewModelUserNickName);
                if (viewModelUserNickName != null) {
                    viewModelUserNickNameGet = viewModelUserNickName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.remarkMerge
                    viewModelRemarkMerge = viewModel.remarkMerge;
                }
                updateRegistration(2, viewModelRemarkMerge);
                if (viewModelRemarkMerge != null) {
                    viewModelRemarkMergeGet = viewModelRemarkMerge.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.stateBoolean
                    viewModelStateBoolean = viewModel.stateBoolean;
                }
                updateRegistration(3, viewModelStateBoolean);
                if (viewModelStateBoolean != null) {
                    // safeUnbox turns a null Boolean into false, so an unset field cannot throw on
                    // unboxing.
                    viewModelStateBooleanSafeUnbox = ViewDataBinding.safeUnbox(viewModelStateBoolean.get());
                }
            }
        }
        // Both listeners stay the same for the binding's life, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Every row passes the same fixed arguments after the URL; a missing avatar or view
            // model passes a null URL.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.mboundView1, viewModelUserAvatarGet, 0, false, 44, 44);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNickNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelRemarkMergeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView4.setSelected(viewModelStateBooleanSafeUnbox);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1, the root, calls clickToOther, and source 2, the ImageView, calls focusUser
        // with the view model itself. The view model is read at tap time, and a tap with none is
        // ignored.
        cn.welbenix.mapgo.vm.list.MSearchUserListVM viewModel = mViewModel;
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.clickToOther();
                    break;
                }
                case 2: {
                    viewModel.focusUser(viewModel);
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemMSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMSearchUserBinding) DataBindingUtil.inflate(inflater, R.layout.item_m_search_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMSearchUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMSearchUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other throws with the tag it
        // found.
        if (!"layout/item_m_search_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMSearchUserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userAvatar
        flag 1 (0x2L): viewModel.userNickName
        flag 2 (0x4L): viewModel.remarkMerge
        flag 3 (0x8L): viewModel.stateBoolean
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
