/*
 * Converts between JSON text and objects with one Gson that both methods share.
 */
package com.ixvera.commoncore.utils;

import com.google.gson.Gson;

/**
 * JSON to and from beans.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJsonString(Object o) {
        return GSON.toJson(o);
    }
}
