/*
 * Callback interface whose single onLoadMore method takes no arguments and returns nothing.
 */
package com.selsatix.client.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
