/*
 * Acts as a Retrofit response converter. It reads the whole body as UTF-8 text, logs it with the
 * current user id, and then uses fastjson to parse it into the target type given at construction.
 */
package cn.welbenix.base.network.converter;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.L;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

/**
 * 描述 fastjson转换器
 */

class FastJsonResponseBodyConverter<T extends BaseModel> implements Converter<ResponseBody,T> {

    /**
     * This is the target type, which may be generic, and it is passed straight to fastjson for
     * every response.
     */
    private Type type;

    public FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String tempStr = bufferedSource.readUtf8();
        //关闭流
        bufferedSource.close();
        L.d("HttpClient","Response:"+tempStr);
        L.d("HttpClient","UserId:"+BaseConfig.getUserId());
        try {
            // A JSON syntax error is caught and printed, so convert returns null instead of
            // throwing, and the body is closed in finally either way.
            T result = JSON.parseObject(tempStr, type);
            return result;
        } catch (JSONException e){
            e.printStackTrace();
        } finally {
            value.close();
        }
        return null;
    }
}
