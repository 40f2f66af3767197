/*
 * Replaces io.rong.imkit.widget.AsyncImageView of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for Rong IMKit's AsyncImageView: a portrait. Local (file or content) uris are shown;
 * remote ones are not fetched, so the default stays.
 */
public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url, int defaultResId) {
        setImageResource(defaultResId);
        if (url != null && !url.trim().isEmpty()) {
            setAvatar(Uri.parse(url));
        }
    }

    public void setAvatar(Uri uri) {
        if (uri != null && ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme()))) {
            setImageURI(uri);
        }
    }
}
