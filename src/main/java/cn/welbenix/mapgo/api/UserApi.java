/*
 * Declares the Retrofit endpoints for account handling: login, registration, guest and third-party
 * login, profile completion, phone binding, logout, passwords, SMS codes, device info upload and
 * feature switches. Each method POSTs its JSONObject body and returns an RxJava Observable of a
 * BaseModel reply. Every path is relative to the base URL, under login, message or switch.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.OppoGameSwitchModel;
import cn.welbenix.mapgo.model.RegisterModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.welbenix.mapgo.model.mine.BeforeLoginOutModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * The login, register-and-login, guest, third-party, profile and phone-binding calls all
     * return UserModel, so one handler can consume any of them; plain registration returns
     * RegisterModel instead.
     */
    @POST("login/login")
    Observable<BaseModel<UserModel>> login(@Body JSONObject jsonObject);

    @POST("login/register")
    Observable<BaseModel<RegisterModel>> register(@Body JSONObject jsonObject);

    @POST("login/registerAndLogin")
    Observable<BaseModel<UserModel>> registerAndLogin(@Body JSONObject jsonObject);

    @POST("login/touristLogin")
    Observable<BaseModel<UserModel>> guestLogin(@Body JSONObject jsonObject);

    @POST("login/thirdLogin")
    Observable<BaseModel<UserModel>> thirdLogin(@Body JSONObject jsonObject);

    @POST("login/thirdsupplyUserInfo")
    Observable<BaseModel<UserModel>> setUserInfo(@Body JSONObject jsonObject);

    @POST("login/bindingPhone")
    Observable<BaseModel<UserModel>> bindPhone(@Body JSONObject jsonObject);

    /**
     * Logout is typed as BaseModel<Object>, while beforeLoginOut returns a BeforeLoginOutModel.
     */
    @POST("login/loginOut")
    Observable<BaseModel<Object>> logout(@Body JSONObject jsonObject);

    @POST("login/beforeLoginOut")
    Observable<BaseModel<BeforeLoginOutModel>> beforeLoginOut(@Body JSONObject jsonObject);

    /**
     * Password changes and code checks use the raw BaseModel type, so no payload type is bound.
     */
    @POST("login/modifyPassword")
    Observable<BaseModel> resetPassword(@Body JSONObject jsonObject);

    @POST("login/setPassword")
    Observable<BaseModel> setPassword(@Body JSONObject jsonObject);

    /**
     * sendVcode and checkPhoneAndSendCode both return VCodeModel and differ only in path.
     */
    @POST("message/sendVcode")
    Observable<BaseModel<VCodeModel>> sendVCode(@Body JSONObject jsonObject);

    @POST("login/JudgeSmsCode")
    Observable<BaseModel> getCode(@Body JSONObject jsonObject);

    @POST("message/checkPhoneAndSendCode")
    Observable<BaseModel<VCodeModel>> checkPhoneAndSendCode(@Body JSONObject jsonObject);

    @POST("login/deviceInfoUpload")
    Observable<BaseModel> deviceInfoUpload(@Body JSONObject jsonObject);

    /**
     * Two paths, login/oppoGameSwitch and switch/manyModular, are parsed into the same
     * OppoGameSwitchModel.
     */
    @POST("login/oppoGameSwitch")
    Observable<BaseModel<OppoGameSwitchModel>> getOppoGameSwitch(@Body JSONObject jsonObject);

    @POST("switch/manyModular")
    Observable<BaseModel<OppoGameSwitchModel>> getSwitchStatus(@Body JSONObject jsonObject);
}
