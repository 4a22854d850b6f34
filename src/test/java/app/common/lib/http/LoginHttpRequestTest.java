/*
 * Checks HttpRequest end to end against the local stub server. A successful user-info call made
 * through H5PayAct stores the parsed profile, and three kinds of failure still reach the callback
 * with a failed response and the request's tag.
 */
package app.common.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalradex.login.act.H5PayAct;
import com.jalradex.login.net.bean.VipInfoResult;
import com.obtavio.stnewworld.WorldConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.base.util.PreferenceUtils;
import app.resource.PayStore;
import app.user.UrlConstants;
import stubs.server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LoginHttpRequestTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts the stub server first, and the requests below are sent to it.
        LocalServer.start();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper each
     * time so callbacks posted to it can run. On timeout it returns quietly, and the assertions
     * after it then fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** H5PayAct.loadUserInfo (first commit) casts what its callback gets to VipInfoResult and saves it. */
    @Test
    public void firstCommitCallerGetsTheParsedBean() throws Exception {
        PayStore.prepareStore();
        // The store's token must be ready before the user request is made.
        waitFor(() -> !PayStore.getToken().isEmpty());
        WorldConstant.initSdk(false); // as the main screen does before the VIP page can open
        H5PayAct act = Robolectric.buildActivity(H5PayAct.class).setup().get();
        // The id is cleared so the wait below ends only once the reply has written a new one.
        PreferenceUtils.putString(act, "user_id", "");
        act.loadUserInfo();
        waitFor(() -> !PreferenceUtils.getString(act, "user_id", "").isEmpty());
        assertFalse(PreferenceUtils.getString(act, "user_id", "").isEmpty());
        assertTrue(PreferenceUtils.getString(act, "nick_name", "").startsWith("guest"));
        assertFalse(PayStore.getPayUuid().isEmpty());
    }

    /** Unreachable server, an error status and a reply that is not JSON each reach the callback as a failure, tag kept. */
    @Test
    public void failuresReachTheCallback() throws Exception {
        List<BaseResponse> responses = new ArrayList<>();
        List<Object> tags = new ArrayList<>();
        ResponseCallback callback = (response, tag) -> {
            responses.add(response);
            tags.add(tag);
        };
        // Nothing listens on port 1, so the connection itself fails.
        new HttpRequest("http://127.0.0.1:1/api/userinfo", callback, VipInfoResult.class, "down").execute();
        new HttpRequest(UrlConstants.userInfoUrl.replace("userinfo", "no/such/path"), callback, VipInfoResult.class, "404").execute();
        // start() also returns the server's base address; the page at this path is not JSON, so it
        // cannot be parsed into the bean.
        new HttpRequest(LocalServer.start() + "pano/view.html?lat=1&lng=2", callback, VipInfoResult.class, "html").execute();
        waitFor(() -> responses.size() == 3);
        assertEquals(3, responses.size());
        // containsAll is used because the three requests can complete in any order.
        assertTrue(tags.containsAll(List.of("down", "404", "html")));
        for (BaseResponse response : responses) {
            assertFalse(response.isSucceed());
            assertNotNull(response.getMsg());
        }
    }
}
