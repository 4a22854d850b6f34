/*
 * Holds process-wide mutable flags and four keys; the keys are decoded once, when the class is
 * first initialized.
 */
package app.scenic.data;

public class SceneConfig {

    public static boolean enabled = true;

    public static boolean loaded = false;

    public static boolean synced = false;

    public static boolean ready = false;

    public static String titleKey = StringDecoder.decrypt("");

    public static String detailKey = StringDecoder.decrypt("");

    public static String tipKey = StringDecoder.decrypt("");

    public static String pictureKey = StringDecoder.decrypt("");
}
