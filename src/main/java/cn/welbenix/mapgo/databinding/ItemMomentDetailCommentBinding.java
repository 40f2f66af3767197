/*
 * Binds one comment row to a CommentListVM. It finds the row's views, pushes the view model's
 * values into them and sends taps back to view-model methods. Changes from the five observable
 * fields, from setViewModel and from invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. All four click listeners go through one callback, _internalCallbackOnClick, which picks
 * the view-model method by source id.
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
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.CommentListVM;

/**
 * Implements OnClickListener.Listener so every wrapped listener built in the constructor calls
 * back into _internalCallbackOnClick on this object.
 */
public class ItemMomentDetailCommentBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the avatar container is looked up by id, and it lands in slot 7 of the bindings
        // array. The other seven views are found through their binding tags and fill slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_comment_avatar, 7);
    }
    // views
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView praiseView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView beUserNickView;
    @NonNull
    private final TextView contentView;
    @NonNull
    public final RelativeLayout rlCommentAvatar;
    @NonNull
    public final TextView userNick;
    // variables
    @Nullable
    private CommentListVM viewModel;
    /**
     * Pending-update bits: 0x1 avatar, 0x2 last time, 0x4 praise count, 0x8 nickname, 0x10 praise
     * state, 0x20 view model replaced, 0x40 full refresh. The constructor's invalidateAll replaces
     * the starting value of -1.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener praiseClickListener;
    @Nullable
    private final View.OnClickListener otherInfoClickListener;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private final View.OnClickListener avatarClickListener;

    public ItemMomentDetailCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots. It matches the localFieldId values 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (UcAvatarView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.praiseView = (TextView) bindings[3];
        this.praiseView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.beUserNickView = (TextView) bindings[5];
        this.beUserNickView.setTag(null);
        this.contentView = (TextView) bindings[6];
        this.contentView.setTag(null);
        // This view was found by id rather than by tag, so there is no tag to clear.
        this.rlCommentAvatar = (RelativeLayout) bindings[7];
        this.userNick = (TextView) bindings[2];
        this.userNick.setTag(null);
        setRootTag(root);
        // listeners
        this.praiseClickListener = new OnClickListener(this, 3);
        this.otherInfoClickListener = new OnClickListener(this, 4);
        this.itemClickListener = new OnClickListener(this, 1);
        this.avatarClickListener = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every update mask in
                // executeBindings includes 0x40. For example, 0x61 & 0x40 is nonzero, so the
                // avatar is refreshed as well.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x40 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (5 == variableId) {
            setViewModel((CommentListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommentListVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 makes executeBindings re-read every value and re-register on the new
            // model's fields. With a null model the views fall back to null text, a hidden reply
            // nickname, and the unpraised icon and color.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public CommentListVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 avatar, 1 last time, 2 praise
        // count, 3 nickname, 4 praise state. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserAvatarField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastTimeField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPraiseNumField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserNickNameField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelPraiseState((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatarField(ObservableField<String> ViewModelUserAvatarField, int fieldId) {
        // ObservableField reports a set() with fieldId 0. Only that case marks the bit, and
        // returning true lets the base class schedule a rebind. The four handlers below follow the
        // same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastTimeField(ObservableField<String> ViewModelLastTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPraiseNumField(ObservableField<String> ViewModelPraiseNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNickNameField(ObservableField<String> ViewModelUserNickNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPraiseState(ObservableField<String> ViewModelPraiseState, int fieldId) {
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
        // Takes a snapshot and clears it under the lock. A field change that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentListVM viewModel = this.viewModel;
        String viewModelUserAvatarFieldGet = null;
        String viewModelLastTimeFieldGet = null;
        SpannableString viewModelText = null;
        String viewModelPraiseNumFieldGet = null;
        String viewModelUserNickNameFieldGet = null;
        Drawable praiseViewDrawableRight = null;
        String viewModelPraiseStateGet = null;
        SpannableString viewModelBeUserNickNameField = null;
        int viewModelIsShowBeUserNickNameFiledViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowBeUserNickNameFiled = false;
        ObservableField<String> viewModelUserAvatarField = null;
        ObservableField<String> viewModelLastTimeField = null;
        ObservableField<String> viewModelPraiseNumField = null;
        ObservableField<String> viewModelUserNickNameField = null;
        ObservableField<String> viewModelPraiseState = null;
        boolean praiseViewViewModelPraiseStateGetEqualsON = false;
        int praiseViewDrawableRightViewModelPraiseStateGetEqualsONDrawableIcThumbUpSDrawableIcThumbUpU = 0;
        int praiseViewViewModelPraiseStateGetEqualsONColorColorEb3255ColorColor999999 = 0;

        // 0x7f covers every bit that needs a value read, including 0x40, so a full refresh reads
        // all values.
        if ((dirtyFlags & 0x7fL) != 0) {



                if ((dirtyFlags & 0x60L) != 0) {
                        // text, beUserNickNameField and the show flag come from plain getters with
                        // no change registration. They are re-read only when the model is replaced
                        // or everything is invalidated (mask 0x60), never when an observable field
                        // fires.
                        if(viewModel != null) {
                            // read viewModel.text, viewModel.beUserNickNameField and viewModel.isShowBeUserNickNameFiled
                            viewModelText = viewModel.getText();
                            viewModelBeUserNickNameField = viewModel.getBeUserNickNameField();
                            viewModelIsShowBeUserNickNameFiled = viewModel.isShowBeUserNickNameFiled();
                        }
                        if((dirtyFlags & 0x60L) != 0) {
                            if(viewModelIsShowBeUserNickNameFiled) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read viewModel.isShowBeUserNickNameFiled ? VISIBLE : GONE
                        viewModelIsShowBeUserNickNameFiledViewVISIBLEViewGONE = ((viewModelIsShowBeUserNickNameFiled) ? (View.VISIBLE) : (View.GONE));
                }

            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userAvatarField
                            viewModelUserAvatarField = viewModel.userAvatarField;
                        }
                        // Re-registers slot 0 on the current field object. When the model or field
                        // is null, the earlier registration is dropped, so changes in an old model
                        // no longer reach this row.
                        updateRegistration(0, viewModelUserAvatarField);


                        if (viewModelUserAvatarField != null) {
                            // read viewModel.userAvatarField.get()
                            viewModelUserAvatarFieldGet = viewModelUserAvatarField.get();
                        }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lastTimeField
                            viewModelLastTimeField = viewModel.lastTimeField;
                        }
                        updateRegistration(1, viewModelLastTimeField);


                        if (viewModelLastTimeField != null) {
                            // read viewModel.lastTimeField.get()
                            viewModelLastTimeFieldGet = viewModelLastTimeField.get();
                        }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.praiseNumField
                            viewModelPraiseNumField = viewModel.praiseNumField;
                        }
                        updateRegistration(2, viewModelPraiseNumField);


                        if (viewModelPraiseNumField != null) {
                            // read viewModel.praiseNumField.get()
                            viewModelPraiseNumFieldGet = viewModelPraiseNumField.get();
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userNickNameField
                            viewModelUserNickNameField = viewModel.userNickNameField;
                        }
                        updateRegistration(3, viewModelUserNickNameField);


                        if (viewModelUserNickNameField != null) {
                            // read viewModel.userNickNameField.get()
                            viewModelUserNickNameFieldGet = viewModelUserNickNameField.get();
                        }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.praiseState
                            viewModelPraiseState = viewModel.praiseState;
                        }
                        updateRegistration(4, viewModelPraiseState);


                        if (viewModelPraiseState != null) {
                            // read viewModel.praiseState.get()
                            viewModelPraiseStateGet = viewModelPraiseState.get();
                        }

                        // read viewModel.praiseState.get().equals("ON")
                        praiseViewViewModelPraiseStateGetEqualsON = (viewModelPraiseStateGet) != null ? (viewModelPraiseStateGet).equals("ON") : false;
                if((dirtyFlags & 0x70L) != 0) {
                    if(praiseViewViewModelPraiseStateGetEqualsON) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read viewModel.praiseState.get().equals("ON") ? @drawable/ic_thumb_up_s : @drawable/ic_thumb_up_u
                        praiseViewDrawableRightViewModelPraiseStateGetEqualsONDrawableIcThumbUpSDrawableIcThumbUpU = ((praiseViewViewModelPraiseStateGetEqualsON) ? (R.drawable.ic_thumb_up_s) : (R.drawable.ic_thumb_up_u));

                        praiseViewDrawableRight = getDrawableFromResource(praiseView, praiseViewDrawableRightViewModelPraiseStateGetEqualsONDrawableIcThumbUpSDrawableIcThumbUpU);
                        // read viewModel.praiseState.get().equals("ON") ? @color/color_eb3255 : @color/color_999999
                        praiseViewViewModelPraiseStateGetEqualsONColorColorEb3255ColorColor999999 = ((praiseViewViewModelPraiseStateGetEqualsON) ? (R.color.color_eb3255) : (R.color.color_999999));

                // The same int first holds the color resource id and is then overwritten with the
                // resolved color value that setTextColor receives.
                praiseViewViewModelPraiseStateGetEqualsONColorColorEb3255ColorColor999999 = getColorFromResource(praiseView, praiseViewViewModelPraiseStateGetEqualsONColorColorEb3255ColorColor999999);
            }
        }
        // Listeners are attached only on a full refresh (bit 0x40), which invalidateAll sets, as
        // the constructor does.
        if ((dirtyFlags & 0x40L) != 0) {

            this.avatar.setOnClickListener(avatarClickListener);
            this.rootLayout.setOnClickListener(itemClickListener);
            this.praiseView.setOnClickListener(praiseClickListener);
            this.beUserNickView.setOnClickListener(otherInfoClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs when the avatar field or the whole model changed. The avatar string is null
            // when no model or field is set.
            ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelUserAvatarFieldGet, 0, false, 0, 0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The icon and color depend on praise state (0x10), while the count text depends on
            // 0x4. A praise toggle and a count change therefore refresh independently.
            TextViewBindingAdapter.setDrawableRight(this.praiseView, praiseViewDrawableRight);
            this.praiseView.setTextColor(praiseViewViewModelPraiseStateGetEqualsONColorColorEb3255ColorColor999999);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.praiseView, viewModelPraiseNumFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, viewModelLastTimeFieldGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                    TextViewBindingAdapter.setText(this.beUserNickView, viewModelBeUserNickNameField);
            // Uses GONE rather than INVISIBLE when the flag is false, so the reply nickname takes
            // no space in the row.
            this.beUserNickView.setVisibility(viewModelIsShowBeUserNickNameFiledViewVISIBLEViewGONE);
                    TextViewBindingAdapter.setText(this.contentView, viewModelText);
        }
        // Runs only for the nickname field (0x8) or a model or full refresh. For example, a change
        // to lastTimeField sets only 0x2, so just dateView is rewritten.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.userNick, viewModelUserNickNameFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CommentListVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId matches the ids given in the constructor. A tap while no view model is set does
        // nothing, and an unknown id falls through without effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.itemClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickToOther();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.commentPraise();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOtherInfo();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemMomentDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, honoring attachToRoot, and returns the
        // binding for its root view.
        return DataBindingUtil.<ItemMomentDetailCommentBinding>inflate(inflater, R.layout.item_moment_detail_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMomentDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view directly.
        return bind(inflater.inflate(R.layout.item_moment_detail_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMomentDetailCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMomentDetailCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one without the
        // tag, throws instead of being mapped to the wrong views.
        if (!"layout/item_moment_detail_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMomentDetailCommentBinding(bindingComponent, view);
    }

}
