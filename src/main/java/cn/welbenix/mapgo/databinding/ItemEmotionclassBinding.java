/*
 * Ties one list-item layout to an EmotionClassListVM. The static factories inflate or wrap the
 * layout's root view, and the constructor pulls the item's views out of it. executeBindings copies
 * the view model's four string fields and one boolean into the cover image, title, count and
 * learned texts. Every change (a new view model, one of the five observables firing, or
 * invalidateAll) only sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose bits are set. A click on
 * the root view is passed through mCallback10 into _internalCallbackOnClick, which calls clickItem
 * on the current view model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ItemEmotionclassBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_personal has no binding expression, so it is found by id and given slot 5, after the
        // root in slot 0 and the four bound views in slots 1–4.
        sViewsWithIds.put(R.id.ll_personal, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llPersonal;
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final android.widget.ImageView coverImage;
    @NonNull
    private final android.widget.TextView titleText;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.TextView learnedText;
    // bits 0x1-0x10: observable fields of the view model, 0x20: view model, 0x40: full rebind,
    // 0x80/0x100: isShowLearn false/true
    private long mDirtyFlags = -1L;

    /**
     * The 5 passed to super is how many observables this binding can watch (local ids 0–4 in
     * onFieldChange), and 6 is the number of view slots mapBindings fills; each bound view's tag
     * is cleared once it has been found.
     */
    public ItemEmotionclassBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llPersonal = (android.widget.LinearLayout) bindings[5];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.learnedText = (android.widget.TextView) bindings[4];
        this.learnedText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings reads every field and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x40 alone passes every mask
                // tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because executeBindings zeroes the flags at its start, this turns false as soon as a
            // rebind begins, even before the views are updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the viewModel variable
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM) variable);
        }
        else {
            // Any other variable id is ignored and reported as not set, so the caller learns that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM viewModel) {
        // Only the flag update is locked. Bit 0x20 is in every field mask, so a new view model
        // makes the next rebind re-read and re-register all five observables.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding itself that the viewModel variable (id 5) changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 count, 1
        // learned, 2 cover, 3 isShowLearn, 4 title. Returning true marks the binding dirty so the
        // library schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClassStrCountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelClassLearnedField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelClassCoverField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowLearn((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelClassTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelClassStrCountField(android.databinding.ObservableField<java.lang.String> ViewModelClassStrCountField, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) counts; any other property id returns false and
            // nothing is redrawn. Bit 0x1 belongs to the count text; the handlers below use 0x2
            // learned, 0x4 cover, 0x8 isShowLearn and 0x10 title.
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelClassLearnedField(android.databinding.ObservableField<java.lang.String> ViewModelClassLearnedField, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelClassCoverField(android.databinding.ObservableField<java.lang.String> ViewModelClassCoverField, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsShowLearn(android.databinding.ObservableBoolean ViewModelIsShowLearn, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelClassTitleField(android.databinding.ObservableField<java.lang.String> ViewModelClassTitleField, int fieldId) {
        switch (fieldId) {
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives while the
        // views are being set raises fresh bits and another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelClassStrCountFieldGet = null;
        java.lang.String viewModelClassLearnedFieldGet = null;
        java.lang.String viewModelClassCoverFieldGet = null;
        boolean viewModelIsShowLearnGet = false;
        int viewModelIsShowLearnViewVISIBLEViewGONE = 0;
        java.lang.String viewModelClassTitleFieldGet = null;
        cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelClassStrCountField = null;
        android.databinding.ObservableField<java.lang.String> viewModelClassLearnedField = null;
        android.databinding.ObservableField<java.lang.String> viewModelClassCoverField = null;
        android.databinding.ObservableBoolean viewModelIsShowLearn = null;
        android.databinding.ObservableField<java.lang.String> viewModelClassTitleField = null;

        // 0x7f is bits 0x1–0x40; if none is set, no observable needs reading and no view below is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the count bit 0x1, the view-model bit 0x20 and the full-rebind bit 0x40;
            // each field below uses its own bit plus 0x60. For example, after setViewModel the
            // flags are 0x20, so all five blocks run.
            if ((dirtyFlags & 0x61L) != 0) {

                // With a null view model the field stays null; updateRegistration then drops any
                // earlier listener in slot 0, and the count text is set to null.
                if (viewModel != null) {
                    // read viewModel.classStrCountField
                    viewModelClassStrCountField = viewModel.classStrCountField;
                }
                // Registering again on every read keeps slot 0 listening to the field object of
                // the current view model, so a replaced view model's field no longer triggers this
                // binding.
                updateRegistration(0, viewModelClassStrCountField);
                if (viewModelClassStrCountField != null) {
                    // read viewModel.classStrCountField.get()
                    viewModelClassStrCountFieldGet = viewModelClassStrCountField.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.classLearnedField
                    viewModelClassLearnedField = viewModel.classLearnedField;
                }
                updateRegistration(1, viewModelClassLearnedField);
                if (viewModelClassLearnedField != null) {
                    // read viewModel.classLearnedField.get()
                    viewModelClassLearnedFieldGet = viewModelClassLearnedField.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.classCoverField
                    viewModelClassCoverField = viewModel.classCoverField;
                }
                updateRegistration(2, viewModelClassCoverField);
                if (viewModelClassCoverField != null) {
                    // read viewModel.classCoverField.get()
                    viewModelClassCoverFieldGet = viewModelClassCoverField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowLearn
                    viewModelIsShowLearn = viewModel.isShowLearn;
                }
                updateRegistration(3, viewModelIsShowLearn);
                if (viewModelIsShowLearn != null) {
                    // read viewModel.isShowLearn.get()
                    viewModelIsShowLearnGet = viewModelIsShowLearn.get();
                }
                // A missing view model or a missing isShowLearn leaves the default false, so
                // learnedText ends up GONE.
                if (viewModelIsShowLearnGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                        // read viewModel.isShowLearn.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowLearnViewVISIBLEViewGONE = ((viewModelIsShowLearnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.classTitleField
                    viewModelClassTitleField = viewModel.classTitleField;
                }
                updateRegistration(4, viewModelClassTitleField);
                if (viewModelClassTitleField != null) {
                    // read viewModel.classTitleField.get()
                    viewModelClassTitleFieldGet = viewModelClassTitleField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the full-rebind bit set by invalidateAll, including the call in the
            // constructor, attaches the listener; the callback object never changes, so later
            // passes skip it.
            this.rootView.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The cover string goes to setRoundImage with a null drawable and the fixed arguments
            // 2, 0, 0; a null string is passed through unchanged.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.coverImage, viewModelClassCoverFieldGet, (android.graphics.drawable.Drawable) null, 2, 0, 0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelClassTitleFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelClassStrCountFieldGet);
        }
        // learnedText takes its visibility from isShowLearn (mask 0x68) and its text from the
        // learned field (mask 0x62), so each part updates alone when only its own observable
        // changes.
        if ((dirtyFlags & 0x68L) != 0) {

            this.learnedText.setVisibility(viewModelIsShowLearnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.learnedText, viewModelClassLearnedFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.emotion.EmotionClassListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click is dropped without error.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickItem();
        }
    }
    // utility methods
    @NonNull
    public static ItemEmotionclassBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotionclassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, and bind then requires the root's layout tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.item_emotionclass, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEmotionclassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotionclassBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_emotionclass, attaches it to root when attachToRoot is
        // true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<ItemEmotionclassBinding>inflate(inflater, R.layout.item_emotionclass, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmotionclassBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotionclassBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be exactly layout/item_emotionclass_0. Any other view, including an
        // untagged one, throws RuntimeException rather than having its children cast into the
        // wrong slots.
        if (!"layout/item_emotionclass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotionclassBinding(bindingComponent, view);
    }
}
