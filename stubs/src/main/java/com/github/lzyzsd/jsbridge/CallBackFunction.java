/*
 * Stand-in for JsBridge's callback: carries an answer back to the side that sent the message.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
