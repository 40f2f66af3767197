/*
 * Binds the header view of a group-message list to a GroupMessageListVM, covering the avatar
 * image, group name, user count text and the visibility of three views. It watches five observable
 * fields of the view model, and each change sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and re-reads and re-applies only the fields
 * whose bits are set. Clicks on the avatar and the two relative layouts come back through
 * OnClickListener stubs with source ids 1 to 3, and _internalCallbackOnClick routes them to view
 * model methods. Instances come from the static inflate and bind factories, which check the root
 * tag before constructing.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;

/**
 * Dirty bits used in this class: 0x1 userNum, 0x2 groupPicture, 0x4 isShowJoinGroup, 0x8
 * groupName, 0x10 isShowSetupGroup, 0x20 a new view model, 0x40 a full invalidate. Each update
 * mask combines one field bit with 0x20 and 0x40, so replacing the view model or invalidating
 * refreshes every view.
 */
public class ItemGroupMessageFragmentHeadBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry an id but no binding expression, keyed by id and mapped to their slot in
     * the array from mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // iv_append_group takes slot 7, the last of the 8 slots given to mapBindings in the
        // constructor.
        sViewsWithIds.put(R.id.iv_append_group, 7);
    }

    // views
    @NonNull
    public final android.widget.ImageView ivAppendGroup;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    @NonNull
    private final android.widget.TextView mboundView4;

    @NonNull
    private final android.widget.TextView mboundView6;

    @NonNull
    public final android.widget.TextView tvNum;

    /**
     * May stay null; executeBindings then reads nothing from it, and clicks do nothing.
     */
    @Nullable
    private cn.welbenix.mapgo.vm.list.GroupMessageListVM mViewModel;

    // holder callback
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Listener ids follow the constructor: mCallback25 is 1, mCallback26 is 2, mCallback24 is 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    // dirty flag
    private  long mDirtyFlags = -1l;

    public ItemGroupMessageFragmentHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots that updateRegistration uses (local field ids 0 to
        // 4), and it matches the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree and returns the views by slot index, taking tagged views and the ids
        // in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAppendGroup = (android.widget.ImageView) bindings[7];
        this.ivAvatar = (android.widget.ImageView) bindings[3];
        // Clears the binding tag on each bound view once it is captured; the same step is repeated
        // for the views below.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[5];
        this.tvNum.setTag(null);
        // Marks the root so the framework can find this binding from the root view later.
        setRootTag(root);
        // listeners
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the full-refresh bit so the first executeBindings also wires the click listeners
        // and the initial avatar image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, since 0x40 on its own already falls
                // inside every update mask in executeBindings.
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new view model or a field change, counts
            // as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding uses for its viewModel variable. Any other id is reported as
        // not set, and a value of another type fails on the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.GroupMessageListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.GroupMessageListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes every field group re-read on the next pass, for example mask 0x61 =
            // 0x40 | 0x20 | 0x1 for userNum. notifyPropertyChanged(5) then tells the binding's own
            // listeners that the variable changed.
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.GroupMessageListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings, so slot
        // 0 is userNum and slot 4 is isShowSetupGroup. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserNum((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupPicture((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowJoinGroup((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGroupName((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowSetupGroup((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserNum(android.databinding.ObservableField<String> ViewModelUserNum, int fieldId) {
        // Only notifications with field id 0, which an ObservableField sends when its value is
        // set, mark the field dirty. The other four handlers follow the same rule with their own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupPicture(android.databinding.ObservableField<String> ViewModelGroupPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowJoinGroup(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowJoinGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(android.databinding.ObservableField<String> ViewModelGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSetupGroup(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowSetupGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowJoinGroupViewVISIBLEViewGONE = 0;
        int viewModelIsShowSetupGroupViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelGroupPicture = null;
        java.lang.String viewModelGroupPictureGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowJoinGroup = null;
        boolean viewModelIsShowJoinGroupGet = false;
        cn.welbenix.mapgo.vm.list.GroupMessageListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserNum = null;
        int viewModelIsShowSetupGroupViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelGroupName = null;
        boolean viewModelIsShowSetupGroupGet = false;
        java.lang.String viewModelGroupName1 = null;
        java.lang.String viewModelGroupNameGet = null;
        java.lang.String viewModelUserNumJavaLangObjectNull = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowSetupGroup = null;
        java.lang.String viewModelUserNumGet = null;

        // 0x7f covers all seven dirty bits, so when it finds none, no field is read and only the
        // view writes below are checked.
        if ((dirtyFlags & 0x7fl) != 0) {
        if ((dirtyFlags & 0x61l) != 0) {
                if (viewModel != null) {
                    // read viewModel.userNum
                    viewModelUserNum = viewModel.userNum;
                }
                // Registration moves slot 0 to the current userNum field and drops any earlier
                // one. Passing null just leaves the slot empty, so a view model swap stops events
                // from the old field.
                updateRegistration(0, viewModelUserNum);


                if (viewModelUserNum != null) {
                    // read viewModel.userNum.get()
                    viewModelUserNumGet = viewModelUserNum.get();
                }
                // read viewModel.userNum != null
                viewModelUserNumJavaLangObjectNull = ((viewModelUserNum != null) ? (viewModelUserNumGet) : (java.lang.String)(null));
        }
        if ((dirtyFlags & 0x62l) != 0) {
                if (viewModel != null) {
                    // read viewModel.groupPicture
                    viewModelGroupPicture = viewModel.groupPicture;
                }
                // Watches groupPicture in slot 1; its value is the image address passed to
                // setCircleImage.
                updateRegistration(1, viewModelGroupPicture);


                if (viewModelGroupPicture != null) {
                    // read viewModel.groupPicture.get()
                    viewModelGroupPictureGet = viewModelGroupPicture.get();
                }
        }
        if ((dirtyFlags & 0x64l) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowJoinGroup
                    viewModelIsShowJoinGroup = viewModel.isShowJoinGroup;
                }
                updateRegistration(2, viewModelIsShowJoinGroup);


                if (viewModelIsShowJoinGroup != null) {
                    // read viewModel.isShowJoinGroup.get()
                    viewModelIsShowJoinGroupGet = ViewDataBinding.safeUnbox(viewModelIsShowJoinGroup.get());
                }
            if((dirtyFlags & 0x64l) != 0) {
                if(viewModelIsShowJoinGroupGet) {
                        dirtyFlags |= 0x1000l;
                }
                else {
                        dirtyFlags |= 0x800l;
                }
            }


                // read viewModel.isShowJoinGroup.get() ? View.VISIBLE : View.GONE
                viewModelIsShowJoinGroupViewVISIBLEViewGONE = ((viewModelIsShowJoinGroupGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Bits 0x8, 0x20 or 0x40 refresh the group name text, and a missing field yields null
        // text.
        if ((dirtyFlags & 0x68l) != 0) {
                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.groupName;
                }
                updateRegistration(3, viewModelGroupName);


                if (viewModelGroupName != null) {
                    // read viewModel.groupName.get()
                    viewModelGroupNameGet = viewModelGroupName.get();
                }
                // read viewModel.groupName != null
                viewModelGroupName1 = ((viewModelGroupName != null) ? (viewModelGroupNameGet) : (java.lang.String)(null));
        }
        // One flag drives two views in opposite ways. For example, true gives VISIBLE for
        // mboundView1 and GONE for mboundView2, and false gives the reverse, so exactly one of the
        // two shows.
        if ((dirtyFlags & 0x70l) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowSetupGroup
                    viewModelIsShowSetupGroup = viewModel.isShowSetupGroup;
                }
                updateRegistration(4, viewModelIsShowSetupGroup);


                if (viewModelIsShowSetupGroup != null) {
                    // read viewModel.isShowSetupGroup.get()
                    viewModelIsShowSetupGroupGet = ViewDataBinding.safeUnbox(viewModelIsShowSetupGroup.get());
                }
            if((dirtyFlags & 0x70l) != 0) {
                if(viewModelIsShowSetupGroupGet) {
                        dirtyFlags |= 0x100l;
                        dirtyFlags |= 0x400l;
                }
                else {
                        dirtyFlags |= 0x80l;
                        dirtyFlags |= 0x200l;
                }
            }


                // read viewModel.isShowSetupGroup.get() ? View.GONE : View.VISIBLE
                viewModelIsShowSetupGroupViewGONEViewVISIBLE = ((viewModelIsShowSetupGroupGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isShowSetupGroup.get() ? View.VISIBLE : View.GONE
                viewModelIsShowSetupGroupViewVISIBLEViewGONE = ((viewModelIsShowSetupGroupGet) ? (View.VISIBLE) : (View.GONE));
        }
        }

        // Runs only when 0x40 was set by invalidateAll. Listeners are attached once here, not on
        // every rebind, and the avatar gets an image call with a null address.
        if ((dirtyFlags & 0x40l) != 0) {
            this.ivAvatar.setOnClickListener(mCallback24);
            ViewBindingAdapter.setRoundImage(this.ivAvatar, (java.lang.String) null, (Drawable) null, 0, 44, 44);
            this.mboundView1.setOnClickListener(mCallback25);
            this.mboundView2.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x62l) != 0) {
            // On the first pass both blocks run, because 0x62 includes 0x40. The round-image call
            // comes first and the circle-image call with the picture address follows, and each
            // later picture change reruns only this line.
            ViewBindingAdapter.setCircleImage(this.ivAvatar, viewModelGroupPictureGet, (Drawable) null);
        }
        if ((dirtyFlags & 0x70l) != 0) {
            this.mboundView1.setVisibility(viewModelIsShowSetupGroupViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelIsShowSetupGroupViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x68l) != 0) {
            // Text goes through the framework adapter with the value worked out above, which may
            // be null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGroupName1);
        }
        if ((dirtyFlags & 0x64l) != 0) {
            this.mboundView6.setVisibility(viewModelIsShowJoinGroupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, viewModelUserNumJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean ViewModelNotNull = false;
        boolean viewModelNotNull = false;
        boolean viewModelNotNull1 = false;
        // Reads the live mViewModel field, not the copy taken in executeBindings, so a click acts
        // on the latest view model even before a rebind. Id 1 (mboundView1) calls setUpGroup, id 2
        // (mboundView2) calls joinGroupChat, and id 3 (ivAvatar) calls checkGroupInfo with the
        // view model itself. With no view model, a click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelNotNull1 = (mViewModel) != (null);
                // viewModel != null
                ViewModelNotNull = viewModelNotNull1;
                if (ViewModelNotNull) {


                    mViewModel.setUpGroup();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNotNull = (mViewModel) != (null);
                // viewModel != null
                ViewModelNotNull = viewModelNotNull;
                if (ViewModelNotNull) {


                    mViewModel.joinGroupChat();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelNotNull = (mViewModel) != (null);
                // viewModel != null
                ViewModelNotNull = viewModelNotNull;
                if (ViewModelNotNull) {


                    mViewModel.checkGroupInfo(mViewModel);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemGroupMessageFragmentHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGroupMessageFragmentHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout and builds this binding from the
        // root it produces.
        return (ItemGroupMessageFragmentHeadBinding)DataBindingUtil.<ItemGroupMessageFragmentHeadBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_group_message_fragment_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGroupMessageFragmentHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGroupMessageFragmentHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root with the given
        // component.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_group_message_fragment_head, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGroupMessageFragmentHeadBinding bind(@NonNull android.view.View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGroupMessageFragmentHeadBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this exact tag string. A view from another layout, or one
        // whose tag has already changed, fails here with a RuntimeException instead of a bad cast
        // inside mapBindings.
        if (!"layout/item_group_message_fragment_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupMessageFragmentHeadBinding(bindingComponent, view);
    }
}
