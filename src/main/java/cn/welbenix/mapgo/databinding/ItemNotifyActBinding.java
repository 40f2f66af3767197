/*
 * Binds the item_notify_act layout, a clickable LinearLayout with a SquareImageView and three
 * TextViews, to an ActListVM. Five ObservableFields of the view model are watched through
 * observation slots 0 to 4. A change in one of them, a new view model or invalidateAll sets bits
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, re-reads only
 * the affected fields, re-registers observation on them and pushes their values into the views.
 * Taps on the root go to the model's itemClick through one reusable listener, and the static
 * inflate and bind factories create instances.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.ActListVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemNotifyActBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.SquareImageView sivImage;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvTime;
    // variables
    @Nullable
    private ActListVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelItemClickAndroidViewViewOnClickListener;

    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 isshowImg, 1
        // avatarUrlField, 2 theme, 3 instruction, 4 createTime. An unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsshowImg((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTheme((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInstruction((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCreateTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsshowImg(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsshowImg, int fieldId) {
        // Only a change reported as BR._all, meaning the whole value, marks the bit; any other
        // fieldId returns false and is ignored. The other four handlers follow the same rule with
        // bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrlField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrlField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheme(android.databinding.ObservableField<java.lang.String> ViewModelTheme, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstruction(android.databinding.ObservableField<java.lang.String> ViewModelInstruction, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(android.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // bits 0-4: observed fields, bit 5: viewModel, bit 6: full rebind, bits 7-8: isshowImg branch
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotifyActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observed-field slots, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5);
        // The array slots map to views as used below: 0 is the root, 1 tvTime, 2 tvText, 3
        // sivImage and 4 tvDate.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sivImage = (cn.welbenix.base.widget.SquareImageView) bindings[3];
        this.sivImage.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvText = (android.widget.TextView) bindings[2];
        this.tvText.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x40, so the first executeBindings reads every field and
        // registers all five observers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone passes every mask tested in executeBindings, so narrower pending bits
            // need not be kept.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled, and it goes through setViewModel so that the dirty bit
        // and the notification happen as well.
        if (5 == variableId) {
            setViewModel((ActListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ActListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every field mask in executeBindings, so a new model causes all
            // five fields and the listener to be read again from it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ActListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes made while this pass runs set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTheme = null;
        java.lang.String viewModelInstruction = null;
        java.lang.Boolean viewModelIsshowImgGet = null;
        int viewModelIsshowImgViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAvatarUrlFieldGet = null;
        ActListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTheme1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelInstruction1 = null;
        java.lang.String viewModelCreateTimeGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsshowImg1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelCreateTime1 = null;
        boolean viewModelIsshowImgGetBoolean = false;
        OnClickListenerImpl viewModelItemClickAndroidViewViewOnClickListener = null;

        // Each section below tests its own field bit together with 0x60, the new-model and
        // full-rebind bits. For example, if only theme changed, dirtyFlags is 0x4, so only the
        // 0x64 sections run and only tvText is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isshowImg
                        viewModelIsshowImg1 = viewModel.isshowImg;
                    }
                    // Points observation slot 0 at the model's current isshowImg field, so later
                    // changes to it reach onChangeViewModelIsshowImg. With a null model, null is
                    // passed instead.
                    updateRegistration(0, viewModelIsshowImg1);


                    // A null field leaves viewModelIsshowImgGet null; safeUnbox below then yields
                    // false, so the image is set to GONE instead of the unboxing failing.
                    if (viewModelIsshowImg1 != null) {
                        // read viewModel.isshowImg.get()
                        viewModelIsshowImgGet = viewModelIsshowImg1.get();
                    }


                    // read safeUnbox(viewModel.isshowImg.get())
                    viewModelIsshowImgGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelIsshowImgGet);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsshowImgGetBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isshowImg.get() ? View.VISIBLE : View.GONE
                    viewModelIsshowImgViewVISIBLEViewGONE = ((viewModelIsshowImgGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrlField
                        viewModelAvatarUrlField = viewModel.avatarUrlField;
                    }
                    // Same pattern for slot 1: re-register, then read. The URL stays null when the
                    // model or the field is null and is handed to setRoundImage that way.
                    updateRegistration(1, viewModelAvatarUrlField);


                    if (viewModelAvatarUrlField != null) {
                        // read viewModel.avatarUrlField.get()
                        viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.theme
                        viewModelTheme1 = viewModel.theme;
                    }
                    updateRegistration(2, viewModelTheme1);


                    if (viewModelTheme1 != null) {
                        // read viewModel.theme.get()
                        viewModelTheme = viewModelTheme1.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.instruction
                        viewModelInstruction1 = viewModel.instruction;
                    }
                    updateRegistration(3, viewModelInstruction1);


                    if (viewModelInstruction1 != null) {
                        // read viewModel.instruction.get()
                        viewModelInstruction = viewModelInstruction1.get();
                    }
            }

            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createTime
                        viewModelCreateTime1 = viewModel.createTime;
                    }
                    updateRegistration(4, viewModelCreateTime1);


                    if (viewModelCreateTime1 != null) {
                        // read viewModel.createTime.get()
                        viewModelCreateTimeGet = viewModelCreateTime1.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::itemClick
                        if (mViewModelItemClickAndroidViewViewOnClickListener == null) {
                            mViewModelItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // One listener object is reused, and setValue points it at the current
                        // model. With a null model this block is skipped and the local stays null,
                        // which clears the root's click listener below.
                        viewModelItemClickAndroidViewViewOnClickListener = mViewModelItemClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Set on the root LinearLayout, so taps on the root row go to itemClick.
            this.mboundView0.setOnClickListener(viewModelItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Visibility follows isshowImg alone and is applied independently of the avatar URL
            // update below.
            this.sivImage.setVisibility(viewModelIsshowImgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs when avatarUrlField changed or on a new model or a full rebind; the URL may be
            // null and no placeholder Drawable is given.
            ViewBindingAdapter.setRoundImage(this.sivImage, viewModelAvatarUrlFieldGet, (android.graphics.drawable.Drawable) null, 4, 0, 0);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tvDate shows the instruction field, and the same string is also passed to
            // setSpinnerColor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelInstruction);
            ViewBindingAdapter.setSpinnerColor(this.tvDate, viewModelInstruction);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // tvText shows theme, and below that tvTime shows createTime; each updates only when
            // its own bit or a 0x60 bit is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, viewModelTheme);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelCreateTimeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ActListVM value;
        public OnClickListenerImpl setValue(ActListVM value) {
            this.value = value;
            // A null model yields a null listener, so no listener is installed for it.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Forwards the tap to the model, then records it with the analytics helper.
            this.value.itemClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    @NonNull
    public static ItemNotifyActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotifyActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemNotifyActBinding)DataBindingUtil.<ItemNotifyActBinding>inflate(inflater, R.layout.item_notify_act, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemNotifyActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotifyActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then passes the result through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_notify_act, null, false), bindingComponent);
    }
    @NonNull
    public static ItemNotifyActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNotifyActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_notify_act root tag is rejected with a
        // RuntimeException, so only views inflated from that layout are wrapped.
        if (!"layout/item_notify_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNotifyActBinding(bindingComponent, view);
    }
}
