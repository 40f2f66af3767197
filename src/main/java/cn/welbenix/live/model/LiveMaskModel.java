/*
 * Holds a mask-style message: sender id, avatar, name, text and background, plus decoded bitmaps.
 */
package cn.welbenix.live.model;

import android.graphics.Bitmap;

public class LiveMaskModel {
    //头像
    public String avatar;
    //用户名
    public String name = "ssss";
    //图片背景文件地址
    public String backgroundUrl;
    //图片content
    public String content = "哈哈哈哈哈哈哈哈哈";
    //用户id
    public long user_id;
    public Bitmap avatarBitmap;
    public Bitmap backgroundBitmap;

    public LiveMaskModel() {
    }

    /**
     * Copies fields from a message, replacing the default name and content even with null; both
     * bitmaps stay null.
     */
    public LiveMaskModel(LiveCommentModel data) {
        this.user_id = data.user_id;
        this.avatar = data.sender_photo_url;
        this.name = data.nick;
        this.content = data.content;
        this.backgroundUrl = data.backgroundUrl;
    }
}
