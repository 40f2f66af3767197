/*
 * Binds the views of one card layout to a SquareCardViewListVM and sends two kinds of click back
 * to that view model. The view model's observable fields report changes through onFieldChange,
 * which sets one bit per field in mDirtyFlags and lets the base class schedule a rebind.
 * setViewModel and invalidateAll set two higher bits that force every value to be read again.
 * executeBindings then takes a snapshot of the bits and clears them, reads only the fields whose
 * bits are set, re-registers listeners on those fields, and pushes text, images and visibility to
 * the views. The static inflate and bind methods build instances from the item_square_cardview
 * layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.vm.SquareCardViewListVM;

/**
 * Implements the click listener interface so that both card callbacks arrive in
 * _internalCallbackOnClick, each carrying its own source id.
 */
public class ItemSquareCardviewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null, because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no extra views are looked up by id. The constructor reads only the ten tagged
     * slots, 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivBackground;
    /**
     * Shown (VISIBLE) only while isShowGif is true and GONE otherwise; loads the gif string with
     * no placeholder.
     */
    @NonNull
    public final android.widget.ImageView ivBackgroundGif;
    /**
     * Shows viewModel.receiveField as its text.
     */
    @NonNull
    public final android.widget.TextView ivTitle;
    /**
     * Layout root in slot 0; bindings capture it but never update it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A click here calls gotoDetail, through callback source id 1.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    /**
     * Shows skillPrice as a SpannableString, so any spans set by the view model are kept.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * VISIBLE while isShowPlay is true, GONE otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Takes its text from tital and its visibility from getIsVisibleSkillNameField(). The two are
     * refreshed independently, under bits 0x2000 and 0x1000.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows viewModel.name as its text.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Loads the icon string, gets three flags through setIsShow, and calls gotoOthersInfo on click
     * (source id 2).
     */
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView scivIcon;
    // variables
    @Nullable
    private SquareCardViewListVM mViewModel;
    // bit set of observables and variables that still need to be bound
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback600;
    /**
     * The id given to each OnClickListener constructor (1 here, 2 for mCallback600) comes back as
     * sourceId in _internalCallbackOnClick, which uses it to choose between gotoDetail and
     * gotoOthersInfo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback599;

    /**
     * The root passed in must be an inflated item_square_cardview view; bind checks its tag before
     * calling this constructor.
     */
    public ItemSquareCardviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of local observable ids, 0 to 13, that onFieldChange dispatches and
        // executeBindings registers.
        super(bindingComponent, root, 14);
        // Returns a 10-slot array holding the layout's tagged views; the casts below depend on
        // each slot's position.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBackground = (android.widget.ImageView) bindings[2];
        // Clearing the tag once the view is captured removes the binding marker, so the view's tag
        // is left free for other use.
        this.ivBackground.setTag(null);
        this.ivBackgroundGif = (android.widget.ImageView) bindings[3];
        this.ivBackgroundGif.setTag(null);
        this.ivTitle = (android.widget.TextView) bindings[4];
        this.ivTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scivIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[8];
        this.scivIcon.setTag(null);
        // Links the root view to this binding, so the binding can later be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback600 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Listeners are created once here and kept for the life of the binding. executeBindings
        // attaches them only during a full invalidation.
        mCallback599 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings pass, which fills every view and attaches both click
        // listeners.
        invalidateAll();
    }

    /**
     * Dirty-bit layout: bits 0x1 to 0x2000 stand for observable local ids 0 to 13. 0x4000 means
     * the view model was replaced, and 0x8000 means full invalidation. Every mask tested in
     * executeBindings includes 0x8000, so this rebinds all views. It is also the only path that
     * attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8000 already triggers every block and makes
                // any other bit redundant.
                mDirtyFlags = 0x8000L;
        }
        // Called outside the lock, so scheduling never runs while this binding is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit set counts as pending. This is true right after construction, until the first
        // executeBindings pass clears the flags.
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
        // 5 is the only variable id this layout accepts. Any other id returns false, which tells
        // the caller this binding does not hold that variable.
        if (5 == variableId) {
            setViewModel((SquareCardViewListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising the flag, so the pass that reads 0x4000 sees the new
     * instance. Bit 0x4000 is in every view mask, so all values are read again and listeners move
     * to the new model's observables. A null model is allowed; views then get null text and images
     * and false flags.
     */
    public void setViewModel(@Nullable SquareCardViewListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies observers of this binding that variable 5 changed; this is separate from the
        // views' own refresh.
        notifyPropertyChanged(5);
        // Schedules a rebind, which happens even when the same model is set again.
        super.requestRebind();
    }
    @Nullable
    public SquareCardViewListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings. Each case casts
        // to the type registered under that id. A true result means a bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelGif((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPlaceHolder((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelReceiveField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowTutorField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowGfField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowGif((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowPlay((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelSkillPrice((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 12 :
                return onChangeViewModelIsVisibleSkillNameField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelTital((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 (img) only for field id 0, which an ObservableField reports when set() is
     * called. Any other id returns false and causes no rebind. Each handler below follows the same
     * pattern and owns one bit, from 0x2 (isShowField) up to 0x2000 (tital).
     */
    private boolean onChangeViewModelImg(android.databinding.ObservableField<java.lang.String> ViewModelImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGif(android.databinding.ObservableField<java.lang.String> ViewModelGif, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 shares a block with img (0x1), so a new placeholder reloads the background image as
     * well.
     */
    private boolean onChangeViewModelPlaceHolder(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPlaceHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiveField(android.databinding.ObservableField<java.lang.String> ViewModelReceiveField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x20 and 0x40 (handled next) share a block with isShowField's 0x2, because setIsShow
     * always takes all three flags together.
     */
    private boolean onChangeViewModelIsShowTutorField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowTutorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowGfField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowGfField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowGif(android.databinding.ObservableBoolean ViewModelIsShowGif, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlay(android.databinding.ObservableBoolean ViewModelIsShowPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillPrice(android.databinding.ObservableField<android.text.SpannableString> ViewModelSkillPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives only the visibility of mboundView7, not its text.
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
    private boolean onChangeViewModelTital(android.databinding.ObservableField<java.lang.String> ViewModelTital, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so one pass works from a single model even if setViewModel runs during it.
        SquareCardViewListVM viewModel = mViewModel;
        // These defaults are applied only when the matching compute block has run, because each
        // apply block below tests the same mask as its compute block.
        int ViewModelIsShowGifViewGONEIntViewVISIBLE = 0;
        int ViewModelIsShowGifViewGONEIntViewVISIBLE1 = 0;
        int ViewModelIsShowPlayViewVISIBLEViewGONE = 0;
        int ViewModelIsVisibleSkillNameFieldViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> ViewModelImg = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPlaceHolder = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowField = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowTutorField = null;
        android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowGfField = null;
        android.databinding.ObservableField<java.lang.String> ViewModelGif2 = null;
        android.databinding.ObservableField<java.lang.String> ViewModelReceiveField = null;
        android.databinding.ObservableField<java.lang.String> ViewModelIcon = null;
        android.databinding.ObservableField<java.lang.String> ViewModelName = null;
        android.databinding.ObservableBoolean ViewModelIsShowGif = null;
        android.databinding.ObservableBoolean ViewModelIsShowPlay = null;
        android.databinding.ObservableField<android.text.SpannableString> ViewModelSkillPrice = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleSkillNameField = null;
        android.databinding.ObservableField<java.lang.String> ViewModelTital = null;
        java.lang.String viewModelImgGet = null;
        android.graphics.drawable.Drawable ViewModelPlaceHolderGet = null;
        java.lang.Boolean viewModelIsShowFieldGet = null;
        java.lang.Boolean viewModelIsShowTutorFieldGet = null;
        java.lang.Boolean viewModelIsShowGfFieldGet = null;
        boolean viewModelIsShowFieldGetBoolean = false;
        boolean viewModelIsShowTutorFieldGetBoolean = false;
        boolean viewModelIsShowGfFieldGetBoolean = false;
        java.lang.String ViewModelGifGet2 = null;
        java.lang.String viewModelReceiveFieldGet = null;
        java.lang.String viewModelIconGet = null;
        java.lang.String viewModelNameGet = null;
        boolean isViewModelIsShowGifGet = false;
        boolean isViewModelIsShowPlayGet = false;
        android.text.SpannableString viewModelSkillPriceGet = null;
        java.lang.Boolean viewModelIsVisibleSkillNameFieldGet2 = null;
        boolean viewModelIsVisibleSkillNameFieldGet = false;
        java.lang.String ViewModelTitalGet = null;

        // 0xffff covers every bit from 0x1 to 0x8000, so all the reads below sit inside this
        // check.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Example: icon.set() sets bit 0x80. Since 0x80 & 0xc080 is non-zero, the icon is read
            // here. Every other mask ANDs to zero, so only scivIcon's image is reloaded.
            if ((dirtyFlags & 0xc080L) != 0) {
                        // read viewModel.icon
                        ViewModelIcon = viewModel != null ? viewModel.icon : null;
                        // Points listener id 7 at the current icon observable, so that after a
                        // model change later set() calls reach case 7 of onFieldChange.
                        updateRegistration(7, ViewModelIcon);


                        if (ViewModelIcon != null) {
                            // read viewModel.icon.get()
                            viewModelIconGet = ViewModelIcon.get();
                        }
            }
            // img and placeHolder are read together because both feed one setImage call. A change
            // to either bit (0x1 or 0x8) reloads both.
            if ((dirtyFlags & 0xc009L) != 0) {
                        // read viewModel.img
                        ViewModelImg = viewModel != null ? viewModel.img : null;
                        // read viewModel.placeHolder
                        ViewModelPlaceHolder = viewModel != null ? viewModel.placeHolder : null;
                        updateRegistration(0, ViewModelImg);
                        updateRegistration(3, ViewModelPlaceHolder);


                        if (ViewModelImg != null) {
                            // read viewModel.img.get()
                            viewModelImgGet = ViewModelImg.get();
                        }
                        if (ViewModelPlaceHolder != null) {
                            // read viewModel.placeHolder.get()
                            ViewModelPlaceHolderGet = ViewModelPlaceHolder.get();
                        }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                        // read viewModel.name
                        ViewModelName = viewModel != null ? viewModel.name : null;
                        updateRegistration(8, ViewModelName);


                        if (ViewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = ViewModelName.get();
                        }
            }
            // All three flags are read together for the one setIsShow call. safeUnbox turns a null
            // Boolean, or a missing model, into false.
            if ((dirtyFlags & 0xc062L) != 0) {
                        // read viewModel.isShowField
                        ViewModelIsShowField = viewModel != null ? viewModel.isShowField : null;
                        // read viewModel.isShowTutorField
                        ViewModelIsShowTutorField = viewModel != null ? viewModel.isShowTutorField : null;
                        // read viewModel.isShowGfField
                        ViewModelIsShowGfField = viewModel != null ? viewModel.isShowGfField : null;
                        updateRegistration(1, ViewModelIsShowField);
                        updateRegistration(5, ViewModelIsShowTutorField);
                        updateRegistration(6, ViewModelIsShowGfField);


                        // read viewModel.isShowField.get()
                        viewModelIsShowFieldGet = ViewModelIsShowField != null ? ViewModelIsShowField.get() : null;
                        // read viewModel.isShowTutorField.get()
                        viewModelIsShowTutorFieldGet = ViewModelIsShowTutorField != null ? ViewModelIsShowTutorField.get() : null;
                        // read viewModel.isShowGfField.get()
                        viewModelIsShowGfFieldGet = ViewModelIsShowGfField != null ? ViewModelIsShowGfField.get() : null;


                        // Unboxing a null Boolean directly would throw; safeUnbox gives false
                        // instead.
                        viewModelIsShowFieldGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowFieldGet);
                        viewModelIsShowTutorFieldGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowTutorFieldGet);
                        viewModelIsShowGfFieldGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowGfFieldGet);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                        // read viewModel.gif
                        ViewModelGif2 = viewModel != null ? viewModel.gif : null;
                        updateRegistration(2, ViewModelGif2);


                        if (ViewModelGif2 != null) {
                            // read viewModel.gif.get()
                            ViewModelGifGet2 = ViewModelGif2.get();
                        }
            }
            // isShowGif true makes ivBackground INVISIBLE, so it still takes up its space, and the
            // gif VISIBLE. False makes ivBackground VISIBLE and the gif GONE. A null model or null
            // observable gives false.
            if ((dirtyFlags & 0xc200L) != 0) {
                        // read viewModel.isShowGif
                        ViewModelIsShowGif = viewModel != null ? viewModel.isShowGif : null;
                        updateRegistration(9, ViewModelIsShowGif);


                        if (ViewModelIsShowGif != null) {
                            // read viewModel.isShowGif.get()
                            isViewModelIsShowGifGet = ViewModelIsShowGif.get();
                        }
                        if (isViewModelIsShowGifGet) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }


                        // read viewModel.isShowGif.get() ? View.INVISIBLE : View.VISIBLE
                        ViewModelIsShowGifViewGONEIntViewVISIBLE = ((isViewModelIsShowGifGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read viewModel.isShowGif.get() ? View.VISIBLE : View.GONE
                        ViewModelIsShowGifViewGONEIntViewVISIBLE1 = ((isViewModelIsShowGifGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isShowPlay true shows mboundView6; false, null model included, makes it GONE.
            if ((dirtyFlags & 0xc400L) != 0) {
                        // read viewModel.isShowPlay
                        ViewModelIsShowPlay = viewModel != null ? viewModel.isShowPlay : null;
                        updateRegistration(10, ViewModelIsShowPlay);


                        if (ViewModelIsShowPlay != null) {
                            // read viewModel.isShowPlay.get()
                            isViewModelIsShowPlayGet = ViewModelIsShowPlay.get();
                        }
                        if (isViewModelIsShowPlayGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }


                        // read viewModel.isShowPlay.get() ? View.VISIBLE : View.GONE
                        ViewModelIsShowPlayViewVISIBLEViewGONE = ((isViewModelIsShowPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null skillPrice or model leaves the text null.
            if ((dirtyFlags & 0xc800L) != 0) {
                        // read viewModel.skillPrice
                        ViewModelSkillPrice = viewModel != null ? viewModel.skillPrice : null;
                        updateRegistration(11, ViewModelSkillPrice);


                        if (ViewModelSkillPrice != null) {
                            // read viewModel.skillPrice.get()
                            viewModelSkillPriceGet = ViewModelSkillPrice.get();
                        }
            }
            // Read through the getter rather than a field. A null model leaves the observable
            // null; unregistering id 12 then turns the Boolean into false, so mboundView7 becomes
            // GONE.
            if ((dirtyFlags & 0xd000L) != 0) {

                        if(viewModel != null) {
                            // read viewModel.getIsVisibleSkillNameField()
                            viewModelIsVisibleSkillNameField = viewModel.getIsVisibleSkillNameField();
                        }
                        updateRegistration(12, viewModelIsVisibleSkillNameField);


                        if (viewModelIsVisibleSkillNameField != null) {
                            // read viewModel.getIsVisibleSkillNameField().get()
                            viewModelIsVisibleSkillNameFieldGet2 = viewModelIsVisibleSkillNameField.get();
                        }


                        viewModelIsVisibleSkillNameFieldGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleSkillNameFieldGet2);
                        if (viewModelIsVisibleSkillNameFieldGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }


                        // read viewModel.getIsVisibleSkillNameField().get() ? View.VISIBLE : View.GONE
                        ViewModelIsVisibleSkillNameFieldViewVISIBLEViewGONE = ((viewModelIsVisibleSkillNameFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe000 combines the two model-wide bits with tital's 0x2000; this block feeds
            // only mboundView7's text.
            if ((dirtyFlags & 0xe000L) != 0) {
                        // read viewModel.tital
                        ViewModelTital = viewModel != null ? viewModel.tital : null;
                        updateRegistration(13, ViewModelTital);


                        if (ViewModelTital != null) {
                            // read viewModel.tital.get()
                            ViewModelTitalGet = ViewModelTital.get();
                        }
            }
            // receiveField feeds ivTitle's text through bit 0x10.
            if ((dirtyFlags & 0xc010L) != 0) {
                        // read viewModel.receiveField
                        ViewModelReceiveField = viewModel != null ? viewModel.receiveField : null;
                        updateRegistration(4, ViewModelReceiveField);


                        if (ViewModelReceiveField != null) {
                            // read viewModel.receiveField.get()
                            viewModelReceiveFieldGet = ViewModelReceiveField.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc200L) != 0) {

            // Only visibility is set here. ivBackground's image is set separately under 0xc009, so
            // a gif toggle does not reload the image.
            this.ivBackground.setVisibility(ViewModelIsShowGifViewGONEIntViewVISIBLE);
            this.ivBackgroundGif.setVisibility(ViewModelIsShowGifViewGONEIntViewVISIBLE1);
        }
        if ((dirtyFlags & 0xc009L) != 0) {

            // Passes img as the source and placeHolder as the second drawable; the third drawable
            // is always null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivBackground, viewModelImgGet, ViewModelPlaceHolderGet, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivBackgroundGif, ViewModelGifGet2, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, viewModelReceiveFieldGet);
        }
        // Reached only through full invalidation. The callbacks read mViewModel at click time, so
        // replacing the model needs no reattachment.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback599);
            this.scivIcon.setOnClickListener(mCallback600);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // The TextView binding adapter takes the SpannableString as a CharSequence, so the
            // spans reach the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSkillPriceGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            this.mboundView6.setVisibility(ViewModelIsShowPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ViewModelTitalGet);
        }
        // Visibility of the same view as above, under a separate mask, so a title change does not
        // touch it and a visibility change does not touch the text.
        if ((dirtyFlags & 0xd000L) != 0) {

            this.mboundView7.setVisibility(ViewModelIsVisibleSkillNameFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc062L) != 0) {

            // Passes isShowGfField before isShowTutorField, with two zero arguments after
            // isShowField; the adapter's parameter order gives them their meaning.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.scivIcon, viewModelIsShowFieldGetBoolean, 0, 0, viewModelIsShowGfFieldGetBoolean, viewModelIsShowTutorFieldGetBoolean);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // The icon loads with no placeholder and no third drawable.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.scivIcon, viewModelIconGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SquareCardViewListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model was read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call. With no model, a click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 2 is scivIcon's callback (mCallback600).
                    viewModel.gotoOthersInfo();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Source id 1 is the card container's callback (mCallback599).
                    viewModel.gotoDetail();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and leaves parent and attach handling to the
     * four-argument overload.
     */
    @NonNull
    public static ItemSquareCardviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into the given parent, attaching only if attachToRoot is true, and returns the
     * binding that DataBindingUtil creates for the layout.
     */
    @NonNull
    public static ItemSquareCardviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSquareCardviewBinding)android.databinding.DataBindingUtil.<ItemSquareCardviewBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_square_cardview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareCardviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params apply, then goes through bind for the
     * tag check.
     */
    @NonNull
    public static ItemSquareCardviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_square_cardview, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSquareCardviewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareCardviewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of an inflated item_square_cardview carries this tag. Any other view fails
        // here, and the error message includes the tag actually found.
        if (!"layout/item_square_cardview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding; this method keeps no cached binding for the view.
        return new ItemSquareCardviewBinding(bindingComponent, view);
    }
}
