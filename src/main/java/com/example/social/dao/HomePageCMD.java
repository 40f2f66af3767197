/*
 * Builds the JSON request bodies for the home feed tabs, read marks, themes, interested people,
 * follows, dynamic details and comments, likes and deletions. Most calls add the current user id
 * from BaseConfig and read paging and ids from a HomePageTransmissionBean. Each call then passes
 * the HomePageApi observable to subscribe, which runs the request on the io scheduler and delivers
 * to the main thread. One overload of loadHomePageTopRecommend instead binds the stream to a
 * fragment's lifecycle. The nested bean holds the defaults (page 1, size 20, empty lastId), and
 * its Build class fills the type, page and theme fields.
 */
package com.example.social.dao;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.network.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.example.social.api.HomePageApi;
import com.example.social.model.HomePageAttentionInterestedPeopleRootModel;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.HomePageThemeListModel;
import com.example.social.model.HomePageThemeListRootModel;
import com.example.social.model.HomePageTopRecommendModel;
import com.example.social.model.SocialDynamicCommentModel;
import com.example.social.model.SocialDynamicDetailModel;
import com.example.social.model.TopicSupportModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import cn.welbenix.base.app.BaseModel;

import java.util.List;

/**
 * <p>文件描述：首页接口请求类<p>
 * Each request builds its JSON body, runs on the io scheduler and delivers to the caller's
 * observer on the main thread.
 */
public class HomePageCMD {

    /**
     * Feed types of {@link #loadHomePageList}: the follow tab, the recommend tab and the nearby tab.
     */
    public static final int TYPE_ATTENTION = 1;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_NEAR_BY = 3;

    /**
     * 首页顶部直播推荐
     */
    public static void loadHomePageTopRecommend(HomePageTransmissionBean bean, BaseObserver<List<HomePageTopRecommendModel>> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        subscribe(HttpClient.getApi(HomePageApi.class).getHomePageLiveList(jsonObject), subscriber);
    }

