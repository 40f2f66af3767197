/*
 * Binds one list-item view to a HomeFrameCtInsideListVM. The view is a root LinearLayout that
 * holds two background images, a title, a play icon, skill name and price texts, a circular avatar
 * and a nickname. Setting the view model, or a change to any of its thirteen observable fields,
 * sets a bit in the shared mDirtyFlags word and asks for a rebind. executeBindings later takes and
 * clears that word, reads only the fields whose bits are set, moves its listeners onto those
 * fields and writes the values into the views. Clicks on the root are passed to the view model's
 * itemOnclick, and the static inflate and bind methods create instances after bind checks the root
 * view's layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing OnClickListener.Listener lets the single click callback built in the constructor
 * route back into this object through _internalCallbackOnClick.
 */
public class ItemHomeFragmentContractBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings receives no included layouts and no id table; the nine
     * views are located only by their binding index.
     */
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
    public final android.widget.ImageView ivBackground;
    /**
     * Shown with VISIBLE when isShowGif is true and INVISIBLE otherwise, always the opposite of
     * ivBackground.
     */
    @NonNull
    public final android.widget.ImageView ivBackgroundGif;
    /**
     * A TextView despite its name; it shows receiveField.
     */
    @NonNull
    public final android.widget.TextView ivTitle;
    /**
     * Index 0 of the bindings array, the root layout; it carries the click listener that forwards
     * to itemOnclick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its visibility follows isShowPlayField: VISIBLE when true, GONE when false or null.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Takes its text from skillNameField and its visibility from isVisibleSkillNameField, each
     * under its own dirty bit.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows skillPriceField, a SpannableString, so any spans it carries reach the view unchanged.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives both the setIsShow call driven by three boolean fields and the avatar image from
     * avatarField.
     */
    @NonNull
    private final cn.welbenix.base.widget.SupCircleImageView mboundView7;
    /**
     * Shows nickField as plain text.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM mViewModel;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback325;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over an already inflated root; the callers are bind and
     * DataBindingUtil.inflate, and bind checks the tag first.
     */
    public ItemHomeFragmentContractBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the number of observable slots, one per localFieldId 0 to 12 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 13);
        // Returns the nine bound views in index order 0 to 8; each cast below assumes the layout
        // puts that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBackground = (android.widget.ImageView) bindings[1];
        // Each captured view has its tag cleared, and setRootTag then links the root to this
        // binding.
        this.ivBackground.setTag(null);
        this.ivBackgroundGif = (android.widget.ImageView) bindings[2];
        this.ivBackgroundGif.setTag(null);
        this.ivTitle = (android.widget.TextView) bindings[5];
        this.ivTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (cn.welbenix.base.widget.SupCircleImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback325 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback325 is built first so that the full pass started here can attach it.
        // invalidateAll sets bit 0x4000, which makes that pass fill every view.
        invalidateAll();
    }

    /**
     * Assigns 0x4000 rather than OR-ing it, dropping any pending bits. That is harmless, because
     * every block mask in executeBindings includes 0x4000, so the next pass recomputes all views
     * and re-attaches the root click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any set bit, including the full-refresh bit,
        // counts as pending.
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
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored outside the lock, and then bit 0x2000 is set. Every field mask
     * includes 0x2000, so the next pass rereads all thirteen fields from the new model and moves
     * the listeners onto them. A null model is allowed: booleans then read false and texts null,
     * so the play icon and skill name go GONE, ivBackground shows and the gif view is INVISIBLE.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, and each slot n
     * maps to dirty bit 1 shifted left by n; for example, slot 8 (skillPriceField) maps to 0x100.
     * Returning true asks the base class to rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSkillNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGif((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelReceiveField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowPlayField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNickField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSkillPriceField((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 9 :
                return onChangeViewModelIsGFField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowGif((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelIsTutorField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsVisibleSkillNameField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot's bit and returns true; any other fieldId is ignored and
     * returns false. The other twelve handlers below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelIsShowField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillNameField(android.databinding.ObservableField<java.lang.String> ViewModelSkillNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlField(android.databinding.ObservableField<java.lang.String> ViewModelUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGif(android.databinding.ObservableField<java.lang.String> ViewModelGif, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiveField(android.databinding.ObservableField<java.lang.String> ViewModelReceiveField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlayField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowPlayField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickField(android.databinding.ObservableField<java.lang.String> ViewModelNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillPriceField(android.databinding.ObservableField<android.text.SpannableString> ViewModelSkillPriceField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGFField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsGFField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The one slot backed by ObservableBoolean rather than ObservableField; it sets bit 0x400,
     * which feeds both background-image visibilities.
     */
    private boolean onChangeViewModelIsShowGif(android.databinding.ObservableBoolean ViewModelIsShowGif, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTutorField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsTutorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is tested only by mask 0x7000, so this change refreshes just the skill-name
     * visibility and leaves its text alone.
     */
    private boolean onChangeViewModelIsVisibleSkillNameField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleSkillNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes values for each dirty group, then writes them to the
     * views. Each view write is guarded by the same mask that computed its value, so a skipped
     * group's default value never reaches a view.
     */
    @Override
    protected void executeBindings() {
        // The word is copied and cleared under the lock, so a change that arrives during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0; they keep those values when the view model or
        // one of its fields is null.
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowField = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelSkillPriceField = null;
        android.text.SpannableString viewModelSkillPriceFieldGet = null;
        java.lang.String viewModelSkillNameFieldGet = null;
        int viewModelIsShowGifViewModelIsShowGifViewIVisibleViewGone = 0;
        // mViewModel is read once, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM viewModel = mViewModel;
        java.lang.String viewModelUrlFieldGet = null;
        int viewModelIsVisibleSkillNameFieldViewModelIsVisibleSkillNameFieldVisibleIGoneViewIVisibleViewDefault = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowPlayField = null;
        int viewModelIsShowPlayFieldViewModelIsShowPlayFieldVisibleIGoneViewIVisibleViewDefault = 0;
        android.databinding.ObservableField<java.lang.String> viewModelReceiveField = null;
        android.databinding.ObservableBoolean viewModelIsShowGif = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarField = null;
        boolean viewModelIsShowPlayFieldBoolean = false;
        java.lang.String viewModelReceiveFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGif = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsGFField = null;
        boolean viewModelIsShowFieldBoolean = false;
        boolean viewModelIsGFFieldBoolean = false;
        boolean viewModelIsTutorFieldBoolean = false;
        java.lang.String viewModelGifGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUrlField = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsTutorField = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleSkillNameField = null;
        boolean viewModelIsVisibleSkillNameFieldBoolean = false;
        android.databinding.ObservableField<java.lang.String> viewModelNickField = null;
        int viewModelIsShowGifViewModelIsShowGifViewIVisibleViewGoneViewIVisible = 0;
        java.lang.String viewModelAvatarFieldGet = null;
        boolean viewModelIsShowGifGet = false;
        java.lang.String viewModelNickFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSkillNameField = null;

        // 0x7fff covers bits 0 to 14, every bit mDirtyFlags can hold, so this skips only a pass
        // with nothing dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6a01 is 0x4000, 0x2000, 0x800, 0x200 and 0x1. A change to isTutorField, isGFField
            // or isShowField rereads all three, because they feed the single setIsShow call.
            if ((dirtyFlags & 0x6a01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowField
                        viewModelIsShowField = viewModel.isShowField;
                        // read viewModel.isGFField
                        viewModelIsGFField = viewModel.isGFField;
                        // read viewModel.isTutorField
                        viewModelIsTutorField = viewModel.isTutorField;
                    }
                    // updateRegistration moves the listener for each slot onto the current
                    // observable, so a replaced model's old fields stop marking this binding
                    // dirty.
                    updateRegistration(0, viewModelIsShowField);
                    updateRegistration(9, viewModelIsGFField);
                    updateRegistration(11, viewModelIsTutorField);


                    // safeUnbox turns a null Boolean into false, so an unset field behaves like
                    // false.
                    if (viewModelIsShowField != null) {
                        // read viewModel.isShowField.get()
                        viewModelIsShowFieldBoolean = safeUnbox(viewModelIsShowField.get());
                    }
                    if (viewModelIsGFField != null) {
                        // read viewModel.isGFField.get()
                        viewModelIsGFFieldBoolean = safeUnbox(viewModelIsGFField.get());
                    }
                    if (viewModelIsTutorField != null) {
                        // read viewModel.isTutorField.get()
                        viewModelIsTutorFieldBoolean = safeUnbox(viewModelIsTutorField.get());
                    }
            }
            // The pattern for each single-field block: the mask is the field's own bit plus 0x2000
            // and 0x4000. For example, a skillNameField change sets 0x2; 0x2 and 0x6002 overlap,
            // so only this block and the mboundView4 text write run.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skillNameField
                        viewModelSkillNameField = viewModel.skillNameField;
                    }
                    updateRegistration(1, viewModelSkillNameField);


                    if (viewModelSkillNameField != null) {
                        // read viewModel.skillNameField.get()
                        viewModelSkillNameFieldGet = viewModelSkillNameField.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarField
                        viewModelAvatarField = viewModel.avatarField;
                    }
                    updateRegistration(2, viewModelAvatarField);


                    if (viewModelAvatarField != null) {
                        // read viewModel.avatarField.get()
                        viewModelAvatarFieldGet = viewModelAvatarField.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlField
                        viewModelUrlField = viewModel.urlField;
                    }
                    updateRegistration(3, viewModelUrlField);


                    if (viewModelUrlField != null) {
                        // read viewModel.urlField.get()
                        viewModelUrlFieldGet = viewModelUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gif
                        viewModelGif = viewModel.gif;
                    }
                    updateRegistration(4, viewModelGif);


                    if (viewModelGif != null) {
                        // read viewModel.gif.get()
                        viewModelGifGet = viewModelGif.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiveField
                        viewModelReceiveField = viewModel.receiveField;
                    }
                    updateRegistration(5, viewModelReceiveField);


                    if (viewModelReceiveField != null) {
                        // read viewModel.receiveField.get()
                        viewModelReceiveFieldGet = viewModelReceiveField.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPlayField
                        viewModelIsShowPlayField = viewModel.isShowPlayField;
                    }
                    updateRegistration(6, viewModelIsShowPlayField);


                    if (viewModelIsShowPlayField != null) {
                        // read viewModel.isShowPlayField.get()
                        viewModelIsShowPlayFieldBoolean = safeUnbox(viewModelIsShowPlayField.get());
                    }
                // Always true inside this block. The branch bits above 0x7fff go only into the
                // local copy, never into mDirtyFlags. true gives VISIBLE and false gives GONE,
                // which removes the icon from layout.
                if((dirtyFlags & 0x6040L) != 0) {
                    if(viewModelIsShowPlayFieldBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.isShowPlayField.get() ? View.VISIBLE : View.GONE
                viewModelIsShowPlayFieldViewModelIsShowPlayFieldVisibleIGoneViewIVisibleViewDefault = ((viewModelIsShowPlayFieldBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickField
                        viewModelNickField = viewModel.nickField;
                    }
                    updateRegistration(7, viewModelNickField);


                    if (viewModelNickField != null) {
                        // read viewModel.nickField.get()
                        viewModelNickFieldGet = viewModelNickField.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skillPriceField
                        viewModelSkillPriceField = viewModel.skillPriceField;
                    }
                    updateRegistration(8, viewModelSkillPriceField);


                    if (viewModelSkillPriceField != null) {
                        // read viewModel.skillPriceField.get()
                        viewModelSkillPriceFieldGet = viewModelSkillPriceField.get();
                    }
            }
            // isShowGif is an ObservableBoolean, so get() returns a primitive and no unboxing is
            // needed.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowGif
                        viewModelIsShowGif = viewModel.isShowGif;
                    }
                    updateRegistration(10, viewModelIsShowGif);


                    if (viewModelIsShowGif != null) {
                        // read viewModel.isShowGif.get()
                        viewModelIsShowGifGet = viewModelIsShowGif.get();
                    }
                // The two results are complementary. When true, ivBackground becomes INVISIBLE and
                // the gif view VISIBLE; when false, the reverse. INVISIBLE keeps the hidden
                // image's layout space, so the row size does not change when the images swap.
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelIsShowGifGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isShowGif.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsShowGifViewModelIsShowGifViewIVisibleViewGone = ((viewModelIsShowGifGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.isShowGif.get() ? View.VISIBLE : View.INVISIBLE
                viewModelIsShowGifViewModelIsShowGifViewIVisibleViewGoneViewIVisible = ((viewModelIsShowGifGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x7000 is 0x4000, 0x2000 and 0x1000; it controls only the visibility of mboundView4,
            // whose text has its own mask.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisibleSkillNameField
                        viewModelIsVisibleSkillNameField = viewModel.isVisibleSkillNameField;
                    }
                    updateRegistration(12, viewModelIsVisibleSkillNameField);


                    if (viewModelIsVisibleSkillNameField != null) {
                        // read viewModel.isVisibleSkillNameField.get()
                        viewModelIsVisibleSkillNameFieldBoolean = safeUnbox(viewModelIsVisibleSkillNameField.get());
                    }
                if((dirtyFlags & 0x7000L) != 0) {
                    if(viewModelIsVisibleSkillNameFieldBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read viewModel.isVisibleSkillNameField.get() ? View.VISIBLE : View.GONE
                viewModelIsVisibleSkillNameFieldViewModelIsVisibleSkillNameFieldVisibleIGoneViewIVisibleViewDefault = ((viewModelIsVisibleSkillNameFieldBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only isShowGif, a new model or a full refresh can change these two visibilities.
        if ((dirtyFlags & 0x6400L) != 0) {

            this.ivBackground.setVisibility(viewModelIsShowGifViewModelIsShowGifViewIVisibleViewGone);
            this.ivBackgroundGif.setVisibility(viewModelIsShowGifViewModelIsShowGifViewIVisibleViewGoneViewIVisible);
        }
        // Loads urlField into ivBackground with two null Drawable arguments. This is guarded
        // separately from visibility, so a new URL does not touch visibility and the other way
        // round.
        if ((dirtyFlags & 0x6008L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivBackground, viewModelUrlFieldGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivBackgroundGif, viewModelGifGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, viewModelReceiveFieldGet);
        }
        // Tested only against 0x4000, so the listener is attached once per invalidateAll.
        // setViewModel does not re-attach it, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.mboundView0.setOnClickListener(mCallback325);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.mboundView3.setVisibility(viewModelIsShowPlayFieldViewModelIsShowPlayFieldVisibleIGoneViewIVisibleViewDefault);
        }
        // Text and visibility of mboundView4 use separate bits. In a full pass both run, text
        // first.
        if ((dirtyFlags & 0x6002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSkillNameFieldGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.mboundView4.setVisibility(viewModelIsVisibleSkillNameFieldViewModelIsVisibleSkillNameFieldVisibleIGoneViewIVisibleViewDefault);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSkillPriceFieldGet);
        }
        if ((dirtyFlags & 0x6a01L) != 0) {

            // Passes the three booleans and two literal zeros. When both this and the avatar block
            // are dirty, setIsShow runs before setImage on the same view.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.mboundView7, viewModelIsShowFieldBoolean, 0, 0, viewModelIsGFFieldBoolean, viewModelIsTutorFieldBoolean);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView7, viewModelAvatarFieldGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelNickFieldGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the model at click time, so clicks reach whichever model is bound now. A null
        // model makes the click do nothing. sourceId is not checked because only one callback, id
        // 1, exists.
        cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.itemOnclick();
        }
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ItemHomeFragmentContractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFragmentContractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding for this layout under the
        // given parent; the cast then narrows it.
        return (ItemHomeFragmentContractBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_home_fragment_contract, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeFragmentContractBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFragmentContractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_home_fragment_contract, null, false), bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    @NonNull
    public static ItemHomeFragmentContractBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeFragmentContractBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or with no tag,
        // throws a RuntimeException that names the tag it found.
        if (!"layout/item_home_fragment_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds the binding directly once the tag matches; the constructor then schedules the
        // first full pass.
        return new ItemHomeFragmentContractBinding(bindingComponent, view);
    }
}
