/*
 * Fetches recommended search entries once, from the constructor, and turns them into rows of the
 * shared items list with a header row first. itemBinding gives position 0 the header layout and
 * every later position the entry layout. The two view handlers close the screen, and one of them
 * opens the search results first.
 */
package cn.welbenix.mapgo.vm.activity;

import android.util.Log;
import android.view.View;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivitySquareSearchCommendBinding;
import cn.welbenix.mapgo.model.SearchCommendModel;
import cn.welbenix.mapgo.view.activity.SquareSearchCommendActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SquareSearchCommendVM extends BaseRvVM<SearchCommendRvVM> {

    private SquareSearchCommendActivity squareSearchCommendActivity;
    private ActivitySquareSearchCommendBinding activitySquareSearchCommendBinding;
    /**
     * Copy of the last response with a null entry prepended; the rows wrap its elements one to
     * one.
     */
    private List<SearchCommendModel> searchCommendModels = new ArrayList<>();

    public SquareSearchCommendVM(SquareSearchCommendActivity squareSearchCommendActivity,
                                 ActivitySquareSearchCommendBinding activitySquareSearchCommendBinding){
        this.squareSearchCommendActivity = squareSearchCommendActivity;
        this.activitySquareSearchCommendBinding = activitySquareSearchCommendBinding;
        getSearchCommendDate();
    }

    private void getSearchCommendDate() {
        JSONObject jsonObject = new JSONObject();
        // The request is tied to the activity lifecycle and reported on the main thread; a failure
        // adds no rows.
        HttpClient.getApi(MainApi.class)
                .getSearchCommendList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(squareSearchCommendActivity.bindToLifecycle())
                .subscribe(new BaseObserver<List<SearchCommendModel>>(squareSearchCommendActivity,true) {
                    @Override
                    public void onNext2(@NonNull List<SearchCommendModel> searchCommendModels) {
                        Log.e("TAG", "onResponse: "+searchCommendModels.size());
                        initView(searchCommendModels);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }


    /**
     * Copies the response into searchCommendModels, then inserts null at index 0, so a response of
     * 3 entries yields 4 rows with the header at index 0. items is not cleared here, so each call
     * appends.
     */
    private void initView(List<SearchCommendModel> list) {
        searchCommendModels.clear();
        searchCommendModels.addAll(list);
        // null entry at index 0 backs the header row
        searchCommendModels.add(0,null);
        if (searchCommendModels != null) {
            for (int i = 0; i < searchCommendModels.size(); i++) {
                items.add(new SearchCommendRvVM(searchCommendModels.get(i)));
            }
        }
    }

    public void GotoSearchResult(View view){
        // Opens the search results screen with a fixed argument, then closes this screen.
        Navigation.startSquareSearchResult("首页");
        squareSearchCommendActivity.finish();
    }

    public void BackToSquare(View view){
        squareSearchCommendActivity.finish();
    }

    public final OnItemBind<SearchCommendRvVM> itemBinding = new OnItemBind<SearchCommendRvVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, SearchCommendRvVM item) {
            // The layout follows the list index, which relies on the null header entry staying at
            // index 0.
            if (position != 0){
                itemBinding.set(5, R.layout.item_square_search_commend_rv);
            }else {
                itemBinding.set(5,R.layout.item_square_search_commend_rv_headview);
            }
        }
    };
}
