/*
 * Binds the chat-finish screen's views to a ChatFinishVM. Six ObservableField<String> values in
 * the view model fill six text views, and a click on the close image calls the view model's
 * finish(). Each change source owns one bit of mDirtyFlags: 1 to 32 for the six fields, 64 for a
 * new view model and 128 for a full refresh. Field callbacks and setViewModel only set bits and
 * request a rebind; executeBindings later reads and clears the bits and updates just the views
 * whose bits were set. The static inflate and bind methods build instances from the
 * activity_chat_finish layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.chatroom.ChatFinishVM;

public class ActivityChatFinishBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout clBanned;
    @NonNull
    public final ConstraintLayout clNormol;
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView imgBanned;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView ivNewFansRemark;
    @NonNull
    public final LinearLayout llFirst;
    @NonNull
    public final TextView roomName;
    @NonNull
    public final RecyclerView rvMoreView;
    @NonNull
    public final TextView tvEvenLook;
    @NonNull
    public final TextView tvEvenLookRemark;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvIncomeRemark;
    @NonNull
    public final TextView tvNewFans;
    @NonNull
    public final TextView tvRewardPerson;
    @NonNull
    public final TextView tvRewardPersonRemark;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeRemark;
    /**
     * Starts at -1, meaning all bits, until invalidateAll narrows it to 128; zero means no bind is
     * pending.
     */
    private long mDirtyFlags;
    @Nullable
    private ChatFinishVM mViewModel;
    @Nullable
    private final View.OnClickListener mCallback481;

    public ActivityChatFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots, one for each ObservableField watched through
        // updateRegistration with local ids 0 to 5.
        super(bindingComponent, root, 6);
        this.mDirtyFlags = -1;
        // 21 is the total number of view slots, indices 0 to 20, as read by the casts below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[8];
        this.clBanned = (ConstraintLayout) bindings[17];
        this.clNormol = (ConstraintLayout) bindings[10];
        this.clRootView = (ConstraintLayout) bindings[0];
        // Views mapped by their binding tag (slots 0 to 7) have that tag cleared once mapped; the
        // views from sViewsWithIds need no clearing.
        this.clRootView.setTag(null);
        this.guidelineLeft = (Guideline) bindings[19];
        this.guidelineRight = (Guideline) bindings[20];
        this.imgBanned = (ImageView) bindings[18];
        this.ivClose = (ImageView) bindings[7];
        this.ivClose.setTag(null);
        this.ivNewFansRemark = (TextView) bindings[15];
        this.llFirst = (LinearLayout) bindings[11];
        this.roomName = (TextView) bindings[1];
        this.roomName.setTag(null);
        this.rvMoreView = (RecyclerView) bindings[16];
        this.tvEvenLook = (TextView) bindings[4];
        this.tvEvenLook.setTag(null);
        this.tvEvenLookRemark = (TextView) bindings[13];
        this.tvIncome = (TextView) bindings[2];
        this.tvIncome.setTag(null);
        this.tvIncomeRemark = (TextView) bindings[9];
        this.tvNewFans = (TextView) bindings[6];
        this.tvNewFans.setTag(null);
        this.tvRewardPerson = (TextView) bindings[5];
        this.tvRewardPerson.setTag(null);
        this.tvRewardPersonRemark = (TextView) bindings[14];
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTimeRemark = (TextView) bindings[12];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        this.mCallback481 = new OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the close listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 128 bit; every mask in executeBindings includes 128, so a full refresh
            // reloads all six texts and reattaches the click listener.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable; any other id returns false so the caller knows
        // this layout has no such variable.
        if (5 == variableId) {
            setViewModel((ChatFinishVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChatFinishVM ViewModel) {
        // The new model's fields are not registered here; the 64 bit makes executeBindings re-read
        // every field and move each registration onto the new model's observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        // Tells callbacks watching this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ChatFinishVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration (0 title, 1 fans, 2 rewardProfit, 3 money, 4 time, 5 look). Returning
     * true makes the library request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelFans((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelRewardProfit((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelMoney((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelTime((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelLook((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the view
        // dirty; other ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is part of mask 193, which refreshes roomName.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFans(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is part of mask 194, which refreshes tvNewFans.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelRewardProfit(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is part of mask 196, which refreshes tvIncome.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelMoney(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is part of mask 200, which refreshes tvRewardPerson.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelTime(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 is part of mask 208, which refreshes tvTime.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelLook(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 is part of mask 224, which refreshes tvEvenLook.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String viewModelLookGet = null;
        String viewModelMoneyGet = null;
        String viewModelTitleGet = null;
        String viewModelFansGet = null;
        String viewModelRewardProfitGet = null;
        String viewModelTimeGet = null;
        // Taking the bits and clearing them under one lock means a change that arrives mid-bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatFinishVM viewModel = this.mViewModel;
        // Each mask is one field bit plus 64 and 128, so a new view model or a full refresh
        // reloads every field. Example: if only title changed, dirtyFlags is 1; 193 & 1 is nonzero
        // so title is reloaded, while 194 & 1 is zero so fans is skipped.
        if ((255 & dirtyFlags) != 0) {
            if ((193 & dirtyFlags) != 0) {
                // With a null view model the field is null, updateRegistration drops the old
                // listener, and the text stays null, which blanks roomName.
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.title : null;
                // Registering under slot 0 keeps onFieldChange's slot numbers in step with the
                // fields.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((194 & dirtyFlags) != 0) {
                ObservableField<String> viewModelFans = viewModel != null ? viewModel.fans : null;
                updateRegistration(1, viewModelFans);
                if (viewModelFans != null) {
                    viewModelFansGet = viewModelFans.get();
                }
            }
            if ((196 & dirtyFlags) != 0) {
                ObservableField<String> viewModelRewardProfit = viewModel != null ? viewModel.rewardProfit : null;
                updateRegistration(2, viewModelRewardProfit);
                if (viewModelRewardProfit != null) {
                    viewModelRewardProfitGet = viewModelRewardProfit.get();
                }
            }
            if ((200 & dirtyFlags) != 0) {
                ObservableField<String> viewModelMoney = viewModel != null ? viewModel.money : null;
                updateRegistration(3, viewModelMoney);
                if (viewModelMoney != null) {
                    viewModelMoneyGet = viewModelMoney.get();
                }
            }
            if ((208 & dirtyFlags) != 0) {
                ObservableField<String> viewModelTime = viewModel != null ? viewModel.time : null;
                updateRegistration(4, viewModelTime);
                if (viewModelTime != null) {
                    viewModelTimeGet = viewModelTime.get();
                }
            }
            if ((224 & dirtyFlags) != 0) {
                ObservableField<String> viewModelLook = viewModel != null ? viewModel.look : null;
                updateRegistration(5, viewModelLook);
                if (viewModelLook != null) {
                    viewModelLookGet = viewModelLook.get();
                }
            }
        }
        // Only a full refresh attaches the listener. The callback reads mViewModel at click time,
        // so changing the view model needs no new listener.
        if ((dirtyFlags & 128) != 0) {
            this.ivClose.setOnClickListener(this.mCallback481);
        }
        // Views are written only after every value has been read, and each write uses the same
        // mask as its read, so a view never gets a value that was not loaded in this pass.
        if ((193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.roomName, viewModelTitleGet);
        }
        if ((224 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvEvenLook, viewModelLookGet);
        }
        if ((196 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvIncome, viewModelRewardProfitGet);
        }
        if ((194 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNewFans, viewModelFansGet);
        }
        if ((200 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvRewardPerson, viewModelMoneyGet);
        }
        if ((208 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGet);
        }
    }

    /**
     * sourceId is not checked because ivClose is the only callback source; a click while no view
     * model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ChatFinishVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.finish();
        }
    }

    @NonNull
    public static ActivityChatFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding for its root.
        return (ActivityChatFinishBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_finish, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_chat_finish, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatFinishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view, such as the root of a different
        // layout, makes bind throw.
        if ("layout/activity_chat_finish_0".equals(view.getTag())) {
            return new ActivityChatFinishBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Resource ids of the views read by id; each number matches the slot cast in the
        // constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.avatar, 8);
        sparseIntArray.put(R.id.tv_income_remark, 9);
        sparseIntArray.put(R.id.cl_normol, 10);
        sparseIntArray.put(R.id.ll_first, 11);
        sparseIntArray.put(R.id.tv_time_remark, 12);
        sparseIntArray.put(R.id.tv_even_look_remark, 13);
        sparseIntArray.put(R.id.tv_reward_person_remark, 14);
        sparseIntArray.put(R.id.iv_new_fans_remark, 15);
        sparseIntArray.put(R.id.rv_more_view, 16);
        sparseIntArray.put(R.id.cl_banned, 17);
        sparseIntArray.put(R.id.img_banned, 18);
        sparseIntArray.put(R.id.guideline_left, 19);
        sparseIntArray.put(R.id.guideline_right, 20);
    }
}