    /**
     * 首页顶部直播推荐, dropped when the fragment's view goes away.
     */
    public static void loadHomePageTopRecommend(HomePageTransmissionBean bean, BaseObserver<List<HomePageTopRecommendModel>> subscriber, RxFragment fragment) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        // bindToLifecycle is composed before the schedulers, so the stream ends when the
        // RxFragment reaches the lifecycle event that closes the one current at subscription, and
        // the observer gets no later result.
        HttpClient.getApi(HomePageApi.class).getHomePageLiveList(jsonObject)
                .compose(fragment.<BaseModel<List<HomePageTopRecommendModel>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 首页动态列表: the bean's type picks the tab. The follow tab pages on from lastId, the nearby
     * tab sends the location.
     */
    public static void loadHomePageList(HomePageTransmissionBean bean, BaseObserver<List<HomePageItemAtNbRdModel>> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        // currentPage comes straight from the bean and starts at 1 by default; the caller advances
        // it between pages.
        jsonObject.put("currentPage", bean.getPage());
        jsonObject.put("pageSize", bean.getPageSize());
        HomePageApi api = HttpClient.getApi(HomePageApi.class);
        // A switch on the bean's type picks the endpoint; only the follow and nearby tabs add
        // extra keys.
        switch (bean.getType()) {
            case TYPE_ATTENTION:
                // On the first follow page lastId is the bean's default empty string; later pages
                // send whatever the caller set.
                jsonObject.put("lastId", bean.getLastId());
                subscribe(api.getFocusRecommendList(jsonObject), subscriber);
                break;
            case TYPE_NEAR_BY:
                // lat and lng default to 0.0 when the caller never set a location.
                jsonObject.put("lat", bean.getLat());
                jsonObject.put("lng", bean.getLng());
                subscribe(api.getNearbyDynamicList(jsonObject), subscriber);
                break;
            // Every type other than 1 or 3 lands here, including TYPE_RECOMMEND and the bean's
            // default type 0.
            default:
                subscribe(api.getHotRecommendList(jsonObject), subscriber);
                break;
        }
    }

    /**
     * 标记首页动态已读
     *
     * @param resourceId 来源（哪个标签页）
     * @param ids        已展示的动态/话题 id
     */
    public static void homePageUnReadChangeRead(int resourceId, List<Long> ids, BaseObserver<ComModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("resourceId", resourceId);
        // fastjson writes the id list as a JSON array.
        jsonObject.put("ids", ids);
        subscribe(HttpClient.getApi(HomePageApi.class).homePageUnReadChangeRead(jsonObject), subscriber);
    }

    /**
     * 发布时可选的主题列表
     */
    public static void getHomePageThemeList(BaseObserver<List<HomePageThemeListModel>> subscriber) {
        // This overload sends an empty body, without even the user id.
        JSONObject jsonObject = new JSONObject();
        subscribe(HttpClient.getApi(HomePageApi.class).getHomePageThemeList(jsonObject), subscriber);
    }

    /**
     * 主题广场: the theme's dynamics, paged on from lastId.
     */
    public static void getHomePageThemeList(HomePageTransmissionBean bean, BaseObserver<HomePageThemeListRootModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("themeId", bean.getThemeId());
        // lastId is sent along with currentPage, so the theme square gets both paging keys.
        jsonObject.put("lastId", bean.getLastId());
        jsonObject.put("currentPage", bean.getPage());
        jsonObject.put("pageSize", bean.getPageSize());
        subscribe(HttpClient.getApi(HomePageApi.class).getHomePageThemeSquare(jsonObject), subscriber);
    }

    /**
     * 关注页 感兴趣的人
     */
    public static void getAttentionInterestedPeoPleList(HomePageTransmissionBean bean,
                                                        BaseObserver<List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel>> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("currentPage", bean.getPage());
        jsonObject.put("pageSize", bean.getPageSize());
        subscribe(HttpClient.getApi(HomePageApi.class).getRecommendUserList(jsonObject), subscriber);
    }

    /**
     * 关注
     *
     * @param userId 被关注的用户
     */
    public static void focus(String userId, BaseObserver<ComModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        // Only the target user goes in the body; no user id of the caller is added.
        jsonObject.put("refUserId", userId);
        subscribe(HttpClient.getApi(HomePageApi.class).addFocus(jsonObject), subscriber);
    }

    /**
     * 动态详情
     */
    public static void getDynamicDetail(HomePageTransmissionBean bean, BaseObserver<SocialDynamicDetailModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("dynamicId", bean.getDynamicId());
        subscribe(HttpClient.getApi(HomePageApi.class).getDynamicDetailContent(jsonObject), subscriber);
    }

    /**
     * 动态评论列表
     */
    public static void getDynamicCommentList(HomePageTransmissionBean bean, BaseObserver<List<SocialDynamicCommentModel>> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dynamicId", bean.getDynamicId());
        jsonObject.put("currentPage", bean.getPage());
        jsonObject.put("pageSize", bean.getPageSize());
        subscribe(HttpClient.getApi(HomePageApi.class).getDynamicDetailCommentList(jsonObject), subscriber);
    }

    /**
     * 点赞
     *
     * @param praiseType 点赞对象的类型（"1" 动态）
     * @param targetId   点赞对象的 id
     */
    public static void discoverSupport(String praiseType, String targetId, BaseObserver<TopicSupportModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("praiseType", praiseType);
        jsonObject.put("targetId", targetId);
        subscribe(HttpClient.getApi(HomePageApi.class).topicSupport(jsonObject), subscriber);
    }

    /**
     * 删除动态/话题
     */
    public static void deleteDynamicAndTopic(String id, BaseObserver<ComModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        // The id is sent as a string here, while deleteComment sends a long.
        jsonObject.put("id", id);
        jsonObject.put("userId", BaseConfig.getUserId());
        subscribe(HttpClient.getApi(HomePageApi.class).deleteTopic(jsonObject), subscriber);
    }

    /**
     * 删除评论
     */
    public static void deleteComment(long id, BaseObserver<ComModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("userId", BaseConfig.getUserId());
        subscribe(HttpClient.getApi(HomePageApi.class).deleteTopicComment(jsonObject), subscriber);
    }

    /**
     * The generic T ties the BaseModel payload type to the observer, so for example
     * loadHomePageList's observer receives the List of feed items. subscribeOn puts the network
     * call on the io scheduler, and observeOn delivers the observer's callbacks on the Android
     * main thread.
     */
    private static <T> void subscribe(Observable<BaseModel<T>> observable, BaseObserver<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 网络请求传输bean封装类: what a home page request sends. page starts at 1.
     */
    public static class HomePageTransmissionBean {

        /**
         * type stays 0 unless set, which loadHomePageList sends to the hot recommend list.
         */
        private int type;
        private int page = 1;
        private int pageSize = 20;
        private String lastId = "";
        /**
         * themeId and dynamicId stay null until set, unlike lastId, which starts as an empty
         * string.
         */
        private String themeId;
        private String dynamicId;
        private double lat;
        private double lng;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getLastId() {
            return lastId;
        }

        public void setLastId(String lastId) {
            this.lastId = lastId;
        }

        public String getThemeId() {
            return themeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * Builds a bean step by step; each setter writes into the bean being built.
         */
        public static class Build {

            /**
             * Each Build owns one bean, and build returns that same instance, so setters called
             * after build still change the returned bean.
             */
            private final HomePageTransmissionBean bean = new HomePageTransmissionBean();

            public Build setType(int type) {
                bean.setType(type);
                return this;
            }

            public Build setPage(int page) {
                bean.setPage(page);
                return this;
            }

            public Build setThemeId(String themeId) {
                bean.setThemeId(themeId);
                return this;
            }

            public HomePageTransmissionBean build() {
                return bean;
            }
        }
    }
}
