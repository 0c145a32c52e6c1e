/*
 * Stand-in for bigkoo pickerview's wheel adapter (the library is served by no registry): the
 * items that a WheelView shows.
 */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
