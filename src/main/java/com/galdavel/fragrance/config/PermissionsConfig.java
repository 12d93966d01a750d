/*
 * Holds shared permission constants: two integer codes and an array of four Android permission
 * names that the app works with.
 */
package com.galdavel.fragrance.config;

import android.Manifest;

public class PermissionsConfig {

	public static final int PERMISSIONS_CONTACTS_PERM = 1;

	public static final int PERMISSION_SETTING = 145;

	public static final String[] PERMISSIONS = new String[]{
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.READ_PHONE_STATE,
	};
}
