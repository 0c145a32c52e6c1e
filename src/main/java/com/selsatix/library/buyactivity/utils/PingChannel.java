/*
 * Lists payment channel codes, each tagged with a Chinese display label that several constants
 * share. fromValue searches by that label, not by the constant name.
 */
package com.selsatix.library.buyactivity.utils;

public enum PingChannel {
	alipay("支付宝"),
	alipay_wap("支付宝"),
	alipay_pc_direct("支付宝"),
	wx("微信"),
	wx_pub("微信"),
	upacp_wap("银联"),
	upacp_pc("银联"),
	upmp_wap("银联"),
	bfb_wap("百度钱包"),
	apple_pay("apple"),
	wx_pub_qr("微信扫码"),
	yeepay_wap("易宝"),
	jdpay_wap("京东钱包"),

	cnp_u("快捷支付"),

	cnp_f("快捷支付");

	private final String value;

	private PingChannel(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static PingChannel fromValue(String v) {
		for (PingChannel c : PingChannel.values()) {
			// The first declared match wins, so "支付宝" yields alipay, never alipay_wap.
			if (c.value.equals(v)) {
				return c;
			}
		}
		// An unknown label throws; so does null, since equals(null) is false for every constant.
		throw new IllegalArgumentException(v);
	}
}
