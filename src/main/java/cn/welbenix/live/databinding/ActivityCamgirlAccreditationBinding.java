/*
 * Connects the activity_camgirl_accreditation layout to an AnchorVM. The constructor locates the
 * views, wraps three clickable views in numbered click listeners, and marks everything dirty so
 * the first executeBindings attaches those listeners. Clicks come back through
 * _internalCallbackOnClick, which uses the source number to call finish, addCover or becomeAnchor
 * on whichever view model is current at click time. mDirtyFlags, guarded by the instance lock,
 * holds the pending work: bit 0x1 marks a new view model and bit 0x2 a full invalidation, and only
 * 0x2 causes listeners to be attached. The static inflate and bind methods create instances and
 * require the root view to carry the expected layout tag.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.live.R;
import cn.welbenix.live.vm.AnchorVM;

public class ActivityCamgirlAccreditationBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps ids of views that have no binding expression to their slots in the bindings array;
        // slots 4 to 10 are filled this way, while slots 0 to 3 hold the root and the three views
        // the listeners attach to.
        sViewsWithIds.put(R.id.rela_header, 4);
        sViewsWithIds.put(jiguang.chat.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_hint_title, 6);
        sViewsWithIds.put(R.id.et_family, 7);
        sViewsWithIds.put(R.id.ll_agreement, 8);
        sViewsWithIds.put(jiguang.chat.R.id.checkbox, 9);
        sViewsWithIds.put(R.id.tv_agreement, 10);
    }

    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final EditText etFamily;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout llAgreement;
    @Nullable
    private AnchorVM mViewModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Listeners are numbered 1, 2 and 3 at construction; the number each one reports back, not the
     * field name, picks the view-model method in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback561;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private final View.OnClickListener mCallback562;
    @Nullable
    private final View.OnClickListener mCallback563;
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvBecomeAnchor;
    @NonNull
    public final TextView tvHintTitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor
     * then narrows it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityCamgirlAccreditationBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 11-element array, slots 0 to 10, by walking the root's tree; each cast below
        // depends on its slot holding the view type the layout places there.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[9];
        this.etFamily = (EditText) bindings[7];
        this.ivCover = (ImageView) bindings[2];
        // Clears the binding tag that was used to find this view, leaving the view's tag free; the
        // same is done for the root, mboundView1 and tvBecomeAnchor.
        this.ivCover.setTag(null);
        this.llAgreement = (LinearLayout) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.relaHeader = (RelativeLayout) bindings[4];
        this.tvAgreement = (TextView) bindings[10];
        this.tvBecomeAnchor = (TextView) bindings[3];
        this.tvBecomeAnchor.setTag(null);
        this.tvHintTitle = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        // Listeners are created before invalidateAll, so they already exist when the first
        // executeBindings attaches them.
        this.mCallback561 = new OnClickListener(this, 1);
        this.mCallback562 = new OnClickListener(this, 2);
        this.mCallback563 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Nullable
    public AnchorVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is folded into a full pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as pending; the read takes the same lock
        // the writers use.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5, the same id setViewModel passes to notifyPropertyChanged, is handled; any
        // other id returns false so the caller knows this layout has no such variable, and a wrong
        // type for id 5 throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((AnchorVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AnchorVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets only bit 0x1; since executeBindings acts on 0x2 alone, a new view model
            // attaches nothing new, and the existing listeners simply read mViewModel when
            // clicked.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification is reported as not
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AnchorVM viewModel = this.mViewModel;

        // Listeners are attached only on a full invalidation: a snapshot of 0x2 or 0x3 passes,
        // while 0x1 alone does not.
        if ((dirtyFlags & 2) != 0) {
            this.ivCover.setOnClickListener(this.mCallback562);
            this.mboundView1.setOnClickListener(this.mCallback561);
            this.tvBecomeAnchor.setOnClickListener(this.mCallback563);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number of the listener that fired: 1 for mboundView1, 2 for ivCover, 3
        // for tvBecomeAnchor.
        switch (sourceId) {
            case 1:
                {
                    AnchorVM viewModel = this.mViewModel;
                    // With no view model set, the click is ignored rather than throwing.
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.finish();
                    }
                    break;
                }
            case 2:
                {
                    AnchorVM viewModel = this.mViewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.addCover();
                    }
                    break;
                }
            case 3:
                {
                    AnchorVM viewModel = this.mViewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        viewModel.becomeAnchor();
                    }
                    break;
                }
        }
    }
    @NonNull
    public static ActivityCamgirlAccreditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamgirlAccreditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCamgirlAccreditationBinding)DataBindingUtil.<ActivityCamgirlAccreditationBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_camgirl_accreditation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCamgirlAccreditationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamgirlAccreditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_camgirl_accreditation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCamgirlAccreditationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCamgirlAccreditationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag from the layout; any other view, including one with a
        // null tag, raises a RuntimeException naming the tag found.
        if (!"layout/activity_camgirl_accreditation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCamgirlAccreditationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
