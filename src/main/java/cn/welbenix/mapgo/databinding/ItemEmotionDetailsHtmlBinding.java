/*
 * Binds one list-item layout to an EmotionClassDetailsHtmlListVM. Eleven observable fields of the
 * model drive texts, two images, three visibilities and one text color, and two clickable views
 * pass taps back to the model. A change notice reaches onFieldChange, which only sets a bit in
 * mDirtyFlags. The work is done later in executeBindings, which takes and clears those bits under
 * the lock and updates only the views whose bit is set, or all of them when the view-model bit or
 * the full-refresh bit is set. Bits 0x1 to 0x400 stand for the observable slots 0 to 10, 0x800 for
 * a new view model and 0x1000 for a full refresh, which the constructor requests so the first pass
 * fills every view and attaches the click listeners. Instances come from the static inflate and
 * bind methods, which require the root view to carry this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHtmlListVM;

/**
 * Implements the click callback listener so that the two listener objects built in the
 * constructor, each with its own numeric id, report clicks back into _internalCallbackOnClick.
 */
public class ItemEmotionDetailsHtmlBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are passed to mapBindings for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indexes in the bindings array for views that are found by id rather
        // than by a binding tag; here these are only indexes 12 and 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_center, 12);
        sViewsWithIds.put(R.id.image_look_or_lister, 13);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView imageAvatar;
    @NonNull
    public final android.widget.ImageView imageCenter;
    @NonNull
    public final android.widget.ImageView imageHead;
    @NonNull
    public final android.widget.ImageView imageLookOrLister;
    @NonNull
    public final android.widget.TextView ivTitle;
    /**
     * Root of the layout at bindings index 0; it has no binding expression of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView6;
    @NonNull
    public final android.widget.TextView tvNick;
    @NonNull
    public final android.widget.TextView tvNum;
    // variables
    @Nullable
    private EmotionClassDetailsHtmlListVM mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with exactly
     * 0x1000.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    /**
     * Attached to mboundView6 and built with source id 2, so its clicks end in
     * viewModel.clickDetails.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback154;

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration for that
     * observable, so case N maps to dirty bit 1 << N. Returning true tells the base class a bit
     * was recorded and a rebind is needed; an unknown slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowTop((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowBottom((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowItem((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsTextColor333((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelViewNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescriptionField((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 9 :
                // hasBuyField is an untyped ObservableField, so its value reaches executeBindings
                // as a plain Object.
                return onChangeViewModelHasBuyField((android.databinding.ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an observable reports when its whole value changes, as
     * ObservableField.set and ObservableBoolean.set do; any other id is ignored and returns false,
     * so no rebind is scheduled.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 stands for slot 0; executeBindings tests it through the mask 0x1801.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTop(android.databinding.ObservableBoolean ViewModelIsShowTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowBottom(android.databinding.ObservableBoolean ViewModelIsShowBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives only the visibility of mboundView3.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowItem(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTextColor333(android.databinding.ObservableBoolean ViewModelIsTextColor333, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 re-resolves only the text color of mboundView2; its text has a
                    // separate bit, 0x100.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewNum(android.databinding.ObservableField<java.lang.String> ViewModelViewNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(android.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionField(android.databinding.ObservableField<java.lang.CharSequence> ViewModelDescriptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBuyField(android.databinding.ObservableField ViewModelHasBuyField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x200 refreshes only the text of mboundView4.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the last of the 11 slots declared to the base constructor, so 0x400 is the
     * highest per-observable bit.
     */
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
        // The flags are copied and reset inside the lock, so a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or an observable is null: null
        // text, null image source, GONE visibility and the color_666666 text color.
        java.lang.String viewModelTitleGet = null;
        boolean viewModelIsShowTopGet = false;
        java.lang.String viewModelImageGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowItem = null;
        android.databinding.ObservableBoolean viewModelIsShowBottom = null;
        java.lang.String viewModelNicknameGet = null;
        int viewModelIsTextColor333BooleanViewR2ColorColor33333MboundView2AndroidColorColor666666 = 0;
        int viewModelIsShowTopBooleanViewVISIBLEViewGONE = 0;
        // The model is read once, so the whole pass works on one object even if setViewModel runs
        // at the same time.
        cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHtmlListVM viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsShowTop = null;
        int viewModelIsShowBottomBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowItemGet = false;
        java.lang.CharSequence viewModelDescriptionFieldGet = null;
        java.lang.Object viewModelHasBuyFieldGet = null;
        boolean viewModelIsTextColor333Get = false;
        android.databinding.ObservableBoolean viewModelIsTextColor333 = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        android.databinding.ObservableField<java.lang.String> viewModelViewNum = null;
        int viewModelIsShowItemGetViewVISIBLEViewGONE = 0;
        java.lang.String viewModelViewNumGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        java.lang.String viewModelAvatarGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        android.databinding.ObservableField<java.lang.CharSequence> viewModelDescriptionField = null;
        android.databinding.ObservableField viewModelHasBuyField = null;
        boolean viewModelIsShowBottomBoolean = false;
        android.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;

        // 0x1fff covers all thirteen bits in use: the eleven observables, 0x800 and 0x1000.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each section's mask is its own bit plus 0x800 and 0x1000, so it runs when that
            // observable changed, the model was replaced or a full refresh was asked for. Example:
            // a nickname change sets only 0x20, and 0x20 & 0x1801 is 0, so the title is neither
            // re-read nor re-set.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.title;
                    }
                    // Registration is renewed on every pass that reads the field, so a replaced
                    // model's observable stops reporting and the new one starts; a null observable
                    // just drops the old registration for slot 0.
                    updateRegistration(0, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle1.get();
                    }
            }
            // Mask 0x1802 matches bit 0x2 set by onChangeViewModelIsShowTop.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTop
                        viewModelIsShowTop = viewModel.isShowTop;
                    }
                    updateRegistration(1, viewModelIsShowTop);


                    if (viewModelIsShowTop != null) {
                        // read viewModel.isShowTop.get()
                        viewModelIsShowTopGet = viewModelIsShowTop.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(viewModelIsShowTopGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isShowTop.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowTopBooleanViewVISIBLEViewGONE = ((viewModelIsShowTopGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isShowBottom controls mboundView3, the LinearLayout, not a text view.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBottom
                        viewModelIsShowBottom = viewModel.isShowBottom;
                    }
                    updateRegistration(2, viewModelIsShowBottom);


                    if (viewModelIsShowBottom != null) {
                        // read viewModel.isShowBottom.get()
                        viewModelIsShowBottomBoolean = viewModelIsShowBottom.get();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(viewModelIsShowBottomBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isShowBottom.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowBottomBooleanViewVISIBLEViewGONE = ((viewModelIsShowBottomBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isShowItem is an ObservableField of Boolean rather than an ObservableBoolean, which
            // is why its value is unboxed below.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowItem
                        viewModelIsShowItem = viewModel.isShowItem;
                    }
                    updateRegistration(3, viewModelIsShowItem);


                    if (viewModelIsShowItem != null) {
                        // read viewModel.isShowItem.get(), null counts as false
                        viewModelIsShowItemGet = ViewDataBinding.safeUnbox(viewModelIsShowItem.get());
                    }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelIsShowItemGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isShowItem.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowItemGetViewVISIBLEViewGONE = ((viewModelIsShowItemGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The color is resolved through mboundView2, the same view it is applied to, so a true
            // flag gives color_333333 and false or null gives color_666666.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTextColor333
                        viewModelIsTextColor333 = viewModel.isTextColor333;
                    }
                    updateRegistration(4, viewModelIsTextColor333);


                    if (viewModelIsTextColor333 != null) {
                        // read viewModel.isTextColor333.get()
                        viewModelIsTextColor333Get = viewModelIsTextColor333.get();
                    }
                if((dirtyFlags & 0x1810L) != 0) {
                    if(viewModelIsTextColor333Get) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isTextColor333.get() ? @color/color_333333 : @color/color_666666
                    viewModelIsTextColor333BooleanViewR2ColorColor33333MboundView2AndroidColorColor666666 = ((viewModelIsTextColor333Get) ? (getColorFromResource(mboundView2, R.color.color_333333)) : (getColorFromResource(mboundView2, R.color.color_666666)));
            }
            // Reads nickname for tvNick; a null model or observable leaves the text null.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(5, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            // Reads viewNum for tvNum as a String, shown unchanged.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewNum
                        viewModelViewNum = viewModel.viewNum;
                    }
                    updateRegistration(6, viewModelViewNum);


                    if (viewModelViewNum != null) {
                        // read viewModel.viewNum.get()
                        viewModelViewNumGet = viewModelViewNum.get();
                    }
            }
            // Reads the image string that feeds the rounded imageHead further down.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    updateRegistration(7, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // descriptionField holds a CharSequence, so styled text reaches mboundView2 as it is.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionField
                        viewModelDescriptionField = viewModel.descriptionField;
                    }
                    updateRegistration(8, viewModelDescriptionField);


                    if (viewModelDescriptionField != null) {
                        // read viewModel.descriptionField.get()
                        viewModelDescriptionFieldGet = viewModelDescriptionField.get();
                    }
            }
            // The raw field's get returns Object, and it is cast to CharSequence only when it is
            // applied to mboundView4.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasBuyField
                        viewModelHasBuyField = viewModel.hasBuyField;
                    }
                    updateRegistration(9, viewModelHasBuyField);


                    if (viewModelHasBuyField != null) {
                        // read viewModel.hasBuyField.get()
                        viewModelHasBuyFieldGet = viewModelHasBuyField.get();
                    }
            }
            // Reads the avatar string for imageAvatar.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    updateRegistration(10, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }
        // Only a full refresh attaches the listeners. They never need re-attaching, because they
        // are final and read mViewModel only when a click happens, so after setViewModel they
        // already reach the new model.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView5.setOnClickListener(mCallback153);
            this.mboundView6.setOnClickListener(mCallback154);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Uses the imported ViewBindingAdapter.setImage with the avatar string and two null
            // drawables.
            ViewBindingAdapter.setImage(this.imageAvatar, viewModelAvatarGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Calls the app's own ViewBindingAdapter.setRoundImage, a different class from the
            // imported one, with a null drawable and three zero numbers.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.imageHead, viewModelImageGet, (Drawable) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // mboundView1 is shown only when isShowTop is true.
            this.mboundView1.setVisibility(viewModelIsShowTopBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Text and color of mboundView2 sit behind separate bits, so a color change leaves the
            // text as it is and a text change leaves the color as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionFieldGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mboundView2.setTextColor(viewModelIsTextColor333BooleanViewR2ColorColor33333MboundView2AndroidColorColor666666);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView3.setVisibility(viewModelIsShowBottomBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // The value must be a CharSequence or null, because this cast runs on whatever
            // hasBuyField holds.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (java.lang.CharSequence)viewModelHasBuyFieldGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // mboundView6 is both the target of the details click and the view hidden by
            // isShowItem, so a hidden item also cannot be clicked.
            this.mboundView6.setVisibility(viewModelIsShowItemGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, viewModelViewNumGet);
        }
    }
    public ItemEmotionDetailsHtmlBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is the number of observable slots, matching cases 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11);
        // 14 is the size of the bindings array: indexes 0 to 11 come from binding tags in the
        // layout and 12 and 13 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imageAvatar = (cn.welbenix.base.widget.SupCircleImageView) bindings[9];
        // Tags that mapBindings used to locate the bound views are cleared once the views are in
        // fields.
        this.imageAvatar.setTag(null);
        // Found by id through sViewsWithIds, so there is no binding tag to clear and no expression
        // drives this view.
        this.imageCenter = (android.widget.ImageView) bindings[12];
        this.imageHead = (android.widget.ImageView) bindings[7];
        this.imageHead.setTag(null);
        this.imageLookOrLister = (android.widget.ImageView) bindings[13];
        this.ivTitle = (android.widget.TextView) bindings[8];
        this.ivTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.constraint.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNick = (android.widget.TextView) bindings[10];
        this.tvNick.setTag(null);
        this.tvNum = (android.widget.TextView) bindings[11];
        this.tvNum.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback153 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick.
        mCallback154 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Requests a first pass with the full-refresh bit, so every view is filled and both
        // listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR-ing is enough, because 0x1000 is part of every
                // mask and so covers all other bits.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change notice or setViewModel until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted and routed to setViewModel, which notifies with the same id; any
        // other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            setViewModel((EmotionClassDetailsHtmlListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmotionClassDetailsHtmlListVM ViewModel) {
        // A null model is allowed; the next pass then empties the bound texts and hides the three
        // views with driven visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 makes every section re-read its observable from the new model and move its
            // registration.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding, using the same id 5 as setVariable, that the view-model
        // property changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionClassDetailsHtmlListVM getViewModel() {
        return mViewModel;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            // Source id 1 is mCallback153 on mboundView5.
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHtmlListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model the click is simply dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickReport();
                }
                break;
            }
            // Source id 2 is mCallback154 on mboundView6.
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.list.emotion.EmotionClassDetailsHtmlListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached only while mboundView6 is visible, since isShowItem hides it
                    // otherwise.
                    viewModel.clickDetails();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemEmotionDetailsHtmlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which can be null when none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionDetailsHtmlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item_emotion_details_html layout through DataBindingUtil, which creates the
        // binding for it; attachToRoot decides whether the view is added to root.
        return (ItemEmotionDetailsHtmlBinding)android.databinding.DataBindingUtil.<ItemEmotionDetailsHtmlBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_emotion_details_html, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmotionDetailsHtmlBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionDetailsHtmlBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_emotion_details_html, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEmotionDetailsHtmlBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionDetailsHtmlBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other view, or one without that tag,
        // fails with a RuntimeException that reports the tag it found.
        if (!"layout/item_emotion_details_html_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotionDetailsHtmlBinding(bindingComponent, view);
    }
}
