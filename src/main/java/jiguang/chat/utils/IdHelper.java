package jiguang.chat.utils;

import android.content.Context;

/** Looks up the module's resources by name. */
public class IdHelper {
    /** The id resource with this name (0 when there is none). */
    public static int getViewID(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** The string resource with this name, or the name itself when there is none. */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
