/*
 * Keeps one list row's views in step with a SquareNormalListVM and sends the row's clicks back to
 * it. A 14-bit dirty mask in mDirtyFlags records what changed: setViewModel, invalidateAll and the
 * observable change handlers set bits under a lock, and executeBindings takes and clears the mask,
 * then touches only the views whose mask sections match. Each pass re-registers this binding on
 * the view model's current observables, so later value changes flow back through onFieldChange.
 * Four click listeners carry source ids 1 to 4, which _internalCallbackOnClick turns into
 * view-model calls. The static inflate and bind methods create instances, and bind first checks
 * the root view's tag.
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
import android.view.View;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.HomePagePicsVM;
import cn.welbenix.mapgo.vm.fragment.SquareNormalListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Binding for the item_square_normal_pics_mine layout; as its own OnClickListener.Listener it
 * receives every click made through the four callback fields.
 */
public class ItemSquareNormalPicsMineBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; only the divider line is listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it at once; bit
     * meanings are in the flag mapping at the end of the class, and every read or write holds the
     * lock on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * The private views below take bound values or clicks but are not exposed to callers.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView ivHomePageIcon;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView tvHomePageContent;
    @NonNull
    public final android.widget.TextView tvHomePageItemType;
    @NonNull
    public final android.widget.TextView tvHomePageName;
    @NonNull
    public final cn.welbenix.mapgo.widgets.recyclerview.NestedScrollingNoEnabledRecyclerView tvHomePageRv;
    @NonNull
    public final android.widget.TextView tvHomePageSex;
    @NonNull
    public final android.view.View viewHomePageLine;
    /**
     * Read once into a local at the start of each binding pass and each click, so a concurrent
     * setViewModel cannot swap it mid-pass.
     */
    @Nullable
    private SquareNormalListVM mViewModel;
    /**
     * Each callback field wraps this binding with a fixed source id; the numbers in the field
     * names are not those ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    static {
        // Slot 10 of the bindings array holds the divider view, which is why the array is sized 11
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_home_page_line, 10);
    }

    public ItemSquareNormalPicsMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve observable slots, one per localFieldId 0 to 11 handled in onFieldChange and
        // passed to updateRegistration.
        super(bindingComponent, root, 12);
        // Fills an 11-entry array, indices 0 to 10, matching the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[1];
        // Binding tags are only needed to locate the views, so each is cleared once the view is
        // captured.
        this.ivHomePageIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHomePageContent = (android.widget.TextView) bindings[6];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageItemType = (android.widget.TextView) bindings[7];
        this.tvHomePageItemType.setTag(null);
        this.tvHomePageName = (android.widget.TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageRv = (cn.welbenix.mapgo.widgets.recyclerview.NestedScrollingNoEnabledRecyclerView) bindings[5];
        this.tvHomePageRv.setTag(null);
        this.tvHomePageSex = (android.widget.TextView) bindings[3];
        this.tvHomePageSex.setTag(null);
        // The divider is found by id through sViewsWithIds, so it has no binding tag to clear.
        this.viewHomePageLine = (android.view.View) bindings[10];
        // Marks the root so later lookups on this view find this binding instance.
        setRootTag(root);
        // listeners
        mCallback132 = new OnClickListener(this, 4);
        // Source ids: 1 for the avatar, 2 for the image at slot 4, 3 for the comment text at slot
        // 8, 4 for the text at slot 9; the ids are matched in _internalCallbackOnClick.
        mCallback129 = new OnClickListener(this, 1);
        mCallback130 = new OnClickListener(this, 2);
        mCallback131 = new OnClickListener(this, 3);
        // Makes the first pass bind every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the mask with bit 13 alone; every section mask in executeBindings
                // contains bit 13, so this one bit reruns all sections plus the one-time listener
                // and layout-manager setup.
                mDirtyFlags = 8192L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from invalidateAll, setViewModel or an observable change, means
            // a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this binding accepts; any other id returns false and leaves
        // state unchanged.
        if (5 == variableId) {
            setViewModel((SquareNormalListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SquareNormalListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 12 is in every section mask, so a new view model (or null) recomputes all values
            // and re-registers on the new model's observables, but does not redo the bit-13
            // listener setup.
            mDirtyFlags |= 0x1000L;
        }
        // Uses the same id 5 as setVariable, so observers of this binding see the view model
        // change.
        notifyPropertyChanged(5);
        // Requests a pass after the field and flag are set, so the pass sees the new model.
        super.requestRebind();
    }
    @Nullable
    public SquareNormalListVM getViewModel() {
        return mViewModel;
    }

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
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelCommentCount((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelItems((android.databinding.ObservableList<HomePagePicsVM>) object, fieldId);
            case 8 :
                return onChangeViewModelLocation((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSex((android.databinding.ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below has the same shape: a fieldId of 0 sets that observable's bit under the
     * lock and returns true; any other fieldId is ignored and returns false, so no pass is
     * requested.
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
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<HomePagePicsVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(android.databinding.ObservableField<String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentCount = null;
        java.lang.String viewModelSex = null;
        // Every section below reads this one snapshot, so a null model leaves all values at their
        // defaults (null text, null drawables, false flags, visibility 0).
        SquareNormalListVM viewModel = mViewModel;
        Drawable sexBackground = null;
        int sexTextColor = 0;
        boolean viewModelIsGF = false;
        boolean viewModelIsShowSup = false;
        Drawable commentDrawableLeft = null;
        java.lang.String viewModelLocation = null;
        Drawable sexDrawableLeft = null;
        java.lang.String viewModelContent = null;
        ObservableList viewModelItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        java.lang.String viewModelName = null;
        int locationVisibility = 0;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        OnItemBind viewModelItemBinding = null;
        IItemDataBinding viewModelItemDataBinding = null;
        java.lang.String viewModelIcon = null;

        // 0x3fff covers bits 0 to 13, so this whole block is skipped only when the mask is empty.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Example: if only locationIsShow changed, the mask is 0x1, and 0x1 & 0x3001 is
            // nonzero, so this section runs while the others, for instance 0x3800 for content, are
            // skipped and their views untouched.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableBoolean locationIsShow = null;
                boolean locationShown = false;
                if (viewModel != null) {
                    locationIsShow = viewModel.locationIsShow;
                }
                // Moves this binding's listener from the observable held in slot 0 to the current
                // one, or drops it when the value is null, so a replaced view model stops driving
                // this row.
                updateRegistration(0, locationIsShow);
                if (locationIsShow != null) {
                    locationShown = locationIsShow.get();
                }
                if (locationShown) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
                // With no model or a null observable, locationShown stays false, so the type text
                // is GONE.
                locationVisibility = locationShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableBoolean isShowComment = null;
                boolean commentShown = false;
                if (viewModel != null) {
                    isShowComment = viewModel.isShowComment;
                }
                updateRegistration(1, isShowComment);
                if (isShowComment != null) {
                    commentShown = isShowComment.get();
                }
                if (commentShown) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
                // The comment icon is cleared (null) rather than swapped when comments are hidden.
                commentDrawableLeft = commentShown ? getDrawableFromResource(this.mboundView8, R.drawable.home_icon_commit) : null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableBoolean isBoy = null;
                boolean boy = false;
                if (viewModel != null) {
                    isBoy = viewModel.isBoy;
                }
                updateRegistration(2, isBoy);
                if (isBoy != null) {
                    boy = isBoy.get();
                }
                if (boy) {
                    dirtyFlags |= 0x8000L | 0x20000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x10000L | 0x100000L;
                }
                // One boolean picks all three sex styles: boy gives the blue icon, the boy
                // background and color_446FB4; false, including a missing model, gives the pink
                // set.
                sexDrawableLeft = getDrawableFromResource(this.tvHomePageSex, boy ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);
                sexBackground = getDrawableFromResource(this.tvHomePageSex, boy ? R.drawable.home_page_text_tpye_boy : R.drawable.home_page_text_tpye);
                sexTextColor = getColorFromResource(this.tvHomePageSex, boy ? R.color.color_446FB4 : R.color.home_page_type);
            }
            // Only items is observed (slot 7); the item binding, adapter, ids and item data
            // binding are read as plain fields and only picked up again when items or the model
            // changes.
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    viewModelItemDataBinding = viewModel.iItemDataBinding;
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelAdapter = viewModel.adapter;
                    viewModelItemIds = viewModel.itemIds;
                    viewModelItems = viewModel.items;
                }
                updateRegistration(7, viewModelItems);
            }
            // isGF and isShowSup share one mask because both feed the single setIsShow call on the
            // avatar, so a change to either one recomputes both.
            if ((dirtyFlags & 0x3208L) != 0) {
                ObservableBoolean isGF = null;
                ObservableBoolean isShowSup = null;
                if (viewModel != null) {
                    isGF = viewModel.isGF;
                    isShowSup = viewModel.isShowSup;
                }
                updateRegistration(3, isGF);
                updateRegistration(9, isShowSup);
                if (isGF != null) {
                    viewModelIsGF = isGF.get();
                }
                if (isShowSup != null) {
                    viewModelIsShowSup = isShowSup.get();
                }
            }
            // The remaining string sections follow one pattern: register the field's slot, then
            // read its value, which stays null when the model or field is missing.
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableField<String> icon = null;
                if (viewModel != null) {
                    icon = viewModel.icon;
                }
                updateRegistration(4, icon);
                if (icon != null) {
                    viewModelIcon = icon.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> name = null;
                if (viewModel != null) {
                    name = viewModel.name;
                }
                updateRegistration(5, name);
                if (name != null) {
                    viewModelName = name.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<String> commentCount = null;
                if (viewModel != null) {
                    commentCount = viewModel.commentCount;
                }
                updateRegistration(6, commentCount);
                if (commentCount != null) {
                    viewModelCommentCount = commentCount.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> location = null;
                if (viewModel != null) {
                    location = viewModel.location;
                }
                updateRegistration(8, location);
                if (location != null) {
                    viewModelLocation = location.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<String> sex = null;
                if (viewModel != null) {
                    sex = viewModel.sex;
                }
                updateRegistration(10, sex);
                if (sex != null) {
                    viewModelSex = sex.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> content = null;
                if (viewModel != null) {
                    content = viewModel.content;
                }
                updateRegistration(11, content);
                if (content != null) {
                    viewModelContent = content.get();
                }
            }
        }
        // Bit 13 is set only by invalidateAll, so listeners and the layout manager are attached on
        // the first pass and not again on view-model changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.ivHomePageIcon.setOnClickListener(mCallback129);
            this.mboundView4.setOnClickListener(mCallback130);
            this.mboundView8.setOnClickListener(mCallback131);
            this.mboundView9.setOnClickListener(mCallback132);
            BindingRecyclerViewAdapters.setLayoutManager(this.tvHomePageRv, LayoutManagers.linear(0));
        }
        // Uses the same 0x3208 mask as the section that computed both flags, so the values passed
        // here are current.
        if ((dirtyFlags & 0x3208L) != 0) {
            ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSup, 0, 0, viewModelIsGF, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Both placeholder drawables are passed as null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The comment text at slot 8 is set by two sections: its left icon follows
            // isShowComment (bit 1), its text follows commentCount (bit 6).
            TextViewBindingAdapter.setDrawableLeft(this.mboundView8, commentDrawableLeft);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelCommentCount);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContent);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // tvHomePageItemType shows the location text, and its visibility follows
            // locationIsShow, not location.
            this.tvHomePageItemType.setVisibility(locationVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocation);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageName, viewModelName);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // Adapter, items, ids, item binding and item data binding all come from the view model
            // in one call; no ViewHolderFactory is given.
            BindingRecyclerViewAdapters.setAdapter(this.tvHomePageRv, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemDataBinding);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Background, left icon and text color always change together from the single isBoy
            // value; the text itself follows the separate sex field.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, sexBackground);
            TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, sexDrawableLeft);
            this.tvHomePageSex.setTextColor(sexTextColor);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSex);
        }
    }

    /**
     * sourceId is the id given to each callback in the constructor; an id outside 1 to 4 does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.gotoOtherInfo();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onDelete();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.gotoComment();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.toShare();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemSquareNormalPicsMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicsMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it, attaching to root
        // only when attachToRoot is true.
        return (ItemSquareNormalPicsMineBinding)DataBindingUtil.<ItemSquareNormalPicsMineBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_square_normal_pics_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareNormalPicsMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicsMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new root is detached, then runs the same tag check and
        // constructor as bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_square_normal_pics_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSquareNormalPicsMineBinding bind(@NonNull android.view.View view) {
        // Binds an existing view with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicsMineBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag fails at once with a RuntimeException naming the tag
        // found, instead of a cast failure in the constructor.
        if (!"layout/item_square_normal_pics_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSquareNormalPicsMineBinding(bindingComponent, view);
    }
  /* flag mapping
      flag 0 (0x1L): viewModel.locationIsShow
      flag 1 (0x2L): viewModel.isShowComment
      flag 2 (0x4L): viewModel.isBoy
      flag 3 (0x8L): viewModel.isGF
      flag 4 (0x10L): viewModel.icon
      flag 5 (0x20L): viewModel.name
      flag 6 (0x40L): viewModel.commentCount
      flag 7 (0x80L): viewModel.items
      flag 8 (0x100L): viewModel.location
      flag 9 (0x200L): viewModel.isShowSup
      flag 10 (0x400L): viewModel.sex
      flag 11 (0x800L): viewModel.content
      flag 12 (0x1000L): viewModel
      flag 13 (0x2000L): null
    flag mapping end*/
}
