package cn.welbenix.base.helpers.other_helper;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.model.OSSModel;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * 描述 公共接口
 */
public interface ComApi {

    /**
     * 上传文件用的临时凭证（STS）
     */
    @GET("sts/getStsToken")
    Observable<BaseModel<OSSModel>> getStsToken();
}
