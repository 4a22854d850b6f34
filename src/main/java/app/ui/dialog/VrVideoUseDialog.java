/*
 * Shows a centered dialog about using VR video, with a remaining-use count worked out from two
 * stored preference integers. The count is read in initView, which runs from onCreate, so the text
 * reflects the stored values as they were when the dialog was created. OK and cancel both dismiss
 * the dialog and then call onConfirm or onCancel on the ConfirmListener given through setListener,
 * which must be set before either button is tapped.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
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

import app.resources.AppContext;
import app.dialog.ConfirmListener;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ScreenUtil;
import app.scenic.data.StringDecoder;

public class VrVideoUseDialog extends Dialog {

    public Context context;
    public ConfirmListener listener;
    /**
     * The view that shows the remaining count, assigned in initView.
     */
    public TextView usageText;

    public VrVideoUseDialog(Context context) {
        super(context, R.style.defaultDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zana_dialog_vr_video_use);
        setWindow();
        initView();
    }

    @SuppressLint("")
    public final void initView() {
        usageText = findViewById(R.id.tv_currency_vr_use);
        // The total defaults to 1 and the used count to 0, so with nothing stored the dialog shows
        // 1.
        int total = PreferenceUtils.getInt(AppContext.getContext(), StringDecoder.decrypt(""), 1);
        int current = PreferenceUtils.getInt(AppContext.getContext(), StringDecoder.decrypt(""), 0);
        // Shows total minus used; for example, a total of 5 with 2 used displays 3. Adding an
        // empty string turns the int into text, so that setText does not treat it as a resource
        // id.
        usageText.setText(total - current + "");

        findViewById(R.id.rtv_currency_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the listener is told, on both buttons.
                listener.onConfirm();
            }
        });

        findViewById(R.id.rtv_currency_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
        // The width is 80% of the screen width, truncated; for example, 1080 pixels gives 864, and
        // the height wraps the content.
        attributes.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Back-key and outside-touch dismissal are disabled, so only the two buttons close the
        // dialog.
        setCancelable(false);
    }
}
