/*
 * Binds the topic details screen layout to a TopicDetailsActivityVM: it maps the inflated views
 * into fields, watches four observables on the view model, and pushes their values into the views.
 * Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll and the onChange
 * handlers, and executeBindings later reads and clears those bits, refreshing only the views whose
 * bits are set. Clicks on the back, publish, camera and reply views all pass through
 * _internalCallbackOnClick with a numeric source id, while the praise row uses OnClickListenerImpl
 * to call the view model directly. Instances come from the inflate and bind factories, which
 * insist on the layout's root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implements the callback listener interface so the four shared click listeners can hand each
 * click back to this object together with its source id.
 */
public class ActivityTopicDetailsBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Views listed here carry an id but no binding expression; the numbers are their slots in
        // the mapBindings array, placed after the bound views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.rf_layout, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCamera;
    @NonNull
    public final android.widget.ImageView ivPublish;
    @NonNull
    public final android.widget.ImageView ivSupport;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    /**
     * The mboundView fields are bound views without an id, reachable only through their slot in
     * the mapBindings array.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rfLayout;
    @NonNull
    public final android.widget.RelativeLayout toolBar;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelTopicPraiseAndroidViewViewOnClickListener;
    /**
     * Each of these four listeners carries a source id set in the constructor (mCallback488 is 1,
     * mCallback489 is 2, mCallback490 is 3, mCallback491 is 4), which _internalCallbackOnClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback491;
    @Nullable
    private final android.view.View.OnClickListener mCallback488;
    @Nullable
    private final android.view.View.OnClickListener mCallback490;
    @Nullable
    private final android.view.View.OnClickListener mCallback489;

    // runtime
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that lands while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean praiseStateFieldGet = null;
        boolean praiseStateFieldGetIvSupportAndroidBooleanTrueIvSupportAndroidBooleanFalse = false;
        java.lang.String praiseNumFieldGet = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBind = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        android.graphics.drawable.Drawable ivSupportAndroidDrawableIconTopicReplyAlreadyPraiseIvSupportAndroidDrawableIconTopicReplyPraise = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM> viewModelMergeItems = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPraiseStateField = null;
        android.databinding.ObservableField<java.lang.String> viewModelPraiseNumField = null;
        cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM viewModel = mViewModel;
        java.lang.CharSequence titleFieldGet = null;
        OnClickListenerImpl viewModelTopicPraiseAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelTitleField = null;

        // Bit meanings: 0x1 praiseStateField, 0x2 mergeItems, 0x4 praiseNumField, 0x8 titleField,
        // 0x10 a new view model, 0x20 full invalidation; every block's mask also includes 0x10 and
        // 0x20, so a new view model or an invalidation rereads everything, and 0x3f is the union
        // of all six.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after praiseStateField changes, dirtyFlags is 0x1; 0x1 & 0x31 is nonzero so
            // this block runs, while 0x1 masked with 0x32, 0x34 and 0x38 gives zero, so the list,
            // count and title are left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.praiseStateField
                        viewModelPraiseStateField = viewModel.praiseStateField;
                    }
                    // Registering under local id 0 ties this observable to
                    // onChangeViewModelPraiseStateField; when the view model is null the null
                    // registration drops any earlier listener for that slot.
                    updateRegistration(0, viewModelPraiseStateField);


                    if (viewModelPraiseStateField != null) {
                        // read viewModel.praiseStateField.get()
                        praiseStateFieldGet = viewModelPraiseStateField.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset state shows the not-yet-praised icon.
                    praiseStateFieldGetIvSupportAndroidBooleanTrueIvSupportAndroidBooleanFalse = safeUnbox(praiseStateFieldGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(praiseStateFieldGetIvSupportAndroidBooleanTrueIvSupportAndroidBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    if(praiseStateFieldGetIvSupportAndroidBooleanTrueIvSupportAndroidBooleanFalse) {
                            ivSupportAndroidDrawableIconTopicReplyAlreadyPraiseIvSupportAndroidDrawableIconTopicReplyPraise = getDrawableFromResource(ivSupport, R.drawable.icon_topic_reply_already_praise);
                    }
                    else {
                            ivSupportAndroidDrawableIconTopicReplyAlreadyPraiseIvSupportAndroidDrawableIconTopicReplyPraise = getDrawableFromResource(ivSupport, R.drawable.icon_topic_reply_praise);
                    }
            }

            // Items, adapter and item binding are read together because setAdapter needs all
            // three; only the merge list is observed, under local id 1, so a changed adapter or
            // itemBind is picked up only when the view model is set again or everything is
            // invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mergeItems
                        viewModelMergeItems = viewModel.mergeItems;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemBind
                        viewModelItemBind = viewModel.itemBind;
                    }
                    updateRegistration(1, viewModelMergeItems);
            }
            // The praise listener depends only on the view model or a full invalidation; one
            // cached OnClickListenerImpl is reused and pointed at the current view model, and a
            // null view model yields a null listener so the row stops reacting.
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel == null) {
                        viewModelTopicPraiseAndroidViewViewOnClickListener = null;
                } else {
                        if (mViewModelTopicPraiseAndroidViewViewOnClickListener == null) {
                            mViewModelTopicPraiseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelTopicPraiseAndroidViewViewOnClickListener = mViewModelTopicPraiseAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.praiseNumField
                        viewModelPraiseNumField = viewModel.praiseNumField;
                    }
                    // Local id 2 routes later changes to onChangeViewModelPraiseNumField, which
                    // sets bit 0x4 and brings execution back into this block.
                    updateRegistration(2, viewModelPraiseNumField);


                    if (viewModelPraiseNumField != null) {
                        // read viewModel.praiseNumField.get()
                        praiseNumFieldGet = viewModelPraiseNumField.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    // Local id 3 routes later title changes to onChangeViewModelTitleField; the
                    // SpannableString is handed to setText as a CharSequence, so its spans reach
                    // the TextView.
                    updateRegistration(3, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.titleField.get()
                        titleFieldGet = viewModelTitleField.get();
                    }
            }
        }
        // Only a full invalidation, as issued by the constructor, attaches the fixed click
        // listeners and the layout manager; setting a new view model leaves them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback488);
            this.ivCamera.setOnClickListener(mCallback490);
            this.ivPublish.setOnClickListener(mCallback489);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
            this.mboundView9.setOnClickListener(mCallback491);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSupport, ivSupportAndroidDrawableIconTopicReplyAlreadyPraiseIvSupportAndroidDrawableIconTopicReplyPraise);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // toItemBinding wraps the view model's OnItemBind so each row's layout is chosen per
            // item, while the merged list supplies the rows and the view model's adapter renders
            // them.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelMergeItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The praise row gets the listener chosen above, or null when there is no view model.
            this.mboundView6.setOnClickListener(viewModelTopicPraiseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, praiseNumFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the listeners in the constructor: 1 back icon, 2 publish
        // icon, 3 camera icon, 4 the reply text; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Back icon hands control to the view model's finish; with no view model the
                    // click is a no-op, as in every case here.
                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    // Publish icon opens the view model's rightDialog.
                    viewModel.rightDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Camera icon and the reply text in case 4 both call replyDialog, told apart
                    // only by the argument 1 or 2.
                    viewModel.replyDialog(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.replyDialog(2);
                }
                break;
            }
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model the clicks are forwarded to; replaced each time executeBindings handles a
         * view model or invalidation bit.
         */
        private cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM value;
        /**
         * Returning null for a null value lets executeBindings clear the row's listener rather
         * than attach one with nothing to call.
         */
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
        public void onClick(android.view.View arg0) { 
            // The praise action runs first, then the click is reported to the analytics helper
            // with the same view.
            this.value.topicPraise(arg0); 
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Starts with all bits set so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    public ActivityTopicDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of observable slots, matching local ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings fills 13 slots: views 0 to 9 are found by their binding tag and 10 to 12 by
        // the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        // Bound views have their binding tag cleared once mapped; line, rfLayout and toolBar were
        // found by id and keep their tags untouched.
        this.ivBack.setTag(null);
        this.ivCamera = (android.widget.ImageView) bindings[5];
        this.ivCamera.setTag(null);
        this.ivPublish = (android.widget.ImageView) bindings[3];
        this.ivPublish.setTag(null);
        this.ivSupport = (android.widget.ImageView) bindings[7];
        this.ivSupport.setTag(null);
        this.line = (android.view.View) bindings[11];
        this.list = (android.support.v7.widget.RecyclerView) bindings[4];
        this.list.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rfLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[12];
        this.toolBar = (android.widget.RelativeLayout) bindings[10];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so the root can be looked up back to this object.
        setRootTag(root);
        // listeners
        mCallback491 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback488 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback490 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback489 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which sets up listeners, layout manager and all view
        // model values.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone satisfies every mask in executeBindings,
                // so any other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those from field changes or a new view model, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this binding accepts; any other id returns false so the
        // caller can tell the variable does not belong here, and a value of the wrong type fails
        // the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM ViewModel) {
        // Bit 0x10 is part of every data mask in executeBindings, so a new view model causes all
        // four observables to be reread and re-registered on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the first argument given to updateRegistration: 0 praise state, 1 merge
        // list, 2 praise count, 3 title; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPraiseStateField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMergeItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM>) object, fieldId);
            case 2 :
                return onChangeViewModelPraiseNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPraiseStateField(android.databinding.ObservableField<java.lang.Boolean> ViewModelPraiseStateField, int fieldId) {
        // Field id 0 marks a whole-object change, which is how an ObservableField reports set; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMergeItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<cn.welbenix.base.vm.ListVM> ViewModelMergeItems, int fieldId) {
        // Any change to the merged list sets bit 0x2, which reruns the whole setAdapter call
        // rather than updating single rows here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPraiseNumField(android.databinding.ObservableField<java.lang.String> ViewModelPraiseNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<android.text.SpannableString> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates against the given parent so its layout params apply, while attachToRoot decides
        // whether the view is added to it.
        return android.databinding.DataBindingUtil.<ActivityTopicDetailsBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_topic_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so the root's layout params are not taken
        // from any container.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_topic_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTopicDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, so a view from another layout, or one
        // whose tag was changed, is rejected with a RuntimeException instead of being mapped into
        // the wrong fields.
        if (!"layout/activity_topic_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicDetailsBinding(bindingComponent, view);
    }
}
