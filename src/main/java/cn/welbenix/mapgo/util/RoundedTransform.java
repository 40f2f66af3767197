/*
 * A Glide transformation that rounds a bitmap's corners at a radius fixed in pixels when it is
 * built. It identifies itself by that radius, so Glide's caches can reuse results made with the
 * same radius.
 */
package cn.welbenix.mapgo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the picture's corners with the radius in dp.
 */
public class RoundedTransform extends BitmapTransformation {

    private final int radius;

    public RoundedTransform(Context context, int radiusDp) {
        // Converts dp to pixels, rounded to the nearest whole pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5, which becomes 8 px.
        radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; only the corners change, not the bitmap's size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransform && ((RoundedTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundedTransform.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk-cache key holds the class name and the radius, the same two things that equals
        // and hashCode compare.
        messageDigest.update((RoundedTransform.class.getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
