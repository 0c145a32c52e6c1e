package com.selsatix.client.model.library;

/**
 * The VIP share, in the form of the voucher share.
 */
public class VipSharingMetaModel extends VoucherSharingMetaModel {
}
