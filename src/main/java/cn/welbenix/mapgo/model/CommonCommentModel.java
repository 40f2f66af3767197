/*
 * Serializable bean for one comment-like entry: text, place, a count, a type code and optional
 * image, video and picture list. The eight-argument constructor sets every field except
 * commentHeadType, which only its setter changes; the empty constructor leaves all fields at their
 * defaults.
 */
package cn.welbenix.mapgo.model;

import java.io.Serializable;
import java.util.List;

public class CommonCommentModel implements Serializable {
    /**
     * Kept at 1 so data serialized with this class stays readable; changing it breaks reading
     * earlier data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set by neither constructor, so it stays 0 unless setCommentHeadType is called.
     */
    private int commentHeadType;
    private String location;
    private String id;
    private String content;
    private String imageUrl;
    private int applyCount;
    private int type;
    private String videoUrl;
    /**
     * The list passed to the constructor or setter is stored as the same instance, so later
     * changes the caller makes to it show through getPicList.
     */
    private List<String> picList;

    public CommonCommentModel() {
    }

    /**
     * id, content, location, imageUrl and videoUrl are all String, so mixing up their positions
     * compiles without error; imageUrl comes before videoUrl.
     */
    public CommonCommentModel(String id, String content, String location, int applyCount, int type, String imageUrl,
            String videoUrl, List<String> picList) {
        this.id = id;
        this.content = content;
        this.location = location;
        this.applyCount = applyCount;
        this.type = type;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.picList = picList;
    }

    public int getCommentHeadType() {
        return commentHeadType;
    }

    public void setCommentHeadType(int commentHeadType) {
        this.commentHeadType = commentHeadType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
