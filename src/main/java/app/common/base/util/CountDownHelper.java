/*
 * Drives a TextView as a countdown button. The constructor builds a CountDownTimer with one-second
 * ticks. start saves the current label, turns clicks off and swaps to the unselected background,
 * and each tick writes the seconds left. onFinish calls reset, which restores the label, clicks
 * and the selected background.
 */
package app.common.base.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts the SMS-code button down second by second; it can't be clicked until the count ends.
 */
public class CountDownHelper {
    private final int selectBgRes;
    private final int unSelectBgRes;
    private final TextView textView;
    private final CountDownTimer timer;
    private CharSequence originalText;

    public CountDownHelper(Activity activity, int selectBgRes, int unSelectBgRes, TextView textView, int seconds) {
        this.selectBgRes = selectBgRes;
        this.unSelectBgRes = unSelectBgRes;
        this.textView = textView;
        this.timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time: 59999 ms left shows "59s".
                CountDownHelper.this.textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void start() {
        // The label is captured here, not in the constructor, so reset restores whatever text the
        // button showed when the count began.
        originalText = textView.getText();
        // With clicks off, a click listener on the button can't fire during the count.
        textView.setClickable(false);
        textView.setBackgroundResource(unSelectBgRes);
        timer.start();
    }

    private void reset() {
        textView.setText(originalText);
        textView.setClickable(true);
        textView.setBackgroundResource(selectBgRes);
    }
}
