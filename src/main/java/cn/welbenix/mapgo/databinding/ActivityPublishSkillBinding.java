/*
 * Binds the publish-skill screen's layout to a PublishSkillVM: it looks up the inflated views,
 * copies the view model's observable strings into text views, shows or hides one section, writes
 * edits of the main text box back into the model, and routes taps to view model methods. Work is
 * driven by a bitmask of dirty flags. setViewModel, invalidateAll and the observable change
 * callbacks set bits and request a rebind, and executeBindings later reads and clears the mask and
 * refreshes only the views whose bits are set. The static inflate and bind methods create
 * instances, row taps go through numbered callbacks into _internalCallbackOnClick, and the publish
 * button uses its own listener class that holds the view model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.talent.PublishSkillVM;
import cn.welbenix.mapgo.widgets.FlowRadioGroup;

import com.example.library.AutoFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Implements the callback Listener interface so that the seven numbered OnClickListener instances
 * created in the constructor can all report back to one method, _internalCallbackOnClick, with
 * their source id.
 */
public class ActivityPublishSkillBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are declared, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array for views that carry an id but no
     * binding expression; slots 0 to 17 are left for views that are found through their binding
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 18 to 34 are assigned here, so together with slots 0 to 17 the array has 35
        // entries, matching the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 18);
        sViewsWithIds.put(R.id.choose_title, 19);
        sViewsWithIds.put(R.id.auto_choose_skill, 20);
        sViewsWithIds.put(R.id.auto_skill_remark, 21);
        sViewsWithIds.put(R.id.tv_add_skill, 22);
        sViewsWithIds.put(R.id.recycler_view, 23);
        sViewsWithIds.put(R.id.divider, 24);
        sViewsWithIds.put(R.id.iv_right, 25);
        sViewsWithIds.put(R.id.iv_right1, 26);
        sViewsWithIds.put(R.id.iv_right2, 27);
        sViewsWithIds.put(R.id.iv_right3, 28);
        sViewsWithIds.put(R.id.iv_right4, 29);
        sViewsWithIds.put(R.id.tv_title, 30);
        sViewsWithIds.put(R.id.iv_right5, 31);
        sViewsWithIds.put(R.id.rl_bottom, 32);
        sViewsWithIds.put(R.id.img_button, 33);
        sViewsWithIds.put(R.id.tv_button, 34);
    }

    /**
     * Public view references are views with an id in the layout; callers may read them, but this
     * class only binds expressions to some of them (edtPublishText, ivBack, tvPublish).
     */
    @NonNull
    public final FlowRadioGroup autoChooseSkill;
    @NonNull
    public final AutoFlowLayout autoSkillRemark;
    @NonNull
    public final TextView chooseTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText edtPublishText;
    @NonNull
    public final ImageView imgButton;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivRight1;
    @NonNull
    public final ImageView ivRight2;
    @NonNull
    public final ImageView ivRight3;
    @NonNull
    public final ImageView ivRight4;
    @NonNull
    public final ImageView ivRight5;
    /**
     * Private mboundViewN fields hold views that have binding expressions but no id; N is their
     * slot in the bindings array. Pairs like 4 and 5, or 10 and 11, are a tappable row and the
     * text view inside it that shows the matching model value.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final TextView tvAddSkill;
    @NonNull
    public final TextView tvButton;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setViewModel is called; every read below checks for null, so a missing model
     * leaves texts null, hides the topic section and turns taps into no-ops.
     */
    @Nullable
    private PublishSkillVM mViewModel;
    /**
     * Cached publish listener, created once on the first bind with a model and then reused, with
     * only its view model swapped through setValue.
     */
    private OnClickListenerImpl mViewModelPublishMomentAndroidViewViewOnClickListener;

    // callback impls
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback101;
    @Nullable
    private final View.OnClickListener mCallback106;
    @Nullable
    private final View.OnClickListener mCallback104;
    @Nullable
    private final View.OnClickListener mCallback105;
    @Nullable
    private final View.OnClickListener mCallback102;
    @Nullable
    private final View.OnClickListener mCallback103;

    /**
     * Instances come only from the static bind methods, which check the root tag before calling
     * this constructor.
     */
    public ActivityPublishSkillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots this binding can watch, local ids 0 to 8, which
        // are the cases handled in onFieldChange.
        super(bindingComponent, root, 9);
        // Walks the view tree once and fills a 35-slot array, using binding tags for slots 0 to 17
        // and sViewsWithIds for the rest; the casts below rely on each slot holding the view type
        // the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.autoChooseSkill = (FlowRadioGroup) bindings[20];
        this.autoSkillRemark = (AutoFlowLayout) bindings[21];
        this.chooseTitle = (TextView) bindings[19];
        this.divider = (View) bindings[24];
        this.edtPublishText = (EditText) bindings[14];
        // Clearing the tag after lookup removes the marker that mapBindings used to find this
        // view, so the tag is free for other uses.
        this.edtPublishText.setTag(null);
        this.imgButton = (ImageView) bindings[33];
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivHead = (ImageView) bindings[18];
        this.ivRight = (ImageView) bindings[25];
        this.ivRight1 = (ImageView) bindings[26];
        this.ivRight2 = (ImageView) bindings[27];
        this.ivRight3 = (ImageView) bindings[28];
        this.ivRight4 = (ImageView) bindings[29];
        this.ivRight5 = (ImageView) bindings[31];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView = (RecyclerView) bindings[23];
        this.rlBottom = (RelativeLayout) bindings[32];
        this.tvAddSkill = (TextView) bindings[22];
        this.tvButton = (TextView) bindings[34];
        this.tvPublish = (TextView) bindings[2];
        this.tvPublish.setTag(null);
        this.tvTitle = (TextView) bindings[30];
        // Tags the root so the data binding library can later find this binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 1);
        // Source ids run 1 to 7 and are what _internalCallbackOnClick switches on; the field
        // suffixes do not follow them, for example mCallback100 carries id 1 and mCallback106
        // carries id 7.
        mCallback101 = new OnClickListener(this, 2);
        mCallback106 = new OnClickListener(this, 7);
        mCallback104 = new OnClickListener(this, 5);
        mCallback105 = new OnClickListener(this, 6);
        mCallback102 = new OnClickListener(this, 3);
        mCallback103 = new OnClickListener(this, 4);
        // Marks a full rebind so the first executeBindings attaches the click listeners and text
        // watcher as well as reading every model field.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than ORing into it. 1024 is 0x400, the full-rebind bit; every
     * executeBindings test mask of the form 0x6xx includes that bit, so all views refresh and the
     * one-time listener setup also runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts as all ones from its field initializer, and this assignment
                // narrows it to just the full-rebind bit.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, meaning executeBindings has not yet run since
     * the last change.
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
     * Generic setter used by the data binding library; 5 is the binding variable id for viewModel,
     * and any other id is ignored and reported as not set by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((PublishSkillVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a model, even the same one or null, sets bit 0x200. Every field mask in
     * executeBindings contains 0x200, so the next pass re-reads all fields and moves each
     * observable registration to the new model's fields.
     */
    public void setViewModel(@Nullable PublishSkillVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of this binding itself know that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PublishSkillVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a watched observable fires; localFieldId is the slot given to updateRegistration
     * in executeBindings, for example slot 0 for cityField. Returning true means a dirty bit was
     * set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type that executeBindings registered in that slot; a slot outside
        // 0 to 8 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCityField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelConstellationField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelYinseStrField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEndTimeField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowTopic((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTextContentField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelStartTimeField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelTextNumField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTempletStrField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the following handlers only reacts when fieldId is 0, the id for a whole-value
     * change of the observable, and then sets the single bit that is listed in the flag mapping
     * for its field.
     */
    private boolean onChangeViewModelCityField(ObservableField<String> ViewModelCityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConstellationField(ObservableField<String> ViewModelConstellationField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYinseStrField(ObservableField<String> ViewModelYinseStrField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTimeField(ObservableField<String> ViewModelEndTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTopic(ObservableBoolean ViewModelIsShowTopic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextContentField(ObservableField<String> ViewModelTextContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimeField(ObservableField<String> ViewModelStartTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextNumField(ObservableField<String> ViewModelTextNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTempletStrField(ObservableField<String> ViewModelTempletStrField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a refresh pass: for each set bit it re-reads the related model value, refreshes its
     * observable registration, and then pushes the values into the views in a second block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCityField = null;
        String viewModelConstellationField = null;
        ReplyCommand<String> viewModelTextChangedCommand = null;
        int viewModelIsShowTopicViewVISIBLEViewGONE = 0;
        String viewModelYinseStrField = null;
        String viewModelEndTimeField = null;
        String viewModelTextContentField = null;
        String viewModelStartTimeField = null;
        String viewModelTextNumField = null;
        ObservableField<String> viewModelCityField1 = null;
        ObservableField<String> viewModelConstellationField1 = null;
        String viewModelTempletStrField = null;
        ObservableField<String> viewModelYinseStrField1 = null;
        ObservableField<String> viewModelEndTimeField1 = null;
        ObservableField<String> viewModelTextContentField1 = null;
        ObservableField<String> viewModelStartTimeField1 = null;
        OnClickListenerImpl viewModelPublishMoment = null;
        PublishSkillVM viewModel = mViewModel;
        ObservableBoolean viewModelIsShowTopic = null;
        boolean viewModelIsShowTopicGet = false;
        ObservableField<String> viewModelTextNumField1 = null;
        ObservableField<String> viewModelTempletStrField1 = null;

        // 0x7ff covers bits 0 to 10, the field, model and full-rebind bits; when none of them is
        // set, no model reads are needed.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x600 is the model bit plus the full-rebind bit: the command and publish listener
            // only change when the model itself changes.
            if ((dirtyFlags & 0x600L) != 0) {
                    // When the model is null, both stay null, and tvPublish is bound to a null
                    // listener.
                    if (viewModel != null) {
                        // read viewModel::textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                        // read viewModel::publishMomentAndroidViewViewOnClickListener
                        viewModelPublishMoment = (((mViewModelPublishMomentAndroidViewViewOnClickListener == null) ? (mViewModelPublishMomentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelPublishMomentAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }

            // Example: a cityField change sets 0x1, and 0x1 & 0x601 is non-zero, so only this
            // block and the matching view update below run for that change.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cityField
                    viewModelCityField1 = viewModel.cityField;
                }
                // Runs even when the field is null, so the old registration in slot 0 is dropped
                // if the model or its field went away.
                updateRegistration(0, viewModelCityField1);


                // With no field, the text stays null and the city text view is set to null text
                // below.
                if (viewModelCityField1 != null) {
                    // read viewModel.cityField.get()
                    viewModelCityField = viewModelCityField1.get();
                }
            }

            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.constellationField
                    viewModelConstellationField1 = viewModel.constellationField;
                }
                updateRegistration(1, viewModelConstellationField1);


                if (viewModelConstellationField1 != null) {
                    // read viewModel.constellationField.get()
                    viewModelConstellationField = viewModelConstellationField1.get();
                }
            }

            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.yinseStrField
                    viewModelYinseStrField1 = viewModel.yinseStrField;
                }
                updateRegistration(2, viewModelYinseStrField1);


                if (viewModelYinseStrField1 != null) {
                    // read viewModel.yinseStrField.get()
                    viewModelYinseStrField = viewModelYinseStrField1.get();
                }
            }

            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endTimeField
                    viewModelEndTimeField1 = viewModel.endTimeField;
                }
                updateRegistration(3, viewModelEndTimeField1);


                if (viewModelEndTimeField1 != null) {
                    // read viewModel.endTimeField.get()
                    viewModelEndTimeField = viewModelEndTimeField1.get();
                }
            }

                // isShowTopic is an ObservableBoolean, so it is turned into a visibility constant
                // rather than text; with no model or no field its value stays false and the
                // section is hidden.
                if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowTopic
                        viewModelIsShowTopic = viewModel.isShowTopic;
                    }
                    updateRegistration(4, viewModelIsShowTopic);


                    if (viewModelIsShowTopic != null) {
                        // read viewModel.isShowTopic.get()
                        viewModelIsShowTopicGet = viewModelIsShowTopic.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    // Records in the local mask which branch the boolean took.
                    if(viewModelIsShowTopicGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read viewModel.isShowTopic.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowTopicViewVISIBLEViewGONE = ((viewModelIsShowTopicGet) ? (View.VISIBLE) : (View.GONE));
                }

            // textContentField is the two-way field behind edtPublishText; the view-to-model
            // direction is handled by edtPublishTextandroidTextAttrChanged.
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textContentField
                    viewModelTextContentField1 = viewModel.textContentField;
                }
                updateRegistration(5, viewModelTextContentField1);


                if (viewModelTextContentField1 != null) {
                    // read viewModel.textContentField.get()
                    viewModelTextContentField = viewModelTextContentField1.get();
                }
            }

            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.startTimeField
                    viewModelStartTimeField1 = viewModel.startTimeField;
                }
                updateRegistration(6, viewModelStartTimeField1);


                if (viewModelStartTimeField1 != null) {
                    // read viewModel.startTimeField.get()
                    viewModelStartTimeField = viewModelStartTimeField1.get();
                }
            }

            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textNumField
                    viewModelTextNumField1 = viewModel.textNumField;
                }
                updateRegistration(7, viewModelTextNumField1);


                if (viewModelTextNumField1 != null) {
                    // read viewModel.textNumField.get()
                    viewModelTextNumField = viewModelTextNumField1.get();
                }
            }

            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.templetStrField
                    viewModelTempletStrField1 = viewModel.templetStrField;
                }
                updateRegistration(8, viewModelTempletStrField1);


                if (viewModelTempletStrField1 != null) {
                    // read viewModel.templetStrField.get()
                    viewModelTempletStrField = viewModelTempletStrField1.get();
                }
            }
        }
        // The view updates start here and use the same masks as the reads above, so each view is
        // only touched when its value was re-read in this pass.
        if ((dirtyFlags & 0x620L) != 0) {

            // The library's setText does nothing when the text is unchanged, so the edit listener
            // writing the same text back into the field does not loop.
            TextViewBindingAdapter.setText(this.edtPublishText, viewModelTextContentField);
        }
        // The one-time setup runs only on a full rebind; the listeners are fixed objects that look
        // up mViewModel when they fire, so they never need rebinding when the model changes.
        if ((dirtyFlags & 0x400L) != 0) {

            // Only the after-change slot is used, with the inverse listener that copies typed text
            // into textContentField.
            TextViewBindingAdapter.setTextWatcher(this.edtPublishText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtPublishTextandroidTextAttrChanged);
            // Source ids 1 to 7 map to: back icon 1, start time row 2, end time row 3, yinse row
            // 4, city row 5, constellation row 6, templet row 7.
            this.ivBack.setOnClickListener(mCallback100);
            this.mboundView10.setOnClickListener(mCallback104);
            this.mboundView12.setOnClickListener(mCallback105);
            this.mboundView16.setOnClickListener(mCallback106);
            this.mboundView4.setOnClickListener(mCallback101);
            this.mboundView6.setOnClickListener(mCallback102);
            this.mboundView8.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Passes the model's command, or null with no model, to the project's own text watcher
            // adapter, together with a null list.
            ViewBindingAdapter.setOnTextWatcher(this.edtPublishText, viewModelTextChangedCommand, (List) null);
            // OnClickListenerImpl.setValue returns null for a null model, but this line is only
            // reached with a listener when the model was non-null above.
            this.tvPublish.setOnClickListener(viewModelPublishMoment);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelCityField);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelConstellationField);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, viewModelTextNumField);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView17, viewModelTempletStrField);
        }
        // The topic section is mboundView3, a LinearLayout; GONE removes it from layout rather
        // than only hiding it.
        if ((dirtyFlags & 0x610L) != 0) {

            this.mboundView3.setVisibility(viewModelIsShowTopicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelStartTimeField);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelEndTimeField);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelYinseStrField);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The mViewModel reference is read once into a local, so a concurrent setViewModel cannot
        // change it between the null check and the call.
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        PublishSkillVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull_1 = false;
        boolean viewModelJavaLangObjectNull_2 = false;

        // Dispatch by source id from the constructor's OnClickListener instances; an id outside 1
        // to 7 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.checkIsEdit()
                    viewModel.checkIsEdit();
                }
                break;
            }
            // Ids 2 and 3 share clickTime and differ only by the flag: true for the start time
            // row, false for the end time row.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    // viewModel.clickTime(true)
                    viewModel.clickTime(true);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {
                    // viewModel.clickTime(false)
                    viewModel.clickTime(false);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickYinse()
                    viewModel.clickYinse();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clickTemplet()
                    viewModel.clickTemplet();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    // viewModel.clickCity()
                    viewModel.clickCity();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    // viewModel.clickConstellation()
                    viewModel.clickConstellation();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component from DataBindingUtil; see the four-argument overload.
     */
    @NonNull
    public static ActivityPublishSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the data binding library inflate the layout and attach it to root when attachToRoot is
     * true, returning the binding it creates.
     */
    @NonNull
    public static ActivityPublishSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublishSkillBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_skill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPublishSkillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the root tag is checked before the
     * constructor runs.
     */
    @NonNull
    public static ActivityPublishSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_publish_skill, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPublishSkillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException when the view's tag is not this layout's tag, which catches a view
     * from a different layout being passed in before any casts are done.
     */
    @NonNull
    public static ActivityPublishSkillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_publish_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishSkillBinding(bindingComponent, view);
    }

    // inverse binding event handlers
    private InverseBindingListener edtPublishTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in edtPublishText after the watcher is attached in
        // executeBindings; it reads the current text and stores it into
        // viewModel.textContentField.
        @Override
        public void onChange() {
            // Inverse of viewModel.textContentField.get()
            //         is viewModel.textContentField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPublishText);
            // localize variables for thread safety
            PublishSkillVM viewModel = mViewModel;
            ObservableField<String> viewModelTextContentField = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTextContentFieldJavaLangObjectNull = false;



            // With no model, or a model without a textContentField, the typed text is dropped and
            // the model is left untouched.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextContentField = viewModel.textContentField;

                viewModelTextContentFieldJavaLangObjectNull = (viewModelTextContentField) != (null);
                if (viewModelTextContentFieldJavaLangObjectNull) {




                    // Setting the field fires its change callback, which sets bit 0x20 and leads
                    // to setText on the same view; setText skips equal text, which ends the loop.
                    viewModelTextContentField.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cityField
        flag 1 (0x2L): viewModel.constellationField
        flag 2 (0x4L): viewModel.yinseStrField
        flag 3 (0x8L): viewModel.endTimeField
        flag 4 (0x10L): viewModel.isShowTopic
        flag 5 (0x20L): viewModel.textContentField
        flag 6 (0x40L): viewModel.startTimeField
        flag 7 (0x80L): viewModel.textNumField
        flag 8 (0x100L): viewModel.templetStrField
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): full rebind
        flag 11 (0x800L): viewModel.isShowTopic.get() is false
        flag 12 (0x1000L): viewModel.isShowTopic.get() is true
    flag mapping end*/

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The view model receiving publish taps; it is null only before the first setValue or
         * after setValue(null).
         */
        private PublishSkillVM value;

        /**
         * Stores the model and returns this listener, or null for a null model, so the caller
         * attaches no listener when there is no model.
         */
        public OnClickListenerImpl setValue(PublishSkillVM value) {
            this.value = value;
            // Example: with no model the expression yields null and tvPublish gets a null click
            // listener.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Forwards the tapped view to the model's publishMoment.
            this.value.publishMoment(arg0);
            // After the model call, the tap is reported to the imported analytics helper; if
            // publishMoment throws, this line is not reached.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
