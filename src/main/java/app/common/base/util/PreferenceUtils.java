/*
 * Wraps one private SharedPreferences file: each call opens it by name, getters fall back to the
 * caller's default when the stored value has another type, and setters write with apply. Objects
 * are stored as JSON. saveLocation stores a UserLocation under its fully qualified class name, and
 * getObject reads back under the name of the class it is given. The two meet only when they are
 * given the same class.
 */
package app.common.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalradex.commonbase.bean.UserLocation;

/**
 * The app's one preference file. A key may hold a value of another type than the one asked for;
 * the getter then returns the default.
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return prefs(context).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getter called right after sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return prefs(context).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            return prefs(context).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Stores the location as JSON under its class name, where getObject finds it.
     */
    public static void saveLocation(Context context, UserLocation location) {
        // The key here is "com.jalradex.commonbase.bean.UserLocation". Moving or renaming that
        // class changes the key, and data saved under the old key is no longer found.
        putString(context, UserLocation.class.getName(), JsonUtils.toJson(location));
    }

    /**
     * The object stored under the class name, or null when none is stored.
     */
    public static <T> T getObject(Context context, Class<T> clazz) {
        String json = getString(context, clazz.getName(), "");
        // An absent key yields the "" default, which is reported as null instead of being parsed.
        if (json.isEmpty()) {
            return null;
        }
        return JsonUtils.fromJson(json, clazz);
    }
}
