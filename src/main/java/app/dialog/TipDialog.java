/*
 * Builds the common layout in the constructor, at 80% of the screen width and not cancelable;
 * subclasses then call setButton once for each button they offer. Only the cancel button starts
 * hidden. setButton makes any button visible, relabels it if a text is given, and binds a click
 * that dismisses first and then runs the action.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

/**
 * The tip dialog the app's prompts share: a title, a message and the buttons a prompt sets; a button closes the
 * dialog, then runs its action.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context, int titleRes, int messageRes) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(titleRes);
        // A message resource of 0 keeps the layout's text, for prompts that fill in the message
        // later.
        if (messageRes != 0) {
            ((TextView) findViewById(R.id.tv_dialog_message)).setText(messageRes);
        }
        // Cancel stays hidden unless a subclass passes it to setButton.
        findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
    }

    protected void setButton(int viewId, int textRes, Runnable action) {
        TextView view = findViewById(viewId);
        view.setVisibility(View.VISIBLE);
        // 0 means keep the layout's text, which is how the close buttons are set.
        if (textRes != 0) {
            view.setText(textRes);
        }
        view.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
    }
}
