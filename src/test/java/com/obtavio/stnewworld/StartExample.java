/*
 * Walks the app through up to five screens the way a user at the launcher would see them. Each
 * pass builds the activity from the current intent, runs its queued work for three seconds of
 * Robolectric's clock, gathers the visible texts of the window and of any showing dialog, and
 * writes a PNG of both. It then takes the activity that screen started as the next intent. The
 * chain ends at the fifth screen or when a screen starts nothing.
 */
package com.obtavio.stnewworld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.act.BDSplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.LocalServer;

/**
 * The start: does the host's part only. Launches the launcher activity as Android would, lets its timers
 * run, follows the screens the app itself opens, and prints each screen's texts and the PNG written for it.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Started before the first activity, so requests made while the screens start find it
        // running.
        LocalServer.start();
        File dir = new File("target/screens");
        // Files from an earlier run are overwritten, not cleared, because each name holds the
        // screen number and class.
        dir.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), BDSplashActivity.class);
        // Both limits end the walk. For example, splash, guide and main stop after three passes if
        // the main screen starts nothing, and a chain of seven stops after the fifth.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // setup drives create, start, resume and first layout, so the decor view has a size
            // before draw is called.
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // Runs every main-looper task that falls due within three seconds of fake time, so
            // delays posted by the screen fire without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            View root = activity.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that was shown and then dismissed is still the latest one, so only a
            // showing dialog is collected and drawn.
            View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            if (dialogRoot != null) {
                collectTexts(dialogRoot, texts);
            }
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            draw(root, dialogRoot, png);
            System.out.println("screen " + screen + ": " + activity.getClass().getName()
                    + (dialogRoot != null ? " with dialog " + dialog.getClass().getName() : ""));
            System.out.println("  texts: " + texts);
            System.out.println("  picture: " + png.getAbsolutePath());
            // Takes the intent off the shadow's queue of started activities. A null result, when
            // the screen started nothing, ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must name its component, as the explicit intents here do; the class is then
        // loaded by that name.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Depth-first and in tree order, skipping whole subtrees that are not visible. A dialog with
     * "Agree" and "Disagree" buttons adds "[Agree] [Disagree] ", and empty texts add nothing.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The screen, with the dialog on it centred over a dimmed screen, as Android shows it. */
    private static void draw(View root, View dialogRoot, File png) throws Exception {
        // Uses the decor view's laid-out size. A width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null) {
            // Alpha 0x99 is 153 of 255, which lays about 60% black over the screen before the
            // dialog is drawn.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080×1920 screen and a 900×600 dialog shift the
            // canvas by (90, 660).
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
