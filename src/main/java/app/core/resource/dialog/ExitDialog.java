/*
 * Uses the shared tip dialog with three buttons, each passing its click to a ConfirmListener that
 * must be set through setConfirmListener before any click.
 */
package app.core.resource.dialog;

import android.content.Context;

import com.obtavio.stnewworld.R;

import app.dialog.ConfirmListener;
import app.dialog.TipDialog;

/**
 * Shown when leaving the VIP purchase page: leave, open now, or close the dialog.
 */
public class ExitDialog extends TipDialog {
    private ConfirmListener confirmListener;

    public ExitDialog(Context context) {
        super(context, R.string.views_tip_title, R.string.views_exit_pay_message);
        setButton(R.id.tv_dialog_ok, R.string.views_vip_open, () -> confirmListener.onOpenNow());
        setButton(R.id.tv_dialog_cancel, R.string.views_exit_pay_leave, () -> confirmListener.onLeave());
        // Text resource 0 leaves the close button's content as the layout defines it. Because the
        // dialog is not cancelable, these buttons are the only way the user can close it.
        setButton(R.id.tv_dialog_close, 0, () -> confirmListener.onCancel());
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
