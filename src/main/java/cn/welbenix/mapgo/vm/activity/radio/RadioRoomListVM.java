/*
 * Lists radio rooms in a two-column grid with pull-to-refresh and paged load-more, and starts the
 * flow for opening a broadcast. Every load goes through getLiveHouseData, which sends currentPage
 * to the room-list API. isRefresh and currentPage are shared state set by the refresh listener and
 * setId before each call. They decide whether items are cleared, which indicator is closed and
 * whether a failed page is rolled back. queryRadioStatus asks the server whether the user may
 * broadcast, then routes either to the verification dialog or to the permission check before
 * navigating.
 */
package cn.welbenix.mapgo.vm.activity.radio;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityRadioListBinding;
import cn.welbenix.mapgo.model.radio.RoomListModel;
import cn.welbenix.mapgo.model.radio.UserTypeModel;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsManager;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsModel;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomListActivity;
import cn.welbenix.mapgo.vm.list.RadioItemListVM;
import cn.welbenix.mapgo.widgets.dialog.MultiDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class RadioRoomListVM extends BaseRvVM<RadioItemListVM> {

    public ActivityRadioListBinding binding;
    public ComBaseActivity activity;
    /**
     * A 1-based page number sent to the server; only load-more advances it, and failures step it
     * back.
     */
    private int currentPage = 1;
    List<RoomListModel> bannerList;
    /**
     * True for a pull-down or forced refresh and false for load-more; the first load in the
     * constructor runs with it false.
     */
    private boolean isRefresh;

    public RadioRoomListVM(ActivityRadioListBinding binding, RadioRoomListActivity activity) {
        this.binding = binding;
        this.activity = activity;
        // The first page is requested before the refresh listener is installed; with isRefresh
        // still false, its indicator is closed through finishLoadMore.
        getLiveHouseData();
        intiRefresh();
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        binding.rvLiveHome.setLayoutManager(manager);
    }

    private void intiRefresh() {
        binding.refresh.setRefreshHeader(new ClassicsHeader(activity));
        binding.refresh.setRefreshFooter(new ClassicsFooter(activity));
        binding.refresh.setEnableAutoLoadMore(true);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before loading. If the request fails or there is no network,
                // the page steps back so the next load-more asks for the same page: page 3 fails,
                // currentPage returns to 2, and the next pull asks for 3 again.
                isRefresh = false;
                currentPage++;
                getLiveHouseData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response clear the list and rebuild it from the
                // first page.
                isRefresh = true;
                currentPage = 1;
                getLiveHouseData();
            }
        });
    }

    public void queryRadioStatus(){
        RadioSensorsModel radioSensorsModel = new RadioSensorsModel();
        RadioSensorsManager.clickStartPodcast(radioSensorsModel);
        JSONObject parames = new JSONObject();
        // Sends an empty body, so the answer alone decides the route. An isAnchor of 0 opens the
        // verification dialog, any other value goes to the permission check, and a null model does
        // nothing.
        HttpClient.getApi(RadioApi.class).getUserType(parames).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserTypeModel>() {
            @Override
            public void onNext2(UserTypeModel userTypeModel) {
                if (userTypeModel !=null){
                    if (userTypeModel.isAnchor ==0){
                        exitLiveDialog();
                    }else {
                        startLive();
                    }
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }
    /**
     * 获取直播间数据
     */
    private void getLiveHouseData() {
        // When offline, no request is made, so the page counter and the matching indicator must be
        // wound back here, because no observer callback will do it.
        if (!BaseConfig.isNet()){
            UIUtils.toastMessage("网络异常");
            if (!isRefresh && currentPage > 1) currentPage--;
            if (isRefresh) binding.refresh.finishRefresh();
            else binding.refresh.finishLoadMore();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        HttpClient.getApi(ChatApi.class)
                .getRoomList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<List<RoomListModel>>() {
                    @Override
                    public void onNext2(List<RoomListModel> liveBaseModels) {
                        // The list is cleared only on refresh, so load-more appends to the
                        // existing rows.
                        if (isRefresh)
                            items.clear();
                        if (currentPage == 1) {
                            initAdapter();
                            // An empty first page swaps the list for the empty-state text, and
                            // setVisible(true) is what brings the list back. onComplete is called
                            // here to close the indicator before returning.
                            if (liveBaseModels == null || liveBaseModels.size() == 0){
                                if (currentPage ==1){
                                    binding.refresh.setVisibility(View.GONE);
                                    binding.tvEmptyHomelive.setVisibility(View.VISIBLE);
                                    binding.tvEmptyHomelive.setText("暂时没电台,你可以去其他地方看看");
                                }
                                onComplete();
                                return;
                            }

                        } else {
                            // An empty later page only shows a toast and adds nothing; currentPage
                            // stays advanced.
                            if (liveBaseModels == null ||liveBaseModels.size() == 0) {
                                UIUtils.toastMessage("没有更多的电台");
                                return;
                            }
                        }
                        for (int i = 0; i < liveBaseModels.size(); i++) {
                            RoomListModel roomListModel = liveBaseModels.get(i);
                            RadioItemListVM radioItemListVM = new RadioItemListVM(roomListModel, activity);
                            items.add(radioItemListVM);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage("加载失败，请稍后重试");
                        // An error ends the stream without onComplete, so onComplete is called by
                        // hand to close the refresh or load-more indicator.
                        if (!isRefresh && currentPage > 1) currentPage--;
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (isRefresh)
                            binding.refresh.finishRefresh();
                        else
                            binding.refresh.finishLoadMore();
                    }
                });
    }


    /**
     * Every row uses item_radio_room, bound under variable id 5.
     */
    public final OnItemBind<RadioItemListVM> itemBinding = new OnItemBind<RadioItemListVM>() {

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, RadioItemListVM item) {
            itemBinding.set(5, R.layout.item_radio_room);
        }
    };
    /**
     * Only a true value acts: it undoes the empty state and triggers a refresh that goes through
     * onRefresh. False leaves the views unchanged.
     */
    public void setVisible(boolean isVisible){
        if (isVisible){
            binding.refresh.setVisibility(View.VISIBLE);
            binding.tvEmptyHomelive.setVisibility(View.GONE);
            binding.refresh.autoRefresh();
        }
    }

    /**
     * Resets to a first-page refresh; the string is only logged.
     */
    public void  setId(String s, boolean isPermission) {
        isRefresh = true;
        currentPage = 1;
        binding.refresh.autoRefresh();
        Log.e("HttpClient", "HttpClient setId: " + s);
    }

    public void finish() {
        activity.finish();
    }

    public void startLive(){
        showLivePrepare();
    }

    /**
     * Option 1 stores this activity in BaseConfig before opening verification, and both options
     * close the dialog; other values are ignored.
     */
    public void exitLiveDialog() {
        MultiDialog dialog = MultiDialog.newInstance();
        dialog.setTitel("需要实名认证才能开启电台" + "\n");
        dialog.setComfirm("去认证");
        dialog.setCancel("暂时忽略");
        dialog.setHasCancel(true);
        dialog.setClickListener(num -> {
            switch (num) {
                case 0:

                    dialog.dismiss();
                    break;
                case 1:
                    BaseConfig.setVerifyActivity(activity);
                    Navigation.startVerifyOne();
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "CloseDialog");
    }
    /**
     * All three permissions must already be granted before it navigates. Otherwise they are
     * requested with code 102, and this call does not navigate.
     */
    private void showLivePrepare() {
            String[] permissions = {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (PermissionChecker.hasPermissions(activity, permissions)) {
                Navigation.startMulti();
            } else {
                PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_microphone), 102, permissions);
            }
    }


}
