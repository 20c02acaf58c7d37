package org.webrtc;

import android.content.Context;

/**
 * Stand-in for Google's WebRTC ContextUtils (its build runs only on a device): keeps the
 * application context PeerConnectionFactory.initialize was given.
 */
public class ContextUtils {
    private static Context applicationContext;

    static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
