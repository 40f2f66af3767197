/*
 * Holds the record screen's root LinearLayout and its CustomVideoRecordView, built from the
 * activity_video_record layout by the static inflate and bind methods. A VideoRecordVM can be
 * stored and read back, but no view reads it. Nothing is registered for observation, setViewModel
 * triggers no rebind, and executeBindings only clears the dirty bits.
 */
package cn.welbenix.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.welbenix.video.vm.VideoRecordVM;
import cn.welbenix.video.widgets.CustomVideoRecordView;

public class ActivityVideoRecordBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.welbenix.video.R.id.view_record, 1);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final CustomVideoRecordView viewRecord;
	// variables
	@Nullable
	private VideoRecordVM mViewModel;

	public ActivityVideoRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observable slots, matching onFieldChange, which always returns false.
		super(bindingComponent, root, 0);
		// Two slots: 0 is the tagged root, 1 is viewRecord located through sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.viewRecord = (CustomVideoRecordView) bindings[1];
		setRootTag(root);
		// The mDirtyFlags initializer runs before this body despite being declared further down,
		// so invalidateAll overwrites the all-ones start value with 0x2.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		// Until the rebind runs executeBindings, hasPendingBindings reports true because 0x2 is
		// set.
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
		// Id 5 is accepted; any other id returns false and is ignored.
		if (5 == variableId) {
			setViewModel((cn.welbenix.video.vm.VideoRecordVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable cn.welbenix.video.vm.VideoRecordVM ViewModel) {
		// Only stores the reference: no dirty bit, no property notification and no rebind, so the
		// layout never reacts to it.
		this.mViewModel = ViewModel;
	}
	@Nullable
	public cn.welbenix.video.vm.VideoRecordVM getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// No view depends on a variable, so clearing the bits is the whole pass.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	@NonNull
	public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates activity_video_record into the optional parent with the given
		// component.
		return android.databinding.DataBindingUtil.<ActivityVideoRecordBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_video_record, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_video_record, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityVideoRecordBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityVideoRecordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
		// A root whose tag does not match this layout throws a RuntimeException naming the tag
		// found.
		if (!"layout/activity_video_record_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityVideoRecordBinding(bindingComponent, view);
	}
}
