/*
 * Binds one group search result row to an MSearchGroupListVM. The constructor finds seven views in
 * the inflated layout, creates three click callbacks and marks everything dirty. Setting the view
 * model, or a change in any of its four observable fields, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then copies and clears those bits, reads only the data the bits name,
 * re-registers observers and pushes text, the avatar URL and a join-state drawable into the views.
 * Clicks come back through _internalCallbackOnClick, which picks the view model method by source
 * id, and the static inflate and bind methods create instances.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Implements the click callback interface so that all three clickable views share one dispatch
 * method, told apart by the integer id given to each callback.
 */
public class ItemMSearchGroupBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables are null, so mapBindings works with no included layouts and no extra
        // id-only views, only with the views tagged in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text view at index 5 and the image at index 6 both lead to joinGroup when clicked.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView6;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNum;
    @android.support.annotation.NonNull
    public final cn.welbenix.base.widget.UcAvatarView uvAvatar;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.MSearchGroupListVM mViewModel;

    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback533;
    @Nullable
    private final android.view.View.OnClickListener mCallback534;
    @Nullable
    private final android.view.View.OnClickListener mCallback535;

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Passing 4 to the superclass reserves four observer slots, which are the local field ids 0 to
     * 3 used by updateRegistration in executeBindings and by onFieldChange.
     */
    public ItemMSearchGroupBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 4);
        // The array has 7 entries, and each index below must match one tagged view in the layout;
        // clearing each tag after lookup removes the marker that mapBindings used to find the
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[3];
        this.tvNum.setTag(null);
        this.uvAvatar = (cn.welbenix.base.widget.UcAvatarView) bindings[1];
        this.uvAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback533 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback534 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback535 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Runs last so that the first bind finds every view and callback already assigned.
        invalidateAll();
    }

    /**
     * Only 0x20 is set, and every mask tested in executeBindings (0x3f, 0x31, 0x30, 0x32, 0x34,
     * 0x38, 0x20) contains 0x20, so this single bit refreshes every view and reattaches the
     * listeners; plain assignment is enough because it already covers any pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit, even one field change, counts as a pending rebind; executeBindings resets the
     * flags to 0 when it runs.
     */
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
     * Only variable id 5 is accepted; any other id leaves the binding unchanged and returns false,
     * and a non-null value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.MSearchGroupListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask except the listener-only 0x20 test, so a new view model makes
     * executeBindings re-read every value and point all four observer slots at the new model's
     * fields; null is allowed and clears the views.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.MSearchGroupListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.MSearchGroupListVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 groupText, 1 groupName, 2
     * groupAvatarUrl, 3 stateBoolean; a true result tells the superclass the binding became dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGroupAvatarUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStateBoolean((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable value changed; other property ids return false and mark
     * nothing, and each of the four handlers sets its own bit: 0x1, 0x2, 0x4 or 0x8.
     */
    private boolean onChangeViewModelGroupText(android.databinding.ObservableField<java.lang.String> ViewModelGroupText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(android.databinding.ObservableField<java.lang.String> ViewModelGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupAvatarUrl(android.databinding.ObservableField<java.lang.String> ViewModelGroupAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateBoolean(android.databinding.ObservableField<java.lang.Boolean> ViewModelStateBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared inside the lock, so a field change that comes in while views
     * are being updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupUserNum = null;
        cn.welbenix.mapgo.vm.list.MSearchGroupListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelGroupText = null;
        java.lang.Boolean viewModelStateBooleanGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGroupName = null;
        java.lang.String viewModelGroupAvatarUrlGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelStateBoolean = null;
        android.databinding.ObservableField<java.lang.String> viewModelGroupAvatarUrl = null;
        android.graphics.drawable.Drawable viewModelStateBooleanJoinGroupDrawable = null;
        java.lang.String viewModelGroupNameGet = null;
        java.lang.String viewModelGroupTextGet = null;

        // Each group below runs only when its mask matches; for example, after groupName changes
        // dirtyFlags is 0x2, so only the 0x32 tests pass and the name view alone is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupText
                    viewModelGroupText = viewModel.groupText;
                }
                // Called even when viewModel is null, so the slot is pointed at null and stops
                // listening to an earlier model's field.
                updateRegistration(0, viewModelGroupText);


                // A null view model or field leaves the text null, and that null is still passed
                // to setText below.
                if (viewModelGroupText != null) {
                    // read viewModel.groupText.get()
                    viewModelGroupTextGet = viewModelGroupText.get();
                }
            }
            // groupUserNum comes from a plain getter with no observer slot, so it is re-read only
            // when the view model is set or all flags are invalidated (0x30), never after a field
            // change.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGroupUserNum()
                        viewModelGroupUserNum = viewModel.getGroupUserNum();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.groupName;
                }
                updateRegistration(1, viewModelGroupName);


                if (viewModelGroupName != null) {
                    // read viewModel.groupName.get()
                    viewModelGroupNameGet = viewModelGroupName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupAvatarUrl
                    viewModelGroupAvatarUrl = viewModel.groupAvatarUrl;
                }
                updateRegistration(2, viewModelGroupAvatarUrl);


                if (viewModelGroupAvatarUrl != null) {
                    // read viewModel.groupAvatarUrl.get()
                    viewModelGroupAvatarUrlGet = viewModelGroupAvatarUrl.get();
                }
            }
            // A null view model, field or value unboxes to false through safeUnbox, which selects
            // ic_join_group; only a true value selects ic_already_join_group.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateBoolean
                    viewModelStateBoolean = viewModel.stateBoolean;
                }
                updateRegistration(3, viewModelStateBoolean);


                if (viewModelStateBoolean != null) {
                    // read viewModel.stateBoolean.get()
                    viewModelStateBooleanGet = viewModelStateBoolean.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.stateBoolean.get())
                boolean viewModelStateBooleanSafeUnbox = ViewDataBinding.safeUnbox(viewModelStateBooleanGet);
            // Bits 0x80 and 0x40 are set only on the local copy to record which drawable branch
            // was taken; mDirtyFlags is not changed.
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelStateBooleanSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.stateBoolean.get()) ? @drawable/ic_already_join_group : @drawable/ic_join_group
                    viewModelStateBooleanJoinGroupDrawable = ((viewModelStateBooleanSafeUnbox) ? (getDrawableFromResource(mboundView6, R.drawable.ic_already_join_group)) : (getDrawableFromResource(mboundView6, R.drawable.ic_join_group)));
            }
        }
        // The callbacks are fixed objects made in the constructor, so they are attached only when
        // bit 0x20 is set, not on every field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback533);
            this.mboundView5.setOnClickListener(mCallback534);
            this.mboundView6.setOnClickListener(mCallback535);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, viewModelStateBooleanJoinGroupDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, viewModelGroupTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelGroupNameGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.tvNum, viewModelGroupUserNum);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The avatar view gets the URL, which may be null, together with the fixed arguments
            // 0, false, 44 and 44.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.uvAvatar, viewModelGroupAvatarUrlGet, 0, false, 44, 44);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.MSearchGroupListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // When no view model is set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Id 1 calls groupInfo, while ids 2 and 3 both call joinGroup; any other id matches no
            // case and is ignored.
            switch(sourceId) {
                case 1: {
                    viewModel.groupInfo();
                    break;
                }
                case 2: {
                    viewModel.joinGroup();
                    break;
                }
                case 3: {
                    viewModel.joinGroup();
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemMSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, then goes through DataBindingUtil so the inflated
        // root is checked and wrapped in this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMSearchGroupBinding) DataBindingUtil.inflate(inflater, R.layout.item_m_search_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then hands the root
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.item_m_search_group, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMSearchGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMSearchGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/item_m_search_group_0"; a view with another tag, or
        // with no tag, throws RuntimeException instead of being bound to the wrong views.
        if (!"layout/item_m_search_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMSearchGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.groupText
        flag 1 (0x2L): viewModel.groupName
        flag 2 (0x4L): viewModel.groupAvatarUrl
        flag 3 (0x8L): viewModel.stateBoolean
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): android.databinding.ViewDataBinding.safeUnbox(viewModel.stateBoolean.get()) ? @drawable/ic_already_join_group : @drawable/ic_join_group
        flag 7 (0x80L): android.databinding.ViewDataBinding.safeUnbox(viewModel.stateBoolean.get()) ? @drawable/ic_already_join_group : @drawable/ic_join_group
    flag mapping end*/
}
