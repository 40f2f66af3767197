/*
 * Binds a small card, a ConstraintLayout holding one TextView, to an
 * IncludeItemTopicDetailsCCListVM with the Android data binding library. The model's contentField
 * is watched at registration slot 0, and a change sets a dirty bit and requests a rebind.
 * executeBindings then re-reads the field and sets the text. A click anywhere on the card root
 * calls topicCardDetails on whichever view model is set at that moment.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.mapgo.vm.list.IncludeItemTopicDetailsCCListVM;

public class ItemTopicDetailsCommentCardBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, every bound view is found by its binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout clCardRoot;

    @NonNull
    private final TextView tvCardContent;

    /**
     * This is the only listener, created with source id 1, so the click callback ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener cardClickListener;

    // variables
    @Nullable
    private IncludeItemTopicDetailsCCListVM mViewModel;

    // all bits set so the first pass binds everything
    private long mDirtyFlags = -1L;

    public ItemTopicDetailsCommentCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 local field id (the contentField slot) and 2 binding slots: the root ConstraintLayout
        // and the text view.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.clCardRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clCardRoot.setTag(null);
        this.tvCardContent = (TextView) bindings[1];
        this.tvCardContent.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty-bit layout: 0x1 contentField, 0x2 view model replaced, 0x4 full invalidation.
            // Setting 0x4 alone refreshes both the text and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((IncludeItemTopicDetailsCCListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IncludeItemTopicDetailsCCListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 makes the next pass read contentField from the new model and move the slot 0
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public IncludeItemTopicDetailsCCListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContentField((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContentField(android.databinding.ObservableField<android.text.SpannableString> ViewModelContentField, int fieldId) {
        // Only a whole-object change (fieldId 0) sets 0x1; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<android.text.SpannableString> viewModelContentField = null;
        android.text.SpannableString viewModelContentFieldGetValue = null;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so a change made during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.IncludeItemTopicDetailsCCListVM viewModel = mViewModel;

        // 0x7 matches any of the three bits, so a new model, a content change or a full
        // invalidation all re-read the text. With a null model or field the value stays null and
        // is set as the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentField
                    viewModelContentField = viewModel.contentField;
                }
                updateRegistration(0, viewModelContentField);


                if (viewModelContentField != null) {
                    // read viewModel.contentField.get()
                    viewModelContentFieldGetValue = viewModelContentField.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation. It reads mViewModel on each click, so a model
            // set later still receives clicks.
            this.clCardRoot.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardContent, viewModelContentFieldGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.IncludeItemTopicDetailsCCListVM viewModel = mViewModel;


        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.topicCardDetails();
        }
    }

    @NonNull
    public static ItemTopicDetailsCommentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicDetailsCommentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTopicDetailsCommentCardBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.item_topic_details_comment_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTopicDetailsCommentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicDetailsCommentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag in bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_topic_details_comment_card, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTopicDetailsCommentCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTopicDetailsCommentCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws RuntimeException.
        if (!"layout/item_topic_details_comment_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicDetailsCommentCardBinding(bindingComponent, view);
    }
}
