package app.core.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

import app.dialog.ConfirmListener;

/**
 * Asks for the permissions that were refused: "settings" confirms, "cancel" cancels.
 */
public class ConfirmDialog extends Dialog {
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_permission_title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.views_permission_message);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_permission_settings);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
        TextView cancelView = findViewById(R.id.tv_dialog_cancel);
        cancelView.setText(R.string.views_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
