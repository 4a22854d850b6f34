/*
 * Singleton that stores a boolean preference. When the value saved is false it ends the app by
 * killing its own process; a true value is stored and nothing else happens.
 */
package app.resources;

import android.content.Context;

import app.common.base.util.PreferenceUtils;
import app.scenic.data.StringDecoder;

/**
 * App-wide switches the user turns off by refusing (the privacy rules, a forced update); the
 * app then closes.
 */
public class ConfigStore {
    private static final ConfigStore instance = new ConfigStore();

    public static ConfigStore getInstance() {
        return instance;
    }

    public void saveFlag(Context context, boolean flag) {
        PreferenceUtils.putBoolean(context, StringDecoder.decrypt(""), flag);
        if (!flag) {
            exitApp();
        }
    }

    public void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
