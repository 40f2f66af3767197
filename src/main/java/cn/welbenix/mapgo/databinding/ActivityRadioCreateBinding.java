/*
 * Ties the create-radio screen's layout to a CreateRadioVM. It looks up the views once and mirrors
 * eight observable fields of the view model onto them. It also copies typed text back into two of
 * those fields and turns five clicks into view-model calls. Any change, whether a new view model
 * or an observed field, only sets a bit in mDirtyFlags and asks for a rebind; executeBindings
 * later takes and clears those bits and updates just the views they cover. Observable slots 0 to 7
 * map to bits 0x1 to 0x80, 0x100 stands for the view-model variable, and 0x200 stands for a full
 * refresh. Instances come from the static inflate and bind methods, which build the binding on the
 * layout's root view.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Serves as the listener behind the five click callbacks, so each click arrives in
 * _internalCallbackOnClick with the id that callback was created with.
 */
public class ActivityRadioCreateBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are put into the bindings array at fixed
        // slots 13 to 19. The constructor reads them back at the same indexes, so the numbers here
        // and there must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_account, 13);
        sViewsWithIds.put(R.id.room_type, 14);
        sViewsWithIds.put(R.id.tv_radio, 15);
        sViewsWithIds.put(R.id.tv_radio_remark, 16);
        sViewsWithIds.put(R.id.tv_chat_room, 17);
        sViewsWithIds.put(R.id.tv_chat_room_remark, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
    }
    @NonNull
    public final android.widget.EditText edtPublishText;
    @NonNull
    public final android.widget.EditText etAnnounce;
    @NonNull
    public final android.widget.ImageView ivChatRoom;
    @NonNull
    public final android.widget.ImageView ivEvenLook;
    @NonNull
    public final android.widget.ImageView ivRadio;
    @NonNull
    public final android.widget.LinearLayout llChangeBack;
    /**
     * The mboundView fields hold views that carry bindings but have no id, so they stay private
     * and are named by their slot in the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final cn.welbenix.base.widget.SupCircleImageView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    public final android.widget.TextView roomType;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvChatRoom;
    @NonNull
    public final android.widget.TextView tvChatRoomRemark;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRadio;
    @NonNull
    public final android.widget.TextView tvRadioRemark;
    /**
     * Null until setViewModel is called. Every reader copies it to a local first and skips its
     * work when that local is null.
     */
    @Nullable
    private cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM mViewModel;
    /**
     * Each callback forwards clicks to _internalCallbackOnClick with the source id (1 to 5) given
     * in the constructor. The number in the field name is not that id, so go by the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback255;
    @Nullable
    private final android.view.View.OnClickListener mCallback253;
    @Nullable
    private final android.view.View.OnClickListener mCallback254;
    @Nullable
    private final android.view.View.OnClickListener mCallback251;
    @Nullable
    private final android.view.View.OnClickListener mCallback252;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener edtPublishTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after the text of edtPublishText changes. It reads the text as a String and stores
        // it into viewModel.radioRoomName, and does nothing if the view model or that field is
        // null. The set marks slot 3 (bit 0x8) dirty, so the next binding pass writes the same
        // text back into the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.radioRoomName.get()
            //         is viewModel.radioRoomName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPublishText);
            // localize variables for thread safety
            // viewModel.radioRoomName
            android.databinding.ObservableField<java.lang.String> viewModelRadioRoomName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.radioRoomName != null
            boolean viewModelRadioRoomNameJavaLangObjectNull = false;
            // viewModel
            cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRadioRoomName = viewModel.radioRoomName;

                viewModelRadioRoomNameJavaLangObjectNull = (viewModelRadioRoomName) != (null);
                if (viewModelRadioRoomNameJavaLangObjectNull) {




                    viewModelRadioRoomName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etAnnounceandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same two-way path as the listener above, here for etAnnounce and
        // viewModel.textContentField, which is slot 7 and bit 0x80.
        @Override
        public void onChange() {
            // Inverse of viewModel.textContentField.get()
            //         is viewModel.textContentField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAnnounce);
            // localize variables for thread safety
            // viewModel.textContentField != null
            boolean viewModelTextContentFieldJavaLangObjectNull = false;
            // viewModel.textContentField
            android.databinding.ObservableField<java.lang.String> viewModelTextContentField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextContentField = viewModel.textContentField;

                viewModelTextContentFieldJavaLangObjectNull = (viewModelTextContentField) != (null);
                if (viewModelTextContentFieldJavaLangObjectNull) {




                    viewModelTextContentField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x200
     * before a binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityRadioCreateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots this binding may register, matching localFieldId 0
        // to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // Walks the layout once and returns 20 views indexed by the slots the layout assigned.
        // Indexes 13 to 19 are the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.edtPublishText = (android.widget.EditText) bindings[6];
        // Clears the binding marker the layout placed in the view's tag, which frees the tag. The
        // id-only views below had no marker, so they are not cleared.
        this.edtPublishText.setTag(null);
        this.etAnnounce = (android.widget.EditText) bindings[11];
        this.etAnnounce.setTag(null);
        this.ivChatRoom = (android.widget.ImageView) bindings[10];
        this.ivChatRoom.setTag(null);
        this.ivEvenLook = (android.widget.ImageView) bindings[4];
        this.ivEvenLook.setTag(null);
        this.ivRadio = (android.widget.ImageView) bindings[8];
        this.ivRadio.setTag(null);
        this.llChangeBack = (android.widget.LinearLayout) bindings[3];
        this.llChangeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (cn.welbenix.base.widget.SupCircleImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.roomType = (android.widget.TextView) bindings[14];
        this.tvAccount = (android.widget.TextView) bindings[13];
        this.tvChatRoom = (android.widget.TextView) bindings[17];
        this.tvChatRoomRemark = (android.widget.TextView) bindings[18];
        this.tvName = (android.widget.TextView) bindings[19];
        this.tvRadio = (android.widget.TextView) bindings[15];
        this.tvRadioRemark = (android.widget.TextView) bindings[16];
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback255 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback253 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback254 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback251 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback252 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass. The text watchers and click listeners are attached only
        // under bit 0x200, so without this pass they would never be set.
        invalidateAll();
    }

    /**
     * Sets only 0x200. Every section of executeBindings tests a mask that contains 0x200, so one
     * pass re-reads all fields, refreshes every bound view and installs the listeners. Assigning
     * instead of OR-ing loses no pending work, because each mask already includes 0x200.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, marks 0x100 and requests a rebind. Each field section's mask contains
     * 0x100, so all eight fields are re-read from the new model and re-registered. The block
     * guarded only by 0x200 is skipped, because the listeners read mViewModel when they fire. With
     * null, the next pass unregisters every slot, sets the texts to null, hides the three icons
     * with GONE and disables mboundView12.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells any callbacks registered on this binding that the viewModel property (id 5)
        // changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBindEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUserAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowBack((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRadioRoomName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowChat((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBackImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowRadio((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTextContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is what set on ObservableBoolean and
     * ObservableField reports. Other ids are ignored. Marks bit 0x1.
     */
    private boolean onChangeViewModelIsBindEnabled(android.databinding.ObservableBoolean ViewModelIsBindEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, the avatar, bit 0x2.
     */
    private boolean onChangeViewModelUserAvatar(android.databinding.ObservableField<java.lang.String> ViewModelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 2, bit 0x4.
     */
    private boolean onChangeViewModelIsShowBack(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 3, the room name, bit 0x8. Typing into edtPublishText reaches here
     * through the inverse listener.
     */
    private boolean onChangeViewModelRadioRoomName(android.databinding.ObservableField<java.lang.String> ViewModelRadioRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 4, bit 0x10.
     */
    private boolean onChangeViewModelIsShowChat(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 5, the background image, bit 0x20.
     */
    private boolean onChangeViewModelBackImage(android.databinding.ObservableField<java.lang.String> ViewModelBackImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 6, bit 0x40.
     */
    private boolean onChangeViewModelIsShowRadio(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowRadio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 7, the announce text, bit 0x80.
     */
    private boolean onChangeViewModelTextContentField(android.databinding.ObservableField<java.lang.String> ViewModelTextContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A change that lands while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRadioRoomNameGet = null;
        java.lang.Boolean viewModelIsShowRadioGet = null;
        boolean viewModelIsBindEnabledGet = false;
        java.lang.String viewModelUserAvatarGet = null;
        java.lang.Boolean viewModelIsShowBackGet = null;
        java.lang.String viewModelTextContentFieldGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowChat = null;
        java.lang.String viewModelBackImageGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRadioRoomName = null;
        android.databinding.ObservableBoolean viewModelIsBindEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelTextContentField = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowBack = null;
        android.databinding.ObservableField<java.lang.String> viewModelBackImage = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserAvatar = null;
        java.lang.Boolean viewModelIsShowChatGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowRadio = null;
        // Read once into a local so every section of this pass uses the same model even if
        // setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM viewModel = mViewModel;
        int viewModelIsShowRadioViewVISIBLEViewGONE = 0;
        int viewModelIsShowChatViewVISIBLEViewGONE = 0;
        int viewModelIsShowBackViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0x1 to 0x200, which are all the bits set outside this method.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines this field's bit 0x1 with 0x100 (new model) and 0x200 (full refresh),
            // and each section below follows that pattern with its own bit. For example, flags of
            // 0x8 from a typed name enter only the 0x308 section.
            if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isBindEnabled
                            viewModelIsBindEnabled = viewModel.isBindEnabled;
                        }
                        // Registers even when the field is null, so the listener on a previous
                        // model's field is dropped and the old model no longer marks this binding
                        // dirty.
                        updateRegistration(0, viewModelIsBindEnabled);


                        if (viewModelIsBindEnabled != null) {
                            // read viewModel.isBindEnabled.get()
                            viewModelIsBindEnabledGet = viewModelIsBindEnabled.get();
                        }
            }
            // The command is not observable and has no slot, so it is re-read only for a new model
            // or a full refresh.
            if ((dirtyFlags & 0x300L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textChangedCommand
                            viewModelTextChangedCommand = viewModel.textChangedCommand;
                        }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userAvatar
                            viewModelUserAvatar = viewModel.userAvatar;
                        }
                        // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2.
                        updateRegistration(1, viewModelUserAvatar);


                        if (viewModelUserAvatar != null) {
                            // read viewModel.userAvatar.get()
                            viewModelUserAvatarGet = viewModelUserAvatar.get();
                        }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isShowBack
                            viewModelIsShowBack = viewModel.isShowBack;
                        }
                        updateRegistration(2, viewModelIsShowBack);


                        if (viewModelIsShowBack != null) {
                            // read viewModel.isShowBack.get()
                            viewModelIsShowBackGet = viewModelIsShowBack.get();
                        }

                        // safeUnbox turns a null Boolean into false, so an unset isShowBack hides
                        // ivEvenLook with GONE instead of failing.
                        boolean viewModelIsShowBackGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowBackGet);
                    if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelIsShowBackGetBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.isShowBack.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowBackViewVISIBLEViewGONE = ((viewModelIsShowBackGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.radioRoomName
                            viewModelRadioRoomName = viewModel.radioRoomName;
                        }
                        updateRegistration(3, viewModelRadioRoomName);


                        if (viewModelRadioRoomName != null) {
                            // read viewModel.radioRoomName.get()
                            viewModelRadioRoomNameGet = viewModelRadioRoomName.get();
                        }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isShowChat
                            viewModelIsShowChat = viewModel.isShowChat;
                        }
                        updateRegistration(4, viewModelIsShowChat);


                        if (viewModelIsShowChat != null) {
                            // read viewModel.isShowChat.get()
                            viewModelIsShowChatGet = viewModelIsShowChat.get();
                        }

                        // Same null-to-false rule: an unset isShowChat gives GONE for ivChatRoom.
                        boolean viewModelIsShowChatGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowChatGet);
                    if((dirtyFlags & 0x310L) != 0) {
                        if(viewModelIsShowChatGetBoolean) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.isShowChat.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowChatViewVISIBLEViewGONE = ((viewModelIsShowChatGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.backImage
                            viewModelBackImage = viewModel.backImage;
                        }
                        updateRegistration(5, viewModelBackImage);


                        if (viewModelBackImage != null) {
                            // read viewModel.backImage.get()
                            viewModelBackImageGet = viewModelBackImage.get();
                        }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isShowRadio
                            viewModelIsShowRadio = viewModel.isShowRadio;
                        }
                        updateRegistration(6, viewModelIsShowRadio);


                        if (viewModelIsShowRadio != null) {
                            // read viewModel.isShowRadio.get()
                            viewModelIsShowRadioGet = viewModelIsShowRadio.get();
                        }

                        // Same null-to-false rule: an unset isShowRadio gives GONE for ivRadio.
                        boolean viewModelIsShowRadioGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRadioGet);
                    if((dirtyFlags & 0x340L) != 0) {
                        if(viewModelIsShowRadioGetBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read viewModel.isShowRadio.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowRadioViewVISIBLEViewGONE = ((viewModelIsShowRadioGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.textContentField
                            viewModelTextContentField = viewModel.textContentField;
                        }
                        updateRegistration(7, viewModelTextContentField);


                        if (viewModelTextContentField != null) {
                            // read viewModel.textContentField.get()
                            viewModelTextContentFieldGet = viewModelTextContentField.get();
                        }
            }
        }
        // From here the values read above are applied, each under the same mask that read it. A
        // view is touched only when its source may have changed, so locals left at their defaults
        // are never applied.
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPublishText, viewModelRadioRoomNameGet);
        }
        // Runs only on a full refresh. The watchers and click callbacks look up the model when
        // they fire, so swapping the model does not require attaching them again.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the last argument is given. The watcher calls the inverse listener after each
            // edit, and that listener copies the text into radioRoomName.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPublishText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPublishTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAnnounce, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAnnounceandroidTextAttrChanged);
            this.llChangeBack.setOnClickListener(mCallback252);
            this.mboundView12.setOnClickListener(mCallback255);
            this.mboundView2.setOnClickListener(mCallback251);
            this.mboundView7.setOnClickListener(mCallback253);
            this.mboundView9.setOnClickListener(mCallback254);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both edit texts share the single textChangedCommand; with no model the command
            // passed is null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtPublishText, viewModelTextChangedCommand, (java.util.List)null);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.etAnnounce, viewModelTextChangedCommand, (java.util.List)null);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The announce text and its inverse listener form the same loop as the room name,
            // using bit 0x80.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAnnounce, viewModelTextContentFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.ivChatRoom.setVisibility(viewModelIsShowChatViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.ivEvenLook.setVisibility(viewModelIsShowBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.ivRadio.setVisibility(viewModelIsShowRadioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The background image URL or path goes to mboundView1 with no placeholder or error
            // drawable.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView1, viewModelBackImageGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // viewModelIsBindEnabledGet stays false when the model or the field is null, so
            // mboundView12 is disabled in that case.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView12, viewModelIsBindEnabledGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView5, viewModelUserAvatarGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM viewModel = mViewModel;
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getToken();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.chooseRadio();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.chooseChat();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.changeBack();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityRadioCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root as requested and returns its binding.
        return android.databinding.DataBindingUtil.<ActivityRadioCreateBinding>inflate(inflater, R.layout.activity_radio_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRadioCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a parent, and then binds
        // the new root.
        return bind(inflater.inflate(R.layout.activity_radio_create, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRadioCreateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioCreateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. A view from another layout, or one with no
        // tag, is rejected with a RuntimeException instead of being cast into the wrong fields.
        if (!"layout/activity_radio_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRadioCreateBinding(bindingComponent, view);
    }
}
