package app.lib.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

/**
 * Asks once more before the account-deletion request is sent.
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }

    private OnConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_tip_title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.views_account_clear_message);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_confirm);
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
                listener.cancel();
            }
        });
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
