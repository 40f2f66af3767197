package com.example.social.manager;

import android.text.TextUtils;

import cn.welbenix.base.helpers.other_helper.SPUtil;
import cn.welbenix.base.helpers.other_helper.ShortVideoStatusHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.google.gson.Gson;

import java.io.File;

/**
 * description: 短视频的草稿：录制、裁剪、编辑到发布各步之间传递的视频和发布信息。
 * <p>
 * The step the draft has reached (videoStatue) and the crash flag are kept across launches in
 * ShortVideoStatusHelper. saveCacheMsg writes the draft under
 * ShortVideoStatusHelper.KEY_PUBLISH_MODEL with the ShortVideoSPConstant keys, and the draft is
 * read back when the manager is first used, so a draft left by an earlier launch can be edited or
 * published again.
 * <p>
 * Status values: 0 recording, 2 cropping, 3 editing, 4 composed and not yet published, 5 publish
 * started, 6 uploaded but not published, 7 published.
 */
public class ShortVideoManager {

    private static final int STATUE_CROP = 2;
    private static final int STATUE_EDIT = 3;

    private static volatile ShortVideoManager mInstance;

    /**
     * Where publishing was opened from: 1 the short video home, 2 the theme square, 3 another
     * user's home page.
     */
    private int type;
    private long themeId;
    private String themeName;

    private String currentVideoPath;
    private String currentProjectJsonPath;
    private long videoTime;
    private AliyunVideoParam videoParam;
    private long musicId;

    private String coverPath;
    private String mFirstFramePath;
    private String introduce;
    private long categoryId;
    private String location;
    private double longitude;
    private double latitude;

    private String coverUrl;
    private String vid;
    private String videoUrl;

    private ShortVideoManager() {
        loadPublishCacheMsg();
    }

    public static ShortVideoManager getInstance() {
        if (mInstance == null) {
            synchronized (ShortVideoManager.class) {
                if (mInstance == null) {
                    mInstance = new ShortVideoManager();
                }
            }
        }
        return mInstance;
    }

    public int getVideoStatue() {
        return ShortVideoStatusHelper.getParam();
    }

    public void setVideoStatue(int statue) {
        ShortVideoStatusHelper.saveParam(statue);
    }

    /**
     * True when the screens were opened to go on with a draft left unfinished.
     */
    public boolean isCrash() {
        return ShortVideoStatusHelper.isCrash();
    }

    public void setCrash(boolean crash) {
        ShortVideoStatusHelper.setIsCrash(crash);
    }

    /**
     * Saves the draft. A draft saved when cropping ends goes on to editing, so a later launch
     * offers to continue the edit.
     */
    public void saveCacheMsg() {
        if (getVideoStatue() == STATUE_CROP) {
            setVideoStatue(STATUE_EDIT);
        }
        JSONObject cache = new JSONObject();
        cache.put(ShortVideoSPConstant.VIDEO_PATH, currentVideoPath);
        cache.put(ShortVideoSPConstant.VIDEO_PROJECT_JSON, currentProjectJsonPath);
        cache.put(ShortVideoSPConstant.VIDEO_TIME, videoTime);
        if (videoParam != null) {
            // The SDK's parameter class has no setters, so it is stored field by field.
            cache.put(ShortVideoSPConstant.VIDEO_PARAM, new Gson().toJson(videoParam));
            cache.put(ShortVideoSPConstant.VIDEO_WIDTH, videoParam.getOutputWidth());
            cache.put(ShortVideoSPConstant.VIDEO_HEIGTH, videoParam.getOutputHeight());
        }
        cache.put(ShortVideoSPConstant.MUSICID, musicId);
        cache.put(ShortVideoSPConstant.COVER_PATH, coverPath);
        cache.put(ShortVideoSPConstant.INTRODUCE, introduce);
        cache.put(ShortVideoSPConstant.CATEGORYID, categoryId);
        cache.put(ShortVideoSPConstant.THEMEID, themeId);
        cache.put(ShortVideoSPConstant.LOCATION, location);
        cache.put(ShortVideoSPConstant.LONGITUDE, longitude);
        cache.put(ShortVideoSPConstant.LATITUDE, latitude);
        SPUtil.setString(ShortVideoStatusHelper.KEY_PUBLISH_MODEL, cache.toJSONString());
    }

    /**
     * Reads the saved draft into the manager; without a saved draft nothing changes.
     */
    public void loadPublishCacheMsg() {
        String json = SPUtil.getString(ShortVideoStatusHelper.KEY_PUBLISH_MODEL);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject cache = JSON.parseObject(json);
        currentVideoPath = cache.getString(ShortVideoSPConstant.VIDEO_PATH);
        currentProjectJsonPath = cache.getString(ShortVideoSPConstant.VIDEO_PROJECT_JSON);
        videoTime = cache.getLongValue(ShortVideoSPConstant.VIDEO_TIME);
        String param = cache.getString(ShortVideoSPConstant.VIDEO_PARAM);
        if (!TextUtils.isEmpty(param)) {
            videoParam = new Gson().fromJson(param, AliyunVideoParam.class);
        }
        musicId = cache.getLongValue(ShortVideoSPConstant.MUSICID);
        coverPath = cache.getString(ShortVideoSPConstant.COVER_PATH);
        introduce = cache.getString(ShortVideoSPConstant.INTRODUCE);
        categoryId = cache.getLongValue(ShortVideoSPConstant.CATEGORYID);
        themeId = cache.getLongValue(ShortVideoSPConstant.THEMEID);
        location = cache.getString(ShortVideoSPConstant.LOCATION);
        longitude = cache.getDoubleValue(ShortVideoSPConstant.LONGITUDE);
        latitude = cache.getDoubleValue(ShortVideoSPConstant.LATITUDE);
    }

    /**
     * Drops the saved draft and the publish information, after a publish or when the user gives
     * the draft up.
     */
    public void clearPublishCacheMsg() {
        ShortVideoStatusHelper.clearPublishModel();
        currentVideoPath = null;
        currentProjectJsonPath = null;
        videoTime = 0;
        musicId = 0;
        coverPath = null;
        mFirstFramePath = null;
        introduce = null;
        categoryId = 0;
        themeId = 0;
        themeName = null;
        location = null;
        longitude = 0;
        latitude = 0;
        coverUrl = null;
        vid = null;
        videoUrl = null;
    }

    /**
     * Name of the video file to upload, taken from the current video path.
     */
    public String getVideoFileName() {
        if (TextUtils.isEmpty(currentVideoPath)) {
            return null;
        }
        return new File(currentVideoPath).getName();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getCurrentVideoPath() {
        return currentVideoPath;
    }

    public void setCurrentVideoPath(String currentVideoPath) {
        this.currentVideoPath = currentVideoPath;
    }

    public String getCurrentProjectJsonPath() {
        return currentProjectJsonPath;
    }

    public void setCurrentProjectJsonPath(String currentProjectJsonPath) {
        this.currentProjectJsonPath = currentProjectJsonPath;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public AliyunVideoParam getVideoParam() {
        return videoParam;
    }

    public void setVideoParam(AliyunVideoParam videoParam) {
        this.videoParam = videoParam;
    }

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getmFirstFramePath() {
        return mFirstFramePath;
    }

    public void setmFirstFramePath(String mFirstFramePath) {
        this.mFirstFramePath = mFirstFramePath;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVid() {
        return vid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
