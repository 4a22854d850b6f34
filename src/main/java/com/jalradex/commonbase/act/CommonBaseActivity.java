/*
 * Base activity that gives subclasses a runtime-permission flow, keyboard hiding on touch, and a
 * transparent status bar. checkAndRequestPermissions stores the two callbacks, then either runs
 * the granted callback at once or asks the system for the missing permissions under request code
 * 1111. onRequestPermissionsResult takes that code and calls either the granted callback or
 * handlePermissionDenied. Along the way, permission states are saved to preferences, and the
 * "permissions_state" flag is written true only outside the special channels. On denial, special
 * channels get a long toast and the denied callback, and all others get a dialog that offers the
 * app's settings page.
 */
package com.jalradex.commonbase.act;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.resources.AppContext;
import app.resources.DebugFlags;
import app.core.common.dialog.ConfirmDialog;
import app.dialog.ConfirmListener;
import app.common.base.util.FileUtil;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ToastUtil;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CommonBaseActivity extends AppCompatActivity {

    /**
     * Set by the latest checkAndRequestPermissions call, so a newer request replaces the callbacks
     * of an earlier one that is still pending.
     */
    public Runnable permissionGrantedCallback;
    public Runnable permissionDeniedCallback;
    /**
     * Set just before the system request. Both branches of the check on it call
     * handlePermissionDenied, so the elapsed time does not change the outcome.
     */
    public long requestTime;


    /**
     * True when the channel string is a substring of the literal, e.g. "huawei" or "vivo" both
     * match.
     */
    public boolean isSpecialChannel(){
        return "yingyongbaohuaweivivo"
                .contains(FileUtil.getChannel(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a new touch (ACTION_DOWN) hides the keyboard, not moves; the activity sees only
        // touches that no view consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        // Only 1111 is handled, and it must match the code used in checkAndRequestPermissions.
        switch (requestCode) {
            case 1111:
                // The stored state flags are refreshed before the outcome is known, so they hold
                // even on denial.
                checkPermissionStates();
                // Every result must be granted; an empty grantResults array (an interrupted
                // request) counts as denied.
                boolean permissionResult = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        permissionResult = false;
                        break;
                    }
                }
                if (permissionResult) {
                    // The granted flag is saved only when a granted callback exists.
                    if (permissionGrantedCallback != null) {
                        if(!isSpecialChannel()){
                            PreferenceUtils.putBoolean(AppContext.getContext(), "permissions_state",true);
                        }
                        permissionGrantedCallback.run();
                    }
                } else {
                    if (System.currentTimeMillis() - requestTime < 500) {
                        handlePermissionDenied();
                    } else {
                        handlePermissionDenied();
                    }
                }
                break;
            default:

        }
    }

    /**
     * Each flag is true only if both permissions of its pair are granted, e.g. fine location
     * granted but coarse denied stores location as false.
     */
    public void checkPermissionStates() {

        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "permissions_state_sd_card", true);
        } else {
            PreferenceUtils.putBoolean(AppContext.getContext(), "permissions_state_sd_card", false);
        }

        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "permissions_state_location", true);
        } else {
            PreferenceUtils.putBoolean(AppContext.getContext(), "permissions_state_location", false);
        }

    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each lookup can come back empty; with no focused view or no window token, nothing happens.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = getCurrentFocus();
            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * grantedCallback must not be null, because it runs without a check below Android M (where
     * permissions come with the install) and when nothing is missing. The early return below M
     * also skips checkPermissionStates.
     */
    public void checkAndRequestPermissions(
            String[] permissions,
            Runnable grantedCallback,
            Runnable deniedCallback) {
        this.permissionGrantedCallback = grantedCallback;
        this.permissionDeniedCallback = deniedCallback;
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            grantedCallback.run();
            return;
        }

        // Only the permissions not yet held are requested, e.g. asking for three with two already
        // granted sends a request for one.
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                missingPermissions.add(permission);
            }
        }

        if(missingPermissions.size() == 0) {
            if(!isSpecialChannel()){
                PreferenceUtils.putBoolean(AppContext.getContext(), "permissions_state",true);
            }
            grantedCallback.run();
        } else {
            requestTime = System.currentTimeMillis();
            String[] request = missingPermissions.toArray(new String[missingPermissions.size()]);
            ActivityCompat
                    .requestPermissions( this,
                            request,
                            1111);
        }
        // The request is asynchronous, so these flags reflect the state before the user answers;
        // onRequestPermissionsResult stores them again once the user has answered.
        checkPermissionStates();

    }

    /**
     * From Lollipop on, content is laid out under a transparent bar; on KitKat the bar is only
     * made translucent; older versions are left unchanged.
     */
    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * On special channels no dialog is shown, and the flag, toast and denied callback all depend
     * on that callback being set. Otherwise, cancelling the dialog saves false and runs the
     * callback, while confirming opens settings, sets DebugFlags.returnFromSettings and runs no
     * callback.
     */
    public final void handlePermissionDenied() {
        if(isSpecialChannel()){
            if (permissionDeniedCallback != null) {
                PreferenceUtils.putBoolean(AppContext.getContext(), "permissions_state",false);
                ToastUtil.showLong("请到设置中打开定位，存储等权限！");
                permissionDeniedCallback.run();
            }
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setListener(new ConfirmListener() {
            @Override
            public void onCancel() {
                if (permissionDeniedCallback != null) {
                    PreferenceUtils.putBoolean(AppContext.getContext(), "permissions_state",false);
                    permissionDeniedCallback.run();
                }
            }

            @Override
            public void onConfirm() {
                // The "package:" URI points the settings screen at this app's own details page.
                Uri uri = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                startActivity(intent);
                DebugFlags.returnFromSettings = true;
            }

            @Override
            public void onDismiss() {

            }
        });
        confirmDialog.show();
    }

}
