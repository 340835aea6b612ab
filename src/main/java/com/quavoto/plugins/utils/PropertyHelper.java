/*
 * Loads key-value settings from assets/config.properties; readConfig reopens and parses the file
 * on every call, then uses the given default for a missing key.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取 assets/config.properties
 */
public class PropertyHelper {

    public static Properties readProperty(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            LogHelper.printE("config.properties: " + e);
        }
        return properties;
    }

    public static String readConfig(Context context, String key, String defaultValue) {
        return readProperty(context).getProperty(key, defaultValue);
    }
}
