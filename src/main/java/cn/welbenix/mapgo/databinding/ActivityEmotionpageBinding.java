/*
 * Binds an emotion page layout of one LinearLayout and eight buttons to an EmotionPageActivityVM
 * by sending each button click to a view-model method. The constructor looks up the nine views and
 * builds eight OnClickListener objects numbered 1 to 8, each of which calls back into
 * _internalCallbackOnClick, and then invalidates the binding. executeBindings runs later and
 * attaches the listeners to the buttons when dirty bit 0x2 is set. The view model is read from
 * mViewModel only at click time, so setViewModel can swap it at any point without re-attaching
 * listeners, and a click with no view model does nothing.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM;

/**
 * Implements OnClickListener.Listener so that each numbered OnClickListener can forward a click,
 * together with its source number, to _internalCallbackOnClick.
 */
public class ActivityEmotionpageBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * With no included layouts and no id-only views, mapBindings finds all nine views through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // variables
    @Nullable
    private EmotionPageActivityVM mViewModel;

    // click listeners, one per button
    @Nullable
    private final android.view.View.OnClickListener mCallback677;
    /**
     * A callback's source id is set in the constructor, not by its name or its place here:
     * mCallback677 carries id 1 and mCallback684 carries id 8, while these fields are declared in
     * a mixed order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback681;
    @Nullable
    private final android.view.View.OnClickListener mCallback678;
    @Nullable
    private final android.view.View.OnClickListener mCallback682;
    @Nullable
    private final android.view.View.OnClickListener mCallback680;
    @Nullable
    private final android.view.View.OnClickListener mCallback679;
    @Nullable
    private final android.view.View.OnClickListener mCallback683;
    @Nullable
    private final android.view.View.OnClickListener mCallback684;
    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 0 of the nine-element bindings array is the root layout and slots 1 to 8 are the
     * buttons. Each setTag(null) clears the tag that mapBindings used to find that view, and
     * setRootTag ties this binding to the root.
     */
    public ActivityEmotionpageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback677 = new OnClickListener(this, 1);
        mCallback681 = new OnClickListener(this, 5);
        mCallback678 = new OnClickListener(this, 2);
        mCallback682 = new OnClickListener(this, 6);
        mCallback680 = new OnClickListener(this, 4);
        mCallback679 = new OnClickListener(this, 3);
        mCallback683 = new OnClickListener(this, 7);
        mCallback684 = new OnClickListener(this, 8);
        // Replaces the all-ones starting flags with 0x2 and requests a rebind, so the next binding
        // pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means the listeners must be attached and bit 0x1 marks a new view model.
        // Assigning exactly 0x2 drops a pending 0x1, and executeBindings does nothing for 0x1
        // alone. The lock is the same monitor executeBindings takes to read and clear the flags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, for example 0x2 right after construction or 0x1
     * after setViewModel, until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and passed to setViewModel. Any other id returns false, so
     * the caller knows the variable does not belong to this layout. A non-null value of another
     * type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first, then sets bit 0x1, notifies property 5 and requests a rebind.
     * Null is allowed; after that, every click finds no view model and does nothing.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM getViewModel() {
        return mViewModel;
    }

    /**
     * The superclass is told of zero observed fields, so there is no field change to react to and
     * false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means that a flag set during this pass
        // is kept for the next one. Example: after construction dirtyFlags is 0x2 and all eight
        // listeners are set; after a later setViewModel it is 0x1, and 0x1 & 0x2 is 0, so no view
        // is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Button n gets the listener with source id n, so mboundView1 leads to
            // clickEmotionClass and mboundView8 to clickGoSeiyuu.
            this.mboundView1.setOnClickListener(mCallback677);
            this.mboundView2.setOnClickListener(mCallback678);
            this.mboundView3.setOnClickListener(mCallback679);
            this.mboundView4.setOnClickListener(mCallback680);
            this.mboundView5.setOnClickListener(mCallback681);
            this.mboundView6.setOnClickListener(mCallback682);
            this.mboundView7.setOnClickListener(mCallback683);
            this.mboundView8.setOnClickListener(mCallback684);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the OnClickListener in the constructor. An id outside 1
        // to 8 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;



                // Because the field is read once into a local, a concurrent setViewModel(null)
                // cannot clear it between this check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickEmotionClass();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickEmotionGoods();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickLoveClass();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickPicChoose();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickIntoRoom();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickStartRoomPrapear();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickGoEditWX();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.emotion.EmotionPageActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickGoSeiyuu();
                }
                break;
            }
        }
    }
    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated layout
     * is added to root.
     */
    @NonNull
    public static ActivityEmotionpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmotionpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_emotionpage and returns the binding for its root cast
        // to this class.
        return (ActivityEmotionpageBinding)DataBindingUtil.<ActivityEmotionpageBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_emotionpage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEmotionpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the root through bind so its tag
     * is checked.
     */
    @NonNull
    public static ActivityEmotionpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_emotionpage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEmotionpageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmotionpageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_emotionpage_0. Any other tag, null included,
        // throws a RuntimeException instead of binding a view from another layout.
        if (!"layout/activity_emotionpage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmotionpageBinding(bindingComponent, view);
    }
}
