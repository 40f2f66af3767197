/*
 * Static wrappers around Glide that load any Glide-supported source into an ImageView or into a
 * Bitmap callback. Options include a placeholder, a circle crop, or the dp-based
 * GlideRoundTransform. Each call builds a new request, and where a placeholder is given, the same
 * drawable or resource is also the error image. Bitmap-only loads pass the result to
 * OnImageLoadFinishListener only on success. loadBitmapSync blocks for the bitmap instead of using
 * a callback.
 */
package cn.welbenix.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.image.transform.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.ExecutionException;

/**
 * 描述 图片加载（Glide）：图片源可以是网址、本地路径、File、Uri 或资源 id
 */
public class ImageLoader {

    public static void loadImage(ImageView imageView, Object source) {
        // The request is bound to the view's context, so Glide ties its lifetime to that context.
        Glide.with(imageView.getContext()).load(source).into(imageView);
    }

    public static void loadImage(ImageView imageView, Object source, Drawable placeholder) {
        // The placeholder is also the error image, so a failed load keeps showing it.
        Glide.with(imageView.getContext()).load(source)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 只下载位图，完成后回调
     */
    public static void loadImage(Context context, Object source, final OnImageLoadFinishListener listener) {
        // Only onResourceReady is overridden, so a failed load never calls the listener. The
        // target has no view, so nothing is displayed.
        Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onFinish(resource);
                }
            }
        });
    }

    public static void loadCircleImage(Context context, ImageView imageView, Object source) {
        Glide.with(context).load(source).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, Object source, Drawable placeholder) {
        Glide.with(context).load(source)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, Object source, int placeholder) {
        // Here the placeholder is a drawable resource id.
        Glide.with(context).load(source)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, Object source, Drawable placeholder) {
        loadCircleImage(imageView.getContext(), imageView, source, placeholder);
    }

    /**
     * 只下载圆形位图，完成后回调
     */
    public static void loadCircleImage(Context context, Object source, final OnImageLoadFinishListener listener) {
        Glide.with(context).asBitmap().load(source).apply(RequestOptions.circleCropTransform())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null) {
                            listener.onFinish(resource);
                        }
                    }
                });
    }

    /**
     * 圆角图，radius 以 dp 计
     */
    public static void loadRoundImage(ImageView imageView, Object source, int radius) {
        Context context = imageView.getContext();
        // GlideRoundTransform converts the radius to pixels. Each call makes a new instance, but
        // instances with equal radii compare equal for caching.
        Glide.with(context).load(source)
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, radius)))
                .into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, Object source, Drawable placeholder, int radius) {
        Context context = imageView.getContext();
        Glide.with(context).load(source)
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, radius))
                        .placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadRoundImage(ImageView imageView, Object source, int placeholder, int radius) {
        Context context = imageView.getContext();
        Glide.with(context).load(source)
                .apply(new RequestOptions().transform(new GlideRoundTransform(context, radius))
                        .placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadAdImage(ImageView imageView, Object source, RequestOptions options) {
        Glide.with(imageView.getContext()).load(source).apply(options).into(imageView);
    }

    public static void loadAddImage(ImageView imageView, Object source, RequestOptions options) {
        Glide.with(imageView.getContext()).load(source).apply(options).into(imageView);
    }

    /**
     * 超长图（高过一张纹理能画的高度）分成上下两半显示在两个 ImageView 中：
     * secondHalf 为 false 时显示上半，为 true 时显示下半
     */
    public static void loadLongImage(Object source, final ImageView imageView, final OnImageLoadFinishListener listener,
                                     final boolean secondHalf) {
        Glide.with(imageView.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Integer division puts the odd row in the lower half. For example, a height of
                // 5001 gives top rows 0 to 2499 and bottom rows 2500 to 5000, which is 2501 rows.
                int half = resource.getHeight() / 2;
                Bitmap part = secondHalf
                        ? Bitmap.createBitmap(resource, 0, half, resource.getWidth(), resource.getHeight() - half)
                        : Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), half);
                // The half is set on the view before the listener is called. Each call, upper or
                // lower, runs its own request for the whole image.
                imageView.setImageBitmap(part);
                if (listener != null) {
                    listener.onFinish(part);
                }
            }
        });
    }

    /**
     * 在当前线程下载位图并等待结果（不可在主线程调用）；width 和 height 为 Integer.MIN_VALUE 时取原图大小
     */
    public static Bitmap loadBitmapSync(Context context, Object source, int width, int height)
            throws InterruptedException, ExecutionException {
        // get() blocks until the load finishes; a failed load throws ExecutionException.
        return Glide.with(context).asBitmap().load(source).submit(width, height).get();
    }

    public static void load(Context context, ImageView imageView, Object source, Drawable placeholder) {
        // The same as loadImage with a placeholder, but the request is bound to the given context
        // instead of the view's.
        Glide.with(context).load(source)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
