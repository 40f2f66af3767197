/*
 * Binds one list row to a SquareCommendListVM. It finds the row's views once, then on each rebind
 * copies the model's observable values (name, sex, icon, skill title, content and price, comment
 * count, tag list and picture list) into those views. It also sends five clicks back to model
 * methods. Each observed value owns one bit in mDirtyFlags: a change notice sets that bit and asks
 * for a rebind, and executeBindings later reads and clears the bits under the object lock so it
 * only touches views tied to changed values. A new model or invalidateAll sets bits that every
 * update mask includes, so the next pass refreshes every view.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;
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

public class ItemSquareSkillsCommendBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included inside this row, so there is no include table to pass to
        // mapBindings.
        sIncludes = null;
        // view_home_page_line has no binding tag, so it is found by its id and placed at index 13,
        // the one slot after the tagged views at indexes 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_home_page_line, 13);
    }

    /**
     * The public view fields are filled once from the bindings array in the constructor and never
     * reassigned.
     */
    @NonNull
    public final CustomAutoFlowLayout aflHomePageItemType;
    @NonNull
    public final SupCircleImageView ivHomePageIcon;
    @NonNull
    public final NestedScrollingNoEnabledRecyclerView rl;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvHomePageContent;
    @NonNull
    public final TextView tvHomePageName;
    @NonNull
    public final TextView tvHomePageSex;
    @NonNull
    public final TextView tvHomePageTitle;
    @NonNull
    public final TextView tvSkillPrice;
    @NonNull
    public final View viewHomePageLine;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvShare;

    /**
     * Each click listener carries a fixed source id (other info 1, yueta 2, comment 3, share 4,
     * reward 5), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mRewardListener;
    @NonNull
    private final TextView tvReward;

    @Nullable
    private final android.view.View.OnClickListener mGotoCommentListener;

    @Nullable
    private final android.view.View.OnClickListener mShareListener;

    @Nullable
    private final android.view.View.OnClickListener mGotoOtherInfoListener;

    @Nullable
    private final android.view.View.OnClickListener mYuetaListener;
    @NonNull
    private final TextView tvYueTa;
    /**
     * May be null. Every read below checks for null and falls back to null, false or 0, and clicks
     * are ignored while it is null.
     */
    @Nullable
    private SquareCommendListVM mViewModel;
    /**
     * Starting at -1 marks every bit dirty, but the constructor's invalidateAll overwrites this
     * with 0x8000 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemSquareSkillsCommendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 passed to super sizes the listener slots 0 to 13 that updateRegistration and
        // onFieldChange use. The 14 passed to mapBindings sizes the view array, indexes 0 to 13.
        super(bindingComponent, root, 14);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.aflHomePageItemType = (CustomAutoFlowLayout) bindings[9];
        // Clearing the tag removes the binding marker that mapBindings used to find this view, so
        // app code that reads getTag sees null.
        this.aflHomePageItemType.setTag(null);
        this.ivHomePageIcon = (SupCircleImageView) bindings[1];
        this.ivHomePageIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShare = (TextView) bindings[11];
        this.tvShare.setTag(null);
        this.tvReward = (TextView) bindings[12];
        this.tvReward.setTag(null);
        this.tvYueTa = (TextView) bindings[4];
        this.tvYueTa.setTag(null);
        this.rl = (NestedScrollingNoEnabledRecyclerView) bindings[5];
        this.rl.setTag(null);
        this.tvCommentCount = (TextView) bindings[10];
        this.tvCommentCount.setTag(null);
        this.tvHomePageContent = (TextView) bindings[8];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageName = (TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageSex = (TextView) bindings[3];
        this.tvHomePageSex.setTag(null);
        this.tvHomePageTitle = (TextView) bindings[6];
        this.tvHomePageTitle.setTag(null);
        this.tvSkillPrice = (TextView) bindings[7];
        this.tvSkillPrice.setTag(null);
        // No setTag(null) here, because this view was found by id and never had a binding tag.
        this.viewHomePageLine = (View) bindings[13];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        mRewardListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        mGotoCommentListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        mShareListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        mGotoOtherInfoListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mYuetaListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Queues the first full bind. That pass attaches the listeners created above and sets the
        // layout manager, because 0x8000 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8000 is part of every update mask in
                // executeBindings, so 0x8000 & 0xc001 and all the other tests are nonzero and
                // every block runs.
                mDirtyFlags = 0x8000L;
        }
        // Schedules a later executeBindings pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from invalidateAll, setViewModel
            // or a field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing. An object of the
        // wrong type for id 5 fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((SquareCommendListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SquareCommendListVM ViewModel) {
        // The field is assigned before the bit is set, so the pass that this bit triggers reads
        // the new model. Passing null clears the bound views on that pass, because every read
        // falls back to its default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is in every update mask except the listener block, so a new model re-reads
            // every value and moves every registration. Listeners and the layout manager are set
            // only on 0x8000.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that property 5 changed, before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SquareCommendListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration, so these cases
        // must stay in step with those calls. For example, slot 6 is icon and slot 13 is sex. Any
        // slot not listed returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowComment((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelListDate((android.databinding.ObservableField<List<String>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSkillName((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowYueTa((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIcon((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCommentCount((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelSkillPrice((android.databinding.ObservableField<SpannableString>) object, fieldId);
            case 10 :
                return onChangeViewModelItems((android.databinding.ObservableList<HomePagePicsVM>) object, fieldId);
            case 11 :
                return onChangeViewModelSkillContent((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelSex((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change notice from an observable, and it sets bit 0x1.
     * Returning true makes the base class request a rebind. Any other field id returns false, so
     * no rebind is requested.
     */
    private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only re-feeds the tag list of aflHomePageItemType.
     */
    private boolean onChangeViewModelListDate(android.databinding.ObservableField<List<String>> ViewModelListDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the sex view's background, left icon and text colour, but not its text, which
     * follows bit 0x2000.
     */
    private boolean onChangeViewModelIsBoy(android.databinding.ObservableBoolean ViewModelIsBoy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillName(android.databinding.ObservableField<String> ViewModelSkillName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 shares update mask 0xd010 with isShowSup's bit 0x1000, so a change to either one
     * recomputes both arguments of setIsShow.
     */
    private boolean onChangeViewModelIsGF(android.databinding.ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowYueTa(android.databinding.ObservableBoolean ViewModelIsShowYueTa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillPrice(android.databinding.ObservableField<SpannableString> ViewModelSkillPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the items list. Its bit re-runs setAdapter on rl together with the model's
     * adapter, itemBinding, itemIds and iItemDataBinding.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<HomePagePicsVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillContent(android.databinding.ObservableField<String> ViewModelSkillContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is paired with bit 0x10, see onChangeViewModelIsGF.
     */
    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 sets only the sex view's text, through mask 0xe000.
     */
    private boolean onChangeViewModelSex(android.databinding.ObservableField<String> ViewModelSex, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A notice that arrives while this pass
        // runs sets a fresh bit in mDirtyFlags and triggers another pass, instead of being wiped
        // by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        SquareCommendListVM viewModel = mViewModel;
        // These locals keep their defaults when the model or an observable is null. The write
        // phase then sets null text and null drawables, and false maps tvYueTa to GONE.
        List<String> viewModelListDate = null;
        Drawable viewModelIsShowCommentHomeIconCommitNull = null;
        Drawable tvHomePageSexDrawableLeft = null;
        Drawable tvHomePageSexBackground = null;
        int tvHomePageSexTextColor = 0;
        OnItemBind viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        IItemDataBinding viewModelIItemDataBinding = null;
        String viewModelSkillNameGet = null;
        boolean viewModelIsGFGet = false;
        boolean viewModelIsShowSupGet = false;
        int viewModelIsShowYueTaViewVISIBLEViewGONE = 0;
        String viewModelIconGet = null;
        String viewModelNameGet = null;
        String viewModelCommentCountGet = null;
        SpannableString viewModelSkillPriceGet = null;
        String viewModelSkillContentGet = null;
        String viewModelSexGet = null;

        // 0xffff covers bits 0 to 15: every observed value plus the model bit and the
        // full-invalidate bit. For example, after isBoy.set(false) dirtyFlags is 0x4, so only the
        // 0xc004 read block and its writes run, because 0x4 & 0xc001 is 0.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is 0x8000 | 0x4000 | 0x1, so this block runs on a full invalidate, a new
            // model, or an isShowComment change. The other masks follow the same pattern.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean viewModelIsShowComment = null;
                boolean viewModelIsShowCommentGet = false;
                if (viewModel != null) {
                    // read viewModel.isShowComment
                    viewModelIsShowComment = viewModel.isShowComment;
                }
                // Moves slot 0's listener to the current observable, or drops it when that is
                // null. A replaced model's fields stop triggering rebinds this way.
                updateRegistration(0, viewModelIsShowComment);


                if (viewModelIsShowComment != null) {
                    // read viewModel.isShowComment.get()
                    viewModelIsShowCommentGet = viewModelIsShowComment.get();
                }
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModelIsShowCommentGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read viewModel.isShowComment.get() ? @drawable/home_icon_commit : null
                viewModelIsShowCommentHomeIconCommitNull = ((viewModelIsShowCommentGet) ? (getDrawableFromResource(tvCommentCount, R.drawable.home_icon_commit)) : (null));
            }
            // A null model or a null listDate field passes a null list to setAutoData.
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<List<String>> viewModelListDateField = null;
                if (viewModel != null) {
                    // read viewModel.listDate
                    viewModelListDateField = viewModel.listDate;
                }
                updateRegistration(1, viewModelListDateField);


                if (viewModelListDateField != null) {
                    // read viewModel.listDate.get()
                    viewModelListDate = viewModelListDateField.get();
                }
            }
            // When isBoy is true this block picks icon_boy_blue_2_2, home_page_text_tpye_boy and
            // color_446FB4. A false value, a null field or a null model picks icon_girl_pink_2_2,
            // home_page_text_tpye and home_page_type, because the boolean defaults to false.
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableBoolean viewModelIsBoy = null;
                boolean viewModelIsBoyGet = false;
                if (viewModel != null) {
                    // read viewModel.isBoy
                    viewModelIsBoy = viewModel.isBoy;
                }
                updateRegistration(2, viewModelIsBoy);


                if (viewModelIsBoy != null) {
                    // read viewModel.isBoy.get()
                    viewModelIsBoyGet = viewModelIsBoy.get();
                }
                if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModelIsBoyGet) {
                            dirtyFlags |= 0x20000L | 0x80000L | 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L | 0x40000L | 0x100000L;
                    }
                }
                // read viewModel.isBoy.get() ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
                tvHomePageSexDrawableLeft = getDrawableFromResource(tvHomePageSex, (viewModelIsBoyGet) ? (R.drawable.icon_boy_blue_2_2) : (R.drawable.icon_girl_pink_2_2));
                // read viewModel.isBoy.get() ? @drawable/home_page_text_tpye_boy : @drawable/home_page_text_tpye
                tvHomePageSexBackground = getDrawableFromResource(tvHomePageSex, (viewModelIsBoyGet) ? (R.drawable.home_page_text_tpye_boy) : (R.drawable.home_page_text_tpye));
                // read viewModel.isBoy.get() ? @color/color_446FB4 : @color/home_page_type
                tvHomePageSexTextColor = getColorFromResource(tvHomePageSex, (viewModelIsBoyGet) ? (R.color.color_446FB4) : (R.color.home_page_type));
            }
            // This block reads five plain model fields but registers only items, on slot 10. New
            // values in adapter, itemBinding, itemIds or iItemDataBinding are picked up only when
            // items changes, the model is set, or invalidateAll runs.
            if ((dirtyFlags & 0xc400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iItemDataBinding
                    viewModelIItemDataBinding = viewModel.iItemDataBinding;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(10, viewModelItems);
            }
            // skillName goes to tvHomePageTitle.
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> viewModelSkillName = null;
                if (viewModel != null) {
                    // read viewModel.skillName
                    viewModelSkillName = viewModel.skillName;
                }
                updateRegistration(3, viewModelSkillName);


                if (viewModelSkillName != null) {
                    // read viewModel.skillName.get()
                    viewModelSkillNameGet = viewModelSkillName.get();
                }
            }
            // 0xd010 is 0x8000 | 0x4000 | 0x1000 | 0x10, so isGF and isShowSup are both registered
            // and read whenever either one changes.
            if ((dirtyFlags & 0xd010L) != 0) {
                ObservableBoolean viewModelIsGF = null;
                ObservableBoolean viewModelIsShowSup = null;
                if (viewModel != null) {
                    // read viewModel.isGF
                    viewModelIsGF = viewModel.isGF;
                    // read viewModel.isShowSup
                    viewModelIsShowSup = viewModel.isShowSup;
                }
                updateRegistration(4, viewModelIsGF);
                updateRegistration(12, viewModelIsShowSup);


                if (viewModelIsGF != null) {
                    // read viewModel.isGF.get()
                    viewModelIsGFGet = viewModelIsGF.get();
                }
                if (viewModelIsShowSup != null) {
                    // read viewModel.isShowSup.get()
                    viewModelIsShowSupGet = viewModelIsShowSup.get();
                }
            }
            // tvYueTa is VISIBLE only when isShowYueTa holds true. A false value, a null field or
            // a null model gives GONE.
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableBoolean viewModelIsShowYueTa = null;
                boolean viewModelIsShowYueTaBoolean = false;
                if (viewModel != null) {
                    // read viewModel.isShowYueTa
                    viewModelIsShowYueTa = viewModel.isShowYueTa;
                }
                updateRegistration(5, viewModelIsShowYueTa);


                if (viewModelIsShowYueTa != null) {
                    // read viewModel.isShowYueTa.get()
                    viewModelIsShowYueTaBoolean = viewModelIsShowYueTa.get();
                }
                if ((dirtyFlags & 0xc020L) != 0) {
                    if (viewModelIsShowYueTaBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read viewModel.isShowYueTa.get() ? View.VISIBLE : View.GONE
                viewModelIsShowYueTaViewVISIBLEViewGONE = ((viewModelIsShowYueTaBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The icon string is passed to the base module's setImage along with two null
            // drawables.
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableField<String> viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(6, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            // name goes to tvHomePageName.
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(7, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            // commentCount sets tvCommentCount's text. Its left icon is set separately from
            // isShowComment.
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> viewModelCommentCount = null;
                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.commentCount;
                }
                updateRegistration(8, viewModelCommentCount);


                if (viewModelCommentCount != null) {
                    // read viewModel.commentCount.get()
                    viewModelCommentCountGet = viewModelCommentCount.get();
                }
            }
            // The value is kept as a SpannableString, so its spans reach tvSkillPrice unchanged.
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<SpannableString> viewModelSkillPrice = null;
                if (viewModel != null) {
                    // read viewModel.skillPrice
                    viewModelSkillPrice = viewModel.skillPrice;
                }
                updateRegistration(9, viewModelSkillPrice);


                if (viewModelSkillPrice != null) {
                    // read viewModel.skillPrice.get()
                    viewModelSkillPriceGet = viewModelSkillPrice.get();
                }
            }
            // skillContent goes to tvHomePageContent.
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<String> viewModelSkillContent = null;
                if (viewModel != null) {
                    // read viewModel.skillContent
                    viewModelSkillContent = viewModel.skillContent;
                }
                updateRegistration(11, viewModelSkillContent);


                if (viewModelSkillContent != null) {
                    // read viewModel.skillContent.get()
                    viewModelSkillContentGet = viewModelSkillContent.get();
                }
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableField<String> viewModelSex = null;
                if (viewModel != null) {
                    // read viewModel.sex
                    viewModelSex = viewModel.sex;
                }
                updateRegistration(13, viewModelSex);


                if (viewModelSex != null) {
                    // read viewModel.sex.get()
                    viewModelSexGet = viewModelSex.get();
                }
            }
        }
        // The write phase runs after all reads. Each view is touched only when its mask matches,
        // using the values read above.
        if ((dirtyFlags & 0xc002L) != 0) {
            ViewBindingAdapter.setAutoData(this.aflHomePageItemType, viewModelListDate);
        }
        // Listeners and the layout manager are set only on a full invalidate. A new model doesn't
        // need them again, because the listeners read mViewModel at click time.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.ivHomePageIcon.setOnClickListener(mGotoOtherInfoListener);
            this.tvShare.setOnClickListener(mShareListener);
            this.tvReward.setOnClickListener(mRewardListener);
            this.tvYueTa.setOnClickListener(mYuetaListener);
            // Orientation 0 is RecyclerView's horizontal value, so the pictures scroll sideways.
            BindingRecyclerViewAdapters.setLayoutManager(this.rl, LayoutManagers.linear(0));
            this.tvCommentCount.setOnClickListener(mGotoCommentListener);
        }
        if ((dirtyFlags & 0xd010L) != 0) {
            // Uses the app's own ViewBindingAdapter, imported above, with isShowSup, isGF and the
            // fixed arguments 0, 0 and false.
            ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSupGet, 0, 0, viewModelIsGFGet, false);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // The fully qualified name picks the base module's ViewBindingAdapter, because the
            // short name already refers to the app's adapter.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIconGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.tvYueTa.setVisibility(viewModelIsShowYueTaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // Hands rl the items list, the model's adapter, itemIds and iItemDataBinding, with no
            // ViewHolderFactory. itemBinding is wrapped by toItemBinding first.
            BindingRecyclerViewAdapters.setAdapter(this.rl, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIItemDataBinding);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // When isShowComment is false the drawable is null, which removes the left icon from
            // tvCommentCount.
            TextViewBindingAdapter.setDrawableLeft(this.tvCommentCount, viewModelIsShowCommentHomeIconCommitNull);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.tvCommentCount, viewModelCommentCountGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelSkillContentGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSexGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Background, left drawable and text colour are always applied together from the
            // values picked in the isBoy block.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, tvHomePageSexBackground);
            TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, tvHomePageSexDrawableLeft);
            this.tvHomePageSex.setTextColor(tvHomePageSexTextColor);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageTitle, viewModelSkillNameGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.tvSkillPrice, viewModelSkillPriceGet);
        }
    }

    /**
     * Runs when one of the five listeners fires. sourceId is the id each listener was built with
     * in the constructor, and an unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from ivHomePageIcon and calls gotoOtherInfo. The model is copied to a
            // local, so the null check and the call see the same reference.
            case 1: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.activity.SquareCommendListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoOtherInfo();
                }
                break;
            }
            // Id 2 comes from tvYueTa and calls yueta. The click is ignored while the model is
            // null.
            case 2: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.activity.SquareCommendListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.yueta();
                }
                break;
            }
            // Id 3 comes from tvCommentCount and calls gotoComment.
            case 3: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.activity.SquareCommendListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoComment();
                }
                break;
            }
            // Id 4 comes from tvShare and calls toShare.
            case 4: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.activity.SquareCommendListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toShare();
                }
                break;
            }
            // Id 5 comes from tvReward and calls Reward.
            case 5: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.activity.SquareCommendListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.Reward();
                }
                break;
            }
        }
    }
    /**
     * Uses DataBindingUtil's default component when the caller gives none.
     */
    @NonNull
    public static ItemSquareSkillsCommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareSkillsCommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout into root, optionally attaching it, and builds
        // this binding through bind.
        return android.databinding.DataBindingUtil.<ItemSquareSkillsCommendBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_square_skills_commend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareSkillsCommendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareSkillsCommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout_ attributes on the row's root are not applied. The
        // caller must set layout params if it needs them.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_square_skills_commend, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSquareSkillsCommendBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareSkillsCommendBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be this layout's root, checked by its tag. Any other view, or one with a
        // null tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/item_square_skills_commend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and queues the first full bind.
        return new ItemSquareSkillsCommendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowComment
        flag 1 (0x2L): viewModel.listDate
        flag 2 (0x4L): viewModel.isBoy
        flag 3 (0x8L): viewModel.skillName
        flag 4 (0x10L): viewModel.isGF
        flag 5 (0x20L): viewModel.isShowYueTa
        flag 6 (0x40L): viewModel.icon
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel.commentCount
        flag 9 (0x200L): viewModel.skillPrice
        flag 10 (0x400L): viewModel.items
        flag 11 (0x800L): viewModel.skillContent
        flag 12 (0x1000L): viewModel.isShowSup
        flag 13 (0x2000L): viewModel.sex
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
