/*
 * Gathers small helpers used across the app: image loading through GlideImage with the logo as
 * placeholder and error image, text formatting of durations, clock times and resource strings,
 * locale checks, starting the store or a browser, and adapting older equipment records to the
 * device icon logic in LayoutUtils. The object has no fields; methods that need resources take a
 * Context or use the application from AppApplication.
 */
package com.galdavel.fragrance.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.vallato.framework.image.GlideImage
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.vallato.framework.utils.TimeUtils
import java.io.File
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.entity.equipment.EquipmentVo
import java.util.Locale

object Utils{
        /**
         * The url is passed to load untouched, so any type that load accepts works; the overloads
         * with size differ only by calling size before place.
         */
        fun loadCircleImage(imageView: ImageView, url: Any) {
            GlideImage.init(imageView)
                .circle()
                .place(R.mipmap.ic_logo)
                .error(R.mipmap.ic_logo)
                .load(url)
                .show()
        }

        fun loadImage(imageView: ImageView, url: Any) {
            GlideImage.init(imageView)
                .place(R.mipmap.ic_logo)
                .error(R.mipmap.ic_logo)
                .load(url)
                .show()
        }

        fun loadCircleImage(
            imageView: ImageView,
            url: Any,
            size: Int
        ) {
            GlideImage.init(imageView)
                .circle()
                .size(size)
                .place(R.mipmap.ic_logo)
                .error(R.mipmap.ic_logo)
                .load(url)
                .show()
        }

        fun loadImage(imageView: ImageView, url: Any, size: Int) {
            GlideImage.init(imageView)
                .size(size)
                .place(R.mipmap.ic_logo)
                .error(R.mipmap.ic_logo)
                .load(url)
                .show()
        }

        fun getDeviceAvatar(deviceVo: DeviceVo?): Any {
            // Mode 6 always gets the bundled ble image; otherwise a non-empty avator wins, then
            // the type's typeUri; a null device, or a missing avator with no typeUri, reaches a !!
            // and throws, while an empty avator with no type returns the empty string.
            var uri1 = if(deviceVo==null) null else deviceVo.avator
            return when {
                deviceVo?.netMode==6 -> R.mipmap.ic_ble_back
                uri1.isNullOrEmpty() && deviceVo?.type != null -> {
                    uri1= deviceVo?.type?.typeUri
                    uri1!!
                }
                else -> uri1!!
            }
        }

        /**
         * 获取运行时间
         */
        @JvmStatic
        fun getRunTime(time: Int): String {
            var runTime = ""
            // Splits seconds into day, hour, minute and second parts and keeps only the non-zero
            // ones, each followed by a space: 90061 gives "1d 1h 1m 1s ", 3600 gives "1h ", and 0
            // or a negative time gives an empty string.
            val day = time / (24 * 60 * 60)
            val hour = (time % (24 * 60 * 60)) / (60 * 60)
            val min = (time % (60 * 60)) / 60
            val sec = time % 60
            if (day > 0) runTime += "${day}d "
            if (hour > 0) runTime += "${hour}h "
            if (min > 0) runTime += "${min}m "
            if (sec > 0) runTime += "${sec}s "
            return runTime
        }

        /**
         * 将秒数格式化为 分:秒
         */
        fun getTimer(time: Int): String {
            // Minutes are not wrapped into hours, so 3725 gives 62:05.
            val min = String.format("%02d",time / 60)
            val sec = String.format("%02d",time % 60)
            return "$min:$sec"
        }

        /**
         * 获取语言
         */
        fun getLanguage(context: Context): String {
            // Only the first locale in the list counts, and any language outside the three yields
            // en_US.
            val locale: Locale = context.resources.configuration.locales[0]!!
            when (locale.language) {
                "zh","ZH" -> return "zh_CN"
                "fr","FR" -> return "fr_FR"
                "en","EN" -> return "en_US"
            }

            return "en_US"
        }

        fun upgradeApp(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The choice follows AppUtils.isCN, not the device language that isCN below checks.
            val cn=AppUtils.isCN
            if (cn) {
                intent.data = Uri.parse("http://downloads.example/download.html")
            } else {
                intent.data = Uri.parse("market://details?id=" + context.packageName)
            }
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                if (!cn) {
                    intent.data =
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    context.startActivity(intent)
                }
            }
        }

        fun startBrowser(context: Context?, url: String?) {
            if (context == null) return
            // The cast throws ClassCastException unless the context is an Activity.
            val mBrowser = context as Activity
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val uri = Uri.parse(url)
            intent.data = uri
            mBrowser.startActivity(intent)
        }
        fun getLiquid(liquid: Int): Int {
            // Clamps to 0..100, e.g. -5 gives 0 and 120 gives 100.
            return when {
                liquid < 0 -> 0
                liquid > 100 -> 100
                else -> liquid
            }
        }

        @JvmStatic
        fun getString(rid: Int): String = AppUtils.getString(AppApplication.get(), rid)

        @JvmStatic
        fun isCN(context: Context): Boolean = getLanguage(context) == "zh_CN"

        @JvmStatic
        fun getTimeZone(): String = TimeUtils.getTimeZone()

        /**
         * Makes the image and camera folders under the app's files; returns their paths in that order.
         */
        @JvmStatic
        fun createAvatarFiles(context: Context): Array<String> = arrayOf("images", "camera")
            .map { File(context.getExternalFilesDir(null) ?: context.filesDir, it).apply { mkdirs() }.absolutePath }
            .toTypedArray()

        /** Minutes since midnight as HH:mm, e.g. 510 gives "08:30". */
        @JvmStatic
        fun getTiming(minutes: Int): String = String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)

        /** An older equipment's run time in seconds, shown as getRunTime does. */
        @JvmStatic
        fun getEquimentTime(time: Long): String = getRunTime(time.toInt())

        /**
         * The string resource is the pattern, formatted with the default locale.
         */
        @JvmStatic
        fun format(rid: Int, vararg args: Any?): String = String.format(getString(rid), *args)

        @JvmStatic
        fun getArray(context: Context, rid: Int): Array<String> = context.resources.getStringArray(rid)

        /** An older equipment's signal icon (bounds set): the program's icon for a device in the same net mode, state and strength. */
        @JvmStatic
        fun getSignal(context: Context, equipmentVo: EquipmentVo): Drawable? = LayoutUtils.getSignal(DeviceVo().apply {
            // Only these three fields are read by LayoutUtils.getSignal, so the other fields of
            // the fresh DeviceVo do not affect the icon.
            netMode = equipmentVo.netMode
            online = equipmentVo.isOnline
            signalStrength = equipmentVo.signalStrength
        })
}
