package app.core.resource.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

import app.dialog.ConfirmListener;

/**
 * Shown when leaving the VIP purchase page: leave, open now, or close the dialog.
 */
public class ExitDialog extends Dialog {
    private ConfirmListener confirmListener;

    public ExitDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_tip_title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.views_exit_pay_message);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_vip_open);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmListener.onOpenNow();
            }
        });
        TextView leaveView = findViewById(R.id.tv_dialog_cancel);
        leaveView.setText(R.string.views_exit_pay_leave);
        leaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmListener.onLeave();
            }
        });
        View closeView = findViewById(R.id.tv_dialog_close);
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                confirmListener.onCancel();
            }
        });
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
