package com.vallato.framework.utils

import android.content.Context
import java.io.File

object FileUtils {
    /** The file the app's log is written to, in its external files directory. */
    fun getLogFile(context: Context): File? = File(context.getExternalFilesDir(null) ?: context.filesDir, "log.txt")

    /** The text of an asset file. */
    fun getAssetsFile(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }
}
