/*
 * Answers the login question by passing it straight to UserSession.needsLogin, with no state of
 * its own.
 */
package app.common.base.util;

import android.content.Context;

import app.user.UserSession;

public class LoginStatus {

    /**
     * True while the channel asks for login and the user has not logged in.
     */
    public static boolean isLoginRequired(Context context) {
        return UserSession.needsLogin();
    }
}
