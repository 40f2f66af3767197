/*
 * Records which IM accounts have logged in on this device as one string set in private
 * preferences, an entry per user name and app key pair. save adds the pair, getUser rebuilds an
 * entry only when that pair was saved, and both build the stored string through key.
 */
package jiguang.chat.database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import jiguang.chat.application.JGApplication;

/**
 * An IM account that has logged in on this device (user name and app key), kept in the module's
 * preferences.
 */
public class UserEntry {
    private static final String PREFS = "jchat_user_entries";
    private static final String KEY_USERS = "users";

    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    /**
     * Joins the two parts with a newline, so user bob with app key k1 is stored as bob, a newline,
     * then k1.
     */
    private static String key(String username, String appKey) {
        return username + "\n" + appKey;
    }

    private static SharedPreferences prefs() {
        return JGApplication.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static UserEntry getUser(String username, String appKey) {
        Set<String> users = prefs().getStringSet(KEY_USERS, new HashSet<String>());
        return users.contains(key(username, appKey)) ? new UserEntry(username, appKey) : null;
    }

    public void save() {
        // Copies the stored set before adding, since the set that getStringSet returns must not be
        // changed in place.
        Set<String> users = new HashSet<>(prefs().getStringSet(KEY_USERS, new HashSet<String>()));
        users.add(key(username, appKey));
        prefs().edit().putStringSet(KEY_USERS, users).apply();
    }
}
