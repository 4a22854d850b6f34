/*
 * Robolectric test that calls WorldConstant.initSdk, posts a sticky EventBusBean, attaches an
 * EarthFragment to a bare FragmentActivity and then drains the main looper. It checks that the
 * fragment's WebView last loaded HttpConstant.BASE_URL. It also checks that no error was logged
 * under the EventBus tag, so the sticky event that arrives on registration must be handled without
 * failure.
 */
package app.earth.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.commonbase.http.HttpConstant;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.scenic.data.StringDecoder;

/** The 3D web earth tab, hosted as the main screen hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MainWebEarthTest {

    /** Opened after another tab's refresh event was posted. */
    @Test
    public void webEarthTabLoadsItsPage() {
        WorldConstant.initSdk(false);
        // Posted sticky before the fragment exists, so any subscriber that registers while the
        // fragment attaches receives it at once.
        EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
        EarthFragment earth = EarthFragment.newInstance(StringDecoder.decrypt(""));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, earth).commitNow();
        // commitNow runs the fragment lifecycle synchronously, but anything posted to the paused
        // main looper runs only when the looper is idled, so the assertions below depend on this
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = earth.getView().findViewById(R.id.webView);
        assertEquals(HttpConstant.BASE_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }
}
