/*
 * Checks the app's layouts in a real themed activity. Every file in the layout folder must inflate
 * without throwing, and the layout reached through LayoutRes must give the same view tree as the
 * one reached through R.
 */
package com.obtavio.stnewworld;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalradex.login.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resource.LayoutRes;

@RunWith(RobolectricTestRunner.class)
public class ViewsLayoutsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity built after
     * Robolectric has set up the application.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void everyLayoutInflatesInAThemedActivity() {
        // Read from the source folder relative to the working directory, so the test must run from
        // the module's root.
        for (String name : new File("src/main/res/layout").list()) {
            // Turns the file name into the resource name, for example "activity_feedback.xml" into
            // "activity_feedback".
            String layout = name.replace(".xml", "");
            // Gives 0 when no such layout resource exists. Inflating 0 then throws a
            // RuntimeException, which the catch reports under the layout's name.
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            try {
                // A parent with attachToRoot set lets a layout whose root is a merge tag inflate,
                // and gives a plain root its parent's layout params.
                LayoutInflater.from(activity).inflate(id, new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                throw new AssertionError(layout, e);
            }
        }
    }

    @Test
    public void pinnedHolderIdInflatesTheSameLayoutAsR() {
        // First proves that the pinned id names the same resource entry, then compares the two
        // inflated trees.
        assertEquals("activity_feedback", activity.getResources().getResourceEntryName(LayoutRes.activity_feedback));
        LayoutInflater inflater = LayoutInflater.from(activity);
        assertEquals(describe(inflater.inflate(R.layout.activity_feedback, null)),
                describe(inflater.inflate(LayoutRes.activity_feedback, null)));
    }

    /**
     * Writes the class and id of each view with its children in parentheses, for example
     * "android.widget.LinearLayout#-1(android.widget.TextView#-1)". Equal strings mean equal
     * structure and ids.
     */
    private static String describe(View view) {
        StringBuilder s = new StringBuilder(view.getClass().getName() + "#" + view.getId());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append("(").append(describe(((ViewGroup) view).getChildAt(i))).append(")");
            }
        }
        return s.toString();
    }
}
