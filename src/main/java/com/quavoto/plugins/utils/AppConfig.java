/*
 * Holds one static Context for the plug-in; getContext returns null until setContext is called.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

/**
 * 保存当前的Context(TomatoEnter)
 */
public class AppConfig {
    private static Context context;

    public static void setContext(Context context) {
        AppConfig.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
