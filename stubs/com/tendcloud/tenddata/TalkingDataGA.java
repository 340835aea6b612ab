package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Small replacement for the TalkingData game analytics SDK, a service that can't be had here:
 * it keeps the app id and channel, makes a device id once per install, and logs each event.
 */
public class TalkingDataGA {
    private static final String TAG = "TalkingData";
    private static String appId;
    private static String channelId;

    public static void init(Context context, String appId, String channelId) {
        TalkingDataGA.appId = appId;
        TalkingDataGA.channelId = channelId;
        Log.i(TAG, "init appId=" + appId + " channel=" + channelId);
    }

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Only logs the event, unlike TalkingData, which sends it to its analytics service.
     */
    public static void onEvent(String eventId, Map<String, Object> eventData) {
        Log.i(TAG, "onEvent " + eventId + " " + eventData + " appId=" + appId + " channel=" + channelId
                + " account=" + TDGAAccount.accountId);
    }
}
