/*
 * Stores and reads single values in the private preferences file named by FILE_NAME through one
 * shared instance. Each call picks its typed setter or getter from the runtime type of the value
 * or default. Integer, Boolean, Float and Long keep their type, and anything else is stored as its
 * toString text.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage in the app's SharedPreferences. get returns a value of the default's type.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_data";
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A Double or any object is stored as text, so put(ctx, key, 1.5d) writes the string "1.5".
     * apply updates memory at once and writes to disk in the background.
     */
    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * The default's type chooses the getter: get(ctx, key, 0) calls getInt and returns an Integer,
     * while a null or String default reads a string. A key stored with another type makes the
     * typed getter throw ClassCastException, as with a key written as "1.5" and read with a 0f
     * default.
     */
    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
