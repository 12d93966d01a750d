/*
 * Groups stateless helpers on one singleton: resource lookups, reading the app version, mapping
 * language codes, status bar and soft keyboard handling, opening store pages, and measuring ping
 * latency. Helpers that take no Context resolve resources through FrameworkApplication.get(). The
 * others use the Context the caller passes in. Both version getters go through the private
 * getPackageInfo, which returns null on failure. No state is kept between calls.
 */
package com.vallato.framework.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.wifi.WifiInfo
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.vallato.framework.app.FrameworkApplication
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object AppUtils {
    /**
     * 获取String
     * @param context Context
     * @param rid Int
     * @return String
     */
    fun getString(context: Context?, rid: Int): String {
        // Although the parameter is nullable, passing null throws NullPointerException at the !!
        // here. getArray and format behave the same way.
        return context!!.getString(rid)
    }

    /**
     * Resources 获取string类型数组
     * @param context Context
     * @param rid Int
     * @return Array<String>
     */
    fun getArray(context: Context?, rid: Int): Array<String> {
        return context!!.resources.getStringArray(rid)
    }

    /**
     * 获取color颜色
     * @param color Int
     * @return Int
     */
    fun getColor(color: Int): Int {
        return ContextCompat.getColor(FrameworkApplication.get(), color)
    }

    /**
     * 获取Drawable
     * @param draw Int
     * @return Drawable
     */
    fun getDrawable(draw: Int): Drawable {
        val drawable = ContextCompat.getDrawable(FrameworkApplication.get(), draw)
        // The drawable's bounds are set to its minimum width and height, so callers can draw it
        // without sizing it first. A null result throws at the !!.
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    /**
     * 格式化字符串
     *
     * @param context Context
     * @param sid     Int
     * @param objects Object
     * @return String
     */
    fun format(context: Context?, sid: Int, vararg objects: Any): String {
        // The resource is used as a format pattern with the default locale. For example, a pattern
        // "%1$d items" with argument 3 gives "3 items".
        return String.format(getString(context, sid), *objects)
    }

    /**
     * Any lookup failure is caught and its stack trace printed, and null is returned instead.
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        // 获取packagemanager的实例
        var packInfo: PackageInfo? = null
        try {
            val packageManager = context.packageManager
            // getPackageName()是你当前类的包名
            packInfo = packageManager.getPackageInfo(context.packageName,
                    PackageManager.GET_CONFIGURATIONS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packInfo
    }

    /**
     * 获取app版本名称
     * @param context Context
     * @return String
     */
    fun getVersionName(context: Context): String? {
        // If getPackageInfo returned null, the !! turns that into a NullPointerException here, and
        // in getVersionCode too.
        return getPackageInfo(context)!!.versionName
    }

    /**
     * 获取app版本号
     * @param context Context
     * @return Int
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int {
        return getPackageInfo(context)!!.versionCode
    }

    /**
     * 应用市场
     *
     * @param context Context
     * @param appPkg  String
     * @param url     String
     */
    fun toMarket(context: Context, appPkg: String, url: String?) {
        val uri = Uri.parse("market://details?id=$appPkg")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(goToMarket)
        } catch (e: Exception) {
            e.printStackTrace()
            // This runs when no app handles the market: scheme and startActivity threw. It opens
            // the fallback url instead.
            val u = Uri.parse(url)
            context.startActivity(Intent(Intent.ACTION_VIEW, u).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * 对应的语言简写
     *
     * @return String
     */
    val language: String
        get() {
            // This reads the system Resources, so it gives the device's primary locale, not any
            // locale set on the app's own configuration.
            val locale = Resources.getSystem().configuration.locales[0]
            return locale!!.language
        }

    fun getLanguageLocal(language: String?): Locale {
        // The match is exact and lowercase only. "ZH" maps to ENGLISH here, while getLanguage maps
        // "ZH" to "zh_CN".
        return if (language == "zh") {
            Locale.CHINA
        } else if (language == "fr") {
            Locale.FRANCE
        } else {
            Locale.ENGLISH
        }
    }

    fun getLanguage(language: String?): String {
        // Upper and lower case codes are both accepted. Any other value, including null, falls
        // through to "en_US".
        when (language) {
            "ZH", "zh" -> {
                return "zh_CN"
            }
            "EN", "en" -> {
                return "en_US"
            }
            "FR", "fr" -> {
                return "fr_FR"
            }
        }
        return "en_US"
    }

    val isCN: Boolean
        get() {
            val language = this.language
            // For example, "zh" gives true and "en" gives false. An empty code is rejected first.
            return !TextUtils.isEmpty(language) && (language.startsWith("ZH") ||
                    language.startsWith("zh") || language.contains("CN") ||
                    language.contains("cn"))
        }

    /**
     * 判断当前WiFi是否为5G频段
     *
     * @param info WifiInfo
     */
    fun isWifi5G(info: WifiInfo): Boolean {
        val freq = info.frequency
        // WifiInfo.frequency is in MHz, and the range is inclusive at both ends. For example, 5180
        // gives true and 2412 gives false.
        return freq in 4901..5899
    }

    /**
     * 状态栏透明(5.0以上)，4.4实现不了
     *
     * @param activity Activity
     */
    fun translucentStatusBar(activity: Activity, isDarkStatusBarBlack: Boolean) {
        val window = activity.window
        // statusBarColor only takes effect when the window draws system bar backgrounds and
        // FLAG_TRANSLUCENT_STATUS is cleared. That is why both flag changes come before setting
        // the color.
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        if (isDarkStatusBarBlack) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar. LIGHT_STATUS_BAR switches
            // the status bar icons to dark so they show on a light background.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Child 0 of the content frame is the layout's root view. Turning off its
        // fitsSystemWindows and requesting insets again lets it extend under the status bar
        // instead of being padded. If the content frame has no child, this step is skipped.
        val contentView = window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        val mChildView = contentView.getChildAt(0)
        if (mChildView != null) {
            mChildView.fitsSystemWindows = false
            ViewCompat.requestApplyInsets(mChildView)
        }
    }

    /**
     * 隐藏输入法
     *
     * @param v View
     */
    fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The hide request is sent only while the input method manager is active. It targets the
        // window token of the view's application window.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        }
    }

    /**
     * 显示输入法
     *
     * @param v View
     */
    @Suppress("DEPRECATION")
    fun showKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED)
    }

    /**
     * 跳转Google商店的应用详情页
     *
     * @param context Context
     */
    fun googleUpgrade(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + context.packageName)
        // The intent is limited to the Play Store package. If resolveActivity finds no handler,
        // the web details page for the same package name opens instead.
        intent.setPackage("com.android.vending")
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
            context.startActivity(browserIntent)
        }
    }

    /**
     * ping，获取延迟信息
     *
     * @param domain String
     */
    fun ping(domain: String): Float {
        // 以参数数组执行，domain 只作为单个参数传给 ping
        val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "5", "-w", "2", domain))
        // The command sends 5 probes with a 2-second deadline, and its standard output is read
        // line by line.
        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
        var current_value = ""
        var line: String?
        try {
            while (true) {
                line = bufferedReader.readLine()
                if (line == null) {
                    break
                }
                if (line.contains("avg")) {
                    // Take a summary line such as "rtt min/avg/max/mdev = 10.1/12.3/14.5/1.2 ms".
                    // Searching from index 20 skips the slashes in the label, so the first slash
                    // found is at 27. The text between 28 and 32 is "12.3", the average. If
                    // several lines contain "avg", the last one wins.
                    val start = line.indexOf("/", 20) + 1
                    val end = line.indexOf("/", start)
                    current_value = line.substring(start, end)
                }
            }
        } finally {
            // The finally block closes the reader and destroys the process even if reading throws.
            bufferedReader.close()
            process.destroy()
        }
        // If no line contained "avg", current_value is still empty, and toFloat throws
        // NumberFormatException.
        return current_value.toFloat()
    }

    /**
     * 重启当前应用
     *
     * @param context Context
     */
    fun restartPackage(context: Context) {
        //packageManager，里面提供了应用管理需要的方法
        val packageManager = context.packageManager
        //这个和Launcher中的一样，调用getLaunchIntentForPackage得到intent
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        //把原来的intent的任务栈清楚，如果不设置，我们的页面还是原来的页面
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        //启动Intent
        context.startActivity(intent)
    }
}
