/*
 * Clears two pieces of static state by reflection before the real application start runs, so each
 * test begins as a fresh process would.
 */
package com.obtavio.stnewworld;

import java.lang.reflect.Field;

import app.common.base.util.AppState;

/**
 * The host's part: Robolectric starts this in place of MyApplication. On a device each start is a new process;
 * here static state outlives a test: ARouter keeps the Application it was first set up with, and the click
 * throttle the time of the last click on a clock that starts anew with each test. Each test's application starts
 * with neither.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            // Both classes keep their own hasInit flag, so both are cleared; if either stayed
            // true, the setup would be skipped and the previous test's Application kept.
            for (String router : new String[] {"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.set(null, false);
            }
            Field lastClickTime = AppState.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            // Lies far in the past but leaves room for arithmetic: 0 − Long.MIN_VALUE/2 is 2^62,
            // while 0 − Long.MIN_VALUE would overflow back to a negative number.
            lastClickTime.set(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // A missing field or class fails the start at once instead of leaving the previous
            // test's state in place.
            throw new IllegalStateException(e);
        }
        // Called after the reset, so the set-up it runs sees the cleared state.
        super.onCreate();
    }
}
