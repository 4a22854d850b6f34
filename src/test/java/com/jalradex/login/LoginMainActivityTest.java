/*
 * Builds the login module's MainActivity and checks that its layout is a single FrameLayout with
 * no children.
 */
package com.jalradex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginMainActivityTest {

    @Test
    public void demoMainActivityShowsItsEmptyLayout() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = act.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout the activity set.
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
    }
}
