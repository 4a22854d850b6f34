package app.core.resource.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

/**
 * Shown on return from a payment: the user says it is done, or closes the popup.
 */
public class PayPopupDialog extends Dialog {

    public interface PayListener {
        void onConfirmed();

        void onDismissed();
    }

    private PayListener listener;

    public PayPopupDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_tip_title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.views_pay_popup_message);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_pay_popup_done);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirmed();
            }
        });
        TextView cancelView = findViewById(R.id.tv_dialog_cancel);
        cancelView.setText(R.string.views_close_text);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDismissed();
            }
        });
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }
}
