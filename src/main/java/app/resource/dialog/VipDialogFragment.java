/*
 * Non-cancelable dialog fragment offering membership once the trial is over. Opening routes to
 * /login/zf with the popup type as into_vip_tip, then dismisses and calls listener.onOpen; closing
 * dismisses and calls onCancel. setListener must be called before show, because both handlers call
 * the listener without a check.
 */
package app.resource.dialog;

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
 * Shown when the free viewing time is over: open membership (the VIP purchase page, told the
 * popup type) or close.
 */
public class VipDialogFragment extends DialogFragment {
    /**
     * Argument key shared by newInstance, which writes it, and the open handler, which reads it.
     */
    private static final String KEY_POPUP_TYPE = "popup";
    private ConfirmListener listener;

    public static VipDialogFragment newInstance(String popupType) {
        VipDialogFragment fragment = new VipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_POPUP_TYPE, popupType);
        // The type is kept in the arguments so it survives the framework recreating the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        // The class name is used as the fragment tag.
        show(manager, VipDialogFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.defaultDialog);
        // Back presses and outside taps are ignored, so the two buttons are the only way to close
        // the dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_currency_tip, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.views_vip_title);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(R.string.views_vip_trial_end);
        TextView okView = view.findViewById(R.id.tv_dialog_ok);
        okView.setText(R.string.views_vip_open);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/zf")
                        .withString("into_vip_tip", getArguments().getString(KEY_POPUP_TYPE))
                        .navigation();
                dismiss();
                listener.onOpen();
            }
        });
        TextView cancelView = view.findViewById(R.id.tv_dialog_cancel);
        cancelView.setText(R.string.views_close_text);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCancel();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the width to 80% of the screen width, so a 1080-pixel display gives 864 pixels,
        // with height following the content. This is done in onStart because the dialog window
        // exists by then.
        getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
