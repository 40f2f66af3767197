/*
 * Binds fragment_course_introduct to a CourseIntroductVM. Its one text view, mboundView1, shows
 * the view model's descriptionField and is colored color_333333 or color_666666 depending on
 * isTextColor333. Two observables are watched: slot 0 for isTextColor333 sets dirty bit 0x1, and
 * slot 1 for descriptionField sets 0x2. Bit 0x4 marks a new view model and 0x8 a full
 * invalidation. executeBindings tests mask 0xd (0x1|0x4|0x8) for the color and 0xe (0x2|0x4|0x8)
 * for the text, so a change to one field re-applies only its own attribute.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

public class FragmentCourseIntroductBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no id-only views; the two mapped views are both located by their
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.audiocourse.CourseIntroductVM mViewModel;

    // runtime
    // status bit map for this variable, if bit is 1 means this field variable is changed
    private long mDirtyFlags = -1L;

    public FragmentCourseIntroductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots, matching updateRegistration(0, ...) and updateRegistration(1, ...)
        // in executeBindings.
        super(bindingComponent, root, 2);
        // Two slots: the root LinearLayout at index 0 and the bound text view at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xd and 0xe, so a full invalidation re-applies both the
                // color and the text.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel variable id; any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.audiocourse.CourseIntroductVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.audiocourse.CourseIntroductVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new model re-reads and re-registers both of its
            // observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.fragment.audiocourse.CourseIntroductVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The slot numbers here must match the indexes passed to updateRegistration, or
            // changes would reach the wrong handler.
            case 0 :
                return onChangeViewModelIsTextColor333((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDescriptionField((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTextColor333(android.databinding.ObservableBoolean ViewModelIsTextColor333, int fieldId) {
        // Observable types report a changed value with field id 0; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelDescriptionField(android.databinding.ObservableField<java.lang.CharSequence> ViewModelDescriptionField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsTextColor333 = false;
        java.lang.CharSequence viewModelDescriptionFieldGet = null;
        cn.welbenix.mapgo.vm.fragment.audiocourse.CourseIntroductVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.CharSequence> viewModelDescriptionField = null;
        android.databinding.ObservableBoolean viewModelIsTextColor333Int2 = null;
        int roidColorColor333666666 = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd selects the color path: an isTextColor333 change, a new model or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTextColor333
                        viewModelIsTextColor333Int2 = viewModel.isTextColor333;
                    }
                    // Moves the slot 0 listener to the current ObservableBoolean; a null model
                    // leaves the slot unwatched.
                    updateRegistration(0, viewModelIsTextColor333Int2);


                    // With no model or field, the flag stays false and the text gets color_666666.
                    if (viewModelIsTextColor333Int2 != null) {
                        // read viewModel.isTextColor333.get()
                        viewModelIsTextColor333 = viewModelIsTextColor333Int2.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsTextColor333) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isTextColor333 ? R.color.color_333333 : R.color.color_666666
                    roidColorColor333666666 = ((viewModelIsTextColor333) ? (getColorFromResource(mboundView1, R.color.color_333333)) : (getColorFromResource(mboundView1, R.color.color_666666)));
            }
            // 0xe selects the text path: a descriptionField change, a new model or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionField
                        viewModelDescriptionField = viewModel.descriptionField;
                    }
                    // Moves the slot 1 listener to the current descriptionField instance.
                    updateRegistration(1, viewModelDescriptionField);


                    if (viewModelDescriptionField != null) {
                        // read viewModel.descriptionField.get()
                        viewModelDescriptionFieldGet = viewModelDescriptionField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a descriptionField change sets only 0x2; 0x2 & 0xd is 0, so the color is
            // not re-resolved and only this text write runs.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDescriptionFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The color was resolved from the view's resources in the pass above, and is applied
            // only when the color mask matched.
            this.mboundView1.setTextColor(roidColorColor333666666);
        }
    }
    @NonNull
    public static FragmentCourseIntroductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseIntroductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCourseIntroductBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_course_introduct, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCourseIntroductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseIntroductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_course_introduct, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCourseIntroductBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseIntroductBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_course_introduct_0"; any other tag,
        // including null, throws with the tag found.
        if (!"layout/fragment_course_introduct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseIntroductBinding(bindingComponent, view);
    }
}
