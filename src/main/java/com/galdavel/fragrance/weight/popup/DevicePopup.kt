/*
 * Shows one DeviceVo's details in a full-screen popup anchored at the bottom, filling every label
 * at construction from the device's fields. Each tap closes the popup first and then opens the
 * detail screen, the authorization screen or map navigation, depending on the tapped view. The
 * authorization entry looks enabled and accepts taps only when the device's owner is the logged-in
 * user.
 */
package com.galdavel.fragrance.weight.popup

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.TimeUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.databinding.DevicePopupBinding
import com.galdavel.fragrance.ui.activity.basic.OtherFragmentActivity
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.device.DeviceActivity
import com.galdavel.fragrance.ui.fragment.device.AuthFragment
import com.galdavel.fragrance.utils.LayoutUtils
import com.galdavel.fragrance.utils.NavigationUtils
import com.galdavel.fragrance.utils.Utils
import java.io.Serializable

//设备详细信息
class DevicePopup(var context: Context, var device: DeviceVo) : PopupWindow()
    , View.OnClickListener {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the binding
     * exists before init() fills it.
     */
    private var popupBind: DevicePopupBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.device_popup, null, false)
    init {
        init()
    }

    private fun init() {
        isOutsideTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        popupBind.click = this
        // Requires a non-null device.type; a null type throws during construction.
        popupBind.deviceType.text = device.type!!.typeName
        popupBind.nickName.text = AppUtils.getString(context, R.string.nick_name) + "：" + device.nickname
        popupBind.distribution.setCompoundDrawables(null, null, LayoutUtils.getSignal(device), null)
        // Shows run and suspend joined by a slash, so run 30 and suspend 60 give "…：30/60".
        popupBind.concentration.text = AppUtils.getString(context, R.string.concentration) + "：" + device.run + "/" + device.suspend
        popupBind.bootTime.text = AppUtils.getString(context, R.string.last_boot_time) + "：" + TimeUtils.getTime(device.startUpTime)
        // The owner check needs a non-null owner whose uid matches the app's current uid;
        // otherwise the cf1f1f1 background is used.
        popupBind.authorized.setBackgroundResource(
                if (device.owner != null && device.owner!!.uid == AppApplication.get().uid)
                    R.color.white else R.color.cf1f1f1)
        // Uses the same condition as the background above, so the entry behaves as enabled exactly
        // when it looks enabled.
        popupBind.authorized.isClickable = device.owner != null && device.owner!!.uid == AppApplication.get().uid
        Utils.loadImage(popupBind.ivAvatar, Utils.getDeviceAvatar(device), 200)
        contentView = popupBind.root
    }

    /**
     * Closes the popup first, then routes by view id; ids not listed only close it.
     */
    override fun onClick(view: View?) {
        dismiss()
        when (view!!.id) {
            R.id.details -> {
                // Any other netMode opens DeviceActivity instead.
                if (device.netMode == 6) { //蓝牙设备
                    BleActivity.startActivity(context, device)
                } else {
                    DeviceActivity.startActivity(context, device)
                }
            }
            R.id.authorized -> {
                // The cast throws unless DeviceVo implements Serializable.
                OtherFragmentActivity.startActivity(context, AuthFragment::class.java, device as Serializable)
            }
            R.id.navigation -> {
                NavigationUtils.get().navigation(context, device.latitude, device.longtitude, device.address)
            }
        }
    }

    fun showLocation(activity: Activity) {
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

}
