/*
 * Serializable bean with private fields and a plain getter and setter per field, so an article and
 * its pictures can be filled from parsed data and passed on whole.
 */
package cn.welbenix.mapgo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Read by fastjson from the answer of DiscoverApi.getArticleList.
 */
public class ArticleModel implements Serializable {
    /**
     * Fixed at 1 so Java serialization treats data written and read with this class as compatible;
     * changing it makes previously serialized articles unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Serializing the article also serializes this list, so its PictureModel elements must be
     * Serializable at runtime or writing the object throws.
     */
    private List<PictureModel> pictures;
    private String articleName;
    /**
     * Primitive long, so an article whose id was never set reads as 0, not null.
     */
    private long articleId;
    private String articleDescription;
    /**
     * Kept as text; no date parsing or formatting happens here.
     */
    private String createTime;
    private int commentCount;

    public List<PictureModel> getPictures() {
        return pictures;
    }

    public void setPictures(List<PictureModel> pictures) {
        this.pictures = pictures;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getArticleDescription() {
        return articleDescription;
    }

    public void setArticleDescription(String articleDescription) {
        this.articleDescription = articleDescription;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
