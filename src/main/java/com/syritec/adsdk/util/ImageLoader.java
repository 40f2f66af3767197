/*
 * Wraps two Glide requests tied to the given context. loadImg fetches a Drawable and reports
 * failures through a request listener, while downloadImage fetches a Bitmap and has no failure
 * path. Results arrive in SimpleTarget callbacks, which Glide calls on the main thread.
 */
package com.syritec.adsdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.syritec.adsdk.util.ext.Act1;

/**
 * Loads ad pictures with Glide and hands them to the callbacks on the main thread.
 */
public class ImageLoader {

    /**
     * @param onLoaded called with the picture
     * @param onFailed called with the reason when the picture can't be loaded
     */
    public static void loadImg(Context context, final String url, final Act1<Drawable> onLoaded, final Act1<Exception> onFailed) {
        // Glide.with binds the request to the context's lifecycle and throws for a destroyed
        // activity, so the context must still be alive.
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (onFailed != null) {
                            // Glide may pass a null exception; a generic one naming the url is
                            // used instead, so onFailed always gets a non-null reason.
                            onFailed.run(e != null ? e : new Exception("failed to load " + url));
                        }
                        // Returning false lets Glide go on with its normal failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets the result reach the target below, where onLoaded
                        // is called.
                        return false;
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    // A SimpleTarget built without a size asks Glide for the picture at its
                    // original size.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (onLoaded != null) {
                            onLoaded.run(resource);
                        }
                    }
                });
    }

    /**
     * Nothing is called when the picture can't be loaded.
     */
    public static void downloadImage(Context context, String url, final Act1<Bitmap> onLoaded) {
        // asBitmap decodes to a Bitmap instead of a Drawable; the target below again has no size,
        // so the original size is loaded.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (onLoaded != null) {
                            onLoaded.run(resource);
                        }
                    }
                });
    }
}
