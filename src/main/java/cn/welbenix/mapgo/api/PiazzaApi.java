/*
 * Declares one Retrofit call that POSTs a JSONObject and yields a list of bubbles; its
 * leading-slash path resolves from the host root rather than below the base URL's path.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.main.BubbleModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PiazzaApi {

    /**
     * 查询他人的泡泡
     * @param object
     * @return
     */
    @POST("/activePiazza/getCurrentUserBubbleList")
    Observable<BaseModel<List<BubbleModel>>> queryOtherUserPaoPao(@Body JSONObject object);
}
