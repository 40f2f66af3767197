/*
 * Binds one list-item layout to a ContractTypeListItemVM. It finds the layout's views, copies the
 * model's observable strings, booleans and item list into text views, avatar views, visibilities
 * and a RecyclerView, and sends five click targets back to model methods. Changes are tracked in a
 * long dirty mask: invalidateAll, setViewModel and the observable callbacks behind onFieldChange
 * each set bits and ask for a rebind. Later, executeBindings takes and clears the mask, rereads
 * only the model fields whose bits are set, and pushes them to the views. Each observable read
 * there is registered under a fixed local index from 0 to 13, and onFieldChange receives that same
 * index when the observable changes.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built as (this, id) call back
 * into _internalCallbackOnClick with its own id, so one method serves all five click targets.
 */
public class ItemContractTypeViewBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout includes no sub-layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a slot in the bindings array for views that need a field but have no bound
     * expression. Those slots are 18 to 28, after the slots 0 to 17 that the constructor reads for
     * bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every slot put here must stay below the array size of 29 passed to mapBindings in the
        // constructor. Adding a view means raising that count as well.
        sViewsWithIds.put(R.id.rl_inside_sec, 18);
        sViewsWithIds.put(R.id.rl_sec_board, 19);
        sViewsWithIds.put(R.id.rl_sec_text, 20);
        sViewsWithIds.put(R.id.rl_inside_first, 21);
        sViewsWithIds.put(R.id.rl_fir_board, 22);
        sViewsWithIds.put(R.id.rl_fir_text, 23);
        sViewsWithIds.put(R.id.rl_inside_third, 24);
        sViewsWithIds.put(R.id.rl_third_board, 25);
        sViewsWithIds.put(R.id.rl_third_text, 26);
        sViewsWithIds.put(R.id.ll_more, 27);
        sViewsWithIds.put(R.id.line_skill, 28);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView imgFirstBoard;
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView imgSecBoard;
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView imgThirdBoard;
    @NonNull
    public final android.view.View lineSkill;
    @NonNull
    public final android.widget.LinearLayout llMore;
    /**
     * The mboundView fields are private because they are used only inside this class. They are
     * reached by slot number (0, 16, 17) from the mapBindings result.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    /**
     * Its image comes from multiPicField, and a click on it calls MultiClick on the model through
     * source id 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    public final android.widget.RelativeLayout rlFirBoard;
    @NonNull
    public final android.widget.RelativeLayout rlFirText;
    @NonNull
    public final android.widget.RelativeLayout rlInsideFirst;
    @NonNull
    public final android.widget.RelativeLayout rlInsideSec;
    @NonNull
    public final android.widget.RelativeLayout rlInsideThird;
    /**
     * Its visibility follows isVisibleLeaderPicField, and a click on it calls itemClick through
     * source id 1.
     */
    @NonNull
    public final android.widget.RelativeLayout rlLeaderborad;
    @NonNull
    public final android.widget.RelativeLayout rlSecBoard;
    @NonNull
    public final android.widget.RelativeLayout rlSecText;
    @NonNull
    public final android.widget.RelativeLayout rlThirdBoard;
    @NonNull
    public final android.widget.RelativeLayout rlThirdText;
    /**
     * Shown as a two-column grid and fed from the model's items list, item binding and adapter in
     * executeBindings.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContractList;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvChange;
    @NonNull
    public final android.widget.TextView tvContractEmotionAll;
    @NonNull
    public final android.widget.TextView tvContractEmotionTitle;
    @NonNull
    public final android.widget.TextView tvFirAmout;
    @NonNull
    public final android.widget.TextView tvFirBoard;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvLookMore;
    @NonNull
    public final android.widget.TextView tvSecondAmout;
    @NonNull
    public final android.widget.TextView tvSecondBoard;
    @NonNull
    public final android.widget.TextView tvThirdAmout;
    @NonNull
    public final android.widget.TextView tvThirdBoard;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback354;
    /**
     * The numeric suffix of each callback field is not its source id. 352 is id 1, 353 is id 2,
     * 354 is id 3, 355 is id 4 and 356 is id 5, and that id is what _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback355;
    @Nullable
    private final android.view.View.OnClickListener mCallback352;
    @Nullable
    private final android.view.View.OnClickListener mCallback353;
    @Nullable
    private final android.view.View.OnClickListener mCallback356;

    /**
     * Wires a root view that already carries the expected layout tag, which bind checks first, to
     * typed fields. It then requests the first full rebind.
     */
    public ItemContractTypeViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of local observable slots. It must match the indices 0 to 13 used by
        // updateRegistration and handled by onFieldChange.
        super(bindingComponent, root, 14);
        // The bindings array has 29 entries, for slots 0 to 28. Tagged views and the ids in
        // sViewsWithIds are placed at their slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.imgFirstBoard = (cn.welbenix.base.widget.UcAvatarView) bindings[5];
        // The views that executeBindings updates have their tag cleared after capture. The views
        // taken only through sViewsWithIds (slots 18 to 28) keep theirs.
        this.imgFirstBoard.setTag(null);
        this.imgSecBoard = (cn.welbenix.base.widget.UcAvatarView) bindings[2];
        this.imgSecBoard.setTag(null);
        this.imgThirdBoard = (cn.welbenix.base.widget.UcAvatarView) bindings[8];
        this.imgThirdBoard.setTag(null);
        this.lineSkill = (android.view.View) bindings[28];
        this.llMore = (android.widget.LinearLayout) bindings[27];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.rlFirBoard = (android.widget.RelativeLayout) bindings[22];
        this.rlFirText = (android.widget.RelativeLayout) bindings[23];
        this.rlInsideFirst = (android.widget.RelativeLayout) bindings[21];
        this.rlInsideSec = (android.widget.RelativeLayout) bindings[18];
        this.rlInsideThird = (android.widget.RelativeLayout) bindings[24];
        this.rlLeaderborad = (android.widget.RelativeLayout) bindings[1];
        this.rlLeaderborad.setTag(null);
        this.rlSecBoard = (android.widget.RelativeLayout) bindings[19];
        this.rlSecText = (android.widget.RelativeLayout) bindings[20];
        this.rlThirdBoard = (android.widget.RelativeLayout) bindings[25];
        this.rlThirdText = (android.widget.RelativeLayout) bindings[26];
        this.rvContractList = (android.support.v7.widget.RecyclerView) bindings[13];
        this.rvContractList.setTag(null);
        this.tvChange = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.tvChange.setTag(null);
        this.tvContractEmotionAll = (android.widget.TextView) bindings[12];
        this.tvContractEmotionAll.setTag(null);
        this.tvContractEmotionTitle = (android.widget.TextView) bindings[11];
        this.tvContractEmotionTitle.setTag(null);
        this.tvFirAmout = (android.widget.TextView) bindings[7];
        this.tvFirAmout.setTag(null);
        this.tvFirBoard = (android.widget.TextView) bindings[6];
        this.tvFirBoard.setTag(null);
        this.tvLookMore = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.tvLookMore.setTag(null);
        this.tvSecondAmout = (android.widget.TextView) bindings[4];
        this.tvSecondAmout.setTag(null);
        this.tvSecondBoard = (android.widget.TextView) bindings[3];
        this.tvSecondBoard.setTag(null);
        this.tvThirdAmout = (android.widget.TextView) bindings[10];
        this.tvThirdAmout.setTag(null);
        this.tvThirdBoard = (android.widget.TextView) bindings[9];
        this.tvThirdBoard.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback354 = new OnClickListener(this, 3);
        mCallback355 = new OnClickListener(this, 4);
        mCallback352 = new OnClickListener(this, 1);
        mCallback353 = new OnClickListener(this, 2);
        mCallback356 = new OnClickListener(this, 5);
        // Called last so every view and listener field is set before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than OR-ing into it, dropping the all-ones start value. It sets
     * 0x8000, and every update test in executeBindings includes that bit. So the next pass rereads
     * all fields, re-registers all observers and also attaches listeners, the decoration and the
     * layout manager.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The lock keeps this read consistent with writers
        // on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, and it is routed to setViewModel. A null value passes the
     * cast, but a non-null value of another type throws ClassCastException. Any other id changes
     * nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4000. That bit is in every model-reading mask but not in the 0x8000-only block.
     * So swapping the model rereads and re-registers all fourteen observables against the new
     * model without reattaching listeners. The click handler reads mViewModel at click time, so
     * clicks follow the new model anyway.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Id 5 is the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the index that executeBindings passed to updateRegistration for that
     * observable. Returning true tells the base class a bit was set and a rebind is needed. An
     * unknown index falls through and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMultiPicField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVisibleMultiPicField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibleLeaderPicField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelThirdAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelThirdName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelFirstName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSecName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.base.vm.ListVM>) object, fieldId);
            case 11 :
                return onChangeViewModelThirdMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelFirstMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFirstAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty. Any other id returns false and no rebind follows.
     * Example: a new secMoney value sets 0x1. In the next pass only the test against 0xc001
     * matches, so only tvSecondAmout gets new text, while the test against 0xc002, for example,
     * gives 0x1 & 0xc002 = 0 and is skipped.
     */
    private boolean onChangeViewModelSecMoney(android.databinding.ObservableField<java.lang.String> ViewModelSecMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers: bit 0x2 makes the next pass reload imgSecBoard from
     * secAvatar.
     */
    private boolean onChangeViewModelSecAvatar(android.databinding.ObservableField<java.lang.String> ViewModelSecAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultiPicField(android.databinding.ObservableField<java.lang.String> ViewModelMultiPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass recompute mboundView16's visibility from the boolean.
     */
    private boolean onChangeViewModelIsVisibleMultiPicField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleMultiPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleLeaderPicField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleLeaderPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdAvatar(android.databinding.ObservableField<java.lang.String> ViewModelThirdAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdName(android.databinding.ObservableField<java.lang.String> ViewModelThirdName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(android.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecName(android.databinding.ObservableField<java.lang.String> ViewModelSecName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the items list the same fieldId 0 test applies. When it passes, bit 0x400 makes
     * executeBindings call setAdapter again with the list and the four values read with it.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.base.vm.ListVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdMoney(android.databinding.ObservableField<java.lang.String> ViewModelThirdMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstMoney(android.databinding.ObservableField<java.lang.String> ViewModelFirstMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstAvatar(android.databinding.ObservableField<java.lang.String> ViewModelFirstAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It snapshots the mask, reads each model field whose bit (or 0x4000 or
     * 0x8000) is set, then applies the values to views in a second stage guarded by the same
     * masks.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during the pass
        // sets new bits and leads to another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are null for text and 0 for visibility. If viewModel is null, every guarded
        // block leaves them this way. Texts are then set to null, and visibility is computed as
        // GONE (see safeUnbox below).
        java.lang.String viewModelSecMoney = null;
        java.lang.String viewModelSecAvatar = null;
        java.lang.String viewModelMultiPicField = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelThirdAvatar = null;
        java.lang.String viewModelThirdName = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelSecName = null;
        java.lang.String viewModelThirdMoney = null;
        java.lang.String viewModelFirstMoney = null;
        java.lang.String viewModelFirstAvatar = null;
        int viewModelIsVisibleMultiPicFieldGetViewModelVISIBLEInt0 = 0;
        int viewModelIsVisibleLeaderPicFieldGetViewModelVISIBLEInt0 = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        android.databinding.ObservableList<cn.welbenix.base.vm.ListVM> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelItemDataBinding = null;
        // Read once into a local so the whole pass uses one model even if setViewModel runs at the
        // same time.
        cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM viewModel = mViewModel;

        // 0xffff covers bits 0 to 15, the ones that can require a model read. This outer test
        // skips all reads when only higher bits are set.
        if ((dirtyFlags & 0xffffL) != 0) {

            // 0xc001 is 0x8000, 0x4000 and 0x1 together, so secMoney is reread on a full
            // invalidation, on a new model, or when that one field changed.
            if ((dirtyFlags & 0xc001L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSecMoneyField = null;
                if (viewModel != null) {
                    // read viewModel.secMoney
                    viewModelSecMoneyField = viewModel.secMoney;
                }
                // Registers the observable under local index 0. When the field or the model is
                // null, no observable is registered there, so no later change can arrive for it.
                updateRegistration(0, viewModelSecMoneyField);
                if (viewModelSecMoneyField != null) {
                    // read viewModel.secMoney.get()
                    viewModelSecMoney = viewModelSecMoneyField.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSecAvatarField = null;
                if (viewModel != null) {
                    // read viewModel.secAvatar
                    viewModelSecAvatarField = viewModel.secAvatar;
                }
                updateRegistration(1, viewModelSecAvatarField);
                if (viewModelSecAvatarField != null) {
                    // read viewModel.secAvatar.get()
                    viewModelSecAvatar = viewModelSecAvatarField.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelMultiPicFieldField = null;
                if (viewModel != null) {
                    // read viewModel.multiPicField
                    viewModelMultiPicFieldField = viewModel.multiPicField;
                }
                updateRegistration(2, viewModelMultiPicFieldField);
                if (viewModelMultiPicFieldField != null) {
                    // read viewModel.multiPicField.get()
                    viewModelMultiPicField = viewModelMultiPicFieldField.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.title;
                }
                updateRegistration(3, viewModelTitleField);
                if (viewModelTitleField != null) {
                    // read viewModel.title.get()
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleMultiPicField = null;
                if (viewModel != null) {
                    // read viewModel.isVisibleMultiPicField
                    viewModelIsVisibleMultiPicField = viewModel.isVisibleMultiPicField;
                }
                // Registration runs before the read, so a null field still yields a defined value
                // below.
                updateRegistration(4, viewModelIsVisibleMultiPicField);
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleMultiPicField.get())
                boolean viewModelIsVisibleMultiPicFieldGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleMultiPicField != null ? viewModelIsVisibleMultiPicField.get() : null);
                if(viewModelIsVisibleMultiPicFieldGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleMultiPicField.get()) ? View.VISIBLE : View.GONE
                viewModelIsVisibleMultiPicFieldGetViewModelVISIBLEInt0 = ((viewModelIsVisibleMultiPicFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleLeaderPicField = null;
                if (viewModel != null) {
                    // read viewModel.isVisibleLeaderPicField
                    viewModelIsVisibleLeaderPicField = viewModel.isVisibleLeaderPicField;
                }
                // Same handling as the multi-pic flag, but the result drives rlLeaderborad's
                // visibility, under index 5 and mask 0xc020.
                updateRegistration(5, viewModelIsVisibleLeaderPicField);
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleLeaderPicField.get())
                boolean viewModelIsVisibleLeaderPicFieldGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleLeaderPicField != null ? viewModelIsVisibleLeaderPicField.get() : null);
                if(viewModelIsVisibleLeaderPicFieldGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.isVisibleLeaderPicField.get()) ? View.VISIBLE : View.GONE
                viewModelIsVisibleLeaderPicFieldGetViewModelVISIBLEInt0 = ((viewModelIsVisibleLeaderPicFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelThirdAvatarField = null;
                if (viewModel != null) {
                    // read viewModel.thirdAvatar
                    viewModelThirdAvatarField = viewModel.thirdAvatar;
                }
                updateRegistration(6, viewModelThirdAvatarField);
                if (viewModelThirdAvatarField != null) {
                    // read viewModel.thirdAvatar.get()
                    viewModelThirdAvatar = viewModelThirdAvatarField.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelThirdNameField = null;
                if (viewModel != null) {
                    // read viewModel.thirdName
                    viewModelThirdNameField = viewModel.thirdName;
                }
                updateRegistration(7, viewModelThirdNameField);
                if (viewModelThirdNameField != null) {
                    // read viewModel.thirdName.get()
                    viewModelThirdName = viewModelThirdNameField.get();
                }
            }
            // Five values are read here, but only items is observed, at index 10. The item
            // binding, adapter, item ids and item data binding are picked up again only when items
            // changes, the model is replaced, or all is invalidated.
            if ((dirtyFlags & 0xc400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemDataBinding
                    viewModelItemDataBinding = viewModel.itemDataBinding;
                }
                // If viewModel is null, updateRegistration gets null and index 10 observes
                // nothing.
                updateRegistration(10, viewModelItems);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelFirstNameField = null;
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstNameField = viewModel.firstName;
                }
                updateRegistration(8, viewModelFirstNameField);
                if (viewModelFirstNameField != null) {
                    // read viewModel.firstName.get()
                    viewModelFirstName = viewModelFirstNameField.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSecNameField = null;
                if (viewModel != null) {
                    // read viewModel.secName
                    viewModelSecNameField = viewModel.secName;
                }
                updateRegistration(9, viewModelSecNameField);
                if (viewModelSecNameField != null) {
                    // read viewModel.secName.get()
                    viewModelSecName = viewModelSecNameField.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelThirdMoneyField = null;
                if (viewModel != null) {
                    // read viewModel.thirdMoney
                    viewModelThirdMoneyField = viewModel.thirdMoney;
                }
                updateRegistration(11, viewModelThirdMoneyField);
                if (viewModelThirdMoneyField != null) {
                    // read viewModel.thirdMoney.get()
                    viewModelThirdMoney = viewModelThirdMoneyField.get();
                }
            }
            // 0xd000 is 0x8000, 0x4000 and the firstMoney bit 0x1000. 0xe000 below is the same
            // with the firstAvatar bit 0x2000.
            if ((dirtyFlags & 0xd000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelFirstMoneyField = null;
                if (viewModel != null) {
                    // read viewModel.firstMoney
                    viewModelFirstMoneyField = viewModel.firstMoney;
                }
                updateRegistration(12, viewModelFirstMoneyField);
                if (viewModelFirstMoneyField != null) {
                    // read viewModel.firstMoney.get()
                    viewModelFirstMoney = viewModelFirstMoneyField.get();
                }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelFirstAvatarField = null;
                if (viewModel != null) {
                    // read viewModel.firstAvatar
                    viewModelFirstAvatarField = viewModel.firstAvatar;
                }
                updateRegistration(13, viewModelFirstAvatarField);
                if (viewModelFirstAvatarField != null) {
                    // read viewModel.firstAvatar.get()
                    viewModelFirstAvatar = viewModelFirstAvatarField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe000L) != 0) {
            // Each avatar view is reloaded only under its own mask. A change to secAvatar (bit
            // 0x2) leaves imgFirstBoard and imgThirdBoard untouched.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.imgFirstBoard, viewModelFirstAvatar, 0, false, 63, 63);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.imgSecBoard, viewModelSecAvatar, 0, false, 55, 55);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.imgThirdBoard, viewModelThirdAvatar, 0, false, 55, 55);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.mboundView16.setVisibility(viewModelIsVisibleMultiPicFieldGetViewModelVISIBLEInt0);
        }
        // This block runs only on invalidateAll's 0x8000, not on a model swap. It attaches the
        // five click callbacks once and sets up rvContractList's divider and two-column grid
        // layout.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.mboundView17.setOnClickListener(mCallback356);
            this.rlLeaderborad.setOnClickListener(mCallback352);
            // The divider and grid layout come from the tatarka binding-collection helpers and are
            // applied before the adapter block further down in the same pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setItemDecoration(this.rvContractList, me.tatarka.bindingcollectionadapter2.ItemDecorations.gridDivider(2, 4, false));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvContractList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            this.tvChange.setOnClickListener(mCallback355);
            this.tvContractEmotionAll.setOnClickListener(mCallback353);
            this.tvLookMore.setOnClickListener(mCallback354);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Loads multiPicField into the image view with no placeholder or error drawable, since
            // both drawable arguments are null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView17, viewModelMultiPicField, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.rlLeaderborad.setVisibility(viewModelIsVisibleLeaderPicFieldGetViewModelVISIBLEInt0);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // Passes the items, adapter, ids and item data binding read above, even when they are
            // all null because the model is null. A null ViewHolderFactory is passed as well.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvContractList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<cn.welbenix.base.vm.ListVM>toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemDataBinding);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // A null title sets empty text rather than skipping the call, so an old title does not
            // remain.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractEmotionTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // The three amount and three name views follow the same rule, each guarded by its own
            // field bit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirAmout, viewModelFirstMoney);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirBoard, viewModelFirstName);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondAmout, viewModelSecMoney);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondBoard, viewModelSecName);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvThirdAmout, viewModelThirdMoney);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvThirdBoard, viewModelThirdName);
        }
    }

    /**
     * Receives the source id of the OnClickListener that fired. It reads mViewModel once, and a
     * click arriving while no model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        boolean viewModelNull = false;
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.contract.ContractTypeListItemVM viewModel = mViewModel;
        // viewModel != null
        viewModelNull = (viewModel) != (null);
        switch(sourceId) {
            // Ids 2 and 3 both call more(), so tvLookMore and tvContractEmotionAll trigger the
            // same model action.
            case 3: {
                if (viewModelNull) {
                    viewModel.more();
                }
                break;
            }
            // Id 4 belongs to tvChange.
            case 4: {
                if (viewModelNull) {
                    viewModel.changeIt();
                }
                break;
            }
            case 1: {
                if (viewModelNull) {
                    viewModel.itemClick();
                }
                break;
            }
            case 2: {
                if (viewModelNull) {
                    viewModel.more();
                }
                break;
            }
            // Id 5 belongs to the multi-pic image view, mboundView17.
            case 5: {
                if (viewModelNull) {
                    viewModel.MultiClick();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent and inflates against the given parent, attaching only
     * when attachToRoot is true.
     */
    @NonNull
    public static ItemContractTypeViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContractTypeViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_contract_type_view and returns this binding type for it.
        return android.databinding.DataBindingUtil.<ItemContractTypeViewBinding>inflate(inflater, R.layout.item_contract_type_view, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root is never attached and its layout params are not
     * resolved against a parent.
     */
    @NonNull
    public static ItemContractTypeViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContractTypeViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below also
        // applies here.
        return bind(inflater.inflate(R.layout.item_contract_type_view, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContractTypeViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContractTypeViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other tag, including none, throws
        // RuntimeException with the tag that was found.
        if (!"layout/item_contract_type_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is made on each call. Its constructor ends with invalidateAll, so a full
        // pass is already queued when this returns.
        return new ItemContractTypeViewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secMoney
        flag 1 (0x2L): viewModel.secAvatar
        flag 2 (0x4L): viewModel.multiPicField
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.isVisibleMultiPicField
        flag 5 (0x20L): viewModel.isVisibleLeaderPicField
        flag 6 (0x40L): viewModel.thirdAvatar
        flag 7 (0x80L): viewModel.thirdName
        flag 8 (0x100L): viewModel.firstName
        flag 9 (0x200L): viewModel.secName
        flag 10 (0x400L): viewModel.items
        flag 11 (0x800L): viewModel.thirdMoney
        flag 12 (0x1000L): viewModel.firstMoney
        flag 13 (0x2000L): viewModel.firstAvatar
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.isVisibleLeaderPicField.get()? View.VISIBLE: View.GONE
        flag 17 (0x20000L): viewModel.isVisibleLeaderPicField.get()? View.VISIBLE: View.GONE
        flag 18 (0x40000L): viewModel.isVisibleMultiPicField.get()? View.VISIBLE: View.GONE
        flag 19 (0x80000L): viewModel.isVisibleMultiPicField.get()? View.VISIBLE: View.GONE
    flag mapping end*/
}
