/*
 * Edits either the signed-in user's nickname or a device's name, choosing by the host activity.
 * Under UserInfoActivity it works on the application's user; otherwise it works on the intent's
 * "DEVICE" extra. The confirm icon in the title bar triggers onClick, which rejects empty text and
 * closes the page when nothing changed. Otherwise it sends a request or, for a device whose flight
 * flag is set, saves locally and writes the name over BLE. Request results come back through
 * onParseSuccess, keyed by each request's HASH_CODE, where the in-memory object is updated, an
 * event is posted and the page is closed.
 */
package com.galdavel.fragrance.ui.fragment.device

import android.text.TextUtils
import android.view.View

import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.app.AppApplication
import com.galdavel.fragrance.bean.device.DeviceVo
import com.galdavel.fragrance.bean.user.UserVo
import com.galdavel.fragrance.databinding.FragmentNameBinding
import com.galdavel.fragrance.db.manager.DeviceManager
import com.galdavel.fragrance.event.device.DeviceEvent
import com.galdavel.fragrance.event.device.LocalDeviceEvent
import com.galdavel.fragrance.event.user.UserEvent
import com.galdavel.fragrance.request.device.DeviceNameReq
import com.galdavel.fragrance.request.user.info.NickNameReq
import com.galdavel.fragrance.ui.activity.device.BleActivity
import com.galdavel.fragrance.ui.activity.user.UserInfoActivity
import com.dalnevik.ble.BleLeService
import com.dalnevik.ble.BleUtils
import com.dalnevik.commons.ui.BaseRequestFragment
import com.dalnevik.commons.utils.CommonsUtils

import java.nio.charset.Charset

import org.greenrobot.eventbus.EventBus

class NameFragment : BaseRequestFragment<FragmentNameBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_name
    }

    private var user: UserVo? = null
    private var deviceVo: DeviceVo? = null

    /**
     * Kept as a field so the response handler applies exactly the text that was sent.
     */
    private var name = ""

    /**
     * Fetched from the BleActivity host on first use only and reused after that.
     */
    private var mService: BleLeService? = null

    override fun init() {
        mBind!!.titleBar.setOtherDraw(R.mipmap.ic_title_confirm, this)

        // Editing the user's nickname
        if (requireContext() is UserInfoActivity) {
            user = AppApplication.get().user
            if (user != null) {
                mBind!!.editNickName.setText(user!!.nickname)
            }
        } else {
            // Editing a device's name
            deviceVo = requireActivity().intent.getSerializableExtra("DEVICE") as DeviceVo?
            if (deviceVo != null) {
                mBind!!.editNickName.setText(deviceVo!!.nickname)
            }
        }
    }

    override fun onClick(v: View?) {
        name = mBind!!.editNickName.text.toString()
        if (TextUtils.isEmpty(name)) {
            CommonsUtils.showTips(requireContext(), R.string.nick_name_hint)
            return
        }

        // The byte check runs only under BleActivity. For example, eight three-byte UTF-8
        // characters make 24 bytes and pass, while nine make 27 and are refused.
        if (requireContext() is BleActivity) {
            val bytes = name.toByteArray(Charset.forName("UTF-8"))
            // At most 24 bytes in UTF-8
            if (bytes.size > 24) {
                CommonsUtils.showTips(requireContext(), R.string.name_length_long)
                return
            }
        }

        AppUtils.hideKeyboard(mBind!!.editNickName)

        if (requireContext() is UserInfoActivity) {
            // TextUtils.equals treats a null nickname as different from the non-empty input, so a
            // missing user or device falls through to the save path.
            if (TextUtils.equals(user?.nickname, name)) {
                popBackStack()
            } else {
                NickNameReq(this, this, this, name)
            }
        } else {
            if (TextUtils.equals(deviceVo?.nickname, name)) {
                popBackStack()
            } else if (deviceVo!!.flight) {
                success()
                if (mService == null) {
                    mService = (requireContext() as BleActivity).getService()
                }
                BleUtils.setName(mService!!, name)
            } else
                DeviceNameReq(this, this, this, deviceVo!!.nid, name)
        }
    }

    /**
     * Saves the new device name locally, notifies listeners and closes the page.
     */
    private fun success() {
        deviceVo!!.nickname = name
        EventBus.getDefault().post(DeviceEvent(0, deviceVo!!))
        // Stored in DeviceManager under the device's mac, alongside the event posted above.
        DeviceManager.get().insert(deviceVo!!.mac, deviceVo)
        showShortToast(R.string.done)

        EventBus.getDefault().post(LocalDeviceEvent())
        popBackStack()
    }

    override fun onParseSuccess(id: Int, t: Any?, next: Boolean, callBackData: Any?) {
        super.onParseSuccess(id, t, next, callBackData)
        // A false result in either branch leaves the page open and shows no tip.
        when (id) {
            // Nickname request
            NickNameReq.HASH_CODE -> {
                t as Boolean
                if (t) {
                    user!!.nickname = name
                    AppApplication.get().user = user
                    EventBus.getDefault().post(UserEvent(user!!))
                    popBackStack()
                }
            }

            // Device name request
            DeviceNameReq.HASH_CODE -> {
                t as Boolean
                if (t) {
                    deviceVo!!.nickname = name
                    EventBus.getDefault().post(DeviceEvent(0, deviceVo!!))
                    popBackStack()
                }
            }
        }
    }
}
