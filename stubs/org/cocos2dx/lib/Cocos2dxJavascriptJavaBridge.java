package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's JS bridge: it logs the script it is given.
 */
public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs; Cocos evaluates the script.
     */
    public static void evalString(String script) {
        Log.i("Cocos", "evalString " + script);
    }
}
