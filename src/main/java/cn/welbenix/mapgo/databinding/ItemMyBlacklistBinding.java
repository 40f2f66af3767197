package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.BlackListVM;

public class ItemMyBlacklistBinding extends ViewDataBinding
{
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static
	{
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_distance, 4);
	}

	// views
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	public final TextView tvAgeTag;
	@NonNull
	public final TextView tvDistance;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final UcAvatarView uvAvatar;
	// variables
	@Nullable
	private BlackListVM mViewModel;

	public ItemMyBlacklistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
	{
		super(bindingComponent, root, 6);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvAgeTag = (TextView) bindings[3];
		this.tvAgeTag.setTag(null);
		this.tvDistance = (TextView) bindings[4];
		this.tvName = (TextView) bindings[2];
		this.tvName.setTag(null);
		this.uvAvatar = (UcAvatarView) bindings[1];
		this.uvAvatar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableSet = true;
		if (5 == variableId)
		{
			setViewModel((BlackListVM) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable BlackListVM viewModel)
	{
		this.mViewModel = viewModel;
		synchronized (this)
		{
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Nullable
	public BlackListVM getViewModel()
	{
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch (localFieldId)
		{
			case 0:
				return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeViewModelAgeTagBgField((ObservableField<Integer>) object, fieldId);
			case 2:
				return onChangeViewModelUserAgeField((ObservableField<String>) object, fieldId);
			case 3:
				return onChangeViewModelUserNickField((ObservableField<String>) object, fieldId);
			case 4:
				return onChangeViewModelLeftDrawable((ObservableField<Integer>) object, fieldId);
			case 5:
				return onChangeViewModelSexField((ObservableField<Integer>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAgeTagBgField(ObservableField<Integer> ViewModelAgeTagBgField, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelUserAgeField(ObservableField<String> ViewModelUserAgeField, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelUserNickField(ObservableField<String> ViewModelUserNickField, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLeftDrawable(ObservableField<Integer> ViewModelLeftDrawable, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSexField(ObservableField<Integer> ViewModelSexField, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelAvatarUrlFieldGet = null;
		android.databinding.ObservableField<java.lang.Integer> viewModelAgeTagBgField = null;
		java.lang.Integer viewModelSexFieldGet = null;
		int viewModelLeftDrawableInt = 0;
		int viewModelAgeTagBgFieldInt = 0;
		java.lang.Integer viewModelAgeTagBgFieldGet = null;
		int viewModelSexFieldColor = 0;
		int viewModelSexFieldInt = 0;
		android.databinding.ObservableField<java.lang.String> viewModelUserAgeField = null;
		android.databinding.ObservableField<java.lang.Integer> viewModelLeftDrawable = null;
		ReplyCommand viewModelLongClick = null;
		java.lang.String viewModelUserAgeFieldGet = null;
		android.databinding.ObservableField<java.lang.String> viewModelUserNickField = null;
		BlackListVM viewModel = mViewModel;
		java.lang.String viewModelUserNickFieldGet = null;
		java.lang.Integer viewModelLeftDrawableGet = null;
		android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
		android.databinding.ObservableField<java.lang.Integer> viewModelSexField = null;

		if ((dirtyFlags & 0xffL) != 0)
		{


			if ((dirtyFlags & 0xc1L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.avatarUrlField

					viewModelAvatarUrlField = viewModel.avatarUrlField;
				}
				updateRegistration(0, viewModelAvatarUrlField);


				if (viewModelAvatarUrlField != null)
				{
					// read viewModel.avatarUrlField.get()

					viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
				}
			}
			if ((dirtyFlags & 0xc2L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.ageTagBgField

					viewModelAgeTagBgField = viewModel.ageTagBgField;
				}
				updateRegistration(1, viewModelAgeTagBgField);


				if (viewModelAgeTagBgField != null)
				{
					// read viewModel.ageTagBgField.get()

					viewModelAgeTagBgFieldGet = viewModelAgeTagBgField.get();
				}


				// read safeUnbox(viewModel.ageTagBgField.get())

				viewModelAgeTagBgFieldInt = ViewDataBinding.safeUnbox(viewModelAgeTagBgFieldGet);
			}
			if ((dirtyFlags & 0xc0L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.longClick
					viewModelLongClick = viewModel.longClick;
				}
			}
			if ((dirtyFlags & 0xc4L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.userAgeField
					viewModelUserAgeField = viewModel.userAgeField;
				}

				updateRegistration(2, viewModelUserAgeField);


				if (viewModelUserAgeField != null)
				{
					// read viewModel.userAgeField.get()
					viewModelUserAgeFieldGet = viewModelUserAgeField.get();
				}
			}
			if ((dirtyFlags & 0xc8L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.userNickField
					viewModelUserNickField = viewModel.userNickField;
				}
				updateRegistration(3, viewModelUserNickField);


				if (viewModelUserNickField != null)
				{
					// read viewModel.userNickField.get()
					viewModelUserNickFieldGet = viewModelUserNickField.get();
				}
			}
			if ((dirtyFlags & 0xd0L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.leftDrawable
					viewModelLeftDrawable = viewModel.leftDrawable;
				}

				updateRegistration(4, viewModelLeftDrawable);


				if (viewModelLeftDrawable != null)
				{
					// read viewModel.leftDrawable.get()
					viewModelLeftDrawableGet = viewModelLeftDrawable.get();
				}


				// read safeUnbox(viewModel.leftDrawable.get())
				viewModelLeftDrawableInt = ViewDataBinding.safeUnbox(viewModelLeftDrawableGet);
			}
			if ((dirtyFlags & 0xe0L) != 0)
			{

				if (viewModel != null)
				{
					// read viewModel.sexField
					viewModelSexField = viewModel.sexField;
				}
				updateRegistration(5, viewModelSexField);


				if (viewModelSexField != null)
				{
					// read viewModel.sexField.get()
					viewModelSexFieldGet = viewModelSexField.get();
				}


				// read safeUnbox(viewModel.sexField.get())

				viewModelSexFieldInt = ViewDataBinding.safeUnbox(viewModelSexFieldGet);

				boolean viewModelSexFieldZero = false;


				// read safeUnbox(viewModel.sexField.get()) == 0
				viewModelSexFieldZero = (viewModelSexFieldInt) == 0;
				if ((dirtyFlags & 0xe0L) != 0)
				{
					if (viewModelSexFieldZero)
					{
						dirtyFlags |= 0x200L;
					}
					else
					{
						dirtyFlags |= 0x100L;
					}
				}


				// text color of the age tag depends on the sex value
				viewModelSexFieldColor = viewModelSexFieldZero ? -6830 : -13421773;
			}
		}
		// batch finished
		if ((dirtyFlags & 0xc0L) != 0)
		{
			ViewBindingAdapter.setOnLongClick(this.mboundView0, viewModelLongClick);
		}
		if ((dirtyFlags & 0xc4L) != 0)
		{

			TextViewBindingAdapter.setText(this.tvAgeTag, viewModelUserAgeFieldGet);
		}
		if ((dirtyFlags & 0xe0L) != 0)
		{

			this.tvAgeTag.setTextColor(viewModelSexFieldColor);
		}
		if ((dirtyFlags & 0xd0L) != 0)
		{

			ViewBindingAdapter.setDrawableLeft(this.tvAgeTag, viewModelLeftDrawableInt);
		}
		if ((dirtyFlags & 0xc2L) != 0)
		{

			ViewBindingAdapter.setBackground(this.tvAgeTag, viewModelAgeTagBgFieldInt);
		}
		if ((dirtyFlags & 0xc8L) != 0)
		{

			TextViewBindingAdapter.setText(this.tvName, viewModelUserNickFieldGet);
		}
		if ((dirtyFlags & 0xc1L) != 0)
		{

			ViewBindingAdapter.setCircleAvatar(this.uvAvatar, viewModelAvatarUrlFieldGet, 0, false, 0, 0);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * Inflates and binds a new ItemMyBlacklistBinding from the provided parameters.
	 * This extra method is needed for use in data binding adapters or generated adapters where the
	 * parent does not need to be saved.
	 *
	 * @param inflater    inflater used to inflate the layout
	 * @param parent      parent in which the layout is added
	 * @param attachToRoot attach to parent root in inflation
	 * @return A new instance of ItemMyBlacklistBinding
	 */
	public static ItemMyBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot)
	{
		return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds a new ItemMyBlacklistBinding from the provided parameters.
	 * This extra method is needed for use in data binding adapters or generated adapters where the
	 * parent does not need to be saved.
	 *
	 * @param inflater    inflater used to inflate the layout
	 * @param parent      parent in which the layout is added
	 * @param attachToRoot attach to parent root in inflation
	 * @param bindingComponent The component holding binding adapters
	 * @return A new instance of ItemMyBlacklistBinding
	 */
	public static ItemMyBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
	{
		return DataBindingUtil.<ItemMyBlacklistBinding>inflate(inflater, R.layout.item_my_blacklist, parent, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates and binds a new ItemMyBlacklistBinding from the provided parameters.
	 * This extra method is needed for use in data binding adapters or generated adapters where the
	 * parent does not need to be saved.
	 *
	 * @param inflater    inflater used to inflate the layout
	 * @return A new instance of ItemMyBlacklistBinding
	 */
	public static ItemMyBlacklistBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates and binds a new ItemMyBlacklistBinding from the provided parameters.
	 * This extra method is needed for use in data binding adapters or generated adapters where the
	 * parent does not need to be saved.
	 *
	 * @param inflater    inflater used to inflate the layout
	 * @param bindingComponent The component holding binding adapters
	 * @return A new instance of ItemMyBlacklistBinding
	 */
	public static ItemMyBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
	{
		return bind(inflater.inflate(R.layout.item_my_blacklist, null, false), bindingComponent);
	}

	/**
	 * Binds a new ItemMyBlacklistBinding from the provided view.
	 *
	 * @param view root view for the binding
	 * @return A new instance of ItemMyBlacklistBinding
	 * @throws RuntimeException if {@code view} does not match the expected layout
	 */
	public static ItemMyBlacklistBinding bind(@NonNull View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds a new ItemMyBlacklistBinding from the provided view.
	 *
	 * @param view root view for the binding
	 * @param bindingComponent The component holding binding adapters
	 * @return A new instance of ItemMyBlacklistBinding
	 * @throws RuntimeException if {@code view} does not match the expected layout
	 */
	public static ItemMyBlacklistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
	{
		if (!"layout/item_my_blacklist_0".equals(view.getTag()))
		{
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemMyBlacklistBinding(bindingComponent, view);
	}
}
