/*
 * Two-button tip dialog with a fixed title and message, bound through TipDialog.setButton, whose
 * confirm and cancel actions forward to an OnConfirmListener. setListener must be called before
 * either button is pressed, because each lambda reads the field at click time.
 */
package app.lib.login.dialog;

import android.content.Context;

import com.obtavio.stnewworld.R;

import app.dialog.TipDialog;

/**
 * Asks once more before the account-deletion request is sent.
 */
public class ConfirmDialog extends TipDialog {

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }

    private OnConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.string.views_tip_title, R.string.views_account_clear_message);
        setButton(R.id.tv_dialog_ok, R.string.views_confirm, () -> listener.onConfirm());
        setButton(R.id.tv_dialog_cancel, R.string.views_cancel, () -> listener.cancel());
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
