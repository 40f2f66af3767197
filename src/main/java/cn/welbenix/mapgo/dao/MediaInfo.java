/*
 * Holds one media item as a plain bean: the local file path, a compressed copy's path, the
 * uploaded url, a mime string, an integer type, pixel width and height, a position, a tag and an
 * avatar flag. MediaInfoDao writes the fields into MEDIA_INFO through the getters and reads them
 * back through the eleven-argument constructor, so the fields, the constructor order and the DAO
 * columns have to change together.
 */
package cn.welbenix.mapgo.dao;

import java.io.Serializable;

/**
 * A picture or video chosen for upload: local file, its compressed copy and the uploaded url.
 */
public class MediaInfo implements Serializable {

    /**
     * Fixed value, so Java serialization does not derive one from the class shape; changing it
     * makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until the row is inserted; MediaInfoDao then sets it to the new row id.
     */
    private Long id;

    private String filePath;

    private String compressPath;

    private String urlPath;

    private String mimeTye;

    private int type;

    private int width;

    private int height;

    private int position;

    private String tag;

    private boolean isAvater;

    /**
     * Parameter order follows the MEDIA_INFO column order that MediaInfoDao.readEntity reads in.
     */
    public MediaInfo(Long id, String filePath, String compressPath, String urlPath, String mimeTye, int type, int width, int height, int position, String tag, boolean isAvater) {
        this.id = id;
        this.filePath = filePath;
        this.compressPath = compressPath;
        this.urlPath = urlPath;
        this.mimeTye = mimeTye;
        this.type = type;
        this.width = width;
        this.height = height;
        this.position = position;
        this.tag = tag;
        this.isAvater = isAvater;
    }

    public MediaInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getMimeTye() {
        return mimeTye;
    }

    public void setMimeTye(String mimeTye) {
        this.mimeTye = mimeTye;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * MediaInfoDao calls this exact name, so renaming it means changing the DAO too.
     */
    public boolean getIsAvater() {
        return isAvater;
    }

    public void setIsAvater(boolean isAvater) {
        this.isAvater = isAvater;
    }
}
