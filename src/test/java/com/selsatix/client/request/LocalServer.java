package com.selsatix.client.request;

import com.selsatix.client.util.babymap.BabymapSharedPreferences;
import com.selsatix.client.util.babymap.BabymapSharedPreferences_;
import com.selsatix.server.BabymapServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Starts the app's server stand-in (stubs/server) in process, once, on a free loopback port, and
 * points the setting babymap.server at it before the app's clients read their base URL. Each call
 * also drops the app's preference singletons: they keep the context of the test that made them,
 * and Robolectric gives every test new preferences.
 */
public final class LocalServer {

    private static BabymapServer server;

    private LocalServer() {
    }

    public static synchronized BabymapServer get() throws IOException {
        if (server == null) {
            server = BabymapServer.start(0, BabymapServer.SEED);
        }
        System.setProperty("babymap.server", server.url());
        try {
            for (Class<?> holder : new Class<?>[]{BabymapSharedPreferences.class, BabymapSharedPreferences_.class,
                    com.selsatix.client.utils.babymap.BabymapSharedPreferences.class}) {
                for (Field field : holder.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType().isAssignableFrom(holder)) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return server;
    }
}
