/*
 * Binds one list-item layout to a SquareNormalListVM and turns clicks on it into view-model calls.
 * The constructor maps the inflated views, creates five click callbacks and marks everything for a
 * first bind. Each observable on the view model reports a change through onFieldChange, which sets
 * one dirty bit for that field; setViewModel sets the view-model bit and invalidateAll sets the
 * listener bit. executeBindings later takes and clears the dirty mask, reads only the observables
 * whose bits are set, re-registers listeners on them and writes only the matching views. Clicks
 * come back through _internalCallbackOnClick, which routes each callback id to one view-model
 * action.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.SquareNormalListVM;

/**
 * Implements OnClickListener.Listener so that the five callback objects it creates can call back
 * into this binding, each passing its own id from 1 to 5.
 */
@SuppressWarnings("all")
public class ItemSquareNormalPicMineBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings is given nothing to resolve for includes.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // view_home_page_line carries no binding expression, so it is located by id rather than by
        // tag and stored in slot 12, the last of the 13 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_home_page_line, 12);
    }

    // views
    @NonNull
    public final SupCircleImageView ivHomePageIcon;
    @NonNull
    public final ImageView ivPicImage;
    /**
     * The five callbacks are created in the constructor and attached in executeBindings: 170 has
     * id 1 and sits on ivHomePageIcon, 171 has id 2 on mboundView4, 172 has id 3 on rlOutside, 173
     * has id 4 on mboundView10, and 174 has id 5 on mboundView11.
     */
    @Nullable
    private final View.OnClickListener mCallback174;
    @Nullable
    private final View.OnClickListener mCallback172;
    @Nullable
    private final View.OnClickListener mCallback173;
    @Nullable
    private final View.OnClickListener mCallback170;
    @Nullable
    private final View.OnClickListener mCallback171;

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Shows commentCount as text, shows a left icon only while isShowComment is true, and calls
     * gotoComment when clicked.
     */
    @NonNull
    private final TextView mboundView10;

    @NonNull
    private final TextView mboundView11;

    /**
     * Gets no data, only the click callback that leads to onDelete.
     */
    @NonNull
    private final ImageView mboundView4;

    /**
     * Its visibility follows isShowPlay: VISIBLE when true, GONE otherwise.
     */
    @NonNull
    private final ImageView mboundView7;

    @NonNull
    public final RelativeLayout rlOutside;

    @NonNull
    public final TextView tvHomePageContent;

    @NonNull
    public final TextView tvHomePageItemType;

    @NonNull
    public final TextView tvHomePageName;

    @NonNull
    public final TextView tvHomePageSex;

    /**
     * Only looked up, never written by the bindings.
     */
    @NonNull
    public final View viewHomePageLine;

    // variables
    @Nullable
    private SquareNormalListVM mViewModel;

    // dirty flags: bits 0-12 are the view model's observables, bit 13 the view model, bit 14 the listeners
    private long mDirtyFlags = -1L;

    /**
     * Runs in two phases. First it reads the view-model values whose dirty bits are set. Then it
     * writes those values to the views, using the same masks, so a view is written only when its
     * values were just read in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock that the change handlers use. A
        // change that arrives while the views are being written sets a fresh bit and is picked up
        // by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local. A setViewModel call during this pass does not
        // change which model is read here; it sets bit 13 and so causes another pass.
        cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;
        // These defaults apply when the view model or one of its observables is null. For example,
        // with a null view model and bit 13 set, locationIsShow reads as false, so
        // tvHomePageItemType becomes GONE, and every text value is set to null.
        boolean viewModelIsShowSup = false;
        boolean viewModelIsGF = false;
        java.lang.String viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelIsShowCommentDrawable = null;
        java.lang.String viewModelCommentCount = null;
        int viewModelIsShowPlayVisibility = 0;
        java.lang.String viewModelContent = null;
        int viewModelLocationIsShowVisibility = 0;
        java.lang.String viewModelSinglePic = null;
        android.graphics.drawable.Drawable viewModelIsBoySexIcon = null;
        int viewModelIsBoySexColor = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelLocation = null;
        android.graphics.drawable.Drawable viewModelIsBoySexBackground = null;
        java.lang.String viewModelSex = null;

        // 0x7fff covers bits 0 through 14, so the read phase is skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask joins one observable's bit with bits 13 and 14, which is what 0x6000
            // covers. Here 0x6001 means locationIsShow is read again when it changes, when a new
            // view model is set, or after invalidateAll.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read viewModel.locationIsShow
                    ObservableBoolean locationIsShow = viewModel != null ? viewModel.locationIsShow : null;
                    // Registers a listener on this observable under local field id 0. If the id
                    // was bound to a different observable, that one is replaced; passing null
                    // drops the listener, for example when the view model is null.
                    updateRegistration(0, locationIsShow);
                    boolean viewModelLocationIsShow = locationIsShow != null ? locationIsShow.get() : false;
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelLocationIsShow) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.locationIsShow ? View.VISIBLE : View.GONE
                    viewModelLocationIsShowVisibility = viewModelLocationIsShow ? View.VISIBLE : View.GONE;
            }

            // isShowComment only decides whether the comment icon is loaded. When it is false the
            // drawable stays null.
            if ((dirtyFlags & 0x6002L) != 0) {
                    // read viewModel.isShowComment
                    ObservableBoolean isShowComment = viewModel != null ? viewModel.isShowComment : null;
                    updateRegistration(1, isShowComment);
                    boolean viewModelIsShowComment = isShowComment != null ? isShowComment.get() : false;
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelIsShowComment) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isShowComment ? @drawable/home_icon_commit : null
                    viewModelIsShowCommentDrawable = viewModelIsShowComment ? getDrawableFromResource(mboundView10, R.drawable.home_icon_commit) : null;
            }

            // One flag drives three properties of tvHomePageSex: the left icon, the background and
            // the text color. Each is resolved from resources through that view.
            if ((dirtyFlags & 0x6004L) != 0) {
                    // read viewModel.isBoy
                    ObservableBoolean isBoy = viewModel != null ? viewModel.isBoy : null;
                    updateRegistration(2, isBoy);
                    boolean viewModelIsBoy = isBoy != null ? isBoy.get() : false;
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelIsBoy) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.isBoy ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
                    viewModelIsBoySexIcon = viewModelIsBoy ? getDrawableFromResource(tvHomePageSex, R.drawable.icon_boy_blue_2_2) : getDrawableFromResource(tvHomePageSex, R.drawable.icon_girl_pink_2_2);
                    // read viewModel.isBoy ? @drawable/home_page_text_tpye_boy : @drawable/home_page_text_tpye
                    viewModelIsBoySexBackground = viewModelIsBoy ? getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye_boy) : getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye);
                    // read viewModel.isBoy ? @color/color_446FB4 : @color/home_page_type
                    viewModelIsBoySexColor = viewModelIsBoy ? getColorFromResource(tvHomePageSex, R.color.color_446FB4) : getColorFromResource(tvHomePageSex, R.color.home_page_type);
            }

            // singlePic is the only value bound to ivPicImage.
            if ((dirtyFlags & 0x6008L) != 0) {
                    // read viewModel.singlePic
                    ObservableField<String> singlePic = viewModel != null ? viewModel.singlePic : null;
                    updateRegistration(3, singlePic);
                    viewModelSinglePic = singlePic != null ? singlePic.get() : null;
            }

            // isGF (bit 4) and isShowSup (bit 10) share a single mask, 0x6410, because the icon
            // adapter takes both at once. For example, a change to isShowSup sets 0x400, and 0x400
            // & 0x6410 is nonzero, so both flags are read again. The same 0x400 & 0x6008 is zero,
            // so singlePic is left alone.
            if ((dirtyFlags & 0x6410L) != 0) {
                    // read viewModel.isGF and viewModel.isShowSup
                    ObservableBoolean isGF = viewModel != null ? viewModel.isGF : null;
                    ObservableBoolean isShowSup = viewModel != null ? viewModel.isShowSup : null;
                    updateRegistration(4, isGF);
                    // isShowSup is registered under id 10, not 5, so its change handler must set
                    // bit 0x400 to match this mask.
                    updateRegistration(10, isShowSup);
                    viewModelIsGF = isGF != null ? isGF.get() : false;
                    viewModelIsShowSup = isShowSup != null ? isShowSup.get() : false;
            }

            if ((dirtyFlags & 0x6020L) != 0) {
                    // read viewModel.icon
                    ObservableField<String> icon = viewModel != null ? viewModel.icon : null;
                    updateRegistration(5, icon);
                    viewModelIcon = icon != null ? icon.get() : null;
            }

            if ((dirtyFlags & 0x6040L) != 0) {
                    // read viewModel.name
                    ObservableField<String> name = viewModel != null ? viewModel.name : null;
                    updateRegistration(6, name);
                    viewModelName = name != null ? name.get() : null;
            }

            if ((dirtyFlags & 0x6080L) != 0) {
                    // read viewModel.commentCount
                    ObservableField<String> commentCount = viewModel != null ? viewModel.commentCount : null;
                    updateRegistration(7, commentCount);
                    viewModelCommentCount = commentCount != null ? commentCount.get() : null;
            }

            // isShowPlay is turned into a visibility value for mboundView7: VISIBLE when true,
            // GONE when false.
            if ((dirtyFlags & 0x6100L) != 0) {
                    // read viewModel.isShowPlay
                    ObservableBoolean isShowPlay = viewModel != null ? viewModel.isShowPlay : null;
                    updateRegistration(8, isShowPlay);
                    boolean viewModelIsShowPlay = isShowPlay != null ? isShowPlay.get() : false;
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelIsShowPlay) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isShowPlay ? View.VISIBLE : View.GONE
                    viewModelIsShowPlayVisibility = viewModelIsShowPlay ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x6200L) != 0) {
                    // read viewModel.location
                    ObservableField<String> location = viewModel != null ? viewModel.location : null;
                    updateRegistration(9, location);
                    viewModelLocation = location != null ? location.get() : null;
            }

            if ((dirtyFlags & 0x6800L) != 0) {
                    // read viewModel.sex
                    ObservableField<String> sex = viewModel != null ? viewModel.sex : null;
                    updateRegistration(11, sex);
                    viewModelSex = sex != null ? sex.get() : null;
            }

            // content is the highest observable bit, 0x1000. Together with 0x6000 it gives the
            // mask 0x7000.
            if ((dirtyFlags & 0x7000L) != 0) {
                    // read viewModel.content
                    ObservableField<String> content = viewModel != null ? viewModel.content : null;
                    updateRegistration(12, content);
                    viewModelContent = content != null ? content.get() : null;
            }
        }
        // The write phase starts here. When a value was not read in this pass, its local keeps its
        // default and this guard keeps that default from reaching the view.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.tvHomePageItemType.setVisibility(viewModelLocationIsShowVisibility);
        }
        if ((dirtyFlags & 0x6410L) != 0) {

            // Both flags go to the same call. This is why they were read together under one mask,
            // even when only one of them changed.
            ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSup, 0, 0, viewModelIsGF, false);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // This setImage comes from the base library's recyclerview binding adapter, not the
            // app's ViewBindingAdapter, and gets null for both drawable arguments.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIcon, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // The app adapter gets the picture path, a null drawable and three zero values.
            ViewBindingAdapter.setRoundImage(this.ivPicImage, viewModelSinglePic, (Drawable) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocation);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            TextViewBindingAdapter.setText(this.tvHomePageName, viewModelName);
        }
        // The sex badge's style comes from isBoy. Its text comes separately from sex, under bit
        // 0x800, so either one can change without rewriting the other.
        if ((dirtyFlags & 0x6004L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, viewModelIsBoySexBackground);
            TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, viewModelIsBoySexIcon);
            this.tvHomePageSex.setTextColor(viewModelIsBoySexColor);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSex);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelCommentCount);
        }
        // Passing null here removes any earlier left icon when isShowComment turns false.
        if ((dirtyFlags & 0x6002L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.mboundView10, viewModelIsShowCommentDrawable);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.mboundView7.setVisibility(viewModelIsShowPlayVisibility);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContent);
        }
        // Listeners are attached only when bit 14 is set, which only invalidateAll sets.
        // setViewModel alone does not reattach them, and it does not need to, because each handler
        // reads mViewModel at the moment of the click.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.ivHomePageIcon.setOnClickListener(mCallback170);
            this.mboundView10.setOnClickListener(mCallback173);
            this.mboundView11.setOnClickListener(mCallback174);
            this.mboundView4.setOnClickListener(mCallback171);
            this.rlOutside.setOnClickListener(mCallback172);
        }
    }

    /**
     * Called by each callback with the id it was given in the constructor. The view model is read
     * at click time, so a model set after the listeners were attached still receives the clicks.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;



        // Ids map to actions as follows: 1 icon to gotoOtherInfo, 2 mboundView4 to onDelete, 3
        // rlOutside to clickItems, 4 comment text to gotoComment, 5 mboundView11 to toShare. Any
        // other id does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel.toShare()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is silently dropped. The same holds for every
                // case below.
                if (viewModelJavaLangObjectNull) {




                    viewModel.toShare();
                }
                break;
            }
            case 3: {
                // viewModel.clickItems()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItems();
                }
                break;
            }
            case 4: {
                // viewModel.gotoComment()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.gotoComment();
                }
                break;
            }
            case 1: {
                // viewModel.gotoOtherInfo()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.gotoOtherInfo();
                }
                break;
            }
            case 2: {
                // viewModel.onDelete()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDelete();
                }
                break;
            }
        }
    }

    /**
     * Reached only through bind, which has already checked the root view's tag.
     */
    public ItemSquareNormalPicMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of local observable ids, 0 to 12, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 13);
        // Fills a 13-slot array. Slots 0 to 11 come from the binding tags on the views, and slot
        // 12 comes from the id lookup in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[1];
        // Clearing the binding tags that mapBindings used gives each view's tag back to the app.
        this.ivHomePageIcon.setTag(null);
        this.ivPicImage = (android.widget.ImageView) bindings[6];
        this.ivPicImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlOutside = (android.widget.RelativeLayout) bindings[5];
        this.rlOutside.setTag(null);
        this.tvHomePageContent = (android.widget.TextView) bindings[8];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageItemType = (android.widget.TextView) bindings[9];
        this.tvHomePageItemType.setTag(null);
        this.tvHomePageName = (android.widget.TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageSex = (android.widget.TextView) bindings[3];
        this.tvHomePageSex.setTag(null);
        this.viewHomePageLine = (android.view.View) bindings[12];
        // Tags the root with this binding so that later lookups on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback174 = new OnClickListener(this, 5);
        mCallback172 = new OnClickListener(this, 3);
        mCallback173 = new OnClickListener(this, 4);
        mCallback170 = new OnClickListener(this, 1);
        mCallback171 = new OnClickListener(this, 2);
        // Called last, after the callbacks exist, because the pass it requests sets them on the
        // views.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it. Bit 14 alone passes every read and write mask,
     * because each mask includes 0x4000, so everything is read, written and given its listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, so it turns false only after executeBindings clears the
     * mask.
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
     * Only variable id 5, the view model, is known here. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.SquareNormalListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 13 only. The old model's observables keep their listeners until the next
     * executeBindings, where updateRegistration swaps each one for the new model's observable, or
     * drops it if the new model is null.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.SquareNormalListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that variable 5 changed, then asks for a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.fragment.SquareNormalListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered under localFieldId reports a change. The cast in each
     * case matches the type registered under that id in executeBindings. A true return asks for a
     * rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationIsShow((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowComment((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSinglePic((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCommentCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowPlay((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the bit. Any other field id returns false and
     * triggers no rebind. Every handler below follows this same pattern with its own bit.
     */
    private boolean onChangeViewModelLocationIsShow(android.databinding.ObservableBoolean ViewModelLocationIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBoy(android.databinding.ObservableBoolean ViewModelIsBoy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSinglePic(android.databinding.ObservableField<java.lang.String> ViewModelSinglePic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGF(android.databinding.ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<java.lang.String> ViewModelCommentCount, int fieldId) {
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
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(android.databinding.ObservableField<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Inflates with the default binding component.
     */
    @NonNull
    public static ItemSquareNormalPicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding created for it.
        return (ItemSquareNormalPicMineBinding)DataBindingUtil.<ItemSquareNormalPicMineBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_square_normal_pic_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareNormalPicMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicMineBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes through bind, so the root tag is checked here
        // too.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_square_normal_pic_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSquareNormalPicMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicMineBinding bind(@NonNull View view,
       @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. Any other view, including one whose
        // tag is null, causes a RuntimeException before any fields are mapped.
        if (!"layout/item_square_normal_pic_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSquareNormalPicMineBinding(bindingComponent, view);
    }
}
