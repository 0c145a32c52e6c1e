package com.selsatix.client.model;

import com.selsatix.client.model.library.PinForHomeModel;

/**
 * A pin in a list: the home pins with their friend distance and type.
 */
public class PinModel extends PinForHomeModel {
}
