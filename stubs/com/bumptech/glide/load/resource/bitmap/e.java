// Stand-in for an obfuscated Glide 3 class (com.bumptech.glide.load.resource.bitmap.e =
// BitmapTransformation) that one project file uses; the real Glide 4.8 on the classpath has no such
// name. It is Glide 4's BitmapTransformation, built from a Context as in Glide 3.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;

public abstract class e extends BitmapTransformation {

    public e(Context context) {
    }
}
