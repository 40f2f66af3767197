// Stand-in for the camera preview module of the Aliyun short video SDK (com.qu.preview, shrunk names),
// which no registry serves: the public name of the camera frame callback.
package com.qu.preview.callback;

import com.qu.preview.a.a_2;

public interface OnFrameCallBack extends a_2 {
}
