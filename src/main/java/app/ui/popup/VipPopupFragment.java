/*
 * Shows a VIP purchase dialog after a countdown, unless UserSession reports the user is exempt.
 * initData reads the popup type from the arguments and starts a CountDownTimer. When the timer
 * finishes, the listener's onTrialEnd is called and the dialog is shown 500 ms later. If the
 * fragment was paused at that moment, the show waits for the next onResume instead. The canShow
 * and showOnResume flags are shared by the timer, the lifecycle methods and the dialog callbacks;
 * together they keep a second dialog from opening and carry a missed show across a pause.
 */
package app.ui.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.dialog.ConfirmListener;
import app.resource.LayoutRes;
import app.resource.dialog.VipDialogFragment;
import app.resources.AppContext;
import app.resources.DebugFlags;
import app.lib.common.base.BaseFragment;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LoginStatus;
import app.common.base.util.PreferenceUtils;
import app.user.UserSession;

public class VipPopupFragment extends BaseFragment {
    /**
     * Optional callbacks; every call site checks it through CollectionUtils before calling it, so
     * it may stay unset.
     */
    public PopupListener listener;
    /**
     * Created in startCountdown and cancelled in onDestroy, so a countdown does not trigger a show
     * after the fragment is destroyed.
     */
    public CountDownTimer timer;
    public boolean paused = false;
    /**
     * Set when the countdown finishes and cleared once showVipDialog passes its canShow guard;
     * onResume retries the show while it is true.
     */
    public boolean showOnResume = false;
    /**
     * Cleared while a dialog is up and set again by any of the dialog's three callbacks, so an
     * overlapping show request returns early.
     */
    public boolean canShow = true;
    /**
     * Replaced by the popup argument in initData and by the first-show title in startCountdown,
     * then passed to VipDialogFragment.
     */
    public String popupType = "";
    public Activity activity;

    public interface PopupListener {
        void onTrialEnd();
        void onClose();
    }

    @Override
    public Context getContext() {
        // Falls back to the application context while no activity has been assigned.
        return activity == null ? AppContext.getContext() : activity;
    }

    @Override
    public void initView(Bundle bundle) {
    }

    /**
     * Stores the popup type under the "popup" key that initData reads back, so the fragment
     * expects to be built through this factory.
     */
    public static VipPopupFragment newInstance(String popup) {
        VipPopupFragment fragment = new VipPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("popup", popup);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set only when login is required. While paused, a finished countdown skips the immediate
        // show and leaves it to onResume.
        if (LoginStatus.isLoginRequired(getHostContext())) {
            paused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always cleared here, even when onPause did not set it.
        paused = false;
        // Picks up a countdown that finished while paused, or a show that canShow blocked earlier.
        if (showOnResume) {
            showVipDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_popup;
    }

    @Override
    public void initData() {
        popupType = getArguments().getString("popup");
        // No countdown starts when isVipRequired is true, that is when the channel flag is off or
        // the user is already VIP.
        if (UserSession.isVipRequired()) {
            return;
        }
        startCountdown();
    }

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    public final void startCountdown() {
        // Delay in seconds from the channel setting, 25 when unset; for example, 25 gives a 25000
        // ms timer that ticks once a second.
        int seconds = PreferenceUtils.getInt(AppContext.getContext(), "app_channel_viptime", 25);
        // One-time first show: longer delay and the new-user title
        if (PreferenceUtils.getBoolean(AppContext.getContext(), "vr_show_one_vip", false)) {
            // The flag is cleared before the timer is built, so the 30-second variant runs only
            // once per stored flag.
            PreferenceUtils.putBoolean(AppContext.getContext(), "vr_show_one_vip", false);
            seconds = 30;
            popupType = "新人体验";
        }
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Set before the paused check, so a countdown that ends in the background is shown
                // by onResume.
                showOnResume = true;
                if (!paused) {
                    if (CollectionUtils.isNotEmpty(listener)) {
                        listener.onTrialEnd();
                    }
                    // Waits half a second after onTrialEnd, on a Handler bound to the current
                    // thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showVipDialog();
                        }
                    }, 500L);
                }
            }
        };
        timer.start();
    }

    public final void showVipDialog() {
        // Returns while an earlier dialog has not reported back; showOnResume then stays true for
        // the next resume.
        if (!canShow) {
            return;
        }
        showOnResume = false;
        canShow = false;
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> paramsn = new HashMap<String, String>();
            paramsn.put("click", "1");
            MobclickAgent.onEvent(getHostContext(), "eject_vip_class_a", paramsn);
        }

        VipDialogFragment dialog = VipDialogFragment.newInstance(popupType);
        dialog.onAttach(getActivity());
        // Each callback re-enables showing. Cancel and open also log an analytics event when
        // enabled and call listener.onClose; confirm does neither.
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                canShow = true;
            }

            @Override
            public void onCancel() {
                canShow = true;
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> paramsn = new HashMap<String, String>();
                    paramsn.put("click", "1");
                    MobclickAgent.onEvent(getHostContext(), "click_vip_class_a_close", paramsn);
                }
                if (!CollectionUtils.isEmpty(listener)) {
                    listener.onClose();
                }
            }

            @Override
            public void onOpen() {
                canShow = true;
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> paramsn = new HashMap<String, String>();
                    paramsn.put("click", "1");
                    MobclickAgent.onEvent(getHostContext(), "click_vip_class_a_kaitong", paramsn);
                }
                if (!CollectionUtils.isEmpty(listener)) {
                    listener.onClose();
                }
            }
        });
        dialog.show(getFragmentManager());
    }
}
