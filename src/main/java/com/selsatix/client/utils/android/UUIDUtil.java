package com.selsatix.client.utils.android;

import android.text.TextUtils;

import java.util.UUID;

public class UUIDUtil {

    public static String randomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Keeps an id already made, and makes a new one only when there is none.
     */
    public static String randomUUID(String uuid) {
        return TextUtils.isEmpty(uuid) ? randomUUID() : uuid;
    }
}
