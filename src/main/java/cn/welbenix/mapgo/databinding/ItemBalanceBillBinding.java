/*
 * Binds one bill row layout to a BillIncomeVM: the view model's eight observable fields set the
 * text, visibility, text color and background of the row's views, and a click on the row calls the
 * view model's itemClick. Each change, whether from setViewModel, invalidateAll or an
 * onFieldChange callback for a registered field, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-reads only the
 * flagged fields, moves its listeners onto them, and pushes the values into the views. Instances
 * come from the static inflate and bind methods, which check the root view's layout tag before
 * constructing.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.BillIncomeVM;

/**
 * Implements OnClickListener.Listener so that the single clickCallback created in the constructor
 * routes row clicks back into _internalCallbackOnClick on this instance.
 */
public class ItemBalanceBillBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null: there are no included layouts and no views found by id alone,
     * so every entry in the bindings array comes from a view's binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final TextView avatar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView reviewIcon;
    // variables
    @Nullable
    private BillIncomeVM mViewModel;
    @NonNull
    public final TextView tvExchangeNum;
    @NonNull
    public final TextView tvNumBillitem;
    @NonNull
    public final TextView tvServiceCharge;
    @NonNull
    public final TextView tvTitleBill;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // status bit flag, each bit is used to represent whether a variable or
    // expression is valid or not.
    private long mDirtyFlags = -1L;

    /**
     * Takes the seven tagged views out of the root by index (0 is the root layout, 1 to 6 its
     * children) and clears each tag after use. The 8 passed to the superclass is the number of
     * observable slots, matching local field ids 0 to 7 used by onFieldChange and
     * updateRegistration.
     */
    public ItemBalanceBillBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (TextView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reviewIcon = (ImageView) bindings[3];
        this.reviewIcon.setTag(null);
        this.tvExchangeNum = (TextView) bindings[6];
        this.tvExchangeNum.setTag(null);
        this.tvNumBillitem = (TextView) bindings[4];
        this.tvNumBillitem.setTag(null);
        this.tvServiceCharge = (TextView) bindings[5];
        this.tvServiceCharge.setTag(null);
        this.tvTitleBill = (TextView) bindings[2];
        this.tvTitleBill.setTag(null);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Must come after every view and clickCallback are assigned, since the first pass it
        // schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs in. 0x200 is a bit that only this method sets, and every
            // view-update mask includes it. So the next pass refreshes all views, and it also
            // attaches the click listener, which is gated on this bit alone.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits from field callbacks or setViewModel that
            // no pass has consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is taken; for any other id nothing changes and false is returned.
        if (5 == variableId) {
            setViewModel((BillIncomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x100, which is part of every field's mask, so the next pass re-reads and
     * re-registers all eight fields from the new model. With null, that pass drops every
     * registration and writes null text, GONE visibility and the false-branch color and
     * background.
     */
    public void setViewModel(@Nullable BillIncomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public BillIncomeVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsExchangeNumShow((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsServiceShow((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelRemark((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIncrease((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelServiceCharge((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelIsReview((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelIsIncrease((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelExchangeNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsExchangeNumShow(ObservableField<Boolean> ViewModelIsExchangeNumShow, int fieldId) {
        // Only fieldId 0, the id an observable reports for a change of its whole value, marks the
        // bit. Any other property id returns false and schedules nothing. The handlers below
        // follow the same rule, each with its own bit from 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsServiceShow(ObservableField<Boolean> ViewModelIsServiceShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemark(ObservableField<String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIncrease(ObservableField<String> ViewModelIncrease, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelServiceCharge(ObservableField<String> ViewModelServiceCharge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsReview(ObservableField<Boolean> ViewModelIsReview, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives both the text color of tvNumBillitem and the background of avatar, so one
     * change of isIncrease refreshes both.
     */
    private boolean onChangeViewModelIsIncrease(ObservableField<Boolean> ViewModelIsIncrease, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExchangeNum(ObservableField<String> ViewModelExchangeNum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them in one locked step means a field change during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelIsServiceShowJavaLangBooleanFalse = false;
        int ViewModelIsExchangeNumShowViewGONEViewVISIBLE = 0;
        int tvNumBillitemViewModelIsIncreaseInt1Int2 = 0;
        java.lang.String ViewModelIncreaseGet = null;
        cn.welbenix.mapgo.vm.activity.order.BillIncomeVM ViewModel = mViewModel;
        java.lang.Boolean ViewModelIsExchangeNumShowGetJavaLangBooleanFalse = false;
        java.lang.Boolean ViewModelIsIncreaseGet = false;
        int ViewModelIsReviewJavaLangBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelServiceChargeGet = null;
        java.lang.Boolean ViewModelIsReviewGetJavaLangBooleanFalse = false;
        java.lang.String ViewModelRemarkGet = null;
        int ViewModelIsServiceShowViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable tvNumBillitemViewModelIsIncreaseDrawableViewModelIsIncreaseDrawableDrawableFromResourcetvNumBillitemR_drawable_shape_bal_bill_reduce = null;
        java.lang.String ViewModelExchangeNumGet = null;

        // 0x3ff covers bits 0 to 9, that is every field, the view model and invalidateAll; with no
        // bit set, nothing is read or written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is 0x200 (invalidateAll) | 0x100 (setViewModel) | 0x1 (isExchangeNumShow
            // changed). For example, if only onChangeViewModelRemark fired, the flags are 0x4, so
            // this block is skipped and tvExchangeNum keeps its current visibility.
            if ((dirtyFlags & 0x301L) != 0) {
                // read ViewModel.isExchangeNumShow
                ObservableField<Boolean> ViewModelIsExchangeNumShow = null;
                if (ViewModel != null) {
                    // read ViewModel.isExchangeNumShow
                    ViewModelIsExchangeNumShow = ViewModel.isExchangeNumShow;
                }
                // Moves slot 0's listener onto the current observable, or drops it when the
                // observable is null, so later set calls on it reach onFieldChange case 0.
                updateRegistration(0, ViewModelIsExchangeNumShow);


                // Stays false when the field or model is missing, and safeUnbox also maps a null
                // Boolean to false, so either case hides tvExchangeNum.
                if (ViewModelIsExchangeNumShow != null) {
                    // read ViewModel.isExchangeNumShow.get()
                    ViewModelIsExchangeNumShowGetJavaLangBooleanFalse = ViewModelIsExchangeNumShow.get();
                }


                // read safeUnbox(ViewModel.isExchangeNumShow.get())
                boolean ViewModelIsExchangeNumShowGetJavaLangBooleanFalseJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(ViewModelIsExchangeNumShowGetJavaLangBooleanFalse);
                // This recheck repeats the outer mask. The 0x40000 and 0x80000 bits go only into
                // the local dirtyFlags and record which branch was taken; they are not written
                // back to mDirtyFlags.
                if ((dirtyFlags & 0x301L) != 0) {
                    if (ViewModelIsExchangeNumShowGetJavaLangBooleanFalseJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read safeUnbox(ViewModel.isExchangeNumShow.get()) ? View.VISIBLE : View.GONE
                ViewModelIsExchangeNumShowViewGONEViewVISIBLE = ViewModelIsExchangeNumShowGetJavaLangBooleanFalseJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }
            // Same pattern for slot 1: a null model, field or value gives GONE for
            // tvServiceCharge.
            if ((dirtyFlags & 0x302L) != 0) {
                // read ViewModel.isServiceShow
                ObservableField<Boolean> ViewModelIsServiceShow = null;
                if (ViewModel != null) {
                    // read ViewModel.isServiceShow
                    ViewModelIsServiceShow = ViewModel.isServiceShow;
                }
                updateRegistration(1, ViewModelIsServiceShow);


                if (ViewModelIsServiceShow != null) {
                    // read ViewModel.isServiceShow.get()
                    ViewModelIsServiceShowJavaLangBooleanFalse = ViewModelIsServiceShow.get();
                }


                // read safeUnbox(ViewModel.isServiceShow.get())
                boolean ViewModelIsServiceShowJavaLangBooleanFalseJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(ViewModelIsServiceShowJavaLangBooleanFalse);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (ViewModelIsServiceShowJavaLangBooleanFalseJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read safeUnbox(ViewModel.isServiceShow.get()) ? View.VISIBLE : View.GONE
                ViewModelIsServiceShowViewGONEViewVISIBLE = ViewModelIsServiceShowJavaLangBooleanFalseJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }
            // A null model or field leaves the remark text null, so tvTitleBill is set to null
            // text.
            if ((dirtyFlags & 0x304L) != 0) {
                // read ViewModel.remark
                ObservableField<String> ViewModelRemark = null;
                if (ViewModel != null) {
                    // read ViewModel.remark
                    ViewModelRemark = ViewModel.remark;
                }
                updateRegistration(2, ViewModelRemark);


                if (ViewModelRemark != null) {
                    // read ViewModel.remark.get()
                    ViewModelRemarkGet = ViewModelRemark.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read ViewModel.increase
                ObservableField<String> ViewModelIncrease = null;
                if (ViewModel != null) {
                    // read ViewModel.increase
                    ViewModelIncrease = ViewModel.increase;
                }
                updateRegistration(3, ViewModelIncrease);


                if (ViewModelIncrease != null) {
                    // read ViewModel.increase.get()
                    ViewModelIncreaseGet = ViewModelIncrease.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read ViewModel.serviceCharge
                ObservableField<String> ViewModelServiceCharge = null;
                if (ViewModel != null) {
                    // read ViewModel.serviceCharge
                    ViewModelServiceCharge = ViewModel.serviceCharge;
                }
                updateRegistration(4, ViewModelServiceCharge);


                if (ViewModelServiceCharge != null) {
                    // read ViewModel.serviceCharge.get()
                    ViewModelServiceChargeGet = ViewModelServiceCharge.get();
                }
            }
            // Here true shows reviewIcon and false or null hides it, the same VISIBLE or GONE
            // mapping as the other boolean fields.
            if ((dirtyFlags & 0x320L) != 0) {
                // read ViewModel.isReview
                ObservableField<Boolean> ViewModelIsReview = null;
                if (ViewModel != null) {
                    // read ViewModel.isReview
                    ViewModelIsReview = ViewModel.isReview;
                }
                updateRegistration(5, ViewModelIsReview);


                if (ViewModelIsReview != null) {
                    // read ViewModel.isReview.get()
                    ViewModelIsReviewGetJavaLangBooleanFalse = ViewModelIsReview.get();
                }


                // read safeUnbox(ViewModel.isReview.get())
                boolean ViewModelIsReviewGetJavaLangBooleanFalseJavaLangBooleanFalse = android.databinding.ViewDataBinding.safeUnbox(ViewModelIsReviewGetJavaLangBooleanFalse);
                if ((dirtyFlags & 0x320L) != 0) {
                    if (ViewModelIsReviewGetJavaLangBooleanFalseJavaLangBooleanFalse) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read safeUnbox(ViewModel.isReview.get()) ? View.VISIBLE : View.GONE
                ViewModelIsReviewJavaLangBooleanTrueViewVISIBLEViewGONE = ViewModelIsReviewGetJavaLangBooleanFalseJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }
            // One boolean picks two values. True gives text color color_3B7CFF with background
            // shape_bal_bill_reduce; false or null gives color_eb3255 with shape_bal_bill.
            if ((dirtyFlags & 0x340L) != 0) {
                // read ViewModel.isIncrease
                ObservableField<Boolean> ViewModelIsIncrease = null;
                if (ViewModel != null) {
                    // read ViewModel.isIncrease
                    ViewModelIsIncrease = ViewModel.isIncrease;
                }
                updateRegistration(6, ViewModelIsIncrease);


                if (ViewModelIsIncrease != null) {
                    // read ViewModel.isIncrease.get()
                    ViewModelIsIncreaseGet = ViewModelIsIncrease.get();
                }


                // read safeUnbox(ViewModel.isIncrease.get())
                boolean ViewModelIsIncreaseGetJavaLangIntegerTypeEquals1 = android.databinding.ViewDataBinding.safeUnbox(ViewModelIsIncreaseGet);
                if ((dirtyFlags & 0x340L) != 0) {
                    // Each branch marks two local bits, one for the color choice and one for the
                    // drawable choice, since both ternaries depend on the same value.
                    if (ViewModelIsIncreaseGetJavaLangIntegerTypeEquals1) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read safeUnbox(ViewModel.isIncrease.get()) ? @color/color_3B7CFF : @color/color_eb3255
                tvNumBillitemViewModelIsIncreaseInt1Int2 = ViewModelIsIncreaseGetJavaLangIntegerTypeEquals1 ? getColorFromResource(tvNumBillitem, R.color.color_3B7CFF) : getColorFromResource(tvNumBillitem, R.color.color_eb3255);
                // read safeUnbox(ViewModel.isIncrease.get()) ? @drawable/shape_bal_bill_reduce : @drawable/shape_bal_bill
                boolean ViewModelIsIncreaseGetJavaLangIntegerTypeEquals11 = android.databinding.ViewDataBinding.safeUnbox(ViewModelIsIncreaseGet);
                // The drawable is resolved through avatar's resources, and avatar is the view that
                // receives it as its background.
                tvNumBillitemViewModelIsIncreaseDrawableViewModelIsIncreaseDrawableDrawableFromResourcetvNumBillitemR_drawable_shape_bal_bill_reduce = ViewModelIsIncreaseGetJavaLangIntegerTypeEquals11 ? getDrawableFromResource(avatar, R.drawable.shape_bal_bill_reduce) : getDrawableFromResource(avatar, R.drawable.shape_bal_bill);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read ViewModel.exchangeNum
                ObservableField<String> ViewModelExchangeNum = null;
                if (ViewModel != null) {
                    // read ViewModel.exchangeNum
                    ViewModelExchangeNum = ViewModel.exchangeNum;
                }
                // Slot 7 listener; tvExchangeNum's text and its visibility come from different
                // fields with different masks, so either can refresh alone.
                updateRegistration(7, ViewModelExchangeNum);


                if (ViewModelExchangeNum != null) {
                    // read ViewModel.exchangeNum.get()
                    ViewModelExchangeNumGet = ViewModelExchangeNum.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0) {
            // Each write below uses the same mask as the block that computed its value, so a view
            // only receives a freshly read value, never the starting defaults of the locals.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.avatar, tvNumBillitemViewModelIsIncreaseDrawableViewModelIsIncreaseDrawableDrawableFromResourcetvNumBillitemR_drawable_shape_bal_bill_reduce);
            this.tvNumBillitem.setTextColor(tvNumBillitemViewModelIsIncreaseInt1Int2);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Attached only on the invalidateAll pass; setViewModel does not reattach it, because
            // the callback reads mViewModel at click time.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Runs only when isReview's block ran this pass, so the visibility comes from the
            // value read above.
            this.reviewIcon.setVisibility(ViewModelIsReviewJavaLangBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchangeNum, ViewModelExchangeNumGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.tvExchangeNum.setVisibility(ViewModelIsExchangeNumShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // tvNumBillitem's text comes from increase (mask 0x308), while its color came from
            // isIncrease (mask 0x340), so they refresh independently.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumBillitem, ViewModelIncreaseGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceCharge, ViewModelServiceChargeGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.tvServiceCharge.setVisibility(ViewModelIsServiceShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleBill, ViewModelRemarkGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        cn.welbenix.mapgo.vm.activity.order.BillIncomeVM ViewModel = mViewModel;
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.itemClick();
        }
    }

    @NonNull
    public static ItemBalanceBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBalanceBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, using root for layout parameters and attaching to
        // it only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemBalanceBillBinding>inflate(inflater, R.layout.item_balance_bill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBalanceBillBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBalanceBillBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_balance_bill, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBalanceBillBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBalanceBillBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constructor clears the tag of each mapped view, index 0 (the root) included, so
        // calling bind a second time on the same view throws here.
        if (!"layout/item_balance_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBalanceBillBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel.isExchangeNumShow
        flag 1 (0x2L): ViewModel.isServiceShow
        flag 2 (0x4L): ViewModel.remark
        flag 3 (0x8L): ViewModel.increase
        flag 4 (0x10L): ViewModel.serviceCharge
        flag 5 (0x20L): ViewModel.isReview
        flag 6 (0x40L): ViewModel.isIncrease
        flag 7 (0x80L): ViewModel.exchangeNum
        flag 8 (0x100L): ViewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
