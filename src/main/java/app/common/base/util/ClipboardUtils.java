/*
 * Reads and writes the system clipboard's primary clip as plain text; both methods look up the
 * clipboard service again on each call.
 */
package app.common.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static CharSequence getText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        // Only the first item is read. A clip whose first item has no text form, such as one
        // holding only a URI, also yields "".
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText();
    }

    public static void setText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets no label and replaces whatever the clipboard held.
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
