// Stand-in for an obfuscated Glide 3 class (com.bumptech.glide.load.resource.bitmap.f =
// CenterCrop(Context)) that one project file uses; the real Glide 4.8 on the classpath has no such
// name. It crops the bitmap to the target size with Glide 4's TransformationUtils.centerCrop.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class f extends e {

    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.f".getBytes(Charset.forName("UTF-8"));

    public f(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f;
    }

    @Override
    public int hashCode() {
        return f.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
