/*
 * Records when the app was first seen, when it was last opened before this launch, and this
 * launch's time, keeping them in KvStore and offering day and elapsed-time checks over them. init
 * loads or seeds the stored values. Every other method only reads the three fields, so those
 * fields stay zero until init has run.
 */
package app.util;

import com.d.wa.StringDecoder;

import java.util.Calendar;

import app.sdk.core.common.base.SingletonBase;
import app.support.text.codec.impl.TextDecoder;

public class DayTracker extends SingletonBase {
    private static final String collectCandidates = TextDecoder.decode(new byte[]{}, 152);
    private static final String AdJsonFetcher = StringDecoder.decrypt2(new byte[]{}, 201);
    private static final int ONE_DAY_MS = 86400000;
    private static final int ONE_HOUR_MS = 3600000;

    private long firstSeen;
    private long lastSeen;
    private long lastOpened;

    /**
     * Returns the shared instance that SingletonBase keeps for this class.
     */
    public static DayTracker getTracker() {
        return (DayTracker) SingletonBase.getInstance(DayTracker.class);
    }

    @Override
    public void init() {
        long currentTimeMillis = System.currentTimeMillis();

        // A stored 0 means no first-seen time exists yet, so the current time is saved and used
        // instead.
        firstSeen = KvStore.getLong(TextDecoder.decode(new byte[]{}, 5), 0L);
        if (0L == firstSeen) {
            KvStore.putLong(TextDecoder.decode(new byte[]{}, 100), currentTimeMillis);
            firstSeen = currentTimeMillis;
        }


        // With no stored value, lastOpened becomes the current time, so isNewDaySinceLastOpen
        // reports false on that launch.
        lastOpened = KvStore.getLong(TextDecoder.decode(new byte[]{}, 91), 0L);
        if (0L == lastOpened) {
            lastOpened = currentTimeMillis;
        }


        KvStore.putLong(StringDecoder.decrypt2(new byte[]{}, 21), currentTimeMillis);
        lastSeen = currentTimeMillis;
    }


    /**
     * Compares the calendar year and the day of year in the default time zone. Equal timestamps
     * return true at once, without building calendars.
     */
    public boolean isSameDay(long currentTimeMillis, long firstSeen) {
        if (currentTimeMillis == firstSeen) {
            return true;
        }
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance.setTimeInMillis(currentTimeMillis);
        instance2.setTimeInMillis(firstSeen);
        // 比较年份与一年中的第几天
        if (instance.get(1) != instance2.get(1) || instance.get(6) != instance2.get(6)) {
            return false;
        }
        return true;
    }

    /**
     * Compares this launch's time with lastOpened, so the answer stays fixed after init.
     */
    public boolean isNewDaySinceLastOpen() {
        return !isSameDay(lastSeen, lastOpened);
    }
    /**
     * Whole seconds since init, truncated: 90,500 ms gives 90. A clock set back before lastSeen
     * yields 0.
     */
    public int secondsSinceLastSeen() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > lastSeen) {
            return (int) ((currentTimeMillis - lastSeen) / 1000);
        } else {
            return 0;
        }
    }


    public long millisSinceFirst() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > firstSeen) {
            return currentTimeMillis - firstSeen;
        } else {
            return 0;
        }
    }

    /**
     * Measures from first seen to this launch, not to now, so the result does not change after
     * init.
     */
    public boolean hasDayPassedSinceLastSeen() {
        return lastSeen - firstSeen >= ONE_DAY_MS;
    }


    /**
     * Floors the elapsed time to whole 24-hour spans, not calendar days: 1.9 days gives 1.
     */
    public int daysSinceFirst() {
        long elapsed = System.currentTimeMillis() - firstSeen;
        if (elapsed > 0) {
            return (int) (elapsed / ONE_DAY_MS);
        } else {
            return 0;
        }
    }

    public boolean isSameDayAsLast() {
        return isSameDay(firstSeen, lastSeen);
    }

    public int secondsSinceFirst() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > firstSeen) {
            return (int) ((currentTimeMillis - firstSeen) / 1000);
        } else {
            return 0;
        }
    }
    /**
     * Shifts both times by offset hours and subtracts their day indexes since the epoch, which
     * counts calendar-day boundaries at that fixed offset. With offset 8, firstSeen 57,600,000 and
     * now 90,000,000 give 118,800,000/86,400,000 = 1 minus 86,400,000/86,400,000 = 1, which is 0.
     * With offset 0 the same times give 1 - 0 = 1.
     */
    public int daysSinceFirstWithOffset(int offset) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > firstSeen) {
            long offsetTime = offset * ONE_HOUR_MS;
            return (int) ((currentTimeMillis + offsetTime) / ONE_DAY_MS - (firstSeen + offsetTime) / ONE_DAY_MS);
        } else {
            return 0;
        }
    }

    public int daysSinceFirstAtUtc8() {
        return daysSinceFirstWithOffset(8);
    }
}
