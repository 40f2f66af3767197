/*
 * Names OnPasterRestored within this package without adding methods.
 */
package cn.welbenix.video.videoutils;

import com.aliyun.qupai.editor.OnPasterRestored;

public interface OnPasterRestoredCallBack extends OnPasterRestored {
}
