/*
 * Shows the loading layout in the app's dialog style. Outside touches are ignored, but cancelable
 * is left at its default, so Back can still close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.obtavio.stnewworld.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
