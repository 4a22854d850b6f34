/*
 * Each test builds one login-module screen with Robolectric, types into its fields, clicks its
 * buttons and waits for LocalServer replies through waitFor. setUp starts the server and the SDK
 * before every test. Clicks on throttled buttons come after clockPastEarlierClicks. Results are
 * read from UserSession, PayStore, toasts, started intents and whether the screen is finishing.
 */
package com.jalradex.login.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.base.util.PreferenceUtils;
import app.resource.PayStore;
import app.user.UrlConstants;
import app.user.UserSession;
import stubs.server.LocalServer;

/** The login module's screens, each started as the app starts it and driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // What the main screen does before any of these screens can be opened.
        WorldConstant.initSdk(false);
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round so network
     * callbacks posted to it can run. It returns quietly on time-out and leaves failure to the
     * assertions that follow.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * AppState's click throttle refuses a click within 500 ms of the last one, and Robolectric's clock stands
     * still between clicks: move it on before the next throttled click.
     */
    static void clockPastEarlierClicks() {
        // Puts the clock an hour past the real time, far beyond the 500 ms window, whatever clicks
        // came before.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 3_600_000L);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerSignsInWithoutVip() throws Exception {
        RegisterAct act = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(act, R.id.et_user_phone, "13800138001");
        type(act, R.id.et_user_password, "123456");
        type(act, R.id.et_user_verification, "1234");
        act.findViewById(R.id.iv_agree_select).performClick();
        clockPastEarlierClicks();
        act.findViewById(R.id.btn_user_register).performClick();
        waitFor(UserSession::isLoggedIn);
        assertTrue(UserSession.isLoggedIn());
        assertFalse(UserSession.isVip());
        // Two seconds of looper time let any delayed success toast and finish run before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void smsLoginSignsInWithoutVip() throws Exception {
        LoginNowAct act = Robolectric.buildActivity(LoginNowAct.class).setup().get();
        type(act, R.id.et_login_now_phone, "13800138002");
        act.findViewById(R.id.tv_login_now_get_code_and_time).performClick();
        type(act, R.id.et_login_now_verification, "1234");
        act.findViewById(R.id.iv_agree_select).performClick();
        act.findViewById(R.id.btn_login_now_confirm).performClick();
        waitFor(UserSession::isLoggedIn);
        assertTrue(UserSession.isLoggedIn());
        assertFalse(UserSession.isVip());
        // One second of looper time, for the same delayed toast and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void oneKeyLoginGoesOnAtSmsLoginAndCloses() {
        LoginOneKeyAct act = Robolectric.buildActivity(LoginOneKeyAct.class).setup().get();
        // Once the looper runs, the one-key screen has started the SMS login screen and is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginNowAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void feedbackIsSentAndCloses() throws Exception {
        FeedbackAct act = Robolectric.buildActivity(FeedbackAct.class).setup().get();
        type(act, R.id.et_feedback_phone, "13800138003");
        type(act, R.id.et_feedback_problem, "地图打不开");
        // The counter reads "5" after the five-character problem text is typed.
        assertEquals("5", ((TextView) act.findViewById(R.id.tv_feedback_problem_limit)).getText().toString());
        act.findViewById(R.id.rtv_feedback_commit).performClick();
        waitFor(act::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void accountDeletionIsSentAfterConfirming() throws Exception {
        AccountClearAct act = Robolectric.buildActivity(AccountClearAct.class).setup().get();
        type(act, R.id.et_account_clear_phone, "13800138004");
        type(act, R.id.et_account_clear_problem, "不再使用");
        act.findViewById(R.id.rtv_account_clear_commit).performClick();
        // The commit click only opens a confirmation dialog; the screen stays open until OK is
        // pressed in it.
        assertFalse(act.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(act::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void vipPageOrderStaysUnpaid() throws Exception {
        // The VIP page needs a guest token first, so prepareStore runs and the test waits until
        // the token is set.
        PayStore.prepareStore();
        waitFor(() -> !PayStore.getToken().isEmpty());
        // As StreetView2dFragment:577 opens it.
        ARouter.getInstance().build("/login/zf").withString("into_vip_tip", "查看高清街景").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<H5PayAct> controller =
                Robolectric.buildActivity(H5PayAct.class, intent).setup();
        H5PayAct act = controller.get();
        clockPastEarlierClicks();
        // Back on the pay page opens a dialog instead of leaving, and OK in that dialog starts the
        // payment.
        act.findViewById(R.id.iv_left_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick(); // 立即开通
        // The order request is asynchronous, so the test waits until the next activity is queued;
        // peek leaves it in the queue for the get below.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(H5ToWxPayAct.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("web_url").contains("web/pay.html?order_id="));
        // The resume is what brings up the result dialog read next.
        controller.pause().resume(); // back from the payment page
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_dialog_ok).performClick();
        // With the order unpaid, confirming ends in the failure toast, VIP stays off and no
        // pay_order_id remains stored.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isVip());
        assertEquals("", PreferenceUtils.getString(act, "pay_order_id", ""));
    }

    @Test
    public void termsLinkOpensTheUrlPage() {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        register.findViewById(R.id.tvUserRule).performClick();
        // The terms link starts UrlShowAct; its intent is passed into a built activity, which must
        // load useTermsUrl.
        Intent intent = shadowOf(register).getNextStartedActivity();
        UrlShowAct act = Robolectric.buildActivity(UrlShowAct.class, intent).setup().get();
        WebView web = act.findViewById(R.id.url_web_view);
        assertEquals(UrlConstants.useTermsUrl, shadowOf(web).getLastLoadedUrl());
    }
}
