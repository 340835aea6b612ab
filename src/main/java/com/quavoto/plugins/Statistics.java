/*
 * Logs each analytics event, passes non-null data to TalkingData as a HashMap, then logs
 * completion; data that is not a HashMap fails the cast.
 */
package com.quavoto.plugins;

import com.tendcloud.tenddata.TalkingDataGA;
import com.quavoto.plugins.utils.LogHelper;

import java.util.HashMap;

public class Statistics {
    public static void sendEvent(String eventName, Object event) {
        LogHelper.printE("sendEvent," + eventName + "," + event);
        if (event != null) {
            TalkingDataGA.onEvent(eventName, (HashMap) event);
        }
        LogHelper.printE("sendEventEnd");
    }
}
