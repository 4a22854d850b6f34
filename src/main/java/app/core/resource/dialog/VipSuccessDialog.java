/*
 * Shows the shared tip dialog with a fixed title and message and one acknowledge button. Its click
 * closes the dialog and then calls Listener.onClose; cancel stays hidden.
 */
package app.core.resource.dialog;

import android.content.Context;

import com.obtavio.stnewworld.R;

import app.dialog.TipDialog;

/**
 * Tells that the membership is now open.
 */
public class VipSuccessDialog extends TipDialog {

    public interface Listener {
        void onClose();
    }

    private Listener listener;

    public VipSuccessDialog(Context context) {
        super(context, R.string.views_vip_success_title, R.string.views_vip_success_message);
        setButton(R.id.tv_dialog_ok, R.string.views_known, () -> listener.onClose());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
