package com.selsatix.library.buyactivity.model;

/**
 * The buy flow's name of the model library's IdKeyValueModel.
 */
public class IdKeyValueModel extends com.selsatix.client.model.library.IdKeyValueModel {
}
