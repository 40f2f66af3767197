// Stand-in for the camera preview module of the Aliyun short video SDK (com.qu.preview, shrunk names),
// which no registry serves: the public name of the texture callback.
package com.qu.preview.callback;

import com.qu.preview.a.d_2;

public interface OnTextureIdCallBack extends d_2 {
}
