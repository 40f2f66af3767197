/*
 * Binds the attestation-center screen's views to an AttestationCenterActivityVM: three status
 * texts with their colors and visibilities, plus four clickable views that forward clicks to the
 * view model. Each of the nine observables read from the view model gets its own listener slot. A
 * change arrives in onFieldChange, which sets that slot's bit in mDirtyFlags so the base class
 * schedules a rebind. executeBindings then takes and clears the flags under the lock, rereads only
 * the observables whose bits are set, and pushes those values into the views. setViewModel and
 * invalidateAll set wider bits so that a new view model or a full refresh reaches every block.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.AttestationCenterActivityVM;

/**
 * Implements OnClickListener.Listener so the four click wrappers built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ActivityAttestationcenterBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click wrappers built with source ids 1 to 4 (632 is 1, 633 is 2, 634 is 3, 635 is 4); that
     * id alone decides which view-model method runs.
     */
    private final View.OnClickListener mCallback632;
    private final View.OnClickListener mCallback633;
    private final View.OnClickListener mCallback634;
    private final View.OnClickListener mCallback635;
    /**
     * Pending-work bit set. Bits 0 to 8 (values 1 to 256) match listener slots 0 to 8, 512 means
     * the view model was replaced, and 1024 means rebind everything. Outside the constructor,
     * every read and write of this field happens under synchronized(this).
     */
    private long mDirtyFlags;
    private AttestationCenterActivityVM mViewModel;
    /**
     * Views taken by index from the layout. Indexes 1, 2, 5 and 8 get click listeners. Indexes 4,
     * 7 and 10 show the ali, wx and verify texts, and 3, 6 and 9 are shown or hidden opposite to
     * those texts.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView10;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    private final TextView mboundView9;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityAttestationcenterBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable listener slots, matching local field ids 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9);
        // All bits stay set until invalidateAll narrows them to 1024 at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        // Collects the 11 views of the layout into an array indexed by binding position; both
        // lookup tables are null, so there are no includes and no id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared after lookup; only the root gets a tag again, through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnClick; which view each
        // listener is attached to is decided in executeBindings.
        this.mCallback635 = new OnClickListener(this, 4);
        this.mCallback633 = new OnClickListener(this, 2);
        this.mCallback634 = new OnClickListener(this, 3);
        this.mCallback632 = new OnClickListener(this, 1);
        // Runs last because the rebind it schedules uses both the views and the callbacks.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. 1024 alone is enough because every
            // mask tested in executeBindings includes 1024, so all values and the click listeners
            // are refreshed.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // 5 is the view-model variable id that notifyPropertyChanged also uses; any other id
            // returns false to tell the caller the variable was not handled.
            case 5:
                setViewModel((AttestationCenterActivityVM) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setViewModel(AttestationCenterActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 512 is part of every value mask in executeBindings, so a new view model rereads all
            // nine observables and moves each listener onto the new instance's fields. It does not
            // reattach the click listeners, since that needs 1024.
            this.mDirtyFlags |= 512;
        }
        // Tells observers of this binding that variable 5 changed, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public AttestationCenterActivityVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each slot maps
        // to one view-model observable and to the dirty bit 1 << localFieldId.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAliColor((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelIsVerifyAttestation((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelWxStrFields((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelVerifyFields((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelVerifyColor((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelIsWxAttestation((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelIsAliAttestation((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelAliStrFields((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelWxColor((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAliColor(ObservableField<Integer> ViewModelAliColor, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the slot dirty and returns
        // true; any other id returns false and sets no bit. The eight handlers below follow the
        // same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsVerifyAttestation(ObservableBoolean ViewModelIsVerifyAttestation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWxStrFields(ObservableField<String> ViewModelWxStrFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVerifyFields(ObservableField<String> ViewModelVerifyFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVerifyColor(ObservableField<Integer> ViewModelVerifyColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsWxAttestation(ObservableBoolean ViewModelIsWxAttestation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAliAttestation(ObservableBoolean ViewModelIsAliAttestation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAliStrFields(ObservableField<String> ViewModelAliStrFields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWxColor(ObservableField<Integer> ViewModelWxColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelAliStrFieldsGet = null;
        String viewModelWxStrFieldsGet = null;
        String viewModelVerifyFieldsGet = null;
        int viewModelAliColorGet = 0;
        int viewModelVerifyColorGet = 0;
        int viewModelWxColorGet = 0;
        int viewModelIsVerifyAttestationVisibility = 0;
        int viewModelIsVerifyAttestationVisibility1 = 0;
        int viewModelIsWxAttestationVisibility = 0;
        int viewModelIsWxAttestationVisibility1 = 0;
        int viewModelIsAliAttestationVisibility = 0;
        int viewModelIsAliAttestationVisibility1 = 0;
        // Taking the flags and clearing them under one lock means that a change arriving during
        // the rest of this method sets fresh bits and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once. With a null view model, every value keeps its default: null text, color 0,
        // and the visibility a false flag gives.
        AttestationCenterActivityVM viewModel = this.mViewModel;
        // 2047 covers bits 0 to 10, so any pending flag enters the read phase.
        if ((2047 & dirtyFlags) != 0) {
            // Example: aliColor changes, onChangeViewModelAliColor sets 1, and 1 & 1537 is
            // nonzero. Only this block and the mboundView4 text-color update below run, because no
            // other mask contains bit value 1.
            if ((1537 & dirtyFlags) != 0) {
                ObservableField<Integer> viewModelAliColor = viewModel != null ? viewModel.aliColor : null;
                // Moves listener slot 0 onto the current observable. The old view model's field
                // then stops reporting, and the new one reports through onFieldChange with id 0.
                updateRegistration(0, viewModelAliColor);
                // safeUnbox turns a null Integer into color 0.
                viewModelAliColorGet = safeUnbox(viewModelAliColor != null ? viewModelAliColor.get() : null);
            }
            if ((1538 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsVerifyAttestation = viewModel != null ? viewModel.isVerifyAttestation : null;
                updateRegistration(1, viewModelIsVerifyAttestation);
                boolean viewModelIsVerifyAttestationGet = viewModelIsVerifyAttestation != null ? viewModelIsVerifyAttestation.get() : false;
                if ((1538 & dirtyFlags) != 0) {
                    dirtyFlags = viewModelIsVerifyAttestationGet ? dirtyFlags | 262144 | 1048576 : dirtyFlags | 131072 | 524288;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. When the flag is true, mboundView10 (the
                // verify text) is hidden and mboundView9 is shown; when false, the reverse.
                viewModelIsVerifyAttestationVisibility = viewModelIsVerifyAttestationGet ? 8 : 0;
                viewModelIsVerifyAttestationVisibility1 = viewModelIsVerifyAttestationGet ? 0 : 8;
            }
            if ((1540 & dirtyFlags) != 0) {
                ObservableField<String> viewModelWxStrFields = viewModel != null ? viewModel.wxStrFields : null;
                updateRegistration(2, viewModelWxStrFields);
                // A null observable leaves the text null, which then clears the TextView.
                if (viewModelWxStrFields != null) {
                    viewModelWxStrFieldsGet = viewModelWxStrFields.get();
                }
            }
            if ((1544 & dirtyFlags) != 0) {
                ObservableField<String> viewModelVerifyFields = viewModel != null ? viewModel.verifyFields : null;
                updateRegistration(3, viewModelVerifyFields);
                if (viewModelVerifyFields != null) {
                    viewModelVerifyFieldsGet = viewModelVerifyFields.get();
                }
            }
            if ((1552 & dirtyFlags) != 0) {
                ObservableField<Integer> viewModelVerifyColor = viewModel != null ? viewModel.verifyColor : null;
                updateRegistration(4, viewModelVerifyColor);
                viewModelVerifyColorGet = safeUnbox(viewModelVerifyColor != null ? viewModelVerifyColor.get() : null);
            }
            if ((1568 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsWxAttestation = viewModel != null ? viewModel.isWxAttestation : null;
                updateRegistration(5, viewModelIsWxAttestation);
                boolean viewModelIsWxAttestationGet = viewModelIsWxAttestation != null ? viewModelIsWxAttestation.get() : false;
                if ((1568 & dirtyFlags) != 0) {
                    dirtyFlags = viewModelIsWxAttestationGet ? dirtyFlags | 4096 | 65536 : dirtyFlags | 2048 | 32768;
                }
                // True shows mboundView6 and hides mboundView7, which holds the wx text; false
                // does the reverse.
                viewModelIsWxAttestationVisibility = viewModelIsWxAttestationGet ? 0 : 8;
                viewModelIsWxAttestationVisibility1 = viewModelIsWxAttestationGet ? 8 : 0;
            }
            if ((1600 & dirtyFlags) != 0) {
                ObservableBoolean viewModelIsAliAttestation = viewModel != null ? viewModel.isAliAttestation : null;
                updateRegistration(6, viewModelIsAliAttestation);
                boolean viewModelIsAliAttestationGet = viewModelIsAliAttestation != null ? viewModelIsAliAttestation.get() : false;
                // True hides mboundView4, which holds the ali text, and shows mboundView3; false
                // does the reverse.
                viewModelIsAliAttestationVisibility1 = viewModelIsAliAttestationGet ? 8 : 0;
                viewModelIsAliAttestationVisibility = viewModelIsAliAttestationGet ? 0 : 8;
                if ((1600 & dirtyFlags) != 0) {
                    dirtyFlags = viewModelIsAliAttestationGet ? dirtyFlags | 16384 | 4194304 : dirtyFlags | 8192 | 2097152;
                }
            }
            if ((1664 & dirtyFlags) != 0) {
                ObservableField<String> viewModelAliStrFields = viewModel != null ? viewModel.aliStrFields : null;
                updateRegistration(7, viewModelAliStrFields);
                if (viewModelAliStrFields != null) {
                    viewModelAliStrFieldsGet = viewModelAliStrFields.get();
                }
            }
            if ((1792 & dirtyFlags) != 0) {
                ObservableField<Integer> viewModelWxColor = viewModel != null ? viewModel.wxColor : null;
                updateRegistration(8, viewModelWxColor);
                viewModelWxColorGet = safeUnbox(viewModelWxColor != null ? viewModelWxColor.get() : null);
            }
        }
        // Listeners are set only on a full invalidation. They are fixed objects that read
        // mViewModel when clicked, so a later setViewModel needs no reattach.
        if ((1024 & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback632);
            this.mboundView2.setOnClickListener(this.mCallback633);
            this.mboundView5.setOnClickListener(this.mCallback634);
            this.mboundView8.setOnClickListener(this.mCallback635);
        }
        // In the apply phase, each view update repeats the mask of the value it uses, so a view is
        // touched only when its source was reread above.
        if ((1544 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelVerifyFieldsGet);
        }
        if ((1552 & dirtyFlags) != 0) {
            this.mboundView10.setTextColor(viewModelVerifyColorGet);
        }
        if ((1538 & dirtyFlags) != 0) {
            this.mboundView10.setVisibility(viewModelIsVerifyAttestationVisibility);
            this.mboundView9.setVisibility(viewModelIsVerifyAttestationVisibility1);
        }
        if ((1600 & dirtyFlags) != 0) {
            this.mboundView3.setVisibility(viewModelIsAliAttestationVisibility);
            this.mboundView4.setVisibility(viewModelIsAliAttestationVisibility1);
        }
        if ((1664 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelAliStrFieldsGet);
        }
        // mboundView4 takes its text from aliStrFields and its color from aliColor; the two bits
        // update independently.
        if ((1537 & dirtyFlags) != 0) {
            this.mboundView4.setTextColor(viewModelAliColorGet);
        }
        if ((1568 & dirtyFlags) != 0) {
            this.mboundView6.setVisibility(viewModelIsWxAttestationVisibility);
            this.mboundView7.setVisibility(viewModelIsWxAttestationVisibility1);
        }
        if ((1540 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelWxStrFieldsGet);
        }
        if ((1792 & dirtyFlags) != 0) {
            this.mboundView7.setTextColor(viewModelWxColorGet);
        }
    }

    /**
     * sourceId comes from the wrapper built in the constructor: 1 calls clickFinish (mboundView1),
     * 2 clickAlipay (mboundView2), 3 clickWeixin (mboundView5) and 4 clickVerify (mboundView8). A
     * click while no view model is set does nothing, and unknown ids are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AttestationCenterActivityVM viewModel = this.mViewModel;
        boolean viewModelNull1 = false;
        switch (sourceId) {
            case 1:
                viewModelNull1 = viewModel != null ? true : viewModelNull1;
                if (viewModelNull1) {
                    viewModel.clickFinish();
                    return;
                }
                return;
            case 2:
                viewModelNull1 = viewModel != null ? true : viewModelNull1;
                if (viewModelNull1) {
                    viewModel.clickAlipay();
                    return;
                }
                return;
            case 3:
                viewModelNull1 = viewModel != null ? true : viewModelNull1;
                if (viewModelNull1) {
                    viewModel.clickWeixin();
                    return;
                }
                return;
            case 4:
                viewModelNull1 = viewModel != null ? true : viewModelNull1;
                if (viewModelNull1) {
                    viewModel.clickVerify();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ActivityAttestationcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAttestationcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding, attaching
        // the result to root only when attachToRoot is true.
        return (ActivityAttestationcenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_attestationcenter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAttestationcenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAttestationcenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, inflates the layout detached and goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_attestationcenter, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAttestationcenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAttestationcenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view fails with a RuntimeException
        // naming the tag it found.
        if ("layout/activity_attestationcenter_0".equals(view.getTag())) {
            return new ActivityAttestationcenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
