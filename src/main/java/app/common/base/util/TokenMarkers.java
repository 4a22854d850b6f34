/*
 * Holds one static pass-through method with no state; the result is the same String reference it
 * receives.
 */
package app.common.base.util;

public class TokenMarkers {

    /**
     * The marker that precedes an invite code in copied text. Its value comes hidden and stays as given.
     */
    public static String decode(String marker) {
        return marker;
    }
}
