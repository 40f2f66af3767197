/*
 * Binds an image-and-text detail screen's views to an ImageTextDetVM. It finds the layout's views,
 * pushes view-model values into them, and routes clicks and typed comment text back to the view
 * model. Each of the fourteen observable fields it reads owns one bit of mDirtyFlags, with bit
 * 0x4000 for a new view model and bit 0x8000 for a full rebind. onFieldChange, setViewModel and
 * invalidateAll set bits; executeBindings then takes the mask under the lock and updates only the
 * views whose bits are set. Instances come from the static inflate and bind methods, which require
 * the activity_image_text root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.ImageTextDetVM;
import cn.welbenix.mapgo.widgets.WarpContentViewPagerView;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import java.util.ArrayList;

/**
 * Acts as its own click dispatcher: each OnClickListener built in the constructor holds this
 * binding and a source id, and its clicks come back through _internalCallbackOnClick.
 */
public class ActivityImageTextBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings gets no include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18 to 39 of the bindings array, for views that carry an id but take
     * no bound value; slots 0 to 17 hold the views that take bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * May be null; every read in executeBindings and in the click handler checks for null, so a
     * missing model gives null text, 0 and false to the views and makes clicks do nothing.
     */
    @Nullable
    private ImageTextDetVM mViewModel;
    // writes the text typed into editComment back to viewModel.commentTextField
    private InverseBindingListener editCommentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's current text; setting it on commentTextField marks bit 0x200, so the
            // next bind writes the same text into both comment boxes and keeps them mirrored.
            String text = TextViewBindingAdapter.getTextString(ActivityImageTextBinding.this.editComment);
            ImageTextDetVM viewModel = ActivityImageTextBinding.this.mViewModel;
            // With no view model, or no commentTextField on it, the typed text is dropped.
            if (viewModel != null) {
                ObservableField<String> viewModelCommentTextField = viewModel.commentTextField;
                if (viewModelCommentTextField != null) {
                    viewModelCommentTextField.set(text);
                }
            }
        }
    };
    // writes the text typed into etSendBottom back to viewModel.commentTextField
    private InverseBindingListener etSendBottomandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same null handling as the editComment listener; edits in either box end up in the
            // one shared commentTextField.
            String text = TextViewBindingAdapter.getTextString(ActivityImageTextBinding.this.etSendBottom);
            ImageTextDetVM viewModel = ActivityImageTextBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCommentTextField = viewModel.commentTextField;
                if (viewModelCommentTextField != null) {
                    viewModelCommentTextField.set(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x2000 belong to the observable fields in onFieldChange order (localFieldId n
     * sets 1 << n), 0x4000 marks a new view model and 0x8000 a full rebind. It starts with every
     * bit set, the constructor's invalidateAll replaces that with 0x8000, and every access is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    public final ImageButton btnFace;
    @NonNull
    public final ImageView btnFaceBottom;
    @NonNull
    public final CollapsingToolbarLayout caToolbarLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final EditText editComment;
    @NonNull
    public final EditText etSendBottom;
    @NonNull
    public final View faceLine;
    @NonNull
    public final View fakeBar;
    @NonNull
    public final FrameLayout flEdit;
    @NonNull
    public final FaceRelativeLayout flFace;
    @NonNull
    public final FrameLayout flFragment320;
    @NonNull
    public final ImageView ivExpression;
    @NonNull
    public final ImageView ivExpressionBottom;
    @NonNull
    public final LinearLayout ivImage;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final TextView ivSupport;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llEditBottom;
    @NonNull
    public final RelativeLayout llFace;
    @NonNull
    public final LinearLayout llTop;
    /**
     * The private views take bound values but have no id; the number in each name is its slot in
     * the bindings array, and slot 0 is the root.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    public final TextView personalizedSignature;
    @NonNull
    public final SmartRefreshLayout rfLayout;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final LinearLayout rlSend;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final WarpContentViewPagerView viewPager;
    @NonNull
    public final ViewPager vpContains;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots here start at 18, after the eighteen bound views in slots 0 to 17, and end at 39,
        // which fits the 40 slots passed to mapBindings.
        sViewsWithIds.put(R.id.fl_face, 18);
        sViewsWithIds.put(R.id.rf_layout, 19);
        sViewsWithIds.put(R.id.coordinator, 20);
        sViewsWithIds.put(R.id.app_bar, 21);
        sViewsWithIds.put(R.id.ca_toolbar_layout, 22);
        sViewsWithIds.put(R.id.ll_top, 23);
        sViewsWithIds.put(R.id.fl_fragment_320, 24);
        sViewsWithIds.put(R.id.face_line, 25);
        sViewsWithIds.put(R.id.ll_face, 26);
        sViewsWithIds.put(R.id.vp_contains, 27);
        sViewsWithIds.put(R.id.iv_image, 28);
        sViewsWithIds.put(R.id.fl_edit, 29);
        sViewsWithIds.put(R.id.rl_edit, 30);
        sViewsWithIds.put(R.id.rl_send, 31);
        sViewsWithIds.put(R.id.ll_edit, 32);
        sViewsWithIds.put(R.id.btn_face, 33);
        sViewsWithIds.put(R.id.iv_expression, 34);
        sViewsWithIds.put(R.id.iv_support, 35);
        sViewsWithIds.put(R.id.ll_edit_bottom, 36);
        sViewsWithIds.put(R.id.btn_face_bottom, 37);
        sViewsWithIds.put(R.id.iv_expression_bottom, 38);
        sViewsWithIds.put(R.id.fake_bar, 39);
    }

    /**
     * Click listeners with source ids 1, 2 and 3. executeBindings attaches them to tvAttention,
     * tvSend and mboundView17. They are final, so each binding creates them once.
     */
    @Nullable
    private final View.OnClickListener mCallback149;
    @Nullable
    private final View.OnClickListener mCallback150;
    @Nullable
    private final View.OnClickListener mCallback151;

    /**
     * The 14 passed to super is the number of observable fields this binding tracks, which matches
     * localFieldId 0 to 13 in onFieldChange.
     */
    public ActivityImageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        // Walks the root view and fills 40 slots. Bound views are found in slots 0 to 17 and
        // id-only views in the slots from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[21];
        this.avatar = (UcAvatarView) bindings[6];
        // Each view in slots 0 to 17 has its tag cleared once it is mapped; the id-only views keep
        // theirs.
        this.avatar.setTag(null);
        this.btnFace = (ImageButton) bindings[33];
        this.btnFaceBottom = (ImageView) bindings[37];
        this.caToolbarLayout = (CollapsingToolbarLayout) bindings[22];
        this.coordinator = (CoordinatorLayout) bindings[20];
        this.editComment = (EditText) bindings[14];
        this.editComment.setTag(null);
        this.etSendBottom = (EditText) bindings[16];
        this.etSendBottom.setTag(null);
        this.faceLine = (View) bindings[25];
        this.fakeBar = (View) bindings[39];
        this.flEdit = (FrameLayout) bindings[29];
        this.flFace = (FaceRelativeLayout) bindings[18];
        this.flFragment320 = (FrameLayout) bindings[24];
        this.ivExpression = (ImageView) bindings[34];
        this.ivExpressionBottom = (ImageView) bindings[38];
        this.ivImage = (LinearLayout) bindings[28];
        this.ivSex = (ImageView) bindings[9];
        this.ivSex.setTag(null);
        this.ivSupport = (TextView) bindings[35];
        this.llEdit = (LinearLayout) bindings[32];
        this.llEditBottom = (LinearLayout) bindings[36];
        this.llFace = (RelativeLayout) bindings[26];
        this.llTop = (LinearLayout) bindings[23];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.personalizedSignature = (TextView) bindings[11];
        this.personalizedSignature.setTag(null);
        this.rfLayout = (SmartRefreshLayout) bindings[19];
        this.rlEdit = (RelativeLayout) bindings[30];
        this.rlSend = (LinearLayout) bindings[31];
        this.tvAge = (TextView) bindings[10];
        this.tvAge.setTag(null);
        this.tvAttention = (TextView) bindings[12];
        this.tvAttention.setTag(null);
        this.tvName = (TextView) bindings[7];
        this.tvName.setTag(null);
        this.tvSend = (TextView) bindings[15];
        this.tvSend.setTag(null);
        this.viewPager = (WarpContentViewPagerView) bindings[1];
        this.viewPager.setTag(null);
        this.vpContains = (ViewPager) bindings[27];
        // Stores this binding on the root view so the binding library can find it from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback149 = new OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        mCallback150 = new OnClickListener(this, 2);
        mCallback151 = new OnClickListener(this, 3);
        // Marks everything dirty and schedules the first bind, so the views are filled and the
        // listeners attached even before a view model is set. With mViewModel still null, this
        // first pass writes nulls and zero defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the mask. 0x8000 alone already selects every update block in
        // executeBindings, because each block mask includes it.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one just raised by a field change or by setViewModel, means a
        // bind is still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts. Any other id leaves the state unchanged
        // and returns false.
        if (5 == variableId) {
            setViewModel((ImageTextDetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ImageTextDetVM viewModel) {
        // The 0x4000 bit makes every update block re-read its field from the new model. The
        // updateRegistration calls there move the change listeners off the old model's fields and
        // onto the new ones.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners of this binding that variable 5 changed, before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ImageTextDetVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings gave to updateRegistration, so case n
        // casts to the field registered under n, and its handler sets bit 1 << n. For example, a
        // change on priceField (index 3) sets 0x8. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnerBgResIdField((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSexFields((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelPriceField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPersonalizedSignatureField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelObservableFields((ObservableField<ArrayList>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelFocusBg((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowFoucs((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelCommentTextField((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelUserAgeField((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelUserNameField((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelSexLabelFields((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelContentField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notification an ObservableField sends on set, marks the bit;
     * any other fieldId is reported as not handled. The handlers below differ only in the field
     * type and the bit they set.
     */
    private boolean onChangeViewModelConnerBgResIdField(ObservableField<Integer> ViewModelConnerBgResIdField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexFields(ObservableField<Integer> ViewModelSexFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceField(ObservableField<String> ViewModelPriceField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalizedSignatureField(ObservableField<String> ViewModelPersonalizedSignatureField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableFields(ObservableField<ArrayList> ViewModelObservableFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusBg(ObservableField<Boolean> ViewModelFocusBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFoucs(ObservableBoolean ViewModelIsShowFoucs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentTextField(ObservableField<String> ViewModelCommentTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAgeField(ObservableField<String> ViewModelUserAgeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNameField(ObservableField<String> ViewModelUserNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexLabelFields(ObservableField<Integer> ViewModelSexLabelFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(ObservableField<String> ViewModelContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives mid-bind sets fresh
     * bits and triggers another pass instead of being lost. The first half reads only the fields
     * whose bit, 0x4000 or 0x8000 is set. The second half writes to the views under the same
     * masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageTextDetVM viewModel = mViewModel;
        // Defaults for blocks that are skipped. A default is never written to a view, because each
        // write below checks the same mask as its read.
        String viewModelAvatarUrlFieldGet = null;
        String viewModelCommentTextFieldGet = null;
        int viewModelConnerBgResIdFieldGet = 0;
        String viewModelContentFieldGet = null;
        String viewModelTitleFieldGet = null;
        String viewModelPriceFieldGet = null;
        int viewModelSexLabelFieldsGet = 0;
        String viewModelUserNameFieldGet = null;
        ArrayList viewModelObservableFieldsGet = null;
        Drawable viewModelFocusBgDrawable = null;
        int viewModelIsShowFoucsVisibility = 0;
        int viewModelSexFieldsColor = 0;
        String viewModelUserAgeFieldGet = null;
        String viewModelPersonalizedSignatureFieldGet = null;

        // 0xffff covers the fourteen field bits plus 0x4000 and 0x8000, so any pending work enters
        // the read phase.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is 0x8000 | 0x4000 | 0x1, so this runs on a full rebind, a new view model or
            // a connerBgResIdField change. Every block below follows this pattern with its own
            // field bit.
            if ((dirtyFlags & 0xc001L) != 0) {
                    ObservableField<Integer> viewModelConnerBgResIdField = null;

                    if (viewModel != null) {
                        // read viewModel.connerBgResIdField
                        viewModelConnerBgResIdField = viewModel.connerBgResIdField;
                    }
                    // Registering on each read keeps the listener on whichever field object the
                    // current model holds; passing null when there is no model drops the earlier
                    // registration.
                    updateRegistration(0, viewModelConnerBgResIdField);


                    // read safeUnbox(viewModel.connerBgResIdField.get())
                    viewModelConnerBgResIdFieldGet = ViewDataBinding.safeUnbox(viewModelConnerBgResIdField != null ? viewModelConnerBgResIdField.get() : null);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    ObservableField<String> viewModelAvatarUrlField = null;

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
            if ((dirtyFlags & 0xc004L) != 0) {
                    ObservableField<Integer> viewModelSexFields = null;

                    if (viewModel != null) {
                        // read viewModel.sexFields
                        viewModelSexFields = viewModel.sexFields;
                    }
                    updateRegistration(2, viewModelSexFields);


                    // read safeUnbox(viewModel.sexFields.get()) == 0
                    boolean viewModelSexFieldsInt0 = ViewDataBinding.safeUnbox(viewModelSexFields != null ? viewModelSexFields.get() : null) == 0;
                if((dirtyFlags & 0xc004L) != 0) {
                    if(viewModelSexFieldsInt0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                viewModelSexFieldsColor = viewModelSexFieldsInt0 ? 0xff333333 : 0xffffe552;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    ObservableField<String> viewModelPriceField = null;

                    if (viewModel != null) {
                        // read viewModel.priceField
                        viewModelPriceField = viewModel.priceField;
                    }
                    updateRegistration(3, viewModelPriceField);


                    if (viewModelPriceField != null) {
                        // read viewModel.priceField.get()
                        viewModelPriceFieldGet = viewModelPriceField.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    ObservableField<String> viewModelPersonalizedSignatureField = null;

                    if (viewModel != null) {
                        // read viewModel.personalizedSignatureField
                        viewModelPersonalizedSignatureField = viewModel.personalizedSignatureField;
                    }
                    updateRegistration(4, viewModelPersonalizedSignatureField);


                    if (viewModelPersonalizedSignatureField != null) {
                        // read viewModel.personalizedSignatureField.get()
                        viewModelPersonalizedSignatureFieldGet = viewModelPersonalizedSignatureField.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    ObservableField<ArrayList> viewModelObservableFields = null;

                    if (viewModel != null) {
                        // read viewModel.observableFields
                        viewModelObservableFields = viewModel.observableFields;
                    }
                    updateRegistration(5, viewModelObservableFields);


                    // The raw list is handed to the view pager adapter as is. It stays null when
                    // there is no model or field.
                    if (viewModelObservableFields != null) {
                        // read viewModel.observableFields.get()
                        viewModelObservableFieldsGet = viewModelObservableFields.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    ObservableField<String> viewModelTitleField = null;

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(6, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    ObservableField<Boolean> viewModelFocusBg = null;

                    if (viewModel != null) {
                        // read viewModel.focusBg
                        viewModelFocusBg = viewModel.focusBg;
                    }
                    updateRegistration(7, viewModelFocusBg);


                    // read safeUnbox(viewModel.focusBg.get())
                    boolean viewModelFocusBgBoolean = ViewDataBinding.safeUnbox(viewModelFocusBg != null ? viewModelFocusBg.get() : null);
                if((dirtyFlags & 0xc080L) != 0) {
                    if(viewModelFocusBgBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // When focusBg is true, mine_button_concerned is used; when it is false, null or
                // missing, mine_button_concern is used. The drawable is loaded through tvAttention
                // and applied in the write phase.
                if(viewModelFocusBgBoolean) {
                    viewModelFocusBgDrawable = getDrawableFromResource(this.tvAttention, R.drawable.mine_button_concerned);
                }
                else {
                    viewModelFocusBgDrawable = getDrawableFromResource(this.tvAttention, R.drawable.mine_button_concern);
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    ObservableBoolean viewModelIsShowFoucs = null;
                    boolean viewModelIsShowFoucsGet = false;

                    if (viewModel != null) {
                        // read viewModel.isShowFoucs
                        viewModelIsShowFoucs = viewModel.isShowFoucs;
                    }
                    updateRegistration(8, viewModelIsShowFoucs);


                    if (viewModelIsShowFoucs != null) {
                        // read viewModel.isShowFoucs.get()
                        viewModelIsShowFoucsGet = viewModelIsShowFoucs.get();
                    }
                if((dirtyFlags & 0xc100L) != 0) {
                    if(viewModelIsShowFoucsGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // When isShowFoucs is true, tvAttention is hidden with GONE, which also frees its
                // space. When it is false, or there is no view model, tvAttention is shown.
                viewModelIsShowFoucsVisibility = viewModelIsShowFoucsGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    ObservableField<String> viewModelCommentTextField = null;

                    if (viewModel != null) {
                        // read viewModel.commentTextField
                        viewModelCommentTextField = viewModel.commentTextField;
                    }
                    updateRegistration(9, viewModelCommentTextField);


                    if (viewModelCommentTextField != null) {
                        // read viewModel.commentTextField.get()
                        viewModelCommentTextFieldGet = viewModelCommentTextField.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    ObservableField<String> viewModelUserAgeField = null;

                    if (viewModel != null) {
                        // read viewModel.userAgeField
                        viewModelUserAgeField = viewModel.userAgeField;
                    }
                    updateRegistration(10, viewModelUserAgeField);


                    if (viewModelUserAgeField != null) {
                        // read viewModel.userAgeField.get()
                        viewModelUserAgeFieldGet = viewModelUserAgeField.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                    ObservableField<String> viewModelUserNameField = null;

                    if (viewModel != null) {
                        // read viewModel.userNameField
                        viewModelUserNameField = viewModel.userNameField;
                    }
                    updateRegistration(11, viewModelUserNameField);


                    if (viewModelUserNameField != null) {
                        // read viewModel.userNameField.get()
                        viewModelUserNameFieldGet = viewModelUserNameField.get();
                    }
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000, the sexLabelFields bit; a null value unboxes to
            // 0.
            if ((dirtyFlags & 0xd000L) != 0) {
                    ObservableField<Integer> viewModelSexLabelFields = null;

                    if (viewModel != null) {
                        // read viewModel.sexLabelFields
                        viewModelSexLabelFields = viewModel.sexLabelFields;
                    }
                    updateRegistration(12, viewModelSexLabelFields);


                    // read safeUnbox(viewModel.sexLabelFields.get())
                    viewModelSexLabelFieldsGet = ViewDataBinding.safeUnbox(viewModelSexLabelFields != null ? viewModelSexLabelFields.get() : null);
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, the contentField bit.
            if ((dirtyFlags & 0xe000L) != 0) {
                    ObservableField<String> viewModelContentField = null;

                    if (viewModel != null) {
                        // read viewModel.contentField
                        viewModelContentField = viewModel.contentField;
                    }
                    updateRegistration(13, viewModelContentField);


                    if (viewModelContentField != null) {
                        // read viewModel.contentField.get()
                        viewModelContentFieldGet = viewModelContentField.get();
                    }
            }
        }
        // Writes start here; a null URL, from a missing model or field, is still passed to
        // setCircleAvatar.
        if ((dirtyFlags & 0xc002L) != 0) {
            ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelAvatarUrlFieldGet, 0, false, 45, 45);
        }
        // Both boxes get the same text, so after either box's inverse listener updates
        // commentTextField, the other box shows it too.
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.editComment, viewModelCommentTextFieldGet);
            TextViewBindingAdapter.setText(this.etSendBottom, viewModelCommentTextFieldGet);
        }
        // Only the 0x8000 bit attaches the text watchers and click listeners, so they are set on
        // the first bind and after invalidateAll, not on each field change. Changing the view
        // model keeps them, since they read mViewModel when an event happens.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editComment, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editCommentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etSendBottom, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSendBottomandroidTextAttrChanged);
            this.mboundView17.setOnClickListener(mCallback151);
            this.tvAttention.setOnClickListener(mCallback149);
            this.tvSend.setOnClickListener(mCallback150);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // This is the ViewBindingAdapter from the base library, written with its full name
            // because the app's own ViewBindingAdapter is imported; it receives 0 when the field
            // is null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setSrc(this.ivSex, viewModelConnerBgResIdFieldGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // The title is shown in two text views, and the price below is too, so both copies
            // change together.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPriceFieldGet);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPriceFieldGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // The sexLabelFields int is passed to the app's setBackground; it is 0 when there is
            // no model or value.
            ViewBindingAdapter.setBackground(this.mboundView8, viewModelSexLabelFieldsGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.personalizedSignature, viewModelPersonalizedSignatureFieldGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.tvAge, viewModelUserAgeFieldGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // Age text and age color use separate bits, so a sexFields change recolors tvAge
            // without resetting its text.
            this.tvAge.setTextColor(viewModelSexFieldsColor);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.tvAttention.setVisibility(viewModelIsShowFoucsVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // View.setBackground exists only from API 16; on older builds tvAttention keeps
            // whatever background it had.
            if(getBuildSdkInt() >= 16) {
                this.tvAttention.setBackground(viewModelFocusBgDrawable);
            }
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelUserNameFieldGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // The list may be null when the model or field is missing.
            ViewBindingAdapter.setAdapterViewpager(this.viewPager, viewModelObservableFieldsGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for tvAttention,
        // 2 for tvSend and 3 for mboundView17.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // Reading mViewModel once into a local means a concurrent setViewModel cannot swap
                // it between the null check and the call. With no view model the click is ignored.
                ImageTextDetVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // clickFocus receives the view model itself as its argument.
                    viewModel.clickFocus(viewModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                ImageTextDetVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The send button only triggers the model; the text to send sits in
                    // commentTextField, which both comment boxes keep up to date.
                    viewModel.sendComment();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                ImageTextDetVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // mboundView17 is wired to the model's back action.
                    viewModel.clickBack();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attachToRoot are passed through; the cast assumes DataBindingUtil builds
        // this binding type for activity_image_text.
        return (ActivityImageTextBinding)DataBindingUtil.<ActivityImageTextBinding>inflate(inflater, R.layout.activity_image_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_image_text, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityImageTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImageTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_image_text carries this tag. Any other view, or one with no tag,
        // fails here with a RuntimeException that shows the tag it had.
        if (!"layout/activity_image_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, whose constructor maps the views and schedules the first
        // bind.
        return new ActivityImageTextBinding(bindingComponent, view);
    }
}
