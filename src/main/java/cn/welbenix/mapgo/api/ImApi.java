/*
 * Declares two Retrofit POST calls for the chat module, a user-id lookup by phone and a robot
 * query, each posting one JSONObject and returning an Observable of BaseModel.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.im.IMRobotModel;
import cn.welbenix.mapgo.model.im.IMUserIdModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImApi {
    @POST("/im/findUserIdByPhone")
    Observable<BaseModel<IMUserIdModel>> getIMUserId(@Body JSONObject json);

    @POST("/im/robot")
    Observable<BaseModel<IMRobotModel>> getIMRobot(@Body JSONObject json);

}
