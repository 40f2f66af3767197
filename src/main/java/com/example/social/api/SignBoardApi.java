package com.example.social.api;

import cn.welbenix.base.app.BaseModel;

import com.alibaba.fastjson.JSONObject;
import com.example.social.model.sign_board.SignBoardCoinModel;
import com.example.social.model.sign_board.SignBoardCollarCoinModel;
import com.example.social.model.sign_board.SignBoardDetailsHeadInfoModel;
import com.example.social.model.sign_board.SignBoardDetailsMoodWeeklyModel;
import com.example.social.model.sign_board.SignBoardMoodListModel;
import com.example.social.model.sign_board.SignBoardSignInModel;
import com.example.social.model.sign_board.SignSupplementSignInModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p>文件描述：签到墙详情接口<p>
 */
public interface SignBoardApi {
    //1
    @POST("/moodSignIn/page")
    Observable<BaseModel<SignBoardDetailsHeadInfoModel>> getSignBoardDetailsHeadInfo(@Body JSONObject response);

    //2
    @POST("/moodSignIn/report")
    Observable<BaseModel<SignBoardDetailsMoodWeeklyModel>> getSignBoardDetailsMoodWeeklyModel(@Body JSONObject response);

    //3
    @POST("/moodSignIn/listCoinProgress")
    Observable<BaseModel<SignBoardCollarCoinModel>> getSignBoardListCoinProgress(@Body JSONObject response);

    //4 List<SignBoardMoodListModel>
    @POST("/moodSignIn/listMoodConfig")
    Observable<BaseModel<List<SignBoardMoodListModel>>> getSignBoardMoodListModel(@Body JSONObject response);

    //5 SignBoardSignInModel
    @POST("/moodSignIn/signIn")
    Observable<BaseModel<SignBoardSignInModel>> getSignBoardSignInModel(@Body JSONObject response);

    //6 SignSupplementSignInModel
    @POST("/moodSignIn/supplementSignIn")
    Observable<BaseModel<SignSupplementSignInModel>> getSupplementSignInModel(@Body JSONObject response);

    //7 SignBoardCoinModel
    @POST("/moodSignIn/querySupplementCoin")
    Observable<BaseModel<SignBoardCoinModel>> querySupplementCoinModel(@Body JSONObject response);
}
