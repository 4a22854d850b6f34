/*
 * Offers a single static init entry point whose body is empty, so calling it changes nothing.
 */
package app.base.ids;

import android.content.Context;

/**
 * Sets up the device-identifier (OAID) SDK, which this build does not include: nothing to do.
 */
public class IdsInitializer {

    public static void init(Context context) {
    }
}
