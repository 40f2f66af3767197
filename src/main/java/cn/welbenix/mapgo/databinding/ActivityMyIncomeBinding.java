/*
 * Binds the activity_my_income layout to a MyIncomeVM. It collects the layout's views once. It
 * keeps texts, start drawables and visibility in step with thirteen ObservableField members of the
 * view model, and it routes seven click sources to view model methods. setViewModel, invalidateAll
 * and onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits, re-reads only the fields whose bits are set, re-registers listeners on
 * them and pushes the values to the views. Clicks pass through _internalCallbackOnClick, which
 * reads the current view model at the moment of each click.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

/**
 * Implements OnClickListener.Listener so that every click wrapper made in the constructor reports
 * back to this object with its numeric source id.
 */
public class ActivityMyIncomeBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16 to 29 of the bindings array. Slots 0 to 15 are the views the
     * constructor later clears tags on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot number here must match the index the constructor reads for the same view. For
        // example, barrier_order is put at 28, and the constructor casts bindings[28] to
        // barrierOrder.
        sViewsWithIds.put(R.id.rela_header, 16);
        sViewsWithIds.put(R.id.view_bg, 17);
        sViewsWithIds.put(R.id.tv_soap_title, 18);
        sViewsWithIds.put(R.id.tv_soap_des, 19);
        sViewsWithIds.put(R.id.barrier_soap, 20);
        sViewsWithIds.put(R.id.view_line1, 21);
        sViewsWithIds.put(R.id.tv_present_title, 22);
        sViewsWithIds.put(R.id.tv_present_des, 23);
        sViewsWithIds.put(R.id.barrier_present, 24);
        sViewsWithIds.put(R.id.view_line2, 25);
        sViewsWithIds.put(R.id.tv_order_title, 26);
        sViewsWithIds.put(R.id.tv_order_des, 27);
        sViewsWithIds.put(R.id.barrier_order, 28);
        sViewsWithIds.put(R.id.view_line3, 29);
    }

    @NonNull
    public final Barrier barrierOrder;
    @NonNull
    public final Barrier barrierPresent;
    @NonNull
    public final Barrier barrierSoap;
    @NonNull
    public final android.support.constraint.ConstraintLayout consOrder;
    @NonNull
    public final android.support.constraint.ConstraintLayout consPresent;
    @NonNull
    public final android.support.constraint.ConstraintLayout consSoap;
    /**
     * The only bound variable. It may be null, and then every bound value falls back to null,
     * false or GONE.
     */
    @Nullable
    private cn.welbenix.mapgo.vm.activity.order.MyIncomeVM mViewModel;
    /**
     * Bits 0x1 to 0x1000 mark the thirteen observable fields in localFieldId order, 0x2000 marks a
     * new view model and 0x4000 a full invalidation. The -1 start value is overwritten by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private views named after their slot in the bindings array, so mboundView12 is slot 12.
     * executeBindings writes their text, drawables, visibility and click listeners.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * relaHeader through viewLine3, like the barriers, come from the sViewsWithIds slots and get
     * no bound values in this class.
     */
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final TextView tvOrderDes;
    @NonNull
    public final TextView tvOrderTitle;
    @NonNull
    public final TextView tvPresentDes;
    @NonNull
    public final TextView tvPresentTitle;
    @NonNull
    public final TextView tvSoapDes;
    @NonNull
    public final TextView tvSoapTitle;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    /**
     * Click wrappers. The number passed to each one in the constructor, not the suffix of its
     * name, is the sourceId later seen by _internalCallbackOnClick; for example, mCallback205
     * carries 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    @Nullable
    private final android.view.View.OnClickListener mCallback202;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;

    public ActivityMyIncomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 reserves one listener slot per observable field, matching localFieldId 0 to 12 in
        // onFieldChange and the slots used with updateRegistration.
        super(bindingComponent, root, 13);
        // 30 covers slots 0 to 29. A view's index is fixed either by its layout tag or by its
        // entry in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.barrierOrder = (Barrier) bindings[28];
        this.barrierPresent = (Barrier) bindings[24];
        this.barrierSoap = (Barrier) bindings[20];
        this.consOrder = (android.support.constraint.ConstraintLayout) bindings[13];
        // setTag(null) is applied only to the slots 0 to 15 views; the id-only views from
        // sViewsWithIds keep their tags.
        this.consOrder.setTag(null);
        this.consPresent = (android.support.constraint.ConstraintLayout) bindings[10];
        this.consPresent.setTag(null);
        this.consSoap = (android.support.constraint.ConstraintLayout) bindings[7];
        this.consSoap.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.relaHeader = (RelativeLayout) bindings[16];
        this.tvOrderDes = (TextView) bindings[27];
        this.tvOrderTitle = (TextView) bindings[26];
        this.tvPresentDes = (TextView) bindings[23];
        this.tvPresentTitle = (TextView) bindings[22];
        this.tvSoapDes = (TextView) bindings[19];
        this.tvSoapTitle = (TextView) bindings[18];
        this.viewBg = (View) bindings[17];
        this.viewLine1 = (View) bindings[21];
        this.viewLine2 = (View) bindings[25];
        this.viewLine3 = (View) bindings[29];
        // Tags the root with this binding so DataBindingUtil can later return this instance for
        // the same view.
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 6);
        mCallback206 = new OnClickListener(this, 7);
        mCallback203 = new OnClickListener(this, 4);
        mCallback204 = new OnClickListener(this, 5);
        mCallback201 = new OnClickListener(this, 2);
        mCallback202 = new OnClickListener(this, 3);
        mCallback200 = new OnClickListener(this, 1);
        // Must run after every field and callback is assigned. It sets only 0x4000, which every
        // mask in executeBindings includes, so the first pass binds all values and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4000 alone already selects every block in
            // executeBindings, including the one that attaches click listeners.
            mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it here, so several changes made together
        // can merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whichever field or flag it belongs to.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id handled here. Any other id returns false and the object is
        // ignored. If id 5 comes with an object that is not a MyIncomeVM, the cast throws
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.order.MyIncomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.order.MyIncomeVM ViewModel) {
        // The reference is stored before the flag is set. executeBindings reads mViewModel after
        // taking the flags, so it sees the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2000 is part of every field mask (0x6000 plus the field bit), so a new model makes
            // all thirteen fields be re-read and re-registered. The click listeners are not
            // reattached, because 0x4000 stays clear.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.order.MyIncomeVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The case
        // numbers and casts must stay in step with those calls; for example, slot 2 is income and
        // slot 12 is incomeAuditing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSoapNumAuditing((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelOrderNum((ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelIncome((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSoapIconShow((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelOrderIconShow((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelPresentNum((ObservableField<CharSequence>) object, fieldId);
            case 6:
                return onChangeViewModelSoapNum((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelOrderNumAuditing((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelPresentNumAuditing((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelIncomeAuditingShow((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelPresentIconShow((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelOrderShow((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelIncomeAuditing((ObservableField<String>) object, fieldId);
        }
        // Slots outside 0 to 12 report no change, so no rebind is requested for them.
        return false;
    }

    private boolean onChangeViewModelSoapNumAuditing(ObservableField<String> ViewModelSoapNumAuditing, int fieldId) {
        // Marks bit 0x1 only when the whole field changed (BR._all, which ObservableField.set
        // reports). Returning true lets the base class request a rebind; any other property id is
        // ignored and returns false. The twelve handlers below follow the same rule, each with its
        // own bit.
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderNum(ObservableField<CharSequence> ViewModelOrderNum, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIncome(ObservableField<String> ViewModelIncome, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSoapIconShow(ObservableField<Boolean> ViewModelSoapIconShow, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderIconShow(ObservableField<Boolean> ViewModelOrderIconShow, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPresentNum(ObservableField<CharSequence> ViewModelPresentNum, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSoapNum(ObservableField<String> ViewModelSoapNum, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderNumAuditing(ObservableField<String> ViewModelOrderNumAuditing, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPresentNumAuditing(ObservableField<String> ViewModelPresentNumAuditing, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIncomeAuditingShow(ObservableField<Boolean> ViewModelIncomeAuditingShow, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPresentIconShow(ObservableField<Boolean> ViewModelPresentIconShow, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOrderShow(ObservableField<Boolean> ViewModelOrderShow, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIncomeAuditing(ObservableField<String> ViewModelIncomeAuditing, int fieldId) {
        // 0x1000 is the highest field bit and sits directly below the view model bit 0x2000.
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads only what the snapshot of dirty bits asks for, then writes only the views whose
        // masks match, so an unchanged field costs neither a read nor a view update.
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOrderShowViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelPresentIconShowViewDrawableIcTimereviewOrderViewPresentIconShow = null;
        android.graphics.drawable.Drawable viewModelOrderIconShowViewDrawableIcTimereviewOrderViewOrderIconShow = null;
        java.lang.String viewModelIncome = null;
        java.lang.String viewModelSoapNumAuditing = null;
        java.lang.String viewModelIncomeAuditing = null;
        int viewModelIncomeAuditingShowViewVISIBLEViewGONE = 0;
        java.lang.CharSequence viewModelOrderNum = null;
        java.lang.CharSequence viewModelPresentNum = null;
        java.lang.String viewModelSoapNum = null;
        java.lang.String viewModelPresentNumAuditing = null;
        java.lang.String viewModelOrderNumAuditing = null;
        android.graphics.drawable.Drawable viewModelSoapIconShowViewDrawableIcTimereviewOrderViewSoapIconShow = null;
        boolean viewModelSoapIconShow = false;
        boolean viewModelPresentIconShow = false;
        boolean viewModelIncomeAuditingShow = false;
        boolean viewModelOrderShow = false;
        boolean viewModelOrderIconShow = false;
        android.databinding.ObservableField<java.lang.String> viewModelSoapNumAuditing1 = null;
        android.databinding.ObservableField<java.lang.CharSequence> viewModelOrderNum1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelIncome1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelSoapIconShow1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelOrderIconShow1 = null;
        android.databinding.ObservableField<java.lang.CharSequence> viewModelPresentNum1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelSoapNum1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderNumAuditing1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelPresentNumAuditing1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIncomeAuditingShow1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPresentIconShow1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelIncomeAuditing1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelOrderShow1 = null;
        // Reads the model once, so a concurrent setViewModel cannot mix two models within one
        // pass.
        cn.welbenix.mapgo.vm.activity.order.MyIncomeVM viewModel = mViewModel;

        // 0x7fff is the union of all field, model and invalidation bits.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Mask 0x6001 combines the field's own bit, the model bit and the invalidation bit.
            // For example, after setViewModel only 0x2000 is set, 0x2000 & 0x6001 = 0x2000, so
            // this block runs.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.soapNumAuditing
                    viewModelSoapNumAuditing1 = viewModel.soapNumAuditing;
                }
                // updateRegistration moves the change listener for slot 0 onto the current field,
                // or drops it when the field is null. After that, set calls on a replaced model's
                // field no longer trigger rebinds.
                updateRegistration(0, viewModelSoapNumAuditing1);

                // With a null model or a null field the value stays null, and the later setText
                // clears mboundView9.
                if (viewModelSoapNumAuditing1 != null) {
                    // read ViewModel.soapNumAuditing.get()
                    viewModelSoapNumAuditing = viewModelSoapNumAuditing1.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.orderNum
                    viewModelOrderNum1 = viewModel.orderNum;
                }
                updateRegistration(1, viewModelOrderNum1);

                if (viewModelOrderNum1 != null) {
                    // read ViewModel.orderNum.get()
                    viewModelOrderNum = viewModelOrderNum1.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.income
                    viewModelIncome1 = viewModel.income;
                }
                updateRegistration(2, viewModelIncome1);

                if (viewModelIncome1 != null) {
                    // read ViewModel.income.get()
                    viewModelIncome = viewModelIncome1.get();
                }
            }
            // The soapIconShow value chooses the drawable for mboundView9: true loads
            // ic_timereview_order, false gives null, and null clears the start drawable.
            if ((dirtyFlags & 0x6008L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.soapIconShow
                    viewModelSoapIconShow1 = viewModel.soapIconShow;
                }
                updateRegistration(3, viewModelSoapIconShow1);

                if (viewModelSoapIconShow1 != null) {
                    // read ViewModel.soapIconShow.get()
                    viewModelSoapIconShow = ViewDataBinding.safeUnbox(viewModelSoapIconShow1.get());
                }
            if((dirtyFlags & 0x6008L) != 0) {
                if(viewModelSoapIconShow) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read ViewModelSoapIconShow ? @drawable/ic_timereview_order : null
                viewModelSoapIconShowViewDrawableIcTimereviewOrderViewSoapIconShow = viewModelSoapIconShow ? getDrawableFromResource(mboundView9, R.drawable.ic_timereview_order) : null;
            }
            // The same icon rule applies to mboundView15, driven by orderIconShow in slot 4.
            if ((dirtyFlags & 0x6010L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.orderIconShow
                    viewModelOrderIconShow1 = viewModel.orderIconShow;
                }
                updateRegistration(4, viewModelOrderIconShow1);

                if (viewModelOrderIconShow1 != null) {
                    // read ViewModel.orderIconShow.get()
                    viewModelOrderIconShow = ViewDataBinding.safeUnbox(viewModelOrderIconShow1.get());
                }
            if((dirtyFlags & 0x6010L) != 0) {
                if(viewModelOrderIconShow) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read ViewModelOrderIconShow ? @drawable/ic_timereview_order : null
                viewModelOrderIconShowViewDrawableIcTimereviewOrderViewOrderIconShow = viewModelOrderIconShow ? getDrawableFromResource(mboundView15, R.drawable.ic_timereview_order) : null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.presentNum
                    viewModelPresentNum1 = viewModel.presentNum;
                }
                updateRegistration(5, viewModelPresentNum1);

                if (viewModelPresentNum1 != null) {
                    // read ViewModel.presentNum.get()
                    viewModelPresentNum = viewModelPresentNum1.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.soapNum
                    viewModelSoapNum1 = viewModel.soapNum;
                }
                updateRegistration(6, viewModelSoapNum1);

                if (viewModelSoapNum1 != null) {
                    // read ViewModel.soapNum.get()
                    viewModelSoapNum = viewModelSoapNum1.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.orderNumAuditing
                    viewModelOrderNumAuditing1 = viewModel.orderNumAuditing;
                }
                updateRegistration(7, viewModelOrderNumAuditing1);

                if (viewModelOrderNumAuditing1 != null) {
                    // read ViewModel.orderNumAuditing.get()
                    viewModelOrderNumAuditing = viewModelOrderNumAuditing1.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.presentNumAuditing
                    viewModelPresentNumAuditing1 = viewModel.presentNumAuditing;
                }
                updateRegistration(8, viewModelPresentNumAuditing1);

                if (viewModelPresentNumAuditing1 != null) {
                    // read ViewModel.presentNumAuditing.get()
                    viewModelPresentNumAuditing = viewModelPresentNumAuditing1.get();
                }
            }
            // incomeAuditingShow maps true to View.VISIBLE and false or null to View.GONE for
            // mboundView5. GONE also removes the view from the layout.
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.incomeAuditingShow
                    viewModelIncomeAuditingShow1 = viewModel.incomeAuditingShow;
                }
                updateRegistration(9, viewModelIncomeAuditingShow1);

                if (viewModelIncomeAuditingShow1 != null) {
                    // read ViewModel.incomeAuditingShow.get()
                    viewModelIncomeAuditingShow = ViewDataBinding.safeUnbox(viewModelIncomeAuditingShow1.get());
                }
            if((dirtyFlags & 0x6200L) != 0) {
                if(viewModelIncomeAuditingShow) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read ViewModelIncomeAuditingShow ? View.VISIBLE : View.GONE
                viewModelIncomeAuditingShowViewVISIBLEViewGONE = viewModelIncomeAuditingShow ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The same icon rule applies to mboundView12, driven by presentIconShow in slot 10.
            if ((dirtyFlags & 0x6400L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.presentIconShow
                    viewModelPresentIconShow1 = viewModel.presentIconShow;
                }
                updateRegistration(10, viewModelPresentIconShow1);

                if (viewModelPresentIconShow1 != null) {
                    // read ViewModel.presentIconShow.get()
                    viewModelPresentIconShow = ViewDataBinding.safeUnbox(viewModelPresentIconShow1.get());
                }
            if((dirtyFlags & 0x6400L) != 0) {
                if(viewModelPresentIconShow) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read ViewModelPresentIconShow ? @drawable/ic_timereview_order : null
                viewModelPresentIconShowViewDrawableIcTimereviewOrderViewPresentIconShow = viewModelPresentIconShow ? getDrawableFromResource(mboundView12, R.drawable.ic_timereview_order) : null;
            }
            // orderShow controls the whole consOrder container. For example, a false or null value
            // gives View.GONE, which hides the container and its click target together.
            if ((dirtyFlags & 0x6800L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.orderShow
                    viewModelOrderShow1 = viewModel.orderShow;
                }
                updateRegistration(11, viewModelOrderShow1);

                if (viewModelOrderShow1 != null) {
                    // read ViewModel.orderShow.get()
                    viewModelOrderShow = ViewDataBinding.safeUnbox(viewModelOrderShow1.get());
                }
            if((dirtyFlags & 0x6800L) != 0) {
                if(viewModelOrderShow) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ViewModelOrderShow ? View.VISIBLE : View.GONE
                viewModelOrderShowViewVISIBLEViewGONE = viewModelOrderShow ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x7000 is 0x6000 | 0x1000, the same rule as the other fields, applied to the
            // highest field bit.
            if ((dirtyFlags & 0x7000L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.incomeAuditing
                    viewModelIncomeAuditing1 = viewModel.incomeAuditing;
                }
                updateRegistration(12, viewModelIncomeAuditing1);

                if (viewModelIncomeAuditing1 != null) {
                    // read ViewModel.incomeAuditing.get()
                    viewModelIncomeAuditing = viewModelIncomeAuditing1.get();
                }
            }
        }
        // Listeners are set only on a full invalidation, which the constructor triggers. A new
        // view model needs no new listeners, because the callbacks read mViewModel when a click
        // happens.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.consOrder.setOnClickListener(mCallback206);
            this.consPresent.setOnClickListener(mCallback205);
            this.consSoap.setOnClickListener(mCallback204);
            this.mboundView1.setOnClickListener(mCallback200);
            this.mboundView2.setOnClickListener(mCallback201);
            this.mboundView4.setOnClickListener(mCallback202);
            this.mboundView6.setOnClickListener(mCallback203);
        }
        // Each write below uses the same mask as the read that computed its value. A view is
        // therefore touched only when its source may have changed, and the default values of the
        // locals are never written out for a field that was not read.
        if ((dirtyFlags & 0x6800L) != 0) {

            this.consOrder.setVisibility(viewModelOrderShowViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x6020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelPresentNum);
        }
        // mboundView12 gets its drawable and its text from two different fields with separate
        // masks, so either can change without the other; mboundView15 and mboundView9 follow the
        // same split.
        if ((dirtyFlags & 0x6400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView12, viewModelPresentIconShowViewDrawableIcTimereviewOrderViewPresentIconShow);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelPresentNumAuditing);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelOrderNum);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView15, viewModelOrderIconShowViewDrawableIcTimereviewOrderViewOrderIconShow);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelOrderNumAuditing);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIncome);
        }
        // mboundView5 likewise takes its text from incomeAuditing and its visibility from
        // incomeAuditingShow, under separate masks.
        if ((dirtyFlags & 0x7000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelIncomeAuditing);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.mboundView5.setVisibility(viewModelIncomeAuditingShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelSoapNum);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView9, viewModelSoapIconShowViewDrawableIcTimereviewOrderViewSoapIconShow);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSoapNumAuditing);
        }
    }

    // Listener Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 is
        // mboundView1, 2 is mboundView2, 3 is mboundView4, 4 is mboundView6, and 5, 6 and 7 are
        // consSoap, consPresent and consOrder.
        boolean viewModelIsNull0 = false;
        boolean viewModelIsNull1 = false;
        boolean viewModelIsNull2 = false;
        boolean viewModelIsNull3 = false;
        boolean viewModelIsNull4 = false;
        boolean viewModelIsNull5 = false;
        boolean viewModelIsNull6 = false;
        // The model is read at click time, so clicks follow the latest setViewModel. With no model
        // set, every click does nothing.
        cn.welbenix.mapgo.vm.activity.order.MyIncomeVM viewModel = mViewModel;

        // An id outside 1 to 7 matches no case and does nothing.
        switch (sourceId) {
            case 1: {

                // Despite its name, the flag is true when a model is present.
                viewModelIsNull0 = (viewModel) != (null);
                if (viewModelIsNull0) {


                    viewModel.finish();
                }
                break;
            }
            case 2: {

                viewModelIsNull1 = (viewModel) != (null);
                if (viewModelIsNull1) {


                    viewModel.clickRule();
                }
                break;
            }
            case 3: {

                viewModelIsNull2 = (viewModel) != (null);
                if (viewModelIsNull2) {


                    viewModel.clickDetail();
                }
                break;
            }
            case 4: {

                viewModelIsNull3 = (viewModel) != (null);
                if (viewModelIsNull3) {


                    viewModel.clickCash();
                }
                break;
            }
            case 5: {

                viewModelIsNull4 = (viewModel) != (null);
                if (viewModelIsNull4) {



                    // The three container clicks share goToIncomeDetail and differ only in the
                    // index passed: consSoap 0, consPresent 1, consOrder 2.
                    viewModel.goToIncomeDetail(0);
                }
                break;
            }
            case 6: {

                viewModelIsNull5 = (viewModel) != (null);
                if (viewModelIsNull5) {


                    viewModel.goToIncomeDetail(1);
                }
                break;
            }
            case 7: {

                viewModelIsNull6 = (viewModel) != (null);
                if (viewModelIsNull6) {


                    viewModel.goToIncomeDetail(2);
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; whether the result is added to root depends on
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates both inflation and creation of the binding to DataBindingUtil, which attaches
        // the tree to root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityMyIncomeBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_my_income, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters that would come from a parent are not
        // applied, then binds the detached tree.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_my_income, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyIncomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIncomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other tag, including null, throws
        // RuntimeException before any view is cast.
        if (!"layout/activity_my_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyIncomeBinding(bindingComponent, view);
    }
}
