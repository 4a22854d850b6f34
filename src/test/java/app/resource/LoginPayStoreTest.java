/*
 * Tests PayStore's guest setup against LocalServer and the query string it adds to requests.
 * prepareStore gets a token asynchronously, so waitForToken polls for it before the test reads it.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.base.util.PreferenceUtils;
import app.resources.AppContext;
import app.user.UserSession;
import stubs.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LoginPayStoreTest {

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper so the token callback
     * can land. It returns quietly on time-out and leaves failure to the assertion that follows.
     */
    private static void waitForToken() throws InterruptedException {
        for (int i = 0; i < 250 && PayStore.getToken().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Without a token the device becomes a guest: a session, but neither signed in nor VIP; a second call keeps it. */
    @Test
    public void prepareStoreMakesAGuestOnce() throws Exception {
        LocalServer.start();
        PayStore.prepareStore();
        waitForToken();
        String token = PayStore.getToken();
        assertFalse(token.isEmpty());
        assertFalse(UserSession.isLoggedIn());
        assertFalse(UserSession.isVip());
        PayStore.prepareStore();
        // A fixed 200 ms wait plus an idle gives any second request time to finish, so an
        // overwritten token would show in the comparison below.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, PayStore.getToken());
    }

    @Test
    public void commonParamCarriesChannelAndEncodedToken() {
        PreferenceUtils.putString(AppContext.getContext(), "user_token", "a b&c");
        // Worked example: "a b&c" becomes a+b%26c, with the space turned into + and the ampersand
        // into %26.
        assertEquals("channel=" + PayStore.channel + "&token=a+b%26c", PayStore.getCommonParam());
    }
}
