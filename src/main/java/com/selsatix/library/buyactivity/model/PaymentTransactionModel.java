package com.selsatix.library.buyactivity.model;

/**
 * The buy flow's name of the model library's PaymentTransactionModel.
 */
public class PaymentTransactionModel extends com.selsatix.client.model.library.PaymentTransactionModel {
}
