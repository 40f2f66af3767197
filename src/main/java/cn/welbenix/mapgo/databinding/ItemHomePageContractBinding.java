/*
 * Binds one home-page list item layout to a HomePageVM. Thirteen observable members of the view
 * model are watched, and each change sets one bit in a dirty mask; executeBindings later reads
 * that mask and updates only the views whose inputs changed. Setting the view model, or calling
 * invalidateAll, sets higher bits that make every dependent block run. The full-refresh bit also
 * attaches the five click listeners and the image list's layout manager. Clicks return through
 * _internalCallbackOnClick, which maps each listener's source id to a view model method, and
 * instances come from the static inflate and bind factories, which check the root view's layout
 * tag first.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Implements the click callback interface so the five listeners created in the constructor can
 * route taps back into this object by an integer source id.
 */
public class ItemHomePageContractBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no child binding layouts, so there are no nested bindings
     * to track or refresh.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that need a field here but carry no bound
     * expression, so mapBindings finds them by id instead of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 13 holds the divider view. This is why mapBindings is asked for 14 slots, covering
        // indices 0 to 13.
        sViewsWithIds.put(R.id.view_home_page_line, 13);
    }
    // views
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomAutoFlowLayout aflHomePageItemType;
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView ivHomePageIcon;
    @NonNull
    private final android.widget.RelativeLayout rootView;
    @NonNull
    private final android.widget.TextView shareView;
    @NonNull
    private final android.widget.TextView rewardView;
    @NonNull
    private final android.widget.TextView yueTaView;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    @NonNull
    public final android.widget.TextView tvHomePageContent;
    @NonNull
    public final android.widget.TextView tvHomePageName;
    @NonNull
    public final android.support.v7.widget.RecyclerView tvHomePageRv;
    @NonNull
    public final android.widget.TextView tvHomePageSex;
    @NonNull
    public final android.widget.TextView tvHomePageTitle;
    @NonNull
    public final android.widget.TextView tvSkillPrice;
    @NonNull
    public final android.view.View viewHomePageLine;
    // variables
    @Nullable
    private HomePageVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onRewardClick;
    /**
     * Each listener stores a source id and calls back into this binding, which looks up mViewModel
     * at the moment of the click rather than when the listener was created.
     */
    @Nullable
    private final android.view.View.OnClickListener onCommentClick;
    @Nullable
    private final android.view.View.OnClickListener onYueTaClick;
    @Nullable
    private final android.view.View.OnClickListener onShareClick;
    @Nullable
    private final android.view.View.OnClickListener onAvatarClick;

    public ItemHomePageContractBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the number of observable slots, matching local field ids 0 to 12 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 13);
        // mapBindings walks the inflated tree once and returns views by binding index. Each index
        // used below must match the layout, or the cast fails at runtime.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.aflHomePageItemType = (cn.welbenix.mapgo.widgets.CustomAutoFlowLayout) bindings[9];
        // Clearing the tag removes the binding marker the layout used to locate this view, leaving
        // the tag free; the same is done for every tagged view below.
        this.aflHomePageItemType.setTag(null);
        this.ivHomePageIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[1];
        this.ivHomePageIcon.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.shareView = (android.widget.TextView) bindings[11];
        this.shareView.setTag(null);
        this.rewardView = (android.widget.TextView) bindings[12];
        this.rewardView.setTag(null);
        this.yueTaView = (android.widget.TextView) bindings[4];
        this.yueTaView.setTag(null);
        this.tvCommentCount = (android.widget.TextView) bindings[10];
        this.tvCommentCount.setTag(null);
        this.tvHomePageContent = (android.widget.TextView) bindings[8];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageName = (android.widget.TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageRv = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvHomePageRv.setTag(null);
        this.tvHomePageSex = (android.widget.TextView) bindings[3];
        this.tvHomePageSex.setTag(null);
        this.tvHomePageTitle = (android.widget.TextView) bindings[6];
        this.tvHomePageTitle.setTag(null);
        this.tvSkillPrice = (android.widget.TextView) bindings[7];
        this.tvSkillPrice.setTag(null);
        // There is no setTag call here because this view was found through sViewsWithIds rather
        // than through a binding tag.
        this.viewHomePageLine = (android.view.View) bindings[13];
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        this.onRewardClick = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.onCommentClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.onYueTaClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.onShareClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.onAvatarClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first full pass. Without it, the listeners and the layout manager, which are
        // set only under the full-refresh bit, would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough, because every update block in executeBindings tests
                // a mask that includes 0x4000, so this single bit reruns all of them.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next pass collapse into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own mask is checked, since sIncludes is null and there are no
            // child bindings with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled, and it is routed to setViewModel. Any other id returns
        // false, so the caller learns the variable does not belong to this layout.
        if (5 == variableId) {
            setViewModel((HomePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomePageVM ViewModel) {
        // The field is written outside the lock. executeBindings copies it once into a local, so a
        // single pass uses one view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2000 marks a new view model. Every update mask includes it, so all views
            // refresh and every observable is re-registered against the new object, or
            // unregistered when the object is null.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding using the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public HomePageVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slots 0 to 12
        // map to dirty bits 0x1 through 0x1000, one bit per slot, doubling at each step; for
        // example, slot 9 (items) sets 0x200. A true result makes the base class request a rebind,
        // while unknown slots return false and leave the binding clean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowComment((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelListDate((android.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSkillName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowYueTa((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCommentCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSkillPrice((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 9 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.fragment.HomePagePicsVM>) object, fieldId);
            case 10 :
                return onChangeViewModelSkillContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
        // Only fieldId 0, the whole-value change these observables report, counts here; any other
        // field id is ignored and causes no rebind. Each handler below follows the same rule with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListDate(android.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelListDate, int fieldId) {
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
    private boolean onChangeViewModelSkillName(android.databinding.ObservableField<java.lang.String> ViewModelSkillName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowYueTa(android.databinding.ObservableBoolean ViewModelIsShowYueTa, int fieldId) {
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
    private boolean onChangeViewModelSkillPrice(android.databinding.ObservableField<android.text.SpannableString> ViewModelSkillPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.fragment.HomePagePicsVM> ViewModelItems, int fieldId) {
        // Any list change reaching here with fieldId 0 sets 0x200, which reruns the block that
        // hands the list to the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillContent(android.databinding.ObservableField<java.lang.String> ViewModelSkillContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(android.databinding.ObservableField<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the mask in one locked step. Changes that arrive while views are being
        // updated set fresh bits and trigger another pass, instead of being wiped out by a later
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, false or 0, so a missing view model or observable yields
        // these defaults. A default reaches a view only when that view's own mask matches, so
        // values for skipped blocks are never applied.
        java.lang.String viewModelSkillName = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelCommentCount = null;
        android.text.SpannableString viewModelSkillPrice = null;
        boolean viewModelIsShowComment = false;
        android.graphics.drawable.Drawable tvCommentCountAndroidDrawableLeftHomeIconCommit = null;
        int tvHomePageSexAndroidColorViewModelIsBoy0XFF446FB4ViewModelIsBoy0XFFFF6095 = 0;
        boolean viewModelIsBoy = false;
        android.graphics.drawable.Drawable TvHomePageSexViewModelIsBoyBackgroundHomePageTextTpyeBoyBackgroundHomePageTextTpye = null;
        java.lang.String viewModelSkillContent = null;
        java.util.List viewModelListDate = null;
        java.lang.String viewModelSex = null;
        android.graphics.drawable.Drawable TvHomePageSexViewModelIsBoyDrawableLeftIconBoyBlue22DrawableLeftIconGirlPink22 = null;
        boolean viewModelIsShowYueTa = false;
        boolean viewModelIsShowSup = false;
        int yueTaViewAndroidVisibilityViewModelIsShowYueTaGoneVISIBLE = 0;
        ObservableList viewModelItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        IItemDataBinding viewModelIItemDataBinding = null;
        OnItemBind viewModelItemBinding = null;
        // Snapshot for this pass. When it is null, every value keeps its default and each
        // updateRegistration call below drops its slot's listener.
        cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;

        // 0x7fff covers the 13 observable bits plus 0x2000 and 0x4000. When none of them is set,
        // no view model value is read.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // An example of the mask scheme: 0x6001 is 0x4000 (full refresh) plus 0x2000 (new view
            // model) plus 0x1 (slot 0, isShowComment), so this block runs when any of the three
            // changed.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean isShowComment = null;
                if (viewModel != null) {
                    // read viewModel.isShowComment
                    isShowComment = viewModel.isShowComment;
                }
                // Re-registering with the current object keeps exactly one listener on slot 0.
                // Passing null drops the old listener, so a replaced or removed field stops
                // triggering updates.
                updateRegistration(0, isShowComment);
                if (isShowComment != null) {
                    viewModelIsShowComment = isShowComment.get();
                }
                    // When isShowComment is false or absent, the drawable stays null, and that
                    // null is what setDrawableLeft later receives for tvCommentCount.
                    if(viewModelIsShowComment) {
                            dirtyFlags |= 0x400000L;
                        tvCommentCountAndroidDrawableLeftHomeIconCommit = getDrawableFromResource(tvCommentCount, R.drawable.home_icon_commit);
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<java.util.List<java.lang.String>> listDate = null;
                if (viewModel != null) {
                    // read viewModel.listDate
                    listDate = viewModel.listDate;
                }
                updateRegistration(1, listDate);
                if (listDate != null) {
                    viewModelListDate = listDate.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableBoolean isBoy = null;
                if (viewModel != null) {
                    // read viewModel.isBoy
                    isBoy = viewModel.isBoy;
                }
                updateRegistration(2, isBoy);
                // An absent isBoy reads as false, which selects the else branch.
                if (isBoy != null) {
                    viewModelIsBoy = isBoy.get();
                }
                    // isBoy picks one of two sets of three resources for tvHomePageSex: text
                    // color, background and left icon. With no view model, the set used is
                    // home_page_type, home_page_text_tpye and icon_girl_pink_2_2.
                    if(viewModelIsBoy) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                        tvHomePageSexAndroidColorViewModelIsBoy0XFF446FB4ViewModelIsBoy0XFFFF6095 = getColorFromResource(tvHomePageSex, R.color.color_446FB4);
                        TvHomePageSexViewModelIsBoyBackgroundHomePageTextTpyeBoyBackgroundHomePageTextTpye = getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye_boy);
                        TvHomePageSexViewModelIsBoyDrawableLeftIconBoyBlue22DrawableLeftIconGirlPink22 = getDrawableFromResource(tvHomePageSex, R.drawable.icon_boy_blue_2_2);
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                        tvHomePageSexAndroidColorViewModelIsBoy0XFF446FB4ViewModelIsBoy0XFFFF6095 = getColorFromResource(tvHomePageSex, R.color.home_page_type);
                        TvHomePageSexViewModelIsBoyBackgroundHomePageTextTpyeBoyBackgroundHomePageTextTpye = getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye);
                        TvHomePageSexViewModelIsBoyDrawableLeftIconBoyBlue22DrawableLeftIconGirlPink22 = getDrawableFromResource(tvHomePageSex, R.drawable.icon_girl_pink_2_2);
                    }
            }
            // Only items is observable. iItemDataBinding, itemBinding, adapter and itemIds are
            // plain reads, so replacing them on the view model takes effect only when 0x2000 or
            // 0x4000 is set or the items list changes.
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    // read the recycler view bindings of viewModel
                    viewModelIItemDataBinding = viewModel.iItemDataBinding;
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelAdapter = viewModel.adapter;
                    viewModelItemIds = viewModel.itemIds;
                    viewModelItems = viewModel.items;
                }
                // Slot 9 is registered even when the view model is null; in that case the previous
                // list's listener is dropped.
                updateRegistration(9, viewModelItems);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<java.lang.String> skillName = null;
                if (viewModel != null) {
                    // read viewModel.skillName
                    skillName = viewModel.skillName;
                }
                updateRegistration(3, skillName);
                if (skillName != null) {
                    viewModelSkillName = skillName.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableBoolean isShowYueTa = null;
                if (viewModel != null) {
                    // read viewModel.isShowYueTa
                    isShowYueTa = viewModel.isShowYueTa;
                }
                updateRegistration(4, isShowYueTa);
                if (isShowYueTa != null) {
                    viewModelIsShowYueTa = isShowYueTa.get();
                }
                    // true gives VISIBLE, while false or a missing value gives GONE, so yueTaView
                    // is hidden while no view model is set.
                    if(viewModelIsShowYueTa) {
                            dirtyFlags |= 0x1000000L;
                        yueTaViewAndroidVisibilityViewModelIsShowYueTaGoneVISIBLE = View.VISIBLE;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                        yueTaViewAndroidVisibilityViewModelIsShowYueTaGoneVISIBLE = View.GONE;
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<java.lang.String> icon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    icon = viewModel.icon;
                }
                updateRegistration(5, icon);
                if (icon != null) {
                    viewModelIcon = icon.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<java.lang.String> name = null;
                if (viewModel != null) {
                    // read viewModel.name
                    name = viewModel.name;
                }
                updateRegistration(6, name);
                if (name != null) {
                    viewModelName = name.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<java.lang.String> commentCount = null;
                if (viewModel != null) {
                    // read viewModel.commentCount
                    commentCount = viewModel.commentCount;
                }
                updateRegistration(7, commentCount);
                if (commentCount != null) {
                    viewModelCommentCount = commentCount.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<android.text.SpannableString> skillPrice = null;
                if (viewModel != null) {
                    // read viewModel.skillPrice
                    skillPrice = viewModel.skillPrice;
                }
                updateRegistration(8, skillPrice);
                if (skillPrice != null) {
                    viewModelSkillPrice = skillPrice.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<java.lang.String> skillContent = null;
                if (viewModel != null) {
                    // read viewModel.skillContent
                    skillContent = viewModel.skillContent;
                }
                updateRegistration(10, skillContent);
                if (skillContent != null) {
                    viewModelSkillContent = skillContent.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableBoolean isShowSup = null;
                if (viewModel != null) {
                    // read viewModel.isShowSup
                    isShowSup = viewModel.isShowSup;
                }
                updateRegistration(11, isShowSup);
                if (isShowSup != null) {
                    viewModelIsShowSup = isShowSup.get();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<java.lang.String> sex = null;
                if (viewModel != null) {
                    // read viewModel.sex
                    sex = viewModel.sex;
                }
                updateRegistration(12, sex);
                if (sex != null) {
                    viewModelSex = sex.get();
                }
            }
        }
        // This second phase pushes the values computed above to the views. Each push uses the same
        // mask that computed its value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x6002L) != 0) {

            // Reruns when listDate, the view model or a full refresh is flagged. It passes null
            // when either the view model or listDate is absent.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setAutoData(this.aflHomePageItemType, viewModelListDate);
        }
        // Runs only on a full refresh. It attaches the five click listeners and gives tvHomePageRv
        // a linear layout manager with orientation 0, which is RecyclerView's horizontal constant.
        // A new view model does not rerun this block, and it needs no rerun, because the listeners
        // read mViewModel at click time.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.ivHomePageIcon.setOnClickListener(onAvatarClick);
            this.shareView.setOnClickListener(onShareClick);
            this.rewardView.setOnClickListener(onRewardClick);
            this.yueTaView.setOnClickListener(onYueTaClick);
            this.tvCommentCount.setOnClickListener(onCommentClick);
            BindingRecyclerViewAdapters.setLayoutManager(this.tvHomePageRv, LayoutManagers.linear(0));
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // ivHomePageIcon is updated by two blocks. This one depends only on isShowSup and the
            // next only on icon, so either can run without the other.
            ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSup, 0, 0, false, false);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Both placeholder drawables are passed as null; only the icon string varies between
            // passes.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.yueTaView.setVisibility(yueTaViewAndroidVisibilityViewModelIsShowYueTaGoneVISIBLE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Passes the drawable chosen in the isShowComment block, which is null when the flag
            // is false.
            TextViewBindingAdapter.setDrawableLeft(this.tvCommentCount, tvCommentCountAndroidDrawableLeftHomeIconCommit);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, viewModelCommentCount);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelSkillContent);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageName, viewModelName);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // toItemBinding wraps the view model's OnItemBind. The items, adapter, item ids and
            // IItemDataBinding come straight from the view model, and no custom view holder
            // factory is given.
            BindingRecyclerViewAdapters.setAdapter(this.tvHomePageRv, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIItemDataBinding);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSex);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, TvHomePageSexViewModelIsBoyBackgroundHomePageTextTpyeBoyBackgroundHomePageTextTpye);
            TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, TvHomePageSexViewModelIsBoyDrawableLeftIconBoyBlue22DrawableLeftIconGirlPink22);
            // These three calls always change together, since they share the isBoy mask 0x6004 and
            // were chosen by the same branch.
            this.tvHomePageSex.setTextColor(tvHomePageSexAndroidColorViewModelIsBoy0XFF446FB4ViewModelIsBoy0XFFFF6095);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageTitle, viewModelSkillName);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The price is a SpannableString, so any spans set on it in the view model keep their
            // styling when shown.
            TextViewBindingAdapter.setText(this.tvSkillPrice, viewModelSkillPrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HomePageVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case matches a source id from the constructor: 1 avatar, 2 yueTaView, 3 comment
        // count, 4 share and 5 reward. For example, tapping rewardView sends id 5, which calls
        // Reward. Unknown ids fall through and do nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The null check matters because the listeners are attached during the first full
                // refresh, which can happen before any view model is set; a click then does
                // nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.Reward();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoComment();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.yueta();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toShare();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoOtherInfo();
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemHomePageContractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePageContractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for it; the cast expects that binding to be this class.
        return (ItemHomePageContractBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_home_page_contract, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomePageContractBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePageContractBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are generated for the root, then
        // checks and binds the new root.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_home_page_contract, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomePageContractBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePageContractBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout fails here with a
        // RuntimeException that reports the tag actually found.
        if (!"layout/item_home_page_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which maps the views, creates the listeners and queues
        // the first full pass.
        return new ItemHomePageContractBinding(bindingComponent, view);
    }
}
