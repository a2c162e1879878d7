/*
 * Static helpers over preference keys: isPayed reads the flag Paywall saves, and isNextDay
 * compares today's date string with the last one it stored.
 */
package com.elrimex.saint_antony.tools;

import android.content.Context;

import com.elrimex.saint_antony.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Paid state and the once-a-day check, kept in the default SharedPreferences through Constants.
 */
public class Utils {
    public static final String PAYED_KEY = "payed";
    public static final String LAST_DAY_KEY = "last_day";

    /** Saved true by Paywall once the billing service confirms the purchase. */
    public static boolean isPayed(Context context) {
        return Constants.getBoolPrefsByKey(context, PAYED_KEY);
    }

    /** True on the first call of each calendar day, which it records; false on later calls. */
    public static boolean isNextDay(Context context) {
        // This is the local calendar date, e.g. 2024-01-09. A stored 2000-01-01 differs, so the
        // call saves today and returns true.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (today.equals(Constants.getPrefsByKey(context, LAST_DAY_KEY))) {
            return false;
        }
        // Saving before returning is what makes a second call on the same day return false.
        Constants.savePrefsByKey(context, LAST_DAY_KEY, today);
        return true;
    }
}
