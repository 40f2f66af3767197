/*
 * Loads a paged people list: each request posts the stored user id, the current sex filter and a
 * page number, and each reply's models become PeopleListVM rows in the inherited items list.
 * Pull-to-refresh resets the page to 1 and marks the load as a refresh, so the next reply replaces
 * the rows; load-more appends instead. An Integer posted on the RxBus changes the sex filter,
 * resets paging and asks the spring view to refresh, and detach drops that subscription.
 * Remark-name events patch the matching rows in place.
 */
package cn.welbenix.mapgo.vm.fragment;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentPeopleBinding;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.model.main.PeopleModel;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.list.PeopleListVM;

import com.alibaba.fastjson.JSONObject;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 人脉
 */

public class PeopleFragmentVM extends BaseRvVM<PeopleListVM> {

    /**
     * Each row binds its PeopleListVM to binding variable id 5 in item_people.
     */
    public final ItemBinding<PeopleListVM> itemBinding = ItemBinding.of(5, R.layout.item_people);
    private BaseFragment fragment;
    private FragmentPeopleBinding cvb;
    /**
     * Page to request next; updateData bumps it after every successful reply, so after loading
     * page 1 this holds 2.
     */
    private int currentPage=1;
    /**
     * Decides in updateData whether a reply replaces the list (true) or is appended (false).
     */
    private boolean isRefresh=true;
    /**
     * Sex filter sent with each request; it starts at 3 and is replaced by whatever Integer
     * arrives on the bus.
     */
    private int sex = 3;
    /**
     * Models kept in the same order as items, so refreshData can update an entry in both at the
     * same index.
     */
    private List<PeopleModel> dataList=new ArrayList<>();

    /**
     * 下拉刷新
     */
    public final OnRefreshListener onRefreshListener = () -> {
        currentPage=1;
        isRefresh = true;
        loadData();
    };

    /**
     * 上拉加载更多
     */
    public final OnLoadMoreListener onLoadMoreListener = () -> {
        // currentPage is left as updateData advanced it, so this fetches the page after the last
        // one loaded.
        isRefresh = false;
        loadData();
    };

    public PeopleFragmentVM(BaseFragment fragment, FragmentPeopleBinding cvb) {
        this.fragment = fragment;
        this.cvb = cvb;
        // The first load runs before the bus subscription exists, with page 1 and isRefresh
        // already true from the field defaults.
        loadData();
        // Bound to this instance so that detach can remove it through RxDisposableManager.
        RxBusBuilder.create(Integer.class).withBound(this).subscribe(sex -> {
            this.sex = sex;
            currentPage = 1;
            isRefresh = true;
            // The filter and paging state are reset before the spring view is asked to refresh, so
            // a refresh-driven load starts from page 1 with the new sex value.
            this.cvb.springView.callFresh();
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        JSONObject object = new JSONObject();
        object.put("userId", BaseConfig.getUserId());
        object.put("sex", sex);
        object.put("currentPage", currentPage);
        // Runs on the io scheduler, delivers on the main thread and is tied to the fragment's
        // lifecycle; both outcomes end the spring view's refresh or load indicator, so it does not
        // stay spinning after a failure.
        HttpClient.getApi(MainApi.class)
                .getUserList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<PeopleModel>>(fragment.getActivity(), false) {
                    @Override
                    public void onNext2(@NonNull List<PeopleModel> peopleModels) {
                        updateData(peopleModels);
                        cvb.springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        cvb.springView.onFinishFreshAndLoad();
                    }
                });
    }

    /**
     * 更新数据
     */
    private void updateData(List<PeopleModel> list) {
        // The page advances even when list is null, so an empty reply still moves the next
        // load-more on by one page.
        currentPage++;
        if (isRefresh) {
            // Clearing happens before the null check, so a null reply to a refresh leaves the list
            // empty.
            items.clear();
            dataList.clear();
        }
        if (list==null)return;
        dataList.addAll(list);
        if(dataList!=null){
            // Rows are built from the new list only; on load-more, 10 existing rows plus a page of
            // 10 gives 20.
            for (PeopleModel userModel : list) {
                items.add(new PeopleListVM(userModel));
            }
        }
    }

    /**
     * Scans every row for the event's user id and shows the remark name when the event has one,
     * otherwise the nickname, keeping dataList's remark name in step.
     */
    public void refreshData(NoteRemarkNameEvent event){
        if(event == null)
            return;
        int size = items.size();
        for(int i=0;i<items.size();i++){
            if(items.get(i) instanceof PeopleListVM){
                // userIdField holds the id as text, which Long.valueOf parses before it is
                // compared with the event's id.
                if(Long.valueOf(items.get(i).userIdField.get()) == event.getUserId()){
                    if(event.isHasRemarkName()) {// 如果有备注名就显示备注名
                        items.get(i).userNameField.set(event.getRemarkName());
                        dataList.get(i).setRemarkName(event.getRemarkName());
                    }
                    else{
                        items.get(i).userNameField.set(event.getNickName());
                        dataList.get(i).setRemarkName("");
                    }
                }
            }
        }
    }

    @Override
    public void detach() {
        // Removes the bus subscription bound to this instance in the constructor.
        RxDisposableManager.unsubscribe(this);
    }
}
