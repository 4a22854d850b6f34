/*
 * Reuses the tip layout without extending TipDialog and wires its own buttons. Update opens the
 * stored url with an ACTION_VIEW intent and reports onConfirm. Later reports onCancel and
 * dismisses, and every dismissal reports onDismiss. setUrl, setDetail and setListener must come
 * before the user clicks. The constructor ends by forbidding refusal, so Later is hidden and Back
 * does nothing until setAllowRefuse(true).
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

/**
 * Tells of a newer version. "Update" opens the download address; "later" is offered only when
 * refusing is allowed.
 */
public class VersionUpdateDialog extends Dialog {
    private ConfirmListener listener;
    private String url;
    private final TextView detailView;
    private final TextView cancelView;

    public VersionUpdateDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_update_title);
        detailView = findViewById(R.id.tv_dialog_message);
        cancelView = findViewById(R.id.tv_dialog_cancel);
        cancelView.setText(R.string.views_update_later);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_update_now);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it is still showing when the user comes
                // back from the link.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                listener.onConfirm();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onCancel runs first, and the dismissal then also reports onDismiss, so Later
                // produces both calls in that order.
                listener.onCancel();
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss();
            }
        });
        // Refusal starts disallowed, so a caller that wants Later shown must call
        // setAllowRefuse(true).
        setAllowRefuse(false);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDetail(String detail) {
        detailView.setText(detail);
    }

    public void setAllowRefuse(boolean allowRefuse) {
        cancelView.setVisibility(allowRefuse ? View.VISIBLE : View.GONE);
        // Cancelability follows the same flag, so Back closes the dialog only while Later is
        // shown.
        setCancelable(allowRefuse);
    }
}
