/*
 * Shows a centered confirmation dialog for leaving the app. The OK and cancel buttons each dismiss
 * the dialog first and then call onConfirm or onCancel on the ConfirmListener given through
 * setListener. That listener must be set before the dialog is shown, because the handlers call it
 * directly. onCreate sets the content view before setWindow and initView, since both depend on the
 * inflated layout and window.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

import app.dialog.ConfirmListener;
import app.common.base.util.ScreenUtil;

public class ExitAppDialog extends Dialog {

    public Context context;
    public ConfirmListener listener;

    public ExitAppDialog(Context context) {
        super(context, R.style.defaultDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zak_dialog_exit_app);
        setWindow();
        initView();
    }

    public final void initView() {
        TextView tvCurrencyTipTitle = findViewById(R.id.tv_currency_tip_title);
        TextView tvCurrencyTipDetail = findViewById(R.id.tv_currency_tip_detail);
        // The dialog is closed before the listener runs, so code that leaves the app from
        // onConfirm does not find the dialog still showing.
        findViewById(R.id.rtv_currency_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });

        findViewById(R.id.rtv_currency_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel also dismisses first and then lets the caller react through onCancel.
                listener.onCancel();
            }
        });

    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public final void setWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 80% of the screen width, cast to int; on a 720-pixel screen that is 576
        // pixels, and the height follows the content.
        attributes.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Turning off cancelable removes back-key and outside-touch dismissal, so the two buttons
        // are the only way out.
        setCancelable(false);
    }
}
