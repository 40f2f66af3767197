/*
 * Keeps the chat module's settings in one private preferences file chosen by init, each value
 * under its own key with a setter and a getter. init must run before any other method, since every
 * access goes through sp(), which throws until then. Setters write with apply, so the getters see
 * a change at once while the disk write happens later.
 */
package jiguang.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat module's saved settings: the IM account last logged in, its cached password and
 * avatar, and a few flags of the app's screens.
 */
public class SharePreferenceManager {
    private static final String KEY_REGISTER_USERNAME = "register_username";
    private static final String KEY_CACHED_PSW = "cached_psw";
    private static final String KEY_CACHED_AVATAR_PATH = "cached_avatar_path";
    private static final String KEY_FLASH_CHAT_BROWSE = "flash_chat_browse";
    private static final String KEY_IS_OPEN = "is_open";

    /**
     * Null until init runs; a later init call moves all getters and setters to the newly named
     * file.
     */
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) {
            throw new IllegalStateException("SharePreferenceManager.init was not called");
        }
        return sp;
    }

    public static void setRegisterUsername(String username) {
        sp().edit().putString(KEY_REGISTER_USERNAME, username).apply();
    }

    public static String getRegistrUsername() {
        return sp().getString(KEY_REGISTER_USERNAME, null);
    }

    public static void setCachedPsw(String psw) {
        sp().edit().putString(KEY_CACHED_PSW, psw).apply();
    }

    public static String getCachedPsw() {
        return sp().getString(KEY_CACHED_PSW, null);
    }

    public static void setCachedAvatarPath(String path) {
        sp().edit().putString(KEY_CACHED_AVATAR_PATH, path).apply();
    }

    public static String getCachedAvatarPath() {
        return sp().getString(KEY_CACHED_AVATAR_PATH, null);
    }

    public static void setFlashChatBrowse(boolean browsed) {
        sp().edit().putBoolean(KEY_FLASH_CHAT_BROWSE, browsed).apply();
    }

    /**
     * Both flags read false until they are first set, and the string getters return null until a
     * value is saved.
     */
    public static boolean getFlashChatBrowse() {
        return sp().getBoolean(KEY_FLASH_CHAT_BROWSE, false);
    }

    /** Set when an open chat screen must rebuild its conversation on its next resume. */
    public static void setIsOpen(boolean isOpen) {
        sp().edit().putBoolean(KEY_IS_OPEN, isOpen).apply();
    }

    public static boolean getIsOpen() {
        return sp().getBoolean(KEY_IS_OPEN, false);
    }
}
