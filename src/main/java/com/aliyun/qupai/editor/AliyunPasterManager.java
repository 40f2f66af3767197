package com.aliyun.qupai.editor;

/**
 * Places pasters in the display area of the editor.
 */
public interface AliyunPasterManager {

    void setDisplaySize(int width, int height);

    void setOnPasterRestoreListener(OnPasterRestored listener);
}
