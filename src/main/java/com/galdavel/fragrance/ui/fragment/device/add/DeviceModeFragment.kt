/*
 * Lets the user pick a device mode and shows the matching light-pattern hint before moving on.
 * onDeviceMode, the dialog callback, is where the mode changes, and initMode redraws the hint text
 * and the blinking light icon from it. Next becomes enabled only once the confirm checkbox is
 * ticked. A click on it reports the mode only when both the location and Bluetooth permissions are
 * granted.
 */
package com.galdavel.fragrance.ui.fragment.device.add

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import com.vallato.framework.utils.AppUtils
import com.galdavel.fragrance.R
import com.galdavel.fragrance.databinding.FragmentDeviceModeBinding
import com.galdavel.fragrance.weight.dialog.DeviceModeDialog
import com.dalnevik.commons.permission.ApplyPermission
import com.dalnevik.commons.ui.BaseRequestFragment

class DeviceModeFragment : BaseRequestFragment<FragmentDeviceModeBinding>(), CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, DeviceModeDialog.OnDeviceModeListener {
    /**
     * Modes 1 and 2 get a formatted hint and a blinking icon. Mode 3, and any other value, gets
     * the power hint and no animation.
     */
    private var mode = 1
    /**
     * Reused buffer for getLocationOnScreen; only the y coordinate at index 1 is passed to the
     * dialog.
     */
    private val location = IntArray(2)
    override fun getLayoutId(): Int = R.layout.fragment_device_mode

    override fun init() {
        mBind!!.click = this
        mBind!!.checkConfirm.setOnCheckedChangeListener(this)
        mBind!!.btnNext.setOnClickListener(this)
        mBind!!.mode = mode
        initMode()
    }

    private fun initMode() {
        // For example, mode 2 formats the tip with "C", the flash string and the yellow-light
        // string, then uses ic_device_mode_c blinking at 300 ms.
        val text: String = when (mode) {
            1 -> {
                AppUtils.format(requireContext(), R.string.device_mode_next_tips, "A",
                        getString(R.string.slow_flash), getString(R.string.blue_light))
            }
            2 -> {
                AppUtils.format(requireContext(), R.string.device_mode_next_tips, "C",
                        getString(R.string.flash), getString(R.string.yellow_light))
            }
            3 -> {
                getString(R.string.device_next_power_tips)
            }
            else -> {
                getString(R.string.device_next_power_tips)
            }
        }
        mBind!!.checkConfirm.text = text
        if (mode == 3) {
            // Clears only the animation; the icon set by an earlier mode stays on tvLight.
            mBind!!.tvLight.clearAnimation()
        } else {
            mBind!!.tvLight.setCompoundDrawables(AppUtils.getDrawable(if (mode == 1) R.mipmap.ic_device_mode_a else R.mipmap.ic_device_mode_c),
                    null, null, null)
            mBind!!.tvLight.animation = getAnimation(if (mode == 1) 800 else 300)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.device_mode -> {
                v.getLocationOnScreen(location)
                DeviceModeDialog(requireContext(), location[1], this).show()
            }
            R.id.btn_next -> {
                // If either permission is missing, the click has no effect here.
                if (ApplyPermission.get().isLocation && ApplyPermission.get().isBluetooth) {
                    fragmentValueObserver.onFragmentValue(0, mode)
                }
            }
            R.id.image_bank -> {
                finishRight()
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        mBind!!.btnNext.isEnabled = isChecked
    }

    override fun onDeviceMode(mode: Int) {
        // Updates both the field and the binding before initMode redraws from the field.
        this.mode = mode
        mBind!!.mode = mode
        initMode()
    }

    private fun getAnimation(duration: Int): Animation {
        // Fades in over the given duration, then fades back out and repeats endlessly, so one full
        // blink in mode 1 takes 1600 ms.
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = duration.toLong()
        alphaAnimation.interpolator = LinearInterpolator()
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatMode = Animation.REVERSE
        return alphaAnimation
    }


}
