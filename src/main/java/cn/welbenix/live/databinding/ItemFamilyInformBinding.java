/*
 * Binds a FamilyInformListItemVM's six observable fields (status, isPassShow, nickname, time,
 * content, avatar) to one row's views, and forwards clicks on the pass and ignore buttons to the
 * view model's pass and ignore. setViewModel and the field-change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits, re-reads only
 * the affected fields, re-registers their observers and updates the views. The isPassShow value
 * decides whether the two buttons or the status label are shown, never both. Instances come from
 * inflate or bind, which check the root tag; the constructor ends with invalidateAll so the first
 * pass writes everything.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.vm.family.FamilyInformListItemVM;

/**
 * Acting as OnClickListener.Listener lets both click stubs call back into
 * _internalCallbackOnClick, which tells them apart by source id.
 */
public class ItemFamilyInformBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view in this layout is located by id. mapBindings finds all eight by tag, so the
        // constructor clears the tag on each.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootConsFamilyInform;
    @NonNull
    private final android.widget.ImageView ivAvatar;
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvBtnIgnore;
    @NonNull
    public final android.widget.TextView tvBtnPass;
    @NonNull
    public final android.widget.TextView tvContentFamilyInfo;
    @NonNull
    public final android.widget.TextView tvNickFamilyInform;
    @NonNull
    public final android.widget.TextView tvStatusFamilyInfo;
    // variables
    @Nullable
    private FamilyInformListItemVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackIgnore;
    @Nullable
    private final android.view.View.OnClickListener callbackPass;

    // long
    private long mDirtyFlags = -1L;

    public ItemFamilyInformBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots, 0 to 5; 8 is the number of view slots passed to
        // mapBindings.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootConsFamilyInform = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootConsFamilyInform.setTag(null);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        this.tvBtnIgnore = (android.widget.TextView) bindings[6];
        this.tvBtnIgnore.setTag(null);
        this.tvBtnPass = (android.widget.TextView) bindings[5];
        this.tvBtnPass.setTag(null);
        this.tvContentFamilyInfo = (android.widget.TextView) bindings[3];
        this.tvContentFamilyInfo.setTag(null);
        this.tvNickFamilyInform = (android.widget.TextView) bindings[2];
        this.tvNickFamilyInform.setTag(null);
        this.tvStatusFamilyInfo = (android.widget.TextView) bindings[7];
        this.tvStatusFamilyInfo.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        callbackIgnore = new OnClickListener(this, 2);
        callbackPass = new OnClickListener(this, 1);
        // Runs after every view field is assigned, so the first pass can write to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is part of every mask in executeBindings, so it alone re-reads all six
            // fields. It is also the only bit that attaches the two click listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false.
        if (5 == variableId) {
            setViewModel((FamilyInformListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FamilyInformListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new or
            // null model re-reads every field. With null, the texts are cleared and the buttons
            // are hidden.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        // Schedules the pass instead of running it now, so several changes are batched.
        super.requestRebind();
    }
    @Nullable
    public FamilyInformListItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 status, 1 isPassShow, 2 nickname, 3 time, 4 content,
        // 5 avatar. executeBindings registers avatar before content, which is harmless because the
        // slot numbers fix the mapping. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPassShow((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNickname((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAvatar((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        // Only fieldId 0, sent when an ObservableField's value is set, marks status dirty with
        // 0x1. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPassShow(ObservableField<java.lang.Boolean> ViewModelIsPassShow, int fieldId) {
        // Sets 0x2, which drives the visibility of both buttons and of the status label.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        // Avatar uses bit 0x20 even though its slot is 5, matching the 0xe0 mask in
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped out under the lock, so changes arriving mid-pass set new bits
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsPassShowViewGONEViewVISIBLE = 0;
        java.lang.String viewModelNickname = null;
        android.databinding.ObservableField<java.lang.String> viewModelStatus1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsPassShow1 = null;
        java.lang.String viewModelContent = null;
        android.databinding.ObservableField<java.lang.String> viewModelTime1 = null;
        android.graphics.drawable.Drawable ivAvatarAndroidDrawableIcDef = null;
        cn.welbenix.live.vm.family.FamilyInformListItemVM viewModel = mViewModel;
        boolean viewModelIsPassShow = false;
        java.lang.String viewModelStatus = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickname1 = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelAvatar = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent1 = null;
        int viewModelIsPassShowViewVISIBLEViewGONE = 0;


        // 0xff covers bits 0 to 7, every field, the view model and the full refresh.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is status 0x1, view model 0x40 and full refresh 0x80. For example, if only time
            // changed, dirtyFlags is 0x8; 0x8 & 0xc1 is 0, so this block is skipped, while 0x8 &
            // 0xc8 is non-zero.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus1 = viewModel.status;
                    }
                    // Re-points slot 0 at the current status field, or drops it when null, so an
                    // earlier view model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelStatus1);


                    if (viewModelStatus1 != null) {
                        // read viewModel.status.get()
                        viewModelStatus = viewModelStatus1.get();
                    }
            }
            // Computes two opposite visibilities from one flag. For example, isPassShow true gives
            // the buttons VISIBLE and the status label GONE; false gives the reverse.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPassShow
                        viewModelIsPassShow1 = viewModel.isPassShow;
                    }
                    updateRegistration(1, viewModelIsPassShow1);


                    if (viewModelIsPassShow1 != null) {
                        // read viewModel.isPassShow.get()
                        viewModelIsPassShow = android.databinding.ViewDataBinding.safeUnbox(viewModelIsPassShow1.get());
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsPassShow) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isPassShow ? View.GONE : View.VISIBLE
                    viewModelIsPassShowViewGONEViewVISIBLE = ((viewModelIsPassShow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isPassShow ? View.VISIBLE : View.GONE
                    viewModelIsPassShowViewVISIBLEViewGONE = ((viewModelIsPassShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname1 = viewModel.nickname;
                    }
                    updateRegistration(2, viewModelNickname1);


                    if (viewModelNickname1 != null) {
                        // read viewModel.nickname.get()
                        viewModelNickname = viewModelNickname1.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime1 = viewModel.time;
                    }
                    updateRegistration(3, viewModelTime1);


                    if (viewModelTime1 != null) {
                        // read viewModel.time.get()
                        viewModelTime = viewModelTime1.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar1 = viewModel.avatar;
                    }
                    // Avatar is registered on slot 5, so onFieldChange routes its changes to
                    // onChangeViewModelAvatar.
                    updateRegistration(5, viewModelAvatar1);


                    if (viewModelAvatar1 != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatar = viewModelAvatar1.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent1 = viewModel.content;
                    }
                    // Content is registered on slot 4, matching case 4 in onFieldChange.
                    updateRegistration(4, viewModelContent1);


                    if (viewModelContent1 != null) {
                        // read viewModel.content.get()
                        viewModelContent = viewModelContent1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setCircleImage(this.ivAvatar, viewModelAvatar, ivAvatarAndroidDrawableIcDef);
        }
        // The time text is written when time, the view model or a full refresh is dirty.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTime);
        }
        // Both listeners are attached only on a full refresh. They look up mViewModel when
        // clicked, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.tvBtnIgnore.setOnClickListener(callbackIgnore);
            this.tvBtnPass.setOnClickListener(callbackPass);
        }
        // Both buttons share one visibility and the status label takes the opposite, so the row
        // shows either the actions or the status.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.tvBtnIgnore.setVisibility(viewModelIsPassShowViewVISIBLEViewGONE);
            this.tvBtnPass.setVisibility(viewModelIsPassShowViewVISIBLEViewGONE);
            this.tvStatusFamilyInfo.setVisibility(viewModelIsPassShowViewGONEViewVISIBLE);
        }
        // Content text is rewritten only for content, the view model or a full refresh.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentFamilyInfo, viewModelContent);
        }
        // The nickname text is rewritten only for nickname, the view model or a full refresh.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickFamilyInform, viewModelNickname);
        }
        // The status text is written even while the label is GONE, so it is already current when
        // isPassShow becomes false.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusFamilyInfo, viewModelStatus);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        cn.welbenix.live.vm.family.FamilyInformListItemVM viewModel = mViewModel;

        // Source id 1 is the pass button and 2 the ignore button. Any other id, or a null view
        // model, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.pass();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.ignore();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemFamilyInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for the inflated views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFamilyInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_family_inform under root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return DataBindingUtil.<ItemFamilyInformBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_family_inform, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFamilyInformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFamilyInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_family_inform, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFamilyInformBinding bind(@NonNull View view) {
        // Uses the default binding component for the existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFamilyInformBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_family_inform is accepted. Any other view throws rather than
        // having its children cast into the wrong slots.
        if (!"layout/item_family_inform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFamilyInformBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.isPassShow
        flag 2 (0x4L): viewModel.nickname
        flag 3 (0x8L): viewModel.time
        flag 4 (0x10L): viewModel.content
        flag 5 (0x20L): viewModel.avatar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isPassShow ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isPassShow ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.isPassShow ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isPassShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
