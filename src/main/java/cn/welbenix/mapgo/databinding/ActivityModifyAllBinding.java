/*
 * Binds the activity_modify_all layout to a ModifyAllVM view model. It finds the layout's views,
 * reads five observable fields plus the view model's commands and click handlers, and pushes them
 * into those views. Pending changes are kept as bits in mDirtyFlags. setViewModel, invalidateAll
 * and the field-change callbacks set bits, and requestRebind leads to executeBindings, which takes
 * and clears the mask and updates only the views whose bits are set. Clicks reach the view model
 * through six cached listener objects that hold the current view model, or through two numbered
 * callbacks that read mViewModel at click time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that the two numbered callbacks built in the constructor
 * route clicks back into _internalCallbackOnClick with their source id.
 */
public class ActivityModifyAllBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 15 to 19 of the array built by
     * mapBindings, so those views are still exposed as fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener object is created on the first pass with a non-null view model and reused on
     * later passes through setValue, so a rebind does not allocate new listeners.
     */
    private OnClickListenerImpl mViewModelClickImageCenterAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickVideoCenterAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelFinishtitleAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelClickUploadVideoAndroidViewViewOnClickListener;
    /**
     * Pending-change bitmask: bits 0x1 to 0x10 follow the five observable fields, 0x20 the view
     * model variable and 0x40 a full rebind. It starts as all ones, and the constructor then sets
     * it to 0x40 through invalidateAll. It is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final EditText edtServiceDis;

    @NonNull
    public final EditText edtServicePrice;

    @NonNull
    public final EditText edtServiceRemark;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout llChooseTagVideo;

    /**
     * Private views kept only so that executeBindings can attach listeners to them; N is their
     * slot in the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final RelativeLayout mboundView4;

    @NonNull
    private final LinearLayout mboundView8;

    /**
     * Click callback with source id 2, attached to mboundView8; _internalCallbackOnClick turns it
     * into clickServerArea.
     */
    @Nullable
    private final View.OnClickListener mCallback281;

    /**
     * Click callback with source id 1, attached to mboundView1; _internalCallbackOnClick turns it
     * into clickExcemple.
     */
    @Nullable
    private final View.OnClickListener mCallback280;

    /**
     * May be null, in which case executeBindings gives the views null text, null listeners and
     * commands, and a disabled tvLogin.
     */
    @Nullable
    private ModifyAllVM mViewModel;

    @NonNull
    public final TextView reloadImage;

    @NonNull
    public final TextView reloadVideo;

    @NonNull
    public final RelativeLayout rlReason;

    @NonNull
    public final ImageView tagVideo;

    @NonNull
    public final CustomToolbar toolBar;

    @NonNull
    public final TextView tvHeadTitle;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvNumberof;

    @NonNull
    public final TextView tvSkillRemark;

    static {
        sIncludes = null;
        // Slots 15 to 19 come after the expression-bound slots 0 to 14, which makes the 20 slots
        // that the constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 15);
        sViewsWithIds.put(R.id.ll_choose_tag_video, 16);
        sViewsWithIds.put(R.id.tv_skill_remark, 17);
        sViewsWithIds.put(R.id.rl_reason, 18);
        sViewsWithIds.put(R.id.iv_head, 19);
    }

    public ActivityModifyAllBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable fields this binding can register, as local ids 0 to 4
        // in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree once and fills a 20-slot array; each view's index is fixed by the
        // layout and by sViewsWithIds.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[5];
        // Expression-bound views have their tag reset to null after mapping; the five views found
        // through sViewsWithIds are not touched.
        this.avatar.setTag(null);
        this.edtServiceDis = (android.widget.EditText) bindings[9];
        this.edtServiceDis.setTag(null);
        this.edtServicePrice = (android.widget.EditText) bindings[7];
        this.edtServicePrice.setTag(null);
        this.edtServiceRemark = (android.widget.EditText) bindings[10];
        this.edtServiceRemark.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[19];
        this.ivRight = (android.widget.ImageView) bindings[13];
        this.ivRight.setTag(null);
        this.llChooseTagVideo = (android.widget.RelativeLayout) bindings[16];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.reloadImage = (android.widget.TextView) bindings[6];
        this.reloadImage.setTag(null);
        this.reloadVideo = (android.widget.TextView) bindings[3];
        this.reloadVideo.setTag(null);
        this.rlReason = (android.widget.RelativeLayout) bindings[18];
        this.tagVideo = (android.widget.ImageView) bindings[2];
        this.tagVideo.setTag(null);
        this.toolBar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[15];
        this.tvHeadTitle = (android.widget.TextView) bindings[12];
        this.tvHeadTitle.setTag(null);
        this.tvLogin = (android.widget.TextView) bindings[14];
        this.tvLogin.setTag(null);
        this.tvNumberof = (android.widget.TextView) bindings[11];
        this.tvNumberof.setTag(null);
        this.tvSkillRemark = (android.widget.TextView) bindings[17];
        // Marks the root view so the binding can be retrieved from it later.
        setRootTag(root);
        // listeners
        mCallback281 = new OnClickListener(this, 2);
        mCallback280 = new OnClickListener(this, 1);
        // Sets the 0x40 bit and schedules the first pass, which reads every field and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 is part of every mask tested in executeBindings,
                // so this bit alone refreshes all views.
                mDirtyFlags = 0x40L;
        }
        // Binding is deferred; executeBindings runs later and consumes the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a field change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the view model, is known here; any other id returns false and
        // changes nothing. A value of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setViewModel((ModifyAllVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ModifyAllVM ViewModel) {
        // Stored before the flag is set, so a pass started by the flag sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 passes the 0x61, 0x60, 0x62, 0x64, 0x68 and 0x70 tests, since 0x20 & 0x61 =
            // 0x20. It fails the 0x40-only test, so all fields and listeners are re-read but the
            // two numbered callbacks are not reattached.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ModifyAllVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 tvnumberof, 1 avatarUrlField, 2
        // isCanUp, 3 videoUrlField, 4 locationField. Returning true asks for a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvnumberof(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelAvatarUrlField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeViewModelIsCanUp(((android.databinding.ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeViewModelVideoUrlField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewModelLocationField(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTvnumberof(android.databinding.ObservableField<java.lang.String> ViewModelTvnumberof, int fieldId) {
        // Only fieldId 0, the change of the whole observable value, sets a bit; other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 selects the tvNumberof text update, whose mask is 0x61.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrlField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects the avatar image update, whose mask is 0x62.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCanUp(android.databinding.ObservableBoolean ViewModelIsCanUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects the tvLogin enabled-state update, whose mask is 0x64.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoUrlField(android.databinding.ObservableField<java.lang.String> ViewModelVideoUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 selects the tagVideo image update, whose mask is 0x68.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationField(android.databinding.ObservableField<java.lang.String> ViewModelLocationField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 selects the edtServiceDis text update, whose mask is 0x70.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are updated sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, so with a null view model the views below get empty
        // values and no listeners.
        java.lang.String viewModelTvnumberofGet = null;
        android.databinding.ObservableBoolean viewModelIsCanUp = null;
        cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM viewModel = mViewModel;
        java.lang.String viewModelVideoUrlFieldGet = null;
        boolean viewModelIsCanUpGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelTvnumberof = null;
        java.lang.String viewModelLocationFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocationField = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
        java.lang.String viewModelAvatarUrlFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelVideoUrlField = null;
        OnClickListenerImpl viewModelClickImageCenterAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl1 viewModelClickVideoCenterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelFinishtitleAndroidViewViewOnClickListener = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        OnClickListenerImpl3 viewModelClickUploadAvatarAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelClickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelClickUploadVideoAndroidViewViewOnClickListener = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelNickNameChangedCommand = null;

        // 0x7f covers all seven bits, so any pending change enters the reading phase; each inner
        // block then tests its own field bit plus 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines field bit 0x1 with 0x20 and 0x40. For example, a tvnumberof change
            // sets only 0x1, so just this block and the tvNumberof update below run.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tvnumberof
                        viewModelTvnumberof = viewModel.tvnumberof;
                    }
                // Points slot 0 at whatever field the current view model holds, so later changes
                // to it reach onFieldChange case 0; this runs even when the field is null.
                updateRegistration(0, viewModelTvnumberof);


                if (viewModelTvnumberof != null) {
                    // read viewModel.tvnumberof.get()
                    viewModelTvnumberofGet = viewModelTvnumberof.get();
                }
            }
            // 0x60 has no field bit: commands and listeners depend only on which view model is
            // set, so a single field change never reaches this block.
            if ((dirtyFlags & 0x60L) != 0) {


                // The view model is checked here, so setValue is only ever given a non-null value;
                // with a null view model every listener and command local stays null.
                if (viewModel != null) {
                    // read viewModel::clickImageCenter
                    viewModelClickImageCenterAndroidViewViewOnClickListener1 = (((mViewModelClickImageCenterAndroidViewViewOnClickListener == null) ? (mViewModelClickImageCenterAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickImageCenterAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickVideoCenter
                    viewModelClickVideoCenterAndroidViewViewOnClickListener = (((mViewModelClickVideoCenterAndroidViewViewOnClickListener == null) ? (mViewModelClickVideoCenterAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickVideoCenterAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.textChangedCommand
                    viewModelTextChangedCommand = viewModel.textChangedCommand;
                    // read viewModel::finishtitle
                    viewModelFinishtitleAndroidViewViewOnClickListener = (((mViewModelFinishtitleAndroidViewViewOnClickListener == null) ? (mViewModelFinishtitleAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelFinishtitleAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickUploadAvatar
                    viewModelClickUploadAvatarAndroidViewViewOnClickListener = (((mViewModelClickUploadAvatarAndroidViewViewOnClickListener == null) ? (mViewModelClickUploadAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelClickUploadAvatarAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.nickNameChangedCommand
                    viewModelNickNameChangedCommand = viewModel.nickNameChangedCommand;
                    // read viewModel::clickLogin
                    viewModelClickLoginAndroidViewViewOnClickListener = (((mViewModelClickLoginAndroidViewViewOnClickListener == null) ? (mViewModelClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelClickLoginAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::clickUploadVideo
                    viewModelClickUploadVideoAndroidViewViewOnClickListener = (((mViewModelClickUploadVideoAndroidViewViewOnClickListener == null) ? (mViewModelClickUploadVideoAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelClickUploadVideoAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // 0x62 combines the avatar field bit 0x2 with the view-model and full-rebind bits.
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatarUrlField
                    viewModelAvatarUrlField = viewModel.avatarUrlField;
                }
                updateRegistration(1, viewModelAvatarUrlField);


                if (viewModelAvatarUrlField != null) {
                    // read viewModel.avatarUrlField.get()
                    viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                }
            }
            // 0x64 covers isCanUp; if the field or the view model is null, viewModelIsCanUpGet
            // stays false.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanUp
                        viewModelIsCanUp = viewModel.isCanUp;
                    }
                updateRegistration(2, viewModelIsCanUp);


                if (viewModelIsCanUp != null) {
                    // read viewModel.isCanUp.get()
                    viewModelIsCanUpGet = viewModelIsCanUp.get();
                }
            }
            // 0x68 combines the video field bit 0x8 with the view-model and full-rebind bits.
            if ((dirtyFlags & 0x68L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.videoUrlField
                        viewModelVideoUrlField = viewModel.videoUrlField;
                    }
                updateRegistration(3, viewModelVideoUrlField);


                if (viewModelVideoUrlField != null) {
                    // read viewModel.videoUrlField.get()
                    viewModelVideoUrlFieldGet = viewModelVideoUrlField.get();
                }
            }
            // 0x70 combines the location field bit 0x10 with the view-model and full-rebind bits.
            if ((dirtyFlags & 0x70L) != 0) {




                    if (viewModel != null) {
                        // read viewModel.locationField
                        viewModelLocationField = viewModel.locationField;
                    }
                updateRegistration(4, viewModelLocationField);


                if (viewModelLocationField != null) {
                    // read viewModel.locationField.get()
                    viewModelLocationFieldGet = viewModelLocationField.get();
                }
            }
        }
        // Each view update uses the same mask as the read that fed it, so it runs only when its
        // value was read in this pass. The image_upload drawable is passed along with the url.
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapter.setRoundImage(this.avatar, viewModelAvatarUrlFieldGet, getDrawableFromResource(this.avatar, R.drawable.image_upload), 2, 0, 0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The location text goes into edtServiceDis, which also gets a text watcher below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtServiceDis, viewModelLocationFieldGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // edtServiceDis and edtServicePrice both report text changes to
            // nickNameChangedCommand, while edtServiceRemark reports to textChangedCommand.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServiceDis, viewModelNickNameChangedCommand, (List) null);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServicePrice, viewModelNickNameChangedCommand, (List) null);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServiceRemark, viewModelTextChangedCommand, (List) null);
            // ivRight and tvHeadTitle share the same finishtitle listener object.
            this.ivRight.setOnClickListener(viewModelFinishtitleAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelClickImageCenterAndroidViewViewOnClickListener1);
            this.reloadImage.setOnClickListener(viewModelClickUploadAvatarAndroidViewViewOnClickListener);
            this.reloadVideo.setOnClickListener(viewModelClickUploadVideoAndroidViewViewOnClickListener);
            this.tagVideo.setOnClickListener(viewModelClickVideoCenterAndroidViewViewOnClickListener);
            this.tvHeadTitle.setOnClickListener(viewModelFinishtitleAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
        }
        // Only a full rebind reaches this block; the numbered callbacks do not change with the
        // view model, so they are attached once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback280);
            this.mboundView8.setOnClickListener(mCallback281);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindingAdapter.setRoundImage(this.tagVideo, viewModelVideoUrlFieldGet, getDrawableFromResource(this.tagVideo, R.drawable.image_upload), 2, 0, 0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // tvLogin is enabled only while isCanUp holds true.
            this.tvLogin.setEnabled(viewModelIsCanUpGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberof, viewModelTvnumberofGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given in the constructor, 1 for mboundView1 and 2 for
        // mboundView8. The view model is read at click time, and a null view model makes the click
        // do nothing; other ids are ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickServerArea();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickExcemple();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on mboundView4 to clickImageCenter of the held view model, which is
         * replaced on each pass that has a view model.
         */
        private cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value;
        /**
         * Returns null when value is null, so a view gets no listener instead of one holding null.
         */
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {

            // The view model runs first, then the analytics helper records the click.
            this.value.clickImageCenter(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on tagVideo to clickVideoCenter.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {

            this.value.clickVideoCenter(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to finishtitle; the one instance serves both ivRight and
     * tvHeadTitle.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value;
        public OnClickListenerImpl2 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {

            this.value.finishtitle(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on reloadImage to clickUploadAvatar.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value;
        public OnClickListenerImpl3 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {

            this.value.clickUploadAvatar(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on tvLogin to clickLogin; those clicks only occur while
     * tvLogin is enabled by isCanUp.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value;
        public OnClickListenerImpl4 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {

            this.value.clickLogin(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on reloadVideo to clickUploadVideo.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value;
        public OnClickListenerImpl5 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyAllVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {

            this.value.clickUploadVideo(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    @NonNull
    public static ActivityModifyAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root; attachToRoot
        // decides whether the view is added to root.
        return (ActivityModifyAllBinding)DataBindingUtil.<ActivityModifyAllBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_modify_all, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_modify_all, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyAllBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyAllBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_modify_all carries this tag; any other view throws before a binding
        // is built.
        if (!"layout/activity_modify_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first binding pass.
        return new ActivityModifyAllBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.tvnumberof
        flag 1 (0x2L): viewModel.avatarUrlField
        flag 2 (0x4L): viewModel.isCanUp
        flag 3 (0x8L): viewModel.videoUrlField
        flag 4 (0x10L): viewModel.locationField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
