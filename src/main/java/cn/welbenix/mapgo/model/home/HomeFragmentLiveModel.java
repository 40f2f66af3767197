/*
 * Holds one home-page entry as a getter/setter bean: a title, two status ints, a long id, a long
 * sentiment count, and the user's nick, image and id. A nested BroadcastCover holds the picture.
 * All methods only store or return fields.
 */
package cn.welbenix.mapgo.model.home;

public class HomeFragmentLiveModel {
    private String title;
    /**
     * activeStatus and active are two separate ints. Neither is derived from the other here, and
     * both read 0 when absent.
     */
    private int activeStatus;
    private long id;
    /**
     * sentiment is a long, so counts beyond the int range still fit.
     */
    private long sentiment;
    private int active;
    /**
     * broadcastCover is null when the answer has no such object. Check getBroadcastCover() for
     * null before calling getPictureUrl() on it.
     */
    private BroadcastCover broadcastCover;
    private String userNick;
    private String userImage;
    private long userId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSentiment() {
        return sentiment;
    }

    public void setSentiment(long sentiment) {
        this.sentiment = sentiment;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public BroadcastCover getBroadcastCover() {
        return broadcastCover;
    }

    public void setBroadcastCover(BroadcastCover broadcastCover) {
        this.broadcastCover = broadcastCover;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * BroadcastCover is static, so fastjson can build it on its own. It wraps the single
     * pictureUrl string.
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
