package com.selsatix.client.utils.android;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: fixed patterns, a baby's age, and how long ago something happened.
 */
public class DateUtil {
    public static final String MODEL_YMD_SIGN = "yyyy-MM-dd";
    public static final String MODEL_YMD_HMS_SIGN = "yyyy-MM-dd HH:mm:ss";
    public static final String MODEL_YMD_CHINESE = "yyyy年MM月dd日";
    /**
     * Minutes and seconds, for a countdown given in milliseconds.
     */
    public static final String MODEL_MS_CHINESE = "mm分ss秒";

    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * @return the time in milliseconds, or 0 when the text does not match the pattern
     */
    public static long parseDate(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Full years from the birth date until today.
     */
    public static int getAgeYear(long dob) {
        return getAge(dob)[0];
    }

    /**
     * A baby's age, for example "1岁3个月", "5个月" or "12天".
     */
    public static String getBabyAgeText(long dob) {
        int[] age = getAge(dob);
        if (age[0] > 0) {
            return age[0] + "岁" + (age[1] > 0 ? age[1] + "个月" : "");
        } else if (age[1] > 0) {
            return age[1] + "个月";
        } else {
            return age[2] + "天";
        }
    }

    /**
     * Years, months and days from the birth date until today; all 0 for a date not yet past.
     */
    private static int[] getAge(long dob) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(dob);
        Calendar now = Calendar.getInstance();
        if (!now.after(birth)) {
            return new int[]{0, 0, 0};
        }
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            // borrow the length of the month before this one
            Calendar lastMonth = (Calendar) now.clone();
            lastMonth.add(Calendar.MONTH, -1);
            days += lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return new int[]{years, months, days};
    }

    /**
     * How long ago the time was: "刚刚", "5分钟前", "3小时前", "2天前", and the date after 30 days.
     */
    public static String getIntervalTime(long time) {
        long interval = System.currentTimeMillis() - time;
        if (interval < MINUTE) {
            return "刚刚";
        } else if (interval < HOUR) {
            return interval / MINUTE + "分钟前";
        } else if (interval < DAY) {
            return interval / HOUR + "小时前";
        } else if (interval < 30 * DAY) {
            return interval / DAY + "天前";
        } else {
            return formatDate(MODEL_YMD_SIGN, time);
        }
    }
}
