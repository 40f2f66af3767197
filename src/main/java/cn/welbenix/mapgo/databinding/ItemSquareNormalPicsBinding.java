/*
 * Binds one list item layout to a SquareNormalListVM. It finds the item's views, watches the view
 * model's observable fields and list, and pushes their values into texts, drawables, visibility,
 * an image and a horizontal nested RecyclerView. All state is one long bit set, mDirtyFlags:
 * setViewModel, invalidateAll and the onChange handlers set bits under a lock, and requestRebind
 * schedules executeBindings, which snapshots and clears the bits and updates only the views whose
 * bits are set. Clicks on five views come back through _internalCallbackOnClick, which calls a
 * view model method only when a view model is set. The static inflate and bind methods build an
 * instance from the item_square_normal_pics layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.HomePagePicsVM;
import cn.welbenix.mapgo.vm.fragment.SquareNormalListVM;
import cn.welbenix.mapgo.widgets.recyclerview.NestedScrollingNoEnabledRecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Implementing OnClickListener.Listener lets the shared click wrapper objects call back into this
 * binding with a numeric source id instead of needing one listener class per view.
 */
public class ItemSquareNormalPicsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * sub-bindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression, so mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 11 is the divider line; it is the only view found by id, which is why the
        // constructor does not clear a tag on it.
        sViewsWithIds.put(R.id.view_home_page_line, 11);
    }

    // views
    @NonNull
    public final SupCircleImageView ivHomePageIcon;
    /**
     * The mboundView fields are bound views without an id in the layout, so they stay private and
     * are named by their slot in the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView tvHomePageContent;
    @NonNull
    public final TextView tvHomePageItemType;
    @NonNull
    public final TextView tvHomePageName;
    @NonNull
    public final NestedScrollingNoEnabledRecyclerView tvHomePageRv;
    @NonNull
    public final TextView tvHomePageSex;
    @NonNull
    public final View viewHomePageLine;
    // variables
    @Nullable
    private SquareNormalListVM mViewModel;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback499;
    /**
     * Each callback field is a click wrapper holding this binding and a source id from 1 to 5;
     * executeBindings attaches them to views and _internalCallbackOnClick switches on the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback497;
    @Nullable
    private final android.view.View.OnClickListener mCallback498;
    @Nullable
    private final android.view.View.OnClickListener mCallback500;
    @Nullable
    private final android.view.View.OnClickListener mCallback496;
    // StateFields
    private long mDirtyFlags = -1L;

    /**
     * Resolves every bound view once, creates the click wrappers and marks everything dirty so the
     * first pass fills all views.
     */
    public ItemSquareNormalPicsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the number of observable slots this binding can register, matching the local
        // field ids 0 to 12 handled in onFieldChange.
        super(bindingComponent, root, 13);
        // Collects the 12 views, slots 0 to 11, by their binding tags and by sViewsWithIds into
        // one array indexed by slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (SupCircleImageView) bindings[1];
        // Clearing the layout's binding tag on each bound view stops a later mapBindings or bind
        // call from treating it as unbound layout markup.
        this.ivHomePageIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHomePageContent = (TextView) bindings[6];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageItemType = (TextView) bindings[7];
        this.tvHomePageItemType.setTag(null);
        this.tvHomePageName = (TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageRv = (NestedScrollingNoEnabledRecyclerView) bindings[5];
        this.tvHomePageRv.setTag(null);
        this.tvHomePageSex = (TextView) bindings[3];
        this.tvHomePageSex.setTag(null);
        this.viewHomePageLine = (View) bindings[11];
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback499 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback497 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback498 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback500 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback496 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run after the callback fields are assigned, because the first pass hands those
        // listeners to the views.
        invalidateAll();
    }

    /**
     * Sets only flag 14 (0x4000); every per-field mask in executeBindings includes 0x4000, so each
     * section still runs, and the listener and layout manager block, tested on 0x4000 alone, runs
     * only after this call.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it, so several changes in a row are folded
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including ones set by an observable change after the last pass, means the
        // views are stale.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            // Variable id 5 is the viewModel variable; any other id is ignored and reported back
            // as not set through the false return.
            setViewModel((SquareNormalListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model without registering its fields; registration happens in
     * executeBindings, which reads each field and calls updateRegistration.
     */
    public void setViewModel(@Nullable SquareNormalListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 13 (0x2000) is part of every per-field mask, so a new view model, or null,
            // refreshes every bound view and re-registers every observable.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding itself that variable 5 changed, separate from
        // rebinding the views.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareNormalListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings, so case
        // 4 is always the icon field and case 8 the items list; each handler sets the bit of the
        // same number.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLocationIsShow((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsShowComment((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIcon((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelIsFouce((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelCommentCount((android.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelItems((android.databinding.ObservableList<HomePagePicsVM>) object, fieldId);
            case 9:
                return onChangeViewModelLocation((android.databinding.ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelSex((android.databinding.ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
        }
        // An unknown slot sets no bit, and the false return tells the base class not to schedule a
        // rebind.
        return false;
    }

    /**
     * fieldId 0 is the data binding "all properties" id that ObservableBoolean and ObservableField
     * report on set, so any value change sets flag 0; returning true asks for a rebind.
     */
    private boolean onChangeViewModelLocationIsShow(android.databinding.ObservableBoolean ViewModelLocationIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBoy(android.databinding.ObservableBoolean ViewModelIsBoy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsGF(android.databinding.ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIcon(android.databinding.ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsFouce(android.databinding.ObservableBoolean ViewModelIsFouce, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * For the items list, a content change sets flag 8, which makes executeBindings pass the list
     * and adapter settings to the RecyclerView again.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<HomePagePicsVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocation(android.databinding.ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSex(android.databinding.ObservableField<String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelLocationIsShowViewGONE = 0;
        Drawable viewModelIsShowCommentCommitDrawableViewGetContextR1DrawableHomeIconCommit = null;
        int ViewModelIsBoyTvHomePageSexAndroidColorColor446FB4TvHomePageTypeColor = 0;
        Drawable tvHomePageSexAndroidContextContextR1DrawableIconBoy22 = null;
        Drawable tvHomePageSexAndroidContextContextR1DrawableHomePageTextTpyeBoy = null;
        final SquareNormalListVM viewModel = mViewModel;
        boolean viewModelIsGFGet = false;
        boolean viewModelIsShowSupGet = false;
        java.lang.String viewModelIconGet = null;
        int ViewModelIsFouceViewGONEViewVISIBLE = 0;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelCommentCountGet = null;
        java.lang.String viewModelLocationGet = null;
        java.lang.String viewModelSexGet = null;
        java.lang.String viewModelContentGet = null;
        ObservableList viewModelItems = null;
        OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        IItemDataBinding viewModelIItemDataBinding = null;

        // 0x7fff covers flags 0 to 14; when none is set there is nothing to read from the view
        // model.
        if ((dirtyFlags & (0x7fffL)) != 0) {
            // 0x6001 is flag 0 plus flags 13 and 14, so this block runs when locationIsShow
            // changed, the view model was replaced, or everything was invalidated.
            if ((dirtyFlags & (0x6001L)) != 0) {
                ObservableBoolean viewModelLocationIsShow = null;
                if (viewModel != null) {
                    // read ViewModel.locationIsShow
                    viewModelLocationIsShow = viewModel.locationIsShow;
                }
                // Re-registers slot 0 on the current field, or clears it when the field or view
                // model is null, so changes on the old object no longer reach this binding.
                updateRegistration(0, viewModelLocationIsShow);

                // A missing view model or field counts as false, so the type label ends up GONE.
                boolean viewModelLocationIsShowGet = viewModelLocationIsShow != null ? viewModelLocationIsShow.get() : false;
                if (viewModelLocationIsShowGet) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }

                // True gives VISIBLE, false gives GONE, so a hidden label takes no layout space.
                ViewModelLocationIsShowViewGONE = viewModelLocationIsShowGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & (0x6002L)) != 0) {
                ObservableBoolean viewModelIsShowComment = null;
                if (viewModel != null) {
                    // read ViewModel.isShowComment
                    viewModelIsShowComment = viewModel.isShowComment;
                }
                updateRegistration(1, viewModelIsShowComment);

                // When isShowComment is false the drawable stays null, which removes the left icon
                // from the comment count text.
                boolean viewModelIsShowCommentGet = viewModelIsShowComment != null ? viewModelIsShowComment.get() : false;
                if (viewModelIsShowCommentGet) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }

                // read ViewModel.isShowComment ? @drawable/home_icon_commit : null
                viewModelIsShowCommentCommitDrawableViewGetContextR1DrawableHomeIconCommit = viewModelIsShowCommentGet ? getDrawableFromResource(mboundView8, R.drawable.home_icon_commit) : null;
            }
            if ((dirtyFlags & (0x6004L)) != 0) {
                ObservableBoolean viewModelIsBoy = null;
                if (viewModel != null) {
                    // read ViewModel.isBoy
                    viewModelIsBoy = viewModel.isBoy;
                }
                updateRegistration(2, viewModelIsBoy);

                // isBoy selects three resources together for the sex label: a left icon, a
                // background and a text color; null view model or field picks the non-boy set.
                boolean viewModelIsBoyGet = viewModelIsBoy != null ? viewModelIsBoy.get() : false;
                if (viewModelIsBoyGet) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                }

                // read ViewModel.isBoy ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
                tvHomePageSexAndroidContextContextR1DrawableIconBoy22 = viewModelIsBoyGet ? getDrawableFromResource(tvHomePageSex, R.drawable.icon_boy_blue_2_2) : getDrawableFromResource(tvHomePageSex, R.drawable.icon_girl_pink_2_2);
                // read ViewModel.isBoy ? @drawable/home_page_text_tpye_boy : @drawable/home_page_text_tpye
                tvHomePageSexAndroidContextContextR1DrawableHomePageTextTpyeBoy = viewModelIsBoyGet ? getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye_boy) : getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye);
                // read ViewModel.isBoy ? @color/color_446FB4 : @color/home_page_type
                ViewModelIsBoyTvHomePageSexAndroidColorColor446FB4TvHomePageTypeColor = viewModelIsBoyGet ? getColorFromResource(tvHomePageSex, R.color.color_446FB4) : getColorFromResource(tvHomePageSex, R.color.home_page_type);
            }
            // Flag 8 covers the items list; the item binding, adapter, item ids and item data
            // binding are plain fields read alongside it and are not observed on their own.
            if ((dirtyFlags & (0x6100L)) != 0) {
                if (viewModel != null) {
                    // read ViewModel.iItemDataBinding, itemBinding, adapter, itemIds, items
                    viewModelIItemDataBinding = viewModel.iItemDataBinding;
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelAdapter = viewModel.adapter;
                    viewModelItemIds = viewModel.itemIds;
                    viewModelItems = viewModel.items;
                }
                // Only the list is registered, so replacing viewModel.adapter or itemBinding
                // without a list change or new view model is not picked up.
                updateRegistration(8, viewModelItems);
            }
            // 0x6408 merges flags 3 (isGF) and 10 (isShowSup), because both feed the same
            // setIsShow call, so a change in either re-reads and re-registers both.
            if ((dirtyFlags & (0x6408L)) != 0) {
                ObservableBoolean viewModelIsGF = null;
                ObservableBoolean viewModelIsShowSup = null;
                if (viewModel != null) {
                    // read ViewModel.isGF
                    viewModelIsGF = viewModel.isGF;
                    // read ViewModel.isShowSup
                    viewModelIsShowSup = viewModel.isShowSup;
                }
                updateRegistration(3, viewModelIsGF);
                updateRegistration(10, viewModelIsShowSup);

                // Both default to false when the view model or field is missing.
                viewModelIsGFGet = viewModelIsGF != null ? viewModelIsGF.get() : false;
                viewModelIsShowSupGet = viewModelIsShowSup != null ? viewModelIsShowSup.get() : false;
            }
            if ((dirtyFlags & (0x6010L)) != 0) {
                ObservableField<String> viewModelIcon = null;
                if (viewModel != null) {
                    // read ViewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(4, viewModelIcon);

                // A null icon field yields a null url, which setImage receives with null
                // placeholder and error drawables.
                viewModelIconGet = viewModelIcon != null ? viewModelIcon.get() : null;
            }
            if ((dirtyFlags & (0x6020L)) != 0) {
                ObservableBoolean viewModelIsFouce = null;
                if (viewModel != null) {
                    // read ViewModel.isFouce
                    viewModelIsFouce = viewModel.isFouce;
                }
                updateRegistration(5, viewModelIsFouce);

                // isFouce drives the visibility of mboundView4, the view whose click calls
                // setFouce.
                boolean viewModelIsFouceGet = viewModelIsFouce != null ? viewModelIsFouce.get() : false;
                if (viewModelIsFouceGet) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }

                // The mapping is inverted from locationIsShow: true gives GONE and false gives
                // VISIBLE, so the view shows only while isFouce is false.
                ViewModelIsFouceViewGONEViewVISIBLE = viewModelIsFouceGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & (0x6040L)) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read ViewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(6, viewModelName);

                viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            }
            if ((dirtyFlags & (0x6080L)) != 0) {
                ObservableField<String> viewModelCommentCount = null;
                if (viewModel != null) {
                    // read ViewModel.commentCount
                    viewModelCommentCount = viewModel.commentCount;
                }
                updateRegistration(7, viewModelCommentCount);

                viewModelCommentCountGet = viewModelCommentCount != null ? viewModelCommentCount.get() : null;
            }
            if ((dirtyFlags & (0x6200L)) != 0) {
                ObservableField<String> viewModelLocation = null;
                if (viewModel != null) {
                    // read ViewModel.location
                    viewModelLocation = viewModel.location;
                }
                updateRegistration(9, viewModelLocation);

                viewModelLocationGet = viewModelLocation != null ? viewModelLocation.get() : null;
            }
            if ((dirtyFlags & (0x6800L)) != 0) {
                ObservableField<String> viewModelSex = null;
                if (viewModel != null) {
                    // read ViewModel.sex
                    viewModelSex = viewModel.sex;
                }
                updateRegistration(11, viewModelSex);

                viewModelSexGet = viewModelSex != null ? viewModelSex.get() : null;
            }
            if ((dirtyFlags & (0x7000L)) != 0) {
                ObservableField<String> viewModelContent = null;
                if (viewModel != null) {
                    // read ViewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(12, viewModelContent);

                viewModelContentGet = viewModelContent != null ? viewModelContent.get() : null;
            }
        }
        // Listeners and the layout manager do not depend on view model values, so they are set
        // only on a full invalidation, normally once after construction.
        if ((dirtyFlags & (0x4000L)) != 0) {
            this.ivHomePageIcon.setOnClickListener(mCallback496);
            this.mboundView10.setOnClickListener(mCallback500);
            this.mboundView4.setOnClickListener(mCallback497);
            this.mboundView8.setOnClickListener(mCallback498);
            this.mboundView9.setOnClickListener(mCallback499);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.tvHomePageRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(android.widget.LinearLayout.HORIZONTAL));
        }
        if ((dirtyFlags & (0x6408L)) != 0) {
            // Passes isShowSup and isGF with fixed zeros and false for the remaining arguments to
            // the app's custom adapter on the avatar view.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSupGet, 0, 0, viewModelIsGFGet, false);
        }
        if ((dirtyFlags & (0x6010L)) != 0) {
            // Loads the avatar from the icon string with no placeholder or error drawable.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIconGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & (0x6020L)) != 0) {
            // The value was computed in the 0x6020 block above, so the same mask guards the write.
            this.mboundView4.setVisibility(ViewModelIsFouceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & (0x6002L)) != 0) {
            // mboundView8 is the comment count text; its left icon follows isShowComment while its
            // text follows commentCount under a separate flag.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView8, viewModelIsShowCommentCommitDrawableViewGetContextR1DrawableHomeIconCommit);
        }
        if ((dirtyFlags & (0x6080L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCommentCountGet);
        }
        if ((dirtyFlags & (0x7000L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContentGet);
        }
        if ((dirtyFlags & (0x6001L)) != 0) {
            // tvHomePageItemType takes its visibility from locationIsShow and its text from
            // location, so each can change without touching the other.
            this.tvHomePageItemType.setVisibility(ViewModelLocationIsShowViewGONE);
        }
        if ((dirtyFlags & (0x6200L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocationGet);
        }
        if ((dirtyFlags & (0x6040L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageName, viewModelNameGet);
        }
        if ((dirtyFlags & (0x6100L)) != 0) {
            // Hands the list, item binding, optional adapter, item ids and item data binding to
            // the collection library in one call; a null view model sends nulls for all of them,
            // with no view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.tvHomePageRv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIItemDataBinding);
        }
        if ((dirtyFlags & (0x6004L)) != 0) {
            // The three isBoy resources are applied together because they were chosen together;
            // the sex text itself is set separately under flag 11.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, tvHomePageSexAndroidContextContextR1DrawableHomePageTextTpyeBoy);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, tvHomePageSexAndroidContextContextR1DrawableIconBoy22);
            this.tvHomePageSex.setTextColor(ViewModelIsBoyTvHomePageSexAndroidColorColor446FB4TvHomePageTypeColor);
        }
        if ((dirtyFlags & (0x6800L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSexGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        final SquareNormalListVM viewModel = mViewModel;



        // Source ids match the wrappers built in the constructor: 1 avatar to gotoOtherInfo, 2
        // mboundView4 to setFouce, 3 comment count to gotoComment, 4 mboundView9 to toShare, 5
        // mboundView10 to Reward.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    // The view model is read once into a local before the switch, so a click
                    // without a bound view model is silently dropped.
                    viewModel.toShare();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFouce();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoComment();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.Reward();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoOtherInfo();
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemSquareNormalPicsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // Inflating through DataBindingUtil with the layout id lets the library create this
        // binding for the inflated root.
        return android.databinding.DataBindingUtil.<ItemSquareNormalPicsBinding>inflate(inflater, R.layout.item_square_normal_pics, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSquareNormalPicsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates with no parent and unattached, then binds the root directly, so the caller must
        // add the view to a parent itself.
        return bind(inflater.inflate(R.layout.item_square_normal_pics, null, false), component);
    }
    @NonNull
    public static ItemSquareNormalPicsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        // The root of this layout carries the tag "layout/item_square_normal_pics_0"; a view from
        // another layout, or one whose tag was already cleared by an earlier bind, is rejected
        // with a RuntimeException.
        if (!"layout/item_square_normal_pics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which clears the tags and marks all flags dirty, so
        // binding the same view twice fails the tag check above.
        return new ItemSquareNormalPicsBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.locationIsShow
        flag 1 (0x2L): viewModel.isShowComment
        flag 2 (0x4L): viewModel.isBoy
        flag 3 (0x8L): viewModel.isGF
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel.isFouce
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel.commentCount
        flag 8 (0x100L): viewModel.items
        flag 9 (0x200L): viewModel.location
        flag 10 (0x400L): viewModel.isShowSup
        flag 11 (0x800L): viewModel.sex
        flag 12 (0x1000L): viewModel.content
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
