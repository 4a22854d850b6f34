/*
 * Shows a full-width tip dialog with an OK button and a close icon. OK dismisses the dialog and
 * then calls onConfirm on the listener set through setListener, so the listener has to be set
 * before OK is tapped. onCreate inflates the layout before setting up the window and wiring the
 * clicks.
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

import com.obtavio.stnewworld.R;

import app.dialog.ConfirmListener;
import app.common.base.util.ScreenUtil;

public class SearchTipDialog extends Dialog {

    public Context context;
    public ConfirmListener listener;

    public SearchTipDialog(Context context) {
        super(context, R.style.defaultDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zanb_dialog_search_tip);
        setWindow();
        initView();
    }

    public final void initView() {
        findViewById(R.id.rtv_currency_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onConfirm();
            }
        });

        // The close icon only dismisses the dialog; it does not notify the listener, so callers
        // hear nothing when the tip is closed this way.
        findViewById(R.id.iv_close_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
        // The width matches the full screen width rather than a fraction of it, and the height
        // wraps the content.
        attributes.width = ScreenUtil.getScreenWidth(context);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // With cancelable off, the back key and outside touches are ignored, leaving OK and the
        // close icon as the only exits.
        setCancelable(false);
    }
}
