// Stand-in for an obfuscated Glide 3 class (com.bumptech.glide.l) that one project file uses as
// l.c(context).a(url).a(transformations).a(imageView) = Glide.with(context).load(url)
// .transform(..).into(imageView); the real Glide 4.8 on the classpath has no such name. It hands on
// to Glide 4, applying the transformations in order.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.e;
import com.bumptech.glide.request.RequestOptions;

public class l {

    private final Context context;
    private String url;
    private e[] transformations = new e[0];

    private l(Context context) {
        this.context = context;
    }

    public static l c(Context context) {
        return new l(context);
    }

    public l a(String url) {
        this.url = url;
        return this;
    }

    public l a(e[] transformations) {
        this.transformations = transformations;
        return this;
    }

    public void a(ImageView imageView) {
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(url);
        if (transformations.length > 0) {
            request = request.apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(transformations)));
        }
        request.into(imageView);
    }
}
