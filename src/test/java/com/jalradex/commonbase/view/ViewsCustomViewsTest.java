/*
 * Checks two custom views inside a MainActivity: StarMoreView, inflated from the banner item
 * layout, and AutoPollRecyclerView. The stars helper turns each star's child visibility into a
 * letter, so rating changes can be compared as text. The list test advances the main looper clock
 * to see scrolling start after start and stop after stop.
 */
package com.jalradex.commonbase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalradex.commonbase.bean.TipBean;
import com.jalradex.commonbase.view.autopull.AutoPollAdapter;
import com.jalradex.commonbase.view.autopull.AutoPollRecyclerView;
import com.jalradex.login.MainActivity;
import com.obtavio.stnewworld.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsCustomViewsTest {

    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void bannerStarsShowTheLastSelectedStarHalfAndIgnoreTouches() {
        StarMoreView star = LayoutInflater.from(activity).inflate(R.layout.layout_banner_item, new FrameLayout(activity), false)
                .findViewById(R.id.banner_star);
        assertEquals("GGGGG", stars(star));
        star.showHalf(true);
        // Worked example: with half stars on, selecting 4 fills three stars and shows the fourth
        // as half, giving "FFFHG".
        star.setSelectStar(4);
        assertEquals("FFFHG", stars(star));
        star.showHalf(false);
        star.setSelectStar(3);
        assertEquals("FFFGG", stars(star));
        // 7 is more than the five stars; it fills them all without error.
        star.setSelectStar(7);
        assertEquals("FFFFF", stars(star));
        star.setSelectStar(2);
        ((ViewGroup) star.getChildAt(0)).getChildAt(4).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("FFGGG", stars(star));
    }

    @Test
    public void autoPollListScrollsByItselfOnceStartedUntilStopped() {
        AutoPollRecyclerView list = new AutoPollRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AutoPollAdapter(Collections.singletonList(new TipBean())));
        activity.setContentView(list);
        // A second of looper time before start shows that the list does not scroll on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, list.computeVerticalScrollOffset());
        list.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int offset = list.computeVerticalScrollOffset();
        assertTrue("offset " + offset, offset > 0);
        // After stop, a further second leaves the offset where it was.
        list.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(offset, list.computeVerticalScrollOffset());
    }

    /**
     * For each star, a visible child 2 (0 is View.VISIBLE) gives H, otherwise a visible child 1
     * gives F, otherwise G; the half check comes first.
     */
    private static String stars(StarMoreView view) {
        ViewGroup row = (ViewGroup) view.getChildAt(0);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            ViewGroup star = (ViewGroup) row.getChildAt(i);
            s.append(star.getChildAt(2).getVisibility() == 0 ? 'H' : star.getChildAt(1).getVisibility() == 0 ? 'F' : 'G');
        }
        return s.toString();
    }
}
