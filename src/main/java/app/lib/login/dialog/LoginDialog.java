package app.lib.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;

/**
 * Tells the user to sign in first; "sign in" opens the one-key login page.
 */
public class LoginDialog extends Dialog {

    public LoginDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_currency_tip);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.views_tip_title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(R.string.views_login_message);
        TextView okView = findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_login_go);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ARouter.getInstance().build("/login/login/one/key").navigation();
            }
        });
        TextView cancelView = findViewById(R.id.tv_dialog_cancel);
        cancelView.setText(R.string.views_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
