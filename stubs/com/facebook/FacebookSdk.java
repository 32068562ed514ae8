package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK, an ads and analytics service whose Android support libraries no
 * registry here serves. Each call prints one line to standard output.
 */
public class FacebookSdk {
    public static void sdkInitialize(Context context) {
        // The real Facebook SDK sets itself up here; this stub only prints.
        System.out.println("[FacebookSdk] sdkInitialize " + context.getPackageName());
    }
}
