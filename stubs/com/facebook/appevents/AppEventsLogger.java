// Stand-in for the Facebook SDK's app events: there is no Facebook service here, so nothing is logged.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    /**
     * Logs nothing here, unlike the SDK.
     */
    public static void activateApp(Context context) {
    }
}
