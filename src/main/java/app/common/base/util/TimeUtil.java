/*
 * Formats wall-clock milliseconds since the epoch as decimal text, so changing the device clock
 * changes the value.
 */
package app.common.base.util;

public class TimeUtil {

    /**
     * The current time in milliseconds, as text.
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
