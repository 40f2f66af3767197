/*
 * Loads a paged list of users for a radio room fragment into the inherited items list, driven by
 * pull-to-refresh and load-more on binding.refresh. The type passed to setType picks the request:
 * "0" pages through the room's members by roomid, and "1" fetches the compere list with load-more
 * turned off. currentPage and isRefresh are shared between the refresh listener and both response
 * observers. They decide which page is asked for, whether results replace or append, and which
 * finish call stops the indicator. setType must run before any refresh, since getData switches on
 * type and a switch on a null String throws.
 */
package cn.welbenix.mapgo.vm.fragment.radio;

import android.support.annotation.NonNull;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.databinding.FragmentRadioWatchBinding;
import cn.welbenix.mapgo.model.radio.RadioOnlineUserModel;
import cn.welbenix.mapgo.view.fragment.radio.RadioWatchFragment;
import cn.welbenix.mapgo.vm.list.radio.RadioWatchListItemVM;
import cn.welbenix.mapgo.widgets.popup.RadioWatchPopWindow;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
* 描述:加载在线用户列表
*/
public class RadioWatchVM extends BaseRvVM<RadioWatchListItemVM> {
    /**
     * Copied onto each row VM when it is built, so rows created before setOnItemClick is called
     * keep whatever listener was set then.
     */
    private RadioWatchPopWindow.OnItemClick clickListener;
    public FragmentRadioWatchBinding binding;
    public RadioWatchFragment fragment;
    private String type;
    private int roomid;

    /**
     * Page number sent to the server: onRefresh resets it to 1, onLoadMore adds one, and a failed
     * member load-more takes it back.
     */
    private int currentPage = 1;
    /**
     * True for a refresh, which replaces the list and ends with finishRefresh; false for a
     * load-more, which appends and ends with finishLoadMore.
     */
    private boolean isRefresh = true;

    public RadioWatchVM(FragmentRadioWatchBinding binding, RadioWatchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
        initRefresh();
    }

    private void initRefresh() {
        binding.refresh.setRefreshHeader(new ClassicsHeader(fragment.getActivity()));
        binding.refresh.setRefreshFooter(new ClassicsFooter(fragment.getActivity()));
        // With auto load-more off, the next page is only requested by an explicit pull at the
        // bottom.
        binding.refresh.setEnableAutoLoadMore(false);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                currentPage ++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                currentPage = 1;
                getData();
            }
        });
    }

    private void getData(){
        // A type other than "0" or "1" starts no request.
        switch (type){
            case "0":
                binding.refresh.setEnableLoadMore(true);
                getMemberList();
                break;
            case "1":
                // The compere list is treated as a single page, so the footer pull is disabled for
                // it.
                binding.refresh.setEnableLoadMore(false);
                getManagerList();
                break;
        }
    }

    /**
     * Also triggers the first load; isRefresh starts true and currentPage at 1, so that load
     * replaces the list with page 1.
     */
    public void setType(String type, int roomid) {
        this.type = type;
        this.roomid = roomid;
        getData();
    }

    public final OnItemBind<RadioWatchListItemVM> itemBinding = new OnItemBind<RadioWatchListItemVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, RadioWatchListItemVM item) {
            // Every row, whatever its position, uses the same item layout.
            itemBinding.set(5, R.layout.item_radio_watch);
        }
    };


    private void getMemberList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        jsonObject.put("roomId", roomid);
        HttpClient.getApi(RadioApi.class).getRadioMemberInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<RadioOnlineUserModel>() {
                    @Override
                    public void onNext2(RadioOnlineUserModel radioMemberModel) {
                        // A null body returns before clearing, so the current rows stay; the
                        // indicator is still stopped when the stream completes.
                        if (radioMemberModel == null) {
                            return;
                        }
                        // The list is cleared before the empty check below, so a refresh that
                        // returns no members leaves the list empty.
                        if (isRefresh) {
                            items.clear();
                        }
                        List<RadioOnlineUserModel.Members> models = radioMemberModel.getList();
                        if (models == null || models.size() == 0)
                            return;
                        for (int i = 0; i < models.size(); i++) {
                            RadioOnlineUserModel.Members model = models.get(i);
                            RadioWatchListItemVM vm = new RadioWatchListItemVM(model, true, null);
                            vm.setOnItemClick(clickListener);
                            items.add(vm);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        // Only a failed load-more rolls the page back, so the next pull asks for
                        // the same page again: page 3 fails, currentPage returns to 2, and the
                        // next pull requests 3.
                        if (!isRefresh)
                            currentPage--;
                        // An Rx stream that ends in an error does not also call onComplete, so it
                        // is called here to stop the refresh or load-more indicator.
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

    private void getManagerList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        // This request sends the page and a fixed room type of 1, not roomid.
        jsonObject.put("roomType", 1);
        HttpClient.getApi(ChatApi.class).getRoomCompereList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<RadioOnlineUserModel>() {
                    @Override
                    public void onNext2(RadioOnlineUserModel radioOnlineUserModel) {
                        if (radioOnlineUserModel == null)
                            return;
                        if (isRefresh)
                            items.clear();
                        List<RadioOnlineUserModel.Members> models = radioOnlineUserModel.getList();
                        if (models == null || models.size() == 0)
                            return;
                        for (int i = 0; i < models.size(); i++) {
                            RadioOnlineUserModel.Members model = models.get(i);
                            RadioWatchListItemVM vm = new RadioWatchListItemVM(model, true, null);
                            vm.setOnItemClick(clickListener);
                            items.add(vm);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Unlike the member list, a failure here leaves currentPage unchanged.
                        UIUtils.toastMessage(e.getMessage());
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
     * Set this before the first response arrives so every row picks it up.
     */
    public void setOnItemClick(RadioWatchPopWindow.OnItemClick clickListener) {
        this.clickListener = clickListener;
    }

}
