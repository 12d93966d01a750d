package com.vallato.framework.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.vallato.framework.R
import java.io.File

/**
 * Starts or finishes an activity with a sideways animation: Left pushes towards the left (the new
 * screen comes in from the right), Right towards the right.
 */
object IntentUtils {

    fun startActivityLeft(context: Context, intent: Intent) {
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    fun startActivityRight(context: Context, intent: Intent) {
        context.startActivity(intent)
        (context as? Activity)?.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    fun finishLeft(context: Context?) {
        (context as Activity).finish()
        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    fun finishRight(context: Context?) {
        (context as Activity).finish()
        context.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    /**
     * Offers the file to other apps through the system chooser. The file is shared through the
     * FileProvider "<package>.fileprovider" (res/xml/file_paths), which the manifest must declare.
     */
    fun shareFile(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name))
    }
}
