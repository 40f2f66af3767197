/*
 * Builds and caches one Retrofit instance for the live server and hands out service proxies from
 * it. Each getApi call normalizes the base url. When that url differs from the cached one, getApi
 * rebuilds the client and Retrofit, then creates the proxy. Every request passes through
 * SessionInterceptor, which adds the session headers, and then through ResponseInterceptor.
 */
package cn.welbenix.live.network;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.network.converter.FastJsonConverterFactory;
import cn.welbenix.base.network.interceptor.ResponseInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 描述 直播服务器的网络请求客户端：与 {@link cn.welbenix.base.network.HttpClient} 相同，
 * 只是服务器地址取 HttpConstant.API_URL_LIVE，地址改变时重新创建。
 */
public class HttpClient {

    /**
     * Applied to connect, read and write separately, so one call can take longer than 15 s in
     * total.
     */
    private static final long TIMEOUT_SECONDS = 15;

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    /**
     * synchronized stops two threads from building the cached pair at the same time, and from
     * reading retrofit while retrofitBaseUrl is stale.
     */
    public static synchronized <T> T getApi(Class<T> service) {
        String baseUrl = HttpConstant.API_URL_LIVE.endsWith("/") ? HttpConstant.API_URL_LIVE : HttpConstant.API_URL_LIVE + "/";
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new SessionInterceptor())
                    .addInterceptor(new ResponseInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        // Each call returns a new proxy; all proxies share the cached Retrofit and its client.
        return retrofit.create(service);
    }

    /**
     * 每个请求带上当前用户的 userId 和 token
     */
    private static class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // header() replaces any userId header already present; the token header is left out
            // entirely when BaseConfig has no token.
            Request.Builder builder = chain.request().newBuilder()
                    .header("userId", String.valueOf(BaseConfig.getUserId()));
            String token = BaseConfig.getToken();
            if (token != null) {
                builder.header("token", token);
            }
            return chain.proceed(builder.build());
        }
    }
}
