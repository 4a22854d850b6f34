/*
 * Shows a DeleteHistoryDialog on a MainActivity twice, clicking OK the first time and cancel the
 * second. Each click must both dismiss the dialog and call the matching ConfirmListener method,
 * and the shared buffer records the order of those calls.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.jalradex.login.MainActivity;
import com.obtavio.stnewworld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmListener;

@RunWith(RobolectricTestRunner.class)
public class ViewsDialogsTest {

    /**
     * Collects callback names across both rounds of the loop, so the final string proves the
     * order: "confirm " from the OK round, then "cancel ".
     */
    private final StringBuilder heard = new StringBuilder();

    @Test
    public void deleteHistoryOkConfirmsAndCancelCancels() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int button : new int[] {R.id.rtv_currency_tip_ok, R.id.rtv_currency_tip_cancel}) {
            // A fresh dialog each round, so the second click is not made on a dialog that was
            // already dismissed.
            DeleteHistoryDialog dialog = new DeleteHistoryDialog(activity);
            dialog.setListener(new ConfirmListener() {
                @Override
                public void onConfirm() {
                    heard.append("confirm ");
                }

                @Override
                public void onCancel() {
                    heard.append("cancel ");
                }
            });
            dialog.show();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals("confirm cancel ", heard.toString());
    }
}
