/*
 * The same two-button pattern as ConfirmDialog, with the logout message. Both buttons call the
 * ConfirmListener given to setConfirmListener, which must be set before the dialog is answered
 * because each lambda reads the field at click time.
 */
package app.lib.login.dialog;

import android.content.Context;

import com.obtavio.stnewworld.R;

import app.dialog.TipDialog;

/**
 * Asks before going on to delete the account.
 */
public class LogoutDialog extends TipDialog {

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }

    private ConfirmListener confirmListener;

    public LogoutDialog(Context context) {
        super(context, R.string.views_tip_title, R.string.views_logout_message);
        setButton(R.id.tv_dialog_ok, R.string.views_confirm, () -> confirmListener.onConfirm());
        setButton(R.id.tv_dialog_cancel, R.string.views_cancel, () -> confirmListener.cancel());
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
