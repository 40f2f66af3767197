/*
 * Binds one header item view to an EmotionClassDetailsHeadListVM, keeping an image, an avatar,
 * five text views and a chat group in step with the view model's eight observable fields. A
 * bitmask in mDirtyFlags records what changed: setViewModel, invalidateAll and the onChange
 * handlers set bits under the object lock, and executeBindings takes and clears the mask, then
 * touches only the views whose bits are set. Each binding pass re-registers the observables it
 * reads, so later changes to them come back through onFieldChange. Two click callbacks on the chat
 * group forward taps to the view model current at click time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

public class ItemEmotionDetailsHeadBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts exist, so mapBindings is passed null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array for views that have an id but no bound
     * expression; here only fl_avatar is mapped.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 11 is the last of the 12 slots requested in the constructor, so flAvatar sits after
        // every bound view (slots 0 to 10).
        sViewsWithIds.put(R.id.fl_avatar, 11);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout flAvatar;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM mViewModel;
    /**
     * Root of the layout, taken from slot 0; the other mboundView fields match their slot numbers
     * (mboundView10 is slot 10), and slot 3 holds ucAvatar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView ucAvatar;
    /**
     * Both listeners are created once in the constructor and only carry a source id; they call
     * _internalCallbackOnClick, which reads mViewModel when the tap happens.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback502;
    @Nullable
    private final android.view.View.OnClickListener mCallback501;

    /**
     * Must be given the layout's root view; bind checks its tag before calling here.
     */
    public ItemEmotionDetailsHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 matches the eight observable slots, 0 to 7, used in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 8);
        // Walks the view tree once and fills a 12-slot array, using sViewsWithIds for views found
        // by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flAvatar = (android.widget.FrameLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ucAvatar = (cn.welbenix.base.widget.UcAvatarView) bindings[3];
        this.ucAvatar.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback502 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 pick the branch in _internalCallbackOnClick; mCallback501 goes on
        // mboundView7 and mCallback502 on mboundView8 in executeBindings.
        mCallback501 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x200 and schedules the
        // first binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, but every group mask in executeBindings (0x301 to 0x380) includes
     * 0x200, so the next pass re-reads all fields and also attaches the click listeners, which
     * only a 0x200 pass does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, dropping any pending bits; this is harmless because
                // 0x200 already covers them all.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings; no child bindings exist to check.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; it goes to setViewModel, and any other id returns false
        // so the caller knows it was not handled.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then unregisters all eight observables and shows null text,
     * GONE for the chat group, and a null image and avatar.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every group mask, so a new view model makes the next pass
            // re-read and re-register all eight fields, not just the changed ones.
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 5 that setVariable accepts, so observers of this binding see the view
        // model change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable notifies; localFieldId is the slot given to
     * updateRegistration, so it chooses which dirty bit to set, for example slot 4 is the title
     * field and bit 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must stay in line with the updateRegistration calls and the dirty bit
        // order; a mismatch would refresh the wrong view.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHostAvatarField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasLearnField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelClassTypeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowChatField((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHintField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHostNickField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id an ObservableField or ObservableBoolean sends
     * when its whole value is set; returning true asks the base class for a rebind.
     */
    private boolean onChangeViewModelHostAvatarField(android.databinding.ObservableField<java.lang.String> ViewModelHostAvatarField, int fieldId) {
        // Any other fieldId leaves the flags unchanged and returns false, so no rebind is
        // scheduled for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasLearnField(android.databinding.ObservableField<java.lang.String> ViewModelHasLearnField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassTypeField(android.databinding.ObservableField<java.lang.String> ViewModelClassTypeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowChatField(android.databinding.ObservableBoolean ViewModelIsShowChatField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintField(android.databinding.ObservableField<java.lang.String> ViewModelHintField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostNickField(android.databinding.ObservableField<java.lang.String> ViewModelHostNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicField(android.databinding.ObservableField<java.lang.String> ViewModelPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding pass the base class schedules after requestRebind or a true
     * onFieldChange result.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHostAvatarFieldGet = null;
        java.lang.String viewModelHasLearnFieldGet = null;
        java.lang.String viewModelClassTypeFieldGet = null;
        boolean viewModelIsShowChatFieldGet = false;
        java.lang.String viewModelTitleFieldGet = null;
        int viewModelIsShowChatVISIBLEViewVISIBLEGONE = 0;
        java.lang.String viewModelHintFieldGet = null;
        java.lang.String viewModelHostNickFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHasLearnField = null;
        java.lang.String viewModelPicFieldGet = null;
        // Reads mViewModel once so one pass uses one view model even if setViewModel runs
        // meanwhile.
        cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelHostAvatarField = null;
        android.databinding.ObservableField<java.lang.String> viewModelClassTypeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelHostNickField = null;
        android.databinding.ObservableBoolean viewModelIsShowChatField = null;
        android.databinding.ObservableField<java.lang.String> viewModelHintField = null;
        android.databinding.ObservableField<java.lang.String> viewModelPicField = null;

        // 0x3ff covers bits 0 to 9, every bit a caller can set; with none set, every local stays
        // null, false or 0 and no view is touched below.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each group mask is one field bit plus 0x100 and 0x200; for example
            // titleField.set("x") sets only 0x10, so only the 0x310 group reads the title and only
            // mboundView2 changes.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostAvatarField
                        viewModelHostAvatarField = viewModel.hostAvatarField;
                    }
                    // Moves the listener for slot 0 onto the current observable; when the view
                    // model is null it passes null, which stops listening in that slot.
                    updateRegistration(0, viewModelHostAvatarField);


                    // A null field leaves the string null, which is then passed to the avatar
                    // adapter.
                    if (viewModelHostAvatarField != null) {
                        // read viewModel.hostAvatarField.get()
                        viewModelHostAvatarFieldGet = viewModelHostAvatarField.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLearnField
                        viewModelHasLearnField = viewModel.hasLearnField;
                    }
                    updateRegistration(1, viewModelHasLearnField);


                    if (viewModelHasLearnField != null) {
                        // read viewModel.hasLearnField.get()
                        viewModelHasLearnFieldGet = viewModelHasLearnField.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classTypeField
                        viewModelClassTypeField = viewModel.classTypeField;
                    }
                    updateRegistration(2, viewModelClassTypeField);


                    if (viewModelClassTypeField != null) {
                        // read viewModel.classTypeField.get()
                        viewModelClassTypeFieldGet = viewModelClassTypeField.get();
                    }
            }
            // A null view model or field leaves the flag false, so the three chat views get GONE.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowChatField
                        viewModelIsShowChatField = viewModel.isShowChatField;
                    }
                    updateRegistration(3, viewModelIsShowChatField);


                    if (viewModelIsShowChatField != null) {
                        // read viewModel.isShowChatField.get()
                        viewModelIsShowChatFieldGet = viewModelIsShowChatField.get();
                    }


                    if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelIsShowChatFieldGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read viewModel.isShowChatField.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowChatVISIBLEViewVISIBLEGONE = ((viewModelIsShowChatFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(4, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintField
                        viewModelHintField = viewModel.hintField;
                    }
                    updateRegistration(5, viewModelHintField);


                    if (viewModelHintField != null) {
                        // read viewModel.hintField.get()
                        viewModelHintFieldGet = viewModelHintField.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hostNickField
                        viewModelHostNickField = viewModel.hostNickField;
                    }
                    updateRegistration(6, viewModelHostNickField);


                    if (viewModelHostNickField != null) {
                        // read viewModel.hostNickField.get()
                        viewModelHostNickFieldGet = viewModelHostNickField.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.picField
                        viewModelPicField = viewModel.picField;
                    }
                    updateRegistration(7, viewModelPicField);


                    if (viewModelPicField != null) {
                        // read viewModel.picField.get()
                        viewModelPicFieldGet = viewModelPicField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x380L) != 0) {

            // Gives the picField value to the app's round-image adapter with a null drawable and
            // fixed numeric options.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView1, viewModelPicFieldGet, (Drawable) null, 1, 0, 0);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelHintFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelHostNickFieldGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelHasLearnFieldGet);
        }
        // mboundView6, mboundView7 and mboundView8 always share one visibility; when GONE, the two
        // clickable ones cannot receive taps.
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView6.setVisibility(viewModelIsShowChatVISIBLEViewVISIBLEGONE);
            this.mboundView7.setVisibility(viewModelIsShowChatVISIBLEViewVISIBLEGONE);
            this.mboundView8.setVisibility(viewModelIsShowChatVISIBLEViewVISIBLEGONE);
        }
        // Listeners are set only on a full pass; they do not need resetting when the view model
        // changes because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView7.setOnClickListener(mCallback501);
            this.mboundView8.setOnClickListener(mCallback502);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelClassTypeFieldGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Passes the hostAvatarField string to the app's circle-avatar adapter with fixed size
            // and flag values.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.ucAvatar, viewModelHostAvatarFieldGet, 0, false, 40, 40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHeadListVM viewModel = mViewModel;



        // Source id 1 comes from mboundView7 and calls clickMes; source id 2 comes from
        // mboundView8 and calls clickCourseDialog.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap with no view model set does nothing instead of throwing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickMes();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickCourseDialog();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component; the four-argument overload inflates through
     * DataBindingUtil, which builds this class for the layout.
     */
    @NonNull
    public static ItemEmotionDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemEmotionDetailsHeadBinding>inflate(inflater, R.layout.item_emotion_details_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmotionDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then goes through bind, so the root tag check
     * applies.
     */
    @NonNull
    public static ItemEmotionDetailsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_emotion_details_head, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEmotionDetailsHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the layout's tag; a null tag or one from another layout throws
     * RuntimeException, with the actual tag in the message.
     */
    @NonNull
    public static ItemEmotionDetailsHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_emotion_details_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotionDetailsHeadBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hostAvatarField
        flag 1 (0x2L): viewModel.hasLearnField
        flag 2 (0x4L): viewModel.classTypeField
        flag 3 (0x8L): viewModel.isShowChatField
        flag 4 (0x10L): viewModel.titleField
        flag 5 (0x20L): viewModel.hintField
        flag 6 (0x40L): viewModel.hostNickField
        flag 7 (0x80L): viewModel.picField
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): viewModel.isShowChatField.get()?View.VISIBLE:View.GONE
        flag 11 (0x800L): viewModel.isShowChatField.get()?View.VISIBLE:View.GONE
    flag mapping end*/
}
