/*
 * Starts system activities for images and turns a returned uri into a path. Picking and camera
 * capture can start from an Activity or a Fragment, cropping only from a Fragment, and each uses
 * its own request code so onActivityResult can tell the results apart. Camera and crop write into
 * files the caller gives, so their results are read from those files.
 */
package com.ellelio.image.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 图片: album pick (result 8193), camera photo into a file (8194) and square crop into a file (8195).
 */
public class ImageUtils {

    private static final int PICK_PHOTO = 8193;
    private static final int TAKE_PHOTO = 8194;
    private static final int CUT_PHOTO = 8195;

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void pickPhoto(Context context) {
        ((Activity) context).startActivityForResult(pickIntent(), PICK_PHOTO);
    }

    public static void pickPhoto(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), PICK_PHOTO);
    }

    public static void takePhoto(File file, Context context) {
        ((Activity) context).startActivityForResult(takeIntent(context, file), TAKE_PHOTO);
    }

    public static void takePhoto(File file, Fragment fragment) {
        fragment.startActivityForResult(takeIntent(fragment.getContext(), file), TAKE_PHOTO);
    }

    /** Crops uri to a size x size square written to file. */
    public static void cutPhoto(Uri uri, int size, File file, Fragment fragment) {
        // Asks a crop activity for a 1:1 selection scaled to size × size; return-data false makes
        // it write to the output file instead of returning a bitmap in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", size).putExtra("outputY", size)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        fragment.startActivityForResult(intent, CUT_PHOTO);
    }

    /** The file path of a file: or media content: uri; null when it has none. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // file: uris already hold the path; any other uri is queried for the MediaStore DATA
        // column, and a null cursor or no row gives null.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static Intent pickIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private static Intent takeIntent(Context context, File file) {
        // The authority is the package name plus ".fileprovider", which must match a provider
        // declared by the app whose paths cover the file; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The write grant lets the camera app write through the content uri.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
