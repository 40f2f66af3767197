/*
 * Declares the Retrofit endpoints of the short-video module: upload token issue and refresh,
 * category tags, recommended and category feeds, the immersive play list, video detail, comments,
 * likes, deletion and read reporting. Each endpoint address is a string constant built by
 * appending a path to HttpConstant.API_URL_VIDEO. Every method takes its address as a @Url
 * argument, so Retrofit sends the request to the URL the caller passes rather than to a path fixed
 * in an annotation. All methods except getAtah are POSTs whose single JSONObject is serialized as
 * the request body. getAtah is a GET that sends its seven upload fields as query parameters. Each
 * call returns an RxJava Observable wrapping the reply in BaseModel.
 */
package com.example.social.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.network.HttpConstant;

import com.alibaba.fastjson.JSONObject;
import com.example.social.model.SocialDynamicCommentModel;
import com.example.social.model.VideoCategoryModel;
import com.example.social.model.VideoTokenModel;
import com.example.social.model.video.ShortVideoDetailsModel;
import com.example.social.model.video.ShortVideoModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * <p>文件描述：“社交”中“图泡视频”模块的接口类<p>
 */
public interface SocialVideoApi {

    /**
     * Constant fields in an interface are implicitly public, static and final, and every address
     * here shares the HttpConstant.API_URL_VIDEO prefix, so changing that one value moves all of
     * these endpoints together. For example, VIDEO_PUBLISH is the video host followed by
     * /bubble-video/shortVideo/pushShortVideo, the kind of full address publishVideo takes.
     * publishVideo's reply data is typed only as Object, so the payload comes back without a
     * concrete model.
     */
    String VIDEO_PUBLISH = HttpConstant.API_URL_VIDEO + "/bubble-video/shortVideo/pushShortVideo";

    //获取视频上传Token
    String GET_VIDEO_TOKEN = HttpConstant.API_URL_VIDEO + "/bubble-video/aliAuth/getVideoToken";
    //刷新视频上传token
    String REFRESH_VIDEO_TOKEN = HttpConstant.API_URL_VIDEO + "/bubble-video/aliAuth/refreshVideoToken";

    //视频分类标签
    String VIDEO_CATEGORY = HttpConstant.API_URL_VIDEO + "/bubble-video/shortVideo/getCategoryByType";

    /**
     * The methods carry no path of their own, so nothing links a method to its constant: the
     * caller picks the URL. A mismatched pair, such as this play-list address passed to
     * getVideoDetail, still compiles, and its reply would then be decoded against
     * ShortVideoDetailsModel instead of a list. When adding an endpoint, keep its constant and the
     * method that consumes it clearly paired.
     */
    String VIDEOPLAY_LIST = HttpConstant.API_URL_VIDEO + "/bubble-video/videoHomePage/videoPlayList";

    //视频播放详情
    String VIDEOPLAY_DETIALS = HttpConstant.API_URL_VIDEO + "/bubble-video/videoHomePage/videoDetail";

    //视频播放详情评论
    String VIDEOPLAY_COMMENT_LIST = HttpConstant.API_URL_VIDEO + "/bubble-video/videoComment/videoCommentList";

    //视频播放详情 发送评论
    String VIDEOPLAY_SEND_COMMENT = HttpConstant.API_URL_VIDEO + "/bubble-video/videoComment/shortVideoComment";

    //视频点赞
    String VIDEOPLAY_PRAISE = HttpConstant.API_URL_VIDEO + "/bubble-video/videoComment/shortVideoPraise";

    //删除视频
    String VIDEOPLAY_DELETE = HttpConstant.API_URL_VIDEO + "/bubble-video/shortVideo/shortVideoDelete";
    //删除视频评论
    String VIDEOPLAY_COMMENT_DELETE = HttpConstant.API_URL_VIDEO + "/bubble-video/videoComment/deleteVideoComment";

    //短视频首页推荐列表
    String SHORT_VIDEO_HOME_RECOMMEND_LIST = HttpConstant.API_URL_VIDEO + "/bubble-video/videoHomePage/getVideoRecommendList";
    //短视频首页分类推荐列表
    String SHORT_VIDEO_HOME_CATEGORY_LIST = HttpConstant.API_URL_VIDEO + "/bubble-video/videoHomePage/getCategoryVideoList";
    //视频阅读
    String VIDEO_READ = HttpConstant.API_URL_VIDEO + "/bubble-video/videoHomePage/read";


