/*
 * Reads a code as a device serial number, either live through an HMS Scan Kit RemoteView or from a
 * picked gallery image. Each accepted result is sent with the current location to QueryBySnReq.
 * onParseSuccess then opens the Bluetooth or the regular device binding screen, depending on
 * netMode, and closes this one. RemoteView is built in onCreate before permissions are requested
 * and receives each lifecycle callback from this activity. The scan-line animation and the
 * location request start only from onPermission.
 */
package com.galdavel.fragrance.ui.activity.main

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.DensityUtils
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.galdavel.fragrance.R
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.ActivityScanBinding
import com.galdavel.fragrance.request.device.QueryBySnReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.dalnevik.commons.location.LocationUtils
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestActivity
import java.io.IOException

class ScanActivity : BaseRequestActivity(), ApplyPermission.OnPermissionListener, View.OnClickListener {

    private var scanBind: ActivityScanBinding? = null
    private var remoteView: RemoteView? = null
    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    private val REQUEST_CODE_PHOTO = 0x1113
    /**
     * Main-looper handler used for the delayed scan resume; its pending callbacks are cleared in
     * onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var vibrator: Vibrator? = null
    private var width: Int = 0
    private var height: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scanBind = DataBindingUtil.setContentView(this, R.layout.activity_scan)
        addRemoteView(savedInstanceState)
        init()
    }

    private fun init() {
        LocationUtils.get().init(this)
        // Asks for location, camera, storage and GPS, with this activity as listener, so
        // onPermission is where scanning feedback and location start.
        ApplyPermission.get().init(this).location().camera().storage().gps(true).must(true).listener(this).permission()
    }

    override fun onStart() {
        super.onStart()
        remoteView!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView!!.onResume()
    }

    private fun addRemoteView(savedInstanceState: Bundle?) {
        width = DensityUtils.getWidth(this)
        height = DensityUtils.getHeight(this)
        // The scan box is a centred square whose side is width / 1.3, truncated. On a 1080 x 1920
        // screen the side is 830, giving left 125, right 955, top 545 and bottom 1375.
        val scanFrameSize = (width / 1.3).toInt()
        val rect = Rect()
        rect.left = width / 2 - scanFrameSize / 2
        rect.right = width / 2 + scanFrameSize / 2
        rect.top = height / 2 - scanFrameSize / 2
        rect.bottom = height / 2 + scanFrameSize / 2
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        remoteView!!.setOnResultCallback(onResultCallback)
        // RemoteView gets its own onCreate with the saved state before it is added to the layout
        // and before onStart and the later callbacks are forwarded to it.
        remoteView!!.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scanBind!!.remoteFrame.addView(remoteView, params)
    }

    /**
     * Vibrates on every callback, before the result is checked, and fetches the vibrator on first
     * use.
     */
    private val onResultCallback = OnResultCallback {
        if (vibrator == null)
            vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        vibrator!!.vibrate(500)
        // A result is accepted only if its first entry has a non-empty originalValue, but
        // showResult is what gets sent as the serial number.
        if (it != null && it.isNotEmpty() && it[0] != null && !TextUtils.isEmpty(it[0].originalValue)) {
            queryBySn(it[0].showResult)
            // Pausing continuous scanning for 4000 ms keeps the same code from being sent again
            // while it is still in front of the camera.
            remoteView!!.pauseContinuouslyScan()
            mHandler.postDelayed({ remoteView!!.resumeContinuouslyScan() }, 4000)
        }
    }

    private fun startAnimation() {
        // Moves the scan line from the top of its parent down to 99% of the parent's height and
        // back, 1500 ms each way at constant speed; repeatCount -1 repeats it forever.
        val mAlphaAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0.99f
        )
        mAlphaAnimation.duration = 1500
        mAlphaAnimation.repeatCount = -1
        mAlphaAnimation.repeatMode = Animation.REVERSE
        mAlphaAnimation.interpolator = LinearInterpolator()
        scanBind!!.scanLine.startAnimation(mAlphaAnimation)
    }

    private fun queryBySn(sn: String) {
        // The location is read at call time, so a scan made before any fix sends whatever
        // LocationUtils holds at that moment.
        QueryBySnReq(
            this,
            this,
            this,
            sn,
            LocationUtils.get().location
        )
    }

    override fun onPause() {
        super.onPause()
        remoteView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView!!.onStop()
    }

    /**
     * 权限申请结果处理方法
     */
    override fun onPermission() {
        startAnimation()
        // Starts a location request so a fix can be ready when a serial number is queried.
        LocationUtils.get().location()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.image_bank -> finishRight()
            R.id.album -> {
                // The picked image comes back through onActivityResult under REQUEST_CODE_PHOTO.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, REQUEST_CODE_PHOTO)
            }
            R.id.light -> remoteView!!.switchLight()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        if (requestCode == REQUEST_CODE_PHOTO) {
            try {
                val resolver = this.contentResolver
                // 获取图片
                val uri = data!!.data
                val bitmap = MediaStore.Images.Media.getBitmap(resolver, uri)
                // Photo mode decodes a still image instead of camera frames; the same first-entry
                // check as the live callback decides whether a query is sent.
                val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                val result = ScanUtil.decodeWithBitmap(this, bitmap, options)
                if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                    queryBySn(result[0].showResult)
                }
            } catch (e: IOException) {
                // Only an IOException from loading the image is caught here.
                e.printStackTrace()
            }
        }
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        when (id) {
            QueryBySnReq.HASH_CODE -> {
                val deviceVo: DeviceVo = t as DeviceVo
                // netMode 6 sends the device to BleActivity and any other value to DeviceActivity;
                // either way this screen then closes.
                if (deviceVo.netMode == 6)//蓝牙绑定
                    BleActivity.startActivity(this, deviceVo)
                else //二维码绑定
                    DeviceActivity.startActivity(this, deviceVo)
                finishRight()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationUtils.get().destroy()
        // Drops a pending scan resume so it cannot run on the RemoteView destroyed on the next
        // line.
        mHandler.removeCallbacksAndMessages(null)
        remoteView!!.onDestroy()
    }
}
