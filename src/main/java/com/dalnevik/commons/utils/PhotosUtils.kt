package com.dalnevik.commons.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream

/**
 * 相册/拍照: init(context) with the hosting FragmentActivity, launcher(...), listener(...), then
 * pickPhoto() or takePhoto(); the photo arrives as a file in the cache folder through onPhoto.
 * One shared instance: each init rebinds it to the latest activity.
 */
class PhotosUtils {
    private var activity: FragmentActivity? = null
    private var listener: OnPhotosListener? = null
    private var pick: ActivityResultLauncher<String>? = null
    private var take: ActivityResultLauncher<Void?>? = null

    /**
     * Registers the album and camera launchers. lifecycle = true ties them to the activity's
     * lifecycle (allowed only before it is started); false registers them in its result registry
     * directly, which works at any time (a fragment's init), replacing the earlier ones.
     */
    fun launcher(lifecycle: Boolean): PhotosUtils {
        val activity = activity!!
        val pickContract = ActivityResultContracts.GetContent()
        val takeContract = ActivityResultContracts.TakePicturePreview()
        if (lifecycle) {
            pick = activity.registerForActivityResult(pickContract) { uri -> onUri(uri) }
            take = activity.registerForActivityResult(takeContract) { bitmap -> onBitmap(bitmap) }
        } else {
            pick = activity.activityResultRegistry.register("commons_photos_pick", pickContract) { uri -> onUri(uri) }
            take = activity.activityResultRegistry.register("commons_photos_take", takeContract) { bitmap -> onBitmap(bitmap) }
        }
        return this
    }

    fun listener(listener: OnPhotosListener): PhotosUtils {
        this.listener = listener
        return this
    }

    /** 相册 */
    fun pickPhoto() {
        pick?.launch("image/*")
    }

    /** 拍照 */
    fun takePhoto() {
        take?.launch(null)
    }

    private fun newFile() = File(activity!!.cacheDir, "photo_${System.currentTimeMillis()}.jpg")

    private fun onUri(uri: Uri?) {
        if (uri == null) return
        val file = newFile()
        activity!!.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        listener?.onPhoto(file)
    }

    private fun onBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        val file = newFile()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        listener?.onPhoto(file)
    }

    interface OnPhotosListener {
        fun onPhoto(file: File)
    }

    companion object {
        private val instance = PhotosUtils()

        /** context must be a FragmentActivity. */
        fun init(context: Context): PhotosUtils {
            val activity = context as FragmentActivity
            instance.activity = activity
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    if (instance.activity === activity) {
                        instance.activity = null
                        instance.listener = null
                        instance.pick = null
                        instance.take = null
                    }
                }
            })
            return instance
        }
    }
}
