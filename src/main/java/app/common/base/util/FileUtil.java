/*
 * Reads the channel name from the application's manifest meta-data, logging a failed package
 * lookup and falling back to an empty string.
 */
package app.common.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class FileUtil {

    /**
     * The channel the package was built for (its UMENG_CHANNEL meta-data), or "" when none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null both for a missing key and for a value stored as
            // another type, so either case ends in "".
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.log(e.toString());
        }
        return "";
    }
}
