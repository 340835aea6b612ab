/*
 * One shared handler posts runnables to the main looper's queue, so they run later on the main
 * thread, even when posted from it.
 */
package com.quavoto.plugins.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行
 */
public class GlobalHandler {
    private static final GlobalHandler instance = new GlobalHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static GlobalHandler getInstance() {
        return instance;
    }

    public void executeOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }
}
