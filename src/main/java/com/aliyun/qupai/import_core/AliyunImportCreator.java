/*
 * Each call builds a new importer for the given context.
 */
package com.aliyun.qupai.import_core;

import android.content.Context;

/**
 * Makes the importer behind AliyunIImport.
 */
public class AliyunImportCreator {

    public static AliyunIImport getImportInstance(Context context) {
        return new AliyunImport(context);
    }
}
