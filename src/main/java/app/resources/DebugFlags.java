/*
 * Mutable static switches read across screens, plus four preference keys, each produced by
 * StringDecoder.decrypt once when the class loads.
 */
package app.resources;

import app.scenic.data.StringDecoder;

/**
 * Switches and preference keys shared across screens.
 */
public class DebugFlags {
    /** Whether analytics events are sent. */
    public static boolean analyticsEnabled = true;

    /** Set when the user was sent to the system settings; the splash re-enters the app on return. */
    public static boolean returnFromSettings = false;

    /**
     * Final, so each key stays fixed for the life of the process.
     */
    public static final String prefKey = StringDecoder.decrypt("");

    public static final String initKey = StringDecoder.decrypt("");

    public static final String guideShownKey = StringDecoder.decrypt("");

    public static final String policyAcceptedKey = StringDecoder.decrypt("");
}
