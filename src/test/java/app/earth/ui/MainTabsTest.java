/*
 * Runs the main screen's tab fragments under Robolectric, each inside a bare FragmentActivity.
 * Most tests use the local stub server; tests that need exact data use a temporary HttpServer on
 * the content API's port that gives every request one fixed reply. Background replies are drained
 * by waitFor. tearDown always puts the stub server back, so one test's fixed reply never carries
 * into the next.
 */
package app.earth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.commonbase.http.HttpConstant;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.obtavio.stnewworld.bean.VRTTBean;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.dialog.LoadingDialog;
import app.resource.PayStore;
import app.scenic.adapter.VrTtMultiAdapter;
import app.scenic.data.StringDecoder;
import stubs.server.LocalServer;

/** The main screen's tabs, each hosted as the main screen hosts it, with the arguments its newInstance sets. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        WorldConstant.initSdk(false);
    }

    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when host returns; the
        // idle then runs whatever the fragment posted while starting.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls at most 250 rounds of 20 ms, idling the main looper each round, and returns without
     * error on timeout.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The VR tab opened after another tab's refresh event was posted. */
    @Test
    public void vrTabOpensAndRequestsItsList() throws Exception {
        // The event is posted sticky before the fragment exists, so it is delivered as soon as the
        // fragment registers.
        EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
        VrScenicFragment vr = VrScenicFragment.newInstance(StringDecoder.decrypt(""));
        host(vr);
        RecyclerView list = vr.getView().findViewById(R.id.rv_vr_scenic);
        assertNotNull(list.getAdapter());
        // EventBus logs an error under its tag when a subscriber throws, so the absence of error
        // entries means the sticky event was handled.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void mineTabShowsAGuestAsNotVip() throws Exception {
        PayStore.prepareStore();
        // Waits until the store has a token before the tab starts its requests.
        waitFor(() -> !PayStore.getToken().isEmpty());
        MineFragment mine = MineFragment.newInstance(StringDecoder.decrypt(""));
        host(mine);
        // The assertions repeat the wait's condition, so a timeout shows up as a failed
        // assertEquals.
        waitFor(() -> mine.vipBadge.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, mine.vipBadge.getVisibility());
        assertEquals(View.VISIBLE, mine.jumpMemberView.getVisibility());
    }

    /**
     * This is non-null only while a fixed-reply server stands in for the stub; restoreServer uses
     * that to decide whether to restart the stub.
     */
    static HttpServer content;
    /**
     * Counts answered requests. The count rises only after the exchange closes, so a client can
     * already hold its reply a moment before the count shows it.
     */
    static final AtomicInteger answered = new AtomicInteger();

    /** The content API's paths are hidden: for one test, the server's port answers every request with this reply. */
    public static void answerEveryRequestWith(String reply) throws IOException {
        // The stub is stopped first so the new server can bind the same port.
        LocalServer.stop();
        answered.set(0);
        content = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(HttpConstant.BASE_URL).getPort()), 0);
        // The "/" context matches every path, so every request gets this 200 reply.
        content.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered.incrementAndGet();
        });
        content.start();
    }

    @After
    public void tearDown() throws Exception {
        restoreServer();
    }

    public static void restoreServer() throws Exception {
        if (content != null) {
            content.stop(0);
            content = null;
            LocalServer.start();
        }
    }

    /** Seven VR scenics on a page, the tab opened after a refresh event was posted: each is listed once, the seventh in a row of its own. */
    @Test
    public void vrTabListsEveryScenicOfAPageOnce() throws Exception {
        List<String> titles = new ArrayList<>();
        StringBuilder data = new StringBuilder();
        // Builds seven items, "景区1" to "景区7" with ids 1 to 7, plus the expected titles in the same
        // order.
        for (int i = 1; i <= 7; i++) {
            titles.add("景区" + i);
            data.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"景区").append(i).append("\"}");
        }
        answerEveryRequestWith("{\"code\":\"200\",\"data\":[" + data + "]}");
        EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
        VrScenicFragment vr = VrScenicFragment.newInstance(StringDecoder.decrypt(""));
        host(vr);
        // first page, banners and hot list, asked at the start and again for the refresh event
        waitFor(() -> answered.get() >= 6);
        // The short sleep gives replies that were counted just as they closed time to be parsed
        // and posted before the next wait.
        Thread.sleep(200);
        waitFor(() -> vr.pageInfo.page > 1);
        List<String> listed = new ArrayList<>();
        for (VRTTBean row : ((VrTtMultiAdapter) ((RecyclerView) vr.getView().findViewById(R.id.rv_vr_scenic)).getAdapter()).getData()) {
            listed.add(row.getVrBean().getName());
            // Type 201 rows hold two scenics, so both names are taken. Seven items give three
            // pairs and a final single row, and the flattened list must equal the titles exactly,
            // with no repeats or gaps.
            if (row.getItemType() == 201) {
                listed.add(row.getVrBeanTwo().getName());
            }
        }
        assertEquals(titles, listed);
    }

    /** The 2D tab's list, built without the tab around it (its search box reads a hidden colour, SearchInputFragment:80). */
    @Test
    public void earthListTakesAScenicWithoutThumbnails() throws Exception {
        answerEveryRequestWith("{\"code\":\"200\",\"data\":[{\"id\":1,\"name\":\"西湖\",\"pic_thumb_arr\":[]}]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EarthFragment earth = new EarthFragment();
        // The fields are set by hand so initRecyclerView can run without the fragment's own view
        // being created.
        earth.activity = activity;
        earth.recyclerView = new RecyclerView(activity);
        earth.loadingDialog = new LoadingDialog(activity);
        earth.emptyLayout = new LinearLayout(activity);
        earth.initRecyclerView();
        waitFor(() -> !earth.scenicList.isEmpty());
        assertEquals(1, earth.scenicList.size());
        assertEquals("西湖", earth.scenicList.get(0).getName());
    }
}
