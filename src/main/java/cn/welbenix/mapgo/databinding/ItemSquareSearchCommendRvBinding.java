/*
 * Binds a search-result list item to a SearchCommendRvVM, copying its observable strings into
 * eight text views and an image, and its observable booleans into the visibility of six views.
 * Each observable change, view-model swap or full invalidation sets a bit in mDirtyFlags under
 * this object's lock and then requests a rebind. executeBindings later takes and clears those
 * bits, re-reads and re-registers only the observables whose bits are set, and writes only the
 * views that depend on them. The static inflate and bind methods build an instance from the item
 * layout, or from an already inflated view whose root carries the expected layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.SearchCommendRvVM;

/**
 * Holds the eleven views of the item, the current view model and the set of pending changes.
 * Callers set the view model, and the base class runs executeBindings when a rebind is due.
 */
public class ItemSquareSearchCommendRvBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivSearchCommendRv;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvJionNum;
    @NonNull
    private final LinearLayout layoutShow;
    @NonNull
    private final TextView tvLogType;
    @NonNull
    private final TextView tvFirstType;
    @NonNull
    private final TextView tvSecondType;
    @NonNull
    private final TextView tvThirdType;
    @NonNull
    public final TextView tvSearchCommendRvDate;
    @NonNull
    public final TextView tvSearchCommendRvPosition;
    @NonNull
    public final TextView tvSearchCommendRvTitle;
    /**
     * May be null. executeBindings then reads every observable as null, so every bound text is
     * cleared and every boolean-driven view is set to 8 (View.GONE).
     */
    @Nullable
    private SearchCommendRvVM mViewModel;
    /**
     * Set of pending work, guarded by synchronized(this). Bits 1 through 16384 mark the fifteen
     * observables (slot id n uses bit 1 << n, so slot 0 is 1 and slot 14 is 16384), 32768 marks a
     * new view model and 65536 marks a full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Takes the eleven tagged views from the root, clears each view's tag, then marks everything
     * dirty so the first executeBindings fills every view. The 15 passed to the base class is the
     * number of observable slots that onFieldChange and updateRegistration use.
     */
    public ItemSquareSearchCommendRvBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 15);
        mDirtyFlags = -1;
        // Slot 0 holds the root layout and slots 1 to 10 hold the image and text views. Each cast
        // below assumes the view at that slot has that type.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivSearchCommendRv = (ImageView) bindings[1];
        this.ivSearchCommendRv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvJionNum = (TextView) bindings[10];
        this.tvJionNum.setTag(null);
        this.layoutShow = (LinearLayout) bindings[5];
        this.layoutShow.setTag(null);
        this.tvLogType = (TextView) bindings[6];
        this.tvLogType.setTag(null);
        this.tvFirstType = (TextView) bindings[7];
        this.tvFirstType.setTag(null);
        this.tvSecondType = (TextView) bindings[8];
        this.tvSecondType.setTag(null);
        this.tvThirdType = (TextView) bindings[9];
        this.tvThirdType.setTag(null);
        this.tvSearchCommendRvDate = (TextView) bindings[4];
        this.tvSearchCommendRvDate.setTag(null);
        this.tvSearchCommendRvPosition = (TextView) bindings[3];
        this.tvSearchCommendRvPosition.setTag(null);
        this.tvSearchCommendRvTitle = (TextView) bindings[2];
        this.tvSearchCommendRvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 65536 replaces any pending bits instead of adding to them. Every mask that
     * executeBindings tests includes 65536, so one invalidation refreshes all registrations and
     * all views.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 65536;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until executeBindings clears the set. It only reports and never
     * starts a rebind itself.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, the same id that setViewModel announces. Any other id returns
     * false, so the caller can tell that the variable is not part of this layout. A value of
     * another type passed with id 5 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((SearchCommendRvVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting bit 32768, so the rebind it requests reads the new model.
     * That bit is in every mask, so switching models re-registers all fifteen observables and
     * rewrites every view. Passing null is allowed and empties the item.
     */
    public void setViewModel(@Nullable SearchCommendRvVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        // Tells observers of this binding that variable 5 changed, before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SearchCommendRvVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * The base class calls this when a registered observable reports a change. localFieldId is the
     * slot that executeBindings passed to updateRegistration, and each case casts to the type
     * registered in that slot. Unknown slots return false, so no rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchCommendSecondType((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSearchCommendDate((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelSearchCommendFirstType((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIsThirdType((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsFirstType((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelIsSecondType((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelUrlPic((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelSearchCommendPosition((ObservableField) object, fieldId);
            case 8:
                return onChangeViewModelSearchCommendTitle((ObservableField) object, fieldId);
            case 9:
                return onChangeViewModelIsLogType((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelIsShow((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelSearchCommendThirdType((ObservableField) object, fieldId);
            case 12:
                return onChangeViewModelIsShowPic((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelSearchCommendLogType((ObservableField) object, fieldId);
            case 14:
                return onChangeViewModelJionNumText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler reacts only to fieldId 0, the whole-value change that ObservableField
     * and ObservableBoolean send from set(); any other field id is ignored. On a match it ORs the
     * slot's bit into mDirtyFlags (here 1, for slot 0) and returns true, so a rebind follows.
     */
    private boolean onChangeViewModelSearchCommendSecondType(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSearchCommendDate(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSearchCommendFirstType(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsThirdType(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelIsFirstType(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelIsSecondType(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 drives only the setRoundImage call. The image's visibility depends on bit 4096
     * (isShowPic) instead.
     */
    private boolean onChangeViewModelUrlPic(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelSearchCommendPosition(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelSearchCommendTitle(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 512 controls only tvLogType's visibility. Its text follows bit 8192, so either one can
     * change without the other.
     */
    private boolean onChangeViewModelIsLogType(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 shows or hides the whole LinearLayout container, not any single text view.
     */
    private boolean onChangeViewModelIsShow(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelSearchCommendThirdType(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelIsShowPic(ObservableBoolean oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onChangeViewModelSearchCommendLogType(ObservableField<String> oldValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * This is the only handler whose field holds a CharSequence. Bit 16384 updates the
     * joined-count text.
     */
    private boolean onChangeViewModelJionNumText(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Reads and clears the pending bits in one locked step, so a change that arrives while views
     * are being written sets fresh bits and causes another pass instead of being lost. For each
     * observable, testing its bit together with 98304 (new model plus invalidation) decides
     * whether to fetch the value, re-register it in its slot and later write its view.
     */
    protected void executeBindings() {
        long dirtyFlags;
        int logTypeVisible = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String secondTypeString = null;
        CharSequence jionTextString = null;
        int is_show_visible = 0;
        String thirdTypeString = null;
        String urlString = null;
        int isSecondTypeVisible = 0;
        int isFistTypeVisible = 0;
        String positionString = null;
        String dateString = null;
        String firstTypeString = null;
        int isThirdTypeVisible = 0;
        String titleString = null;
        String logTypeString = null;
        SearchCommendRvVM viewModel = this.mViewModel;
        int isShowPicVisible = 0;
        ObservableField<CharSequence> jionNumText;
        ObservableField<String> stringField;
        // 131071 covers every bit from 1 to 65536, so this block runs when any value must be read;
        // with nothing dirty, no view is touched.
        if ((131071 & dirtyFlags) != 0) {
            ObservableBoolean booleanField;
            // Example: a change to searchCommendSecondType sets bit 1. Since 98305 is 65536 +
            // 32768 + 1, this branch and the setText on tvSecondType run, while every other field
            // is skipped.
            if ((98305 & dirtyFlags) != 0) {
                stringField = viewModel != null ? viewModel.searchCommendSecondType : null;
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the model or field is null, so a replaced model stops driving this item.
                updateRegistration(0, stringField);
                if (stringField != null) {
                    secondTypeString = stringField.get();
                }
            }
            if ((98306 & dirtyFlags) != 0) {
                stringField = viewModel != null ? viewModel.searchCommendDate : null;
                updateRegistration(1, stringField);
                if (stringField != null) {
                    dateString = stringField.get();
                }
            }
            if ((98308 & dirtyFlags) != 0) {
                stringField = viewModel != null ? viewModel.searchCommendFirstType : null;
                updateRegistration(2, stringField);
                if (stringField != null) {
                    firstTypeString = stringField.get();
                }
            }
            if ((98312 & dirtyFlags) != 0) {
                // A boolean reads as false when the model or field is null, which gives 8
                // (View.GONE); true leaves the initial 0 (View.VISIBLE).
                ObservableBoolean isThirdType = viewModel != null ? viewModel.isThirdType : null;
                updateRegistration(3, isThirdType);
                boolean isThirdTypeLocal = isThirdType != null ? isThirdType.get() : false;
                if ((98312 & dirtyFlags) != 0) {
                    if (isThirdTypeLocal) {
                        dirtyFlags |= 67108864;
                    } else {
                        dirtyFlags |= 33554432;
                    }
                }
                if (!isThirdTypeLocal) {
                    isThirdTypeVisible = 8;
                }
            }
            if ((98320 & dirtyFlags) != 0) {
                ObservableBoolean isFirstType = viewModel != null ? viewModel.isFirstType : null;
                updateRegistration(4, isFirstType);
                boolean isFirstTypeLocal = isFirstType != null ? isFirstType.get() : false;
                if ((98320 & dirtyFlags) != 0) {
                    if (isFirstTypeLocal) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if (!isFirstTypeLocal) {
                    isFistTypeVisible = 8;
                }
            }
            if ((98336 & dirtyFlags) != 0) {
                ObservableBoolean isSecondType = viewModel != null ? viewModel.isSecondType : null;
                updateRegistration(5, isSecondType);
                boolean isSecondTypeLocal = isSecondType != null ? isSecondType.get() : false;
                if ((98336 & dirtyFlags) != 0) {
                    if (isSecondTypeLocal) {
                        dirtyFlags |= 268435456;
                    } else {
                        dirtyFlags |= 134217728;
                    }
                }
                if (!isSecondTypeLocal) {
                    isSecondTypeVisible = 8;
                }
            }
            if ((98368 & dirtyFlags) != 0) {
                stringField = viewModel != null ? viewModel.urlPic : null;
                updateRegistration(6, stringField);
                if (stringField != null) {
                    urlString = stringField.get();
                }
            }
            if ((98432 & dirtyFlags) != 0) {
                stringField = viewModel != null ? viewModel.searchCommendPosition : null;
                updateRegistration(7, stringField);
                if (stringField != null) {
                    positionString = stringField.get();
                }
            }
            if ((98560 & dirtyFlags) != 0) {
                stringField = viewModel != null ? viewModel.searchCommendTitle : null;
                updateRegistration(8, stringField);
                if (stringField != null) {
                    titleString = stringField.get();
                }
            }
            if ((98816 & dirtyFlags) != 0) {
                booleanField = viewModel != null ? viewModel.isLogType : null;
                updateRegistration(9, booleanField);
                boolean isLogTypeLocal = booleanField != null ? booleanField.get() : false;
                if ((98816 & dirtyFlags) != 0) {
                    if (isLogTypeLocal) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                if (!isLogTypeLocal) {
                    logTypeVisible = 8;
                }
            }
            if ((99328 & dirtyFlags) != 0) {
                booleanField = viewModel != null ? viewModel.isShow : null;
                updateRegistration(10, booleanField);
                boolean is_show = booleanField != null ? booleanField.get() : false;
                if ((99328 & dirtyFlags) != 0) {
                    if (is_show) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                if (!is_show) {
                    is_show_visible = 8;
                }
            }
            if ((100352 & dirtyFlags) != 0) {
                stringField = viewModel != null ? viewModel.searchCommendThirdType : null;
                updateRegistration(11, stringField);
                if (stringField != null) {
                    thirdTypeString = stringField.get();
                }
            }
            if ((102400 & dirtyFlags) != 0) {
                booleanField = viewModel != null ? viewModel.isShowPic : null;
                updateRegistration(12, booleanField);
                boolean isShowPic = booleanField != null ? booleanField.get() : false;
                if ((102400 & dirtyFlags) != 0) {
                    if (isShowPic) {
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 8388608;
                    }
                }
                // Both outcomes are assigned explicitly here, giving the same 0 or 8 result as the
                // other booleans.
                if (isShowPic) {
                    isShowPicVisible = 0;
                } else {
                    isShowPicVisible = 8;
                }
            }
            if ((106496 & dirtyFlags) != 0) {
                stringField = viewModel != null ? viewModel.searchCommendLogType : null;
                updateRegistration(13, stringField);
                if (stringField != null) {
                    logTypeString = stringField.get();
                }
            }
            if ((114688 & dirtyFlags) != 0) {
                // The count is kept as a CharSequence rather than converted to a String before it
                // reaches tvJionNum.
                jionNumText = viewModel != null ? viewModel.jionNumText : null;
                updateRegistration(14, jionNumText);
                CharSequence jionNumTextLocal = jionNumText != null ? jionNumText.get() : null;
                jionTextString = jionNumTextLocal;
            }
        }
        // Each write uses the same mask as the read above it, so a value that was skipped never
        // overwrites the view's current content with a default.
        if ((102400 & dirtyFlags) != 0) {
            this.ivSearchCommendRv.setVisibility(isShowPicVisible);
        }
        if ((98368 & dirtyFlags) != 0) {
            // The image is reloaded only on a URL or model change, independent of its visibility.
            // A null URL is still passed to the adapter, together with a null drawable and fixed
            // numeric arguments.
            ViewBindingAdapter.setRoundImage(this.ivSearchCommendRv, urlString, (Drawable) null, 3, 0, 0);
        }
        if ((114688 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvJionNum, jionTextString);
        }
        if ((99328 & dirtyFlags) != 0) {
            this.layoutShow.setVisibility(is_show_visible);
        }
        // tvLogType gets its visibility from isLogType and its text from searchCommendLogType,
        // under separate masks.
        if ((98816 & dirtyFlags) != 0) {
            this.tvLogType.setVisibility(logTypeVisible);
        }
        if ((106496 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvLogType, logTypeString);
        }
        if ((98320 & dirtyFlags) != 0) {
            this.tvFirstType.setVisibility(isFistTypeVisible);
        }
        if ((98308 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvFirstType, firstTypeString);
        }
        if ((98336 & dirtyFlags) != 0) {
            this.tvSecondType.setVisibility(isSecondTypeVisible);
        }
        if ((98305 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondType, secondTypeString);
        }
        if ((98312 & dirtyFlags) != 0) {
            this.tvThirdType.setVisibility(isThirdTypeVisible);
        }
        if ((100352 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvThirdType, thirdTypeString);
        }
        if ((98306 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSearchCommendRvDate, dateString);
        }
        if ((98432 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSearchCommendRvPosition, positionString);
        }
        if ((dirtyFlags & 98560) != 0) {
            TextViewBindingAdapter.setText(this.tvSearchCommendRvTitle, titleString);
        }
    }

    /**
     * Uses the default binding component of DataBindingUtil.
     */
    @NonNull
    public static ItemSquareSearchCommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareSearchCommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSquareSearchCommendRvBinding) DataBindingUtil.inflate(inflater, R.layout.item_square_search_commend_rv, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSquareSearchCommendRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container,
     * then passes the view through the tag check in bind.
     */
    @NonNull
    public static ItemSquareSearchCommendRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_square_search_commend_rv, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSquareSearchCommendRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag is the layout marker string. Any other tag, including null,
     * throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ItemSquareSearchCommendRvBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_square_search_commend_rv_0".equals(view.getTag())) {
            return new ItemSquareSearchCommendRvBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
