package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

/**
 * Shown after the policy was refused: agree, refuse for good, or close.
 */
public class RuleTipDialog extends Dialog {
    private ConfirmListener listener;

    public RuleTipDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_rule_tip_title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.views_rule_tip_message);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_agree);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onAgree();
            }
        });
        TextView cancelView = findViewById(R.id.tv_dialog_cancel);
        cancelView.setText(R.string.views_disagree);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDisagree();
            }
        });
        View closeView = findViewById(R.id.tv_dialog_close);
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClose();
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
