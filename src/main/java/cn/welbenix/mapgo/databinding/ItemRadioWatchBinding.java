/*
 * Keeps the views of one radio watch list row in step with a RadioWatchListItemVM. setViewModel or
 * a change in one of the model's four ObservableFields (isBoy, name, sex, avatar) sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then reads only the fields whose bits are set
 * and pushes them to the views: the avatar image, the name text, and the sex badge's background,
 * icon, colour and text. A click on the row is routed through mCallback7 to
 * _internalCallbackOnClick, which asks the current model to show user details.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implements the click Listener so that mCallback7 can call back into _internalCallbackOnClick
 * with its source id.
 */
public class ItemRadioWatchBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView avatar;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    public final android.widget.RelativeLayout rlSex;
    @NonNull
    public final android.widget.TextView tvHomePageSex;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.radio.RadioWatchListItemVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    // true if this binding has had any values set and thus has pending changes to be synced
    private long mDirtyFlags = -1;

    /**
     * The 4 passed to super is the number of observed fields, local ids 0 to 3 in onFieldChange,
     * and the 5 passed to mapBindings is the number of views, indexed 0 to 4 in the bindings
     * array. Each view's tag is cleared once it is picked up, and the constructor ends with
     * invalidateAll so the first pass binds everything.
     */
    public ItemRadioWatchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (cn.welbenix.base.widget.UcAvatarView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.rlSex = (android.widget.RelativeLayout) bindings[3];
        this.rlSex.setTag(null);
        this.tvHomePageSex = (android.widget.TextView) bindings[4];
        this.tvHomePageSex.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough for a full rebind, because every mask tested in executeBindings
     * (0x31, 0x32, 0x34, 0x38, 0x3f) includes 0x20. It is also the only bit that re-attaches the
     * row click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit set by invalidateAll, setViewModel or onFieldChange has not yet
     * been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is the viewModel, the same id passed to notifyPropertyChanged in setViewModel.
     * Any other id returns false and changes nothing, while a value of the wrong type fails the
     * cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.radio.RadioWatchListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every field mask, so a new or null model makes all four fields be read
     * and re-registered. For example, with dirty 0x10, 0x10 & 0x31 is non-zero but 0x10 & 0x20 is
     * zero, so the click listener is left as it is.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.radio.RadioWatchListItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.radio.RadioWatchListItemVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 isBoy, 1 name, 2
     * sex, 3 avatar. Any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBoy((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSex((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField reports when its value is set, and marks
     * bit 0x1 so that the next pass redoes only the sex badge styling.
     */
    private boolean onChangeViewModelIsBoy(android.databinding.ObservableField<Boolean> ViewModelIsBoy, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which limits the next pass to re-reading name and setting nameText.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which limits the next pass to re-reading sex and setting the badge text.
     */
    private boolean onChangeViewModelSex(android.databinding.ObservableField<String> ViewModelSex, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which limits the next pass to re-reading avatar and reloading the avatar
     * image.
     */
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a change that arrives while
     * the views are being set raises a fresh bit for the next pass and is not lost. Values are
     * computed first and applied to the views after the batch.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        int viewModelTextColorTvHomePageSex = 0;
        java.lang.String viewModelAvatarGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSex = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        android.graphics.drawable.Drawable viewModelIsBoyTvHomePageSexAndroidDrawableIconBoyBlue22ViewModelIsBoyTvHomePageSexAndroidDrawableIconGirlPink22 = null;
        android.graphics.drawable.Drawable viewModelIsBoyRlSexAndroidDrawableBgDynamicDetailsAgeViewModelIsBoyRlSexAndroidDrawableBgDynamicDetailsAgeGirlJavaLangObjectNull = null;
        cn.welbenix.mapgo.vm.list.radio.RadioWatchListItemVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsBoy = null;
        java.lang.Boolean viewModelIsBoyGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelSexGet = null;

        // 0x3f covers all six bits. Each block below re-reads only the field whose bit, the model
        // bit 0x10 or the full-rebind bit 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
            viewModelIsBoy = null;
            viewModelIsBoyGet = null;
                if (viewModel != null) {
                    // read viewModel.isBoy
                    viewModelIsBoy = viewModel.isBoy;
                }
                // updateRegistration swaps the listener from any previous isBoy field to the
                // current one, or to none when it is null, so later set calls reach onFieldChange
                // with id 0.
                updateRegistration(0, viewModelIsBoy);


                if (viewModelIsBoy != null) {
                    // read viewModel.isBoy.get()
                    viewModelIsBoyGet = viewModelIsBoy.get();
                }

                boolean viewModelIsBoySafeUnbox = false;

                // safeUnbox turns a null Boolean into false, so a missing model or an unset isBoy
                // shows the girl background, the girl icon and color_333333.
                viewModelIsBoySafeUnbox = android.databinding.ViewDataBinding.safeUnbox(viewModelIsBoyGet);
                if ((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsBoySafeUnbox) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                // All three sex badge values depend on the same flag. true gives
                // icon_boy_blue_2_2, bg_dynamic_details_age and color_ffe552, and false gives the
                // _girl/pink variants and color_333333.
                viewModelIsBoyTvHomePageSexAndroidDrawableIconBoyBlue22ViewModelIsBoyTvHomePageSexAndroidDrawableIconGirlPink22 = ((viewModelIsBoySafeUnbox) ? (getDrawableFromResource(tvHomePageSex, R.drawable.icon_boy_blue_2_2)) : (getDrawableFromResource(tvHomePageSex, R.drawable.icon_girl_pink_2_2)));
                viewModelIsBoyRlSexAndroidDrawableBgDynamicDetailsAgeViewModelIsBoyRlSexAndroidDrawableBgDynamicDetailsAgeGirlJavaLangObjectNull = ((viewModelIsBoySafeUnbox) ? (getDrawableFromResource(rlSex, R.drawable.bg_dynamic_details_age)) : (getDrawableFromResource(rlSex, R.drawable.bg_dynamic_details_age_girl)));
                viewModelTextColorTvHomePageSex = ((viewModelIsBoySafeUnbox) ? (getColorFromResource(tvHomePageSex, R.color.color_ffe552)) : (getColorFromResource(tvHomePageSex, R.color.color_333333)));
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Registering slot 1 means a later set on name triggers only bit 0x2.
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.sex;
                    }
                    // Registering slot 2 means a later set on sex triggers only bit 0x4.
                    updateRegistration(2, viewModelSex);


                    if (viewModelSex != null) {
                        // read viewModel.sex.get()
                        viewModelSexGet = viewModelSex.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    // Registering slot 3 means a later set on avatar triggers only bit 0x8.
                    updateRegistration(3, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Called whenever avatar, the model or a full rebind is dirty. A null model or avatar
            // value passes null as the image source.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelAvatarGet, 0, false, 36, 36);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Re-attached only on a full rebind. The listener resolves the model when it is
            // clicked, so a model swap does not need to re-attach it.
            this.rootLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Bound under mask 0x32, so a null model or field leaves null as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // These three setters share mask 0x31 with the isBoy block, so the background, the
            // left icon and the text colour always change together.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rlSex, viewModelIsBoyRlSexAndroidDrawableBgDynamicDetailsAgeViewModelIsBoyRlSexAndroidDrawableBgDynamicDetailsAgeGirlJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, viewModelIsBoyTvHomePageSexAndroidDrawableIconBoyBlue22ViewModelIsBoyTvHomePageSexAndroidDrawableIconGirlPink22);
            this.tvHomePageSex.setTextColor(viewModelTextColorTvHomePageSex);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Sets only the badge text. Its styling is handled separately under 0x31.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSexGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.radio.RadioWatchListItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Copying mViewModel to a local first means the null check and the call use the same
        // reference, even if setViewModel runs in between. A click with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showUserDetails();
        }
    }
    /**
     * Uses the default DataBindingComponent. The same holds for the other overloads that take no
     * component.
     */
    @NonNull
    public static ItemRadioWatchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRadioWatchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRadioWatchBinding)android.databinding.DataBindingUtil.<ItemRadioWatchBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_radio_watch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRadioWatchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRadioWatchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_radio_watch, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRadioWatchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag "layout/item_radio_watch_0" from this layout. Any other view, or
     * one with no tag, makes bind throw a RuntimeException that names the tag it found.
     */
    @NonNull
    public static ItemRadioWatchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_radio_watch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRadioWatchBinding(bindingComponent, view);
    }
}
