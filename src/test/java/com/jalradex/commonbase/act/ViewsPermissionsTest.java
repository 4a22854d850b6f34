/*
 * Drives CommonBaseActivity's permission helper through an empty subclass.
 * checkAndRequestPermissions runs the granted callback at once when every permission is held;
 * otherwise it requests only the missing ones under request code 1111. onRequestPermissionsResult
 * then routes the outcome to the saved callbacks. A denial runs the denied callback with a toast
 * when the manifest metadata has no channel; when it has one, a dialog is shown first and its
 * cancel runs the denied callback.
 */
package com.jalradex.commonbase.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.obtavio.stnewworld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewsPermissionsTest {

    /**
     * Empty subclass, so the base activity's behaviour can be built and launched as it is.
     */
    public static class Host extends CommonBaseActivity {
    }

    /**
     * Records callbacks in order across every step, so each assertion checks the whole history,
     * such as "granted granted " after two grants.
     */
    private final StringBuilder heard = new StringBuilder();

    @Test
    public void permissionResultsReachTheGrantedOrDeniedCallback() {
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        String coarse = Manifest.permission.ACCESS_COARSE_LOCATION;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Runnable granted = () -> heard.append("granted ");
        Runnable denied = () -> heard.append("denied ");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fine);
        host.checkAndRequestPermissions(new String[] {fine}, granted, denied);
        // With fine location already granted, no request is made at all and the granted callback
        // runs synchronously.
        assertNull(shadowOf(host).getLastRequestedPermission());
        assertEquals("granted ", heard.toString());

        host.checkAndRequestPermissions(new String[] {fine, coarse}, granted, denied);
        PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(1111, request.requestCode);
        // Only coarse is requested: the already granted fine permission is filtered out of the
        // request.
        assertArrayEquals(new String[] {coarse}, request.requestedPermissions);
        host.onRequestPermissionsResult(1111, new String[] {coarse}, new int[] {PackageManager.PERMISSION_GRANTED});
        // A result under code 2222 is ignored, so its denial adds nothing; only code 1111 reaches
        // the callbacks.
        host.onRequestPermissionsResult(2222, new String[] {coarse}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("granted granted ", heard.toString());

        // No channel in the manifest: a denial, or an interrupted request with no results, goes straight to
        // the denied callback with a toast.
        host.onRequestPermissionsResult(1111, new String[] {coarse}, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请到设置中打开定位，存储等权限！", ShadowToast.getTextOfLatestToast());
        assertEquals("granted granted denied ", heard.toString());
        host.onRequestPermissionsResult(1111, new String[0], new int[0]);
        assertEquals("granted granted denied denied ", heard.toString());

        // Any other channel asks first; its cancel runs the denied callback.
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "xiaomi");
        // Writes the metadata into the package info Robolectric holds for this app, so the
        // activity now finds a channel value when it reads it.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).applicationInfo.metaData = meta;
        host.onRequestPermissionsResult(1111, new String[] {coarse}, new int[] {PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No callback has run yet: the denial now waits on the dialog.
        assertEquals("granted granted denied denied ", heard.toString());
        dialog.findViewById(R.id.tv_dialog_cancel).performClick();
        assertEquals("granted granted denied denied denied ", heard.toString());
    }
}
