/*
 * Writes info and error messages to the Android log under the single tag TOMATO.
 */
package com.quavoto.plugins.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogHelper {
    private static final String TAG = "TOMATO";

    public static void printI(String msg) {
        Log.i(TAG, msg);
    }

    public static void printE(String msg) {
        Log.e(TAG, msg);
    }
}
