/*
 * Carries a live home page answer: three banner lists of one shared type and a list of rooms, each
 * room with a nested cover object. Banners and rooms are plain getter and setter beans. A list
 * whose key is absent from the answer stays null, so callers check it before iterating.
 */
package cn.welbenix.live.model;

import java.util.List;

/**
 * Read by fastjson from the answers of Liveapi.getLiveNaviBanner, Liveapi.getRoomListByTopic.
 */
public class LiveHouseModel {
    /**
     * All three banner lists hold BannerListBean, so code written for one list applies to the
     * others.
     */
    private List<BannerListBean> bannerList;
    private List<BannerListBean> midBannerList1;
    private List<BannerListBean> midBannerList2;
    /**
     * roomInfoList is null, not empty, when the answer leaves it out.
     */
    private List<RoomInfoListBean> roomInfoList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<BannerListBean> getMidBannerList1() {
        return midBannerList1;
    }

    public void setMidBannerList1(List<BannerListBean> midBannerList1) {
        this.midBannerList1 = midBannerList1;
    }

    public List<BannerListBean> getMidBannerList2() {
        return midBannerList2;
    }

    public void setMidBannerList2(List<BannerListBean> midBannerList2) {
        this.midBannerList2 = midBannerList2;
    }

    public List<RoomInfoListBean> getRoomInfoList() {
        return roomInfoList;
    }

    public void setRoomInfoList(List<RoomInfoListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    /**
     * One banner entry; its id is a String, unlike the long room id below, and nothing here ties
     * the int type to which of the other fields are filled.
     */
    public static class BannerListBean {
        private String pictureUrl;
        private int type;
        private String id;
        private String title;
        private String hyperlink;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHyperlink() {
            return hyperlink;
        }

        public void setHyperlink(String hyperlink) {
            this.hyperlink = hyperlink;
        }
    }

    /**
     * One room card; id and userId are separate longs, and broadcastCover is a nested object that
     * stays null when the answer has no cover.
     */
    public static class RoomInfoListBean {
        private String title;
        private String userNick;
        private String userImage;
        /**
         * activeStatus and active are two independent ints; no code here derives one from the
         * other.
         */
        private int activeStatus;
        private int active;
        /**
         * sentiment is kept as a String, so sorting by it compares text: "9" sorts after "10".
         */
        private String sentiment;
        /**
         * Read it as getBroadcastCover().getPictureUrl(); the first call returns null when the
         * cover key is missing, so check it before making the second.
         */
        private BroadcastCover broadcastCover;
        private long id;
        private long userId;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public int getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public String getSentiment() {
            return sentiment;
        }

        public void setSentiment(String sentiment) {
            this.sentiment = sentiment;
        }

        public BroadcastCover getBroadcastCover() {
            return broadcastCover;
        }

        public void setBroadcastCover(BroadcastCover broadcastCover) {
            this.broadcastCover = broadcastCover;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * Wrapper that holds only the cover picture url of a room.
         */
        public static class BroadcastCover {
            private String pictureUrl;

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }
        }
    }
}
