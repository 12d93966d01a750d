/*
 * Adds runtime permission handling through EasyPermissions. requestPermissions remembers the
 * requested set, and results are forwarded to EasyPermissions, which calls back
 * onPermissionsGranted or onPermissionsDenied. A denial opens a non-cancellable dialog that sends
 * the user to this app's system settings page with request code 145. On return the remembered set
 * is checked again, and the dialog reopens while any permission is still missing.
 */
package com.galdavel.fragrance.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.dialog.ErrorDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BasePermissionsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    protected String[] permissions;
    private Intent intent;

    protected boolean hasPermission(String... perms) {
        return EasyPermissions.hasPermissions(this, perms);
    }

    /**
     * 专用权限申请
     */
    protected void requestPermissions(String... perms) {
        // Stored before the check so onPermissionsDenied and onActivityResult later test the same
        // set, even when everything is already granted and no request is made.
        permissions = perms;
        if (!hasPermission(perms)) {
            // Uses request code 1 and an empty rationale string.
            EasyPermissions.requestPermissions(this, "", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions sort the results and call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Both branches show the same dialog: the first for permanent denials, the second whenever
        // the remembered set is still not fully granted.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionsErrorShow();
        } else if (!hasPermission(permissions)) {
            permissionsErrorShow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 145:
                // Code 145 is the one used when opening settings in permissionsErrorShow.
                // Returning without granting shows the dialog again, so the loop repeats until the
                // permissions are granted.
                if (!hasPermission(permissions)) {
                    permissionsErrorShow();
                }
                break;
        }
    }

    /**
     * 动态权限提示
     */
    private void permissionsErrorShow() {
        ErrorDialog dialog = new ErrorDialog(this);
        dialog.setTitle(getString(R.string.access_request_prompt));
        dialog.setCanceledOnTouchOutside(false);
        // With no cancel on back or outside touch, the settings button is the only way forward.
        dialog.setCancelable(false);
        dialog.setCancle("");
        dialog.setSure(getString(R.string.setting_permissions));
        dialog.setOnErrorListener(new ErrorDialog.OnErrorListener() {
            @Override
            public void onError(int vId) {
                // The settings intent is built once and reused by later dialogs from this
                // activity.
                if (intent == null) {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }

                startActivityForResultLeft(intent, 145);
            }
        });
        dialog.show();
    }
}
