/*
 * Sends plug-in results straight to the Laya game's JavaScript as PluginAPI calls on the calling
 * thread, and forwards pause and resume to it.
 */
package com.quavoto.plugins.platform;

import layaair.game.browser.ConchJNI;

/**
 * Laya: 通过ConchJNI执行JS
 */
public class LayaBoxSDK extends PlatformBase {
    // 只有Laya引擎时才创建, 其他引擎不触碰Laya的类
    private static boolean inUse;

    public LayaBoxSDK() {
        inUse = true;
    }

    @Override
    protected void callJS(String call) {
        ConchJNI.RunJS("PluginAPI." + call);
    }

    public static void onResume() {
        // inUse is set by any constructor call and never cleared, so these do nothing until the
        // first instance exists.
        if (inUse) {
            ConchJNI.RunJS("PluginAPI.onResume()");
        }
    }

    public static void onPause() {
        if (inUse) {
            ConchJNI.RunJS("PluginAPI.onPause()");
        }
    }
}
