// Stand-in for the camera preview module of the Aliyun short video SDK (com.qu.preview, shrunk names),
// which no registry serves: told when the native preview is ready.
package com.qu.preview.a;

public interface b_2 {

    void onNativeReady();
}
