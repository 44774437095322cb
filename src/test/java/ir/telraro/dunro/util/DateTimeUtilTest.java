/*
 * Walks back one day at a time from today's noon for 400 days, checking the first part of each
 * interval label against today's, yesterday's or a numeric date form.
 */
package ir.telraro.dunro.util;

import android.content.Context;

import org.junit.Test;

import java.util.Calendar;

import ir.telraro.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DateTimeUtilTest extends AppTestBase {

    /** Only today's noon is labelled today and only yesterday's noon yesterday, over the past year and more. */
    @Test
    public void todayAndYesterdayFollowTheCalendarDate() {
        Context context = driver.app();
        Calendar day = Calendar.getInstance();
        // Noon keeps every sample well away from midnight, where the calendar date changes.
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        for (int back = 0; back < 400; back++) {
            // Only the text before the first "،" is checked.
            String label = DateTimeUtilKt.convertToIntervalDateTimeString(day.getTimeInMillis(), context).split("،")[0];
            if (back == 0) assertEquals("امروز", label);
            else if (back == 1) assertEquals("دیروز", label);
            else assertTrue("day " + back + " back: " + label, label.matches("\\d+/\\d+"));
            // Adding -1 to DAY_OF_MONTH rolls back across months and years, so the 400 steps cross
            // at least one year boundary.
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
    }
}
