/*
 * Binds one group list row to a GroupMessageListVM: a circular group picture, the group name, a
 * user count, and two click targets that call the view model. Each of the three observables owns a
 * dirty bit, bit 8 marks a new view model, and bit 16 marks a full invalidate. executeBindings
 * clears the bits under the lock, re-reads and re-registers the changed groups, and writes the
 * views. Clicks on the row and on the avatar return through _internalCallbackOnClick with source
 * ids 1 and 2. That method acts on whichever view model is set at click time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.GroupMessageListVM;

public class ItemGroupMessageFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvNum;
    /**
     * Bit layout: 1 userNum, 2 groupPicture, 4 groupName, 8 view model replaced, 16 full
     * invalidate. The initial -1 is replaced by 16 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback367;
    @Nullable
    private final View.OnClickListener mCallback368;

    public ItemGroupMessageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // super receives 3 observable slots, matching localFieldId 0 to 2. mapBindings receives 4,
        // the size of the view array.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNum = (TextView) bindings[3];
        this.tvNum.setTag(null);
        setRootTag(root);
        // Source id 1 is attached to the root row and id 2 to the avatar in executeBindings. Both
        // listeners are created once and reused for the life of the binding.
        this.mCallback367 = new OnClickListener(this, 1);
        this.mCallback368 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every group mask, and it is also the only bit that attaches the click
            // listeners.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Variable id 5 is the only one accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((GroupMessageListVM) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setViewModel(@Nullable GroupMessageListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 re-reads all three observables but leaves the click listeners alone, because
            // those look up mViewModel when clicked.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public GroupMessageListVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId matches the slot given to updateRegistration in executeBindings: 0 userNum, 1
     * groupPicture, 2 groupName.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserNum((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelGroupPicture((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelGroupName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, a whole-value change, sets a bit. Other ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModelUserNum(ObservableField<String> ViewModelUserNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelGroupPicture(ObservableField<String> ViewModelGroupPicture, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelGroupName(ObservableField<String> ViewModelGroupName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // new bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelUserNum = null;
        ObservableField<String> viewModelUserNum2 = null;
        GroupMessageListVM viewModel = this.mViewModel;
        String viewModelGroupName = null;
        String viewModelGroupPicture = null;
        ObservableField<String> viewModelGroupPicture2 = null;
        ObservableField<String> viewModelGroupName2 = null;
        // 31 is all five bits; 25 = 1|8|16, 26 = 2|8|16, 28 = 4|8|16. For example, a groupName
        // change sets 4, which matches only mask 28, so only the name is re-read and set.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    viewModelUserNum2 = viewModel.userNum;
                }
                // Slot 0 is registered even when null, so a replaced view model stops feeding the
                // old field's changes here.
                updateRegistration(0, viewModelUserNum2);
                if (viewModelUserNum2 != null) {
                    viewModelUserNum = viewModelUserNum2.get();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    viewModelGroupPicture2 = viewModel.groupPicture;
                }
                updateRegistration(1, viewModelGroupPicture2);
                if (viewModelGroupPicture2 != null) {
                    viewModelGroupPicture = viewModelGroupPicture2.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    viewModelGroupName2 = viewModel.groupName;
                }
                updateRegistration(2, viewModelGroupName2);
                if (viewModelGroupName2 != null) {
                    viewModelGroupName = viewModelGroupName2.get();
                }
            }
        }
        // The listeners are attached only on a full invalidate. They dispatch through this binding
        // by source id, so a new view model does not require reattaching them.
        if ((dirtyFlags & 16) != 0) {
            this.ivAvatar.setOnClickListener(this.mCallback368);
            this.mboundView0.setOnClickListener(this.mCallback367);
        }
        if ((dirtyFlags & 26) != 0) {
            // Runs when the picture, the view model or the invalidate bit is set. A null url, from
            // a null view model or field, is passed through unchanged.
            ViewBindingAdapter.setCircleImage(this.ivAvatar, viewModelGroupPicture, (Drawable) null);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGroupName);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.tvNum, viewModelUserNum);
        }
    }

    /**
     * Reads mViewModel when the click happens, so a row rebound to another view model acts on the
     * new one. With a null view model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasOnClickListener = false;
        GroupMessageListVM groupMessageListVM;
        switch (sourceId) {
            case 1:
                groupMessageListVM = this.mViewModel;
                if (groupMessageListVM != null) {
                    hasOnClickListener = true;
                }
                if (hasOnClickListener) {
                    groupMessageListVM.joinGroupChat();
                    return;
                }
                return;
            case 2:
                groupMessageListVM = this.mViewModel;
                if (groupMessageListVM != null) {
                    hasOnClickListener = true;
                }
                if (hasOnClickListener) {
                    // The view model passes itself as the argument.
                    groupMessageListVM.checkGroupInfo(groupMessageListVM);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The ViewGroup overloads go through DataBindingUtil.inflate. The others inflate a detached
     * view and hand it to bind.
     */
    @NonNull
    public static ItemGroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGroupMessageFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_message_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_group_message_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemGroupMessageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupMessageFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other throws a RuntimeException
        // quoting the tag found.
        if ("layout/item_group_message_fragment_0".equals(view.getTag())) {
            return new ItemGroupMessageFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Set by setViewModel and read by both executeBindings and the click callback. Null is allowed
     * everywhere it is read.
     */
    @Nullable
    private GroupMessageListVM mViewModel;
}
