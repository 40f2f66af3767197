// Stand-in for the camera preview module of the Aliyun short video SDK (com.qu.preview, shrunk names),
// which no registry serves: the photo callback.
package com.qu.preview.a;

import android.graphics.Bitmap;

public interface c_2 {

    void onPictureBack(Bitmap bitmap);
}
