/*
 * Stand-in for JsBridge's handler (the library is served by no registry): answers a message that
 * the page sends to a registered name.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
