/*
 * Keeps a map from network key to RecentlyServerData through one lazily made instance. The first
 * getInstance reads the file, and every setData puts the entry and then rewrites the whole map.
 * getData and setData share the instance lock, and the file work happens inside it.
 */
package com.tencent.wns.session;

import android.content.Context;

import com.tencent.base.Global;
import com.tencent.wns.debug.WnsLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * The servers that last worked, by network key, kept with Java serialization in the private file
 * "recentlyserver"; each write rewrites the file. A file that cannot be read is dropped.
 */
public class RecentlyServerDataBase {

    private static final String TAG = "RecentlyServerDataBase";
    private static final String FILE = "recentlyserver";
    private static RecentlyServerDataBase instance;

    private HashMap<String, RecentlyServerData> map = new HashMap<String, RecentlyServerData>();

    /**
     * load runs only here, once, so if the application context is null at that moment the map
     * stays empty for the instance's life.
     */
    public static synchronized RecentlyServerDataBase getInstance() {
        if (instance == null) {
            instance = new RecentlyServerDataBase();
            instance.load();
        }
        return instance;
    }

    public synchronized RecentlyServerData getData(String key) {
        return map.get(key);
    }

    /**
     * The write runs on the caller's thread. A failed save is only logged, and the entry stays in
     * memory.
     */
    public synchronized void setData(String key, RecentlyServerData data) {
        map.put(key, data);
        save();
    }

    @SuppressWarnings("unchecked")
    private void load() {
        Context context = Global.getApplicationContext();
        if (context == null) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(context.openFileInput(FILE)))) {
            Object read = in.readObject();
            // Anything other than a HashMap leaves the empty map, and the entries themselves are
            // not type-checked.
            if (read instanceof HashMap) {
                map = (HashMap<String, RecentlyServerData>) read;
            }
        } catch (java.io.FileNotFoundException e) {
            WnsLog.i(TAG, "no saved servers");
        } catch (Exception e) {
            WnsLog.e(TAG, "saved servers unreadable", e);
            context.deleteFile(FILE);
        }
    }

    private void save() {
        Context context = Global.getApplicationContext();
        if (context == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(
                new BufferedOutputStream(context.openFileOutput(FILE, Context.MODE_PRIVATE)))) {
            out.writeObject(map);
        } catch (Exception e) {
            WnsLog.e(TAG, "cannot save servers", e);
        }
    }
}
