/*
 * A plain data holder for one row of a home page list. It carries a dynamic's author, text, media
 * lists, counters and share texts, plus ad objects and interested-people helpers, each behind a
 * getter and setter pair with no logic between them. Four static nested types hold the elements of
 * the browse, video, picture and comment lists, and a fifth holds a set of int user flags. Nothing
 * here checks or converts a value, so each field holds exactly what was last set. Every field
 * starts at 0, false or null except imagesThumb and advertList, which start as empty lists.
 */
package com.example.social.model;

import com.example.social.controller.adapter.HomePageInterestedPeopleListAdapter;
import com.example.social.controller.adapter.brvah.entity.MultiItemEntity;
import com.example.social.interfaces.IRequestInterestedPeopleData;
import com.syritec.adsdk.api.AdNativeInstance;
import com.syritec.adsdk.api.AdNativeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Read by fastjson from the answers of HomePageApi.getFocusRecommendList,
 * HomePageApi.getHotRecommendList, HomePageApi.getNearbyDynamicList and 2 more.
 */
public class HomePageItemAtNbRdModel implements MultiItemEntity {
    /**
     * actionId and userId are Strings, while videoId and commentId below are longs; nothing here
     * converts between them, so callers keep each in its own type.
     */
    private String actionId;
    private String userId;
    private String avatar;
    private String nick;
    /**
     * Starts null, unlike imagesThumb and advertList, so code that reads videoList, picList or
     * commentList must handle a row whose answer had no such array.
     */
    private ArrayList<HomePageDynamicVideoList> videoList;
    /**
     * A long here but an int in SocialDynamicDetailModel, so copying a count from this row into
     * that model needs a narrowing cast.
     */
    private long praiseNum;
    private String theme;
    private int commentNum;
    private List<HomePageBrowseList> browseList;
    /**
     * No constructor sets this, unlike SocialDynamicCommentModel, so a row keeps type 0 until
     * setItemType runs, either from a caller or from a parsed itemType key.
     */
    private int itemType;
    private long videoId;
    private String time;
    /**
     * Held as a String although praiseNum and commentNum are numbers, so any arithmetic on it
     * needs the caller to parse it first.
     */
    private String browseNum;
    private String themeId;
    private String content;
    /**
     * isPraise, isFocus and isAdvert are ints, not booleans, and this class gives their values no
     * meaning, so readers compare them against the codes the server sends.
     */
    private int isPraise;
    /**
     * A String here, while the nested HomePageBrowseList has an unrelated boolean field of the
     * same name.
     */
    private String click;
    private boolean adRootView;
    /**
     * Stores an ad SDK object next to the server data; the class only keeps the reference it is
     * given and never creates or releases it.
     */
    private AdNativeInstance instance;
    /**
     * originType, type, subType and jumpType are bare ints with no constants or checks here, so
     * their meaning lives entirely with the code that sets and reads them.
     */
    private int originType;
    private ArrayList<HomePageDynamicPicList> picList;
    /**
     * These width and height values are separate from the ones inside each video and picture
     * entry, and nothing fills one set from the other.
     */
    private int width;
    private int height;
    /**
     * Starts as an empty list, so a row parsed without this key still gives a list to iterate
     * instead of null.
     */
    private ArrayList<String> imagesThumb = new ArrayList<>();
    private List<AdNativeResponse> advertList = new ArrayList<>();
    private String url;
    private String title;
    private ArrayList<HomePageCommentList> commentList;
    /**
     * Paging state for the interested-people block is kept on the row itself, so it lasts exactly
     * as long as this row object does.
     */
    private int mCurrentInterestedPeoplePage;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private int isFocus;
    private int type;
    private int subType;
    private int jumpType;
    private String adLocation;
    private String adTitle;
    /**
     * A long here, but HomePageCommentList keeps its own commentId as a String.
     */
    private long commentId;
    /**
     * The loader and adapter references tie those objects to this row, so they stay reachable for
     * as long as the row is held in a list.
     */
    private IRequestInterestedPeopleData requestInterestedPeopleDataImpl;
    private HomePageInterestedPeopleListAdapter homePageInterestedPeopleListAdapter;
    /**
     * Holds the anchor, realName, prettySign and teacher flags as ints, while the String fields of
     * the same names further down are separate, so setting one never updates the other.
     */
    private HomePageUserTypeModel userType;
    private String anchor;
    private String realName;
    private String prettySign;
    private String teacher;
    private String distance;
    private String coverUrl;
    private int isAdvert;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public ArrayList<HomePageDynamicVideoList> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<HomePageDynamicVideoList> videoList) {
        this.videoList = videoList;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<HomePageBrowseList> getBrowseList() {
        return browseList;
    }

    public void setBrowseList(List<HomePageBrowseList> browseList) {
        this.browseList = browseList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public boolean isAdRootView() {
        return adRootView;
    }

    public void setAdRootView(boolean adRootView) {
        this.adRootView = adRootView;
    }

    public AdNativeInstance getInstance() {
        return instance;
    }

    public void setInstance(AdNativeInstance instance) {
        this.instance = instance;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public ArrayList<HomePageDynamicPicList> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<HomePageDynamicPicList> picList) {
        this.picList = picList;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this row.
     */
    public ArrayList<String> getImagesThumb() {
        return imagesThumb;
    }

    /**
     * Replaces the list outright; passing null undoes the empty default, and later calls to
     * getImagesThumb then return null.
     */
    public void setImagesThumb(ArrayList<String> imagesThumb) {
        this.imagesThumb = imagesThumb;
    }

    public List<AdNativeResponse> getAdvertList() {
        return advertList;
    }

    /**
     * As with setImagesThumb, passing null replaces the empty default, so readers of getAdvertList
     * would see null.
     */
    public void setAdvertList(List<AdNativeResponse> advertList) {
        this.advertList = advertList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<HomePageCommentList> getCommentList() {
        return commentList;
    }

    public void setCommentList(ArrayList<HomePageCommentList> commentList) {
        this.commentList = commentList;
    }

    /**
     * The getter and setter keep the field's m prefix, so the bean property named from them is
     * mCurrentInterestedPeoplePage.
     */
    public int getmCurrentInterestedPeoplePage() {
        return mCurrentInterestedPeoplePage;
    }

    public void setmCurrentInterestedPeoplePage(int mCurrentInterestedPeoplePage) {
        this.mCurrentInterestedPeoplePage = mCurrentInterestedPeoplePage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getAdLocation() {
        return adLocation;
    }

    public void setAdLocation(String adLocation) {
        this.adLocation = adLocation;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public IRequestInterestedPeopleData getRequestInterestedPeopleDataImpl() {
        return requestInterestedPeopleDataImpl;
    }

    public void setRequestInterestedPeopleDataImpl(IRequestInterestedPeopleData requestInterestedPeopleDataImpl) {
        this.requestInterestedPeopleDataImpl = requestInterestedPeopleDataImpl;
    }

    public HomePageInterestedPeopleListAdapter getHomePageInterestedPeopleListAdapter() {
        return homePageInterestedPeopleListAdapter;
    }

    public void setHomePageInterestedPeopleListAdapter(HomePageInterestedPeopleListAdapter homePageInterestedPeopleListAdapter) {
        this.homePageInterestedPeopleListAdapter = homePageInterestedPeopleListAdapter;
    }

    public HomePageUserTypeModel getUserType() {
        return userType;
    }

    public void setUserType(HomePageUserTypeModel userType) {
        this.userType = userType;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPrettySign() {
        return prettySign;
    }

    public void setPrettySign(String prettySign) {
        this.prettySign = prettySign;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getIsAdvert() {
        return isAdvert;
    }

    public void setIsAdvert(int isAdvert) {
        this.isAdvert = isAdvert;
    }

    /**
     * One entry of a browse list: an avatar, a user id and a boolean click flag.
     * SocialDynamicDetailModel reuses this type for its likerList, so changing it changes both
     * models.
     */
    public static class HomePageBrowseList {
        private String avatar;
        private String userId;
        private boolean click;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }

    /**
     * One video entry. The int sizes start at 0 when the answer leaves them out, so a ratio in int
     * math needs a zero check; for example, width 720 with height 0 makes width / height throw
     * ArithmeticException.
     */
    public static class HomePageDynamicVideoList {
        private int width;
        private int height;
        private String coverUrl;
        private String url;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One picture entry with the same size and url fields as a video entry, minus the cover. The
     * same zero-size caution applies.
     */
    public static class HomePageDynamicPicList {
        private int width;
        private int height;
        private String url;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One inline comment entry. Its commentId is a String, while the row's own commentId is a
     * long.
     */
    public static class HomePageCommentList {
        private String avatar;
        private String nick;
        private String commentId;
        private String content;
        private String replyNick;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyNick() {
            return replyNick;
        }

        public void setReplyNick(String replyNick) {
            this.replyNick = replyNick;
        }
    }

    /**
     * The four user flags, held as ints with no meaning assigned here. SocialDynamicDetailModel
     * reuses this type for its userType.
     */
    public static class HomePageUserTypeModel {
        private int anchor;
        private int realName;
        private int prettySign;
        private int teacher;

        public int getAnchor() {
            return anchor;
        }

        public void setAnchor(int anchor) {
            this.anchor = anchor;
        }

        public int getRealName() {
            return realName;
        }

        public void setRealName(int realName) {
            this.realName = realName;
        }

        public int getPrettySign() {
            return prettySign;
        }

        public void setPrettySign(int prettySign) {
            this.prettySign = prettySign;
        }

        public int getTeacher() {
            return teacher;
        }

        public void setTeacher(int teacher) {
            this.teacher = teacher;
        }
    }
}
