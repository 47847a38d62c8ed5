/*
 * Stand-in for the Facebook SDK's AppEventsLogger (a sign-in service, not rebuilt here): event
 * logging does nothing.
 */
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
