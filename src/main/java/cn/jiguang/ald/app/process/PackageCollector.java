/*
 * Lists the installed packages as Record objects, one per package, and can leave out system apps.
 * Each record is filled from the package's info and label, with fallbacks for missing values.
 */
package cn.jiguang.ald.app.process;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * The apps installed on the device: label (key), package (value), version name (note) and version
 * code (count) of each.
 */
final class PackageCollector {

    static ArrayList<Record> getInstalledApps(Context context, boolean userAppsOnly) {
        ArrayList<Record> apps = new ArrayList<Record>();
        PackageManager manager = context.getPackageManager();
        for (PackageInfo info : manager.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // A package is skipped only when user apps were asked for and its flags carry
            // FLAG_SYSTEM; a package with no application info is kept.
            if (userAppsOnly && app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            Record record = new Record();
            // Without application info there is no label to load, so the package name stands in
            // for it.
            record.key = app == null ? info.packageName : String.valueOf(app.loadLabel(manager));
            record.value = info.packageName;
            record.note = info.versionName == null ? "" : info.versionName;
            record.count = info.versionCode;
            apps.add(record);
        }
        return apps;
    }
}
