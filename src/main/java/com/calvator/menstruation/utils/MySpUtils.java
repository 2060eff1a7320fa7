package com.calvator.menstruation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储sp数据
 */
public class MySpUtils {
    /**
     * All values share one private preferences file, so keys from Constant must not collide across
     * types.
     */
    public static final String SP_NAME = "date";

    /**
     * 存在是boolean类型
     * @param context
     * @param key
     * @param value
     */
    public static void putBool(Context context, String key,boolean value) {
        // commit writes synchronously and blocks the calling thread; the boolean result is dropped
        // here, unlike putString and putInt.
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 取出boolean类型
     * @param context
     * @param key
     * @param defaultValue 默认
     * @return
     */
    public static boolean getBool(Context context, String key, boolean defaultValue) {
        // Returns defaultValue when the key is absent.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * 存在是string类型
     * @param context
     * @param key
     * @param value
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // Returns false if the write to storage failed.
        return editor.commit();
    }

    /**
     * 取出String类型
     * @param context
     * @param key
     * @param defaultValue 默认
     * @return
     */
    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key,defaultValue);
    }

    /**
     * 存在是int类型
     * @param context
     * @param key
     * @param value
     */
    public static boolean putInt(Context context, String key,int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // Returns whether the write reached storage.
        return editor.commit();
    }

    /**
     * 取出int类型
     * @param context
     * @param key
     * @param defaultValue 默认
     * @return
     */
    public static int getInt(Context context, String key,int defaultValue) {
        // A missing key yields defaultValue; getAuntState passes 0 and treats 0 as not set.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key,defaultValue);
    }
}
