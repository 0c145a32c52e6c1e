package com.selsatix.library.buyactivity.model;

/**
 * The buy flow's name of the model library's TimeSlotModel.
 */
public class TimeSlotModel extends com.selsatix.client.model.library.TimeSlotModel {
}
