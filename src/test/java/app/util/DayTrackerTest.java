/*
 * Checks DayTracker.isSameDay on timestamps built in the default time zone: two hours of one date
 * match, while the next day or the same date a year earlier do not.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DayTrackerTest {
    /**
     * clear() resets every field first, so seconds and milliseconds are 0; Calendar months are
     * zero-based, so month 2 is March.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void sameDayComparesYearAndDayOfYear() {
        DayTracker tracker = DayTracker.getTracker();
        assertTrue(tracker.isSameDay(at(2024, 2, 3, 1), at(2024, 2, 3, 23)));
        assertFalse(tracker.isSameDay(at(2024, 2, 3, 23), at(2024, 2, 4, 0)));
        assertFalse(tracker.isSameDay(at(2024, 2, 3, 12), at(2023, 2, 3, 12)));
    }
}
