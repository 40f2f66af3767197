/*
 * Loads a photo whose path comes in as an intent extra, turns it upright by its stored rotation,
 * shrinks it to fit the window and shows it in a clipping layout. When the user confirms, the
 * clipped region is saved under a timestamp name picked at load time. The media scanner is then
 * told about the file, and its path is posted on RxBus before the screen is popped. initData must
 * run before clickChoose, because it sets imageName.
 */
package cn.welbenix.mapgo.vm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivityImageClipBinding;

import com.michaelflisar.rxbus2.RxBus;

import java.io.File;

public class ImageClipVM extends BaseVM {

    private Activity activity;
    private ActivityImageClipBinding cvb;
    private String imagePath;
    private String imageName;
    /**
     * Bitmap shown in the clip layout, already rotated and reduced to window size.
     */
    private Bitmap scaledBitmap;

    public ImageClipVM(Activity activity, ActivityImageClipBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
    }

    /**
     * Returns early when the extra is missing or the image cannot be decoded, leaving nothing
     * displayed and imageName null.
     */
    public void initData() {
        imagePath = activity.getIntent().getStringExtra("extra_image_path");

        if (imagePath == null) {
            return;
        }

        Bitmap bitmap = ImageUtil.scale(imagePath, this.activity);
        if (bitmap == null) {
            return;
        }
        int degree = ImageUtil.readPicDegree(imagePath);
        Matrix m = new Matrix();
        m.postRotate(degree);
        // Rotates by the degree read from the file so a sideways capture shows upright; width and
        // height below are read after rotation.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), m, true);


        int width = bitmap.getWidth();
        int height = bitmap.getHeight();


        Log.i("bitmap.getHeight()", "initialize: "+bitmap.getHeight());
        Log.i("bitmap.getWidth()", "initialize: "+bitmap.getWidth());

        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        float windowHeight = manager.getDefaultDisplay().getHeight();
        float windowWith = manager.getDefaultDisplay().getWidth();
        float ratio = 0;
        // A square image (width equal to height) matches neither branch and is never scaled down.
        // Note the landscape test compares width against window width and divides by window
        // width.
        if (width > height && width > windowWith) {//宽>高 宽大于窗口宽度
            ratio = width / windowWith;
        } else if (width < height && height > windowHeight) {//宽<高 高大于窗口高度
            ratio = height / windowHeight;
        }

        double scale = 1;
        if (ratio > 0) {//如果比例大于0 即拍照生产的图片尺寸大于窗口尺寸的情况下
            scale = ratio;
        }

        // The divisor is rounded up to a whole number. Example: a 3000 by 2000 image on a 1080 px
        // wide window gives ratio 2.78, ceil 3, and a 1000 by 666 bitmap.
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / Math.ceil(scale)), (int) (height / Math.ceil(scale)), true);

        cvb.clipImageLayout.setImageBitmap(scaledBitmap);
        //拿到时间戳 为了图片保存时作为名字
        imageName = System.currentTimeMillis() + "";
    }

    public void clickCancel(View view) {
        ActivityUtils.pop(activity);
    }

    public void clickChoose(View view) {
        // imagePath is overwritten with the saved file's path; a null return means the save failed
        // and the screen stays open.
        imagePath = ImageUtil.saveImageToGallery(cvb.clipImageLayout.clip(), imageName);
        if (imagePath == null) {
            UIUtils.toastMessage("保存失败");
            return;
        }
        //通知媒体库扫描新图片
        activity.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
        //把得到的图片路径传给别的页面 方便上传
        RxBus.get().send(imagePath);
        ActivityUtils.pop(activity);
    }
}
