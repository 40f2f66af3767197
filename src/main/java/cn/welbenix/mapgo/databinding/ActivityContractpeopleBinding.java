/*
 * Binds the activity_contractpeople layout to a ContractPeopleActivityVM: nineteen observable
 * fields of the view model drive texts, images, a text colour, visibility, a background and an
 * enabled state, seven views forward clicks to view-model methods, and the description EditText
 * writes its text back into the model. Each observable change, a new view model or a full
 * invalidation sets bits in the shared mDirtyFlags word under a lock and asks for a rebind.
 * executeBindings later takes and clears that word and touches only the views whose masks
 * intersect it. The static inflate and bind factories build the object, and its constructor maps
 * the views, creates the click forwarders and invalidates everything so the first pass sets every
 * view and listener.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.ContractPeopleActivityVM;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each of the seven click forwarders built in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class ActivityContractpeopleBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts that mapBindings would have to bind
     * separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots 24 to 26 of the bindings array, so mapBindings also stores
        // views that carry an id but no binding expression; those three views are read in the
        // constructor but never get setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_empty, 24);
        sViewsWithIds.put(R.id.tv_all, 25);
        sViewsWithIds.put(R.id.tv_yuan, 26);
    }

    @NonNull
    public final EditText etDescription;
    // Writes the edited text back into viewModel.textContentField
    private InverseBindingListener etDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text on every change the text watcher reports, before
            // checking whether there is a model to receive it.
            String textString = TextViewBindingAdapter.getTextString(etDescription);
            ContractPeopleActivityVM viewModel = mViewModel;
            // With no view model, or a null textContentField, the typed text is dropped and
            // nothing is kept for later.
            if (viewModel != null) {
                ObservableField<String> viewModelTextContentField = viewModel.textContentField;
                if (viewModelTextContentField != null) {
                    // Setting the field fires onChangeViewModelTextContentField, which marks bit
                    // 0x2000, so the next pass passes the same text back to etDescription through
                    // TextViewBindingAdapter.setText.
                    viewModelTextContentField.set(textString);
                }
            }
        }
    };
    @NonNull
    public final FrameLayout flAvatar;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final LinearLayout llSkill;
    // variables
    @Nullable
    private ContractPeopleActivityVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * The mboundView fields are views reached only through this binding, each named after its
     * index in the bindings array; for example mboundView23 is the Button whose enabled state
     * follows isSumbit and whose click calls clickSumbit.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final Button mboundView23;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Text comes from ageFileds and text colour from isboy, through two separate dirty masks, so
     * either can change without the other being rewritten.
     */
    @NonNull
    public final TextView tvAge;
    /**
     * Like tvYuan and viewEmpty, this view is located through sViewsWithIds and no binding
     * expression writes to it.
     */
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvYuan;
    /**
     * Loaded from circleAvatarUrl through the app's own setCircleAvatar adapter at the end of
     * executeBindings.
     */
    @NonNull
    public final UcAvatarView ucAvatar;
    @NonNull
    public final View viewEmpty;
    /**
     * The number in each callback field name does not select its action; the integer passed to its
     * OnClickListener constructor does, so mCallback553 is source 1 (clickFinish) and mCallback559
     * is source 7 (clickSumbit).
     */
    @Nullable
    private final View.OnClickListener mCallback556;
    @Nullable
    private final View.OnClickListener mCallback557;
    @Nullable
    private final View.OnClickListener mCallback554;
    @Nullable
    private final View.OnClickListener mCallback555;
    @Nullable
    private final View.OnClickListener mCallback553;
    @Nullable
    private final View.OnClickListener mCallback558;
    @Nullable
    private final View.OnClickListener mCallback559;

    /**
     * The 19 passed to super is the number of observable slots, matching local field ids 0 to 18
     * used by updateRegistration and onFieldChange; mapBindings walks the view tree of root and
     * fills a 27-entry array indexed as in the layout.
     */
    public ActivityContractpeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 19);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.etDescription = (EditText) bindings[20];
        // Clears the tag mapBindings used to locate this view; the same is done for every bound
        // view below.
        this.etDescription.setTag(null);
        this.flAvatar = (FrameLayout) bindings[2];
        this.flAvatar.setTag(null);
        this.ivSex = (ImageView) bindings[7];
        this.ivSex.setTag(null);
        this.llSkill = (LinearLayout) bindings[9];
        this.llSkill.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (Button) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAge = (TextView) bindings[8];
        this.tvAge.setTag(null);
        // No setTag here: this view was found by id through sViewsWithIds, not by a binding tag.
        this.tvAll = (TextView) bindings[25];
        this.tvNick = (TextView) bindings[5];
        this.tvNick.setTag(null);
        this.tvYuan = (TextView) bindings[26];
        this.ucAvatar = (UcAvatarView) bindings[3];
        this.ucAvatar.setTag(null);
        this.viewEmpty = (View) bindings[24];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback556 = new OnClickListener(this, 4);
        // Each forwarder keeps this binding as listener plus a source id from 1 to 7, and the id
        // picks the case in _internalCallbackOnClick.
        mCallback557 = new OnClickListener(this, 5);
        mCallback554 = new OnClickListener(this, 2);
        mCallback555 = new OnClickListener(this, 3);
        mCallback553 = new OnClickListener(this, 1);
        mCallback558 = new OnClickListener(this, 6);
        mCallback559 = new OnClickListener(this, 7);
        // Must come after the callbacks are created: it sets bit 0x100000, which every mask in
        // executeBindings includes, so the first pass fills every view and attaches the click
        // listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Layout of the dirty word: bits 0x1 to 0x40000 stand for observable slots 0 to 18,
            // 0x80000 for a new view model and 0x100000 for a full refresh; assigning instead of
            // OR-ing drops pending bits because the full pass covers them all.
            mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone view-model or field bit, counts as pending; the lock
            // matches the one used by every writer of the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller learns this
        // layout has no such variable, and the value is ignored.
        if (5 == variableId) {
            setViewModel((ContractPeopleActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is stored before the flag is set, so a pass triggered by this call sees the
     * new model. Bit 0x80000 is part of every read mask, so all nineteen fields are read again and
     * their registrations move to the new model's observables. Bit 0x100000 is not set, so
     * listeners are not attached again; the click handlers read mViewModel at click time anyway.
     * With null, fields read as null: ints become 0, booleans false, so mboundView23 is disabled
     * and mboundView4 is GONE.
     */
    public void setViewModel(@Nullable ContractPeopleActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies property callbacks registered on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        // The rebind is requested even when the same model is set again; the pass then just
        // rereads every field.
        super.requestRebind();
    }

    @Nullable
    public ContractPeopleActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConnerBgResIdField((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelStartTime((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsboy((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelNickField((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelCircleAvatarUrl((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelAgeFileds((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelFinaPriceField((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelHourFields((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelAccoutStrFields((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelIsSumbit((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelIsShowGFIconField((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelSkillFields((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelIsShowDaren((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelTextContentField((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelSexLabelFields((ObservableField<Integer>) object, fieldId);
            case 15:
                return onChangeViewModelCouponNumField((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeViewModelTextNumField((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeViewModelIsSelectCoupon((ObservableBoolean) object, fieldId);
            case 18:
                return onChangeViewModelCouponField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConnerBgResIdField(ObservableField<Integer> ViewModelConnerBgResIdField, int fieldId) {
        // Reacts only to fieldId 0, the id an ObservableField or ObservableBoolean uses when its
        // whole value changes; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                // Each handler sets bit 1 << localFieldId; for example slot 13, textContentField,
                // sets 0x2000, which only the masks 0x182000 for etDescription's text test.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartTime(ObservableField<String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Drives only tvAge's text colour, through mask 0x180004.
     */
    private boolean onChangeViewModelIsboy(ObservableBoolean ViewModelIsboy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickField(ObservableField<String> ViewModelNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCircleAvatarUrl(ObservableField<String> ViewModelCircleAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgeFileds(ObservableField<String> ViewModelAgeFileds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFinaPriceField(ObservableField<String> ViewModelFinaPriceField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHourFields(ObservableField<String> ViewModelHourFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAccoutStrFields(ObservableField<String> ViewModelAccoutStrFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Drives only mboundView23's enabled state.
     */
    private boolean onChangeViewModelIsSumbit(ObservableBoolean ViewModelIsSumbit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowGFIconField(ObservableBoolean ViewModelIsShowGFIconField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSkillFields(ObservableField<String> ViewModelSkillFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowDaren(ObservableBoolean ViewModelIsShowDaren, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextContentField(ObservableField<String> ViewModelTextContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSexLabelFields(ObservableField<Integer> ViewModelSexLabelFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponNumField(ObservableField<String> ViewModelCouponNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextNumField(ObservableField<String> ViewModelTextNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One observable drives the visibility of two views, mboundView16 and mboundView17, in
     * opposite directions.
     */
    private boolean onChangeViewModelIsSelectCoupon(ObservableBoolean ViewModelIsSelectCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponField(ObservableField<String> ViewModelCouponField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a copy and clearing it under the lock means a change that comes in while
            // views are being written sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the model for the whole pass, so every block works against the same object.
        ContractPeopleActivityVM viewModel = mViewModel;
        // field variables
        ObservableField<Integer> connerBgResIdField = null;
        ObservableField<String> startTime = null;
        ObservableBoolean isboy = null;
        ObservableField<String> nickField = null;
        ObservableField<String> circleAvatarUrl = null;
        ObservableField<String> ageFileds = null;
        ObservableField<String> finaPriceField = null;
        ObservableField<String> hourFields = null;
        ObservableField<String> accoutStrFields = null;
        ObservableBoolean isSumbit = null;
        ObservableBoolean isShowGFIconField = null;
        ObservableField<String> skillFields = null;
        ObservableBoolean isShowDaren = null;
        ObservableField<String> textContentField = null;
        ObservableField<Integer> sexLabelFields = null;
        ObservableField<String> coupNumField = null;
        ObservableField<String> textNumField = null;
        ObservableBoolean isSelectCoupon = null;
        ObservableField<String> couponField = null;
        // values
        int viewModelConnerBgResIdFieldGet = 0;
        ReplyCommand textChangedCommand = null;
        String startTimeGet = null;
        boolean isboyGet = false;
        int isboyTextColor = 0;
        String nickFieldGet = null;
        String circleAvatarUrlGet = null;
        String ageFiledsGet = null;
        String finaPriceFieldGet = null;
        String hourFieldsGet = null;
        String accoutStrFieldsGet = null;
        boolean isSumbitGet = false;
        boolean isShowGFIconFieldGet = false;
        Drawable isShowGFIconFieldDrawable = null;
        String skillFieldsGet = null;
        boolean isShowDarenGet = false;
        int isShowDarenVisibility = 0;
        String textContentFieldGet = null;
        int sexLabelFieldsGet = 0;
        String couponNumFieldGet = null;
        String textNumFieldGet = null;
        boolean isSelectCouponGet = false;
        int couponNumVisibility = 0;
        int couponVisibility = 0;
        String couponFieldGet = null;

        // 0x1fffff covers bits 0 to 20, all the flags that setters, handlers and invalidateAll can
        // set; with none set, nothing is read and only the view-writing checks below run, all of
        // which fail.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Each read mask joins one slot bit with 0x180000, so the field is read again when it
            // fired, when the model was replaced or on a full refresh.
            if ((dirtyFlags & 0x180001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.connerBgResIdField
                    connerBgResIdField = viewModel.connerBgResIdField;
                }
                // Re-registering with the current object moves the listener off any earlier
                // observable; with a null field the slot is simply unregistered.
                updateRegistration(0, connerBgResIdField);
                // safeUnbox turns a null Integer into 0, so a missing field or value gives
                // resource id 0 for ivSex.
                viewModelConnerBgResIdFieldGet = ViewDataBinding.safeUnbox(connerBgResIdField != null ? connerBgResIdField.get() : null);
            }
            // textChangedCommand is a plain field with no slot, so a new command on the same model
            // is only seen after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x180000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textChangedCommand
                    textChangedCommand = viewModel.textChangedCommand;
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startTime
                    startTime = viewModel.startTime;
                }
                updateRegistration(1, startTime);
                if (startTime != null) {
                    startTimeGet = startTime.get();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isboy
                    isboy = viewModel.isboy;
                }
                updateRegistration(2, isboy);
                if (isboy != null) {
                    isboyGet = isboy.get();
                }
                // The high bits set here and below go only into the local copy, so they end with
                // this pass and never reach mDirtyFlags.
                if ((dirtyFlags & 0x180004L) != 0) {
                    if (isboyGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.isboy.get() ? 0xFFFFE552 : black
                isboyTextColor = isboyGet ? 0xFFFFE552 : 0xFF000000;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickField
                    nickField = viewModel.nickField;
                }
                updateRegistration(3, nickField);
                if (nickField != null) {
                    nickFieldGet = nickField.get();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.circleAvatarUrl
                    circleAvatarUrl = viewModel.circleAvatarUrl;
                }
                updateRegistration(4, circleAvatarUrl);
                if (circleAvatarUrl != null) {
                    circleAvatarUrlGet = circleAvatarUrl.get();
                }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ageFileds
                    ageFileds = viewModel.ageFileds;
                }
                updateRegistration(5, ageFileds);
                if (ageFileds != null) {
                    ageFiledsGet = ageFileds.get();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.finaPriceField
                    finaPriceField = viewModel.finaPriceField;
                }
                updateRegistration(6, finaPriceField);
                if (finaPriceField != null) {
                    finaPriceFieldGet = finaPriceField.get();
                }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hourFields
                    hourFields = viewModel.hourFields;
                }
                updateRegistration(7, hourFields);
                if (hourFields != null) {
                    hourFieldsGet = hourFields.get();
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accoutStrFields
                    accoutStrFields = viewModel.accoutStrFields;
                }
                updateRegistration(8, accoutStrFields);
                if (accoutStrFields != null) {
                    accoutStrFieldsGet = accoutStrFields.get();
                }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSumbit
                    isSumbit = viewModel.isSumbit;
                }
                updateRegistration(9, isSumbit);
                if (isSumbit != null) {
                    isSumbitGet = isSumbit.get();
                }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowGFIconField
                    isShowGFIconField = viewModel.isShowGFIconField;
                }
                updateRegistration(10, isShowGFIconField);
                if (isShowGFIconField != null) {
                    isShowGFIconFieldGet = isShowGFIconField.get();
                }
                // Chooses between two drawables; getDrawableFromResource loads the chosen one
                // through mboundView4's resources.
                if ((dirtyFlags & 0x180400L) != 0) {
                    if (isShowGFIconFieldGet) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // read viewModel.isShowGFIconField.get() ? icon_gf_pp : ic_talent_yellow_v
                isShowGFIconFieldDrawable = getDrawableFromResource(mboundView4,
                        isShowGFIconFieldGet ? R.drawable.icon_gf_pp : R.drawable.ic_talent_yellow_v);
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.skillFields
                    skillFields = viewModel.skillFields;
                }
                updateRegistration(11, skillFields);
                if (skillFields != null) {
                    skillFieldsGet = skillFields.get();
                }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowDaren
                    isShowDaren = viewModel.isShowDaren;
                }
                updateRegistration(12, isShowDaren);
                if (isShowDaren != null) {
                    isShowDarenGet = isShowDaren.get();
                }
                // The resulting visibility applies to mboundView4, the same view whose drawable
                // isShowGFIconField picks.
                if ((dirtyFlags & 0x181000L) != 0) {
                    if (isShowDarenGet) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // read viewModel.isShowDaren.get() ? View.VISIBLE : View.GONE
                isShowDarenVisibility = isShowDarenGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textContentField
                    textContentField = viewModel.textContentField;
                }
                updateRegistration(13, textContentField);
                if (textContentField != null) {
                    textContentFieldGet = textContentField.get();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sexLabelFields
                    sexLabelFields = viewModel.sexLabelFields;
                }
                updateRegistration(14, sexLabelFields);
                sexLabelFieldsGet = ViewDataBinding.safeUnbox(sexLabelFields != null ? sexLabelFields.get() : null);
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponNumField
                    coupNumField = viewModel.couponNumField;
                }
                updateRegistration(15, coupNumField);
                if (coupNumField != null) {
                    couponNumFieldGet = coupNumField.get();
                }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textNumField
                    textNumField = viewModel.textNumField;
                }
                updateRegistration(16, textNumField);
                if (textNumField != null) {
                    textNumFieldGet = textNumField.get();
                }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelectCoupon
                    isSelectCoupon = viewModel.isSelectCoupon;
                }
                updateRegistration(17, isSelectCoupon);
                if (isSelectCoupon != null) {
                    isSelectCouponGet = isSelectCoupon.get();
                }
                // A true value shows mboundView16 (the coupon count) and hides mboundView17; false
                // does the reverse.
                if ((dirtyFlags & 0x1a0000L) != 0) {
                    if (isSelectCouponGet) {
                        dirtyFlags |= 0x1000000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x8000000L;
                    }
                }
                // read viewModel.isSelectCoupon.get() ? View.GONE : View.VISIBLE
                couponVisibility = isSelectCouponGet ? View.GONE : View.VISIBLE;
                // read viewModel.isSelectCoupon.get() ? View.VISIBLE : View.GONE
                couponNumVisibility = isSelectCouponGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponField
                    couponField = viewModel.couponField;
                }
                updateRegistration(18, couponField);
                if (couponField != null) {
                    couponFieldGet = couponField.get();
                }
            }
        }
        // Mask 0x182000 fires on a textContentField change, including one written back by the
        // inverse listener, and on model change or full refresh.
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.etDescription, textContentFieldGet);
        }
        // Runs only in the full-refresh pass: it attaches the inverse text listener and the seven
        // click forwarders once, because they look up the model when they fire.
        if ((dirtyFlags & 0x100000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etDescription, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etDescriptionandroidTextAttrChanged);
            this.flAvatar.setOnClickListener(mCallback554);
            this.llSkill.setOnClickListener(mCallback555);
            this.mboundView1.setOnClickListener(mCallback553);
            this.mboundView11.setOnClickListener(mCallback556);
            this.mboundView13.setOnClickListener(mCallback557);
            this.mboundView15.setOnClickListener(mCallback558);
            this.mboundView23.setOnClickListener(mCallback559);
        }
        // Attached again whenever the model changes or on full refresh, passing the model's
        // current textChangedCommand, which may be null.
        if ((dirtyFlags & 0x180000L) != 0) {
            ViewBindingAdapter.setOnTextWatcher(this.etDescription, textChangedCommand, (List) null);
        }
        // Sets ivSex's image from an int resource id, 0 when connerBgResIdField or its value is
        // null.
        if ((dirtyFlags & 0x180001L) != 0) {
            ViewBindingAdapter.setSrc(this.ivSex, viewModelConnerBgResIdFieldGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, skillFieldsGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, startTimeGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, hourFieldsGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, couponNumFieldGet);
        }
        // Visibility and text of the coupon views use separate masks. Example: with isSelectCoupon
        // true, a couponField change sets only 0x40000, so mboundView17's text is updated while it
        // stays GONE.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            this.mboundView16.setVisibility(couponNumVisibility);
            this.mboundView17.setVisibility(couponVisibility);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, couponFieldGet);
        }
        // The same string goes into both mboundView18 and mboundView19.
        if ((dirtyFlags & 0x180100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, accoutStrFieldsGet);
            TextViewBindingAdapter.setText(this.mboundView19, accoutStrFieldsGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, textNumFieldGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView22, finaPriceFieldGet);
        }
        // A null isSumbit reads as false, so the button is disabled until the model's flag becomes
        // true.
        if ((dirtyFlags & 0x180200L) != 0) {
            this.mboundView23.setEnabled(isSumbitGet);
        }
        // Drawable and visibility of mboundView4 are set in separate blocks, so a change to one
        // observable leaves the other setting as it is.
        if ((dirtyFlags & 0x180400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, isShowGFIconFieldDrawable);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            this.mboundView4.setVisibility(isShowDarenVisibility);
        }
        // Passes the int from sexLabelFields, 0 when it is null, to the app's own setBackground
        // adapter.
        if ((dirtyFlags & 0x184000L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.mboundView6, sexLabelFieldsGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            TextViewBindingAdapter.setText(this.tvAge, ageFiledsGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            this.tvAge.setTextColor(isboyTextColor);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            TextViewBindingAdapter.setText(this.tvNick, nickFieldGet);
        }
        // The URL may be null; the other arguments are fixed values sent unchanged on each call.
        if ((dirtyFlags & 0x180010L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.ucAvatar, circleAvatarUrlGet, 0, false, 64, 64);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ContractPeopleActivityVM viewModel = mViewModel;
        // With no view model set, every click falls through its case and does nothing; an unknown
        // source id matches no case.
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.clickFinish();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.clickAvatar();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.clickSkill();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.clickStartTime();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.clickHour();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.clickCoupon();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.clickSumbit();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityContractpeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractpeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check also applies here.
        return bind(inflater.inflate(R.layout.activity_contractpeople, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityContractpeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractpeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and builds this binding from
        // the result.
        return DataBindingUtil.<ActivityContractpeopleBinding>inflate(inflater, R.layout.activity_contractpeople, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityContractpeopleBinding bind(@NonNull View view) {
        // Uses the default component, like the first inflate overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractpeopleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the layout's root tag; any other view, including one from a
        // different layout, throws instead of being bound with the wrong view indexes.
        if (!"layout/activity_contractpeople_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContractpeopleBinding(bindingComponent, view);
    }
}
