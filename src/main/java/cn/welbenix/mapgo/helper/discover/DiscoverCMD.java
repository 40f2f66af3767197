/*
 * Builds JSON request bodies for the discover screens' network calls and sends them through the
 * shared HTTP client. Each static method takes a DiscoverTransmissionBean and copies into a
 * fastjson object the fields its endpoint needs. Where the endpoint requires it, the method also
 * adds the current user id from BaseConfig. It then subscribes the caller's BaseObserver. Requests
 * run on the IO scheduler and results arrive on the Android main thread, so observers may update
 * views directly. Beans are put together with the nested Build class, and a null bean makes any
 * method return before anything is sent.
 */
package cn.welbenix.mapgo.helper.discover;

import android.annotation.SuppressLint;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.model.discover.DiscoverOfficialPictureModel;
import cn.welbenix.mapgo.model.discover.TopicCardDetailsModel;
import cn.welbenix.mapgo.model.discover.TopicCommunityListModel;
import cn.welbenix.mapgo.model.discover.TopicDetailsModel;
import cn.welbenix.mapgo.model.discover.TopicSupportModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * desc: 发现相关接口
 */
@SuppressLint("CheckResult")
public class DiscoverCMD {

    /**
     * 发现首页数据
     *
     * @param bean     参数配置
     * @param observer 接口请求成功回调
     */
    public static void discoverHomePageData(DiscoverTransmissionBean bean, BaseObserver<List<TopicCommunityListModel>> observer) {
        // A null bean ends the call silently: no request is made and the observer gets no
        // callback, so a caller waiting on it to clear a loading state is never told.
        if (isNull(bean))
            return;
        JSONObject jsonObject = new JSONObject();
        // The user id is read from global config at call time rather than from the bean, so it
        // reflects whoever is logged in when the request is built.
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("type", bean.getType());
        /**
         * 刺激 0  热门  1
         */
        jsonObject.put("topState", bean.getTopState());
        // Paging values come straight from the bean; a bean built without paging setters sends
        // pageIndex 0 and pageSize 20.
        jsonObject.put("pageIndex", bean.getPageIndex());
        jsonObject.put("pageSize", bean.getPageSize());
        // subscribeOn moves the network work to the IO pool and observeOn hands results back to
        // the main thread; every request in this class uses the same chain.
        HttpClient.getApi(DiscoverApi.class).getHotTopicList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * desc: 获取发现页官方图片
     */
    public static void discoverHomePagerOfficialPicture(
            DiscoverTransmissionBean bean,
            BaseObserver<DiscoverOfficialPictureModel> observer) {
        // The bean is only null-checked here; none of its fields are read, and the endpoint
        // receives an empty JSON object.
        if (isNull(bean))
            return;
        JSONObject jsonObject = new JSONObject();

        HttpClient.getApi(DiscoverApi.class).getOfficialPicture(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * desc: 点赞（首页,动态广场）
     */
    public static void discoverSupport(
            DiscoverTransmissionBean bean,
            BaseObserver<TopicSupportModel> observer) {
        if (isNull(bean))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        // praiseType and targetId are sent exactly as set on the bean; each is 0 when the builder
        // never set it.
        jsonObject.put("praiseType", bean.getPraiseType());
        jsonObject.put("targetId", bean.getTargetId());

        HttpClient.getApi(DiscoverApi.class).topicSupport(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 动态详情
     */
    public static void dynamicDetails(DiscoverTransmissionBean transmissionBean,
                                      BaseObserver<TopicDetailsModel> observer) {
        if (isNull(transmissionBean))
            return;
        JSONObject jsonObject = new JSONObject();
        // Unlike topicDetails, this body carries no userId; only the item id and the paging pair
        // are sent.
        jsonObject.put("id", transmissionBean.getId());
        jsonObject.put("pageIndex", transmissionBean.getPageIndex());
        jsonObject.put("pageSize", transmissionBean.getPageSize());
        HttpClient.getApi(DiscoverApi.class).dynamicDetails(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 删除动态
     */
    public static void deleteDynamic(DiscoverTransmissionBean transmissionBean,
                                     BaseObserver<ComModel> observer) {
        if (isNull(transmissionBean))
            return;
        JSONObject jsonObject = new JSONObject();
        // id is a String on the bean and is null when never set; it is put into the body as-is.
        jsonObject.put("id", transmissionBean.getId());
        jsonObject.put("userId", BaseConfig.getUserId());
        // This posts to the same deleteTopic endpoint, with the same id and userId body, as the
        // deleteTopic method further down.
        HttpClient.getApi(DiscoverApi.class)
                .deleteTopic(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除评论
     */
    public static void deleteComment(DiscoverTransmissionBean transmissionBean,
                                     BaseObserver<ComModel> observer) {
        if (isNull(transmissionBean))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", transmissionBean.getId());
        jsonObject.put("userId", BaseConfig.getUserId());
        // Comment deletion has its own endpoint, but its body has the same id plus userId shape as
        // the delete methods.
        HttpClient.getApi(DiscoverApi.class)
                .deleteTopicComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 话题详情接口
     */
    public static void topicDetails(DiscoverTransmissionBean transmissionBean,
                                    BaseObserver<TopicDetailsModel> observer) {
        if (isNull(transmissionBean))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("id", transmissionBean.getId());
        jsonObject.put("pageIndex", transmissionBean.getPageIndex());
        jsonObject.put("pageSize", transmissionBean.getPageSize());
        HttpClient.getApi(DiscoverApi.class).topicDetails(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 删除话题接口
     */
    public static void deleteTopic(DiscoverTransmissionBean transmissionBean,
                                   BaseObserver<ComModel> observer) {
        if (isNull(transmissionBean))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", transmissionBean.getId());
        jsonObject.put("userId", BaseConfig.getUserId());
        HttpClient.getApi(DiscoverApi.class).deleteTopic(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 话题卡片接口
     */
    public static void topicCardDetails(DiscoverTransmissionBean transmissionBean,
                                        BaseObserver<TopicCardDetailsModel> observer) {
        if (isNull(transmissionBean))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("pageIndex", transmissionBean.getPageIndex());
        jsonObject.put("pageSize", transmissionBean.getPageSize());
        // These are the same four keys topicDetails sends, but they go to the card endpoint and
        // the answer is a TopicCardDetailsModel.
        jsonObject.put("id", transmissionBean.getId());
        HttpClient.getApi(DiscoverApi.class).topicCardDetails(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 移除动态匿名
     */
    public static void removeAnonymous(DiscoverTransmissionBean transmissionBean,
                                       BaseObserver<ComModel> observer) {
        // Unlike the other methods, this one also returns early when the observer is null, so
        // subscribe is never reached without one.
        if (isNull(transmissionBean) || isNull(observer))
            return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", transmissionBean.getId());
        HttpClient.getApi(DiscoverApi.class)
                .mapCommentRemoveHide(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 移除话题详情动态匿名
     */
    public static void removeAnonymousTopicDetails(DiscoverTransmissionBean transmissionBean,
                                                   BaseObserver<ComModel> observer) {
        if (isNull(transmissionBean) || isNull(observer))
            return;
        JSONObject jsonObject = new JSONObject();

        // The body holds only the id, as in removeAnonymous, but it is posted to the topic-side
        // hide-removal endpoint instead of the comment-side one.
        jsonObject.put("id", transmissionBean.getId());
        HttpClient.getApi(DiscoverApi.class)
                .mapTopicRemoveHide(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 传输实体类
     */
    public static class DiscoverTransmissionBean {

        /**
         * Only discoverHomePageData reads type and topState; like every int field here, they
         * default to 0 when unset.
         */
        private int type;
        private int topState;
        private int pageIndex;
        /**
         * A page size of 20 applies to every paged request in this class unless the builder
         * overrides it.
         */
        private int pageSize = 20;

        private int praiseType;

        private long targetId;

        /**
         * The id is kept as a String, unlike targetId, which is a long.
         */
        private String id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTopState() {
            return topState;
        }

        public void setTopState(int topState) {
            this.topState = topState;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPraiseType() {
            return praiseType;
        }

        public void setPraiseType(int praiseType) {
            this.praiseType = praiseType;
        }

        public long getTargetId() {
            return targetId;
        }

        public void setTargetId(long targetId) {
            this.targetId = targetId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Each setter writes directly into the one bean created in the constructor and returns
         * this for chaining. For example, new Build().setId("5").setPageIndex(2).build() gives a
         * bean with id "5", pageIndex 2 and pageSize 20.
         */
        public static class Build {

            private int type;

            private int topState;

            private int pageIndex;

            private int pageSize = 20;

            private int praiseType;

            private long targetId;

            private String id;

            public Build setType(int type) {
                discoverTransmissionBean.setType(type);
                return this;
            }

            public Build setTopState(int topState) {
                discoverTransmissionBean.setTopState(topState);
                return this;
            }

            public Build setPageIndex(int pageIndex) {
                discoverTransmissionBean.setPageIndex(pageIndex);
                return this;
            }

            public Build setPageSize(int pageSize) {
                discoverTransmissionBean.setPageSize(pageSize);
                return this;
            }

            public Build setPraiseType(int praiseType) {
                discoverTransmissionBean.setPraiseType(praiseType);
                return this;
            }

            public Build setTargetId(long targetId) {
                discoverTransmissionBean.setTargetId(targetId);
                return this;
            }

            public Build setId(String id) {
                discoverTransmissionBean.setId(id);
                return this;
            }

            /**
             * This is the bean being built; it is created once per Build, so every setter call
             * lands on the same object.
             */
            private DiscoverTransmissionBean discoverTransmissionBean;

            public Build() {
                this.discoverTransmissionBean = new DiscoverTransmissionBean();
            }

            /**
             * Returns the same instance each time, not a copy, so setter calls made on this Build
             * after build() still change the bean already handed out.
             */
            public DiscoverTransmissionBean build() {
                return discoverTransmissionBean;
            }
        }

    }

    /**
     * 判空
     */
    private static boolean isNull(Object object) {
        // True only for a null reference; the request methods use it as their guard at the top.
        return !(object != null);
    }

}
