/*
 * Shows the shared tip dialog with a title and one acknowledge button. Because 0 is passed, the
 * message starts as the layout has it, and setExpireTime fills it in.
 */
package app.core.resource.dialog;

import android.content.Context;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

import app.dialog.TipDialog;

/**
 * Tells that the membership has run out, with its end time.
 */
public class VipExpireDialog extends TipDialog {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;

    public VipExpireDialog(Context context) {
        super(context, R.string.views_vip_expire_title, 0);
        setButton(R.id.tv_dialog_ok, R.string.views_known, () -> listener.onConfirm());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The text is formatted from views_vip_expire_time with expireTime as its argument; each call
     * replaces the message shown.
     */
    public void setExpireTime(String expireTime) {
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(getContext().getString(R.string.views_vip_expire_time, expireTime));
    }
}
