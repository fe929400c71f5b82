/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.garlevik.util;

import android.util.Log;

/**
 * Small UI-side helpers.
 */
public class UiUtils {
    public static void log(String msg) {
        Log.d("garlevik", msg);
    }
}
