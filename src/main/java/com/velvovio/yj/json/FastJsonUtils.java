package com.velvovio.yj.json;

import com.google.gson.Gson;

/**
 * JSON to beans and back; the beans' field names are the JSON keys.
 */
public class FastJsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
