package app.core.resource.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

/**
 * Tells that the membership is now open.
 */
public class VipSuccessDialog extends Dialog {

    public interface Listener {
        void onClose();
    }

    private Listener listener;

    public VipSuccessDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_vip_success_title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.views_vip_success_message);
        findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_known);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClose();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
