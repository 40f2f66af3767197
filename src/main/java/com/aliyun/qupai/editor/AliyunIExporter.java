package com.aliyun.qupai.editor;

/**
 * Writes the edited project to a video file.
 */
public interface AliyunIExporter {

    void setTailWatermark(String path, float sizeX, float sizeY, float posx, float posy);

    void clearTailWatermark();

    void startCompose(String outputPath, OnComposeCallback callback);

    void cancel();
}
