/*
 * Stand-in for bigkoo pickerview's list-backed wheel adapter.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        // An index out of range gives null here, where the library's adapter gives an empty
        // string.
        if (index >= 0 && index < mItems.size()) {
            return mItems.get(index);
        }
        return null;
    }
}
