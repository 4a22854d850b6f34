/*
 * Sets up the shared tip dialog as a permission prompt. It sets the title and message, shows the
 * ok and cancel buttons with their labels, and sends clicks and dismissal to a ConfirmListener.
 * That listener must be set before the dialog is shown.
 */
package app.core.common.dialog;

import android.content.Context;

import com.obtavio.stnewworld.R;

import app.dialog.ConfirmListener;
import app.dialog.TipDialog;

/**
 * Asks for the permissions that were refused: "settings" confirms, "cancel" cancels.
 */
public class ConfirmDialog extends TipDialog {
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.string.views_permission_title, R.string.views_permission_message);
        setButton(R.id.tv_dialog_ok, R.string.views_permission_settings, () -> listener.onConfirm());
        setButton(R.id.tv_dialog_cancel, R.string.views_cancel, () -> listener.onCancel());
        // This listener fires on every dismissal, including the ones the buttons cause, so a
        // button press reaches both its own callback and onDismiss.
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
