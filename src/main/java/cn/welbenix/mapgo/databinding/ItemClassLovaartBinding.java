/*
 * Binds one list row, the item_class_lovaart layout, to an EmotionClassListVM. Three observable
 * strings on the view model feed a cover image, a title and a teacher nickname, and a tap on the
 * row calls the view model's clickItem. Shared state is a bit mask of dirty flags, guarded by
 * synchronized(this). setViewModel, invalidateAll and the field-change callbacks set bits and
 * request a rebind. executeBindings then takes a copy of the mask, clears it, and refreshes only
 * the views whose bits were set. Instances come from the static inflate and bind methods, and bind
 * rejects any root view whose tag does not name this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM;

public class ItemClassLovaartBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ll_personal has no binding expression, so it is found by id and placed in slot 4 of the
        // bindings array, which is how llPersonal gets exposed.
        sViewsWithIds.put(R.id.ll_personal, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.ImageView classCoverView;
    @NonNull
    private final android.widget.TextView teacherNickView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout llPersonal;
    // variables
    @Nullable
    private EmotionClassListVM mViewModel;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemClassLovaartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable fields this binding can listen to at once, matching
        // local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings fills 5 slots: the tagged views at their indices (0 row, 1 cover, 2 title, 3
        // nickname) and ll_personal at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llPersonal = (android.widget.LinearLayout) bindings[4];
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // The tag only served to locate the view during mapping, so it is cleared here.
        this.itemLayout.setTag(null);
        this.classCoverView = (android.widget.ImageView) bindings[1];
        this.classCoverView.setTag(null);
        this.teacherNickView = (android.widget.TextView) bindings[3];
        this.teacherNickView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // Storing this binding on the root lets DataBindingUtil find it again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10 so the first executeBindings attaches the click listener and reads every
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but every mask in executeBindings contains 0x10,
                // so all views still refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel variable id; any other id returns false and changes nothing, while a
        // value of the wrong class throws ClassCastException.
        if (5 == variableId) {
            setViewModel((EmotionClassListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmotionClassListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three
            // fields. It is not part of 0x10, so the click listener is not set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionClassListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 nickname, 1
        // cover, 2 title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeacherNick((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelClassCoverField((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelClassTitleField((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTeacherNick(android.databinding.ObservableField<String> ViewModelTeacherNick, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the view
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassCoverField(android.databinding.ObservableField<String> ViewModelClassCoverField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassTitleField(android.databinding.ObservableField<String> ViewModelClassTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-update sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTeacherNickGet = null;
        android.databinding.ObservableField<String> viewModelTeacherNick = null;
        java.lang.String viewModelClassCoverFieldGet = null;
        android.databinding.ObservableField<String> viewModelClassCoverField = null;
        java.lang.String viewModelClassTitleFieldGet = null;
        android.databinding.ObservableField<String> viewModelClassTitleField = null;
        EmotionClassListVM viewModel = mViewModel;

        // 0x19 is nickname 0x1, view model 0x8 and full refresh 0x10. For example, a title-only
        // change (0x4) skips this block.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.teacherNick
                    viewModelTeacherNick = viewModel.teacherNick;
                }
                // Registering every pass moves listener slot 0 to the current view model's field
                // and drops the previous one; a null field just unregisters.
                updateRegistration(0, viewModelTeacherNick);


                // When the view model or field is null the string stays null, so the nickname view
                // is cleared rather than left stale.
                if (viewModelTeacherNick != null) {
                    // read viewModel.teacherNick.get()
                    viewModelTeacherNickGet = viewModelTeacherNick.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.classCoverField
                    viewModelClassCoverField = viewModel.classCoverField;
                }
                updateRegistration(1, viewModelClassCoverField);


                if (viewModelClassCoverField != null) {
                    // read viewModel.classCoverField.get()
                    viewModelClassCoverFieldGet = viewModelClassCoverField.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.classTitleField
                    viewModelClassTitleField = viewModel.classTitleField;
                }
                updateRegistration(2, viewModelClassTitleField);


                if (viewModelClassTitleField != null) {
                    // read viewModel.classTitleField.get()
                    viewModelClassTitleFieldGet = viewModelClassTitleField.get();
                }
        }
        // The callback object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs when bit 0x2, 0x8 or 0x10 is set, handing the cover string, which may be null,
            // to the app's rounded-image adapter with no placeholder drawable.
            ViewBindingAdapter.setRoundImage(this.classCoverView, viewModelClassCoverFieldGet, (Drawable) null, 2, 0, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelClassTitleFieldGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.teacherNickView, viewModelTeacherNickGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EmotionClassListVM viewModel = mViewModel;



        // With no view model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickItem();
        }
    }
    @NonNull
    public static ItemClassLovaartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassLovaartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it.
        return DataBindingUtil.<ItemClassLovaartBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_class_lovaart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemClassLovaartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassLovaartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_class_lovaart, null, false), bindingComponent);
    }
    @NonNull
    public static ItemClassLovaartBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemClassLovaartBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws.
        if (!"layout/item_class_lovaart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassLovaartBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.teacherNick
        flag 1 (0x2L): viewModel.classCoverField
        flag 2 (0x4L): viewModel.classTitleField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
