/*
 * Keeps an ads-free flag and a daily-bonus streak in private SharedPreferences. The constructor
 * loads the flag, the streak count and the streak start time. GetBonusCount checks them against
 * the server time from MainActivity, and SetBonusGet moves the streak on or restarts it and writes
 * it back. Static helpers give the default time zone's raw offset in hours, seconds or
 * milliseconds.
 */
package com.zentelio.archery;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

public class DoodleHelper {
    /**
     * Seconds in one day (86400). Server time is in seconds, so dividing by DAY gives a day index.
     */
    static final long DAY = 3600 * 24;
    private static final String BONUS_TIME = "BonusTime";
    private static final String BONUS_COUNT = "BonusCount";
    private static final int HOUR = 1000 * 60 * 60;

    public static int GetTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Integer division truncates, so a +5:30 offset (19800000 ms) gives 5.
        int time_zone = tz.getRawOffset() / HOUR;
        System.out.println("time_zone: " + time_zone + "  Unix TimeStamp: " + System.currentTimeMillis());
        return time_zone;
    }
    public static int GetTimeZoneOffsetSecond(){
        TimeZone tz = TimeZone.getDefault();
        return tz.getRawOffset()/1000;
    }
    public static int GetTimeZoneOffsetMills(){
        TimeZone tz = TimeZone.getDefault();
        return tz.getRawOffset();
    }
    private MainActivity activity;
    private boolean adsFree;
    private SharedPreferences prefs = null;

    private int bonusCount;
    private long bonusTime;

    public DoodleHelper(MainActivity activity) {
        super();
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("adsFree", Context.MODE_PRIVATE);
        this.adsFree = prefs.getBoolean("adsFree", false);

        this.bonusCount = prefs.getInt(BONUS_COUNT, 0);
        this.bonusTime = prefs.getLong(BONUS_TIME, 0);
    }

    public int GetBonusAlreadyGet() {
        return bonusCount;
    }

    public int GetBonusCount() {
        if (activity != null) {
            long now = activity.internalGetServerTime();
            // -1 means the server time is not known yet, and the caller gets -1 too.
            if (now == -1) {
                return -1;
            }

            // Days since the streak began. With a start on day 100, a count of 2 and now on day
            // 103, nowDay is 3 == count+1, so the result is 3 % 7 = 3. A larger gap means a day
            // was missed (0). A smaller one means today is already claimed (-1).
            long nowDay = now / DAY - bonusTime / DAY;
            if (nowDay > bonusCount + 1) {
                return 0;
            } else if (nowDay == bonusCount + 1) {
                return (bonusCount + 1) % 7;
            }
        }
        return -1;
    }

    public void SetBonusGet(){
        if (activity != null) {
            long now = activity.internalGetServerTime();
            if (now == -1) {
                return;
            }

            // Same day arithmetic as GetBonusCount, so when that returns -1 nothing changes here.
            long nowDay = now / DAY - bonusTime / DAY;
            if (nowDay > bonusCount + 1) {
                // Streak broken: restart at count 0 from now. nowDay then becomes 0, so
                // GetBonusCount gives -1 until the next day.
                bonusCount = 0;
                bonusTime = now;
                prefs.edit().putInt(BONUS_COUNT, bonusCount).commit();
                prefs.edit().putLong(BONUS_TIME, bonusTime).commit();
            } else if (nowDay == bonusCount + 1) {
                bonusCount++;
                prefs.edit().putInt(BONUS_COUNT, bonusCount).commit();
            }
        }

    }


    /**
     * Writes to storage only when the value changes.
     */
    public void setAdsFree(boolean adsFree) {
        if (this.adsFree != adsFree) {
            this.adsFree = adsFree;
            prefs.edit().putBoolean("adsFree", adsFree).commit();
        }
    }

    public boolean isAdsFree() {
        return adsFree;
    }
}
