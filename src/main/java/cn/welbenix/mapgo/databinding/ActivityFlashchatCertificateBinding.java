/*
 * Keeps the views of the activity_flashchat_certificate layout in step with a
 * FlashChatCertificateActivityVM and sends their clicks back to it. A change to one of the view
 * model's eleven observable fields, or a new view model, sets a bit in mDirtyFlags under a lock
 * and requests a rebind. executeBindings later takes a snapshot of those bits and clears them. It
 * then rereads only the affected fields, moves its listeners onto them and pushes text,
 * visibility, enabled state and images into the views. Click listeners are attached once, on the
 * full-invalidation pass; each one reports a source id to _internalCallbackOnClick, which calls
 * the matching view-model method, and instances come from the inflate and bind factories.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatCertificateActivityVM;

/**
 * Acting as the Listener lets one callback method serve all eight click listeners, because each
 * OnClickListener passes back its own source id instead of each view needing a separate handler
 * class.
 */
public class ActivityFlashchatCertificateBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, which tells mapBindings that the layout has no included layouts and no
     * id-only views to collect, so every view field below is filled from the bindings array by
     * index.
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
    public final android.widget.ImageView ivPic;
    @NonNull
    public final android.widget.ImageView ivRecord;
    @NonNull
    public final android.widget.ImageView ivVideo;
    /**
     * The mboundView fields name views by their index in the bindings array; index 0 is the root
     * LinearLayout, and the others have no public accessor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    @Nullable
    private FlashChatCertificateActivityVM mViewModel;

    // OnClick Listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * The constructor gives each listener a source id from 1 to 8, and the digits in the field
     * names do not equal those ids. Follow the constructor when tracing a click: for example,
     * mCallback75 carries id 1 and is attached to mboundView1.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback81;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    // state field
    private long mDirtyFlags = -1;

    public ActivityFlashchatCertificateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the number of observable slots, matching the local field ids 0 to 10 that
        // onFieldChange and updateRegistration use.
        super(bindingComponent, root, 11);
        // The 18 is the number of views collected from root, so bindings has indexes 0 to 17. Each
        // cast below assumes the layout puts that view type at that index, and a mismatch throws
        // ClassCastException while the binding is being built.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ivPic = (android.widget.ImageView) bindings[3];
        // Clearing the tag removes the layout marker that mapBindings used to find this view; the
        // same step follows for every collected view.
        this.ivPic.setTag(null);
        this.ivRecord = (android.widget.ImageView) bindings[12];
        this.ivRecord.setTag(null);
        this.ivVideo = (android.widget.ImageView) bindings[8];
        this.ivVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so the binding can later be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback79 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback82 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback77 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback80 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback78 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback81 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback76 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback75 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit so that the first executeBindings pass writes every view
        // and attaches all click listeners. Before this call mDirtyFlags holds -1, so
        // hasPendingBindings already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough here. 0x1000 is part of every mask that
                // executeBindings tests, so any field bits it overwrites would have caused no
                // extra work.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the view-model bit 0x800 and the full-invalidation bit
            // 0x1000, so a freshly built binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with id 5.
            // Null is accepted and clears the view model, after which every bound value falls back
            // to its default.
            setViewModel((FlashChatCertificateActivityVM) variable);
        }
        else {
            // Any other id is rejected, so the caller can tell that this layout has no variable
            // with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, and bit 0x800 is set inside it. 0x800 is part of
     * every field mask, so the next pass rereads all eleven fields from the new view model and
     * moves each listener registration onto its objects.
     */
    public void setViewModel(@Nullable FlashChatCertificateActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Property id 5 is the same id that setVariable accepts, so observers of this binding
        // learn that the variable changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FlashChatCertificateActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration for
        // that field: slot 0 is avatarUrlField, slot 1 is isSecondDelete, and so on up to slot 10
        // for isEnable. The casts rely on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrlField((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSecondDelete((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsVideo((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSecondSummaryField((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRecordTimeField((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelVideoUrlField((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelSecondTitleField((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowPlay((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsFirstDelete((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so it triggers no rebind.
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and then sets its own slot's bit, here 0x1; returning
     * true tells the base class that a rebind is needed. The handlers below have the same shape,
     * with bits 0x2 through 0x400 in slot order.
     */
    private boolean onChangeViewModelAvatarUrlField(android.databinding.ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of the five views that follow isSecondDelete.
     */
    private boolean onChangeViewModelIsSecondDelete(android.databinding.ObservableBoolean ViewModelIsSecondDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 switches the visibility of the FrameLayouts mboundView7 and mboundView11 in opposite
     * directions.
     */
    private boolean onChangeViewModelIsVideo(android.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondSummaryField(android.databinding.ObservableField<String> ViewModelSecondSummaryField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordTimeField(android.databinding.ObservableField<String> ViewModelRecordTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reloads the image shown in ivVideo from the video URL.
     */
    private boolean onChangeViewModelVideoUrlField(android.databinding.ObservableField<String> ViewModelVideoUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondTitleField(android.databinding.ObservableField<String> ViewModelSecondTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlay(android.databinding.ObservableBoolean ViewModelIsShowPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstDelete(android.databinding.ObservableBoolean ViewModelIsFirstDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 controls only whether the button mboundView17 is enabled.
     */
    private boolean onChangeViewModelIsEnable(android.databinding.ObservableBoolean ViewModelIsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a field change that arrives while
        // the views are being written sets fresh bits in mDirtyFlags and is bound on the next pass
        // instead of being lost. Bits 0x1 to 0x400 are the eleven field slots in order, 0x800 is a
        // new view model and 0x1000 is a full invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null and false. When the view model or one of its fields is
        // null, the views therefore get null text, false-derived visibility or a disabled button
        // instead of an exception.
        java.lang.String viewModelAvatarUrlFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsSecondDelete = null;
        boolean viewModelIsSecondDeleteGet = false;
        int viewModelIsSecondDeleteViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsVideo = null;
        boolean viewModelIsVideoGet = false;
        int viewModelIsVideoViewVISIBLEViewGONE = 0;
        int viewModelIsVideoViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSecondSummaryFieldGet = null;
        java.lang.String viewModelRecordTimeFieldGet = null;
        java.lang.String viewModelTitleFieldGet = null;
        java.lang.String viewModelVideoUrlFieldGet = null;
        java.lang.String viewModelSecondTitleFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsShowPlay = null;
        boolean viewModelIsShowPlayGet = false;
        int viewModelIsShowPlayViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsFirstDelete = null;
        boolean viewModelIsFirstDeleteGet = false;
        int viewModelIsFirstDeleteViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsEnable = null;
        boolean viewModelIsEnableGet = false;
        // The view model is read into a local once, so a single pass works on one instance even if
        // setViewModel runs at the same time.
        cn.welbenix.mapgo.vm.activity.flashchat.FlashChatCertificateActivityVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondSummaryField = null;
        android.databinding.ObservableField<java.lang.String> viewModelRecordTimeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelVideoUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecondTitleField = null;

        // 0x1fff covers all thirteen input bits; when none is set, no field is read and no view is
        // written.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask joins a field's own bit with 0x1800, so the field is reread when it
            // changed itself, when the view model was replaced, or on a full invalidation. For
            // example, 0x1801 is 0x1 plus 0x800 plus 0x1000.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrlField
                        viewModelAvatarUrlField = viewModel.avatarUrlField;
                    }
                    // Registration runs even when the field is null. Slot 0 then points at the
                    // current object or at nothing, so changes on the previous view model's field
                    // stop reaching this binding.
                    updateRegistration(0, viewModelAvatarUrlField);


                    if (viewModelAvatarUrlField != null) {
                        // read viewModel.avatarUrlField.get()
                        viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSecondDelete
                        viewModelIsSecondDelete = viewModel.isSecondDelete;
                    }
                    updateRegistration(1, viewModelIsSecondDelete);


                    if (viewModelIsSecondDelete != null) {
                        // read viewModel.isSecondDelete.get()
                        viewModelIsSecondDeleteGet = viewModelIsSecondDelete.get();
                    }
                // Records which branch was taken using bits above 0x1fff; these bits go into the
                // local snapshot only and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelIsSecondDeleteGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isSecondDelete.get() ? View.VISIBLE : View.GONE
                    viewModelIsSecondDeleteViewVISIBLEViewGONE = ((viewModelIsSecondDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isVideo yields two opposite visibilities from a single read: true gives VISIBLE for
            // one and GONE for the other, and false gives the reverse.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVideo
                        viewModelIsVideo = viewModel.isVideo;
                    }
                    updateRegistration(2, viewModelIsVideo);


                    if (viewModelIsVideo != null) {
                        // read viewModel.isVideo.get()
                        viewModelIsVideoGet = viewModelIsVideo.get();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelIsVideoGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isVideo.get() ? View.VISIBLE : View.GONE
                    viewModelIsVideoViewVISIBLEViewGONE = ((viewModelIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isVideo.get() ? View.GONE : View.VISIBLE
                    viewModelIsVideoViewGONEViewVISIBLE = ((viewModelIsVideoGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondSummaryField
                        viewModelSecondSummaryField = viewModel.secondSummaryField;
                    }
                    updateRegistration(3, viewModelSecondSummaryField);


                    if (viewModelSecondSummaryField != null) {
                        // read viewModel.secondSummaryField.get()
                        viewModelSecondSummaryFieldGet = viewModelSecondSummaryField.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordTimeField
                        viewModelRecordTimeField = viewModel.recordTimeField;
                    }
                    updateRegistration(4, viewModelRecordTimeField);


                    if (viewModelRecordTimeField != null) {
                        // read viewModel.recordTimeField.get()
                        viewModelRecordTimeFieldGet = viewModelRecordTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(5, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoUrlField
                        viewModelVideoUrlField = viewModel.videoUrlField;
                    }
                    updateRegistration(6, viewModelVideoUrlField);


                    if (viewModelVideoUrlField != null) {
                        // read viewModel.videoUrlField.get()
                        viewModelVideoUrlFieldGet = viewModelVideoUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondTitleField
                        viewModelSecondTitleField = viewModel.secondTitleField;
                    }
                    updateRegistration(7, viewModelSecondTitleField);


                    if (viewModelSecondTitleField != null) {
                        // read viewModel.secondTitleField.get()
                        viewModelSecondTitleFieldGet = viewModelSecondTitleField.get();
                    }
            }
            // isShowPlay alone decides whether mboundView10 is visible; a null view model leaves
            // it false, so the view is hidden.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPlay
                        viewModelIsShowPlay = viewModel.isShowPlay;
                    }
                    updateRegistration(8, viewModelIsShowPlay);


                    if (viewModelIsShowPlay != null) {
                        // read viewModel.isShowPlay.get()
                        viewModelIsShowPlayGet = viewModelIsShowPlay.get();
                    }
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelIsShowPlayGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isShowPlay.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowPlayViewVISIBLEViewGONE = ((viewModelIsShowPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFirstDelete
                        viewModelIsFirstDelete = viewModel.isFirstDelete;
                    }
                    updateRegistration(9, viewModelIsFirstDelete);


                    if (viewModelIsFirstDelete != null) {
                        // read viewModel.isFirstDelete.get()
                        viewModelIsFirstDeleteGet = viewModelIsFirstDelete.get();
                    }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelIsFirstDeleteGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isFirstDelete.get() ? View.VISIBLE : View.GONE
                    viewModelIsFirstDeleteViewVISIBLEViewGONE = ((viewModelIsFirstDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isEnable is copied as a raw boolean rather than a visibility, because it feeds
            // setEnabled on the button.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnable
                        viewModelIsEnable = viewModel.isEnable;
                    }
                    updateRegistration(10, viewModelIsEnable);


                    if (viewModelIsEnable != null) {
                        // read viewModel.isEnable.get()
                        viewModelIsEnableGet = viewModelIsEnable.get();
                    }
            }
        }
        // The apply phase tests the same masks as the read phase, so each view is written only
        // when a value it shows has just been recomputed.
        if ((dirtyFlags & 0x1808L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSecondSummaryFieldGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
        }
        // mboundView4 is shown only while isFirstDelete is true, and a click on it calls
        // clickClear(0).
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView4.setVisibility(viewModelIsFirstDeleteViewVISIBLEViewGONE);
        }
        // A single isSecondDelete flag shows or hides five views together: mboundView13, 14, 15,
        // 16 and 9.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.mboundView13.setVisibility(viewModelIsSecondDeleteViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelIsSecondDeleteViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelIsSecondDeleteViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(viewModelIsSecondDeleteViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIsSecondDeleteViewVISIBLEViewGONE);
        }
        // mboundView16 is bound twice, with its visibility coming from isSecondDelete above and
        // its text from recordTimeField here.
        if ((dirtyFlags & 0x1810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelRecordTimeFieldGet);
        }
        // Example: isVideo true shows mboundView7 and hides mboundView11, while false or a null
        // view model hides mboundView7 and shows mboundView11.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView11.setVisibility(viewModelIsVideoViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelIsVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSecondTitleFieldGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView10.setVisibility(viewModelIsShowPlayViewVISIBLEViewGONE);
        }
        // With no view model the button stays disabled, because viewModelIsEnableGet keeps its
        // default of false.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.mboundView17.setEnabled(viewModelIsEnableGet);
        }
        // Only a full invalidation reaches this block. The listeners and the fixed ivRecord image
        // are therefore set once, after construction or invalidateAll, and not on ordinary field
        // changes or a new view model.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.ivPic.setOnClickListener(mCallback76);
            this.ivRecord.setOnClickListener(mCallback80);
            // ivRecord is given no URL, only its drawable, along with the same trailing arguments
            // that ivPic and ivVideo receive.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivRecord, (java.lang.String) null, getDrawableFromResource(this.ivRecord, R.drawable.icon_flashchat_audio_bg), 6, 0, 0);
            this.ivVideo.setOnClickListener(mCallback78);
            this.mboundView1.setOnClickListener(mCallback75);
            this.mboundView15.setOnClickListener(mCallback81);
            this.mboundView17.setOnClickListener(mCallback82);
            this.mboundView4.setOnClickListener(mCallback77);
            this.mboundView9.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The URL is null when the view model or its avatar field is null; in either case
            // setRoundImage receives the drawable alongside it.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivPic, viewModelAvatarUrlFieldGet, getDrawableFromResource(this.ivPic, R.drawable.icon_flashchat_pic_bg), 6, 0, 0);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivVideo, viewModelVideoUrlFieldGet, getDrawableFromResource(this.ivVideo, R.drawable.icon_flashchat_video_bg), 6, 0, 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // mViewModel is read at click time, so listeners attached only once still reach whichever
        // view model is current. With none set, every click is ignored.
        cn.welbenix.mapgo.vm.activity.flashchat.FlashChatCertificateActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;

        // Source ids map to views and actions through the constructor: 1 mboundView1 clickFinish,
        // 2 ivPic clickPickPhoto, 3 mboundView4 clickClear(0), 4 ivVideo clickPickVideo, 5
        // mboundView9 clickClear(1), 6 ivRecord gotoRecord, 7 mboundView15 clickClear(2), 8
        // mboundView17 clickNext.
        switch(sourceId) {
            // mboundView9 and mboundView15 are both shown only while isSecondDelete is true. They
            // clear with the arguments 1 and 2.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickClear(1)

                    viewModel.clickClear(1);
                }
                break;
            }
            // mboundView17 can only be clicked while isEnable is true, because the same view is
            // disabled otherwise.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.clickNext()

                    viewModel.clickNext();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickClear(0)

                    viewModel.clickClear(0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.gotoRecord()

                    viewModel.gotoRecord();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickPickVideo()

                    viewModel.clickPickVideo();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickClear(2)

                    viewModel.clickClear(2);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickPickPhoto()

                    viewModel.clickPickPhoto();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickFinish()

                    viewModel.clickFinish();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityFlashchatCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload below, passing the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding for it. The cast
        // holds only if that layout resolves to this class.
        return (ActivityFlashchatCertificateBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_flashchat_certificate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the overload below with the default component; the view is inflated without
        // a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatCertificateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and then binds the
        // resulting root directly.
        return bind(inflater.inflate(R.layout.activity_flashchat_certificate, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatCertificateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatCertificateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout writes this tag on its root view. A view from any other layout, or one that
        // lacks the tag, fails here before the constructor's casts run.
        if (!"layout/activity_flashchat_certificate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashchatCertificateBinding(bindingComponent, view);
    }
}
