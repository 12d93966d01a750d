/*
 * Builds and runs Android runtime-permission requests through PermissionX for one activity or
 * fragment, keeping each call chain's settings in the fields of one shared instance. A caller
 * takes the object from get(), calls init with the host, picks a permission set with the builder
 * methods, then calls permission(). permission() checks the GPS switch when asked and then hands
 * the list to PermissionX. When the user denies, a tip dialog appears whose confirm type picks the
 * next step: 0 opens location settings, 1 asks again, 2 opens an app permission page chosen by
 * device brand. The settings screens return through the registered launcher, which restarts
 * permission(), while the isX properties only check grants and may show the same tips.
 */
package com.dalnevik.commons.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH_CONNECT
import android.Manifest.permission.BLUETOOTH_SCAN
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ComponentName
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.weight.dialog.TipsDialog
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.dalnevik.commons.R
import com.dalnevik.commons.utils.CommonsUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ApplyPermission {

    /**
     * init sets at most one of activity and fragment, and request() uses activity first when both
     * happen to be non-null.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    private var context: Context? = null
    /**
     * camera(), location(), scan(), bluetooth(), avatar() and all() replace this list, while
     * storage() and addPermission() append to it, so call order decides the final set. init does
     * not clear it, so entries from an earlier chain on the shared instance remain.
     */
    private var permissions: MutableList<String> = ArrayList()
    private var listener: OnPermissionListener? = null    //权限申请结果监听器
    private var must: Boolean = false       //是否必须授权成功
    private var gps: Boolean = false        //是否需要检测GPS开关状态
    /**
     * Only isGranted and isLocation read this flag; the permission() and request() flow ignores
     * it.
     */
    private var popup = true
    /**
     * Filled only in launch(SETTING), just before the settings intent is built, because every
     * intent builder below reads it.
     */
    private var packageName: String? = null
    /**
     * Set by init; AndroidX requires registerForActivityResult to run before the host reaches the
     * started state, so init must be called early, such as in onCreate.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    //权限申请回调函数
    private var mRequestCallback: RequestCallback = RequestCallback { allGranted: Boolean, _: List<String>, _: List<String> ->
        if (allGranted) {       //所有权限都同意
            // The listener fires only when every permission is granted; a partial or full denial
            // produces no callback at all.
            listener?.onPermission()
        }
    }

    //解释权限申请原因的回调函数
    private var mExplainReasonCallback: ExplainReasonCallback =
        ExplainReasonCallback { _: ExplainScope, deniedList: MutableList<String> ->
            if (must) {
                // When must is false, the denial explanation is dropped silently. Type 1 makes the
                // confirm button call permission() again, and only the denied entries are named.
                CommonsUtils.showTips(
                    context,
                    AppUtils.format(
                        context,
                        R.string.app_permission_tips,
                        getPermissionsName(deniedList)
                    ),
                    R.string.auth,
                    1,
                    onTipsListener
                )
            }
        }
    /**
     * PermissionX calls this for permissions that can no longer be requested from a dialog; type 2
     * makes the confirm button open the app permission page.
     */
    private val mForwardToSettingsCallback: ForwardToSettingsCallback =
        ForwardToSettingsCallback { _: ForwardScope, deniedList: MutableList<String> ->
            if (must) {
                CommonsUtils.showTips(
                    context,
                    AppUtils.format(
                        context,
                        R.string.app_permission_tips,
                        getPermissionsName(deniedList)
                    ),
                    R.string.permission_setting,
                    2,
                    onTipsListener
                )
            }
        }

    /**
     * Cancel does nothing, so dismissing any tip ends the flow without notifying the listener.
     */
    private val onTipsListener: TipsDialog.OnTipsListener = object : TipsDialog.OnTipsListener {
        override fun onConfirm(type: Int) {
            when (type) {
                0 -> {
                    launch(Apply.GPS)
                }
                1 -> {
                    permission()
                }
                2 -> {
                    launch(Apply.SETTING)
                }
            }
        }

        override fun onCancel() {
        }
    }

    //权限申请返回结果
    private var activityResultCallback: ActivityResultCallback<ActivityResult> =
        ActivityResultCallback { result: ActivityResult? -> permission() }


    /**
     * 实例化权限申请服务类
     * @param activity
     * @return
     */
    fun init(activity: FragmentActivity): ApplyPermission {
        // context is taken from the activity, and fragment is cleared so request() initialises
        // PermissionX on the activity.
        this.activity = activity
        this.context = activity
        this.fragment = null
        init()
        //注册Activity Result Api intent
        resultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), activityResultCallback
        )
        // Returns the companion's shared instance rather than this, as every builder except scan()
        // and avatar() does, so chains expect this object to be the one handed out by get().
        return instance!!
    }

    /**
     * 实例化权限申请服务类
     * @param fragment
     * @return
     */
    fun init(fragment: Fragment): ApplyPermission {
        this.activity = null
        this.fragment = fragment
        // requireContext throws when the fragment is not yet attached, so this overload must run
        // after attachment.
        this.context = fragment.requireContext()
        init()
        //注册Activity Result Api intent
        resultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), activityResultCallback
        )
        return instance!!
    }

    /**
     * 初始化操作
     */
    private fun init() {
        // Resets only these three flags; permissions and listener keep whatever an earlier chain
        // left.
        this.must = false
        this.gps = false
        this.popup = true
    }

    /**
     * 自定义权限列表
     * @return
     */
    fun setPermissions(permissions: MutableList<String>): ApplyPermission {
        // Keeps a reference to the caller's own list, so later addPermission() or storage() calls
        // change that list too.
        this.permissions = permissions
        return instance!!
    }

    /**
     * 自定义权限列表
     * @return
     */
    fun addPermission(permission: String): ApplyPermission {
        permissions.add(permission)
        return instance!!
    }

    /**
     * 是否必须完成权限申请
     * @param must true=必须完成，false=可以不完成
     * @return
     */
    fun must(must: Boolean): ApplyPermission {
        this.must = must
        return instance!!
    }

    /**
     * 是否需要做GPS 开关检测
     * @param gps true=要检测，false=不检测
     * @return
     */
    fun gps(gps: Boolean): ApplyPermission {
        this.gps = gps
        return instance!!
    }

    /**
     * 不需要弹框提示提示
     * @return
     */
    fun popup(): ApplyPermission {
        popup = false
        return instance!!
    }

    /**
     * 添加结果监听器
     * @param listener
     * @return
     */
    fun listener(listener: OnPermissionListener): ApplyPermission {
        this.listener = listener
        return instance!!
    }

    /**
     * 全部权限列表
     * @return
     */
    fun all(): ApplyPermission {
        // Example on API 33 with READ_EXTERNAL_STORAGE not granted: [CAMERA,
        // ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, READ_MEDIA_IMAGES, BLUETOOTH_SCAN,
        // BLUETOOTH_CONNECT]. If it is already granted, WRITE and READ_EXTERNAL_STORAGE take
        // READ_MEDIA_IMAGES's place.
        permissions = arrayListOf(
            CAMERA, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // context!! needs init to have run first, as do the same checks in storage(), scan(),
            // avatar() and isStorage.
            if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                permissions.add(READ_MEDIA_IMAGES)
            } else {
                permissions.add(WRITE_EXTERNAL_STORAGE)
                permissions.add(READ_EXTERNAL_STORAGE)
            }
        } else {
            permissions.add(WRITE_EXTERNAL_STORAGE)
            permissions.add(READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(BLUETOOTH_SCAN)
            permissions.add(BLUETOOTH_CONNECT)
        }
        return instance!!
    }

    /**
     * 存储权限列表
     * @return
     */
    fun storage(): ApplyPermission {
        // Appends instead of replacing, so it can follow another set. For example,
        // camera().storage() on API 30 yields [CAMERA, WRITE_EXTERNAL_STORAGE,
        // READ_EXTERNAL_STORAGE].
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                permissions.add(READ_MEDIA_IMAGES)
            } else {
                permissions.add(WRITE_EXTERNAL_STORAGE)
                permissions.add(READ_EXTERNAL_STORAGE)
            }
        } else {
            permissions.add(WRITE_EXTERNAL_STORAGE)
            permissions.add(READ_EXTERNAL_STORAGE)
        }
        return instance!!
    }

    /**
     * 相机权限列表
     * @return
     */
    fun camera(): ApplyPermission {
        permissions = arrayListOf(CAMERA)
        return instance!!
    }

    /**
     * 地图权限列表
     * @return
     */
    fun location(): ApplyPermission {
        permissions = arrayListOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        return instance!!
    }

    /**
     * 扫描权限列表
     * @return
     */
    fun scan(): ApplyPermission {
        permissions = arrayListOf(CAMERA, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                permissions.add(READ_MEDIA_IMAGES)
            } else {
                permissions.add(WRITE_EXTERNAL_STORAGE)
                permissions.add(READ_EXTERNAL_STORAGE)
            }
        } else {
            permissions.add(WRITE_EXTERNAL_STORAGE)
            permissions.add(READ_EXTERNAL_STORAGE)
        }
        // Returns this, which is the same object as instance only when it was obtained through
        // get().
        return this
    }

    /**
     * 蓝牙权限列表
     * @return
     */
    fun bluetooth(): ApplyPermission {
        permissions = arrayListOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(BLUETOOTH_SCAN)
            permissions.add(BLUETOOTH_CONNECT)
        }
        return instance!!
    }

    /**
     * 头像权限列表
     * @return
     */
    fun avatar(): ApplyPermission {
        // WRITE_EXTERNAL_STORAGE is always included. On API 33+ without READ_EXTERNAL_STORAGE the
        // result is [CAMERA, WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES] and the method returns
        // early; otherwise READ_EXTERNAL_STORAGE ends the list.
        permissions = arrayListOf(CAMERA)
        permissions.add(WRITE_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                permissions.add(READ_MEDIA_IMAGES)
                return this
            }
        }
        permissions.add(READ_EXTERNAL_STORAGE)
        return this
    }

    /**
     * 权限申请
     */
    fun permission() {
        //检测GSP 使用
        if (gps && !isOpen()) {
            // Type 0 sends the user to location settings, and the launcher's result calls
            // permission() again, so the switch is checked anew before any request.
            CommonsUtils.showTips(
                context,
                AppUtils.getString(context, R.string.gps_tips),
                R.string.permission_open,
                0,
                onTipsListener
            )
        } else {
            request()
        }
    }

    /**
     * 发起权限申请动作
     */
    private fun request() {
        // With neither host set, request() returns without asking and without calling the
        // listener.
        val mRequest =
            if (activity != null) PermissionX.init(activity!!) else if (fragment != null) PermissionX.init(
                fragment!!
            ) else null
        mRequest ?: return
        // Both callbacks are attached before request(), so PermissionX can route denials to the
        // tip dialogs.
        mRequest.permissions(permissions).onExplainRequestReason(mExplainReasonCallback)
            .onForwardToSettings(mForwardToSettingsCallback).request(mRequestCallback)
    }

    /**
     * 执行下一步动作
     * @param apply 下一步动作：跳转GPS 界面，跳转系统授权页面,申请权限
     */
    private fun launch(apply: Apply) {
        // RE has no branch of its own and falls to else, which only restarts permission().
        when (apply) {
            Apply.GPS -> {
                resultLauncher?.launch(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
            }
            Apply.SETTING -> {
                // Must be set before jumpInteint is read, because getIntentSetting and the brand
                // builders put this value into their intents.
                packageName = context!!.packageName
                // Whatever page opens, returning from it fires activityResultCallback, which runs
                // permission() again.
                resultLauncher?.launch(jumpInteint)
            }
            else -> {
                permission()
            }
        }
    }

    /**
     * 检测系统GPS 是否已经开启
     * @return
     */
    private fun isOpen(): Boolean {
        // Only the GPS provider counts, so a device with just network location enabled is treated
        // as switched off.
        val locationManager: LocationManager = context!!.getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Every matching group is named. Location is named when either location permission is
     * in the list.
     */
    private fun getPermissionsName(permissions: List<String>): String {
        // Writes the raw list to standard output on every call.
        println(permissions.toString())
        val tips = ArrayList<String>()
        // Storage is named only when both entries are present, and the same holds for the two
        // Bluetooth entries. For example, [CAMERA, ACCESS_FINE_LOCATION] gives the location name
        // and then the camera name, because order follows these checks rather than the input. An
        // empty list gives an empty string.
        if (permissions.containsAll(
                arrayListOf(
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE
                )
            )
        ) {
            tips.add(AppUtils.getString(context, R.string.storage_permission))
        }
        if (permissions.contains(ACCESS_COARSE_LOCATION) || permissions.contains(ACCESS_FINE_LOCATION)) {
            tips.add(AppUtils.getString(context, R.string.location_permission))
        }
        if (permissions.containsAll(
                arrayListOf(
                    BLUETOOTH_SCAN,
                    BLUETOOTH_CONNECT
                )
            )
        ) {
            tips.add(AppUtils.getString(context, R.string.ble_permission))
        }
        if (permissions.contains(CAMERA)) {
            tips.add(AppUtils.getString(context, R.string.camera_permission))
        }
        if (permissions.contains(READ_MEDIA_IMAGES)) {
            tips.add(AppUtils.getString(context, R.string.photo_permission))
        }
        // Joins names with "、".
        return TextUtils.join("、", tips)
    }

    /**
     * 检测权限是否全部授权
     * @param permissions
     * @return
     */
    private fun isGranted(permissions: List<String>): Boolean {
        // Stops at the first permission not granted. An empty list returns true and shows no tip.
        var grant = true
        for (permission in permissions) {
            if (!PermissionX.isGranted(context!!, permission)) {
                grant = false
                break
            }
        }
        // The tip names the whole list passed in, not only the denied entries. Showing it makes
        // this list the permissions field, so confirming requests it.
        if (popup && !grant) {
            this.permissions = ArrayList(permissions)
            CommonsUtils.showTips(
                context,
                AppUtils.format(context, R.string.app_permission_tips, getPermissionsName(permissions)),
                R.string.auth,
                1,
                onTipsListener
            )
        }
        return grant
    }

    /**
     * 定位相关（需要同时开启GPS）
     * @return
     */
    val isLocation: Boolean
        get() {
            //先开启GPS，再判断权限
            if (popup && !isOpen()) {
                // With popup false the GPS switch is not checked and only grants decide. With
                // popup true and GPS off, the result is false without looking at any grant.
                CommonsUtils.showTips(
                    context,
                    AppUtils.getString(context, R.string.gps_tips),
                    R.string.permission_open,
                    0,
                    onTipsListener
                )
                return false
            }
            return isGranted(arrayListOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))
        }

    /**
     * 蓝牙相关（需要同时开启GPS）
     * @return
     */
    val isBluetooth: Boolean
        get() {
            // Below API 31 only the location check counts. When it fails, Bluetooth is never
            // checked, so at most one tip appears per read.
            val grant = isLocation
            return if (grant && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isGranted(arrayListOf(BLUETOOTH_SCAN, BLUETOOTH_CONNECT))
            } else grant
        }

    /**
     * 相机权限
     * @return
     */
    val isCamera: Boolean
        get() = isGranted(arrayListOf(CAMERA))

    /**
     * 存储权限
     * @return
     */
    val isStorage: Boolean
        get() {
            // Local list; it becomes the list that request() asks for only when the tip is shown.
            val permissions: MutableList<String> = ArrayList()
            // Chooses entries by the same rule as storage(): on API 33+ READ_MEDIA_IMAGES replaces
            // the two external-storage permissions until READ_EXTERNAL_STORAGE is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //兼容Android 13
                if (!PermissionX.isGranted(context!!, READ_EXTERNAL_STORAGE)) {
                    permissions.add(READ_MEDIA_IMAGES)
                } else {
                    permissions.add(WRITE_EXTERNAL_STORAGE)
                    permissions.add(READ_EXTERNAL_STORAGE)
                }
            } else {
                permissions.add(WRITE_EXTERNAL_STORAGE)
                permissions.add(READ_EXTERNAL_STORAGE)
            }
            return isGranted(permissions)
        }

    /**
     * 跳转到权限控制页面
     */
    val jumpInteint: Intent
        get() {
            return try {
                // Build.BRAND is compared case-sensitively against fixed spellings, several of
                // which share a builder; any other brand gets the standard app details page.
                when (Build.BRAND) {
                    "xiaomi" -> miuiIntent
                    "HUAWEI", "Huawei" -> huaWeiIntent
                    "vivo" -> vivoIntent
                    "OPPO" -> oppoIntent
                    "Meizu" -> meizuIntent
                    "HONOR" -> huaWeiIntent
                    else -> getIntentSetting()
                }
            } catch (e: java.lang.Exception) {
                // Any exception thrown while building a brand intent falls back to the standard
                // app details page.
                getIntentSetting()
            }
        }

    /**
     * 系统通用跳转
     * @return
     */
    private fun getIntentSetting(): Intent {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
        // Targets the app details screen through a package URI built from packageName.
        intent.data = Uri.fromParts("package", packageName, null)
        return intent
    }

    /**
     * Runs getprop in a child process and returns the first output line; an IOException gives
     * null, and so does empty output, because readLine returns null at end of stream.
     */
    private fun getMiuiVersion(): String? {
        val propName = "ro.miui.ui.version.name"
        var line: String? = null
        var input: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return line
    }

    /**
     * 获取小米路由
     * @return
     */
    private val miuiIntent: Intent
        get() {
            // Four exact version strings map to two editor activities in the same package, each
            // passing the package name as an extra. Any other value, including null, uses the app
            // details page.
            val intent: Intent
            when (getMiuiVersion()) {
                "V6" -> {
                    intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    return intent
                }
                "V7" -> {
                    intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    return intent
                }
                "V8" -> {
                    intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    return intent
                }
                "V9" -> {
                    intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)
                    return intent
                }
            }
            return getIntentSetting()
        }

    /**
     * 获取华为路由
     * @return
     */
    private val huaWeiIntent: Intent
        get() {
            // The intent's action is the package name string, its component is fixed, and
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            val intent = Intent(packageName)
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            intent.component = comp
            return intent
        }

    /**
     * 获取魅族路由
     * @return
     */
    private val meizuIntent: Intent
        get() {
            // Relies on an action string plus a package-name extra, with no explicit component.
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", packageName)
            return intent
        }

    /**
     * 获取Vivo 路由
     * @return
     */
    private val vivoIntent: Intent
        get() = doStartApplicationWithPackageName("com.bairenkeji.icaller")

    /**
     * 获取OPPO路由
     * @return
     */
    private val oppoIntent: Intent
        get() = doStartApplicationWithPackageName("com.coloros.safecenter")

    /**
     * 启动app
     * @param packagename
     */
    private fun doStartApplicationWithPackageName(packagename: String): Intent {
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        var packageinfo: PackageInfo? = null
        // Builds a launcher intent for another installed app; when that package is not installed,
        // the standard app details page is returned instead.
        try {
            packageinfo = context!!.packageManager.getPackageInfo(packagename, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (packageinfo == null) {
            return getIntentSetting()
        }
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.setPackage(packageinfo.packageName)
        val resolveinfoList = context!!.packageManager.queryIntentActivities(resolveIntent, 0)
        val size = resolveinfoList.size
        for (i in 0 until size) {
            // Logs every launcher activity found, at error level.
            Log.e(
                "PermissionPageManager",
                resolveinfoList?.get(i)?.activityInfo?.packageName + resolveinfoList?.get(
                    i
                )?.activityInfo?.name
            )
        }
        // Takes the first launcher activity. With none, next() throws, and jumpInteint's catch
        // turns that into the app details page.
        var resolveinfo: ResolveInfo? = resolveinfoList.iterator().next()
        if (resolveinfo != null) {
            val packageName = resolveinfo.activityInfo.packageName
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            val className = resolveinfo.activityInfo.name
            // LAUNCHER Intent
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            val cn = ComponentName(packageName, className)
            intent.component = cn
            return intent
        }
        return getIntentSetting()
    }

    /**
     * 权限申请结果监听接口
     */
    interface OnPermissionListener {
        fun onPermission()
    }

    /**
     * Only GPS and SETTING open a screen; RE goes straight to permission().
     */
    enum class Apply {
        GPS,
        RE,
        SETTING
    }


    /**
     * instance is created lazily by get() and then reused for the life of the process, so
     * configuration from one chain persists into the next.
     */
    companion object {

        /**
         * 临时成员变量
         */
        private var instance: ApplyPermission? = null

        /**
         * 获取一个临时的单例对象
         * @return ApplyPermission
         */
        fun get(): ApplyPermission {
            if (instance == null) {
                instance = ApplyPermission()
            }
            return instance!!
        }

    }
}
