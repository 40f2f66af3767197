// Stand-in for the camera preview module of the Aliyun short video SDK (com.qu.preview, shrunk names),
// which no registry serves: the texture callback, which may hand back another texture to show.
package com.qu.preview.a;

public interface d_2 {

    int onTextureIdBack(int textureId, int width, int height, float[] matrix);

    int onScaledIdBack(int textureId, int width, int height, float[] matrix);
}
