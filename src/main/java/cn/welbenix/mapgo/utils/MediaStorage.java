/*
 * Works out and creates the app's folders for images and videos, and builds paths for new media
 * files in them. The single instance sets up the folders once in its constructor. It makes an
 * image folder under the app's external files directory, plus video and image folders under the
 * cache directory given by the Aliyun storage helper. Generated paths are grouped by year-month
 * and bucket name. The video path generator empties its folder first, so only one video file is
 * kept there.
 */
package cn.welbenix.mapgo.utils;

import android.os.Environment;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.DateUtil;
import cn.welbenix.base.utils.FileUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.mapgo.app.AppConfig;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class MediaStorage {
    private static final String TAG = "MediaStorage";
    public static final String BUCKET_NAME_IMG = "bubble-img";
    public static final String BUCKET_NAME_VIDEO = "bubble-video";
    private static final String IMAGE_PATH = "/image/";
    private static final String VIDEO_PATH = "/video/";

    //    图片存放路径
    private String mapgoImagePath;
    /**
     * Cache-directory folders ending in a slash, so the year-month part can be appended directly.
     */
    private String imageDirPath;
    private String videoDirPath;
    //    视频根目录存放路径
    private String mapgoVideoPath;

    /**
     * Holder idiom: MEDIA_STORAGE is created when the holder class is first initialised, on the
     * first getInstance call, and only once.
     */
    private static final class MediaStorageHolder {
        private static final MediaStorage MEDIA_STORAGE = new MediaStorage();
    }

    public static MediaStorage getInstance() {
        return MediaStorageHolder.MEDIA_STORAGE;
    }

    private MediaStorage() {
        initMapgoStorage();
        initAliyunStorage();
    }

    private void initMapgoStorage() {
//        Mapgo相关的图片SD卡相关初始化 -> Android/data/packageName/files/image
        File folder = AppConfig.getContext().getExternalFilesDir(null);
        FileUtils.ensureFile(folder);
        mapgoImagePath = folder.getAbsolutePath() + IMAGE_PATH;
        FileUtils.ensureFile(new File(mapgoImagePath));
        FileUtils.ensureFile(AppConfig.getContext().getExternalCacheDir());
    }

    private void initAliyunStorage() {
//        Aliyun 视频SD卡相关初始化   -> Android/data/packageName/cache/video
        videoDirPath = StorageUtils.getCacheDirectory(BaseConfig.getContext()).getAbsolutePath() + VIDEO_PATH;
        FileUtils.ensureFile(new File(videoDirPath));
        imageDirPath = StorageUtils.getCacheDirectory(BaseConfig.getContext()).getAbsolutePath() + IMAGE_PATH;
        FileUtils.ensureFile(new File(imageDirPath));
    }

    /**
     * SD卡是否可用
     *
     * @return true : 可用
     */
    public boolean isSDCardMounted() {
        // Counts storage as usable when it is mounted, or when the primary external storage is
        // built in rather than removable, whatever its state.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable();
    }

    /**
     * 获取存放在自己应用目录的路径
     */
    public String getMapgoImagePath() {
        return mapgoImagePath;
    }

    /**
     * 获取视频存放在自己应用的目录路径
     */
    public String getVodDirPath() {

        return videoDirPath;
    }

    public String getImageDirPath() {
        return imageDirPath;
    }


    private String getYearMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, hence the +1; a Calendar.MONTH of 0 yields "-1", with no
        // zero padding.
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Builds imageDir + year-month + "/bubble-img/" + timestamp + ".jpg", but creates neither the
     * folder nor the file.
     */
    public String generateImagePath() {
        String destPath = getImageDirPath();

        destPath += getYearMonth() + "/" + BUCKET_NAME_IMG + "/";

        destPath += DateUtil.getTimestamp() + ".jpg";
        return destPath;
    }

    public String generateVideoPath(String coverPath) {
        String destPath = getVodDirPath();

        destPath += getYearMonth() + "/" + BUCKET_NAME_VIDEO;

        File file = new File(destPath);

        FileUtils.ensureFile(file);

        File[] children = file.listFiles();

        // 只保存一份文件，每次切割前将上次存储的文件删掉以免占用空间
        for (File child : children) {
            // A failed delete is only logged; the new file is still created next to the leftover
            // one.
            boolean isSuccess = child.delete();
            if(!isSuccess){
                L.e(TAG,"delete file failed, file == " + child.getName());
            }
        }

        // coverPath becomes the file name, so a coverPath of "abc" ends the result in
        // "/bubble-video/abc.mp4".
        destPath += "/" + coverPath + ".mp4";

        File videoFile = new File(destPath);
        if (!videoFile.exists()) {
            try {
                videoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return destPath;
    }

    /**
     * Searches only the current month's video folder, so a file written in an earlier month is not
     * found.
     */
    public String getRealVideoPath(String coverPath) {
        String destPath = getVodDirPath();
        destPath += getYearMonth() + "/" + BUCKET_NAME_VIDEO;

        File file = new File(destPath);

        FileUtils.ensureFile(file);

        File[] files = file.listFiles();
        File result = null;
        // Matches any name containing coverPath that does not end in .jpg. When several match, the
        // last one listed wins, and null means none matched.
        for (File child : files) {
            if (child.getName().contains(coverPath) && !child.getName().endsWith(".jpg"))
                result = child;
        }
        if (result != null) {
            L.d("yf", "destPath == " + result.getAbsolutePath());
            return result.getAbsolutePath();
        } else

            return null;
    }

}
