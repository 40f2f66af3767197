/*
 * Binds the views of one list-item layout to a HomePageVM so that text, images, visibility, a
 * nested item list and four click targets follow the view model. The constructor finds the views,
 * builds the click callbacks and calls invalidateAll. After that, each watched observable on the
 * view model reports changes through onFieldChange, which sets one bit in mDirtyFlags.
 * executeBindings then copies and clears those bits, re-reads only the matching parts of the view
 * model and pushes them to the views. Clicks arrive at _internalCallbackOnClick with a source id
 * and are passed on to a view model method. mDirtyFlags is shared between threads and is only
 * touched inside synchronized(this).
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.HomePagePicsVM;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;

public class ItemMinePageListpicDynamicBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts exist, so mapBindings receives null and only fills slots for views
     * in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find the line view by its resource id and store it in slot 10 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 10 is the last index of the 11-element array the constructor asks mapBindings for;
        // the other slots 0 to 9 are views whose tags the constructor clears.
        sViewsWithIds.put(R.id.view_home_page_line, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Private because it has no id; executeBindings puts the view model's date string here.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the comment count, takes the comment drawable on its left and sends clicks through
     * source id 2 to gotoComment.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Clicks here go through source id 3 to toShare; no text or other value is bound to it.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Clicks here go through source id 4 to Reward; no other value is bound to it.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Slot 1; gets its image from viewModel.icon, its display state from isShowSup and isGF, and
     * sends clicks through source id 1 to gotoOtherInfo.
     */
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView ivHomePageIcon;
    /**
     * Shows viewModel.content.
     */
    @NonNull
    public final android.widget.TextView tvHomePageContent;
    /**
     * Its text comes from viewModel.location and its visibility from viewModel.locationIsShow, in
     * two separate dirty checks.
     */
    @NonNull
    public final android.widget.TextView tvHomePageItemType;
    /**
     * Shows viewModel.name.
     */
    @NonNull
    public final android.widget.TextView tvHomePageName;
    /**
     * Holds the nested list: its adapter is rebuilt from viewModel.items and related fields, and
     * its layout manager is set once on a full rebind.
     */
    @NonNull
    public final cn.welbenix.mapgo.widgets.recyclerview.NestedScrollingNoEnabledRecyclerView tvHomePageRv;
    /**
     * Found by id only; executeBindings never writes to it.
     */
    @NonNull
    public final android.view.View viewHomePageLine;
    // variables
    @Nullable
    private HomePageVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Source id 2, dispatched to gotoComment; this field and the three callbacks next to it are
     * all created in the constructor and attached only when flag 0x1000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 1, dispatched to gotoOtherInfo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Source id 3, dispatched to toShare.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * The 11 passed to super is the number of observable slots, matching onFieldChange cases 0 to
     * 10; the 11 passed to mapBindings is the length of the bindings array, indexed 0 to 10.
     */
    public ItemMinePageListpicDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 11);
        // Each view below is cast from a fixed index, so the index must match where mapBindings
        // places that view, or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[1];
        this.ivHomePageIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHomePageContent = (android.widget.TextView) bindings[5];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageItemType = (android.widget.TextView) bindings[6];
        this.tvHomePageItemType.setTag(null);
        this.tvHomePageName = (android.widget.TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageRv = (cn.welbenix.mapgo.widgets.recyclerview.NestedScrollingNoEnabledRecyclerView) bindings[4];
        this.tvHomePageRv.setTag(null);
        this.viewHomePageLine = (android.view.View) bindings[10];
        // Links the root view to this binding object so later lookups on the root can find it.
        setRootTag(root);
        // listeners
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Called last so that every field is assigned before the first pass of executeBindings
        // reads them.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 12 (0x1000) rather than adding to them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x1000, for example 0x1801 and
                // 0x1c00, so this one bit makes every section run, including the block that sets
                // listeners and the layout manager.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Answers from the dirty bits alone; any set bit, including one set during a pass that is
     * still running, counts as pending.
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
     * Only id 5 is accepted, and it is the same id setViewModel passes to notifyPropertyChanged;
     * for any other id nothing is stored and false tells the caller the variable does not belong
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                // The cast throws ClassCastException if a non-null value of another type is passed
                // for id 5; null is accepted and clears the view model.
                setViewModel((HomePageVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets flag 11 (0x800), which is part of every property mask, so all view model values are
     * read again. It does not set 0x1000, so click listeners and the layout manager are not
     * applied again.
     */
    public void setViewModel(@Nullable HomePageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 5 changed, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public HomePageVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so slot N
     * always maps to dirty bit 1<<N. An unknown slot returns false and sets nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationIsShow((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowComment((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIcon((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelCommentCount((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelDate((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelItems((android.databinding.ObservableList<HomePagePicsVM>) object, fieldId);
            case 8 :
                return onChangeViewModelLocation((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 and bit 0x1. Only fieldId 0, a change of the whole value, marks the bit. Any other
     * fieldId is ignored and returns false, so no rebind follows.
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
    /**
     * Slot 1 and bit 0x2; this decides whether mboundView7 gets the comment drawable.
     */
    private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 and bit 0x4; read together with isShowSup in the 0x1a04 section.
     */
    private boolean onChangeViewModelIsGF(android.databinding.ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 and bit 0x8; causes the icon image to be set again.
     */
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(android.databinding.ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 and bit 0x80. Only a whole-list change with fieldId 0 is caught here; any other
     * fieldId from the list returns false and does not rebuild the adapter.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<HomePagePicsVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 and bit 0x200; shares the 0x1a04 section with isGF, so a change in either value
     * reloads both.
     */
    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after a rebind request. Each section reads a view model part only when its bit, bit 11
     * (view model replaced) or bit 12 (full rebind) is set. The second half of the method writes
     * to a view only under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a change that arrives during this pass sets a
        // fresh bit and gets its own pass, instead of being cleared without being applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePageVM viewModel = mViewModel;
        int viewModelLocationIsShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelLocationIsShow = null;
        android.databinding.ObservableBoolean viewModelIsShowComment = null;
        android.graphics.drawable.Drawable mboundView7viewModelIsShowCommentMboundView7AndroidDrawableHomeIconCommitMboundView7AndroidDrawableNull = null;
        android.databinding.ObservableBoolean viewModelIsGF = null;
        android.databinding.ObservableField<String> viewModelIcon = null;
        android.databinding.ObservableField<String> viewModelName = null;
        android.databinding.ObservableField<String> viewModelCommentCount = null;
        java.lang.String viewModelCommentCountJavaLangObjectNull = null;
        android.databinding.ObservableField<String> viewModelDate = null;
        android.databinding.ObservableBoolean viewModelIsShowSup = null;
        android.databinding.ObservableField<String> viewModelContent = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelIItemDataBinding = null;
        android.databinding.ObservableList<HomePagePicsVM> viewModelItems = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        android.databinding.ObservableField<String> viewModelLocation = null;
        java.lang.String viewModelContentJavaLangObjectNull = null;
        java.lang.String viewModelIconJavaLangObjectNull = null;
        java.lang.String viewModelDateJavaLangObjectNull = null;
        java.lang.String viewModelLocationJavaLangObjectNull = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        java.lang.String viewModelNameJavaLangObjectNull = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        boolean viewModelLocationIsShowGet = false;
        boolean viewModelIsShowCommentGet = false;
        boolean viewModelIsGFGet = false;
        boolean viewModelIsShowSupGet = false;

        // 0x1fff covers flags 0 to 12, so every read section below is skipped when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is flag 0 plus flag 11 plus flag 12: this section reruns when the observable
            // changes, when the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x1801L) != 0) {

                    // read viewModel.locationIsShow
                    viewModelLocationIsShow = viewModel != null ? viewModel.locationIsShow : null;
                    // Moves the slot 0 listener onto the current observable, or drops it when the
                    // observable is null, so an old view model stops marking bits here.
                    updateRegistration(0, viewModelLocationIsShow);

                    // read viewModel.locationIsShow.get()
                    viewModelLocationIsShowGet = viewModelLocationIsShow != null ? viewModelLocationIsShow.get() : false;

                    if((dirtyFlags & 0x1801L) != 0) {
                        if(viewModelLocationIsShowGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // Example: get() returns true, so the value is VISIBLE (0); false, a null view
                    // model or a null observable all give GONE (8).
                    viewModelLocationIsShowViewVISIBLEViewGONE = ((viewModelLocationIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x1802L) != 0) {

                    // read viewModel.isShowComment
                    viewModelIsShowComment = viewModel != null ? viewModel.isShowComment : null;
                    updateRegistration(1, viewModelIsShowComment);

                    // read viewModel.isShowComment.get()
                    viewModelIsShowCommentGet = viewModelIsShowComment != null ? viewModelIsShowComment.get() : false;

                    if((dirtyFlags & 0x1802L) != 0) {
                        if(viewModelIsShowCommentGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // When isShowComment is false, the drawable is null, so the left drawable of
                    // mboundView7 is removed instead of left as it was.
                    mboundView7viewModelIsShowCommentMboundView7AndroidDrawableHomeIconCommitMboundView7AndroidDrawableNull = ((viewModelIsShowCommentGet) ? (getDrawableFromResource(mboundView7, R.drawable.home_icon_commit)) : (null));
            }

            // 0x1880 is flag 7 plus flags 11 and 12. Only items is registered. itemBinding,
            // adapter, itemIds and iItemDataBinding are read without a listener, so replacing one
            // of them is seen only when items changes or the view model is replaced.
            if ((dirtyFlags & 0x1880L) != 0) {

                    // read viewModel.iItemDataBinding
                    viewModelIItemDataBinding = viewModel != null ? viewModel.iItemDataBinding : null;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel != null ? viewModel.itemBinding : null;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel != null ? viewModel.adapter : null;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel != null ? viewModel.itemIds : null;
                    // read viewModel.items
                    viewModelItems = viewModel != null ? viewModel.items : null;
                    updateRegistration(7, viewModelItems);
            }

            // 0x1a04 joins flags 2 and 9 with 11 and 12, because both booleans feed one adapter
            // call and must be read together whenever either one changes.
            if ((dirtyFlags & 0x1a04L) != 0) {


                    // read viewModel.isGF
                    viewModelIsGF = viewModel != null ? viewModel.isGF : null;
                    // read viewModel.isShowSup
                    viewModelIsShowSup = viewModel != null ? viewModel.isShowSup : null;
                    updateRegistration(2, viewModelIsGF);
                    updateRegistration(9, viewModelIsShowSup);

                    // A null view model or observable counts as false for both flags.
                    viewModelIsGFGet = viewModelIsGF != null ? viewModelIsGF.get() : false;
                    viewModelIsShowSupGet = viewModelIsShowSup != null ? viewModelIsShowSup.get() : false;
            }

            // A null view model or null icon observable leaves the icon string null, and null is
            // passed on to setImage.
            if ((dirtyFlags & 0x1808L) != 0) {


                    // read viewModel.icon
                    viewModelIcon = viewModel != null ? viewModel.icon : null;
                    updateRegistration(3, viewModelIcon);


                    // read viewModel.icon != null ? viewModel.icon.get() : null
                    viewModelIconJavaLangObjectNull = viewModelIcon != null ? viewModelIcon.get() : null;
            }

            if ((dirtyFlags & 0x1810L) != 0) {


                    // read viewModel.name
                    viewModelName = viewModel != null ? viewModel.name : null;
                    updateRegistration(4, viewModelName);


                    // read viewModel.name != null ? viewModel.name.get() : null
                    viewModelNameJavaLangObjectNull = viewModelName != null ? viewModelName.get() : null;
            }

            // The comment count text is read under its own mask 0x1820, separate from the drawable
            // under 0x1802, so a new count does not reload the drawable.
            if ((dirtyFlags & 0x1820L) != 0) {


                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel != null ? viewModel.commentCount : null;
                    updateRegistration(5, viewModelCommentCount);


                    // read viewModel.commentCount != null ? viewModel.commentCount.get() : null
                    viewModelCommentCountJavaLangObjectNull = viewModelCommentCount != null ? viewModelCommentCount.get() : null;
            }

            if ((dirtyFlags & 0x1840L) != 0) {


                    // read viewModel.date
                    viewModelDate = viewModel != null ? viewModel.date : null;
                    updateRegistration(6, viewModelDate);


                    // read viewModel.date != null ? viewModel.date.get() : null
                    viewModelDateJavaLangObjectNull = viewModelDate != null ? viewModelDate.get() : null;
            }

            // location and locationIsShow are separate observables, so the item-type text and its
            // visibility update on their own.
            if ((dirtyFlags & 0x1900L) != 0) {


                    // read viewModel.location
                    viewModelLocation = viewModel != null ? viewModel.location : null;
                    updateRegistration(8, viewModelLocation);


                    // read viewModel.location != null ? viewModel.location.get() : null
                    viewModelLocationJavaLangObjectNull = viewModelLocation != null ? viewModelLocation.get() : null;
            }

            if ((dirtyFlags & 0x1c00L) != 0) {


                    // read viewModel.content
                    viewModelContent = viewModel != null ? viewModel.content : null;
                    updateRegistration(10, viewModelContent);


                    // read viewModel.content != null ? viewModel.content.get() : null
                    viewModelContentJavaLangObjectNull = viewModelContent != null ? viewModelContent.get() : null;
            }
        }

        // Only a full rebind sets flag 12, so listeners and the layout manager are applied on the
        // first pass and after invalidateAll, not on each data change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.ivHomePageIcon.setOnClickListener(mCallback20);
            this.mboundView7.setOnClickListener(mCallback21);
            this.mboundView8.setOnClickListener(mCallback22);
            this.mboundView9.setOnClickListener(mCallback23);
            // LayoutManagers.linear(0) gives a linear layout manager with orientation 0, which is
            // the horizontal constant of RecyclerView.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.tvHomePageRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0));
        }
        if ((dirtyFlags & 0x1a04L) != 0) {

            // Passes isShowSup and isGF together with the fixed values 0, 0 and false; both flags
            // are false whenever the view model is null.
            ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSupGet, 0, 0, viewModelIsGFGet, false);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // Passes the icon string, which may be null, and null for both drawable arguments.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIconJavaLangObjectNull, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDateJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Runs under the comment visibility mask; mboundView7's text is set separately under
            // 0x1820.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView7, mboundView7viewModelIsShowCommentMboundView7AndroidDrawableHomeIconCommitMboundView7AndroidDrawableNull);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCommentCountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContentJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Visibility is applied under mask 0x1801, apart from the text under 0x1900, so hiding
            // the view leaves its text unchanged.
            this.tvHomePageItemType.setVisibility(viewModelLocationIsShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocationJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageName, viewModelNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Fed with values read in the 0x1880 section; when the view model is null, every list
            // argument is null. The ViewHolderFactory is always null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.tvHomePageRv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIItemDataBinding);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel once, so a setViewModel call from another thread cannot change it
        // partway through handling one click.
        HomePageVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // Source ids come from the constructor: 1 is the icon, 2 is mboundView7, 3 is mboundView8
        // and 4 is mboundView9. An id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // When no view model is set, the click is ignored instead of throwing
                // NullPointerException; the other three cases below use the same check.
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoOtherInfo();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.Reward();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoComment();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toShare();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent and otherwise behaves like the four-argument overload.
     */
    @NonNull
    public static ItemMinePageListpicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMinePageListpicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for it; the cast needs this layout to map to this class.
        return (ItemMinePageListpicDynamicBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_mine_page_listpic_dynamic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMinePageListpicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMinePageListpicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so the root's layout params are not resolved
        // against a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_mine_page_listpic_dynamic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMinePageListpicDynamicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMinePageListpicDynamicBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's tag string; a view inflated from any other
        // layout, or one with no tag, raises RuntimeException with the tag it found.
        if (!"layout/item_mine_page_listpic_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Building the binding clears the child tags and schedules the first full bind through
        // invalidateAll.
        return new ItemMinePageListpicDynamicBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationIsShow
        flag 1 (0x2L): viewModel.isShowComment
        flag 2 (0x4L): viewModel.isGF
        flag 3 (0x8L): viewModel.icon
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.commentCount
        flag 6 (0x40L): viewModel.date
        flag 7 (0x80L): viewModel.items
        flag 8 (0x100L): viewModel.location
        flag 9 (0x200L): viewModel.isShowSup
        flag 10 (0x400L): viewModel.content
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.locationIsShow ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.locationIsShow ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isShowComment ? @drawable/home_icon_commit : null
        flag 16 (0x10000L): viewModel.isShowComment ? @drawable/home_icon_commit : null
    flag mapping end*/
}
