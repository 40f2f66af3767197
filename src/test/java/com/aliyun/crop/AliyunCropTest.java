package com.aliyun.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Rect;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Cropping a video is a licensed function: without a licence the crop is refused and nothing is
 * written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliyunCropTest {

    @Test
    public void videoCropIsRefusedWithoutLicence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = new File(app.getCacheDir(), "in.mp4");
        new java.io.FileOutputStream(input).close();
        File output = new File(app.getCacheDir(), "out.mp4");
        final List<Integer> errors = new ArrayList<>();

        AliyunICrop crop = AliyunCropCreator.createCropInstance(app);
        crop.setCropCallback(new CropCallback() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onError(int code) {
                errors.add(code);
            }

            @Override
            public void onComplete(long duration) {
            }

            @Override
            public void onCancelComplete() {
            }
        });
        CropParam param = new CropParam();
        param.setInputPath(input.getAbsolutePath());
        param.setOutputPath(output.getAbsolutePath());
        param.setOutputWidth(720);
        param.setOutputHeight(1280);
        param.setCropRect(new Rect(0, 0, 720, 1280));
        param.setEndTime(1000000);
        crop.setCropParam(param);

        int ret = crop.startCrop();
        ShadowLooper.idleMainLooper();

        assertEquals(-1001, ret);
        assertEquals(1, errors.size());
        assertEquals(-1001, (int) errors.get(0));
        assertFalse(output.exists());
    }

    /** A crop asked for again while the first is not over, with no callback set, is refused, not a crash. */
    @Test
    public void secondCropWithoutCallbackIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = new File(app.getCacheDir(), "in.mp4");
        new java.io.FileOutputStream(input).close();
        AliyunICrop crop = AliyunCropCreator.createCropInstance(app);
        CropParam param = new CropParam();
        param.setInputPath(input.getAbsolutePath());
        param.setOutputPath(new File(app.getCacheDir(), "out.mp4").getAbsolutePath());
        param.setOutputWidth(720);
        param.setOutputHeight(1280);
        param.setCropRect(new Rect(0, 0, 720, 1280));
        crop.setCropParam(param);

        assertEquals(-1001, crop.startCrop());
        assertEquals(true, crop.startCrop() < 0);
    }

    /** A photo cropped to a png file is written as a png, whatever the photo was. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void photoCroppedToAPngIsWrittenAsPng() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = new File(app.getCacheDir(), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(input)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        File output = new File(app.getCacheDir(), "cover.png");

        boolean ok = new com.aliyun.crop.image.AliyunImageCropper().cropImage(input.getAbsolutePath(), output.getAbsolutePath(), new Rect(0, 0, 40, 40), 20, 20);

        android.graphics.BitmapFactory.Options written = new android.graphics.BitmapFactory.Options();
        written.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(output.getAbsolutePath(), written);
        assertEquals(true, ok);
        assertEquals("image/png", written.outMimeType);
    }
}
