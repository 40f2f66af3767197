/*
 * Binds one ranking-list row to a LiveRankListPresentItemVM. Eight observable fields of the view
 * model (present count, week-star flag, present URL, nickname, present name, level name, isMe,
 * avatar) each own one dirty bit, set through onFieldChange, and setViewModel and invalidateAll
 * own two more. executeBindings takes and clears those bits, re-reads and re-registers only the
 * fields they name, then writes text, images and visibility to the matching views. Root-layout
 * clicks go through mCallback to _internalCallbackOnClick, which calls itemClick on the current
 * view model; the static inflate and bind methods reject views whose tag does not name
 * item_rank_present.
 */
package cn.welbenix.live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the click-callback Listener so the one OnClickListener made in the constructor can
 * hand clicks back to _internalCallbackOnClick.
 */
public class ItemRankPresentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvRank and ivLevelIcon are found by resource id at slots 9 and 10; slots 0 to 8 are the
        // views whose tags the constructor clears.
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_rank, 9);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.iv_level_icon, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivAvatarPresent;
    @NonNull
    public final android.widget.ImageView ivLevelIcon;
    @NonNull
    private final android.view.View avatarContainer;
    @NonNull
    private final android.widget.ImageView weekStarIcon;
    @NonNull
    private final android.widget.TextView presentNameView;
    @NonNull
    private final android.widget.TextView nicknameView;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootConRankpresent;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvNumRankPresent;
    @NonNull
    public final android.widget.TextView tvRank;
    // variables
    @Nullable
    private cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM mViewModel;
    /**
     * Pending-change bits: 0x1 presentNum, 0x2 isWeekStar, 0x4 presentUrl, 0x8 nickname, 0x10
     * presentName, 0x20 levelName, 0x40 isMe, 0x80 avatar, 0x100 the view model itself, 0x200 a
     * full invalidation. The initial -1 sets all of them, so the row counts as pending from
     * construction.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once with source id 1; since the click handler reads mViewModel at click time, the
     * same listener stays valid across setViewModel calls.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemRankPresentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable registration slots, one per view-model field, matching
        // localFieldId 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // Collects 11 views, index 0 being the root ConstraintLayout; each cast below relies on
        // the slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[6];
        this.ivAvatar.setTag(null);
        this.ivAvatarPresent = (android.widget.ImageView) bindings[2];
        this.ivAvatarPresent.setTag(null);
        this.ivLevelIcon = (android.widget.ImageView) bindings[10];
        this.avatarContainer = (android.view.View) bindings[1];
        this.avatarContainer.setTag(null);
        this.weekStarIcon = (android.widget.ImageView) bindings[3];
        this.weekStarIcon.setTag(null);
        this.presentNameView = (android.widget.TextView) bindings[4];
        this.presentNameView.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[7];
        this.nicknameView.setTag(null);
        this.rootConRankpresent = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootConRankpresent.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[8];
        this.tvLevel.setTag(null);
        this.tvNumRankPresent = (android.widget.TextView) bindings[5];
        this.tvNumRankPresent.setTag(null);
        this.tvRank = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so a later DataBindingUtil lookup on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after every final field is assigned, so the first bind pass sees a non-null
        // mCallback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone forces a full rewrite because every mask tested in executeBindings
                // (0x301 through 0x380, and 0x200 itself) includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is unprocessed; executeBindings zeroes the flags, so this turns
            // false after a completed pass until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and cast to the item view model; a wrongly typed value
        // throws ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with only 0x100 set, each of the eight field masks (0x301 to 0x380)
            // matches, so every field is re-read and re-registered against the new object, while
            // the click listener, guarded by 0x200 alone, is left as it is.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners on this binding that variable 5 changed, then requests the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each slot to its handler: 0 presentNum, 1 isWeekStar, 2 presentUrl, 3 nickname, 4
        // presentName, 5 levelName, 6 isMe, 7 avatar. The same numbers are used by the
        // updateRegistration calls, so both sides must change together; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPresentNum((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelIsWeekStar((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPresentUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPresentName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLevelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsMe((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPresentNum(android.databinding.ObservableField<java.lang.CharSequence> ViewModelPresentNum, int fieldId) {
        // Only field id 0, which an ObservableField reports when its value is set, marks a bit;
        // other ids return false and cause no rebind. The seven handlers below follow the same
        // rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWeekStar(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsWeekStar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresentUrl(android.databinding.ObservableField<java.lang.String> ViewModelPresentUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresentName(android.databinding.ObservableField<java.lang.String> ViewModelPresentName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelName(android.databinding.ObservableField<java.lang.String> ViewModelLevelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMe(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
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
        // Takes and clears the flags inside the lock shared with the setters, so changes arriving
        // during this pass set new bits for the next one instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPresentUrlGet = null;
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelLevelNameGet = null;
        cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPresentUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelAvatarGet = null;
        java.lang.CharSequence viewModelPresentNumJavaLangObjectNull = null;
        int viewModelIsMeVISIBLEViewVISIBLEGONEViewVISIBLEGONE = 0;
        java.lang.String viewModelPresentNameGet = null;
        java.lang.CharSequence viewModelPresentNumGet = null;
        java.lang.String viewModelNicknameJavaLangStringNull = null;
        android.databinding.ObservableField<java.lang.String> viewModelPresentName = null;
        java.lang.String viewModelPresentUrlJavaLangStringNull = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsMe = null;
        android.databinding.ObservableField<java.lang.CharSequence> viewModelPresentNum = null;
        boolean viewModelIsMeGet = false;
        boolean viewModelIsWeekStarGet = false;
        java.lang.String viewModelPresentNameJavaLangStringNull = null;
        java.lang.String viewModelLevelNameJavaLangStringNull = null;
        android.databinding.ObservableField<java.lang.String> viewModelLevelName = null;
        int viewModelIsWeekStarVISIBLEViewVISIBLEGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsWeekStar = null;

        // 0x3ff covers all ten bits; with none set, no field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Example: a presentName change sets only 0x10, so the 0x301, 0x302, 0x304 and 0x308
            // tests fail, the 0x310 block reads presentName, and presentNameView is the only view
            // written.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.presentNum
                        viewModelPresentNum = viewModel.presentNum;
                    }
                    // Points slot 0 at whatever presentNum field is current, so later sets on it
                    // come back as localFieldId 0; with no view model the field stays null and the
                    // count text is set to null.
                    updateRegistration(0, viewModelPresentNum);


                    if (viewModelPresentNum != null) {
                        // read viewModel.presentNum.get()
                        viewModelPresentNumJavaLangObjectNull = viewModelPresentNum.get();
                    }

                    viewModelPresentNumGet = viewModelPresentNumJavaLangObjectNull;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isWeekStar
                        viewModelIsWeekStar = viewModel.isWeekStar;
                    }
                    updateRegistration(1, viewModelIsWeekStar);


                    // safeUnbox maps a null Boolean to false, so an unset isWeekStar hides
                    // weekStarIcon with GONE.
                    if (viewModelIsWeekStar != null) {
                        // read viewModel.isWeekStar.get()
                        viewModelIsWeekStarGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsWeekStar.get());
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelIsWeekStarGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isWeekStar.get() ? View.VISIBLE : View.GONE
                    viewModelIsWeekStarVISIBLEViewVISIBLEGONE = ((viewModelIsWeekStarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The present URL is read only for 0x4, 0x100 or 0x200, so a text-only change never
            // reloads the present image.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.presentUrl
                        viewModelPresentUrl = viewModel.presentUrl;
                    }
                    updateRegistration(2, viewModelPresentUrl);


                    if (viewModelPresentUrl != null) {
                        // read viewModel.presentUrl.get()
                        viewModelPresentUrlJavaLangStringNull = viewModelPresentUrl.get();
                    }

                    viewModelPresentUrlGet = viewModelPresentUrlJavaLangStringNull;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(3, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameJavaLangStringNull = viewModelNickname.get();
                    }

                    viewModelNicknameGet = viewModelNicknameJavaLangStringNull;
            }
            // Re-registering slot 4 here moves the presentName listener onto the current view
            // model's field after a swap.
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.presentName
                        viewModelPresentName = viewModel.presentName;
                    }
                    updateRegistration(4, viewModelPresentName);


                    if (viewModelPresentName != null) {
                        // read viewModel.presentName.get()
                        viewModelPresentNameJavaLangStringNull = viewModelPresentName.get();
                    }

                    viewModelPresentNameGet = viewModelPresentNameJavaLangStringNull;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.levelName
                        viewModelLevelName = viewModel.levelName;
                    }
                    updateRegistration(5, viewModelLevelName);


                    if (viewModelLevelName != null) {
                        // read viewModel.levelName.get()
                        viewModelLevelNameJavaLangStringNull = viewModelLevelName.get();
                    }

                    viewModelLevelNameGet = viewModelLevelNameJavaLangStringNull;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMe
                        viewModelIsMe = viewModel.isMe;
                    }
                    updateRegistration(6, viewModelIsMe);


                    // A null isMe unboxes to false, which hides avatarContainer.
                    if (viewModelIsMe != null) {
                        // read viewModel.isMe.get()
                        viewModelIsMeGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsMe.get());
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelIsMeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isMe.get() ? View.VISIBLE : View.GONE
                    viewModelIsMeVISIBLEViewVISIBLEGONEViewVISIBLEGONE = ((viewModelIsMeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {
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
        }
        // ivAvatar goes through setCircleImage with a null drawable; like the other writes below,
        // it runs only when a bit in its mask was set.
        if ((dirtyFlags & 0x380L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setCircleImage(this.ivAvatar, viewModelAvatarGet, (android.graphics.drawable.Drawable)null);
        }
        // ivAvatarPresent uses setImage with two null drawables and is refreshed only for
        // presentUrl, view-model or full-invalidation bits.
        if ((dirtyFlags & 0x304L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAvatarPresent, viewModelPresentUrlGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.avatarContainer.setVisibility(viewModelIsMeVISIBLEViewVISIBLEGONEViewVISIBLEGONE);
        }
        // weekStarIcon visibility follows isWeekStar: VISIBLE when true, GONE when false or null.
        if ((dirtyFlags & 0x302L) != 0) {

            this.weekStarIcon.setVisibility(viewModelIsWeekStarVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.presentNameView, viewModelPresentNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, viewModelNicknameGet);
        }
        // The root click listener is set only on a full invalidation; setViewModel never
        // reattaches it.
        if ((dirtyFlags & 0x200L) != 0) {

            this.rootConRankpresent.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, viewModelLevelNameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // presentNum is a CharSequence, so the value is set on tvNumRankPresent as given, with
            // no conversion to String.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumRankPresent, viewModelPresentNumGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent change to the field cannot slip
        // between the null check and the itemClick call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.itemClick();
        }
    }

    @NonNull
    public static cn.welbenix.live.databinding.ItemRankPresentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
            android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankPresentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_rank_present through DataBindingUtil, which returns this binding type for
        // the new view hierarchy.
        return (cn.welbenix.live.databinding.ItemRankPresentBinding)android.databinding.DataBindingUtil.<cn.welbenix.live.databinding.ItemRankPresentBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_rank_present, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankPresentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankPresentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind for the tag check and
        // construction.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_rank_present, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankPresentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankPresentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_rank_present_0 is accepted; any other or missing tag
        // throws, and the message includes the tag that was found.
        if (!"layout/item_rank_present_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.live.databinding.ItemRankPresentBinding(bindingComponent, view);
    }
}
