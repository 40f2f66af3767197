/*
 * Builds one shared Retrofit and hands out service proxies from it. Every request passes through
 * SessionInterceptor and then ResponseInterceptor; fastjson converts the bodies and RxJava2
 * returns Observables. updateUser and updateUserKey build a JSON body and call user/updateUserInfo
 * through post. post runs the call on the io scheduler and delivers the result or the error to the
 * given consumers on the main thread.
 */
package cn.welbenix.base.network;

import android.content.Context;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.converter.FastJsonConverterFactory;
import cn.welbenix.base.network.interceptor.ResponseInterceptor;
import cn.welbenix.base.utils.L;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述 网络请求客户端：Retrofit + OkHttp，fastjson 解析，RxJava2 回调。
 * 服务器地址取 HttpConstant.API_URL，地址改变时重新创建。
 */
public class HttpClient {

    /**
     * Applied separately to connect, read and write, so each step may take up to 15 s; it is not a
     * limit on the whole call.
     */
    private static final long TIMEOUT_SECONDS = 15;

    /**
     * The cached Retrofit and the normalized base URL it was built with; only getApi, which holds
     * the class lock, reads or writes them.
     */
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized <T> T getApi(Class<T> service) {
        // Retrofit needs a base URL that ends in '/', so one is appended: "x/api" becomes
        // "x/api/", while "x/api/" is kept as it is.
        String baseUrl = HttpConstant.API_URL.endsWith("/") ? HttpConstant.API_URL : HttpConstant.API_URL + "/";
        // The comparison uses the normalized URL, so adding or dropping only the trailing slash in
        // API_URL does not trigger a rebuild.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(createOkHttpClient())
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        // Returns a new proxy on each call; proxies created before a rebuild keep the old client
        // and the old URL.
        return retrofit.create(service);
    }

    /**
     * 按 userId 更新用户资料；服务器的应答交给 onSuccess，失败交给 onError（都在主线程）
     */
    public static void updateUser(String userId, Consumer<BaseModel> onSuccess, Consumer<Throwable> onError, Context context) {
        JSONObject body = new JSONObject();
        // The body sent is just {"userId": userId}.
        body.put("userId", userId);
        post(getApi(UserService.class).updateUserInfo(body), onSuccess, onError);
    }

    /**
     * 更新用户的 key（用户资料中的 userKey）
     */
    public static void updateUserKey(String key, Consumer<BaseModel> onSuccess, Consumer<Throwable> onError, Context context) {
        JSONObject body = new JSONObject();
        // userId comes from BaseConfig, not from a parameter, so the key is always written for the
        // current user.
        body.put("userId", BaseConfig.getUserId());
        body.put("userKey", key);
        post(getApi(UserService.class).updateUserInfo(body), onSuccess, onError);
    }

    private static void post(Observable<BaseModel> call, Consumer<BaseModel> onSuccess, Consumer<Throwable> onError) {
        // subscribeOn(io) keeps the network off the main thread, and observeOn(main) lets the
        // callbacks touch views. The returned Disposable is not kept, so nothing here can cancel a
        // call once it has started.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    private interface UserService {
        @POST("user/updateUserInfo")
        Observable<BaseModel> updateUserInfo(@Body JSONObject body);
    }

    private static OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new SessionInterceptor())
                .addInterceptor(new ResponseInterceptor())
                .build();
    }

    /**
     * 每个请求带上当前用户的 userId 和 token
     */
    private static class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder()
                    .header("userId", String.valueOf(BaseConfig.getUserId()));
            String token = BaseConfig.getToken();
            // Without a token, only the userId header is added.
            if (token != null) {
                builder.header("token", token);
            }
            Request request = builder.build();
            // Logs the final URL of every request.
            L.d("HttpClient", "Request:" + request.url());
            return chain.proceed(request);
        }
    }
}
