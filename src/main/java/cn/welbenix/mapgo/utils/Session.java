package cn.welbenix.mapgo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    /**
     * This stays null until tryInit is called. Any getter or setter before that throws
     * NullPointerException.
     */
    public static SharedPreferences mPref;

    public static void tryInit(Context context){
        mPref=context.getSharedPreferences("Session",Context.MODE_PRIVATE);
    }
    public static void setInt(String key,int value){
        SharedPreferences.Editor editor= mPref.edit();
        editor.putInt(key, value);
        // commit() writes synchronously, so calling it on the main thread blocks on disk.
        editor.commit();
    }
    public static int getInt(String key){
        // A missing key returns 0.
        return mPref.getInt(key,0);
    }

    public static int getInt(String key,int init){
        return mPref.getInt(key,init);
    }

    public static void setString(String key,String value){
        SharedPreferences.Editor editor= mPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key){
        return mPref.getString(key,null);
    }

    public static String getString(String key,String value){
        return mPref.getString(key, value);
    }

}
