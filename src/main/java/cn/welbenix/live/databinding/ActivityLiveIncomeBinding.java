/*
 * Binds the live-income screen to a LiveIncomeVM. Four observable fields of the view model drive
 * two text views, an image loaded from a picture string, and the exchange button's drawable and
 * clickability, while five click callbacks forward taps to view-model methods. Observable changes
 * and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and touches only the views whose bits are set. Instances come
 * from inflate or bind, which check the root's layout tag before the constructor maps views by
 * index, and each tap does nothing until a view model is set.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.live.R;
import cn.welbenix.live.vm.LiveIncomeVM;

/**
 * Implements the click-listener callback so all five OnClickListener instances route back to
 * _internalCallbackOnClick with their own source id.
 */
public class ActivityLiveIncomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView balance;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final LinearLayout llIncome;
    @NonNull
    public final LinearLayout llRecharge;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Each callback wraps this binding with a source id from 1 to 5; the id, not the field name,
     * picks the view-model method in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback459;
    @Nullable
    private final View.OnClickListener mCallback463;
    @NonNull
    private final ImageView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback461;
    @Nullable
    private final View.OnClickListener mCallback462;
    @Nullable
    private final View.OnClickListener mCallback460;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvMoney;
    @Nullable
    private LiveIncomeVM mViewModel;
    @NonNull
    public final TextView yue;
    /**
     * Bit set of pending work: 1 picture, 2 soap, 4 IncomeField, 8 isClickable (local field ids 0
     * to 3), 16 view model replaced, 32 full rebind. After construction every update happens
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_recharge, 8);
        sViewsWithIds.put(R.id.yue, 9);
        sViewsWithIds.put(R.id.ll_income, 10);
        sViewsWithIds.put(R.id.balance, 11);
    }

    public ActivityLiveIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is how many observable slots this binding may register, matching local ids 0 to 3
        // used by updateRegistration.
        super(bindingComponent, root, 4);
        // With every bit set, hasPendingBindings reports true until invalidateAll below narrows
        // the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Fills a 12-slot array: tagged bound views land at their tag index, id-only views at the
        // index given by sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.balance = (TextView) bindings[11];
        this.iconBack = (ImageView) bindings[1];
        // Bound views have their binding tag cleared once found; setRootTag then links the root
        // view to this binding.
        this.iconBack.setTag(null);
        this.llIncome = (LinearLayout) bindings[10];
        this.llRecharge = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvBalance = (TextView) bindings[5];
        this.tvBalance.setTag(null);
        this.tvMoney = (TextView) bindings[3];
        this.tvMoney.setTag(null);
        this.yue = (TextView) bindings[9];
        setRootTag(root);
        // Source ids 1 to 5 stand for the back, income-detail, exchange, recharge and web taps, as
        // dispatched in _internalCallbackOnClick.
        this.mCallback459 = new OnClickListener(this, 1);
        this.mCallback463 = new OnClickListener(this, 5);
        this.mCallback461 = new OnClickListener(this, 3);
        this.mCallback462 = new OnClickListener(this, 4);
        this.mCallback460 = new OnClickListener(this, 2);
        // Schedules the first executeBindings so listeners are attached and current view-model
        // values are shown.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit; every mask in executeBindings includes it, so the next
            // pass refreshes all views and reattaches the listeners.
            this.mDirtyFlags = 32;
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

    /**
     * Accepts only variable id 5, the view model, and returns false for any other id so callers
     * can tell the variable was not taken; a value that is not a LiveIncomeVM throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((LiveIncomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LiveIncomeVM ViewModel) {
        // The reference is swapped before bit 16 is set, so the pass that sees the bit reads the
        // new model and re-registers all four fields against it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Observers of this binding learn the view model changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LiveIncomeVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Dispatches by the local field id given to updateRegistration: 0 picture, 1 soap, 2
     * IncomeField, 3 isClickable. Returning true tells the base class a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPicture((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSoap((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelIncomeField((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIsClickable((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPicture(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty; any other id returns
        // false and leaves the flags alone. The three handlers below follow the same rule with
        // their own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSoap(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIncomeField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsClickable(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes arriving during the pass set
     * fresh bits for the next pass. Each mask combines a field's bit with 16 and 32: picture uses
     * 1|16|32 = 49, so a new picture value, a new view model or a full rebind all re-read picture,
     * while a soap-only change (bit 2) skips it.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelPictureGet;
        String viewModelSoapGet;
        String viewModelIncomeFieldGet;
        boolean booleanUnbox;
        Drawable viewModelIsClickableMboundView4AndroidDrawableLiveIncomeExchangeGrayMboundView4AndroidDrawableLiveIncomeExchange;
        Boolean viewModelIsClickableGet;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveIncomeVM viewModel = this.mViewModel;
        // 63 is the sum of all six bits; when none is set, every value stays null and no view
        // below is touched, since each later block tests a subset of these bits.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                ObservableField<String> picture = viewModel != null ? viewModel.picture : null;
                // Registering a null field drops any earlier listener in slot 0, so an old view
                // model's picture no longer triggers rebinds.
                updateRegistration(0, picture);
                viewModelPictureGet = picture != null ? picture.get() : null;
            } else {
                viewModelPictureGet = null;
            }
            if ((50 & dirtyFlags) != 0) {
                ObservableField<String> soap = viewModel != null ? viewModel.soap : null;
                updateRegistration(1, soap);
                viewModelSoapGet = soap != null ? soap.get() : null;
            } else {
                viewModelSoapGet = null;
            }
            if ((52 & dirtyFlags) != 0) {
                ObservableField<String> IncomeField = viewModel != null ? viewModel.IncomeField : null;
                updateRegistration(2, IncomeField);
                viewModelIncomeFieldGet = IncomeField != null ? IncomeField.get() : null;
            } else {
                viewModelIncomeFieldGet = null;
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableField<Boolean> isClickable = viewModel != null ? viewModel.isClickable : null;
                updateRegistration(3, isClickable);
                if (isClickable != null) {
                    viewModelIsClickableGet = isClickable.get();
                } else {
                    viewModelIsClickableGet = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // isClickable shows the gray drawable and leaves the button unclickable.
                booleanUnbox = safeUnbox(viewModelIsClickableGet);
                if ((56 & dirtyFlags) != 0) {
                    // Bits 64 and 128 record on the local copy which branch of the drawable choice
                    // was taken.
                    dirtyFlags |= booleanUnbox ? 128 : 64;
                }
                if (booleanUnbox) {
                    viewModelIsClickableMboundView4AndroidDrawableLiveIncomeExchangeGrayMboundView4AndroidDrawableLiveIncomeExchange = getDrawableFromResource(this.mboundView4, R.drawable.live_income_exchange);
                } else {
                    viewModelIsClickableMboundView4AndroidDrawableLiveIncomeExchangeGrayMboundView4AndroidDrawableLiveIncomeExchange = getDrawableFromResource(this.mboundView4, R.drawable.live_income_exchange_gray);
                }
            } else {
                viewModelIsClickableMboundView4AndroidDrawableLiveIncomeExchangeGrayMboundView4AndroidDrawableLiveIncomeExchange = null;
                booleanUnbox = false;
            }
        } else {
            viewModelPictureGet = null;
            viewModelSoapGet = null;
            viewModelIncomeFieldGet = null;
            viewModelIsClickableMboundView4AndroidDrawableLiveIncomeExchangeGrayMboundView4AndroidDrawableLiveIncomeExchange = null;
            booleanUnbox = false;
        }
        // Listeners for views with no expression-driven state are attached only on a full rebind,
        // because the callback objects are final and never change.
        if ((32 & dirtyFlags) != 0) {
            this.iconBack.setOnClickListener(this.mCallback459);
            this.mboundView2.setOnClickListener(this.mCallback460);
            this.mboundView6.setOnClickListener(this.mCallback462);
            this.mboundView7.setOnClickListener(this.mCallback463);
        }
        if ((dirtyFlags & 56) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelIsClickableMboundView4AndroidDrawableLiveIncomeExchangeGrayMboundView4AndroidDrawableLiveIncomeExchange);
            // The exchange button uses callback 3, but its clickability follows isClickable, so
            // the listener and clickable flag are set together with the drawable whenever bit 8,
            // 16 or 32 is set.
            ViewBindingAdapter.setOnClick(this.mboundView4, this.mCallback461, booleanUnbox);
        }
        if ((dirtyFlags & 49) != 0) {
            // Passes the picture string to the project's image adapter with both drawable
            // arguments null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView7, viewModelPictureGet, (Drawable) null, (Drawable) null);
        }
        if ((52 & dirtyFlags) != 0) {
            // IncomeField text goes into tvBalance, and soap text goes into tvMoney below.
            TextViewBindingAdapter.setText(this.tvBalance, viewModelIncomeFieldGet);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvMoney, viewModelSoapGet);
        }
    }

    /**
     * Routes the five callbacks by source id. Each reads mViewModel at tap time, so a model set
     * after construction is used, and with no model the tap is ignored. Example: tapping
     * mboundView6 carries id 4 and calls clickRecharge.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelNotNull = false;
        switch (sourceId) {
            case 1:
                LiveIncomeVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel.finish();
                    return;
                }
                return;
            case 2:
                LiveIncomeVM viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel2.clickIncomeDetail();
                    return;
                }
                return;
            case 3:
                LiveIncomeVM viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel3.clickExchange();
                    return;
                }
                return;
            case 4:
                LiveIncomeVM viewModel4 = this.mViewModel;
                if (viewModel4 != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel4.clickRecharge();
                    return;
                }
                return;
            case 5:
                LiveIncomeVM viewModel5 = this.mViewModel;
                if (viewModel5 != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel5.clickweb();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ActivityLiveIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads fill in the default DataBindingComponent and, when no parent is given,
        // inflate detached before handing the view to bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiveIncomeBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.activity_live_income, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLiveIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_live_income, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLiveIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; any other view, including one from
        // a different layout, throws RuntimeException naming the tag found.
        if ("layout/activity_live_income_0".equals(view.getTag())) {
            return new ActivityLiveIncomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
