package com.selsatix.library.buyactivity.model;

/**
 * The buy flow's name of the model library's StringKeyValueModel.
 */
public class StringKeyValueModel extends com.selsatix.client.model.library.StringKeyValueModel {
}
