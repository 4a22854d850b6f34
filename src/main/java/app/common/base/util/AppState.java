/*
 * Keeps one static timestamp shared by every caller, so a tap anywhere counts against the same 500
 * ms window.
 */
package app.common.base.util;

/**
 * Click throttle (连点保护): true unless the previous accepted call was less than 500 ms ago.
 */
public class AppState {
    private static long lastClickTime;

    public static synchronized boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // Rejected calls leave lastClickTime alone: after a call accepted at 1000 ms, a call at
        // 1300 fails and one at 1500 passes.
        if (now - lastClickTime < 500) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
