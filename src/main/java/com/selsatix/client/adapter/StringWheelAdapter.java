package com.selsatix.client.adapter;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter over a list of labels; each row shows its string as it is.
 */
public class StringWheelAdapter extends ArrayWheelAdapter<String> {

    public StringWheelAdapter(List<String> items) {
        super(new ArrayList<>(items));
    }
}
