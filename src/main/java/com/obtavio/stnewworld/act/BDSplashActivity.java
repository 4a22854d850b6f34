/*
 * Splash screen that decides how the user enters the app. On a first launch it waits 500 ms, then
 * shows a policy dialog until the stored flag is cleared; on later launches, or after acceptance,
 * enterApp loads store and user data, requests permissions and forwards to the guide or main
 * screen. Declining the policy opens a notice dialog whose agree path also enters the app. A
 * static flag lets onResume restart entry when it is set.
 */
package com.obtavio.stnewworld.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obtavio.stnewworld.MainActivity;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.jalradex.commonbase.act.CommonActivity;

import app.resources.AppContext;
import app.resources.ConfigStore;
import app.resources.DebugFlags;
import app.dialog.ConfirmListener;
import app.dialog.PolicyDialog;
import app.dialog.RuleTipDialog;
import app.common.base.util.AppState;
import app.common.base.util.PreferenceUtils;
import app.resource.PayStore;
import app.resources.user.LoginManager;
import app.user.UrlConstants;

public class BDSplashActivity extends CommonActivity {

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after enterApp so a later resume does not run the entry flow again;
        // enterApp only posts a delayed task, so the order here is harmless.
        if(DebugFlags.returnFromSettings){
            enterApp();
            DebugFlags.returnFromSettings = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zl_activity_welcome;
    }

    @Override
    public void initData() {
        // A missing key reads as true, so a fresh install is treated as a first launch.
        boolean firstLaunch = PreferenceUtils.getBoolean(this, DebugFlags.initKey, true);
        if (firstLaunch) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPolicy();
                }
            }, 500);
        } else {
            enterApp();
        }
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        setTransparentStatusBar();
    }

    public final void enterApp() {
        PayStore.prepareStore();
        LoginManager.loadUserInfo();
        // Special channels request their own permission set instead of the default list.
        String[] permissions = isSpecialChannel() ? WorldConstant.specialChannelPermissions : WorldConstant.permissions;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Granted or denied, the app continues to the guide or the main screen
                checkAndRequestPermissions(permissions, new Runnable() {
                            @Override
                            public void run() {
                                // The key defaults to true, so the guide opens unless something
                                // has stored false for it.
                                if (PreferenceUtils.getBoolean(AppContext.getContext(), DebugFlags.guideShownKey, true)) {
                                    openGuide();
                                } else {
                                    openMain();
                                }
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                if (PreferenceUtils.getBoolean(AppContext.getContext(), DebugFlags.guideShownKey, true)) {
                                    openGuide();
                                } else {
                                    openMain();
                                }
                            }
                        });
            }
        }, 500);
    }

    public final void openGuide() {
        startActivity(new Intent(BDSplashActivity.this, ZWFirstGuideAct.class));
        // Finishing here removes the splash from the back stack, so Back from the guide does not
        // return to it.
        finish();
    }

    public final void openMain() {
        startActivity(new Intent(BDSplashActivity.this, MainActivity.class));
        finish();
    }

    public final void checkPolicy() {
        // The flag is inverted: true, or a missing key, means the policy has not been accepted
        // yet.
        final boolean needsPolicy = PreferenceUtils.getBoolean(getBaseContext(), DebugFlags.policyAcceptedKey, true);
        if (needsPolicy) {
            showPolicyDialog();
        } else {
            enterApp();
        }
    }

    public final void showPolicyDialog() {
        final PolicyDialog dialog = new PolicyDialog(BDSplashActivity.this);
        dialog.setPolicyListener(new PolicyDialog.PolicyListener() {
            @Override
            public void onAgree() {
                // Storing false marks acceptance, so the next checkPolicy skips the dialog and
                // goes straight to enterApp.
                PreferenceUtils.putBoolean(getBaseContext(), DebugFlags.policyAcceptedKey, false);
                enterApp();
            }

            @Override
            public void onDisagree() {
                // The policy dialog is closed before the notice dialog appears, so only one dialog
                // shows at a time.
                dialog.dismiss();
                showNoticeDialog();
            }

            @Override
            public void onTermsClick() {
                PayStore.openWebPage(BDSplashActivity.this, UrlConstants.useTermsUrl);
            }

            @Override
            public void onPrivacyClick() {
                PayStore.openWebPage(BDSplashActivity.this, UrlConstants.privacyPolicyUrl);
            }
        });
        dialog.show();
    }


    public final void showNoticeDialog() {
        RuleTipDialog ruleTipDialog = new RuleTipDialog(BDSplashActivity.this);
        ruleTipDialog.setListener(new ConfirmListener() {
            @Override
            public void onAgree() {
                // Acceptance is stored before the click throttle check, so a throttled tap still
                // records it even though it does not enter the app.
                PreferenceUtils.putBoolean(getBaseContext(), DebugFlags.policyAcceptedKey, false);
                // Agreeing here enters the app, signed in or not: the check is only the click
                // throttle.
                if (AppState.isNotFastClick()) {
                    enterApp();
                }
            }

            @Override
            public void onDisagree() {
                // Declining only saves a false flag through ConfigStore; the activity stays on the
                // splash screen with no navigation.
                ConfigStore.getInstance().saveFlag(getBaseContext(), Boolean.FALSE);
            }

            @Override
            public void onClose() {

            }
        });
        ruleTipDialog.show();
    }
}
