// Stand-in for the Banner library 1.4 (com.youth.banner), which no registry serves in a
// support-library version: makes the view of a banner page and loads its image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    /** The view of one page; null lets the banner use a plain ImageView. */
    T createImageView(Context context);
}
