/*
 * Converts between the picture library's LocalMedia and the app's MediaInfo, and grabs a frame
 * from a local video as a bitmap. The two transfer methods copy type, paths and size across in
 * opposite directions.
 */
package cn.welbenix.mapgo.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import cn.welbenix.mapgo.dao.MediaInfo;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

public class MediaUtil {

    /**
     * 根据媒体文件获得第一帧视频
     *
     * @param mediaUrl 媒体文件的本地路径，文件不存在时返回null
     * @return 第一帧视频
     */
    public static Bitmap getFirstFrame(String mediaUrl) {
        File videoFile = new File(mediaUrl);
        // The retriever is released before returning. A missing file returns null before any decode is tried.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // Only a file that exists is handed to the retriever; otherwise the method falls
            // through to return null after releasing it.
            if (videoFile.exists()) {
                media.setDataSource(videoFile.getAbsolutePath());
                return media.getFrameAtTime();
            }
        } finally {
            try {
                media.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static MediaInfo transfer(LocalMedia localMedia) {
        localMedia.getMimeType();
        // pictureType holds the MIME type string: "video/mp4" gives type 2 and "image/jpeg" gives
        // 1. It must not be null, since startsWith is called on it.
        String pictureType = localMedia.getPictureType();
        String path = localMedia.getPath();
        String compressPath = localMedia.getCompressPath();
        MediaInfo mediaInfo = new MediaInfo();

        // 2 : 视频, 1 : 图片
        mediaInfo.setType(pictureType.startsWith("video") ? 2 : 1);
        mediaInfo.setFilePath(path);

        mediaInfo.setCompressPath(compressPath);
        // The MIME type stored is the one from getPictureType, not from getMimeType.
        mediaInfo.setMimeTye(pictureType);
        mediaInfo.setWidth(localMedia.getWidth());
        mediaInfo.setHeight(localMedia.getHeight());
        return mediaInfo;
    }

    /**
     * Reverse of transfer: the MIME type goes back into pictureType, while the numeric type is not
     * copied.
     */
    public static LocalMedia transfer2LocalMedia(MediaInfo mediaInfo) {
        String mimeTye = mediaInfo.getMimeTye();
        mediaInfo.getType();
        String filePath = mediaInfo.getFilePath();
        String compressPath = mediaInfo.getCompressPath();

        LocalMedia localMedia = new LocalMedia();
        localMedia.setPictureType(mimeTye);
        // With no original path, the compressed path is used as the path, so a MediaInfo holding
        // only a compressed file still yields a LocalMedia with a path.
        if (filePath == null) {
            localMedia.setPath(compressPath);
        } else {
            localMedia.setPath(filePath);
        }

        localMedia.setCompressPath(compressPath);
        localMedia.setWidth(mediaInfo.getWidth());
        localMedia.setHeight(mediaInfo.getHeight());
        return localMedia;
    }

}
