/*
 * Checks DateUtil's texts for baby ages, time since an event and date patterns, building the input
 * times from the current clock with Calendar arithmetic.
 */
package com.selsatix.client.utils.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Ages, intervals and dates as the profile, order, pin and message screens show them. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /**
     * Returns the epoch millis of the moment that lies amount units of the given Calendar field
     * before now; for example, ago(Calendar.MONTH, 5) is five calendar months back.
     */
    private static long ago(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -amount);
        return calendar.getTimeInMillis();
    }

    @Test
    public void babyAgeIsYearsAndMonthsThenMonthsThenDays() {
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.YEAR, -1);
        dob.add(Calendar.MONTH, -3);
        // A birth date 1 year and 3 months back is shown as years and months; under a year only
        // months are shown, and under a month only days.
        assertEquals("1岁3个月", DateUtil.getBabyAgeText(dob.getTimeInMillis()));
        assertEquals("5个月", DateUtil.getBabyAgeText(ago(Calendar.MONTH, 5)));
        assertEquals("12天", DateUtil.getBabyAgeText(ago(Calendar.DAY_OF_MONTH, 12)));
        assertEquals(3, DateUtil.getAgeYear(ago(Calendar.YEAR, 3)));
    }

    @Test
    public void intervalIsJustNowThenMinutesHoursDaysAndAfterAMonthTheDate() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.getIntervalTime(now - 40 * 1000));
        // Each offset is a little more than whole units (one extra second or minute), so the value
        // does not sit on a unit boundary; 40 seconds still counts as just now.
        assertEquals("5分钟前", DateUtil.getIntervalTime(now - 5 * 60 * 1000 - 1000));
        assertEquals("3小时前", DateUtil.getIntervalTime(now - 3 * 60 * 60 * 1000 - 60 * 1000));
        assertEquals("2天前", DateUtil.getIntervalTime(now - 2 * 24 * 60 * 60 * 1000L - 60 * 1000));
        long old = ago(Calendar.DAY_OF_MONTH, 60);
        // Sixty days back is past the relative range, so the interval text equals formatDate with
        // MODEL_YMD_SIGN for the same time.
        assertEquals(DateUtil.formatDate(DateUtil.MODEL_YMD_SIGN, old), DateUtil.getIntervalTime(old));
    }

    @Test
    public void aPickedDateFormatsBackInEachPatternAndABadTextIsZero() {
        long date = DateUtil.parseDate(DateUtil.MODEL_YMD_SIGN, "2026-01-02");
        assertEquals("2026年01月02日", DateUtil.formatDate(DateUtil.MODEL_YMD_CHINESE, date));
        assertEquals("2026-01-02 00:00:00", DateUtil.formatDate(DateUtil.MODEL_YMD_HMS_SIGN, date));
        // Text that does not parse in the pattern gives 0 rather than an exception.
        assertEquals(0, DateUtil.parseDate(DateUtil.MODEL_YMD_SIGN, "请选择"));
    }
}
