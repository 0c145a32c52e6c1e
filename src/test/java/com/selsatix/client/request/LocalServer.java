package com.selsatix.client.request;

import com.selsatix.server.BabymapServer;

import java.io.IOException;

/**
 * Starts the app's server stand-in (stubs/server) in process, once, on a free loopback port, and
 * points the setting babymap.server at it before the app's clients read their base URL.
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
        return server;
    }
}
