/*
 * Static formatting helpers that turn raw numbers into display strings: meters into m or km, byte
 * counts into B through TB, hundredths into two-decimal amounts, and a discount value into a short
 * number. The two DecimalFormat patterns are shared static fields.
 */
package com.selsatix.library.buyactivity.helper;

import java.text.DecimalFormat;

public class UnitConverService {
    public static DecimalFormat decimalFormat = new DecimalFormat("0.0");//格式化到小数点后1位
    public static DecimalFormat doubleDecimalFormat = new DecimalFormat("0.00");//格式化到小数点后2位

    /**
     * Below 1000 the value prints as whole meters. From 1000 upward it is shown in km with one
     * decimal, so 1530 gives "1.5km".
     */
    public static String formatDistanceText(int distance) {
        String text = "";
        if (distance < 1000) {
            text = distance + "m";
        } else {
            text = decimalFormat.format(distance / 1000.0) + "km";
        }
        return text;
    }

    /**
     * Each unit step divides by another 1024. For example, 1536 falls in the KB range and gives
     * "1.50KB", and anything from 1024^4 up is shown in TB.
     */
    public static String formatByteText(long size) {
        String text = "";
        int byteUnitSize = 1024;
        if (size < byteUnitSize) {
            text = size + "B";
        } else if (size >= byteUnitSize && size < Math.pow(byteUnitSize, 2)) {
            text = doubleDecimalFormat.format((double) size / byteUnitSize) + "KB";
        } else if (size >= Math.pow(byteUnitSize, 2) && size < Math.pow(byteUnitSize, 3)) {
            text = doubleDecimalFormat.format((double) size / byteUnitSize / byteUnitSize) + "MB";
        } else if (size >= Math.pow(byteUnitSize, 3) && size < Math.pow(byteUnitSize, 4)) {
            text = doubleDecimalFormat.format((double) size / byteUnitSize / byteUnitSize / byteUnitSize) + "GB";
        } else if (size >= Math.pow(byteUnitSize, 4)) {
            text = doubleDecimalFormat.format((double) size / byteUnitSize / byteUnitSize / byteUnitSize / byteUnitSize) + "TB";
        }
        return text;
    }


    /**
     * Converts to hundredths, rounding to the nearest hundredth. For example, 2.5 gives 250.
     */
    public static int parseAmount(double amount) {
        return (int) Math.round(amount * 100);
    }

    public static String formatAmount(double amount) {
        String text = "";
        // Inverse of parseAmount: 250 hundredths gives "2.50".
        text = doubleDecimalFormat.format(amount / 100f);
        return text;
    }

    /**
     * Below 100 hundredths the result keeps two decimals, so 50 gives "0.50". From 100 upward the
     * fraction is cut off, so 1999 gives "19".
     */
    public static String formatAmountInteger(double amount) {
        String text = "";
        double amount_new = amount / 100f;
        if (amount < 100) {
            text = doubleDecimalFormat.format(amount_new);
        } else {
            text = String.valueOf((int) amount_new);
        }
        return text;
    }

    public static String formatDiscount(double discount) {
        String text = "";
        // Divides by 10 and strips ".0", so 85 gives "8.5" and 80 gives "8".
        text = String.valueOf(discount / 10d).replace(".0", "");
        return text;
    }

    public static DecimalFormat getDoubleDecimalFormat() {
        return doubleDecimalFormat;
    }

}
