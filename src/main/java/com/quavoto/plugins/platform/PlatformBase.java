/*
 * Turns ad and login results into calls such as adCallback(true); this base only logs them, and
 * engine subclasses override callJS to run them.
 */
package com.quavoto.plugins.platform;

import com.quavoto.plugins.utils.LogHelper;

/**
 * 原生模式, 无JS层: 结果只记录日志
 */
public class PlatformBase {

    public void adCallback(boolean ret) {
        callJS("adCallback(" + ret + ")");
    }

    public void loginCallback(boolean ret) {
        callJS("loginCallback(" + ret + ")");
    }

    /**
     * 引擎层重写: 在游戏的JS中执行 PluginAPI.call
     */
    protected void callJS(String call) {
        LogHelper.printI("native " + call);
    }
}
