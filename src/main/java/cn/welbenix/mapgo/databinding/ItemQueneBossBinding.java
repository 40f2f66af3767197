/*
 * Binds a queue list row to a QueneBossListVM: an avatar, the order, name and status texts, and a
 * sex badge whose icon, colour and background follow a boolean. Seven observable fields of the
 * view model are watched, and each change ORs its own bit into mDirtyFlags. executeBindings takes
 * those bits and refreshes only the views whose masks they hit. setViewModel and invalidateAll
 * also set bits (0x80 and 0x100) that every mask includes, so swapping the model or a full
 * invalidate refreshes everything. A click on the status text calls the view model's clickItem.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.QueneBossListVM;

/**
 * Also acts as the click listener for mCallback574; clicks come back through
 * _internalCallbackOnClick.
 */
public class ItemQueneBossBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both null: the layout has no included sub-layouts and no views found by id alone, so
     * mapBindings relies on the tagged views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    public final TextView queneOrder;
    @NonNull
    public final RelativeLayout rlSex;
    @NonNull
    public final TextView tvHomePageSex;
    /**
     * Root, name text and status text, which are only reached through bindings and are not
     * exposed.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView6;
    /**
     * Wraps this binding with source id 1; attached to the status text the first time
     * executeBindings runs after invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback574;
    @Nullable
    private QueneBossListVM mViewModel;
    /**
     * Bit map: 0x1 isShowSta, 0x2 isBoy, 0x4 avatarUrlField, 0x8 queneorder, 0x10 quenename, 0x20
     * sex, 0x40 quenestatus, 0x80 view model replaced, 0x100 full rebind. Starts as all ones until
     * the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ItemQueneBossBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 matches the seven registration slots, 0 to 6, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7);
        // Fills slots 0 to 6 with the root and its six bound views, located by their layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (UcAvatarView) bindings[2];
        // Clears each view's tag once mapBindings has located it.
        this.avatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.queneOrder = (TextView) bindings[1];
        this.queneOrder.setTag(null);
        this.rlSex = (RelativeLayout) bindings[4];
        this.rlSex.setTag(null);
        this.tvHomePageSex = (TextView) bindings[5];
        this.tvHomePageSex.setTag(null);
        setRootTag(root);
        // listeners
        mCallback574 = new OnClickListener(this, 1);
        // Schedules the first bind; nothing shows the view model's data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 alone is enough, because every mask in
            // executeBindings includes it, so all views refresh and the click listener is
            // attached.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id setViewModel notifies with; anything else
        // returns false so the caller knows it was not set.
        if (5 == variableId) {
            setViewModel((QueneBossListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before setting 0x80, so the rebind it requests reads the new model. A null
     * model is allowed: every field read then yields null or false.
     */
    public void setViewModel(@Nullable QueneBossListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public QueneBossListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false, which means no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowSta((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsBoy((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelQueneorder((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelQuenename((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelSex((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelQuenestatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsShowSta(ObservableField<Boolean> ViewModelIsShowSta, int fieldId) {
        // fieldId 0 marks a change of the whole field value; other ids are ignored and leave the
        // flags untouched. The same check repeats in the six handlers below, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsBoy(ObservableField<Boolean> ViewModelIsBoy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQueneorder(ObservableField<String> ViewModelQueneorder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuenename(ObservableField<String> ViewModelQuenename, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSex(ObservableField<String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuenestatus(ObservableField<String> ViewModelQuenestatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // new bits and trigger another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelIsShowSta = false;
        boolean ViewModelIsBoy = false;
        ObservableField<Boolean> ViewModelIsShowStaField = null;
        ObservableField<Boolean> ViewModelIsBoyField = null;
        ObservableField<String> ViewModelAvatarUrlField = null;
        ObservableField<String> ViewModelQueneorder = null;
        ObservableField<String> ViewModelQuenename = null;
        ObservableField<String> ViewModelSex = null;
        ObservableField<String> ViewModelQuenestatus = null;
        java.lang.String ViewModelAvatarUrlFieldGet = null;
        android.graphics.drawable.Drawable rlSex_background_drawable_dynamic_details_age_RlSex_background_drawable_dynamic_details_ageAndroidDrawableBgDynamicDetailsAgeGirlAndroidDrawableBgDynamicDetailsAge = null;
        java.lang.String ViewModelSexGet = null;
        java.lang.String ViewModelQueneorderGet = null;
        java.lang.String ViewModelQuenenameGet = null;
        int ViewModelIsShowStaViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelQuenestatusGet = null;
        int tvHomePageSex_color_333333_TvHomePageSexColorFFE552 = 0;
        cn.welbenix.mapgo.vm.list.QueneBossListVM viewModel = mViewModel;
        android.graphics.drawable.Drawable tvHomePageSex_drawable_icon_boy_blue_2_2_TvHomePageSexDrawableIconGirlPink22 = null;

        // 0x1ff covers all nine model bits; if none is set, no field is read and only the view
        // updates below can run, which then also skip.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Runs for isShowSta changes, a new model or a full rebind. Example: only isBoy
            // changed, flags 0x2, and 0x2 & 0x181 is 0, so visibility is not recomputed.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isShowSta
                    ViewModelIsShowStaField = viewModel.isShowSta;
                }
                // Re-registers slot 0 on the current field, so a replaced model's field stops
                // reporting changes and the new one starts.
                updateRegistration(0, ViewModelIsShowStaField);
                // A null model, a null field or a null value all unbox to false, which hides the
                // status text.
                ViewModelIsShowSta = ViewDataBinding.safeUnbox(ViewModelIsShowStaField != null ? ViewModelIsShowStaField.get() : null);
                // The bits set here and in the isBoy branch only mark the chosen branch in the
                // local copy; mDirtyFlags is not changed.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (ViewModelIsShowSta) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ViewModel.isShowSta ? View.VISIBLE : View.GONE
                    ViewModelIsShowStaViewVISIBLEViewGONE = ViewModelIsShowSta ? View.VISIBLE : View.GONE;
            }
            // Recomputes the sex badge styling. False, including a null value, selects the girl
            // icon, background and colour resources.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isBoy
                    ViewModelIsBoyField = viewModel.isBoy;
                }
                updateRegistration(1, ViewModelIsBoyField);
                // Same null-to-false rule as isShowSta; the result picks all three styling
                // resources at once.
                ViewModelIsBoy = ViewDataBinding.safeUnbox(ViewModelIsBoyField != null ? ViewModelIsBoyField.get() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (ViewModelIsBoy) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (ViewModelIsBoy) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (ViewModelIsBoy) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read ViewModel.isBoy ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2
                    tvHomePageSex_drawable_icon_boy_blue_2_2_TvHomePageSexDrawableIconGirlPink22 = getDrawableFromResource(tvHomePageSex, ViewModelIsBoy ? R.drawable.icon_boy_blue_2_2 : R.drawable.icon_girl_pink_2_2);
                    // read ViewModel.isBoy ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl
                    rlSex_background_drawable_dynamic_details_age_RlSex_background_drawable_dynamic_details_ageAndroidDrawableBgDynamicDetailsAgeGirlAndroidDrawableBgDynamicDetailsAge = getDrawableFromResource(rlSex, ViewModelIsBoy ? R.drawable.bg_dynamic_details_age : R.drawable.bg_dynamic_details_age_girl);
                    // read ViewModel.isBoy ? R.color.color_ffe552 : R.color.color_333333
                    tvHomePageSex_color_333333_TvHomePageSexColorFFE552 = getColorFromResource(tvHomePageSex, ViewModelIsBoy ? R.color.color_ffe552 : R.color.color_333333);
            }
            // The following four blocks each re-register their slot and read the current string,
            // which stays null when the model or the field is missing.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.avatarUrlField
                    ViewModelAvatarUrlField = viewModel.avatarUrlField;
                }
                updateRegistration(2, ViewModelAvatarUrlField);
                if (ViewModelAvatarUrlField != null) {
                    ViewModelAvatarUrlFieldGet = ViewModelAvatarUrlField.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.queneorder
                    ViewModelQueneorder = viewModel.queneorder;
                }
                updateRegistration(3, ViewModelQueneorder);
                if (ViewModelQueneorder != null) {
                    ViewModelQueneorderGet = ViewModelQueneorder.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.quenename
                    ViewModelQuenename = viewModel.quenename;
                }
                updateRegistration(4, ViewModelQuenename);
                if (ViewModelQuenename != null) {
                    ViewModelQuenenameGet = ViewModelQuenename.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.sex
                    ViewModelSex = viewModel.sex;
                }
                updateRegistration(5, ViewModelSex);
                if (ViewModelSex != null) {
                    ViewModelSexGet = ViewModelSex.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.quenestatus
                    ViewModelQuenestatus = viewModel.quenestatus;
                }
                updateRegistration(6, ViewModelQuenestatus);
                if (ViewModelQuenestatus != null) {
                    ViewModelQuenestatusGet = ViewModelQuenestatus.get();
                }
            }
        }
        // Each view update uses the same mask as the read that fed it. Example: quenename changes,
        // flags 0x10, and 0x10 & 0x190 is nonzero, so only the name text is set. The avatar call
        // passes the URL with fixed extra arguments.
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingAdapter.setCircleAvatar(this.avatar, ViewModelAvatarUrlFieldGet, 0, false, 36, 36);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ViewModelQuenenameGet);
        }
        // Set only on a full rebind, so the listener is attached once instead of on every field
        // change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView6.setOnClickListener(mCallback574);
        }
        // The status text gets both its text and its visibility; they are driven by separate bits,
        // so either can update without the other.
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, ViewModelQuenestatusGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView6.setVisibility(ViewModelIsShowStaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.queneOrder, ViewModelQueneorderGet);
        }
        // Background, left icon and text colour change together from the same isBoy value, so the
        // badge never shows mixed styling.
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rlSex, rlSex_background_drawable_dynamic_details_age_RlSex_background_drawable_dynamic_details_ageAndroidDrawableBgDynamicDetailsAgeGirlAndroidDrawableBgDynamicDetailsAge);
            TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, tvHomePageSex_drawable_icon_boy_blue_2_2_TvHomePageSexDrawableIconGirlPink22);
            this.tvHomePageSex.setTextColor(tvHomePageSex_color_333333_TvHomePageSexColorFFE552);
        }
        // The badge text comes from sex, a separate field from isBoy, so the label and its styling
        // update independently.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvHomePageSex, ViewModelSexGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.QueneBossListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no model the click does nothing. sourceId is not checked because this binding has a
        // single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clickItem();
        }
    }
    @NonNull
    public static ItemQueneBossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads below do the same for the other forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQueneBossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row layout into root (attached or not) and returns the binding created for
        // it.
        return (ItemQueneBossBinding)DataBindingUtil.<ItemQueneBossBinding>inflate(inflater, R.layout.item_quene_boss, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemQueneBossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQueneBossBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters that need a parent are not applied, then
        // binds the new view.
        return bind(inflater.inflate(R.layout.item_quene_boss, null, false), bindingComponent);
    }
    @NonNull
    public static ItemQueneBossBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQueneBossBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, or one without a
        // tag, throws instead of being bound to the wrong layout.
        if (!"layout/item_quene_boss_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQueneBossBinding(bindingComponent, view);
    }
}
