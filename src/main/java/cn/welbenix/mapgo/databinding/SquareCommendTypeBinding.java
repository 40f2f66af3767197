/*
 * Binds a four-slot layout to a SquareCommendListVM: each slot has a container whose visibility
 * follows an ObservableBoolean and an image loaded from an ObservableField<String>, and each image
 * forwards clicks to one of the view model's gotoType methods. Changes reach the views through one
 * shared dirty-flag word: setViewModel, invalidateAll and the per-field change handlers set bits
 * under the object lock, and executeBindings later takes and clears that word and rewrites only
 * the views whose masks match. Bits 0x1 to 0x80 stand for the eight observed fields, 0x100 for a
 * new view model and 0x200 for a full rebind. Instances are built by the static inflate and bind
 * methods, which both end in the constructor.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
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
import android.widget.RelativeLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.SquareCommendListVM;

/**
 * Also acts as the single click receiver for the four image callbacks, which call back with their
 * source id.
 */
public class SquareCommendTypeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout containerTypeOne;
    @NonNull
    private final ImageView imageTypeOne;
    @NonNull
    private final RelativeLayout containerTypeTwo;
    @NonNull
    private final ImageView imageTypeTwo;
    @NonNull
    private final RelativeLayout containerTypeThree;
    @NonNull
    private final ImageView imageTypeThree;
    @NonNull
    private final RelativeLayout containerTypeFour;
    @NonNull
    private final ImageView imageTypeFour;
    @NonNull
    public final LinearLayout rl;
    // variables
    @Nullable
    private SquareCommendListVM mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallbackTypeThree;
    @Nullable
    private final View.OnClickListener mCallbackTypeTwo;
    @Nullable
    private final View.OnClickListener mCallbackTypeFour;
    @Nullable
    private final View.OnClickListener mCallbackTypeOne;

    public SquareCommendTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 8);
        // Nine views are looked up by index, 0 to 8, with the root LinearLayout at index 0 and
        // container/image pairs after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.containerTypeOne = (RelativeLayout) bindings[1];
        this.containerTypeOne.setTag(null);
        this.imageTypeOne = (ImageView) bindings[2];
        this.imageTypeOne.setTag(null);
        this.containerTypeTwo = (RelativeLayout) bindings[3];
        this.containerTypeTwo.setTag(null);
        this.imageTypeTwo = (ImageView) bindings[4];
        this.imageTypeTwo.setTag(null);
        this.containerTypeThree = (RelativeLayout) bindings[5];
        this.containerTypeThree.setTag(null);
        this.imageTypeThree = (ImageView) bindings[6];
        this.imageTypeThree.setTag(null);
        this.containerTypeFour = (RelativeLayout) bindings[7];
        this.containerTypeFour.setTag(null);
        this.imageTypeFour = (ImageView) bindings[8];
        this.imageTypeFour.setTag(null);
        this.rl = (LinearLayout) bindings[0];
        this.rl.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallbackTypeThree = new OnClickListener(this, 3);
        mCallbackTypeTwo = new OnClickListener(this, 2);
        mCallbackTypeFour = new OnClickListener(this, 4);
        mCallbackTypeOne = new OnClickListener(this, 1);
        // Called last, after every view and listener field is assigned, so the first
        // executeBindings finds them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x200, so any pending bit it overwrites is covered.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; the views change on the later pass, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a field change, a new view model or invalidateAll, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 belongs to this layout; any other id returns false and leaves state
        // untouched. A value of the wrong type fails at the cast.
        if (5 == variableId) {
            setViewModel((SquareCommendListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SquareCommendListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is part of every read mask, so the next pass re-reads all eight fields
            // from the new model and moves the observers to them. The listener block needs only
            // 0x200 because the callbacks read mViewModel at click time.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SquareCommendListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is_show_type_one, 1
        // is_show_type_three, 2 pic_type_three, 3 is_show_type_four, 4 pic_type_one, 5
        // pic_type_two, 6 pic_type_four, 7 is_show_type_two. The order does not follow the type
        // numbers, so each case must match its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowTypeOne((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowTypeThree((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPicTypeThree((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowTypeFour((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPicTypeOne((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPicTypeTwo((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPicTypeFour((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowTypeTwo((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTypeOne(ObservableBoolean ViewModelIsShowTypeOne, int fieldId) {
        // Only fieldId 0 is accepted; returning true lets the base class schedule a rebind, while
        // false ignores the notification.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTypeThree(ObservableBoolean ViewModelIsShowTypeThree, int fieldId) {
        // Bit 0x2 feeds mask 0x302, which re-reads is_show_type_three and rewrites
        // containerTypeThree's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicTypeThree(ObservableField<String> ViewModelPicTypeThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTypeFour(ObservableBoolean ViewModelIsShowTypeFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicTypeOne(ObservableField<String> ViewModelPicTypeOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicTypeTwo(ObservableField<String> ViewModelPicTypeTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicTypeFour(ObservableField<String> ViewModelPicTypeFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTypeTwo(ObservableBoolean ViewModelIsShowTypeTwo, int fieldId) {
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
        synchronized (this) {
            // Taking and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPicTypeOneGet = null;
        String viewModelPicTypeTwoGet = null;
        String viewModelPicTypeThreeGet = null;
        String viewModelPicTypeFourGet = null;
        int viewModelIsShowTypeOneViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsShowTypeTwoViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsShowTypeThreeViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsShowTypeFourViewVISIBLEViewINVISIBLE = 0;
        // Reading mViewModel once keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        SquareCommendListVM viewModel = mViewModel;

        // 0x3ff covers all ten request bits, 0x1 through 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is 0x200, 0x100 and 0x1. For example, dirtyFlags 0x1 gives 0x1 & 0x301 = 0x1,
            // so only this slot is re-read, while dirtyFlags 0x20 gives 0 and skips it.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.is_show_type_one
                ObservableBoolean viewModelIsShowTypeOne = viewModel != null ? viewModel.is_show_type_one : null;
                // Points slot 0's observer at the current object, or drops it when null, so a
                // replaced model's field no longer triggers rebinds.
                updateRegistration(0, viewModelIsShowTypeOne);
                // A null model or field reads as false, which makes the container INVISIBLE.
                boolean viewModelIsShowTypeOneGet = viewModelIsShowTypeOne != null ? viewModelIsShowTypeOne.get() : false;
                if (viewModelIsShowTypeOneGet) {
                        // Bits above 0x3ff are set only on this local copy, after the snapshot was
                        // taken, so they never reach mDirtyFlags.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // INVISIBLE rather than GONE keeps the slot's space in the layout when it is
                // hidden.
                viewModelIsShowTypeOneViewVISIBLEViewINVISIBLE = viewModelIsShowTypeOneGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.is_show_type_three
                ObservableBoolean viewModelIsShowTypeThree = viewModel != null ? viewModel.is_show_type_three : null;
                updateRegistration(1, viewModelIsShowTypeThree);
                boolean viewModelIsShowTypeThreeGet = viewModelIsShowTypeThree != null ? viewModelIsShowTypeThree.get() : false;
                if (viewModelIsShowTypeThreeGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                viewModelIsShowTypeThreeViewVISIBLEViewINVISIBLE = viewModelIsShowTypeThreeGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.pic_type_three
                ObservableField<String> viewModelPicTypeThree = viewModel != null ? viewModel.pic_type_three : null;
                updateRegistration(2, viewModelPicTypeThree);
                // When the field is null the string stays null and is still passed to
                // setRoundImage below.
                if (viewModelPicTypeThree != null) {
                    viewModelPicTypeThreeGet = viewModelPicTypeThree.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.is_show_type_four
                ObservableBoolean viewModelIsShowTypeFour = viewModel != null ? viewModel.is_show_type_four : null;
                updateRegistration(3, viewModelIsShowTypeFour);
                boolean viewModelIsShowTypeFourGet = viewModelIsShowTypeFour != null ? viewModelIsShowTypeFour.get() : false;
                viewModelIsShowTypeFourViewVISIBLEViewINVISIBLE = viewModelIsShowTypeFourGet ? View.VISIBLE : View.INVISIBLE;
                if (viewModelIsShowTypeFourGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.pic_type_one
                ObservableField<String> viewModelPicTypeOne = viewModel != null ? viewModel.pic_type_one : null;
                updateRegistration(4, viewModelPicTypeOne);
                if (viewModelPicTypeOne != null) {
                    viewModelPicTypeOneGet = viewModelPicTypeOne.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.pic_type_two
                ObservableField<String> viewModelPicTypeTwo = viewModel != null ? viewModel.pic_type_two : null;
                updateRegistration(5, viewModelPicTypeTwo);
                if (viewModelPicTypeTwo != null) {
                    viewModelPicTypeTwoGet = viewModelPicTypeTwo.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.pic_type_four
                ObservableField<String> viewModelPicTypeFour = viewModel != null ? viewModel.pic_type_four : null;
                updateRegistration(6, viewModelPicTypeFour);
                if (viewModelPicTypeFour != null) {
                    viewModelPicTypeFourGet = viewModelPicTypeFour.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.is_show_type_two
                ObservableBoolean viewModelIsShowTypeTwo = viewModel != null ? viewModel.is_show_type_two : null;
                updateRegistration(7, viewModelIsShowTypeTwo);
                boolean viewModelIsShowTypeTwoGet = viewModelIsShowTypeTwo != null ? viewModelIsShowTypeTwo.get() : false;
                if (viewModelIsShowTypeTwoGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                viewModelIsShowTypeTwoViewVISIBLEViewINVISIBLE = viewModelIsShowTypeTwoGet ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            // Each write below repeats the mask of its read above, so a view is touched only when
            // its value was just re-read.
            this.containerTypeOne.setVisibility(viewModelIsShowTypeOneViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The four listeners are fixed objects, so they are attached only on a full rebind
            // (0x200), not when the model or a field changes.
            this.imageTypeOne.setOnClickListener(mCallbackTypeOne);
            this.imageTypeTwo.setOnClickListener(mCallbackTypeTwo);
            this.imageTypeThree.setOnClickListener(mCallbackTypeThree);
            this.imageTypeFour.setOnClickListener(mCallbackTypeFour);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Loads the image from the string read above, which is null when there is no model or
            // field.
            ViewBindingAdapter.setRoundImage(this.imageTypeOne, viewModelPicTypeOneGet, (Drawable) null, 5, 0, 0);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Slot two's visibility follows mask 0x380, because is_show_type_two sits in
            // observable slot 7, bit 0x80.
            this.containerTypeTwo.setVisibility(viewModelIsShowTypeTwoViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ViewBindingAdapter.setRoundImage(this.imageTypeTwo, viewModelPicTypeTwoGet, (Drawable) null, 5, 0, 0);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.containerTypeThree.setVisibility(viewModelIsShowTypeThreeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ViewBindingAdapter.setRoundImage(this.imageTypeThree, viewModelPicTypeThreeGet, (Drawable) null, 5, 0, 0);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.containerTypeFour.setVisibility(viewModelIsShowTypeFourViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Slot four's image follows bit 0x40, which is set by the slot-6 handler for
            // pic_type_four.
            ViewBindingAdapter.setRoundImage(this.imageTypeFour, viewModelPicTypeFourGet, (Drawable) null, 5, 0, 0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                SquareCommendListVM viewModel = mViewModel;
                // With no view model set, a click does nothing.
                if (viewModel != null) {
                    viewModel.gotoTypeOne();
                }
                break;
            }
            case 2: {
                SquareCommendListVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.gotoTypeTwo();
                }
                break;
            }
            case 3: {
                SquareCommendListVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.gotoTypeThree();
                }
                break;
            }
            case 4: {
                SquareCommendListVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.gotoTypeFour();
                }
                break;
            }
        }
    }
    @NonNull
    public static SquareCommendTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes on the parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SquareCommendTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is passed to the inflater, so the root view gets layout params from it even
        // when attachToRoot is false.
        return (SquareCommendTypeBinding)DataBindingUtil.<SquareCommendTypeBinding>inflate(inflater, R.layout.square_commend_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SquareCommendTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SquareCommendTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the view to bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.square_commend_type, null, false), bindingComponent);
    }
    @NonNull
    public static SquareCommendTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SquareCommendTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other tag, including null, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/square_commend_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views and runs invalidateAll, so the new binding has a
        // rebind pending.
        return new SquareCommendTypeBinding(bindingComponent, view);
    }
}
