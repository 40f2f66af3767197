/*
 * Binds one discount coupon list item layout to a DiscountCouponListVM. Five of the view model's
 * observables, the strings validTimeToField, priceField and minStandardField, the boolean
 * isCouponEnabled and the int couponBgField, are listened to in slots 0 to 4. A change in any of
 * them, or a new view model, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits, rereads only the affected observables and updates their views,
 * with the boolean choosing text colors and enabled states. Two containers forward clicks to the
 * view model's itemClick, and the static inflate and bind methods build instances after checking
 * the root view's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implements the click listener interface so both listeners built in the constructor report back
 * to _internalCallbackOnClick, told apart by source id.
 */
public class ItemDiscountCouponBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so every mapped view is a bound view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView7 are the two clickable containers that also take the background;
     * the TextViews take texts, colors or enabled states in executeBindings.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.DiscountCouponListVM mViewModel;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallbackClick1;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallbackClick2;
    // dirty flags of pending bindings; all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDiscountCouponBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Five observable slots: 0 validTimeToField, 1 priceField, 2 minStandardField, 3
        // isCouponEnabled, 4 couponBgField. Their dirty bits are 0x1, 0x2, 0x4, 0x8 and 0x10, with
        // 0x20 for the view model and 0x40 for a full invalidate.
        super(bindingComponent, root, 5);
        // Maps the 12 views at indexes 0 to 11; each of them has its layout tag cleared below, and
        // the root then gets this binding's tag from setRootTag.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackClick1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallbackClick2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets the mask to 0x40; every update mask below (0x61, 0x62, 0x64, 0x68, 0x70) includes
        // 0x40, so the first pass fills all views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending bits, which every update block still
                // covers through 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full invalidate, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, and a value of the wrong
        // type for id 5 throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.DiscountCouponListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.DiscountCouponListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every field mask, so a new view model rereads all five observables and
            // moves each slot's registration to its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.DiscountCouponListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; any slot outside 0 to 4 reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidTimeToField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMinStandardField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCouponEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCouponBgField((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidTimeToField(android.databinding.ObservableField<java.lang.String> ViewModelValidTimeToField, int fieldId) {
        // fieldId 0 is what ObservableField reports on set; bit 0x1 redoes only the two texts
        // showing validTimeToField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceField(android.databinding.ObservableField<java.lang.String> ViewModelPriceField, int fieldId) {
        // Bit 0x2 redoes only the two texts showing priceField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinStandardField(android.databinding.ObservableField<java.lang.String> ViewModelMinStandardField, int fieldId) {
        // Bit 0x4 redoes only the two texts showing minStandardField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCouponEnabled(android.databinding.ObservableBoolean ViewModelIsCouponEnabled, int fieldId) {
        // Bit 0x8 reruns the enabled block, which recomputes four text colors and the enabled
        // state of six views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponBgField(android.databinding.ObservableInt ViewModelCouponBgField, int fieldId) {
        // Bit 0x10 redoes only the backgrounds of mboundView1 and mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelValidTimeToField = null;
        int viewModelCouponBgFieldGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelPriceField = null;
        java.lang.String viewModelPriceFieldGet = null;
        java.lang.String viewModelValidTimeToFieldGet = null;
        boolean viewModelIsCouponEnabledGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelMinStandardField = null;
        android.databinding.ObservableInt viewModelCouponBgField = null;
        java.lang.String viewModelMinStandardFieldGet = null;
        int mboundView5TextColor = 0;
        int mboundView2TextColor = 0;
        int mboundView3TextColor = 0;
        cn.welbenix.mapgo.vm.list.DiscountCouponListVM viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsCouponEnabled = null;
        int mboundView6TextColor = 0;

        // 0x7f covers all seven bits; with none set, no observable is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1: the valid-time texts are reread on a full invalidate, a
            // new view model or a set on validTimeToField.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validTimeToField
                        viewModelValidTimeToField = viewModel.validTimeToField;
                    }
                    // Registers slot 0 on the current observable, or drops the old registration
                    // when it is null, so later sets reach onChangeViewModelValidTimeToField.
                    updateRegistration(0, viewModelValidTimeToField);


                    // With no view model or no field the string stays null, and both valid-time
                    // texts are set to null below.
                    if (viewModelValidTimeToField != null) {
                        // read viewModel.validTimeToField.get()
                        viewModelValidTimeToFieldGet = viewModelValidTimeToField.get();
                    }
            }
            // 0x62 = 0x40 | 0x20 | 0x2 selects the price observable; a missing one leaves both
            // price texts null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceField
                        viewModelPriceField = viewModel.priceField;
                    }
                    updateRegistration(1, viewModelPriceField);


                    if (viewModelPriceField != null) {
                        // read viewModel.priceField.get()
                        viewModelPriceFieldGet = viewModelPriceField.get();
                    }
            }
            // 0x64 = 0x40 | 0x20 | 0x4 selects the minimum-standard observable, registered in slot
            // 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minStandardField
                        viewModelMinStandardField = viewModel.minStandardField;
                    }
                    updateRegistration(2, viewModelMinStandardField);


                    if (viewModelMinStandardField != null) {
                        // read viewModel.minStandardField.get()
                        viewModelMinStandardFieldGet = viewModelMinStandardField.get();
                    }
            }
            // 0x68 covers the enabled flag; when the view model or the field is null the flag
            // stays false, so the views get the disabled colors and states.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCouponEnabled
                        viewModelIsCouponEnabled = viewModel.isCouponEnabled;
                    }
                    updateRegistration(3, viewModelIsCouponEnabled);


                    if (viewModelIsCouponEnabled != null) {
                        // read viewModel.isCouponEnabled.get()
                        viewModelIsCouponEnabledGet = viewModelIsCouponEnabled.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsCouponEnabledGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                        // Enabled gives mboundView5 and mboundView6 color_black, disabled gives
                        // both color_ffffff; getColorFromResource resolves each color through that
                        // view's own context.
                        mboundView5TextColor = viewModelIsCouponEnabledGet ? getColorFromResource(mboundView5, R.color.color_black) : getColorFromResource(mboundView5, R.color.color_ffffff);
                        mboundView6TextColor = viewModelIsCouponEnabledGet ? getColorFromResource(mboundView6, R.color.color_black) : getColorFromResource(mboundView6, R.color.color_ffffff);
                        // mboundView2 and mboundView3 swap colors: enabled makes mboundView2
                        // color_black and mboundView3 color_999999, disabled the reverse.
                        mboundView2TextColor = viewModelIsCouponEnabledGet ? getColorFromResource(mboundView2, R.color.color_black) : getColorFromResource(mboundView2, R.color.color_999999);
                        mboundView3TextColor = viewModelIsCouponEnabledGet ? getColorFromResource(mboundView3, R.color.color_999999) : getColorFromResource(mboundView3, R.color.color_black);
            }
            // 0x70 = 0x40 | 0x20 | 0x10 selects couponBgField; without it the int stays 0 and 0 is
            // what reaches setBackground.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.couponBgField
                        viewModelCouponBgField = viewModel.couponBgField;
                    }
                    updateRegistration(4, viewModelCouponBgField);


                    if (viewModelCouponBgField != null) {
                        // read viewModel.couponBgField.get()
                        viewModelCouponBgFieldGet = viewModelCouponBgField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only under the full-invalidate bit 0x40, since they do not
            // depend on view model values.
            this.mboundView1.setOnClickListener(mCallbackClick1);
            this.mboundView7.setOnClickListener(mCallbackClick2);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The same int from couponBgField is handed to the app's setBackground adapter for
            // both containers.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.mboundView1, viewModelCouponBgFieldGet);
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.mboundView7, viewModelCouponBgFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The enabled flag drives setViewEnabled on six views (mboundView1, 7, 8, 9, 10 and
            // 11) and the text colors of mboundView2, 3, 5 and 6; mboundView4 takes only text.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView1, viewModelIsCouponEnabledGet);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView10, viewModelIsCouponEnabledGet);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView11, viewModelIsCouponEnabledGet);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView5.setTextColor(mboundView5TextColor);
            this.mboundView6.setTextColor(mboundView6TextColor);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView7, viewModelIsCouponEnabledGet);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView8, viewModelIsCouponEnabledGet);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView9, viewModelIsCouponEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Each string appears twice: minStandardField in mboundView10 and mboundView3,
            // validTimeToField in mboundView11 and mboundView4, priceField in mboundView6 and
            // mboundView8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelMinStandardFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMinStandardFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelValidTimeToFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelValidTimeToFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPriceFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelPriceFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids act the same, calling itemClick when a view model is present and
        // otherwise ignoring the click; any other source id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.DiscountCouponListVM viewModel = mViewModel;



                // mViewModel was copied to a local first, so a concurrent setViewModel cannot
                // change it between this check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.list.DiscountCouponListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.itemClick();
                }
                break;
            }
        }
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overloads differ only in whether a parent, an
        // attach flag and a component are passed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_discount_coupon, optionally attaching it to root, and
        // returns its binding.
        return android.databinding.DataBindingUtil.<ItemDiscountCouponBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_discount_coupon, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent-specific layout params are generated, then sends
        // the view through bind for the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_discount_coupon, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemDiscountCouponBinding bind(@android.support.annotation.NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_discount_coupon_0; any other view, or one with
        // no tag, throws before a binding is built.
        if (!"layout/item_discount_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscountCouponBinding(bindingComponent, view);
    }

}
