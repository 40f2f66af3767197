/*
 * Binds one comment row to a CommonCommentListVM320 view model: avatar image, nickname, time,
 * content, a reply-target line with its text and visibility, and a praise count whose color and
 * right-hand icon follow the praised state. The shared state is the bitmask mDirtyFlags. The
 * view-model setter, invalidateAll and the observable-field callbacks set bits in it and ask for a
 * rebind. executeBindings then takes and clears the mask under a lock, re-reads only the values
 * whose bits are set, and pushes them to the views. Clicks on the avatar, the praise text and the
 * reply text enter _internalCallbackOnClick through listener ids 1 to 3 and are forwarded to the
 * view model when one is set. Instances come from the static inflate and bind methods, and bind
 * checks the root view's tag first.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.CommonCommentListVM320;

/**
 * Implements OnClickListener.Listener so that the three click listeners built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class ItemCommoncomment320Binding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Passed as null to mapBindings, so the views are located only through their layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The avatar is bound to viewModel.userAvatarField and, after the first binding pass, opens
     * the other user's page through mCallbackToOther.
     */
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * tvPraise carries three bound values: the praise count text, a text color and a right
     * drawable, the last two picked by viewModel.isHasPraise.
     */
    @NonNull
    public final TextView tvPraise;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallbackReply;
    /**
     * Listener ids must match the case labels in _internalCallbackOnClick: 1 is this avatar
     * callback, 2 is praise and 3 is reply.
     */
    @Nullable
    private final View.OnClickListener mCallbackToOther;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPraise;

    // variables
    @Nullable
    private CommonCommentListVM320 mViewModel;

    // System fields
    private long mDirtyFlags = -1;

    /**
     * The 6 passed to super is the number of observable fields this binding can watch, which are
     * local ids 0 to 5 in onFieldChange. The 8 passed to mapBindings is the number of tagged
     * views, and each one lands at the index used below.
     */
    public ItemCommoncomment320Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (UcAvatarView) bindings[1];
        // The layout tags were needed only so mapBindings could find each view, so they are
        // cleared once the view is stored.
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvPraise = (TextView) bindings[4];
        this.tvPraise.setTag(null);
        // Links this binding to the root view so that the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallbackReply = new OnClickListener(this, 3);
        // The reply listener on the line above gets id 3. These ids are the only thing that tells
        // the three clicks apart in _internalCallbackOnClick.
        mCallbackToOther = new OnClickListener(this, 1);
        mCallbackPraise = new OnClickListener(this, 2);
        // Dirties every value, so the first executeBindings fills all views and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Sets only 0x80 and not every bit. Each mask tested in executeBindings includes 0x80, for
     * example 0x80 & 0xc1 = 0x80, so this one bit re-runs every branch. It is also the only bit
     * that attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. The field starts at -1, so this is true even before
     * the first invalidateAll, and it becomes false only once executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 is accepted. Any other id returns false and changes nothing, and a value of the
     * wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((CommonCommentListVM320) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every viewModel-dependent mask, so a new view model causes every value
     * to be re-read and every observable registration to move to the new object's fields.
     * notifyPropertyChanged(5) informs anyone observing this binding itself.
     */
    public void setViewModel(@Nullable CommonCommentListVM320 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public CommonCommentListVM320 getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, from 0 to 5.
     * Returning true asks for a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserAvatarField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCreatetimeField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsHasPraise((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPraiseNumField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelUserNickField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelContentField((ObservableField<SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << localFieldId, so id 0 sets 0x1, id 3 sets 0x8 and id 5 sets
     * 0x20. It does so only when fieldId is 0, meaning the observable as a whole changed, and
     * other fieldIds are ignored.
     */
    private boolean onChangeViewModelUserAvatarField(ObservableField<String> ViewModelUserAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreatetimeField(ObservableField<String> ViewModelCreatetimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHasPraise(ObservableBoolean ViewModelIsHasPraise, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPraiseNumField(ObservableField<String> ViewModelPraiseNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNickField(ObservableField<String> ViewModelUserNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(ObservableField<SpannableString> ViewModelContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed inside the lock, so a change that arrives while views are
     * being set marks bits for the next pass instead of being lost. Locals start at null, false or
     * 0, so with no view model the views receive empty or default values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserAvatarField = null;
        android.text.SpannableString viewModelToFiled = null;
        android.text.SpannableString viewModelBeUserNickNameField = null;
        boolean viewModelIsShowToBlank = false;
        cn.welbenix.mapgo.vm.list.CommonCommentListVM320 viewModel = mViewModel;
        java.lang.String viewModelCreatetimeField = null;
        int drawableIntColorViewModelIsHasPraiseTextView251363371ViewModelIsHasPraiseTextView18356457 = 0;
        java.lang.String viewModelPraiseNumField = null;
        int viewModelToFiledViewModelIsShowToBlankViewVISIBLEViewGONE = 0;
        android.text.SpannableString viewModelContentField = null;
        android.graphics.drawable.Drawable viewModelIsHasPraiseTextViewAndroidDrawableICSupportMaplerDrawableICUSupportMapler = null;
        java.lang.String viewModelUserNickField = null;
        boolean viewModelIsHasPraise = false;

        // 0xff covers bits 0 to 7, the only bits that the setters and invalidateAll ever set.
        if ((dirtyFlags & 0xffL) != 0) {


            // getText, getBeUserNickNameField and isShowBeUserNickNameFiled are plain getters with
            // no observable behind them. They are re-read only when the view model is replaced or
            // everything is invalidated, so a later change to them alone does not reach the views.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelToFiled = viewModel.getText();
                        // read viewModel.beUserNickNameField
                        viewModelBeUserNickNameField = viewModel.getBeUserNickNameField();
                        // read viewModel.showBeUserNickNameFiled
                        viewModelIsShowToBlank = viewModel.isShowBeUserNickNameFiled();
                    }


                    if((dirtyFlags & 0xc0L) != 0) {
                        if(viewModelIsShowToBlank) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.showBeUserNickNameFiled ? View.VISIBLE : View.GONE
                    viewModelToFiledViewModelIsShowToBlankViewVISIBLEViewGONE = ((viewModelIsShowToBlank) ? (View.VISIBLE) : (View.GONE));
            }

            // The branch runs for 0x1 (avatar field changed) or for the 0xc0 bits. The
            // registration call below runs even when viewModel is null, and then it passes null
            // for that id.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableField<String> viewModelUserAvatarFieldObservable = null;

                    if (viewModel != null) {
                        // read viewModel.userAvatarField
                        viewModelUserAvatarFieldObservable = viewModel.userAvatarField;
                    }
                    // Re-registers local id 0 on the current field object. Later calls to set on
                    // that field reach onFieldChange(0, ...), and passing null stops watching the
                    // previous object.
                    updateRegistration(0, viewModelUserAvatarFieldObservable);

                    if (viewModelUserAvatarFieldObservable != null) {
                        viewModelUserAvatarField = viewModelUserAvatarFieldObservable.get();
                    }
            }

            // Same pattern as the avatar branch, using bit 0x2 and local id 1 for createtimeField.
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<String> viewModelCreatetimeFieldObservable = null;

                    if (viewModel != null) {
                        // read viewModel.createtimeField
                        viewModelCreatetimeFieldObservable = viewModel.createtimeField;
                    }
                    updateRegistration(1, viewModelCreatetimeFieldObservable);

                    if (viewModelCreatetimeFieldObservable != null) {
                        viewModelCreatetimeField = viewModelCreatetimeFieldObservable.get();
                    }
            }

            // Uses bit 0x4 and local id 2. When isHasPraise is true, tvPraise gets the first color
            // constant and ic_moment_detail_support. When it is false, or there is no view model,
            // tvPraise gets the second constant and ic_moment_detail_u_support.
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableBoolean viewModelIsHasPraiseObservable = null;

                    if (viewModel != null) {
                        // read viewModel.isHasPraise
                        viewModelIsHasPraiseObservable = viewModel.isHasPraise;
                    }
                    updateRegistration(2, viewModelIsHasPraiseObservable);

                    if (viewModelIsHasPraiseObservable != null) {
                        viewModelIsHasPraise = viewModelIsHasPraiseObservable.get();
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelIsHasPraise) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.isHasPraise ? praised text color : default text color
                    drawableIntColorViewModelIsHasPraiseTextView251363371ViewModelIsHasPraiseTextView18356457 = ((viewModelIsHasPraise) ? (-1363371) : (-6579799));
                    // read viewModel.isHasPraise ? getDrawableFromResource(tvPraise, R.drawable.ic_moment_detail_support) : getDrawableFromResource(tvPraise, R.drawable.ic_moment_detail_u_support)
                    viewModelIsHasPraiseTextViewAndroidDrawableICSupportMaplerDrawableICUSupportMapler = ((viewModelIsHasPraise) ? (getDrawableFromResource(tvPraise, R.drawable.ic_moment_detail_support)) : (getDrawableFromResource(tvPraise, R.drawable.ic_moment_detail_u_support)));
            }

            // Bit 0x8 and local id 3 for praiseNumField, which becomes the text of tvPraise.
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<String> viewModelPraiseNumFieldObservable = null;

                    if (viewModel != null) {
                        // read viewModel.praiseNumField
                        viewModelPraiseNumFieldObservable = viewModel.praiseNumField;
                    }
                    updateRegistration(3, viewModelPraiseNumFieldObservable);

                    if (viewModelPraiseNumFieldObservable != null) {
                        viewModelPraiseNumField = viewModelPraiseNumFieldObservable.get();
                    }
            }

            // 0xd0 is 0x10 (nickname field changed) plus the 0xc0 bits, and local id 4 is used.
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableField<String> viewModelUserNickFieldObservable = null;

                    if (viewModel != null) {
                        // read viewModel.userNickField
                        viewModelUserNickFieldObservable = viewModel.userNickField;
                    }
                    updateRegistration(4, viewModelUserNickFieldObservable);

                    if (viewModelUserNickFieldObservable != null) {
                        viewModelUserNickField = viewModelUserNickFieldObservable.get();
                    }
            }

            // 0xe0 is 0x20 (content field changed) plus the 0xc0 bits. The content is a
            // SpannableString, so any spans it carries reach mboundView5.
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableField<SpannableString> viewModelContentFieldObservable = null;

                    if (viewModel != null) {
                        // read viewModel.contentField
                        viewModelContentFieldObservable = viewModel.contentField;
                    }
                    updateRegistration(5, viewModelContentFieldObservable);

                    if (viewModelContentFieldObservable != null) {
                        viewModelContentField = viewModelContentFieldObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

                // Listeners are attached only when 0x80 is set, which is at construction and on
                // any later invalidateAll. They need no re-attaching when the view model changes,
                // because each click reads mViewModel at click time.
                this.avatar.setOnClickListener(mCallbackToOther);
                this.mboundView6.setOnClickListener(mCallbackReply);
                this.tvPraise.setOnClickListener(mCallbackPraise);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Runs under the same 0xc1 mask that read viewModelUserAvatarField, so the value
            // passed is always the fresh one. A null URL is passed on unchanged.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelUserAvatarField, 0, false, 0, 0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Each view update below is guarded by the same mask that computed its value. A view
            // whose inputs did not change keeps its current content.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNickField);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCreatetimeField);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelContentField);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // mboundView6 shows the reply target's nickname and is hidden (GONE) when
            // isShowBeUserNickNameFiled is false. mboundView7 gets viewModel.getText(). All three
            // values come only from the 0xc0 branch.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBeUserNickNameField);
            this.mboundView6.setVisibility(viewModelToFiledViewModelIsShowToBlankViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelToFiled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, viewModelPraiseNumField);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Color and right drawable are applied together under 0xc4, so the praised-state look
            // never goes half-updated.
            this.tvPraise.setTextColor(drawableIntColorViewModelIsHasPraiseTextView251363371ViewModelIsHasPraiseTextView18356457);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvPraise, viewModelIsHasPraiseTextViewAndroidDrawableICSupportMaplerDrawableICUSupportMapler);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Ids come from the constructor: 1 avatar calls clickToOther, 2 tvPraise calls
        // clickParise, and 3 mboundView6 calls clickReply. mViewModel is read at click time, so
        // clicks do nothing while no view model is set, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                cn.welbenix.mapgo.vm.list.CommonCommentListVM320 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickToOther();
                }
                break;
            }
            case 2: {
                // viewModel
                cn.welbenix.mapgo.vm.list.CommonCommentListVM320 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickParise();
                }
                break;
            }
            case 3: {
                // viewModel
                cn.welbenix.mapgo.vm.list.CommonCommentListVM320 viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickReply();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent and delegates to the four-argument overload.
     */
    @NonNull
    public static ItemCommoncomment320Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates item_commoncomment_320 and returns the binding created for it,
     * optionally attaching it to root.
     */
    @NonNull
    public static ItemCommoncomment320Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCommoncomment320Binding) DataBindingUtil.inflate(inflater, R.layout.item_commoncomment_320, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommoncomment320Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then binds. The root view is therefore not attached, and its
     * layout parameters are not resolved against any parent.
     */
    @NonNull
    public static ItemCommoncomment320Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_commoncomment_320, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommoncomment320Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag "layout/item_commoncomment_320_0". A view from any other layout,
     * or one without the tag, throws RuntimeException instead of being mapped with wrong indices.
     */
    @NonNull
    public static ItemCommoncomment320Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_commoncomment_320_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommoncomment320Binding(bindingComponent, view);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.userAvatarField
        flag 1 (0x2L): viewModel.createtimeField
        flag 2 (0x4L): viewModel.isHasPraise
        flag 3 (0x8L): viewModel.praiseNumField
        flag 4 (0x10L): viewModel.userNickField
        flag 5 (0x20L): viewModel.contentField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isHasPraise ? getDrawableFromResource(tvPraise, R.drawable.ic_moment_detail_support) : getDrawableFromResource(tvPraise, R.drawable.ic_moment_detail_u_support)
        flag 9 (0x200L): viewModel.isHasPraise ? getDrawableFromResource(tvPraise, R.drawable.ic_moment_detail_support) : getDrawableFromResource(tvPraise, R.drawable.ic_moment_detail_u_support)
        flag 10 (0x400L): viewModel.showBeUserNickNameFiled ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showBeUserNickNameFiled ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isHasPraise ? praised text color : default text color
        flag 13 (0x2000L): viewModel.isHasPraise ? praised text color : default text color
    flag mapping end*/
}
