/*
 * Asks for one permission at a time, then looks up its grant result in the arrays that the result
 * callback receives.
 */
package com.galdavel.fragrance.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for one runtime permission and reads whether the answer granted it.
 */
public class PermissionUtils {
    public static void requestPermission(Activity activity, int requestId, String permission, boolean finishActivity) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
    }

    public static boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        for (int i = 0; i < grantPermissions.length; i++) {
            if (permission.equals(grantPermissions[i])) {
                // The results line up with the permission names, so a name found at index i has
                // its result in grantResults[i].
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        // A name that is not in the array counts as not granted, and so do empty arrays.
        return false;
    }
}
