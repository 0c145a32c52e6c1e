/*
 * Static helpers that turn raw numbers into display text: metres into m or km, byte counts into B
 * up to TB, and amounts between yuan and cents. The two shared DecimalFormat instances fix one and
 * two decimal places.
 */
package com.selsatix.client.service;

import java.text.DecimalFormat;

public class UnitConverService {

	public static DecimalFormat decimalFormat=new DecimalFormat("0.0");//格式化设置  
	public static DecimalFormat doubleDecimalFormat=new DecimalFormat("0.00");//格式化设置  
	
	public static String formatDistanceText(int distance) {
		String text="";
		// Example: 999 gives "999m" and 1234 gives "1.2km".
		if (distance<1000) {
			text=distance+"m";
		}
		else {
			text = decimalFormat.format(distance / 1000.0) + "km";
		}
		return text;
	}
	
	public static String formatByteText(long byteValue) {
		int baseByte = 1024;
		String text="";
		// Each band covers 1024^n up to just below 1024^(n+1); values under 1024, negatives
		// included, fall to the plain-bytes branch. Example: 1536 gives "1.50KB".
		if (byteValue >= baseByte && byteValue < Math.pow(baseByte, 2)) {
			text=doubleDecimalFormat.format((double) byteValue / baseByte) + "KB";
		} else if (byteValue >= Math.pow(baseByte, 2)
				&& byteValue < Math.pow(baseByte, 3)) {
			text=doubleDecimalFormat.format((double) byteValue / baseByte  / baseByte) + "MB";
		} else if (byteValue >= Math.pow(baseByte, 3)
				&& byteValue < Math.pow(baseByte, 4)) {
			text=doubleDecimalFormat.format((double) byteValue / baseByte/ baseByte / baseByte) + "GB";
		} else if (byteValue >= Math.pow(baseByte, 4)) {
			text=doubleDecimalFormat.format((double) byteValue / baseByte/ baseByte / baseByte / baseByte) + "TB";
		} else {
			text=byteValue + "B";
		}
		return text;
	}

	public static int parseAmount(double yuan) {
		// Rounds to the nearest cent, so 19.99 yuan gives 1999 even though the product is slightly
		// below it as a double.
		return (int) Math.round(100*yuan);
	}

	/**
	* @Description: 格式化金额，分转元
	* @param cent 金额
	 */
	public static String formatAmount(double cent) {
		return doubleDecimalFormat.format(cent/100);
	}
	
	public static String formatAmountInteger(double cent) {
		double d = cent/100;
		// From one yuan up the fraction is cut off: 1999 cents gives "19", while 50 cents gives
		// "0.50".
		return cent < 100 ? doubleDecimalFormat.format(d) : String.valueOf((int)d);
	}
	
	public static DecimalFormat getDoubleDecimalFormat() {
		return doubleDecimalFormat;
	}
	
}