    /**
     * 发布短视频
     *
     * @param url
     * @param videoJson
     * @return
     */
    @POST
    Observable<BaseModel<Object>> publishVideo(@Url String url, @Body JSONObject videoJson);

    /**
     * 获取发布视频的鉴权信息
     *
     * @param url
     * @param jsonObject
     * @return
     */
    @POST
    Observable<BaseModel<VideoTokenModel>> getVideoToken(@Url String url, @Body JSONObject jsonObject);

    /**
     * 刷新发布视频的token
     *
     * @param url
     * @param jsonObject
     * @return
     */
    @POST
    Observable<BaseModel<VideoTokenModel>> refreshVideoToken(@Url String url, @Body JSONObject jsonObject);

    /**
     * 视频分类数据获取
     *
     * @param jsonObject
     * @return
     */
    @POST
    Observable<BaseModel<List<VideoCategoryModel>>> getCategoryList(@Url String url, @Body JSONObject jsonObject);

    //*******************************视频首页数据*****************************************************************
    /**
     * 首页推荐视频热点列表
     * @param url 请求链接
     *@param jsonObject
     * @return
     */
    @POST
    Observable<BaseModel<List<ShortVideoModel>>> getRecommendVideoList(@Url String url, @Body JSONObject jsonObject);

    /**
     * 首页分类推荐视频列表
     * @param url 请求链接
     * @param jsonObject 请求参数
     * @return
     */
    @POST
    Observable<BaseModel<List<ShortVideoModel>>> getCategoryVideoList(@Url String url, @Body JSONObject jsonObject);

    //*******************************视频播放详情*****************************************************************
    //获取视频播放详情
    @POST
    Observable<BaseModel<ShortVideoDetailsModel>> getVideoDetail(@Url String url, @Body JSONObject jsonObject);

    //获取视频评论列表
    @POST
    Observable<BaseModel<List<SocialDynamicCommentModel>>> getVideoCommentList(@Url String url, @Body JSONObject jsonObject);

    //视频播放 发送评论
    @POST
    Observable<BaseModel<SocialDynamicCommentModel>> sendShortVideoComment(@Url String url, @Body JSONObject jsonObject);

    //视频点赞
    @POST
    Observable<BaseModel<ComModel>> shortVideoPraise(@Url String url, @Body JSONObject jsonObject);


    //视频播放全列表-沉浸式播放
    @POST
    Observable<BaseModel<List<ShortVideoModel>>> getVideoPlayList(@Url String url, @Body JSONObject jsonObject);


    //删除视频,逻辑删除
    @POST
    Observable<BaseModel<ComModel>> shortVideoDelete(@Url String url, @Body JSONObject jsonObject);

    //删除视频评论
    @POST
    Observable<BaseModel<ComModel>> shortVideoCommentDelete(@Url String url, @Body JSONObject jsonObject);

    //视频阅读
    @POST
    Observable<BaseModel<ComModel>> shortVideoRead(@Url String url, @Body JSONObject jsonObject);

    //***************************阿里视频资源API
    /**
     * 阿里访问接口
     *
     * @param webURL                 访问路径
     * @param Title --                 :上传时视频的标题
     * @param FileName --            :业务中上传文件的名称，必须携带文件后缀
     * @param BusinessType --    :业务类别 用户业务-video 商家业务-store
     * @param TerminalType   ：           终端类型   android/ios
     * @param DeviceModel      ：        手机型号
     * @param UUID          ：            唯一标识
     * @param AppVersion    ：           app 版本标识
     * @return 访问结果
     */
    @GET
    Observable<BaseModel<VideoTokenModel>> getAtah(@Url String webURL,
                                                   @Query("Title") String Title,
                                                   @Query("FileName") String FileName,
                                                   @Query("BusinessType") String BusinessType,
                                                   @Query("TerminalType") String TerminalType,
                                                   @Query("DeviceModel") String DeviceModel,
                                                   @Query("UUID") String UUID,
                                                   @Query("AppVersion") String AppVersion);

}
