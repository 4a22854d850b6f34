/*
 * Builds a plain-text send intent and wraps it in a chooser titled with chooserTitle.
 */
package app.common.base.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Shares a link through the system's share sheet.
 */
public class ShareUtil {

    public static void share(Activity activity, String title, String url, String description, String chooserTitle, Bitmap thumb) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The shared text is the description, a space, then the url: "Hi" and "x.y" give "Hi x.y".
        // The title travels as the subject.
        intent.putExtra(Intent.EXTRA_TEXT, description + " " + url);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
