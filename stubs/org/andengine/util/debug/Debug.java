/* Stand-in for AndEngine (GLES2 API), written for this project: it renders nothing. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    private static final String TAG = "AndEngine";

    public static void d(final String pMessage) {
        Log.d(TAG, pMessage);
    }

    public static void e(final Throwable pThrowable) {
        Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable);
    }
}
