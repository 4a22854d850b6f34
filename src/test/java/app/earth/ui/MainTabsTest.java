package app.earth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalradex.commonbase.bean.EventBusBean;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.resource.PayStore;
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
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The VR tab opened after another tab's refresh event was posted. */
    @Test
    public void vrTabOpensAndRequestsItsList() throws Exception {
        EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
        VrScenicFragment vr = VrScenicFragment.newInstance(StringDecoder.decrypt(""));
        host(vr);
        RecyclerView list = vr.getView().findViewById(R.id.rv_vr_scenic);
        assertNotNull(list.getAdapter());
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void mineTabShowsAGuestAsNotVip() throws Exception {
        PayStore.prepareStore();
        waitFor(() -> !PayStore.getToken().isEmpty());
        MineFragment mine = MineFragment.newInstance(StringDecoder.decrypt(""));
        host(mine);
        waitFor(() -> mine.vipBadge.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, mine.vipBadge.getVisibility());
        assertEquals(View.VISIBLE, mine.jumpMemberView.getVisibility());
    }
}
