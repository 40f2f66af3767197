/*
 * Binds the item_class_hasbuy layout to an EmotionClassListVM: a rounded cover image, the course
 * title, the teacher's nick and a learned text that isShowLearn shows or hides, with a click on
 * the row calling clickItem. Each of the five observable fields has its own slot and dirty bit,
 * 0x1 to 0x10; the view model has 0x20 and a full refresh 0x40. executeBindings takes and clears
 * the bits under the object's lock. It then rereads only the fields whose mask is hit, so a change
 * in one field updates only the view property tied to that field.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds one bought course of the emotion area to an EmotionClassListVM: cover, title, teacher and
 * the lessons learned; a click opens the course.
 */
public class ItemClassHasbuyBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the cover string through the app's ViewBindingAdapter.setRoundImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * This view carries two bindings: the learned text from slot 3 and the visibility from slot 4.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts with every bit set, but the invalidateAll at the end of this constructor
     * replaces it with 0x40.
     */
    public ItemClassHasbuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 observable slots, numbered 0 to 4, one for each field read in
        // executeBindings; mapBindings also takes 5 views, the root and its four children.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The click listener is created first, because the full pass requested here attaches it
        // under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70
                // and 0x40 itself), so a full refresh rereads all five fields and attaches the
                // listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 5: viewModel
        if (5 == variableId) {
            // A wrongly typed object for id 5 makes this cast throw; other ids return false and
            // leave the binding as it is.
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is part of every field mask but not of 0x40, so a new view model rereads all
            // five fields and rebinds their views while the listener set earlier stays.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            // A report with a nonzero field id or a slot outside 0 to 4 marks nothing and is
            // refused.
            return false;
        }
        synchronized(this) {
                // Slot n sets bit 1 << n. For example, a change in teacherNick at slot 2 sets 0x4;
                // of the inner masks only 0x64 contains 0x4, so only the teacher text is reread
                // and reset.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a change marked during this pass set
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelClassCoverField = null;
        java.lang.String viewModelClassCoverFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelClassTitleField = null;
        java.lang.String viewModelClassTitleFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTeacherNick = null;
        java.lang.String viewModelTeacherNickGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelClassLearnedField = null;
        java.lang.String viewModelClassLearnedFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsShowLearn = null;
        boolean viewModelIsShowLearnGet = false;

        // 0x7f covers all seven bits, so this test fails only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With a null view model each field stays null, its slot is registered with null
                // so no old field is still watched, and its view gets null text or, for the
                // learned flag, false.
                if (viewModel != null) {
                    // read viewModel.classCoverField
                    viewModelClassCoverField = viewModel.classCoverField;
                }
                updateRegistration(0, viewModelClassCoverField);
                if (viewModelClassCoverField != null) {
                    viewModelClassCoverFieldGet = viewModelClassCoverField.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.classTitleField
                    viewModelClassTitleField = viewModel.classTitleField;
                }
                updateRegistration(1, viewModelClassTitleField);
                if (viewModelClassTitleField != null) {
                    viewModelClassTitleFieldGet = viewModelClassTitleField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.teacherNick
                    viewModelTeacherNick = viewModel.teacherNick;
                }
                updateRegistration(2, viewModelTeacherNick);
                if (viewModelTeacherNick != null) {
                    viewModelTeacherNickGet = viewModelTeacherNick.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.classLearnedField
                    viewModelClassLearnedField = viewModel.classLearnedField;
                }
                updateRegistration(3, viewModelClassLearnedField);
                if (viewModelClassLearnedField != null) {
                    viewModelClassLearnedFieldGet = viewModelClassLearnedField.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowLearn
                    viewModelIsShowLearn = viewModel.isShowLearn;
                }
                // If this block is skipped or the field is null, viewModelIsShowLearnGet keeps its
                // starting value false.
                updateRegistration(4, viewModelIsShowLearn);
                if (viewModelIsShowLearn != null) {
                    viewModelIsShowLearnGet = viewModelIsShowLearn.get();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Only bits 0x1, 0x20 and 0x40 reach this call, so title, teacher or learned changes
            // never reload the image.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView1, viewModelClassCoverFieldGet, null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelClassTitleFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelTeacherNickGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A change in the learned text (0x8) does not touch the visibility, and a change in
            // isShowLearn (0x10) does not touch the text.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelClassLearnedFieldGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // false gives GONE, so the learned text takes no space while hidden.
            this.mboundView4.setVisibility(viewModelIsShowLearnGet ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM viewModel = mViewModel;
        // A click that arrives while no view model is set is dropped; source id 1 is the only id
        // handled.
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.clickItem();
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemClassHasbuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassHasbuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemClassHasbuyBinding) DataBindingUtil.inflate(inflater, R.layout.item_class_hasbuy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClassHasbuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassHasbuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with the item_class_hasbuy layout marker is accepted; any other tag,
        // null included, throws.
        if (!"layout/item_class_hasbuy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassHasbuyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.classCoverField
        flag 1 (0x2L): viewModel.classTitleField
        flag 2 (0x4L): viewModel.teacherNick
        flag 3 (0x8L): viewModel.classLearnedField
        flag 4 (0x10L): viewModel.isShowLearn
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
