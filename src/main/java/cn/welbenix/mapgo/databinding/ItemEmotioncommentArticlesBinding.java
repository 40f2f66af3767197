/*
 * Ties one comment list-item layout to a CommentListVM. The static factories inflate or wrap the
 * layout's root, and the constructor takes the avatar and three text views from it.
 * executeBindings copies four observable fields into them: avatar URL, nickname, last time and a
 * SpannableString body. Each change (a new view model, a field firing, or invalidateAll) only sets
 * bits in mDirtyFlags and requests a rebind. The rebind then applies just the views whose bits are
 * set. A tap on the avatar goes through mCallback11 to _internalCallbackOnClick, which calls
 * clickToOther on the current view model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ItemEmotioncommentArticlesBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here has a binding expression or is the root, so none needs an id-based
        // lookup.
        sViewsWithIds = null;
    }
    // views
    /**
     * 头像
     */
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView avatar;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView nickNameText;
    @NonNull
    private final android.widget.TextView contentText;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.CommentListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @NonNull
    private final android.widget.TextView lastTimeText;
    // bits 0x1-0x8: observable fields of the view model, 0x10: view model, 0x20: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 4 passed to super is how many observables can be watched (local ids 0–3 in
     * onFieldChange), and 5 is the slot count: the container at slot 0, then avatar, nickname,
     * last time and content.
     */
    public ItemEmotioncommentArticlesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (cn.welbenix.base.widget.UcAvatarView) bindings[1];
        this.avatar.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.lastTimeText = (android.widget.TextView) bindings[3];
        this.lastTimeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind bit 0x20 set, so the first pass reads every field and
        // attaches the avatar click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough, because 0x20 alone passes every mask tested in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true only until executeBindings begins, since that method zeroes the flags
            // first.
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
            setViewModel((cn.welbenix.mapgo.vm.list.CommentListVM) variable);
        }
        else {
            // Unknown variable ids are reported as not set and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.CommentListVM viewModel) {
        // Only the flag update is locked. Bit 0x10 is in every field mask, so a new view model
        // re-reads all four fields on the next rebind.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners on this binding itself that variable id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.list.CommentListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot in updateRegistration: 0 content text, 1 avatar, 2 last
        // time, 3 nickname. Returning true tells the library to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextField((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelUserAvatarField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLastTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserNickNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTextField(android.databinding.ObservableField<android.text.SpannableString> ViewModelTextField, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts as a change here; other property ids are ignored. The bits are
            // 0x1 text, 0x2 avatar, 0x4 last time and 0x8 nickname.
            case cn.welbenix.mapgo.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelUserAvatarField(android.databinding.ObservableField<java.lang.String> ViewModelUserAvatarField, int fieldId) {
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

    private boolean onChangeViewModelLastTimeField(android.databinding.ObservableField<java.lang.String> ViewModelLastTimeField, int fieldId) {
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

    private boolean onChangeViewModelUserNickNameField(android.databinding.ObservableField<java.lang.String> ViewModelUserNickNameField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock in one step means an update during this
        // pass sets new bits and a second pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelTextFieldGet = null;
        java.lang.String viewModelUserAvatarFieldGet = null;
        java.lang.String viewModelLastTimeFieldGet = null;
        java.lang.String viewModelUserNickNameFieldGet = null;
        cn.welbenix.mapgo.vm.list.CommentListVM viewModel = mViewModel;
        android.databinding.ObservableField<android.text.SpannableString> viewModelTextField = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserAvatarField = null;
        android.databinding.ObservableField<java.lang.String> viewModelLastTimeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserNickNameField = null;

        // 0x3f is bits 0x1–0x20; with none set, nothing is read or updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the text bit 0x1 plus the view-model bit 0x10 and the full-rebind bit 0x20;
            // the other fields use their own bit plus 0x30. For example, a lone nickname change
            // (0x8) runs only the 0x38 blocks.
            if ((dirtyFlags & 0x31L) != 0) {

                // With no view model, each field stays null, its slot's registration is dropped,
                // and its view receives null.
                if (viewModel != null) {
                    // read viewModel.textField
                    viewModelTextField = viewModel.textField;
                }
                // Registering again each pass moves slot 0 onto the current view model's
                // textField, so an old view model's field stops driving this item.
                updateRegistration(0, viewModelTextField);
                if (viewModelTextField != null) {
                    // read viewModel.textField.get()
                    viewModelTextFieldGet = viewModelTextField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userAvatarField
                    viewModelUserAvatarField = viewModel.userAvatarField;
                }
                updateRegistration(1, viewModelUserAvatarField);
                if (viewModelUserAvatarField != null) {
                    // read viewModel.userAvatarField.get()
                    viewModelUserAvatarFieldGet = viewModelUserAvatarField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastTimeField
                    viewModelLastTimeField = viewModel.lastTimeField;
                }
                updateRegistration(2, viewModelLastTimeField);
                if (viewModelLastTimeField != null) {
                    // read viewModel.lastTimeField.get()
                    viewModelLastTimeFieldGet = viewModelLastTimeField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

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
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The avatar listener is set only under the full-rebind bit, from invalidateAll or the
            // constructor, since the callback never changes.
            this.avatar.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The avatar string is passed with fixed arguments 0, false, 0, 0; a null string is
            // passed through as is.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelUserAvatarFieldGet, 0, false, 0, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, viewModelUserNickNameFieldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastTimeText, viewModelLastTimeFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The SpannableString is handed over as it is, so any spans it holds reach
            // contentText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelTextFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.CommentListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickToOther();
        }
    }
    // utility methods
    @NonNull
    public static ItemEmotioncommentArticlesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses DataBindingUtil's default DataBindingComponent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotioncommentArticlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, and bind then checks the root's layout tag.
        return bind(inflater.inflate(R.layout.item_emotioncomment_articles, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEmotioncommentArticlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotioncommentArticlesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_emotioncomment_articles, attaches it to root when
        // attachToRoot is true, and returns this binding.
        return android.databinding.DataBindingUtil.<ItemEmotioncommentArticlesBinding>inflate(inflater, R.layout.item_emotioncomment_articles, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEmotioncommentArticlesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEmotioncommentArticlesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/item_emotioncomment_articles_0 is accepted; any other
        // view, including an untagged one, throws RuntimeException before any slot is read.
        if (!"layout/item_emotioncomment_articles_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotioncommentArticlesBinding(bindingComponent, view);
    }
}
