/*
 * Drives the first screens: the splash activity with its policy dialog, the notice shown after a
 * refusal, and the first-run guide. The splash tests run against LocalServer and wait in real time
 * for a token to appear in PayStore, since entering the app finishes off the main thread. The
 * guide test needs no server.
 */
package com.obtavio.stnewworld.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.obtavio.stnewworld.MainActivity;
import com.obtavio.stnewworld.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.base.util.PreferenceUtils;
import app.dialog.PolicyDialog;
import app.dialog.RuleTipDialog;
import app.resource.PayStore;
import app.resources.DebugFlags;
import stubs.server.LocalServer;

/** The start: splash with its policy dialog, and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    /**
     * Launches the splash screen with the same MAIN intent the launcher sends.
     */
    private static BDSplashActivity launchSplash() {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), BDSplashActivity.class);
        BDSplashActivity splash = Robolectric.buildActivity(BDSplashActivity.class, intent).setup().get();
        // Runs the main-looper tasks that fall due within 600 ms of fake time, so the policy
        // dialog the tests look for has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return splash;
    }

    /** Entering goes on, 500 ms later, to the permission request of hidden names (BDSplashActivity:75), which throws. */
    @Test
    public void agreeingToThePolicyEntersTheAppAsGuest() throws Exception {
        LocalServer.start();
        BDSplashActivity splash = launchSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog);
        dialog.findViewById(R.id.tv_policy_agree).performClick();
        // Polls for up to 250 × 20 ms, about five seconds of real time, and stops as soon as a
        // token exists. The sleep lets the request finish on its own thread, and idle runs
        // whatever it posted back to the main looper.
        for (int i = 0; i < 250 && PayStore.getToken().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        // With true as the default, only a stored false passes, so this proves the value was
        // written.
        assertFalse(PreferenceUtils.getBoolean(splash, DebugFlags.policyAcceptedKey, true));
        assertFalse(PayStore.getToken().isEmpty());
    }

    /** Agreeing in the notice after a refusal enters the app, signed in or not. */
    @Test
    public void disagreeingShowsTheRuleNoticeWhoseAgreeEntersTheApp() throws Exception {
        LocalServer.start();
        launchSplash();
        // The latest dialog at this point is the policy dialog shown during launch.
        Dialog policy = ShadowDialog.getLatestDialog();
        policy.findViewById(R.id.tv_policy_disagree).performClick();
        assertFalse(policy.isShowing());
        // After the refusal, the latest dialog must be a different one, the notice.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof RuleTipDialog);
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_dialog_ok).performClick();
        // Uses the same bounded wait as the first test, about five seconds.
        for (int i = 0; i < 250 && PayStore.getToken().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(PayStore.getToken().isEmpty());
    }

    @Test
    public void guideStartButtonOpensTheMainScreen() {
        // Built without an intent, because the guide reads no extras in this test.
        ZWFirstGuideAct guide = Robolectric.buildActivity(ZWFirstGuideAct.class).setup().get();
        guide.findViewById(R.id.first_guide_app_start).performClick();
        // Null here would mean the click started nothing, and the next line would then fail with a
        // NullPointerException.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The guide must both start the main screen and finish itself.
        assertTrue(guide.isFinishing());
    }
}
