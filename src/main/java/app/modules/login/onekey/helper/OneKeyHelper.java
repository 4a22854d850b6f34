/*
 * Starts login from an activity. start() routes to /login/login/now/direct (LoginNowAct) and then
 * queues onClose on the main looper. The listener therefore fires on a later main-thread turn
 * rather than inside start(), and only if one has been set by then.
 */
package app.modules.login.onekey.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * One-key (carrier number) sign-in. The carrier's sign-in service is not part of this app, so
 * sign-in goes on at the SMS-code login page; the close is reported afterwards on the main
 * thread.
 */
public class OneKeyHelper {
    private final Activity activity;
    private OnCloseListener onCloseListener;

    public OneKeyHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void start() {
        ARouter.getInstance().build("/login/login/now/direct").navigation(activity);
        // Posting instead of calling directly means the field is read at run time, so a listener
        // set right after start() is still used.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
    }
}
