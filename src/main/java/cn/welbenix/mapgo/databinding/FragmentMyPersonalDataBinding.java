/*
 * Binds the personal-data fragment layout to a MyPersonalDataVM view model: it shows texts,
 * visibilities, a rating, a pet background and a skill grid, and sends four clicks back to the
 * view model. Setting the view model, calling invalidateAll, or changing any of the model's 17
 * observables sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the observables whose masks match, re-registers listeners on
 * them and pushes values into the views. Click listeners created in the constructor all come back
 * through _internalCallbackOnClick, which reads mViewModel at click time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.MyPersonalDataVM;
import cn.welbenix.mapgo.widgets.rating.RatingStarView;

/**
 * Implements OnClickListener.Listener so that each wrapped click listener, built with a numeric
 * source id, calls back into _internalCallbackOnClick on this binding instead of needing a
 * separate class per view.
 */
public class FragmentMyPersonalDataBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No layouts are included through include tags, so mapBindings gets null here and fills every
     * slot from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are placed by id into slots 23 to 36 of the
     * bindings array, after slots 0 to 22, which mapBindings finds through the layout's own tags;
     * for example R.id.rv_car lands in slot 34 and is read back into rvCar in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 23);
        sViewsWithIds.put(R.id.tv_talent_title, 24);
        sViewsWithIds.put(R.id.tv_skill_title, 25);
        sViewsWithIds.put(R.id.tv_level_title, 26);
        sViewsWithIds.put(R.id.tv_live_user_level_title, 27);
        sViewsWithIds.put(R.id.iv_live_user_level, 28);
        sViewsWithIds.put(R.id.view_line_level, 29);
        sViewsWithIds.put(R.id.tv_prettynum_title, 30);
        sViewsWithIds.put(R.id.rv_prettyNum, 31);
        sViewsWithIds.put(R.id.view_line_prettyNum, 32);
        sViewsWithIds.put(R.id.tv_car_title, 33);
        sViewsWithIds.put(R.id.rv_car, 34);
        sViewsWithIds.put(R.id.view_line_car, 35);
        sViewsWithIds.put(R.id.tv_pet_title, 36);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivLiveAnchorLevel;
    @NonNull
    public final android.widget.ImageView ivLiveUserLevel;
    @NonNull
    public final android.widget.ImageView ivPetBg;
    @NonNull
    public final android.widget.ImageView ivTalentLevel;
    /**
     * The private mboundView fields hold views that expressions or listeners update but that
     * callers can't reach; the number in each name is its slot in the bindings array, so
     * mboundView0 is the root NestedScrollView.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.support.constraint.Group mboundView18;
    @NonNull
    private final android.support.constraint.Group mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final RatingStarView ratingStar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPrettyNum;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSkill;
    @NonNull
    public final android.widget.TextView tvCarTitle;
    @NonNull
    public final android.widget.TextView tvFindMore;
    @NonNull
    public final android.widget.TextView tvLevelTitle;
    @NonNull
    public final android.widget.TextView tvLiveUserLevelTitle;
    @NonNull
    public final android.widget.TextView tvLivehomeLevel;
    @NonNull
    public final android.widget.TextView tvLivehomeName;
    @NonNull
    public final android.widget.TextView tvOrderNum;
    @NonNull
    public final android.widget.TextView tvPetLevel;
    @NonNull
    public final android.widget.TextView tvPetName;
    @NonNull
    public final android.widget.TextView tvPetTitle;
    @NonNull
    public final android.widget.TextView tvPrettynumTitle;
    @NonNull
    public final android.widget.TextView tvSkillTitle;
    @NonNull
    public final android.widget.TextView tvTalentLevelTitle;
    @NonNull
    public final android.widget.TextView tvTalentTitle;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.view.View viewLineCar;
    @NonNull
    public final android.view.View viewLineLevel;
    @NonNull
    public final android.view.View viewLinePrettyNum;
    // variables
    @Nullable
    private MyPersonalDataVM mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback649;
    /**
     * The four mCallback fields wrap source ids 1 to 4, and the id, not the field name, decides
     * the action in _internalCallbackOnClick: 1 enters the live room, 2 and 3 open more skills, 4
     * enters the pet.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback651;
    @Nullable
    private final android.view.View.OnClickListener mCallback652;
    @Nullable
    private final android.view.View.OnClickListener mCallback650;

    /**
     * Must run on a root view that carries this layout's tags, which bind checks first; it finds
     * all 37 views, clears the tags it used, creates the click wrappers and finally marks
     * everything dirty so the first executeBindings pass fills every view.
     */
    public FragmentMyPersonalDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of observable slots this binding tracks, matching the localFieldId
        // values 0 to 16 handled in onFieldChange and the first 17 bits of mDirtyFlags.
        super(bindingComponent, root, 17);
        // 37 is the total slot count: 23 slots for views found through binding tags plus 14 for
        // the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.ivLiveAnchorLevel = (android.widget.ImageView) bindings[14];
        // Clearing the tag mapBindings used to locate this view frees it for app code; id-only
        // views such as ivLiveUserLevel in slot 28 were found by id and are left alone.
        this.ivLiveAnchorLevel.setTag(null);
        this.ivLiveUserLevel = (android.widget.ImageView) bindings[28];
        this.ivPetBg = (android.widget.ImageView) bindings[20];
        this.ivPetBg.setTag(null);
        this.ivTalentLevel = (android.widget.ImageView) bindings[17];
        this.ivTalentLevel.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.support.constraint.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.support.constraint.Group) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.support.constraint.Group) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.support.constraint.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingStar = (RatingStarView) bindings[8];
        this.ratingStar.setTag(null);
        this.rvCar = (android.support.v7.widget.RecyclerView) bindings[34];
        this.rvPrettyNum = (android.support.v7.widget.RecyclerView) bindings[31];
        this.rvSkill = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rvSkill.setTag(null);
        this.tvCarTitle = (android.widget.TextView) bindings[33];
        this.tvFindMore = (android.widget.TextView) bindings[12];
        this.tvFindMore.setTag(null);
        this.tvLevelTitle = (android.widget.TextView) bindings[26];
        this.tvLiveUserLevelTitle = (android.widget.TextView) bindings[27];
        this.tvLivehomeLevel = (android.widget.TextView) bindings[4];
        this.tvLivehomeLevel.setTag(null);
        this.tvLivehomeName = (android.widget.TextView) bindings[3];
        this.tvLivehomeName.setTag(null);
        this.tvOrderNum = (android.widget.TextView) bindings[7];
        this.tvOrderNum.setTag(null);
        this.tvPetLevel = (android.widget.TextView) bindings[21];
        this.tvPetLevel.setTag(null);
        this.tvPetName = (android.widget.TextView) bindings[22];
        this.tvPetName.setTag(null);
        this.tvPetTitle = (android.widget.TextView) bindings[36];
        this.tvPrettynumTitle = (android.widget.TextView) bindings[30];
        this.tvSkillTitle = (android.widget.TextView) bindings[25];
        this.tvTalentLevelTitle = (android.widget.TextView) bindings[16];
        this.tvTalentLevelTitle.setTag(null);
        this.tvTalentTitle = (android.widget.TextView) bindings[24];
        this.viewLine = (android.view.View) bindings[23];
        this.viewLineCar = (android.view.View) bindings[35];
        this.viewLineLevel = (android.view.View) bindings[29];
        this.viewLinePrettyNum = (android.view.View) bindings[32];
        // Stores this binding on the root view so later lookups of the binding from that view
        // return this instance rather than a new one.
        setRootTag(root);
        // listeners
        mCallback649 = new OnClickListener(this, 1);
        mCallback651 = new OnClickListener(this, 3);
        mCallback652 = new OnClickListener(this, 4);
        mCallback650 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidate bit, which
        // every mask in executeBindings includes, so the first pass refreshes all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // A non-null object that is not a MyPersonalDataVM makes this cast throw
            // ClassCastException; null is accepted and clears the model.
            setViewModel((MyPersonalDataVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new model sets bit 0x20000, which every per-field mask also contains, so the next
     * pass re-reads every observable from the new model and moves listener registrations from the
     * old model's observables to the new ones.
     */
    public void setViewModel(@Nullable MyPersonalDataVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding that property 5 changed, then schedules the rebind;
        // the field is written before the lock, so executeBindings reads whichever model was set
        // last.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MyPersonalDataVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRatingStarField((android.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAnchorLevel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTalent((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasMoreSkill((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsPrettyNumShow((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelPresentNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLiveRoomBg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelOrderScore((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPetName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelLiveRoomName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelHasPet((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelPetLevel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsCarShow((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.base.vm.ListVM>) object, fieldId);
            case 15 :
                return onChangeViewModelIsAnchor((android.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelIsMe((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    private boolean onChangeViewModelRatingStarField(android.databinding.ObservableField<java.lang.Float> ViewModelRatingStarField, int fieldId) {
        // Returning true tells the caller a rebind is needed; any non-zero fieldId is ignored and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: orderNum changes set 0x2, which the 0x60002 masks later pick up to
     * refresh tvOrderNum.
     */
    private boolean onChangeViewModelOrderNum(android.databinding.ObservableField<java.lang.String> ViewModelOrderNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnchorLevel(android.databinding.ObservableField<java.lang.String> ViewModelAnchorLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTalent(android.databinding.ObservableBoolean ViewModelIsTalent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasMoreSkill(android.databinding.ObservableBoolean ViewModelHasMoreSkill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPrettyNumShow(android.databinding.ObservableBoolean ViewModelIsPrettyNumShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPresentNum(android.databinding.ObservableField<java.lang.String> ViewModelPresentNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveRoomBg(android.databinding.ObservableField<java.lang.String> ViewModelLiveRoomBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderScore(android.databinding.ObservableField<java.lang.String> ViewModelOrderScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPetName(android.databinding.ObservableField<java.lang.String> ViewModelPetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveRoomName(android.databinding.ObservableField<java.lang.String> ViewModelLiveRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPet(android.databinding.ObservableBoolean ViewModelHasPet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPetLevel(android.databinding.ObservableField<java.lang.String> ViewModelPetLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCarShow(android.databinding.ObservableBoolean ViewModelIsCarShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 covers the items list; its bit 0x4000 is in mask 0x64000, which re-reads adapter,
     * items and itemBind together and rebuilds the rvSkill adapter binding.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.base.vm.ListVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAnchor(android.databinding.ObservableBoolean ViewModelIsAnchor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 for isMe is folded into the hasPet mask 0x70800, so a change to isMe alone still
     * recomputes the pet background drawable.
     */
    private boolean onChangeViewModelIsMe(android.databinding.ObservableBoolean ViewModelIsMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyPersonalDataVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Float> viewModelRatingStarField = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelAnchorLevel = null;
        android.databinding.ObservableBoolean viewModelIsTalent = null;
        android.databinding.ObservableBoolean viewModelHasMoreSkill = null;
        android.databinding.ObservableBoolean viewModelIsPrettyNumShow = null;
        android.databinding.ObservableField<java.lang.String> viewModelPresentNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelLiveRoomBg = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderScore = null;
        android.databinding.ObservableField<java.lang.String> viewModelPetName = null;
        android.databinding.ObservableField<java.lang.String> viewModelLiveRoomName = null;
        android.databinding.ObservableBoolean viewModelHasPet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPetLevel = null;
        android.databinding.ObservableBoolean viewModelIsCarShow = null;
        android.databinding.ObservableBoolean viewModelIsAnchor = null;
        android.databinding.ObservableBoolean viewModelIsMe = null;
        // These defaults are what the views receive when the model or an observable is null: texts
        // become null, visibilities stay 0 until computed, and booleans stay false, so GONE is
        // chosen for every visibility.
        int viewModelIsAnchorViewVISIBLEViewGONE = 0;
        boolean viewModelHasPetGetViewModelHasPetVar = false;
        boolean viewModelIsTalentVar = false;
        boolean viewModelIsAnchorGetViewModelIsAnchor = false;
        java.lang.Float viewModelRatingStarFieldGet = null;
        java.lang.String viewModelPresentNumGet = null;
        float ratingStarRatingStarFloat = 0f;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBind = null;
        boolean viewModelIsMeGetViewModelIsMe = false;
        boolean viewModelHasMoreSkillGet = false;
        boolean viewModelIsCarShowGet = false;
        java.lang.String viewModelOrderNumGet = null;
        android.databinding.ObservableList<cn.welbenix.base.vm.ListVM> viewModelItems = null;
        java.lang.String viewModelPetLevelGet = null;
        java.lang.String viewModelLiveRoomBgGet = null;
        java.lang.String viewModelOrderScoreGet = null;
        boolean viewModelIsPrettyNumShowGet = false;
        java.lang.String viewModelAnchorLevelGet = null;
        int viewModelIsTalentViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPetNameGet = null;
        java.lang.String viewModelLiveRoomNameGet = null;
        int viewModelIsCarShowViewVISIBLEViewGONE = 0;
        int viewModelHasPetViewVISIBLEViewGONE = 0;
        int viewModelIsPrettyNumShowViewVISIBLEViewGONE = 0;
        int viewModelHasMoreSkillViewVISIBLEViewGONE = 0;

        // 0x7ffff covers bits 0 to 18, meaning any observable, the model itself or invalidateAll;
        // branch bits above that are only ever set on the local copy inside this pass.
        if ((dirtyFlags & 0x7ffffL) != 0) {


            // 0x60001 is invalidate (0x40000) plus model (0x20000) plus slot 0 (0x1), so the
            // rating is re-read on any of those three.
            if ((dirtyFlags & 0x60001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.ratingStarField
                        viewModelRatingStarField = viewModel.ratingStarField;
                    }
                    // Registers the current observable in slot 0 so its later changes come back
                    // through onFieldChange with local id 0; passing null, when the model or field
                    // is null, drops any earlier registration for that slot.
                    updateRegistration(0, viewModelRatingStarField);


                    if (viewModelRatingStarField != null) {
                        // read ViewModel.ratingStarField.get()
                        viewModelRatingStarFieldGet = viewModelRatingStarField.get();
                    }
                    // safeUnbox turns a null Float into 0f, so a missing rating shows as zero
                    // instead of failing on unboxing.
                    ratingStarRatingStarFloat = android.databinding.ViewDataBinding.safeUnbox(viewModelRatingStarFieldGet);
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderNum
                        viewModelOrderNum = viewModel.orderNum;
                    }
                    updateRegistration(1, viewModelOrderNum);


                    if (viewModelOrderNum != null) {
                        // read ViewModel.orderNum.get()
                        viewModelOrderNumGet = viewModelOrderNum.get();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.anchorLevel
                        viewModelAnchorLevel = viewModel.anchorLevel;
                    }
                    updateRegistration(2, viewModelAnchorLevel);


                    if (viewModelAnchorLevel != null) {
                        // read ViewModel.anchorLevel.get()
                        viewModelAnchorLevelGet = viewModelAnchorLevel.get();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isTalent
                        viewModelIsTalent = viewModel.isTalent;
                    }
                    updateRegistration(3, viewModelIsTalent);


                    if (viewModelIsTalent != null) {
                        // read ViewModel.isTalent.get()
                        viewModelIsTalentVar = viewModelIsTalent.get();
                    }
                // These branch bits are ORed into the local dirtyFlags only; they record which
                // side of the conditional was taken, and only the hasPet ones are read again
                // later.
                if((dirtyFlags & 0x60008L) != 0) {
                    if(viewModelIsTalentVar) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read ViewModel.isTalent.get() ? View.VISIBLE : View.GONE
                    viewModelIsTalentViewVISIBLEViewGONE = ((viewModelIsTalentVar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hasMoreSkill
                        viewModelHasMoreSkill = viewModel.hasMoreSkill;
                    }
                    updateRegistration(4, viewModelHasMoreSkill);


                    if (viewModelHasMoreSkill != null) {
                        // read ViewModel.hasMoreSkill.get()
                        viewModelHasMoreSkillGet = viewModelHasMoreSkill.get();
                    }
                if((dirtyFlags & 0x60010L) != 0) {
                    if(viewModelHasMoreSkillGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read ViewModel.hasMoreSkill.get() ? View.VISIBLE : View.GONE
                    viewModelHasMoreSkillViewVISIBLEViewGONE = ((viewModelHasMoreSkillGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isPrettyNumShow
                        viewModelIsPrettyNumShow = viewModel.isPrettyNumShow;
                    }
                    updateRegistration(5, viewModelIsPrettyNumShow);


                    if (viewModelIsPrettyNumShow != null) {
                        // read ViewModel.isPrettyNumShow.get()
                        viewModelIsPrettyNumShowGet = viewModelIsPrettyNumShow.get();
                    }
                if((dirtyFlags & 0x60020L) != 0) {
                    if(viewModelIsPrettyNumShowGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read ViewModel.isPrettyNumShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsPrettyNumShowViewVISIBLEViewGONE = ((viewModelIsPrettyNumShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x60040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.presentNum
                        viewModelPresentNum = viewModel.presentNum;
                    }
                    updateRegistration(6, viewModelPresentNum);


                    if (viewModelPresentNum != null) {
                        // read ViewModel.presentNum.get()
                        viewModelPresentNumGet = viewModelPresentNum.get();
                    }
            }
            // Adapter, items and itemBind are read together, but only items is registered in slot
            // 14, so replacing adapter or itemBind on the model is picked up only when the list
            // changes, the model is set again or everything is invalidated.
            if ((dirtyFlags & 0x64000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read ViewModel.items
                        viewModelItems = viewModel.items;
                        // read ViewModel.itemBind
                        viewModelItemBind = viewModel.itemBind;
                    }
                    // Registers the list itself; the rvSkill adapter call further down is keyed to
                    // the same 0x64000 mask.
                    updateRegistration(14, viewModelItems);
            }
            if ((dirtyFlags & 0x60080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.liveRoomBg
                        viewModelLiveRoomBg = viewModel.liveRoomBg;
                    }
                    updateRegistration(7, viewModelLiveRoomBg);


                    if (viewModelLiveRoomBg != null) {
                        // read ViewModel.liveRoomBg.get()
                        viewModelLiveRoomBgGet = viewModelLiveRoomBg.get();
                    }
            }
            if ((dirtyFlags & 0x60100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderScore
                        viewModelOrderScore = viewModel.orderScore;
                    }
                    updateRegistration(8, viewModelOrderScore);


                    if (viewModelOrderScore != null) {
                        // read ViewModel.orderScore.get()
                        viewModelOrderScoreGet = viewModelOrderScore.get();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.petName
                        viewModelPetName = viewModel.petName;
                    }
                    updateRegistration(9, viewModelPetName);


                    if (viewModelPetName != null) {
                        // read ViewModel.petName.get()
                        viewModelPetNameGet = viewModelPetName.get();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.liveRoomName
                        viewModelLiveRoomName = viewModel.liveRoomName;
                    }
                    updateRegistration(10, viewModelLiveRoomName);


                    if (viewModelLiveRoomName != null) {
                        // read ViewModel.liveRoomName.get()
                        viewModelLiveRoomNameGet = viewModelLiveRoomName.get();
                    }
            }
            // Mask 0x70800 adds the isMe bit 0x10000 to hasPet's own mask, because the pet
            // background depends on both; hasPet is re-read here even when only isMe changed.
            if ((dirtyFlags & 0x70800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hasPet
                        viewModelHasPet = viewModel.hasPet;
                    }
                    updateRegistration(11, viewModelHasPet);


                    if (viewModelHasPet != null) {
                        // read ViewModel.hasPet.get()
                        viewModelHasPetGetViewModelHasPetVar = viewModelHasPet.get();
                    }
                // The narrower mask 0x60800 leaves out isMe, so the hasPet visibility for
                // tvPetLevel and tvPetName is recomputed only when hasPet, the model or everything
                // changed.
                if((dirtyFlags & 0x60800L) != 0) {
                    if(viewModelHasPetGetViewModelHasPetVar) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // For the background, a false hasPet sets branch bit 0x200000000, which is the
                // only thing that enables the isMe block below; true sets 0x400000000, which
                // nothing reads.
                if((dirtyFlags & 0x70800L) != 0) {
                    if(viewModelHasPetGetViewModelHasPetVar) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // Visibility is worked out under the same narrower mask as the later setVisibility
                // calls, so it is never left at the default 0 when those calls run.
                if ((dirtyFlags & 0x60800L) != 0) {

                        // read ViewModel.hasPet.get() ? View.VISIBLE : View.GONE
                        viewModelHasPetViewVISIBLEViewGONE = ((viewModelHasPetGetViewModelHasPetVar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.petLevel
                        viewModelPetLevel = viewModel.petLevel;
                    }
                    updateRegistration(12, viewModelPetLevel);


                    if (viewModelPetLevel != null) {
                        // read ViewModel.petLevel.get()
                        viewModelPetLevelGet = viewModelPetLevel.get();
                    }
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isCarShow
                        viewModelIsCarShow = viewModel.isCarShow;
                    }
                    updateRegistration(13, viewModelIsCarShow);


                    if (viewModelIsCarShow != null) {
                        // read ViewModel.isCarShow.get()
                        viewModelIsCarShowGet = viewModelIsCarShow.get();
                    }
                if((dirtyFlags & 0x62000L) != 0) {
                    if(viewModelIsCarShowGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read ViewModel.isCarShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsCarShowViewVISIBLEViewGONE = ((viewModelIsCarShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isAnchor
                        viewModelIsAnchor = viewModel.isAnchor;
                    }
                    updateRegistration(15, viewModelIsAnchor);


                    if (viewModelIsAnchor != null) {
                        // read ViewModel.isAnchor.get()
                        viewModelIsAnchorGetViewModelIsAnchor = viewModelIsAnchor.get();
                    }
                if((dirtyFlags & 0x68000L) != 0) {
                    if(viewModelIsAnchorGetViewModelIsAnchor) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read ViewModel.isAnchor.get() ? View.VISIBLE : View.GONE
                    viewModelIsAnchorViewVISIBLEViewGONE = ((viewModelIsAnchorGetViewModelIsAnchor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        android.graphics.drawable.Drawable viewModelIsMeIvPetBgAndroidDrawableMypetBgTogetMypetBgLevel0 = null;
        // isMe is read and registered only when hasPet was false in this pass; with hasPet true
        // the background is fixed and isMe does not matter, so its slot 16 is not refreshed here.
        if ((dirtyFlags & 0x200000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isMe
                    viewModelIsMe = viewModel.isMe;
                }
                // Registering slot 16 here is what lets a later isMe change set 0x10000 and bring
                // execution back through the 0x70800 hasPet block.
                updateRegistration(16, viewModelIsMe);


                if (viewModelIsMe != null) {
                    // read ViewModel.isMe.get()
                    viewModelIsMeGetViewModelIsMe = viewModelIsMe.get();
                }
            // The branch bits for isMe record the chosen side, like the other conditionals; only
            // the drawable choice that follows uses the value.
            if((dirtyFlags & 0x200000000L) != 0) {
                if(viewModelIsMeGetViewModelIsMe) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // read ViewModel.isMe.get() ? @drawable/mypet_bg_toget : @drawable/mypet_bg_level0
            viewModelIsMeIvPetBgAndroidDrawableMypetBgTogetMypetBgLevel0 = ((viewModelIsMeGetViewModelIsMe) ? (getDrawableFromResource(ivPetBg, R.drawable.mypet_bg_toget)) : (getDrawableFromResource(ivPetBg, R.drawable.mypet_bg_level0)));
        }
        // batch finished
        android.graphics.drawable.Drawable ViewModelHasPetGetViewModelHasPetVar = null;
        // Picks the pet background. Example: hasPet true gives mypet_bg_got; hasPet false with
        // isMe true gives mypet_bg_toget; both false give mypet_bg_level0, since the isMe block
        // left its drawable set from the false branch.
        if ((dirtyFlags & 0x70800L) != 0) {

                // read ViewModel.hasPet.get() ? @drawable/mypet_bg_got : (ViewModel.isMe.get() ? @drawable/mypet_bg_toget : @drawable/mypet_bg_level0)
            ViewModelHasPetGetViewModelHasPetVar = ((viewModelHasPetGetViewModelHasPetVar)?(getDrawableFromResource(ivPetBg, R.drawable.mypet_bg_got)):(viewModelIsMeIvPetBgAndroidDrawableMypetBgTogetMypetBgLevel0));
        }

        // isAnchor drives three views together, including mboundView1, whose click enters the live
        // room, so that click is hidden when the user is not an anchor.
        if ((dirtyFlags & 0x68000L) != 0) {

            this.ivLiveAnchorLevel.setVisibility(viewModelIsAnchorViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelIsAnchorViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelIsAnchorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70800L) != 0) {

            // The computed drawable is set even if it is null, which only happens when this mask
            // is met without the hasPet block having run, something the matching masks above
            // exclude.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPetBg, ViewModelHasPetGetViewModelHasPetVar);
        }
        // Runs only on invalidateAll, not on setViewModel, since the listeners and grid layout do
        // not depend on the model; without this pass the views would have no click handling and
        // rvSkill no layout manager.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.ivPetBg.setOnClickListener(mCallback652);
            this.mboundView1.setOnClickListener(mCallback649);
            this.mboundView13.setOnClickListener(mCallback651);

            // rvSkill is a two-column grid; the item decoration gets 2 and 4 with false, and the
            // layout manager grid(2) must match the first argument to keep dividers aligned with
            // columns.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setItemDecoration(this.rvSkill, me.tatarka.bindingcollectionadapter2.ItemDecorations.gridDivider(2, 4, false));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rvSkill, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            // tvFindMore (id 2) and mboundView13 (id 3) both end in clickSkillMore, and both are
            // shown or hidden together by hasMoreSkill below.
            this.tvFindMore.setOnClickListener(mCallback650);
        }
        // isTalent shows or hides four views together, including the rvSkill container
        // mboundView10 and mboundView6.
        if ((dirtyFlags & 0x60008L) != 0) {

            this.ivTalentLevel.setVisibility(viewModelIsTalentViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(viewModelIsTalentViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelIsTalentViewVISIBLEViewGONE);
            this.tvTalentLevelTitle.setVisibility(viewModelIsTalentViewVISIBLEViewGONE);
        }
        // When hasMoreSkill is false both entry points to the skill list become GONE, so
        // clickSkillMore can't be reached from this screen.
        if ((dirtyFlags & 0x60010L) != 0) {

            this.mboundView13.setVisibility(viewModelHasMoreSkillViewVISIBLEViewGONE);
            this.tvFindMore.setVisibility(viewModelHasMoreSkillViewVISIBLEViewGONE);
        }
        // mboundView18 and mboundView19 are constraint Groups, so one setVisibility call here
        // switches every view the layout lists as their members.
        if ((dirtyFlags & 0x60020L) != 0) {

            this.mboundView18.setVisibility(viewModelIsPrettyNumShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            this.mboundView19.setVisibility(viewModelIsCarShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            // Passes the liveRoomBg string to the app's round-image adapter with a null drawable
            // and zeros for its other three arguments; a null model gives a null string.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView2, viewModelLiveRoomBgGet, (android.graphics.drawable.Drawable)null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPresentNumGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelOrderScoreGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            // Called with 0f when the rating is missing, because of the safeUnbox step above.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRatingStart(this.ratingStar, ratingStarRatingStarFloat);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            // Hands rvSkill the item binding, the list and the model's adapter; the three trailing
            // nulls leave item ids, view-holder factory and item data binding to the library's own
            // defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvSkill, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelItems,viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLivehomeLevel, viewModelAnchorLevelGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLivehomeName, viewModelLiveRoomNameGet);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, viewModelOrderNumGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPetLevel, viewModelPetLevelGet);
        }
        // Visibility of both pet texts follows hasPet alone, while their text values update on
        // their own masks, so a name can change while hidden.
        if ((dirtyFlags & 0x60800L) != 0) {

            this.tvPetLevel.setVisibility(viewModelHasPetViewVISIBLEViewGONE);
            this.tvPetName.setVisibility(viewModelHasPetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPetName, viewModelPetNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        MyPersonalDataVM viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match those given to the wrappers in the constructor; the model is read once
        // at click time, and with no model set any click does nothing; an unknown id also does
        // nothing.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {


                    // Source 1 comes from mboundView1, the anchor area shown only when isAnchor is
                    // true.
                    viewModel.enterLiveRoom();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {


                    // Source 2 comes from tvFindMore; source 3 below comes from mboundView13 and
                    // calls the same model method.
                    viewModel.clickSkillMore();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickSkillMore();
                }
                break;
            }
            case 4: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                if (viewModelJavaLangObjectNull) {


                    // Source 4 comes from ivPetBg, whose image is the pet background chosen from
                    // hasPet and isMe.
                    viewModel.enterPet();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentMyPersonalDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyPersonalDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, so the cast
        // holds only because this layout maps to this class.
        return (FragmentMyPersonalDataBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_personal_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyPersonalDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyPersonalDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds; the result's root view is detached, and its layout
        // params come only from the layout file.
        return bind(inflater.inflate(R.layout.fragment_my_personal_data, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyPersonalDataBinding bind(@NonNull android.view.View view) {
        // Binds an existing view with the default component; the view must come from this layout,
        // as the tag check in the next overload requires.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyPersonalDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout, so binding a view from any other
        // layout, or one already untagged by an earlier binding, throws here instead of casting
        // views into the wrong fields.
        if (!"layout/fragment_my_personal_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Creates a fresh binding; the constructor clears the root tag and stores the binding on
        // it, so a second bind on the same view fails the tag check.
        return new FragmentMyPersonalDataBinding(bindingComponent, view);
    }
}
