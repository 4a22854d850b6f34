/*
 * Returns the system ANDROID_ID setting for this device, with an empty string in place of a null
 * value.
 */
package app.common.base.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
