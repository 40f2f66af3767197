/*
 * Describes the Retrofit interface for the short-video backend. Each endpoint is a full address
 * built by appending a path to HttpConstant.API_URL_VIDEO. Music listing is a POST call whose
 * reply arrives as an RxJava Observable.
 */
package cn.welbenix.video.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.video.model.MusicModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShortVideoApi {

    /**
     * The path is appended after the base prefix, so changing the prefix moves every endpoint here
     * together.
     */
    String VIDEO_PUBLISH = HttpConstant.API_URL_VIDEO + "/bubble-video/shortVideo/pushShortVideo";

    String GET_VIDEO_TOKEN = HttpConstant.API_URL_VIDEO + "/bubble-video/aliAuth/getVideoToken";

    String REFRESH_VIDEO_TOKEN = HttpConstant.API_URL_VIDEO + "/bubble-video/aliAuth/refreshVideoToken";


    //----->短视频音乐

    String GET_MUSIC_LIST = HttpConstant.API_URL_VIDEO + "/bubble-video/shortVideo/musicList";


    @POST
    Observable<BaseModel<List<MusicModel>>> getMusicList(@Url String url, @Body JSONObject params);
}
