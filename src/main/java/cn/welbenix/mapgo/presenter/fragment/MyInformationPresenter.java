/*
 * loadData requests the information for the user id held in BaseConfig, stores the answer in the
 * public infoModel field and invalidates the binding so bound views read it again; onTagRefresh
 * just repeats that request. Each call starts a new request, and whichever answer arrives last
 * replaces infoModel.
 */
package cn.welbenix.mapgo.presenter.fragment;

import android.databinding.ViewDataBinding;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.TagRefreshEvent;
import cn.welbenix.mapgo.model.PersonInfoModel;
import cn.welbenix.mapgo.view.fragment.MyInformationFragment;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the information page ({@link MyInformationFragment}): loads the user's information
 * and loads it again when the tags change.
 */
public class MyInformationPresenter extends BasePresenter {

    private final MyInformationFragment fragment;
    private final ViewDataBinding binding;

    /**
     * The loaded information; null until a load has succeeded.
     */
    public PersonInfoModel infoModel;

    public MyInformationPresenter(MyInformationFragment fragment, ViewDataBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public void loadData() {
        JSONObject object = new JSONObject();
        // beUserId names whose information is wanted, here the id from BaseConfig.
        object.put("beUserId", BaseConfig.getUserId());
        HttpClient.getApi(MineApi.class)
                .getUserInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonInfoModel>() {
                    @Override
                    public void onNext2(@NonNull PersonInfoModel model) {
                        // A null answer keeps the previous infoModel and leaves the views as they
                        // were.
                        if (model == null) return;
                        infoModel = model;
                        if (binding != null) {
                            // invalidateAll makes the binding re-evaluate all its expressions, so
                            // views bound to infoModel pick up the new value.
                            binding.invalidateAll();
                        }
                    }

                    // Errors are swallowed: infoModel keeps its last value, which is null if no
                    // load has succeeded.
                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    public void onTagRefresh(TagRefreshEvent event) {
        loadData();
    }
}
