/*
 * Builds a new editor for the given project file and callback; nothing is read until that editor's
 * init.
 */
package com.aliyun.qupai.editor.impl;

import android.net.Uri;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;

/**
 * Makes the editor of a project file.
 */
public class AliyunEditorFactory {

    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callBack) {
        return new AliyunEditor(projectUri, callBack);
    }
}
