/*
 * Opens each scenic activity through open with the extra it expects, and checks what it shows:
 * titles, URLs given to WebViews or the video player, list contents and dialogs. Tests that wait
 * on replies from other threads mix real sleeps with idle. A sleep alone runs nothing posted to
 * the main looper, and idle alone does not wait for the reply.
 */
package com.obtavio.stnewworld.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.obtavio.stnewworld.bean.ScenicBean;

import java.io.Serializable;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.common.base.util.PreferenceUtils;
import app.earth.ui.MainTabsTest;
import app.resource.dialog.VipDialogFragment;

/**
 * The scenic pages, each opened as its route opens it: the @Autowired injectors read every extra under the
 * hidden key "", which is where a sender's withString/withSerializable(StringDecoder.decrypt(""), …) puts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenicActsTest {

    /**
     * Only compared as a string, because Robolectric's WebView records the URL it is asked to load
     * instead of fetching it.
     */
    static final String PAGE = "http://127.0.0.1:18080/pano/west-lake.html";

    @Before
    public void setUp() {
        // Runs before each test, so every activity below is opened after this call.
        WorldConstant.initSdk(false);
    }

    /**
     * A null extra adds nothing, for pages that take no input. Any other value goes under the same
     * key the injectors read.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> cls, Serializable extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extra != null) {
            intent.putExtra("", extra);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs main-looper tasks due within 100 ms of fake time, enough for short posts but not
        // for longer timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Builds a new bean on each call, so a test that changes it does not affect another test.
     */
    static ScenicBean westLake() {
        ScenicBean scenic = new ScenicBean();
        scenic.setName("西湖");
        scenic.setDetail("杭州西湖风景名胜区");
        scenic.setUrl(PAGE);
        return scenic;
    }

    /**
     * The title text sits inside the included title bar, so the bar is looked up first.
     */
    static String title(Activity act) {
        return ((TextView) act.findViewById(R.id.titleView).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void cityScenicShowsTheScenicPage() {
        AZCityScenicAct act = open(AZCityScenicAct.class, westLake()).get();
        assertEquals("西湖", title(act));
        assertEquals(PAGE, shadowOf((WebView) act.findViewById(R.id.city_scenic_h5)).getLastLoadedUrl());
    }

    /** A page asking for the location gets it only once the user allows it in the dialog. */
    @Test
    public void cityScenicPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        AZCityScenicAct act = open(AZCityScenicAct.class, westLake()).get();
        StringBuilder answers = new StringBuilder();
        // Calls the page's chrome client directly, as WebView would. The callback records each
        // answer, so an empty string means no answer has been given yet.
        act.chromeClient.onGeolocationPermissionsShowPrompt("http://127.0.0.1:18080", (origin, allow, retain) -> answers.append(allow));
        assertEquals("", answers.toString());
        // Pressing the positive button in the prompt gives the callback allow = true.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("true", answers.toString());
    }

    /** Two letters typed fast: the late reply for the first is dropped, so the list holds the second's result alone. */
    @Test
    public void citySearchListsOnlyTheReplyForTheTextInTheField() throws Exception {
        // Every request gets this one-item JSON body. The finally block restores the server even
        // when an assertion fails, so later tests are not affected.
        MainTabsTest.answerEveryRequestWith("{\"code\":\"200\",\"data\":[{\"id\":1,\"name\":\"西湖\",\"pic_thumb_arr\":[]}]}");
        try {
            CBSearchCityScenicAct act = open(CBSearchCityScenicAct.class, null).get();
            // Two texts are set in a row, so the request for "xi" may answer after the one for
            // "xihu".
            act.inputEdit.setText("xi");
            act.inputEdit.setText("xihu");
            // Waits until the page counter has moved past 1, which this test takes as a sign that
            // a reply has been handled.
            MainTabsTest.waitFor(() -> act.pageInfo.page > 1);
            // Gives the other reply time to arrive in real time; idle then delivers it to the main
            // thread.
            Thread.sleep(300);
            idle();
            assertEquals(1, act.adapter.getData().size());
            // The kept item's tip is the text of the second request, which proves the reply for
            // "xi" was not listed.
            assertEquals("xihu", act.adapter.getData().get(0).getTip());
        } finally {
            MainTabsTest.restoreServer();
        }
    }

    @Test
    public void vrPanoramaShowsItsUrl() {
        // This activity takes its URL as a plain String extra.
        ADVRShowAct act = open(ADVRShowAct.class, PAGE).get();
        assertEquals(PAGE, shadowOf(act.webView).getLastLoadedUrl());
    }

    @Test
    public void vrTrialEndingInFrontAfterAPauseShowsTheVipDialog() {
        // Written before the activity opens, so it is already stored when the activity starts.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "app_channel_login_now", true);
        ActivityController<ADVRShowAct> controller = open(ADVRShowAct.class, PAGE);
        controller.pause().resume();
        // 26 s of fake time passes, so timers the activity posted with delays of up to that long
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        // The dialog is looked up by the tag made from its class name.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag(VipDialogFragment.class.getName()) != null);
    }

    /** After a pause and a resume, a finished page polls again: its reload message loads the hidden address. */
    @Test
    public void vrPanoramaPollsAgainAfterAPauseAndAResume() throws Exception {
        ActivityController<ADVRShowAct> controller = open(ADVRShowAct.class, PAGE);
        ADVRShowAct act = controller.pause().resume().get();
        // Calls the client directly, as WebView would when a load finishes.
        act.viewClient.onPageFinished(act.webView, PAGE);
        act.webView.loadUrl(PAGE);
        // Real time for the reload message to be posted, then idle runs it.
        Thread.sleep(300);
        idle();
        // The last load must be the reload's address, not PAGE, which proves polling resumed after
        // the resume.
        assertEquals("", shadowOf(act.webView).getLastLoadedUrl());
        controller.pause();
    }

    @Test
    public void vrVideoShowsItsUrl() {
        ACVRVideoShowAct act = open(ACVRVideoShowAct.class, PAGE).get();
        assertEquals(PAGE, shadowOf((WebView) act.findViewById(R.id.vr_h5)).getLastLoadedUrl());
    }

    @Test
    public void playVideoPlaysItsUrlAndBackCloses() {
        String video = "http://127.0.0.1:18080/video/west-lake.mp4";
        CCPlayVideoAct act = open(CCPlayVideoAct.class, video).get();
        // The player must hold exactly the String extra it was opened with.
        assertEquals(video, act.videoPlayer.jzDataSource.getCurrentUrl());
        act.videoPlayer.backButton.performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void findShareTopShowsTheScenicAndItsVideos() {
        ZXFindShareTopAct act = open(ZXFindShareTopAct.class, westLake()).get();
        assertEquals("西湖", ((TextView) act.findViewById(R.id.act_find_share_top_name)).getText().toString());
        assertEquals("杭州西湖风景名胜区", ((TextView) act.findViewById(R.id.act_find_share_top_detail)).getText().toString());
        RecyclerView list = act.findViewById(R.id.act_find_share_top_recycler_view);
        // Exactly ten items in the adapter, and at least one of them laid out as a child view.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void findSearchListsItsOnePageOnceAndKeepsAPlayedVideoInItsHistory() {
        ActivityController<ZBFindSearchAct> controller = open(ZBFindSearchAct.class, null);
        ZBFindSearchAct act = controller.get();
        ((EditText) act.findViewById(R.id.view_search_input_content)).setText("西湖");
        // Runs the search started by typing before the list is read.
        idle();
        RecyclerView list = act.findViewById(R.id.search_find_scenic_rv);
        int firstPage = act.adapter.getData().size();
        assertTrue(firstPage >= 10);
        // Scrolling to the last item is where a next page would be asked for; the unchanged size
        // proves the one page is not listed twice.
        list.scrollToPosition(act.adapter.getItemCount() - 1);
        idle();
        assertEquals(firstPage, act.adapter.getData().size());

        int video = 0;
        // Scans for the first item of type 204, the kind whose video touch area is clicked below.
        // If there is none, the loop runs past the end and the test fails with an index error.
        while (act.adapter.getData().get(video).getItemType() != 204) {
            video++;
        }
        // Scrolls to the item so its view holder exists; without this,
        // findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(video);
        idle();
        list.findViewHolderForAdapterPosition(video).itemView.findViewById(R.id.multi_other_video_touch).performClick();

        // recreate destroys the activity and builds a new one, so the history shown afterwards
        // must come from stored state.
        controller.recreate();
        idle();
        View history = controller.get().findViewById(R.id.history_view);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(1, ((RecyclerView) controller.get().findViewById(R.id.rv_history)).getAdapter().getItemCount());
    }
}
