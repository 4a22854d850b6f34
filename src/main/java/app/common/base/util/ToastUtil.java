/*
 * Posts every toast to a main-looper Handler, so a background thread can show one; show and
 * showLong differ only in duration.
 */
package app.common.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.resources.AppContext;

/**
 * Toasts over the application context; callable from any thread.
 */
public class ToastUtil {
    /**
     * Created when the class loads, and bound to the main looper whichever thread loads it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private static void toast(final String msg, final int duration) {
        // Even on the main thread, the post delays the toast to a later message, so it never shows
        // before the caller returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), msg, duration).show();
            }
        });
    }
}
