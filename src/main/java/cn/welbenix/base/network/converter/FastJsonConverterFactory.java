/*
 * Plugs fastjson into Retrofit for every type. Each response type gets a
 * FastJsonResponseBodyConverter built for that Type. Each request body value is serialized with
 * JSON.toJSONBytes and sent as UTF-8 JSON. Because both methods always return a converter, any
 * converter factory added after this one in a Retrofit builder is never consulted.
 */
package cn.welbenix.base.network.converter;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 描述 fastjson转换器工厂：请求体写成 JSON，响应体由 FastJsonResponseBodyConverter 解析
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // With the RxJava2 adapter, type is the type inside the Observable, e.g. BaseModel for
        // Observable<BaseModel>.
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // The value is serialized as it is, so a JSONObject body is sent with exactly the
                // keys that were put into it.
                return RequestBody.create(MEDIA_TYPE_JSON, JSON.toJSONBytes(value));
            }
        };
    }
}
