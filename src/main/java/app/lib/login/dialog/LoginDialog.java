/*
 * Cancelable sign-in prompt built on TipDialog. Its confirm action routes through ARouter to
 * /login/login/one/key, which maps to LoginOneKeyAct, and its cancel action is an empty lambda.
 */
package app.lib.login.dialog;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;

import app.dialog.TipDialog;

/**
 * Tells the user to sign in first; "sign in" opens the one-key login page.
 */
public class LoginDialog extends TipDialog {

    public LoginDialog(Context context) {
        super(context, R.string.views_tip_title, R.string.views_login_message);
        setCancelable(true);
        setButton(R.id.tv_dialog_ok, R.string.views_login_go,
                () -> ARouter.getInstance().build("/login/login/one/key").navigation());
        setButton(R.id.tv_dialog_cancel, R.string.views_cancel, () -> { });
    }
}
