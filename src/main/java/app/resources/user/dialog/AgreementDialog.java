/*
 * Cancelable dialog fragment offering membership, using the same tip layout as VipDialogFragment.
 * "Open" routes to /login/zf with no extras, calls onConfirm and then dismisses; "cancel" calls
 * onCancel and then dismisses. setConfirmListener must be called before show, because every path
 * calls the listener without a check.
 */
package app.resources.user.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;

import app.dialog.ConfirmListener;

/**
 * Offers membership to a user without it: "open" goes to the VIP purchase page.
 */
public class AgreementDialog extends DialogFragment {
    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void show(FragmentManager manager) {
        show(manager, AgreementDialog.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike VipDialogFragment it stays cancelable, so the onCancel override below can be
        // reached.
        setStyle(STYLE_NO_TITLE, R.style.defaultDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_currency_tip, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.views_vip_title);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(R.string.views_agreement_message);
        TextView okView = view.findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_vip_open);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/zf").navigation();
                confirmListener.onConfirm();
                // Here the listener is called before dismiss, the reverse of VipDialogFragment's
                // order.
                dismiss();
            }
        });
        TextView cancelView = view.findViewById(R.id.tv_dialog_cancel);
        cancelView.setText(R.string.views_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onCancel();
                // Dismissing from a button does not go through DialogFragment.onCancel, so
                // onDismiss is not called on this path.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is 80% of the screen width with content height, set once the dialog exists.
        getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Closed with back or a tap outside.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        confirmListener.onDismiss();
    }
}
