/*
 * Declares Retrofit POST endpoints for map features; each method sends a fastjson JSONObject as
 * the request body and returns an Observable of the decoded BaseModel.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.map.MapListDynamicTopicRootModel;
import cn.welbenix.mapgo.model.map.UpDataEventStatusModel;
import cn.welbenix.mapgo.model.map.UserMatchingModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MapApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, not below any path in
     * the base URL.
     */
    @POST("/petBring/updateEventStatus")
    Observable<BaseModel<UpDataEventStatusModel>> updateEventStatus(@Body JSONObject jsonObject);


    @POST("/mapWriting/listDynamicTopic")
    Observable<BaseModel<List<MapListDynamicTopicRootModel>>> getMapListDynamicTopicRootModel(@Body JSONObject jsonObject);


    /**
     * A relative path, so it is appended to the base URL's path.
     */
    @POST("mapQuestions/userMatching")
    Observable<BaseModel<UserMatchingModel>> getUserMatchingc(@Body JSONObject jsonObject);



    /**
     * The payload is typed Object, so callers get no compile-time shape for it.
     */
    @POST("mapQuestions/alterUserMatching")
    Observable<BaseModel<Object>> alterUserMatching(@Body JSONObject jsonObject);

}
