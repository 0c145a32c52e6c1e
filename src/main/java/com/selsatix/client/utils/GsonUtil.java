/*
 * Converts between objects and JSON text with a single static Gson that all four methods share.
 */
package com.selsatix.client.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON through one shared Gson.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String objectToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * @return the object, or null for an empty text
     */
    public static <T> T stringToObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String objectArrayToString(List<?> list) {
        return gson.toJson(list);
    }

    public static <T> List<T> stringToObjectArray(String json, Class<T> cls) {
        // getParameterized builds the runtime type List of cls, so elements come back as cls
        // instances rather than the maps Gson gives for a raw List.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
