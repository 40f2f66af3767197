// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// makes project workspaces and writes projects as JSON files.
package com.aliyun.common.project;

import android.content.Context;
import android.os.Environment;

import com.aliyun.jasonparse.JSONSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ProjectUtil {

    public static File newWorkspace(Context context) {
        File dir = new File(context.getFilesDir(), "qupai_project/" + System.currentTimeMillis());
        dir.mkdirs();
        return dir;
    }

    public static Project newProject(File workspace) {
        return workspace == null ? null : new Project(workspace);
    }

    /**
     * A path as the phone resolves it: /sdcard is the phone's own external storage (under Robolectric,
     * the test's), not the host's /sdcard, which every test run on the machine shares.
     */
    public static File onDevice(String path) {
        return path.startsWith("/sdcard/")
                ? new File(Environment.getExternalStorageDirectory(), path.substring("/sdcard/".length())) : new File(path);
    }

    public static boolean writeProject(Project project, File target, JSONSupport json) {
        target = onDevice(target.getPath());
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            json.writeValue(out, project);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
