/*
 * Shows the fans list for the owner id reported by MyFansActivity, with a search row above it.
 * Paging goes through the RefreshVM hooks. getApi records the requested page and builds the
 * queryFansList request, onNext keeps a local fansModels cache of the loaded pages, and
 * updateVMList turns models into row view models. The shown rows live in diffItems, merged after
 * the single SearchListVM in mergeItems. A search swaps diffItems for the queryFansLikeList
 * results, and emptying the input rebuilds them from the cache. Remark-name and follow-status
 * events patch both the visible rows and the cache, so a restore keeps those changes.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.NoteRemarkNameEvent;
import cn.welbenix.mapgo.event.RefreshSearchUserEvent;
import cn.welbenix.mapgo.model.mine.FansModel;
import cn.welbenix.mapgo.view.activity.mine.MyFansActivity;
import cn.welbenix.mapgo.vm.base.RefreshVM;
import cn.welbenix.mapgo.vm.list.MyFansListVm;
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

public class MyFansVM extends RefreshVM<MyFansListVm, FansModel> {

    /**
     * Adapter list: the search row first, then the fan rows.
     */
    public MergeObservableList<ListVM> mergeItems;
    /**
     * Fans loaded by paging so far. They are the source for restoring the list after a search is
     * cleared.
     */
    private ArrayList<FansModel> fansModels = new ArrayList<>();
    /**
     * Page last passed to getApi. onNext reads it to decide whether to reset or extend the cache.
     */
    private int pageCurrent = 1;
    private SearchListVM searchListVM;

    public MyFansVM(MyFansActivity myFansActivity) {
        super(myFansActivity);
    }

    @Override
    public void onViewModelCreated() {

    }

    // 5 is the generated binding variable id used by the item layouts
    @Override
    protected OnItemBindClass<ListVM> getItemBinding() {
        return new OnItemBindClass<ListVM>()
                .map(SearchListVM.class, 5,R.layout.item_search)
                .map(MyFansListVm.class,5,R.layout.item_my_fans);
    }

    @Override
    protected MergeObservableList<ListVM> getMergeObservableList() {
        mergeItems = new MergeObservableList<>();
        // The callback reads searchListVM, which is assigned by this same statement. The null
        // check covers a call that comes before that assignment.
        searchListVM = new SearchListVM(new SearchListVM.Search() {
            @Override
            public void SearchData() {
                if (searchListVM != null) {
                    searchData(searchListVM.edit.get());
                }
                EditUtils.hideSoftInput(getActivity());
            }

            @Override
            public void emptyInput() {
                // An emptied search box rebuilds the rows from the cache, so every page loaded so
                // far comes back, not only the first.
                diffItems.update(updateVMList(fansModels));
                EditUtils.hideSoftInput(getActivity());
            }
        },"", getActivity());
        // The search item is inserted before diffItems, so it stays the first entry.
        mergeItems.insertItem(searchListVM);
        mergeItems.insertList(diffItems);
        return mergeItems;
    }

    @Override
    protected DiffObservableList<MyFansListVm> getDiffObservableList() {
        // DIFF_CALLBACK lets update() work out the changes against the current rows instead of
        // replacing them all.
        return new DiffObservableList<>(MyFansListVm.DIFF_CALLBACK);
    }

    @Override
    protected void onNext(List<FansModel> data) {
        // Example: page 1 replaces the cache with its batch. Page 2 then appends, so the cache
        // holds both pages.
        if (pageCurrent == 1) {
            fansModels.clear();
            fansModels.addAll(data);
        } else {
            fansModels.addAll(data);
        }

    }

    @Override
    protected void onError(Throwable e) {
        // Paging errors only show their message as a toast.
        UIUtils.toastMessage(e.getMessage());
    }

    @Override
    protected Observable<BaseModel<List<FansModel>>> getApi(int pageCurrent) {
        // Saved for onNext, which uses it to tell the first page from later ones.
        this.pageCurrent = pageCurrent;
        JSONObject object = new JSONObject();
        object.put("currentPage", pageCurrent);
        // The same type 1 and otherId are sent by searchData. getActivity() must be a
        // MyFansActivity for the cast.
        object.put("type", 1);
        object.put("otherId", ((MyFansActivity)getActivity()).getFansOwnerId());
        return HttpClient.getApi(MineApi.class).queryFansList(object);
    }

    @Override
    protected List<MyFansListVm> updateVMList(List<FansModel> list) {
        // Builds a new row for each model. DIFF_CALLBACK then matches these against the rows
        // already shown.
        List<MyFansListVm> listVms = new ArrayList<>();
        for (FansModel fansModel : list) {
            listVms.add(new MyFansListVm(fansModel));
        }
        return listVms;
    }

    public void refreshData(NoteRemarkNameEvent data){
        if (data == null){
            return;
        }

        // The cached model is looked up by user id, because while search results are shown the
        // rows no longer line up with fansModels.
        for (int i = 0; i < mergeItems.size() ; i++) {
            // Both paged and search result rows are MyFansListVm, so a matching row is updated
            // whichever list is showing.
            if (mergeItems.get(i) instanceof MyFansListVm && ((MyFansListVm) mergeItems.get(i)).userId.get() == data.getUserId()) {
                if (data.isHasRemarkName()){
                    ((MyFansListVm) mergeItems.get(i)).reMarkFields.set(data.getRemarkName());
                    ((MyFansListVm) mergeItems.get(i)).userNameField.set("("+data.getNickName());
                    ((MyFansListVm) mergeItems.get(i)).isShowRemark.set(true);
                }else{
                    ((MyFansListVm) mergeItems.get(i)).reMarkFields.set(data.getRemarkName());
                    ((MyFansListVm) mergeItems.get(i)).userNameField.set(data.getNickName());
                    ((MyFansListVm) mergeItems.get(i)).isShowRemark.set(false);
                }
                // The model stores the remark name; with one, the row shows the remark followed by
                // "(nickname".
                for (FansModel fansModel : fansModels) {
                    // The cached remark is updated too, so rows rebuilt from fansModels after a
                    // search show the new name.
                    if (fansModel.getUserId() == data.getUserId()) {
                        fansModel.setRemarkName(data.getRemarkName());
                    }
                }
            }
        }
    }

    public void refreshFocusStatus(RefreshSearchUserEvent event){
        if (event == null){
            return;
        }

        final int size = mergeItems.size();

        // Events with typeOption 100 are ignored.
        if (event.getTypeOption() == 100){
            return;
        }

        // size is read once. That works because the loop only changes fields of the rows and never
        // adds or removes rows.
        for (int i = 0; i < size ; i++) {
            if (mergeItems.get(i) instanceof MyFansListVm && ((MyFansListVm) mergeItems.get(i)).userId.get() == event.getUserId()) {
                ((MyFansListVm) mergeItems.get(i)).focusBg.set(event.isConcern());
                ((MyFansListVm) mergeItems.get(i)).state.set(event.isConcern() ? "1" : "0");
                // focusBg takes isConcern, and both the row state and the cached status become "1"
                // or "0". This way a list restored after a search shows the new follow state.
                for (FansModel fansModel : fansModels) {
                    if (fansModel.getUserId() == event.getUserId()) {
                        fansModel.setStatus(event.isConcern() ? "1" : "0");
                    }
                }
            }
        }
    }

    /**
     * Searches by nickname among the same owner's fans. The results replace the fan rows in
     * diffItems but leave fansModels as it was.
     */
    private void searchData(String user) {
        JSONObject object = new JSONObject();
        object.put("nick", user);
        object.put("type", 1);
        object.put("otherId", ((MyFansActivity)getActivity()).getFansOwnerId());
        HttpClient.getApi(MineApi.class).queryFansLikeList(object)
                .subscribeOn(Schedulers.io())
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<FansModel>>(getActivity(), false) {
                    @Override
                    public void onNext2(@NonNull List<FansModel> searchModels) {
                        // A null or empty result clears the fan rows, leaving only the search row.
                        if (searchModels == null || searchModels.size() == 0) {

                            ArrayList<MyFansListVm> fansListVms = new ArrayList<>();
                            diffItems.update(fansListVms);
                        } else {
                            diffItems.update(updateVMList(searchModels));
                        }
                    }
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure, setState is called with 3 and a list holding the tool_bar
                        // id.
                        setState(3, Arrays.asList(R.id.tool_bar));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
