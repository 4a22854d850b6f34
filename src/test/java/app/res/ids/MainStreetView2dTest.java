/*
 * Exercises StreetView2dFragment inside a plain FragmentActivity through the shared host helper.
 * Each test calls host only after arranging its preconditions: a sticky event, a channel flag in
 * preferences, or a signed-in session. The tests check that a MapView is inflated and that the
 * free street-view and customer-service buttons follow those flags. They also check that clicking
 * the buttons starts ZTH5StreetViewAct or UrlShowAndroidJsAct with the expected URL. The sign-in
 * test drives LoginNowAct against LocalServer, so the login state the fragment reads is written by
 * the session code itself.
 */
package app.res.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.MapView;
import com.jalradex.login.act.LoginNowAct;
import com.jalradex.login.act.UrlShowAndroidJsAct;
import com.jalradex.commonbase.bean.EventBusBean;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.obtavio.stnewworld.act.ZTH5StreetViewAct;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.common.base.util.PreferenceUtils;
import app.scenic.data.StringDecoder;
import app.user.UrlConstants;
import app.user.UserSession;
import stubs.server.LocalServer;

/** The 2D tab's street-view map, hosted as the 2D earth tab hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MainStreetView2dTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from an initialised SDK whatever it arranges
        // next.
        WorldConstant.initSdk(false);
    }

    /**
     * Builds the fragment, commits it synchronously and then advances the paused main looper by
     * one second, so work the fragment posts with a delay during creation also runs. Preference
     * flags and sticky events must be set before calling this.
     */
    static StreetView2dFragment host() {
        StreetView2dFragment map = StreetView2dFragment.newInstance(StringDecoder.decrypt(""));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, map).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return map;
    }

    /** Opened after user info loaded: the sticky "user_info_change" from UserSession is already waiting. */
    @Test
    public void showsTheMapWithUserInfoAlreadyLoaded() {
        // Sticky, so it is already waiting when the fragment registers inside host; the last
        // assertion then checks that handling it logged no EventBus error.
        EventBus.getDefault().postSticky(new EventBusBean("user_info_change"));
        StreetView2dFragment map = host();
        assertTrue(map.getView().findViewById(R.id.bmapView) instanceof MapView);
        // The app_channel_shiyong flag is not set in this test, and the free street-view button
        // stays hidden.
        assertEquals(View.GONE, map.getView().findViewById(R.id.earth_2d_shiyong).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void freeStreetViewButtonOpensStreetViewByRoute() {
        // Written before host so the flag is in place when the fragment is built; the next
        // assertion expects the button to be visible.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "app_channel_shiyong", true);
        StreetView2dFragment map = host();
        View streetButton = map.getView().findViewById(R.id.earth_2d_shiyong);
        assertEquals(View.VISIBLE, streetButton.getVisibility());
        streetButton.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue of started
        // activities, so a second call would not return it.
        Intent street = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZTH5StreetViewAct.class.getName(), street.getComponent().getClassName());
        // The expected extra fixes both the page and the exact coordinates that the button passes.
        assertEquals("https://pano.example/view.html?lat=31.231472&lng=121.499034", street.getStringExtra("url_detail"));
    }

    @Test
    public void customerServiceButtonOpensTheServicePageWhenSignedIn() throws Exception {
        // Signs in through the SMS login screen against the local server, so the session state is
        // stored by the app's own login path.
        LocalServer.start();
        LoginNowAct login = Robolectric.buildActivity(LoginNowAct.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_now_phone)).setText("13800138005");
        login.findViewById(R.id.tv_login_now_get_code_and_time).performClick();
        ((EditText) login.findViewById(R.id.et_login_now_verification)).setText("1234");
        login.findViewById(R.id.iv_agree_select).performClick();
        login.findViewById(R.id.btn_login_now_confirm).performClick();
        // Polls up to 250 times with 20 ms sleeps, about 5 s in all, and idles the main looper
        // each round so callbacks from the network thread are delivered; it stops early once
        // signed in.
        for (int i = 0; i < 250 && !UserSession.isLoggedIn(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Set after sign-in but before host, so the fragment sees both the session and the flag
        // when it is built.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "app_channel_open_kefu", true);
        StreetView2dFragment map = host();
        map.getView().findViewById(R.id.earth_2d_user_service).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UrlShowAndroidJsAct.class.getName(), intent.getComponent().getClassName());
        // The page is built from the very intent the click produced, so that intent's extras
        // decide which URL its WebView loads.
        UrlShowAndroidJsAct page = Robolectric.buildActivity(UrlShowAndroidJsAct.class, intent).setup().get();
        WebView web = page.findViewById(R.id.url_web_view);
        assertEquals(UrlConstants.customerServiceUrl, shadowOf(web).getLastLoadedUrl());
    }
}
