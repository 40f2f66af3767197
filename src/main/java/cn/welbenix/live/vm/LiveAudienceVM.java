/*
 * Loads a room's viewer list into the recycler as AudienceListItemVM rows and pages through it
 * with the pull-to-refresh layout. The rows are either online members or managers, depending on
 * the type passed to setType. setType must run first, because it stores the type and room id that
 * getData's switch and both requests read, and then it loads the first page. Refresh and load-more
 * change the shared currentPage and isRefresh fields and call getData again. Each request copies
 * both fields when it is sent, so its callbacks act on the page and mode it asked for.
 */
package cn.welbenix.live.vm;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.BR;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.databinding.FragmentAudienceBinding;
import cn.welbenix.live.databinding.ItemAudienceBinding;
import cn.welbenix.live.fragment.AudienceFragment;
import cn.welbenix.live.model.LiveOnlineUserModel;
import cn.welbenix.live.model.ManagerModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.window.AudiencePopupWindow;
import cn.welbenix.live.vm.listitem.AudienceListItemVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class LiveAudienceVM extends BaseRvVM<AudienceListItemVM> {
	/**
	 * 1-based page number sent in each request; refresh resets it to 1, load-more increments it
	 * and a failed load-more steps it back.
	 */
	private int currentPage = 1;
	/**
	 * True while the next request should replace the list rather than append to it; requests read
	 * it once, when they are sent.
	 */
	private boolean isRefresh = true;
	public FragmentAudienceBinding binding;
	private int roomid;
	/**
	 * Handed to each row when the row is built, so changing it later leaves existing rows with the
	 * old listener.
	 */
	private AudiencePopupWindow.OnItemClick clickListener;
	/**
	 * "0" selects the online member list and "1" the manager list; any other value makes getData
	 * do nothing.
	 */
	private String type;
	public AudienceFragment fragment;
	/**
	 * Every row uses the same item layout and binds its AudienceListItemVM to the viewModel
	 * variable.
	 */
	public final OnItemBind<AudienceListItemVM> itemBinding = new OnItemBind<AudienceListItemVM>() {
		@Override
		public void onItemBind(ItemBinding itemBinding, int position, AudienceListItemVM item) {
			itemBinding.set(BR.viewModel, R.layout.item_audience);
		}
	};
	public IItemDataBinding itemDataBinding = new IItemDataBinding() {

		@Override
		public void setItemDataBinding(ViewDataBinding binding, int position) {
            if (binding instanceof ItemAudienceBinding) {
                // An empty level string falls back to level 0; anything else goes through
                // Integer.valueOf, so it must be a decimal number.
                String level = items.get(position).level.get();
                Integer levelInt = 0;
                if (!TextUtils.isEmpty(level)) {
                    levelInt = Integer.valueOf(level);
                }

                ObservableField<String> levelName = items.get(position).levelName;
                // LiveParseHelper maps the numeric level to a drawable used as the tvLevel badge
                // background.
                int backgroundResId = LiveParseHelper.getUserLevelRes(levelInt);
                ((ItemAudienceBinding) binding).tvLevel.setBackgroundResource(backgroundResId);

            }
		}
	};

	/**
	 * Both binding and fragment must be assigned before initRefresh, which uses them; nothing is
	 * fetched until setType is called.
	 */
	public LiveAudienceVM(FragmentAudienceBinding binding, AudienceFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
		initRefresh();
	}

	private void initRefresh() {
		binding.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
		binding.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
		// With auto load-more off, the next page is fetched only when the user pulls up.
		binding.refresh.setEnableAutoLoadMore(false);
		binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				isRefresh = false;
				// For example, with pages 1 to 3 shown, currentPage goes from 3 to 4 and the reply
				// is appended.
				currentPage++;
				getData();
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Refresh restarts at page 1, and the reply clears the list before adding rows.
				isRefresh = true;
				currentPage = 1;
				getData();
			}
		});
	}

	private void getData() {
		// type must be set by setType before any refresh or load-more, since switching on a null
		// String throws NullPointerException.
		switch (type) {
		case "0":
			getMemberList();
			break;
		case "1":
			getManagerList();
			break;
		default:
			break;
		}
	}

	public void setType(String type, int roomid) {
		this.type = type;
		this.roomid = roomid;
		// Fetches with the current page and mode, which are page 1 and refresh on a new instance.
		getData();
	}

	private void getManagerList() {
		JSONObject obj = new JSONObject();
		obj.put("roomId", roomid);
		obj.put("currentPage", currentPage);
		// These copies keep this request's callbacks independent of later refresh or load-more
		// calls that change the fields.
		final boolean refresh = isRefresh;
		final int page = currentPage;
		HttpClient.getApi(Liveapi.class)
			.getManagerList(obj)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(fragment.bindToLifecycle())
			.subscribe(new BaseObserver<List<ManagerModel>>() {
				@Override
				public void onNext2(List<ManagerModel> data) {
					if (refresh) {
						// The list is cleared before the empty check, so an empty refresh leaves
						// no rows.
						items.clear();
					}
					// An empty refresh hides the refresh layout and reports the empty state, while
					// an empty load-more only ends its indicator.
					if (data == null || data.size() == 0) {
						if (refresh) {
							binding.refresh.setVisibility(View.GONE);
							onEmpty();
						}
						onComplete();
						return;
					}
					for (int i = 0; i < data.size(); i++) {
						ManagerModel managerModel = data.get(i);
						// Manager rows get a callback that reloads from page 1 once the row's
						// cancel succeeds, so the list is rebuilt.
						AudienceListItemVM item = new AudienceListItemVM(managerModel, false, new AudienceListItemVM.CancelCallback() {
							@Override
							public void onSuccess() {
								isRefresh = true;
								currentPage = 1;
								getData();
							}
						});
						// Every row in this list is marked as admin.
						item.setIsAdmin(true);
						item.setOnItemClick(clickListener);
						Log.e("TAG","onNext2: "+managerModel.getName());

						items.add(item);
					}

				}

				@Override
				public void onError2(Throwable e) {
					UIUtils.toastMessage(e.getMessage());
					// Errors end the refresh or load-more indicator so it does not keep spinning.
					// A failed load-more rolls currentPage back so the next attempt retries that
					// page.
					if (!refresh && currentPage == page) {
						currentPage = page - 1;
					}
					onComplete();
				}

				@Override
				public void onComplete() {
					super.onComplete();
					// The mode is taken when the request is sent, so a refresh and a load-more
					// overlapping each finish their own indicator.
					if (refresh) {
						binding.refresh.finishRefresh();
					} else {
						binding.refresh.finishLoadMore();
					}
				}
			});

	}

	private void getMemberList() {
		JSONObject obj = new JSONObject();
		obj.put("roomId", roomid);
		obj.put("currentPage", currentPage);
		obj.put("type", 1);
		final boolean refresh = isRefresh;
		final int page = currentPage;
		HttpClient.getApi(Liveapi.class)
			.getCurrentMemberInfo(obj)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(fragment.bindToLifecycle())
			.subscribe(new BaseObserver<LiveOnlineUserModel>() {
				@Override
				public void onNext2(LiveOnlineUserModel data) {
					if (data == null) {
						return;
					}
					if (refresh) {
						items.clear();
					}
					// The members are wrapped in the response; a null or empty list is treated
					// like an empty manager page.
					List<LiveOnlineUserModel.MembersBean> members = data.getMembers();
					if (members == null || members.size() == 0) {
						if (refresh) {
							binding.refresh.setVisibility(View.GONE);
							onEmpty();
						}
						onComplete();
						return;
					}
					for (int i = 0; i < members.size(); i++) {
						LiveOnlineUserModel.MembersBean memberModel = members.get(i);
						// Map the member onto a ManagerModel so the same list item can show it
						ManagerModel managerModel = new ManagerModel();
						// The numeric level is stored as its decimal string.
						managerModel.setUserGrade(String.valueOf(memberModel.getLv()));
						managerModel.setNick(memberModel.getUserNick());
						managerModel.setAdminId(memberModel.getUserId());
						managerModel.setPictureUrl(memberModel.getPhotoUrl());
						managerModel.setName(memberModel.getLvName());
						managerModel.setIdentify(memberModel.getIdentify());
						managerModel.setIsGoodNum(memberModel.getIsGoodNum());
						// Member rows are built with true and no cancel callback, and they take
						// their admin flag from each member instead of all being marked admin.
						AudienceListItemVM item = new AudienceListItemVM(managerModel, true, null);
						item.setOnItemClick(clickListener);
						item.setIsAdmin(memberModel.isAdmin());
						items.add(item);

					}

				}

				@Override
				public void onError2(Throwable e) {
					UIUtils.toastMessage(e.getMessage());
					// Same rollback as the manager list: only a failed load-more whose page is
					// still current steps currentPage back by one.
					if (!refresh && currentPage == page) {
						currentPage = page - 1;
					}
					onComplete();
				}

				@Override
				public void onComplete() {
					super.onComplete();
					// Ends whichever indicator matches the mode captured when this request was
					// sent.
					if (refresh) {
						binding.refresh.finishRefresh();
					} else {
						binding.refresh.finishLoadMore();
					}
				}
			});
	}

	/**
	 * Set this before data loads, because rows copy the listener when they are created.
	 */
	public void setOnItemClick(AudiencePopupWindow.OnItemClick clickListener) {
		this.clickListener = clickListener;
	}
}
