/*
 * Binds one audience row layout to an AudienceListItemVM: ten observable fields of the view model
 * drive a circular avatar, the name and level texts, the name colour and seven view visibilities,
 * and two clicks call back into the view model. All pending work is kept in the mDirtyFlags bit
 * mask: bits 0x1 through 0x200 stand for the ten observable fields, 0x400 for a newly set view
 * model and 0x800 for a full refresh. invalidateAll, setViewModel and onFieldChange only set bits
 * and request a rebind; executeBindings later takes and clears the mask, re-registers the field
 * observers, reads the values and writes only the views whose bits were set. Instances are built
 * through the static inflate or bind methods, and bind rejects a root view whose tag does not name
 * this layout.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.listitem.AudienceListItemVM;

/**
 * Implements OnClickListener.Listener so that the two click callbacks built in the constructor,
 * with ids 1 and 2, come back through _internalCallbackOnClick.
 */
public class ItemAudienceBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.ll_name to slot 11 of the bindings array so that mapBindings finds that view by
     * its id; llName gets no binding expression, so the constructor does not clear its tag and
     * executeBindings never writes to it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_name, 11);
    }

    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback162;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x800
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback161;
    @Nullable
    private AudienceListItemVM mViewModel;

    public ItemAudienceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable slots, which matches localFieldId 0 to 9 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 10);
        // Resolves the 12 views, slots 0 to 11, from the inflated tree; each cast below relies on
        // the slot holding that view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings used to find the view, leaving the view's tag
        // free for other use.
        this.ivAvatar.setTag(null);
        this.llName = (LinearLayout) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvLevel = (TextView) bindings[9];
        this.tvLevel.setTag(null);
        this.tvName = (TextView) bindings[8];
        this.tvName.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can look it up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback162 = new OnClickListener(this, 2);
        mCallback161 = new OnClickListener(this, 1);
        // Forces the first executeBindings to write every view, including the click listeners,
        // which are attached only when bit 0x800 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x800 is part of every mask tested in executeBindings
            // (0xc01, 0xd00, 0xe00 and so on), so one full refresh reruns every block.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask means some view still holds a value older than the current view
            // model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the generated id of the "viewModel" variable
        if (5 == variableId) {
            // A value of another type fails at this cast with a ClassCastException instead of
            // being ignored.
            setViewModel((AudienceListItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AudienceListItemVM ViewModel) {
        // The field is assigned before the dirty bit is set, so a rebind started by this call
        // always reads the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x400 is part of every field mask but not 0x800, so a new view model rereads and
            // rebinds all ten fields while the click listeners already attached stay in place.
            mDirtyFlags |= 0x400L;
        }
        // Property id 5 is the same viewModel id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public AudienceListItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration, and slot n
        // maps to dirty bit 1 << n: 0 isAdmin, 1 isPolice, 2 isSale, 3 isNormalUser, 4 isOfficial,
        // 5 name, 6 isLiang, 7 levelName, 8 isOperator, 9 avatar. An unknown slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsAdmin((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsPolice((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelIsSale((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsNormalUser((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIsOfficial((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelIsLiang((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelLevelName((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelIsOperator((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsAdmin(ObservableField<Boolean> ViewModelIsAdmin, int fieldId) {
        // ObservableField.set reports its change with field id 0, meaning the whole value;
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPolice(ObservableField<Boolean> ViewModelIsPolice, int fieldId) {
        // Same pattern as isAdmin, for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSale(ObservableField<Boolean> ViewModelIsSale, int fieldId) {
        // Slot 2 and bit 0x4; this one bit drives both mboundView3's visibility and tvName's text
        // colour.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNormalUser(ObservableField<Boolean> ViewModelIsNormalUser, int fieldId) {
        // Slot 3 and bit 0x8; only mboundView10's visibility depends on it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsOfficial(ObservableField<Boolean> ViewModelIsOfficial, int fieldId) {
        // Slot 4 and bit 0x10, consumed by mboundView2's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Slot 5 and bit 0x20, consumed by tvName's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLiang(ObservableField<Boolean> ViewModelIsLiang, int fieldId) {
        // Slot 6 and bit 0x40, consumed by mboundView6's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLevelName(ObservableField<String> ViewModelLevelName, int fieldId) {
        // Slot 7 and bit 0x80, consumed by tvLevel's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsOperator(ObservableField<Boolean> ViewModelIsOperator, int fieldId) {
        // Slot 8 and bit 0x100, consumed by mboundView4's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        // Slot 9 and bit 0x200, consumed by the circular avatar image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The value locals start at 0 or null and stay so when their block is skipped; that is
        // harmless because each view write below is guarded by the same mask as the block that
        // computes its value.
        long dirtyFlags = 0;
        int viewModelIsAdminViewVISIBLEViewGONE = 0;
        int viewModelIsPoliceViewVISIBLEViewGONE = 0;
        int viewModelIsSaleViewVISIBLEViewGONE = 0;
        int viewModelIsSaleRedAgentBlack4A = 0;
        int viewModelIsNormalUserViewGONEViewVISIBLE = 0;
        int viewModelIsOfficialViewVISIBLEViewGONE = 0;
        int viewModelIsLiangViewVISIBLEViewGONE = 0;
        int viewModelIsOperatorViewVISIBLEViewGONE = 0;
        String viewModelNameGet = null;
        String viewModelLevelNameGet = null;
        String viewModelAvatarGet = null;

        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change reported during this bind
            // sets fresh bits and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudienceListItemVM viewModel = mViewModel;

        // 0xfff covers bits 0 to 11, that is every field bit plus 0x400 and 0x800.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each field block runs when its own bit, the new view model bit 0x400 or the full
            // refresh bit 0x800 is set; here 0xc01 is 0x800 | 0x400 | 0x1.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<Boolean> viewModelIsAdmin = null;
                if (viewModel != null) {
                    // read viewModel.isAdmin
                    viewModelIsAdmin = viewModel.isAdmin;
                }
                // Moves the listener in slot 0 to the current field, or drops it when the field is
                // null, so changes from a replaced view model stop reaching this binding.
                updateRegistration(0, viewModelIsAdmin);

                // read safeUnbox(viewModel.isAdmin.get())
                boolean isAdmin = ViewDataBinding.safeUnbox(viewModelIsAdmin != null ? viewModelIsAdmin.get() : null);

                if (isAdmin) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }

                // read viewModel.isAdmin ? View.VISIBLE : View.GONE
                viewModelIsAdminViewVISIBLEViewGONE = isAdmin ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<Boolean> viewModelIsPolice = null;
                if (viewModel != null) {
                    // read viewModel.isPolice
                    viewModelIsPolice = viewModel.isPolice;
                }
                updateRegistration(1, viewModelIsPolice);

                // read safeUnbox(viewModel.isPolice.get())
                boolean isPolice = ViewDataBinding.safeUnbox(viewModelIsPolice != null ? viewModelIsPolice.get() : null);

                if (isPolice) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }

                // read viewModel.isPolice ? View.VISIBLE : View.GONE
                viewModelIsPoliceViewVISIBLEViewGONE = isPolice ? View.VISIBLE : View.GONE;
            }
            // Example: only isSale changes to true, so the mask is 0x4. This block runs because
            // 0x4 & 0xc04 is nonzero, while the other blocks are skipped because their masks lack
            // 0x4; the result is that mboundView3 becomes VISIBLE and tvName is coloured
            // red_agent.
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<Boolean> viewModelIsSale = null;
                if (viewModel != null) {
                    // read viewModel.isSale
                    viewModelIsSale = viewModel.isSale;
                }
                updateRegistration(2, viewModelIsSale);

                // read safeUnbox(viewModel.isSale.get())
                boolean isSale = ViewDataBinding.safeUnbox(viewModelIsSale != null ? viewModelIsSale.get() : null);

                if (isSale) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }

                // read viewModel.isSale ? View.VISIBLE : View.GONE
                viewModelIsSaleViewVISIBLEViewGONE = isSale ? View.VISIBLE : View.GONE;

                // read viewModel.isSale ? @color/red_agent : @color/black_4A
                viewModelIsSaleRedAgentBlack4A = isSale ? getColorFromResource(tvName, R.color.red_agent) : getColorFromResource(tvName, R.color.black_4A);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Boolean> viewModelIsNormalUser = null;
                if (viewModel != null) {
                    // read viewModel.isNormalUser
                    viewModelIsNormalUser = viewModel.isNormalUser;
                }
                updateRegistration(3, viewModelIsNormalUser);

                // read safeUnbox(viewModel.isNormalUser.get())
                boolean isNormalUser = ViewDataBinding.safeUnbox(viewModelIsNormalUser != null ? viewModelIsNormalUser.get() : null);

                if (isNormalUser) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }

                // read viewModel.isNormalUser ? View.GONE : View.VISIBLE
                viewModelIsNormalUserViewGONEViewVISIBLE = isNormalUser ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<Boolean> viewModelIsOfficial = null;
                if (viewModel != null) {
                    // read viewModel.isOfficial
                    viewModelIsOfficial = viewModel.isOfficial;
                }
                updateRegistration(4, viewModelIsOfficial);

                // read safeUnbox(viewModel.isOfficial.get())
                boolean isOfficial = ViewDataBinding.safeUnbox(viewModelIsOfficial != null ? viewModelIsOfficial.get() : null);

                if (isOfficial) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }

                // read viewModel.isOfficial ? View.VISIBLE : View.GONE
                viewModelIsOfficialViewVISIBLEViewGONE = isOfficial ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(5, viewModelName);

                // With no view model or no name field the text stays null, and the setText call
                // below then receives null.
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<Boolean> viewModelIsLiang = null;
                if (viewModel != null) {
                    // read viewModel.isLiang
                    viewModelIsLiang = viewModel.isLiang;
                }
                updateRegistration(6, viewModelIsLiang);

                // read safeUnbox(viewModel.isLiang.get())
                boolean isLiang = ViewDataBinding.safeUnbox(viewModelIsLiang != null ? viewModelIsLiang.get() : null);

                if (isLiang) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }

                // read viewModel.isLiang ? View.VISIBLE : View.GONE
                viewModelIsLiangViewVISIBLEViewGONE = isLiang ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelLevelName = null;
                if (viewModel != null) {
                    // read viewModel.levelName
                    viewModelLevelName = viewModel.levelName;
                }
                updateRegistration(7, viewModelLevelName);

                if (viewModelLevelName != null) {
                    // read viewModel.levelName.get()
                    viewModelLevelNameGet = viewModelLevelName.get();
                }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100; the digit differs from the 0xcXX masks only because
            // bit 8 falls in the third hex digit.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<Boolean> viewModelIsOperator = null;
                if (viewModel != null) {
                    // read viewModel.isOperator
                    viewModelIsOperator = viewModel.isOperator;
                }
                updateRegistration(8, viewModelIsOperator);

                // read safeUnbox(viewModel.isOperator.get())
                boolean isOperator = ViewDataBinding.safeUnbox(viewModelIsOperator != null ? viewModelIsOperator.get() : null);

                if (isOperator) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }

                // read viewModel.isOperator ? View.VISIBLE : View.GONE
                viewModelIsOperatorViewVISIBLEViewGONE = isOperator ? View.VISIBLE : View.GONE;
            }
            // 0xe00 is 0x800 | 0x400 | 0x200, again with the field bit landing in the third hex
            // digit.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> viewModelAvatar = null;
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                updateRegistration(9, viewModelAvatar);

                if (viewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Passes no placeholder drawable; a null URL from a missing view model goes to the
            // adapter unchanged.
            ViewBindingAdapter.setCircleImage(this.ivAvatar, viewModelAvatarGet, (Drawable) null);
        }
        // Listeners are attached only on a full refresh; they read mViewModel when clicked, so
        // they need no update when the view model changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView0.setOnClickListener(mCallback161);
            this.mboundView10.setOnClickListener(mCallback162);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView10.setVisibility(viewModelIsNormalUserViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.mboundView2.setVisibility(viewModelIsOfficialViewVISIBLEViewGONE);
        }
        // The visibility and text colour share one flag and one mask, so they always update
        // together.
        if ((dirtyFlags & 0xc04L) != 0) {
            this.mboundView3.setVisibility(viewModelIsSaleViewVISIBLEViewGONE);
            this.tvName.setTextColor(viewModelIsSaleRedAgentBlack4A);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.mboundView4.setVisibility(viewModelIsOperatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView5.setVisibility(viewModelIsPoliceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.mboundView6.setVisibility(viewModelIsLiangViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mboundView7.setVisibility(viewModelIsAdminViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel, viewModelLevelNameGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        AudienceListItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, both clicks do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                // Id 2 is mboundView10's callback and id 1 is the root's, as created in the
                // constructor.
                case 2: {
                    viewModel.cancelManager();
                    break;
                }
                case 1: {
                    viewModel.showUserDetails();
                    break;
                }
            }
        }
    }
    @NonNull
    public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated from the cn.welbenix.mapgo resources, not from the imported
        // cn.welbenix.live R.
        return DataBindingUtil.<ItemAudienceBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_audience, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied, then passes
        // the view through bind, which performs the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_audience, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAudienceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAudienceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout and configuration; a view inflated from any other layout
        // fails here with a RuntimeException quoting its tag.
        if (!"layout/item_audience_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAudienceBinding(bindingComponent, view);
    }
}
