package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the IronSource SDK's integration check: it only logs.
 */
public class IntegrationHelper {
    /**
     * Only logs; IronSource's checks the integration.
     */
    public static void validateIntegration(Activity activity) {
        Log.i("IronSource", "validateIntegration " + activity.getClass().getName());
    }
}
