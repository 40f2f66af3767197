/*
 * Binds one item_m_invite_user row to an MInviteUserListVM. Five ObservableFields of the view
 * model (isSelect, icon, nick, autograph, distance) sit in observable slots 0 to 4, the view model
 * itself is bit 0x20 and a full invalidation is bit 0x40. executeBindings refreshes each view only
 * when its own field bit, the view model bit or the full bit is set. The first ImageView takes a
 * drawable from getBackgroud, the second loads icon, and three TextViews show nick, autograph and
 * distance. A tap on the root reaches _internalCallbackOnClick, which passes the view model to its
 * own onClick.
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
 * Binds one user of the group invitation to an MInviteUserListVM: avatar, nick, signature and
 * distance, and the mark of a chosen user; a click chooses or unchooses the user.
 */
public class ItemMInviteUserBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.MInviteUserListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMInviteUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, one per registered field, and six mapped views with the root at
        // index 0.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone still passes every per-view test in executeBindings, since each of
                // those masks includes 0x40.
                mDirtyFlags = 0x40L;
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
     * Only id 5 is accepted and other ids return false; a value that is not an MInviteUserListVM
     * makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.MInviteUserListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.MInviteUserListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new view model re-reads all five fields
            // and refreshes every view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.MInviteUserListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Slots 0 to 4 map to bits 0x1 to 0x10. For example, a change of nick, registered in slot 2,
     * sets 1L << 2 = 0x4, which only the 0x64 test matches, so only the nick TextView is
     * rewritten. Other slots or a nonzero fieldId return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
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
        // The locked read-and-clear keeps a change made while binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.MInviteUserListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsSelect = null;
        java.lang.Boolean viewModelIsSelectGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        java.lang.String viewModelIconGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNick = null;
        java.lang.String viewModelNickGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAutograph = null;
        java.lang.String viewModelAutographGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDistance = null;
        java.lang.String viewModelDistanceGet = null;

        // 0x7f is all seven bits, so any pending change enters the read step.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask joins one field bit with 0x20 and 0x40: 0x61 = 0x40 | 0x20 | 0x1 for
            // isSelect, and likewise 0x62, 0x64, 0x68 and 0x70 for icon, nick, autograph and
            // distance.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelect
                    viewModelIsSelect = viewModel.isSelect;
                }
                // Registering a null field, when the view model or field is missing, removes the
                // listener left on the previous field in that slot; each slot here must match the
                // bit tested below.
                updateRegistration(0, viewModelIsSelect);
                if (viewModelIsSelect != null) {
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(1, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nick
                    viewModelNick = viewModel.nick;
                }
                updateRegistration(2, viewModelNick);
                if (viewModelNick != null) {
                    viewModelNickGet = viewModelNick.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.autograph
                    viewModelAutograph = viewModel.autograph;
                }
                updateRegistration(3, viewModelAutograph);
                if (viewModelAutograph != null) {
                    viewModelAutographGet = viewModelAutograph.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.distance;
                }
                updateRegistration(4, viewModelDistance);
                if (viewModelDistance != null) {
                    viewModelDistanceGet = viewModelDistance.get();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full invalidation, since mCallback1 stays the same for the life
            // of the binding.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // The drawable id comes from getBackgroud(viewModel); the isSelect slot only decides when
        // that call is made: on a change of isSelect, a new view model or a full rebind. With no
        // view model the image keeps its last resource.
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                this.mboundView1.setImageResource(viewModel.getBackgroud(viewModel));
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Runs with a null URL as well when icon or the view model is missing; how that is
            // shown is left to setCircleImage.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleImage(this.mboundView2, viewModelIconGet, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNickGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelAutographGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelDistanceGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the root's listener. The view model is read at tap time, and the tap is
        // dropped when it is null.
        cn.welbenix.mapgo.vm.list.MInviteUserListVM viewModel = mViewModel;
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.onClick(viewModel);
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemMInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMInviteUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMInviteUserBinding) DataBindingUtil.inflate(inflater, R.layout.item_m_invite_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMInviteUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMInviteUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other throws with the tag it
        // found.
        if (!"layout/item_m_invite_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMInviteUserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelect
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel.nick
        flag 3 (0x8L): viewModel.autograph
        flag 4 (0x10L): viewModel.distance
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
