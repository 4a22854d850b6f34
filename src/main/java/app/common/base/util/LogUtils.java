/*
 * Writes debug-level log lines under one fixed tag; String.valueOf turns a null message into
 * "null".
 */
package app.common.base.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "stnewworld";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
