package cn.welbenix.video.videoutils;

import com.aliyun.editor.EditorCallBack;

/** 编辑过程回调
 *
 */

public interface EditorCallBackImpl extends EditorCallBack {
}
