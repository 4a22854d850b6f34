/*
 * Sets up the shared tip dialog with a done button and a close button. Each reports to its own
 * PayListener interface, which must be set before a click.
 */
package app.core.resource.dialog;

import android.content.Context;

import com.obtavio.stnewworld.R;

import app.dialog.TipDialog;

/**
 * Shown on return from a payment: the user says it is done, or closes the popup.
 */
public class PayPopupDialog extends TipDialog {

    public interface PayListener {
        void onConfirmed();

        void onDismissed();
    }

    private PayListener listener;

    public PayPopupDialog(Context context) {
        super(context, R.string.views_tip_title, R.string.views_pay_popup_message);
        // Each button dismisses the popup before calling the listener, so neither callback has to
        // close it.
        setButton(R.id.tv_dialog_ok, R.string.views_pay_popup_done, () -> listener.onConfirmed());
        setButton(R.id.tv_dialog_cancel, R.string.views_close_text, () -> listener.onDismissed());
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }
}
