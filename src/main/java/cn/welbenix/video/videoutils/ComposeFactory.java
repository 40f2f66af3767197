/*
 * Enum singleton that builds one AliyunICompose when INSTANCE is initialized and returns that same
 * object to every caller.
 */
package cn.welbenix.video.videoutils;

import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;

/** 合成实际对象提供者
 *
 */
public enum ComposeFactory {
    INSTANCE;
    private AliyunICompose mInstance = AliyunComposeFactory.createAliyunCompose();
    public AliyunICompose getInstance() {
        return mInstance;
    }
}
