/*
 * OkHttp interceptor that passes each request on down the chain. When the response status is 500,
 * it replaces the body with a fastjson-serialised BaseModel that has code 500, a fixed message and
 * null data. The replacement keeps status 500 and is marked as JSON.
 */
package cn.welbenix.base.network.interceptor;

import cn.welbenix.base.app.BaseModel;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 功能作用：响应拦截器
 */

public class ResponseInterceptor implements Interceptor {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        //服务器500错误时，用统一的错误实体替换响应内容
        if(response.code()==500){
            try {
                // Reads the original body to its end, which consumes and closes it before the
                // replacement body is attached.
                response.body().string();
                BaseModel entity = new BaseModel();
                entity.setCode(500);
                entity.setMsg("网络异常，请稍后重试");
                entity.setData(null);
                byte[] newRespContent = JSON.toJSONBytes(entity);
                new String(newRespContent);
                return response.newBuilder().code(500)
                        .body(ResponseBody.create(MEDIA_TYPE_JSON,newRespContent)).build();
            } catch (Exception e) {
                // If building the replacement fails, the error is printed and the original
                // response object is returned below.
                e.printStackTrace();
            }
        }
        return response;
    }
}
