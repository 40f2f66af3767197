// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// what the editor reports while it plays.
package com.aliyun.editor;

public interface EditorCallBack {

    void onEnd(int state);

    void onError(int errorCode);

    int onTextureRender(int srcTextureID, int width, int height);

    void onPlayProgress(long currentPlayTime, long currentStreamPlayTime);

    void onDataReady();

    int onCustomRender(int srcTextureID, int width, int height);
}
