/*
 * A Glide BitmapTransformation that center-crops to the target size and rounds the corners with a
 * radius fixed in pixels at construction. Its equality, hash code and disk-cache key all come from
 * the class ID plus that pixel radius.
 */
package cn.welbenix.base.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 描述 Glide 圆角变换：先居中裁剪，再切圆角（半径以 dp 计）
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "cn.welbenix.base.image.transform.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Converts dp to px, rounding half up. For example, density 1.5 and 5 dp give 7.5 + 0.5,
        // so 8.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * radiusDp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so cached results made with a different radius are not
        // reused.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations to match memory-cache entries, and two instances with the
        // same pixel radius count as equal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
