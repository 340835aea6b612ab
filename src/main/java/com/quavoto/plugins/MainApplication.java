/*
 * Reads the app's properties when the process starts, initializes TalkingData analytics with an
 * app id and a channel id, then sets the analytics account to the device id.
 */
package com.quavoto.plugins;

import android.support.multidex.MultiDexApplication;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;
import com.quavoto.plugins.utils.PropertyHelper;

import java.util.Properties;

/**
 * 这里统一在启动的时候加载
 */
public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Properties properties = PropertyHelper.readProperty(this);
        // 加载统计
        String gameAppID = properties.getProperty("td_appId", "11");
        // 加载默认渠道名称
        String gameChannelID = "c" + properties.getProperty("channelId", "100");
        // A missing td_appId falls back to "11", and the channel is always prefixed with "c":
        // channelId 7 gives "c7", and none gives "c100".
        TalkingDataGA.init(this, gameAppID, gameChannelID);
        // Runs after init and uses TalkingData's device id as the account id.
        TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
    }
}
