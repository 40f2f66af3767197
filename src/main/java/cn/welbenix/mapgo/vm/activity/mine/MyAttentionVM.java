/*
 * Backs a screen listing the users a given user follows, with a search row above the paged rows.
 * RefreshVM drives paging: getApi builds each page request and records the page number, and onNext
 * copies each page into attentionModels before updateVMList turns models into row view models.
 * Searching replaces the rows in diffItems with server results without touching attentionModels,
 * so clearing the search input restores the full cached list without a new request. Remark-name
 * and unfollow events patch both the visible rows and that cache, so later rebuilds from the cache
 * stay current.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.model.AttentionModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.event.OnFouceEvent;
import cn.welbenix.mapgo.view.activity.mine.MyAttentionActivity;
import cn.welbenix.mapgo.vm.base.RefreshVM;
import cn.welbenix.mapgo.vm.list.MyAttentionListVM;
import cn.welbenix.mapgo.vm.list.SearchListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

@SuppressWarnings("unchecked")
public class MyAttentionVM extends RefreshVM<MyAttentionListVM, AttentionModel> {
    /**
     * Page number of the latest request, written by getApi and read by onNext, so it relies on
     * onNext receiving the page that getApi last built.
     */
    private int pageCurrent;
    private MergeObservableList<ListVM> mergeObservableList;
    private SearchListVM searchListVM;
    /**
     * Every followed-user model loaded so far across pages. Search results never land here, so it
     * is the source for restoring the list and for rebuilding after an unfollow.
     */
    private ArrayList<AttentionModel> attentionModels = new ArrayList<>();
    private MyAttentionActivity attentionActivity ;

    public MyAttentionVM(MyAttentionActivity attentionActivity) {
        super(attentionActivity);
        this.attentionActivity = attentionActivity;
    }

    @Override
    public void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);

    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    @Override
    protected DiffObservableList<MyAttentionListVM> getDiffObservableList() {
        // Each diffItems.update call in this class compares the new row list with the shown one
        // through this callback, rather than rebuilding every row.
        return new DiffObservableList<>(MyAttentionListVM.DIFF_CALLBACK);
    }

    @Override
    protected OnItemBindClass<ListVM> getItemBinding() {
        // Both row types use binding variable 5, so the search row and the attention rows differ
        // only in layout.
        return new OnItemBindClass<ListVM>()
                .map(SearchListVM.class, 5, R.layout.item_search)
                .map(MyAttentionListVM.class, 5, R.layout.item_my_attention);
    }

    @Override
    protected MergeObservableList<ListVM> getMergeObservableList() {
        // The search row is inserted before diffItems, so it stays at position 0 however many rows
        // the list pages in below it.
        mergeObservableList = new MergeObservableList<>();
        searchListVM = new SearchListVM(new SearchListVM.Search() {
            @Override
            public void SearchData() {
                // searchListVM is read here rather than captured, which works because the callback
                // only fires on user input, after the constructor call has returned and the field
                // is set.
                String key = searchListVM.edit.get();
                search(key);
                EditUtils.hideSoftInput(getActivity());
            }

            @Override
            public void emptyInput() {
                // Clearing the input rebuilds rows from the cached pages, replacing any search
                // results.
                diffItems.update(updateVMList(attentionModels));
                EditUtils.hideSoftInput(getActivity());
            }
        }, "", getActivity());
        mergeObservableList.insertItem(searchListVM);
        mergeObservableList.insertList(diffItems);
        return mergeObservableList;
    }

    @Override
    protected Observable<BaseModel<List<AttentionModel>>> getApi(int currentPage) {
        this.pageCurrent = currentPage;

        JSONObject data = new JSONObject();
        data.put("currentPage", currentPage);
        // search sends the same type value and otherId, so the paged list and the search cover the
        // same user's list.
        data.put("type", 2);
        data.put("otherId", ((MyAttentionActivity)getActivity()).getFansUserId());
        return HttpClient.getApi(MineApi.class).queryFocusList(data);
    }

    @Override
    protected void onNext(List<AttentionModel> data) {
        // Page 1 means a fresh load: the cache is replaced and the title updated. Later pages
        // append, so page 1 with 20 models then page 2 with 15 leaves 35 cached.
        if (pageCurrent == 1) {
            attentionModels.clear();
            attentionModels.addAll(data);
            attentionActivity.setTitle();
        }else
            attentionModels.addAll(data);
    }

    @Override
    protected List<MyAttentionListVM> updateVMList(List<AttentionModel> data) {
        // Builds new row view models on every call; rows are never reused between updates.
        List<MyAttentionListVM> vmList = new ArrayList<>();

            for (AttentionModel model : data) {
                MyAttentionListVM followAttentionListVM = new MyAttentionListVM(model);
                vmList.add(followAttentionListVM);
            }

        return vmList;
    }

    /**
     * The event comes with the remark name already set or cleared. With a remark, the remark is
     * shown and the nickname field gets a "(" prefix; without one, only the nickname shows.
     */
    public void refreshData(NoteRemarkNameEvent event) {
        if (event == null)
            return;
        // diffItems may hold search results in a different order, so the cached models are
        // matched by user id rather than by row index.
        int size = diffItems.size();
        for (int i = 0; i < size; i++) {
            if (diffItems.get(i) instanceof MyAttentionListVM) {
                if (((MyAttentionListVM) diffItems.get(i)).userIdField.get() == event.getUserId()) {
                    if (event.isHasRemarkName()) {
                        ((MyAttentionListVM) diffItems.get(i)).reMarkFields.set(event.getRemarkName());
                        ((MyAttentionListVM) diffItems.get(i)).userNameField.set("(" + event.getNickName());
                        ((MyAttentionListVM) diffItems.get(i)).isShowRemark.set(true);
                    } else {
                        ((MyAttentionListVM) diffItems.get(i)).reMarkFields.set(event.getRemarkName());
                        ((MyAttentionListVM) diffItems.get(i)).userNameField.set(event.getNickName());
                        ((MyAttentionListVM) diffItems.get(i)).isShowRemark.set(false);
                    }
                    // The cache is patched too, so rows rebuilt later from attentionModels keep
                    // the new remark. This runs only when a visible row matched, and compares ids
                    // as strings.
                    for (AttentionModel model : attentionModels) {
                        if (model.getUserId().equals(String.valueOf(event.getUserId())))
                            model.setRemarkName(event.getRemarkName());
                    }
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    public void refreshMyAttention(OnFouceEvent event){
        // Only the first cached model with the event's user id is removed. Rows are rebuilt from
        // the whole cache, so any search results on screen are replaced. Example: cache A, B, C
        // and event for B gives index 1 and rows A, C.
        int index = -1;
        ArrayList<MyAttentionListVM> items = new ArrayList<MyAttentionListVM>();
        for (int i = 0,size = attentionModels.size(); i < size; i++) {
            if(attentionModels.get(i).getUserId().equals(String.valueOf(event.getUserId()))) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            attentionModels.remove(index);
        }

        for (AttentionModel attentionModel : attentionModels) {
            items.add(new MyAttentionListVM(attentionModel));
        }
        diffItems.update(items);

    }

    /**
     * 当搜索我关注的内容项 有数据时回调 删除上一个数据
     */
    private void search(String s) {
        // Results go straight into diffItems and are never merged into attentionModels, so the
        // cache still holds the unfiltered pages.
        JSONObject data = new JSONObject();
        data.put("nick",s);
        data.put("type",2);
        data.put("otherId", ((MyAttentionActivity)getActivity()).getFansUserId());
        HttpClient.getApi(MineApi.class)
                .queryFocusLikeList(data)
                .subscribeOn(Schedulers.io())
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<AttentionModel>>(getActivity(),false) {

                    @Override
                    public void onNext2(@NonNull List<AttentionModel> t) {
                        // A null or empty result clears the rows instead of leaving the previous
                        // rows showing.
                        if(t != null && t.size() != 0){
                            List<MyAttentionListVM> vms = updateVMList(t);
                            diffItems.update(vms);
                        }else{
                            List<MyAttentionListVM> vms = new ArrayList<>();
                            diffItems.update(vms);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        setState(3,Arrays.asList(R.id.tool_bar));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onError(Throwable e) {

    }

}
