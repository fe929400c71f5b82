/*
 * Wraps one private SharedPreferences file for string values: reads fall back to a caller-given
 * default, writes and removals go through apply.
 */
package com.garlevik.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garlevik.base.Constant;

/**
 * The app's string settings (token, status, account...), kept in the Constant.FILE_NAME file.
 */
public class Preferences {
    private final SharedPreferences preferences;

    public Preferences(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only; every Preferences instance opens
        // the same named file.
        preferences = context.getSharedPreferences(Constant.FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getStringConfig(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setStringConfig(String key, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value without waiting.
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
