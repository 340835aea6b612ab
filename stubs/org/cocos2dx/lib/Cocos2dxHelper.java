package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Cocos engine's helper: one thread plays the engine's GL thread.
 */
public class Cocos2dxHelper {
    private static final ExecutorService glThread = Executors.newSingleThreadExecutor();

    public static void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
