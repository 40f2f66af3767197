/*
 * Connects the radio-anchor finish screen to a RadioAnchorFinishVM. The view model's six
 * ObservableField<String> values, title, fans, rewardProfit, money, time and look, fill six
 * TextViews, and the close icon sends clicks to the view model's finish. Each observable owns one
 * dirty bit, 0x1 through 0x20 in that order. 0x40 marks a new view model and 0x80 marks a full
 * invalidate. executeBindings takes and clears the bits; for each field whose mask matches, it
 * reads the field again, moves its listener and sets the text. The other views only have their
 * references exposed as public fields.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.radio.RadioAnchorFinishVM;

public class ActivityRadioAnchorFinishBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.tv_income_remark, 9);
        sViewsWithIds.put(R.id.cl_normol, 10);
        sViewsWithIds.put(R.id.ll_first, 11);
        sViewsWithIds.put(R.id.iv_time, 12);
        sViewsWithIds.put(R.id.tv_time_remark, 13);
        sViewsWithIds.put(R.id.iv_even_look, 14);
        sViewsWithIds.put(R.id.tv_even_look_remark, 15);
        sViewsWithIds.put(R.id.iv_reward_person, 16);
        sViewsWithIds.put(R.id.tv_reward_person_remark, 17);
        sViewsWithIds.put(R.id.iv_new_fans, 18);
        sViewsWithIds.put(R.id.iv_new_fans_remark, 19);
        sViewsWithIds.put(R.id.cl_banned, 20);
        sViewsWithIds.put(R.id.img_banned, 21);
        sViewsWithIds.put(R.id.guideline_left, 22);
        sViewsWithIds.put(R.id.guideline_right, 23);
    }
    // variables
    @Nullable
    private RadioAnchorFinishVM mViewModel;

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
    public final ImageView ivEvenLook;
    @NonNull
    public final ImageView ivNewFans;
    @NonNull
    public final TextView ivNewFansRemark;
    @NonNull
    public final ImageView ivRewardPerson;
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final LinearLayout llFirst;
    @NonNull
    public final TextView roomName;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    public ActivityRadioAnchorFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 reserves observed slots 0 to 5, one for each ObservableField, in the order used by
        // onFieldChange.
        super(bindingComponent, root, 6);
        // 24 covers indexes 0 to 23: the tagged views plus the id-mapped ones from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[8];
        this.clBanned = (ConstraintLayout) bindings[20];
        this.clNormol = (ConstraintLayout) bindings[10];
        this.clRootView = (ConstraintLayout) bindings[0];
        // Only tagged views have their tag cleared; views found by id keep theirs.
        this.clRootView.setTag(null);
        this.guidelineLeft = (Guideline) bindings[22];
        this.guidelineRight = (Guideline) bindings[23];
        this.imgBanned = (ImageView) bindings[21];
        this.ivClose = (ImageView) bindings[7];
        this.ivClose.setTag(null);
        this.ivEvenLook = (ImageView) bindings[14];
        this.ivNewFans = (ImageView) bindings[18];
        this.ivNewFansRemark = (TextView) bindings[19];
        this.ivRewardPerson = (ImageView) bindings[16];
        this.ivTime = (ImageView) bindings[12];
        this.llFirst = (LinearLayout) bindings[11];
        this.roomName = (TextView) bindings[1];
        this.roomName.setTag(null);
        this.tvEvenLook = (TextView) bindings[4];
        this.tvEvenLook.setTag(null);
        this.tvEvenLookRemark = (TextView) bindings[15];
        this.tvIncome = (TextView) bindings[2];
        this.tvIncome.setTag(null);
        this.tvIncomeRemark = (TextView) bindings[9];
        this.tvNewFans = (TextView) bindings[6];
        this.tvNewFans.setTag(null);
        this.tvRewardPerson = (TextView) bindings[5];
        this.tvRewardPerson.setTag(null);
        this.tvRewardPersonRemark = (TextView) bindings[17];
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTimeRemark = (TextView) bindings[13];
        setRootTag(root);
        // listeners
        mCallback120 = new OnClickListener(this, 1);
        // Schedules the first bind, which also attaches the close click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 outright; every field mask below includes 0x80, so a full
                // invalidate refreshes all six texts.
                mDirtyFlags = 0x80L;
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
        // 5 is the viewModel variable id; other ids return false.
        if (5 == variableId) {
            setViewModel((RadioAnchorFinishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RadioAnchorFinishVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask, so a new view model re-reads and re-registers all
            // six fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public RadioAnchorFinishVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is title, 1 is
        // fans, 2 is rewardProfit, 3 is money, 4 is time and 5 is look.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFans((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRewardProfit((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLook((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title bit 0x1; other ids leave the flags unchanged and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFans(ObservableField<String> ViewModelFans, int fieldId) {
        // fieldId 0 sets the fans bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewardProfit(ObservableField<String> ViewModelRewardProfit, int fieldId) {
        // fieldId 0 sets the rewardProfit bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
        // fieldId 0 sets the money bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        // fieldId 0 sets the time bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLook(ObservableField<String> ViewModelLook, int fieldId) {
        // fieldId 0 sets the look bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes during the pass schedule a new one
        // rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelFansGet = null;
        java.lang.String viewModelRewardProfitGet = null;
        java.lang.String viewModelMoneyGet = null;
        java.lang.String viewModelTimeGet = null;
        // field viewModel.time
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        // field viewModel.title
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // field viewModel.look
        android.databinding.ObservableField<java.lang.String> viewModelLook = null;
        java.lang.String viewModelLookGet = null;
        // field viewModel.fans
        android.databinding.ObservableField<java.lang.String> viewModelFans = null;
        // field viewModel
        cn.welbenix.mapgo.vm.activity.radio.RadioAnchorFinishVM viewModel = mViewModel;
        // field viewModel.rewardProfit
        android.databinding.ObservableField<java.lang.String> viewModelRewardProfit = null;
        // field viewModel.money
        android.databinding.ObservableField<java.lang.String> viewModelMoney = null;

        // 0xff is all eight bits; with none set, nothing below runs.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is invalidate, view model or title. For example, a fans change alone gives
                // 0x2 & 0xc1 = 0, so the title is neither read nor reset.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                    // Moves the listener to the current title field; with a null view model this
                    // only drops the old registration.
                    updateRegistration(0, viewModelTitle);


                        // A missing field leaves the text null, which clears the view.
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0xc2 handles the fans field in the same way.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.fans
                            viewModelFans = viewModel.fans;
                        }
                    updateRegistration(1, viewModelFans);


                        if (viewModelFans != null) {
                            // read viewModel.fans.get()
                            viewModelFansGet = viewModelFans.get();
                        }
                }
                // 0xc4 handles the rewardProfit field.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rewardProfit
                            viewModelRewardProfit = viewModel.rewardProfit;
                        }
                    updateRegistration(2, viewModelRewardProfit);


                        if (viewModelRewardProfit != null) {
                            // read viewModel.rewardProfit.get()
                            viewModelRewardProfitGet = viewModelRewardProfit.get();
                        }
                }
                // 0xc8 handles the money field.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.money
                            viewModelMoney = viewModel.money;
                        }
                    updateRegistration(3, viewModelMoney);


                        if (viewModelMoney != null) {
                            // read viewModel.money.get()
                            viewModelMoneyGet = viewModelMoney.get();
                        }
                }
                // 0xd0 handles the time field.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.time
                            viewModelTime = viewModel.time;
                        }
                    updateRegistration(4, viewModelTime);


                        if (viewModelTime != null) {
                            // read viewModel.time.get()
                            viewModelTimeGet = viewModelTime.get();
                        }
                }
                // 0xe0 handles the look field.
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.look
                            viewModelLook = viewModel.look;
                        }
                    updateRegistration(5, viewModelLook);


                        if (viewModelLook != null) {
                            // read viewModel.look.get()
                            viewModelLookGet = viewModelLook.get();
                        }
                }
        }
        // Only a full invalidate attaches the close listener, so it is set once.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivClose.setOnClickListener(mCallback120);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Each setText uses the same mask as the read above it, so a view is only written when
            // its value was refreshed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // look goes to tvEvenLook.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvenLook, viewModelLookGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // rewardProfit goes to tvIncome.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, viewModelRewardProfitGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // fans goes to tvNewFans.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewFans, viewModelFansGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // money goes to tvRewardPerson.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardPerson, viewModelMoneyGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // time goes to tvTime.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.radio.RadioAnchorFinishVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses a single local read of mViewModel; with no view model a close click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityRadioAnchorFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioAnchorFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRadioAnchorFinishBinding)DataBindingUtil.<ActivityRadioAnchorFinishBinding>inflate(inflater, R.layout.activity_radio_anchor_finish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRadioAnchorFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioAnchorFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_radio_anchor_finish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRadioAnchorFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioAnchorFinishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout has this tag; any other view throws before the casts in the
        // constructor could fail.
        if (!"layout/activity_radio_anchor_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRadioAnchorFinishBinding(bindingComponent, view);
    }
}
