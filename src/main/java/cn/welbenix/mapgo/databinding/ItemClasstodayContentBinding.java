/*
 * Connects the nine views of the item_classtoday_content layout to a ClassTodayContentListVM
 * through the Android data binding library. Changes are recorded as bits in mDirtyFlags:
 * setViewModel, invalidateAll and the observable-change handlers OR in a bit and ask for a rebind.
 * executeBindings later takes and clears that mask, rereads only the view-model observables whose
 * bits are set, re-registers listeners on them, and pushes text, colors, backgrounds, visibility
 * and a cover image into the views. Two views send clicks back to the view model through numbered
 * callbacks. The static inflate and bind methods build instances, and bind first checks the root
 * view's layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implements the callback Listener so the two click listeners created in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ItemClasstodayContentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null because this layout has no included layouts and no views found only by
     * id, so mapBindings locates every view through its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivIcon;
    /**
     * Views that the layout gives no id are kept private and named after their index in the
     * bindings array, so mboundView7 is bindings[7].
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView8;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvStatus;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @android.support.annotation.Nullable
    private cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback283;
    /**
     * Click listeners carrying source ids 1 and 2; both lead to _internalCallbackOnClick, which
     * reads mViewModel at the moment of the click.
     */
    private final android.view.View.OnClickListener mCallback284;

    public ItemClasstodayContentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 8 is the number of observable slots, local field ids 0 to 7, that updateRegistration
        // and onFieldChange use below.
        super(bindingComponent, root, 8);
        // The 9 is the size of the bindings array, one slot per bound view with indices 0 to 8;
        // the casts below depend on the layout's views sitting at exactly these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[3];
        // Clears the tag that mapBindings used to find this view, which leaves the view's tag
        // free; the same step follows each mapped view.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvName.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[6];
        this.tvStatus.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from that
        // view.
        setRootTag(root);
        // listeners
        mCallback283 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback284 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 9 (0x200), yet every read block in executeBindings tests a mask
                // that contains 0x200, such as 0x301, so this one bit refreshes every view. It
                // replaces the mask instead of ORing into it, which drops pending bits that the
                // full pass covers anyway.
                mDirtyFlags = 0x200L;
        }
        // Asks the base class to run executeBindings later, so several changes made before then
        // are handled in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, as the view model. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell that the variable does not belong
        // here. A value of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM ViewModel) {
        // A null view model is allowed: executeBindings then reads no observables, so texts become
        // null, booleans false, and the cover image gets a null string.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 belongs to every read mask from 0x301 through 0x380, so a new view model
            // causes all eight observables to be reread in the next pass.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its property 5 has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and slot n maps to dirty
        // bit 1 << n; for example, a change on coverField in slot 3 sets 0x8. Returning true makes
        // the base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeacherField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsToLive((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStatuField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCoverField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsClassClosed((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOrderStrField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsHasOrder((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeacherField(android.databinding.ObservableField<java.lang.String> ViewModelTeacherField, int fieldId) {
        // Only notifications carrying BR._all mark the field dirty; any other fieldId returns
        // false and causes no rebind. The seven handlers below follow the same rule, each for its
        // own bit.
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsToLive(android.databinding.ObservableBoolean ViewModelIsToLive, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatuField(android.databinding.ObservableField<java.lang.String> ViewModelStatuField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverField(android.databinding.ObservableField<java.lang.String> ViewModelCoverField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClassClosed(android.databinding.ObservableBoolean ViewModelIsClassClosed, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderStrField(android.databinding.ObservableField<java.lang.String> ViewModelOrderStrField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHasOrder(android.databinding.ObservableBoolean ViewModelIsHasOrder, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives while views
            // are being updated sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsToLiveViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTeacherField = null;
        java.lang.String viewModelStatuField = null;
        int viewModelIsClassClosedColor999999Color666666 = 0;
        android.graphics.drawable.Drawable viewModelIsClassClosedBgShapeR4Cf8f8f8BgShapeCffffffR4S1Cdcdcdc = null;
        android.graphics.drawable.Drawable viewModelIsClassClosedBgShapeR4Cf8f8f8BgShapeCffffffR4S1CdcdcdcMboundView8 = null;
        int viewModelIsHasOrderViewModelOrderColorInt = 0;
        java.lang.String viewModelTitleField = null;
        boolean viewModelIsClassClosed = false;
        // A local copy keeps one view model for the whole pass even if setViewModel runs
        // meanwhile.
        cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM viewModel = mViewModel;
        java.lang.String viewModelOrderStrField = null;
        android.graphics.drawable.Drawable viewModelIsHasOrderViewModelOrderBgShapeR2Cfff5baS1c050505BgShapeR2CffE517S1c050505 = null;
        java.lang.String viewModelCoverField = null;
        int viewModelIsClassClosedColor666666Color333333 = 0;
        int viewModelIsClassClosedColorBbbbbbColor999999 = 0;
        boolean viewModelIsHasOrder = false;
        boolean viewModelIsToLive = false;
        android.databinding.ObservableField<java.lang.String> viewModelTeacherFieldObservable = null;
        android.databinding.ObservableBoolean viewModelIsToLiveObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatuFieldObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelCoverFieldObservable = null;
        android.databinding.ObservableBoolean viewModelIsClassClosedObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleFieldObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderStrFieldObservable = null;
        android.databinding.ObservableBoolean viewModelIsHasOrderObservable = null;

        // 0x3ff covers flags 0 to 9; if none of them is set there is nothing to read, and the
        // locals keep their defaults.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 joins the teacherField bit, the view-model bit and the invalidate-all bit.
            // This block therefore runs when the text changed, when the view model was replaced,
            // or when everything was invalidated; for example, setViewModel sets 0x100, and 0x100
            // & 0x301 is nonzero.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.teacherField
                        viewModelTeacherFieldObservable = viewModel.teacherField;
                    }
                    // Moves the listener in slot 0 onto the current observable. Passing null,
                    // because there is no view model or the field is null, drops the old
                    // registration, so a previous view model no longer triggers rebinds.
                    updateRegistration(0, viewModelTeacherFieldObservable);

                    if (viewModelTeacherFieldObservable != null) {
                        viewModelTeacherField = viewModelTeacherFieldObservable.get();
                    }
            }
            // isToLive controls only whether mboundView7 is shown: true gives VISIBLE, while false
            // or a missing view model gives GONE.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isToLive
                        viewModelIsToLiveObservable = viewModel.isToLive;
                    }
                    updateRegistration(1, viewModelIsToLiveObservable);

                    if (viewModelIsToLiveObservable != null) {
                        viewModelIsToLive = viewModelIsToLiveObservable.get();
                    }
                // The 0x400 and 0x800 bits set here go only into the local copy, above the 0x3ff
                // range, and record which branch of the condition was taken.
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelIsToLive) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isToLive ? View.VISIBLE : View.GONE
                    viewModelIsToLiveViewVISIBLEViewGONE = ((viewModelIsToLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statuField
                        viewModelStatuFieldObservable = viewModel.statuField;
                    }
                    updateRegistration(2, viewModelStatuFieldObservable);

                    if (viewModelStatuFieldObservable != null) {
                        viewModelStatuField = viewModelStatuFieldObservable.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverField
                        viewModelCoverFieldObservable = viewModel.coverField;
                    }
                    updateRegistration(3, viewModelCoverFieldObservable);

                    if (viewModelCoverFieldObservable != null) {
                        viewModelCoverField = viewModelCoverFieldObservable.get();
                    }
            }
            // isClassClosed drives five outputs: the text colors of tvStatus, tvName and tvTitle,
            // and the backgrounds of mboundView2 and mboundView8. True selects the first resource
            // of each pair and false the second, and each resource is looked up through the view
            // it is applied to.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isClassClosed
                        viewModelIsClassClosedObservable = viewModel.isClassClosed;
                    }
                    updateRegistration(4, viewModelIsClassClosedObservable);

                    if (viewModelIsClassClosedObservable != null) {
                        viewModelIsClassClosed = viewModelIsClassClosedObservable.get();
                    }
                // These bits again land only in the local copy and mark the branch chosen for each
                // of the five resources.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelIsClassClosed) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.isClassClosed ? @color/color_999999 : @color/color_666666
                    viewModelIsClassClosedColor999999Color666666 = ((viewModelIsClassClosed) ? (getColorFromResource(tvStatus, R.color.color_999999)) : (getColorFromResource(tvStatus, R.color.color_666666)));
                    // read viewModel.isClassClosed ? @color/color_bbbbbb : @color/color_999999
                    viewModelIsClassClosedColorBbbbbbColor999999 = ((viewModelIsClassClosed) ? (getColorFromResource(tvName, R.color.color_bbbbbb)) : (getColorFromResource(tvName, R.color.color_999999)));
                    // read viewModel.isClassClosed ? @drawable/bg_shape_r4_cf8f8f8 : @drawable/bg_shape_cffffff_r4_s1_cdcdcdc
                    viewModelIsClassClosedBgShapeR4Cf8f8f8BgShapeCffffffR4S1Cdcdcdc = ((viewModelIsClassClosed) ? (getDrawableFromResource(mboundView2, R.drawable.bg_shape_r4_cf8f8f8)) : (getDrawableFromResource(mboundView2, R.drawable.bg_shape_cffffff_r4_s1_cdcdcdc)));
                    // read viewModel.isClassClosed ? @color/color_666666 : @color/color_333333
                    viewModelIsClassClosedColor666666Color333333 = ((viewModelIsClassClosed) ? (getColorFromResource(tvTitle, R.color.color_666666)) : (getColorFromResource(tvTitle, R.color.color_333333)));
                    // read viewModel.isClassClosed ? @drawable/bg_shape_r4_cf8f8f8 : @drawable/bg_shape_cffffff_r4_s1_cdcdcdc
                    viewModelIsClassClosedBgShapeR4Cf8f8f8BgShapeCffffffR4S1CdcdcdcMboundView8 = ((viewModelIsClassClosed) ? (getDrawableFromResource(mboundView8, R.drawable.bg_shape_r4_cf8f8f8)) : (getDrawableFromResource(mboundView8, R.drawable.bg_shape_cffffff_r4_s1_cdcdcdc)));
            }
            // Reads titleField for tvTitle; a null observable leaves the title text null.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleFieldObservable = viewModel.titleField;
                    }
                    updateRegistration(5, viewModelTitleFieldObservable);

                    if (viewModelTitleFieldObservable != null) {
                        viewModelTitleField = viewModelTitleFieldObservable.get();
                    }
            }
            // Reads orderStrField, which becomes the text of mboundView7.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderStrField
                        viewModelOrderStrFieldObservable = viewModel.orderStrField;
                    }
                    updateRegistration(6, viewModelOrderStrFieldObservable);

                    if (viewModelOrderStrFieldObservable != null) {
                        viewModelOrderStrField = viewModelOrderStrFieldObservable.get();
                    }
            }
            // isHasOrder picks the text color and background of mboundView7. That single view is
            // fed by three observables, each updated in its own block below: isToLive for
            // visibility, orderStrField for text and this one for style.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHasOrder
                        viewModelIsHasOrderObservable = viewModel.isHasOrder;
                    }
                    updateRegistration(7, viewModelIsHasOrderObservable);

                    if (viewModelIsHasOrderObservable != null) {
                        viewModelIsHasOrder = viewModelIsHasOrderObservable.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsHasOrder) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.isHasOrder ? @color/color_AFA66F : @color/color_333333
                    viewModelIsHasOrderViewModelOrderColorInt = ((viewModelIsHasOrder) ? (getColorFromResource(mboundView7, R.color.color_AFA66F)) : (getColorFromResource(mboundView7, R.color.color_333333)));
                    // read viewModel.isHasOrder ? @drawable/bg_shape_r2_cfff5ba_s1c050505 : @drawable/bg_shape_r2_cffe517_s1c050505
                    viewModelIsHasOrderViewModelOrderBgShapeR2Cfff5baS1c050505BgShapeR2CffE517S1c050505 = ((viewModelIsHasOrder) ? (getDrawableFromResource(mboundView7, R.drawable.bg_shape_r2_cfff5ba_s1c050505)) : (getDrawableFromResource(mboundView7, R.drawable.bg_shape_r2_cffe517_s1c050505)));
            }
        }
        // The apply phase reuses the read masks, so a view is touched only when one of its sources
        // changed.
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes the coverField string to the app's setRoundImage adapter, together with a
            // null drawable and the fixed arguments 4, 0 and 0.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivIcon, viewModelCoverField, (android.graphics.drawable.Drawable) null, 4, 0, 0);
        }
        // Click listeners are attached only on an invalidate-all pass, such as the first one from
        // the constructor. A later setViewModel needs no reattach because the callbacks read
        // mViewModel when clicked.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnClickListener(mCallback283);
            this.mboundView7.setOnClickListener(mCallback284);
        }
        // With no view model, isClassClosed stays false, so the views get the second resource of
        // each pair, for example color_666666 on tvStatus.
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelIsClassClosedBgShapeR4Cf8f8f8BgShapeCffffffR4S1Cdcdcdc);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, viewModelIsClassClosedBgShapeR4Cf8f8f8BgShapeCffffffR4S1CdcdcdcMboundView8);
            this.tvName.setTextColor(viewModelIsClassClosedColorBbbbbbColor999999);
            this.tvStatus.setTextColor(viewModelIsClassClosedColor999999Color666666);
            this.tvTitle.setTextColor(viewModelIsClassClosedColor666666Color333333);
        }
        // Visibility comes from isToLive alone; a null view model leaves it false and hides
        // mboundView7.
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView7.setVisibility(viewModelIsToLiveViewVISIBLEViewGONE);
        }
        // Sets the text of mboundView7 from orderStrField, independently of its visibility and
        // style.
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelOrderStrField);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView7.setTextColor(viewModelIsHasOrderViewModelOrderColorInt);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewModelIsHasOrderViewModelOrderBgShapeR2Cfff5baS1c050505BgShapeR2CffE517S1c050505);
        }
        // This block and the two after it copy teacherField, statuField and titleField into
        // tvName, tvStatus and tvTitle.
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelTeacherField);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatuField);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleField);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 belongs to
        // mCallback283 on mboundView1, and 2 to mCallback284 on mboundView7.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that comes before a view model is set does nothing instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickItem();
                }
                break;
            }
            // Same null guard as case 1, but this one forwards to clickOrder.
            case 2: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.list.emotion.ClassTodayContentListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickOrder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.teacherField
        flag 1 (0x2L): viewModel.isToLive
        flag 2 (0x4L): viewModel.statuField
        flag 3 (0x8L): viewModel.coverField
        flag 4 (0x10L): viewModel.isClassClosed
        flag 5 (0x20L): viewModel.titleField
        flag 6 (0x40L): viewModel.orderStrField
        flag 7 (0x80L): viewModel.isHasOrder
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns the binding
        // created for its root.
        return android.databinding.DataBindingUtil.<cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_classtoday_content, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the root tag check applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_classtoday_content, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives it; any other tag, including null, throws
        // RuntimeException showing the tag that was found.
        if (!"layout/item_classtoday_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and requests the first full binding.
        return new cn.welbenix.mapgo.databinding.ItemClasstodayContentBinding(bindingComponent, view);
    }
}
