/*
 * Crops a region of an image file and scales it to a set size, or scales a whole image to fit a
 * target frame and centres it on black. Either way the result is written as JPEG, PNG or WEBP.
 * Both public methods decode the input, build an output bitmap and pass it to
 * generateFileFromBitmap. That method creates the file and any missing parent directories, picks
 * the format, and deletes the file when no format matches. The methods share no state, but
 * fillImage's doc expects cropImage to run first so the aspect ratios already agree.
 */
package com.aliyun.crop.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AliyunImageCropper {

    private static final String TAG = AliyunImageCropper.class.getName();

    /**
     * 按比例裁剪图片，
     * @param inputPath 输入路径
     * @param outputPath 输出路径
     * @param area 裁剪区域
     * @param outputWidth 输出图片的宽
     * @param outputHeight 输出图片的高
     * @return true if success, or false
     */
    public boolean cropImage(String inputPath, String outputPath, Rect area, int outputWidth, int outputHeight) {
        boolean isOk = false;
        // A ratio mismatch only logs a warning; the crop still goes ahead and createScaledBitmap
        // stretches it. For example, a 720x1280 output (0.5625) from a 1000x1000 area (1.0) is
        // squeezed horizontally.
        float ratio1 = outputWidth * 1.0f / outputHeight;
        float ratio2 = area.width() * 1.0f / area.height();
        if (ratio1 != ratio2) {
            Log.w("AliYunLog", "Cutting area and the output ratio is inconsistent， pictures will be tensile deformation.");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode gives the width, height and MIME type without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        // Cleared because the same Options object is reused for decodeRegion below.
        options.inJustDecodeBounds = false;
        String mimeType = options.outMimeType;
        BitmapRegionDecoder decoder = null;
        try {
            decoder = BitmapRegionDecoder.newInstance(inputPath, true);
            // An empty or inverted area is replaced by the whole image, and this writes into the
            // caller's Rect. For example, Rect(0,0,0,0) on a 1920x1080 file becomes
            // (0,0,1920,1080).
            if (area.width() <= 0 || area.height() <= 0) {
                area.left = 0;
                area.right = w;
                area.top = 0;
                area.bottom = h;

            }
            Bitmap region = decoder.decodeRegion(area, options);
            if (region == null) {
                Log.e(TAG, "invalid input path");
                decoder.recycle();
            } else {
                // With filter false the scaling is unfiltered. The source MIME type is passed on
                // so the format can still be chosen when the output path has no known suffix.
                Bitmap out = Bitmap.createScaledBitmap(region, outputWidth, outputHeight, false);
                isOk = generateFileFromBitmap(out, outputPath, mimeType);
                region.recycle();
                out.recycle();
                decoder.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "generate crop image file failed", e);
            if (decoder != null) {
                decoder.recycle();
            }
        }
        return isOk;
    }

    /**
     * 填充图片至目的宽高，再调用此接口前需要自行调用cropImage()来适配输出图片的比例大小接口，若图片与输出的比例不一致会导致非等比强制缩放
     * @param inputPath 输入路径
     * @param outputPath 输出路径
     * @param outputWidth 输出宽度
     * @param outputHeight 输出高度
     * @param outMaxWidth 输出的最大宽度，用于截取中间区域
     * @param outMaxHeight 输出的最大高度，用于截取中间区域
     * @return 处理后的结果
     */
    public boolean fillImage(String inputPath, String outputPath, int outputWidth,
            int outputHeight, int outMaxWidth, int outMaxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap source = BitmapFactory.decodeFile(inputPath, options);
        String mimeType = options.outMimeType;
        boolean isOk = false;
        if (source == null) {
            Log.e(TAG, "invalid input path");
        } else {
            Canvas canvas = new Canvas();

            // The smaller of the two ratios is used, so the scaled image fits inside the output on
            // both axes. For example, a 720x720 output with max 1080x1920 gives 0.667 and 0.375.
            // That makes the scaled size 405x720, drawn at x=(720-405)/2=157, y=0.
            float ratio1 = outputWidth * 1.0f / outMaxWidth;
            float ratio2 = outputHeight * 1.0f / outMaxHeight;
            int scaleW , scaleH;
            //按比例缩放图片大小
            if(ratio1 > ratio2){
                scaleW = (int) (outMaxWidth * ratio2);
                scaleH = (int) (outMaxHeight * ratio2);
            }else{
                scaleW = (int) (outMaxWidth * ratio1);
                scaleH = (int) (outMaxHeight * ratio1);
            }
            // The source is scaled to a size derived from outMaxWidth and outMaxHeight, not from
            // its own size, so it is stretched if those differ in ratio.
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(source, scaleW, scaleH, false);

            Bitmap out = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
            try {
                // An opaque black fill becomes the margin wherever the scaled image does not cover
                // the output.
                out.eraseColor(0xFF000000);
                canvas.setBitmap(out);
                canvas.drawBitmap(scaleBitmap, (outputWidth - scaleW) / 2, (outputHeight - scaleH) / 2, null);//填充图片至中间区域，填充区域不足时填充黑色
                isOk = generateFileFromBitmap(out, outputPath, mimeType);
                source.recycle();
                scaleBitmap.recycle();
                out.recycle();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "generate crop image file failed", e);
            }
        }
        return isOk;
    }

    /**
     * The format is matched by the path suffix, or by the MIME suffix when the path has none of
     * jpg, jpeg, png or webp, with JPEG tested first, then PNG, then WEBP. An empty MIME type
     * becomes "jpeg", so such a path is then written as JPEG.
     */
    private boolean generateFileFromBitmap(Bitmap bitmap, String outputPath, String mimeType) throws IOException {
        boolean isOk = false;

        // A missing file is created first, together with any missing parent directories;
        // FileOutputStream then truncates an existing one.
        File file = new File(outputPath);
        if (!file.exists()) {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            file.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(file);
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "jpeg";
        }
        // A png or webp suffix on the output path wins over the source's MIME type.
        if (outputPath.endsWith("png") || outputPath.endsWith("webp")) {
            mimeType = outputPath;
        }
        if (outputPath.endsWith("jpg") || outputPath.endsWith("jpeg")
                || mimeType.endsWith("jpg") || mimeType.endsWith("jpeg")) {
            // Quality 100 is passed for every format; PNG is lossless and ignores it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            isOk = true;
        } else if (outputPath.endsWith("png") || mimeType.endsWith("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            isOk = true;
        } else if (outputPath.endsWith("webp") || mimeType.endsWith("webp")) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos);
            isOk = true;
        } else {
            Log.e(TAG, "not supported image format for '" + outputPath + "'");
        }

        fos.flush();
        fos.close();
        // When no format matched, the empty file just created or truncated is removed so no
        // zero-byte output is left.
        if (!isOk && file.exists()) {
            file.delete();
        }

        return isOk;
    }
}
