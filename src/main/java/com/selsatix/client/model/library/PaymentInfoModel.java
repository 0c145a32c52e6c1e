package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Payment part of an invoice; nothing reads it.
 */
public class PaymentInfoModel implements Serializable {
}
