/*
 * Keeps one list-row layout in sync with nine observable fields of a RadioItemListVM and forwards
 * clicks on the row to it. Field changes and setViewModel each set a bit in a shared dirty mask
 * and request a rebind. executeBindings then takes and clears the mask, re-reads only the fields
 * whose bits are set, moves change listeners onto those fields, and pushes the values into the
 * views. A click on the root view calls itemClick on whatever view model is current at click time.
 * The static inflate and bind factories create instances, and bind first checks the root view's
 * tag.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implementing the generated Listener interface lets the single OnClickListener built in the
 * constructor route its clicks back into _internalCallbackOnClick with source id 1.
 */
public class ItemRadioRoomBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so mapBindings finds all eight views through their binding tags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.RadioItemListVM mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ImageView ivImage;
    @NonNull
    private final android.widget.TextView tvRoomType;
    @NonNull
    private final android.widget.ImageView ivShowIma;
    @NonNull
    private final cn.welbenix.base.widget.SupCircleImageView ivAvatar;
    @NonNull
    private final android.widget.TextView tvCreateName;
    /**
     * Unlike the other views, these two are public, so callers holding the binding can reach the
     * title and count text views directly.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView viewNumber;
    /**
     * This is created once in the constructor and attached to llRoot only when the 0x400 bit is
     * set, so a new view model never needs a new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 9 passed to super is the number of observable slots, ids 0 to 8, that updateRegistration
     * and onFieldChange use. The 8 passed to mapBindings is the number of tagged views. The
     * indices follow the layout's tag order, not field order; for example, index 3 is the title
     * and index 4 is the icon.
     */
    public ItemRadioRoomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.ivImage.setTag(null);
        this.tvRoomType = (android.widget.TextView) bindings[2];
        this.tvRoomType.setTag(null);
        this.ivShowIma = (android.widget.ImageView) bindings[4];
        this.ivShowIma.setTag(null);
        this.ivAvatar = (cn.welbenix.base.widget.SupCircleImageView) bindings[6];
        this.ivAvatar.setTag(null);
        this.tvCreateName = (android.widget.TextView) bindings[7];
        this.tvCreateName.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.viewNumber = (android.widget.TextView) bindings[5];
        this.viewNumber.setTag(null);
        // setRootTag links this binding to its root view, so the data binding library can later
        // find this instance from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This must come after mCallback1 is assigned, because the first executeBindings pass
        // attaches that listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten with just 0x400 because every group mask in
                // executeBindings contains 0x400. For example, 0x400 & 0x601 is not zero, so one
                // bit re-reads every field, refreshes every view and reattaches the click
                // listener.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting. No child bindings exist, so nothing else needs to
            // be checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5, the same id setViewModel reports through notifyPropertyChanged,
            // is accepted. Any other id leaves the state untouched and returns false, so the
            // caller can tell the variable was not used.
            if (5 == variableId) {
                setViewModel((cn.welbenix.mapgo.vm.list.RadioItemListVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.RadioItemListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every group mask, from 0x601 to 0x700, so a new model makes all
            // nine fields be re-read and all listeners move to it. With null, every field reads as
            // null: texts become null, the icon goes GONE and the type label gets the chat
            // background.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.RadioItemListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and slot
        // n maps to mask bit 1 << n. For example, slot 5 is image, which is bit 0x20. An unknown
        // slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoomType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCreateName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPlaceholder((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRadio((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowIma((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler only reacts to BR._all, the id an ObservableField reports when its value is
     * set. It ORs in its own bit under the lock and returns true so the base class schedules a
     * rebind; any other field id returns false.
     */
    private boolean onChangeViewModelRoomType(android.databinding.ObservableField<java.lang.String> ViewModelRoomType, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewNum(android.databinding.ObservableField<java.lang.String> ViewModelViewNum, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCreateName(android.databinding.ObservableField<java.lang.String> ViewModelCreateName, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Placeholder bit 0x10 shares group mask 0x630 with image bit 0x20. A change to either one
     * re-reads both and reloads the picture through one setRoundImage call.
     */
    private boolean onChangeViewModelPlaceholder(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPlaceholder, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImage(android.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsRadio(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsRadio, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowIma(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowIma, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A field that changes while binding is
        // running sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelPlaceholderGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRoomType = null;
        cn.welbenix.mapgo.vm.list.RadioItemListVM viewModel = mViewModel;
        java.lang.String viewModelRoomTypeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsRadio = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        android.graphics.drawable.Drawable tvRoomTypeAndroidDrawableShapeRoomListRadioTvRoomTypeAndroidDrawableShapeRoomListChat = null;
        boolean viewModelIsShowImaGet = false;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPlaceholder = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelAvatarGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowIma = null;
        android.databinding.ObservableField<java.lang.String> viewModelViewNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreateName = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelViewNumGet = null;
        int isShowImaVisibleGone = 0;
        java.lang.String viewModelCreateNameGet = null;
        boolean viewModelIsRadioGet = false;
        java.lang.String viewModelImageGet = null;

        // 0x7ff covers bits 0 to 10, which hold the nine fields, the view model and full
        // invalidation. The higher bits are only ever set on the local copy further down.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each group mask is the field's bit plus 0x200 for the view model plus 0x400 for full
            // invalidation. For example, 0x601 = 0x400 | 0x200 | 0x1 for roomType.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.roomType
                        viewModelRoomType = viewModel.roomType;
                    }
                    // Registration runs even when the view model or its field is null. This way
                    // the listener on a previous model's field is replaced rather than left
                    // attached.
                    updateRegistration(0, viewModelRoomType);


                    if (viewModelRoomType != null) {
                        // read viewModel.roomType.get()
                        viewModelRoomTypeGet = viewModelRoomType.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewNum
                        viewModelViewNum = viewModel.viewNum;
                    }
                    updateRegistration(2, viewModelViewNum);


                    if (viewModelViewNum != null) {
                        // read viewModel.viewNum.get()
                        viewModelViewNumGet = viewModelViewNum.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createName
                        viewModelCreateName = viewModel.createName;
                    }
                    updateRegistration(3, viewModelCreateName);


                    if (viewModelCreateName != null) {
                        // read viewModel.createName.get()
                        viewModelCreateNameGet = viewModelCreateName.get();
                    }
            }
            // Placeholder and image are read together because both feed the same setRoundImage
            // call; reading only one would pass a stale null for the other.
            if ((dirtyFlags & 0x630L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placeholder
                        viewModelPlaceholder = viewModel.placeholder;
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    updateRegistration(4, viewModelPlaceholder);
                    updateRegistration(5, viewModelImage);


                    if (viewModelPlaceholder != null) {
                        // read viewModel.placeholder.get()
                        viewModelPlaceholderGet = viewModelPlaceholder.get();
                    }
                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // A true isRadio selects the radio shape for tvRoomType's background. False, a null
            // Boolean (unboxed to false) or a missing model all select the chat shape. Both shapes
            // are looked up through tvRoomType's resources.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRadio
                        viewModelIsRadio = viewModel.isRadio;
                    }
                    updateRegistration(6, viewModelIsRadio);


                    if (viewModelIsRadio != null) {
                        // read viewModel.isRadio.get()
                        viewModelIsRadioGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsRadio.get());
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelIsRadioGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isRadio.get() ? @drawable/shape_room_list_radio : @drawable/shape_room_list_chat
                    tvRoomTypeAndroidDrawableShapeRoomListRadioTvRoomTypeAndroidDrawableShapeRoomListChat = ((viewModelIsRadioGet) ? (getDrawableFromResource(tvRoomType, R.drawable.shape_room_list_radio)) : (getDrawableFromResource(tvRoomType, R.drawable.shape_room_list_chat)));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    updateRegistration(7, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            // A true isShowIma gives View.VISIBLE. False, null or no model gives View.GONE, so the
            // icon also takes up no space in the row.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowIma
                        viewModelIsShowIma = viewModel.isShowIma;
                    }
                    updateRegistration(8, viewModelIsShowIma);


                    if (viewModelIsShowIma != null) {
                        // read viewModel.isShowIma.get()
                        viewModelIsShowImaGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowIma.get());
                    }
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelIsShowImaGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isShowIma.get() ? View.VISIBLE : View.GONE
                    isShowImaVisibleGone = ((viewModelIsShowImaGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The listener is attached only on full invalidation, such as the first pass after
        // construction. The callback reads mViewModel when a click happens, so a later
        // setViewModel does not need to reattach it.
        if ((dirtyFlags & 0x400L) != 0) {

            this.llRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x630L) != 0) {

            // The image string and placeholder drawable are passed as read, with three trailing
            // zero arguments, and can both be null when the model or its fields are absent.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivImage, viewModelImageGet, viewModelPlaceholderGet, 0, 0, 0);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // These setters run only for groups whose bits were set. Their order does not matter,
            // because each view depends on values already computed above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomType, viewModelRoomTypeGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRoomType, tvRoomTypeAndroidDrawableShapeRoomListRadioTvRoomTypeAndroidDrawableShapeRoomListChat);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.ivShowIma.setVisibility(isShowImaVisibleGone);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The avatar is loaded from its string with two null drawables passed as the remaining
            // arguments.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAvatar, viewModelAvatarGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateName, viewModelCreateNameGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewNumber, viewModelViewNumGet);
        }
    }
    // callback impls
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.RadioItemListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local before the check, so a concurrent setViewModel(null)
        // cannot clear it between the test and the call. With no model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.itemClick();
        }
    }
    @NonNull
    public static ItemRadioRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRadioRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_radio_room layout and returns the binding it creates
        // for the root view.
        return android.databinding.DataBindingUtil.<ItemRadioRoomBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_radio_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRadioRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRadioRoomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so the root's layout params are
        // not resolved against any container before bind wraps it.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_radio_room, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRadioRoomBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRadioRoomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the layout's own tag is accepted. A view from another layout, or
        // one with a null tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/item_radio_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRadioRoomBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.roomType
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.viewNum
        flag 3 (0x8L): viewModel.createName
        flag 4 (0x10L): viewModel.placeholder
        flag 5 (0x20L): viewModel.image
        flag 6 (0x40L): viewModel.isRadio
        flag 7 (0x80L): viewModel.avatar
        flag 8 (0x100L): viewModel.isShowIma
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isShowIma.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isShowIma.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isRadio.get() ? @drawable/shape_room_list_radio : @drawable/shape_room_list_chat
        flag 14 (0x4000L): viewModel.isRadio.get() ? @drawable/shape_room_list_radio : @drawable/shape_room_list_chat
    flag mapping end*/
}
