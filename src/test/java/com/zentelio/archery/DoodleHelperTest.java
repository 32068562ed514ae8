/*
 * Drives DoodleHelper's daily bonus through a MainActivity subclass whose server time the test
 * sets, so each claim lands on a chosen day. claim reads the offered bonus and then records the
 * claim. The tests check how the offer moves from day to day and what GetBonusAlreadyGet reports.
 */
package com.zentelio.archery;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily login bonus streak, on server times that the test sets. */
@RunWith(RobolectricTestRunner.class)
public class DoodleHelperTest {
    private static final long DAY = 24 * 3600;
    /**
     * Day 20000 plus one hour, so adding whole DAYs keeps each claim an hour into its day.
     */
    private static final long FIRST = 20000 * DAY + 3600;

    public static class ClockedActivity extends MainActivity {
        /**
         * Stays -1 until a test sets it; the unknown-time test relies on this.
         */
        long now = -1;

        @Override
        public long internalGetServerTime() {
            return now;
        }
    }

    private ClockedActivity activity;
    private DoodleHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ClockedActivity.class).setup().get();
        helper = new DoodleHelper(activity);
    }

    /** Claims the bonus at the given time and returns what was offered before the claim. */
    private int claim(long time) {
        activity.now = time;
        int offered = helper.GetBonusCount();
        helper.SetBonusGet();
        return offered;
    }

    @Test
    public void unknownTimeOffersNothingAndRecordsNothing() {
        assertEquals(-1, claim(-1));
        // The claim at -1 recorded nothing, so the first real day still offers 0.
        assertEquals(0, claim(FIRST));
    }

    @Test
    public void sameDayOffersNothing() {
        claim(FIRST);
        // 20000*DAY + 86399 is the last second before the next day, so it is still FIRST's day.
        assertEquals(-1, claim(FIRST + DAY - 3601));
        assertEquals(0, helper.GetBonusAlreadyGet());
    }

    @Test
    public void nextDaysAdvanceAndWrapAfterSeven() {
        assertEquals(0, claim(FIRST));
        for (int day = 1; day <= 6; day++) {
            assertEquals(day, claim(FIRST + day * DAY));
        }
        // The eighth day in a row wraps the offer back to 0.
        assertEquals(0, claim(FIRST + 7 * DAY));
        assertEquals(1, claim(FIRST + 8 * DAY));
        // A new helper still reads 8, so the count outlives the helper object.
        assertEquals(8, new DoodleHelper(activity).GetBonusAlreadyGet());
    }

    @Test
    public void missedDayRestartsTheStreak() {
        claim(FIRST);
        claim(FIRST + DAY);
        // Skipping a day brings the offer back to 0 and resets the count.
        assertEquals(0, claim(FIRST + 3 * DAY));
        assertEquals(0, helper.GetBonusAlreadyGet());
        assertEquals(1, claim(FIRST + 4 * DAY));
    }
}
