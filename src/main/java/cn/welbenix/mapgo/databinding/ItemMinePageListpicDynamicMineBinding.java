/*
 * Binds one list-item layout to a HomePageVM. The layout shows an icon, a name, a date, a
 * location, content text, a comment count and a horizontal picture list, and it routes three taps
 * to the view model. Changes arrive through setViewModel or through the eleven observables the
 * model exposes. Each change sets one bit in mDirtyFlags. executeBindings later takes and clears
 * those bits under the lock, re-reads only the model members whose bits are set, re-registers for
 * their changes, and pushes the values into the views. bind accepts only a view whose tag names
 * this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.HomePagePicsVM;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;
import cn.welbenix.mapgo.widgets.recyclerview.NestedScrollingNoEnabledRecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ItemMinePageListpicDynamicMineBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SupCircleImageView ivHomePageIcon;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView tvHomePageContent;
    @NonNull
    public final TextView tvHomePageItemType;
    @NonNull
    public final TextView tvHomePageName;
    @NonNull
    public final NestedScrollingNoEnabledRecyclerView tvHomePageRv;
    @NonNull
    public final View viewHomePageLine;
    /**
     * Bit layout: bits 1 to 1024 mark the eleven observables in the order of local field ids 0 to
     * 10 (1 locationIsShow, 2 isShowComment, 4 isGF, 8 icon, 16 name, 32 commentCount, 64 date,
     * 128 items, 256 location, 512 isShowSup, 1024 content). Bit 2048 marks a new view model and
     * bit 4096 a full refresh. The field is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * setViewModel writes this without the lock. executeBindings and the click callback read it,
     * and both tolerate null.
     */
    @Nullable
    private HomePageVM mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The three listeners forward to _internalCallbackOnClick with source ids 1, 2 and 3. They are
     * attached to views only when bit 4096 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback579;
    @Nullable
    private final View.OnClickListener mCallback580;
    @Nullable
    private final View.OnClickListener mCallback581;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists the divider view at binding slot 9 so that mapBindings still finds it, although no
        // value is bound to it; no other view is listed here.
        sViewsWithIds.put(R.id.view_home_page_line, 9);
    }

    public ItemMinePageListpicDynamicMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of observable slots, matching the local field ids 0 to 10 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 11);
        // -1 sets every bit, but invalidateAll below replaces the value with 4096 before any
        // rebind reads it.
        this.mDirtyFlags = -1L;
        // Collects the layout's 10 views into an array indexed by binding slot; the divider's
        // index 9 comes from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (SupCircleImageView) bindings[1];
        // Each bound view's tag is cleared after lookup; the divider at slot 9 is left as found.
        this.ivHomePageIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvHomePageContent = (TextView) bindings[5];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageItemType = (TextView) bindings[6];
        this.tvHomePageItemType.setTag(null);
        this.tvHomePageName = (TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageRv = (NestedScrollingNoEnabledRecyclerView) bindings[4];
        this.tvHomePageRv.setTag(null);
        this.viewHomePageLine = (View) bindings[9];
        // Ties this binding to the root view.
        setRootTag(root);
        // The source ids are what _internalCallbackOnClick switches on: 1 for the icon, 2 for the
        // comment-count text (mboundView7), 3 for mboundView8.
        this.mCallback579 = new OnClickListener(this, 1);
        this.mCallback580 = new OnClickListener(this, 2);
        this.mCallback581 = new OnClickListener(this, 3);
        // Makes the first executeBindings fill every view and attach the listeners.
        invalidateAll();
    }

    /**
     * Sets only bit 4096, yet every mask in executeBindings includes 4096, so all values are
     * re-read. Overwriting any pending bits loses nothing, because everything is redone.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    /**
     * Stays true from any change until executeBindings takes and clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 5 is handled, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id returns false. A non-HomePageVM passed for id 5 fails
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setViewModel((HomePageVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 2048 is in every mask of executeBindings, so a new model refreshes every view. With
     * null, every read falls back to null or false.
     */
    public void setViewModel(@Nullable HomePageVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public HomePageVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Dispatches a change from the observable registered in slot localFieldId to its handler. The
     * slot numbers must match the updateRegistration calls in executeBindings, or the wrong bit
     * gets set; unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLocationIsShow((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsShowComment((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsGF((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIcon((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelCommentCount((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelDate((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 8:
                return onChangeViewModelLocation((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelIsShowSup((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelContent((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets its own dirty bit only when fieldId is 0, the id an observable reports for
     * a change of its whole value. It returns true to ask for a rebind; any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeViewModelLocationIsShow(ObservableBoolean ViewModelLocationIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowComment(ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsGF(ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIcon(ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCommentCount(ObservableField<String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Any whole-list notification sets bit 128, which re-runs setAdapter with the current list,
     * adapter, item ids and item binding.
     */
    private boolean onChangeViewModelItems(ObservableList<HomePagePicsVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocation(ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowSup(ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes: it first reads values for each group whose mask overlaps the taken
     * flags, then writes them to the views. Each mask is 4096 + 2048 + the group's own bit; for
     * example, 6145 = 4096 + 2048 + 1 for locationIsShow. So a full refresh, a new model or that
     * one observable each trigger the group.
     */
    protected void executeBindings() {
        // Each local is used only under the same mask that assigns it, so these defaults reach a
        // view only when the model or observable is null.
        int viewModelLocationIsShowGetViewVISIBLEViewGONE = 0;
        ObservableList viewModelItems = null;
        Drawable mboundView7AndroidDrawableHomeIconCommitMboundView7 = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        IItemDataBinding viewModelIItemDataBinding = null;
        OnItemBind viewModelItemBinding = null;
        boolean viewModelIsShowCommentGet = false;
        String viewModelDateGet = null;
        boolean viewModelIsGFGet = false;
        String viewModelContentGet = null;
        String viewModelIconGet = null;
        String viewModelNameGet = null;
        boolean viewModelIsShowSupGet = false;
        String viewModelCommentCountGet = null;
        String viewModelLocationGet = null;
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomePageVM viewModel = this.mViewModel;
        // 8191 covers bits 1 through 4096, so this block runs whenever anything is pending.
        if ((8191 & dirtyFlags) != 0) {
            if ((6145 & dirtyFlags) != 0) {
                ObservableBoolean viewModelLocationIsShow = null;
                if (viewModel != null) {
                    viewModelLocationIsShow = viewModel.locationIsShow;
                }
                // Moves the slot-0 listener to the current observable, or drops it for null, so an
                // old model's observable no longer marks this binding dirty.
                updateRegistration(0, viewModelLocationIsShow);
                boolean viewModelLocationIsShowGet = viewModelLocationIsShow != null ? viewModelLocationIsShow.get() : false;
                if ((dirtyFlags & 6145) != 0) {
                    if (viewModelLocationIsShowGet) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. The location text shows only when
                // locationIsShow is true and is hidden when the model or the observable is null.
                viewModelLocationIsShowGetViewVISIBLEViewGONE = viewModelLocationIsShowGet ? 0 : 8;
            }
            if ((6146 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsShowComment = null;
                if (viewModel != null) {
                    viewModelIsShowComment = viewModel.isShowComment;
                }
                updateRegistration(1, viewModelIsShowComment);
                viewModelIsShowCommentGet = viewModelIsShowComment != null ? viewModelIsShowComment.get() : false;
                if ((dirtyFlags & 6146) != 0) {
                    if (viewModelIsShowCommentGet) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // When isShowComment is false the drawable stays null, so the comment text's left
                // icon is removed rather than kept from an earlier bind.
                if (viewModelIsShowCommentGet) {
                    mboundView7AndroidDrawableHomeIconCommitMboundView7 = getDrawableFromResource(this.mboundView7, R.drawable.home_icon_commit);
                }
            }
            // 6272 = 4096 + 2048 + 128. The adapter, item ids and both item bindings are plain
            // members, so a change to them is picked up only by a new model, a full refresh or a
            // list notification.
            if ((6272 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.items;
                    viewModelAdapter = viewModel.adapter;
                    viewModelItemIds = viewModel.itemIds;
                    viewModelIItemDataBinding = viewModel.iItemDataBinding;
                    viewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(7, viewModelItems);
            }
            // isGF and isShowSup share one group (6660 = 4096 + 2048 + 512 + 4) because both feed
            // the single setIsShow call on the icon.
            if ((6660 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsGF = null;
                ObservableBoolean viewModelIsShowSup = null;
                if (viewModel != null) {
                    viewModelIsGF = viewModel.isGF;
                    viewModelIsShowSup = viewModel.isShowSup;
                }
                updateRegistration(2, viewModelIsGF);
                updateRegistration(9, viewModelIsShowSup);
                viewModelIsGFGet = viewModelIsGF != null ? viewModelIsGF.get() : false;
                viewModelIsShowSupGet = viewModelIsShowSup != null ? viewModelIsShowSup.get() : false;
            }
            if ((6152 & dirtyFlags) != 0) {
                ObservableField<String> viewModelIcon = null;
                if (viewModel != null) {
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(3, viewModelIcon);
                // A null model or icon field yields a null URL here, which setImage receives along
                // with null placeholder drawables.
                viewModelIconGet = viewModelIcon != null ? viewModelIcon.get() : null;
            }
            if ((6160 & dirtyFlags) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(4, viewModelName);
                viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            }
            if ((6176 & dirtyFlags) != 0) {
                ObservableField<String> viewModelCommentCount = null;
                if (viewModel != null) {
                    viewModelCommentCount = viewModel.commentCount;
                }
                updateRegistration(5, viewModelCommentCount);
                viewModelCommentCountGet = viewModelCommentCount != null ? viewModelCommentCount.get() : null;
            }
            if ((6208 & dirtyFlags) != 0) {
                ObservableField<String> viewModelDate = null;
                if (viewModel != null) {
                    viewModelDate = viewModel.date;
                }
                updateRegistration(6, viewModelDate);
                viewModelDateGet = viewModelDate != null ? viewModelDate.get() : null;
            }
            if ((6400 & dirtyFlags) != 0) {
                ObservableField<String> viewModelLocation = null;
                if (viewModel != null) {
                    viewModelLocation = viewModel.location;
                }
                updateRegistration(8, viewModelLocation);
                viewModelLocationGet = viewModelLocation != null ? viewModelLocation.get() : null;
            }
            // 7168 = 4096 + 2048 + 1024, the content group.
            if ((7168 & dirtyFlags) != 0) {
                ObservableField<String> viewModelContent = null;
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                }
                updateRegistration(10, viewModelContent);
                viewModelContentGet = viewModelContent != null ? viewModelContent.get() : null;
            }
        }
        // Listeners and the horizontal linear layout manager (orientation 0) are set only on a
        // full refresh, not on a model swap. The listeners read mViewModel at click time, so they
        // need no rebinding.
        if ((4096 & dirtyFlags) != 0) {
            this.ivHomePageIcon.setOnClickListener(this.mCallback579);
            this.mboundView7.setOnClickListener(this.mCallback580);
            this.mboundView8.setOnClickListener(this.mCallback581);
            BindingRecyclerViewAdapters.setLayoutManager(this.tvHomePageRv, LayoutManagers.linear(0));
        }
        if ((6660 & dirtyFlags) != 0) {
            ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSupGet, 0, 0, viewModelIsGFGet, false);
        }
        if ((6152 & dirtyFlags) != 0) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIconGet, (Drawable) null, (Drawable) null);
        }
        if ((6208 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDateGet);
        }
        // mboundView7 takes its left drawable from isShowComment and its text from commentCount
        // under separate masks, so either can change without touching the other.
        if ((6146 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView7, mboundView7AndroidDrawableHomeIconCommitMboundView7);
        }
        if ((6176 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCommentCountGet);
        }
        if ((7168 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContentGet);
        }
        // tvHomePageItemType carries the location: its visibility comes from locationIsShow and
        // its text from location.
        if ((6145 & dirtyFlags) != 0) {
            this.tvHomePageItemType.setVisibility(viewModelLocationIsShowGetViewVISIBLEViewGONE);
        }
        if ((6400 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocationGet);
        }
        if ((6160 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageName, viewModelNameGet);
        }
        if ((6272 & dirtyFlags) != 0) {
            // The list, adapter, ids and both item bindings all come from the same model read, so
            // they stay consistent; with no model, all of them are null.
            BindingRecyclerViewAdapters.setAdapter(this.tvHomePageRv, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, null, viewModelIItemDataBinding);
        }
    }

    /**
     * Source id 1 calls gotoOtherInfo, 2 calls gotoComment and 3 calls toShare. The model is read
     * at click time, so a tap while no model is set does nothing; unknown ids are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HomePageVM viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.gotoOtherInfo();
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.gotoComment();
                }
                return;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.toShare();
                }
                return;
            default:
                return;
        }
    }

    /**
     * The overloads without a component use DataBindingUtil's default one.
     */
    @NonNull
    public static ItemMinePageListpicDynamicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePageListpicDynamicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMinePageListpicDynamicMineBinding) DataBindingUtil.inflate(inflater, R.layout.item_mine_page_listpic_dynamic_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMinePageListpicDynamicMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the root's tag check must pass here
     * too.
     */
    @NonNull
    public static ItemMinePageListpicDynamicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_mine_page_listpic_dynamic_mine, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMinePageListpicDynamicMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMinePageListpicDynamicMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from any other layout fails the check and
        // throws a RuntimeException naming the tag it found.
        if ("layout/item_mine_page_listpic_dynamic_mine_0".equals(view.getTag())) {
            return new ItemMinePageListpicDynamicMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
