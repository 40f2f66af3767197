/*
 * Connects the emotion change page layout to an EmotionChangePageActivityVM and keeps its views in
 * step with the view model. A five-bit dirty mask (mDirtyFlags) records what has changed: three
 * observable fields, the view model itself, and a full-refresh bit. onFieldChange and setViewModel
 * only set bits and request a rebind. executeBindings then takes the mask, re-reads just the
 * affected view-model members and pushes them into the note editor, the count text, the included
 * top bar and two click listeners. Clicks come back through _internalCallbackOnClick, and
 * instances come from inflate or bind, which check the root's layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionChangePageActivityVM;
import cn.welbenix.mapgo.vm.include.IncludeEmotionSaleTopVM;

import java.util.List;

public class ActivityEmotionChangepageBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Describes the include_sale_top layout nested under the view at slot 1; its binding goes into
     * slot 6 of the nine-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located only by resource id and never written by this class: et_price in slot 7 and
     * et_time in slot 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etNote;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etTime;
    /**
     * Bit meanings: 0x1 topVMField, 0x2 textContentField, 0x4 textNumField, 0x8 view model, 0x10
     * full refresh. Every read and write of the mask holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final Button mboundView5;
    /**
     * The included top bar's binding. Invalidation, pending state, lifecycle owner and execution
     * are all forwarded to it.
     */
    @Nullable
    private final IncludeSaleTopBinding mboundView11;
    // variables
    @Nullable
    private EmotionChangePageActivityVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback231;
    /**
     * The two click listeners are built once in the constructor with source ids 1 and 2, which
     * _internalCallbackOnClick uses to tell them apart.
     */
    @Nullable
    private final View.OnClickListener mCallback232;

    static {
        // Nine slots: 0 to 5 are bound views, 6 is the include and 7 to 8 are the id-only edit
        // texts.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_sale_top"}, new int[]{6}, new int[]{R.layout.include_sale_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_price, 7);
        sViewsWithIds.put(R.id.et_time, 8);
    }

    public ActivityEmotionChangepageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots (local field ids 0 to 2) that updateRegistration
        // may fill.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etNote = (EditText) bindings[3];
        this.etNote.setTag(null);
        this.etPrice = (EditText) bindings[7];
        this.etTime = (EditText) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (IncludeSaleTopBinding) bindings[6];
        // Registers the included binding as a child, so that it is rebound under this binding
        // instead of on its own.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback231 = new OnClickListener(this, 1);
        mCallback232 = new OnClickListener(this, 2);
        // Schedules the first full bind, so views get their values and listeners before the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x10 is part of every mask tested in
            // executeBindings. For example, 0x10 & 0x1a = 0x10 is non-zero, so every output
            // refreshes.
            mDirtyFlags = 0x10L;
        }
        // The child keeps its own dirty state, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work means a non-zero local mask or pending work in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((EmotionChangePageActivityVM) variable);
        } else {
            // Any other variable id is rejected with false, which tells the caller that this
            // layout does not declare it.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EmotionChangePageActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 falls inside 0x18, 0x19, 0x1a and 0x1c, so a new view model causes all three
            // fields and the command to be read again. The 0x10-only listener step is not
            // repeated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public EmotionChangePageActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 topVMField, 1 textContentField,
        // 2 textNumField. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopVMField((ObservableField<IncludeEmotionSaleTopVM>) object, fieldId);
            case 1:
                return onChangeViewModelTextContentField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelTextNumField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopVMField(ObservableField<IncludeEmotionSaleTopVM> ViewModelTopVMField, int fieldId) {
        // Field id 0 means the whole observable value changed, and that is the only case that
        // marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextContentField(ObservableField<String> ViewModelTextContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextNumField(ObservableField<String> ViewModelTextNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock. A change that arrives during binding
            // then sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field refs
        ObservableField<IncludeEmotionSaleTopVM> ViewModelTopVMField = null;
        ObservableField<String> ViewModelTextContentField = null;
        ObservableField<String> ViewModelTextNumField = null;
        ReplyCommand ViewModelTextChangedCommand = null;
        IncludeEmotionSaleTopVM ViewModelTopVMFieldGet = null;
        String textContent = null;
        String textNum = null;
        // variable refs
        EmotionChangePageActivityVM viewModel = mViewModel;

        // 0x1f covers all five bits, so the reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel != null ? viewModel.textChangedCommand : null
            ViewModelTextChangedCommand = ((dirtyFlags & 0x18L) != 0) ? (viewModel != null) ? viewModel.textChangedCommand : null : null;
            // 0x19 is topVMField, view model and refresh. If only textNumField changed (0x4), then
            // 0x4 & 0x19 = 0 and the top view model is not read again.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.topVMField
                ViewModelTopVMField = (viewModel != null) ? viewModel.topVMField : null;
                // Moves the listener in slot 0 onto the current field object, or drops it if the
                // field is null, so that later set() calls reach onFieldChange.
                updateRegistration(0, ViewModelTopVMField);
                // read viewModel.topVMField.get()
                ViewModelTopVMFieldGet = (ViewModelTopVMField != null) ? ViewModelTopVMField.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.textContentField
                ViewModelTextContentField = (viewModel != null) ? viewModel.textContentField : null;
                updateRegistration(1, ViewModelTextContentField);
                // read viewModel.textContentField.get()
                textContent = (ViewModelTextContentField != null) ? ViewModelTextContentField.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.textNumField
                ViewModelTextNumField = (viewModel != null) ? viewModel.textNumField : null;
                updateRegistration(2, ViewModelTextNumField);
                // read viewModel.textNumField.get()
                textNum = (ViewModelTextNumField != null) ? ViewModelTextNumField.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives null when the view model or its field is absent.
            TextViewBindingAdapter.setText(this.etNote, textContent);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setOnTextWatcher(this.etNote, ViewModelTextChangedCommand, (List) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Gives the included bar the current value of topVMField, or null.
            this.mboundView11.setViewModel(ViewModelTopVMFieldGet);
        }
        // Listeners are attached only on a full refresh. They read mViewModel at click time, so a
        // new view model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback231);
            this.mboundView5.setOnClickListener(mCallback232);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, textNum);
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(mboundView11);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Source 1 is the image's listener and leads to clickBack. Source 2 is the button's and
        // leads to clickChange.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                EmotionChangePageActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                EmotionChangePageActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // As above, nothing happens if no view model is set.
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickChange();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityEmotionChangepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmotionChangepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEmotionChangepageBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_emotion_changepage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEmotionChangepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmotionChangepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent. bind then checks the tag and wraps the view.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_emotion_changepage, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEmotionChangepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmotionChangepageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException reports the actual
        // tag.
        if (!"layout/activity_emotion_changepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmotionChangepageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): topVMField
        flag 1 (0x2L): textContentField
        flag 2 (0x4L): textNumField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
