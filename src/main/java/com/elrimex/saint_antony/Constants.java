package com.elrimex.saint_antony;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Helpers over the app's default SharedPreferences, plus a way to pick a preference key from a
 * view. Each read or write catches any exception and prints it; reads then fall back to "" or
 * false. getKeyByTag uses a view's tag as the key. If that fails, it falls back to a key chosen by
 * the onboarding screen name.
 */
public class Constants {
    public static final String PREFS_FILE_NAME = "PROFILE";
    public static final String ONBOARDING_TYPE_KEY = "type";
    public static final String ONBOARDING_DONE = "onboarding_done";
    public static final String ONBOARDING_SCREEN_1 = "screen_1";
    public static final String ONBOARDING_SCREEN_2 = "screen_2";
    public static final String ONBOARDING_SCREEN_3 = "screen_3";
    public static final String ONBOARDING_SCREEN_4 = "screen_4";
    public static final String ONBOARDING_SCREEN_2_PREF_KEY = "intention1";
    public static final String ONBOARDING_SCREEN_3_PREF_KEY = "gratitude1";

    public static void savePrefsByKey(Context context, String key, String value) {
        try {
            SharedPreferences.Editor shareEdit = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();
            shareEdit.putString(key, value);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after sees the new value.
            shareEdit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPrefsByKey(Context context, String key){
        try{
            // A missing key gives "", the same result as a failed read.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key,"");
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static void saveBoolPrefsByKey(Context context, String key, boolean value) {
        try {
            SharedPreferences.Editor shareEdit = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();
            shareEdit.putBoolean(key, value);
            shareEdit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolPrefsByKey(Context context, String key){
        try{
            // A missing key gives false, so on first launch MainActivity treats ONBOARDING_DONE as
            // not yet done.
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key,false);
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static String getKeyByTag(EditText editText, String screen){
        try {
            // A view with no tag makes toString throw, which leads to the fallback. For example,
            // screen "screen_2" gives "intention1", while "screen_3", "screen_4" or any other name
            // gives "gratitude1". A null screen would throw from inside the catch.
            return editText.getTag().toString();
        } catch (Exception e){
            e.printStackTrace();
            if(screen.equals(ONBOARDING_SCREEN_2)) {
                return ONBOARDING_SCREEN_2_PREF_KEY;
            }
            else {
                return ONBOARDING_SCREEN_3_PREF_KEY;
            }
        }
    }

    public static String getKeyByTag(TextView textView, String screen){
        try {
            // Same key choice as the EditText version, with the same fallback for a missing tag.
            return textView.getTag().toString();
        } catch (Exception e){
            e.printStackTrace();
            if(screen.equals(ONBOARDING_SCREEN_2)) {
                return ONBOARDING_SCREEN_2_PREF_KEY;
            }
            else {
                return ONBOARDING_SCREEN_3_PREF_KEY;
            }
        }
    }
}
