/*
 * Launch activity built on the Cocos activity: it stores itself as the app context and starts
 * plugin setup, then passes resume and pause to the ad SDK and to LayaBoxSDK.
 */
package com.quavoto.plugins;

import android.os.Bundle;

import com.quavoto.plugins.platform.LayaBoxSDK;
import com.quavoto.plugins.utils.AppConfig;

import org.cocos2dx.javascript.AppActivity;

/**
 * APP启动入口点
 */
public class TomatoEnter extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before doInit, which casts this context to Activity.
        AppConfig.setContext(this);
        PluginAPI.doInit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        PluginAPI.onGameResume();
        LayaBoxSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PluginAPI.onGamePause();
        LayaBoxSDK.onPause();
    }
}
