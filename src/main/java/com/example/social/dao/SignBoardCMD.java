/*
 * Wraps each sign board request as a static call that builds a fastjson JSONObject body, gets a
 * SignBoardApi proxy from HttpClient and invokes the matching endpoint. Each call subscribes on
 * the RxJava io scheduler and observes on the Android main thread, so the caller's BaseObserver
 * runs on the UI thread. The methods share no state and need no call order. Each request is
 * fire-and-forget: nothing is returned, and results or errors reach the caller only through the
 * observer passed in.
 */
package com.example.social.dao;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.example.social.api.SignBoardApi;
import com.example.social.model.sign_board.SignBoardCoinModel;
import com.example.social.model.sign_board.SignBoardCollarCoinModel;
import com.example.social.model.sign_board.SignBoardDetailsHeadInfoModel;
import com.example.social.model.sign_board.SignBoardDetailsMoodWeeklyModel;
import com.example.social.model.sign_board.SignBoardMoodListModel;
import com.example.social.model.sign_board.SignBoardSignInModel;
import com.example.social.model.sign_board.SignSupplementSignInModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>文件描述：签到接口请求类<p>
 */
public class SignBoardCMD {

    /**
     * 品类心情列表
     *
     * @param subscriber subscriber
     */
    public static void getSignBoardMoodListModel(BaseObserver<List<SignBoardMoodListModel>> subscriber) {

        // The mood list endpoint takes no parameters, so an empty JSON object is sent as the body.
        JSONObject jsonObject = new JSONObject();

        // subscribeOn(io) moves the network call off the calling thread; observeOn(mainThread) is
        // what lets the observer touch views. Dropping it would deliver callbacks on an io thread.
        HttpClient.getApi(SignBoardApi.class)
                .getSignBoardMoodListModel(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * 品类签到
     *
     * @param moodId     心情id
     * @param subscriber BaseObserver
     */
    public static void getSignBoardSignInModel(String moodId, BaseObserver<SignBoardSignInModel> subscriber) {

        JSONObject jsonObject = new JSONObject();
        // The key "moodId" must match the field name the server reads; the value is passed through
        // unchanged.
        jsonObject.put("moodId", moodId);

        HttpClient.getApi(SignBoardApi.class)
                .getSignBoardSignInModel(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * 签到领币进度任务列表
     *
     * @param currentPage currentPage
     * @param subscriber  BaseObserver
     */
    public static void getSignBoardListCoinProgress(int currentPage, BaseObserver<SignBoardCollarCoinModel> subscriber) {

        JSONObject jsonObject = new JSONObject();
        // The int is autoboxed into the JSON as a number under "currentPage"; paging is left to
        // the caller, which passes the page it wants on each call.
        jsonObject.put("currentPage", currentPage);

        HttpClient.getApi(SignBoardApi.class)
                .getSignBoardListCoinProgress(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 签到总览信息
     *
     * @param subscriber BaseObserver
     */
    public static void getSignBoardDetailsHeadInfo(BaseObserver<SignBoardDetailsHeadInfoModel> subscriber) {

        // The overview header request also carries an empty body, like the mood list.
        JSONObject jsonObject = new JSONObject();

        HttpClient.getApi(SignBoardApi.class)
                .getSignBoardDetailsHeadInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 品类签到明细
     *
     * @param currentPage currentPage
     * @param subscriber  subscriber
     */
    public static void getSignBoardDetailsMoodWeekly(int currentPage, BaseObserver<SignBoardDetailsMoodWeeklyModel> subscriber) {

        JSONObject jsonObject = new JSONObject();
        // Uses the same "currentPage" key as the coin progress list, but the request goes to the
        // weekly mood detail endpoint.
        jsonObject.put("currentPage", currentPage);

        HttpClient.getApi(SignBoardApi.class)
                .getSignBoardDetailsMoodWeeklyModel(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 补签页面心情信息
     *
     * @param moodId     moodId
     * @param signInDate signInDate
     * @param subscriber BaseObserver
     */
    public static void getSupplementSignInModel(String moodId, String signInDate,
                                                BaseObserver<SignSupplementSignInModel> subscriber) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("moodId", moodId);
        // Both keys are sent together; signInDate is a caller-formatted string, and this class
        // does not check or parse it.
        jsonObject.put("signInDate", signInDate);

        HttpClient.getApi(SignBoardApi.class)
                .getSupplementSignInModel(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


    /**
     * 补签模块获取优币
     *
     * @param signInDate signInDate
     * @param subscriber BaseObserver<SignBoardCoinModel>
     */
    public static void querySupplementCoinModel(String signInDate, BaseObserver<SignBoardCoinModel> subscriber) {

        JSONObject jsonObject = new JSONObject();
        // Only the date is sent here, with no moodId, unlike getSupplementSignInModel.
        jsonObject.put("signInDate", signInDate);

        // Result type is SignBoardCoinModel, delivered on the main thread like every other call in
        // this class.
        HttpClient.getApi(SignBoardApi.class)
                .querySupplementCoinModel(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }
}
