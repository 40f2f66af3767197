/*
 * Binds the report screen's six clickable text views to a ReportActivityVM through numbered click
 * callbacks. The constructor creates one callback per view, each with a source id from 1 to 6, and
 * executeBindings attaches them only on a full invalidate. A click goes to
 * _internalCallbackOnClick, which reads mViewModel at that moment and calls the matching handler,
 * so a new view model needs no listener rebind. No observable fields are watched, so dirty bits
 * come only from setViewModel and invalidateAll.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.ReportActivityVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

public class ActivityReportBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by id, in slot 7; slots 0 to 6 are the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvReportReasonFive;
    @NonNull
    public final TextView tvReportReasonFour;
    @NonNull
    public final TextView tvReportReasonOne;
    @NonNull
    public final TextView tvReportReasonThree;
    @NonNull
    public final TextView tvReportReasonTwo;
    @Nullable
    private final View.OnClickListener mCallback343;
    @Nullable
    private final View.OnClickListener mCallback348;
    @Nullable
    private final View.OnClickListener mCallback346;
    @Nullable
    private final View.OnClickListener mCallback347;
    @Nullable
    private final View.OnClickListener mCallback344;
    @Nullable
    private final View.OnClickListener mCallback345;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    // variables
    @Nullable
    private ReportActivityVM mViewModel;

    public ActivityReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the clickable views at 1 to 6 and the toolbar at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.toolBar = (CustomToolbar) bindings[7];
        this.tvReportReasonFive = (TextView) bindings[5];
        this.tvReportReasonFive.setTag(null);
        this.tvReportReasonFour = (TextView) bindings[4];
        this.tvReportReasonFour.setTag(null);
        this.tvReportReasonOne = (TextView) bindings[1];
        this.tvReportReasonOne.setTag(null);
        this.tvReportReasonThree = (TextView) bindings[3];
        this.tvReportReasonThree.setTag(null);
        this.tvReportReasonTwo = (TextView) bindings[2];
        this.tvReportReasonTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback343 = new OnClickListener(this, 1);
        mCallback348 = new OnClickListener(this, 6);
        mCallback346 = new OnClickListener(this, 4);
        mCallback347 = new OnClickListener(this, 5);
        mCallback344 = new OnClickListener(this, 2);
        mCallback345 = new OnClickListener(this, 3);
        // The resulting 0x2 bit is what attaches the click callbacks on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((ReportActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReportActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is ignored by executeBindings. Example: setViewModel(vm) leaves dirtyFlags
            // at 0x1, and 0x1 & 0x2 is 0, so no listener is touched, yet the next click still
            // reaches vm because the callbacks read mViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ReportActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportActivityVM viewModel = mViewModel;
        // The callbacks are fixed objects that never depend on the view model, so they are
        // attached only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView6.setOnClickListener(mCallback348);
            this.tvReportReasonFive.setOnClickListener(mCallback347);
            this.tvReportReasonFour.setOnClickListener(mCallback346);
            this.tvReportReasonOne.setOnClickListener(mCallback343);
            this.tvReportReasonThree.setOnClickListener(mCallback345);
            this.tvReportReasonTwo.setOnClickListener(mCallback344);
        }
    }

    /**
     * Each callback calls this with its own source id; an id outside 1 to 6 matches no case and
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportActivityVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The view model is read at click time; if there is none, the click is dropped
                // without any effect.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReportReasonOneClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportActivityVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReportReasonTwoClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportActivityVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReportReasonThreeClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportActivityVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReportReasonFourClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportActivityVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReportReasonFiveClick();
                }
                break;
            }
            // Source id 6, from mboundView6, submits the report instead of choosing a reason.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ReportActivityVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityReportBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view to bind for the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_report, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root view of this layout, recognised by its tag; any other view throws
        // RuntimeException naming the tag it found.
        if (!"layout/activity_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportBinding(bindingComponent, view);
    }
}
