package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's app events logger (see FacebookSdk). Each call prints one line
 * to standard output.
 */
public class AppEventsLogger {
    public static void activateApp(Context context) {
        // The real logger records an app activation here; this stub only prints.
        System.out.println("[AppEventsLogger] activateApp");
    }

    public static void deactivateApp(Context context) {
        System.out.println("[AppEventsLogger] deactivateApp");
    }
}
