/*
 * Builds a non-cancelable policy prompt at 80% of the screen width, with four clickable views that
 * each call one PolicyListener method. The listener must be set before showing, since every click
 * uses it. Only Agree closes the dialog itself; Disagree, terms and privacy leave it open, so the
 * listener decides what happens next.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obtavio.stnewworld.R;

/**
 * Asks the user to accept the terms and the privacy policy; both can be opened from the dialog.
 */
public class PolicyDialog extends Dialog {

    public interface PolicyListener {
        void onAgree();

        void onDisagree();

        void onTermsClick();

        void onPrivacyClick();
    }

    private PolicyListener policyListener;

    public PolicyDialog(Context context) {
        super(context, R.style.defaultDialog);
        setContentView(R.layout.dialog_policy);
        // The width cast truncates: a 1080-pixel screen gives 864, and the height follows the
        // content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With cancel turned off, neither Back nor outside touches can close it, so it closes only
        // through Agree or code.
        setCancelable(false);
        findViewById(R.id.tv_policy_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is already closing when onAgree runs, so the listener can move
                // straight on.
                dismiss();
                policyListener.onAgree();
            }
        });
        findViewById(R.id.tv_policy_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree does not dismiss; the listener either closes the dialog or leaves it
                // up.
                policyListener.onDisagree();
            }
        });
        findViewById(R.id.tv_policy_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policyListener.onTermsClick();
            }
        });
        findViewById(R.id.tv_policy_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policyListener.onPrivacyClick();
            }
        });
    }

    public void setPolicyListener(PolicyListener policyListener) {
        this.policyListener = policyListener;
    }
}
