/*
 * Answers two location questions from the system LocationManager. isLocationEnabled checks whether
 * the GPS or network provider is switched on. getLastLocation scans the cached fixes of every
 * enabled provider without requesting a new one, so its result can be old.
 */
package app.common.lib.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import app.resources.AppContext;

/**
 * The device's location service: whether it is on, and the last position it knows.
 */
public class LocationServiceUtil {

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough; if both are off, the result is false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The newest fix any provider holds, or null without the location permission or a fix.
     */
    public static Location getLastLocation() {
        Context context = AppContext.getContext();
        // Only the fine permission is checked; without it the method returns null before it
        // touches the providers.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // Only a strictly newer time replaces the current pick, so of two fixes with equal
            // times the provider listed first wins.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }
}
