/*
 * Binds an article list item card to an ArticleItemListVM. It shows an image from picUrlField and
 * four texts from titleField, contentField, dateField and numField, and a click on the card calls
 * the view model's itemClick. Each observable field has its own slot and dirty bit (date 1, picUrl
 * 2, title 4, num 8, content 16); bit 32 marks a new view model and bit 64 a full invalidation.
 * Field callbacks and setViewModel set bits, and executeBindings reads and clears them, refreshing
 * only the views whose mask matches. The constructor calls invalidateAll, so the first pass binds
 * every view and attaches the click listener.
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
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.ArticleItemListVM;

public class ItemArticlelistBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 to 16 are the five fields, 32 the view model and 64 full
     * invalidation. After the constructor's initial -1, this is accessed only inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * The single card click listener, created with source id 1; it forwards to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback210;
    @Nullable
    private ArticleItemListVM mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemArticlelistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings gathers the 6 bound views, index 0 the card and 1 to 5 the image and four
        // texts, for the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemArticlelistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one for each view model field registered in executeBindings.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass, which sees bit 64, can attach it to the
        // card.
        this.mCallback210 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only bit 64; every mask in executeBindings (97, 98, 100, 104, 112, 127 and 64) contains
     * it, so all views are rebound and the click listener is set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * True while any change bit waits for executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; any other id returns false.
        if (5 == variableId) {
            setViewModel((ArticleItemListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ArticleItemListVM ViewModel) {
        // Bit 32 is in every field mask, so replacing the view model rereads all five fields and
        // re-registers their slots on the new model's fields.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ArticleItemListVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Slot order matches the updateRegistration calls: 0 date, 1 picUrl, 2 title, 3 num, 4
     * content.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDateField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelPicUrlField((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelTitleField((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelNumField((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelContentField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDateField(ObservableField<String> viewModelDateField, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit; any other id returns false. The
        // four handlers below follow the same rule with bits 2, 4, 8 and 16.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPicUrlField(ObservableField<String> viewModelPicUrlField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTitleField(ObservableField<String> viewModelTitleField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelNumField(ObservableField<String> viewModelNumField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelContentField(ObservableField<String> viewModelContentField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String viewModelDateFieldGet;
        String viewModelPicUrlFieldGet;
        String viewModelTitleFieldGet;
        String viewModelNumFieldGet;
        String viewModelContentFieldGet;
        // Take and clear the bits under the lock, so a change during this pass schedules another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ArticleItemListVM viewModel = this.mViewModel;
        // Stays null unless the content branch runs, and that branch is also the only case in
        // which mboundView3 is written.
        String stringJavaLangStringViewModelContentFieldGet = null;
        if ((127 & dirtyFlags) != 0) {
            // 97 = 1|32|64: the date is reread when its field changed, when the model was
            // replaced, or on full invalidation. The following masks swap bit 1 for 2 (98), 4
            // (100), 8 (104) and 16 (112).
            if ((97 & dirtyFlags) != 0) {
                ObservableField<String> viewModelDateField = null;
                if (viewModel != null) {
                    viewModelDateField = viewModel.dateField;
                }
                // Registers slot 0 on the current date field, or clears it when the model or field
                // is null; a null field gives a null text.
                updateRegistration(0, viewModelDateField);
                if (viewModelDateField != null) {
                    viewModelDateFieldGet = viewModelDateField.get();
                } else {
                    viewModelDateFieldGet = null;
                }
            } else {
                viewModelDateFieldGet = null;
            }
            if ((98 & dirtyFlags) != 0) {
                ObservableField<String> viewModelPicUrlField = null;
                if (viewModel != null) {
                    viewModelPicUrlField = viewModel.picUrlField;
                }
                updateRegistration(1, viewModelPicUrlField);
                if (viewModelPicUrlField != null) {
                    viewModelPicUrlFieldGet = viewModelPicUrlField.get();
                } else {
                    viewModelPicUrlFieldGet = null;
                }
            } else {
                viewModelPicUrlFieldGet = null;
            }
            if ((100 & dirtyFlags) != 0) {
                ObservableField<String> viewModelTitleField = null;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.titleField;
                }
                updateRegistration(2, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                } else {
                    viewModelTitleFieldGet = null;
                }
            } else {
                viewModelTitleFieldGet = null;
            }
            if ((104 & dirtyFlags) != 0) {
                ObservableField<String> viewModelNumField = null;
                if (viewModel != null) {
                    viewModelNumField = viewModel.numField;
                }
                updateRegistration(3, viewModelNumField);
                if (viewModelNumField != null) {
                    viewModelNumFieldGet = viewModelNumField.get();
                } else {
                    viewModelNumFieldGet = null;
                }
            } else {
                viewModelNumFieldGet = null;
            }
            // Example: after only contentField changes, dirtyFlags is 16. 16 & 112 is nonzero
            // while 16 & 97, 98, 100 and 104 are all zero, so only content is read and only
            // mboundView3 is updated.
            if ((dirtyFlags & 112) != 0) {
                ObservableField<String> viewModelContentField = null;
                if (viewModel != null) {
                    viewModelContentField = viewModel.contentField;
                }
                updateRegistration(4, viewModelContentField);
                if (viewModelContentField != null) {
                    viewModelContentFieldGet = viewModelContentField.get();
                } else {
                    viewModelContentFieldGet = null;
                }
                stringJavaLangStringViewModelContentFieldGet = viewModelContentFieldGet;
            }
        } else {
            // No bit is set, so nothing is read, and nothing is written below because every later
            // mask lies within 127.
            viewModelDateFieldGet = null;
            viewModelPicUrlFieldGet = null;
            viewModelTitleFieldGet = null;
            viewModelNumFieldGet = null;
        }
        // The click listener is attached only on full invalidation; it reads mViewModel at click
        // time, so a later setViewModel needs no reattachment.
        if ((64 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback210);
        }
        if ((98 & dirtyFlags) != 0) {
            // Only the picture URL varies; the drawable and numeric arguments are the same for
            // every item.
            ViewBindingAdapter.setRoundImage(this.mboundView1, viewModelPicUrlFieldGet, (Drawable) null, 1, 0, 0);
        }
        if ((100 & dirtyFlags) != 0) {
            // Text mapping: mboundView2 gets title, 3 content, 4 date and 5 num; a null value is
            // handed to setText as it is.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, stringJavaLangStringViewModelContentFieldGet);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelDateFieldGet);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelNumFieldGet);
        }
    }

    /**
     * Called for the card click with source id 1, the only id in use, so sourceId is not checked;
     * with no view model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull;
        ArticleItemListVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModelJavaLangObjectNull = true;
        } else {
            viewModelJavaLangObjectNull = false;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel.itemClick();
        }
    }

    @NonNull
    public static ItemArticlelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticlelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemArticlelistBinding) DataBindingUtil.inflate(inflater, R.layout.item_articlelist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemArticlelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticlelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.item_articlelist, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemArticlelistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemArticlelistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; otherwise throws RuntimeException naming the
        // tag found.
        if ("layout/item_articlelist_0".equals(view.getTag())) {
            return new ItemArticlelistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
