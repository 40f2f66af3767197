/*
 * Connects the activity_set_account layout to a SetAccountVM by giving each of its four account
 * rows a click listener that calls one of the view model's handlers. setViewModel and
 * invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings then takes the bits
 * and, when either is set, refreshes all four listeners together. Each listener is a small
 * reusable class that holds the view model and forwards the clicked view. No observable fields are
 * watched, so only setViewModel and invalidateAll lead to new bindings.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds activity_set_account: the phone, WeChat, QQ and Weibo rows; a tap on each goes to its
 * SetAccountVM click handler, and the view model sets their icons and texts.
 */
public class ActivitySetAccountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomContentItem phoneBind;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomContentItem qqBind;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomContentItem weixinBind;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomContentItem xinlangBind;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.mine.SetAccountVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickstartSetOneBPhoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickBindWeixinAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickBindQQAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClickBindSinaAndroidViewViewOnClickListener;

    public ActivitySetAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero means no observable field is watched, so a property change on the view model
        // never triggers a rebind here.
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0, phoneBind at 1, weixinBind at 2, qqBind at 3 and
        // xinlangBind at 4, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Every view here was found by its binding tag, and each tag is cleared once the view is
        // stored.
        this.mboundView0.setTag(null);
        this.phoneBind = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[1];
        this.phoneBind.setTag(null);
        this.qqBind = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[3];
        this.qqBind.setTag(null);
        this.weixinBind = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[2];
        this.weixinBind.setTag(null);
        this.xinlangBind = (cn.welbenix.mapgo.widgets.CustomContentItem) bindings[4];
        this.xinlangBind.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 makes the first pass wire all four rows from whatever view model is set
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2, which the 0x3 mask in executeBindings covers, so one full pass
                // follows whatever bits were pending.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5, the id setViewModel also passes to notifyPropertyChanged, is
        // accepted; any other id returns false, and an object of the wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.mine.SetAccountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.mine.SetAccountVM ViewModel) {
        // Null is accepted: the next pass then hands null to each setOnClickListener, so the rows
        // no longer forward clicks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.mine.SetAccountVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because this binding registers no observables and so has no local
        // field ids to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setViewModel during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.mine.SetAccountVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickstartSetOneBPhoneAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelClickBindWeixinAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelClickBindQQAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelClickBindSinaAndroidViewViewOnClickListener = null;
        // Mask 0x3 matches a new view model (0x1) or a full invalidate (0x2). With a null view
        // model this block is skipped and all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // viewModel::clickstartSetOneBPhone
                    if (this.mViewModelClickstartSetOneBPhoneAndroidViewViewOnClickListener == null) {
                        this.mViewModelClickstartSetOneBPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null view model and null
                    // otherwise; viewModel is checked non-null just above, so the listener comes
                    // back here.
                    viewModelClickstartSetOneBPhoneAndroidViewViewOnClickListener = this.mViewModelClickstartSetOneBPhoneAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::clickBindWeixin
                    if (this.mViewModelClickBindWeixinAndroidViewViewOnClickListener == null) {
                        this.mViewModelClickBindWeixinAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelClickBindWeixinAndroidViewViewOnClickListener = this.mViewModelClickBindWeixinAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::clickBindQQ
                    if (this.mViewModelClickBindQQAndroidViewViewOnClickListener == null) {
                        this.mViewModelClickBindQQAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelClickBindQQAndroidViewViewOnClickListener = this.mViewModelClickBindQQAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::clickBindSina
                    if (this.mViewModelClickBindSinaAndroidViewViewOnClickListener == null) {
                        this.mViewModelClickBindSinaAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelClickBindSinaAndroidViewViewOnClickListener = this.mViewModelClickBindSinaAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Each row is rewired under the same 0x3 mask. For example, after setViewModel(vm)
        // dirtyFlags is 0x1, so every row gets a listener aimed at vm; after setViewModel(null)
        // every row gets null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.phoneBind.setOnClickListener(viewModelClickstartSetOneBPhoneAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.weixinBind.setOnClickListener(viewModelClickBindWeixinAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.qqBind.setOnClickListener(viewModelClickBindQQAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.xinlangBind.setOnClickListener(viewModelClickBindSinaAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click on the phone row to clickstartSetOneBPhone, passing the clicked view. One
     * instance serves every pass, and setValue changes its target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.mine.SetAccountVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.mine.SetAccountVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before this listener is installed, because executeBindings only
            // installs it after setValue with a non-null view model.
            this.value.clickstartSetOneBPhone(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding the clicked view to clickBindWeixin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.mine.SetAccountVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.mine.SetAccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBindWeixin(arg0);
        }
    }

    /**
     * Same pattern, forwarding the clicked view to clickBindQQ.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.mine.SetAccountVM value;
        public OnClickListenerImpl2 setValue(cn.welbenix.mapgo.vm.activity.mine.SetAccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBindQQ(arg0);
        }
    }

    /**
     * Same pattern, forwarding the clicked view to clickBindSina.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.mine.SetAccountVM value;
        public OnClickListenerImpl3 setValue(cn.welbenix.mapgo.vm.activity.mine.SetAccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBindSina(arg0);
        }
    }

    @NonNull
    public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetAccountBinding>inflate(inflater, R.layout.activity_set_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_set_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's root tag is accepted; any other view throws before a
        // binding is built.
        if (!"layout/activity_set_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetAccountBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
