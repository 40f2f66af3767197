/*
 * Binds one list-item view to a SquareCommendListVM: an avatar, a name, a gender label, a title, a
 * price, content text, a flow layout of strings, a horizontal image list and a comment count, plus
 * share, delete and comment actions. Each observable the view model exposes is registered in a
 * numbered slot. A change to it reaches onFieldChange, which sets that slot's bit in mDirtyFlags
 * and lets a rebind run. executeBindings then takes and clears the flags, re-reads only the dirty
 * values and pushes each to its view. Four clickable views report back through
 * _internalCallbackOnClick, which forwards to whatever view model is current at click time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.SquareCommendListVM;
import cn.welbenix.mapgo.vm.fragment.HomePagePicsVM;
import cn.welbenix.mapgo.widgets.CustomAutoFlowLayout;
import cn.welbenix.mapgo.widgets.recyclerview.NestedScrollingNoEnabledRecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Implements the click Listener interface so that each of the four click objects built in the
 * constructor, created with this binding and a source id, calls back into _internalCallbackOnClick
 * with that id.
 */
public class ItemSquareSkillsCommendMineBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the item layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id rather than by binding tag, each paired with its
     * index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomAutoFlowLayout aflHomePageItemType;
    @NonNull
    public final SupCircleImageView ivHomePageIcon;
    /**
     * The four click callbacks are built once in the constructor with source ids 1 to 4 and
     * attached to their views only on a full invalidation, because they read mViewModel at click
     * time and need no rebinding when the view model changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackGotoOtherInfo;
    @Nullable
    private final android.view.View.OnClickListener mCallbackDelete;
    @Nullable
    private final android.view.View.OnClickListener mCallbackGotoComment;
    @Nullable
    private final android.view.View.OnClickListener mCallbackToShare;
    /**
     * Bit map of pending work. Bits 0x1 to 0x1000 are observable slots 0 to 12 (slot n is bit 1 <<
     * n), 0x2000 means a new view model and 0x4000 means full invalidation. It starts as -1 (all
     * bits set) until the constructor's invalidateAll replaces it. Every read and write holds the
     * lock on this binding.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView tvShare;
    @NonNull
    private final ImageView ivDelete;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvHomePageContent;
    @NonNull
    public final TextView tvHomePageName;
    @NonNull
    public final NestedScrollingNoEnabledRecyclerView tvHomePageRv;
    @NonNull
    public final TextView tvHomePageSex;
    @NonNull
    public final TextView tvHomePageTitle;
    @NonNull
    public final TextView tvSkillPrice;
    @NonNull
    public final View viewHomePageLine;
    /**
     * May be null; every read in executeBindings and the click handler checks for null and falls
     * back to null, false or 0.
     */
    @Nullable
    private SquareCommendListVM mViewModel;

    static {
        sIncludes = null;
        // Only view_home_page_line is located by id, at index 12; the other twelve views are found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_home_page_line, 12);
    }

    public ItemSquareSkillsCommendMineBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 13 passed to super sizes the observable registration slots 0 to 12 used by
        // updateRegistration; the 13 passed to mapBindings is the number of view slots, 0 to 12.
        super(bindingComponent, root, 13);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.aflHomePageItemType = (CustomAutoFlowLayout) bindings[9];
        // Clears the binding tag that mapBindings used to locate the view, so the tag is free for
        // other uses once the view is mapped. The same step follows every tag-located view.
        this.aflHomePageItemType.setTag(null);
        this.ivHomePageIcon = (SupCircleImageView) bindings[1];
        this.ivHomePageIcon.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvShare = (TextView) bindings[11];
        this.tvShare.setTag(null);
        this.ivDelete = (ImageView) bindings[4];
        this.ivDelete.setTag(null);
        this.tvCommentCount = (TextView) bindings[10];
        this.tvCommentCount.setTag(null);
        this.tvHomePageContent = (TextView) bindings[8];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageName = (TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageRv = (NestedScrollingNoEnabledRecyclerView) bindings[5];
        this.tvHomePageRv.setTag(null);
        this.tvHomePageSex = (TextView) bindings[3];
        this.tvHomePageSex.setTag(null);
        this.tvHomePageTitle = (TextView) bindings[6];
        this.tvHomePageTitle.setTag(null);
        this.tvSkillPrice = (TextView) bindings[7];
        this.tvSkillPrice.setTag(null);
        // This view was located by id, not by tag, so its tag is left alone.
        this.viewHomePageLine = (View) bindings[12];
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // Source ids 1 to 4 here must match the case labels in _internalCallbackOnClick: 1 is the
        // avatar, 2 delete, 3 the comment count, 4 share.
        this.mCallbackGotoOtherInfo = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallbackDelete = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallbackGotoComment = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallbackToShare = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty and requests the first rebind, so no view shows data until
        // executeBindings runs.
        this.invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags and sets only 0x4000. Every block mask in
     * executeBindings includes 0x4000, so all values are recomputed, and the listeners and layout
     * manager, which are guarded by 0x4000 alone, are attached.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        // Only schedules a rebind; the views change when executeBindings runs, not on return.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone 0x4000 or 0x2000, counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the only one this binding accepts. It is routed to setViewModel, and any
     * other id returns false so the caller knows it was not applied. A value of the wrong type for
     * id 5 fails the cast with ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setViewModel((SquareCommendListVM)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final SquareCommendListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2000 is part of every value block's mask, so a new view model re-reads all
            // thirteen observables and moves each registration to the new objects. It is not part
            // of 0x4000, so listeners and the layout manager are not reattached.
            this.mDirtyFlags |= 0x2000L;
        }
        // Id 5 is the same id setVariable accepts, so observers of this binding see the view model
        // property change.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareCommendListVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings, and each
     * case casts to the type registered in that slot. Returning true tells the base class a rebind
     * is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelIsShowComment((ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelListDate((ObservableField<List<String>>)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelIsBoy((ObservableBoolean)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelSkillName((ObservableField<String>)object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelIsGF((ObservableBoolean)object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelIcon((ObservableField<String>)object, fieldId);
            }
            case 6: {
                return this.onChangeViewModelName((ObservableField<String>)object, fieldId);
            }
            case 7: {
                return this.onChangeViewModelCommentCount((ObservableField<String>)object, fieldId);
            }
            case 8: {
                return this.onChangeViewModelSkillPrice((ObservableField<SpannableString>)object, fieldId);
            }
            case 9: {
                return this.onChangeViewModelItems((ObservableList<HomePagePicsVM>)object, fieldId);
            }
            case 10: {
                return this.onChangeViewModelSkillContent((ObservableField<String>)object, fieldId);
            }
            case 11: {
                return this.onChangeViewModelIsShowSup((ObservableBoolean)object, fieldId);
            }
            case 12: {
                return this.onChangeViewModelSex((ObservableField<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelIsShowComment(final ObservableBoolean viewModelIsShowComment, final int fieldId) {
        // Only fieldId 0, a change of the whole observed value, is acted on; any other id returns
        // false and triggers no rebind. Every handler below follows this rule and differs only in
        // the bit it sets.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1 << 0 for slot 0, which every block and setter guarded by mask 0x6001
            // tests.
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewModelListDate(final ObservableField<List<String>> viewModelListDate, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeViewModelIsBoy(final ObservableBoolean viewModelIsBoy, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeViewModelSkillName(final ObservableField<String> viewModelSkillName, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    private boolean onChangeViewModelIsGF(final ObservableBoolean viewModelIsGF, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    private boolean onChangeViewModelIcon(final ObservableField<String> viewModelIcon, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    private boolean onChangeViewModelName(final ObservableField<String> viewModelName, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    private boolean onChangeViewModelCommentCount(final ObservableField<String> viewModelCommentCount, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    private boolean onChangeViewModelSkillPrice(final ObservableField<SpannableString> viewModelSkillPrice, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
            return true;
        }
    }

    private boolean onChangeViewModelItems(final ObservableList<HomePagePicsVM> viewModelItems, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 9 is the item list; setting 0x200 makes the 0x6200 block rebuild the adapter
            // call with the current list.
            this.mDirtyFlags |= 0x200L;
            return true;
        }
    }

    private boolean onChangeViewModelSkillContent(final ObservableField<String> viewModelSkillContent, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
            return true;
        }
    }

    private boolean onChangeViewModelIsShowSup(final ObservableBoolean viewModelIsShowSup, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
            return true;
        }
    }

    private boolean onChangeViewModelSex(final ObservableField<String> viewModelSex, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 12 sets 0x1000, the highest observable bit, tested by mask 0x7000 (0x4000 |
            // 0x2000 | 0x1000).
            this.mDirtyFlags |= 0x1000L;
            return true;
        }
    }

    /**
     * Each block reads one or more view model observables and re-registers them only when its mask
     * matches. Each setter at the end is guarded by the same mask, so a value left at its null or
     * false default in a skipped block is never written to a view. For example, if only the
     * comment count changed the flags are 0x80, so only the 0x6080 block runs and only
     * tvCommentCount's text is set.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views are being updated sets fresh bits and is handled by a later rebind instead of
            // being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so that every block in this pass uses the same view model even if
        // setViewModel runs meanwhile.
        final SquareCommendListVM viewModel = this.mViewModel;
        List<String> viewModelListDate;
        boolean isShowSup;
        boolean isGF;
        String skillIcon;
        Drawable commentDrawableLeft;
        String commentCount;
        String skillContent;
        String name;
        ObservableList<HomePagePicsVM> willSetItems;
        LoggingRecyclerViewAdapter adapter;
        BindingRecyclerViewAdapter.ItemIds itemIds;
        IItemDataBinding iItemDataBinding;
        int sexTextColor;
        String skillName;
        SpannableString skillPrice;
        Drawable sexBackground;
        String skillSex;
        OnItemBind itemBinding;
        Drawable sexDrawableLeft;
        // 0x7FFF covers bits 0x1 to 0x4000, every observable bit plus the view model and
        // full-invalidation bits; when none is set, no value needs computing.
        if ((mDirtyFlags & 0x7FFFL) != 0x0L) {
            // 0x6001 is 0x4000 | 0x2000 | 0x1: full invalidation, a new view model or a change in
            // slot 0 each cause this block to run.
            final long showCommentDirty = mDirtyFlags & 0x6001L;
            if (showCommentDirty != 0x0L) {
                ObservableBoolean viewModelIsShowComment;
                if (viewModel != null) {
                    viewModelIsShowComment = viewModel.isShowComment;
                }
                else {
                    viewModelIsShowComment = null;
                }
                // Moves slot 0's listener to the current observable; with a null view model this
                // passes null, which drops the old registration.
                this.updateRegistration(0, viewModelIsShowComment);
                boolean showComment;
                if (viewModelIsShowComment != null) {
                    showComment = viewModelIsShowComment.get();
                }
                else {
                    // A missing observable is treated as false, so the comment count gets no left
                    // drawable.
                    showComment = false;
                }
                if (showCommentDirty != 0x0L) {
                    // These higher bits are set only on the local copy, after the field was
                    // cleared, and no mask in this method tests them, so they do not change which
                    // views are updated.
                    mDirtyFlags = showComment ? mDirtyFlags | 0x400000L : mDirtyFlags | 0x200000L;
                }
                if (showComment) {
                    // When false, commentDrawableLeft stays null and the later setter clears the
                    // left drawable of tvCommentCount.
                    commentDrawableLeft = this.getDrawableFromResource(this.tvCommentCount, R.drawable.home_icon_commit);
                }
                else {
                    commentDrawableLeft = null;
                }
            }
            else {
                commentDrawableLeft = null;
            }
            // Mask 0x6002 adds slot 1's bit; the list read here is passed as is, possibly null, to
            // setAutoData.
            if ((mDirtyFlags & 0x6002L) != 0x0L) {
                ObservableField<List<String>> listDate;
                if (viewModel != null) {
                    listDate = viewModel.listDate;
                }
                else {
                    listDate = null;
                }
                this.updateRegistration(1, listDate);
                if (listDate != null) {
                    viewModelListDate = listDate.get();
                }
                else {
                    viewModelListDate = null;
                }
            }
            else {
                viewModelListDate = null;
            }
            // For example, with isBoy true the label gets the blue boy icon, the boy background
            // and the color_446FB4 text color; false, or a null observable, selects the girl icon,
            // the default background and the home_page_type color.
            final long isBoyDirty = mDirtyFlags & 0x6004L;
            if (isBoyDirty != 0x0L) {
                ObservableBoolean viewModelIsBoy;
                if (viewModel != null) {
                    viewModelIsBoy = viewModel.isBoy;
                }
                else {
                    viewModelIsBoy = null;
                }
                this.updateRegistration(2, viewModelIsBoy);
                boolean isBoy;
                if (viewModelIsBoy != null) {
                    isBoy = viewModelIsBoy.get();
                }
                else {
                    isBoy = false;
                }
                if (isBoyDirty != 0x0L) {
                    if (isBoy) {
                        mDirtyFlags = (mDirtyFlags | 0x10000L | 0x40000L | 0x100000L);
                    }
                    else {
                        mDirtyFlags = (mDirtyFlags | 0x8000L | 0x20000L | 0x80000L);
                    }
                }
                if (isBoy) {
                    sexDrawableLeft = this.getDrawableFromResource(this.tvHomePageSex, R.drawable.icon_boy_blue_2_2);
                }
                else {
                    sexDrawableLeft = this.getDrawableFromResource(this.tvHomePageSex, R.drawable.icon_girl_pink_2_2);
                }
                if (isBoy) {
                    sexBackground = this.getDrawableFromResource(this.tvHomePageSex, R.drawable.home_page_text_tpye_boy);
                }
                else {
                    sexBackground = this.getDrawableFromResource(this.tvHomePageSex, R.drawable.home_page_text_tpye);
                }
                if (isBoy) {
                    sexTextColor = this.getColorFromResource(this.tvHomePageSex, R.color.color_446FB4);
                }
                else {
                    sexTextColor = this.getColorFromResource(this.tvHomePageSex, R.color.home_page_type);
                }
            }
            else {
                sexDrawableLeft = null;
                sexBackground = null;
                // Zero is only a placeholder; the color setter is guarded by the same 0x6004 mask,
                // so it never applies this value.
                sexTextColor = 0;
            }
            // Five view model values are read together, but only the list in slot 9 is observed.
            // The item binding, adapter, item ids and the IItemDataBinding are plain reads, picked
            // up again only when the list changes, the view model changes or everything is
            // invalidated.
            if ((mDirtyFlags & 0x6200L) != 0x0L) {
                if (viewModel != null) {
                    iItemDataBinding = viewModel.iItemDataBinding;
                    itemBinding = viewModel.itemBinding;
                    adapter = viewModel.adapter;
                    itemIds = viewModel.itemIds;
                    willSetItems = viewModel.items;
                }
                else {
                    willSetItems = null;
                    iItemDataBinding = null;
                    itemBinding = null;
                    adapter = null;
                    itemIds = null;
                }
                this.updateRegistration(9, willSetItems);
            }
            else {
                willSetItems = null;
                iItemDataBinding = null;
                itemBinding = null;
                adapter = null;
                itemIds = null;
            }
            if ((mDirtyFlags & 0x6008L) != 0x0L) {
                ObservableField<String> viewModelSkillName;
                if (viewModel != null) {
                    viewModelSkillName = viewModel.skillName;
                }
                else {
                    viewModelSkillName = null;
                }
                this.updateRegistration(3, viewModelSkillName);
                if (viewModelSkillName != null) {
                    skillName = viewModelSkillName.get();
                }
                else {
                    skillName = null;
                }
            }
            else {
                skillName = null;
            }
            // Mask 0x6810 joins slot 4 (0x10) and slot 11 (0x800), so a change in either
            // observable re-reads both before setIsShow gets them as a pair.
            if ((mDirtyFlags & 0x6810L) != 0x0L) {
                ObservableBoolean viewModelIsShowSup;
                ObservableBoolean viewModelIsGF;
                if (viewModel != null) {
                    viewModelIsGF = viewModel.isGF;
                    viewModelIsShowSup = viewModel.isShowSup;
                }
                else {
                    viewModelIsShowSup = null;
                    viewModelIsGF = null;
                }
                this.updateRegistration(4, viewModelIsGF);
                this.updateRegistration(11, viewModelIsShowSup);
                if (viewModelIsGF != null) {
                    isGF = viewModelIsGF.get();
                }
                else {
                    isGF = false;
                }
                if (viewModelIsShowSup != null) {
                    isShowSup = viewModelIsShowSup.get();
                }
                else {
                    isShowSup = false;
                }
            }
            else {
                isShowSup = false;
                isGF = false;
            }
            // Slot 5's string is passed to setImage, possibly null.
            if ((mDirtyFlags & 0x6020L) != 0x0L) {
                ObservableField<String> viewModelIcon;
                if (viewModel != null) {
                    viewModelIcon = viewModel.icon;
                }
                else {
                    viewModelIcon = null;
                }
                this.updateRegistration(5, viewModelIcon);
                if (viewModelIcon != null) {
                    skillIcon = viewModelIcon.get();
                }
                else {
                    skillIcon = null;
                }
            }
            else {
                skillIcon = null;
            }
            if ((mDirtyFlags & 0x6040L) != 0x0L) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                else {
                    viewModelName = null;
                }
                this.updateRegistration(6, viewModelName);
                if (viewModelName != null) {
                    name = viewModelName.get();
                }
                else {
                    name = null;
                }
            }
            else {
                name = null;
            }
            if ((mDirtyFlags & 0x6080L) != 0x0L) {
                ObservableField<String> viewModelCommentCount;
                if (viewModel != null) {
                    viewModelCommentCount = viewModel.commentCount;
                }
                else {
                    viewModelCommentCount = null;
                }
                this.updateRegistration(7, viewModelCommentCount);
                if (viewModelCommentCount != null) {
                    commentCount = viewModelCommentCount.get();
                }
                else {
                    commentCount = null;
                }
            }
            else {
                commentCount = null;
            }
            // The price is read as a SpannableString, so any styling it carries reaches the
            // TextView unchanged.
            if ((mDirtyFlags & 0x6100L) != 0x0L) {
                ObservableField<SpannableString> viewModelSkillPrice;
                if (viewModel != null) {
                    viewModelSkillPrice = viewModel.skillPrice;
                }
                else {
                    viewModelSkillPrice = null;
                }
                this.updateRegistration(8, viewModelSkillPrice);
                if (viewModelSkillPrice != null) {
                    skillPrice = viewModelSkillPrice.get();
                }
                else {
                    skillPrice = null;
                }
            }
            else {
                skillPrice = null;
            }
            if ((mDirtyFlags & 0x6400L) != 0x0L) {
                ObservableField<String> viewModelSkillContent;
                if (viewModel != null) {
                    viewModelSkillContent = viewModel.skillContent;
                }
                else {
                    viewModelSkillContent = null;
                }
                this.updateRegistration(10, viewModelSkillContent);
                if (viewModelSkillContent != null) {
                    skillContent = viewModelSkillContent.get();
                }
                else {
                    skillContent = null;
                }
            }
            else {
                skillContent = null;
            }
            // Mask 0x7000 is 0x4000 | 0x2000 | 0x1000, the sex text in slot 12.
            if ((mDirtyFlags & 0x7000L) != 0x0L) {
                ObservableField<String> viewModelSex;
                if (viewModel != null) {
                    viewModelSex = viewModel.sex;
                }
                else {
                    viewModelSex = null;
                }
                this.updateRegistration(12, viewModelSex);
                if (viewModelSex != null) {
                    skillSex = viewModelSex.get();
                }
                else {
                    skillSex = null;
                }
            }
            else {
                skillSex = null;
            }
        }
        else {
            // No bit in 0x7FFF is set, so nothing is read; every setter below is also skipped
            // because each mask lies inside 0x7FFF.
            viewModelListDate = null;
            sexDrawableLeft = null;
            isShowSup = false;
            sexBackground = null;
            skillSex = null;
            isGF = false;
            itemBinding = null;
            skillIcon = null;
            commentDrawableLeft = null;
            commentCount = null;
            skillContent = null;
            name = null;
            willSetItems = null;
            adapter = null;
            itemIds = null;
            iItemDataBinding = null;
            sexTextColor = 0;
            skillName = null;
            skillPrice = null;
        }
        if ((mDirtyFlags & 0x6002L) != 0x0L) {
            // Runs under the same 0x6002 mask as the block that read the list, so a null list here
            // comes from the view model, not from a skipped block.
            ViewBindingAdapter.setAutoData(this.aflHomePageItemType, viewModelListDate);
        }
        // Only full invalidation attaches the click listeners and the layout manager, so a new
        // view model keeps the ones already attached.
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            this.ivHomePageIcon.setOnClickListener(this.mCallbackGotoOtherInfo);
            this.tvShare.setOnClickListener(this.mCallbackToShare);
            this.ivDelete.setOnClickListener(this.mCallbackDelete);
            this.tvCommentCount.setOnClickListener(this.mCallbackGotoComment);
            // Orientation 0 gives a horizontal linear layout manager for the image list.
            BindingRecyclerViewAdapters.setLayoutManager(this.tvHomePageRv, LayoutManagers.linear(0));
        }
        if ((mDirtyFlags & 0x6810L) != 0x0L) {
            // Receives both isShowSup and isGF from one pass, so the avatar is updated from a
            // consistent pair.
            ViewBindingAdapter.setIsShow(this.ivHomePageIcon, isShowSup, 0, 0, isGF, false);
        }
        if ((mDirtyFlags & 0x6020L) != 0x0L) {
            // Passes null for both drawable arguments along with the icon string read from slot 5.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, skillIcon, (Drawable)null, (Drawable)null);
        }
        if ((mDirtyFlags & 0x6001L) != 0x0L) {
            // A null drawable from a false or missing showComment clears the left drawable of
            // tvCommentCount.
            TextViewBindingAdapter.setDrawableLeft(this.tvCommentCount, commentDrawableLeft);
        }
        if ((mDirtyFlags & 0x6080L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.tvCommentCount, commentCount);
        }
        if ((mDirtyFlags & 0x6400L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.tvHomePageContent, skillContent);
        }
        if ((mDirtyFlags & 0x6040L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.tvHomePageName, name);
        }
        if ((mDirtyFlags & 0x6200L) != 0x0L) {
            // Wraps the item binding with toItemBinding and hands the list, adapter, item ids and
            // IItemDataBinding to the library; no ViewHolderFactory is given.
            BindingRecyclerViewAdapters.setAdapter(this.tvHomePageRv, BindingCollectionAdapters.toItemBinding(itemBinding), willSetItems, adapter, itemIds, (BindingRecyclerViewAdapter.ViewHolderFactory)null, iItemDataBinding);
        }
        if ((mDirtyFlags & 0x7000L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.tvHomePageSex, skillSex);
        }
        if ((mDirtyFlags & 0x6004L) != 0x0L) {
            // Background, left icon and text color are all chosen by isBoy in one block and
            // applied together under 0x6004, so the three always match.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, sexBackground);
            TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, sexDrawableLeft);
            this.tvHomePageSex.setTextColor(sexTextColor);
        }
        if ((mDirtyFlags & 0x6008L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.tvHomePageTitle, skillName);
        }
        if ((mDirtyFlags & 0x6100L) != 0x0L) {
            // The SpannableString is set directly, so its spans are kept.
            TextViewBindingAdapter.setText((TextView)this.tvSkillPrice, skillPrice);
        }
    }

    /**
     * sourceId is the id given to each click object in the constructor. The view model is read at
     * click time, so clicks go to the current view model, and a click with no view model set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final SquareCommendListVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.gotoOtherInfo();
                }
                break;
            }
            case 4: {
                final SquareCommendListVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.toShare();
                }
                break;
            }
            case 2: {
                final SquareCommendListVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.delete();
                }
                break;
            }
            case 3: {
                final SquareCommendListVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.gotoComment();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the default binding component; the four-argument overload does the work.
     */
    @NonNull
    public static ItemSquareSkillsCommendMineBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return ItemSquareSkillsCommendMineBinding.inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareSkillsCommendMineBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout into the parent, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return (ItemSquareSkillsCommendMineBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_square_skills_commend_mine, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSquareSkillsCommendMineBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ItemSquareSkillsCommendMineBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareSkillsCommendMineBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root through the tag
        // check in bind.
        return ItemSquareSkillsCommendMineBinding.bind(layoutInflater.inflate(R.layout.item_square_skills_commend_mine, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemSquareSkillsCommendMineBinding bind(@NonNull final View view) {
        return ItemSquareSkillsCommendMineBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareSkillsCommendMineBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from any other layout, or one
        // whose tag was already cleared, is rejected with a RuntimeException that includes the tag
        // found.
        if ("layout/item_square_skills_commend_mine_0".equals(view.getTag())) {
            return new ItemSquareSkillsCommendMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
