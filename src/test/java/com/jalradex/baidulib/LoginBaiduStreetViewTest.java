/*
 * Starts BaiDuStreetViewAct with lat and lng string extras after SDK setup and checks that it
 * inflates a PanoramaView. It then idles the main looper so the no-panorama outcome can show its
 * toast and finish the activity. It also checks that this module's MainActivity lays out a single
 * empty FrameLayout.
 */
package com.jalradex.baidulib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginBaiduStreetViewTest {

    /** With the panorama stand-in nothing loads: the screen shows the panorama view, then says so and closes. */
    @Test
    public void streetViewClosesWhenNoPanoramaLoads() {
        WorldConstant.initSdk(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiDuStreetViewAct.class)
                .putExtra("lat", "39.915").putExtra("lng", "116.404");
        BaiDuStreetViewAct act = Robolectric.buildActivity(BaiDuStreetViewAct.class, intent).setup().get();
        assertTrue(act.findViewById(R.id.baidu_panorama) instanceof PanoramaView);
        // The toast and the finish happen only after the looper is drained, so both assertions
        // below depend on this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("此处没有街景", ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());
    }

    @Test
    public void demoMainActivityShowsItsEmptyLayout() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = act.findViewById(android.R.id.content);
        // The layout's root is the first child of android.R.id.content; having no children of its
        // own means the screen is empty.
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
