package io.dcloud.haichuang.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson shortcuts for objects and lists.
 */
public class GsonUtil {
    /**
     * One Gson is reused by every call. It keeps no per-call state.
     */
    private static final Gson gson = new Gson();

    public static String toJsonStr(Object object) {
        return gson.toJson(object);
    }

    /**
     * Parses a JSON object; null or empty text gives null.
     */
    public static <T> T toObj(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Parses a JSON array of clazz; null or empty text gives null.
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        // Builds List<clazz> at runtime, since erasure hides T. Without it, elements would come
        // back as LinkedTreeMap.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
