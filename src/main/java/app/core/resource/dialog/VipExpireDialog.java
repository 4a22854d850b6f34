package app.core.resource.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

/**
 * Tells that the membership has run out, with its end time.
 */
public class VipExpireDialog extends Dialog {

    public interface Listener {
        void onConfirm();
    }

    private Listener listener;
    private final TextView messageView;

    public VipExpireDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_vip_expire_title);
        messageView = findViewById(R.id.tv_dialog_message);
        findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_known);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setExpireTime(String expireTime) {
        messageView.setText(getContext().getString(R.string.views_vip_expire_time, expireTime));
    }
}
