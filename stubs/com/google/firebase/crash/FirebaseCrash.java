// Stand-in for the crash-report service, which no registry serves: log writes to the Android log.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    /**
     * Only logs a warning here; the real call also adds the message to crash reports.
     */
    public static void log(String message) {
        Log.w("FirebaseCrash", message);
    }
}
