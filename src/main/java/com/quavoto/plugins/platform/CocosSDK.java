/*
 * Passes plug-in results to the Cocos game's JavaScript by queuing an evaluation of
 * PluginAPI.<call> onto the engine's GL thread, so callJS returns before the script runs.
 */
package com.quavoto.plugins.platform;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Cocos: 在GL线程执行JS
 */
public class CocosSDK extends PlatformBase {

    @Override
    protected void callJS(final String call) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("PluginAPI." + call);
            }
        });
    }
}
