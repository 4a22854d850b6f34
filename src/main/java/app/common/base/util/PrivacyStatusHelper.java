/*
 * Derives policy acceptance from one stored boolean; the true default means a fresh install counts
 * as not agreed.
 */
package app.common.base.util;

import app.resources.AppContext;
import app.resources.DebugFlags;

public class PrivacyStatusHelper {

    /**
     * The splash stores false under the policy key once the policy has been accepted.
     */
    public static boolean isPrivacyAgreed() {
        return !PreferenceUtils.getBoolean(AppContext.getContext(), DebugFlags.policyAcceptedKey, true);
    }
}
