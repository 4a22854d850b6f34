/*
 * Sets up the shared tip dialog with agree, disagree and close buttons that pass clicks to a
 * ConfirmListener, which must be set before any click.
 */
package app.dialog;

import android.content.Context;

import com.obtavio.stnewworld.R;

/**
 * Shown after the policy was refused: agree, refuse for good, or close.
 */
public class RuleTipDialog extends TipDialog {
    private ConfirmListener listener;

    public RuleTipDialog(Context context) {
        super(context, R.string.views_rule_tip_title, R.string.views_rule_tip_message);
        setButton(R.id.tv_dialog_ok, R.string.views_agree, () -> listener.onAgree());
        setButton(R.id.tv_dialog_cancel, R.string.views_disagree, () -> listener.onDisagree());
        // Text resource 0 keeps the close button's content from the layout.
        setButton(R.id.tv_dialog_close, 0, () -> listener.onClose());
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
