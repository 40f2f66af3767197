/*
 * Builds ApiException values in one of two ways. A server code and message can be passed straight
 * through. A Throwable can be sorted into an ApiExceptionEnum category by testing its type in a
 * fixed order. Any throwable that matches none of the checks keeps the default category.
 */
package cn.welbenix.base.network.exception;

import android.net.ParseException;
import android.os.NetworkOnMainThreadException;
import android.support.annotation.NonNull;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 描述 详细系统未定义的异常
 */
public class ApiExceptionUtil {

    /**
     * 自定义异常，为了和其他异常区分开
     * @param code 服务器返回的code
     * @param message 服务器返回的msg，根据code显示
     */
    public static ApiException onError(int code, String message) {
        // No mapping is done here; the server's code and message are kept exactly as given.
        return new ApiException(code,message);
    }

    /**
     * 系统异常处理
     */
    public static ApiException onError(@NonNull Throwable e) {
        //当前异常状态
        ApiExceptionEnum exceptionEnum = ApiExceptionEnum.API_EXCEPTION_DEFAULT;
        //HTTP异常
        if (e instanceof HttpException) {
            exceptionEnum = ApiExceptionEnum.API_HTTP_EXCEPTION;
            //socket超时异常
        }else if (e instanceof SocketTimeoutException) {
            exceptionEnum = ApiExceptionEnum.API_TIME_OUT_EXCEPTION;
            //连接异常
        }else if (e instanceof ConnectException) {
            exceptionEnum = ApiExceptionEnum.API_CONNECT_EXCEPTION;
            //未知主机异常
        }else if (e instanceof UnknownHostException) {
            exceptionEnum = ApiExceptionEnum.API_UNKNOWN_HOST_EXCEPTION;
            //未知服务异常
        }else if (e instanceof UnknownServiceException) {
            exceptionEnum = ApiExceptionEnum.API_UNKNOWN_SERVICE_EXCEPTION;
            //io异常
        }else if (e instanceof IOException) {
            exceptionEnum = ApiExceptionEnum.API_IO_EXCEPTION;
            //网络是在主线程中
        }else if (e instanceof NetworkOnMainThreadException) {
            exceptionEnum = ApiExceptionEnum.API_NETWORK_ON_MAIN_THREAD_EXCEPTION;
            //解析异常
        }else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            exceptionEnum = ApiExceptionEnum.API_PARSE_EXCEPTION;
        }
        return new ApiException(exceptionEnum);
    }



}
